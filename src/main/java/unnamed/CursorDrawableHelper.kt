/*
 * Points an EditText at a different cursor drawable by writing the resource id into TextView's
 * private mCursorDrawableRes field through reflection. Any exception is printed and ignored.
 */
package unnamed

import android.annotation.TargetApi
import android.os.Build
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.DrawableRes

object CursorDrawableHelper {

    /**
     * 通过反射替换光标 Drawable 为指定资源
     *
     * @param editText 光标所在的 EditText 对象
     * @param resId 指定替换的资源
     */
    @TargetApi(Build.VERSION_CODES.O)
    fun setCursorDrawableRes(editText: EditText, @DrawableRes resId: Int) {
        try {
            val field = TextView::class.java.getDeclaredField("mCursorDrawableRes")
            // The field is private, so it must be made accessible before set can write to it.
            field.isAccessible = true
            field.set(editText, resId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
