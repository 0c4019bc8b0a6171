/*
 * Plain holder for one video category's identifier and names.
 */
package com.jallenia.wallpaper.bean

data class VideoTypeItemBean(
    var enName: String,
    var id: Int,
    var name: String,
    var url: String
)
