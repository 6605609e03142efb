/*
 * Reports whether the device has an active network carried over Wi-Fi, cellular or Ethernet. From
 * Android M onward it uses the capabilities API, and below that the older network-info API.
 */
package com.normevan.app.base

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

fun Context.isInternetAvailable(): Boolean {
    val cm = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // No active network, or no capabilities for it, gives false. Only the transport is
        // checked, not whether the network actually reaches the internet.
        val nwInfo = cm.activeNetwork ?: return false
        val actNw = cm.getNetworkCapabilities(nwInfo) ?: return false
        return when {
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    } else {
        val nwInfo = cm.activeNetworkInfo ?: return false
        return when (nwInfo.type) {
            ConnectivityManager.TYPE_WIFI -> true
            ConnectivityManager.TYPE_MOBILE -> true
            ConnectivityManager.TYPE_ETHERNET -> true
            else -> false
        }
    }
}
