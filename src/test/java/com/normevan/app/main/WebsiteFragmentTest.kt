/*
 * Covers the website page on tab 2: loading the site with its settings when online, showing retry
 * text when offline, reloading on pull and on page errors, and deciding which links stay in the
 * WebView. website() opens the main screen and picks the tab, request() fakes a GET
 * WebResourceRequest, and pullToRefresh() calls the SwipeRefreshLayout's registered listener
 * directly through reflection on its private field, since the layout offers no getter for it.
 */
package com.normevan.app.main

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.normevan.app.main.tabs.WebsiteFragment
import com.normevan.app.setOnline
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WebsiteFragmentTest {
    private fun website(online: Boolean): Pair<MainActivity, WebsiteFragment> {
        val activity = openMain(online)
        activity.tapTab(2)
        return activity to activity.tabsAdapter.websiteFragment
    }

    private fun request(url: String, mainFrame: Boolean = true) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = mainFrame
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /** What the pull gesture ends in: the layout's own listener. */
    private fun pullToRefresh(fragment: WebsiteFragment) {
        // Rests on the library's private field name; if it differs, getDeclaredField throws
        // NoSuchFieldException.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener")
        listener.isAccessible = true
        (listener.get(fragment.refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    @Test
    fun onlineLoadsTheSiteWithItsSettingsAndProgress() {
        val (_, fragment) = website(online = true)
        val web = fragment.webView
        // Matches the root URL with noamp=mobile and an rid made of 0-9 and a-v, the digit set of
        // radix 32, for example rid=k3f9a; only its shape is checked.
        assertTrue(shadowOf(web).lastLoadedUrl.matches(
            Regex("https://app-site\\.example/\\?noamp=mobile&rid=[0-9a-v]+")))
        assertTrue(web.settings.javaScriptEnabled)
        assertTrue(web.settings.userAgentString.endsWith(" SWVAndroid"))
        assertEquals(View.VISIBLE, web.visibility)
        assertEquals(View.GONE, fragment.tView.visibility)

        val chrome = shadowOf(web).webChromeClient
        // Any value under 100 shows the percentage; reaching 100 is what hides the label.
        chrome.onProgressChanged(web, 40)
        assertEquals("Warming Up 40%.. Hold On..", fragment.loadingView.text.toString())
        assertEquals(View.VISIBLE, fragment.loadingView.visibility)
        chrome.onProgressChanged(web, 100)
        assertEquals(View.GONE, fragment.loadingView.visibility)

        // A page error while online reloads.
        val reloads = shadowOf(web).reloadInvocations
        @Suppress("DEPRECATION")
        shadowOf(web).webViewClient.onReceivedError(web, -2, "lookup failed", "https://app-site.example/")
        assertEquals(reloads + 1, shadowOf(web).reloadInvocations)

        // A missing image or an unreachable one on the page does not reload it.
        val image = request("https://app-site.example/van.png", mainFrame = false)
        // Both calls carry a request with isForMainFrame false; the count staying one above the
        // start shows such failures are ignored.
        shadowOf(web).webViewClient.onReceivedHttpError(web, image, WebResourceResponse("image/png", null, 404, "Not Found", null, null))
        shadowOf(web).webViewClient.onReceivedError(web, image, null)
        assertEquals(reloads + 1, shadowOf(web).reloadInvocations)
    }

    @Test
    fun offlineShowsRetryTextThatReloadsOnceOnline() {
        val (_, fragment) = website(online = false)
        val web = fragment.webView
        assertEquals(View.GONE, web.visibility)
        assertEquals(View.VISIBLE, fragment.tView.visibility)

        // Set running first so the assert below shows the offline branch turns the spinner off.
        fragment.refresh.isRefreshing = true
        val reloads = shadowOf(web).reloadInvocations
        pullToRefresh(fragment)
        assertEquals("Snap.. No Internet..", ShadowToast.getTextOfLatestToast())
        // Offline, a pull only toasts; the reload count is unchanged.
        assertEquals(reloads, shadowOf(web).reloadInvocations)
        assertFalse(fragment.refresh.isRefreshing)

        setOnline(true)
        // Going online is not enough by itself: tapping the retry text checks again, reloads once
        // and swaps the text for the WebView.
        fragment.tView.performClick()
        assertEquals(reloads + 1, shadowOf(web).reloadInvocations)
        assertEquals(View.VISIBLE, web.visibility)
        assertEquals(View.GONE, fragment.tView.visibility)

        pullToRefresh(fragment)
        // Now online, the same pull reloads, bringing the count two above the start.
        assertEquals(reloads + 2, shadowOf(web).reloadInvocations)
    }

    @Test
    fun ownLinksStayInTheViewOthersOpenOutside() {
        val (activity, fragment) = website(online = true)
        val web = fragment.webView
        val client = shadowOf(web).webViewClient

        // false lets the WebView load a link on the site's own host itself, so nothing starts
        // outside.
        assertFalse(client.shouldOverrideUrlLoading(web, request("https://app-site.example/vans")))
        assertNull(shadowOf(activity).nextStartedActivity)

        // true means the app took the link on another host and started ACTION_VIEW for it.
        assertTrue(client.shouldOverrideUrlLoading(web, request("https://maps.example/route")))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://maps.example/route", started.dataString)

        // A link that no installed app opens leaves the screen as it is.
        shadowOf(activity.application).checkActivities(true)
        assertTrue(client.shouldOverrideUrlLoading(web, request("zoommtg://meet.example/join")))
    }
}
