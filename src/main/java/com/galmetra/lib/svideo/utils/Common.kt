/*
 * Copies each file listed under assets/svideo into an svideo folder in the external files
 * directory, or in internal files when there is no external one. Files of the same name are
 * overwritten, and a null listing returns before anything is created.
 */
package com.galmetra.lib.svideo.utils

import android.content.Context
import java.io.File

/**
 * 短视频 SDK 资源：把 assets/svideo 下的文件复制到应用目录
 */
object Common {
    private const val ASSET_DIR = "svideo"

    fun copyAll(context: Context) {
        val target = File(context.getExternalFilesDir(null) ?: context.filesDir, ASSET_DIR)
        val names = context.assets.list(ASSET_DIR) ?: return
        target.mkdirs()
        names.forEach { name ->
            context.assets.open("$ASSET_DIR/$name").use { input ->
                File(target, name).outputStream().use { input.copyTo(it) }
            }
        }
    }
}
