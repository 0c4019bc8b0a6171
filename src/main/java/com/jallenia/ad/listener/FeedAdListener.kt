// Stand-in for the ad service's feed-ad callbacks: the stand-in reports every feed ad closed.
package com.jallenia.ad.listener

interface FeedAdListener {
    fun onAdShow() {}
    fun onAdClose() {}
}
