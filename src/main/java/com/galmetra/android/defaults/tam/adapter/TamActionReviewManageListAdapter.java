/*
 * Shows the published micro activities of one activity as a timeline grouped by day. loadData
 * fetches the rows synchronously and records in timelistList the indices where the publish day
 * changes. getItemView reads that shared list to decide which connector lines and date headers
 * each recycled row shows. Each row's label, icon and tap action depend on its source type. Taps
 * and star toggles are forwarded to the two listener interfaces, so both listeners must be set
 * before the user can tap a row.
 */
package com.galmetra.android.defaults.tam.adapter;

import android.content.Context;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.core.net.constants.AppErrorCode;
import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.tam.api.TamService;
import com.galmetra.android.defaults.tam.domain.ActMatRel;
import com.galmetra.android.defaults.tam.util.TamUtil;
import com.galmetra.android.mc.comp.listview.BaseListViewAdapter;
import com.galmetra.android.mc.comp.listview.Page;
import com.galmetra.android.mc.comp.listview.TbcListView;
import com.galmetra.android.mc.util.DateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Row type is ActMatRel; the rows come from loadData, and setItemComponent reads them back from
 * the base class's itemList.
 */
public class TamActionReviewManageListAdapter extends BaseListViewAdapter<ActMatRel> {

  private LayoutInflater mInflater;
  
  private Context mContext;
  
  private String activityId;
  
  /**
   * Last list returned with a success code. It is only assigned on success, so a failed or thrown
   * fetch leaves the previous list in place.
   */
  private List<ActMatRel> infolist;
  
  /**
   * Indices i where row i and row i + 1 fall on different calendar days. For example, days [3rd,
   * 3rd, 4th] give [1]: row 1 ends a day and row 2 starts the next.
   */
  private List<Integer> timelistList;
  
  /**
   * Only consulted for MICRO_SITE_SET rows: true opens the activity link, false calls
   * onMicroSetClick instead.
   */
  private Boolean mircoSet;
  
  private OnStarClickListener mOnStarClickListener;
  
  private OnActionClickListener mOnActionClickListener;
  
  public TamActionReviewManageListAdapter(
      TbcListView listView, String activityId, Boolean mircoSet, Context context) {
    super(listView);
    mContext = context;
    mInflater = LayoutInflater.from(context);
    this.mircoSet = mircoSet;
    this.activityId = activityId;
  }
  
  
  /**
   * The request's execute() call blocks the calling thread until the response arrives. The whole
   * result becomes the page's rows; the incoming page's paging position does not change what is
   * fetched.
   */
  @Override
  public Page<ActMatRel> loadData(Page<ActMatRel> page) {
    /** 获取微活动*/
    try {
      ResponseModel<List<ActMatRel>> responseModel = ServiceManager.getCallService(TamService.class).loadPublishedMicroActivitiesCall(activityId).execute().body();
      // A null body or any code other than SUCCESS keeps the previous infolist.
      if (null != responseModel && responseModel.getCode() == AppErrorCode.SUCCESS) {
        infolist = responseModel.getResult();
      }
    } catch (Exception e) {
      LogUtil.error("获取微活动失败，接口为：loadPublishedMicroActivities", e);
    }
    // timelistList is rebuilt from scratch on every successful or cached list, so day boundaries
    // always match the rows handed to the page.
    if (infolist != null) {
      Integer timeitem;
      timelistList = new ArrayList<Integer>();
      // Stops at size - 1 because each row is compared with the next one; a list of zero or one
      // rows yields an empty index list.
      for (int i = 0; i < infolist.size() - 1; i++) {
        // Days are compared as yyyy-MM-dd strings in the default time zone, so two times on the
        // same local date count as one day whatever their hour.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date = simpleDateFormat.format(infolist.get(i).getPublishTime());
        String nextDate = simpleDateFormat.format(infolist.get(i + 1).getPublishTime());
        if (!date.equals(nextDate)) {
          timeitem = i;
          timelistList.add(timeitem);
        }
      }
    }
    // May be null if no fetch has ever succeeded.
    page.setRows(infolist);
    return page;
  }
  
  @Override
  protected void updateMainView(Message msg) {
    //  do nothing
  }
  
  /**
   * Standard recycling: a layout is inflated only when no recycled view is offered, and its
   * ViewHolder travels in the view tag.
   */
  @Override
  protected View getItemView(int position, View convertView, ViewGroup parent) {
    ViewHolder viewHolder = null;
    if (convertView == null) {
      convertView = mInflater.inflate(R.layout.tam_action_review_manage_list_item, null);
      viewHolder = initViewHolder(convertView);
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (ViewHolder) convertView.getTag();
    }
    setItemComponent(position, viewHolder);
    return convertView;
  } 
  
  private ViewHolder initViewHolder(View convertView) {
    ViewHolder viewHolder = new ViewHolder();
    
    viewHolder.newsImageManage =
        (ImageView) convertView
            .findViewById(R.id.tam_action_manage_news_image);
    viewHolder.timeTextManage = 
        (TextView) convertView.findViewById(R.id.tam_action_review_manage_time_text);
    viewHolder.actionDetailManage = 
        (TextView) convertView.findViewById(R.id.tam_action_manage_detail);
    viewHolder.detailExplainManage = 
        (TextView) convertView
            .findViewById(R.id.tam_action_manage_detail_explain);

    viewHolder.topdate = 
        (RelativeLayout) convertView
        .findViewById(R.id.tam_action_review_manage_top_date);
    viewHolder.upLine = 
        (ImageView) convertView
        .findViewById(R.id.tam_action_review_manage_upline_image);
    viewHolder.downLine = 
        (ImageView) convertView
        .findViewById(R.id.tam_action_review_manage_downline_image);
    viewHolder.dateText = 
        (TextView) convertView
        .findViewById(R.id.tam_action_review_manage_show_date);
    viewHolder.isCheckedStar = 
        (CheckBox) convertView
        .findViewById(R.id.tam_action_review_manage_ischecked_star);
    viewHolder.itemLayout = 
        (RelativeLayout) convertView
        .findViewById(R.id.tam_action_manage_itemlayout);
    return viewHolder;
  }
  
  
  /**
   * Because views are recycled, every visibility is set explicitly on each bind rather than
   * assumed from the layout defaults.
   */
  private void setItemComponent(final int position, final ViewHolder viewHolder) {
    final ActMatRel actInfo = itemList.get(position);
    long timestamp = actInfo.getPublishTime();
    final String materialId = actInfo.getMaterialId();
    final String actMatId = actInfo.getActMatId();
    final String actionType = actInfo.getSourceType();
    
    if (actInfo != null) {
      viewHolder.timeTextManage.setText(DateUtil.formatDate(timestamp, "HH:mm"));
      // The position number is a placeholder. Each known source type below overwrites it, so only
      // rows with an unrecognised type keep showing the number.
      viewHolder.actionDetailManage.setText(position + "");
      viewHolder.detailExplainManage.setText(position + "");
      // Three passes over the day boundaries. A row that ends a day hides its lower line, and the
      // row after a boundary shows a date header and hides its upper line. With [1] and three
      // rows: row 1 hides downLine, and row 2 shows the header with its own date and hides upLine.
      if (timelistList.size() > 0) {
        for (int i = 0; i < timelistList.size(); i++) {
          if (timelistList.get(i) == position) {
            viewHolder.downLine.setVisibility(View.INVISIBLE);
            break;
          } else {
            viewHolder.downLine.setVisibility(View.VISIBLE);
          }
        }
        for (int i = 0; i < timelistList.size(); i++) {
          if (timelistList.get(i) + 1 == position) {
            // Row 0 never matches index + 1, so the first day has no date header.
            viewHolder.topdate.setVisibility(View.VISIBLE);
            viewHolder.dateText.setText(DateUtil.formatDate(timestamp, "yyyy-MM-dd"));
            break;
          } else {
            viewHolder.topdate.setVisibility(View.GONE);
          }
        }
        for (int i = 0; i < timelistList.size(); i++) {
          if (timelistList.get(i) + 1 == position) {
            viewHolder.upLine.setVisibility(View.INVISIBLE);
            break;
          } else {
            viewHolder.upLine.setVisibility(View.VISIBLE);
          }
        }
        // The first row has no line above it and the last row has none below, whatever the
        // boundaries say.
        if (position == 0) {
          viewHolder.upLine.setVisibility(View.INVISIBLE);
        }
        if ((infolist.size() - 1) == position) {
          viewHolder.downLine.setVisibility(View.INVISIBLE);
        }
      } else {
        // No day boundary means every row is on one day, so no headers are shown.
        viewHolder.topdate.setVisibility(View.GONE);
        if (position == 0) {
          viewHolder.upLine.setVisibility(View.INVISIBLE);
        } else {
          viewHolder.upLine.setVisibility(View.VISIBLE);
        }
        
        if ((infolist.size() - 1) == position) {
          viewHolder.downLine.setVisibility(View.INVISIBLE);
        } else {
          viewHolder.downLine.setVisibility(View.VISIBLE);
        }
      }
      
      // The listener is reattached on every bind so it captures this row's actInfo. It is set
      // before setChecked, which does not fire a click listener, so restoring the star below
      // reports nothing.
      viewHolder.isCheckedStar.setOnClickListener(new OnClickListener() {
        
        @Override
        public void onClick(View v) {
          // By the time onClick runs the box has already toggled, so isChecked is the new state.
          // Writing it into the model lets a recycled view restore the star correctly.
          if (viewHolder.isCheckedStar.isChecked()) {
            actInfo.setLevelType("IMPORTANT");
          } else {
            actInfo.setLevelType(null);
          }
          // Reports the act-mat id together with either IMPORTANT or null.
          mOnStarClickListener.onStarClick(actMatId,actInfo.getLevelType());
        }
      });
      
      if ("IMPORTANT".equals(actInfo.getLevelType())) {
        viewHolder.isCheckedStar.setChecked(true);
      } else {
        viewHolder.isCheckedStar.setChecked(false);
      }
      
      // Each branch sets the label, the material title, the icon and the tap action. SIGN_IN goes
      // to onSignClick without a link; the other types build a link from source type, activity id,
      // material id and act-mat id.
      if ("SIGN_IN".equals(actInfo.getSourceType())) {
        viewHolder.actionDetailManage.setText(R.string.sign_in);
        viewHolder.detailExplainManage.setText(actInfo.getMaterialTitle());
        viewHolder.newsImageManage.setImageResource(R.drawable.tam_action_sign);
        viewHolder.itemLayout.setOnClickListener(new OnClickListener() {
          
          @Override
          public void onClick(View v) {
            mOnActionClickListener.onSignClick();
          }
        });
      } else if ("QUICK_VOTE".equals(actInfo.getSourceType())) {
        viewHolder.actionDetailManage.setText(R.string.quick_vote);
        viewHolder.detailExplainManage.setText(actInfo.getMaterialTitle());
        viewHolder.newsImageManage.setImageResource(R.drawable.tam_action_vote);
        viewHolder.itemLayout.setOnClickListener(new OnClickListener() {
          
          @Override
          public void onClick(View v) {
            String url = TamUtil.getMircoActivityLink(
                actionType, activityId, materialId, actMatId);
            mOnActionClickListener.onMicroActionClick(url);
          }
        });
      } else if ("MICRO_COURSE".equals(actInfo.getSourceType())) {
        viewHolder.actionDetailManage.setText(R.string.micro_course);
        viewHolder.detailExplainManage.setText(actInfo.getMaterialTitle());
        viewHolder.newsImageManage.setImageResource(R.drawable.tam_action_tiny_course);
        viewHolder.itemLayout.setOnClickListener(new OnClickListener() {
          
          @Override
          public void onClick(View v) {
            String url = TamUtil.getMircoActivityLink(
                actionType, activityId, materialId, actMatId);
            mOnActionClickListener.onMicroActionClick(url);
          }
        });
      } else if ("QUESTIONNAIRE".equals(actInfo.getSourceType())) {
        viewHolder.actionDetailManage.setText(R.string.questionnaire);
        viewHolder.detailExplainManage.setText(actInfo.getMaterialTitle());
        viewHolder.newsImageManage.setImageResource(R.drawable.tam_action_survey);
        viewHolder.itemLayout.setOnClickListener(new OnClickListener() {
          
          @Override
          public void onClick(View v) {
            String url = TamUtil.getMircoActivityLink(
                actionType, activityId, materialId, actMatId);
            mOnActionClickListener.onMicroActionClick(url);
          }
        });
      } else if ("MICRO_WEBSITE".equals(actInfo.getSourceType())) {
        viewHolder.actionDetailManage.setText(R.string.micro_website);
        viewHolder.detailExplainManage.setText(actInfo.getMaterialTitle());
        viewHolder.newsImageManage.setImageResource(R.drawable.tam_action_website);
        viewHolder.itemLayout.setOnClickListener(new OnClickListener() {
          
          @Override
          public void onClick(View v) {
            String url = TamUtil.getMircoActivityLink(
                actionType, activityId, materialId, actMatId);
            mOnActionClickListener.onMicroActionClick(url);
          }
        });
      } else if ("EVALUATION".equals(actInfo.getSourceType())) {
        viewHolder.actionDetailManage.setText(R.string.evaluation);
        viewHolder.detailExplainManage.setText(actInfo.getMaterialTitle());
        viewHolder.newsImageManage.setImageResource(R.drawable.tam_action_evaluate);
        viewHolder.itemLayout.setOnClickListener(new OnClickListener() {
          
          @Override
          public void onClick(View v) {
            String url = TamUtil.getMircoActivityLink(
                actionType, activityId, materialId, actMatId);
            mOnActionClickListener.onMicroActionClick(url);
          }
        });
      } else if ("EXAM".equals(actInfo.getSourceType())) {
        viewHolder.actionDetailManage.setText(R.string.exam);
        viewHolder.detailExplainManage.setText(actInfo.getMaterialTitle());
        viewHolder.newsImageManage.setImageResource(R.drawable.tam_action_exam);
        viewHolder.itemLayout.setOnClickListener(new OnClickListener() {
          
          @Override
          public void onClick(View v) {
            String url = TamUtil.getMircoActivityLink(
                actionType, activityId, materialId, actMatId);
            mOnActionClickListener.onMicroActionClick(url);
          }
        });
      } else if (actInfo.getSourceType().equals("MICRO_SITE_SET")) {
        viewHolder.actionDetailManage.setText(R.string.site);
        viewHolder.detailExplainManage.setText(actInfo.getMaterialTitle());
        viewHolder.newsImageManage.setImageResource(R.drawable.tam_action_website);
        if (mircoSet) {
          viewHolder.itemLayout.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
              String url = TamUtil.getMircoActivityLink(
                  actionType, activityId, materialId, actMatId);
              mOnActionClickListener.onMicroActionClick(url);
            }
          });
        } else {
          viewHolder.itemLayout.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
              mOnActionClickListener.onMicroSetClick();
            }
          });
        }
      } else if (actInfo.getSourceType().equals("PUBLIC_NOTICE")) {
        viewHolder.actionDetailManage.setText(R.string.public_notice);
        viewHolder.detailExplainManage.setText(actInfo.getMaterialTitle());
        viewHolder.newsImageManage.setImageResource(R.drawable.tam_action_public_notice);
        viewHolder.itemLayout.setOnClickListener(new OnClickListener() {
          
          @Override
          public void onClick(View v) {
            String url = TamUtil.getMircoActivityLink(
                actionType, activityId, materialId, actMatId);
            mOnActionClickListener.onMicroActionClick(url);
          }
        });
      }
    } 
  }
  
  /**
   * Caches the row's child views so findViewById runs only once per inflated layout.
   */
  private class ViewHolder {
    ImageView newsImageManage;
    
    ImageView upLine;
    
    ImageView downLine;

    TextView actionDetailManage;
    
    TextView detailExplainManage;
    
    TextView timeTextManage;
    
    TextView dateText;
    
    CheckBox isCheckedStar;
    
    RelativeLayout topdate;
    
    RelativeLayout itemLayout;
    
  }
  
  public void setOnStarClickListener (OnStarClickListener onStarClickListener) {
    this.mOnStarClickListener = onStarClickListener;
  }
  
  /**
   * Receives the act-mat id and the new level, IMPORTANT when starred or null when not.
   */
  public interface OnStarClickListener {
    public void onStarClick(String id, String isStar);
  }
  
  public void  setOnActionClickListener (OnActionClickListener onActionClickListener) {
    this.mOnActionClickListener = onActionClickListener;
  }
  
  /**
   * onSignClick is for sign-in rows, and onMicroSetClick is for site-set rows when mircoSet is
   * false. onMicroActionClick receives the built link for every other known type.
   */
  public interface  OnActionClickListener {
    public void onSignClick();
    public void onMicroSetClick();
    public void onMicroActionClick(String resourceUrl);
  }
}
