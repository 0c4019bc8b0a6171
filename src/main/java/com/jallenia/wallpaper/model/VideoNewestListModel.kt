/*
 * Wraps a read-only list of discover-tab records, empty by default.
 */
package com.jallenia.wallpaper.model

data class VideoNewestListModel(var records: List<FreewallpaperDiscoverTabRecord> = ArrayList())
