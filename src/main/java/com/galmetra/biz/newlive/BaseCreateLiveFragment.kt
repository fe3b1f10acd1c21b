/*
 * Lets the user pick a live-room cover from the camera or the gallery, then asks the component bus
 * to create the live room with that cover. onCreate registers two result launchers, and
 * showChooseCoverDialog starts one of them. Their callbacks and the camera branch all write the
 * shared coverPath, which query2CreateLive later sends. A successful create stores the returned
 * activity info in mPolyvActivityInfo, and showShareMeun does nothing until that is set.
 * Subclasses supply the two cover callbacks and the create type.
 */
package com.galmetra.biz.newlive

import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.billy.cc.core.component.IComponentCallback
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.ToastUtils
import com.galmetra.android.defaults.live.domain.PelvaDorActivityInfo
import com.galmetra.biz.newlive.constant.NewliveConstant
import com.galmetra.biz.newlive.view.ChooseLiveCoverMenuDialog
import com.galmetra.lib.base.GlobalData
import com.galmetra.lib.base.base.BaseFragment
import com.galmetra.lib.base.constant.CommonConstant
import com.galmetra.lib.base.utils.LoadingUtils
import com.galmetra.lib.base.utils.PermissionUtils
import com.galmetra.lib.base.utils.ResUtils
import com.galmetra.lib.base.utils.WebUrlUtils
import java.io.File
import java.util.UUID

abstract class BaseCreateLiveFragment : BaseFragment() {
  /**
   * 直播主题封面路径
   */
  var coverPath = "newlive/default_cover.png"

  /**
   * activity launcher
   */
  lateinit var activityLauncher: ActivityResultLauncher<Intent>

  /**
   * Delivers the camera result to setCoverFromCamera; coverPath already points at the capture file
   * by then.
   */
  lateinit var activityLauncherOpenCamera: ActivityResultLauncher<Intent>

  /** 直播主题VHallActivityInfo */
  var mPolyvActivityInfo: PelvaDorActivityInfo? = null

  /**
   * Both launchers must be registered here, before the fragment is started, because the Activity
   * Result API rejects registration after that point.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    //注册从相册中选取的图片
    activityLauncher =
      registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        setCoverFromGally(result)
        result.data?.data?.let { uri ->
          val filePathColumns = arrayOf(MediaStore.Images.Media.DATA)
          // A null cursor leaves the block at once, so coverPath keeps its earlier value.
          val c = requireActivity().contentResolver
            .query(uri, filePathColumns, null, null, null) ?: return@let
          // No row, no path column or no path keeps the earlier cover path.
          val columnIndex = c.getColumnIndex(filePathColumns[0])
          if (c.moveToFirst() && columnIndex >= 0) {
            coverPath = c.getString(columnIndex) ?: coverPath
          }
          // The cursor is closed whether or not a row was found.
          c.close()
          if (CommonConstant.getDebugMode()) {
            Log.d("FastLaunchLiveFragment", "live cover file path:$coverPath")
          }
        }
      }

    activityLauncherOpenCamera =
      registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        setCoverFromCamera(result)
      }
  }

  /**
   * 选取图片回调
   */
  abstract fun setCoverFromGally(result: ActivityResult)

  /**
   * 调用camera 后回调
   */
  abstract fun setCoverFromCamera(result: ActivityResult)


  /**
   * 展示选取图片浮窗
   */
  fun showChooseCoverDialog() {
    ChooseLiveCoverMenuDialog.Builder().context(requireActivity())
      .items(
        ResUtils.getString(R.string.biz_newlive_take_photo),
        ResUtils.getString(R.string.biz_newlive_select_from_gally)
      )
      .itemSelectedListener(object : ChooseLiveCoverMenuDialog.ItemSelectedListener {
        override fun itemSelected(itemTitle: String, position: Int) {
          when (position) {
            0 -> {
              // Position 0 is the first item, take photo; the capture is only started after camera
              // permission is granted.
              PermissionUtils.requestCamera({
                // The name is the 32 hex characters of a random UUID with its hyphens removed,
                // plus ".png", so each capture gets a new file in the external cache.
                val filePath =
                  UUID.randomUUID().toString().replace("-", "") + ".png"
                val tempFile = File(requireActivity().externalCacheDir,filePath)
                // coverPath is set before launch, so setCoverFromCamera can read the captured
                // image at this path.
                coverPath = tempFile.path
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // The camera app writes through a content URI from FileProvider, whose authority
                // is the package name plus ".FileProvider" and must match the manifest's provider
                // entry.
                intent.putExtra(
                  MediaStore.EXTRA_OUTPUT,
                  FileProvider.getUriForFile(
                    getActivity()!!,
                    getActivity()!!.applicationContext.packageName + ".FileProvider", tempFile
                  )
                )
                activityLauncherOpenCamera.launch(intent)
              }, {
                //权限拒绝回调
                ToastUtils.showShort(ResUtils.getString(R.string.biz_newlive_open_camera_failed))
              })

            }
            1 -> {
              // Position 1, select from gallery; the picked image comes back to activityLauncher's
              // callback.
              activityLauncher.launch(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI))
            }
          }
        }
      }).build().show()
  }


  /**
   * 重置选中图片的路径
   */
  fun resetCoverPath() {
    // After this, coverPath no longer equals the asset path, so query2CreateLive sends an empty
    // path instead of the default cover.
    coverPath = ""
  }

  /** 显示分享卡片弹框*/
  fun showShareMeun() {
    // Does nothing before a successful query2CreateLive has set mPolyvActivityInfo.
    mPolyvActivityInfo?.let { activityInfo ->
      CC.obtainBuilder("child_provide")
        .setActionName("child_share_live_or_palyback")
        .addParam(
          "activityId", if (TextUtils.isEmpty(activityInfo.activityId)) {
            // Falls back to id when activityId is null or empty. The share URL below always uses
            // id.
            activityInfo.id
          } else {
            activityInfo.activityId
          }
        )
        .addParam("title", activityInfo.activityName)
        .addParam("desc", activityInfo.introduction)
        .addParam("posterUrl", activityInfo.posterUrl)
        .addParam(
          "liveShareURL",
          WebUrlUtils.getLiveShareURL(
            activityId = activityInfo.id,
            isPolyv = true
          )
        )
        .setContext(requireActivity())
        .build()
        .call()
    }
  }

  /**
   * create live 查询是否能够创建直播间
   */
  fun query2CreateLive(
    activityInfo: PelvaDorActivityInfo,
    query2CreateLiveCallback: Query2CreateLiveCallback
  ) {
    showLoading()
    // This still holds only when no image was chosen. The bundled asset is then copied to a local
    // file, and that file's path is sent instead.
    if (coverPath == "newlive/default_cover.png") {
      ResourceUtils.copyFileFromAssets(
        "newlive/default_cover.png",
        NewliveConstant.DEFAULT_LIVE_COVER_LOCAL_PATH
      )
      coverPath = NewliveConstant.DEFAULT_LIVE_COVER_LOCAL_PATH
    }
    // The reply arrives asynchronously on the main thread, so the callback can touch the UI and
    // dismiss the loading dialog.
    CC.obtainBuilder("biz_newlive_provider")
      .setContext(requireContext())
      .setActionName("live_create_live")
      .addParam("key_cover_path", coverPath)
      .addParam("key_vhallactivity_info", activityInfo)
      .addParam("key_live_create_type", getLiveCreateType())
      .addParam("key_live_user_id", GlobalData.getInstance().getUserInfo()!!.userId)
      .build().callAsyncCallbackOnMainThread(object : IComponentCallback {
        override fun onResult(cc: CC?, result: CCResult) {
          // The loading dialog is closed on both success and failure.
          dismissLoading()
          if (result.isSuccess) {
            // On success the component is expected to return the created PelvaDorActivityInfo as its
            // unkeyed data item; showShareMeun does nothing until this is set.
            mPolyvActivityInfo = result.getDataItemWithNoKey<Any>() as PelvaDorActivityInfo
            query2CreateLiveCallback.onSuccess()
          } else {
            ToastUtils.showShort(result.errorMessage)
            query2CreateLiveCallback.onFalied()
          }
        }
      })
  }

  /**
   * 显示加载框
   */
  fun showLoading() {
    LoadingUtils.showLoading(mContext)
  }

  /**
   * 关闭加载框
   */
  fun dismissLoading() {
    LoadingUtils.dismissLoading()
  }

  /**
   * 查询是否可以创建直播间的回调
   */
  interface Query2CreateLiveCallback {
    /**
     * 可以创建
     */
    fun onSuccess()

    /**
     * 不可以创建
     */
    fun onFalied()
  }

  /**
   * 子模块自己实现，指定创建直播的类型
   */
  abstract fun getLiveCreateType(): String
}
