package unnamed

/** OssUploader's names for the OSS SDK's types. */
typealias OSSCredential = com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
typealias OssClientConfig = com.alibaba.sdk.android.oss.ClientConfiguration
typealias OssClient = com.alibaba.sdk.android.oss.OSSClient
typealias PutObjectRequest = com.alibaba.sdk.android.oss.model.PutObjectRequest
typealias PutObjectResult = com.alibaba.sdk.android.oss.model.PutObjectResult
typealias UploadCallbackInterface<T1, T2> = com.alibaba.sdk.android.oss.callback.OSSCompletedCallback<T1, T2>
typealias ClientException = com.alibaba.sdk.android.oss.ClientException
typealias ServiceException = com.alibaba.sdk.android.oss.ServiceException
