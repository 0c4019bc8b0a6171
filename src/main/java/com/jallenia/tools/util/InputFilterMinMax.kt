package com.jallenia.tools.util

import android.text.InputFilter
import android.text.Spanned

/** Accepts an edit only when the resulting text is empty or a number between min and max. */
class InputFilterMinMax(private val min: Float, private val max: Float) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = dest.replaceRange(dstart, dend, source.subSequence(start, end)).toString()
        if (result.isEmpty()) return null
        val value = result.toFloatOrNull() ?: return ""
        return if (value in min..max) null else ""
    }
}
