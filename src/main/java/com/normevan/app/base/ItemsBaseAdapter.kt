/*
 * Fixes BaseAdapter's holder type to BaseViewHolder for a given layout, and gives created views no
 * extra setup.
 */
package com.normevan.app.base

import android.view.View
import androidx.annotation.LayoutRes

abstract class ItemsBaseAdapter<T>(@LayoutRes layoutRes: Int) :
    BaseAdapter<BaseViewHolder, T>(layoutRes, BaseViewHolder::class) {
    override fun onViewCreated(view: View, viewType: Int) {

    }
}
