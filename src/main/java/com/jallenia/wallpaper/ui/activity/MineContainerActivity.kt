/*
 * Shows one of the user's personal lists in a single container, chosen by the int extra "type".
 * Types 5, 6 and 7 get their own titles, and any other value, including the default 4, gets the
 * video title. Type 7 loads MyItemGroupFragment; every other type loads MyHistoryFragment with the
 * same type number.
 */
package com.jallenia.wallpaper.ui.activity

import android.content.Intent
import com.bnnwallpaper.energy.R
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.databinding.ActivityMineContainerBinding
import com.jallenia.wallpaper.dialog.fragment.MyHistoryFragment
import com.jallenia.wallpaper.dialog.fragment.MyItemGroupFragment
import com.jallenia.wallpaper.ui.main.AdBaseActivity
import com.gyf.immersionbar.ImmersionBar

/**
 * 我的视频、壁纸、组图都放在这里显示
 */
class MineContainerActivity : AdBaseActivity<BaseViewModel<*>, ActivityMineContainerBinding>() {

    override fun getLayoutId(): Int =
        R.layout.activity_mine_container

    override fun initDataObserver() {

    }

    override fun initView() {
        ImmersionBar.with(this).titleBar(binding.statusBarView).init()

        binding.backButton.setOnClickListener {
            onBackPressed()
        }

        // If the extra is missing, the type defaults to 4, which falls into the else branches of
        // both choices below.
        val type = intent.getIntExtra("type", 4)
        val title = when (type) {
            5 -> "我的壁纸"
            6 -> "我的头像"
            7 -> "我的组图"
            else -> "我的视频"
        }

        val baseLazyFragment: BaseLazyFragment<*, *> = if (type == 7) {
            // 我的组图
            MyItemGroupFragment.newInstance("", 7)
        } else {
            MyHistoryFragment.newInstance(type)
        }
        binding.titleView.text = title
        // replace, not add, so a repeated initView leaves a single fragment in fl_container.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_container, baseLazyFragment)
            .commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The group preview is started by this activity: its result goes on to the fragment.
        supportFragmentManager.fragments.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }
}
