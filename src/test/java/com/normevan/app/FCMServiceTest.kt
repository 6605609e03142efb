/*
 * Checks that FCMService is the only service in the package answering Firebase messaging events,
 * and that each message it receives posts a notification whose tap intent opens SplashActivity
 * with the message text. The local deliver helper packs key/value pairs into a RemoteMessage,
 * calls onMessageReceived and returns the single notification the shadow NotificationManager
 * holds; because single() fails on two, the second delivery must replace the first.
 */
package com.normevan.app

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FCMServiceTest {
    @Test
    fun messagePostsNotificationThatOpensSplashWithItsText() {
        val app = RuntimeEnvironment.getApplication()
        val event = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        // single() fails unless exactly one service matches the action, so a second registered
        // handler is caught here.
        val registered = app.packageManager.queryIntentServices(event, 0).single().serviceInfo.name
        assertEquals(FCMService::class.java.name, registered)
        val service = Robolectric.setupService(FCMService::class.java)
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        fun deliver(vararg data: Pair<String, String>): Notification {
            service.onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { putString(it.first, it.second) } }))
            return manager.allNotifications.single()
        }

        // The gcm.n. keys form the message's notification part; campsite is a plain data entry
        // that must reach the tap intent.
        val notification = deliver("gcm.n.e" to "1", "gcm.n.title" to "Trip",
            "gcm.n.body" to "We leave at noon", "campsite" to "lake")
        // The shown title is the message title after a fixed prefix: Trip becomes NormeVan: Trip.
        assertEquals("NormeVan: Trip", shadowOf(notification).contentTitle.toString())
        assertEquals("We leave at noon", shadowOf(notification).contentText.toString())
        assertEquals("1", notification.channelId)

        // savedIntent is the intent the PendingIntent wraps, so its extras are what SplashActivity
        // receives on tap.
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        assertEquals("Trip", intent.getStringExtra("title"))
        assertEquals("We leave at noon", intent.getStringExtra("message"))
        assertEquals("lake", intent.getStringExtra("campsite"))

        // A message with only a data payload is shown from its title and message.
        val dataOnly = deliver("title" to "Trip", "message" to "Rain at noon")
        assertEquals("NormeVan: Trip", shadowOf(dataOnly).contentTitle.toString())
        assertEquals("Rain at noon", shadowOf(dataOnly).contentText.toString())
    }
}
