/*
 * Shows four network icons; once the layout exists, onViewCreated binds it and gives each icon a
 * click listener that starts an ACTION_VIEW intent for that icon's fixed web address, so the page
 * opens in whatever outside app handles it.
 */
package com.normevan.app.main.tabs.connect

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.normevan.app.R
import com.normevan.app.databinding.FragmentConnectBinding

import kotlin.jvm.JvmStatic

/**
 * Each icon opens its network's page in an outside app.
 */
class ConnectFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_connect, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bind reuses the view from onCreateView rather than inflating the layout again.
        val binding = FragmentConnectBinding.bind(view)
        mapOf(
            binding.cFIv to "https://www.facebook.com",
            binding.cIIv to "https://www.instagram.com",
            binding.cTIv to "https://twitter.com",
            binding.cYIv to "https://www.youtube.com"
        ).forEach { (icon, link) ->
            icon.setOnClickListener {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            }
        }
    }

    companion object {
        /**
         * Lets Java callers write ConnectFragment.newInstance() without going through Companion.
         */
        @JvmStatic
        fun newInstance() = ConnectFragment()
    }
}
