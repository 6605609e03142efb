/*
 * Launches whatever activity the manifest names as launcher, checks it is SplashActivity, that its
 * logo fades from transparent to opaque once frames are drawn, and that it starts MainActivity and
 * finishes exactly one second after launch. Delayed work runs only as the test advances the main
 * looper's clock.
 */
package com.normevan.app

import android.app.Activity
import android.os.SystemClock
import android.view.View
import com.normevan.app.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @Test
    fun launcherFadesInLogoThenOpensMainScreenAfterOneSecond() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<out Activity>
        // Read before create so the one-second deadline is measured from launch, not from when the
        // asserts run.
        val start = SystemClock.uptimeMillis()
        val controller = Robolectric.buildActivity(launcher, launch).create().start().resume()
        val activity = controller.get()
        assertEquals(SplashActivity::class.java, activity.javaClass)

        val logo = activity.findViewById<View>(R.id.textView)
        assertEquals(View.VISIBLE, logo.visibility)
        // Visible yet at alpha 0 shows the fade starts fully transparent rather than the view
        // being hidden.
        assertEquals(0f, logo.alpha)
        controller.visible() // draws frames, and the fade runs with them
        assertEquals(1f, logo.alpha)

        val looper = shadowOf(activity.mainLooper)
        // Advances to 999 ms after start: if setup used 30 ms of clock, this idles 969 ms, one
        // millisecond short of the deadline.
        looper.idleFor(Duration.ofMillis(start + 999 - SystemClock.uptimeMillis()))
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)

        // The last millisecond reaches the deadline, so the delayed start of MainActivity fires.
        looper.idleFor(Duration.ofMillis(1))
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
