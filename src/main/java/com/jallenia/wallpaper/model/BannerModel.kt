/*
 * Holds a banner's image url with the groupId and groupName it carries.
 */
package com.jallenia.wallpaper.model

data class BannerModel(var url: String, var groupId: String, var groupName: String)
