/*
 * A RecyclerView that takes its width from the measure spec and copies its height from the
 * parent's current height.
 */
package com.jallenia.wallpaper.view.weight

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class MySmartRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : androidx.recyclerview.widget.RecyclerView(context, attrs){
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val pa = parent
        if (pa is ViewGroup) {
            // This is the parent's height from its last layout, so it can be 0 on the first pass.
            // super.onMeasure is not called, so the layout manager does not take part in
            // measuring.
            val h = pa.height
            setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthSpec), h)
        }
    }
}
