/*
 * Runs an anonymous ItemsBaseAdapter over three strings inside a real RecyclerView; the subclass
 * records every view passed to onViewCreated and sets each row's text from items. Forcing measure
 * and layout at 480 by 800 makes the list create its rows at once, after which the test checks
 * that the recorded views are the three children in order, each held by a BaseViewHolder showing
 * its own string.
 */
package com.normevan.app.base

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ItemsBaseAdapterTest {
    @Test
    fun inflatesOneRowPerItemAndCallsOnViewCreatedForEach() {
        val created = mutableListOf<View>()
        val adapter = object : ItemsBaseAdapter<String>(android.R.layout.simple_list_item_1) {
            override fun onViewCreated(view: View, viewType: Int) {
                created += view
            }

            override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
                (holder.containerView as TextView).text = items[position]
            }
        }
        // Set before the list is attached, so the first layout already sees three items.
        adapter.items = listOf("a", "b", "c")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        activity.setContentView(list)
        // 800 pixels is tall enough for all three rows, so each becomes its own child and
        // onViewCreated runs once per item.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)

        assertEquals(3, list.childCount)
        // View equality is identity, so this proves onViewCreated saw exactly the inflated row
        // views, one per position, in order.
        assertEquals(created, (0 until 3).map { list.getChildAt(it) })
        (0 until 3).forEach {
            val holder = list.getChildViewHolder(list.getChildAt(it))
            assertEquals(BaseViewHolder::class.java, holder.javaClass)
            assertEquals(listOf("a", "b", "c")[it], (holder.itemView as TextView).text)
        }
    }
}
