/*
 * Common record that lets history, like, download-log and collect entries be shown through one
 * shape. Each setDataType overload copies the fields its source offers into this instance and
 * returns it for chaining. Fields a source lacks keep their previous values, so reusing one
 * instance can carry values over from an earlier source.
 */
package com.jallenia.wallpaper.db

import com.jallenia.base.data.bean.CollectBean
import com.jallenia.base.data.bean.CollectGroupBean

data class BaseDbBean(
    var videoUrl: String = "",
    //封面
    var coverUrl: String = "",
    //-1. 未定之
    var type: Int = -1,
    var url: String = "",
    var groupImage: Array<CollectGroupBean>? = null,
    var name: String = "",
    var picNum: Int = 0,
    var id: String = "",
    //业务属于V1 还是V2
    var v: String = "v1"
) {
    /**
     * Maps the source's idType into id; the history, like and download-log overloads share this
     * mapping.
     */
    fun setDataType(bean: HistoryBean): BaseDbBean {
        coverUrl = bean.coverUrl
        type = bean.type
        url = bean.url
        id = bean.idType
        return this
    }

    fun setDataType(bean: LikeBean): BaseDbBean {
        coverUrl = bean.coverUrl
        type = bean.type
        url = bean.url
        id = bean.idType
        return this
    }

    fun setDataType(bean: DownloadLogBean): BaseDbBean {
        coverUrl = bean.coverUrl
        type = bean.type
        url = bean.url
        id = bean.idType
        return this
    }

    fun setDataType(bean: CollectBean): BaseDbBean {
        videoUrl = bean.videoUrl
        coverUrl = bean.coverUrl
        type = bean.type
        url = bean.url
        name = bean.name
        picNum = bean.picNum
        // A null picList leaves groupImage untouched; otherwise it becomes a new array of the
        // list's elements, so three pictures give three elements.
        if (bean.picList != null) {
            groupImage = Array(bean.picList.size) {
                bean.picList[it]
            }
        }
        // The numeric collect id is stored as text.
        id = bean.id.toString()
        //区分最新还是V1
        v = bean.v ?: ""
        return this
    }
}
