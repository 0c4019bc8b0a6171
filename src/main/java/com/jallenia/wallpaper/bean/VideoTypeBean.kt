package com.jallenia.wallpaper.bean

data class VideoTypeBean(var records: List<VideoTypeItemBean> = ArrayList())
