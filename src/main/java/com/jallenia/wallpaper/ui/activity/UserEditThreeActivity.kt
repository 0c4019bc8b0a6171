/*
 * Hosts an edit screen chosen by an integer type passed in an Intent extra. start stores the type
 * under GOTO_USER_EDIT_TYPE_KEY. initView reads it, then sets the toolbar title and puts a
 * fragment into fragment_type_content. Types 1 and 2 open UserTypeEditFragment with a nickname or
 * signature title. Any other value except -1 gets an empty title and BookFragment.newInstance(0).
 */
package com.jallenia.wallpaper.ui.activity

import android.content.Intent
import android.util.TypedValue
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bnnwallpaper.energy.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.databinding.ActivityUserEditTypeBinding
import com.jallenia.wallpaper.dialog.fragment.BookFragment
import com.jallenia.wallpaper.dialog.fragment.UserTypeEditFragment
import unnamed.AppInitializer

class UserEditThreeActivity : BaseActivity<BaseViewModel<*>, ActivityUserEditTypeBinding>() {
    companion object {
        fun start(activity: AppCompatActivity, type: Int) {
            val intent = Intent(activity, UserEditThreeActivity::class.java)
            intent.putExtra("GOTO_USER_EDIT_TYPE_KEY", type)
            activity.startActivity(intent)
        }
    }

    /**
     * -1 marks "not set" and is also the default when the extra is missing.
     */
    private var editType: Int = -1

    override fun getLayoutId(): Int {
        return R.layout.activity_user_edit_type
    }

    override fun initView() {
        // Action bar height; the result is not used
        val tv = android.util.TypedValue()
        if (theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
        }
        AppInitializer.init()

        mDataBinding.toolbar.backButton.setOnClickListener { onBackPressed() }

        // The extra is read only while the field is still unset, so a value already held is kept.
        if (editType == -1) {
            editType = intent.getIntExtra("GOTO_USER_EDIT_TYPE_KEY", -1)
        }

        // A missing extra leaves -1, so a toast is shown and no title or fragment is set up.
        if (editType == -1){
            showToast("传递数据异常")
            return
        }

        // Set title based on editType
        updateTitle()

        // Replace the fragment based on editType
        loadFragment()
    }

    private fun updateTitle() {
        val title = when (editType) {
            1 -> "昵称"
            2 -> "个性签名"
            else -> ""
        }
        mDataBinding.toolbar.titleText.text = title
    }

    private fun loadFragment() {
        // For example, editType 3 falls to the else branch, giving BookFragment.newInstance(0)
        // under an empty title.
        val fragment: BaseLazyFragment<*, *> = when (editType) {
            1, 2 -> UserTypeEditFragment.newInstance(editType)
            else -> BookFragment.newInstance(0)
        }

        val transaction = supportFragmentManager.beginTransaction()
        // replace swaps out whatever fragment is already in the container rather than stacking a
        // second one.
        transaction.replace(R.id.fragment_type_content, fragment, "myType")
        // This commits even after state has been saved, in which case the change can be lost on
        // restore.
        transaction.commitAllowingStateLoss()
    }

    override fun initDataObserver() {
    }
    override fun getStatusBarView(): View = mDataBinding.toolbar.vStatusBar
}
