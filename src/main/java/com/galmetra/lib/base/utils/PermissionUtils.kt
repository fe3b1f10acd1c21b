/*
 * Requests fixed runtime permission groups through the utilcode PermissionUtils. Each preset
 * passes its group array to requestPermissions. That method runs the library request and forwards
 * the granted or denied result to optional lambdas. @JvmOverloads gives Java callers overloads
 * that leave out the trailing lambdas.
 */
package com.galmetra.lib.base.utils

import com.blankj.utilcode.constant.PermissionConstants

/**
 * 特殊的权限判断
 * */
object PermissionUtils {
    @JvmOverloads
    fun requestStorage(
        onGrantedMethod: (() -> Unit)? = null,
        onDeniedMethod: (() -> Unit)? = null
    ) {
        requestPermissions(
            permissions = arrayOf(
                PermissionConstants.STORAGE
            ),
            onGrantedMethod,
            onDeniedMethod
        )
    }

    @JvmOverloads
    fun requestCamera(
        onGrantedMethod: (() -> Unit)? = null,
        onDeniedMethod: (() -> Unit)? = null
    ) {
        // Camera requests also ask for storage, as do audio and record.
        requestPermissions(
            permissions = arrayOf(
                PermissionConstants.STORAGE,
                PermissionConstants.CAMERA
            ),
            onGrantedMethod,
            onDeniedMethod
        )
    }

    @JvmOverloads
    fun requestAudio(
        onGrantedMethod: (() -> Unit)? = null,
        onDeniedMethod: (() -> Unit)? = null
    ) {
        requestPermissions(
            permissions = arrayOf(
                PermissionConstants.STORAGE,
                PermissionConstants.MICROPHONE
            ),
            onGrantedMethod,
            onDeniedMethod
        )
    }

    @JvmOverloads
    fun requestRecord(
        onGrantedMethod: (() -> Unit)? = null,
        onDeniedMethod: (() -> Unit)? = null
    ) {
        requestPermissions(
            permissions = arrayOf(
                PermissionConstants.STORAGE,
                PermissionConstants.CAMERA,
                PermissionConstants.MICROPHONE
            ),
            onGrantedMethod,
            onDeniedMethod
        )
    }

    /**
     * Callbacks come after the vararg, so Kotlin callers must pass them by name.
     */
    @JvmOverloads
    fun requestPermissions(
        vararg permissions: String,
        onGrantedMethod: (() -> Unit)? = null,
        onDeniedMethod: (() -> Unit)? = null
    ) {
        // Null lambdas still let the request run; its outcome is then ignored.
        com.blankj.utilcode.util.PermissionUtils.permission(*permissions)
            .callback(object : com.blankj.utilcode.util.PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    onGrantedMethod?.invoke()
                }

                override fun onDenied() {
                    onDeniedMethod?.invoke()
                }
            })
            .request()
    }
}
