package unnamed

import com.jallenia.wallpaper.db.HistoryBean

/** Browse history in Room; each answer comes on the main thread. */
object HistoryRepository {
    private val dao get() = AppDatabase.instance.historyDao()

    fun saveHistory(historyBean: HistoryBean, onSaveResult: (Boolean) -> Unit) =
        runOffMain({ runCatching { dao.insert(historyBean) }.isSuccess }, onSaveResult)

    /** Newest first. */
    fun queryByType(type: Int, callback: (List<HistoryBean>) -> Unit) =
        runOffMain({ runCatching { dao.findByType(type) }.getOrDefault(emptyList()) }, callback)
}
