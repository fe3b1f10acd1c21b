/*
 * Intercepts web page file-picker requests on both the multi-file path and the older single-Uri
 * path, keeps whichever callback arrived, and passes the accepted types to a FileChooserCallBack.
 * The host later delivers the picked files through onReceiveValue, which answers the stored
 * callback once and then clears it.
 */
package com.galmetra.lib.jsbridge.input

import android.net.Uri
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

/**
 * 兼容5.0以下重写文件选择事件
 */
class FileChooserWebChromeClient private constructor(
    private var callBack: FileChooserCallBack
) :
    WebChromeClient() {
    companion object {


        fun createBuild(callBack: FileChooserCallBack)=FileChooserWebChromeClient(callBack)

        /**
         * Wraps a plain lambda so callers need not implement the interface.
         */
        fun createBuild(callBack: (Array<String>)->Unit)=
            FileChooserWebChromeClient(object : FileChooserCallBack{
                override fun onFileChooser(acceptType: Array<String>) {
                    callBack(acceptType)
                }
            })
    }

    private var uploadMessage: ValueCallback<Uri>? = null
    private var uploadMessageAboveL: ValueCallback<Array<Uri>>? = null



    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams
    ): Boolean {
        uploadMessageAboveL = filePathCallback
        callBack.onFileChooser(fileChooserParams.acceptTypes)
        // Returning true means this client must later answer filePathCallback, even with null.
        return true
    }

    fun onReceiveValue(results: Array<Uri>?) {
        // The multi-file callback is checked first, so if both were stored only it is answered.
        if (uploadMessageAboveL != null) {
            uploadMessageAboveL?.onReceiveValue(results)
            uploadMessageAboveL = null
        } else if (uploadMessage != null) {

            // Given two Uris, only the first is passed; null or empty input passes null.
            uploadMessage?.onReceiveValue(if (results?.isNotEmpty() == true) results[0] else null)
            uploadMessage = null
        }
    }

    //    低版本系统的文件选择入口
    override fun openFileChooser(valueCallback: ValueCallback<Uri>, acceptType: String, capture: String) {
        uploadMessage = valueCallback
        callBack.onFileChooser(arrayOf(acceptType))
    }

     interface FileChooserCallBack{
        fun onFileChooser(acceptType:Array<String>)
    }
}
