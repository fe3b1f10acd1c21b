/*
 * Shows MobileApp entries as tiles with an icon and a name. Tapping a tile records a tracking
 * point and hands the entry to MobileAppUtil.openApp with the "STUDY" marker. A null list at
 * construction is replaced by a one-item list holding a synthetic "ALL" entry. updateData replaces
 * the list wholesale through homeHandler, and that path adds no synthetic entry.
 */
package com.galmetra.android.defaults.res.adapter;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.mapper.MobileApp;
import com.galmetra.android.defaults.app.utils.ImageLoader;
import com.galmetra.android.defaults.ck.util.CkEventCollectionUtil;
import com.galmetra.android.defaults.square.util.MobileAppUtil;
import com.galmetra.android.mc.character.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * <p>首页移动应用列表</p>
 */
public class ResOpenMobileAppAdapter extends RecyclerView.Adapter<ResOpenMobileAppAdapter.OpenMobileAppViewHolder> {

    private List<MobileApp> mOpenMobileApps;

    private Fragment mFragment;

    public class OpenMobileAppViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout res_index_mobile_app;
        ImageView cover;
        TextView title;

        public OpenMobileAppViewHolder(View itemView) {
            super(itemView);
            res_index_mobile_app = itemView.findViewById(R.id.res_index_mobile_app);
            cover = itemView.findViewById(R.id.res_index_mobile_app_img);
            title = itemView.findViewById(R.id.res_index_mobile_app_name);
        }
    }
    public ResOpenMobileAppAdapter(List<MobileApp> openMobileAppList, Fragment fragment) {
        this.mFragment = fragment;
        //为了添加更多跳转
        if (openMobileAppList == null) {
            mOpenMobileApps = new ArrayList<>();
            mOpenMobileApps.add(mOpenMobileApps.size(),getAppSquarItem());
        }else {
            mOpenMobileApps=openMobileAppList;
        }
    }

    /**
     * Only the code and type are set, both "ALL". Name and icon stay unset, so binding this entry
     * depends on MobileAppUtil's defaults for the code "ALL".
     */
    private MobileApp getAppSquarItem() {
        MobileApp appSquarItem = new MobileApp();
        appSquarItem.setAppCode("ALL");
        appSquarItem.setAppType("ALL");
        return appSquarItem;
    }

    /**
     * Tied to the looper of the constructing thread. It swaps in message.obj as the full list,
     * which may drop the synthetic entry or set the list to null, in which case there are zero
     * rows.
     */
    private Handler homeHandler = new Handler() {
        public void handleMessage(Message message) {
            if (message == null) {
                return;
            }

            mOpenMobileApps=(List<MobileApp>)message.obj;
            notifyDataSetChanged();
        };
    };


    /**
     * The list reaches the adapter only after homeHandler runs, not when this method returns.
     */
    public void updateData(final List<MobileApp> OpenMobileApps) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.obj=OpenMobileApps;
                homeHandler.sendMessage(message);
            }
        }).start();
    }
    @Override
    public OpenMobileAppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.res_index_mobile_app_item, null);

        return new OpenMobileAppViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mOpenMobileApps==null?0:mOpenMobileApps.size();
    }

    @Override
    public void onBindViewHolder(final OpenMobileAppViewHolder holder, int position) {

        final MobileApp appInfo = mOpenMobileApps.get(position);
        // The fallback icon is chosen from the app code and passed to ImageLoader for use when the
        // remote icon is absent or not yet loaded.
        int defaultIcon = MobileAppUtil.getAppDefaultIcon(appInfo.getAppCode());
        ImageLoader.setImageView(holder.cover,appInfo.getAppIcon(), defaultIcon, mFragment);
        // The app's own name is passed as the fallback to getAppDefaultName. If the result is
        // still empty, the raw app name is shown instead.
        String mobileAppName = MobileAppUtil.getAppDefaultName(appInfo.getAppCode(), appInfo.getAppName());
        holder.title.setText(StringUtils.isNotEmpty(mobileAppName)?mobileAppName:appInfo.getAppName());

        final String appName = mobileAppName;
        holder.res_index_mobile_app.setOnClickListener(v -> {
            // The comparison returning 0 is equivalent to an exact string match. For "qtk" the
            // point is logged under "time_light_listen", and every other app logs under its own
            // code.
            if ("qtk".compareTo(appInfo.getAppCode()) == 0) {
                CkEventCollectionUtil.pushResOMAPoint("time_light_listen", appName);
            } else {
                CkEventCollectionUtil.pushResOMAPoint(appInfo.getAppCode(), appName);
            }
            MobileAppUtil.openApp(mFragment.getActivity(), appInfo, "STUDY");
        });

    }


}
