/*
 * Turns process foreground and background callbacks into an AppStatusChangedEvent post plus an
 * AppStateTracker update.
 */
package com.jallenia.wallpaper.config

import com.jallenia.wallpaper.event.AppStatusChangedEvent
import unnamed.AppStateTracker
import unnamed.EventDispatcher

internal class AppStatusListener : ProcessLifecycleObserver.Listener {
    override fun onForeground() {
        // The event flag is false on foreground and true on background.
        EventDispatcher.getDefault().post(AppStatusChangedEvent(false))
        AppStateTracker.onForeground()
    }

    override fun onBackground() {
        EventDispatcher.getDefault().post(AppStatusChangedEvent(true))
        AppStateTracker.onBackground()
    }

}
