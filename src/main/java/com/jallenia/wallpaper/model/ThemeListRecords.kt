/*
 * One theme entry: an id, an optional urls string and an optional url list.
 */
package com.jallenia.wallpaper.model

data class ThemeListRecords(
    var id: Int = 0,
    var urls: String? = null,
    var urlList: List<String>? = null
)
