/*
 * Base for holders that each bind one item and, by default, accept an inset divider, while
 * onDetached does nothing unless a subclass overrides it.
 */
package com.obritra.android.movetovsmart.base.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obritra.android.movetovsmart.base.widget.recycleview.decoration.InsetDividerDecoration

abstract class BaseViewHolder<in T>(view: View) : RecyclerView.ViewHolder(view),
  InsetDividerDecoration.HasDivider {

  abstract fun bind(item: T)

  override fun canDivide(): Boolean = true

  open fun onDetached() {}

}
