/*
 * Holds a list of Records, empty unless one is supplied.
 */
package com.jallenia.wallpaper.model

data class CopyWritingList(var records: List<Records> = ArrayList())
