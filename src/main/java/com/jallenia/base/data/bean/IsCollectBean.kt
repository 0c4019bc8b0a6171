package com.jallenia.base.data.bean

/** Collect state of one item: isCollect is 1 when collected, 0 when not. */
data class IsCollectBean(val isCollect: Int = 0)
