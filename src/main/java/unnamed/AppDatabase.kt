/*
 * Declares the Room database with three entity tables and DAOs for history and download logs. It
 * hands out one database per Application object. runOffMain runs a blocking call, such as a DAO
 * query, on IO and passes its result to a callback on main.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Database
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Room
import androidx.room.RoomDatabase
import com.jallenia.wallpaper.db.DownloadLogBean
import com.jallenia.wallpaper.db.HistoryBean
import com.jallenia.wallpaper.db.LikeBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Database(
    entities = [HistoryBean::class, DownloadLogBean::class, LikeBean::class],
    version = 1,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun historyDao(): HistoryDao
    abstract fun downloadLogDao(): DownloadLogDao

    companion object {
        /**
         * Pairs the database with the Application it was built for.
         */
        private var db: Pair<Any, AppDatabase>? = null

        /** One database per Application: a test run starts a new Application for each test. */
        val instance: AppDatabase
            /**
             * The Application is compared by identity (===). A different Application object
             * therefore causes a new database to be built, and that new pair replaces the stored
             * one. Synchronized so that two threads can't both build a database for the same
             * Application.
             */
            @Synchronized get() = AppHolder.getApp().let { app ->
                db?.takeIf { it.first === app }?.second
                    ?: Room.databaseBuilder(app, AppDatabase::class.java, "wallpaper.db").build().also { db = app to it }
            }
    }
}

@Dao
interface HistoryDao {
    @Insert
    fun insert(vararg beans: HistoryBean)

    /**
     * Newest first by the update column, which is backticked because UPDATE is an SQL keyword.
     */
    @Query("SELECT * FROM history WHERE type = :type ORDER BY `update` DESC")
    fun findByType(type: Int): List<HistoryBean>
}

/** Runs work on the IO dispatcher and hands its result to done on the main thread. */
internal fun <T> runOffMain(work: () -> T, done: (T) -> Unit) {
    // If work throws, done is not called.
    CoroutineScope(Dispatchers.Main).launch { done(withContext(Dispatchers.IO) { work() }) }
}
