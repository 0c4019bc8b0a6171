package com.jallenia.wallpaper.bean

data class TabBean(var id: Int, var name: String)
