package com.normevan.app.base;

/**
 * Settings are public static and not final, so a change made at runtime by any code is seen
 * everywhere in the process.
 */
public class SmartWebView {
    //--Main Settings--//
    public static boolean ASWP_ZOOM = false; // set true to enable Zoom support
    public static boolean ASWP_CERT_VERI = true; // set false to bypass SSL certificate verification check
    public static boolean ASWP_CP = true; // set false to disable capturing Camera and Microphone
    public static boolean ASWP_OFFLINE = false; // set true to support loading custom page when no internet connection is available
    /**
     * Loaded from the app's bundled assets, so it needs no network.
     */
    public static String ASWV_URL = "file:///android_asset/offline.html"; // URL you want to load when no internet on first run
    //--User Agent Settings--//
    public static boolean OVERRIDE_USER_AGENT = false; // set true to Override existing user agent
    public static String CUSTOM_USER_AGENT = "NormeVan/1.2 - Android"; // Custom user agent for your app
    public static boolean POSTFIX_USER_AGENT = true; // set true to postfix existing user agent
    public static String USER_AGENT_POSTFIX = "SWVAndroid"; // Postfix String for existing user agent

    public static boolean ASWP_JSCRIPT = true; // set false to disable JavaScript support
}
