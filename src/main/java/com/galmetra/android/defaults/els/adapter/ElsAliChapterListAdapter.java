/*
 * Supplies an ExpandableListView with chapters as groups and their resources as children, showing
 * type icons, time labels, completion ticks and the selected resource. setItems replaces only the
 * chapters, while updateRecordData also replaces the play records and refreshes. getGroupView and
 * getChildView reuse convert views through tag-held holders and fill them in
 * setGroupItemComponents and setChildItemComponents. The selected and finished resources are each
 * held as a group/child index pair, with -1 meaning none. setSelected and changeStudyStatus only
 * store these pairs, so a refresh is needed for them to show. A child tap stores the selection,
 * refreshes and passes the resource to the registered listener.
 */
package com.galmetra.android.defaults.els.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.els.domain.AliChapterInfo;
import com.galmetra.android.defaults.els.domain.AliVideoInfo;
import com.galmetra.android.defaults.els.domain.AliplayRecordInfo;
import com.galmetra.android.defaults.els.util.ElsPlayUtil;
import com.galmetra.android.defaults.els.util.Number2ChineseUtil;
import com.galmetra.lib.base.utils.LanguageUtils;
import com.galmetra.lib.base.utils.ResUtils;

import java.util.List;

/**
 * 阿里章节列表适配器
 */

public class ElsAliChapterListAdapter extends BaseExpandableListAdapter {

    /**
     * Chapters, one per group. getGroupCount treats null as empty, but the other accessors index
     * the list directly, so it must be set before any group or child is drawn.
     */
    private List<AliChapterInfo> items;
    /**
     * Play records, searched by resource id for each child row to decide the completion tick.
     */
    private List<AliplayRecordInfo> mAliplayRecordInfos;
    private OnScoItemClickListener mOnScoItemClickListener;
    private Activity mActivity;
    /**
     * Selected resource as a group/child pair; -1 in both means nothing is selected.
     */
    private int mCurrentSelectGroupPosition = -1;
    private int mCurrentSelectChildPosition = -1;
    /**
     * Finished resource pair; the child at this pair always shows the tick, whatever the records
     * say.
     */
    private int mFinisnGroupPosition = -1;
    private int mFinisnChildPosition = -1;

    public ElsAliChapterListAdapter(Activity activity) {
        this.mActivity = activity;
    }

    public List<AliChapterInfo> getItems() {
        return items;
    }

    /**
     * Does not refresh the list; the caller must notify the adapter afterwards.
     */
    public void setItems(List<AliChapterInfo> items) {
        this.items = items;
    }

    /**
     * Replaces chapters and records together, then refreshes so every row is rebound against the
     * new records.
     */
    public void updateRecordData(List<AliChapterInfo> items, List<AliplayRecordInfo> aliplayRecordInfos) {
        this.items = items;
        this.mAliplayRecordInfos = aliplayRecordInfos;
        notifyDataSetChanged();
    }

    public interface OnScoItemClickListener {
        void onScoClick(AliVideoInfo resourceDTO);
    }

    @Override
    public int getGroupCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null chapter or a null resource list counts as zero children.
        AliChapterInfo alichapterVo = items.get(groupPosition);
        if (alichapterVo != null && alichapterVo.getResourceDTOS() != null) {
            return alichapterVo.getResourceDTOS().size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return items.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return items.get(groupPosition).getResourceDTOS().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds is false, so the list does not rely on ids to
        // track rows across changes.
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        /**过滤只有一个章节的情况，直接隐藏**/
        if (items.size() == 1) {
            FrameLayout frameLayout = new FrameLayout(parent.getContext());
            FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0);
            frameLayout.setLayoutParams(param);
            frameLayout.setVisibility(View.GONE);
            return frameLayout;
        }
        GroupItemViewHolder holder;
        // Reuse pattern: a new row gets its holder stored in the tag, and a recycled row reads it
        // back.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.els_alichapter_parent_item, parent, false);
            holder = initGroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupItemViewHolder) convertView.getTag();
        }
        setGroupItemComponents(holder, groupPosition, isExpanded);
        return convertView;
    }

    private void setGroupItemComponents(GroupItemViewHolder viewHolder, int groupPosition, boolean isExpanded) {
        AliChapterInfo alichapterVo = items.get(groupPosition);
        /**第一个章节隐藏头部**/
        viewHolder.chapterHead.setVisibility(groupPosition == 0 ? View.GONE : View.VISIBLE);
        viewHolder.chapterNumber.setVisibility(View.VISIBLE);
        String displayOrder = LanguageUtils.INSTANCE.getSystemLanguage().contains("en") ? String.valueOf((groupPosition + 1)) :
                Number2ChineseUtil.transfer(groupPosition + 1);
        viewHolder.chapterName.setText(alichapterVo.getChapterName());

        // Expanded rows show the divider and a down arrow. Collapsed rows set the divider to
        // INVISIBLE, which keeps its space, and show the enter icon.
        if (isExpanded) {
            viewHolder.els_parent_alichapter_line.setVisibility(View.VISIBLE);
            viewHolder.chapterStatus.setBackground(ResourcesUtils.getDrawable(R.drawable.app_arrow_down));
        } else {
            viewHolder.els_parent_alichapter_line.setVisibility(View.INVISIBLE);
            viewHolder.chapterStatus.setBackground(ResourcesUtils.getDrawable(R.drawable.els_enter));
        }
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildItemViewHolder holder;
        if (convertView == null) {
            // Inflated with no parent, unlike the group row, so the root's layout attributes are
            // not resolved against the list.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.els_alichapter_child_item, null);
            holder = initChildreViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildItemViewHolder) convertView.getTag();
        }
        setChildItemComponents(holder, groupPosition, childPosition, isLastChild);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private void setChildItemComponents(ChildItemViewHolder viewHolder, final int groupPosition, final int childPosition, boolean isLastChild) {
        AliChapterInfo chapterDTO = items.get(groupPosition);
        final AliVideoInfo aliVideoInfo = chapterDTO.getResourceDTOS().get(childPosition);
        viewHolder.scoName.setText(aliVideoInfo.getResourceName());
        String aliResourceType = aliVideoInfo.getResourceType();
        // Icon by resourceType: video, audio and url have their own icons, and any other value,
        // null included, gets the document icon.
        if ("video".equals(aliResourceType)) {
            viewHolder.selectStatus.setImageResource(R.drawable.alivc_sco_video);
        } else if ("audio".equals(aliResourceType)) {
            viewHolder.selectStatus.setImageResource(R.drawable.alivc_sco_audio);
        } else if ("url".equals(aliResourceType)) {
            viewHolder.selectStatus.setImageResource(R.drawable.alivc_sco_url);
        } else {
            viewHolder.selectStatus.setImageResource(R.drawable.alivc_sco_document);
        }

        // The label is written only when minStudyTime is non-null. With the chapter's
        // allowMinStudyTime equal to 1, video and audio show the minimum learning time; otherwise
        // they show the play duration. Any other type always shows the minimum time.
        if (aliVideoInfo.getMinStudyTime() != null) {
            boolean isGroupMinVideoTime = chapterDTO.getAllowMinStudyTime() == 1;
            String videoTime = ElsPlayUtil.stringForTimeNew(aliVideoInfo.getMinStudyTime());
            String playerTime = ElsPlayUtil.stringForTimeNew(aliVideoInfo.getPlayTime());
            if ("video".equals(aliResourceType)) {
                if (isGroupMinVideoTime) {
                    viewHolder.studyTime.setText(ResUtils.INSTANCE.getString(R.string.minimum_learning_time, videoTime));
                } else {
                    viewHolder.studyTime.setText(ResUtils.INSTANCE.getString(R.string.video_duration, playerTime));
                }
            } else if ("audio".equals(aliResourceType)) {
                if (isGroupMinVideoTime) {
                    viewHolder.studyTime.setText(ResUtils.INSTANCE.getString(R.string.minimum_learning_time, videoTime));
                } else {
                    viewHolder.studyTime.setText(ResUtils.INSTANCE.getString(R.string.audio_duration, playerTime));
                }
            } else {
                viewHolder.studyTime.setText(ResUtils.INSTANCE.getString(R.string.minimum_learning_time, videoTime));
            }
        }
        // The record is matched by resource id. The tick is shown only when confirmFinish equals
        // 1, and INVISIBLE keeps its space in the row otherwise.
        AliplayRecordInfo aliplayRecordInfo = ElsPlayUtil.getRecordInfoByVideoId(aliVideoInfo.getResourceId(), mAliplayRecordInfos);
        if (aliplayRecordInfo != null) {
            if (aliplayRecordInfo.getConfirmFinish() != null && aliplayRecordInfo.getConfirmFinish().compareTo(1) == 0) {
                viewHolder.studyOk.setVisibility(View.VISIBLE);
            } else {
                viewHolder.studyOk.setVisibility(View.INVISIBLE);
            }
        } else {
            viewHolder.studyOk.setVisibility(View.INVISIBLE);
        }
        // Applied after the record check so a resource marked through changeStudyStatus shows as
        // done even without a matching record.
        if (mFinisnChildPosition == childPosition && mFinisnGroupPosition == groupPosition) {
            viewHolder.studyOk.setVisibility(View.VISIBLE);
        }
        if (mAliplayRecordInfos == null && childPosition == 0 && groupPosition == 0) {
            viewHolder.scoName.setTextColor(ResourcesUtils.getColor(R.color.exam_red_color));
        }
        // The selected pair is drawn red and every other child uses the normal text colour.
        if (mCurrentSelectChildPosition == childPosition && mCurrentSelectGroupPosition == groupPosition) {
            viewHolder.scoName.setTextColor(ResourcesUtils.getColor(R.color.exam_red_color));
        } else {
            viewHolder.scoName.setTextColor(ResourcesUtils.getColor(R.color.app_content_text_color));
        }
        // Reassigned on each bind so the listener captures this row's positions and resource.
        // Without a registered listener the tap does nothing, not even a selection change.
        viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnScoItemClickListener != null) {
                    // The selection is stored and the list refreshed before the callback, so the
                    // highlight has already moved when the listener runs.
                    ElsAliChapterListAdapter.this.setSelected(childPosition, groupPosition);
                    ElsAliChapterListAdapter.this.notifyDataSetChanged();
                    mOnScoItemClickListener.onScoClick(aliVideoInfo);
                }
            }
        });
    }

    /**
     * Stores the pair only; the caller must refresh for the highlight to move.
     */
    public void setSelected(int childPosition, int groupPosition) {
        mCurrentSelectChildPosition = childPosition;
        mCurrentSelectGroupPosition = groupPosition;
    }

    /**
     * Stores the pair only, with no refresh. One pair is kept, so marking a new resource removes
     * the forced tick from the previous one.
     */
    public void changeStudyStatus(int childPosition, int groupPosition) {
        mFinisnChildPosition = childPosition;
        mFinisnGroupPosition = groupPosition;
    }

    public int getCurrentSelectGroupPosition() {
        return mCurrentSelectGroupPosition;
    }

    public int getCurrentSelectChildPosition() {
        return mCurrentSelectChildPosition;
    }

    /**
     * Views of a chapter row, found once per inflated row and kept in its tag.
     */
    private static class GroupItemViewHolder {
        View chapterHead;
        TextView chapterNumber;
        TextView chapterName;
        ImageView chapterStatus;
        View els_parent_alichapter_line;
        LinearLayout itemLayout;
    }

    /**
     * Views of a resource row, found once per inflated row and kept in its tag.
     */
    private static class ChildItemViewHolder {
        ImageView selectStatus;
        TextView studyTime;
        TextView scoName;
        ImageView studyOk;
        ConstraintLayout itemLayout;
    }

    private GroupItemViewHolder initGroupViewHolder(View convertView) {
        GroupItemViewHolder groupItemViewHolder = new GroupItemViewHolder();
        groupItemViewHolder.chapterHead = convertView.findViewById(R.id.els_parent_alichapter_head);
        groupItemViewHolder.chapterNumber = convertView.findViewById(R.id.els_parent_alichapter_number);
        groupItemViewHolder.chapterName = convertView.findViewById(R.id.els_parent_alichapter_name);
        groupItemViewHolder.chapterStatus = convertView.findViewById(R.id.els_parent_alichapter_status);
        groupItemViewHolder.els_parent_alichapter_line = convertView.findViewById(R.id.els_parent_alichapter_line);
        groupItemViewHolder.itemLayout = convertView.findViewById(R.id.els_alichapter_parent_item_layout);
        return groupItemViewHolder;
    }

    private ChildItemViewHolder initChildreViewHolder(View convertView) {
        ChildItemViewHolder childItemViewHolder = new ChildItemViewHolder();
        childItemViewHolder.selectStatus = convertView.findViewById(R.id.els_child_alisco_selectstatus);
        childItemViewHolder.studyTime = convertView.findViewById(R.id.els_child_alisco_study_time);
        childItemViewHolder.scoName = convertView.findViewById(R.id.els_child_alisco_name);
        childItemViewHolder.itemLayout = convertView.findViewById(R.id.els_child_alisco_layout);
        childItemViewHolder.studyOk = convertView.findViewById(R.id.els_child_alisco_ok);
        return childItemViewHolder;
    }

    /**
     * Until a listener is set, child taps neither change the selection nor refresh the list.
     */
    public void setOnScoItemClickListener(OnScoItemClickListener onScoItemClickListener) {
        this.mOnScoItemClickListener = onScoItemClickListener;
    }
}
