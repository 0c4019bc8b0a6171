package com.jallenia.wallpaper.bean

data class VideoBean(var records: List<VideoItemBean> = ArrayList())
