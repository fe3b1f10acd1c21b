/*
 * Scans the device's external image store through MediaStore, newest first by date taken, and
 * groups the image files that still exist by parent directory into AlbumFolder entries, plus a
 * leading all-pictures entry. A lazily created shared instance holds the results. getInstance must
 * run before cursorAllAlbum because the scan uses the context it stores. The getters hand out the
 * live collections that cursorAllAlbum fills and release empties.
 */
package com.galmetra.android.defaults.ugc.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.ugc.domain.AlbumFolder;
import com.galmetra.android.defaults.ugc.domain.AlbumImage;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UgcImageAlbumUtil {
    /**
     * Every getInstance call replaces this, so the scan uses whichever context was passed last.
     */
    private static Context mContext;

    public static UgcImageAlbumUtil getInstance(Context context) {
        mContext = context;
        if (mInstance == null) {
            mInstance = new UgcImageAlbumUtil();
        }
        return mInstance;
    }

    private static UgcImageAlbumUtil mInstance;

    public static final String ALL_PIC_TAG = "ALL_PIC_TAG";

    final List<AlbumImage> imageList = new ArrayList<>();
    final List<AlbumFolder> folders = new ArrayList<>();
    /**
     * Keys are parent directory paths, plus ALL_PIC_TAG, which maps to imageList itself;
     * getAllImages returns null until a scan has put that key.
     */
    final Map<String, List<AlbumImage>> folderImageMap = new HashMap<>();

    public Map<String, List<AlbumImage>> getFolderImageMap() {
        return folderImageMap;
    }

    public List<AlbumFolder> getFolders() {
        return folders;
    }

    public List<AlbumImage> getAllImages() {
        return folderImageMap.get(ALL_PIC_TAG);
    }

    public void cursorAllAlbum() {
        String[] projImage = { MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.ORIENTATION };

        Cursor mCursorImage = mContext.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projImage,
                null,
                null,
                MediaStore.Images.Media.DATE_TAKEN + " DESC ");
        // A null cursor ends the scan with nothing added, not even the all-pictures entry.
        if (mCursorImage == null) {
            return;
        } else {
            while (mCursorImage.moveToNext()) {
                int columnIndex = mCursorImage
                        .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                String imagePath = mCursorImage.getString(columnIndex);
                File file = new File(imagePath);
                // Rows whose file is gone from disk are left out of every collection.
                if (!file.exists()) {
                    continue;
                }
                AlbumImage image = new AlbumImage();
                image.setImagePath(imagePath);
                imageList.add(image);
                String folderPath = file.getParent();
                String folderName = file.getParentFile().getName();
                if (folderImageMap.containsKey(folderPath)) {
                    folderImageMap.get(folderPath).add(image);
                } else {
                    List<AlbumImage> images = new ArrayList<>();
                    images.add(image);
                    folderImageMap.put(folderPath, images);
                    AlbumFolder folder = new AlbumFolder();
                    folder.setName(folderName);
                    folder.setFolderPath(folderPath);
                    // Rows arrive newest first, so the first image met in a folder becomes its
                    // cover.
                    folder.setCoverPath(imagePath);
                    folders.add(folder);
                }
            }

            AlbumFolder allImage = new AlbumFolder();
            allImage.setName(ResourcesUtils
                    .getString(R.string.ugc_select_pic_all_picture));
            allImage.setFolderPath(ALL_PIC_TAG);
            if (imageList.size() > 0) {
                allImage.setCoverPath(imageList.get(0).getImagePath());
            }
            // Position 0 puts the all-pictures entry ahead of the real folders; its cover is the
            // newest image and stays unset when no image was found.
            folders.add(0, allImage);
            folderImageMap.put(ALL_PIC_TAG, imageList);
        }
        mCursorImage.close();
    }

    /**
     * Clearing also empties any collection a caller got from the getters, and nulling the instance
     * makes the next getInstance build a fresh one; only this resets the fields between scans.
     */
    public void release() {
        imageList.clear();
        folders.clear();
        folderImageMap.clear();
        mInstance = null;
    }
}
