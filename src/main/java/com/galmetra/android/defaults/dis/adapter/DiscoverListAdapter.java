/*
 * Builds the Discover activity list by combining two sources: operational activities, fetched only
 * when page 1 is loaded, and the user's activities, fetched for every page. On page 1, loadData
 * sorts the operational entries into topped and normal lists and then resets the insertion cursor.
 * insertOperationalActList splices them into each returned page: topped entries go at the head of
 * page 1, and normal entries go in every third slot. State carried between calls holds the normal
 * entries already used and the next insertion index, so the order of page loads matters.
 * getItemView and setItemComponent render each merged row.
 */
package com.galmetra.android.defaults.dis.adapter;

import android.content.Context;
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
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.dis.api.DiscoverService;
import com.galmetra.android.defaults.dis.domain.ActivityInfo;
import com.galmetra.android.defaults.dis.util.DiscoverUtil;
import com.galmetra.android.defaults.home.util.ListUtil;
import com.galmetra.android.defaults.tam.domain.ActInfo;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.android.mc.comp.listview.BaseListViewAdapter;
import com.galmetra.android.mc.comp.listview.Page;
import com.galmetra.android.mc.comp.listview.TbcListView;
import com.galmetra.android.mc.util.DateUtil;
import com.galmetra.lib.base.glide.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 发现模块获取运营活动和线下活动数据的适配器
 */
public class DiscoverListAdapter extends BaseListViewAdapter<ActInfo>{

    /**
     * Index in the list being built where the next normal operational entry goes; it is set on
     * page 1 and keeps growing across later pages.
     */
    private int mInsertposition;

    /**
     * Number of normal operational entries already placed; insertion and the final append both
     * resume from this index.
     */
    private int mCurrentOActNum = 0;

    private Context mContext;

    private LayoutInflater mLayoutInflater;

    private String mStatus;

    /**
     * Operational entries that are not topped and are spread through the regular rows; replaced
     * only when a page-1 fetch returns a non-empty list.
     */
    private List<ActInfo> mNormalOActList;

    /**
     * Operational entries shown ahead of everything else on page 1.
     */
    private List<ActInfo> mToppedOActList;

    /**
     * List built for the current page, holding the server rows plus the spliced-in operational
     * entries.
     */
    private List<ActInfo> mShowingPageList;

    /**
     * Number of regular rows left between two inserted operational entries.
     */
    private final int insertInterval = 2;

    public DiscoverListAdapter(TbcListView tbcList, Context context,String status) {
        super(tbcList);
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mStatus = status;
    }

    @Override
    public Page<ActInfo> loadData(Page<ActInfo> queryPage) {
        Page<ActInfo> resultPage = null;
        queryPage.setRows(null);
        // Operational activities are fetched only for page 1, so a refresh reloads them while
        // later pages reuse the lists already held.
        if (queryPage.getPageNo() == 1) {
            try {
                Call<ResponseModel<List<ActInfo>>> listOperationalCall = ServiceManager.getCallService(DiscoverService.class)
                        .listOperationalActivityInfoCall(mStatus);
                ResponseModel<List<ActInfo>> resultModel = listOperationalCall.execute().body();
                if (resultModel != null && resultModel.getCode() == AppErrorCode.SUCCESS) {
                        List<ActInfo> operationalActList = resultModel.getResult();
                        handleOperationalActList(operationalActList);
                }
            } catch (Exception e) {
                LogUtil.error("获取发现模块中运营活动失败，接口为：listOperationalActivityInfos", e);
            }
            // Runs even when the operational call fails, so the lists exist and the cursor
            // restarts for the new first page.
            resetData();
        }
        try {
            ActivityInfo activityInfo = new ActivityInfo();
            // The user's activities are requested newest start time first, filtered by the status
            // given to the constructor.
            activityInfo.setOrderType("START_TIME_DESC");
            activityInfo.setStatus(mStatus);
            Call<ResponseModel<Page<ActInfo>>> searchMyActCall = ServiceManager
                    .getCallService(DiscoverService.class).searchMyActivities(queryPage, activityInfo);
            ResponseModel<Page<ActInfo>> resultModel = searchMyActCall.execute().body();
            if (resultModel != null) {
                if (resultModel.getCode() == AppErrorCode.SUCCESS) {
                    resultPage = resultModel.getResult();
                }
            }
        } catch (Exception e) {
            LogUtil.error("获取发现模块中线下活动失败，接口为：searchMyActivities", e);
        }
        // Called even when resultPage is null; insertOperationalActList then leaves everything
        // unchanged and null is returned.
        insertOperationalActList(resultPage);
        return resultPage;
    }

    /**
     * 重置数据
     */
    private void resetData() {
        if (mToppedOActList == null) {
            mToppedOActList = new ArrayList<ActInfo>();
        }
        if (mNormalOActList == null) {
            mNormalOActList = new ArrayList<ActInfo>();
        }
        // The first normal entry lands after the topped entries plus two regular rows, e.g. two
        // topped entries give index 4.
        mInsertposition = mToppedOActList.size()+insertInterval;
        mCurrentOActNum = 0;
    }

    /**
     * 处理运营活动列表。
     * @param operationalActList
     */
    private void handleOperationalActList(List<ActInfo> operationalActList) {
        if (ListUtil.isNotEmptyList(operationalActList)) {
            Map<String, List<ActInfo>> resultMap;
            // The entries are tagged first, then split into topped and normal lists read from the
            // map keys TOPPED_ACT and UNTOPPED_ACT.
            DiscoverUtil.setOperationalActType(operationalActList);
            resultMap = DiscoverUtil.separateTopAndNormalList(operationalActList);
            mToppedOActList = resultMap.get("TOPPED_ACT");
            mNormalOActList = resultMap.get("UNTOPPED_ACT");
        }
    }

    /**
     * 把运营活动插入到活动请求列表
     * @param queryPage
     */
    public void insertOperationalActList(Page<ActInfo> queryPage) {
        int currentPageNo;
        // A null page or null rows leaves the page untouched and the cursor state unchanged.
        if (queryPage != null && queryPage.getRows() != null) {
            currentPageNo = queryPage.getPageNo();
            mShowingPageList = new ArrayList<ActInfo>();
            mShowingPageList.addAll(queryPage.getRows());
            //把需要置顶的运营活动放在列表的最前面,第一页时插入
            if (ListUtil.isNotEmptyList(mToppedOActList) && currentPageNo == 1) {
                mShowingPageList.addAll(0, mToppedOActList);
            }
            //把普通的运营活动插入到列表的第mInsertposition位置,mInsertposition为下标
            //后面每隔两个插入一个，直到活动列表最后
            if (ListUtil.isNotEmptyList(mNormalOActList)) {
                // Example: one topped entry gives cursor 3; page 1 with five rows becomes size 6.
                // The first normal entry goes in at 3 and the cursor moves to 6. The list is now
                // size 7, so the second goes in at 6 and the cursor moves to 9. The list is now
                // size 8, so a third is skipped and the cursor moves to 12.
                for (int i = mCurrentOActNum; i < mNormalOActList.size(); i++) {
                    if (mInsertposition < mShowingPageList.size()) {
                        mShowingPageList.add(mInsertposition, mNormalOActList.get(i));
                        mCurrentOActNum++;
                    }
                    // The cursor advances by three whether or not an entry was inserted, and it is
                    // compared against the current page's own list size.
                    mInsertposition += (insertInterval+1);
                }
            } // 如果后台返回没有下一页的数据,则将运营活动数据全部加入
            // On the last page, every normal entry not yet placed is appended at the end, so none
            // is lost when pages run out.
            if (!queryPage.isHasNext() && mCurrentOActNum < mNormalOActList.size()) {
                mShowingPageList.addAll(mShowingPageList.size(), ListUtil.getChildList(mNormalOActList, mCurrentOActNum, mNormalOActList.size()));
            }
            // The merged list replaces the page's rows, so the caller receives the operational
            // entries mixed in.
            queryPage.setRows(mShowingPageList);
        }
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.discover_list_item, null);
            //init views
            viewHolder = initViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        setItemComponent(position, viewHolder);
        return convertView;
    }

    /**
     * 填充item
     *
     * @param position
     * @param viewHolder
     */
    private void setItemComponent(final int position, ViewHolder viewHolder) {
        ActInfo actInfo = itemList.get(position);
        ImageLoaderUtils.INSTANCE.loadImage(viewHolder.coverIv, 0,actInfo.getCoverPath(),
                R.drawable.discover_list_item_default_cover,false,
                null,null);
        // The type icon is shown only for entries whose type is "act_operational", which marks
        // them out from the user's own activities.
        viewHolder.typeIv.setVisibility("act_operational".equals(actInfo.getActType()) ? View.VISIBLE : View.GONE);
        viewHolder.titleTv.setText(actInfo.getActivityName());
        // The date range is shown only when both start and end times exist, each formatted as
        // year.month.day and joined by an em dash.
        if (actInfo.getStartTime() != null && actInfo.getEndTime() != null) {
            viewHolder.timeTv.setVisibility(View.VISIBLE);
            String startTimeStr = DateUtil.formatDate(new Date(actInfo.getStartTime()), "yyyy.MM.dd");
            String endTimeStr = DateUtil.formatDate(new Date(actInfo.getEndTime()),"yyyy.MM.dd");
            String timeStr = startTimeStr +"\u2014"+endTimeStr;
            viewHolder.timeTv.setText(timeStr);
        } else {
            viewHolder.timeTv.setVisibility(View.GONE);
        }
        // The stage label is hidden when DiscoverUtil maps the status to an empty text.
        String actStageDesc = DiscoverUtil.getActStageText(actInfo.getStatus());
        if (StringUtils.isNotEmpty(actStageDesc)) {
            viewHolder.stageTv.setVisibility(View.VISIBLE);
            viewHolder.stageTv.setText(actStageDesc);
        } else {
            viewHolder.stageTv.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化item布局中的view
     *
     * @param convertView
     * @return
     */
    private ViewHolder initViewHolder(View convertView) {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.coverIv = (ImageView) convertView.findViewById(R.id.discover_list_item_cover);
        viewHolder.stageTv = (TextView) convertView.findViewById(R.id.discover_list_item_stage);
        viewHolder.typeIv = (ImageView) convertView.findViewById(R.id.discover_list_item_type_icon);
        viewHolder.titleTv = (TextView) convertView.findViewById(R.id.discover_list_item_title);
        viewHolder.timeTv = (TextView) convertView.findViewById(R.id.discover_list_item_time);
        viewHolder.itemLayout = (LinearLayout) convertView.findViewById(R.id.discover_list_item_layout);
        return viewHolder;
    }

    @Override
    protected void updateMainView(Message msg) {

    }

    private class ViewHolder {

        ImageView coverIv;

        TextView stageTv;

        ImageView typeIv;

        TextView titleTv;

        TextView timeTv;

        LinearLayout itemLayout;
    }

}
