/*
 * Shows a course's chapters as groups and their resources as children in a two-level expandable
 * list for downloads. Group rows show the chapter title. Child rows show the resource title,
 * colored by whether a video URL exists, plus a download-state icon and a separator after the last
 * child of every group but the final one. setDownloadStatus and setSelected change child items in
 * place and then refresh the list. A child tap reaches OnScoItemClickListener only under the
 * conditions checked in its click handler.
 */
package com.galmetra.android.defaults.els.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.mapper.ElsScoInfo;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.els.domain.ElsCourseChapterItem;
import com.galmetra.android.mc.character.StringUtils;

import java.util.List;

public class ElsDownloadListAdapter extends BaseExpandableListAdapter {
    private List<ElsCourseChapterItem> items;
    private Activity mActivity;
    private OnScoItemClickListener mOnScoItemClickListener;

    public ElsDownloadListAdapter(List<ElsCourseChapterItem> items,
                                  Activity activity) {
        this.items = items;
        mActivity = activity;
    }

    /**
     * 更新指定资源的下载状态
     */
    public void setDownloadStatus(String resourceId, byte status) {
        // Every child whose resourceId matches is updated, so duplicate resources all change
        // together. Each group must have a non-null children list, and resourceId must not be null
        // because equals is called on it. One refresh follows the whole scan.
        int groupSize = items.size();
        for (int i = 0; i < groupSize; i++) {
            List<ElsCourseChapterItem> children = items.get(i).getChildren();
            int childenSize = children.size();
            for (int j = 0; j < childenSize; j++) {
                ElsCourseChapterItem elsCourseChapterItem = children.get(j);
                if (resourceId.equals(elsCourseChapterItem.getResourceId())) {
                    elsCourseChapterItem.setDownloadStatus(status);
                }
            }
        }
        notifyDataSetChanged();
    }

    public List<ElsCourseChapterItem> getItems() {
        return items;
    }

    /**
     * No notifyDataSetChanged here; the caller must refresh after replacing the list.
     */
    public void setItems(List<ElsCourseChapterItem> items) {
        this.items = items;
    }

    @Override
    public int getGroupCount() {
        // A null list reports zero groups. The other accessors index items directly, so they rely
        // on being called only while groups exist.
        return null != items ? items.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        ElsCourseChapterItem item = items.get(groupPosition);
        // A null group or a null children list counts as zero children.
        return null != item && null != item.getChildren() ? item.getChildren()
                .size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return items.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return items.get(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which matches hasStableIds returning false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View view, ViewGroup viewGroup) {
        GroupItemViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.els_downloaded_chapter_expandable_parent_item,
                    viewGroup, false);
            holder = initGroupViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (GroupItemViewHolder) view.getTag();
        }
        setGroupItemComponents(holder, groupPosition);
        return view;
    }

    private void setGroupItemComponents(GroupItemViewHolder holder,
                                        int groupPosition) {
        ElsCourseChapterItem item = items.get(groupPosition);
        holder.chapterName.setText(item.getResourceTitle());
        // The group separator is always hidden; separators between chapters come from the child
        // rows instead.
        holder.els_expandable_parent_chapter_line.setVisibility(View.GONE);
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View view, ViewGroup viewGroup) {
        ChildItemViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.els_downloaded_chapter_expandable_child_item, null);
            holder = initChildreViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ChildItemViewHolder) view.getTag();
        }
        setChildItemComponents(holder, groupPosition, childPosition,
                isLastChild);
        return view;
    }

    private void setChildItemComponents(ChildItemViewHolder holder,
                                        final int groupPosition, final int childPosition,
                                        final boolean isLastChild) {
        final ElsCourseChapterItem scoItem = (ElsCourseChapterItem) items
                .get(groupPosition).getChildren().get(childPosition);
        final ElsScoInfo scoInfo = scoItem.getScoInfo();
        holder.scoName.setText(scoItem.getResourceTitle());
        // videoUrl stays empty when scoInfo is null or its URL is empty. That also dims the title
        // and later blocks the click.
        String videoUrl = "";
        if (null != scoInfo
                && StringUtils.isNotEmpty(scoInfo.getVideoUrl())) {
            videoUrl = scoInfo.getVideoUrl();
            holder.scoName.setTextColor(ResourcesUtils.getColor(R.color.app_text_black));
        } else {
            holder.scoName.setTextColor(ResourcesUtils.getColor(R.color.app_hint_text_color));
        }

        // Status 0 hides the icon. Status -3 shows the success drawable, and any other value, such
        // as 1, shows the downloading drawable.
        if ((byte) 0 == scoItem.getDownloadStatus()) {
            holder.downloadIcon.setVisibility(View.GONE);
        } else {
            holder.downloadIcon.setVisibility(View.VISIBLE);
            if ((byte) -3 == scoItem.getDownloadStatus()) {
                holder.downloadIcon
                        .setImageResource(R.drawable.els_download_success);
            } else {
                holder.downloadIcon
                        .setImageResource(R.drawable.els_downloading);
            }
        }

        // Only the last child of each group except the final group shows the line. With three
        // groups, the last child of group 0 shows it, but the last child of group 2 does not.
        if (isLastChild && groupPosition != items.size() - 1) {
            holder.childChapterLine.setVisibility(View.VISIBLE);
        } else {
            holder.childChapterLine.setVisibility(View.GONE);
        }

        // Copied into a final local so the anonymous click handler can capture it.
        final String finalVideoUrl = videoUrl;
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mOnScoItemClickListener) {
                    if (StringUtils.isNotEmpty(finalVideoUrl)) {
                        // A click reaches the listener only if one is set, the URL is non-empty
                        // and the status is not -3. scoInfo cannot be null here, because a
                        // non-empty URL is only set when scoInfo exists.
                        if ((byte)-3 != scoItem.getDownloadStatus()) {
                            mOnScoItemClickListener.onScoClick(scoInfo.getVideoUrl(), scoInfo);
                        }
                    }
                }
            }
        });
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Note the argument order: child first, then group. Exactly the item at (groupPosition,
     * childPosition) is marked selected and all others are cleared. Out-of-range positions clear
     * every item.
     */
    public void setSelected(int childPosition, int groupPosition) {
        int groupSize = items.size();
        for (int i = 0; i < groupSize; i++) {
            List<ElsCourseChapterItem> children = items.get(i).getChildren();
            int childenSize = children.size();
            for (int j = 0; j < childenSize; j++) {
                ElsCourseChapterItem elsCourseChapterItem = children.get(j);
                if (i == groupPosition && j == childPosition) {
                    elsCourseChapterItem.setSelected(true);
                } else {
                    elsCourseChapterItem.setSelected(false);
                }
            }
        }
        notifyDataSetChanged();
    }

    private GroupItemViewHolder initGroupViewHolder(View view) {
        GroupItemViewHolder holder = new GroupItemViewHolder();
        holder.chapterName = (TextView) view
                .findViewById(R.id.els_expandable_parent_chapter_name);
        holder.els_expandable_parent_chapter_line = view.findViewById(R.id.els_expandable_parent_chapter_line);
        return holder;
    }

    private ChildItemViewHolder initChildreViewHolder(View view) {
        ChildItemViewHolder holder = new ChildItemViewHolder();
        holder.scoName = (TextView) view
                .findViewById(R.id.els_expandable_child_chapter_name);
        holder.downloadIcon = (ImageView) view
                .findViewById(R.id.els_download_iv);
        holder.childChapterLine = view.findViewById(R.id.els_expandable_child_chapter_line);
        holder.itemLayout = (RelativeLayout) view
                .findViewById(R.id.els_download_ll);
        return holder;
    }

    private static class GroupItemViewHolder {
        TextView chapterName;
        View els_expandable_parent_chapter_line;
    }

    /**
     * Caches the child row's views once per inflated row; itemLayout is the area that receives the
     * tap.
     */
    private static class ChildItemViewHolder {
        TextView scoName;
        ImageView downloadIcon;
        View childChapterLine;
        RelativeLayout itemLayout;
    }

    public void setOnScoItemClickListener(
            OnScoItemClickListener onScoItemClickListener) {
        mOnScoItemClickListener = onScoItemClickListener;
    }

    /**
     * Receives the resource's video URL along with the ElsScoInfo it came from.
     */
    public interface OnScoItemClickListener {
        void onScoClick(String scoResourcePath, ElsScoInfo scoInfo);

    }
}
