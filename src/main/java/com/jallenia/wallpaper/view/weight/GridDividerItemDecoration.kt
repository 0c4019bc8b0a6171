/*
 * Adds spacing to a grid RecyclerView. Each column gets a share of the horizontal gap based on its
 * index, and every row except the first gets a vertical gap above it.
 */
package com.jallenia.wallpaper.view.weight

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridDividerItemDecoration(
    private var spanCount: Int,
    private var dividerWidth: Int,
    private var verticalSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)

        // 当前是这个 span 的第多少个
        val column = position % spanCount

        // 左边间距 = 分数 第几个 * 每项 间距 / 一共 多少个
        outRect.left = column * dividerWidth / spanCount

        // With spanCount 3 and dividerWidth 30, the (left, right) offsets are (0, 20), (10, 10)
        // and (20, 0). Every cell loses 20 in total, and each inner gap comes to 30.
        outRect.right = dividerWidth - (column + 1) * dividerWidth / spanCount

        // An item whose position is at least spanCount is treated as outside the first row, which
        // holds only when every item spans one column.
        if (position >= spanCount) { // 顶部边距
            outRect.top = verticalSpacing
        }
    }

}
