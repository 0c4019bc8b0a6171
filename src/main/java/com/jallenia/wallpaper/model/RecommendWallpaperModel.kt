/*
 * One recommended wallpaper: its url, like count and a home-page flag.
 */
package com.jallenia.wallpaper.model

data class RecommendWallpaperModel(var url: String, var countLike: Int, var isFromHomePage: Boolean)
