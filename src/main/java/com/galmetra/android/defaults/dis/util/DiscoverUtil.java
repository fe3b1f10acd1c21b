/*
 * Helpers for discovery screens: stage codes become localized labels, activity lists are tagged or
 * split by their topped flag, image path lists are merged after the camera or local album returns,
 * and the crop screen is opened. The list helpers change the lists they are given rather than
 * returning copies. The exception is separateTopAndNormalList, which builds new lists around the
 * same ActInfo objects. Both crop launchers use request code 500 and pass their origin in the
 * RETURN_TYPE extra as CAMERA or SYSTEM_ALBUM.
 */
package com.galmetra.android.defaults.dis.util;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.home.util.ListUtil;
import com.galmetra.android.defaults.me.ui.MeCropImageActivity;
import com.galmetra.android.defaults.tam.domain.ActInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiscoverUtil {
    public static final String FROM = "FROM";
    public static final int TEXT_MAX_LENGTH = 300;

    /**
     * Matches the stage code exactly and case-sensitively. The literal sits on the left so a null
     * code falls through, and null or any unknown code returns an empty string.
     */
    public static String getActStageText(String actStage) {
        String actStageText = "";
        if ("IN_PROGRESS".equals(actStage)) {
            actStageText = ResourcesUtils.getString(R.string.discover_act_stage_in_progress);
        } else if ("FINISHED".equals(actStage)) {
            actStageText = ResourcesUtils.getString(R.string.discover_act_stage_finished);
        } else if ("CLOSE".equals(actStage)) {
            actStageText = ResourcesUtils.getString(R.string.discover_act_stage_close);
        } else if ("STOP".equals(actStage)) {
            actStageText = ResourcesUtils.getString(R.string.discover_act_stage_stop);
        } else if ("NOTPASS".equals(actStage)) {
            actStageText = ResourcesUtils.getString(R.string.discover_act_stage_not_pass);
        } else if ("ENROLL_FINISHED".equals(actStage)) {
            actStageText = ResourcesUtils.getString(R.string.discover_act_stage_enroll_finished);
        } else if ("ENROLL".equals(actStage)) {
            actStageText = ResourcesUtils.getString(R.string.discover_act_stage_enroll);
        } else if ("APPROVAL".equals(actStage)) {
            actStageText = ResourcesUtils.getString(R.string.discover_act_stage_approval);
        } else if ("NOT_START".equals(actStage)) {
            actStageText = ResourcesUtils.getString(R.string.discover_act_stage_not_start);
        } else if ("COMING_ENDING".equals(actStage)) {
            actStageText = ResourcesUtils.getString(R.string.discover_act_stage_coming_ending);
        }
        return actStageText;
    }

    /**
     * 遍历 操作型活动 表赋值
     */
    public static void setOperationalActType(List<ActInfo> operationalActInfoList) {
        if (ListUtil.isNotEmptyList(operationalActInfoList)) {
            for (int i = 0; i < operationalActInfoList.size(); i++) {
                // Overwrites actType in place on every element, so the caller's own objects are
                // marked as operational.
                operationalActInfoList.get(i).setActType("act_operational");
            }
        }
    }

    public static Map<String, List<ActInfo>> separateTopAndNormalList(List<ActInfo> operationalActInfoList) {
        Map<String, List<ActInfo>> listMap = null;
        // An empty input gives null rather than an empty map. Otherwise both keys are always
        // present, each list may be empty, and input order is kept. Example: [A topped, B, C
        // topped] gives TOPPED_ACT [A, C] and UNTOPPED_ACT [B].
        if (ListUtil.isNotEmptyList(operationalActInfoList)) {
            listMap = new HashMap<>();
            List<ActInfo> toppedOperationalActInfoList = new ArrayList<>();
            List<ActInfo> untoppedOperationalActInfoList = new ArrayList<>();
            ActInfo actInfo;
            for (int i = 0; i < operationalActInfoList.size(); i++) {
                actInfo = operationalActInfoList.get(i);
                if (actInfo.isTopped()) {
                    toppedOperationalActInfoList.add(actInfo);
                } else {
                    untoppedOperationalActInfoList.add(actInfo);
                }
            }
            listMap.put("TOPPED_ACT", toppedOperationalActInfoList);
            listMap.put("UNTOPPED_ACT", untoppedOperationalActInfoList);
        }
        return listMap;
    }

    /**
     * 退出 拍照 功能 后,设置对应的 handler 的 更新所需数据
     *
     * @param cameraPicList       缓存拍照功能 来的 图片的list
     * @param cameraImgPathList   拍照功能 来的图片List
     * @param imgPathList         九宫格要显示的图片的list
     */
    public static void exitCamera(List<String> cameraPicList,
            List<String> cameraImgPathList,
            List<String> imgPathList) {
        String imgPath;
        // cameraPicList must be non-null. Paths whose file no longer exists are skipped, and the
        // contains checks keep repeated calls from adding a path twice to either list.
        for (int i = 0; i < cameraPicList.size(); i++) {
            imgPath = cameraPicList.get(i);
            File file = new File(imgPath);
            if (file.exists()) {
                // A fresh list assigned here replaces only the local parameter, so a caller
                // passing null never sees the added paths; lists passed in are filled.
                if (cameraImgPathList == null) {
                    cameraImgPathList = new ArrayList<>();
                }
                if (!cameraImgPathList.contains(imgPath)) {
                    cameraImgPathList.add(imgPath);
                }
                if (imgPathList == null) {
                    imgPathList = new ArrayList<>();
                }
                if (!imgPathList.contains(imgPath)) {
                    imgPathList.add(imgPath);
                }
            }
        }
    }

    /**
     * 退出 本地相册 功能 后,设置对应的 handler 的 更新所需数据
     *
     * @param intent            intent
     * @param otherParameter    0:photoImgPathList  1:cameraImgPathList  2:imgPathList
     */
    public static void exitLocalAlbum(Intent intent, List<String>... otherParameter) {
        ArrayList<String> getPhotoImgPathList = intent.getStringArrayListExtra("photo_img_path_list");
        ArrayList<String> getCameraImgPathList = intent.getStringArrayListExtra("camera_img_path_list");

        // A missing or empty extra becomes an empty list, so the addAll calls below always have a
        // list to add.
        if (ListUtil.isEmptyList(getPhotoImgPathList)) {
            getPhotoImgPathList = new ArrayList<>();
        }
        if (ListUtil.isEmptyList(getCameraImgPathList)) {
            getCameraImgPathList = new ArrayList<>();
        }

        // Filling a null slot changes only the array element. With separate list arguments the
        // array is built for this call, so the caller does not see the new list. At least three
        // lists must be passed, and the third must be non-null.
        if (otherParameter[0] == null) {
            otherParameter[0] = new ArrayList<>();
        }
        if (otherParameter[1] == null) {
            otherParameter[1] = new ArrayList<>();
        }

        // Appended without the duplicate check used in exitCamera, so calling this twice with the
        // same intent repeats paths.
        otherParameter[0].addAll(getPhotoImgPathList);
        otherParameter[1].addAll(getCameraImgPathList);
        // The display list is rebuilt with camera paths first, then album paths. Example: camera
        // [c1] and photos [p1, p2] give [c1, p1, p2].
        otherParameter[2].clear();
        otherParameter[2].addAll(otherParameter[1]);
        otherParameter[2].addAll(otherParameter[0]);
    }

    /**
     * 跳转到裁剪界面
     */
    public void openCropActivity(Activity activity, String path) {
        // Request code 500 is shared with systemAlbumJumpToCropActivity; the RETURN_TYPE extra
        // tells the crop screen that this path came from the camera.
        Intent intent = new Intent(activity, MeCropImageActivity.class);
        intent.putExtra("RETURN_TYPE", "CAMERA");
        intent.putExtra("PHOTO_PATH", path);
        activity.startActivityForResult(intent, 500);
    }

    /**
     * 从系统相册选择完图片后,跳转到剪切图片界面
     */
    public void systemAlbumJumpToCropActivity(Activity activity, final Intent data) {
        // A null result intent opens nothing.
        if (data != null) {
            Uri uri = data.getData();

            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = activity.getContentResolver().query(uri, proj, null, null, null);
            // Reads the DATA column of the first row only; no cursor, no row or no path leaves
            // the crop page closed.
            if (cursor == null) {
                return;
            }
            int columnIndex = cursor.getColumnIndex(proj[0]);
            // getColumnIndex returns -1 when the column is absent, so that case is handled the
            // same as a cursor with no rows.
            String fileName = cursor.moveToFirst() && columnIndex >= 0 ? cursor.getString(columnIndex) : null;
            cursor.close();
            if (fileName == null) {
                return;
            }

            Intent intent = new Intent(activity, MeCropImageActivity.class);
            intent.putExtra("RETURN_TYPE", "SYSTEM_ALBUM");
            intent.putExtra("PHOTO_PATH", fileName);
            activity.startActivityForResult(intent, 500);
        }
    }
}
