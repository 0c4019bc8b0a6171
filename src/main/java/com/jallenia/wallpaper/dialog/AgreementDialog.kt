/*
 * Shows a dialog that cannot be cancelled and asks the user to accept the user agreement and
 * privacy policy. The host activity and the layout flag come from the second constructor.
 * setViewData fills the hint texts and starts a version-polling coroutine on scope, which
 * onDestroy cancels. It then inflates one of two bottom stubs. On acceptance, both bottoms store
 * "is_accept_agreement" as true, run onGranted once and dismiss. Disagreeing dismisses the dialog
 * and finishes the activity. The span classes turn the two bracketed titles into links that open
 * WebViewActivity.
 */
package com.jallenia.wallpaper.dialog

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bnnwallpaper.energy.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.SplashBaseActivity
import com.jallenia.base.view.activity.WebViewActivity
import com.jallenia.wallpaper.view.weight.SmoothCheckBox
import com.didichuxing.doraemonkit.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AgreementUrls
import unnamed.ChannelManager
import unnamed.PreferenceStore
import unnamed.PrivacyManager
import unnamed.setOnClickTriple

/**
 * 用户协议与隐私政策确认弹窗
 */
class AgreementDialog : QQClearDialog {

    /**
     * Callback for acceptance. Each accept path sets it to null after invoking it, so a callback
     * that was set once runs at most once.
     */
    private var onGranted: (() -> Unit)? = null

    fun setOnGranted(onGranted: () -> Unit) {
        this.onGranted = onGranted
    }

    /**
     * When true, a tap on "disagree" exits. Otherwise the tap sets it to true and changes the
     * button text, so the next tap exits.
     */
    private var exitMode = true
    /**
     * Main-thread scope owned by this dialog. It is cancelled in onDestroy, which also stops the
     * polling loop started in setViewData.
     */
    private val scope = MainScope()

    /**
     * Set only by the second constructor. When it is null, setViewData stops right after super, so
     * the texts, stubs and listeners stay unset.
     */
    private var activity: AppCompatActivity? = null

    /**
     * One of three conditions that must all hold before the alternate bottom (v_bottom_two) is
     * inflated.
     */
    private var useAltLayout: Boolean = false

    @SuppressLint("SetTextI18n")
    override fun setViewData(viewLayout: View) {
        super.setViewData(viewLayout)
        if (activity == null) {
            return
        }


        // Back presses and outside touches cannot dismiss the dialog, so only the accept or
        // disagree paths close it.
        isCancelable = false

        // The version may still be empty when this text is set; the polling below sets it again.
        viewLayout.findViewById<TextView>(R.id.tv_hint0).text = getString(R.string.agreement_dialog_hint0).format(PrivacyManager.getAppVersion())
        viewLayout.findViewById<TextView>(R.id.tv_hint1).text = getString(R.string.agreement_dialog_hint1).format(getString(com.qq.e.R.string.app_name))
        viewLayout.findViewById<TextView>(R.id.tv_hint2).text = getString(R.string.agreement_dialog_hint2).format(getString(com.qq.e.R.string.app_name))

        //每秒检查一次，直到取到版本号或弹窗不再显示
        scope.launch(Dispatchers.IO) {
            // Polls once a second on IO and stops when the version is non-empty, then shows it in
            // the hint, or when the dialog is no longer showing; cancelling scope in onDestroy also
            // ends it.
            var waiting = true
            while (waiting) {
                // The inner if yields the version when it is non-empty and "" otherwise, so this
                // test is simply "is the version still empty".
                if (TextUtils.isEmpty(if (PrivacyManager.getAppVersion().isNotEmpty()) PrivacyManager.getAppVersion() else "")) {
                    // The loop ends once the dialog is hidden, but it still waits one more second
                    // before it exits.
                    if (!isShowing()) {
                        waiting = false
                    }
                    delay(1000)
                } else {
                    waiting = false
                    // Views must be touched on the main thread, so the text update is posted as a
                    // child coroutine on Dispatchers.Main.
                    launch(Dispatchers.Main) {
                        viewLayout.findViewById<TextView>(R.id.tv_hint0).text = getString(R.string.agreement_dialog_hint0).format(PrivacyManager.getAppVersion())
                    }
                }
            }
        }

        val bottomOneView = viewLayout.findViewById<ViewStub>(R.id.v_bottom_one)
        val bottomTwoView = viewLayout.findViewById<ViewStub>(R.id.v_bottom_two)
        // The alternate bottom needs useAltLayout, channel "003" and
        // PrivacyManager.needsExtraAgreement() all together. Any false value falls back to
        // v_bottom_one.
        if (useAltLayout && ChannelManager.instance.getChannel() == "003" && PrivacyManager.needsExtraAgreement()) {
            bottomTwoView.inflate().apply {

                val butAgreement = findViewById<TextView>(R.id.but_agreement)
                val complete = findViewById<View>(com.jallenia.tools.R.id.buAgree)
                val buAgreeDisagree = findViewById<TextView>(R.id.tvDisagree)
                val buAgreeIco = findViewById<SmoothCheckBox>(R.id.buAgree_ico)
                // The span offsets depend on this exact text. The first seven characters come
                // before 《, so 7..13 (end-exclusive) covers 《用户协议》 at indices 7–12, and 14..20
                // covers 《隐私政策》 at 14–19. Changing the wording means changing the offsets.
                var phoneService = SpannableStringBuilder("我已阅读并知晓《用户协议》和《隐私政策》")
                val userAgreement = UserAgreementLinkSpan(color = "#FFFF6B6B", this@AgreementDialog)
                val privacyPolicy = PrivacyPolicyLinkSpan(color = "#FFFF6B6B", this@AgreementDialog)
                phoneService.setSpan(
                    userAgreement,
                    7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                //防止点击失效
                butAgreement.movementMethod = LinkMovementMethod.getInstance()
                phoneService.setSpan(
                    privacyPolicy, 14, 20,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                butAgreement.text = phoneService

                // In this layout, accepting needs the checkbox to be ticked first. Tapping while
                // it is unticked only shows a toast that repeats the notice text.
                complete.setOnClickTriple{
                    if (buAgreeIco.isChecked) {
                        PreferenceStore.instance.put("is_accept_agreement", true)
                        onGranted?.invoke()
                        // Cleared after the call so that a repeated tap before dismissal cannot
                        // run the callback a second time.
                        onGranted = null
                        dismiss()
                    } else {
                        ToastUtils.showShort("我已阅读并知晓《用户协议》和《隐私政策》")
                    }
                }

                buAgreeDisagree.setOnClickListener {
                    if (exitMode) {
                        dismiss()
                        activity?.finish()
                    } else {
                        exitMode = true
                        buAgreeDisagree.text = activity?.getString(R.string.agreement_dialog_context8)
                    }
                }

            }

        } else {
            // Default bottom. Here acceptance runs through the checkbox listener, not through a
            // check on the agree button.
            bottomOneView.inflate().apply {

                val butAgreement = findViewById<TextView>(R.id.but_agreement)
                val buAgreeDisagree = findViewById<TextView>(R.id.tvDisagree)
                val complete = findViewById<View>(com.jallenia.tools.R.id.buAgree)
                val buAgreeIco = findViewById<SmoothCheckBox>(R.id.buAgree_ico)
                var phoneService = SpannableStringBuilder("我已阅读并知晓《用户协议》和《隐私政策》")
                val userAgreement = UserAgreementSpan(color = "#FFFF6B6B", this@AgreementDialog)
                val privacyPolicy = PrivacyPolicySpan(color = "#FFFF6B6B", this@AgreementDialog)
                phoneService.setSpan(
                    userAgreement,
                    7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                //防止点击失效
                butAgreement.movementMethod = LinkMovementMethod.getInstance()
                phoneService.setSpan(
                    privacyPolicy, 14, 20,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                butAgreement.text = phoneService

                //根据宿主 Activity 类型加载原生广告
                val feedContainer: FrameLayout = viewLayout.findViewById(R.id.license_ad)
                // The ad is loaded through whichever base type hosts the dialog. If the host is
                // neither type, the license_ad container stays empty.
                if (getActivity() is BaseActivity<*, *>){
                    (requireActivity() as BaseActivity<*, *>).loadNativeAd(
                        container = feedContainer,
                        "AgreementDialog")
                }else if (getActivity() is SplashBaseActivity<*, *>){
                    (requireActivity() as SplashBaseActivity<*, *>).loadNativeAd(
                        container = feedContainer,
                        "AgreementDialog")
                }

                buAgreeIco.setOnCheckedChangeListener(object : SmoothCheckBox.OnCheckedChangeListener {

                    override fun onCheckedChanged(checkBox: SmoothCheckBox?, isChecked: Boolean) {

                    }

                    // All granting for this layout happens here. onCheckedChanged is left empty,
                    // so the flag, the callback and the dismiss depend on SmoothCheckBox calling
                    // onChecked.
                    override fun onChecked() {
                        PreferenceStore.instance.put("is_accept_agreement", true)
                        onGranted?.invoke()
                        onGranted = null
                        dismiss()
                    }

                })

                // The flag is written before the toggle on every tap, including one that unticks
                // the box. The toggle then flips the checkbox, passing true as the second
                // argument.
                complete.setOnClickTriple{
                    PreferenceStore.instance.put("is_accept_agreement", true)
                    buAgreeIco.setChecked(!buAgreeIco.isChecked, true)
                }

                // Same exit behaviour as the alternate layout's disagree button, and it shares the
                // exitMode field.
                buAgreeDisagree.setOnClickListener {
                    if (exitMode) {
                        dismiss()
                        activity?.finish()
                    } else {
                        exitMode = true
                        buAgreeDisagree.text = activity?.getString(R.string.agreement_dialog_context8)
                    }
                }

            }

        }

    }

    //点击效果设置
    class UserAgreementLinkSpan(private val color: String,private val dialog: AgreementDialog) : ClickableSpan() {
        /**
         * Opens WebViewActivity with the user agreement address under "url" and a fixed title
         * under "title". The intent is started from the dialog's context.
         */
        override fun onClick(widget: View) { //点击跳转到webview
            val intent = Intent(dialog.context, WebViewActivity::class.java)
            intent.putExtra("url",  AgreementUrls.userAgreementUrl())
            intent.putExtra("title", "用户协议")
            dialog.context?.startActivity(intent)
        }

        /**
         * super applies the default link color and underline first. Setting the values afterwards
         * lets the parsed ARGB color and the missing underline win. A color string that cannot be
         * parsed makes Color.parseColor throw IllegalArgumentException.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = Color.parseColor(color)
            ds.isUnderlineText = false
        }
    }

    //点击效果设置
    class UserAgreementSpan(private val color: String,private val dialog: AgreementDialog) : ClickableSpan() {
        /**
         * Same behaviour as UserAgreementLinkSpan. This class is attached in the default bottom
         * layout, the other in the alternate one.
         */
        override fun onClick(widget: View) { //点击跳转到webview
            val intent = Intent(dialog.context, WebViewActivity::class.java)
            intent.putExtra("url", AgreementUrls.userAgreementUrl())
            intent.putExtra("title", "用户协议")
            dialog.context?.startActivity(intent)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = Color.parseColor(color)
            ds.isUnderlineText = false
        }
    }

    class PrivacyPolicySpan(private val color: String,private val dialog: AgreementDialog): ClickableSpan() {
        /**
         * Opens WebViewActivity with the privacy policy address and its title, using the same
         * extras keys as the agreement spans.
         */
        override fun onClick(widget: View) {
             //点击跳转到webview
            val intent = Intent(dialog.context, WebViewActivity::class.java)
            intent.putExtra("url", AgreementUrls.privacyUrl())
            intent.putExtra("title", "隐私政策")
            dialog.context?.startActivity(intent)
        }

        /**
         * The underline and color are set after super so they override the defaults; the order
         * between the two lines does not matter.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.color = Color.parseColor(color)
        }

    }

    class PrivacyPolicyLinkSpan(private val color: String,private val dialog: AgreementDialog): ClickableSpan() {
        /**
         * Privacy link for the alternate bottom layout; it behaves the same as PrivacyPolicySpan.
         */
        override fun onClick(widget: View) {
            //点击跳转到webview
            val intent = Intent(dialog.context, WebViewActivity::class.java)
            intent.putExtra("url", AgreementUrls.privacyUrl())
            intent.putExtra("title", "隐私政策")
            dialog.context?.startActivity(intent)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.color = Color.parseColor(color)
        }
    }

    /**
     * A dialog built this way has no activity, so setViewData does nothing beyond super.
     */
    constructor() : super()

    /**
     * Passes fragment_license_dialog to super and keeps the activity. That activity supplies
     * strings and is finished when the user disagrees.
     */
    constructor(mActivity: AppCompatActivity, useAltLayout: Boolean = false) : super(R.layout.fragment_license_dialog) {
        activity = mActivity
        this.useAltLayout = useAltLayout
    }

    override fun onDestroy() {
        // Cancelling before super stops the polling coroutine, so it can no longer post text
        // updates to a destroyed view.
        scope.cancel()
        super.onDestroy()
    }
}
