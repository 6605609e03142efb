/*
 * Shows a screen of headers that each switch the app to another page when clicked. The page switch
 * goes through the PageChanger from the constructor, or through the activity when no changer was
 * given. newInstance passes the changer in directly.
 */
package com.normevan.app.main.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.normevan.app.R
import com.normevan.app.databinding.FragmentNormeVanBinding
import com.normevan.app.main.PageChanger

import kotlin.jvm.JvmStatic

/**
 * The changer comes in through the constructor (a fragment the system restores has none and uses
 * its activity), and every header click here goes through it.
 */
class NormeVanFragment(private val givenChanger: PageChanger? = null) : Fragment() {
    /**
     * This is resolved on every access, so with no given changer it throws while the fragment is
     * detached, and the cast fails if the activity is not a PageChanger.
     */
    val changer: PageChanger get() = givenChanger ?: requireActivity() as PageChanger
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_norme_van, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentNormeVanBinding.bind(view)
        // Each header has a fixed page number: h1 to 2, h2 to 3, h3 to 1. What the numbers mean is
        // up to PageChanger.
        binding.h1.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                changer.changePage(2)
            }
        })
        binding.h2.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                changer.changePage(3)
            }
        })
        binding.h3.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                changer.changePage(1)
            }
        })
    }
    companion object {
        @JvmStatic
        fun newInstance(changer: PageChanger) = NormeVanFragment(changer)
    }
}
