package com.jallenia.wallpaper.model

/**
 * A wallpaper, video, head or meme item of the feed lists; videoUrl is empty for pictures.
 */
data class FreewallpaperDiscoverTabRecord(
    var createTime: Long = 0L,
    var id: Int = 0,
    var name: String = "",
    var type: Int = 0,
    var updateTime: Long = 0L,
    var url: String = "",
    var classId: Int = 0,
    var sort: Int = 0,
    var collectNum: Int = 0,
    var downloadNum: Int = 0,
    var coverUrl: String = "",
    var status: Int = 0,
    var videoUrl: String = ""
)
