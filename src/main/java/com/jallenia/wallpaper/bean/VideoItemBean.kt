package com.jallenia.wallpaper.bean

data class VideoItemBean(var coverUrl: String = "")
