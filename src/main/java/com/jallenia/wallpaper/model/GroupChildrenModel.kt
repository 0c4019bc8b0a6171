/*
 * Holds a list of FreewallpaperDiscoverTabRecord items, empty by default.
 */
package com.jallenia.wallpaper.model

data class GroupChildrenModel(var records: ArrayList<FreewallpaperDiscoverTabRecord> = ArrayList())
