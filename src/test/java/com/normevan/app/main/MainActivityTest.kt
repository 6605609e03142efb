/*
 * Drives MainActivity to check that its tab bar and view pager stay in step, that home cards and
 * the back button move between the four pages, and that a web page rechecks the connection when
 * its tab is chosen. openMain and tapTab set the connection and run the main looper after each
 * tap, so tab and page changes have settled before each assert.
 */
package com.normevan.app.main

import android.view.View
import com.normevan.app.R
import com.normevan.app.main.tabs.NormeVanFragment
import com.normevan.app.main.tabs.WebsiteFragment
import com.normevan.app.main.tabs.connect.ConnectFragment
import com.normevan.app.setOnline
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun fourTabsOverFourPagesKeptInStep() {
        val activity = openMain(online = false)
        assertEquals("Connect me to the Internet", ShadowToast.getTextOfLatestToast())

        assertEquals(4, activity.binding.mainTab.tabCount)
        val pages = activity.supportFragmentManager.fragments
        assertEquals(
            listOf(NormeVanFragment::class, ConnectFragment::class, WebsiteFragment::class, WebsiteFragment::class),
            pages.map { it::class })
        // Pages 2 and 3 are both WebsiteFragment, told apart only by URL: the site and its
        // give-away page.
        assertEquals(listOf("https://app-site.example", "https://app-site.example/give-away-competition"),
            pages.drop(2).map { (it as WebsiteFragment).URL })

        activity.tapTab(1)
        assertEquals(1, activity.binding.viewPager.currentItem)

        // Setting the pager rather than the tab checks the other direction: once the looper runs,
        // the tab bar follows the pager.
        activity.binding.viewPager.currentItem = 3
        ShadowLooper.idleMainLooper()
        assertEquals(3, activity.binding.mainTab.selectedTabPosition)

        // Choosing a web tab re-checks that page's connection.
        val website = activity.tabsAdapter.websiteFragment
        // The page was built offline, so its WebView stays hidden until something checks the
        // connection again.
        assertEquals(View.GONE, website.webView.visibility)
        // Going online alone changes nothing; choosing tab 2 has to redo the check for the WebView
        // to show.
        setOnline(true)
        activity.tapTab(2)
        assertEquals(View.VISIBLE, website.webView.visibility)
        assertEquals(View.GONE, website.tView.visibility)
    }

    @Test
    fun homeCardsOpenWebsiteGiveAwayAndConnectTabs() {
        val activity = openMain(online = true)
        // Card h1 leads to the website tab 2, h2 to the give-away tab 3, h3 to the connect tab 1.
        for ((card, tab) in listOf(R.id.h1 to 2, R.id.h2 to 3, R.id.h3 to 1)) {
            activity.findViewById<View>(card).performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(tab, activity.binding.viewPager.currentItem)
            assertEquals(tab, activity.binding.mainTab.selectedTabPosition)
        }
    }

    @Test
    fun restoredScreenKeepsItsTabsWorking() {
        setOnline(true)
        // recreate() rebuilds the activity from saved state, so tabsAdapter must still reach the
        // restored WebsiteFragment for the card and tab to act on it.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().recreate().get()
        activity.findViewById<View>(R.id.h1).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(2, activity.binding.viewPager.currentItem)
        val website = activity.tabsAdapter.websiteFragment
        assertEquals("https://app-site.example", website.URL)
        activity.tapTab(2)
        assertEquals(View.VISIBLE, website.webView.visibility)
    }

    @Test
    fun backWalksWebHistoryThenTabsThenCloses() {
        val activity = openMain(online = true)
        val web = activity.tabsAdapter.websiteFragment.webView
        activity.tapTab(2)
        shadowOf(web).setCanGoBack(true)
        // With web history, back steps the WebView back once and the pager stays on tab 2.
        activity.onBackPressed()
        assertEquals(1, shadowOf(web).goBackInvocations)
        assertEquals(2, activity.binding.viewPager.currentItem)

        shadowOf(web).setCanGoBack(false)
        activity.onBackPressed()
        // Without history, back leaves the web page for tab 0.
        assertEquals(0, activity.binding.viewPager.currentItem)

        activity.tapTab(1)
        activity.onBackPressed()
        assertEquals(0, activity.binding.viewPager.currentItem)
        // From any other tab back returns to tab 0 without closing; only back on tab 0 finishes
        // the activity.
        assertFalse(activity.isFinishing)

        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
