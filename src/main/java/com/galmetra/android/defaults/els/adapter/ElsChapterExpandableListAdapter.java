/*
 * Shows course chapters as groups and their units as children in an expandable list, numbering
 * both, highlighting one chosen unit and marking completed ones. The list is set through setItems
 * or updateData, and only updateData notifies the view. setSelected stores the group and child
 * positions that child binding compares to decide the highlight; it does not redraw the list
 * itself. A click on a unit row goes to the registered OnScoItemClickListener with the item and
 * its positions. mIsVideo is shared state that child binding overwrites and then passes to the
 * icon helper.
 */
package com.galmetra.android.defaults.els.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.mapper.ElsScoInfo;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.els.domain.ElsCourseChapterItem;
import com.galmetra.android.defaults.els.util.ElsPlayUtil;
import com.galmetra.android.defaults.els.widget.ChildListView;

import java.util.List;

public class ElsChapterExpandableListAdapter extends BaseExpandableListAdapter {

  /**
   * -1 matches no real position, so no unit is highlighted until setSelected is called.
   */
  private int mCurrentSelectGroupPosition = -1;// 选中的组位置
  private int mCurrentSelectChildPosition = -1;// 选中的子位置

  private OnScoItemClickListener mOnScoItemClickListener;
  private List<ElsCourseChapterItem> items;
  private String courseStandard;
  private Fragment mFragment;

  /**
   * Starts as the constructor value. Binding any child that has sco info overwrites it, so a child
   * without sco info uses whatever value the last bound child left.
   */
  boolean mIsVideo = false;

  /*
      scoItem  当前itemsco
      childPosition  当前组中的孩子
      groupPosition  当前组位置
     */
  public interface OnScoItemClickListener {
    void onScoClick(ElsCourseChapterItem scoItem, int childPosition,
        int groupPosition);
  }

  public ElsChapterExpandableListAdapter(String courseStandard, boolean isVideo,
      Fragment fragment) {
    super();
    this.courseStandard = courseStandard;
    mFragment = fragment;
    this.mIsVideo = isVideo;
  }

  public List<ElsCourseChapterItem> getItems() {
    return items;
  }

  /**
   * Does not call notifyDataSetChanged; when the list is already on screen, use updateData.
   */
  public void setItems(List<ElsCourseChapterItem> items) {
    this.items = items;
  }

  public void updateData(List<ElsCourseChapterItem> items) {
    this.items = items;
    this.notifyDataSetChanged();
  }

  @Override
  public int getChildrenCount(int groupPosition) {
    // A null group or a null child list counts as zero children. Unlike getGroupCount, this needs
    // items to be non-null.
    if (items.get(groupPosition) != null && items
        .get(groupPosition)
        .getChildren() != null) {
      return items.get(groupPosition).getChildren().size();
    } else {
      return 0;
    }
  }

  @Override
  public Object getGroup(int groupPosition) {
    return items.get(groupPosition);
  }

  @Override
  public int getGroupCount() {
    return items != null ? items.size() : 0;
  }

  @Override
  public long getGroupId(int groupPosition) {
    // Ids are plain positions, so they change when the list changes, in line with hasStableIds
    // returning false.
    return groupPosition;
  }

  @Override
  public Object getChild(int groupPosition, int childPosition) {
    // There is no null check here: the group and its child list must exist for this position.
    return items.get(groupPosition).getChildren().get(childPosition);
  }

  @Override
  public long getChildId(int groupPosition, int childPosition) {
    return childPosition;
  }

  @Override
  public boolean isChildSelectable(int groupPosition, int childPosition) {
    return true;
  }

  @Override
  public boolean hasStableIds() {
    return false;
  }

  @Override
  public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
      ViewGroup parent) {
    GroupItemViewHolder viewHolder = null;

    if (convertView == null) {
      convertView = LayoutInflater
          .from(parent.getContext())
          .inflate(R.layout.els_chapter_expandable_parent_item, parent, false);
      viewHolder = initGroupViewHolder(convertView);
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (GroupItemViewHolder) convertView.getTag();
    }
    setGroupItemComponents(viewHolder, groupPosition);
    return convertView;
  }

  /**
   * 给父级item填充数据
   */
  private void setGroupItemComponents(GroupItemViewHolder viewHolder, int groupPosition) {
    ElsCourseChapterItem chapter = items.get(groupPosition);
    // A single chapter gets no number; otherwise the number is 1-based, for example group 0 shows
    // "1、".
    if (items.size() == 1) {
      viewHolder.chapterNumber.setVisibility(View.GONE);
    } else {
      viewHolder.chapterNumber.setVisibility(View.VISIBLE);
      viewHolder.chapterNumber.setText(String.valueOf(groupPosition + 1) + "、");
    }
    viewHolder.chapterName.setText(chapter.getResourceTitle());
    viewHolder.els_expandable_parent_chapter_line.setVisibility(View.GONE);
    // 只有一个章节和一个单元时，不显示
    if (this.getChildrenCount(groupPosition) == 1 && this.items.size() == 1) {
      viewHolder.itemLayout.setVisibility(View.GONE);
    }
  }

  @Override
  public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
      View convertView, ViewGroup parent) {
    ChildItemViewHolder viewHolder = null;
    if (convertView == null) {
      convertView = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.els_chapter_expandable_child_item, null);
      viewHolder = initChildreViewHolder(convertView);
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (ChildItemViewHolder) convertView.getTag();
    }
    setChildItemComponents(viewHolder, groupPosition, childPosition, isLastChild);
    return convertView;
  }

  /**
   * 给子级item填充数据
   */
  private void setChildItemComponents(ChildItemViewHolder viewHolder,
      final int groupPosition,
      final int childPosition,
      boolean isLastChild) {
    final ElsCourseChapterItem scoItem = (ElsCourseChapterItem) items
        .get(groupPosition)
        .getChildren()
        .get(childPosition);
    // The video flag follows the unit's sco info: true when it has a video URL, false when it does
    // not, and left unchanged when there is no sco info.
    ElsScoInfo resourceScoInfo = scoItem.getScoInfo();
    if (resourceScoInfo != null) {
      if (resourceScoInfo.getVideoUrl() != null) {
        this.mIsVideo = true;
      } else {
        mIsVideo = false;
      }
    }
    // For example, with one chapter and one unit the number is hidden. With one unit in the group
    // the text is empty. Otherwise the label is chapter.unit, so group 1, child 2 shows "2.3、".
    if (getGroupCount() == 1 && getChildrenCount(groupPosition) == 1) {
      // 只有一个单元和一个节时，不显示
      viewHolder.scoNumber.setVisibility(View.GONE);
    } else {
      viewHolder.scoNumber.setVisibility(View.VISIBLE);
      if (getChildrenCount(groupPosition) == 1) {
        //单个节时，不显示序号
        viewHolder.scoNumber.setText("");
      } else {
        viewHolder.scoNumber.setText(
            String.valueOf(groupPosition + 1) + "." + String
                .valueOf(childPosition + 1) + "、");
      }
    }
    viewHolder.scoName.setText(scoItem.getResourceTitle());

    // The highlight needs both positions to match what setSelected stored; the same child index in
    // another group is not highlighted.
    if (mCurrentSelectChildPosition == childPosition
        && mCurrentSelectGroupPosition == groupPosition) {
      viewHolder.scoNumber.setTextColor(ResourcesUtils.getColor(R.color.themeColor));
      viewHolder.scoName.setTextColor(ResourcesUtils.getColor(R.color.themeColor));
      ElsPlayUtil.setIconByCourseType(courseStandard, viewHolder.scoType, true, mIsVideo);
    } else {
      viewHolder.scoNumber.setTextColor(ResourcesUtils.getColor(R.color.app_content_text_color));
      viewHolder.scoName.setTextColor(ResourcesUtils.getColor(R.color.app_content_text_color));
      ElsPlayUtil.setIconByCourseType(courseStandard,viewHolder.scoType, false, mIsVideo);
    }
    // The check mark shows only for the COMPLETED finish status; the else branch hides it again on
    // recycled rows.
    if ("COMPLETED".equals(scoItem.getFinishStatus())) {
      viewHolder.childChapterStatus.setVisibility(View.VISIBLE);
      viewHolder.childChapterStatus
          .setBackground(mFragment.getResources().getDrawable(R.drawable.els_ok));
    } else {
      viewHolder.childChapterStatus.setVisibility(View.GONE);
    }

    // A new listener is set on every bind so that the click reports this row's current item and
    // positions, not those of the row the view was recycled from.
    viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (mOnScoItemClickListener != null) {
          mOnScoItemClickListener.onScoClick(scoItem, childPosition, groupPosition);
        }
      }
    });
  }

  /**
   * The arguments come child first, then group. Callers must refresh the list, for example through
   * updateData, to see the new highlight.
   */
  public void setSelected(int childPosition, int groupPosition) {
    mCurrentSelectChildPosition = childPosition;
    mCurrentSelectGroupPosition = groupPosition;
  }

  private GroupItemViewHolder initGroupViewHolder(View convertView) {
    GroupItemViewHolder viewHolder = new GroupItemViewHolder();
    viewHolder.chapterNumber = (TextView) convertView
        .findViewById(R.id.els_expandable_parent_chapter_number);
    viewHolder.chapterName = (TextView) convertView
        .findViewById(R.id.els_expandable_parent_chapter_name);
    viewHolder.chapterStatus = (ImageView) convertView
        .findViewById(R.id.els_expandable_parent_chapter_status);
    viewHolder.els_expandable_parent_chapter_line = (View) convertView
        .findViewById(R.id.els_expandable_parent_chapter_line);
    viewHolder.itemLayout = (LinearLayout) convertView
        .findViewById(R.id.els_chapter_expandable_parent_item_layout);
    return viewHolder;
  }

  private ChildItemViewHolder initChildreViewHolder(View convertView) {
    ChildItemViewHolder viewHolder = new ChildItemViewHolder();
    viewHolder.scoNumber = (TextView) convertView
        .findViewById(R.id.els_expandable_child_chapter_number);
    viewHolder.scoName = (TextView) convertView.findViewById(R.id.els_expandable_child_chapter_name);
    viewHolder.scoType = (ImageView) convertView.findViewById(R.id.els_expandable_child_chapter_type);
    viewHolder.childChapterStatus = (ImageView) convertView
        .findViewById(R.id.els_expandable_child_chapter_status);
    viewHolder.childChapterLine = (View) convertView.findViewById(R.id.els_expandable_child_chapter_line);
    viewHolder.child_child_list_view = (ChildListView) convertView
        .findViewById(R.id.child_child_list_view);
    viewHolder.itemLayout = (LinearLayout) convertView
        .findViewById(R.id.els_expandable_child_chapter_layout);
    return viewHolder;
  }

  /**
   * [总结]：内部将Item中组件的缓存
   */
  private static class GroupItemViewHolder {
    TextView chapterNumber;
    TextView chapterName;
    ImageView chapterStatus;
    View els_expandable_parent_chapter_line;
    LinearLayout itemLayout;
  }

  /**
   * [总结]：内部将Item中组件的缓存
   */
  private static class ChildItemViewHolder {
    TextView scoNumber;
    TextView scoName;
    ImageView scoType;
    View childChapterLine;
    ImageView childChapterStatus;
    ChildListView child_child_list_view;
    LinearLayout itemLayout;
  }

  public void setOnScoItemClickListener(OnScoItemClickListener onScoItemClickListener) {
    mOnScoItemClickListener = onScoItemClickListener;
  }
}
