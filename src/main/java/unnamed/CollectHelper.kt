package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Collect state of one item against the server. Items reached from search or marked v2 use the
 * v2 paths, the others the v1 paths. Answers come on the main thread.
 */
object CollectHelper {
    /** callback gets 1 when collected, 2 when not, 0 when the query failed. */
    fun queryCollectState(type: String, id: String, isFromSearch: Boolean, isV2: Boolean, callback: (Int) -> Unit) {
        CoroutineScope(Dispatchers.Main).launch {
            val params = hashMapOf("type" to type, "id" to id)
            val api = ApiClient.getApiService()
            val r = runCatching {
                if (isV2 || isFromSearch) api.isCollectV2(HashMap<String, String?>(params)) else api.isCollect(params)
            }.getOrNull()
            callback(if (r?.code != "200") 0 else if (r.data?.isCollect == 1) 1 else 2)
        }
    }

    /** Flips the item's collect state; callback gets 0 on success, 1 on failure. */
    fun toggleCollect(type: String, id: String, isFromSearch: Boolean, isV2: Boolean, callback: (Int) -> Unit) {
        CoroutineScope(Dispatchers.Main).launch {
            val params = hashMapOf("type" to type, "id" to id)
            val api = ApiClient.getApiService()
            val r = runCatching {
                if (isV2 || isFromSearch) api.addV2Collect(params) else api.addCollect(params)
            }.getOrNull()
            callback(if (r?.code == "200") 0 else 1)
        }
    }
}
