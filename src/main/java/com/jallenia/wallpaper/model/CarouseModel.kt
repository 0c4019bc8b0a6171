package com.jallenia.wallpaper.model

data class CarouseModel(var records: List<CarouseRecord> = ArrayList())

/**
 * A carousel slide: its image and the group it opens.
 */
data class CarouseRecord(var url: String = "", var groupId: Int = 0)
