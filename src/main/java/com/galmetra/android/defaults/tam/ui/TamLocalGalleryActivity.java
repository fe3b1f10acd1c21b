/*
 * Multi-select picker over every image in the device's external media store. Paths passed in as
 * "photo_img_path_list" start out selected. Tapping a cell toggles its flag. The right button
 * returns the selected paths in gallery order as "photo_img_path_list", together with
 * "camera_img_path_list" handed back unchanged, and finishes with RESULT_OK. The return button
 * sends nothing back.
 */
package com.galmetra.android.defaults.tam.ui;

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
 * 本地相册多选：带入已选图片，确定后返回相册图片与相机图片两个列表
 */
public class TamLocalGalleryActivity extends BaseAppCompatActivity {

    /**
     * There is one entry per media-store row, in query order. The same list is given to the
     * adapter, and the confirm button reads the selection flags from it.
     */
    private final List<ImageAlbum> mImages = new ArrayList<>();
    /**
     * This list is carried from the incoming intent to the result without being read or changed.
     * It stays null if the caller did not supply it.
     */
    private ArrayList<String> mCameraImgPathList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tam_local_gallery_activity);
        initFinishBtn(R.id.return_btn);
        mCameraImgPathList = getIntent().getStringArrayListExtra("camera_img_path_list");
        ArrayList<String> selected = getIntent().getStringArrayListExtra("photo_img_path_list");
        // Only the DATA column is read, ordered by DATE_ADDED with no direction given, so oldest
        // first. A null cursor leaves the grid empty.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Preselection matches exact path strings. A null incoming list means nothing is
                // preselected. A path in the incoming list that is not in the media store gets no
                // entry, so it is missing from the returned list.
                mImages.add(new ImageAlbum(path, selected != null && selected.contains(path)));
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
                // A tap toggles the flag. notifyDataSetChanged then redraws the grid so the new
                // state shows.
                album.setSelected(!album.isSelected());
                adapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Paths are collected in gallery order, not in the order they were tapped. With
                // nothing selected, an empty list is returned rather than null.
                ArrayList<String> photos = new ArrayList<>();
                for (ImageAlbum album : mImages) {
                    if (album.isSelected()) {
                        photos.add(album.getImagePath());
                    }
                }
                Intent data = new Intent();
                data.putStringArrayListExtra("photo_img_path_list", photos);
                data.putStringArrayListExtra("camera_img_path_list", mCameraImgPathList);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }
}
