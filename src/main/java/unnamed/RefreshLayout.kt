package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

interface OnRefreshLoadMoreListener {
    fun onRefresh(refreshLayout: RefreshLayout)
    fun onLoadMore(refreshLayout: RefreshLayout)
}

/** A retry of the list's loading; by default it refreshes the list again. */
interface RetryListener {
    fun onRetry(refreshLayout: RefreshLayout) {
        refreshLayout.autoRefresh()
    }
}

/**
 * Pull-to-refresh around a list, plus load-more when the list is scrolled to its end (if enabled).
 * Listeners get this layout; finishRefresh/finishLoadMore end each load.
 */
class RefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {

    private var refreshListener: OnRefreshLoadMoreListener? = null
    private var loadMoreListener: OnRefreshLoadMoreListener? = null

    /** Kept for a retry of the list's loading. */
    private var retryListener: RetryListener? = null
    private var enableLoadMore = false
    private var loadingMore = false

    init {
        setOnRefreshListener { refreshListener?.onRefresh(this) }
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        (child as? RecyclerView)?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The end is the last item shown in full: scroll-range estimates miss it when rows differ in height.
                val last = recyclerView.getChildAt(recyclerView.childCount - 1) ?: return
                if (dy > 0 && recyclerView.getChildAdapterPosition(last) == recyclerView.adapter!!.itemCount - 1 &&
                    last.bottom <= recyclerView.height - recyclerView.paddingBottom) loadMore()
            }
        })
    }

    private fun loadMore() {
        val listener = loadMoreListener ?: return
        if (!enableLoadMore || loadingMore || isRefreshing) return
        loadingMore = true
        listener.onLoadMore(this)
    }

    /** Shows the refresh indicator and asks the listener for fresh data. */
    fun autoRefresh() {
        isRefreshing = true
        refreshListener?.onRefresh(this)
    }

    fun finishRefresh() {
        isRefreshing = false
    }

    fun finishLoadMore() {
        loadingMore = false
    }

    fun setEnableLoadMore(enable: Boolean) {
        enableLoadMore = enable
    }

    fun setOnRefreshLoadMoreListener(listener: OnRefreshLoadMoreListener) {
        setOnRefreshListener(listener)
        setOnLoadMoreListener(listener)
    }

    fun setOnRefreshListener(listener: OnRefreshLoadMoreListener) {
        refreshListener = listener
    }

    fun setOnLoadMoreListener(listener: OnRefreshLoadMoreListener) {
        loadMoreListener = listener
    }

    fun setRetryListener(listener: RetryListener) {
        retryListener = listener
    }
}
