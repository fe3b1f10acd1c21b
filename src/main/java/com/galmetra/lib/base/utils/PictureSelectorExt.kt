/*
 * Opens the system content picker and returns the chosen files as absolute paths. pictureSelector
 * attaches a headless PictureSelectFragment that carries a Request. The fragment launches the
 * picker in onCreate, removes itself when the result arrives, caps the paths at maxCount, and then
 * calls onResult or onCancel.
 */
package com.galmetra.lib.base.utils

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.UriUtils

const val CHOOSE_MODE_ALL = 0
const val CHOOSE_MODE_IMAGE = 1
const val CHOOSE_MODE_VIDEO = 2

/**
 * 按网页 input 的 accept 类型决定相册可选内容
 */
fun openGalleryChooseMode(acceptTypes: Array<String>?): Int {
    val types = acceptTypes?.filter { it.isNotBlank() } ?: emptyList()
    return when {
        types.isNotEmpty() && types.all { it.startsWith("image") } -> CHOOSE_MODE_IMAGE
        types.isNotEmpty() && types.all { it.startsWith("video") } -> CHOOSE_MODE_VIDEO
        else -> CHOOSE_MODE_ALL
    }
}

/**
 * 打开系统相册选择图片/视频，回调所选文件路径（最多 maxCount 个）；未选择时回调 onCancelCallback
 */
fun Activity.pictureSelector(
    chooseMode: Int = CHOOSE_MODE_IMAGE,
    multipleSelect: Boolean = false,
    maxCount: Int = 9,
    isUseCamera: Boolean = false,
    onCancelCallback: (() -> Unit)? = null,
    listener: ((List<String>) -> Unit)? = null,
    onResultCallback: (List<String>) -> Unit = { listener?.invoke(it) }
) {
    // The receiver must be a FragmentActivity; any other Activity throws ClassCastException here.
    val manager = (this as FragmentActivity).supportFragmentManager
    val fragment = PictureSelectFragment()
    // The request exists only in this field. A fragment that the system recreates has a null
    // request and does nothing.
    fragment.request = PictureSelectFragment.Request(chooseMode, multipleSelect, maxCount, onCancelCallback, onResultCallback)
    manager.beginTransaction().add(fragment, PictureSelectFragment.TAG).commitAllowingStateLoss()
}

class PictureSelectFragment : Fragment() {
    class Request(
        val chooseMode: Int,
        val multipleSelect: Boolean,
        val maxCount: Int,
        val onCancel: (() -> Unit)?,
        val onResult: (List<String>) -> Unit
    )

    companion object {
        const val TAG = "PictureSelectFragment"
        private const val REQUEST_CODE = 0x51
    }

    var request: Request? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val req = request ?: return
        val intent = Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = when (req.chooseMode) {
            CHOOSE_MODE_IMAGE -> "image/*"
            CHOOSE_MODE_VIDEO -> "video/*"
            else -> "*/*"
        }
        if (req.chooseMode == CHOOSE_MODE_ALL) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
        }
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, req.multipleSelect)
        @Suppress("DEPRECATION")
        startActivityForResult(intent, REQUEST_CODE)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        val req = request ?: return
        // The fragment removes itself on every result, including a cancel.
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        // A multiple selection arrives in clipData and a single one in data. When both are
        // present, clipData wins.
        val uris = data?.clipData?.let { clip -> (0 until clip.itemCount).map { clip.getItemAt(it).uri } }
            ?: listOfNotNull(data?.data)
        // URIs that do not resolve to a file are skipped before the cap is applied. So picking 12
        // with maxCount 9 keeps the first 9 paths that resolve.
        val paths = ArrayList(uris.mapNotNull { UriUtils.uri2File(it)?.absolutePath }.take(req.maxCount))
        // Both a cancelled pick and a pick whose files all fail to resolve go to onCancel.
        if (resultCode != Activity.RESULT_OK || paths.isEmpty()) {
            req.onCancel?.invoke()
        } else {
            req.onResult(paths)
        }
    }
}
