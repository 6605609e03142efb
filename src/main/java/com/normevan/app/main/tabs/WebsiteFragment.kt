/*
 * Shows one website in a WebView with pull-to-refresh, a progress label and a text view that
 * replaces the page when there is no connection. onViewCreated binds the views, then setUpWebView
 * applies settings, user agent, cookie and clients and loads the site with a random rid parameter.
 * Error callbacks, the text-view click and onResume set the shared error flag and call
 * checkInternet. checkInternet swaps between page and text view and reloads when error is set.
 * Links to the site load inside, and other links go to an outside app.
 */
package com.normevan.app.main.tabs

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.ServiceWorkerClient
import android.webkit.ServiceWorkerController
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.normevan.app.R
import com.normevan.app.base.SmartWebView
import com.normevan.app.base.isInternetAvailable
import com.normevan.app.databinding.FragmentWebsiteBinding

import java.math.BigInteger
import java.security.SecureRandom

open class WebsiteFragment() : Fragment() {

    /** The URL is kept in the arguments, so a fragment the system restores loads the same site. */
    constructor(URL: String) : this() { arguments = Bundle().apply { putString("URL", URL) } }
    /**
     * Throws unless the fragment was built with the URL constructor or newInstance, since both the
     * arguments and the "URL" key must be present.
     */
    val URL: String get() = requireArguments().getString("URL")!!

    /**
     * These four are assigned in onViewCreated. Any method that touches them before that throws
     * UninitializedPropertyAccessException.
     */
    open lateinit var webView: WebView
    open lateinit var tView: TextView
    open lateinit var loadingView: TextView
    open lateinit var refresh: SwipeRefreshLayout
    /**
     * Starts at the base URL and is updated whenever shouldOverrideUrlLoading keeps a link inside
     * the WebView.
     */
    private var CURR_URL: String = ASWV_URL
    /**
     * When true, the next checkInternet reloads the page instead of only resuming it.
     * onPageStarted clears it when a new load begins.
     */
    var error: Boolean = false
    var asw_error_counter = 0
    /**
     * Stays true until progress reaches 100. checkInternet sets it again before a reload, so the
     * label reappears.
     */
    var loading: Boolean = true
    var true_online: Boolean = !ASWP_OFFLINE && !CURR_URL.startsWith("file:///")
    private val random: SecureRandom = SecureRandom()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_website, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentWebsiteBinding.bind(view)
        webView = binding.webView
        tView = binding.tView
        loadingView = binding.loadingView
        refresh = binding.refresh
        refresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener{
            override fun onRefresh() {
                // The null check comes first because requireActivity throws when detached. A
                // reload happens only with a connection.
                if (activity != null && requireActivity().isInternetAvailable()){
                    webView.reload()
                }else{
                    Toast.makeText(activity, "Snap.. No Internet..", Toast.LENGTH_SHORT).show()
                    checkInternet()
                }
            }
        })
        tView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                if (activity != null && requireActivity().isInternetAvailable()) {
                    // Setting error before the call makes checkInternet reload the page rather
                    // than just resume it.
                    error = true
                    checkInternet()
                }else{
                    Toast.makeText(activity, "Snap.. No Internet..", Toast.LENGTH_SHORT).show()
                }
            }
        })
        setUpWebView()
    }

    fun setUpWebView() {
        // ServiceWorkerController needs API 24 or newer. Returning null lets every service worker
        // request go to the network unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val swController: ServiceWorkerController =
                ServiceWorkerController.getInstance()
            swController.setServiceWorkerClient(object : ServiceWorkerClient() {
                override fun shouldInterceptRequest(request: WebResourceRequest): WebResourceResponse? {
                    return null
                }
            })
        }
        // Runs before the first loadUrl, so the device cookie is already set for the first
        // request.
        get_info()
        var settings: WebSettings = webView.getSettings()
        // Override replaces the agent, and postfix appends after a space. With both on, the result
        // is CUSTOM_USER_AGENT + " " + USER_AGENT_POSTFIX.
        if (OVERRIDE_USER_AGENT || POSTFIX_USER_AGENT) {
            var custom_ua: String = settings.getUserAgentString()
            if (OVERRIDE_USER_AGENT) {
                custom_ua = CUSTOM_USER_AGENT
            }
            if (POSTFIX_USER_AGENT) {
                custom_ua += " $USER_AGENT_POSTFIX"
            }
            settings.setUserAgentString(custom_ua)
        }
        // In offline mode the JavaScript setting stays at the WebView default.
        if (!ASWP_OFFLINE) {
            settings.setJavaScriptEnabled(ASWP_JSCRIPT)
        }
        settings.setSupportZoom(ASWP_ZOOM)
        settings.setAllowFileAccess(true)
        settings.setUseWideViewPort(true)
        settings.setDomStorageEnabled(true)
        if (!ASWP_CP) {
            // swallow long clicks so text cannot be selected and copied
            webView.setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(v: View?): Boolean {
                    return true
                }
            })
        }
        webView.isHapticFeedbackEnabled = false
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW)
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        webView.setVerticalScrollBarEnabled(false)
        webView.setWebViewClient(Callback())
        webView.setWebChromeClient(object : WebChromeClient() {
            // p runs from 0 to 100. Only at 100 is the label hidden and loading cleared.
            override fun onProgressChanged(view: WebView, p: Int) {
                loadingView.setText("Warming Up " + p + "%.. Hold On..")
                if (p == 100) {
                    loading = false
                    loadingView.visibility = View.GONE
                }
            }

            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                // Returning false means no chooser opens, so file inputs on the page receive
                // nothing.
                return false
            }
        })
        // The URL already contains "?", so aswm_view joins with "&", giving URL +
        // "/?noamp=mobile&rid=" plus a random id.
        aswm_view(URL + "/?noamp=mobile", asw_error_counter)
    }

    private inner class Callback : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            Log.e("url-pageStart", url)
            // Error callbacks for this load arrive after this point, so a clean load ends with
            // error false.
            error = false
        }

        override fun onPageFinished(view: WebView, url: String) {
            Log.e("url-page-finished", url)
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
            // An HTTP error status for the page itself sets the flag, and checkInternet then
            // reloads it when connected. A failing subresource would fail again on every reload.
            if (request?.isForMainFrame == true) {
                error = true
                checkInternet()
            }
            Log.e("url-HttpError", "$errorResponse  ${request?.url}")
        }

        @Suppress("DEPRECATION")
        override fun onReceivedError(
            view: WebView,
            errorCode: Int,
            description: String,
            failingUrl: String
        ) {
            // Unlike the newer overload, this one has no main-frame check, so every error it
            // reports sets the flag.
            error = true
            checkInternet()
            Log.e("url-error", "$description  $errorCode  $failingUrl")
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            // The qualifier is needed because the parameter named error shadows the field. Only
            // the page itself counts, as in onReceivedHttpError.
            if (request?.isForMainFrame == true) {
                this@WebsiteFragment.error = true
                checkInternet()
            }
            Log.e("url-error-2", "$error")
        }

        @Suppress("DEPRECATION")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            checkInternet()
            // This older overload uses a fixed host substring, while the newer one checks
            // startsWith(URL), so the two can decide differently for the same link. Returning
            // false lets the WebView load it itself.
            return if (url.contains("sitehost.example")) {

                // save current url
                CURR_URL = url
                Log.e("url", CURR_URL)
                false // then it is not handled by default action
            } else {
                //Otherwise, the link is not for a page on the site, so launch another app to handle it (The Browser)
                Log.e("url", url)
                openOutside(url)
                // After the link is handed off, the current page reloads and true tells the
                // WebView not to follow it.
                webView.reload()
                true
            }
        }

        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            checkInternet()
            return if (request.url.toString().startsWith(URL)) {
                CURR_URL = request.url.toString()
                Log.e("url", CURR_URL)
                false
            } else {
                openOutside(request.url.toString())
                Log.e("url", request.url.toString())
                webView.reload()
                true
            }
        }

        /** Hands the link to an outside app; a link that no installed app opens is not followed. */
        private fun openOutside(url: String) {
            try {
                activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
            }
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            // The default handling cancels the load on a certificate error.
            super.onReceivedSslError(view, handler, error)
        }
    }

    override fun onPause() {
        super.onPause()
        // This pauses the WebView. checkInternet later resumes it, either with webView.onResume or
        // by reloading.
        webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Without an activity or a connection, error becomes true. Once the user is back online,
        // checkInternet then reloads instead of resuming.
        error = !(activity?.isInternetAvailable() ?: false)
        checkInternet()
    }

    /**
     * With a connection, the page is shown and reloaded if error is set, otherwise resumed, and
     * the label follows loading. Without one, only the text view shows.
     */
    fun checkInternet() {
        if (activity != null && requireActivity().isInternetAvailable()) {
            webView.visibility = View.VISIBLE
            tView.visibility = View.GONE
            if (error) {
                loading = true
                loadingView.text = "Warming Up.."
                webView.reload()
            } else {
                webView.onResume()
            }
            if (loading) {
                loadingView.visibility = View.VISIBLE
            } else {
                loadingView.visibility = View.GONE
            }
        } else {
            webView.visibility = View.GONE
            tView.visibility = View.VISIBLE
        }
        // Runs in both branches, so the pull-to-refresh spinner always stops here.
        refresh.setRefreshing(false)
    }


    fun random_id(): String {
        // A fresh 130-bit random number in base 32, at most 26 digits, gives each load a distinct
        // URL.
        return BigInteger(130, random).toString(32)
    }

    fun aswm_view(url_: String?, error_counter: Int) {
        // An error count of 3 or more resets the counter and leaves for the home screen instead of
        // loading.
        if (error_counter > 2) {
            asw_error_counter = 0
            aswm_exit()
        } else {
            var separator = "?"
            // A null url_ throws here. A URL that already has a query gets "&" before rid instead
            // of "?".
            if (url_!!.contains("?")) {
                separator = "&"
            }
            webView.loadUrl("$url_${separator}rid=${random_id()}")
        }
    }

    fun get_info() {
        if (true_online) {
            val cookieManager: CookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            // The cookie goes to the base URL from SmartWebView, not to this fragment's URL.
            cookieManager.setCookie(ASWV_URL, "DEVICE=android")
        }
    }

    fun aswm_exit() {
        // This starts the home screen in a new task. The app only moves to the background and
        // nothing is finished.
        val startMain = Intent(Intent.ACTION_MAIN)
        startMain.addCategory(Intent.CATEGORY_HOME)
        startMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(startMain)
    }

    companion object{
        /**
         * Goes through the URL constructor so the URL is stored in the arguments.
         */
        fun newInstance(URL: String) = WebsiteFragment(URL)
        /**
         * These are read from SmartWebView when the class loads. Changing them later affects only
         * fragments whose setUpWebView runs afterwards.
         */
        var ASWP_JSCRIPT = SmartWebView.ASWP_JSCRIPT
        var ASWP_ZOOM = SmartWebView.ASWP_ZOOM
        var ASWP_OFFLINE = SmartWebView.ASWP_OFFLINE
        var ASWP_CP = SmartWebView.ASWP_CP
        var ASWP_CERT_VERIFICATION = SmartWebView.ASWP_CERT_VERI
        /**
         * This base URL also sets the starting CURR_URL and the cookie target.
         */
        private val ASWV_URL = SmartWebView.ASWV_URL
        var POSTFIX_USER_AGENT = SmartWebView.POSTFIX_USER_AGENT
        var OVERRIDE_USER_AGENT = SmartWebView.OVERRIDE_USER_AGENT
        private val USER_AGENT_POSTFIX = SmartWebView.USER_AGENT_POSTFIX
        private val CUSTOM_USER_AGENT = SmartWebView.CUSTOM_USER_AGENT
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the WebView's back and forward history into the saved state bundle.
        webView.saveState(outState)
    }
}
