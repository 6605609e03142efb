/*
 * Opens the main screen online, moves to tab 1 where the connect page lives, then clicks each icon
 * and checks that the next started activity is ACTION_VIEW for that icon's address.
 */
package com.normevan.app.main

import android.content.Intent
import com.normevan.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConnectFragmentTest {
    @Test
    fun eachIconOpensItsPageOutside() {
        val activity = openMain(online = true)
        activity.tapTab(1)
        val links = mapOf(
            R.id.cFIv to "https://www.facebook.com",
            R.id.cIIv to "https://www.instagram.com",
            R.id.cTIv to "https://twitter.com",
            R.id.cYIv to "https://www.youtube.com"
        )
        for ((icon, link) in links) {
            activity.findViewById<android.view.View>(icon).performClick()
            // nextStartedActivity removes the intent it returns, so each round sees only the start
            // caused by its own click.
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, started.action)
            assertEquals(link, started.dataString)
        }
    }
}
