/*
 * Static helpers for local files: MD5 checksums, extension and MIME checks, reading and writing
 * text or byte ranges, copying files, folders and app assets, recursive deletion, and size
 * formatting. The class keeps no state; each method works only from its arguments. The path and
 * name overloads of writeToFile, and copyToFile, all end in writeToFile(InputStream, File), which
 * streams through Okio and closes the input stream when done. Many methods report failure by
 * returning false, null or an empty string, and by printing or logging the exception, rather than
 * by throwing.
 */
package com.lib.utilities.file;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.text.format.Formatter;

import com.lib.utilities.Util;
import com.lib.utilities.arith.JArith;
import com.lib.utilities.log.JLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.text.DecimalFormat;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public class FileUtil {
    private static final String TAG = "FILE_UTIL";

    /**
     * Lowercase extensions without a dot; as compile-time constants they can serve as switch
     * labels in isPhotoFile.
     */
    public class Expand {
        public static final String JPG = "jpg";
        public static final String JPEG = "jpeg";
        public static final String GIF = "gif";
        public static final String PNG = "png";
        public static final String PSD = "psd";
        public static final String BMP = "bmp";
        public static final String AI = "ai";
        public static final String TIF = "tif";
        public static final String TIFF = "tiff";
        public static final String WBMP = "wbmp";
        public static final String JPE = "jpe";
        public static final String AMR = "amr";
        public static final String TEMP = "temp";
        public static final String APK = "apk";
    }

    /**
     * 计算文件的MD5
     *
     * @param path
     * @return
     */
    public static String getMd5(String path) {
        return JArith.computeFileMD5(path);
    }

    public static String getMD5Checksum(String filename) throws Exception {
        byte[] checksum = createChecksum(filename);
        String result = "";

        for (int i = 0; i < checksum.length; i++) {
            // Adding 0x100 forces three hex digits and substring(1) drops the leading 1, so byte
            // 0x0a gives 10a and then 0a; every byte yields exactly two characters.
            result += Integer.toString((checksum[i] & 0xff) + 0x100, 16).substring(1);
        }
        return result;
    }

    /**
     * Reads the file in 1024-byte chunks into one MD5 digest until read returns -1; a read of zero
     * bytes adds nothing.
     */
    private static byte[] createChecksum(String filename) throws Exception {
        InputStream fis =  new FileInputStream(filename);

        byte[] buffer = new byte[1024];
        MessageDigest complete = MessageDigest.getInstance("MD5");
        int numRead;
        do {
            numRead = fis.read(buffer);
            if (numRead > 0) {
                complete.update(buffer, 0, numRead);
            }
        } while (numRead != -1);
        fis.close();
        return complete.digest();
    }

    /**
     * 是否是图片是通过文件路径后缀判定
     *
     * @param path
     * @return 是否是图片是通过文件路径后缀判定
     */
    public static boolean isPhotoFile(String path) {
        // Matching is exact and case-sensitive, so photo.JPG yields JPG and is not treated as a
        // photo.
        String suffixe = getFileExpandName(path);
        if (TextUtils.isEmpty(suffixe)) {
            return false;
        }

        switch (suffixe) {
            case Expand.BMP:
            case Expand.JPE:
            case Expand.JPEG:
            case Expand.JPG:
            case Expand.PNG:
            case Expand.WBMP:
            case Expand.TIF:
            case Expand.TIFF:
            case Expand.AI:
            case Expand.GIF:
            case Expand.PSD:
                return true;

            default:
                return false;
        }
    }

    /***
     * 判断是否是APK文件
     *
     * @param filePath
     * @return
     */
    public static boolean isAPKFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        return filePath.endsWith(Expand.APK);

    }

    public static String getFileName(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }

        // position > 0 keeps a name that only starts with a dot whole: .nomedia stays .nomedia,
        // while a.b.c gives a.b.
        int position = name.lastIndexOf(".");
        if (position > 0) {
            return name.substring(0, position);
        }

        return name;
    }

    public static String getFileExpandName(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }

        // Uses the last dot, so photo.tar.gz gives gz; no dot, or only a leading dot, gives an
        // empty string.
        int position = name.lastIndexOf(".");
        if (position > 0) {
            return name.substring(position + 1);
        }

        return "";

    }

    /**
     * 把内存里面的文件保存到SCard中
     * is == null 时返回false，is操作完成后自動關閉
     *
     * @param is
     * @param path
     * @param fileName
     * @return
     */
    public static boolean writeToFile(InputStream is, String path, String fileName) {
        // Returns false without touching is when any argument is null; otherwise the File overload
        // takes over and closes is.
        if (path == null || fileName == null || is == null) {
            return false;
        }
        return writeToFile(is, new File(path, fileName));
    }


    /**
     * 把内存里面的文件保存到SCard中
     *
     * @param path 全路径
     * @return
     */
    public static boolean writeToFile(InputStream is, String path) {
        if (is == null || path == null || path.length() == 0) {
            return false;
        }
        return writeToFile(is, new File(path));
    }

    /**
     * Opens in rwd mode, which writes content updates synchronously to storage, and overwrites
     * content.length bytes from startPos; seeking past the end grows the file.
     */
    public static void writeFile(File file, long startPos, byte[] content, long fileName) throws IOException {

        RandomAccessFile rfile = null;

        try {
            rfile = new RandomAccessFile(file, "rwd");

            rfile.seek(startPos);
            rfile.write(content);
        } finally {
            Util.closeQuietly(rfile);
        }
    }

    /**
     * 把内存里面的文件保存到SCard中
     * is在函数結束後被關閉
     *
     * @param is   流文件
     * @param file 輸出文件
     * @return true 是否成功
     */
    public static boolean writeToFile(InputStream is, File file) {
        // A directory target is refused before any stream is opened, and is stays open in that
        // case.
        if (file == null || file.isDirectory() || is == null) {
            return false;
        }
        File parentFile = file.getParentFile();
        if (parentFile != null && !parentFile.exists()) {
            // A failed mkdirs is only logged; opening the sink then fails, and the method returns
            // false.
            if (!parentFile.mkdirs()) {
                JLog.w("FileUtil", "Cannot mkdirs for file:" + file);
            }
        }

        BufferedSink sink = null;
        try {
            sink = Okio.buffer(Okio.sink(file));
            sink.writeAll(Okio.source(is));
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Closing the sink flushes its buffer to the file; both streams are closed on success
            // and failure alike, so callers must not reuse is.
            Util.closeQuietly(sink);
            Util.closeQuietly(is);
        }
        return true;
    }

    /**
     * 把内存里面的文件保存到SCard中
     *
     * @param content
     * @param path
     * @param fileName
     */
    public static void writeFile(String content, String path, String fileName) {
        // Creates the folder and file as needed, then replaces any old content with content
        // encoded in the platform default charset; failures are printed, not reported.
        File f = new File(path);

        if (!f.exists()) {
            f.mkdirs();
        }

        File mFile = new File(f, fileName);

        // 不存在，建立文件
        if (!mFile.exists()) {
            try {
                mFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        FileOutputStream mFileStream = null;
        try {
            mFileStream = new FileOutputStream(mFile, false);
            mFileStream.write(content.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            Util.closeQuietly(mFileStream);
        }
    }

    /**
     * 从包conntent中copy文件到自定义的outFile文件
     *
     * @param content 数据
     * @param outFile 输出文件
     */
    public static void copy(InputStream content, FileOutputStream outFile) throws IOException {
        // Neither stream is closed here; the caller owns both, and only outFile is flushed.
        byte[] buffer = new byte[1024];
        int byteCount = 0;
        while ((byteCount = content.read(buffer)) != -1) {
            outFile.write(buffer, 0, byteCount);
        }
        outFile.flush();
    }


    /**
     * copy file From sPath to dPath
     *
     * @param srFile
     * @param dPath
     * @param dFileName
     */
    public static boolean copyToFile(File srFile, String dPath, String dFileName) {
        // A missing or unreadable source raises FileNotFoundException and gives false; otherwise
        // the result is writeToFile's, which closes the stream opened here.
        try {
            return writeToFile(new FileInputStream(srFile), dPath, dFileName);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * copy file From sPath to dPath
     *
     * @param srFile
     * @param dPath
     */
    public static void copyToFile(String srFile, String dPath, String dFileName) {
        // The boolean result is dropped, so callers of this overload cannot tell whether the copy
        // worked.
        copyToFile(new File(srFile), dPath, dFileName);
    }

    /**
     * 复制文件夹
     *
     * @param srcFilePath  源文件夹name
     * @param destFilePath 目的文件夹name
     */
    public static void copyFolder(String srcFilePath, String destFilePath) {
        try {
            (new File(destFilePath)).mkdirs();
            // list() is null when srcFilePath is not a readable directory; the exception that
            // follows is caught below and only logged.
            String[] srcFileNameList = new File(srcFilePath).list();
            for (int i = 0; i < srcFileNameList.length; i++) {
                File srcFile;
                // The separator check avoids doubling the separator when srcFilePath already ends
                // with one.
                if (srcFilePath.endsWith(File.separator)) {
                    srcFile = new File(srcFilePath + srcFileNameList[i]);
                } else {
                    srcFile = new File(srcFilePath + File.separator + srcFileNameList[i]);
                }
                if (srcFile.isFile()) {
                    copyToFile(srcFile, destFilePath, srcFile.getName());
                }
                if (srcFile.isDirectory()) {
                    // Subfolders recurse with the destination path built in step, so the tree is
                    // mirrored level by level; any exception ends the rest of the copy.
                    copyFolder(srcFilePath + "/" + srcFileNameList[i], destFilePath
                            + "/" + srcFileNameList[i]);
                }
            }
        } catch (Exception e) {
            JLog.e(e);
        }
    }

    public static void copyAssetsFolder2Folder(Context context, String assetsPath, String toPath) {
        InputStream is = null;
        FileOutputStream os = null;
        try {
            // AssetManager.list gives an empty array for a file, so the length test splits folders
            // from files; an empty asset folder takes the file branch too.
            String[] fileNames = context.getAssets().list(assetsPath);
            if (fileNames.length > 0) {//如果是目录
                File targetFile = new File(toPath);
                targetFile.mkdirs();

                for (String fileName : fileNames) {//递归遍历该目录
                    copyAssetsFolder2Folder(context, String.format("%s/%s", assetsPath, fileName), String.format("%s/%s", toPath, fileName));
                }
            } else {//如果是文件
                is = context.getAssets().open(assetsPath);
                // Overwrites any file at toPath; its parent must exist, which the folder branch
                // ensures during recursion.
                os = new FileOutputStream(new File(toPath));
                byte[] buffer = new byte[1024];
                int byteCount = 0;
                while ((byteCount = is.read(buffer)) != -1) {
                    os.write(buffer, 0, byteCount);
                }
                os.flush();
                is.close();
                os.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 保存文件到本地
     *
     * @param filePath
     * @return
     */
    public static String saveFile2DCIM(String filePath) {
        if (filePath == null) {
            return null;
        }

        // The name is the text after the last /, e.g. /sdcard/a/b.jpg gives b.jpg; the copy goes
        // into the public DCIM folder, replacing any file of that name.
        String name = filePath.substring(filePath.lastIndexOf("/") + 1, filePath.length()).replaceAll("/", "");
        String pathName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath() + "/" + name;

        if (new File(filePath).exists()) {
            try {
                FileInputStream fileInputStream = new FileInputStream(new File(filePath));
                File file = new File(pathName);
                byte[] buffer = new byte[1024];
                int byteCount = 0;
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                while ((byteCount = fileInputStream.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, byteCount);
                }
                fileInputStream.close();
                fileOutputStream.flush();
                fileOutputStream.close();
                return pathName;
            } catch (Exception e) {
            }
        }
        // Null when the source is missing or the copy failed.
        return null;
    }

    /**
     * 读取path 中的内容，默认的编码集合是UTF-8
     *
     * @param path
     * @return
     */
    public static String readFileContent(String path) {
        return readFileContent(path, "UTF-8");
    }

    /**
     * 读取path 中的内容，默认的编码集合是UTF-8
     * path必須存在，否則返回null
     *
     * @param path
     * @param charset_name 编码格式
     * @return
     */
    public static String readFileContent(String path, String charset_name) {
        if (path == null || path.length() == 0) {
            return null;
        }
        // Names shorter than three characters, empty included, fall back to UTF-8; a longer
        // unknown name makes Charset.forName throw an unchecked exception that is not caught here.
        if (charset_name == null || charset_name.length() < 3) {
            charset_name = "UTF-8";
        }
        File input_file = new File(path);
        if (!input_file.exists()) {
            return null;
        }

        BufferedSource source = null;
        try {
            source = Okio.buffer(Okio.source(input_file));
            // readString reads to the end of the file, so the whole content is held in memory at
            // once.
            return source.readString(Charset.forName(charset_name));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            Util.closeQuietly(source);
        }
        return null;
    }

    /**
     * 从is中读取出内容，默认的编码集合是UTF-8
     *
     * @param is           数据源
     * @param charset_name 编码
     * @return 返回is中的内容
     */
    public static String readFileContent(InputStream is, String charset_name) {

        // Unlike the path overload, is is not checked for null; closing the wrapping source in
        // finally also closes is.
        if (charset_name == null || charset_name.length() < 3) {
            charset_name = "UTF-8";
        }
        BufferedSource source = null;
        try {
            source = Okio.buffer(Okio.source(is));
            return source.readString(Charset.forName(charset_name));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            Util.closeQuietly(source);
        }
        return null;
    }

    /**
     * 读取文件某个位置的内容：
     *
     * @param file      读取文件
     * @param startPos  读取开始位置
     * @param data_size 读取内容的大小
     * @return 读取到data_size个字符或者文件结束
     * @throws IOException
     */
    public static byte[] readFileContent(File file, long startPos, int data_size) throws IOException {
        // The array is always data_size long; if the file ends first the tail stays zero, e.g. a
        // 10-byte file read from 8 for 5 bytes fills two and leaves three zeros.
        RandomAccessFile rfile = new RandomAccessFile(file, "r");
        byte[] data = new byte[data_size];
        rfile.seek(startPos);
        rfile.read(data);
        rfile.close();
        return data;
    }

    /**
     * Deletes depth-first, so each folder is empty before its own delete, and stops at the first
     * failure, leaving the remaining entries in place.
     */
    private static boolean deleteDir(File dir) {
        if (dir.isDirectory()) {
            File[] list = dir.listFiles();
            for (File f : list) {
                boolean success = deleteDir(f);
                JLog.i(TAG, "del file : %s   status= %s", f.getPath(), success);

                if (!success) {
                    return false;
                }
            }
        }
        boolean success = dir.delete();
        JLog.i(TAG, "del file : %s   status= %s", dir.getPath(), success);
        return success;
    }

    /**
     * 删除文件夹和文件夹里面的文件
     *
     * @param pPath
     */
    public static boolean delAllFile(String pPath) {
        if (TextUtils.isEmpty(pPath)) {
            return false;
        }

        File dirFile = new File(pPath);
        if (!dirFile.exists()) {
            // A path that does not exist counts as already deleted.
            return true;
        }

        if (dirFile.isFile()) {
            boolean success = dirFile.delete();
            JLog.i(TAG, "del file : %s   status= %s", dirFile.getPath(), success);
            return success;
        } else if (dirFile.isDirectory()) { // 处理目录
            return deleteDir(dirFile);
        }

        // Reached for paths that exist but are neither a regular file nor a directory.
        return dirFile.delete();
    }


    /**
     * Strips &, $ and ? from the base name and keeps the extension, so a&b?.jpg becomes ab.jpg; if
     * stripping leaves nothing, the base name is URL-encoded instead, and a name without an
     * extension gains a trailing dot.
     */
    public static String trimFileName(String filename) {
        String fileName = getFileName(filename);
        fileName = fileName.replace("&", "");
        fileName = fileName.replace("$", "");
        fileName = fileName.replace("?", "");

        if (TextUtils.isEmpty(fileName)) {
            fileName = JArith.urlEncodeUTF8(getFileName(filename));
        }

        return String.format("%s.%s", fileName, getFileExpandName(filename));
    }

    /**
     * Formatting file size
     *
     * @param fileS
     * @return
     */
    public static String formatLength2Size(long fileS) {
        // Each step divides by 1024 more and keeps at most one decimal: 1024 stays 1024B, 1536
        // gives 1.5K, 5242880 gives 5M; negative sizes take the first branch, and sizes above 1024
        // to the fifth power give an empty string.
        String fileSizeString = "";
        DecimalFormat format = new DecimalFormat("#.#");
        if (fileS <= 1024) {
            fileSizeString = fileS + "B";
        } else if (fileS > 1024 && fileS <= 1024 * 1024) {
            fileSizeString = format.format(fileS / 1024.0F) + "K";// KByte;
        } else if (fileS > 1024 && fileS <= 1024L * 1024 * 1024) {
            fileSizeString = format.format(fileS / 1024.0F / 1024.0F) + "M";// MByte;
        } else if (fileS > 1024 && fileS <= 1024L * 1024 * 1024 * 1024) {
            fileSizeString = format.format(fileS / 1024.0F / 1024.0F / 1024.0F) + "G";// GByte;
        } else if (fileS > 1024 && fileS <= 1024L * 1024 * 1024 * 1024 * 1024) {
            fileSizeString = format.format(fileS / 1024.0F / 1024.0F / 1024.0F / 1024.0F) + "T";// TByte;
        } else {
            fileSizeString = "";
        }

        return fileSizeString;
    }

    /**
     * 获取便于阅读的字符串，如：1k, 5M, 9Gb
     *
     * @param context
     * @param size
     * @return
     */
    public static String formatFileSize(Context context, long size) {
        // Without a Context this falls back to formatLength2Size; with one, Android's Formatter
        // produces localized text.
        if (context == null) {
            return formatLength2Size(size);
        }
        return Formatter.formatFileSize(context, size);

    }

    public static String getFileMIME(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }
        String fileExpandName = getFileExpandName(fileName);
        // The lookup takes the extension without its dot, e.g. png gives image/png.
        String mime = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExpandName);
        //没有识别出来，则用穿过来的expand name
        //识别出的mime 太长，返回空串
        if (TextUtils.isEmpty(mime)) {
            return fileExpandName;
        } else if (mime.length() >= 50) {
            return "";
        }
        return mime;
    }

    public static String getFileExpandeNameByMIME(String mime) {
        if (!TextUtils.isEmpty(mime)) {
            // Known types map back to an extension; otherwise the text after the last / is used,
            // e.g. image/x-foo gives x-foo, or the whole string if it has no /.
            String MIME = android.webkit.MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
            if (TextUtils.isEmpty(MIME)) {
                MIME = mime.split("/")[mime.split("/").length - 1];
            }
            return MIME;
        }
        return "";
    }

    public static boolean endsWith(String srcValue, String pattern) {
        return !TextUtils.isEmpty(srcValue)
                && srcValue.endsWith(pattern);

    }

    public static boolean vilidateFilePath(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.exists() && file.isFile();
    }

    public static boolean isGif(String path) {
        // Requires an existing regular file whose path ends in gif, compared case-sensitively.
        return vilidateFilePath(path) && path.endsWith(FileUtil.Expand.GIF);
    }

    public static boolean isOverSize(File file, int limit) {
        if (file == null || !file.isFile()) {
            return false;
        }
        long length = file.length();
        // Integer division rounds down to whole kilobytes, so 2047 bytes count as 1; the file is
        // over size only when that value is strictly greater than limit.
        length = length / 1024;
        JLog.LogUI("gif", "文件大小:" + length + "k");
        if (length > limit) {
            return true;
        }
        return false;
    }

}
