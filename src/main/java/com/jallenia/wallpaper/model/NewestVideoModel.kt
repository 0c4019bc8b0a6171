/*
 * One newest-video item with cover, video address, like count and two flags; name and url may be
 * null.
 */
package com.jallenia.wallpaper.model

data class NewestVideoModel(
    var id: Int,
    var cover: String,
    var videoUrl: String,
    var name: String?,
    var url: String?,
    var countLike: Int,
    var isFromHomePage: Boolean,
    var isLike: Boolean
)
