/*
 * A SwipeRefreshLayout that, once attached, colors its spinner with the theme accent and finds the
 * first AppBarLayout among its siblings. It listens to that bar's offset so that pull-to-refresh
 * is enabled only while the bar is fully expanded. Detaching removes the listener and drops the
 * reference.
 */
package com.obritra.android.movetovsmart.google.activity

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.obritra.android.movetovsmart.R
import com.obritra.android.movetovsmart.utility.attrColor

class ParentSwipeRefreshLayout : SwipeRefreshLayout,
    AppBarLayout.OnOffsetChangedListener {

  private var appBarLayout: AppBarLayout? = null

  constructor(context: Context) : super(context)
  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

  private fun setAppBarLayout(appBarLayout: AppBarLayout?) {
    this.appBarLayout = appBarLayout
    this.appBarLayout?.addOnOffsetChangedListener(this)
  }

  override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
    // Refreshing is only allowed while the app bar is fully expanded.
    isEnabled = verticalOffset == 0
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    setColorSchemeColors(context!!.attrColor(R.attr.colorAccent))
    (parent as? ViewGroup)?.let { group ->
      for (i in 0 until group.childCount) {
        val child = group.getChildAt(i)
        if (child is AppBarLayout) {
          setAppBarLayout(child)
          break
        }
      }
    }
  }

  override fun onDetachedFromWindow() {
    // The listener must be removed before setAppBarLayout(null) clears the only reference to the
    // bar.
    appBarLayout?.removeOnOffsetChangedListener(this)
    setAppBarLayout(null)
    super.onDetachedFromWindow()
  }
}
