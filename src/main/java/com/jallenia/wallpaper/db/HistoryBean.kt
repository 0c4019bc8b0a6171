package com.jallenia.wallpaper.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A browsed picture or set. type: 1 video, 2 picture, 3 group (url holds a JSON array of CollectGroupBean),
 * 4 head, 5 meme, 6 two-picture set (url may join urls with ","); idType: the item's server id;
 * update: time in milliseconds.
 */
@Entity(tableName = "history")
data class HistoryBean(
    var type: Int = 0,
    var coverUrl: String = "",
    var url: String = "",
    var update: Long = 0L,
    var idType: String = "",
    @PrimaryKey(autoGenerate = true) var id: Long = 0L
)
