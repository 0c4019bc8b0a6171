/*
 * Wraps a list of Records from a reply, empty by default.
 */
package com.jallenia.wallpaper.model

data class CopyWritingClassList(var records: List<Records> = ArrayList())
