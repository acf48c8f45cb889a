/*
 * Adds a vertical list divider drawn with the given drawable; the !! makes it throw when that
 * resource yields no drawable.
 */
package com.syrifen.template.ext

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.addDivider(context: Context, @DrawableRes drawableId: Int) {
    val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
    divider.setDrawable(ContextCompat.getDrawable(context, drawableId)!!)
    addItemDecoration(divider)
}
