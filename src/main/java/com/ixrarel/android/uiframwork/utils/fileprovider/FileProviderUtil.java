/*
 * The manifest must declare a FileProvider with that authority, and the file must lie under its
 * configured paths, or getUriForFile throws IllegalArgumentException.
 */
package com.ixrarel.android.uiframwork.utils.fileprovider;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileProviderUtil {
    /** A content Uri for file through the app's "<package>.fileprovider" provider. */
    public static Uri getUriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
