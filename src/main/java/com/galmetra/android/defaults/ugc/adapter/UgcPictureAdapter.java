/*
 * Backs a photo-picker grid whose first cell is a camera button and whose other cells are album
 * images, each with a selection badge. Image lists arrive through updateData, which appends, or
 * refreshData, which replaces, and grid cell n shows image n-1. Selection is kept as a list of
 * image paths in tap order. A badge tap toggles a path in or out, honoring single-select mode or
 * the REMAIN_SELECTION cap, then redraws the grid and reports through OnItemClickListener. The
 * owner reads the result with getSelectedList.
 */
package com.galmetra.android.defaults.ugc.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.home.util.ListUtil;
import com.galmetra.android.defaults.ugc.domain.AlbumImage;

import java.util.ArrayList;
import java.util.List;

public class UgcPictureAdapter extends BaseAdapter {
    /**
     * 图片选择模式
     */
    private int mSelectMode;
    private Activity mActivity;
    private LayoutInflater mInflater;

    /**
     * The largest number of paths that multi-select mode accepts; further badge taps call
     * onOverSelected instead.
     */
    private int REMAIN_SELECTION;
    private List<AlbumImage> mAlbumList;
    /**
     * Selected image paths in the order they were picked; that order gives the numbers shown on
     * the badges.
     */
    private ArrayList<String> mSelectedList;
    private OnItemClickListener mOnItemClickListener;

    /**
     * View type codes: the camera cell is type 1 and album cells are type 0, matching the two
     * kinds reported by getViewTypeCount.
     */
    private class ITEM_TYPE {
        private static final int ITEM_TYPE_ALBUM = 0;
        private static final int ITEM_TYPE_CAMERA = 1;
    }

    public UgcPictureAdapter(int selectMode, int selection, Activity mActivity) {
        this.mActivity = mActivity;
        this.mInflater = LayoutInflater.from(mActivity);
        this.mSelectMode = selectMode;
        this.REMAIN_SELECTION = selection;
        mAlbumList = new ArrayList<AlbumImage>();
        mSelectedList = new ArrayList<String>();
    }

    public void updateData(List<AlbumImage> albumList) {
        // Repeated calls accumulate images; refreshData clears the list first instead.
        this.mAlbumList.addAll(albumList);
        this.notifyDataSetChanged();
    }

    public void refreshData(List<AlbumImage> albumImages) {
        this.mAlbumList.clear();
        this.mAlbumList.addAll(albumImages);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // There is always at least one cell: with no images only the camera button remains.
        if (!ListUtil.isEmptyList(mAlbumList)) {
            return mAlbumList.size() + 1; // 多出一个拍摄按钮
        }
        return 1;
    }

    @Override
    public Object getItem(int i) {
        // Position 0 is the camera cell and has no image, so callers get null.
        if (i == 0) {
            return null;
        }
        return mAlbumList.get(i - 1); //  除去第一个照相按钮
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return ITEM_TYPE.ITEM_TYPE_CAMERA;
        } else {
            return ITEM_TYPE.ITEM_TYPE_ALBUM;
        }
    }

    @Override
    public int getViewTypeCount() {
        return 2; // 拍照跟图片
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A reused view comes from the same view type, so the tag cast matches the holder created
        // for that layout.
        if (getItemViewType(position) == ITEM_TYPE.ITEM_TYPE_ALBUM) {
            AlbumViewHolder albumViewHolder = null;
            if ((view == null)) {
                view = mInflater.inflate(R.layout.ugc_pic_select_album_item, null);
                albumViewHolder = new AlbumViewHolder(view);
                view.setTag(albumViewHolder);
            } else {
                albumViewHolder = (AlbumViewHolder) view.getTag();
            }
            setAlbumItemComponents(position, albumViewHolder);
        } else {
            CameraViewHolder cameraViewHolder = null;
            if ((view == null)) {
                view = mInflater.inflate(R.layout.ugc_pic_select_camera_item, null);
                cameraViewHolder = new CameraViewHolder(view);
                view.setTag(cameraViewHolder);
            } else {
                cameraViewHolder = (CameraViewHolder) view.getTag();
            }
            setCameraItemComponents(position, cameraViewHolder);
        }

        return view;
    }

    private void setAlbumItemComponents(final int position, AlbumViewHolder albumViewHolder) {
        // Shifts by one for the camera cell: grid position 3 reads mAlbumList index 2, and that
        // index is what onPictureClick receives.
        final int pictureIndex = position - 1;
        final AlbumImage albumImage = mAlbumList.get(pictureIndex);
        String imgPath = albumImage.getImagePath();
        Glide.with(mActivity).load(imgPath).thumbnail(.1f).into(albumViewHolder.imageView);
        albumViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onPictureClick(v, pictureIndex);
                }
            }
        });

        albumViewHolder.selectedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selection changes only while a listener is set; without one, a badge tap does
                // nothing.
                if (null != mOnItemClickListener) {
                    String imgPath = albumImage.getImagePath();
                    // A tap on an already selected path deselects it in either mode; the full
                    // redraw renumbers the remaining badges.
                    if (mSelectedList.contains(imgPath)) {
                        // 此时取消选中
                        mSelectedList.remove(imgPath);
                        UgcPictureAdapter.this.notifyDataSetChanged();
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onSelectedCanceled(imgPath, mSelectedList.size());
                        }
                        return;
                    }
                    if (mSelectMode == 1) {
                        // 单选模式，选择时，只有当前的那个选择，其余的全部取消，设置为未选中
                        mSelectedList.clear();
                        mSelectedList.add(imgPath);
                        UgcPictureAdapter.this.notifyDataSetChanged();
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onSelected(imgPath, mSelectedList.size());
                        }
                        return;
                    } else {
                        // Example: with REMAIN_SELECTION at 3 and three paths already picked, a
                        // fourth tap leaves the list unchanged and calls onOverSelected.
                        if (mSelectedList.size() < REMAIN_SELECTION) {
                            mSelectedList.add(imgPath);
                            UgcPictureAdapter.this.notifyDataSetChanged();
                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.onSelected(imgPath, mSelectedList.size());
                            }
                        } else {
                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.onOverSelected();
                            }
                        }
                    }
                }
            }
        });

        // Every branch sets the badge background, and the unselected branch also clears the text,
        // because recycled views keep the previous cell's state.
        if (mSelectedList.contains(albumImage.getImagePath())) {
            if (mSelectMode == 1) {
                // 单选模式，选中样式改变
                albumViewHolder.selectedLogoView.setBackgroundResource(R.drawable.ugc_select_pic_check_bg);
            } else {
                // The badge number is the path's 1-based position in pick order: with [a, b, c]
                // selected, c shows 3; after a is removed, c shows 2.
                int imageCount = mSelectedList.indexOf(albumImage.getImagePath()) + 1;
                // 多选模式
                albumViewHolder.selectedLogoView.setBackgroundResource(R.drawable.ugc_select_pic_choose_icon_selected);
                albumViewHolder.selectedLogoView.setText(String.valueOf(imageCount));
            }
        } else {
            // 不在已选的列表中
            albumViewHolder.selectedLogoView.setBackgroundResource(R.drawable.ugc_select_pic_choose_icon_not_selected);
            albumViewHolder.selectedLogoView.setText("");
        }
    }

    private void setCameraItemComponents(int position, CameraViewHolder cameraViewHolder) {
        // The listener is set again on each bind; the camera cell does not use its position.
        cameraViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mOnItemClickListener) {
                    mOnItemClickListener.onCameraClick();
                }
            }
        });
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Returns the adapter's own list, so changes made by the caller alter the selection the grid
     * draws.
     */
    public ArrayList<String> getSelectedList() {
        return mSelectedList;
    }


    public void clearSelectedList() {
        // Only empties the list; rows show the change on the next notifyDataSetChanged or rebind.
        this.mSelectedList.clear();
    }

    /**
     * Holds the image, the numbered badge and the badge's tap area for one album cell.
     */
    private static class AlbumViewHolder {
        public ImageView imageView;
        public TextView selectedLogoView;
        public RelativeLayout selectedBtn;

        public AlbumViewHolder(View view) {
            imageView = (ImageView) view.findViewById(R.id.ugc_pic_select_item_img);
            selectedLogoView = (TextView) view.findViewById(R.id.ugc_pic_select_item_selected_flag);
            selectedBtn = (RelativeLayout) view.findViewById(R.id.ugc_pic_select_item_selected_btn);
        }
    }

    private static class CameraViewHolder {
        public ImageView imageView;

        public CameraViewHolder(View view) {
            imageView = (ImageView) view.findViewById(R.id.ugc_pic_select_camera_item_img);
        }
    }


    /**
     * onSelected and onSelectedCanceled receive the affected path and the number of paths selected
     * after the change.
     */
    public interface OnItemClickListener {
        void onPictureClick(View view, int position);

        void onCameraClick();

        void onSelected(String cameraFile, int remainSelection);

        void onSelectedCanceled(String cameraFile, int remainSelection);

        void onOverSelected();
    }
}
