/*
 * Gives RecyclerView adapters a shared base that keeps the item list, counts rows from it, and
 * builds every row by inflating layoutRes and wrapping it in a new holderClass instance;
 * subclasses get the inflated view through onViewCreated first, then bind rows in
 * onBindViewHolder.
 */
package com.normevan.app.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KClass

/**
 * Inflates one row of layoutRes per item into a holder of holderClass, made by its View
 * constructor. Binding a row to its item is left to the subclass.
 */
abstract class BaseAdapter<VH : RecyclerView.ViewHolder, T>(
    @LayoutRes private val layoutRes: Int,
    private val holderClass: KClass<VH>
) : RecyclerView.Adapter<VH>() {

    var items: List<T> = emptyList()
        set(value) {
            field = value
            // Every assignment, even of an equal list, redraws all rows because no difference is
            // computed.
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        onViewCreated(view, viewType)
        // Needs a public constructor taking exactly one View, or getConstructor throws
        // NoSuchMethodException; viewType never changes which layout is inflated.
        return holderClass.java.getConstructor(View::class.java).newInstance(view)
    }

    abstract fun onViewCreated(view: View, viewType: Int)
}
