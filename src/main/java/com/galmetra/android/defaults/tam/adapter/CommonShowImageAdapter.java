/*
 * Pager adapter for full-screen preview of images given as URLs. updateData swaps the list and
 * refreshes the pager, and instantiateItem inflates a page, loads the image with a cross-fade and
 * attaches an optional tap-to-close listener and a long-press listener. Saving follows a fixed
 * path: long press, a one-item menu, a permission check, a background thread that downloads and
 * decodes the image, saveImage writing a PNG into DCIM/Camera, then saveImgHandler broadcasting a
 * media scan and showing a toast. A null File is the failure signal all along this path.
 */
package com.galmetra.android.defaults.tam.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.comp.TbcMenuDialog;
import com.galmetra.android.defaults.app.business.comp.previewImg.TbcImageView;
import com.galmetra.android.defaults.app.utils.ActivityUtils;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.live.util.PermissionUtil;
import com.galmetra.android.mc.character.StringUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.UUID;

public class CommonShowImageAdapter extends PagerAdapter {

    private Activity mActivity;
    private List<String> mPicList;
    private LayoutInflater mLayoutInflater;
    private boolean mIsClickClose;
    private boolean mAllowSaveToLocal;

    private boolean deleteImage;
    private boolean saveImg;

    public CommonShowImageAdapter(Activity activity, boolean isClickClose, boolean allowSaveToLocal) {

        this.mActivity = activity;
        mLayoutInflater = LayoutInflater.from(mActivity);
        this.mIsClickClose = isClickClose;
        this.mAllowSaveToLocal = allowSaveToLocal;
    }

    /**
     * Stores the list as given and makes the pager rebuild its pages.
     */
    public void updateData(List<String> mPicList) {

        this.mPicList = mPicList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {

        return mPicList != null ? mPicList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {

        // Each page is identified by its root view, because instantiateItem returns that view as
        // the key.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // Pairs with the addView in instantiateItem.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View picPreLayout = mLayoutInflater.inflate(R.layout.common_pic_preview_viewpager_item, null);
        TbcImageView contentImage = (TbcImageView) picPreLayout.findViewById(R.id.preview_image);
        final String picUrl = mPicList.get(position);

        Glide.with(mActivity).load(picUrl).transition(DrawableTransitionOptions.withCrossFade()).into(contentImage);

        // When enabled, a tap closes the screen with the scale_out exit animation.
        if (mIsClickClose) {
            contentImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    if (mActivity != null) {
                        mActivity.finish();
                        mActivity.overridePendingTransition(0, R.anim.scale_out);
                    }
                }
            });
        }
        contentImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Long press opens the save menu only when the constructor allowed saving.
                if (mAllowSaveToLocal) {
                    showSelectWindow(picUrl);
                    return true;
                }
                // When saving is not allowed, returning false leaves the long press unconsumed,
                // so other handlers still see it.
                return false;
            }
        });
        container.addView(picPreLayout);
        return picPreLayout;
    }

    private void showSelectWindow(final String imgUrl) {
        new TbcMenuDialog.Builder()
                .context(mActivity)
                .items("保存图片到本地")
                .title(null)
                .itemSelectedListener(new TbcMenuDialog.ItemSelectedListener() {
                    @Override
                    public void itemSelected(String item, int position) {
                        // The menu has a single item, so position 0 is the save action.
                        if (position == 0) {
                            // Saves only when PermissionUtil reports both storage permissions as
                            // granted, using request code 123. Otherwise this tap saves nothing.
                            if (PermissionUtil.hasPermissionsGranted(123, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, mActivity)) {
                                toSavePicture(imgUrl);
                            }
                        }
                    }
                })
                .build()
                .show();

    }

    private void toSavePicture(final String mUrl) {
        // Network and file work run off the calling thread, and the result comes back through
        // saveImgHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                InputStream is = null;
                try {
                    URL url = new URL(mUrl);
                    is = url.openStream();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // If opening the stream failed, is is still null. Android's decodeStream returns
                // null for a null stream, saveImage then returns null, and the handler reports
                // failure.
                Bitmap bitmap = BitmapFactory.decodeStream(is);
                File image = saveImage(bitmap);
                Message msg = Message.obtain();
                msg.obj = image;
                saveImgHandler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Created without an explicit Looper, so it is bound to the looper of the thread that builds
     * the adapter. The broadcast and toast run on that thread.
     */
    private Handler saveImgHandler = new Handler() {

        @Override
        public void dispatchMessage(Message msg) {
            // Default dispatch runs first, then the saved file is handled here.
            super.dispatchMessage(msg);
            File file = (File) msg.obj;
            if (file != null) {
                // 保存成功后通知系统更新
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                // The file URI tells the media scanner which file to add to the gallery.
                Uri uri = Uri.fromFile(file);
                intent.setData(uri);
                mActivity.sendBroadcast(intent);
                ActivityUtils.showShortToast(mActivity , "保存图片成功！");
            } else {
                ActivityUtils.showShortToast(mActivity , "保存图片失败！");
            }
        }
    };

    /**
     * Returns null for a null bitmap or for any exception while creating or writing the file. PNG
     * is lossless, so the quality value 100 has no effect.
     */
    public static File saveImage(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File file;

        OutputStream out = null;
        try {
            file = generateFile(null);
            out = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            LogUtil.error(e);
            return null;
        } finally {
            // If the FileOutputStream could not be opened, out is still null and close throws;
            // this catch logs that exception.
            try {
                out.close();
            } catch (Exception e) {
                LogUtil.error(e);
            }
        }
        return file;
    }

    /**
     * A null or blank name is replaced by a random UUID with its dashes removed, 32 hex
     * characters, plus ".png".
     */
    public static File generateFile(String fileName) {
        if (!StringUtils.isNotBlank(fileName)) {
            String uuid = UUID.randomUUID().toString().replace("-", "");
            String fileFormat = "png";
            fileName = uuid + "." + fileFormat;
        }

        String targetDirPath =
                Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;

        File targetFileDir = new File(targetDirPath);
        if (!targetFileDir.exists()) {
            targetFileDir.mkdirs();
        }
        return new File(targetDirPath + "/" + fileName);
    }
}
