/*
 * A ViewPager whose swipe paging can be switched off at runtime. While the flag is off, both touch
 * hooks return false, so the pager neither intercepts nor consumes touches.
 */
package com.jallenia.wallpaper.view.weight

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NoScrollViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {

    /**
     * 是否可以滚动  默认可以
     */
    private var canScrollFlag: Boolean = true

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Returning false here leaves the gesture to child views instead of letting the pager take
        // it over for paging.
        if (!canScrollFlag)
        {
            return false
        }
        return super.onInterceptTouchEvent(ev)

    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (!canScrollFlag)
        {
            return false
        }
        return super.onTouchEvent(ev)
    }

    /**
     * 设置是否可以滚动
     */
    fun setCanScrollFlag(canScrollFlag:Boolean)
    {
        // The new value takes effect from the next touch event, and programmatic page changes are
        // not affected.
        this.canScrollFlag = canScrollFlag
    }
}
