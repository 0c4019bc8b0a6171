/*
 * Reports whether the active network is connected, using the deprecated NetworkInfo API. A missing
 * service or no active network gives false.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtil {
    @Suppress("DEPRECATION")
    fun isNetworkConnected(context: Context): Boolean =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
            ?.activeNetworkInfo?.isConnected == true

    fun isConnected(context: Context) = isNetworkConnected(context)

    fun isNetworkAvailable(context: Context) = isNetworkConnected(context)
}
