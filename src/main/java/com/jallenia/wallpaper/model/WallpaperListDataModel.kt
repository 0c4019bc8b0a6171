/*
 * Wraps a list of ListRecords, empty by default.
 */
package com.jallenia.wallpaper.model

data class WallpaperListDataModel(var records: List<ListRecords> = ArrayList())
