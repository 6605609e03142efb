/*
 * Shared main-screen test helpers: open MainActivity with a chosen connection state, or tap a tab
 * and drain the main looper so its effects land.
 */
package com.normevan.app.main

import com.normevan.app.setOnline
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

/** Opens the main screen as its launch does, with the connection on or off. */
fun openMain(online: Boolean): MainActivity {
    setOnline(online)
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

fun MainActivity.tapTab(position: Int) {
    binding.mainTab.getTabAt(position)!!.view.performClick()
    ShadowLooper.idleMainLooper()
}
