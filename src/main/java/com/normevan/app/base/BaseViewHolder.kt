/*
 * Plain RecyclerView view holder that exposes its item view as containerView.
 */
package com.normevan.app.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(val containerView: View) :
    RecyclerView.ViewHolder(containerView)
