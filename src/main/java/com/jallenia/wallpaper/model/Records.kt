package com.jallenia.wallpaper.model

/**
 * A class (category) entry: id and display name.
 */
data class Records(var id: Int = 0, var name: String = "")
