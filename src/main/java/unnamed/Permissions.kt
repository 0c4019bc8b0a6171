package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.jallenia.base.base.BaseActivity

/**
 * Storage permission helpers, reached under several names (PermissionUtil, PermissionChecker,
 * ActivityNavigator, ActivityActionProvider).
 */
object PermissionHelper {
    @JvmField
    val instance = this

    /** Whether the activity already holds storage access. */
    fun storageCheck(): (BaseActivity<*, *>) -> Boolean = { it.hasStoragePermission() }

    /** Storage access was refused: opens this app's settings page, where it can be granted. */
    fun onPermissionDenied(activity: Activity) = activity.startActivity(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
    )

    fun launcher(activity: Activity) = onPermissionDenied(activity)

    fun getAction(): (Activity) -> Unit = { onPermissionDenied(it) }
}

typealias PermissionUtil = PermissionHelper
typealias PermissionChecker = PermissionHelper
typealias ActivityNavigator = PermissionHelper
typealias ActivityActionProvider = PermissionHelper
