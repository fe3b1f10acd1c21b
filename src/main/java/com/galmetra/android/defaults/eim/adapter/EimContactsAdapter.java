/*
 * Lists contacts grouped under letter headers and lets the user tick contacts to add, while
 * showing who is already in the group. Each row's header and divider are decided by comparing the
 * row's first pinyin letter with its neighbours, so the list must arrive sorted by pinyin for each
 * letter's header to appear once. Selection is stored on each EimContacts object rather than in
 * the view, so recycled rows restore the right check state, and changes are reported through
 * OnUserSelectedChangeListener. Row taps go to OnUserClickListener; both listeners are set through
 * setters after construction.
 */
package com.galmetra.android.defaults.eim.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

import java.util.List;
import java.util.Locale;

public class EimContactsAdapter extends BaseAdapter {
    /**
     * Replaced wholesale by updateListView; getList hands back this same instance, so callers see
     * the selection flags this adapter sets.
     */
    private List<EimContacts> mContactsList;
    private LayoutInflater mInflater;
    private Context mContext;
    private OnUserSelectedChangeListener mOnUserSelectedChangeListener;
    private OnUserClickListener mOnUserClickListener;

    public EimContactsAdapter(List<EimContacts> contactsList, Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mContactsList = contactsList;
    }

    @Override
    public int getCount() {
        // The list must be non-null here, because its size is read directly.
        return mContactsList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.eim_contacts_list_item, parent, false);
            viewHolder = initViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        setItemView(position, viewHolder);
        return convertView;

    }

    /**
     * Every contact's pinyin needs at least one character, since substring(0, 1) throws on an
     * empty string.
     */
    private void setItemView(int position, final ViewHolder viewHolder) {
        final EimContacts contacts = mContactsList.get(position);
        // Upper-casing with the default locale puts 'a' and 'A' into the same group.
        String catalog = contacts.getPinyin().substring(0, 1).toUpperCase(Locale.getDefault());
        if (position == 0) { // 第一个索引必须显示
            viewHolder.letterCatalog.setVisibility(View.VISIBLE);
            viewHolder.letterCatalog.setText(catalog);
        } else {
            // A header shows only when the letter differs from the previous row's. For pinyin
            // "an", "bo", "bai", row 0 shows A, row 1 shows B and row 2 shows no header.
            String lastCatalog =
                    mContactsList.get(position - 1).getPinyin().substring(0, 1).toUpperCase(Locale.getDefault()); // 获取上次的catalog
            if (catalog.equals(lastCatalog)) {
                viewHolder.letterCatalog.setVisibility(View.GONE);
            } else {
                viewHolder.letterCatalog.setVisibility(View.VISIBLE);
                viewHolder.letterCatalog.setText(catalog);
            }
        }

        // A divider is drawn only between rows with the same letter. In the example above, row 1
        // gets a divider because row 2 is also B, while row 0 does not. The last row skips the
        // comparison because it has no successor.
        if (position != getCount() - 1) { // 不是最后一个索引则比较分组情况
            String nextCatalog =
                    mContactsList.get(position + 1).getPinyin().substring(0, 1).toUpperCase(Locale.getDefault());
            if (nextCatalog.equals(catalog)) {
                viewHolder.divider.setVisibility(View.VISIBLE);  //属于同一组则显示分割线
            } else {
                viewHolder.divider.setVisibility(View.GONE); // 不属于同一组则不显示分割线
            }
        }
        // Read once per bind and reused by the click handler below.
        final String currentUserId = MainApplication.getCurrentUserId();
        String headImgUrl = contacts.getFaceUrl();
        // Placeholder and error cover, center crop, then a circular drawable built from the loaded
        // bitmap.
        Glide.with(mContext).asBitmap().load(
                headImgUrl).apply(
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
        String userName = contacts.getUserName();
        viewHolder.userName.setText(userName);
        // 当前用户名字显示灰色
        if (contacts.getUserId().equals(currentUserId)) {
            // Both branches set a colour, so a recycled row never keeps the grey used for the
            // signed-in user.
            viewHolder.userName.setTextColor(ResourcesUtils.getColor(R.color.app_text_gray));
        } else {
            viewHolder.userName.setTextColor(ResourcesUtils.getColor(R.color.black));
        }
        // 已经在群内的用户checkbox不可用
        if (contacts.getJoinedGroup()) {
            // Members already in the group get a disabled checkbox; the enabled state is set
            // either way, for recycled rows.
            viewHolder.checkBox.setEnabled(false);
        } else {
            viewHolder.checkBox.setEnabled(true);
        }
        // The check state comes from the model, so scrolling away and back keeps the selection.
        viewHolder.checkBox.setChecked(contacts.getSelected());
        // 增加checkbox点击效果
        viewHolder.checkPlaceHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox is driven from this larger placeholder area. Taps on the signed-in
                // user or on existing members are ignored, so their selection never changes here.
                if (!contacts.getUserId().equals(currentUserId) && !contacts.getJoinedGroup()) {
                    // The new state is the inverse of the model flag; it is then written back to
                    // the model and reported. setOnUserSelectedChangeListener must have been
                    // called first, because the listener is used without a null check.
                    viewHolder.checkBox.setChecked(!contacts.getSelected());
                    boolean checked = viewHolder.checkBox.isChecked();
                    contacts.setSelected(checked);
                    mOnUserSelectedChangeListener.onUserSelectedChanged(checked, contacts);
                }
            }
        });
        viewHolder.contactsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Likewise requires setOnUserClickListener beforehand; the tap reports id, name
                // and face URL whatever the selection state.
                mOnUserClickListener.onUserClick(contacts.getUserId(), contacts.getUserName(), contacts.getFaceUrl());
            }
        });
    }

    /**
     * Redraws all rows; the new list must keep the pinyin ordering that the headers depend on.
     */
    public void updateListView(List<EimContacts> list) {
        mContactsList = list;

        notifyDataSetChanged();
    }

    public List<EimContacts> getList() {
        return mContactsList;
    }

    public void setOnUserSelectedChangeListener(OnUserSelectedChangeListener onUserSelectedChangeListener) {
        mOnUserSelectedChangeListener = onUserSelectedChangeListener;
    }

    public void setOnUserClickListener(OnUserClickListener onUserClickListener) {
        mOnUserClickListener = onUserClickListener;
    }

    private ViewHolder initViewHolder(View convertView) {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.letterCatalog = convertView.findViewById(R.id.eim_contacts_letter_tv);
        viewHolder.contactsLayout = convertView.findViewById(R.id.eim_contacts_contacts_layout);
        viewHolder.checkBox = convertView.findViewById(R.id.eim_contacts_check_box);
        viewHolder.checkPlaceHolder = convertView.findViewById(R.id.eim_contacts_check_place_holder);
        viewHolder.headImg = convertView.findViewById(R.id.eim_contacts_headImg);
        viewHolder.userName = convertView.findViewById(R.id.eim_contacts_user_name_tv);
        viewHolder.divider = convertView.findViewById(R.id.eim_contacts_item_divider);
        return viewHolder;
    }

    private class ViewHolder {
        TextView letterCatalog;
        LinearLayout contactsLayout;
        CheckBox checkBox;
        RelativeLayout checkPlaceHolder;
        ImageView headImg;
        TextView userName;
        View divider;
    }

    public interface OnUserSelectedChangeListener {
        void onUserSelectedChanged(boolean selected, EimContacts contacts);
    }

    public interface OnUserClickListener {
        void onUserClick(String userId, String userName, String userHeadImgUrl);
    }
}
