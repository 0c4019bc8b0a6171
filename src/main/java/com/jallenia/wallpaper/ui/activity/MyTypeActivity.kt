/*
 * Opens one of the user's personal lists from a type passed through launch. The type maps both to
 * a toolbar title and to a fragment. initView reads the type from the intent, then sets the title,
 * then commits the fragment. onActivityResult forwards each result to every attached fragment.
 */
package com.jallenia.wallpaper.ui.activity

import android.content.Intent
import android.util.TypedValue
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.bnnwallpaper.energy.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.databinding.ActivityMyTypeBinding
import com.jallenia.wallpaper.dialog.fragment.BookFragment
import com.jallenia.wallpaper.dialog.fragment.MyHistoryFragment
import unnamed.AppInitializer

class MyTypeActivity: BaseActivity<BaseViewModel<*>, ActivityMyTypeBinding>() {

    companion object {
        /**
         * The extra key must match the one read in initView. Any Int is accepted here; values
         * outside 1..8 reach the else branches.
         */
        fun launch(activity: AppCompatActivity, type: Int) {
            activity.startActivity(Intent(activity, MyTypeActivity::class.java).apply {
                putExtra("GOTO_MY_TYPE_KEY", type)
            })
        }
    }

    /**
     * -1 means both "not read yet" and "missing extra"; initView reads the intent only while the
     * value is still -1.
     */
    private var type = -1

    private fun loadFragment() {
        // Screen types differ from the fragment numbers: types 1 to 4 pass 4 minus the type (type
        // 3 gives 1), and types 5 to 8 pass the type minus 1 (type 8 gives 7). All of them pass
        // false as the second argument.
        val newFragment: Fragment = when (type) {
            //我的喜欢
            1 -> MyHistoryFragment.newInstance(3,false)
            //我的收藏
            2 -> MyHistoryFragment.newInstance(2,false)
            //我的下载
            3 -> MyHistoryFragment.newInstance(1,false)
            //历史记录
            4 -> MyHistoryFragment.newInstance(0,false)
            //我的视频
            5 -> MyHistoryFragment.newInstance(4,false)
            //我的壁纸
            6 -> MyHistoryFragment.newInstance(5,false)
            //我的头像
            7 -> MyHistoryFragment.newInstance(6,false)
            //我的组图
            8 -> MyHistoryFragment.newInstance(7,false)
            else -> BookFragment.newInstance(0)
        }

        val ft = supportFragmentManager.beginTransaction()
        ft.replace(R.id.fragment_type_content, newFragment, "myType")
        // Unlike commit, this does not throw when state is already saved, but the change can be
        // lost if the activity is later restored.
        ft.commitAllowingStateLoss()
    }

    private fun setTitleText() {
        // Uses the same type numbers as loadFragment; an unknown type leaves the title empty while
        // BookFragment is still shown.
        val title = when (type) {
            //我的喜欢
            1 -> "我的喜欢"
            //我的收藏
            2 -> "我的收藏"
            //我的下载
            3 -> "我的下载"
            //历史记录
            4 -> "我的历史"
            //我的视频
            5 -> "我的视频"
            //我的壁纸
            6 -> "我的壁纸"
            //我的头像
            7 -> "我的头像"
            //我的组图
            8 -> "我的组图"
            else -> ""
        }
        mDataBinding.toolbar.tvTitle.text = title
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        setupStatusBar()
    }

    override fun getLayoutId(): Int =
        R.layout.activity_my_type

    override fun initDataObserver() {

    }

    override fun initView() {
        mDataBinding.toolbar.ivBack.setOnClickListener {
            onBackPressed()
        }
        val typedValue = TypedValue()
        if (theme.resolveAttribute(
                android.R.attr.actionBarSize,
                typedValue,
                true
            )
        ) {
            TypedValue.complexToDimensionPixelSize(
                typedValue.data,
                resources.displayMetrics
            )
        }
        AppInitializer.init()
        if (type == -1) {
            type = intent.getIntExtra("GOTO_MY_TYPE_KEY", -1)
            if (type == -1) {
                // Returning here skips both the title and the fragment, so only the toolbar
                // remains on screen.
                showToast("传递数据异常")
                return
            }
        }
        setTitleText()

        loadFragment()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The fragment list is read once, then every fragment in it receives the unchanged request
        // code, result code and data.
        val fragments: List<Fragment> = supportFragmentManager.fragments
        run {
            for (fragment in fragments) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun getStatusBarView(): View = mDataBinding.toolbar.vStatusBar
}
