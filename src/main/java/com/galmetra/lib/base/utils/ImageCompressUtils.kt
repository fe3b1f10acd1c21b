/*
 * Decodes image bytes, re-compresses them at quality 80 and writes them to dirPath/fileName. It
 * can then ask the media scanner to index the file. Returns whether the write succeeded.
 */
package com.galmetra.lib.base.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import java.io.File

object ImageCompressUtils {
    /**
     * 以 80% 质量压缩并保存图片到 dirPath/fileName
     * @param notifyGallery 保存后通知相册刷新
     */
    @JvmStatic
    @JvmOverloads
    fun saveAndCompressImage(context: Context, bytes: ByteArray, dirPath: String, fileName: String, notifyGallery: Boolean = false): Boolean {
        // Bytes that cannot be decoded return false before any file is touched.
        val bitmap = ImageUtils.bytes2Bitmap(bytes) ?: return false
        val file = File(dirPath, fileName)
        // Any existing file at this path is deleted first.
        FileUtils.createFileByDeleteOldFile(file)
        // The true flag lets the source bitmap be recycled once it is compressed.
        val saved = FileIOUtils.writeFileFromBytesByStream(file, ImageUtils.compressByQuality(bitmap, 80, true))
        if (saved && notifyGallery) {
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))
        }
        return saved
    }
}
