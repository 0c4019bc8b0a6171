/*
 * Runs the launch splash. It loops a progress bar under a network-dependent message, shows the
 * agreement dialog on request, and moves to MainActivity after the splash ad finishes. The
 * activity passes itself to PrivacyManager.init and implements SplashListener. onSplashStart loads
 * the ad, and the ad's completion callback goes through checkFirstLaunch to navigateToMain.
 * onDestroy stops the animator, dismisses the dialog and releases PrivacyManager.
 */
package com.jallenia.wallpaper.ui.activity

import android.animation.ObjectAnimator
import android.content.Intent
import com.bnnwallpaper.energy.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.base.SplashBaseActivity
import com.jallenia.wallpaper.databinding.ActivityPowerSplashBinding
import com.jallenia.wallpaper.dialog.AgreementDialog
import com.jallenia.wallpaper.ui.main.MainActivity
import unnamed.ChannelManager
import unnamed.LaunchState
import unnamed.NetworkUtil
import unnamed.PreferenceStore
import unnamed.PrivacyManager
import unnamed.SdkStarter
import unnamed.SplashListener
import unnamed.StatisticsManager

class WallpaperSplashActivity : SplashBaseActivity<BaseViewModel<*>, ActivityPowerSplashBinding>(),
    SplashListener {

    /**
     * Set on the first ad completion so that later callbacks do not navigate again.
     */
    private var splashAdFinished = false
    private var agreementDialog: AgreementDialog? = null
    private var progressAnimator: ObjectAnimator? = null

    override fun getLayoutId(): Int = R.layout.activity_power_splash

    override fun initView() {
        // A launcher MAIN intent arriving when this activity is not the task root finishes at once
        // instead of showing a second splash.
        if (!isTaskRoot
            && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
            && intent.action == Intent.ACTION_MAIN) {
            finish()
            return
        }
        PrivacyManager.init(application, ChannelManager.getChannel(), this)
        startProgressAnimation()
    }

    private fun startProgressAnimation() {
        updateLoadingText()
        // The running animator is cancelled before being replaced, so two animators never drive
        // the same bar.
        if (progressAnimator?.isRunning == true) {
            progressAnimator?.cancel()
        }

        // The bar goes from 0 to 100 in 5000 ms and repeats forever, so it cycles until the
        // activity ends rather than tracking real loading.
        progressAnimator = ObjectAnimator.ofInt(mDataBinding.progressBar, "progress", 0, 100).apply {
            duration = 5000
            repeatCount = ObjectAnimator.INFINITE
            start()
        }
    }

    private fun updateLoadingText() {
        // The message is picked only when the animation starts and is not updated if the network
        // changes later.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            mDataBinding.loadingText.text = "请检查网络连接！！"
        } else {
            mDataBinding.loadingText.text = "壁纸加载中，请稍后..."
        }
    }

    private fun loadSplashAd() {
        showSplashAd(mDataBinding.splashAdContainer) {
            if (!splashAdFinished) {
                splashAdFinished = true
                checkFirstLaunch()
            }
        }
    }

    private fun checkFirstLaunch() {
        // When isFirstLaunch is 0, navigation waits for observeReady. Any other value navigates at
        // once.
        if (LaunchState.instance.isFirstLaunch == 0) {
            LaunchState.instance.observeReady { navigateToMain() }
        } else {
            navigateToMain()
        }
    }

    private fun navigateToMain() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes the splash from the back stack, so pressing back in MainActivity does
        // not return here.
        finish()
    }

    override fun showAgreementDialog() {
        // The dialog is kept in the field so onDestroy can dismiss it. On grant, it starts the
        // agreement flow and stores the current time under USER_DATE_KEY.
        agreementDialog = AgreementDialog(this, true).apply {
            setOnGranted {
                PrivacyManager.initAgreement(application, this@WallpaperSplashActivity)
                PreferenceStore.put("USER_DATE_KEY", System.currentTimeMillis())
                agreementDialog?.dismiss()
            }
        }
        agreementDialog?.show(supportFragmentManager, "agreement")
    }

    // ---- SplashListener 实现 ----

    /**
     * 参数为渠道号
     */
    override fun setChannel(channel: String) {
        ChannelManager.setChannel(channel)
    }

    /**
     * 上报启动闪屏事件
     */
    override fun onSplashShown() {
        StatisticsManager.trackEvent("launch_splash")
    }

    override fun onSplashStart(){
        // 加载开屏广告
        loadSplashAd()
    }
    override fun onAgreed() {
        // 保存已同意协议的标记
        PreferenceStore.put("xxx:agree", PrivacyManager.isAgreed())

        SdkStarter.start()
            .launch()
    }

    // ---- Lifecycle ----

    override fun initDataObserver() {}

    /**
     * The animator is cancelled first so it stops updating the bar while the activity is torn
     * down, and super is called last.
     */
    override fun onDestroy() {
        // 停止动画
        progressAnimator?.run { if (isRunning) cancel() }
        // 关闭弹窗
        agreementDialog?.dismiss()
        // 释放隐私管理器
        PrivacyManager.release()
        super.onDestroy()
    }

}
