/*
 * Sets the shadow ConnectivityManager so the active network reports Wi-Fi when online is true and
 * no transport at all otherwise.
 */
package com.normevan.app

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Sets what isInternetAvailable reads: the active network with Wi-Fi, or with no transport. */
fun setOnline(online: Boolean) {
    val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    val caps = ShadowNetworkCapabilities.newInstance()
    if (online) shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
    // Replaces what an earlier call set, so a test can switch between states.
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
}
