/*
 * Opens the system folder picker at the given starting URI, then makes the read and write grant on
 * the chosen tree persistent. The activity field must be assigned before a result is parsed,
 * because parseResult uses its content resolver; a result with no picked URI yields false.
 */
package com.jallenia.wallpaper.cache.permit

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContract

/**
 * 权限申请请求类
 *
 * @constructor Create empty [OpenDocTreePermitContract]
 */
class OpenDocTreePermitContract : ActivityResultContract<Uri, Boolean>() {
    /**
     * Assigned by the caller before launching; reading it while unset throws.
     */
    lateinit var activity: ComponentActivity

    override fun createIntent(context: Context, input: Uri): Intent {
        return Intent(Intent.ACTION_OPEN_DOCUMENT_TREE).apply {
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                    Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                    Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
            // Only a hint for where the picker starts; the user may pick any folder.
            putExtra(DocumentsContract.EXTRA_INITIAL_URI, input)
        }
    }

    override fun parseResult(resultCode: Int, resultIntent: Intent?): Boolean {
        return resultIntent?.data?.let { uri ->
            val resultFlags = resultIntent.flags
            var flags = 0
            // Only the read and write bits are kept, since takePersistableUriPermission accepts
            // just those; a result carrying read, write and persistable bits persists read and
            // write.
            if (resultFlags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0) {
                flags = flags or Intent.FLAG_GRANT_READ_URI_PERMISSION
            }
            if (resultFlags and Intent.FLAG_GRANT_WRITE_URI_PERMISSION != 0) {
                flags = flags or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            }
            activity.contentResolver.takePersistableUriPermission(uri, flags)
            // True means a tree was picked and its grant persisted, not that both bits were
            // granted.
            true
        } ?: false
    }
}
