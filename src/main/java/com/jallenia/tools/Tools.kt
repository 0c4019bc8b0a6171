package com.jallenia.tools

import android.app.Application

/** Holds what the app hands the tools library at start. */
object Tools {
    lateinit var app: Application
    var userId = ""
    var channelName = ""
    var channelId = ""
    var version = ""
    var appClient = ""

    fun init(app: Application, userId: String, channelName: String, channelId: String, version: String, appClient: String) {
        this.app = app
        this.userId = userId
        this.channelName = channelName
        this.channelId = channelId
        this.version = version
        this.appClient = appClient
    }
}
