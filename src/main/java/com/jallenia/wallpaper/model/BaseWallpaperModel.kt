package com.jallenia.wallpaper.model

/**
 * A category tile: a bundled image (imagePath, a resource id) or a url, and its label.
 */
data class BaseWallpaperModel(
    var url: String = "",
    var imagePath: Int = 0,
    var descrip: String = "",
    var type: String = "0"
) {
    val name: String get() = descrip
    /** type "1" marks a live (video) category, "0" a static one. */
    val isVideo: Boolean get() = type == "1"

    fun getClassifyImage(): Any = if (imagePath != 0) imagePath else url
}
