/*
 * Wraps a list of moments records, empty by default.
 */
package com.jallenia.wallpaper.model

data class MomentsBean(var records: List<MomentsBeanRecord> = ArrayList())
