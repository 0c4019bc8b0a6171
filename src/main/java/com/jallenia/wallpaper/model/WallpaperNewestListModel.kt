/*
 * Wraps a mutable ArrayList of discover-tab records, empty by default.
 */
package com.jallenia.wallpaper.model

data class WallpaperNewestListModel(var records: ArrayList<FreewallpaperDiscoverTabRecord> = ArrayList())
