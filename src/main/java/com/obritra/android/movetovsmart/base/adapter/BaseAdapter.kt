/*
 * Adapts a list compared by the given diff callback to view holders: subclasses create each holder
 * in contentViewHolder for its view type, and binding passes the item at a position to that
 * holder's bind.
 */
package com.obritra.android.movetovsmart.base.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

abstract class BaseAdapter<M : Any>(diffCallback: DiffUtil.ItemCallback<M>) :
  ListAdapter<M, BaseViewHolder<M>>(diffCallback) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<M> {
    return contentViewHolder(parent, viewType)
  }

  override fun onBindViewHolder(holder: BaseViewHolder<M>, position: Int) {
    getItem(position)?.also {
      holder.bind(it)
    }
  }

  abstract fun contentViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<M>
}
