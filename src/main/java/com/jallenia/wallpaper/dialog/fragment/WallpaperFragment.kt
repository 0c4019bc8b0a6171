/*
 * Shows a search entry plus a row of category tabs, each paired with a swipeable page, for either
 * wallpaper or video categories. On each resume, loadTabText fetches the category list in the
 * background unless categories are already held or a fetch is running. A successful answer fills
 * records and the tabs together, then attaches the pager adapter, which reads the same list, so
 * tab index and page index match. A failed or rejected answer leaves records empty and shows an
 * empty-state view, so the next resume tries again.
 */
package com.jallenia.wallpaper.dialog.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bnnwallpaper.energy.R
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.net.BaseResponse
import com.jallenia.wallpaper.databinding.FragmentTabItemWallpagerBinding
import com.jallenia.wallpaper.model.Records
import com.jallenia.wallpaper.model.WallpaperListModel
import com.jallenia.wallpaper.ui.activity.SearchActivity
import com.didichuxing.doraemonkit.util.ToastUtils
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.NetworkUtil
import unnamed.WallpaperApi
import unnamed.setDebounceClickListener

class WallpaperFragment :  BaseLazyFragment<BaseViewModel<*>, FragmentTabItemWallpagerBinding>() {

    /**
     * Stays 0 when no arguments were set, and 0 leads to the video category request.
     */
    private var pageType=0
    private val records= mutableListOf<Records>()
    private var loadJob: Job? = null

    companion object{
        /**
         * Stores the type under the same key that initView reads back, so newInstance(2) gives the
         * wallpaper category list.
         */
        fun newInstance(videoType:Int):WallpaperFragment{
            val fragment=WallpaperFragment()
            val bundle= Bundle().apply {
                putInt("TYPE_KEY", videoType)
            }
            fragment.arguments=bundle
            return fragment
        }
    }

    override fun initView() {
        if(arguments!=null){
            // A bundle without the key falls back to 2, the wallpaper type.
            pageType=requireArguments().getInt("TYPE_KEY",2)
        }
        initClickEvent()
    }

    override fun lazyLoadData() {
    }

    override fun initDataObserver() {
    }

    override fun onResume() {
        super.onResume()
        // Calling this on every resume is what retries a failed load.
        loadTabText()
    }

    private fun initViewPager2AndTabLayout(){
        binding.viewPager.adapter = ViewPager2Adapter()
        // The tab and page listeners only push each other onto the same position. Selecting a tab
        // that is already selected goes to onTabReselected, which does nothing, so the two
        // listeners do not call each other endlessly.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.toolbar.selectTab(binding.toolbar.getTabAt(position),true)
            }
        })
        binding.toolbar.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                binding.viewPager.currentItem = binding.toolbar.selectedTabPosition
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    private fun initClickEvent(){
        binding.llSearch.setDebounceClickListener(200L) {
            startActivity(Intent(requireActivity(), SearchActivity::class.java))
        }
    }

    private fun loadTabText(){
        //已经加载了或正在加载就不再加载
        if(records.size!=0 || loadJob?.isActive == true){
            return
        }
        loadJob = launch(Dispatchers.IO){
            runCatching {
                // The request map is always sent empty.
                val requestMap= hashMapOf<String,String>()
                // pageType 2 asks for wallpaper categories, and any other value asks for video
                // categories.
                if (pageType==2){
                    WallpaperApi.getApiService()
                        .getWallpaperClassList(requestMap)
                }else{
                    WallpaperApi.getApiService()
                        .getVideoClassWallpapers(requestMap)
                }

            }.onSuccess { response ->
                withContext(Dispatchers.Main) {
                    // Only the string code "200" counts as success.
                    if (response.code == "200") {
                        (response.data as? WallpaperListModel)?.let{ it ->
                            it.records.forEach {
                                records.add(it)
                                binding.toolbar.addTab(binding.toolbar.newTab().setText(it.name))
                            }
                        }
                        initViewPager2AndTabLayout()
                        nullDataView(false)
                    }else{
                        // Shows the server message if there is one; otherwise the toast shows the
                        // response code.
                        if (!TextUtils.isEmpty(response.msg)) {
                            response.msg?.let { msg ->
                                ToastUtils.showShort(msg)
                                nullDataView(true)
                            }
                        } else {
                            ToastUtils.showShort("请求服务失败！${response.code}")
                            nullDataView(true)
                        }
                    }
                }
            }.onFailure { _ ->
                withContext(Dispatchers.Main) {
                    // Any exception thrown by the request ends here and shows the empty view.
                    nullDataView(true)
                }
            }
        }
    }

    inner class ViewPager2Adapter : FragmentStateAdapter(this@WallpaperFragment) {
        override fun getItemCount(): Int {
            // The page count follows records, which also drives the tab count.
            return records.size
        }

        override fun createFragment(position: Int): Fragment {
            // Passes the category id, whether this is the wallpaper type, and the raw pageType.
            return WallpaperVideoFragment.newInstance(records[position].id,pageType==2,pageType)
        }
    }

    /**
     * With show true, the empty view is made visible and its image and text depend on
     * connectivity: a no-data message when online, a network message when offline. With show
     * false, it is hidden as GONE.
     */
    private fun nullDataView(show:Boolean){
        if (show){
            if (binding.nullDataView.visibility != View.VISIBLE) {
                binding.nullDataView.visibility = View.VISIBLE
            }
            val context = requireContext()
            if (NetworkUtil.isConnected(context)){
                binding.nullDataView.findViewById<ImageView>(R.id.null_data_image).setImageResource(R.mipmap.ic_null_data)
                binding.nullDataView.findViewById<TextView>(R.id.tv_null_data).setText(binding.nullDataView.context.getText(R.string.null_data_txt))
            }else{
                binding.nullDataView.findViewById<TextView>(R.id.tv_null_data).setText(binding.nullDataView.context.getText(R.string.null_data_network))
                binding.nullDataView.findViewById<ImageView>(R.id.null_data_image).setImageResource(R.mipmap.icon_error_network)
            }
        }else{
            if (binding.nullDataView.visibility != View.GONE) {
                binding.nullDataView.visibility = View.GONE
            }
        }
    }

    override fun regEvent(): Boolean {
        // Returning false reports to the base class that this fragment registers no events.
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tab_item_wallpager
    }
}
