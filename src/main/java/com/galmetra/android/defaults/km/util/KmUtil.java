/*
 * Builds local paths, size strings, cover drawables, MIME types and view intents for knowledge
 * attachments. An attachment type such as "pdf" maps through getFileTypeCover to a drawable, and
 * through getFileOpenType to a MIME type. openKmFile passes that MIME type to showOpenTypeDialog,
 * which starts a viewer with a FileProvider content URI from API 24 and a file URI before it.
 */
package com.galmetra.android.defaults.km.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.utils.AppPathUtil;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;

public class KmUtil {
    /**
     * 针对知识获取SD卡的本地文件路径
     */
    public static String getKmLocalPath(String knowledgeName, String mediaName) {
        File file = AppPathUtil.getDocumentCacheDir(MainApplication.getInstance(), "");
        return new File(file.getPath(), knowledgeName + "." + mediaName.toLowerCase(Locale.getDefault())).getPath();
    }

    /**
     * 将字节转换成MB
     */
    public static String bytes2mb(long bytes) {
        BigDecimal filesize = new BigDecimal(bytes);
        BigDecimal megabyte = new BigDecimal(1024 * 1024);
        // Divides by 1048576 to two decimals, always rounding up: 1048577 bytes gives 1.01, so the
        // result is "1.01MB". Zero bytes gives "0.0MB" through the float.
        float returnValue = filesize.divide(megabyte, 2, BigDecimal.ROUND_UP).floatValue();
        return (returnValue + "MB");
    }

    public static Intent getWordFileIntent(String param) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From API 24 a content URI from the FileProvider is used, with read access granted;
        // earlier versions use a plain file URI.
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            Context context = MainApplication.getInstance();
            // The authority must match the FileProvider declared for this package, or
            // getUriForFile throws.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".FileProvider", new File(param));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(new File(param));
        }
        intent.setDataAndType(uri, "application/msword");
        return intent;
    }

    /**
     * 获取附件类型的封面
     */
    public static int getFileTypeCover(String fileTypeName) {
        int res = 0;
        // Matching ignores case, and any unlisted type, including an empty one, gets the unknown
        // cover; a null type throws.
        if (fileTypeName.equalsIgnoreCase("doc") || fileTypeName.equalsIgnoreCase("docx")) {
            res = R.drawable.km_file_cover_doc;
        } else if (fileTypeName.equalsIgnoreCase("pptx") || fileTypeName.equalsIgnoreCase("ppt")) {
            res = R.drawable.km_file_cover_ppt;
        } else if (fileTypeName.equalsIgnoreCase("pdf")) {
            res = R.drawable.km_file_cover_pdf;
        } else if (fileTypeName.equalsIgnoreCase("mp4")) {
            res = R.drawable.km_file_cover_mp4;
        } else if (fileTypeName.equalsIgnoreCase("mp3")) {
            res = R.drawable.km_file_cover_mp3;
        } else if (fileTypeName.equalsIgnoreCase("pic")) {
            res = R.drawable.km_file_cover_pic;
        } else {
            res = R.drawable.km_file_cover_unknow;
        }
        return res;
    }

    /**
     * 获取附件类型打开方式
     */
    public static String getFileOpenType(String fileTypeName) {
        String type = "";
        if (fileTypeName.equalsIgnoreCase("doc") || fileTypeName.equalsIgnoreCase("docx")) {
            type = "application/msword";
        } else if (fileTypeName.equalsIgnoreCase("pptx") || fileTypeName.equalsIgnoreCase("ppt")) {
            type = "application/vnd.ms-powerpoint";
        } else if (fileTypeName.equalsIgnoreCase("pdf")) {
            type = "application/pdf";
        } else if (fileTypeName.equalsIgnoreCase("mp4")) {
            type = "video/*";
        } else if (fileTypeName.equalsIgnoreCase("mp3")) {
            type = "audio/*";
        } else {
            type = "*/*";
        }
        return type;
    }

    public static void openKmFile(String fileLocalPath, String fileType, Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        // The intent built above is unused; the helper starts the viewer itself.
        Intent openIntent = showOpenTypeDialog(context, fileLocalPath, KmUtil.getFileOpenType(fileType));
    }

    /**
     * 根据文件打开类型和本地路径打开文件
     *
     * @param dst  String 文件地址
     * @param exts String 文件打开类型
     */
    private static Intent showOpenTypeDialog(Context context,String dst, String exts) {
        // Despite the dialog in its name, this starts the matching activity directly and returns
        // the intent it built.
        File file = new File(dst);
        Intent intent = new Intent();
        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= 24) {
                Uri fileUri = FileProvider.getUriForFile(context, context.getApplicationContext()
                        .getPackageName() + ".FileProvider", file);
                intent.setDataAndType(fileUri, exts);
                // This must come after setDataAndType, because the receivers are resolved from the
                // intent's data and type.
                grantUriPermission(context, fileUri, intent);
            } else {
                intent.setDataAndType(Uri.fromFile(file), exts);
            }
            // Any failure, such as no viewer for the type or a file outside the provider's paths,
            // is printed and swallowed.
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return intent;
    }

    private static void grantUriPermission(Context context, Uri fileUri, Intent intent) {
        PackageManager pm = context.getPackageManager();
        // Read and write access is granted to each package that can handle the intent, because no
        // grant flag is added to the intent.
        List<ResolveInfo> resInfoList = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            context.grantUriPermission(packageName, fileUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
    }
}
