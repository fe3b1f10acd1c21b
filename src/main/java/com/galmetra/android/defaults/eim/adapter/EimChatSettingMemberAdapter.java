/*
 * Shows group members followed by up to two action cells, an add cell and a remove-toggle cell,
 * whose presence depends on member count and whether the viewer owns the group. getCount adds
 * getAuthorityCount to the member count. getView recycles rows through ViewHolder, and setItemView
 * maps each position either to a member or to an action cell. Binding and click handling share one
 * remove-mode flag: toggling it and calling notifyDataSetChanged redraws every row with or without
 * remove badges. Taps go to the ItemClickListener, which receives member ids and decides what to
 * do.
 */
package com.galmetra.android.defaults.eim.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.mapper.EimContacts;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.eim.util.EimUtil;

import java.util.List;

/**
 * 群聊设置界面群成员适配器
 */
public class EimChatSettingMemberAdapter extends BaseAdapter {
    /**
     * Members occupy positions 0 to size-1, the add cell sits at size and the remove cell at
     * size+1; setItemView and the click handler both rely on this ordering.
     */
    private List<EimContacts> mMemberList;
    /**
     * May be replaced later through updateData, which changes how many action cells appear.
     */
    private boolean mIsOwner = false;
    private Context mContext;
    private LayoutInflater mInflater;
    private ItemClickListener mItemClickListener;
    // 是否处于移除状态，即点击移除按钮后进入该状态，再点击移除按钮退出该状态
    private boolean isInRemoveState = false;

    public EimChatSettingMemberAdapter(List<EimContacts> memberList, boolean isOwner, Context context,
            ItemClickListener itemClickListener) {
        mMemberList = memberList;
        mIsOwner = isOwner;
        mContext = context;
        mItemClickListener = itemClickListener;
        mInflater = LayoutInflater.from(context);
        // The field initializer of appIconSize runs before this constructor body, so the size set
        // here is the one used when binding.
        appIconSize = ResourcesUtils.getDimen(R.dimen.mc_dp_50);
    }

    /**
     * Returns how many action cells follow the members. It is 0 with no list, or when a non-owner
     * views 500 or more members; 2 for an owner with 2 to 499 members; otherwise 1, the add cell
     * alone. For example, an owner with 10 members gets 2, so getCount is 12: members at 0 to 9,
     * add at 10, remove at 11. An owner alone in the group gets only the add cell.
     */
    private int getAuthorityCount() {
        if (mMemberList == null) {
            return 0;
        }
        if (mMemberList.size() >= 500 && !mIsOwner) {
            return 0;
        }
        if (mMemberList.size() > 1 && mMemberList.size() < 500 && mIsOwner) {
            return 2;
        }
        return 1;
    }

    @Override
    public int getCount() {
        // With a null list this yields getAuthorityCount, which is 0, so no row is ever requested.
        return mMemberList != null ? mMemberList.size() + getAuthorityCount() : getAuthorityCount();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    int appIconSize = 0;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.eim_chat_setting_member_item, parent, false);
            viewHolder = initViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        setItemView(position, viewHolder);
        return convertView;
    }

    /**
     * The position is compared with the member count at bind time; the size+1 check comes first,
     * so action positions are never read from the list.
     */
    private void setItemView(final int position, final ViewHolder viewHolder) {
        if (position == mMemberList.size() + 1) { // 移除按钮位置
            viewHolder.headImg.setImageResource(R.drawable.eim_chat_setting_remove_user);
            viewHolder.userName.setVisibility(View.INVISIBLE);
            viewHolder.removeBtn.setVisibility(View.GONE);
        } else if (position == mMemberList.size()) {    // 添加按钮位置
            viewHolder.headImg.setImageResource(R.drawable.eim_chat_setting_add_user);
            viewHolder.userName.setVisibility(View.INVISIBLE);
            viewHolder.removeBtn.setVisibility(View.GONE);
        } else {
            final EimContacts user = mMemberList.get(position);
            // The avatar is forced to a square of appIconSize pixels on every bind, including
            // recycled rows.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(appIconSize, appIconSize);
            viewHolder.headImg.setLayoutParams(lp);
            // Glide loads the face URL center-cropped and shows the default cover while loading or
            // on error; the custom target turns the bitmap into a circular drawable before setting
            // it.
            Glide.with(mContext).asBitmap().load(
                    user.getFaceUrl()).apply(
                    new RequestOptions().centerCrop().error(R.drawable.user_head_img_default_cover)
                                        .placeholder(R.drawable.user_head_img_default_cover)).into(
                    new BitmapImageViewTarget(viewHolder.headImg) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            viewHolder.headImg.setImageDrawable(circularBitmapDrawable);
                        }
                    });
            viewHolder.userName.setVisibility(View.VISIBLE);
            viewHolder.userName.setText(user.getUserName());
            // In remove mode every member except the signed-in user shows a remove badge. Outside
            // remove mode the badge is hidden, which also clears state left on a recycled row.
            if (isInRemoveState && !user.getUserId().equals(MainApplication.getCurrentUserId())) {   // 如果是在移除状态,当前用户不可被移除
                viewHolder.removeBtn.setVisibility(View.VISIBLE);
            } else {
                viewHolder.removeBtn.setVisibility(View.GONE);
            }
        }
        // The listener is attached again on every bind and captures this position, while
        // mMemberList is read afresh at click time.
        viewHolder.memberLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == mMemberList.size() + 1) { // 点击的是移除按钮，改变移除状态更新UI
                    // Flipping the flag and notifying rebinds all rows, which shows or hides the
                    // badges.
                    isInRemoveState = !isInRemoveState;
                    notifyDataSetChanged();
                } else if (position == mMemberList.size()) { // 点击的是添加按钮
                    // The listener gets the ids of all current members; leaving remove mode
                    // afterwards means the grid is back in its normal view.
                    mItemClickListener.onAddBtnClick(EimUtil.getUserIdList(mMemberList));
                    if (isInRemoveState) {
                        isInRemoveState = !isInRemoveState;
                        notifyDataSetChanged();
                    }

                } else {
                    String userId = mMemberList.get(position).getUserId();
                    String userName = mMemberList.get(position).getUserName();
                    String userHeadImg = mMemberList.get(position).getFaceUrl();
                    // The same tap on a member either asks the listener to remove that user or
                    // opens the user, depending on the mode.
                    if (isInRemoveState) {    // 移除按钮状态下点击用户
                        mItemClickListener.onRemoveMemberClick(userId);
                    } else {
                        mItemClickListener.onHeadImgClick(userId, userName, userHeadImg);
                    }
                }
            }
        });
    }

    /**
     * 更新成员列表
     *
     * @param memberList 群成员列表数据
     */
    public void updateData(List<EimContacts> memberList, Boolean isOwner) {
        // A null isOwner keeps the previous owner flag, so callers can refresh the members alone.
        this.mMemberList = memberList;
        if (isOwner != null) {
            this.mIsOwner = isOwner;
        }
        notifyDataSetChanged();
    }

    /**
     * 获取群成员列表
     */
    public List<EimContacts> getMemberList() {
        return mMemberList;
    }

    private ViewHolder initViewHolder(View convertView) {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.memberLayout = convertView.findViewById(R.id.eim_chat_setting_member_item_layout);
        viewHolder.headImg = convertView.findViewById(R.id.eim_chat_setting_member_item_headimg);
        viewHolder.userName = convertView.findViewById(R.id.eim_chat_setting_member_item_name);
        viewHolder.removeBtn = convertView.findViewById(R.id.eim_chat_setting_member_item_remove_btn);
        return viewHolder;
    }

    private class ViewHolder {
        LinearLayout memberLayout;
        ImageView headImg;
        TextView userName;
        ImageView removeBtn;
    }

    /**
     * Implemented by the host screen; the adapter calls it without a null check, so a listener
     * must be passed to the constructor.
     */
    public interface ItemClickListener {
        void onHeadImgClick(String userId, String userName, String userHeadImg);

        void onRemoveMemberClick(String userId);

        void onAddBtnClick(List<String> userIds);
    }
}
