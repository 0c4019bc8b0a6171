package unnamed

import com.jallenia.base.data.bean.CollectBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The user's collects from the server, 20 a page; type 1 video, 2 wallpaper, 3 group, 4 head,
 * 5 meme. Each answer comes on the main thread, an empty list when the request failed.
 */
object CollectRepository {
    private const val PAGE_SIZE = "20"

    private fun params(type: Int, pageNo: String) =
        hashMapOf("type" to type.toString(), "pageNo" to pageNo, "pageSize" to PAGE_SIZE)

    fun getCollectList(type: Int, pageNo: String, callback: (List<CollectBean>) -> Unit) {
        CoroutineScope(Dispatchers.Main).launch {
            val params = params(type, pageNo)
            val api = ApiClient.getApiService()
            val list = runCatching {
                when (type) {
                    1 -> api.getCollectVideoList(params).data
                    2 -> api.getCollectedWallpapers(params).data
                    3 -> api.getCollectGroupList(params).data
                    else -> api.getCollectAvatarList(params).data
                }?.records
            }.getOrNull()
            callback(list ?: emptyList())
        }
    }

    fun getAllCollects(type: Int, pageNo: String, callback: (List<CollectBean>) -> Unit) =
        getCollectList(type, pageNo, callback)

    /** Wallpapers collected on the v1 path, then those collected on the v2 path (v = "v2"). */
    fun getCollects(type: Int, pageNo: String, callback: (List<CollectBean>) -> Unit) {
        getCollectList(type, pageNo) { v1 ->
            CoroutineScope(Dispatchers.Main).launch {
                val v2 = runCatching {
                    ApiClient.getApiService().getCollectWallpaperList(params(type, pageNo)).data.records.map {
                        CollectBean(id = it.id.toLong(), type = 2, name = it.name, url = it.urls ?: "", v = "v2")
                    }
                }.getOrDefault(emptyList())
                callback(v1 + v2)
            }
        }
    }
}
