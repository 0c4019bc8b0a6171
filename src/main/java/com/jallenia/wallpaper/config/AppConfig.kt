/*
 * Singleton that runs one-time application startup. It registers process lifecycle tracking,
 * initializes key-value storage, state tracking, SDK, analytics and channel services, restores the
 * privacy-consent flag from stored preferences, and finally hands the application and channel data
 * to Tools. Later steps depend on earlier ones in the same call: Tools reads the application from
 * AppHolder and the channel from ChannelManager.
 */
package com.jallenia.wallpaper.config

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import com.jallenia.tools.Tools
import com.jallenia.wallpaper.util.PrivacyUtil
import com.didichuxing.doraemonkit.util.Utils
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel
import unnamed.AppHolder
import unnamed.AppStateTracker
import unnamed.ChannelManager
import unnamed.PreferenceStore
import unnamed.SdkConfig
import unnamed.UMConfiguration

/**
 * app管理类
 */
class AppConfig {
    companion object {
        /**
         * Built lazily on first access; nothing is initialized until a caller invokes init.
         */
        val instance: AppConfig by lazy { AppConfig() }
    }

    private fun setupLifecycleObserver() {
        val holder = ProcessLifecycleObserver()
        ProcessLifecycleOwner.get().lifecycle.addObserver(holder)
        holder.setListener(AppStatusListener())
    }

    @SuppressLint("MissingPermission")
    fun init(app: Application) {

        AppHolder.init(app)
        //实例化doraemon
        Utils.init(app)
        setupLifecycleObserver()
        MMKV.initialize(app, MMKVLogLevel.LevelError)

        AppStateTracker.init()
        SdkConfig.init(app)

        //友盟统计
        UMConfiguration.init(app)
        ChannelManager.init(app)
        // The flag stored under is_accept_agreement defaults to false when absent; the cast
        // expects the store to return a Boolean.
        PrivacyUtil.setAgreePrivacy(
            PreferenceStore.get(
                "is_accept_agreement",
                false
            ) as Boolean
        )

        // Runs last because it needs the application and channel values set up above.
        Tools.init(
            AppHolder.getApp(),
            "",
            ChannelManager.getChannelName(),
            ChannelManager.getChannelId(),
            "30",
            "100003"
        )
    }


}
