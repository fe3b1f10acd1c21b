/*
 * Fills a grid of the user's apps on the "me" page from a list of MobileApp entries. Each cell
 * gets a title and a local icon. The icon is found by looking up the app's code in a fixed
 * code-to-drawable table. The title comes from a fixed string, the app's server name, or a default
 * name, depending on the code. Glide loads the icon with the fragment as its lifecycle owner.
 */
package com.galmetra.android.defaults.me.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.mapper.MobileApp;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.square.util.MobileAppUtil;
import com.galmetra.android.mc.character.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：APP列表适配器
 * <p>
 */
public class MeMainAppGridViewAdapter extends BaseAdapter {
    private List<MobileApp> mList;
    private LayoutInflater mLayoutInflater;
    private Fragment mFragment;

    /**
     * appCodeArr and appIconArr are parallel arrays of 13 entries each: the code at index i pairs
     * with the icon at the same index. Adding an app needs an entry at the same position in both
     * arrays and a matching put below.
     */
    public static final String[] appCodeArr = {"sign_center", "my_card", "guang_hua_fulishe",
                    "imall_exchange_record", "download_manager", "my_collection",
            "up_my_course", "els_course_center", "my_level", "my_publish",
            "my_comment", "my_learning_file", "my_task"};
    public static final Integer[] appIconArr = {R.drawable.me_main_app_sign_center,
            R.drawable.me_main_app_my_card, R.drawable.me_main_fulishe,
            R.drawable.me_main_app_exchange_record, R.drawable.me_main_app_download_manager,
            R.drawable.me_main_app_my_collection,
            R.drawable.me_main_app_my_course, R.drawable.me_main_app_micro_course,
            R.drawable.me_main_app_my_level, R.drawable.me_main_app_my_publish,
            R.drawable.me_main_app_my_comment, R.drawable.me_main_app_my_learning_file,
            R.drawable.me_main_app_my_task};


    /**
     * Any code not listed here, such as "els_my_road_map" or "live_user", makes get return null,
     * so no drawable id is passed for that cell.
     */
    public static final Map<String, Integer> codeToIconMap = new HashMap<String, Integer>() {
        {
            put(appCodeArr[0], appIconArr[0]);
            put(appCodeArr[1], appIconArr[1]);
            put(appCodeArr[2], appIconArr[2]);
            put(appCodeArr[3], appIconArr[3]);
            put(appCodeArr[4], appIconArr[4]);
            put(appCodeArr[5], appIconArr[5]);
            put(appCodeArr[6], appIconArr[6]);
            put(appCodeArr[7], appIconArr[7]);
            put(appCodeArr[8], appIconArr[8]);
            put(appCodeArr[9], appIconArr[9]);
            put(appCodeArr[10], appIconArr[10]);
            put(appCodeArr[11], appIconArr[11]);
            put(appCodeArr[12], appIconArr[12]);
        }
    };

    public MeMainAppGridViewAdapter(List<MobileApp> dataList, Fragment fragment) {
        // The inflater comes from the fragment's activity, so the adapter must be built while the
        // fragment is attached.
        mLayoutInflater = LayoutInflater.from(fragment.getActivity());
        mFragment = fragment;
        this.mList = dataList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = mLayoutInflater.inflate(R.layout.me_main_app_gridview_item, parent,
                false);

        ImageView appIcon = convertView.findViewById(R.id.me_main_app_gridview_item_icon);
        TextView appTitle = convertView.findViewById(R.id.me_main_app_gridview_item_title);

        MobileApp app = (MobileApp) getItem(position);

        // Three cases: both my-course codes show a fixed title string. The road-map and live codes
        // always show the default name. Every other app shows its own name when that is non-empty,
        // and otherwise falls back to the default name.
        String appName = MobileAppUtil.getAppDefaultName(app.getAppCode(), app.getAppName());
        if ("els_mobile_my_course".equals(app.getAppCode()) || "up_my_course".equals(app.getAppCode())) {
            appTitle.setText(ResourcesUtils.getString(R.string.els_main_title));
        } else if ("els_my_road_map".equals(app.getAppCode()) || "live_user".equals(app.getAppCode())) {
            appTitle.setText(appName);
        } else {
            appTitle.setText(StringUtils.isNotEmpty(app.getAppName()) ?
                    app.getAppName() : appName);
        }

        // The fragment is passed to Glide so that loading follows that fragment's lifecycle.
        Glide.with(mFragment).load(codeToIconMap.get(app.getAppCode())).into(appIcon);
        return convertView;
    }
}
