/*
 * Holds FreewallpaperDiscoverTabRecord items as an ArrayList that starts empty.
 */
package com.jallenia.wallpaper.model

data class FreewallpaperDiscoverTabModel(
    var records: ArrayList<FreewallpaperDiscoverTabRecord> = ArrayList()
)
