/*
 * Uploads a local file to an OSS bucket with the SDK's asynchronous put, using the temporary STS
 * credentials and endpoint held in an AliyunOssBean. A new client is built for each call.
 * UploadCallback reports the outcome through backResult: on success it passes a URL built from the
 * bean's cname and true, and on failure a message and false.
 */
package unnamed

import android.content.Context
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.jallenia.wallpaper.bean.AliyunOssBean
import java.io.File
import java.util.UUID

object OssUploader {

    fun uploadFile(
        context: Context,
        file: File,
        bean: AliyunOssBean,
        backResult: (url: String, success: Boolean) -> Unit
    ) {
        val ossCredential =
            OSSStsTokenCredentialProvider(bean.accessKeyId, bean.accessKeySecret, bean.securityToken)
        val ossConfiguration = ClientConfiguration().apply {
            // Both timeouts are in milliseconds: 1000 * 15 = 15000, or 15 seconds.
            connectionTimeout = 1000 * 15 // 连接超时时间。
            socketTimeout = 1000 * 15 // Socket超时时间。
            maxConcurrentRequest = 5 // 最大并发请求数。
            maxErrorRetry = 2 // 失败后最大重试次数。
        }

        val ossClient = OSSClient(context, bean.endpoint, ossCredential, ossConfiguration)
        // A random UUID followed by the current milliseconds gives each upload its own key. The
        // .jpg suffix is added whatever the file's actual type.
        val objectKey = UUID.randomUUID().toString() + System.currentTimeMillis() + ".jpg"

        // 上传的Object路径。
        val put = PutObjectRequest("sqkj-money", objectKey, file.absolutePath)

        ossClient.asyncPutObject(put, UploadCallback(bean, objectKey, backResult))
    }

    class UploadCallback(
        private val bean: AliyunOssBean,
        private val objectKey: String,
        private val backResult: (url: String, success: Boolean) -> Unit
    ) : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

        override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult) {
            // For example, a cname of "cdn" and a key of "k.jpg" yield "cdn/k.jpg".
            val cname = bean.cname + "/" + objectKey
            backResult(cname,true)
            Logger.log("上传成功$cname")
        }

        /**
         * Here backResult's first argument is a message rather than a URL, so callers must check
         * success before using it as an address.
         */
        override fun onFailure(
            request: PutObjectRequest?,
            clientException: ClientException?,
            serviceException: ServiceException?
        ) {
            clientException?.printStackTrace()
            Logger.log("上传失败")
            val tipMessage = "上传文件失败"
            backResult(tipMessage, false)
        }
    }
}
