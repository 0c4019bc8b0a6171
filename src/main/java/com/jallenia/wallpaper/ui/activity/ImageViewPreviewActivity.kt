/*
 * Shows a swipeable full-screen preview of the images passed in the "list" extra, with buttons to
 * collect, download and set the current image as wallpaper. initView builds MyAdapter, which
 * copies the list into mList. Every handler then reads mList at vp2.currentItem. Each time a page
 * becomes current, a delayed MESSAGE_PREVIEW is posted through mHandler, and onHandleMessage then
 * queries that page's collect state and records a browsing-history entry. Download and wallpaper
 * actions both pass through requestStoragePermission before doing any work, and an interstitial ad
 * is shown on the first resume unless the activity was opened with the "isAd" flag.
 */
package com.jallenia.wallpaper.ui.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bnnwallpaper.energy.R
import com.bumptech.glide.Glide
import com.jallenia.ad.SQAdManager
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.CollectGroupBean
import com.jallenia.wallpaper.databinding.ActivityImageViewPreviewBinding
import com.jallenia.wallpaper.db.DownloadLogBean
import com.jallenia.wallpaper.db.HistoryBean
import com.jallenia.wallpaper.model.PreviewImageModel
import com.jallenia.wallpaper.util.AriaDownloadManagement
import com.jallenia.wallpaper.util.CommonUtil
import com.jallenia.wallpaper.util.FileNameUtil
import com.jallenia.wallpaper.view.weight.LoadingDialog
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppConfig
import unnamed.CollectHelper
import unnamed.DialogHelper
import unnamed.DownloadLogRepository
import unnamed.HistoryRepository
import unnamed.JsonUtil
import unnamed.LogUtil
import unnamed.OnDownloadListener
import unnamed.PermissionHelper
import unnamed.WallpaperTarget
import unnamed.clickWithDebounce
import java.util.ArrayList

class ImageViewPreviewActivity :
    BaseActivity<BaseViewModel<*>, ActivityImageViewPreviewBinding>()
{
    /**
     * Set only by updateLikeIcon, so it stays 0 until a collect-state answer for the shown page
     * arrives; while it is 0, the collect click shows an error toast instead of toggling.
     */
    private var likeState = 0 // 0：请求失败，1：收藏，2：未收藏
    /**
     * Read from the "type" extra. Type 2 shows the collect button and makes the download log store
     * one URL; any other type stores the whole list as JSON.
     */
    private var type = 2
    private var isFromHistory = false
    private var isFromSearch = false
    private var isV2Version = false // 是否v2版本
    private var loadingDialog : LoadingDialog? = null
    /**
     * Doubles as an "ad already shown" marker in onResume: true from the intent skips the
     * interstitial, otherwise it is set true after the first showing.
     */
    private var isFromAd = false
    /**
     * Filled only by MyAdapter's constructor; every handler indexes it with vp2.currentItem, so it
     * must keep the same order as the pager pages.
     */
    val mList = ArrayList<PreviewImageModel>()
    private var resultDialog: Dialog? = null
    /**
     * Cleared on every wallpaper click and set by the first granted callback, so one click opens
     * at most one chooser dialog.
     */
    private var isWallpaperBusy = false

    // 避免一次点击重复触发下载
    private var isDownloadRunning = false

    override fun getLayoutId(): Int {
        return R.layout.activity_image_view_preview
    }

    override fun initView() {
        // 广告关闭或只有开屏广告时，隐藏广告位
        if (AppConfig.getInstance().isAdClosed() || SQAdManager.isOnlySplashAd()){
            mDataBinding.adContainer.visibility = View.GONE
            mDataBinding.adSpace.visibility = View.GONE
        } else {
            mDataBinding.adContainer.visibility = View.VISIBLE
            mDataBinding.adSpace.visibility = View.VISIBLE
        }
        loadingDialog = LoadingDialog(this)
        type = intent.getIntExtra("type", 2)
        isFromSearch = intent.getBooleanExtra("isFromSearch",false)
        isFromHistory = intent.getBooleanExtra("isFromHistory", false)
        isV2Version = intent.getBooleanExtra("v2Version", false)
        val list = intent.getParcelableArrayListExtra<PreviewImageModel>("list")
        isFromAd = intent.getBooleanExtra("isAd", false)

        // With a missing or empty list no adapter is attached and mList stays empty, so the
        // counter reads "1/0" for the default position.
        if (list != null && list.size > 0) {
            val adapter = MyAdapter(list)
            mDataBinding.vp2.adapter = adapter
            // A limit equal to the page count keeps every page instantiated, so Glide starts
            // loading all images, not just the neighbours.
            mDataBinding.vp2.offscreenPageLimit = list.size
        }

        // The collect button is made visible only for type 2; other types keep the layout's own
        // visibility.
        if (type == 2) {
            mDataBinding.layoutCollect.visibility = View.VISIBLE
        }

        mDataBinding.layoutCollect.clickWithDebounce {
            if (likeState == 0) {
                showToast("请求服务异常!")
                return@clickWithDebounce
            }
            try {
                // The page is read at click time; the callback later chooses its toast from
                // likeState at reply time, so a state of 1 means the item was collected and now
                // shows the unselected icon (2).
                val index = mDataBinding.vp2.currentItem
                val model = mList[index]
                val gson = Gson()
                LogUtil.d("xs, ", "收藏：" + gson.toJson(model))
                CollectHelper.toggleCollect(
                    model.type.toString(),
                    model.id.toString(),
                    isFromSearch,
                    isV2Version
                ) { result ->
                    if (result == 0) {
                        if (likeState == 1) {
                            showToast("取消收藏成功")
                            updateLikeIcon(2)
                        } else {
                            showToast("收藏成功")
                            updateLikeIcon(1)
                        }
                        // Reports to the caller that a collect state changed during this preview.
                        setResult(RESULT_OK)
                    } else {
                        showToast("请求失败!")
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                showToast("收藏异常！")
            }
        }

        if (CommonUtil.hideDownload()) {
            mDataBinding.tvDownload.visibility = View.INVISIBLE
        }
        mDataBinding.tvDownload.setOnClickListener(this::onDownloadClick)
        mDataBinding.tvSetWallpaper.setOnClickListener(this::onWallpaperClick)
        // mList is already filled here because the adapter constructor ran above; for example,
        // position 2 with five images shows "3/5".
        mDataBinding.tvPosition.text =
            (intent.getIntExtra("position", 0) + 1).toString() + "/" + mList.size
        val position = intent.getIntExtra("position", 0)
        mDataBinding.vp2.currentItem = position
        // The page-change listener is registered only after this, so the starting page would get
        // no MESSAGE_PREVIEW without this explicit post; arg1 carries the page index.
        mHandler.sendMessageDelayed(mHandler.obtainMessage(MESSAGE_PREVIEW, position, 0), 50)
        mDataBinding.ivBack.setOnClickListener(this::onBackClick)

        mDataBinding.vp2.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                mDataBinding.tvPosition.text =
                    (mDataBinding.vp2.currentItem + 1).toString() + "/" + mList.size

                // The 50 ms delayed message carries the newly selected index, and onHandleMessage
                // does the per-page work for it.
                mHandler.sendMessageDelayed(mHandler.obtainMessage(MESSAGE_PREVIEW, position, 0), 50)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    private fun onDownloadClick(v: View) {
        downLoadMethod()
    }

    private fun onBackClick(v: View) {
        finish()
    }

    /**
     * The constructor copies its argument into the outer mList, and getCount and instantiateItem
     * read from that shared list.
     */
    inner class MyAdapter constructor(mLisst: ArrayList<PreviewImageModel>) : PagerAdapter() {
        init {
            mList.addAll(mLisst)
        }

        override fun getCount(): Int {
            return mList.size
        }

        /**
         * Each page's key object is its inflated view itself, which instantiateItem returns.
         */
        override fun isViewFromObject(view: View, any: Any): Boolean {
            return view == any
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view: View = LayoutInflater.from(this@ImageViewPreviewActivity).inflate(R.layout.item_image_preview, null)
            val imageView: ImageView = view.findViewById(R.id.imageView)
            // For types 4 and 5 the image is stretched to the whole page and centre-cropped; other
            // types keep the sizing from item_image_preview.
            val type = intent.getIntExtra("type", 2)
            if (type == 4 || type == 5) {
                val params = imageView.layoutParams
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                imageView.layoutParams = params
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            }
            Glide.with(imageView).load(mList[position].url).into(imageView)
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
            container.removeViewAt(position)
        }
    }

    companion object {
        private const val MESSAGE_PREVIEW = 0x00001
    }

    override fun initDataObserver() {
    }

    // 更新收藏图标
    private fun updateLikeIcon(type: Int) {
        // Any value other than 1 shows the unselected icon, and the value is stored as likeState
        // so the collect toggle knows which way to go.
        likeState = type
        val drawable: Drawable? = if (type == 1) { // 1-选中
            AppCompatResources.getDrawable(this, R.mipmap.ic_preview_like_2
            )
        } else { // 2-未选中
            AppCompatResources.getDrawable(this, R.mipmap.ic_preview_lick
            )
        }
        mDataBinding.tvCollect.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
    }

    private fun dismissResultDialog() {
        // Waits one second off the main thread, then dismisses on the main thread whatever
        // resultDialog refers to at that moment; lifecycleScope cancels the wait if the activity
        // is destroyed first.
        lifecycleScope.launch(Dispatchers.IO) {
            delay(1000L)
            withContext(Dispatchers.Main) {
                resultDialog?.dismiss()
            }
        }
    }

    /**
     * 处理预览消息：查询收藏状态并记录浏览记录
     */
    override fun onHandleMessage(msg: Message): Boolean {
        when (msg.what) {
            // The try covers the mList lookup, so a failing index or a failing repository call
            // only prints a stack trace.
            MESSAGE_PREVIEW -> try {
                val position = msg.arg1
                val url = mList[position].url
                // 爱心初始化; an answer for a page left meanwhile is dropped
                CollectHelper.queryCollectState(
                    "2",
                    mList[position].id.toString(),
                    isFromSearch,
                    isV2Version
                ) { if (mDataBinding.vp2.currentItem == position) updateLikeIcon(it) }
                // 记录浏览记录
                HistoryRepository.saveHistory(
                    historyBean = HistoryBean(
                        type = type,
                        url = url,
                        coverUrl = "",
                        update = System.currentTimeMillis(),
                        idType = mList[position].id.toString()
                    ),
                    onSaveResult = { isSuccess ->
                        LogUtil.i(if (isSuccess) "保存浏览记录成功" else "保存浏览记录失败")
                    }
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            else -> {}
        }
        return super.onHandleMessage(msg)
    }

    private fun downLoadMethod()
    {
        // The isDownloadRunning guard stops a second granted callback from the same click from
        // starting a second download.
        fun executeDownload() {
            if (isDownloadRunning) return
            isDownloadRunning = true
            try {
                val index = mDataBinding.vp2.currentItem
                val preview: PreviewImageModel = mList[index]
                // The file name always ends in ".jpg", whatever the URL's format.
                val saveFileName = "${FileNameUtil.getFileName(preview.url)}.jpg"

                AriaDownloadManagement.instance
                    .startOneDownloadFile(
                        this@ImageViewPreviewActivity,
                        preview.url,
                        saveFileName,
                        object : OnDownloadListener {
                            override fun onDownloadComplete(success: Boolean) {
                                // Only the toast is switched to the main dispatcher; building and
                                // saving the download log runs on whatever thread calls this
                                // listener.
                                this@ImageViewPreviewActivity.launch(Dispatchers.Main) {
                                    if (success) {
                                        showToast("下载成功 SDcard/Download目录")
                                    } else {
                                        showToast("下载失败，存储权限未获取")
                                    }
                                }
                                val curBean = preview
                                val time = System.currentTimeMillis()

                                // A log entry is saved whether or not the download succeeded.
                                val saveDownload = DownloadLogBean(
                                    type = type,
                                    coverUrl = "",
                                    url = if (type == 2) // 壁纸
                                        preview.url
                                    else // 专辑
                                    {
                                        // For non-wallpaper types, the URL field holds every item
                                        // in mList as CollectGroupBean(id, "", url) JSON; for
                                        // example, an album of three images gives a three-element
                                        // array.
                                        val downUrls = ArrayList<CollectGroupBean>()
                                        mList.forEach {
                                            downUrls.add(CollectGroupBean(it.id.toString(), "", it.url))
                                        }
                                        JsonUtil.toJson(downUrls)
                                    },
                                    update = time,
                                    idType = curBean.id.toString()
                                )
                                DownloadLogRepository.saveDownloadLog(saveDownload) {
                                    LogUtil.i("dev--type: $type")
                                    LogUtil.i(if (it) "保存下载记录成功" else "保存下载记录失败")
                                }
                            }

                            override fun onDownloadProgress(progress: Int) {
                            }
                        }
                    )
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                showToast("URL下载异常")
            }
        }

        // The flag is reset before each permission request, so the guard applies within a single
        // click only.
        isDownloadRunning = false
        requestStoragePermission(
            onRefuse = { PermissionHelper.onPermissionDenied(this) },
            onGranted = { executeDownload() }
        )
    }


    private fun onWallpaperClick(v: View) {
        // 避免多次点击弹出多个选择弹窗
        isWallpaperBusy = false
        requestStoragePermission(
            onRefuse = { PermissionHelper.onPermissionDenied(this) },
            onGranted = granted@{
                // Stops a second granted callback from opening another chooser.
                if (isWallpaperBusy) return@granted
                isWallpaperBusy = true
                DialogHelper.showSetWallpaperDialog(
                    this,
                    { setWallpaper(WallpaperTarget.LockWallpaper) },
                    { setWallpaper(WallpaperTarget.DesktopWallpaper) },
                    { setWallpaper(WallpaperTarget.DesktopAndLockWallpaper) }
                )
            }
        )
    }

    private fun setWallpaper(target: WallpaperTarget) {
        try {
            // The loading dialog stays up until downloadAndSetWallpaper calls back, or until an
            // exception is thrown.
            loadingDialog?.show()
            val index = mDataBinding.vp2.currentItem
            val preview: PreviewImageModel = mList[index]

            FileNameUtil.downloadAndSetWallpaper(
                this@ImageViewPreviewActivity,
                preview.url,
                target
            ) { result ->
                loadingDialog?.dismiss()

                // An empty result string means success and shows the success dialog. A non-empty
                // result shows the failure dialog. When the activity is finishing, neither dialog
                // is shown.
                if (result.isEmpty()) {
                    if (!isFinishing) {
                        resultDialog = DialogHelper.createWallpaperResultDialog(
                            this@ImageViewPreviewActivity,
                            true
                        )
                        dismissResultDialog()
                        return@downloadAndSetWallpaper
                    }
                }

                if (!isFinishing) {
                    resultDialog = DialogHelper.createWallpaperResultDialog(
                        this@ImageViewPreviewActivity,
                        false
                    )
                    dismissResultDialog()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("URL下载异常")
            loadingDialog?.dismiss()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1102 with RESULT_OK shows the toast; any other result is ignored here.
        if (requestCode == 1102 && resultCode == RESULT_OK) {
            // 设置成功
            showToast("设置动态壁纸成功")
        }
    }

    override fun onResume() {
        super.onResume()
        // Because isFromAd is set to true here, the interstitial is requested at most once per
        // activity instance.
        if (!isFromAd) {
            isFromAd = true
            showInterstitialAd()
        }
    }

}
