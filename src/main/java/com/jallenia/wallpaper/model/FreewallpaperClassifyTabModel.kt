/*
 * Holds FreewallpaperDiscoverTabRecord items in a mutable list, empty by default.
 */
package com.jallenia.wallpaper.model

data class FreewallpaperClassifyTabModel(
    var records: ArrayList<FreewallpaperDiscoverTabRecord> = ArrayList()
)
