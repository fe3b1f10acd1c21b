/*
 * Static helpers for the recognition feature: one returns the question feedback page URL, the
 * other empties the folder of downloaded recognition files.
 */
package com.galmetra.android.defaults.see.util;

import com.blankj.utilcode.util.FileUtils;
import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.app.utils.AppPathUtil;
import com.galmetra.lib.base.utils.WebUrlUtils;

/**
 * AR识别工具
 */
public class SeeUtil {

    /**
     * 识别问题反馈页
     */
    public static String getQuestionUrl() {
        return WebUrlUtils.INSTANCE.getQAAskQuestionUrl();
    }

    /**
     * 删除下载的AR识别文件
     */
    public static void deleteARFile() {
        // Removes everything inside the directory but keeps the directory itself.
        FileUtils.deleteAllInDir(AppPathUtil.getARFileDir(MainApplication.getContext()));
    }
}
