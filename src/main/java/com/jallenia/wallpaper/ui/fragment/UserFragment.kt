/*
 * Shows the user's avatar and name, or a tap-to-log-in prompt, along with entry points to history,
 * collections, downloads and settings, and a banner ad. lazyLoadData fills the user info and asks
 * the host BaseActivity to load a banner into viewAd. regEvent returns true, and three overloads
 * of onRemoveAdStartFeedEvent are told apart by their event parameter type. A LoginEvent
 * re-renders the user info, while RemoveAdStartFeed and AddAdStartFeed flip the ad-removed flag
 * and the banner's visibility. The host must be a BaseActivity and an AppCompatActivity, because
 * those casts are unchecked.
 */
package com.jallenia.wallpaper.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.bnnwallpaper.energy.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.databinding.FragmentUserBinding
import com.jallenia.wallpaper.event.AddAdStartFeed
import com.jallenia.wallpaper.event.LoginEvent
import com.jallenia.wallpaper.event.RemoveAdStartFeed
import com.jallenia.wallpaper.ui.activity.LoginActivity
import com.jallenia.wallpaper.ui.activity.MyTypeActivity
import com.jallenia.wallpaper.ui.activity.SettingsActivity

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.LaunchState
import unnamed.PreferenceStore
import unnamed.SdkStarter

/**
 * fragment--用户
 */
class UserFragment : BaseLazyFragment<BaseViewModel<*>, FragmentUserBinding>() {
    //类型
    private var type = -1

    companion object {
        fun newInstance(type: Int): UserFragment {
            // The type is stored under "TYPE_KEY", and initView reads it back with -1 as the
            // default.
            val fragment = UserFragment()
            val args = Bundle()
            args.putInt("TYPE_KEY", type)
            fragment.arguments = args
            return fragment
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_user
    }

    override fun initDataObserver() {

    }


    override fun initView() {
        if (arguments != null) {
            // Without arguments, type keeps its initial -1.
            type = requireArguments().getInt("TYPE_KEY", -1)
        }
    }

    override fun lazyLoadData() {
        // The user info is rendered before the banner request.
        refreshUserInfo()
        //请求banner广告
        (requireActivity() as BaseActivity<*, *>).loadBannerAd(mBinding.viewAd, "UserFragment")
    }

    @SuppressLint("SetTextI18n")
    private fun refreshUserInfo() {
        // When logged in, the name comes from the stored user info, trimmed, with a fixed fallback
        // if it is empty. The login click listeners are removed so that taps do nothing.
        if (LaunchState.getInstance().isLogin()) {
            val userBean = LaunchState.getInstance().getUserInfo()
            // With no stored user info, the name text is left as it was.
            userBean?.let {
                if (!TextUtils.isEmpty(it.nickname)) {
                    val nickName = it.nickname.trim()
                    mBinding.tvUserName.text = nickName
                } else {
                    mBinding.tvUserName.text = "用户-_-"
                }
            }
            Glide.with(mBinding.ivHead)
                .applyDefaultRequestOptions(
                    RequestOptions()
                        .error(R.mipmap.ic_user_not_login)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).circleCrop()
                )
                .load(userBean?.headimgurl)
                .into(mBinding.ivHead)
            // Clearing these stops a view that was first shown logged out from still opening the
            // login screen after a LoginEvent.
            mBinding.ivHead.setOnClickListener(null)
            mBinding.tvUserName.setOnClickListener(null)
        } else {
            val userBean = LaunchState.getInstance().getUserInfo()
            var loginTime: Long =
                PreferenceStore.will(
                    "USER_DATE_KEY",
                    -1L
                ) as Long

            // When logged out, the avatar opens login. The name forwards its tap through
            // performClick, so both share one handler.
            mBinding.ivHead.setOnClickListener {
                openLogin()
            }
            mBinding.tvUserName.setOnClickListener {
                mBinding.ivHead.performClick()
            }
            Glide.with(mBinding.ivHead)
                .applyDefaultRequestOptions(
                    RequestOptions()
                        .error(R.mipmap.ic_user_not_login)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).circleCrop()
                )
                .load(userBean?.headimgurl)
                .into(mBinding.ivHead)
            mBinding.tvUserName.text = "点击登录"
        }
        // These listeners are set again on every refresh, replacing the earlier ones. History,
        // collect and download map to MyTypeActivity's 4, 2 and 3.
        mBinding.llHistory.setOnClickListener {
            navigateMyType(4)
        }

        mBinding.llCollect.setOnClickListener {
            navigateMyType(2)
        }

        mBinding.llDownload.setOnClickListener {
            navigateMyType(3)
        }

        mBinding.ivSetting.setOnClickListener {
            openSettings()
        }
    }

    private fun openLogin() {
        val intent = Intent(requireContext(), LoginActivity::class.java)
        startActivity(intent)
    }

    private fun navigateMyType(typeKey: Int) {
        // This cast fails if the host is not an AppCompatActivity.
        MyTypeActivity.launch(requireActivity() as AppCompatActivity, typeKey)
    }


    private fun openSettings() {
        val intent = Intent(requireContext(), SettingsActivity::class.java)
        startActivity(intent)
    }

    override fun regEvent(): Boolean {
        // Returning true opts this fragment into event delivery, which the three @Subscribe
        // handlers below depend on.
        return true
    }

    /**
     * 登录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: LoginEvent) {
        // Runs on the main thread and re-renders the view as logged in, which also clears the
        // login click listeners.
        refreshUserInfo()
    }

    /**
     * 去广告
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: RemoveAdStartFeed) {
        // The flag is set before the banner view is hidden.
        SdkStarter.setAdRemoved(true)

        //移除广告UI
        mBinding.viewAd.visibility = View.GONE
    }


    /**
     * 恢复广告
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: AddAdStartFeed) {
        // Reverses the removal: the flag is cleared, the banner view is shown, and a banner is
        // requested again, as in lazyLoadData.
        SdkStarter.setAdRemoved(false)

        //展示广告UI
        mBinding.viewAd.visibility = View.VISIBLE
        //请求banner广告
        (requireActivity() as BaseActivity<*, *>).loadBannerAd(mBinding.viewAd, "UserFragment")
    }

}
