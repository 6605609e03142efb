package com.normevan.app.main

import android.content.Intent
import com.normevan.app.R
import com.normevan.app.setOnline
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ConnectFragmentTest {
    @Test
    fun eachIconOpensItsPageOutside() {
        setOnline(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.binding.mainTab.getTabAt(1)!!.view.performClick()
        ShadowLooper.idleMainLooper()
        val links = mapOf(
            R.id.cFIv to "https://www.facebook.com",
            R.id.cIIv to "https://www.instagram.com",
            R.id.cTIv to "https://twitter.com",
            R.id.cYIv to "https://www.youtube.com"
        )
        for ((icon, link) in links) {
            activity.findViewById<android.view.View>(icon).performClick()
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, started.action)
            assertEquals(link, started.dataString)
        }
    }
}
