/*
 * Hosts four pager pages kept in step with a tab bar and tracks which page is visible. This lets
 * Back walk a web tab's history, or return to the first page, before leaving.
 */
package com.normevan.app.main

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.tabs.TabLayout
import com.normevan.app.base.isInternetAvailable
import com.normevan.app.databinding.ActivityMainBinding

class MainActivity : AppCompatActivity(), PageChanger {

    /**
     * Visible page index, 0 to 3. A swipe updates it too, because the pager selects the matching
     * tab and that fires the tab listener.
     */
    var page = 0
    lateinit var binding: ActivityMainBinding
    val tabsAdapter by lazy { TabsAdapter(this.supportFragmentManager, 4, this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only warns; the screen is built either way.
        if (!this.isInternetAvailable()) {
            Toast.makeText(this, "Connect me to the Internet", Toast.LENGTH_SHORT).show()
        }

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.viewPager.apply {
            adapter = tabsAdapter
            // With four pages, a limit of three keeps every page alive, so the web views keep
            // their loaded state while off screen.
            offscreenPageLimit = 3
        }

        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.mainTab))

        binding.mainTab.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                page = tab?.position ?: 0
                binding.viewPager.currentItem = tab?.position ?: 0
                // Selecting either web tab calls that fragment's checkInternet.
                if (page == 2)
                    tabsAdapter.websiteFragment.checkInternet()
                else if (page == 3)
                    tabsAdapter.webpageFragment.checkInternet()
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
        })


    }

    override fun changePage(page: Int) {
        // Indices outside 0 to 3 are ignored.
        if (page in 0..3) {
            this.page = page
            binding.viewPager.currentItem = this.page
        }
    }

    override fun onBackPressed() {
        // Back closes the app only from the first page. Elsewhere it goes to page 0, except that a
        // web tab first steps back through its own history.
        if (page == 0)
            finish()
        else if (page == 1)
            changePage(0)
        else if (page == 2) {
            if (tabsAdapter.websiteFragment.webView.canGoBack()) tabsAdapter.websiteFragment.webView.goBack()
            else changePage(0)
        } else if (page == 3) {
            if (tabsAdapter.webpageFragment.webView.canGoBack()) tabsAdapter.webpageFragment.webView.goBack()
            else changePage(0)
        } else {
            changePage(0)
        }
    }
}
