/*
 * Groups helpers that screens call for permission and settings checks, clipboard and media-scanner
 * side effects, date and number formatting, preference-backed random values, a background report
 * request, and Intent builders for the preview and search activities. The object's only mutable
 * state is the last click time, which isFastClick reads and updates. Random values persist through
 * PreferenceStore: getRandomNumber creates its value once and then reuses it, and getRandomNumbers
 * returns whatever saveRandomNumbersToLocal last stored. The preview launchers start activities
 * for a result with the request-code constants, so the calling Activity can tell the returns apart
 * in onActivityResult.
 */
package com.jallenia.wallpaper.util

import android.app.Activity
import android.app.AppOpsManager
import android.content.ActivityNotFoundException
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Process
import android.provider.Settings
import android.text.TextUtils
import android.widget.Toast
import com.airbnb.lottie.LottieAnimationView
import com.jallenia.wallpaper.App
import com.jallenia.wallpaper.model.PreviewImageModel
import com.jallenia.wallpaper.ui.activity.GroupImagePreviewActivity
import com.jallenia.wallpaper.ui.activity.ImageViewPreviewActivity
import com.jallenia.wallpaper.ui.activity.SearchActivity
import com.jallenia.wallpaper.ui.activity.TwoPicPreviewActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.File
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Date
import java.util.Random
import unnamed.AppConfig
import unnamed.ChannelManager
import unnamed.CollectionUtils
import unnamed.DispatcherHolder
import unnamed.Logger
import unnamed.NetworkHolder
import unnamed.PreferenceStore
import unnamed.RealChannelDetector
import unnamed.SpUtil
import unnamed.TemperatureProvider

object CommonUtil {

    /**
     * The interval is in milliseconds and is compared against System.currentTimeMillis
     * differences.
     */
    private const val FAST_CLICK_DELAY_TIME = 1000 // 快速点击间隔

    /**
     * These are request codes for startActivityForResult; each launcher below passes its own code,
     * so the caller's onActivityResult can tell which screen returned.
     */
    const val IMAGE_BACK_KEY = 10089
    const val IMAGE_GROUP_BACK_KEY = 10099
    const val IMAGE_HEAD_BACK_KEY = 10100
    const val IMAGE_TOW_PIC_KEY = 10101


    /**
     * 通过PackageManger来检测包访问情况
     *
     * @param packageManager 包管理器
     * @param packageName 应用包名
     * @return 是否有访问权限
     */
    fun checkAccessPackageManager(packageManager: PackageManager, packageName: String): Boolean {
        // The icon and label results are discarded; the method reports only whether all three
        // lookups succeed, and any exception, such as the package not being found, gives false.
        try {
            packageManager.getApplicationIcon(packageName)
            val info = packageManager.getApplicationInfo(packageName, 0)
            packageManager.getApplicationLabel(info).toString()
            return true
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * 检查是否开启权限
     */
    fun checkUsagePermission(): Boolean {
        val context = App.context
        val appOps =
            context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // The check covers this process's own uid and package, and only MODE_ALLOWED counts, so
        // MODE_DEFAULT or MODE_IGNORED both return false.
        val mode = appOps.checkOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS,
            Process.myUid(), context.packageName
        )
        return mode == AppOpsManager.MODE_ALLOWED
    }

    /**
     * 复制文本到剪切板
     * @param context Context
     * @param content String
     */
    fun copyToClipboard(context: Context, content: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Assigning text replaces the current primary clip with this plain text.
        clipboard.text = content
        Toast.makeText(context, "已复制到剪切板", Toast.LENGTH_SHORT).show()
    }

    /**
     * 浮点型保留小数点后几位
     *
     */
    fun floatFormat(value: Float): String {
        // BigDecimal(double) keeps the exact binary value of the float, so a true tie exists only
        // for exactly representable halves: 2.25f becomes "2.2", while 2.35f is stored just below
        // 2.35 and also becomes "2.3".
        var b = BigDecimal(value.toDouble())
        val bigDecimal = b.setScale(1, BigDecimal.ROUND_HALF_DOWN)
        return bigDecimal.toString()
    }

    fun getDayByDate(date: Date): String {
        // Date.date is the day of the month, 1 to 31; values below 10 get a leading zero, so day 7
        // gives "07".
        val mDay = date.date
        return if (mDay > 9) {
            "$mDay"
        } else {
            "0$mDay"
        }
    }

    fun getMonthByDate(date: Date): String {
        // Date.month counts from 0, so March is 2 and becomes 3, then "03".
        val mMonth = date.month + 1
        return if (mMonth > 9) {
            "$mMonth"
        } else {
            "0$mMonth"
        }
    }

    fun getRandomNumber(): Int {
        //随机一个在200-1000之间的数字，保存
        val res: Any = PreferenceStore.get("random", -1)
        var random: Int

        // -1 marks a missing key; otherwise the stored value is assumed to be an Int. nextInt(800)
        // gives 0..799, so the stored number falls between 200 and 999 and stays the same on later
        // calls.
        if (res != -1) {
            random = res as Int
        } else {
            random = Random().nextInt(800) + 200
            PreferenceStore.put("random", random)
        }

        return random
    }

    fun getRandomNumbers(): String {
        // This returns "-1" until saveRandomNumbersToLocal has stored a value.
        return PreferenceStore.get("randomNumber", "-1") as String
    }

    fun getRealChannel(): String {
        // The checks run in order and the first match wins, so if more than one detector returns
        // true, the earlier one decides the code.
        if (RealChannelDetector.isChannelA()) return "004"
        if (RealChannelDetector.isChannelB()) return "003"
        if (RealChannelDetector.isChannelC()) return "001"
        if (RealChannelDetector.isChannelD()) return "002"
        return "000"
    }

    fun getTempRandomNumber(): String {
        // The bounds passed are 30 and 41, and the degree sign is appended to whatever randomTemp
        // returns.
        return "${TemperatureProvider.randomTemp(30, 40 + 1)}℃"
    }

    fun hideDownload(): Boolean {
        return false
    }

    fun isFastClick(): Boolean {
        var flag = true
        val curClickTime = System.currentTimeMillis()
        // This returns true only when at least 1000 ms have passed since the previous call. The
        // timestamp is updated on every call, so a steady run of rapid clicks keeps returning
        // false: calls at 5000, 5400 and 6300 ms give true, false, false.
        if (curClickTime - lastClickTime < FAST_CLICK_DELAY_TIME) {
            flag = false
        }
        lastClickTime = curClickTime
        return flag
    }

    /**
     * A single value is shared process-wide by every caller, so a click on one screen within a
     * second also blocks a click on another screen.
     */
    private var lastClickTime: Long = 0

    /**
     * 检测是否有通知权限
     */
    fun notificationListenerEnable(): Boolean {
        val context = App.context
        var pkgName = context.packageName
        // The setting holds the enabled listener components as one string; a plain substring test
        // against the package name decides, and a missing setting gives false.
        val flat = Settings.Secure.getString(
            context.contentResolver,
            "enabled_notification_listeners"
        )
        return if (flat != null) {
            flat.contains(pkgName)
        } else false
    }

    fun notifyAlbumBroadcast(context: Context, filePath: String) {
        // The media scanner takes file-scheme URIs only.
        val uri: Uri = Uri.fromFile(File(filePath))
        // Both broadcasts carry the same file URI; they differ only in the action string.
        context.sendBroadcast(Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri))
        context.sendBroadcast(
            Intent(
                "android.intent.action.ACTION_MEDIA_SCANNER_SCAN_FILE",
                uri
            )
        )
    }

    /**
     * 上报
     */
    fun postIp(oaid: String) {
        // The request runs fire-and-forget on a new scope on the IO dispatcher; no Job is kept, so
        // callers cannot cancel or await it.
        CoroutineScope(DispatcherHolder.io).launch {
            try {
                val params = hashMapOf<String, String>()
                with(params) {
                    put("projectId", "30")
                    put("oaid", oaid)
                    put("channel", ChannelManager.getChannel())
                    put("appClient", "100003")
                    put("version", ChannelManager.getVersion())
                }
                NetworkHolder.getApi().reportIp(params).also {
                    try {
                        val agreement = it.data?.agreement
                        // isEmpty is true for both null and "", so the preference is written only
                        // when the response carries a non-empty agreement.
                        if (!TextUtils.isEmpty(agreement)) {
                            SpUtil.put(
                                AppConfig.getSpName(),
                                "xxx:agree",
                                agreement
                            )
                        }
                    } catch (e: Exception) {
                        // This inner catch keeps a preference-write failure apart from network
                        // errors, which the outer catch of Throwable prints and swallows.
                        e.printStackTrace()
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    fun requestPermission(context: Context) {
        val intent = Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS")
        // NEW_TASK lets a non-Activity context start the settings screen. Unlike toSettings,
        // nothing here catches ActivityNotFoundException.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * 保存1～15随机数字
     */
    fun saveRandomNumbersToLocal() {
        val mNumbers = Random().nextInt(15) + 1
        PreferenceStore.put("randomNumber", "$mNumbers")
    }

    fun startPlayLottie(
        view: LottieAnimationView,
        repeatCount: Int,
        lottieFileName: String
    ) {
        view.setAnimation(lottieFileName)
        view.repeatCount = repeatCount
        view.playAnimation()
    }

    /**
     * 壁纸组界面
     * @param context Activity
     */
    fun toGroupsImageViewPreviewActivity(context: Activity, title: String, groupsId: String, isFromSearch: Boolean = false) {
        val intent = Intent(context, GroupImagePreviewActivity::class.java)
        Logger.log("tag", groupsId)
        intent.putExtra("title", title)
        // toInt throws NumberFormatException for a non-numeric id before the activity starts.
        intent.putExtra("groupsId", groupsId.toInt())
        intent.putExtra("isFromSearch", isFromSearch)
        context.startActivityForResult(intent, IMAGE_GROUP_BACK_KEY)
    }

    /**
     * 搜索
     * @param context Activity
     */
    fun toSearchActivityWithQueryText(context: Context, queryText: String, isVideo: Boolean) {
        val intent = Intent(context, SearchActivity::class.java)
        intent.putExtra("query", queryText)
        intent.putExtra("isVideo", isVideo)

        context.startActivity(intent)
    }

    fun toTwoPicPreviewActivity(
        context: Activity,
        list: List<String>?, id: String?, lists: String?, isNeedSaveHistory: Boolean? = true,
        position: Int = 0, isAd: Boolean, isNeedDownload: Boolean = false
    ) {
        val intent = Intent(context, TwoPicPreviewActivity::class.java)
        intent.putExtra("position", position)
        intent.putExtra("isNeedSaveHistory", isNeedSaveHistory)
        intent.putExtra("lists", lists)
        intent.putStringArrayListExtra(
            "list",
            if (list != null) CollectionUtils.copyTo(
                list,
                ArrayList()
            ) else null
        )
        intent.putExtra("id", id)
        intent.putExtra("isAd", isAd)
        intent.putExtra("isNeedDownload", isNeedDownload)
        context.startActivityForResult(intent, IMAGE_TOW_PIC_KEY)
    }

    /**
     * 图片预览界面
     * @param context Activity
     */
    fun toImageViewPreviewActivity(
        context: Activity,
        arrayList: ArrayList<PreviewImageModel>,
        isFull: Boolean = false, position: Int = 0, type: Int = 1, isAd: Boolean, isShowLike: Boolean = true, isFromSearch: Boolean = false, isFromHistory: Boolean = false, v2Version: Boolean? = false
    ) {

        val intent = Intent(context, ImageViewPreviewActivity::class.java)
        intent.putExtra("isFull", isFull)
        intent.putExtra("type", type)
        intent.putExtra("position", position)
        // Passing the list as a parcelable extra requires PreviewImageModel to be Parcelable.
        intent.putParcelableArrayListExtra("list", arrayList)
        intent.putExtra("isAd", isAd)
        intent.putExtra("isShowLike", isShowLike)
        intent.putExtra("isFromSearch", isFromSearch)
        intent.putExtra("isFromHistory", isFromHistory)
        intent.putExtra("v2Version", v2Version)
        context.startActivityForResult(intent, IMAGE_BACK_KEY)

    }

    /**
     * 允许通知
     */
    fun toSettings(context: Context): Boolean {
        // The method returns true if either launch succeeds. Only ActivityNotFoundException from
        // the first attempt triggers the fallback; other exceptions from it propagate.
        return try {
            val intent = Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            try {
                val intent = Intent()
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The fallback names the system Settings activity directly and asks it, through
                // the show_fragment extra, to open the notification access page.
                val cn = ComponentName(
                    "com.android.settings",
                    "com.android.settings.Settings\$NotificationAccessSettingsActivity"
                )
                intent.component = cn
                intent.putExtra(":settings:show_fragment", "NotificationAccessSettings")
                context.startActivity(intent)
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }

        }
    }

    /**
     * 检测是否有通知权限
     * @param context Context
     */
    fun notificationListenerEnable(context: Context): Boolean {
        val pkgName = context.packageName
        val flat: String? = Settings.Secure.getString(
            context.contentResolver,
            "enabled_notification_listeners"
        )
        // This is the same substring test as the no-argument overload, but it uses the caller's
        // context instead of App.context.
        return flat?.contains(pkgName) ?: false
    }
}
