/*
 * Builds per-feature directories under one app storage root and creates them when they are first
 * requested. Each public getter ends in getDiskCacheDir with a relative name such as "record/pcm"
 * or "download/course/<id>". getDiskCacheDir picks either the app's external files directory or
 * its internal cache directory, appends that name and runs mkdirs if the directory is absent.
 * Calling any getter therefore creates the directory as a side effect.
 */
package com.galmetra.android.defaults.app.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 应用程序路径工具类
 *
 */
public class AppPathUtil {

    private static final String OBJECT = "object";
    private static final String IMAGE = "image";
    private static final String WAV = "wav";
    private static final String PCM = "pcm";
    public static final String COURSE = "course";
    public static final String DOCUMENT = "document";
    private static final String RECORD = "record";
    private static final String DOWNLOAD = "download";
    private static final String ARFILE = "arfile";
    private static final String DB = "databases";

    private AppPathUtil() {
    }

    /**
     * 图片下载目录
     *
     * @return file
     */
    public static File getImageDiskCacheDir(Context context) {
        return getDiskCacheDir(context, IMAGE);
    }

    /**
     * 对象目录
     *
     * @return file
     */
    public static File getObjectDiskCacheDir(Context context) {
        return getDiskCacheDir(context, OBJECT);
    }

    /**
     * 课程下载目录
     *
     * @param context 上下文
     * @param id 课程id
     */
    public static String getCourseCacheDirPath(Context context, String id) {
        // For id "42" the path is <root>/download/course/42; a null id is concatenated as the text
        // "null".
        return getDiskCacheDir(context, DOWNLOAD + File.separator + COURSE + File.separator + id).getPath();
    }

    /**
     * 课程下载目录
     *
     * @param context 上下文
     * @param id  课程id
     */
    public static File getCourseCacheDir(Context context, String id) {
        return getDiskCacheDir(context, DOWNLOAD + File.separator + COURSE + File.separator + id);
    }

    /**
     * 获取文档知识点缓存路径
     *
     * @param context 上下文
     * @param id      知识点目录
     */
    public static File getDocumentCacheDir(Context context, String id) {
        return getDiskCacheDir(context, DOWNLOAD + File.separator + DOCUMENT + File.separator + id);
    }

    /**
     * 获取文档知识点缓存路径
     *
     * @param context 上下文
     * @param id      知识点目录
     */
    public static String getDocumentCacheDirPath(Context context, String id) {
        // This is the same directory as getDocumentCacheDir, returned as a path string, and it is
        // created as a side effect.
        return getDocumentCacheDir(context, id).getPath();
    }

    /**
     * 获取录音sd卡缓存目录pcm
     *
     * @param context 上下文
     * @return file
     */
    public static File getRecordPcmCacheDir(Context context) {
        return getDiskCacheDir(context, RECORD + File.separator + PCM);
    }

    /**
     * 获取录音sd卡缓存目录wav
     *
     * @param context 上下文
     * @return file
     */
    public static File getRecordWavCacheDir(Context context) {
        return getDiskCacheDir(context, RECORD + File.separator + WAV);
    }

    /**
     * 获取录音sd卡缓存目录
     *
     * @param context 上下文
     * @return file
     */
    public static File getRecordCacheDir(Context context) {
        return getDiskCacheDir(context, RECORD);

    }

    /**
     * AR识别文件目录
     */
    public static File getARFileDir(Context context) {
        return getDiskCacheDir(context, ARFILE);
    }

    /**
     * 数据库目录
     */
    public static File getDatabaseDir(Context context) {
        return getDiskCacheDir(context, DB);
    }

    /**
     * 获得缓存目录
     */
    private static File getDiskCacheDir(Context context, String uniqueName) {
        String cachePath;
        // This can be null when external storage is unavailable, which forces the internal cache
        // branch below.
        File externalCacheDir = context.getExternalFilesDir("");
        // && binds tighter than ||, so internal storage is chosen when external storage is
        // unmounted and removable, or when no external directory came back. A non-removable but
        // unmounted external store with a non-null directory still takes the external branch.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && Environment.isExternalStorageRemovable()
                || externalCacheDir == null) {
            cachePath = context.getCacheDir().getPath();
        } else {
            cachePath = externalCacheDir.getPath();
        }
        File file = new File(cachePath + File.separator + uniqueName);
        // mkdirs also creates missing parent directories; the File is returned whether or not
        // creation succeeded.
        if (!file.exists()) {
            file.mkdirs();
        }

        return file;
    }

}
