/*
 * Splash screen that fades its text in over 800 ms and, after a one-second delay posted on the
 * main thread's looper, opens the main screen.
 */
package com.normevan.app

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.normevan.app.databinding.ActivitySplashBinding
import com.normevan.app.main.MainActivity

class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.textView.apply {
            alpha = 0f
            visibility = View.VISIBLE
            animate().alpha(1f)
                .setDuration(800)
        }

        Handler(Looper.myLooper()!!).postDelayed({
            startActivity(Intent(this, MainActivity::class.java))
            // Finishes this activity and those below it with the same affinity, so Back from the
            // main screen does not come back here.
            finishAffinity()
        }, 1000)
    }
}
