/*
 * Feeds a GridView of MobileApp entries. getView inflates a row layout only when no recycled view
 * is offered, caches its child views in a ViewHolder stored as the view's tag, and then
 * setItemComponent fills in the name, a fixed square icon size and the icon image. Icons for apps
 * whose type is "DEFAULT" come from bundled drawables chosen by app code. Any other type is loaded
 * from the app's icon URL through Glide with a cross-fade. The list passed to the constructor is
 * kept by reference and read on every call, so changes to it show once the grid is refreshed.
 */
package com.galmetra.android.defaults.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.mapper.MobileApp;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.mc.util.DensityUtils;

import java.util.List;

/**
 * 类描述：  全部应用界面适配页
 */
public class HomeAppsFragmentGridViewAdapter extends BaseAdapter {
    /**
     * Serves as the context for setColumnSize and for Glide requests; inflation in getView uses
     * the application instance instead.
     */
    Context mContext;
    /**
     * May be null, in which case getCount reports 0 and the grid asks for no rows.
     */
    private List<MobileApp> apps;
    int appIconSize = 0;
    public HomeAppsFragmentGridViewAdapter(Context context, List<MobileApp> pagerApps) {
        this.mContext = context;
        this.apps = pagerApps;
        // Resolved once, from the 40dp dimension resource, and used as both width and height of
        // every icon in setItemComponent.
        appIconSize = ResourcesUtils.getDimen(R.dimen.mc_dp_40);
    }

    @Override
    public int getCount() {
        if (apps != null) {
            return apps.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Has no bounds or null check, so position must be below getCount().
        return apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every position reports the same id, 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null convertView means there is no recycled row, so a new one is inflated and its
        // holder attached as the tag. A recycled row reuses the holder from its tag, which is why
        // setItemComponent overwrites every field it binds.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) MainApplication.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, so layout params declared on the item's root in XML are
            // not applied.
            convertView = inflater.inflate(R.layout.home_apps_fragment_gridview_grid_view_item,
                    null);
            viewHolder = initViewHolder(convertView);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        setItemComponent(apps.get(position), viewHolder);
        return convertView;
    }

    /**
     * Gives the row a quarter of the screen width with wrapping height; for example, a 1080 px
     * screen gives 1080 / 4 = 270 px.
     */
    private void setColumnSize(View convertView) {
        int screenWidth = DensityUtils.getScreenWidth(mContext);
        //动态 计算列宽
        int columns = 4;
        int width = screenWidth / columns;
        convertView.setLayoutParams(new AbsListView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Caches the child views, looked up once per inflated row, so that rebinding skips
     * findViewById.
     */
    private static class ViewHolder {
        ImageView icon;
        TextView name;
        TextView notify;
    }

    private ViewHolder initViewHolder(View convertView) {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.icon = (ImageView) convertView
                .findViewById(R.id.app_pager_grid_view_item_icon);
        viewHolder.name = (TextView) convertView
                .findViewById(R.id.app_pager_grid_view_item_name);
        viewHolder.notify = (TextView) convertView
                .findViewById(R.id.app_pager_grid_view_item_notify);
        return viewHolder;
    }

    private void setItemComponent(MobileApp item,
                                  ViewHolder viewHolder) {

        viewHolder.name.setText(item.getAppName());
        // Fresh RelativeLayout params on each bind replace any rules the XML gave the icon,
        // keeping it a square of appIconSize pixels.
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(appIconSize, appIconSize);//设置大小
        viewHolder.icon.setLayoutParams(relativeParams);
        setAppIcon(item, viewHolder.icon);
    }

    /**
     * Matching on app code ignores case, but the "DEFAULT" type check does not. A DEFAULT code
     * that matches no branch gets the generic default drawable. For example, a DEFAULT app with
     * code "WP_OA" shows app_oa_normal, while the same code with type "ALL" goes to Glide.
     */
    public void setAppIcon(MobileApp item, ImageView icon) {
        if ("DEFAULT".equals(item.getAppType())) {
            String appCode = item.getAppCode();
            if ("up_my_course".equalsIgnoreCase(item.getAppCode())) {
                icon.setImageResource(R.drawable.app_els_normal);
            } else if ("ems_my_exam".equalsIgnoreCase(appCode)) {
                icon.setImageResource(R.drawable.app_ems_normal);
            } else if ("qsm_user".equalsIgnoreCase(appCode)) {
                icon.setImageResource(R.drawable.app_qsm_normal);
            } else if ("wb_user".equalsIgnoreCase(appCode)) {
                icon.setImageResource(R.drawable.app_wb_normal);
            } else if ("qa_wenda".equalsIgnoreCase(appCode)) {
                icon.setImageResource(R.drawable.app_qa_normal);
            } else if ("im_information_center".equalsIgnoreCase(appCode)) {
                icon.setImageResource(R.drawable.app_nc_normal);
            } else if ("uc_personal_manage".equalsIgnoreCase(appCode)) {
                icon.setImageResource(R.drawable.app_shp_normal);
            } else if ("km_user".equalsIgnoreCase(appCode)) {
                icon.setImageResource(R.drawable.app_km_normal);
            } else if ("els_subject_manage".equalsIgnoreCase(appCode)) {
                icon.setImageResource(R.drawable.app_els_subject_normal);
            } else if ("ems_race_manage".equalsIgnoreCase(appCode)) {
                icon.setImageResource(R.drawable.app_ems_race_normal);
            } else if ("im_information_manager".equalsIgnoreCase(appCode)) {
                icon.setImageResource(R.drawable.app_im_manager_normal);
            } else if ("tam_activity_manage".equalsIgnoreCase(appCode)) {
                icon.setImageResource(R.drawable.app_tam_activity_normal);
            } else if ("els_course_center".equalsIgnoreCase(appCode)) {
                icon.setImageResource(R.drawable.app_micro_course_center_normal);
            } else if ("wp_oa".equalsIgnoreCase(appCode)) {
                icon.setImageResource(R.drawable.app_oa_normal);
            } else if ("els_my_road_map".equalsIgnoreCase(appCode)) {
                icon.setImageResource(R.drawable.app_map_normal);
            } else if ("oem_user".equalsIgnoreCase(appCode)) {
                icon.setImageResource(R.drawable.app_oem_normal);
            } else if ("cmsinner_user".equalsIgnoreCase(appCode)) {
                icon.setImageResource(R.drawable.app_cms_normal);
            } else if ("ems_marking_center".equalsIgnoreCase(appCode)) {
                icon.setImageResource(R.drawable.app_ems_judge_normal);
            } else if ("af_my_approveflow".equalsIgnoreCase(appCode)) {
                icon.setImageResource(R.drawable.app_af_normal);
            } else if ("is_store_user".equalsIgnoreCase(appCode)) {
                icon.setImageResource(R.drawable.app_is_normal);
            } else {
                icon.setImageResource(R.drawable.app_default_normal);
            }
        } else {
            // Glide ties the request to mContext and, before starting, replaces any earlier load
            // into this recycled ImageView.
            Glide.with(mContext).load(item.getAppIcon()).transition(DrawableTransitionOptions.withCrossFade()).into(icon);
        }

    }
}
