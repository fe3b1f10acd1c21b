/*
 * Feeds a grid of chosen images for a post. Below nine images, the grid adds one extra cell after
 * them for adding more. Paths containing "http" load as remote URLs, and any other path loads as a
 * local file. Each image has a cancel button that removes that path from the grid list and from
 * the album and camera lists. Those lists are the same objects the caller passed in, so the caller
 * sees each removal. When the grid empties, the send button's alpha follows whether the text box
 * has content.
 */
package com.galmetra.android.defaults.dis.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.home.util.ListUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SendColleagueAdapter extends BaseAdapter {

    /**
     * When it equals "BIZ_COMMUNITY", the cancel buttons stay hidden and the extra cell gets no
     * add image; it must be set before rows are drawn.
     */
    public String bizCommunity;

    private LayoutInflater inflater;

    private Context mContext;

    /**
     * 包括拍照与相册的文件集合
     */
    private List<String> gridImgPathList;

    //相册照片路径集合
    private List<String> photoImgPathList;

    //拍照照片路径集合
    private List<String> cameraImgPathList;

    /**
     * Cell edge in pixels: the screen width minus 40dp, split into three columns.
     */
    private int imageSize;

    private EditText etCommunityReleaseContent;

    private TextView tvCommunityReleaseSend;

    public SendColleagueAdapter(Context context, List<String> gridImgPathList,List<String> photoImgPathList,List<String> cameraImgPathList) {
        this.inflater = LayoutInflater.from(context);
        this.mContext = context;
        this.gridImgPathList = gridImgPathList;
        this.photoImgPathList = photoImgPathList;
        this.cameraImgPathList = cameraImgPathList;
        // Every image load uses this size as its override, so the three columns fit across the
        // screen.
        this.imageSize = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40)) / 3;
    }

    @Override
    public int getCount() {
        if (gridImgPathList != null) {
            // Below nine images, one more cell is added for adding an image, e.g. 3 paths give 4
            // cells and 9 paths give 9; a null list gives 0.
            if (gridImgPathList.size() < 9) {
                return gridImgPathList.size() + 1;
            }else{
                return gridImgPathList.size();
            }
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return gridImgPathList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(R.layout.comm_item_grid_image, viewGroup, false);
        }
        ImageView imageView = (ImageView) view.findViewById(R.id.comm_item_grid_image_imageview);
        ImageView ivCancel = (ImageView) view.findViewById(R.id.comm_item_grid_image_cancel);
        // Position equal to the list size is the extra cell, which only appears while fewer than
        // nine images are held.
        if ("BIZ_COMMUNITY".equals(bizCommunity)){
            if (position == gridImgPathList.size()) {
                ivCancel.setVisibility(View.GONE);
            } else {
                ivCancel.setVisibility(View.VISIBLE);
                // Any path containing "http" is loaded as a URL, and anything else is loaded as a
                // file on the device.
                if(gridImgPathList.get(position).contains("http")){
                    Glide.with(mContext).load(gridImgPathList.get(position)).apply(new RequestOptions().override(imageSize)).into(imageView);
                }else{
                    File file = new File(gridImgPathList.get(position));
                    Glide.with(mContext).load(file).apply(new RequestOptions().override(imageSize)).into(imageView);
                }
            }
        }else{
            // Outside BIZ_COMMUNITY mode the extra cell shows the add-image drawable and has no
            // cancel button.
            if (position == gridImgPathList.size()) {
                Glide.with(mContext).load(R.drawable.tam_add_image).apply(new RequestOptions().override(imageSize)).into(imageView);
                ivCancel.setVisibility(View.GONE);
            } else {
                ivCancel.setVisibility(View.VISIBLE);
                if(gridImgPathList.get(position).contains("http")){
                    Glide.with(mContext).load(gridImgPathList.get(position)).apply(new RequestOptions().override(imageSize)).into(imageView);
                }else{
                    File file = new File(gridImgPathList.get(position));
                    Glide.with(mContext).load(file).apply(new RequestOptions().override(imageSize)).into(imageView);
                }
            }
        }
        // In BIZ_COMMUNITY mode this hides every cancel button, including the ones just made
        // visible.
        if ("BIZ_COMMUNITY".equals(bizCommunity)){
            //点赞同事圈不需要删除功能
            ivCancel.setVisibility(View.GONE);
        }else{
            ivCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Every album entry equal to the clicked path is removed, duplicates included,
                    // so the source lists stay in step with the grid.
                    if (ListUtil.isNotEmptyList(photoImgPathList)){
                        List<String> listImg = new ArrayList<>();
                        for (String listImgpath:photoImgPathList) {
                            if(listImgpath.equals(gridImgPathList.get(position))){
                                listImg.add(listImgpath);
                            }
                        }
                        photoImgPathList.removeAll(listImg);
                    }
                    if (ListUtil.isNotEmptyList(cameraImgPathList)){
                        List<String> listImg = new ArrayList<>();
                        for (String listImgpath:cameraImgPathList) {
                            if(listImgpath.equals(gridImgPathList.get(position))){
                                listImg.add(listImgpath);
                            }
                        }
                        cameraImgPathList.removeAll(listImg);
                    }
                    // Removed by the position captured when the row was bound;
                    // notifyDataSetChanged below rebinds every row so the captured positions match
                    // again.
                    gridImgPathList.remove(position);
                    //判断是否有文字或者图片内容 以确定是否置灰
                    if (ListUtil.isEmptyList(gridImgPathList) && etCommunityReleaseContent!=null && tvCommunityReleaseSend!=null){
                        if(etCommunityReleaseContent.getText().length()==0){
                            tvCommunityReleaseSend.setAlpha(0.6f);
                        }else{
                            tvCommunityReleaseSend.setAlpha(1.0f);
                        }
                    }
                    notifyDataSetChanged();
                }
            });
        }
        return view;
    }

    /**
     * Supplies the text box and send button whose state is updated when the last image is removed;
     * without this call that update is skipped.
     */
    public void setTextChangedListenerView(EditText etCommunityReleaseContent, TextView tvCommunityReleaseSend) {
        this.etCommunityReleaseContent = etCommunityReleaseContent;
        this.tvCommunityReleaseSend = tvCommunityReleaseSend;
    }
}
