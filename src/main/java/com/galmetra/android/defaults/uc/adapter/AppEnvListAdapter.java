/*
 * Lists server environments for a picker. It copies the login module's environment data into this
 * app's own AppEnv type once, at construction. Each row shows a name and a host, and a tap passes
 * that row's AppEnv to the listener given to setEnvSelectListener. The list is never reloaded
 * afterwards, so a change in AppEnvUtil's data only shows up in a newly built adapter.
 */
package com.galmetra.android.defaults.uc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.domain.AppEnv;
import com.galmetra.biz.login.utils.AppEnvUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务器环境列表（与调试登录页同一份环境）
 */
public class AppEnvListAdapter extends BaseAdapter {

    /**
     * Receives the environment whose row was tapped.
     */
    public interface OnAppEnvSelectListener {
        void onAppEnvSelected(AppEnv appEnv);
    }

    private final Context mContext;
    private final List<AppEnv> mEnvList = new ArrayList<>();
    /**
     * May stay null, in which case taps are ignored.
     */
    private OnAppEnvSelectListener mEnvSelectListener;

    public AppEnvListAdapter(Context context) {
        mContext = context;
        // Converts each login-module bean to the local AppEnv, keeping only name and host, in the
        // source order.
        for (com.galmetra.biz.login.mvp.model.bean.AppEnv env : AppEnvUtil.Companion.getInstance().getEnvData()) {
            mEnvList.add(new AppEnv(env.getName(), env.getHost()));
        }
    }

    public void setEnvSelectListener(OnAppEnvSelectListener envSelectListener) {
        mEnvSelectListener = envSelectListener;
    }

    @Override
    public int getCount() {
        return mEnvList.size();
    }

    @Override
    public AppEnv getItem(int position) {
        return mEnvList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, since the list does not change after construction.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.app_env_list_item, parent, false);
        }
        final AppEnv appEnv = mEnvList.get(position);
        ((TextView) convertView.findViewById(R.id.app_env_item_name)).setText(appEnv.getName());
        ((TextView) convertView.findViewById(R.id.app_env_item_host)).setText(appEnv.getHost());
        // The listener is set again on every bind, so a recycled row always reports the entry it
        // currently shows, not the one it was first created for.
        convertView.setOnClickListener(v -> {
            if (mEnvSelectListener != null) {
                mEnvSelectListener.onAppEnvSelected(appEnv);
            }
        });
        return convertView;
    }
}
