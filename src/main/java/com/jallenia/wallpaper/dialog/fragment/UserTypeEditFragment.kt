/*
 * Edits one profile text. initView fills the input with the stored nickname or signature and wires
 * the save button, and save sends the trimmed text to the server under the field name chosen by
 * type. On a 200 reply the stored user gets the new value, a LoginEvent is posted and the host
 * activity closes.
 */
package com.jallenia.wallpaper.dialog.fragment

import android.os.Bundle
import com.bnnwallpaper.energy.R
import com.didichuxing.doraemonkit.util.ToastUtils
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.databinding.FragmentUserTypeEditBinding
import com.jallenia.wallpaper.event.LoginEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import unnamed.ApiClient
import unnamed.LaunchState

/**
 * Edits the user's nickname (type 1) or signature (type 2) and saves it to the server.
 */
class UserTypeEditFragment : BaseLazyFragment<BaseViewModel<*>, FragmentUserTypeEditBinding>() {

    companion object {
        fun newInstance(type: Int): UserTypeEditFragment = UserTypeEditFragment().apply {
            arguments = Bundle().apply { putInt("TYPE_KEY", type) }
        }
    }

    /**
     * Without arguments or TYPE_KEY the type is 1, and any value other than 1 is treated as
     * signature.
     */
    private val type: Int get() = arguments?.getInt("TYPE_KEY", 1) ?: 1
    private val field: String get() = if (type == 1) "nickname" else "signature"

    override fun getLayoutId(): Int = R.layout.fragment_user_type_edit

    override fun initView() {
        val user = LaunchState.getInstance().getUserInfo()
        mDataBinding.etContent.hint = if (type == 1) "请输入昵称" else "请输入个性签名"
        mDataBinding.etContent.setText(if (type == 1) user?.nickname else user?.signature)
        // The trimmed text is what gets sent, so input of only spaces counts as empty.
        mDataBinding.tvSave.setOnClickListener { save(mDataBinding.etContent.text.toString().trim()) }
    }

    private fun save(text: String) {
        if (text.isEmpty()) {
            // The input's prompt doubles as the error message, and no request is made for empty
            // input.
            ToastUtils.showShort(mDataBinding.etContent.hint)
            return
        }
        launch {
            val result = withContext(Dispatchers.IO) {
                // runCatching turns any thrown exception into a null response below, which is
                // reported as a network failure.
                runCatching { ApiClient.wallpaperApi().updateCenterInfo(hashMapOf(field to text)) }
            }
            val response = result.getOrNull()
            if (response == null) {
                ToastUtils.showShort("网络请求失败，请重试")
            } else if (response.code == "200") {
                ToastUtils.showShort(response.msg.ifEmpty { "保存成功" })
                // The stored user takes the new value too, and the user page reloads it.
                LaunchState.getInstance().getUserInfo()?.let {
                    LaunchState.getInstance().setUserInfo(if (type == 1) it.copy(nickname = text) else it.copy(signature = text))
                    EventBus.getDefault().post(LoginEvent())
                }
                // The activity closes after a 200 reply even when no stored user exists to update.
                activity?.finish()
            } else {
                ToastUtils.showShort(response.msg)
            }
        }
    }

    override fun initDataObserver() {}

    override fun lazyLoadData() {}
}
