package unnamed

import android.app.Application
import android.content.pm.PackageManager
import com.bnnwallpaper.energy.R
import com.jallenia.base.data.bean.UserBean
import com.jallenia.wallpaper.util.PrivacyUtil
import org.greenrobot.eventbus.EventBus
import kotlin.random.Random

object AppHolder {
    private lateinit var app: Application

    fun init(app: Application) {
        this.app = app
    }

    fun getApp(): Application = app
}

/** App-wide settings: the preferences file and the ads-closed state. */
object AppConfig {
    fun getInstance() = this

    fun getSpName() = "app_settings"

    fun isAdClosed() = SdkStarter.isAdFree()
}

object AppStateTracker {
    var isForeground = false
        private set

    fun init() {
        isForeground = false
    }

    fun onForeground() {
        isForeground = true
    }

    fun onBackground() {
        isForeground = false
    }
}

/** Screens call this on start; App.onCreate has already run AppConfig.init, so nothing is left to do. */
object AppInitializer {
    fun init() = Unit

    fun getCreateLimit(): Int = Int.MAX_VALUE
}

object EventDispatcher {
    fun getDefault(): EventBus = EventBus.getDefault()
}

/**
 * The channel comes from the manifest meta-data "CHANNEL" ("default" when absent); name and id are
 * that same value. The version is the app's version name.
 */
object ChannelManager {
    @JvmField
    val instance = this
    private var channel = "default"
    private var version = ""

    fun init(app: Application) {
        val pm = app.packageManager
        pm.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA).metaData?.get("CHANNEL")
            ?.let { channel = it.toString() }
        version = pm.getPackageInfo(app.packageName, 0).versionName ?: ""
    }

    fun getChannel() = channel

    fun setChannel(channel: String) {
        this.channel = channel
    }

    fun getChannelName() = channel

    fun getChannelId() = channel

    fun getVersion() = version
}

/** Which of the four known channel codes this build's channel is. */
object RealChannelDetector {
    fun isChannelA() = ChannelManager.getChannel() == "004"
    fun isChannelB() = ChannelManager.getChannel() == "003"
    fun isChannelC() = ChannelManager.getChannel() == "001"
    fun isChannelD() = ChannelManager.getChannel() == "002"
}

object TemperatureProvider {
    /** A whole number from [from] (inclusive) to [until] (exclusive). */
    fun randomTemp(from: Int, until: Int) = Random.nextInt(from, until)
}

/** The agreement pages, served under the app's server address (the same setting as ApiClient's). */
object AgreementUrls {
    private fun base() = ApiClient.baseUrl()

    fun userAgreementUrl() = base() + "agreement/user"

    fun privacyUrl() = base() + "agreement/privacy"
}

/** The splash steps SplashBaseActivity and PrivacyManager call. */
interface SplashListener {
    fun setChannel(channel: String)
    fun onSplashShown()
    fun onSplashStart()
    fun onAgreed()
}

/**
 * Consent to the user agreement and privacy policy, stored under "is_accept_agreement".
 * SplashBaseActivity shows the agreement dialog until it is stored and then starts the splash.
 */
object PrivacyManager {
    fun init(app: Application, channel: String, listener: SplashListener) = listener.setChannel(channel)

    /** Consent given in this run: the process-wide flag follows the stored consent. */
    fun initAgreement(app: Application, listener: SplashListener) = PrivacyUtil.setAgreePrivacy(isAgreed())

    fun isAgreed() = PreferenceStore.get("is_accept_agreement", false) == true

    /** The box on the alternate dialog must be ticked while consent is not stored yet. */
    fun needsExtraAgreement() = !isAgreed()

    fun getAppVersion() = ChannelManager.getVersion()

    /** Holds nothing past init. */
    fun release() = Unit
}

/**
 * Login state (the signed-in user, stored as JSON) and the first-launch flag: 0 until the first
 * launch got ready (SdkStarter.launch), 1 after; observeReady runs its block once it is ready.
 */
object LaunchState {
    private const val USER_KEY = "user_info"
    private const val FIRST_LAUNCH_KEY = "first_launch"

    @JvmField
    val instance = this
    private var ready = false
    private val waiting = mutableListOf<() -> Unit>()

    fun getInstance() = this

    val isFirstLaunch: Int get() = PreferenceStore.get(FIRST_LAUNCH_KEY, 0) as Int

    fun observeReady(block: () -> Unit) {
        if (ready) block() else waiting.add(block)
    }

    fun setReady() {
        ready = true
        PreferenceStore.put(FIRST_LAUNCH_KEY, 1)
        waiting.toList().also { waiting.clear() }.forEach { it() }
    }

    fun isLogin() = getUserInfo() != null

    fun getUserInfo(): UserBean? = (PreferenceStore.get(USER_KEY, "") as String)
        .takeIf { it.isNotEmpty() }?.let { JsonUtil.fromJson<UserBean>(it, UserBean::class.java) }

    /** Stores the signed-in user; null signs out. */
    fun setUserInfo(user: UserBean?) = PreferenceStore.put(USER_KEY, user?.let { JsonUtil.toJson(it) })
}
