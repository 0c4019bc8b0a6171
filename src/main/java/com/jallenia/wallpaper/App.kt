package com.jallenia.wallpaper

import android.app.Application
import android.content.Context
import com.jallenia.wallpaper.config.AppConfig

class App : Application() {
    companion object {
        lateinit var context: Context
            private set
    }

    override fun onCreate() {
        super.onCreate()
        context = this
        AppConfig.instance.init(this)
    }
}
