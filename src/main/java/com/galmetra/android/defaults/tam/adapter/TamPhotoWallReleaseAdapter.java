/*
 * Backs a grid of chosen images with a trailing "add" cell while fewer than nine images are
 * present. getCount adds one extra cell in that case. getView treats the position equal to the
 * list size as that add cell and every smaller position as an image loaded by URL with Glide. Each
 * image cell's delete button reports its position and URL to a listener set from outside. The
 * adapter does not remove the image itself.
 */
package com.galmetra.android.defaults.tam.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.galmetra.android.defaults.R;

import java.util.List;

public class TamPhotoWallReleaseAdapter extends BaseAdapter {

    /**
     * 上下文
     */
    private Context mContext;

    /**
     * 布局装载器对象
     */
    private LayoutInflater inflater;

    /**
     * 显示图片数据
     */
    private List<String> list;
    //删除操作的监听器
    private OnItemDeleteListener mOnItemDeleteListener;

    /**
     * The list is kept by reference, so changes the caller makes to it show up on the next redraw.
     */
    public TamPhotoWallReleaseAdapter(Context context, List<String> list) {
        inflater = LayoutInflater.from(context);
        this.list = list;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // For example, 3 images give 4 cells with the add cell at position 3, while 9 or more give
        // exactly size cells and no add cell.
        if (list != null) {
            return ((list.size() < 9 && list.size() >= 0) ? list.size() + 1
                    : list.size());
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.comm_item_grid_image, parent, false);
        }

        ImageView imageView = convertView.findViewById(R.id.comm_item_grid_image_imageview);
        //获取删除按钮
        ImageView cancelImageView = convertView.findViewById(R.id.comm_item_grid_image_cancel);
        // The add cell hides the delete button, because a recycled view may still show it from an
        // earlier image cell.
        if (position == list.size()) {
            imageView.setImageResource(R.drawable.tam_add_image);
            cancelImageView.setVisibility(View.GONE);
        } else {
            final String imgUrl = list.get(position);
            RequestManager manager = Glide.with(mContext);
            RequestBuilder requestBuilder= manager.load(imgUrl);
            requestBuilder.into(imageView);
            //显示删除按钮
            cancelImageView.setVisibility(View.VISIBLE);
            //删除按钮点击事件
            cancelImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no listener set, tapping delete does nothing.
                    if (mOnItemDeleteListener != null) {
                        mOnItemDeleteListener.onItemDelete(position, imgUrl);
                    }
                }
            });
        }
        return convertView;
    }

    //删除按钮监听的回调接口
    public interface OnItemDeleteListener {
        void onItemDelete(int position, String imgUrl);
    }

    //提给外界设置删除监听的方法
    public void setOnItemDeleteListener(OnItemDeleteListener onItemDeleteListener) {
        this.mOnItemDeleteListener = onItemDeleteListener;
    }
}
