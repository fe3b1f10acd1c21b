/*
 * Binds home-screen shortcut entries (MobileApp) into a RecyclerView whose item layout comes from
 * a CC component call. That call returns the view along with the ids of its icon, label and
 * clickable container. onBindViewHolder picks a default icon and display name through
 * MobileAppUtil and loads the icon through ImageLoader, tied to the host fragment. It also wires a
 * click that opens the app and, for the first four positions, records an analytics event first.
 */
package com.galmetra.android.defaults.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.billy.cc.core.component.CC;
import com.galmetra.android.defaults.app.mapper.MobileApp;
import com.galmetra.android.defaults.app.utils.ImageLoader;
import com.galmetra.android.defaults.ck.util.CkEventCollectionUtil;
import com.galmetra.android.defaults.square.util.MobileAppUtil;
import com.galmetra.android.mc.character.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomeCommModelListAdapter extends RecyclerView.Adapter<HomeCommModelListAdapter.ModelViewHolder> {
    private List<MobileApp> mCommModelList;
    private Fragment mFragment;

    /**
     * A null list is replaced by a one-entry list holding the synthetic "ALL" item. A non-null
     * list is kept by reference and shown as given, with no "ALL" entry added.
     */
    public HomeCommModelListAdapter(List<MobileApp> commModelList, Fragment fragment) {
        this.mFragment = fragment;
        if (commModelList == null) {
            mCommModelList = new ArrayList<>();
            mCommModelList.add(mCommModelList.size(), getAppSquarItem());
        } else {
            this.mCommModelList = commModelList;
        }
    }

    /**
     * Sets both code and type to "ALL" and leaves name and icon unset.
     */
    private MobileApp getAppSquarItem() {
        MobileApp appSquarItem = new MobileApp();
        appSquarItem.setAppCode("ALL");
        appSquarItem.setAppType("ALL");
        return appSquarItem;
    }

    @Override
    public ModelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The returned data map must hold int values under textId, parentId and imageId, and a
        // View under view. The int casts unbox, so a missing key throws.
        Map<String,Object> maps = CC.obtainBuilder("biz_discover").setActionName("discover_action_obtain_layout_item")
                .setContext(parent.getContext()).build().call().getDataMap();
        int textId = (int) maps.get("textId");
        int parentId = (int) maps.get("parentId");
        int imageId = (int) maps.get("imageId");

        View inflate = (View) maps.get("view");
        return new ModelViewHolder(inflate, imageId, textId, parentId);
    }

    @Override
    public void onBindViewHolder(ModelViewHolder holder, final int position) {
        final MobileApp appInfo = mCommModelList.get(position);
        int appDefaultIcon = MobileAppUtil.getAppDefaultIcon(appInfo.getAppCode());
        ImageLoader.setImageView(holder.modelIconIv, appInfo.getAppIcon(), appDefaultIcon, mFragment);
        final String defaultName = MobileAppUtil.getAppDefaultName(appInfo.getAppCode(), appInfo.getAppName());
        // For these four codes the label is always defaultName, even when empty. Other codes fall
        // back to the app's own name when defaultName is empty.
        if ("els_my_road_map".equals(appInfo.getAppCode())
                || "live_user".equals(appInfo.getAppCode())
                || "els_mobile_my_course".equals(appInfo.getAppCode())
                || "up_my_course".equals(appInfo.getAppCode())) {
            holder.modelNameTv.setText(defaultName);
        } else {
            holder.modelNameTv.setText(StringUtils.isNotEmpty(defaultName) ? defaultName : appInfo.getAppName());
        }
        holder.modelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when this listener was bound. Only taps on the
                // first four entries send the module-enter event, while every tap opens the app
                // with source "android_banner".
                if (position < 4) {
                    CkEventCollectionUtil.pushModuleEnterData(appInfo.getAppCode(), defaultName);
                }
                MobileAppUtil.openApp(mFragment.getActivity(), appInfo, "android_banner");
            }
        });
    }

    @Override
    public int getItemCount() {
        return mCommModelList == null ? 0 : mCommModelList.size();
    }

    public class ModelViewHolder extends RecyclerView.ViewHolder {
        TextView modelNameTv;
        ImageView modelIconIv;
        ConstraintLayout modelLayout;

        public ModelViewHolder(View itemView, int imageId, int textId, int parentId) {
            super(itemView);
            modelNameTv = itemView.findViewById(textId);
            modelIconIv = itemView.findViewById(imageId);
            modelLayout = itemView.findViewById(parentId);
        }
    }

}
