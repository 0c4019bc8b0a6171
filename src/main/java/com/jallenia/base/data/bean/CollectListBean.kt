package com.jallenia.base.data.bean

/** One page of collected items. */
data class CollectListBean(val records: List<CollectBean> = emptyList(), val total: Int = 0)
