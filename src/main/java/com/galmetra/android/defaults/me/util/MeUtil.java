/*
 * Helpers for the Me screens that launch the system camera or gallery, pass the chosen image to
 * MeCropImageActivity, and build H5 page links and titles from function codes. openCamera and
 * openSystemAlbum start their activity with the OPEN_CAMERA or OPEN_SYSTEM_ALBUM request code. The
 * crop methods take the camera's output path or the gallery's result intent, so they follow the
 * matching result, and they start the crop page with CROP_IMG and a RETURN_TYPE of CAMERA or
 * SYSTEM_ALBUM. The static link methods build on the environment host, add the language parameter
 * for /wx/ pages, and pass the result through getWeiXinLink.
 */
package com.galmetra.android.defaults.me.util;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.constants.GlobalH5UrlDefine;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.me.constants.MeConstants;
import com.galmetra.android.defaults.me.ui.MeCropImageActivity;
import com.galmetra.android.mc.storage.TbcSharedpreferences;
import com.galmetra.lib.base.constant.AppEnvConstants;

import java.io.File;

/**
 * @包名 com.galmetra.android.defaults.me.util
 * @描述 Me模块中的工具类
 */
public class MeUtil {

    /**
     * 打开相机
     */
    public void openCamera(Activity activity,String photoPath) {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File file = new File(photoPath);
            // The photo file is exposed as a content URI under the authority
            // "<package>.FileProvider". That provider must be declared with a path covering
            // photoPath. Otherwise getUriForFile throws, the catch only logs, and no camera opens.
            Uri uri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".FileProvider", file);
            // With EXTRA_OUTPUT set, the camera writes the full image to photoPath instead of
            // returning a thumbnail. The image is therefore read from that file afterwards.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            activity.startActivityForResult(intent, MeConstants.OPEN_CAMERA);
        } catch (Exception e) {
            LogUtil.error("打开系统照相机异常", e);
        }
    }

    /**
     * Works the same as the Activity version but uses the fragment's context, so the result is
     * delivered to the fragment. If the fragment is detached, getContext() is null; the resulting
     * exception is caught and only logged.
     */
    public void openCamera(Fragment fragment,String photoPath) {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File file = new File(photoPath);
            Uri uri = FileProvider.getUriForFile(fragment.getContext(), fragment.getContext().getApplicationContext().getPackageName() + ".FileProvider", file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            fragment.startActivityForResult(intent, MeConstants.OPEN_CAMERA);
        } catch (Exception e) {
            LogUtil.error("打开系统照相机异常", e);
        }
    }

    /**
     * 打开系统相册
     */
    public void openSystemAlbum(Activity activity) {
        try {
            // ACTION_PICK on external image content returns the chosen image's URI as the result
            // intent's data, which systemAlbumJumpToCropActivity reads.
            activity.startActivityForResult(new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI), MeConstants.OPEN_SYSTEM_ALBUM);
        } catch (Exception e) {
            LogUtil.error("打开系统相册失败", e);
        }
    }

    /**
     * 拍照完成后跳转到裁剪页面
     */
    public void openCropActivity(Activity activity,String photoPath) {
        // photoPath should be the same path passed to openCamera, because the camera wrote its
        // image there.
        Intent intent = new Intent(activity, MeCropImageActivity.class);
        intent.putExtra("RETURN_TYPE", "CAMERA");
        intent.putExtra("PHOTO_PATH", photoPath);
        activity.startActivityForResult(intent, MeConstants.CROP_IMG);
    }

    /**
     * 系统相册选择完成后跳转到裁剪页面
     */
    public void systemAlbumJumpToCropActivity(Activity activity,final Intent data) {
        // A null result intent does nothing, so no crop page opens.
        if (data != null) {
            Uri uri = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            // The query can return null or an empty cursor, and the data column can be missing or
            // null for some providers; in those cases the crop page is not opened.
            Cursor cursor = activity.getContentResolver().query(uri, filePathColumn, null, null, null);
            if (cursor == null) {
                LogUtil.error("获取相册图片路径失败", (Throwable) null);
                return;
            }
            String filePath = null;
            try {
                // getColumnIndex returns -1 when the DATA column is absent. The index is checked
                // before the first row is read.
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                if (cursor.moveToFirst() && columnIndex >= 0) {
                    filePath = cursor.getString(columnIndex);
                }
            } finally {
                // The cursor is closed before the intent is built.
                cursor.close();
            }
            if (filePath == null) {
                LogUtil.error("获取相册图片路径失败", (Throwable) null);
                return;
            }

            Intent intent = new Intent(activity, MeCropImageActivity.class);
            // SYSTEM_ALBUM tells the crop page that the path came from the gallery query rather
            // than from the camera.
            intent.putExtra("RETURN_TYPE", "SYSTEM_ALBUM");
            intent.putExtra("PHOTO_PATH", filePath);
            activity.startActivityForResult(intent, MeConstants.CROP_IMG);
        }
    }

    /**
     * 根据功能编码获取云平台功能H5页面url
     */
    public static String getFunctionLink(String navCode) {
        // Each known code appends a path and sets funcVal to a page name or route. An unknown or
        // null code leaves only protocol and host. For example, "my_level" with no stored language
        // gives protocol+host+"/wx/html/front/index.do?&local_=zh_CN#/myLevel".
        StringBuilder centerLink = new StringBuilder();
        String functionLink = null;
        String funcVal = "";
        centerLink.append(GlobalH5UrlDefine.protocol).append(AppEnvConstants.INSTANCE.getHost());
        if ("sign_center".equals(navCode)) {
            centerLink.append("/wx/html/front/index.do?");
            centerLink.append(appendLanguageCookie());
            centerLink.append("#/");
            funcVal = "mySign";
        } else if ("my_card".equals(navCode)) {
            // The imall pages get no language parameter. Their funcVal holds the page name with a
            // trailing "?".
            centerLink.append("/imall/html/user/mobile/");
            funcVal = "myCard.do?";
        } else if ("my_level".equals(navCode)) {
            centerLink.append("/wx/html/front/index.do?");
            centerLink.append(appendLanguageCookie());
            centerLink.append("#/");
            funcVal = "myLevel";
        } else if ("my_collection".equals(navCode)) {
            centerLink.append("/wx/html/front/index.do?");
            centerLink.append(appendLanguageCookie());
            centerLink.append("#/");
            funcVal = "myCollection";
        } else if ("my_cos".equals(navCode)) {
            centerLink.append("/wx/html/front/index.do?");
            centerLink.append(appendLanguageCookie());
            centerLink.append("#/");
            funcVal = "myCos";
        } else if ("imall_exchange_record".equals(navCode)) {
            centerLink.append("/imall/html/user/mobile/");
            funcVal = "exchangeRecord.do?";
        } else if ("my_publish".equals(navCode)) {
            centerLink.append("/wx/html/front/index.do?");
            centerLink.append(appendLanguageCookie());
            centerLink.append("#/");
            funcVal = "myPublish";
        } else if ("my_comment".equals(navCode)) {
            centerLink.append("/wx/html/front/index.do?");
            centerLink.append(appendLanguageCookie());
            centerLink.append("#/");
            funcVal = "myComment";
        } else if ("guang_hua_fulishe".equals(navCode)) {
            // guang_hua_fulishe and mobileCards write the whole page into the builder and leave
            // funcVal empty. Only guang_hua_fulishe adds channel=ME.
            centerLink.append("/imall/html/user/mobile/");
            centerLink.append("mobileIndex.do?");
            centerLink.append("channel=ME");
        } else if ("my_learning_file".equals(navCode)) {
            centerLink.append("/wx/html/front/index.do?");
            centerLink.append(appendLanguageCookie());
            centerLink.append("#/");
            funcVal = "myPortfolio";
        }else if("mobileCards".equals(navCode)) {
            centerLink.append("/imall/html/user/mobile/");
            centerLink.append("mobileIndex.do?");
        }
        // funcVal is appended last, so for /wx/ pages it becomes the route after "#/".
        functionLink = centerLink.append(funcVal).toString();
        return getWeiXinLink(functionLink);
    }

    /**
     *Description : 拼接语言cookie参数
     */
    public static String appendLanguageCookie() {
        // Reads the stored language under "languageCookie" and falls back to "zh_CN". The leading
        // "&" follows the "?" that getFunctionLink appended, giving "?&local_=...".
        return "&local_=" + TbcSharedpreferences.get("languageCookie", "zh_CN");
    }

    /**
     * 根据云平台功能的navCode获取名称
     * @param navCode
     * @return
     */
    public static String getFunctionTitle(String navCode){
        // Covers the same codes as getFunctionLink except mobileCards, which gets an empty title,
        // as do unknown or null codes.
        String title  = "";
        if("sign_center".equals(navCode)){
            title = ResourcesUtils.getString(R.string.me_main_function_sign);
        }else if("my_card".equals(navCode)){
            title = ResourcesUtils.getString(R.string.me_main_function_card);
        }else if("my_level".equals(navCode)){
            title = ResourcesUtils.getString(R.string.me_main_function_level);
        }else if("imall_exchange_record".equals(navCode)){
            title = ResourcesUtils.getString(R.string.me_main_function_exchange_record);
        }else if("my_cos".equals(navCode)){
            title = ResourcesUtils.getString(R.string.me_main_function_service);
        }else if("my_collection".equals(navCode)){
            title = ResourcesUtils.getString(R.string.me_main_function_my_collection);
        }else if("my_publish".equals(navCode)){
            title = ResourcesUtils.getString(R.string.me_main_function_my_publish);
        }else if("my_comment".equals(navCode)){
            title = ResourcesUtils.getString(R.string.me_main_function_my_comment);
        }else if("guang_hua_fulishe".equals(navCode)){
            title = ResourcesUtils.getString(R.string.me_main_function_fulishe);
        }else if ("my_learning_file".equals(navCode)) {
            title = ResourcesUtils.getString(R.string.me_main_function_learning_file);
        }
        return title;
    }

    /**
     * 如果是微信公众号或积分商城的url，将url地址中的http协议前缀替换为微信协议前缀
     * @param url
     * @return
     */
    public static String getWeiXinLink(String url){
       // replaceFirst treats GlobalH5UrlDefine.http as a regular expression and changes only its
       // first match. /wx/ links are always passed to replaceFirst, while /imall/ links must
       // contain the http prefix first. A null url throws.
       if(url.contains("/wx/html/") ||
               (url.contains("/imall/html/") && url.contains(GlobalH5UrlDefine.http))){
           return url.replaceFirst(GlobalH5UrlDefine.http,GlobalH5UrlDefine.wxProtocol);
       }
       return url;
    }

    /**
     * 课程搜索 学习进度隐射
     * @param learnState
     * @return
     */
    public static String getStudySchedule(String learnState){
        String studySchedule = "";
        // learnState must not be null and is matched against the Chinese filter labels. An
        // unmatched label yields an empty string. "全部" and "学习进度" both select all four states, and
        // "进行中" counts expired courses together with those in progress.
        if(learnState.equals("全部") || learnState.equals("学习进度")){
            studySchedule = "STUDY,NOT_STARTED,HAS_EXPIRED,HAS_ENDED";
        }else if(learnState.equals("已完成")){
            studySchedule = "HAS_ENDED";
        }else if(learnState.equals("未学习")){
            studySchedule = "NOT_STARTED";
        }else if(learnState.equals("进行中")){
            studySchedule = "STUDY,HAS_EXPIRED";
        }
        return studySchedule;
    }
}
