package com.jallenia.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.greenrobot.eventbus.EventBus

/**
 * Inflates getLayoutId() through data binding, creates the view model of the first type argument
 * and runs initView and initDataObserver once the view exists; lazyLoadData runs the first time
 * the view is resumed. A coroutine scope on the main thread that ends with the fragment.
 */
abstract class BaseLazyFragment<VM : BaseViewModel<*>, DB : ViewDataBinding> : Fragment(),
    CoroutineScope by MainScope() {

    lateinit var mDataBinding: DB
    val binding: DB get() = mDataBinding
    val mBinding: DB get() = mDataBinding
    val mDatabind: DB get() = mDataBinding
    @JvmName("binding") fun getBinding(): DB = mDataBinding
    lateinit var viewModel: VM
    @JvmName("viewModel") fun getViewModel(): VM = viewModel
    private var isFirstLoad = true

    abstract fun getLayoutId(): Int
    abstract fun initView()
    abstract fun initDataObserver()
    abstract fun lazyLoadData()
    open fun regEvent(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (regEvent()) EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return mDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDataBinding.lifecycleOwner = viewLifecycleOwner
        if (!::viewModel.isInitialized) viewModel = BaseActivity.createViewModel(this, javaClass)
        isFirstLoad = true
        initView()
        initDataObserver()
    }

    override fun onResume() {
        super.onResume()
        if (isFirstLoad) {
            isFirstLoad = false
            lazyLoadData()
        }
    }

    override fun onDestroy() {
        if (regEvent()) EventBus.getDefault().unregister(this)
        cancel()
        super.onDestroy()
    }
}
