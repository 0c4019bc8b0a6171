// Stand-in for recyclerview-flexibledivider's VerticalDividerItemDecoration (not served): a vertical divider after each item but the last.
package com.yqritc.recyclerviewflexibledivider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class VerticalDividerItemDecoration private constructor(private val size: Int, color: Int) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && position < state.itemCount - 1) outRect.set(0, 0, size, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position >= state.itemCount - 1) continue
            val left = child.right + (child.layoutParams as RecyclerView.LayoutParams).rightMargin + child.translationX.toInt()
            c.drawRect(left.toFloat(), child.top.toFloat(), (left + size).toFloat(), child.bottom.toFloat(), paint)
        }
    }

    class Builder(context: Context) {
        private var size = 1
        /**
         * color stays 0 unless color() is called, so this stub then leaves a clear gap; the
         * library, given no colour or other provider, draws the theme's android:listDivider
         * drawable instead.
         */
        private var color = 0

        /** Divider width in pixels. */
        fun size(size: Int) = apply { this.size = size }

        /** Divider colour (ARGB; 0 leaves the gap clear). */
        fun color(color: Int) = apply { this.color = color }

        /** Builds the decoration. */
        fun build() = VerticalDividerItemDecoration(size, color)
    }
}
