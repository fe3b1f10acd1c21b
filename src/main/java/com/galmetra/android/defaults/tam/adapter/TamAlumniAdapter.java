/*
 * Lists one activity's contacts alphabetically by pinyin with a letter header above each group.
 * loadData fetches the contacts synchronously, hands them to RyUtil.setUserInfoProvider and sorts
 * them with PinyinComparator. loadItemView picks headers and dividers by comparing each row's
 * first pinyin letter with its neighbours, so it depends on that sorted order. updateListView lets
 * the caller swap in another list and redraw.
 */
package com.galmetra.android.defaults.tam.adapter;

import android.app.Activity;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.core.net.constants.AppErrorCode;
import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.mapper.EimContacts;
import com.galmetra.android.defaults.app.utils.ImageLoader;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.eim.util.PinyinComparator;
import com.galmetra.android.defaults.ry.util.RyUtil;
import com.galmetra.android.defaults.tam.api.TamService;
import com.galmetra.android.defaults.tam.util.TamUtil;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.android.mc.comp.listview.BaseListViewAdapter;
import com.galmetra.android.mc.comp.listview.Page;
import com.galmetra.android.mc.comp.listview.TbcListView;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class TamAlumniAdapter extends BaseListViewAdapter<EimContacts> {
  private LayoutInflater mLayoutInflater;
  private Activity activity;
  private String activityId;
  private String managerIds;
  private String groupId;
  private boolean isManager;
  private List<String> userIdList;

  public TamAlumniAdapter(TbcListView tbcListView, Activity activity, String activityId,
                          String managerIds, String groupId,
                          boolean isManager, List<String> userIdList) {
    super(tbcListView);
    this.activityId = activityId;
    this.activity = activity;
    this.managerIds = managerIds;
    this.groupId = groupId;
    this.isManager = isManager;
    this.userIdList = userIdList;
    this.mLayoutInflater = LayoutInflater.from(activity);
  }

  @Override
  protected void updateMainView(Message msg) {

  }

  /**
   * A blank activity id skips the request and leaves the rows null. A failed response still
   * reaches setUserInfoProvider, with null.
   */
  @Override
  public Page loadData(Page page) {
    List<EimContacts> eimUserList = null;

    if (!StringUtils.isBlank(activityId)) {
      try {
        ResponseModel<List<EimContacts>> responseModel = ServiceManager.getCallService(TamService.class).loadContactsUserListCall(activityId).execute().body();
        if (null != responseModel && responseModel.getCode() == AppErrorCode.SUCCESS) {
          eimUserList = responseModel.getResult();
        }
        RyUtil.setUserInfoProvider(eimUserList);
      } catch (Exception e) {
        LogUtil.error("根据指定的用户Id集合获取用户的基本信息失败，接口为：loadContactsWithPinyinByUserIds", e);
      }
    }
    // Only a non-empty list is sorted; null or empty lists are set as rows unchanged.
    if (eimUserList == null || eimUserList.size() == 0) {
    } else {
      Collections.sort(eimUserList, new PinyinComparator());
    }
    page.setRows(eimUserList);
    return page;
  }

  @Override
  protected View getItemView(int i, View view, ViewGroup viewGroup) {
    ViewHolder viewHolder;
    if (view == null) {
      view = mLayoutInflater.inflate(R.layout.tam_alumni_list_item, null);
      viewHolder = initViewHolder(view);
      view.setTag(viewHolder);

    } else {
      viewHolder = (ViewHolder) view.getTag();
    }

    loadItemView(i, viewHolder);

    return view;
  }

  private ViewHolder initViewHolder(View view) {
    ViewHolder holder = new ViewHolder();
    holder.contactsLl = (LinearLayout) view.findViewById(R.id.tam_alumni_contacts_layout);
    holder.catalog = (TextView) view.findViewById(R.id.tam_alumni_letter_tv);
    holder.title = (TextView) view.findViewById(R.id.tam_alumni_user_name_tv);
    holder.headImg = (ImageView) view.findViewById(R.id.tam_alumni_headImg);
    holder.managerLogo = (ImageView) view.findViewById(R.id.tam_alumni_manager_tag);
    holder.divider = view.findViewById(R.id.tam_alumni_item_divider);
    return holder;
  }

  /**
   * Requires a non-empty pinyin on every row, since its first character is taken here and for the
   * neighbouring rows. Example pinyin [an, ao, bo]: row 0 shows header A with a divider; row 1 has
   * no header and hides its divider before b; row 2 shows B and, being last, hides its divider.
   */
  private void loadItemView(final int pos, final ViewHolder viewHolder) {
    final EimContacts contacts = itemList.get(pos);
    String sortV = contacts.getPinyin().substring(0, 1);
    // The manager badge appears only when the viewer is a manager and TamUtil.isManager finds the
    // contact's id among managerIds.
    if (isManager){
      if (TamUtil.isManager(managerIds,contacts.getUserId())){
        viewHolder.managerLogo.setVisibility(View.VISIBLE);
      }else {
        viewHolder.managerLogo.setVisibility(View.GONE);
      }

    }else {
      viewHolder.managerLogo.setVisibility(View.GONE);
    }

    viewHolder.contactsLl.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Opens the contact's detail screen, passing the manager ids and group id along.
        TamUtil.openContactsInfoActivity(activity,contacts.getUserId(),contacts.getUserName(),managerIds,groupId);
      }
    });

    // Reset first because a recycled view may still have a hidden divider from a previous row.
    viewHolder.divider.setVisibility(View.VISIBLE);

    if (pos == 0) {
      viewHolder.catalog.setVisibility(View.VISIBLE);
      viewHolder.catalog.setText(sortV.toUpperCase(Locale.getDefault()));
      // A single-row list has no next row to look at, so its divider stays visible.
      if (itemList.size() != 1){
        if (!sortV.equalsIgnoreCase(itemList.get(pos + 1).getPinyin().substring(0, 1))) {
          viewHolder.divider.setVisibility(View.INVISIBLE);
        }
      }
    } else {
      String lastCatalog = itemList.get(pos - 1).getPinyin().substring(0, 1);
      if (sortV.equalsIgnoreCase(lastCatalog)) {
        viewHolder.catalog.setVisibility(View.GONE);
      } else {
        viewHolder.catalog.setVisibility(View.VISIBLE);
        viewHolder.catalog.setText(sortV.toUpperCase());
      }

      // The last row, or a row whose next neighbour starts a new letter, hides its divider so
      // groups are not joined by a line.
      if (pos >= itemList.size() - 1) {
        viewHolder.divider.setVisibility(View.INVISIBLE);
      }else if(!sortV.equalsIgnoreCase(itemList.get(pos + 1).getPinyin().substring(0, 1))){
        viewHolder.divider.setVisibility(View.INVISIBLE);
      }
    }

    viewHolder.title.setText(contacts.getUserName());
    ImageLoader.setRoundImageView(viewHolder.headImg,contacts.getFaceUrl(), R.drawable.user_head_img_default_cover, activity);
  }

  /**
   * Replaces the base class's list reference directly; later changes to the passed list show up
   * here.
   */
  public void updateListView(List<EimContacts> eimUserList) {
    this.itemList = eimUserList;
    notifyDataSetChanged();
  }

  public List<EimContacts> getList() {
    return itemList;
  }


  private static class ViewHolder {
    TextView catalog;
    LinearLayout contactsLl;
    TextView title;
    ImageView headImg;
    ImageView managerLogo;
    View divider;
  }

}
