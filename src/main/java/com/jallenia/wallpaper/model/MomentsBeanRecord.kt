/*
 * One moments entry: background image, head image, nickname and description, each empty by
 * default.
 */
package com.jallenia.wallpaper.model

data class MomentsBeanRecord(
    var backgroundImage: String = "",
    var headImage: String = "",
    var nickname: String = "",
    var desc: String = ""
)
