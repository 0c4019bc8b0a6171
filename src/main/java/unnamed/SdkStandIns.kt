// Stand-ins for the ad SDK and the analytics service: nothing is contacted, ad slots stay empty.
package unnamed

import android.app.Application

object SdkStarter {
    @JvmField
    val instance = this
    val sdkConfig: SdkConfig get() = SdkConfig
    private var adRemoved = false

    fun start() = this

    /** The SDK is up, so a first launch may go on. */
    fun launch() = LaunchState.setReady()

    fun setAdRemoved(removed: Boolean) {
        adRemoved = removed
    }

    fun isAdFree() = adRemoved

    fun isAdDisabled() = adRemoved

    fun checkCrash() = false

    /** The ad service's user; the stand-in knows no VIP user. */
    fun getUserInfo() = SdkUser
}

object SdkUser {
    fun isVip() = false
}

object SdkConfig {
    fun init(app: Application) = Unit

    fun isFeedAdEnabled() = !SdkStarter.isAdFree()

    fun isAdHidden() = SdkStarter.isAdFree()
}

/** Analytics stand-in: no-op. */
object UMConfiguration {
    fun init(app: Application) = Unit
}

/** Analytics stand-in: no-op. */
object StatisticsManager {
    fun trackEvent(name: String) = Unit
}
