/*
 * Small Android helpers used across screens: dp-to-pixel conversion, screen and navigation-bar
 * sizes, keyboard hiding, toasts, logcat output and list copying, plus a wallpaper-target enum and
 * two listener interfaces. Many entry points are aliases that forward to one implementation. All
 * the dp overloads end in dp2px(Float, Context?). The Logger variants end in Log.d, Log.i or
 * Log.e.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.util.Log
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

/** dp to px, under every name the screens use (DensityUtils, DimenUtil, DimenUtils, DisplayUtil, SizeUtil). */
object DensityUtil {
    /**
     * Without a context it reads the system resources' density. Adding 0.5f before toInt rounds
     * positive values half up: 10dp at density 2.75 gives 27.5 + 0.5 = 28 px.
     */
    fun dp2px(dp: Float, context: Context? = null): Int =
        (dp * (context?.resources ?: Resources.getSystem()).displayMetrics.density + 0.5f).toInt()

    fun dp2px(dp: Int): Int = dp2px(dp.toFloat())

    fun dp(dp: Int): Int = dp2px(dp.toFloat())

    fun dpToPx(dp: Int, context: Context): Int = dp2px(dp.toFloat(), context)
}

typealias DensityUtils = DensityUtil
typealias DimenUtil = DensityUtil
typealias DimenUtils = DensityUtil
typealias DisplayUtil = DensityUtil
typealias SizeUtil = DensityUtil

object ScreenUtils {
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels
}

object StatusBarUtils {
    fun getNavigationBarHeight(context: Context): Int {
        // The platform dimen is looked up by name. An id of 0 means the dimen was not found, and
        // the height is then reported as 0.
        val id = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}

object KeyboardUtil {
    fun hideSoftInput(activity: Activity) {
        // When nothing has focus, the decor view supplies the window token for the hide call.
        val view = activity.currentFocus ?: activity.window.decorView
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }
}

object ToastUtil {
    /**
     * Uses the application from AppHolder, so no activity is needed to show a toast.
     */
    fun show(msg: CharSequence) = Toast.makeText(AppHolder.getApp(), msg, Toast.LENGTH_SHORT).show()
}

/** Logcat output; LogUtil is the same thing. */
object Logger {
    private const val TAG = "Wallpaper"

    @JvmField
    val instance = this

    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun log(msg: String) = log(TAG, msg)
    fun d(msg: String) = log(TAG, msg)
    fun d(tag: String, msg: String) = log(tag, msg)
    fun i(msg: String) {
        Log.i(TAG, msg)
    }

    fun info(msg: String) = i(msg)
    fun e(msg: String) {
        Log.e(TAG, msg)
    }
}

typealias LogUtil = Logger

/** Copies of lists as ArrayList; a null source gives an empty list. */
object CollectionUtils {
    /**
     * toCollection appends to destination and returns that same list, so anything already in it
     * stays.
     */
    fun <T> copyTo(items: Iterable<T>, destination: ArrayList<T>): ArrayList<T> = items.toCollection(destination)

    /**
     * A null source becomes an empty list, so the result is always a new, mutable ArrayList.
     */
    fun <T> toArrayList(items: Iterable<T>?): ArrayList<T> = copyTo(items ?: emptyList(), ArrayList())

    fun <T> copyList(items: Iterable<T>?): ArrayList<T> = toArrayList(items)

    fun <T> copyOf(items: Iterable<T>?): ArrayList<T> = toArrayList(items)
}

enum class WallpaperTarget { LockWallpaper, DesktopWallpaper, DesktopAndLockWallpaper }

interface OnItemClickListener {
    fun onAdClicked(position: Int)
}

/** A download's progress and its end; OnDownloadListener and DownloadCallback are the same thing. */
interface DownloadListener {
    fun onDownloadProgress(progress: Int)
    fun onDownloadComplete(success: Boolean)
}

typealias OnDownloadListener = DownloadListener
typealias DownloadCallback = DownloadListener
