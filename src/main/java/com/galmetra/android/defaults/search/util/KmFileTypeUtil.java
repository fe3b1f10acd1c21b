/*
 * Maps a file extension to the drawable id of its file icon, matching case-insensitively, with a
 * fallback icon for anything unlisted.
 */
package com.galmetra.android.defaults.search.util;

import com.galmetra.android.defaults.R;

public class KmFileTypeUtil {

    /**
     * 获取文件的icon.
     *
     * @param fileType 文件类型
     * @return 文件的icon
     */
    public static int getFileTypeCover(String fileType) {
        // Calling equalsIgnoreCase on the literal lets a null fileType fall through every test and
        // get the unknown icon instead of throwing.
        if ("doc".equalsIgnoreCase(fileType) || "docx".equalsIgnoreCase(fileType)) {
            return R.drawable.ic_km_word;
        } else if ("pptx".equalsIgnoreCase(fileType) || "ppt".equalsIgnoreCase(fileType)) {
            return R.drawable.ic_km_ppt;
        } else if ("pdf".equalsIgnoreCase(fileType)) {
            return R.drawable.ic_km_pdf;
        } else if ("mp4".equalsIgnoreCase(fileType)) {
            return R.drawable.ic_km_video;
        } else if ("mp3".equalsIgnoreCase(fileType)) {
            return R.drawable.ic_km_audio;
        } else if ("zip".equalsIgnoreCase(fileType)) {
            // Archives with "zip" get the ic_km_h5 icon.
            return R.drawable.ic_km_h5;
        }
        // Reached for null, empty or any other extension, for example "xlsx".
        return R.drawable.ic_km_unknown;
    }
}
