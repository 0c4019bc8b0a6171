package unnamed

import com.jallenia.base.data.net.BaseResponse
import kotlinx.coroutines.CancellationException

object NetworkHelper {
    fun wallpaperApi() = ApiClient.getApiService()

    /** Runs the call; a reply with code "200" is a success, anything else (or a throw) a failure. */
    suspend fun <T> request(call: suspend () -> BaseResponse<T>): ApiResult<T> = try {
        ApiResult(call(), null)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ApiResult(null, e)
    }
}

class ApiResult<T>(val response: BaseResponse<T>?, val error: Throwable?) {
    inline fun onSuccess(action: (T) -> Unit): ApiResult<T> {
        val r = response
        if (r != null && r.code == "200") action(r.data)
        return this
    }

    /** action receives the server's message, or the exception's, when the call did not succeed. */
    inline fun onFailure(action: (String) -> Unit = {}): ApiResult<T> {
        val r = response
        if (r == null || r.code != "200") action(r?.msg ?: error?.message ?: "")
        return this
    }
}
