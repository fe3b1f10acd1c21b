/*
 * Uploads a local file to the OSS bucket and reports back the URL built for it. ossUploadFile
 * picks the object key, either the caller's or one built from the logged-in user by
 * defaultOSSObjectKey. It then fetches temporary STS credentials from the app's backend through
 * Retrofit and Rx, builds an OSSClient with them and starts an async put. Scheme and endpoint are
 * read from shared preferences on every access, so the client and formatOSSUrl use whatever is
 * stored at that moment.
 */
package com.galmetra.lib.base.utils

import android.util.Log
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.galmetra.lib.base.GlobalData
import com.galmetra.lib.base.api.UrlConstant
import com.galmetra.lib.base.net.ResponseUtils
import com.galmetra.lib.base.net.RetrofitManager
import com.galmetra.lib.base.rx.scheduler.SchedulerUtils
import kotlin.random.Random

/**
 * Scheme and endpoint are joined with no separator, so a stored OSS_SCHEME must end with "://".
 */
private val port get() = TbcSPUtils.getSP().getString("OSS_SCHEME", "https://")
private const val bucket = "tbcmobiledocument" //上传的bucket
private val endpoint get() = TbcSPUtils.getSP().getString("OSS_ENDPOINT", "oss-cn-beijing.aliyuncs.com")

/**
 * Built on first upload only, then reused for the life of the process.
 */
private val ossApiService: OSSApiService by lazy {
    RetrofitManager.createApiService(UrlConstant.BASE_URL, OSSApiService::class.java)
}
/**
 * url is non-null only when success is true.
 */
typealias CompletedCallback = (success: Boolean, url: String?) -> Unit
typealias ProgressCallback = (currentSize: Long, totalSize: Long) -> Unit

/**
 * OSS 文件上传真正实现
 * [filePath] 文件的本地路径
 * [keyModule] 用于区分文件类型上传
 * [customObjectKey] 文件上传的准确标识名称，如果有值则 [keyModule] 配置则无效
 */
fun ossUploadFile(
    filePath: String,
    keyModule: String = OSSObjectKeyModule.faceCompare,
    customObjectKey: String? = null,
    callback: CompletedCallback,
    progressCallback: ProgressCallback? = null
) {
    // A non-null customObjectKey wins, and keyModule is then ignored.
    val objectKey = customObjectKey ?: defaultOSSObjectKey(keyModule)
    val put = PutObjectRequest(bucket, objectKey, filePath)
    // Listener is set before the request is sent; with a null progressCallback the updates are
    // dropped.
    put.progressCallback = OSSProgressCallback<PutObjectRequest> { _, currentSize, totalSize ->
        progressCallback?.invoke(currentSize, totalSize)
    }
    //STS 接口获取密钥
    val observable = ossApiService.getUploadStsAuth()
    // Any failure before the upload starts, from the token request or the composed transformers,
    // ends in the error lambda below, which reports false with a null URL.
    observable .compose(ResponseUtils.handleResult())
        .compose(SchedulerUtils.ioToMain())
        .subscribe({ ossToken ->
            val aliyunVodCredentialsProvider = OSSStsTokenCredentialProvider(
                ossToken.accessKeyId,
                ossToken.accessKeySecret,
                ossToken.stsToken
            )
            val ossClient = OSSClient(Utils.getApp(), port + endpoint, aliyunVodCredentialsProvider)
            // OSS callbacks run on an SDK worker thread, not the main thread, so callback
            // must not assume the UI thread.
            ossClient.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult) {
                    Log.d("TAG-OSS", "onSuccess: success = true, url = ${formatOSSUrl(objectKey)}")
                    // The URL comes from objectKey, not from result.
                    callback.invoke(true, formatOSSUrl(objectKey))
                }

                override fun onFailure(request: PutObjectRequest?, clientExcepion: ClientException?, serviceException: ServiceException?) {
                    Log.d("TAG-OSS", "onFailure")
                    // The callback is told first; either exception may be null.
                    callback.invoke(false, null)
                    clientExcepion?.printStackTrace()
                    serviceException?.printStackTrace()
                }
            })
        }, {
            Log.d("TAG-OSS", "ossApiService onError：${it.localizedMessage}")
            callback.invoke(false, null)
        })
}

/**根据objectKey格式化提供给App的地址*/
private fun formatOSSUrl(objectKey: String): String{
    return "${port}${bucket}.${endpoint}/$objectKey"
}
/**获取默认模块名称
 * 默认用户模块规则如下：/项目名/公司编码/用户ID_用户员工编码_用户名字/模块名称/文件名称
 * */
private fun defaultOSSObjectKey(module: String) : String{
    // With no user info, every user segment becomes empty but the path keeps its slashes and
    // underscores.
    val corpCode = GlobalData.getInstance().userInfo?.corpCode ?: ""
    val userId = GlobalData.getInstance().userInfo?.userId ?: ""
    val employeeCode = GlobalData.getInstance().userInfo?.employeeCode ?: ""//员工编码
    val userName = GlobalData.getInstance().userInfo?.userName ?: ""
    // Second precision, so two uploads in the same second differ only by the random number and
    // version.
    val fileName = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyyMMddHHmmss"))
    val appVersion = AppUtils.getAppVersionName()
    // Upper bound is exclusive: 1000 to 9998.
    val randomNumber = Random.nextInt(1000, 9999)
    // The suffix follows the module name, not the file: "colleague/video" gives mp4, every other
    // shown module png.
    val suffix = if(module.contains("video")) "mp4" else "png"

    return "hrbj/${corpCode}/${userId}_${employeeCode}_${userName}/$module/Android_${fileName}_${appVersion}_${randomNumber}.${suffix}"
}
