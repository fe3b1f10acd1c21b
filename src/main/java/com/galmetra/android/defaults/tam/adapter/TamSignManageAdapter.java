/*
 * Lists the sign-in sessions of one activity with their start time, status and effective time.
 * loadData ignores paging and fetches the whole list for the activity in a single request, then
 * stores it as the rows of the page it was given. getItemView recycles rows through a tagged
 * ViewHolder and fills each one in setItemView from the base adapter's itemList.
 */
package com.galmetra.android.defaults.tam.adapter;

import android.content.Context;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.core.net.constants.AppErrorCode;
import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.tam.api.TamSignManageService;
import com.galmetra.android.defaults.tam.domain.LaunchSignInfo;
import com.galmetra.android.defaults.tam.util.TamUtil;
import com.galmetra.android.mc.comp.listview.BaseListViewAdapter;
import com.galmetra.android.mc.comp.listview.Page;
import com.galmetra.android.mc.comp.listview.TbcListView;

import java.text.SimpleDateFormat;
import java.util.List;

public class TamSignManageAdapter extends BaseListViewAdapter<LaunchSignInfo> {

    private Context mContext;
    private String activityId;
    private LayoutInflater mInflater;

    public TamSignManageAdapter(TbcListView listView, String activityId, Context context) {
        super(listView);
        mContext = context;
        this.activityId = activityId;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * The returned page is the same object passed in, with its rows replaced. On a failed response
     * or an exception the rows become null.
     */
    @Override
    public Page loadData(Page pageCondition) {

        List<LaunchSignInfo> signInfoList = null;
        try {
            // The request takes only the activity id, so every call returns the full list whatever
            // page is asked for.
            ResponseModel<List<LaunchSignInfo>> mResponseModel = ServiceManager
                    .getCallService(TamSignManageService.class)
                    .loadSignInfos(this.activityId).execute().body();
            if (mResponseModel != null
                    && mResponseModel.getCode() == AppErrorCode.SUCCESS) {
                signInfoList = mResponseModel.getResult();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.error("接口为：loadSignInfos", e);
        }
        pageCondition.setRows(signInfoList);
        return pageCondition;
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // New rows are inflated without attaching and tagged with their holder, and recycled rows
        // reuse it.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.tam_sign_manage_item, parent, false);
            //缓存组件
            viewHolder = initViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        //设置view显示数据
        setItemView(position, viewHolder);

        return convertView;
    }

    /**
     * 设置签到，展示数据
     *
     * @param position
     * @param viewHolder
     */
    private void setItemView(int position, final ViewHolder viewHolder) {
        LaunchSignInfo signInfo = itemList.get(position);

        // 创建格式化日期时间对象
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        //名称
        viewHolder.signNameTv.setText(sdf.format(signInfo.getStartTime()));

        // Only the three status codes SIGN_ING, SIGN_END and SIGN_FILED set the state text. Any
        // other code leaves the previous text on a recycled row. getStatus must not be null here.
        if (signInfo.getStatus().equals("SIGN_ING")) {
            viewHolder.signStateTv.setText(ResourcesUtils.getString(R.string.tam_sign_in_process));
        } else if (signInfo.getStatus().equals("SIGN_END")) {
            viewHolder.signStateTv.setText(ResourcesUtils.getString(R.string.tam_sign_end));
        } else if (signInfo.getStatus().equals("SIGN_FILED")) {
            viewHolder.signStateTv.setText(ResourcesUtils.getString(R.string.tam_sign_filed));
        }

        // TamUtil derives the effective time from the sign info, and the number is inserted into
        // the tam_sign_time string.
        int time = TamUtil.getSignEffectiveTime(signInfo);
        viewHolder.effectiveTimeTv.setText(ResourcesUtils.getString(R.string.tam_sign_time, time));
    }

    /**
     * Looks up the three row views once per inflated row.
     */
    private TamSignManageAdapter.ViewHolder initViewHolder(View convertView) {
        TamSignManageAdapter.ViewHolder viewHolder = new TamSignManageAdapter.ViewHolder();
        viewHolder.signNameTv = convertView.findViewById(R.id.tam_sign_manage_item_name);
        viewHolder.signStateTv = convertView.findViewById(R.id.tam_sign_manage_item_sign_state);
        viewHolder.effectiveTimeTv = convertView.findViewById(R.id.tam_sign_manage_item_effective_time);
        return viewHolder;
    }

    @Override
    protected void updateMainView(Message msg) {

    }

    /**
     * Per-row cache of the name, state and effective time views, stored as the row's tag.
     */
    private class ViewHolder {

        TextView signNameTv;

        TextView signStateTv;

        TextView effectiveTimeTv;
    }
}
