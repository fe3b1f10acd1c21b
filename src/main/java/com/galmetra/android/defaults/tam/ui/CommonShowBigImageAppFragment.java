/*
 * Shows one image full screen, loading it with Glide into an ImageView that a PhotoViewAttacher
 * makes zoomable. The factory stores the URL and two flags as arguments, onCreate reads them back,
 * onCreateView builds the views and gesture listeners, and onActivityCreated starts the load, so
 * the view fields exist before the load uses them. A tap either asks the host activity, through
 * DeleteImageListener, to toggle its delete bar, or finishes the activity. A long press can offer
 * saving, which downloads on a worker thread, writes a PNG under DCIM/Camera and reports back
 * through a Handler.
 */
package com.galmetra.android.defaults.tam.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoViewAttacher;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppFragment;
import com.galmetra.android.defaults.app.business.comp.TbcMenuDialog;
import com.galmetra.android.defaults.app.utils.ActivityUtils;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.mc.character.StringUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.UUID;

public class CommonShowBigImageAppFragment extends BaseAppFragment {

    private ImageView imageView;
    private PhotoViewAttacher viewAttacher;
    private ProgressBar progressBar;
    private String imageUrl;
    /**
     * Set in onAttach by casting the host activity, and stays null if the host does not implement
     * the interface.
     */
    private DeleteImageListener listener;
    private boolean saveImg;
    private boolean deleleImage;



    public CommonShowBigImageAppFragment() {
        // Required empty public constructor
    }

    /**
     * Keys url, save_img and delete_image must match those read in onCreate; arguments survive the
     * system recreating the fragment, unlike plain fields.
     */
    public static CommonShowBigImageAppFragment newInstance(String url, boolean saveImg, boolean deleteImage) {
        CommonShowBigImageAppFragment fragment = new CommonShowBigImageAppFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putBoolean("save_img", saveImg);
        args.putBoolean("delete_image", deleteImage);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A failed cast is only logged, so attaching still goes ahead.
        try {
            listener = (DeleteImageListener) activity;
        } catch (Exception e) {
            LogUtil.error(activity.toString() + " must implement DeleteImageListener", e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Each value falls back to null or false when no arguments were set, as when the empty
        // constructor is used on its own.
        imageUrl = getArguments() != null ? getArguments().getString("url") : null;
        saveImg = getArguments() != null && getArguments().getBoolean("save_img");
        deleleImage = getArguments() != null &&  getArguments().getBoolean("delete_image");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // fitCenter scales the image to fit inside the view while keeping its aspect ratio.
        RequestOptions options = new RequestOptions().fitCenter();


        RequestListener<Drawable> drawableRequestListener = new RequestListener<Drawable>(){
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // The drawable's size is known only once loaded, so the attacher recomputes its
                // zoom matrix here; returning false lets Glide still put the drawable into the
                // view.
                viewAttacher.update();
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }
        };
        // Glide loads asynchronously and ties the request to this fragment's lifecycle.
        Glide.with(this).
                load(imageUrl).
                listener(drawableRequestListener)
                        .apply(options).into(imageView);

        // Runs right after the request is queued, usually before the image arrives, so it
        // refreshes the attacher for what the view shows at this moment.
        viewAttacher.update();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View detailView = inflater.inflate(R.layout.common_show_big_image_detail, container, false);
        imageView = (ImageView) detailView.findViewById(R.id.common_show_big_image_detail_img);
        // The attacher takes over touches on imageView for pinch zoom and panning, which is why
        // the tap and long-press listeners are registered on it rather than on the view.
        viewAttacher = new PhotoViewAttacher(imageView);

        progressBar = (ProgressBar) detailView.findViewById(R.id.common_show_big_image_detail_loading);

        //tap on photo: show the delete window, or close the page
        viewAttacher.setOnPhotoTapListener(new OnPhotoTapListener() {

            @Override
            public void onPhotoTap(ImageView view, float v1, float v2) {
                if (deleleImage){
                    listener.isShowWindow();
                }else{
                    getActivity().finish();
                }
            }
        });

        viewAttacher.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (saveImg){
                    showSelectWindow(v,imageUrl);
                }
                return false;
            }
        });
        return detailView;
    }

    /**
     * 展示图片选择并保存窗口
     *
     * @param imgUrl
     */
    private void showSelectWindow(View v, final String imgUrl) {
        // The menu has a single item, so position 0 is the only choice acted on.
        TbcMenuDialog dialog = new TbcMenuDialog.Builder()
                .context(getActivity())
                .items("保存图片到本地")
                .title(null)
                .itemSelectedListener(new TbcMenuDialog.ItemSelectedListener() {
                    @Override
                    public void itemSelected(String itemTitle, int position) {
                        if (position == 0) {
                            // Network access and file writing must stay off the main thread, so
                            // they run on a new thread and the result is posted to saveImgHandler.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    InputStream is = null;
                                    try {
                                        is = new URL(imgUrl).openStream();
                                    } catch (java.net.MalformedURLException e) {
                                        e.printStackTrace();
                                    } catch (java.io.IOException e) {
                                        e.printStackTrace();
                                    }
                                    // If opening the stream failed, is stays null, decoding gives
                                    // no bitmap, saveImage returns null and the handler shows the
                                    // failure toast.
                                    Bitmap bitmap = BitmapFactory.decodeStream(is);
                                    File saveFile = saveImage(bitmap);
                                    Message msg = Message.obtain();
                                    msg.obj = saveFile;
                                    saveImgHandler.sendMessage(msg);
                                }
                            }).start();

                        }
                    }
                })
                .build();
        dialog.show();
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, and
     * dispatchMessage runs on that thread.
     */
    private Handler saveImgHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            // The fragment may have been detached while the download ran, leaving no activity to
            // broadcast from or show a toast in.
            if (getActivity() == null) return;
            File file = (File) msg.obj;
            if (file != null) {
                //通知图库更新
                Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri contentUri = Uri.fromFile(file);
                scannerIntent.setData(contentUri);
                getActivity().sendBroadcast(scannerIntent);
                ActivityUtils.showShortToast(getActivity(), "保存图片成功！路径为：" + file.getAbsolutePath());
            } else {
                ActivityUtils.showShortToast(getActivity(), "保存图片失败！");

            }
        }
    };

    /**
     * 保存图片到系统的图库目录,并返回文件对象,为空保存失败
     *
     * @param bitmap
     * @return 返回文件对象,为空保存失败
     */
    public static File saveImage(Bitmap bitmap) {
        if (bitmap == null) return null;
        File file = null;
        OutputStream out = null;
        try {
            file = generateFile(null);
            out = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            file = null;
            LogUtil.error(e);
        } finally {
            try {
                out.close();
            } catch (Exception e) {
                LogUtil.error(e);
            }
        }
        return file;
    }

    public static File generateFile(String fileName) {
        // A null or blank name becomes a random UUID with its dashes removed plus .png, 32 hex
        // characters then the extension, so repeated saves get distinct names.
        if (!StringUtils.isNotBlank(fileName)) {
            fileName = UUID.randomUUID().toString().replace("-", "") + ".png";
        }
        // The target folder is DCIM/Camera under the external storage root, and it is created when
        // missing.
        String path = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
        File fileDir = new File(path);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        return new File(path + "/" + fileName);
    }


    /**
     * The host activity implements this; isShowWindow is called on each photo tap while deleting
     * is enabled.
     */
    public interface DeleteImageListener {
        void isShowWindow();
    }
}
