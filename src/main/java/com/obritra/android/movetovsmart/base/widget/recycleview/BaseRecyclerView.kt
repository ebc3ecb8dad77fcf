package com.obritra.android.movetovsmart.base.widget.recycleview

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.obritra.android.movetovsmart.base.R
import com.obritra.android.movetovsmart.base.extensions.getColorAttr
import com.obritra.android.movetovsmart.base.widget.recycleview.decoration.InsetDividerDecoration

/**
 * The app's list view: a vertical list unless the layout names another app:layoutManager, so that
 * addDivider works on it.
 */
class BaseRecyclerView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

  init {
    if (layoutManager == null) layoutManager = LinearLayoutManager(context)
  }
}

/**
 * Does nothing unless canAddDivider() passes, so set the layout manager first. Each call adds
 * another decoration.
 */
fun RecyclerView.addDivider(@DimenRes dividerHeight: Int = R.dimen.divider_height,
                            @AttrRes dividerColorAttr: Int = R.attr.dividerColor,
                            @DimenRes insetLeft: Int = R.dimen.default_divider_inset,
                            @DimenRes insetRight: Int = R.dimen.default_divider_inset) {
  if (canAddDivider()) {
    val heightDivider = resources.getDimensionPixelSize(dividerHeight)
    val left = resources.getDimensionPixelSize(insetLeft)
    val right = resources.getDimensionPixelSize(insetRight)
    val colorDivider = context.getColorAttr(dividerColorAttr)

    addItemDecoration(InsetDividerDecoration(heightDivider, left, right, colorDivider))
  }
}

/**
 * Only single-column layouts qualify, and a null or unknown layout manager gives false.
 * GridLayoutManager is tested before LinearLayoutManager because it is a subclass and would
 * otherwise always match.
 */
fun RecyclerView.canAddDivider(): Boolean {
  return when (val lm = layoutManager) {
    is GridLayoutManager -> lm.spanCount == 1
    is LinearLayoutManager -> true
    is StaggeredGridLayoutManager -> lm.spanCount == 1
    else -> false
  }
}
