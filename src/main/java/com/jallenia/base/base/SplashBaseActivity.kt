package com.jallenia.base.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import unnamed.PrivacyManager
import unnamed.SplashListener

/**
 * A splash screen: until the user's consent is stored under "is_accept_agreement" it shows
 * showAgreementDialog(), and once consent is there (at start, or when the dialog goes away with
 * consent stored) it makes the SplashListener calls: onSplashShown, onAgreed, onSplashStart.
 */
abstract class SplashBaseActivity<VM : BaseViewModel<*>, DB : ViewDataBinding> : BaseActivity<VM, DB>() {

    abstract fun showAgreementDialog()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFinishing) return
        if (PrivacyManager.isAgreed()) return startSplash()
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                if (isFinishing || !PrivacyManager.isAgreed()) return
                fm.unregisterFragmentLifecycleCallbacks(this)
                startSplash()
            }
        }, false)
        showAgreementDialog()
    }

    private fun startSplash() {
        (this as? SplashListener)?.run {
            onSplashShown()
            onAgreed()
            onSplashStart()
        }
    }
}
