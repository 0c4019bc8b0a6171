/*
 * Wraps a mutable list of discover-tab records, empty by default.
 */
package com.jallenia.wallpaper.model

data class MemeModel(var records: ArrayList<FreewallpaperDiscoverTabRecord> = ArrayList())
