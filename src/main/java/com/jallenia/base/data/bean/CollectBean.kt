package com.jallenia.base.data.bean

/** A collected item; v tells the v1 or v2 collect it came from. */
data class CollectBean(
    val id: Long = 0,
    val type: Int = 0,
    val name: String = "",
    val url: String = "",
    val coverUrl: String = "",
    val videoUrl: String = "",
    val picNum: Int = 0,
    val picList: List<CollectGroupBean>? = null,
    val v: String? = null
)
