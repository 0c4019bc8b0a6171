/*
 * Runs the wallpaper search screen in one of two modes. If a "query" extra arrives, it opens
 * straight into results for that term. Otherwise it shows a home view with stored history chips
 * and category tabs. Submitting text, switching tabs, tapping a chip or tapping the hot-words view
 * adds the term to the in-memory history set. The set is saved as JSON in PreferenceStore, and the
 * ViewPager2 gets a new adapter holding one SearchResultFragment for the selected category type.
 * Whether hotWordGroup is visible marks results mode, and back navigation reads that. A layout
 * listener clears focus from the search field once the keyboard goes away.
 */
package com.jallenia.wallpaper.ui.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Rect
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bnnwallpaper.energy.R
import com.google.gson.reflect.TypeToken
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.databinding.ActivityMainSearchBinding
import com.jallenia.wallpaper.dialog.fragment.SearchResultFragment
import com.jallenia.wallpaper.model.TabItemModel
import com.google.android.material.tabs.TabLayout
import kotlin.jvm.internal.Ref
import unnamed.AppInitializer
import unnamed.DensityUtil
import unnamed.DisplayUtil
import unnamed.JsonUtil
import unnamed.KeyboardUtil
import unnamed.Logger
import unnamed.PreferenceStore

class SearchActivity : BaseAdActivity<BaseViewModel<*>, ActivityMainSearchBinding>() {
    private val lazyLimit by lazy { AppInitializer.getCreateLimit() }
    private lateinit var tabFragments: MutableList<Fragment>
    /**
     * Mirrors the persisted history. add returns false for a term already present, and callers use
     * that to skip creating a chip and saving.
     */
    private val history: MutableSet<String> = mutableSetOf()
    /**
     * Becomes true once the "more" chip is tapped, and only onClearHistory resets it. While it is
     * true, every new term gets its own chip instead of being folded behind "more".
     */
    private var historyExpanded: Boolean = false
    /**
     * Also makes handleBack finish the screen directly instead of returning to the history home.
     */
    private var fromIntentQuery: Boolean = false // 是否由传入的查询词直接显示结果
    /**
     * Replaced on every setupResultPager call.
     */
    private lateinit var viewPagerAdapter: ViewPager2Adapter

    override fun initDataObserver() {
    }

    @SuppressLint("CutPasteId")
    override fun initView() {
        mDataBinding.titleBarBinding.titleText.text = "搜索"
        mDataBinding.titleBarBinding.backButton.setOnClickListener {
            onNavBackClick(it)
        }
        // The inner text field is looked up through an id from another module's R class. If the
        // lookup or the cast fails, the exception is only logged and input length stays unlimited.
        try {
            val textView =
                mDataBinding.searchView.findViewById<View>(com.jallenia.ad.R.id.search_src_text) as TextView
            textView.filters = arrayOf<InputFilter>(LengthFilter(25)) //最大输入长度
        } catch (e: Exception) {
            Logger.e("设置字符max失败")
            e.printStackTrace()
        }
        // Enabled from the start, so every system back press goes through handleBack instead of
        // the default finish.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBack()
            }
        })
        // Both inner containers get a transparent background so that only the layout's own styling
        // shows around the field.
        mDataBinding.searchView.findViewById<View>(com.jallenia.ad.R.id.search_plate)
            .setBackgroundColor(
                ContextCompat.getColor(
                    this@SearchActivity,
                    R.color.transparent
                )
            )
        mDataBinding.searchView.findViewById<View>(com.jallenia.ad.R.id.submit_area)
            .setBackgroundColor(
                ContextCompat.getColor(
                    this@SearchActivity,
                    R.color.transparent
                )
            )


        // Same inner field as above, fetched again without a try, so a failure here is not caught.
        val sourceText =
            mDataBinding.searchView.findViewById<TextView>(com.jallenia.ad.R.id.search_src_text)
        sourceText.setTextSize(14f)
        sourceText.setTextColor(Color.parseColor("#000000"))
        sourceText.setHintTextColor(Color.parseColor("#FF9A9A9A"))

        // 读取传入的查询词
        val incomingQuery = intent.getStringExtra("query")
        // Any non-null extra takes this branch, an empty string included.
        if (incomingQuery != null && incomingQuery.length >= 0) {
            fromIntentQuery = true
            showResultGroup()
            // No query listener is registered in this branch, so this submit records no history.
            // The results pager is built explicitly below instead.
            mDataBinding.searchView.setQuery(incomingQuery, true)
            // 隐藏 TabLayout
            mDataBinding.tabLayout.visibility = View.GONE
            // 调整 historyContainer 的 paddingTop
            mDataBinding.historyContainer.setPadding(
                0,
                DensityUtil.dp2px(30),
                0,
                0
            )
            // The tab strip is both GONE and reduced to a 1px height, so it takes no room above
            // the results.
            mDataBinding.tabLayout.layoutParams = mDataBinding.tabLayout.layoutParams.apply {
                height = 1
            }
            // 直接进入结果展示（默认壁纸类型为1）
            val isVideo = intent.getBooleanExtra("isVideo", false)
            // These category strings match the type numbers in tabItems: 2 is the first tab, 1 the
            // second.
            if (isVideo) {
                setupResultPager("2", incomingQuery)
            } else {
                setupResultPager("1", incomingQuery)
            }
        } else {
            // In home mode, clicking searchIcon clears all history, and clicking hotWordsTextView
            // submits the current text or the hint.
            mDataBinding.searchIcon.setOnClickListener {
                onClearHistory(it)
            }

            mDataBinding.hotWordsTextView.setOnClickListener {
                onSearchIconClick(it)
            }
            // 监听搜索查询
            mDataBinding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    // 处理搜索查询
                    showResultGroup()
                    KeyboardUtil.hideSoftInput(this@SearchActivity)
                    if (!query.isNullOrEmpty()) {
                        // 将搜索查询添加到历史记录
                        if (history.add(mDataBinding.searchView.query.toString())) {
                            // Once the set holds more than three terms and is not expanded, new
                            // terms get no chip. At most one "more" chip is appended, guarded by
                            // historyTruncated. Example: with three terms stored, a fourth makes
                            // the size 4, so only the "more" chip is added.
                            if (history.size > 3 && !historyExpanded) {
                                if (!historyTruncated) {
                                    historyTruncated = true
                                    val moreView = createMoreView()
                                    mDataBinding.flexboxLayout.addView(
                                        moreView
                                    )
                                }
                            } else {
                                val historyTextView =
                                    createHistoryItem(mDataBinding.searchView.query.toString())
                                // Index 0 puts the newest term first among the chips.
                                mDataBinding.flexboxLayout.addView(historyTextView, 0)
                            }
                            saveHistory(history)
                        }
                        // 在索引tabLayout.selectedTabPosition 后进行搜索，使用query作为搜索词，进行搜索逻辑
                        setupResultPager(
                            tabItems[mDataBinding.tabLayout.selectedTabPosition].type.toString(),
                            query
                        )
                    } else {
                        // 将查询提示添加到历史记录
                        if (history.add(mDataBinding.searchView.queryHint.toString())) {
                            if (history.size > 3 && !historyExpanded) {
                                if (!historyTruncated) {
                                    historyTruncated = true
                                    val moreView = createMoreView()
                                    mDataBinding.flexboxLayout.addView(
                                        moreView
                                    )
                                }
                            } else {
                                val historyTextView =
                                    createHistoryItem(mDataBinding.searchView.queryHint.toString())
                                mDataBinding.flexboxLayout.addView(historyTextView, 0)
                            }
                            saveHistory(history)
                        }
                        // 在索引tabLayout.selectedTabPosition 后进行搜索，使用queryHint作为搜索词，进行搜索逻辑
                        setupResultPager(
                            tabItems[mDataBinding.tabLayout.selectedTabPosition].type.toString(),
                            mDataBinding.searchView.queryHint.toString()
                        )
                    }
                    // Returning true tells SearchView that the submit was handled by this
                    // listener.
                    return true
                }

                // Typing alone triggers nothing; only a submit searches.
                override fun onQueryTextChange(patten: String?): Boolean {
                    return true
                }
            })
            // History is loaded into the set before any submit can add to it. Tabs are added
            // before their selection listener is attached, so the automatic selection of the first
            // tab does not start a search.
            loadHistoryViews()
            setupTabs()
            regeKeyListener(mDataBinding.root)
        }
    }


    /**
     * 动态注册监听，通过监听布局显示高度判断键盘弹起*/
    fun regeKeyListener(v: View) {
        // A mutable box captured by the listener lambda, so the keyboard up/down state persists
        // between layout callbacks.
        val isUp = Ref.BooleanRef()
        v.viewTreeObserver.addOnGlobalLayoutListener {
            onKeyboardVisibilityChange(
                v,
                isUp
            )
        }
    }

    /**
     * Hands the title bar's status-bar view to the base activity.
     */
    override fun getStatusBarView(): View {
        return mDataBinding.titleBarBinding.vStatusBar
    }

    override fun getLayoutId(): Int = R.layout.activity_main_search

    /**
     * The list order defines tab positions. The numbers become the category passed to
     * SearchResultFragment through toInt. These property initializers run at construction, before
     * initView.
     */
    private val tabItems: List<TabItemModel> = listOf(
        TabItemModel("动态壁纸", 2),
        TabItemModel("壁纸", 1),
        TabItemModel("头像", 4),
        TabItemModel("表情包", 5),
    )
    /**
     * True while a "more" chip is in the layout, which stops a second one from being added.
     */
    private var historyTruncated = false
    private val historyKey = "MMKY_KEY_HISTORY"

    /**
     * The "null" literal is the default meaning nothing is stored. Anything else is parsed as a
     * set of strings through a TypeToken. Each call reads storage again, so results reflect the
     * latest saveHistory.
     */
    private fun loadHistory(): MutableSet<String> {
        val jsonString =
            PreferenceStore.get(historyKey, "null").toString()
        return if (jsonString != "null") {
            val type = object : TypeToken<Set<String>>() {}.type
            JsonUtil.fromJson(jsonString, type)
        } else {
            mutableSetOf()
        }
    }

    /**
     * In results mode, back returns to the history home. Otherwise, and always when launched with
     * a query, the screen finishes.
     */
    private fun handleBack() {
        if (fromIntentQuery) {
            finish()
        } else {
            if (mDataBinding.hotWordGroup.isVisible) {
                showSearchHome()
            } else {
                finish()
            }
        }
    }

    /**
     * onBackPressed goes through the back dispatcher, so the title-bar button and system back both
     * end in handleBack.
     */
    private fun onNavBackClick(view: View) {
        onBackPressed()
    }

    /**
     * Hides the history area and makes hotWordGroup visible. handleBack treats that visibility as
     * being in results mode.
     */
    private fun showResultGroup() {
        mDataBinding.apply {
            historyGroup.visibility = View.GONE
            historyTextView.visibility = View.GONE
            hotWordGroup.visibility = View.VISIBLE
        }
    }

    /**
     * Restores the history area, then picks between the empty-state text and the chips.
     */
    private fun showSearchHome() {
        mDataBinding.apply {
            historyGroup.visibility = View.VISIBLE
            hotWordGroup.visibility = View.GONE
            updateHistoryVisibility()
        }
    }

    /**
     * Afterwards the list always holds exactly one fragment. A non-empty list is cleared; a
     * missing or empty one is replaced with a new list. A fresh adapter is set each time so the
     * pager builds the new fragment instead of keeping the earlier one at position 0.
     */
    private fun setupResultPager(wallpaperCate: String, query: String?) {
        if (::tabFragments.isInitialized && tabFragments.size > 0) tabFragments.clear()
        else tabFragments = mutableListOf()
        // toInt throws for non-numeric input. Every caller passes a type number, either from
        // tabItems or the literals "1" and "2".
        val fragments = SearchResultFragment.newInstance(
            wallpaperCate.toInt(),
            query
        )
        tabFragments.add(fragments)
        viewPagerAdapter = ViewPager2Adapter()
        mDataBinding.viewPager.adapter = viewPagerAdapter
    }

    /**
     * Reads the activity's tabFragments live and returns the stored instance instead of creating a
     * new one.
     */
    inner class ViewPager2Adapter : FragmentStateAdapter(this@SearchActivity) {
        override fun getItemCount(): Int = tabFragments.size
        override fun createFragment(position: Int): Fragment = tabFragments[position]
    }

    /**
     * Decided from stored data, not the in-memory set. The empty-state text shows only when
     * storage is empty, and the chip layout is visible exactly when that text is hidden.
     */
    private fun updateHistoryVisibility() {
        if (loadHistory().size > 0) mDataBinding.historyTextView.visibility = View.GONE
        else mDataBinding.historyTextView.visibility = View.VISIBLE
        mDataBinding.flexboxLayout.isVisible = !mDataBinding.historyTextView.isVisible
    }

    /**
     * A submit with setQuery(…, true) runs the registered submit listener only in home mode. That
     * listener records history and rebuilds the pager.
     */
    private fun onHistoryItemClick(historyTextView: String, view: View) {
        mDataBinding.searchView.setQuery(historyTextView, true)
        showResultGroup()
    }

    /**
     * Clears the chips and rebuilds every stored term. From now on, new terms always get a chip at
     * the front.
     */
    private fun onExpandHistory(view: View) {
        historyExpanded = true
        mDataBinding.flexboxLayout.removeAllViews()
        loadHistoryViews(true)
    }

    private fun setupTabs() {
        tabItems.forEach { item ->
            mDataBinding.tabLayout.addTab(mDataBinding.tabLayout.newTab().setText(item.title))
        }
        mDataBinding.searchView.setOnClickListener {
            onSearchViewClick(it)
        }
        mDataBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A tab change re-runs the current text, or the hint if the field is empty, in the
                // new category, using the same history rules as a submit.
                if (!mDataBinding.searchView.query.isNullOrEmpty()) {
                    // 使用query作为搜索词
                    // 将搜索查询添加到历史记录
                    if (history.add(mDataBinding.searchView.query.toString())) {
                        if (history.size > 3 && !historyExpanded) {
                            if (!historyTruncated) {
                                historyTruncated = true
                                val moreView = createMoreView()
                                mDataBinding.flexboxLayout.addView(
                                    moreView
                                )
                            }
                        } else {
                            val historyTextView =
                                createHistoryItem(mDataBinding.searchView.query.toString())
                            mDataBinding.flexboxLayout.addView(historyTextView, 0)
                        }
                        saveHistory(history)
                    }
                    // 在索引tabLayout.selectedTabPosition 后进行搜索，使用query作为搜索词，进行搜索逻辑
                    setupResultPager(
                        tabItems[mDataBinding.tabLayout.selectedTabPosition].type.toString(),
                        mDataBinding.searchView.query.toString()
                    )
                } else {
                    // 使用queryHint作为搜索词，进行搜索逻辑
                    // 将查询提示添加到历史记录
                    if (history.add(mDataBinding.searchView.queryHint.toString())) {
                        if (history.size > 3 && !historyExpanded) {
                            if (!historyTruncated) {
                                historyTruncated = true
                                val moreView = createMoreView()
                                mDataBinding.flexboxLayout.addView(
                                    moreView
                                )
                            }
                        } else {
                            val historyTextView =
                                createHistoryItem(mDataBinding.searchView.queryHint.toString())
                            mDataBinding.flexboxLayout.addView(historyTextView, 0)
                        }
                        saveHistory(history)
                    }
                    // 在索引tabLayout.selectedTabPosition 后进行搜索，使用queryHint作为搜索词，进行搜索逻辑
                    setupResultPager(
                        tabItems[mDataBinding.tabLayout.selectedTabPosition].type.toString(),
                        mDataBinding.searchView.queryHint.toString()
                    )
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    /**
     * An empty field submits the hint text; otherwise the current text is submitted again. Both go
     * through the query listener.
     */
    private fun onSearchIconClick(view: View) {
        val queryHint = mDataBinding.searchView.query
        if (queryHint.isEmpty()) {
            mDataBinding.searchView.setQuery(mDataBinding.searchView.queryHint, true)
        } else {
            mDataBinding.searchView.setQuery(mDataBinding.searchView.query, true)
        }
    }

    private fun onSearchViewClick(view: View) {
        // Expands the SearchView into its editable state when tapped.
        mDataBinding.searchView.isIconified = false;
    }

    /**
     * Writes the parameter, not the field, over the whole stored value. onClearHistory relies on
     * this to store an empty set. The visibility refresh then reads the new value back.
     */
    private fun saveHistory(history: MutableSet<String>) {
        PreferenceStore.put(historyKey, JsonUtil.toJson(history))
        updateHistoryVisibility()
        val wallpaperHistory = loadHistory()
        StringBuilder().append("saveHistory: ").append(wallpaperHistory)
    }

    /**
     * The chip is inflated without a parent, so its layout params are set here: 30dp high,
     * wrap-content wide, with 6.5dp vertical and 7dp horizontal margins. The click listener keeps
     * the term string.
     */
    private fun createHistoryItem(historyTextView: String): TextView {
        val inflater = LayoutInflater.from(this)
        val textView = inflater.inflate(com.jallenia.tools.R.layout.textview_history, null) as TextView
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            DensityUtil.dp2px(30)
        )
        params.topMargin = DisplayUtil.dp2px(6.5f)
        params.bottomMargin = DisplayUtil.dp2px(6.5f)
        params.leftMargin = DisplayUtil.dp2px(7f)
        params.rightMargin = DisplayUtil.dp2px(7f)
        textView.layoutParams = params
        textView.setText(historyTextView)
        textView.setOnClickListener {
            onHistoryItemClick(historyTextView, it)
        }
        return textView
    }

    /**
     * Inflated against the flexbox for its params but not attached, then given a 30dp square size
     * with the same margins as history chips.
     */
    private fun createMoreView(): View {
        val inflater = LayoutInflater.from(this)
        val moreTexView =
            inflater.inflate(R.layout.more_history, mDataBinding.flexboxLayout, false)
        val params = LinearLayout.LayoutParams(
            DensityUtil.dp2px(30),
            DensityUtil.dp2px(30)
        )
        params.topMargin = DisplayUtil.dp2px(6.5f)
        params.bottomMargin = DisplayUtil.dp2px(6.5f)
        params.leftMargin = DisplayUtil.dp2px(7f)
        params.rightMargin = DisplayUtil.dp2px(7f)
        moreTexView.layoutParams = params
        moreTexView.setOnClickListener {
            onExpandHistory(it)
        }
        return moreTexView
    }

    /**
     * Resets both flags, then clears the chips, the in-memory set and the stored value.
     * saveHistory already refreshes visibility, so the last call repeats that.
     */
    private fun onClearHistory(view: View) {
        historyTruncated = false
        historyExpanded = false
        mDataBinding.flexboxLayout.removeAllViews()
        history.clear()
        saveHistory(mutableSetOf())
        updateHistoryVisibility()
    }

    /**
     * Replaces the in-memory set with the stored one and appends chips without clearing the
     * layout. Callers run it on an empty layout or after removeAllViews. Example: with 5 stored
     * terms, the collapsed view shows the first 2 the set yields plus "more", and the expanded
     * view shows all 5.
     */
    private fun loadHistoryViews(expanded: Boolean = false) {
        val wallpaperHistory = loadHistory()
        if (wallpaperHistory.size > 0) {
            mDataBinding.flexboxLayout.visibility = View.VISIBLE
            history.clear()
            history.addAll(wallpaperHistory)
            if (!expanded && wallpaperHistory.size > 2) {
                historyTruncated = true
                wallpaperHistory.take(2).forEach { history ->
                    val historyTextView = createHistoryItem(history)
                    mDataBinding.flexboxLayout.addView(historyTextView)
                }
                val moreView = createMoreView()
                mDataBinding.flexboxLayout.addView(moreView)
            } else {
                wallpaperHistory.forEach { history ->
                    val historyTextView = createHistoryItem(history)
                    mDataBinding.flexboxLayout.addView(historyTextView)
                }
            }
        } else {
            mDataBinding.flexboxLayout.visibility = View.GONE
        }
        updateHistoryVisibility()
    }

    /**
     * Compares the bottom of the visible window frame with the root's measured height. Example: a
     * root of 2000px and a visible bottom of 1200px give 0.6, which counts as keyboard up. A zero
     * height gives a ratio that is not below 0.8, which counts as down.
     */
    private fun onKeyboardVisibilityChange(
        rootView: View,
        isUp: Ref.BooleanRef
    ) {
        val current = currentFocus
        var activityName: String? = null
        if (current != null) {
            activityName = current.javaClass.name
        }
        val rect = Rect()
        rootView.getWindowVisibleDisplayFrame(rect)
        val screenHeight = rootView.measuredHeight
        val heightDifference = rect.bottom
        val rito = heightDifference * 1.0 / screenHeight
        // The keyboard counts as up only while the SearchView's inner text field has focus. When
        // the ratio recovers or focus moves, a previous "up" state clears focus once and resets.
        if (rito < 0.80 && activityName == "androidx.appcompat.widget.SearchView\$SearchAutoComplete") {
            if (!isUp.element) {
                isUp.element = true
            }
        } else {
            if (isUp.element) {
                if (current != null) {
                    current.clearFocus()
                }
                mDataBinding.searchView.clearFocus()
                isUp.element = false
            }
        }
    }
}
