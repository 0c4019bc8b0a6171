/*
 * Drives the search screen under Robolectric and checks what each step shows: results per tab, the
 * hot-word search on an empty query, the saved history, a screen opened with a query, and the
 * empty view. Results are read from the newest SearchResultFragment whose arguments match the tab
 * type and query and that has finished refreshing. Names are compared sorted, so the adapter's
 * order does not matter.
 */
package com.jallenia.wallpaper

import android.app.Activity
import android.content.Intent
import android.view.View
import com.bnnwallpaper.energy.R
import com.jallenia.wallpaper.dialog.fragment.SearchResultFragment
import com.jallenia.wallpaper.ui.activity.SearchActivity
import com.jallenia.wallpaper.ui.adapter.MainWallpaperAdAdapter
import com.jallenia.wallpaper.util.CommonUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class SearchTest : AppTestBase() {
    /**
     * A given intent is replayed as the launch intent, which lets a launch with extras be
     * reproduced; otherwise the default launch is used.
     */
    private fun open(intent: Intent? = null) =
        (if (intent == null) Robolectric.buildActivity(SearchActivity::class.java)
        else Robolectric.buildActivity(SearchActivity::class.java, intent)).setup().get()

    /** The results fragment for [type] and [query], once it has loaded. */
    private fun result(act: SearchActivity, type: Int, query: String): SearchResultFragment {
        var found: SearchResultFragment? = null
        waitFor {
            // lastOrNull takes the most recently added match, since new queries and tab switches
            // add fragments; the resumed and not-refreshing checks keep a fragment that is still
            // loading from being read.
            found = act.supportFragmentManager.fragments.filterIsInstance<SearchResultFragment>().lastOrNull {
                it.requireArguments().getInt("TYPE_KEY") == type && it.requireArguments().getString("QUERY_KEY") == query
                    && it.isResumed && !it.mDataBinding.refreshLayout.isRefreshing
            }
            found != null
        }
        return found!!
    }

    private fun names(f: SearchResultFragment) =
        (f.mDataBinding.recyclerView.adapter as MainWallpaperAdAdapter).getData().map { it.name }.sorted()

    @Test
    fun typedTextSearchesPerTabAndTheHintWhenEmpty() {
        val act = open()
        val b = act.mDataBinding
        // The first search is read back as type 2; selecting the tab at index 1 runs the same
        // query again as type 1.
        b.searchView.setQuery("海", true)
        assertEquals(View.VISIBLE, b.hotWordGroup.visibility)
        assertEquals(listOf("海浪"), names(result(act, 2, "海")))
        b.tabLayout.getTabAt(1)!!.select()
        assertEquals(listOf("云海", "海边日落"), names(result(act, 1, "海")))
        // With the query cleared, tapping the hot-word text searches its word, which arrives as
        // query 风景 on the selected type 1 tab.
        b.searchView.setQuery("", false)
        b.hotWordsTextView.performClick()
        assertEquals(listOf("云海", "星空", "森林小径", "海边日落", "湖面倒影", "雪山"), names(result(act, 1, "风景")))
    }

    @Test
    fun historyIsSavedExpandedPastThreeClearedAndShownOnReturn() {
        val act = open()
        val b = act.mDataBinding
        listOf("雪山", "星空", "机甲", "橘猫").forEach { b.searchView.setQuery(it, true) }
        act.onBackPressedDispatcher.onBackPressed()
        assertEquals(View.VISIBLE, b.historyGroup.visibility)
        assertEquals(listOf("机甲", "星空", "雪山", "更多"), texts(b.flexboxLayout))
        // The fourth chip is the more entry; clicking it expands the list to all four searches.
        b.flexboxLayout.getChildAt(3).performClick()
        assertEquals(listOf("雪山", "星空", "机甲", "橘猫"), texts(b.flexboxLayout))
        // a new screen reads the stored history: two entries and "more"
        assertEquals(listOf("雪山", "星空", "更多"), texts(open().mDataBinding.flexboxLayout))
        // Clicking the search icon here clears the stored history.
        b.searchIcon.performClick()
        assertEquals(emptyList<String>(), texts(b.flexboxLayout))
        assertEquals(listOf("暂无搜索记录"), texts(open().mDataBinding.historyGroup).drop(1))
    }

    @Test
    fun openedWithAQueryShowsResultsAndAnEmptyResultShowsTheEmptyView() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        CommonUtil.toSearchActivityWithQueryText(host, "风景", false)
        // The intent that CommonUtil started from the plain host activity is reused to open the
        // screen; the tab bar is then hidden and back finishes at once.
        val act = open(shadowOf(host).nextStartedActivity)
        assertEquals(View.GONE, act.mDataBinding.tabLayout.visibility)
        assertEquals(View.VISIBLE, act.mDataBinding.hotWordGroup.visibility)
        assertEquals(listOf("云海", "星空", "森林小径", "海边日落", "湖面倒影", "雪山"), names(result(act, 1, "风景")))
        act.onBackPressedDispatcher.onBackPressed()
        assertEquals(true, act.isFinishing)

        val none = open()
        none.mDataBinding.searchView.setQuery("不存在的词", true)
        val empty = result(none, 2, "不存在的词").mDataBinding
        assertEquals(View.VISIBLE, empty.nullDataView.visibility)
        assertEquals(none.getString(R.string.null_data_txt), texts(empty.nullDataView).last())
    }
}
