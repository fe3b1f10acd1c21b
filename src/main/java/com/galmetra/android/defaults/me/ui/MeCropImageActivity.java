/*
 * Decodes the image at the PHOTO_PATH extra, cuts out its centered square, rotates that square by
 * the orientations extra and shows it. The cropped bitmap is kept in mCropBitmap so the confirm
 * button can write that same bitmap to a JPEG file and return its path under MODIFY_PORTRAIT. The
 * cancel button also returns RESULT_OK, but carries only the incoming RETURN_TYPE, so the caller
 * tells a retake from a confirmed crop by which extra is present.
 */
package com.galmetra.android.defaults.me.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppCompatActivity;
import com.galmetra.android.defaults.app.utils.AppPathUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 裁剪图片：PHOTO_PATH 的图片按 orientations 旋转后取中间正方形，
 * 确定时以 MODIFY_PORTRAIT 返回裁剪后的路径；重选时以 RETURN_TYPE 返回来源，由调用方重新打开相机或相册
 */
public class MeCropImageActivity extends BaseAppCompatActivity {

    private String mReturnType;
    /**
     * Null when the path is missing or cannot be decoded; the image view then stays empty and
     * confirming returns no result.
     */
    private Bitmap mCropBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_crop_image_activity);
        Intent intent = getIntent();
        mReturnType = intent.getStringExtra("RETURN_TYPE");
        mCropBitmap = crop(intent.getStringExtra("PHOTO_PATH"), intent.getIntExtra("orientations", 0));
        ((ImageView) findViewById(R.id.me_crop_image_iv)).setImageBitmap(mCropBitmap);

        findViewById(R.id.me_crop_image_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putExtra("RETURN_TYPE", mReturnType));
                finish();
            }
        });
        findViewById(R.id.me_crop_image_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String path = save(mCropBitmap);
                // When saving fails no result is set, so the caller receives RESULT_CANCELED with
                // no data.
                if (path != null) {
                    setResult(RESULT_OK, new Intent().putExtra("MODIFY_PORTRAIT", path));
                }
                finish();
            }
        });
    }

    /**
     * The square side is the shorter edge and the offsets center it, so a 4000x3000 photo gives
     * size 3000 starting at x 500, y 0. The rotation matrix is applied to that square, so a 90
     * degree turn still yields 3000x3000.
     */
    private Bitmap crop(String photoPath, int degrees) {
        Bitmap source = photoPath == null ? null : BitmapFactory.decodeFile(photoPath);
        if (source == null) {
            return null;
        }
        int size = Math.min(source.getWidth(), source.getHeight());
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2,
                size, size, matrix, true);
    }

    private String save(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File dir = AppPathUtil.getImageDiskCacheDir(this);
        dir.mkdirs();
        File file = new File(dir, "crop_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
