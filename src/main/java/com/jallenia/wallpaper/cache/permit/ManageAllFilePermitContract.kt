/*
 * Opens the system settings screen that grants all-files access for the package named by the
 * input, and reports whether the app holds that access afterwards.
 */
package com.jallenia.wallpaper.cache.permit

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContract

/**
 * 权限申请请求类
 *
 * @constructor Create empty [ManageAllFilePermitContract]
 */
internal class ManageAllFilePermitContract : ActivityResultContract<String, Boolean>() {

    override fun createIntent(context: Context, input: String): Intent {
        return Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION).apply {
            data = Uri.parse("package:" + input)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // The result code is ignored; the answer is the current external-storage-manager state, so
        // backing out still returns whatever access already existed.
        return Environment.isExternalStorageManager()
    }
}
