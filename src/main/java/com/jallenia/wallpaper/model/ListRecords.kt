package com.jallenia.wallpaper.model

/**
 * One wallpaper set of a class list; urlList holds the set's images, urls the same images joined by ",".
 */
data class ListRecords(
    var id: Int = 0,
    var name: String = "",
    var urls: String? = null,
    var urlList: List<String>? = null,
    var classId: Int = 0,
    var collectNum: Int = 0
)
