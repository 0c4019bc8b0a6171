/*
 * Holds a list of category Records, empty unless one is given.
 */
package com.jallenia.wallpaper.model

data class MemeClassModel(var records: List<Records> = ArrayList())
