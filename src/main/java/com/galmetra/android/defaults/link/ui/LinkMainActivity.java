/*
 * Shows the screen for linking with remote experts: it requests the camera, audio, storage and
 * overlay permissions, then asks LinkMainPresenter to load contacts and expert terminals. Results
 * come back through the LinkMainView callbacks, which fill the views and store the data that the
 * click handlers read later. The terminal list collapses to four entries, with a control that
 * expands it to the full list. Tapping a terminal opens LinkTerminalDetailActivity with that
 * terminal attached. The contacts row leads to LinkCreateActivity through one more presenter round
 * trip, and the add button opens LinkConnectionActivity.
 */
package com.galmetra.android.defaults.link.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseMVPActivity;
import com.galmetra.android.defaults.app.mapper.EimContacts;
import com.galmetra.android.defaults.dis.api.RecycleViewItemListener;
import com.galmetra.android.defaults.dis.view.FullyLinearLayoutManager;
import com.galmetra.android.defaults.home.util.ListUtil;
import com.galmetra.android.defaults.link.adapter.LinkTerminalAdapter;
import com.galmetra.android.defaults.link.domain.OpenLinkTerminal;
import com.galmetra.android.defaults.link.presenter.LinkMainPresenter;
import com.galmetra.android.defaults.link.view.LinkMainView;
import com.galmetra.android.defaults.square.util.MobileAppUtil;
import com.galmetra.android.mc.comp.listview.TbcFastClickUtil;
import com.galmetra.android.mc.storage.TbcSharedpreferences;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements LinkMainView so the presenter built in initPresenter can push contacts, terminal
 * lists, load failures and the value for setLinkBingFaShu back into this screen.
 */
public class LinkMainActivity extends BaseMVPActivity<LinkMainPresenter> implements LinkMainView {

    private LinearLayout link_show_experts;//显示连线专家
    private LinearLayout link_no_experts;//没有连线专家
    private LinearLayout link_contacts;//连线人员item
    private TextView contacts_size;//连线人员数量
    private ImageView link_connection;//添加连线
    private LinkTerminalAdapter mLinkTerminalAdapter;//专家终端列表
    private RecyclerView link_recycler_view;//专家列表
    private FullyLinearLayoutManager linearLayoutManager;// 专家列表布局管理器
    /**
     * Holds the first four terminals shown while the list is collapsed; it is created empty in
     * initView and filled by showTerminalInfoList.
     */
    private List<OpenLinkTerminal> openLinkTerminalFiveList;//列表前四条终端数据
    /**
     * Null until showContactsList runs; the contacts row click handler does nothing while it is
     * null or empty.
     */
    private List<EimContacts> contactsList;//联系人数据
    private TextView link_terminal_text;//终端文字提示布局
    private ImageView dis_return_btn;
    private TextView tvLinkMainActivityTitle;
    private ImageView link_tip;// 提示语


    /**
     * 权限
     */
    private static final int REQUEST_CODE = 0; // 请求码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_link);
        //动态申请权限
        checkPermission();
        // initView must run before initEvent, because initEvent attaches listeners to views that
        // initView looks up.
        initView();
        initEvent();
    }

    @Override
    protected LinkMainPresenter initPresenter() {
        return new LinkMainPresenter(this);
    }

    private void initView() {
        // Looks up link_tip by itself, so it does not depend on the findViewById calls that
        // follow.
        isShowTip();
        openLinkTerminalFiveList = new ArrayList<>();
        link_show_experts = findViewById(R.id.link_show_experts);
        link_no_experts = findViewById(R.id.link_no_experts);
        link_contacts = findViewById(R.id.link_contacts);
        contacts_size = findViewById(R.id.contacts_size);
        link_connection = findViewById(R.id.link_connection);
        link_recycler_view = findViewById(R.id.link_recycler_view);
        link_terminal_text = findViewById(R.id.link_terminal_text);
        dis_return_btn = findViewById(R.id.return_btn);
        tvLinkMainActivityTitle = findViewById(R.id.tvLinkMainActivityTitle);
        // The title text comes from MobileAppUtil under the "link_link" key rather than from a
        // layout string.
        tvLinkMainActivityTitle.setText(MobileAppUtil.getAppName("link_link"));
    }

    private void initEvent() {
        // Neither call returns data here; results arrive later through showContactsList, and
        // through showTerminalInfoList or showTerminalInfoListFail.
        mPresenter.loadContactsData();
        mPresenter.getLinkTerminalInfo();
        // Only registers the contacts row click handler; nothing is fetched at this point.
        getLinkContacts();
        dis_return_btn.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            }
        );
        link_connection.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(LinkMainActivity.this,
                        LinkConnectionActivity.class);
                    startActivity(intent);
                }
            }
        );
    }

    private void isShowTip() {
        link_tip = findViewById(R.id.link_tip);
        // The preference defaults to true, so the tip shows until the user taps it once; the tap
        // stores false, which keeps it hidden on every later launch.
        boolean flag = TbcSharedpreferences.get("link_tip", true);
        if (flag) {
            link_tip.setVisibility(View.VISIBLE);
        } else {
            link_tip.setVisibility(View.GONE);
        }
        link_tip.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TbcSharedpreferences.save("link_tip", false);
                    link_tip.setVisibility(View.GONE);
                }
            }
        );
    }

    @Override
    public void showContactsList(List<EimContacts> contactsList) {
        // The count is shown at once, and the list is kept for the guard in the contacts row click
        // handler.
        contacts_size.setText(String.valueOf(contactsList.size()));
        this.contactsList = contactsList;
    }

    @Override
    public void showTerminalInfoList(final List<OpenLinkTerminal> openLinkTerminals) {
        // A null or empty list gets the same no-experts layout as a failed load in
        // showTerminalInfoListFail.
        if (ListUtil.isEmptyList(openLinkTerminals)) {
            link_show_experts.setVisibility(View.GONE);
            link_recycler_view.setVisibility(View.GONE);
            link_no_experts.setVisibility(View.VISIBLE);
        } else {
            link_show_experts.setVisibility(View.VISIBLE);
            link_recycler_view.setVisibility(View.VISIBLE);
            link_no_experts.setVisibility(View.GONE);
            link_terminal_text.setVisibility(View.VISIBLE);
            mLinkTerminalAdapter = new LinkTerminalAdapter(this);
            // With more than four terminals, only the first four are shown and link_show_experts
            // becomes an expand control. For example, seven terminals show four, and a tap swaps
            // in all seven and hides the control. Four or fewer are shown in full with the control
            // hidden.
            if (openLinkTerminals.size() > 4) {
                link_show_experts.setVisibility(View.VISIBLE);
                for (int i = 0; i < 4; i++) {
                    openLinkTerminalFiveList.add(openLinkTerminals.get(i));
                }
                mLinkTerminalAdapter.setDatas(openLinkTerminalFiveList);
                mLinkTerminalAdapter.notifyDataSetChanged();
                link_show_experts.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Uses the complete list captured through the final parameter, not the
                            // four-item list.
                            mLinkTerminalAdapter.setDatas(openLinkTerminals);
                            mLinkTerminalAdapter.notifyDataSetChanged();
                            link_show_experts.setVisibility(View.GONE);
                        }
                    }
                );
            } else {
                link_show_experts.setVisibility(View.GONE);
                mLinkTerminalAdapter.setDatas(openLinkTerminals);
                mLinkTerminalAdapter.notifyDataSetChanged();
            }
            // Each successful call attaches a new layout manager and a new adapter to the
            // RecyclerView.
            linearLayoutManager = new FullyLinearLayoutManager(this);
            link_recycler_view.setLayoutManager(linearLayoutManager);
            link_recycler_view.setAdapter(mLinkTerminalAdapter);
            mLinkTerminalAdapter.setItemListener(new RecycleViewItemListener() {

                @Override
                public void onItemClick(int position) {
                    // position indexes the adapter's current data, which is either the four-item
                    // list or the full list after expanding.
                    toTerminalDetail(position);
                }

                @Override
                public boolean onItemLongClick(int position) {
                    return false;
                }
            });
        }
    }

    @Override
    public void showTerminalInfoListFail() {
        // Same layout as an empty result, so a failure looks like "no experts".
        link_show_experts.setVisibility(View.GONE);
        link_recycler_view.setVisibility(View.GONE);
        link_no_experts.setVisibility(View.VISIBLE);
    }

    /**
     * 连线人员点击事件
     */
    public void getLinkContacts() {
        link_contacts.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores rapid repeat taps and any tap made before contacts have loaded;
                    // otherwise it asks the presenter, whose answer arrives in setLinkBingFaShu.
                    if (TbcFastClickUtil.isFastDoubleClick()) {
                        return;
                    }
                    if (ListUtil.isEmptyList(contactsList)) {
                        return;
                    }
                    mPresenter.getLinkBingFaShu();

                }
            }
        );
    }

    @Override
    public void setLinkBingFaShu(Integer current) {
        // The Integer is put as a Serializable extra under "current", so a null value passes
        // through without unboxing.
        Intent intent = new Intent(LinkMainActivity.this,
            LinkCreateActivity.class);
        intent.putExtra("current", current);
        startActivity(intent);
    }

    /**
     * 跳转到远程终端页面
     */
    private void toTerminalDetail(int position) {
        Intent intent = new Intent(this, LinkTerminalDetailActivity.class);
        // The cast needs OpenLinkTerminal to be Serializable; LinkTerminalDetailActivity reads it
        // back under the same "linkTerminal" key.
        intent.putExtra("linkTerminal", (Serializable) mLinkTerminalAdapter.getDatas().get(position));
        startActivity(intent);
    }

    /**
     * At most one group is requested per call, checked in order: camera and audio together when
     * both are missing, then audio alone, camera alone, storage, and finally, on API 23 and up,
     * the overlay settings page. A later check is reached only when every earlier one passes, for
     * example storage only once camera and audio are both granted.
     */
    private void checkPermission() {
        // 先判断有没有权限
        if ((ContextCompat.checkSelfPermission(LinkMainActivity.this,
            Manifest.permission.CAMERA) !=
            PackageManager.PERMISSION_GRANTED) && (ContextCompat
            .checkSelfPermission(LinkMainActivity.this,
                Manifest.permission.RECORD_AUDIO) !=
            PackageManager.PERMISSION_GRANTED)) {
            // The request is asynchronous, so onCreate continues without waiting; REQUEST_CODE 0
            // tags the result.
            ActivityCompat
                .requestPermissions(LinkMainActivity.this,
                    new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO}, REQUEST_CODE);
        } else if (ContextCompat
            .checkSelfPermission(LinkMainActivity.this,
                Manifest.permission.RECORD_AUDIO) !=
            PackageManager.PERMISSION_GRANTED) {
            ActivityCompat
                .requestPermissions(LinkMainActivity.this,
                    new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_CODE);
        } else if (ContextCompat
            .checkSelfPermission(LinkMainActivity.this, Manifest.permission.CAMERA) !=
            PackageManager.PERMISSION_GRANTED) {
            ActivityCompat
                .requestPermissions(LinkMainActivity.this,
                    new String[]{Manifest.permission.CAMERA}, REQUEST_CODE);
        } else if (ContextCompat
            .checkSelfPermission(LinkMainActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
            PackageManager.PERMISSION_GRANTED) {
            ActivityCompat
                .requestPermissions(LinkMainActivity.this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_CODE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
            && !Settings.canDrawOverlays(LinkMainActivity.this)) {
            // Overlay access cannot be granted through requestPermissions, so the system settings
            // page for this package is opened instead.
            Intent overlayIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + getPackageName()));
            startActivity(overlayIntent);
        }
    }

}
