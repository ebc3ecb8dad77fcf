package com.obritra.android.movetovsmart.ui.modules.home.fragment

import android.graphics.Typeface
import android.text.style.TypefaceSpan

/**
 * Draws the spanned text in the given typeface (e.g. a font loaded from res/font).
 */
class CustomTypefaceSpan(typeface: Typeface) : TypefaceSpan(typeface)
