/*
 * Wraps FreewallpaperDiscoverTabRecord items in a mutable list that defaults to empty.
 */
package com.jallenia.wallpaper.model

data class GroupLiveWallpaperBean(var records: ArrayList<FreewallpaperDiscoverTabRecord> = ArrayList())
