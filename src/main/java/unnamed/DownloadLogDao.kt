/*
 * A Room DAO over the download_log table. It inserts rows, lists one type's rows newest first,
 * counts or deletes rows matching a URL, and clears the table.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.jallenia.wallpaper.db.DownloadLogBean

@Dao
interface DownloadLogDao {

    @Insert
    fun insert(vararg authors: DownloadLogBean)

    /**
     * update is backquoted because it is an SQL keyword.
     */
    @Query("SELECT * FROM download_log WHERE type=:type ORDER BY `update` DESC")
    fun findByType(type: Int): List<DownloadLogBean>

    @Query("select count(*) FROM download_log WHERE url==:url")
    fun countByUrl(url: String): Int

    @Query("DELETE FROM download_log WHERE url=:url")
    fun deleteByUrl(url: String)

    @Query("DELETE FROM download_log")
    fun deleteAll()
}
