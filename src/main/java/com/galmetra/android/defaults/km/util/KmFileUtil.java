/*
 * Unpacks a zip archive on a background thread into a folder named after it, and lists the
 * unpacked files. It also copies files with byte-count progress and registers copied pictures and
 * videos with the shared media store. unZipFolder writes a ".done" marker beside the output folder
 * after the last entry, and skips the work when that marker exists. getZipFile chains an unpack
 * into a recursive folder walk. The path helpers split a path string on the last separator or dot,
 * and the unpack and media methods depend on them.
 */
package com.galmetra.android.defaults.km.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.blankj.utilcode.util.CloseUtils;
import com.galmetra.android.defaults.MainApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class KmFileUtil {
    /**
     * Name of the folder made beside each zip, holding one subfolder per unpacked archive.
     */
    private static final String OUT_PATH_NAME = "unzip";

    /**
     * Gets the absolute paths of every regular file found under the unpacked folder.
     */
    public interface OnGetZipFileListener {
        void onResult(ArrayList<String> filePathList);
    }

    public interface OnZipFileListener {
        void onSuccess();
    }

    /**
     * The value is the running total of bytes copied so far, not a percentage.
     */
    public interface OnFileProgress {
        void onProgress(int progress);
    }

    //解压ZIP到固定文件夹。
    public static void unZipFolder(String zipFileString, OnZipFileListener listener) {
        // Each zip gets its own folder under "unzip" next to it, named after the zip file.
        String outPathString = getParentPath(zipFileString) + File.separatorChar + OUT_PATH_NAME + File.separatorChar + getFileNameWithSuffix(zipFileString);
        // A run counts as done only by the marker written after its last entry, so a folder left by
        // an interrupted run is unpacked again.
        if (hasUnzip(outPathString + ".done")) {
            listener.onSuccess();
            return;
        }
        // The entries are written on a new thread, so the caller returns at once and onSuccess is
        // later called on that thread.
        new Thread() {
            @Override
            public void run() {
                try {
                    // For example, "/s/docs/k.zip" unpacks into "/s/docs/unzip/k.zip", and its
                    // marker is "/s/docs/unzip/k.zip.done".
                    ZipInputStream inZip = new ZipInputStream(new FileInputStream(zipFileString));
                    File outFolder = new File(outPathString);
                    ZipEntry zipEntry;
                    String szName = "";
                    while ((zipEntry = inZip.getNextEntry()) != null) {
                        szName = zipEntry.getName();
                        if (zipEntry.isDirectory()) {
                            //获取部件的文件夹名
                            szName = szName.substring(0, szName.length() - 1);
                            // Directory entry names end in "/", which is removed above, so "img/"
                            // becomes the folder ".../k.zip/img".
                            File folder = new File(outPathString + File.separator + szName);
                            // Entries whose resolved path lands outside the output folder, such as
                            // "../../x", are skipped rather than written.
                            if (!isInsideFolder(outFolder, folder)) {
                                continue;
                            }
                            folder.mkdirs();
                        } else {
                            Log.e("TAG", outPathString + File.separator + szName);
                            File file = new File(outPathString + File.separator + szName);
                            if (!isInsideFolder(outFolder, file)) {
                                continue;
                            }
                            // Parent folders are made first because a file entry can come before
                            // its folder entry, or without one.
                            if (!file.exists()) {
                                Log.e("TAG", "Create the file:" + outPathString + File.separator + szName);
                                file.getParentFile().mkdirs();
                                file.createNewFile();
                            }
                            // 获取文件的输出流
                            FileOutputStream out = new FileOutputStream(file);
                            int len;
                            byte[] buffer = new byte[1024];
                            // 读取（字节）字节到缓冲区
                            while ((len = inZip.read(buffer)) != -1) {
                                // 从缓冲区（0）位置写入（字节）字节
                                out.write(buffer, 0, len);
                                out.flush();
                            }
                            // The same ZipInputStream stays open; each read stops at the end of
                            // the current entry, and getNextEntry moves to the next one.
                            out.close();
                        }
                    }
                    inZip.close();
                    // The marker is created only after every entry has been written, so an
                    // exception above leaves no marker.
                    new File(outPathString + ".done").createNewFile();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This runs after the catch, so the listener is called whether or not unpacking
                // threw.
                listener.onSuccess();
            }
        }.start();
    }

    /**
     * Compares canonical paths, so ".." and symbolic links are resolved first. The separator is
     * appended so that a sibling such as ".../k.zip2" does not match the base ".../k.zip".
     */
    private static boolean isInsideFolder(File base, File target) throws IOException {
        String basePath = base.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        return targetPath.equals(basePath) || targetPath.startsWith(basePath + File.separator);
    }

    //判断是否存在KM文件夹或则解压的文件是否存在。
    public static boolean hasUnzip(String zipFilePath) {
        // A plain existence check; unZipFolder passes it the ".done" marker path rather than the
        // folder.
        File mainFile = new File(zipFilePath);
        return mainFile.exists();
    }

    //获取解压后的文件列表。
    public static void getZipFile(final String zipFilePath, final OnGetZipFileListener listener) {
        // If the marker already exists, this callback runs at once on the caller's thread;
        // otherwise it runs on the unpack thread.
        unZipFolder(zipFilePath, new OnZipFileListener() {
            @Override
            public void onSuccess() {
                ArrayList<String> filePathList = new ArrayList<>();
                // This path must be built the same way as the output path in unZipFolder, or the
                // walk finds nothing.
                File kmFile = new File(getParentPath(zipFilePath) + File.separatorChar + OUT_PATH_NAME + File.separatorChar + getFileNameWithSuffix(zipFilePath));
                traverseFolder(kmFile, filePathList);
                listener.onResult(filePathList);
            }
        });
    }

    public static void savePicToPhoto(String path) {
        Context application = MainApplication.getContext();
        // A millisecond timestamp prefix keeps repeated saves of the same source from overwriting
        // each other in the shared folder.
        String fileName = System.currentTimeMillis() + "_" + getFileNameWithSuffix(path);
        String saveFileName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + fileName;
        // A failed copy leaves no target file, so no media entry is inserted for it.
        copyFile(path, saveFileName, null);
        if (!new File(saveFileName).exists()) {
            return;
        }
        ContentValues values = new ContentValues();
        // The row records the absolute file path, the display name and the current time as the
        // date taken.
        values.put(MediaStore.Images.ImageColumns.DATA, saveFileName);
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis());
        Uri uri = application.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // The scan broadcast is given the URI returned by the insert above.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(uri);
        application.sendBroadcast(intent);
    }

    public static void saveVideoToPhoto(String path, OnFileProgress onFileProgress) {
        Context application = MainApplication.getContext();
        String fileName = System.currentTimeMillis() + "_" + getFileNameWithSuffix(path);
        // Videos are copied into the public Pictures folder as well, then registered in the video
        // table.
        String saveFileName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + fileName;
        copyFile(path, saveFileName, onFileProgress);
        if (!new File(saveFileName).exists()) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.VideoColumns.DATA, saveFileName);
        values.put(MediaStore.Video.VideoColumns.DISPLAY_NAME, fileName);
        values.put(MediaStore.Video.VideoColumns.DATE_TAKEN, System.currentTimeMillis());
        Uri uri = application.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(uri);
        application.sendBroadcast(intent);
    }

    /**
     * 遍历文件夹
     */
    private static void traverseFolder(File file, ArrayList<String> filePathList) {
        File[] files = file.listFiles();
        // listFiles returns null for a missing or unreadable folder, which adds nothing.
        if (files == null) {
            return;
        }
        for (File oneFile : files) {
            // "__MACOSX" folders are skipped with all their contents, but other folders are walked
            // depth first in listFiles order.
            if (oneFile.isDirectory()) {
                if (!oneFile.getName().equals("__MACOSX")) {
                    traverseFolder(oneFile, filePathList);
                }
            } else {
                filePathList.add(oneFile.getAbsolutePath());
            }
        }
    }

    /**
     * 获取文件的父目录
     */
    private static String getParentPath(String filePath) {
        // The path must contain a separator, or substring(0, -1) throws; "/s/docs/k.zip" gives
        // "/s/docs".
        return filePath.substring(0, filePath.lastIndexOf(File.separatorChar));
    }

    /**
     * 获取文件名，不带后缀
     */
    private static String getFileName(String filePath) {
        // Takes the text between the last separator and the last dot; "/d/a.b.zip" gives "a.b". It
        // returns null when either one is missing.
        int p1 = filePath.lastIndexOf(File.separatorChar);
        int p2 = filePath.lastIndexOf(".");
        if (p1 != -1 && p2 != -1) {
            return filePath.substring(p1 + 1, p2);
        }
        return null;
    }

    /**
     * 获取文件类型，不带"."
     */
    public static String getFileNameType(String filePath) {
        // Returns everything after the last dot with its case kept, so "/d/k.ZIP" gives "ZIP"; it
        // returns null when there is no dot.
        int p1 = filePath.lastIndexOf(".");
        int p2 = filePath.length() - 1;
        if (p1 != -1 && p2 != -1) {
            return filePath.substring(p1 + 1, p2 + 1);
        }
        return null;
    }

    public static String getFileNamePrefix(String filePath) {
        // Keeps the folders in the result: "/d/k.zip" gives "/d/k".
        int p1 = filePath.lastIndexOf(".");
        if (p1 != -1) {
            return filePath.substring(0, p1);
        }
        return null;
    }

    /**
     * 获取文件名，带后缀
     */
    private static String getFileNameWithSuffix(String filePath) {
        // Without a separator, lastIndexOf gives -1, so the whole string is returned.
        return filePath.substring(filePath.lastIndexOf(File.separatorChar) + 1);
    }

    /**
     * 复制文件
     *
     * @param oldPath String 原文件路径 如：c:/fqf.txt
     * @param newPath String 复制后路径 如：f:/fqf.txt
     */
    public static void copyFile(String oldPath, String newPath, OnFileProgress onFileProgress) {
        FileInputStream inStream = null;
        FileOutputStream fs = null;
        try {
            inStream = new FileInputStream(oldPath); // 读入原文件
            fs = new FileOutputStream(newPath);
            byte[] buffer = new byte[1024];
            int byteread = 0;
            int totalProgress = 0;
            // With a 1024-byte buffer, a 2500-byte file reports 1024, 2048 and then 2500.
            while ((byteread = inStream.read(buffer)) != -1) {
                totalProgress += byteread;
                fs.write(buffer, 0, byteread);
                if (onFileProgress != null) {
                    onFileProgress.onProgress(totalProgress);
                }
            }
            fs.flush();
        } catch (Exception e) {
            e.printStackTrace();
            // The output file is deleted only if it was opened; a failure to open the source
            // leaves any existing target untouched.
            if (fs != null) {
                new File(newPath).delete();
            }
        } finally {
            // Both streams are closed whether the copy finished or threw.
            CloseUtils.closeIO(inStream, fs);
        }
    }
}
