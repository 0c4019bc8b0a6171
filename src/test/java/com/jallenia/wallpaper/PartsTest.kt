/*
 * Robolectric tests for individual app parts: the moments view model's paging, adapters bound
 * inside laid-out RecyclerViews, a few custom views, the download-log DAO and repository, a flow
 * helper, and BaseDbBean.setDataType conversions. Each test builds its own views on a started
 * tutorial activity and sizes them with layout, which measures exactly and then lays out. Database
 * calls go through offMain, which runs them on a separate thread and rethrows their failure on the
 * test thread. server, waitFor and texts come from AppTestBase.
 */
package com.jallenia.wallpaper

import android.graphics.drawable.GradientDrawable
import android.view.MotionEvent
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.bnnwallpaper.energy.R
import com.jallenia.base.data.bean.CollectBean
import com.jallenia.base.data.bean.CollectGroupBean
import com.jallenia.wallpaper.adapter.NewestVideoAdapter
import com.jallenia.wallpaper.adapter.WallpaperGroupTypeAdapter
import com.jallenia.wallpaper.db.BaseDbBean
import com.jallenia.wallpaper.db.DownloadLogBean
import com.jallenia.wallpaper.db.HistoryBean
import com.jallenia.wallpaper.db.LikeBean
import com.jallenia.wallpaper.model.NewestVideoModel
import com.jallenia.wallpaper.ui.activity.WallpaperTutorialActivity
import com.jallenia.wallpaper.ui.adapter.MomentsImgAdapter
import com.jallenia.wallpaper.ui.viewmodel.MomentsFragmentViewModel
import com.jallenia.wallpaper.view.weight.GridDividerItemDecoration
import com.jallenia.wallpaper.view.weight.MySmartRecyclerView
import com.jallenia.wallpaper.view.weight.NoScrollViewPager
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.robolectric.Robolectric
import unnamed.AppDatabase
import unnamed.CursorDrawableHelper
import unnamed.DownloadRepository
import unnamed.ScreenUtils
import unnamed.sortWith
import unnamed.ensureChannelFlow
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlin.concurrent.thread
import kotlin.coroutines.EmptyCoroutineContext

class PartsTest : AppTestBase() {
    /**
     * Builds, starts and resumes the tutorial activity, so each test has a Context with a window
     * whose content view can hold the views under test.
     */
    private fun activity() = Robolectric.buildActivity(WallpaperTutorialActivity::class.java).setup().get()

    private fun exactly(px: Int) = MeasureSpec.makeMeasureSpec(px, MeasureSpec.EXACTLY)

    /** Lays [view] out at width × height, as its window would. */
    private fun <V : View> layout(view: V, width: Int, height: Int) = view.apply {
        // Layout relies on the sizes set by measure, so measure runs first; a RecyclerView only
        // creates and binds its rows in these passes, and getChildAt returns null until then.
        measure(exactly(width), exactly(height)); layout(0, 0, width, height)
    }

    /**
     * Blocks until the thread ends; runCatching catches any throwable there, so after join the
     * result is always set and getOrThrow rethrows a failure on the test thread, where it fails
     * the test.
     */
    private fun <T> offMain(work: () -> T): T {
        var result: Result<T>? = null
        thread { result = runCatching(work) }.join()
        return result!!.getOrThrow()
    }

    /**
     * The cover is an image served by the test server; only the name, the home flag and the like
     * count differ between items.
     */
    private fun video(name: String, home: Boolean, likes: Int = 7) =
        NewestVideoModel(1, server.baseUrl + "img/69bf77.png", "", name, null, likes, home, false)

    @Test
    fun momentsPagesTheListAndTheAdapterBindsIt() {
        val model = MomentsFragmentViewModel()
        // The first load brings six items and advances pageNo from 1 to 2.
        model.load()
        waitFor { model.listLiveData.value != null }
        assertEquals(listOf(6, 2), listOf(model.listLiveData.value!!.size, model.pageNo))
        model.load() // page 2 is empty: nothing added
        // pageNo still advances, to 3, even though the list stays at six.
        waitFor { model.pageNo == 3 }
        // The refresh restarts from page 1, so pageNo is 2 again and the list holds six items,
        // replaced rather than appended to twelve.
        model.load(refresh = true)
        waitFor { model.pageNo == 2 }
        val list = model.listLiveData.value!!
        assertEquals(6, list.size)

        val activity = activity()
        val recycler = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.findViewById<ViewGroup>(android.R.id.content).addView(recycler)
        recycler.adapter = MomentsImgAdapter().apply { setList(list) }
        // The first child after layout is the row bound to list[0].
        layout(recycler, 1080, 4000)
        val row = recycler.getChildAt(0)
        assertEquals(listOf(list[0].nickname, list[0].desc),
            listOf(R.id.tvNickname, R.id.tvDesc).map { row.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun newestVideoAdapterBindsItemsAndGridDividerSpacesThem() {
        val activity = activity()
        val recycler = RecyclerView(activity).apply { layoutManager = GridLayoutManager(activity, 3) }
        // Three columns, 30 px between columns, 20 px between rows.
        recycler.addItemDecoration(GridDividerItemDecoration(3, 30, 20))
        // The fourth item wraps to row 2, column 0, and is the only one built with home false.
        recycler.adapter = NewestVideoAdapter(mutableListOf(video("瀑布", true), video("b", true), video("c", true), video("d", false)))
        layout(recycler, 1080, 6000)
        val rows = (0 until recycler.childCount).map { recycler.getChildAt(it) }
        assertEquals(4, rows.size)
        val lm = recycler.layoutManager!!
        // Two 30 px gaps shared by three cells give each cell 20 px: column 0 gets 0 and 20,
        // column 1 gets 10 and 10, column 2 gets 20 and 0, so each gap is 20+10 = 30. Only the
        // second row gets the 20 px top.
        assertEquals(listOf(listOf(0, 20, 0), listOf(10, 10, 0), listOf(20, 0, 0), listOf(0, 20, 20)),
            rows.map { listOf(lm.getLeftDecorationWidth(it), lm.getRightDecorationWidth(it), lm.getTopDecorationHeight(it)) })
        // Texts of the first row in view order: the name, a label and the like count 7.
        assertEquals(listOf("瀑布", "赞 ", "7"), texts(rows[0]))
        // The item with home false hides both ll_tips and llLike.
        assertEquals(View.GONE, rows[3].findViewById<View>(R.id.ll_tips).visibility)
        assertEquals(View.GONE, rows[3].findViewById<View>(R.id.llLike).visibility)
        // The cover width is expected to be a third of the screen width minus 10, whatever the
        // laid-out recycler width is.
        assertEquals(ScreenUtils.getScreenWidth() / 3 - 10, rows[3].findViewById<View>(R.id.iv_video_cover).layoutParams.width)
    }

    @Test
    fun noScrollViewPagerSmartRecyclerAndCursorDrawable() {
        val activity = activity()
        // An empty attribute set built by Robolectric, for the two-argument constructor.
        val pager = NoScrollViewPager(activity, Robolectric.buildAttributeSet().build())
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = 2
            override fun isViewFromObject(view: View, item: Any) = view === item
            override fun instantiateItem(container: ViewGroup, position: Int) = View(activity).also { container.addView(it) }
            override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
        }
        activity.findViewById<ViewGroup>(android.R.id.content).addView(pager) // pages come once attached
        layout(pager, 300, 100)
        // Five events, 100 ms apart, drag from x 280 to 20, about 87% of the 300 px width, toward
        // page 1.
        fun swipe() = listOf(MotionEvent.ACTION_DOWN to 280f, MotionEvent.ACTION_MOVE to 250f, MotionEvent.ACTION_MOVE to 150f,
            MotionEvent.ACTION_MOVE to 20f, MotionEvent.ACTION_UP to 20f).forEachIndexed { i, (action, x) ->
            pager.dispatchTouchEvent(MotionEvent.obtain(0, i * 100L, action, x, 50f, 0))
        }
        // With the flag off, the same swipe leaves the pager on page 0.
        pager.setCanScrollFlag(false)
        swipe()
        assertEquals(0, pager.currentItem)
        pager.setCanScrollFlag(true)
        swipe()
        assertEquals(1, pager.currentItem)

        val frame = FrameLayout(activity)
        val smart = MySmartRecyclerView(activity).also { frame.addView(it) }
        layout(frame, 300, 500)
        smart.measure(exactly(300), MeasureSpec.makeMeasureSpec(100, MeasureSpec.AT_MOST))
        assertEquals(500, smart.measuredHeight)

        val edit = EditText(activity)
        // Expects the cursor to become a GradientDrawable whose color is the one asserted below.
        CursorDrawableHelper.setCursorDrawableRes(edit, R.drawable.set_wallpaper_success)
        assertEquals(0xFF43A047.toInt(), (edit.textCursorDrawable as GradientDrawable).color!!.defaultColor)
    }

    @Test
    fun downloadLogRoundTripsToBaseDbBeanAndListsSort() {
        // Empties the table so the query below sees only the row saved here and single() holds.
        offMain { AppDatabase.instance.downloadLogDao().deleteAll() }
        var saved: Boolean? = null
        // The constructor takes type, cover, url, a long and the id; the callback gets whether the
        // save succeeded.
        DownloadRepository.saveDownloadLog(DownloadLogBean(2, "c.png", "u.png", 5L, "301")) { saved = it }
        waitFor { saved != null }
        var rows: List<DownloadLogBean>? = null
        DownloadRepository.queryByType(2) { rows = it }
        waitFor { rows != null }
        // setDataType copies the log row's fields into the bean and returns it.
        val db = BaseDbBean().setDataType(rows!!.single())
        assertEquals(listOf("c.png", 2, "u.png", "301"), listOf(db.coverUrl, db.type, db.url, db.id))

        val list = mutableListOf(3, 1, 2)
        // The sortWith extension sorts the mutable list in place with the comparator.
        list.sortWith(compareBy { it })
        assertEquals(listOf(1, 2, 3), list)
    }

    @Test
    fun downloadLogDaoQueriesByTypeAndUrl() {
        val dao = AppDatabase.instance.downloadLogDao()
        offMain {
            dao.deleteAll()
            // Two rows of type 2 with update 1 and 2, and one row of type 4 sharing url "a" with a
            // type-2 row.
            dao.insert(DownloadLogBean(2, url = "a", update = 1), DownloadLogBean(2, url = "b", update = 2), DownloadLogBean(4, url = "a"))
        }
        // Ordered by update descending, so "b" (update 2) comes before "a" (update 1).
        assertEquals(listOf("b", "a"), offMain { dao.findByType(2) }.map { it.url }) // newest first
        assertEquals(listOf(4), offMain { dao.findByType(4) }.map { it.type })
        // countByUrl counts across types: both "a" rows give 2; an unknown url gives 0.
        assertEquals(listOf(2, 0), offMain { listOf(dao.countByUrl("a"), dao.countByUrl("x")) })
        // Deletes both "a" rows whatever their type, leaving only "b".
        offMain { dao.deleteByUrl("a") }
        assertEquals(listOf("b"), offMain { dao.findByType(2) + dao.findByType(4) }.map { it.url })
    }

    @Test
    fun groupRowsShowTheirOwnPicturesWhenRecycled() {
        val activity = activity()
        val recycler = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.findViewById<ViewGroup>(android.R.id.content).addView(recycler)
        // One bean with one group picture, so its row's inner recycler gets an adapter with one
        // item.
        val adapter = WallpaperGroupTypeAdapter(activity, mutableListOf(BaseDbBean(id = "1", groupImage = arrayOf(CollectGroupBean("1", "a", "p1")))))
        recycler.adapter = adapter
        // Each call lays out again, so the row is rebound before its inner adapter is read.
        fun pictures() = layout(recycler, 1080, 4000).getChildAt(0).findViewById<RecyclerView>(R.id.fragment_group_recycler).adapter
        assertEquals(1, pictures()!!.itemCount)
        adapter.setList(listOf(BaseDbBean(id = "2")))
        // Rebinding the row with a bean that has no pictures leaves the inner adapter null, so
        // pictures from the earlier bean are not shown.
        assertNull(pictures())
    }

    @Test
    fun ensureChannelFlowKeepsAPlainFlowAndBuffersOtherwise() = runBlocking {
        val flow = flowOf(1, 2, 3)
        // With capacity -3, SUSPEND and an empty context, the same flow object comes back.
        assertSame(flow, flow.ensureChannelFlow(EmptyCoroutineContext, -3, BufferOverflow.SUSPEND))
        // With capacity 64 it still yields 1, 2, 3 in order.
        assertEquals(listOf(1, 2, 3), flow.ensureChannelFlow(EmptyCoroutineContext, 64, BufferOverflow.SUSPEND).toList())
    }

    @Test
    fun setDataTypeConvertsEachSourceType() {
        fun fields(b: BaseDbBean) = listOf(b.coverUrl, b.type, b.url, b.id, b.name, b.v)
        // Each case copies this bean, so every conversion starts from name "kept" and v "v2" and
        // shows whether those survive.
        val keep = BaseDbBean(name = "kept", v = "v2")
        // From a HistoryBean the first argument becomes type, then cover, url and the fifth, "9",
        // becomes id; name and v are kept.
        assertEquals(listOf("c", 1, "u", "9", "kept", "v2"), fields(keep.copy().setDataType(HistoryBean(1, "c", "u", 3, "9", 77))))
        assertEquals(listOf("c", 3, "u", "8", "kept", "v2"), fields(keep.copy().setDataType(LikeBean(3, "c", "u", 3, "8", 77))))
        assertEquals(listOf("c", 6, "u", "7", "kept", "v2"), fields(keep.copy().setDataType(DownloadLogBean(6, "c", "u", 3, "7", 77))))
        val pics = listOf(CollectGroupBean("1", "a", "p1"), CollectGroupBean("2", "b", "p2"))
        // From a CollectBean the first argument, 12, becomes the id and the third the name; cover,
        // url, picture count, pictures and v come across too.
        val group = BaseDbBean().setDataType(CollectBean(12, 3, "组", "u", "c", "", 2, pics, "v2"))
        assertEquals(listOf("c", 3, "u", "12", "组", "v2"), fields(group))
        assertArrayEquals(pics.toTypedArray(), group.groupImage)
        assertEquals(2, group.picNum)
        // A video CollectBean copies its video url and sets v to ""; the existing one-picture
        // groupImage is left as it was.
        val video = BaseDbBean(groupImage = arrayOf(pics[0])).setDataType(CollectBean(5, 1, "v", "u", "c", "m.mp4"))
        assertEquals(listOf("m.mp4", "", 1), listOf(video.videoUrl, video.v, video.groupImage!!.size))
    }
}
