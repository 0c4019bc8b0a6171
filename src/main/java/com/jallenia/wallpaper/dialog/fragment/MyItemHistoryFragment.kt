/*
 * Shows one category of download records, collected items or history records from their
 * repositories in a three-column grid with pull-to-refresh. newInstance packs a category label and
 * a source type into arguments, onCreate reads them back, and loadView sets up the refresh layout
 * and adapter once the view exists. Each refresh or load-more goes through onRefresh or
 * onLoadMore, which set pageNum and call loadData. loadData picks a repository by type, fills the
 * shared dataList in the callback and toggles the empty-state layout. Tapping a cell opens a
 * browser activity chosen by that item's own type, passing data drawn from the whole dataList.
 */
package com.jallenia.wallpaper.dialog.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.bnnwallpaper.energy.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.CollectBean
import com.jallenia.base.data.bean.CollectGroupBean
import com.jallenia.wallpaper.adapter.WallpaperTypeAdapter
import com.jallenia.wallpaper.databinding.FragmentWallpaperVideoBinding
import com.jallenia.wallpaper.db.BaseDbBean
import com.jallenia.wallpaper.db.DownloadLogBean
import com.jallenia.wallpaper.db.HistoryBean
import com.jallenia.wallpaper.model.PreviewImageModel
import com.jallenia.wallpaper.ui.activity.HeadImageBrowseActivity
import com.jallenia.wallpaper.ui.activity.VideoBrowseActivity
import com.jallenia.wallpaper.util.CommonUtil
import com.didichuxing.doraemonkit.util.ToastUtils
import unnamed.CollectRepository
import unnamed.DownloadRepository
import unnamed.HistoryRepository
import unnamed.JsonUtil
import unnamed.Logger
import unnamed.NetworkUtil
import unnamed.OnRefreshLoadMoreListener
import unnamed.RefreshLayout
import unnamed.RetryListener

/**
 * Acts as its own refresh/load-more and retry listener, so the callbacks below are reached through
 * the registrations made in loadView.
 */
class MyItemHistoryFragment :
    BaseLazyFragment<BaseViewModel<*>, FragmentWallpaperVideoBinding>(),
    OnRefreshLoadMoreListener, RetryListener {

    companion object {
        /**
         * Stores className under className_key and type under type_key; onCreate reads the same
         * keys, so both sides must change together.
         */
        fun newInstance(className: String, type: Int): MyItemHistoryFragment {
            val f = MyItemHistoryFragment()
            val b = Bundle()
            b.putString("className_key", className)
            b.putInt("type_key", type)
            f.arguments = b
            return f
        }
    }

    /**
     * Created in loadView; nullable so that calls made before then are skipped through the safe
     * calls.
     */
    private var adapter: WallpaperTypeAdapter? = null
    /**
     * Selects the data source in loadData: 1 means downloads, 2, 4, 5, 6 or 7 mean paged
     * collections, and any other value, including the default 0, means history. Only the
     * collection values also enable load-more.
     */
    private var type = 0
    /**
     * Category label; getTypeCode turns it into the query code, and loadView uses it to decide the
     * adapter's head flag.
     */
    private var className: String? = null
    /**
     * Page requested from the collection repository; reset to 1 on refresh and raised by one on
     * each load-more. The download and history queries ignore it.
     */
    private var pageNum = 1
    /**
     * Single list shared by the adapter and onItemClick; every load edits it in place instead of
     * replacing it.
     */
    private val dataList = ArrayList<BaseDbBean>()

    override fun initView() {
        loadView()
    }

    override fun initDataObserver() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 初始化保存读取
        arguments?.getString("className_key")
            .also { className = it }
        // getInt returns 0 for a missing key; the elvis only matters when arguments itself is null
        // and the safe call yields null.
        arguments?.getInt("type_key")
            .also { type = it ?: 0 }
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_wallpaper_video
    }

    override fun lazyLoadData() {
        // Starts a refresh through the layout instead of calling loadData directly, so the
        // indicator is shown and the onRefresh path resets pageNum first.
        mDatabind.refreshLayout.autoRefresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A full refresh runs only when a browser opened with request code 999 or one of the two
        // CommonUtil keys returns RESULT_OK; any other result leaves the list as it is.
        if ((requestCode == 999
                    || requestCode == CommonUtil.IMAGE_BACK_KEY
                    || requestCode == CommonUtil.IMAGE_HEAD_BACK_KEY)
            && resultCode == AppCompatActivity.RESULT_OK
        ) {
            mDatabind.refreshLayout.autoRefresh()
        }
    }

    /**
     * Maps the label to the numeric code the repositories query by; for example "头像" gives 4. Any
     * unmatched label, including null, gives -1, and that value is still passed to the query.
     */
    private fun getTypeCode(): Int {
        return when (className) {
            "视频" -> {
                1
            }
            "壁纸" -> {
                2
            }
            "组图" -> {
                3
            }
            "头像" -> {
                4
            }
            "表情包" -> {
                5
            }
            else -> {
                -1
            }
        }
    }

    /**
     * 设置空数据是否显示
     */
    private fun setNullDataShown(isShown: Boolean) {
        // Visibility is compared before it is assigned, so repeated calls don't set it again. When
        // the layout is shown, the image and text are chosen by current connectivity: the default
        // empty picture and text when connected, the network-error pair otherwise.
        if (isShown) {
            if (!mDatabind.nullDataLayout.visibility.equals(View.VISIBLE))
                mDatabind.nullDataLayout.visibility = View.VISIBLE
            if (NetworkUtil.isNetworkConnected(requireContext())) {//有网络
                mDatabind.nullDataLayout.findViewById<ImageView>(R.id.null_data_image)
                    .setImageResource(R.mipmap.ic_null_data)  //设置默认图片
                mDatabind.nullDataLayout.findViewById<TextView>(R.id.tv_null_data)
                    .text = mDatabind.nullDataLayout.context.getText(R.string.null_data_txt)
            } else {//网络不可用
                mDatabind.nullDataLayout.findViewById<TextView>(R.id.tv_null_data)
                    .text =
                    mDatabind.nullDataLayout.context.getText(R.string.null_data_network)
                mDatabind.nullDataLayout.findViewById<ImageView>(R.id.null_data_image)
                    .setImageResource(R.mipmap.icon_error_network)
            }
        } else {
            if (!mDatabind.nullDataLayout.visibility.equals(View.GONE))
                mDatabind.nullDataLayout.visibility = View.GONE
        }
    }

    private fun loadView() {

        // Load-more and retry are wired only for the paged collection types; the download and
        // history branches of loadData finish with finishRefresh and never with finishLoadMore.
        if (type == 2 || type == 4 || type == 5 || type == 6 || type == 7) {
            mDatabind.refreshLayout.setEnableLoadMore(true)
            mDatabind.refreshLayout.setRetryListener(this)
        } else {
            mDatabind.refreshLayout.setEnableLoadMore(false)
        }
        mDatabind.refreshLayout.setOnRefreshLoadMoreListener(this)


        // True only for the labels "头像" and "表情包"; the adapter receives it as its second argument.
        val isHead = className == "头像" || className == "表情包"

        mDatabind.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        // The adapter is given dataList, and loadData only ever edits that list in place before
        // calling notifyDataSetChanged.
        adapter = WallpaperTypeAdapter(dataList, isHead)
        mDatabind.recyclerView.adapter = adapter
        // The lambda's adapter parameter shadows the field; onItemClick ignores the parameter and
        // reads from the field.
        adapter?.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
    }

    private fun loadData(refreshLayout: RefreshLayout) {
        // With no label there is nothing to query, so a toast is shown and the method returns
        // before any repository call.
        if (className.isNullOrEmpty()) {
            ToastUtils.showShort("className 传递失败！")
            return
        }
        val typeCode = getTypeCode()
        if (type == 1) {
            // Download records replace the whole list on every refresh; this branch has no paging.
            DownloadRepository.queryByType(typeCode) { list: List<DownloadLogBean> ->
                if (!list.isNullOrEmpty()) {
                    Logger.d("$className 获取数据：$list")
                    dataList.clear()
                    // Items are gathered in a temporary list and appended in one addAll.
                    val dataList1 = ArrayList<BaseDbBean>()
                    list.forEach {
                        BaseDbBean().setDataType(it).let { db ->
                            try {
                                // For type 3 records the url field holds a JSON array of
                                // CollectGroupBean, which is parsed into groupImage. If parsing
                                // throws, the stack trace is printed and the record is still
                                // added, only without groupImage.
                                if (it.type == 3) {
                                    db.groupImage =
                                        JsonUtil.fromJson(
                                            it.url,
                                            JsonUtil.arrayTypeOf(CollectGroupBean::class.java)
                                        )
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            dataList1.add(db)
                        }
                    }
                    dataList.addAll(dataList1)
                } else {
                    dataList.clear()
                }
                adapter?.apply {
                    // This branch tests the adapter's data, not dataList, to decide the empty
                    // state.
                    if (data.size > 0) {
                        setNullDataShown(false)
                    } else {
                        setNullDataShown(true)
                    }
                    notifyDataSetChanged()
                }
                refreshLayout.finishRefresh()
            }
        } else if (type == 2 || type == 4 || type == 5 || type == 6 || type == 7) {
            // Labels containing "壁纸" use getCollects, and every other collection label uses
            // getAllCollects; both take the page number as a string.
            if (className?.contains("壁纸") == true) {
                CollectRepository.getCollects(typeCode, pageNum.toString()) { list: List<CollectBean> ->
                    if (pageNum == 1) {
                        if (!list.isNullOrEmpty()) {
                            Logger.d("$className 获取数据：$list")
                            dataList.clear()
                            val dataList1 = ArrayList<BaseDbBean>()
                            list.forEach {
                                BaseDbBean().setDataType(it).let { db ->
                                    dataList1.add(db)
                                }
                            }
                            dataList.addAll(dataList1)
                        } else {
                            dataList.clear()
                        }
                        refreshLayout.finishRefresh()
                    } else {
                        if (!list.isNullOrEmpty()) {
                            val dataList1 = ArrayList<BaseDbBean>()
                            list.forEach {
                                BaseDbBean().setDataType(it).let { db ->
                                    dataList1.add(db)
                                }
                            }
                            dataList.addAll(dataList1)
                        }
                        refreshLayout.finishLoadMore()
                    }
                    // The empty layout follows the combined list, so an empty later page does not
                    // show it while earlier pages are still present.
                    if (dataList.size > 0) {
                        setNullDataShown(false)
                    } else {
                        setNullDataShown(true)
                    }
                    adapter?.notifyDataSetChanged()
                }
            } else {
                CollectRepository.getAllCollects(typeCode, pageNum.toString()) { list: List<CollectBean> ->
                    if (pageNum == 1) {
                        if (!list.isNullOrEmpty()) {
                            dataList.clear()
                            val dataList1 = ArrayList<BaseDbBean>()
                            list.forEach {
                                BaseDbBean().setDataType(it).let { db ->
                                    dataList1.add(db)
                                }
                            }
                            dataList.addAll(dataList1)
                        } else {
                            dataList.clear()
                        }
                        refreshLayout.finishRefresh()
                    } else {
                        if (!list.isNullOrEmpty()) {
                            val dataList1 = ArrayList<BaseDbBean>()
                            list.forEach {
                                BaseDbBean().setDataType(it).let { db ->
                                    dataList1.add(db)
                                }
                            }
                            dataList.addAll(dataList1)
                        }
                        refreshLayout.finishLoadMore()
                    }
                    if (dataList.size > 0) {
                        setNullDataShown(false)
                    } else {
                        setNullDataShown(true)
                    }
                    adapter?.notifyDataSetChanged()
                }
            }
        } else {
            HistoryRepository.queryByType(typeCode) { list: List<HistoryBean> ->
                if (!list.isNullOrEmpty()) {
                    Logger.d("$className 获取数据：$list")
                    setNullDataShown(false)
                    dataList.clear()
                    val dataList1 = ArrayList<BaseDbBean>()
                    list.forEach {
                        // Records with neither url nor coverUrl are skipped, so the grid can hold
                        // fewer items than the query returned. For example, two records where one
                        // has both fields empty give one cell.
                        if (!it.url.isNullOrEmpty() || !it.coverUrl.isNullOrEmpty()) {
                            BaseDbBean().setDataType(it).let { db ->
                                try {
                                    // Same group JSON parsing as in the download branch, with the
                                    // same fallback when it throws.
                                    if (it.type == 3) {
                                        db.groupImage =
                                            JsonUtil.fromJson(
                                                it.url,
                                                JsonUtil.arrayTypeOf(CollectGroupBean::class.java)
                                            )
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                dataList1.add(db)
                            }
                        }
                    }
                    dataList.addAll(dataList1)
                    adapter?.notifyDataSetChanged()
                } else {
                    dataList.clear()
                    adapter?.notifyDataSetChanged()
                    setNullDataShown(true)
                }
                refreshLayout.finishRefresh()
            }
        }
    }

    /**
     * The browser is chosen by the tapped item's own type, not by the fragment's type or
     * className.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The item comes from the adapter, while the arrays passed on are built from the full
        // dataList in its current order, so position serves as the start index within them.
        this.adapter?.getItem(position)?.let { item ->
            when (item.type) {
                4, 5 -> {
                    //                头像
                    val urls = Array(dataList.size) {
                        dataList[it].url
                    }
                    val ids = Array(dataList.size) {
                        dataList[it].id
                    }

                    HeadImageBrowseActivity.start(
                        activity = requireActivity(),
                        datas = urls,
                        ids = ids,
                        index = position, type = item.type,
                        showTools = false
                    )
                }

                // Group items open their own preview by name and id, without the rest of the list.
                3 -> {
                    //                组图
                    CommonUtil.toGroupsImageViewPreviewActivity(
                        context = requireActivity(),
                        title = item.name,
                        groupsId = item.id
                    )
                }

                1 -> {
                    //                视频
                    val videoUrls = Array(dataList.size) {
                        if (dataList[it].videoUrl.isNullOrEmpty()) {
                            dataList[it].url
                        } else {
                            dataList[it].videoUrl
                        }
                    }
                    val coverUrls = Array(dataList.size) {
                        dataList[it].coverUrl
                    }
                    // Ids are passed as strings here, while the image branch below converts them
                    // to ints.
                    val collectID = Array(dataList.size) {
                        dataList[it].id.toString()
                    }
                    VideoBrowseActivity.start(
                        requireActivity() as AppCompatActivity,
                        videoUrls,
                        coverUrls,
                        collectID,
                        index = position,

                        showTools = false
                    )
                }

                else -> {
                    //                图片
                    val previewList = arrayListOf<PreviewImageModel>()
                    dataList.forEach {
                        // The preview model takes an int id. A null or empty id, or one that fails
                        // toInt such as "abc", becomes 0 instead of aborting the tap.
                        val intId = if (!it.id.isNullOrEmpty()) {
                            try {
                                it.id.toInt()
                            } catch (e: Exception) {
                                e.printStackTrace()
                                0
                            }
                        } else {
                            0
                        }
                        // Every entry is tagged as category 2, following the category list in the
                        // comment below.
                        previewList.add(
                            PreviewImageModel(
                                //预览图片分类 1视频 2图片 3组图
                                intId, 2, it.url
                            )
                        )
                    }
                    // The last flag is true only when the tapped item's v equals "v2", and it
                    // applies to the whole preview, not to each entry.
                    CommonUtil.toImageViewPreviewActivity(
                        requireActivity(),
                        previewList,
                        //预览图片添加下载
                        true,
                        position,
                        2,
                        false,
                        false,
                        false,
                        false,
                        item.v == "v2"
                    )
                }
            }
        }

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A refresh always restarts at page 1, so the collection branches replace the list instead
        // of appending to it.
        pageNum = 1
        loadData(refreshLayout)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The counter moves before the query, so loadData asks the collection repository for the
        // next page.
        pageNum++
        loadData(refreshLayout)
    }


}
