/*
 * Header fragment for the live picture. newInstance stores room id, title and live type as
 * arguments. onActivityCreated shows the title, wires the back button to finish the activity and
 * then calls the presenter's start, and onDestroy tells the presenter to release its resources.
 * setPresenter must be called before onActivityCreated, since start and onFragmentDestory are
 * called on the stored presenter without a null check.
 */
package com.galmetra.android.defaults.live.uilibs.watch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galmetra.android.defaults.R;

/**
 * 直播画面区：标题、在线人数、返回
 */
public class WatchLiveFragment extends Fragment implements WatchContract.LiveView {
    private WatchContract.LivePresenter mPresenter;
    private TextView tvOnlineNum;

    public static WatchLiveFragment newInstance(String roomId, String title, String liveType) {
        WatchLiveFragment fragment = new WatchLiveFragment();
        Bundle bundle = new Bundle();
        bundle.putString("liveType", liveType);
        bundle.putString("roomId", roomId);
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A null parent drops the layout root's layout_ attributes.
        return inflater.inflate(R.layout.watch_live_fragment, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((TextView) getView().findViewById(R.id.live_title)).setText(getArguments().getString("title"));
        // Online counts arriving before this assignment are skipped by the null check in
        // setOnlineNum.
        tvOnlineNum = getView().findViewById(R.id.live_online_num);
        // Back finishes the whole hosting activity, not just this fragment.
        getView().findViewById(R.id.live_back_ll).setOnClickListener(v -> getActivity().finish());
        // start runs after the views are bound, so presenter callbacks such as setOnlineNum find
        // tvOnlineNum ready.
        mPresenter.start();
    }

    @Override
    public void setPresenter(WatchContract.LivePresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setOnlineNum(int num) {
        if (tvOnlineNum != null) tvOnlineNum.setText(getString(R.string.live_online_num, num));
    }

    @Override
    public void showToast(String message) {
        // isAdded guards against a detached fragment, where getActivity would return null.
        if (isAdded()) Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.onFragmentDestory();
    }
}
