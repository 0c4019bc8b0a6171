/*
 * Shows links to the user agreement and privacy policy, plus the app version. A signed-in user
 * also gets nickname and signature editors and a sign-out item. Sign-out clears the stored user,
 * posts a LoginEvent and closes the screen once the server call returns any response.
 */
package com.jallenia.wallpaper.ui.activity

import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import com.bnnwallpaper.energy.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.view.activity.WebViewActivity
import com.jallenia.wallpaper.databinding.FragmentSettingsBinding
import com.jallenia.wallpaper.event.LoginEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import unnamed.AgreementUrls
import unnamed.ApiClient
import unnamed.ChannelManager
import unnamed.LaunchState

/**
 * 设置：用户协议、隐私政策、版本号；登录后可改昵称、个性签名，退出登录
 */
class SettingsActivity : BaseActivity<BaseViewModel<*>, FragmentSettingsBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_settings

    override fun getStatusBarView(): View = mDataBinding.toolbar.vStatusBar

    override fun initView() {
        mDataBinding.toolbar.titleText.text = "设置"
        mDataBinding.toolbar.backButton.setOnClickListener { finish() }
        mDataBinding.tvUserAgreement.setOnClickListener { openWeb(AgreementUrls.userAgreementUrl(), "用户协议") }
        mDataBinding.tvPrivacy.setOnClickListener { openWeb(AgreementUrls.privacyUrl(), "隐私政策") }
        mDataBinding.tvVersion.text = "版本号  ${ChannelManager.getVersion()}"
        // Login state is read once here, so the three items keep this visibility until initView
        // runs again.
        mDataBinding.tvLogout.isVisible = LaunchState.getInstance().isLogin()
        mDataBinding.tvNickname.isVisible = mDataBinding.tvLogout.isVisible
        mDataBinding.tvSignature.isVisible = mDataBinding.tvLogout.isVisible
        // Passing 1 edits the nickname and 2 edits the signature.
        mDataBinding.tvNickname.setOnClickListener { UserEditThreeActivity.start(this, 1) }
        mDataBinding.tvSignature.setOnClickListener { UserEditThreeActivity.start(this, 2) }
        mDataBinding.tvLogout.setOnClickListener { logout() }
    }

    private fun openWeb(url: String, title: String) =
        startActivity(Intent(this, WebViewActivity::class.java).putExtra("url", url).putExtra("title", title))

    private fun logout() = launch {
        // Any answer of the server signs out here too: a token it refuses is of no more use.
        runCatching { ApiClient.getApiService().logout(HashMap()) }.onSuccess {
            // The user is cleared before the event is posted, so listeners see a signed-out state.
            // A network failure keeps the user signed in.
            LaunchState.getInstance().setUserInfo(null)
            EventBus.getDefault().post(LoginEvent())
            // Shows the server's message, whatever its code.
            showToast(it.msg)
            finish()
        }.onFailure { showToast("网络请求失败，请重试") }
    }

    override fun initDataObserver() {
    }
}
