/*
 * Helpers for publishing a list of AudioMicroRel items: they pull image URLs, contents and local
 * file paths out of the items, then write uploaded storage ids back by position. A path counts as
 * local only when its string lacks "http", and it is keyed by the item's index in the list.
 * getPictureAndAudioPathMap returns image paths in slot 0 and audio paths in slot 1. The
 * list-of-maps getUserMakeRelList and getUploadMicroCourseList read that same two-slot layout and
 * treat each key as an item index. formatTime turns a millisecond duration into clock text.
 */
package com.galmetra.android.defaults.ugc.util;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.app.business.domain.FileUploadResult;
import com.galmetra.android.defaults.home.util.ListUtil;
import com.galmetra.android.defaults.ugc.domain.AudioMicroRel;
import com.galmetra.android.defaults.ugc.domain.AudioMicroUpload;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 〈Ugc工具类〉
 *
 */

public class UgcUtil {
    /**
     * 获取发布微课的图片URll列表
     *
     * @return
     */
    public static List<String> getPictureUrlList(List<AudioMicroRel> makeRelsList) {
        // Each item adds its image URL as is, null included, so the result keeps one entry per
        // item in list order; input that ListUtil rejects yields an empty list.
        List<String> pictureUrlList = new ArrayList<>();

        if (ListUtil.isNotEmptyList(makeRelsList)) {
            for (int i = 0; i < makeRelsList.size(); i++) {
                AudioMicroRel audioMicroRel = makeRelsList.get(i);
                pictureUrlList.add(audioMicroRel.getImgUrl());
            }
        }

        return pictureUrlList;
    }

    /**
     * 获取发布微课的图片本地Path Map
     * 值为非http的Url为本地Path
     *
     * @return
     */
    public static Map<Integer, String> getPicturePathMap
    (List<AudioMicroRel> makeRelsList) {
        Map<Integer, String> picturePathMap = new HashMap<>();

        if (ListUtil.isNotEmptyList(makeRelsList)) {
            for (int i = 0; i < makeRelsList.size(); i++) {
                AudioMicroRel audioMicroRel = makeRelsList.get(i);
                String imgUrl = audioMicroRel.getImgUrl();
                // Any URL containing "http" counts as already remote and is skipped, so keys can
                // have gaps: a remote link followed by a local path gives a map holding only key
                // 1.
                if (!imgUrl.contains("http")) {
                    picturePathMap.put(i, imgUrl);
                }
            }
        }

        return picturePathMap;
    }

    /**
     * 获取发布微课的图片本地Path Map和音频本地Path Map
     * 值为非http的Url为本地Path
     *
     * @return
     */
    public static List<Map<Integer, String>> getPictureAndAudioPathMap
    (List<AudioMicroRel> makeRelsList) {
        List<Map<Integer, String>> pictureAndAudioPathList = new ArrayList<>();
        Map<Integer, String> picturePathMap = new HashMap<>();
        Map<Integer, String> audioPathMap = new HashMap<>();

        if (ListUtil.isNotEmptyList(makeRelsList)) {
            for (int i = 0; i < makeRelsList.size(); i++) {
                AudioMicroRel audioMicroRel = makeRelsList.get(i);
                String imgUrl = audioMicroRel.getImgUrl();
                if (!imgUrl.contains("http")) {
                    picturePathMap.put(i, imgUrl);
                }
                String soundUrl = audioMicroRel.getSoundUrl();
                if (!soundUrl.contains("http")) {
                    audioPathMap.put(i, soundUrl);
                }
            }
        }
        // Both maps are added even for empty input, so callers can always read index 0 for images
        // and index 1 for audio.
        pictureAndAudioPathList.add(0, picturePathMap);
        pictureAndAudioPathList.add(1, audioPathMap);

        return pictureAndAudioPathList;
    }

     /**
     * 获取发布微课的图片StoredFileId Map
     *
     * @param fileUploadResultList
     * @return
     */
    public static Map<Integer, String> getStoredFileIdMap
    (List<FileUploadResult> fileUploadResultList) {
        Map<Integer, String> imgStoredFileIdMap = new HashMap<>();
        if (fileUploadResultList != null) {
            for (int i = 0; i < fileUploadResultList.size(); i++) {
                FileUploadResult fileUploadResult = fileUploadResultList.get(i);
                if (fileUploadResult != null) {
                    // Keyed by the result's own order value rather than its list position; null
                    // results are skipped, and a repeated order keeps the later id.
                    imgStoredFileIdMap.put(fileUploadResult.getOrder(),
                            fileUploadResult.getStoredFileId());
                }
            }
        }
        return imgStoredFileIdMap;
    }

    /**
     * 获取发布微课的内容列表
     *
     * @return
     */
    public static List<String> getContentList(List<AudioMicroRel> makeRelsList) {
        List<String> contentList = new ArrayList<>();

        if (ListUtil.isNotEmptyList(makeRelsList)) {
            for (int i = 0; i < makeRelsList.size(); i++) {
                AudioMicroRel audioMicroRel = makeRelsList.get(i);
                contentList.add(audioMicroRel.getContent());
            }
        }

        return contentList;
    }


    /**
     * 圖片服務器儲存后得到storeFileId
     *
     * @param userMakeRelList
     * @return
     */
    public static List<AudioMicroRel> getUserMakeRelList
    (List<AudioMicroRel> userMakeRelList, Map<Integer,
            String> newStoreIdList) {

        // Each key is used as an index into userMakeRelList, which is changed in place and
        // returned as the same object; a key outside the list throws IndexOutOfBoundsException.
        if (!newStoreIdList.isEmpty()) {
            for (Map.Entry<Integer, String> entry : newStoreIdList.entrySet()) {
                userMakeRelList.get(entry.getKey()).setImgStoreFileId(entry.getValue());
                System.out.println("Key = " + entry.getKey() + ", Value = " + entry.getValue());
            }
        }
        return userMakeRelList;
    }

    /**
     * 圖片、音頻 圖片服務器儲存后得到storeFileId
     *
     * @param userMakeRelList
     * @param newStoreIdMapList
     * @return
     */
    public static List<AudioMicroRel> getUserMakeRelList
    (List<AudioMicroRel> userMakeRelList, List<Map<Integer,
            String>> newStoreIdMapList) {
        // With fewer than two maps the list is returned untouched; slot 0 supplies image ids and
        // slot 1 sound ids, matching getPictureAndAudioPathMap.
        if (ListUtil.isNotEmptyList(newStoreIdMapList) && newStoreIdMapList.size() > 1) {
            Map<Integer, String> newStoreImgIdList = newStoreIdMapList.get(0);
            Map<Integer, String> newStoreAudioIdList = newStoreIdMapList.get(1);
            if (!newStoreImgIdList.isEmpty()) {
                for (Map.Entry<Integer, String> entry : newStoreImgIdList.entrySet()) {
                    userMakeRelList.get(entry.getKey()).setImgStoreFileId(entry.getValue());
                    System.out.println("img Key = " + entry.getKey() + ", Value = " + entry.getValue());
                }
            }
            if (!newStoreAudioIdList.isEmpty()) {
                for (Map.Entry<Integer, String> entry : newStoreAudioIdList.entrySet()) {
                    userMakeRelList.get(entry.getKey()).setSoundStoreFileId(entry.getValue());
                    System.out.println("audio Key = " + entry.getKey() + ", Value = " + entry.getValue());
                }
            }
        }
        return userMakeRelList;
    }

    /**
     * 圖片、音頻 生成上傳列表
     *
     * @param size
     * @param newStoreIdMapList
     * @return
     */
    public static List<AudioMicroUpload> getUploadMicroCourseList
    (int size, List<Map<Integer,
            String>> newStoreIdMapList) {
        List<AudioMicroUpload> uploadMicroList = new ArrayList<>();
        // One blank upload per position is created first so that id keys can address positions
        // directly; every key must be below size, and positions without a key stay as freshly
        // constructed.
        for (int i = 0; i < size; i++) {
            AudioMicroUpload rel = new AudioMicroUpload();
            uploadMicroList.add(rel);
        }

        if (ListUtil.isNotEmptyList(newStoreIdMapList) && newStoreIdMapList.size() > 1) {
            Map<Integer, String> newStoreImgIdList = newStoreIdMapList.get(0);
            Map<Integer, String> newStoreAudioIdList = newStoreIdMapList.get(1);
            if (!newStoreImgIdList.isEmpty()) {
                for (Map.Entry<Integer, String> entry : newStoreImgIdList.entrySet()) {
                    uploadMicroList.get(entry.getKey()).setImgStoreFileId(entry.getValue());
                    System.out.println("img Key = " + entry.getKey() + ", Value = " + entry.getValue());
                }
            }
            if (!newStoreAudioIdList.isEmpty()) {
                for (Map.Entry<Integer, String> entry : newStoreAudioIdList.entrySet()) {
                    uploadMicroList.get(entry.getKey()).setSoundStoreFileId(entry.getValue());
                    System.out.println("audio Key = " + entry.getKey() + ", Value = " + entry.getValue());
                }
            }
        }
        return uploadMicroList;
    }

    /**
     * 格式化时间
     *
     * @param duration 音频长度
     * @return
     */
    public static String formatTime(int duration) {
        // Dividing by 1000 gives whole seconds, so the input is milliseconds: 3725000 gives 3725
        // s, hh=1, mm=62%60=2, ss=5 and prints 01:02:05, while 125000 has hh=0 and prints 02:05.
        int ms = duration / 1000;
        int ss = ms % 60;
        int mm = ms / 60 % 60;
        int hh = ms / 3600;
        if (hh > 0) {
            return String.format("%02d:%02d:%02d", hh, mm, ss);
        } else {
            return String.format("%02d:%02d", mm, ss);
        }
    }


    /**
     * ugc 帮助向导图片路径
     *
     * @return
     */
    private static String getUgcHelpImagePath() {
        // The result is the package name followed by ":drawable/ugc_help_", the package:type/entry
        // form Android uses for resource names, with the entry name left as a prefix.
        String binaryName = MainApplication.getInstance().getPackageName();
        return (binaryName + ":drawable/ugc_help_");
    }




}
