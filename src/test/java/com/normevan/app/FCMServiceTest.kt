package com.normevan.app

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
        val registered = app.packageManager.queryIntentServices(event, 0).single().serviceInfo.name
        assertEquals(FCMService::class.java.name, registered)
        val service = Robolectric.setupService(FCMService::class.java)
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Trip")
            putString("gcm.n.body", "We leave at noon")
            putString("campsite", "lake")
        }))

        val notification = shadowOf(app.getSystemService(NotificationManager::class.java))
            .allNotifications.single()
        assertEquals("NormeVan: Trip", shadowOf(notification).contentTitle.toString())
        assertEquals("We leave at noon", shadowOf(notification).contentText.toString())
        assertEquals("1", notification.channelId)

        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        assertEquals("Trip", intent.getStringExtra("title"))
        assertEquals("We leave at noon", intent.getStringExtra("message"))
        assertEquals("lake", intent.getStringExtra("campsite"))

        // A message with only a data payload is shown from its title and message.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("title", "Trip")
            putString("message", "Rain at noon")
        }))
        val dataOnly = shadowOf(app.getSystemService(NotificationManager::class.java))
            .allNotifications.single()
        assertEquals("NormeVan: Trip", shadowOf(dataOnly).contentTitle.toString())
        assertEquals("Rain at noon", shadowOf(dataOnly).contentText.toString())
    }
}
