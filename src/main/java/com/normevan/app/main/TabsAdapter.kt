/*
 * Supplies the pager's four fragments by position and keeps one instance of each web tab. This
 * lets MainActivity reach the same fragments the pager shows.
 */
package com.normevan.app.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.normevan.app.main.tabs.NormeVanFragment
import com.normevan.app.main.tabs.WebsiteFragment
import com.normevan.app.main.tabs.connect.ConnectFragment

class TabsAdapter(private val fm: FragmentManager, val noOfTabs: Int, val changer: PageChanger) :
    FragmentStatePagerAdapter(fm, noOfTabs) {
    override fun getCount(): Int {
        return noOfTabs
    }

    override fun getItem(position: Int): Fragment {
        return when (position) {
            // Only the first page gets the changer; positions past 3 fall back to that same kind
            // of page.
            0 -> NormeVanFragment.newInstance(changer)
            1 -> ConnectFragment.newInstance()
            2 -> websiteFragment
            3 -> webpageFragment
            else -> NormeVanFragment.newInstance(changer)
        }
    }

    /**
     * Created on first access from either the pager or MainActivity, then shared. The lookup
     * compares URL strings exactly.
     */
    val websiteFragment: WebsiteFragment by lazy { webTab("https://app-site.example") }
    val webpageFragment: WebsiteFragment by lazy { webTab("https://app-site.example/give-away-competition") }

    /** A screen the system restores already holds its web tabs, and the pager shows those. */
    private fun webTab(URL: String) =
        fm.fragments.filterIsInstance<WebsiteFragment>().find { it.URL == URL } ?: WebsiteFragment.newInstance(URL)
}
