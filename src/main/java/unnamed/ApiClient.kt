package unnamed

import com.bnnwallpaper.energy.R
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Holds the one WallpaperApi. Its base URL is a setting: the system property "wallpaper.api.url"
 * when set, else the string resource api_base_url; a changed setting builds the API anew.
 * A signed-in user's token goes along as the "token" header. The report server (reportIp's absolute
 * address) is a setting too: the system property "wallpaper.report.url", else report_base_url.
 */
object ApiClient {
    private const val REPORT_URL = "https://report-api.example/"
    private var baseUrl: String? = null
    private var api: WallpaperApi? = null

    fun baseUrl(): String = System.getProperty("wallpaper.api.url")
        ?: AppHolder.getApp().getString(R.string.api_base_url)

    private fun reportUrl(): String = System.getProperty("wallpaper.report.url")
        ?: AppHolder.getApp().getString(R.string.report_base_url)

    @JvmStatic
    @Synchronized
    fun getApiService(): WallpaperApi {
        val url = baseUrl()
        api?.let { if (url == baseUrl) return it }
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val token = LaunchState.getInstance().getUserInfo()?.token
            val address = chain.request().url().toString()
            val request = if (!address.startsWith(REPORT_URL)) chain.request()
            else chain.request().newBuilder().url(reportUrl() + address.removePrefix(REPORT_URL)).build()
            chain.proceed(
                if (token.isNullOrEmpty()) request
                else request.newBuilder().header("token", token).build()
            )
        }.build()
        return Retrofit.Builder().baseUrl(url).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(WallpaperApi::class.java).also { api = it; baseUrl = url }
    }

    fun wallpaperApi() = getApiService()
}

object RetrofitClient {
    fun wallpaperApi() = ApiClient.getApiService()
}

object NetworkHolder {
    fun getApi() = ApiClient.getApiService()
}
