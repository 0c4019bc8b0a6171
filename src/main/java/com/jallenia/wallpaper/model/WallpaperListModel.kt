/*
 * Wraps a list of category Records, empty by default.
 */
package com.jallenia.wallpaper.model

data class WallpaperListModel(var records: List<Records> = ArrayList())
