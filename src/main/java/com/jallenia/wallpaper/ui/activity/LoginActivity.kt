/*
 * Signs in with a phone number and an SMS code. Sending the code goes through the view model,
 * whose sendResult triggers a toast. The login call is made here. On success it stores the user,
 * posts a LoginEvent and closes the screen.
 */
package com.jallenia.wallpaper.ui.activity

import android.view.View
import com.bnnwallpaper.energy.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.wallpaper.databinding.ActivityLoginBinding
import com.jallenia.wallpaper.event.LoginEvent
import com.jallenia.wallpaper.ui.viewmodel.LoginViewModel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import unnamed.ApiClient
import unnamed.LaunchState

/**
 * 手机号验证码登录
 */
class LoginActivity : BaseActivity<LoginViewModel, ActivityLoginBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_login

    override fun getStatusBarView(): View = mDataBinding.toolbar.vStatusBar

    override fun initView() {
        mDataBinding.toolbar.titleText.text = "手机号登录"
        mDataBinding.toolbar.backButton.setOnClickListener { finish() }
        mDataBinding.tvSendCode.setOnClickListener { phone()?.let { viewModel.sendMsg(it) } }
        mDataBinding.btnLogin.setOnClickListener { login() }
    }

    override fun initDataObserver() {
        viewModel.sendResult.observe(this) { showToast(if (it) "验证码已发送" else "验证码发送失败，请重试") }
    }

    /**
     * Accepts exactly 11 characters after trimming. Anything else, such as a 10-digit number,
     * toasts and returns null.
     */
    private fun phone(): String? = mDataBinding.etPhone.text.toString().trim().takeIf { it.length == 11 }
        ?: null.also { showToast("请输入正确的手机号") }

    private fun login() {
        // The phone is checked before the code, so a bad phone number stops the login before an
        // empty code is reported.
        val phone = phone() ?: return
        val code = mDataBinding.etCode.text.toString().trim()
        if (code.isEmpty()) return showToast("请输入验证码")
        launch {
            runCatching {
                ApiClient.getApiService().doMobileCodeLogin(hashMapOf<String, String?>("mobile" to phone, "code" to code))
            }.onSuccess {
                val user = it.data
                // A non-200 code or a missing user shows the server message and keeps the screen
                // open.
                if (it.code != "200" || user == null) return@onSuccess showToast(it.msg)
                LaunchState.getInstance().setUserInfo(user)
                // The user is stored before the event is posted, so listeners see the new user.
                EventBus.getDefault().post(LoginEvent())
                showToast("登录成功")
                finish()
            }.onFailure { showToast("网络请求失败，请重试") }
        }
    }
}
