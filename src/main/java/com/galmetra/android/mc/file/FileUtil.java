/*
 * Small file helpers: turn a path into a File after creating its parent directories, delete a file
 * only if it exists, and extract an extension.
 */
package com.galmetra.android.mc.file;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtil {

    /**
     * 取得保存路径对应的文件，并建好其上级目录
     */
    public static File getFile(String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        return file;
    }

    public static boolean delete(File file) {
        return file != null && file.exists() && file.delete();
    }

    /**
     * 扩展名（不含点）
     */
    public static String getExtensionName(String fileName) {
        if (fileName != null) {
            int dot = fileName.lastIndexOf('.');
            // A name with no dot, or one ending in a dot such as "a.", is returned whole, and null
            // stays null. "a.tar.gz" gives "gz".
            if (dot > -1 && dot < fileName.length() - 1) {
                return fileName.substring(dot + 1);
            }
        }
        return fileName;
    }
}
