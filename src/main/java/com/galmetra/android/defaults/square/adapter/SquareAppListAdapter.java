/*
 * Shows a list of MobileApp entries as clickable icon-and-name tiles in a RecyclerView. Each row
 * is inflated from home_model_item, and ModelViewHolder looks up its views once. onBindViewHolder
 * then fills those views from the entry at that position, taking the icon and label from
 * MobileAppUtil based on the app code. A tap first records an analytics event, chosen by the
 * isFromDis flag given at construction, and then opens the app through MobileAppUtil.
 */
package com.galmetra.android.defaults.square.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.mapper.MobileApp;
import com.galmetra.android.defaults.app.utils.ImageLoader;
import com.galmetra.android.defaults.ck.util.CkEventCollectionUtil;
import com.galmetra.android.defaults.square.util.MobileAppUtil;
import com.galmetra.android.mc.character.StringUtils;

import java.util.List;

import static com.galmetra.android.defaults.square.constants.AppCode.ELS_MOBILE_MY_COURSE;
import static com.galmetra.android.defaults.square.constants.AppCode.ELS_MY_ROAD_MAP;
import static com.galmetra.android.defaults.square.constants.AppCode.LIVE_USER;
import static com.galmetra.android.defaults.square.constants.AppCode.UP_MY_COURSE;

public class SquareAppListAdapter extends RecyclerView.Adapter<SquareAppListAdapter.ModelViewHolder> {

    /**
     * Backing data held by reference; it may be null, and getItemCount reports that as an empty
     * list.
     */
    private List<MobileApp> mMobileAppList;
    private Activity mActivity;
    /**
     * Picks the analytics call made on each tap: pushSQAllAppPoint when true, pushModuleEnterData
     * when false.
     */
    private boolean isFromDis;

    public SquareAppListAdapter(List<MobileApp> mMobileAppList, Activity mActivity, boolean isFromDis) {
        this.mActivity = mActivity;
        this.mMobileAppList = mMobileAppList;
        this.isFromDis = isFromDis;
    }


    @Override
    public ModelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.home_model_item, null);

        return new ModelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ModelViewHolder holder, final int position) {
       final MobileApp appInfo = mMobileAppList.get(position);
        // A null entry returns before any view is touched, so no icon, text or click listener is
        // set for that row.
        if (appInfo == null) {
            return;
        }
        // Resource id of the built-in icon for this code, handed to ImageLoader together with the
        // app's own icon value.
        int streamResource = MobileAppUtil.getAppDefaultIcon(appInfo.getAppCode());
        ImageLoader.setImageView(holder.modelIconIv,appInfo.getAppIcon(),streamResource,mActivity);
        String defaultName = MobileAppUtil.getAppDefaultName(appInfo.getAppCode(),appInfo.getAppName());
        // For these four codes the label is always the getAppDefaultName result, even if empty.
        // Every other code falls back to appName when StringUtils.isNotEmpty rejects defaultName.
        if (ELS_MY_ROAD_MAP.equals(appInfo.getAppCode())||LIVE_USER.equals(appInfo.getAppCode())
                || ELS_MOBILE_MY_COURSE.equals(appInfo.getAppCode()) || UP_MY_COURSE.equals(appInfo.getAppCode())){
            holder.modelNameTv.setText(defaultName);
        }else {
            holder.modelNameTv.setText(StringUtils.isNotEmpty(defaultName) ? defaultName : appInfo.getAppName());
        }
        holder.modelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both analytics calls receive the app code and defaultName as computed at bind
                // time.
                if (isFromDis) {
                    CkEventCollectionUtil.pushSQAllAppPoint(appInfo.getAppCode(), defaultName);
                } else {
                    CkEventCollectionUtil.pushModuleEnterData(appInfo.getAppCode(), defaultName);
                }
                // Every tap from this adapter passes the literal SQUARE to openApp.
                MobileAppUtil.openApp(mActivity, appInfo, "SQUARE");
            }
        });

    }


    @Override
    public int getItemCount() {
        // Returning 0 for a null list means RecyclerView never asks onBindViewHolder, which reads
        // the list unchecked, for any position.
        return mMobileAppList == null ? 0 : mMobileAppList.size();
    }

    /**
     * Holds a row's three views so binding skips findViewById; modelLayout is the view that gets
     * the click listener.
     */
    public class ModelViewHolder extends RecyclerView.ViewHolder {
        ImageView modelIconIv;
        TextView modelNameTv;
        LinearLayout modelLayout;

        public ModelViewHolder(View itemView) {
            super(itemView);
            modelNameTv = itemView.findViewById(R.id.home_common_model_item_name);
            modelIconIv = itemView.findViewById(R.id.home_common_model_item_icon);
            modelLayout = itemView.findViewById(R.id.home_common_model_item_layout);
        }
    }

}
