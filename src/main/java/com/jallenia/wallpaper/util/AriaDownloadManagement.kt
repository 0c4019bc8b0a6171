package com.jallenia.wallpaper.util

import android.content.Context
import android.os.Environment
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.common.HttpOption
import com.arialyy.aria.core.download.DownloadTaskListener
import com.arialyy.aria.core.processor.IHttpFileLenAdapter
import com.arialyy.aria.core.task.DownloadTask
import com.jallenia.wallpaper.App
import java.io.File
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import unnamed.DownloadListener

/**
 * Runs file downloads through Aria and reports each one to the listener its caller passed.
 */
class AriaDownloadManagement private constructor() : DownloadTaskListener {
    companion object {
        val instance: AriaDownloadManagement by lazy { AriaDownloadManagement() }
    }

    /** Folder of the video used by the live wallpaper. */
    val DOWNLOAD_SELECT_DYNAMIC_DIR_PATH: String by lazy {
        File(App.context.filesDir, "dynamic_wallpaper").apply { mkdirs() }.path
    }

    private val listeners = ConcurrentHashMap<String, DownloadListener>()
    private var registered = false

    /**
     * Downloads wait for the running one to end: Aria resumes the tasks it has stored as waiting
     * when it starts one, and a second task created meanwhile is taken up without its options.
     */
    private val waiting = ArrayDeque<() -> Unit>()
    private var running: String? = null

    /** Downloads [url] into the public Download folder as [fileName]. */
    @Synchronized
    fun startOneDownloadFile(context: Context, url: String, fileName: String, listener: DownloadListener) {
        Aria.init(context.applicationContext)
        if (!registered) {
            Aria.download(this).register()
            registered = true
        }
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        dir.mkdirs()
        val path = File(dir, fileName).path
        listeners[path] = listener
        waiting.add {
            Aria.download(this).load(url).setFilePath(path, true).option(HttpOption().setFileLenAdapter(FileLength))
                .ignoreFilePathOccupy().ignoreCheckPermissions().create()
            running = path
        }
        if (running == null) waiting.removeFirst()()
    }

    /** The file's length from its headers, whatever their names' case (the JVM's connection keeps them as sent). */
    private object FileLength : IHttpFileLenAdapter {
        override fun handleFileLen(headers: Map<String, List<String>>): Long {
            val h = headers.entries.filter { it.key != null }.associate { it.key.lowercase() to it.value.firstOrNull() }
            return h["content-range"]?.substringAfter('/')?.toLongOrNull() ?: h["content-length"]?.toLongOrNull() ?: -1
        }
    }

    @Synchronized
    private fun finish(task: DownloadTask, success: Boolean) {
        listeners.remove(task.filePath)?.onDownloadComplete(success)
        if (task.filePath != running) return
        running = null
        waiting.removeFirstOrNull()?.invoke()
    }

    override fun onTaskComplete(task: DownloadTask) = finish(task, true)
    override fun onTaskFail(task: DownloadTask, e: Exception?) = finish(task, false)
    override fun onTaskCancel(task: DownloadTask) = finish(task, false)
    override fun onTaskRunning(task: DownloadTask) {
        listeners[task.filePath]?.onDownloadProgress(task.percent)
    }

    override fun onWait(task: DownloadTask) {}
    override fun onPre(task: DownloadTask) {}
    override fun onTaskPre(task: DownloadTask) {}
    override fun onTaskResume(task: DownloadTask) {}
    override fun onTaskStart(task: DownloadTask) {}
    override fun onTaskStop(task: DownloadTask) {}
    override fun onNoSupportBreakPoint(task: DownloadTask) {}
}

/**
 * Fetches [url] into [path], replacing what was there only once the whole file has arrived.
 * Blocking; returns whether it succeeded.
 */
fun downloadVideoTo(url: String, path: String): Boolean = runCatching {
    val target = File(path)
    target.parentFile?.mkdirs()
    val part = File("$path.part")
    URL(url).openStream().use { input -> part.outputStream().use { input.copyTo(it) } }
    target.delete()
    check(part.renameTo(target))
}.isSuccess
