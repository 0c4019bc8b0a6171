/*
 * A modal dialog that cannot be cancelled and shows a looping Lottie animation with loading text
 * followed by jumping dots. onCreate inflates the layout and caches the views. show restarts the
 * text, the animation and the dots. dismiss and onDetachedFromWindow stop them and cancel
 * loadingJob. The cached views exist only after onCreate, which Dialog runs during the first show.
 */
package com.jallenia.wallpaper.view.weight

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.bnnwallpaper.energy.R
import net.frakbot.jumpingbeans.JumpingBeans
import unnamed.Cancellable

/**
 * 类描述: 设置正在加载dialog
 */
class LoadingDialog(context: Context) : Dialog(context, R.style.CommonDialog) {
    private var loadingJob: Cancellable? = null
    private var lottieView: LottieAnimationView? = null
    private var loadingIcon: ImageView? = null
    /**
     * A new dots animator is built on every show and stopped on dismiss or detach.
     */
    private var dotsAnimator : JumpingBeans? = null
    private var loadingText : TextView? = null
    // 设置一个变量控制loading动画,文字的显示
    private fun setLoadingVisible(isAnimation : Boolean) {
        // Switches between the Lottie animation and the static icon. Each visibility is checked
        // before it is set, so views already in the requested state are left alone.
        if(isAnimation) {
            // 显示动画,隐藏图片
            if(lottieView?.visibility != View.VISIBLE) {
                lottieView?.visibility = View.VISIBLE
            }
            if(loadingIcon?.visibility != View.GONE) {
                loadingIcon?.visibility = View.GONE
            }
        } else {
            // 隐藏动画,显示图片
            if(lottieView?.visibility != View.GONE) {
                lottieView?.visibility = View.GONE
            }
            if(loadingIcon?.visibility != View.VISIBLE) {
                loadingIcon?.visibility = View.VISIBLE
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var inflate =
            LayoutInflater.from(context).inflate(R.layout.loading_dialog_layout, null)
        setContentView(inflate)
        // The back key and outside touches do not close the dialog, so callers must call dismiss.
        setCancelable(false)
        val cardView = inflate.findViewById<CardView>(R.id.dialog_loading_bg)
        // 第一位是透明度，后面依次是RGB
        cardView.setCardBackgroundColor(Color.argb(102, 0, 0, 0))
        loadingText = inflate.findViewById<TextView>(R.id.loading_dialog_txt)
        lottieView = inflate.findViewById<LottieAnimationView>(R.id.dialog_loading_animation)
        loadingIcon = inflate.findViewById<ImageView>(R.id.dialog_loading_txt)
        lottieView?.apply {
            // 设置无限循环播放
            repeatCount = LottieDrawable.INFINITE
            // 设置动画路径
            setAnimation("loading.json")
        }
    }

    override fun show() {
        // super.show() must come first, because on the first call it runs onCreate, and the cached
        // views used below are set there.
        super.show()
        // 设置动画显示隐藏
        setLoadingVisible(true)
        // 设置加载文字
        loadingText?.text = context.getText(R.string.loading_txt)
        //开始播放动画
        lottieView?.playAnimation()
        // Each jump cycle lasts 500 ms. The !! relies on onCreate having set loadingText during
        // super.show().
        dotsAnimator =
            JumpingBeans.with(loadingText!!)
                .appendJumpingDots()
                .setLoopDuration(500)//动画速度
                .build()//启动动画

    }
    override fun dismiss() {
        super.dismiss()
        // The job is cancelled and both animations are stopped once the dialog is gone.
        loadingJob?.cancel()
        dotsAnimator?.stopJumping()
        // 任务在结束时  需要手动释放一些重要的资源
        lottieView?.cancelAnimation()
    }

    /**
     * Repeats the same stops as dismiss, so they also happen if the window goes away without
     * dismiss being called.
     */
    override fun onDetachedFromWindow() {
        // 当页面被销毁时 任务也要被的取消
        dotsAnimator?.stopJumping()
        lottieView?.cancelAnimation()
        loadingJob?.cancel()
        super.onDetachedFromWindow()
    }
}
