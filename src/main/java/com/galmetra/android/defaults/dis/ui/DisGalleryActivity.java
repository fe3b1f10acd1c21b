/*
 * Lets the user pick up to nine images in total while keeping images that are not in the device
 * album. onCreate reads the current grid paths, queries every external image path oldest first,
 * and marks those already in the grid as selected. A tap toggles a selection unless the limit is
 * reached. The right button returns selectedPaths under grid_img_path_list.
 */
package com.galmetra.android.defaults.dis.ui;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppCompatActivity;
import com.galmetra.android.defaults.tam.adapter.CommonLocalGalleryAdapter;
import com.galmetra.android.defaults.tam.domain.ImageAlbum;

import java.util.ArrayList;
import java.util.List;

/**
 * 同事圈相册：带入已选图片(grid_img_path_list)，确定后返回要保留的全部图片（相机图片在前，最多9张）
 */
public class DisGalleryActivity extends BaseAppCompatActivity {

    /**
     * Limit on the whole returned list, images from outside the album included.
     */
    private static final int MAX_COUNT = 9;

    private final List<ImageAlbum> mImages = new ArrayList<>();
    /**
     * Every path the query returned, used to tell album images from images kept from outside the
     * album.
     */
    private final List<String> mAlbumPaths = new ArrayList<>();
    private ArrayList<String> mGridImgPathList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tam_local_gallery_activity);
        initFinishBtn(R.id.return_btn);
        mGridImgPathList = getIntent().getStringArrayListExtra("grid_img_path_list");
        if (mGridImgPathList == null) {
            mGridImgPathList = new ArrayList<>();
        }
        // Sorted by DATE_ADDED ascending; a null cursor leaves the grid empty, and the result then
        // holds only the outside images.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                mAlbumPaths.add(path);
                mImages.add(new ImageAlbum(path, mGridImgPathList.contains(path)));
            }
            cursor.close();
        }
        final CommonLocalGalleryAdapter adapter = new CommonLocalGalleryAdapter(mImages, this);
        GridView gridView = findViewById(R.id.tam_local_gallery_grid);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ImageAlbum album = (ImageAlbum) adapter.getItem(position);
                // The count includes outside images: with 3 of them and 6 album selections,
                // selecting one more shows the toast. Deselecting is always allowed.
                if (!album.isSelected() && selectedPaths().size() >= MAX_COUNT) {
                    showToast(getString(R.string.dis_gallery_max_count, MAX_COUNT));
                    return;
                }
                album.setSelected(!album.isSelected());
                adapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putStringArrayListExtra("grid_img_path_list", selectedPaths());
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    /** 相机拍的图片（不在相册中）保留，再加上相册中选中的图片 */
    private ArrayList<String> selectedPaths() {
        // Outside images come first in their original order, then selected album images in query
        // order; grid [c1] plus selected a2 and a5 gives [c1, a2, a5].
        ArrayList<String> paths = new ArrayList<>();
        for (String path : mGridImgPathList) {
            if (!mAlbumPaths.contains(path)) {
                paths.add(path);
            }
        }
        for (ImageAlbum album : mImages) {
            if (album.isSelected()) {
                paths.add(album.getImagePath());
            }
        }
        return paths;
    }
}
