/*
 * Shows a swipeable preview of image URLs passed in the launch intent, lets the user save the
 * current image or set it as wallpaper, and records a browse history entry soon after opening.
 * initView reads the intent extras, fills the shared mList through MyAdapter, wires the buttons
 * and the page counter, then posts message 1, which handleMessage turns into a history save. Both
 * the download and wallpaper actions read the image at the ViewPager's current position from mList
 * and run behind a storage permission check with a busy flag. Wallpaper results appear in a dialog
 * that dismissResultDialog closes after one second.
 */
package com.jallenia.wallpaper.ui.activity

import android.app.Dialog
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bnnwallpaper.energy.R
import com.bumptech.glide.Glide
import com.jallenia.ad.SQAdManager
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.CollectGroupBean
import com.jallenia.wallpaper.databinding.ActivityTwoPicPreviewBinding
import com.jallenia.wallpaper.db.DownloadLogBean
import com.jallenia.wallpaper.db.HistoryBean
import com.jallenia.wallpaper.util.AriaDownloadManagement
import com.jallenia.wallpaper.util.CommonUtil
import com.jallenia.wallpaper.util.FileNameUtil
import com.jallenia.wallpaper.view.weight.LoadingDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CollectionUtils
import unnamed.DialogHelper
import unnamed.DispatcherHolder
import unnamed.DownloadListener
import unnamed.DownloadRepository
import unnamed.HistoryRepository
import unnamed.Logger
import unnamed.PermissionChecker
import unnamed.SdkStarter
import unnamed.WallpaperTarget

class TwoPicPreviewActivity : BaseActivity<BaseViewModel<*>, ActivityTwoPicPreviewBinding>() {

    /**
     * Set from the "isNeedDownload" extra; when false, initView removes the download layout with
     * GONE.
     */
    private var needDownload = false
    private var loadingDialog: LoadingDialog? = null
    /**
     * Parsed from the "id" string extra; a missing or non-numeric value such as "abc" becomes 0.
     * It is written as idType into both history and download records.
     */
    private var historyId = 0
    /**
     * Raw "lists" extra, stored as the url of the history entry; null is saved as an empty string.
     */
    private var listsExtra: String? = null
    /**
     * Keeps the latest wallpaper result dialog so dismissResultDialog can close it later.
     */
    private var resultDialog: Dialog? = null
    /**
     * Cleared at the start of each wallpaper click and set once permission is granted, before the
     * target dialog opens.
     */
    private var isWallpaperBusy = false
    //记录是否正在下载
    private var isDownloading = false
    // 确保 adShown 初始为 false
    private var adShown = false
    /**
     * Shared by the adapter and every action. MyAdapter appends to it on construction and nothing
     * clears it, so each adapter built adds its items again.
     */
    val mList = ArrayList<String>()
    private var needSaveHistory = true

    override fun getLayoutId() = R.layout.activity_two_pic_preview


    /**
     * Inner so it can read mList and use the activity as the inflater context; the page count is
     * simply mList.size.
     */
    inner class MyAdapter(dataList: List<String>) : PagerAdapter() {

        init {
            mList.addAll(dataList)
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // instantiateItem returns the inflated page view itself as the key object, so a
            // reference comparison identifies the page.
            return view == obj
        }

        override fun getCount(): Int {
            return mList.size
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Uses the adapter position as the child index. Because offscreenPageLimit equals the
            // list size, the ViewPager keeps every page attached.
            container.removeViewAt(position)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            //生成imageView对象（或者自定义控件）
            val view = LayoutInflater.from(this@TwoPicPreviewActivity).inflate(R.layout.item_image_preview, null)
            // Glide loads each URL asynchronously and ties the request to this ImageView.
            val image = view.findViewById<ImageView>(R.id.imageView)
            //使用第三方库加载图片
            Glide.with(image).load(mList[position]).into(image)
            //将view添加到viewpager中
            container.addView(view)
            return view
        }
    }

    override fun initDataObserver() {
    }

    override fun initView() {
        needDownload = intent.getBooleanExtra("isNeedDownload", false)
        needSaveHistory = intent.getBooleanExtra("isNeedSaveHistory", true)
        // For example, an "id" extra of "12" gives 12, and a missing extra gives 0.
        historyId = intent.getStringExtra("id")?.toIntOrNull() ?: 0
        if (!needDownload) {
            binding.downloadLayout.visibility = View.GONE
        }

        // When the list extra is missing or empty, no adapter is set and the counter shows a total
        // of 0.
        val list = intent.getStringArrayListExtra("list")
        listsExtra = intent.getStringExtra("lists")
        if (list != null && list.size > 0) {
            binding.viewPager.adapter = MyAdapter(CollectionUtils.copyList(list))
            // Keeps every page alive on both sides. With 2 images, both are inflated and loaded at
            // once.
            binding.viewPager.offscreenPageLimit = list.size
        }

        //隐藏下载按钮
        if (CommonUtil.hideDownload()) {
            // Runs after the needDownload check, so INVISIBLE wins over GONE when both apply and
            // the layout's space is kept.
            binding.downloadLayout.visibility = View.INVISIBLE
        }


        // The ad badge icons on both buttons are hidden when ads are disabled or only splash ads
        // are used.
        if (SdkStarter.instance.isAdDisabled() || SQAdManager.isOnlySplashAd()) {
            binding.ivDownloadAd.visibility = View.GONE
            binding.ivSettingsAd.visibility = View.GONE
        } else {
            binding.ivDownloadAd.visibility = View.VISIBLE
            binding.ivSettingsAd.visibility = View.VISIBLE
        }
        binding.ivBack.setOnClickListener { view -> onBackClick(view) }
        binding.downloadLayout.setOnClickListener { view -> onDownloadClick(view) }
        binding.settingsLayout.setOnClickListener { view -> onWallpaperClick(view) }
        // The counter is 1-based: position 0 with 2 images shows "1/2".
        binding.tvCurrentPage.text = "${intent.getIntExtra("position", 0) + 1}/${mList.size}"

        val index: Int = intent.getIntExtra("position", 0)
        // The page listener is added after this jump, so onPageSelected does not fire for the
        // initial page. That is why the counter text is set by hand above.
        binding.viewPager.currentItem = index
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            override fun onPageSelected(position: Int) {
                //设置当前页面
                binding.tvCurrentPage.text =
                    (binding.viewPager.currentItem + 1).toString() + "/" + mList.size
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // Sends what=1 with the start index in arg1 after 50 ms. handleMessage uses only what to
        // trigger the history save.
        mHandler.sendMessageDelayed(mHandler.obtainMessage(1, index, 0), 50)
    }

    override fun onResume() {
        super.onResume()
        // Makes sure the permission tips dialog is created only on the first onResume of this
        // activity instance.
        if (!adShown) {
            adShown = true
            DialogHelper.createPermissionTipsDialog(this)
        }
    }

    override fun handleMessage(msg: Message): Boolean {
        // Only message 1 is handled here, and any exception from the save is printed. Every
        // message is still passed to super.
        if (msg.what == 1) {
            try {
                if (needSaveHistory) {
                    println("xs, id = ${historyId}")

                    // The entry uses type 6. The callback receives a success flag that only
                    // selects which log text is written.
                    HistoryRepository.saveHistory(
                        HistoryBean(
                            url = listsExtra ?: "",
                            coverUrl = "",
                            type = 6,
                            update = System.currentTimeMillis(),
                            idType = historyId.toString()
                        )
                    ){
                        val message = if (it) {
                            "保存浏览记录成功"
                        } else {
                            "保存浏览记录失败"
                        }
                        Logger.instance.log(message)
                    }

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return super.handleMessage(msg)
    }

    private fun onDownloadClick(view: View) {
        downloadCurrentImage()
    }

    private fun onWallpaperClick(view: View) {
        // Reset before the asynchronous permission check, so each click can start a new wallpaper
        // task.
        isWallpaperBusy = false // 确保开始新任务前标志为 false
        checkPermission(
            hasPermission = {
                PermissionChecker.instance.storageCheck().invoke(this)
            },
            onGranted = {
                // 检查任务状态
                if (isWallpaperBusy) return@checkPermission

                // 锁定标志：开始新任务
                isWallpaperBusy = true

                // 选择设置壁纸的位置
                DialogHelper.showSetWallpaperDialog(
                    this,
                    onLockScreen = {
                        applyWallpaper(WallpaperTarget.LockWallpaper)
                    },
                    onDeskTop = {
                        applyWallpaper(WallpaperTarget.DesktopWallpaper)
                    },
                    onAllSet = {
                        applyWallpaper(WallpaperTarget.DesktopAndLockWallpaper)
                    },
                )
            }
        )
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun downloadCurrentImage() {
        // Reset on every click, mirroring onWallpaperClick, before the permission callback checks
        // and sets it.
        isDownloading = false // 确保开始新任务前标志为 false
        checkPermission(
            hasPermission = {
                PermissionChecker.instance.storageCheck().invoke(this)
            },
            onGranted = {
                // 检查任务状态
                if (isDownloading) return@checkPermission

                // 锁定标志：开始新任务
                isDownloading = true

                try {
                    // 获取当前显示的图片
                    val currentItem = binding.viewPager.currentItem
                    // Reads the page currently shown. An empty mList throws here, and the catch
                    // below shows the "URL下载异常" toast.
                    val url: String = mList[currentItem]
                    // 下载文件名
                    val fileName: String = FileNameUtil.getFileName(url) + ".jpg"
                    // 开始下载
                    AriaDownloadManagement.instance
                        .startOneDownloadFile(
                            this,
                            url,
                            fileName,
                            object : DownloadListener {
                                override fun onDownloadComplete(success: Boolean) {
                                    // The toast is shown on the main dispatcher because the
                                    // download callback is not guaranteed to arrive on the UI
                                    // thread.
                                    launch(DispatcherHolder.main) {
                                        if (success) {
                                            showToast("下载成功 SDcard/Download目录")
                                        } else {
                                            showToast("下载失败，存储权限未获取")
                                        }
                                    }
                                    val imageInfos = ArrayList<CollectGroupBean>()
                                    for (image in mList) {
                                        imageInfos.add(
                                            CollectGroupBean(
                                                historyId.toString(),
                                                "",
                                                image
                                            )
                                        )
                                    }

                                    // 保存下载记录
                                    DownloadRepository.saveDownloadLog(
                                        DownloadLogBean(
                                            type = 6,
                                            coverUrl = "",
                                            url = url,
                                            update = System.currentTimeMillis(),
                                            idType = historyId.toString()
                                        )
                                    ){
                                        val message = if (it) {
                                            "保存下载记录成功"
                                        } else {
                                            "保存下载记录失败"
                                        }
                                        Logger.instance.log(message)
                                    }
                                }

                                override fun onDownloadProgress(progress: Int) {
                                    // 忽略进度显示
                                }
                            })
                } catch (e: Exception) {
                    e.printStackTrace()
                    showToast("URL下载异常")
                }
            }
        )
    }


    private fun applyWallpaper(target: WallpaperTarget) {
        try {
            loadingDialog?.show()

            val url = mList[binding.viewPager.currentItem]
            FileNameUtil.downloadAndSetWallpaper(
                this@TwoPicPreviewActivity,
                url,
                target
            ) {
                loadingDialog?.dismiss()

                // An empty result means success and is shown with the success dialog; any other
                // value shows the failure dialog.
                if (it.isEmpty()) {
                    // A dialog is not shown once the activity is finishing, because its window
                    // would no longer be valid.
                    if (!isFinishing) {
                        resultDialog = DialogHelper.createWallpaperResultDialog(
                            this,
                            true
                        )
                        dismissResultDialog()
                    }
                } else {
                    if (!isFinishing) {
                        resultDialog = DialogHelper.createWallpaperResultDialog(
                            this,
                            false
                        )
                        dismissResultDialog()
                    }

                }


            }
        } catch (e: Exception) {
            // Covers failures thrown before the async call, such as an out-of-range page index,
            // and hides the loading dialog again.
            e.printStackTrace()
            showToast("URL下载异常")
            loadingDialog?.dismiss()
        }
    }

    private fun dismissResultDialog() {
        // Waits one second off the main thread, then dismisses on main. Because it uses
        // lifecycleScope, the dismissal is cancelled if the activity is destroyed first.
        lifecycleScope.launch(DispatcherHolder.io) {
            delay(1000L)
            withContext(DispatcherHolder.main) {
                resultDialog?.dismiss()
            }
        }
    }
}
