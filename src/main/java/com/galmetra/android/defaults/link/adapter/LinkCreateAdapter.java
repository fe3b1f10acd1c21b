/*
 * Adapter for a ListView of contacts grouped under pinyin initial letters, where each row shows an
 * avatar, a name and a check box. In selection mode (type true), tapping the check area or the row
 * flips the contact's own selected flag. Before adding anyone it asks OnUserSelectedChangeListener
 * whether the limit is reached, and it reports each change back to that listener. The current user
 * is never toggled and is always drawn checked. Outside selection mode the check area is hidden,
 * and a row tap only reports the user to OnUserClickListener.
 */
package com.galmetra.android.defaults.link.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.mapper.EimContacts;
import com.galmetra.android.defaults.app.utils.ActivityUtils;
import com.galmetra.android.defaults.app.utils.ImageLoader;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;

import java.util.List;
import java.util.Locale;

/*
 * 创建会议adapter
 */
public class LinkCreateAdapter extends BaseAdapter
{
    /**
     * Held by reference, not copied, so the selected flags set here are visible to whoever owns
     * the list, and getList returns this same object.
     */
    private List<EimContacts> mContactsList;
    
    private LayoutInflater mInflater;
    
    private OnUserSelectedChangeListener mOnUserSelectedChangeListener;
    
    private OnUserClickListener mOnUserClickListener;
    
    private Context mContext;
    
    /**
     * True turns on selection mode with a visible check area and toggling; false leaves rows as
     * plain clickable entries.
     */
    private boolean type;
    
    public LinkCreateAdapter(List<EimContacts> contactsList, Context context, boolean type)
    {
        this.mContext = context;
        this.type = type;
        mInflater = LayoutInflater.from(context);
        this.mContactsList = contactsList;
    }
    
    @Override
    public int getCount()
    {
        return mContactsList == null ? 0 : mContactsList.size();
    }
    
    @Override
    public Object getItem(int position)
    {
        return null;
    }
    
    @Override
    public long getItemId(int position)
    {
        return 0;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A new row is inflated only when no recycled view is offered, and its holder is stored as
        // the tag so later binds skip the findViewById lookups.
        ViewHolder viewHolder;
        if (null == convertView)
        {
            convertView = mInflater.inflate(R.layout.link_create_list_item, parent, false);
            viewHolder = initViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (ViewHolder)convertView.getTag();
        }
        setItemView(position, viewHolder);
        return convertView;
    }
    
    private void setItemView(int position, final ViewHolder viewHolder)
    {
        
        final EimContacts contacts = mContactsList.get(position);
        
        // Compared against each row's user id so that the current user can never be deselected and
        // is shown as permanently checked.
        final String currentUserId = MainApplication.getCurrentUserId();
        
        if (type)
        {
            viewHolder.checkPlaceHolder.setVisibility(View.VISIBLE);
            // Deselecting is always allowed, but selecting is refused with a toast once
            // onUserSelectedMaxSize reports true. The selection listener must be set before clicks
            // happen in this mode, since it is called without a null check.
            viewHolder.checkPlaceHolder.setOnClickListener(new View.OnClickListener()
            {
                
                @Override
                public void onClick(View v)
                {
                    if (!contacts.getUserId().equals(currentUserId))
                    {
                        if (mOnUserSelectedChangeListener.onUserSelectedMaxSize() && !contacts.getSelected())
                        {
                            ActivityUtils.showCenterShortToast(mContext, "企业并发数超最大限制");
                        }
                        else
                        {
                            // The check box is set first and then read back, so isSelected is the
                            // new state that gets stored on the contact and sent to the listener.
                            viewHolder.checkBox.setChecked(!contacts.getSelected());
                            boolean isSelected = viewHolder.checkBox.isChecked();
                            contacts.setSelected(isSelected);
                            mOnUserSelectedChangeListener.onUserSelectedChanged(isSelected, contacts);
                        }
                    }
                }
            });
            // A row tap in selection mode does two things: it reports the click if a click
            // listener is set, and then it applies the same toggle and limit check as the check
            // area.
            viewHolder.contactsLayout.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (null != mOnUserClickListener)
                    {
                        mOnUserClickListener.onUserClick(contacts.getUserId(),
                            contacts.getUserName(),
                            contacts.getFaceUrl());
                    }
                    if (!contacts.getUserId().equals(currentUserId))
                    {
                        if (mOnUserSelectedChangeListener.onUserSelectedMaxSize() && !contacts.getSelected())
                        {
                            ActivityUtils.showCenterShortToast(mContext, "企业并发数超最大限制");
                        }
                        else
                        {
                            viewHolder.checkBox.setChecked(!contacts.getSelected());
                            boolean isSelected = viewHolder.checkBox.isChecked();
                            contacts.setSelected(isSelected);
                            mOnUserSelectedChangeListener.onUserSelectedChanged(isSelected, contacts);
                        }
                    }
                }
            });
        }
        else
        {
            
            // Only the row click is wired here, so no path in this mode changes a contact's
            // selected flag.
            viewHolder.checkPlaceHolder.setVisibility(View.GONE);
            viewHolder.contactsLayout.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (null != mOnUserClickListener)
                    {
                        mOnUserClickListener.onUserClick(contacts.getUserId(),
                            contacts.getUserName(),
                            contacts.getFaceUrl());
                    }
                }
            });
        }
        
        // The section header is the upper-cased first pinyin letter. It is shown at position 0 and
        // wherever that letter differs from the previous row's letter. For pinyin "li", "liu",
        // "wang", the headers are L, hidden, W. Grouping is only correct when the list is ordered
        // by pinyin.
        String catalog = contacts.getPinyin().substring(0, 1).toUpperCase(Locale.getDefault());
        if (0 == position)
        {
            viewHolder.letterCatalog.setVisibility(View.VISIBLE);
            viewHolder.letterCatalog.setText(catalog);
        }
        else
        {
            String lastCatalog = mContactsList.get(position - 1)
                .getPinyin()
                .substring(0, 1)
                .toUpperCase(Locale.getDefault());
            if (catalog.equals(lastCatalog))
            {
                // Hiding must be explicit because a recycled row may still be showing a header
                // from its earlier position.
                viewHolder.letterCatalog.setVisibility(View.GONE);
            }
            else
            {
                viewHolder.letterCatalog.setVisibility(View.VISIBLE);
                viewHolder.letterCatalog.setText(catalog);
            }
        }
        
        String headImgUrl = contacts.getFaceUrl();
        ImageLoader.setRoundImageView(viewHolder.headImg, headImgUrl, R.drawable.link_terminal, mContext);
        
        String userName = contacts.getUserName();
        viewHolder.userName.setText(userName);
        
        // The current user's name is greyed and the box forced checked whatever the stored
        // selected flag says.
        if (contacts.getUserId().equals(currentUserId))
        {
            viewHolder.userName.setTextColor(ResourcesUtils.getColor(R.color.app_text_gray));
            viewHolder.checkBox.setChecked(true);
        }
        else
        {
            viewHolder.userName.setTextColor(ResourcesUtils.getColor(R.color.black));
            // The check box is reset from the model on every bind, so recycled rows do not keep
            // another contact's check state.
            viewHolder.checkBox.setChecked(contacts.getSelected());
        }
    }
    
    /**
     * Replaces the list reference and triggers a full redraw; selection state travels with the
     * contacts in the new list.
     */
    public void updateListView(List<EimContacts> list)
    {
        this.mContactsList = list;
        notifyDataSetChanged();
    }
    
    public List<EimContacts> getList()
    {
        return this.mContactsList;
    }
    
    public void setOnUserSelectedChangeListener(OnUserSelectedChangeListener listener)
    {
        mOnUserSelectedChangeListener = listener;
    }
    
    public void setOnUserClickListener(OnUserClickListener listener)
    {
        mOnUserClickListener = listener;
    }
    
    private ViewHolder initViewHolder(View convertView)
    {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.letterCatalog = (TextView)convertView.findViewById(R.id.link_contacts_letter_tv);
        viewHolder.contactsLayout = (LinearLayout)convertView.findViewById(R.id.link_contacts_contacts_layout);
        viewHolder.checkBox = (CheckBox)convertView.findViewById(R.id.link_contacts_check_box);
        viewHolder.checkPlaceHolder =
            (RelativeLayout)convertView.findViewById(R.id.link_contacts_check_place_holder);
        viewHolder.headImg = (ImageView)convertView.findViewById(R.id.link_contacts_headImg);
        viewHolder.userName = (TextView)convertView.findViewById(R.id.link_contacts_user_name_tv);
        viewHolder.divider = (View)convertView.findViewById(R.id.link_contacts_item_divider);
        return viewHolder;
    }
    
    /**
     * ListView中ViewHolder实现类.
     */
    private class ViewHolder
    {
        TextView letterCatalog;
        
        LinearLayout contactsLayout;
        
        CheckBox checkBox;
        
        RelativeLayout checkPlaceHolder;
        
        ImageView headImg;
        
        TextView userName;
        
        View divider;
    }
    
    /**
     * onUserSelectedMaxSize is consulted before every attempt to select and should return true
     * when no further contact may be added; onUserSelectedChanged receives the contact and its new
     * state after each toggle.
     */
    public interface OnUserSelectedChangeListener
    {
        void onUserSelectedChanged(boolean isChecked, EimContacts contacts);
        
        boolean onUserSelectedMaxSize();
    }
    
    public interface OnUserClickListener
    {
        
        void onUserClick(String userId, String userName, String faceUrl);
        
    }
    
}
