/*
 * Saves and queries download-log rows through the database DAO, handing each call to runOffMain
 * with the callback that receives its outcome.
 */
package unnamed

import com.jallenia.wallpaper.db.DownloadLogBean

typealias DownloadLogRepository = DownloadRepository

/** Download log in Room; each answer comes on the main thread. */
object DownloadRepository {
    private val dao get() = AppDatabase.instance.downloadLogDao()

    /**
     * A throwing insert reports false and a throwing query reports an empty list, so callers get a
     * result instead of an exception.
     */
    fun saveDownloadLog(bean: DownloadLogBean, onSaveResult: (Boolean) -> Unit) =
        runOffMain({ runCatching { dao.insert(bean) }.isSuccess }, onSaveResult)

    fun queryByType(type: Int, callback: (List<DownloadLogBean>) -> Unit) =
        runOffMain({ runCatching { dao.findByType(type) }.getOrDefault(emptyList()) }, callback)
}
