/*
 * Builds and shows the app's dialogs: a bottom sheet for choosing where a wallpaper is applied, a
 * loading or result dialog, a top-aligned permission hint, and a full-screen reward-ad offer. Each
 * builder inflates a layout or binding and gives the window a transparent background. It then
 * wires click handlers that run the caller's lambda before dismissing, and adjusts the window's
 * attributes. Control returns to the caller only through those lambdas and the returned Dialog.
 * The helper keeps no state between calls.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jallenia.base.base.BaseActivity
import com.jallenia.tools.R
import com.jallenia.wallpaper.databinding.DialogEquityBinding

/**
 * 对话框工具类
 * 提供各种对话框的创建、初始化和显示逻辑
 */
object DialogHelper {

    /**
     * 显示设置壁纸对话框
     */
    fun showSetWallpaperDialog(
        context: Context,
        onLockScreen: (() -> Unit),
        onDeskTop: (() -> Unit),
        onAllSet: (() -> Unit),
    ) {
        val layoutInflater = LayoutInflater.from(context)
        val view: View = layoutInflater.inflate(R.layout.dialog_set_wallpaper, null)
        val dialog = Dialog(context)
        // A transparent window background means only the inflated layout's own background is
        // visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val lockScreenLl = view.findViewById<View>(R.id.ll_lockscreen)
        val desktopLl = view.findViewById<View>(R.id.ll_desktop)
        val allLl = view.findViewById<View>(R.id.ll_all)
        val cancelTv = view.findViewById<View>(com.jallenia.ad.R.id.tv_cancel)

        // Each option runs its callback first and then dismisses, so the callback runs while the
        // dialog is still showing.
        lockScreenLl.setOnClickListener { handleLockScreenClick(onLockScreen, dialog, it) }
        desktopLl.setOnClickListener { handleDeskTopClick(onDeskTop, dialog, it) }
        allLl.setOnClickListener { handleAllSetClick(onAllSet, dialog, it) }
        cancelTv.setOnClickListener { handleCancelClick(dialog, it) }
        var params = dialog.window?.attributes
        // Bottom padding equal to the navigation bar height keeps the bottom-aligned content above
        // the system navigation bar.
        val barHeight: Int = StatusBarUtils.getNavigationBarHeight(context)
        dialog.window?.decorView?.setPadding(0, 0, 0, barHeight)

        params?.gravity = Gravity.BOTTOM
        params?.width = ScreenUtils.getScreenWidth()
        params?.windowAnimations = R.style.MyDialogBottomAnimationCenter
        dialog.window?.attributes = params
        // Back presses and outside touches do not close it, so it closes only through cancel or
        // one of the three options.
        dialog.setCancelable(false)
        dialog.setContentView(view)
        dialog.show()
    }

    /**
     * 设置全面屏布局
     */
    private fun applyFullScreenLayout(dialog: Dialog, di: DialogInterface) {
        // Called from the show listener, so the window is stretched to match the parent in both
        // directions once it is shown.
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
    }

    private fun handleCancelClick(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    private fun handleAllSetClick(onAllSet: (() -> Unit), dialog: Dialog, view: View) {
        onAllSet.invoke()
        dialog.dismiss()
    }

    private fun handleDeskTopClick(onDeskTop: (() -> Unit), dialog: Dialog, view: View) {
        onDeskTop.invoke()
        dialog.dismiss()
    }

    private fun handleLockScreenClick(onLockScreen: (() -> Unit), dialog: Dialog, view: View) {
        onLockScreen.invoke()
        dialog.dismiss()
    }

    /**
     * 创建壁纸设置结果对话框，loading 为 true 时不自动显示
     */
    fun createWallpaperResultDialog(
        context: Context,
        success: Boolean = true,
        loading: Boolean = false,
    ): Dialog {
        val dialog: Dialog = Dialog(context)
        val view: View = LayoutInflater.from(context)
            .inflate(com.bnnwallpaper.energy.R.layout.dialog_set_wallpaper_result, null)
        dialog.window?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(context, com.bnnwallpaper.energy.R.color.transparent)
            )
        )

        // Loading takes precedence over success: loading = true with success = false still shows
        // the loading view. That dialog is returned unshown and non-cancelable, so the caller must
        // show and later dismiss it.
        if (loading) {
            val resultIv = view.findViewById<ImageView>(com.bnnwallpaper.energy.R.id.iv_result)
            val loadingLl = view.findViewById<LinearLayout>(com.bnnwallpaper.energy.R.id.ll_blocking)
            resultIv.visibility = View.GONE
            loadingLl.visibility = View.VISIBLE
            val resultTv: TextView = view.findViewById<TextView>(com.bnnwallpaper.energy.R.id.tv_result)
            resultTv.text = "壁纸加载中"
            dialog.setCancelable(false)
        } else if (!success) {
            val resultIv = view.findViewById<ImageView>(com.bnnwallpaper.energy.R.id.iv_result)
            resultIv.setImageResource(com.bnnwallpaper.energy.R.mipmap.set_wallpaper_fail)
            val resultTv: TextView = view.findViewById<TextView>(com.bnnwallpaper.energy.R.id.tv_result)
            resultTv.text = "壁纸设置失败"
        }
        dialog.setContentView(view)
        if (!loading) {
            dialog.show()
        }
        return dialog
    }

    fun createPermissionTipsDialog(context: Context): Dialog {
        val dialog: Dialog = Dialog(context)
        val layoutInflater = LayoutInflater.from(context)
        val view: View = layoutInflater.inflate(
            com.bnnwallpaper.energy.R.layout.dialog_permission_tips,
            null
        )
        dialog.window?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(context, com.bnnwallpaper.energy.R.color.transparent)
            )
        )
        // A dim amount of zero leaves the screen behind the hint undarkened.
        dialog.window?.setDimAmount(0.0f)
        dialog.setContentView(view)

        dialog.show()
        // These attributes are edited after show() and take effect when they are assigned back to
        // the window below.
        var params = dialog.window?.attributes

        params?.gravity = Gravity.TOP
        // The width is 60 less than the value ScreenUtils reports, so the top-aligned hint does
        // not span the full width.
        params?.width = ScreenUtils.getScreenWidth() - 60
        params?.windowAnimations = com.bnnwallpaper.energy.R.style.MyDialogAnimationCenter
        dialog.window?.attributes = params
        return dialog
    }

    /**
     * 创建权益广告弹窗
     */
    fun createEquityDialog(
        activity: BaseActivity<*, *>,
        onReward: () -> Unit,
        onClose: () -> Unit,
    ): Dialog {
        val adDialog = Dialog(activity, com.bnnwallpaper.energy.R.style.NewADDialogStyle)
        val adBinding = DialogEquityBinding.inflate(activity.layoutInflater)

        adBinding.ivClose.setOnClickListener { handleCloseClick(adDialog, it) }
        adBinding.llGet.setOnClickListener { handleRewardClick(adDialog, activity, onReward, it) }

        // The native ad is requested into the binding's ad container before the dialog is shown.
        activity.loadNativeAd(adBinding.viewAd, "EquityDialog")

        adDialog.setContentView(adBinding.root)
        adDialog.setOnShowListener { di: DialogInterface -> applyFullScreenLayout(adDialog, di) }
        // onClose runs on every dismiss, including the one made by the reward button, so callers
        // receive it on both the close and reward paths.
        adDialog.setOnDismissListener { di: DialogInterface -> handleDismiss(onClose, di) }
        adDialog.setCanceledOnTouchOutside(false)
        // With both cancel flags off, only the close or reward buttons can dismiss the offer.
        adDialog.setCancelable(false)
        adDialog.show()
        return adDialog

    }

    /**
     * 处理领取按钮点击
     */
    private fun handleRewardClick(
        adDialog: Dialog,
        activity: BaseActivity<*, *>,
        onReward: () -> Unit,
        view: View,
    ) {
        // Dismissing first closes the offer before the reward ad appears, which also fires onClose
        // through the dismiss listener. onReward is passed on as the reward callback.
        adDialog.dismiss()
        activity.showRewardAd(rewardCallBack = onReward)
    }

    /**
     * 处理关闭按钮点击
     */
    private fun handleCloseClick(adDialog: Dialog, view: View) {
        adDialog.dismiss()
    }

    /**
     * 处理弹窗关闭事件
     */
    private fun handleDismiss(onClose: () -> Unit, di: DialogInterface) {
        onClose()
    }
}
