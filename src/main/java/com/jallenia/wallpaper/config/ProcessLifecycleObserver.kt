/*
 * Receives process-wide lifecycle events, turning ON_START into a foreground callback and ON_STOP
 * into a background callback on the single registered listener; resume and pause are only logged.
 */
package com.jallenia.wallpaper.config

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import unnamed.Logger

/**
 * app进程生命周期监听
 */
class ProcessLifecycleObserver : LifecycleObserver {
    /**
     * Holds at most one listener; setting another replaces it, and null stops the callbacks.
     */
    private var listener: Listener? = null

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    interface Listener {
        fun onForeground()
        fun onBackground()
    }

    /**
     * For the process lifecycle, start and stop mark the app becoming visible and fully hidden,
     * which is why they, not resume and pause, drive foreground state.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart(owner: LifecycleOwner) {
        Logger.log(TAG, "onStart")
        listener?.onForeground()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop(owner: LifecycleOwner) {
        Logger.log(TAG, "onStop")
        listener?.onBackground()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume(owner: LifecycleOwner) {
        Logger.log(TAG, "onResume")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause(owner: LifecycleOwner) {
        Logger.log(TAG, "onPause")
    }

    companion object {
        private const val TAG = "ProcessLifecycleObserver"
    }
}
