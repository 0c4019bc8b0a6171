/*
 * Wraps a list of theme entries, where any entry may be null.
 */
package com.jallenia.wallpaper.model

data class ThemeWallPaperModel(var records: List<ThemeListRecords?> = ArrayList())
