/*
 * Lists an activity's design stages and their materials in an expandable list, and lets the user
 * open published items or publish pending ones. onCreate reads the activityId extra, builds
 * TamDesignPresenter and asks it for the stages. The presenter returns them through
 * showDesignList, which installs the adapter and restores the expand state kept per activity in
 * TamStorage. Tapping a published item opens its link in a web page with session parameters added.
 * Tapping an unpublished one asks for confirmation and calls publishAct, after which backToTamChat
 * returns the material to the caller as an OK result.
 */
package com.galmetra.android.defaults.tam.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppCompatActivity;
import com.galmetra.android.defaults.app.business.comp.TbcDialog;
import com.galmetra.android.defaults.app.business.comp.TbcProgressBar;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.utils.ActivityUtils;
import com.galmetra.android.defaults.eim.ui.EimChatActivity;
import com.galmetra.android.defaults.home.util.ListUtil;
import com.galmetra.android.defaults.tam.adapter.TamDesignListAdapter;
import com.galmetra.android.defaults.tam.domain.ActMatRel;
import com.galmetra.android.defaults.tam.domain.ActStage;
import com.galmetra.android.defaults.tam.domain.MaterialInfo;
import com.galmetra.android.defaults.tam.presenter.TamDesignPresenter;
import com.galmetra.android.defaults.tam.util.TamStorage;
import com.galmetra.android.defaults.tam.util.TamUtil;
import com.galmetra.android.defaults.tam.view.TamDesignView;
import com.galmetra.android.mc.util.AppInfoUtil;
import com.galmetra.lib.base.ExtensionsKt;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TamDesignActivity extends BaseAppCompatActivity implements TamDesignView {

    private String mActivityId;
    /**
     * Values stored as the second element of the saved index pair in TamStorage.
     */
    public static final int COLLAPSE = 0;
    public static final int EXPAND = 1;
    private Context mContext;
    private ExpandableListView designList;
    private TamDesignPresenter mDesignPresenter;
    /**
     * Created anew by each showProgress call; hideProgress dismisses only the latest one.
     */
    private TbcProgressBar progressBar;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tam_design);
        initData();
        initComponents();
        // initData must run first so that the presenter and mActivityId exist before
        // loadDesignList uses them.
        loadDesignList();
    }

    private void initData() {
        mContext = this;
        Intent intent = getIntent();
        mActivityId = intent.getStringExtra("activityId");
        mDesignPresenter = new TamDesignPresenter(this);
    }

    private void initComponents() {
        ImageView return_btn = (ImageView) findViewById(R.id.return_btn);

        if (return_btn != null) {
            return_btn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    finish();
                }
            });
        }
        designList = (ExpandableListView) findViewById(R.id.tam_design_lv);
    }

    private void loadDesignList() {
        mDesignPresenter.getDesignList(mActivityId);
    }

    @Override
    public void showDesignList(final List<ActStage> stageList) {
        TamDesignListAdapter designListAdapter =
                new TamDesignListAdapter(stageList, mContext, new
                        TamDesignListAdapter.DesignItemClickListener() {
                            public void onPublishedActClick(ActMatRel actMatRel) {
                                // TamUtil builds the link from the source type, activity id,
                                // material ids and title.
                                String url = TamUtil.getActionResultLink(actMatRel.getSourceType(),
                                        mActivityId, actMatRel.getMaterialId(),
                                        actMatRel.getActMatId(),
                                        actMatRel.getMaterialTitle());
                                String title = actMatRel.getMaterialTitle();
                                navigateToActDetail(url, title);
                            }

                            public void onUnPublishedActiClick(ActMatRel actMatRel) {
                                showPublishConfirmDialog(actMatRel);
                            }
                        });
        // The adapter is set before setExpandStatus because expandGroup acts on the adapter's
        // groups.
        designList.setAdapter(designListAdapter);
        setExpandStatus(stageList);
    }

    private void setExpandStatus(final List<ActStage> stageList) {
        if (ListUtil.isNotEmptyList(stageList)) {
            Map<String, Integer[]> indexArr =
                    TamStorage.getInstance().getDesignStageMemoryIndex();
            // The saved state is a pair of [group position, EXPAND or COLLAPSE]; for example [2,
            // 1] expands group 2 for this activity. With no saved entry, the first group opens.
            if (indexArr != null && indexArr.get(mActivityId) != null) {
                Integer[] currentPosition = indexArr.get(mActivityId);
                if (EXPAND == currentPosition[1]) {
                    designList.expandGroup(currentPosition[0]);
                } else {
                    designList.collapseGroup(currentPosition[0]);
                }
            } else {
                // 默认展开第一个
                designList.expandGroup(0);
            }
        }
        // Listeners are attached after the restore, so restoring the saved state does not write
        // back to storage.
        designList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(final int currentPosition) {
                // 切换展开状态
                for (int i = 0; i < stageList.size(); i++) {
                    if (currentPosition != i) {
                        designList.collapseGroup(i);
                    }
                }
                saveHandleIndex(currentPosition, EXPAND);
            }
        });
        designList.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(final int currentPosition) {
                saveHandleIndex(currentPosition, COLLAPSE);
            }
        });

    }

    private void saveHandleIndex(final int currentPosition, final Integer isExpand) {
        Map<String, Integer[]> indexArr =
                TamStorage.getInstance().getDesignStageMemoryIndex();
        // A missing map starts empty; it holds one entry per activity id, which each change
        // overwrites, and the whole map is written back.
        if (indexArr == null) {
            indexArr = new HashMap<String, Integer[]>();
        }
        Integer[] indexArray = new Integer[]{currentPosition, isExpand};
        indexArr.put(mActivityId, indexArray);
        TamStorage.getInstance().setDesignStageMemoryIndex(indexArr);
    }

    private void navigateToActDetail(final String url, final String title) {
        StringBuilder sb = null;
        // Session, mobile type, corp code and app version are added as query parameters. Example:
        // a.html#x becomes a.html?eln_session_id=...&cloud_version=...#x, keeping the fragment;
        // with an existing query, a.html?k=v becomes
        // a.html?eln_session_id=...&cloud_version=...&k=v.
        int i = url.indexOf("?");
        if (i == -1) {
            int flag = url.indexOf("#");
            if (flag != -1) {
                sb = new StringBuilder(url.substring(0, flag));
            } else {
                sb = new StringBuilder(url);
            }

            sb.append("?eln_session_id=")
                    .append(MainApplication.getSessionId())
                    .append("&mobileType=android")
                    .append("&corp_code=")
                    .append(MainApplication.getCorpCode())
                    .append("&cloud_version=")
                    .append(AppInfoUtil.getVersionName());
            if (flag != -1) {
                sb.append(url.substring(flag));
            }
        } else {
            sb = new StringBuilder(url.substring(0, i + 1));
            sb.append("eln_session_id=")
                    .append(MainApplication.getSessionId())
                    .append("&mobileType=android")
                    .append("&corp_code=")
                    .append(MainApplication.getCorpCode())
                    .append("&cloud_version=")
                    .append(AppInfoUtil.getVersionName())
                    .append("&")
                    .append(url.substring(i + 1));
        }

        // Opens the built URL in the app's web page under the material title.
        ExtensionsKt.intent2TbcWeb(mContext, title, sb.toString(), null);
    }

    private void showPublishConfirmDialog(final ActMatRel actMatRel) {
        TbcDialog dialog = new TbcDialog.Builder()
                .context(mContext)
                .setTitle(R.string.tam_design_publish_confirm)
                .setBtnList(new int[] {R.string.app_cancel, R.string.app_ok})
                .setBtnSelectListener(new TbcDialog.BtnSelectListener() {
                    @Override
                    public void itemSelected(String item, int selectPosition, Dialog dialog) {
                        // Only position 1, the OK entry in setBtnList, publishes and dismisses;
                        // other selections do nothing here.
                        if (selectPosition == 1) {
                            mDesignPresenter.publishAct(actMatRel.getActMatId(),
                                    actMatRel.getMaterialInfo());
                            dialog.dismiss();
                        }
                    }
                })
                .setShadow(true)
                .build();
        dialog.show();
    }

    @Override
    public void backToTamChat(final String actMatId, final MaterialInfo materialInfo) {
        // The result intent carries the published material and its actMatId for the caller's
        // onActivityResult.
        Intent intent = new Intent();
        intent.setClass(mContext, EimChatActivity.class);
        intent.putExtra("materialInfo", materialInfo);
        intent.putExtra("actMatId", actMatId);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void showProgress() {
        progressBar = new TbcProgressBar.Builder().createOn(mContext).build();
        progressBar.show();
    }

    @Override
    public void hideProgress() {
        if (progressBar != null && progressBar.isShowing()) {
            progressBar.dismiss();
        }
    }

    @Override
    public void showErrorMessage(AppErrorInfo errorInfo) {
        ActivityUtils.showShortToast(mContext, errorInfo.getCause());
    }
}
