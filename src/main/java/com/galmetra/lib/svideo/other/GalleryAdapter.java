/*
 * Binds media-library videos to grid cells that show an mm:ss duration and a thumbnail loaded in
 * the background, and tracks one active item. A click asks the OnItemClickListener first, and only
 * when it returns true does that item become active and the list redraw with it selected.
 * Thumbnails come from the shared ThumbnailGenerator and are matched to cells through the view
 * tag.
 */
package com.galmetra.lib.svideo.other;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galmetra.lib.svideo.R;
import com.galmetra.lib.svideo.bean.MediaInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 相册视频列表：缩略图与时长，选中项高亮
 */
public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {

    public interface OnItemClickListener {
        /**
         * Return true to let the clicked item become the active, highlighted one.
         */
        boolean onItemClick(GalleryAdapter adapter, int adapter_position);
    }

    private final ThumbnailGenerator thumbnailGenerator;
    private List<MediaInfo> data = new ArrayList<>();
    /**
     * Compared by reference in onBindViewHolder, so it must be the very object held in data.
     */
    private MediaInfo activeItem;
    private OnItemClickListener onItemClickListener;

    public GalleryAdapter(ThumbnailGenerator thumbnailGenerator) {
        this.thumbnailGenerator = thumbnailGenerator;
    }

    public void setData(List<MediaInfo> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public MediaInfo getItem(int position) {
        return data.get(position);
    }

    public void setActiveDataItem(MediaInfo mediaInfo) {
        activeItem = mediaInfo;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.aliyun_svideo_import_item_gallery_media, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MediaInfo info = data.get(position);
        // Duration is in milliseconds: 125400 ms gives 125 s, which is shown as 02:05.
        int seconds = info.duration / 1000;
        holder.duration.setText(String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60));
        holder.itemView.setSelected(info == activeItem);
        // The cell may be a recycled one, so the old image is cleared and the tag is set to this
        // video's id. A thumbnail that arrives later for another id fails the tag check and is
        // dropped.
        holder.thumbnail.setImageDrawable(null);
        holder.thumbnail.setTag(info.id);
        thumbnailGenerator.generateThumbnail(info.id, (id, thumbnail) -> {
            if (Integer.valueOf(id).equals(holder.thumbnail.getTag())) {
                holder.thumbnail.setImageBitmap(thumbnail);
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null && onItemClickListener.onItemClick(this, holder.getAdapterPosition())) {
                setActiveDataItem(info);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView thumbnail;
        final TextView duration;

        ViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.aliyun_gallery_thumbnail);
            duration = itemView.findViewById(R.id.aliyun_gallery_duration);
        }
    }
}
