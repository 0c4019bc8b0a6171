/*
 * Exercises standalone screens and helpers: the loan calculator and its result screen, the
 * tutorial screen, DialogHelper's dialogs and LoadingDialog, CommonUtil's clipboard, formatting,
 * stored numbers, click guard, settings, broadcasts and IP report, the OSS uploader against the
 * stub server, and the two permission contracts. Screens are built with Robolectric and read back
 * through their visible texts, and list dialogs through ShadowDialog's latest dialog. The loan
 * helper enters the amount, makes any dialog choices, then clicks start, and opens the result
 * screen with the intent the calculator started.
 */
package com.jallenia.wallpaper

import android.app.Activity
import android.app.AppOpsManager
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.DocumentsContract
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.airbnb.lottie.LottieAnimationView
import com.bnnwallpaper.energy.R
import com.jallenia.tools.activity.LoanResultLibActivity
import com.jallenia.wallpaper.bean.AliyunOssBean
import com.jallenia.wallpaper.cache.permit.ManageAllFilePermitContract
import com.jallenia.wallpaper.cache.permit.OpenDocTreePermitContract
import com.jallenia.wallpaper.ui.activity.NewLoanActivity
import com.jallenia.wallpaper.ui.activity.WallpaperTutorialActivity
import com.jallenia.wallpaper.util.CommonUtil
import com.jallenia.wallpaper.view.weight.LoadingDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import unnamed.ApiClient
import unnamed.DialogHelper
import unnamed.OssUploader
import unnamed.PreferenceStore
import java.io.File
import java.net.URL
import java.util.Date

class ToolsTest : AppTestBase() {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun tutorial() = Robolectric.buildActivity(WallpaperTutorialActivity::class.java).setup().get()

    /** Picks [index] in the latest list dialog (DialogUtils.showLoanTypeDialog). */
    private fun pick(index: Int) {
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // The item view comes from the list's own adapter, so the click carries the same position
        // and id that a tap in the dialog would.
        list.performItemClick(list.adapter.getView(index, null, list), index, index.toLong())
    }

    /** Computes a loan on NewLoanActivity and returns the result screen's texts. */
    private fun loan(amount: String, choose: (NewLoanActivity) -> Unit = {}): List<String> {
        val activity = Robolectric.buildActivity(NewLoanActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.et_loan_num).setText(amount)
        choose(activity)
        activity.findViewById<View>(R.id.tv_start_loan).performClick()
        // No started activity means the input was refused, and the helper then returns an empty
        // list.
        val started = shadowOf(activity).nextStartedActivity ?: return emptyList()
        val result = Robolectric.buildActivity(LoanResultLibActivity::class.java, started).setup().get()
        return texts(result.window.decorView)
    }

    @Test
    fun loanAmountGivesTheEqualInstallmentResultAndAnEmptyAmountAToast() {
        // An empty amount starts nothing and shows a toast. The amount is in units of 10,000, so
        // 100 gives 1,000,000; at r = 3.25 %/12 over n = 60 the payment displays as 18080.00, yet
        // the interest is 84800.14 rather than 60 × 18080.00 − 1,000,000 = 84800, so the totals
        // use the unrounded payment.
        assertEquals(emptyList<String>(), loan(""))
        assertEquals("请填写贷款金额", ShadowToast.getTextOfLatestToast())
        // 100 万元, defaults: equal installment, 5 years, 3.25 %: M = P·r·(1+r)^n / ((1+r)^n − 1)
        assertEquals(
            listOf("计算结果", "还款方式：等额本息", "贷款总额：1000000.00元", "还款月数：60月", "每月月供：18080.00元",
                "支付利息：84800.14元", "还款总额：1084800.14元"), loan("100")
        )
    }

    @Test
    fun loanDialogsChooseEqualPrincipalYearsAndRate() {
        // With P = 1,000,000, r = 0.03575/12 ≈ 0.0029792 and n = 120: P/n = 8333.33 plus P·r =
        // 2979.17 gives 11312.50, the monthly drop is 8333.33 · r = 24.83, and the interest is
        // 2979.17 · 121 / 2 = 180239.58.
        val shown = loan("12345") { a ->
            val amount = a.findViewById<EditText>(R.id.et_loan_num)
            assertEquals("", amount.text.toString()) // above 9999: refused
            amount.setText("100")
            // Index 1 in the three dialogs picks equal principal, 10 years (120 months) and 3.575
            // %, as the expected texts show.
            a.findViewById<View>(R.id.tv_tool_loan_type).performClick(); pick(1)
            a.findViewById<View>(R.id.tv_tool_loan_time).performClick(); pick(1)
            a.findViewById<View>(R.id.tv_tool_loan_rate).performClick(); pick(1)
            assertEquals("等额本金(每月递减还款)", a.findViewById<TextView>(R.id.tv_tool_loan_type).text.toString())
        }
        // P/n + P·r first, then P/n·r less each month; interest P·r·(n+1)/2, r = 3.575 %/12, n = 120
        assertEquals(
            listOf("计算结果", "还款方式：等额本金", "贷款总额：1000000.00元", "还款月数：120月", "首月月供：11312.50元",
                "每月递减：24.83元", "支付利息：180239.58元", "还款总额：1180239.58元"), shown
        )
    }

    @Test
    fun tutorialShowsItsTitleBarAndBackCloses() {
        val activity = tutorial()
        assertEquals("壁纸教程", activity.findViewById<TextView>(R.id.titleText).text.toString())
        activity.findViewById<View>(R.id.backButton).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun dialogHelperDialogsAndLoadingDialog() {
        val activity = tutorial()
        val chosen = ArrayList<String>()
        // The three callbacks stand for lock screen, desktop and both; tapping the desktop row
        // runs only the second and dismisses the chooser.
        DialogHelper.showSetWallpaperDialog(activity, { chosen += "lock" }, { chosen += "desk" }, { chosen += "all" })
        val chooser = ShadowDialog.getLatestDialog()
        chooser.findViewById<View>(R.id.ll_desktop).performClick()
        assertEquals(listOf("desk"), chosen)
        assertFalse(chooser.isShowing)

        fun result(d: Dialog) = d.findViewById<TextView>(R.id.tv_result).text.toString()
        // By default the result dialog shows at once with the success text; success = false gives
        // the failure text, and loading = true builds it unshown with the blocking layer visible.
        assertEquals("壁纸设置成功", result(DialogHelper.createWallpaperResultDialog(activity).also { assertTrue(it.isShowing) }))
        assertEquals("壁纸设置失败", result(DialogHelper.createWallpaperResultDialog(activity, success = false)))
        val loading = DialogHelper.createWallpaperResultDialog(activity, loading = true)
        assertFalse(loading.isShowing)
        assertEquals("壁纸加载中", result(loading))
        assertEquals(View.VISIBLE, loading.findViewById<View>(R.id.ll_blocking).visibility)

        val tips = DialogHelper.createPermissionTipsDialog(activity)
        // The permission tips dialog shows at once and holds a single text.
        assertTrue(tips.isShowing && texts(tips.window!!.decorView).single().startsWith("存储权限"))

        val equity = DialogHelper.createEquityDialog(activity, { chosen += "reward" }, { chosen += "close" })
        // Tapping get runs the reward callback and then the close callback, once the main looper
        // has run what the click posted, and it dismisses the dialog.
        equity.findViewById<View>(R.id.llGet).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("desk", "reward", "close"), chosen)
        assertFalse(equity.isShowing)

        val dialog = LoadingDialog(activity).apply { show() }
        val lottie = dialog.findViewById<LottieAnimationView>(R.id.dialog_loading_animation)
        val text = dialog.findViewById<TextView>(R.id.loading_dialog_txt)
        waitFor { lottie.composition != null } // loading.json from the assets
        // While showing, the text only has to begin with the loading word; after dismiss the
        // animation stops and the text is exactly that word again.
        assertTrue(lottie.visibility == View.VISIBLE && text.text.startsWith("加载中"))
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.dialog_loading_txt).visibility)
        dialog.dismiss()
        assertFalse(lottie.isAnimating)
        assertEquals("加载中", text.text.toString())
    }

    @Test
    fun commonUtilCopiesFormatsStoresAndGuardsClicks() {
        // Copying puts the text on the clipboard and shows a confirmation toast.
        CommonUtil.copyToClipboard(app, "壁纸123")
        assertEquals("壁纸123", (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).text.toString())
        assertEquals("已复制到剪切板", ShadowToast.getTextOfLatestToast())
        // floatFormat keeps one decimal: 1.25 gives 1.2, 1.35 gives 1.4 and 1.96 gives 2.0.
        assertEquals(listOf("1.2", "1.4", "2.0"), listOf(1.25f, 1.35f, 1.96f).map(CommonUtil::floatFormat))
        // The deprecated Date constructor takes the year minus 1900 and a zero-based month, so
        // month 0 is January; day and month come back padded to two digits, as 05/01 and 25/11
        // show.
        val date = Date(124, 0, 5)
        assertEquals("05/01", CommonUtil.getDayByDate(date) + "/" + CommonUtil.getMonthByDate(date))
        assertEquals("25/11", Date(124, 10, 25).let { CommonUtil.getDayByDate(it) + "/" + CommonUtil.getMonthByDate(it) })
        // getRandomNumber gives a value in 200..999 and the same value on the next call;
        // getRandomNumbers gives -1 until saveRandomNumbersToLocal has stored a value in 1..15.
        val random = CommonUtil.getRandomNumber()
        assertTrue(random in 200..999 && CommonUtil.getRandomNumber() == random)
        assertEquals("-1", CommonUtil.getRandomNumbers())
        CommonUtil.saveRandomNumbersToLocal()
        assertTrue(CommonUtil.getRandomNumbers().toInt() in 1..15)
        assertEquals("000", CommonUtil.getRealChannel())
        // The first call only records the click time; a second call right after returns false, and
        // a call after more than 1000 ms returns true.
        CommonUtil.isFastClick()
        assertFalse(CommonUtil.isFastClick())
        Thread.sleep(1001)
        assertTrue(CommonUtil.isFastClick())
    }

    @Test
    fun commonUtilNotificationAccessSettingsAndAlbumBroadcast() {
        // Access is found from the enabled_notification_listeners secure setting holding a
        // component of this package; while the setting is empty the check is false.
        assertFalse(CommonUtil.notificationListenerEnable())
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", "${app.packageName}/a.Listener")
        assertTrue(CommonUtil.notificationListenerEnable() && CommonUtil.notificationListenerEnable(app))
        // toSettings reports true and opens the notification listener settings.
        assertTrue(CommonUtil.toSettings(app))
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(app).nextStartedActivity.action)
        // Two scan broadcasts are sent for the path, the first with the file's Uri as data.
        CommonUtil.notifyAlbumBroadcast(app, File(app.filesDir, "a.png").path)
        val sent = shadowOf(app).broadcastIntents.takeLast(2)
        assertEquals(listOf("android.intent.action.MEDIA_SCANNER_SCAN_FILE", "android.intent.action.ACTION_MEDIA_SCANNER_SCAN_FILE"), sent.map { it.action })
        assertEquals(android.net.Uri.fromFile(File(app.filesDir, "a.png")), sent[0].data)
    }

    /** postIp's report goes to the report server setting (the stub server here); only an answered agreement is stored. */
    @Test
    fun postIpStoresTheReportServersAgreementAndARefusedReportChangesNothing() {
        val prefs = app.getSharedPreferences("app_settings", 0)
        // The stored agreement starts as 0, so a change to 1 can be seen.
        prefs.edit().putString("xxx:agree", "0").commit()
        CommonUtil.postIp("") // refused: no oaid
        // The sleep gives any background report time to finish before the check that nothing
        // changed.
        Thread.sleep(1000)
        assertEquals("0", prefs.getString("xxx:agree", null))
        CommonUtil.postIp("some-oaid")
        // With an oaid the report is answered, and the stored flag becomes 1.
        waitFor { prefs.getString("xxx:agree", null) == "1" }
    }

    @Test
    fun ossUploaderPutsTheFileWithTheServersStsOrReportsFailure() {
        // The STS credentials come from the stub server through the same API service the app uses.
        val sts = runBlocking { ApiClient.getApiService().getPutObjectSts(hashMapOf()) }.data
        // A counting byte pattern of 3000 bytes, so the uploaded copy can be compared byte for
        // byte.
        val file = File(app.filesDir, "up.jpg").apply { writeBytes(ByteArray(3000) { it.toByte() }) }
        var result: Pair<String, Boolean>? = null
        OssUploader.uploadFile(app, file, sts) { u, ok -> result = u to ok }
        waitFor { result != null }
        // A successful upload reports a URL under the credentials' cname, and fetching that URL
        // returns the same bytes.
        assertTrue(result!!.second && result!!.first.startsWith(sts.cname + "/"))
        assertTrue(URL(result!!.first).readBytes().contentEquals(file.readBytes()))

        result = null
        // An access key id the server does not know makes the upload report the failure message
        // with false.
        OssUploader.uploadFile(app, file, sts.copy(accessKeyId = "STS.unknown")) { u, ok -> result = u to ok }
        waitFor { result != null }
        assertEquals("上传文件失败" to false, result)
    }

    @Test
    fun permitContractsBuildIntentsAndReadResults() {
        // The manage-all-files intent opens this package's settings page through a package: Uri.
        val manage = ManageAllFilePermitContract().createIntent(app, app.packageName)
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, manage.action)
        assertEquals("package:${app.packageName}", manage.dataString)
        ShadowEnvironment.addExternalDir("sdcard")
        val ops = shadowOf(app.getSystemService(AppOpsManager::class.java))
        // parseResult reports the current app-op grant and ignores the result code: ignored gives
        // false, allowed gives true.
        assertEquals(listOf(false, true), listOf(AppOpsManager.MODE_IGNORED, AppOpsManager.MODE_ALLOWED).map { mode ->
            ops.setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, mode)
            ManageAllFilePermitContract().parseResult(Activity.RESULT_OK, null) // the grant, whatever the result code
        })

        val activity = tutorial()
        val contract = OpenDocTreePermitContract().apply { this.activity = activity }
        val results = ArrayList<Boolean>()
        val launcher = activity.activityResultRegistry.register("tree", contract) { results += it }
        val start = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3APictures")
        // The launch asks for ACTION_OPEN_DOCUMENT_TREE, starting at the given tree, with a
        // persistable grant.
        launcher.launch(start)
        val asked = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, asked.action)
        assertEquals(start, asked.getParcelableExtra<Uri>(DocumentsContract.EXTRA_INITIAL_URI))
        assertTrue(asked.flags and Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION != 0)
        // An OK result with read and write grants yields true and persists the tree Uri; the
        // cancelled second launch yields false and adds nothing, so only the tree is listed.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK,
            Intent().setData(start).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION))
        launcher.launch(start)
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertEquals(listOf(true, false), results)
        assertEquals(listOf(start), activity.contentResolver.persistedUriPermissions.map { it.uri })
    }
}
