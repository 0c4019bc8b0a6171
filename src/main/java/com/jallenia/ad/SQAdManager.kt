// Stand-in for the ad service: no network, no ads; the ad calls of the base screens report closed ads.
package com.jallenia.ad

object SQAdManager {
    /** Whether only splash ads are configured; the stand-in keeps the app's own ad settings in charge. */
    fun isOnlySplashAd(): Boolean = false
}
