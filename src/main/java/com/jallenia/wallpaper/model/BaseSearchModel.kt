/*
 * Holds search result records in a mutable list that defaults to empty.
 */
package com.jallenia.wallpaper.model

data class BaseSearchModel(var records: ArrayList<FreewallpaperDiscoverTabRecord> = ArrayList())
