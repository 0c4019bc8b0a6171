/*
 * Reuses WallpaperVideoFragment's paged grid for search results, changing only fetch and
 * openPreview. fetch asks the search endpoint for the type and query kept in the arguments. A tap
 * on a head or meme result opens the head browser, and any other result opens the parent's
 * preview.
 */
package com.jallenia.wallpaper.dialog.fragment

import android.os.Bundle
import com.jallenia.wallpaper.model.FreewallpaperDiscoverTabRecord
import com.jallenia.wallpaper.ui.activity.HeadImageBrowseActivity
import unnamed.ApiClient

/**
 * Search results for one type (1 wallpaper, 2 live wallpaper, 4 head, 5 meme) and query, paged like
 * a class list; heads and memes open in the head browser.
 */
class SearchResultFragment : WallpaperVideoFragment() {

    companion object {
        fun newInstance(type: Int, query: String?): SearchResultFragment = SearchResultFragment().apply {
            arguments = Bundle().apply {
                putInt("TYPE_KEY", type)
                putString("QUERY_KEY", query)
            }
        }
    }

    /**
     * Read on each use; requireArguments throws if the fragment was built without arguments, which
     * newInstance avoids.
     */
    private val type: Int get() = requireArguments().getInt("TYPE_KEY")

    /**
     * A null query is sent as an empty keyword. A reply other than "200" throws
     * IllegalStateException, which the parent's load shows as a toast.
     */
    override suspend fun fetch(page: Int): List<FreewallpaperDiscoverTabRecord> =
        ApiClient.wallpaperApi().search(
            hashMapOf(
                "type" to type.toString(),
                "keyword" to requireArguments().getString("QUERY_KEY").orEmpty(),
                "pageNo" to page.toString(),
                "pageSize" to pageSize.toString()
            )
        ).dataOrThrow().records

    override fun openPreview(datas: List<FreewallpaperDiscoverTabRecord>, position: Int) {
        if (type == 4 || type == 5) {
            HeadImageBrowseActivity.start(
                activity = requireActivity(),
                datas = Array(datas.size) { datas[it].url },
                ids = Array(datas.size) { datas[it].id.toString() },
                index = position, type = type,
                showTools = true
            )
        } else {
            super.openPreview(datas, position)
        }
    }
}
