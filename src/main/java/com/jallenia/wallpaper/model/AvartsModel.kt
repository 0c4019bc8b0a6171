/*
 * Holds a page of feed records; the list starts empty.
 */
package com.jallenia.wallpaper.model

data class AvartsModel(var records: ArrayList<FreewallpaperDiscoverTabRecord> = ArrayList())
