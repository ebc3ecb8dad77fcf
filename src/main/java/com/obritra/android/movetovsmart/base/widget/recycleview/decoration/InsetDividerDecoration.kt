package com.obritra.android.movetovsmart.base.widget.recycleview.decoration

import android.graphics.Canvas
import android.graphics.Paint
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a horizontal line at the bottom of each item whose view holder implements HasDivider and
 * returns true from canDivide().
 */
class InsetDividerDecoration(private val height: Int, private val insetLeft: Int = 0, private val insetRight: Int = 0, @ColorInt dividerColor: Int) :
        RecyclerView.ItemDecoration() {

  interface HasDivider {
    fun canDivide(): Boolean
  }

  private val paint = Paint().apply {
    color = dividerColor
    style = Paint.Style.STROKE
    strokeWidth = height.toFloat()
  }

  override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    val childCount = parent.childCount
    if (childCount < 2) return
    val lm = parent.layoutManager ?: return

    // Four floats per child, as x0, y0, x1, y1. Slots of skipped children stay zero.
    val lines = FloatArray(childCount * 4)
    var needDraw = false

    (0 until childCount).forEach { i ->
      val view = parent.getChildAt(i)
      val holder = parent.getChildViewHolder(view)
      if (holder is HasDivider) {
        if (holder.canDivide()) {
          val position = parent.getChildAdapterPosition(view)
          val isSelected = view.isActivated
          val isNextSelected = if (i + 1 < childCount) parent.getChildAt(i + 1).isActivated else false

          // skip if one of two item is activated
          if (isSelected || isNextSelected) {
            // do noting
          } else if (position == state.itemCount - 1) {
            // do noting
          } else {
            val index = i * 4
            lines[index] = (lm.getDecoratedLeft(view) + insetLeft).toFloat()
            lines[index + 2] = (lm.getDecoratedRight(view) - insetRight).toFloat()
            // The line sits inside the item's bottom edge and follows its translation. For
            // example, bottom 200, translationY 0 and height 2 give y 198.
            lines[index + 1] = (lm.getDecoratedBottom(view) + view.translationY.toInt() - height).toFloat()
            lines[index + 3] = lines[index + 1]
            needDraw = true
          }
        }
      }
    }
    if (needDraw) {
      canvas.drawLines(lines, paint)
    }
  }
}
