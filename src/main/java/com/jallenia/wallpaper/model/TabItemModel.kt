/*
 * One tab's title paired with an integer type.
 */
package com.jallenia.wallpaper.model

data class TabItemModel(val title: String, val type: Int)
