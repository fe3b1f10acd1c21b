/*
 * Shows a user's score record for one activity: a header with name, rank, total and a round avatar
 * above a list of score entries. onCreate reads the activity id, user id, avatar URL and manager
 * flag from the intent and builds the header and adapter. It then asks the presenter for the
 * summary, which comes back through showUserScoreInfo to fill the header. The manager flag
 * switches the title text and hides the scoreboard button for managers. The credit value from
 * GlobalData fills the title, the button label and the header.
 */
package com.galmetra.android.defaults.tam.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppCompatActivity;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.tam.adapter.TamUserScoreAdapter;
import com.galmetra.android.defaults.tam.domain.UserScoreInfo;
import com.galmetra.android.defaults.tam.presenter.TamUserScorePresenter;
import com.galmetra.android.defaults.tam.util.TamUtil;
import com.galmetra.android.defaults.tam.view.TamUserScoreView;
import com.galmetra.android.mc.comp.listview.TbcListView;
import com.galmetra.lib.base.GlobalData;
import com.galmetra.lib.base.utils.ResUtils;

/**
 * 个人 --> 我的得分
 *
 */

public class TamUserScoreAcitvity extends BaseAppCompatActivity implements TamUserScoreView {
    /**
     * Inflated once and shared: the adapter receives it, and showUserScoreInfo later looks up its
     * views again to fill them.
     */
    private View mHeader;
    private TamUserScoreAdapter mTamUserScoreAdapter;
    private TbcListView mTamUserScoreListView;
    private TextView tvUserScoreHeaderCredit;
    private TamUserScorePresenter mTamUserScorePresenter;
    private String activityId;
    private String userId;
    private String faceUrl;
    private boolean mIsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tam_user_score);
        // Order matters: initComponents needs the ids read in initData, and loadData needs the
        // presenter created there.
        initData();
        initComponents();
        loadData();
    }

    private void initData() {
        mTamUserScorePresenter = new TamUserScorePresenter(this);
        Intent intent = getIntent();
        activityId = intent.getStringExtra("activityId");
        userId = intent.getStringExtra("userId");
        faceUrl = intent.getStringExtra("faceUrl");
        // Defaults to false when the extra is missing, which gives the non-manager title with the
        // scoreboard button visible.
        mIsManager = intent.getBooleanExtra("isManager", false);//Injection parameters
    }

    /**
     * @方法功能描述 初始化组件
     */
    private void initComponents() {
        initFinishBtn(R.id.return_btn);

        TextView title = (TextView) findViewById(R.id.tam_user_score_title);
        TextView easRankBtn = (TextView) findViewById(R.id.tvTamUserScoreCreditRanking);
        easRankBtn.setText(ResUtils.INSTANCE.getString(R.string.tam_score_board, GlobalData.getInstance().getCredit()));
        easRankBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the scoreboard for the same activity id this screen was started with.
                TamUtil.navigateToScoreBoard(activityId, TamUserScoreAcitvity.this);
            }
        });
        if (mIsManager) {
            title.setText(ResourcesUtils.getString(R.string.tam_score_detail,
                    GlobalData.getInstance().getCredit()));
            easRankBtn.setVisibility(View.GONE);
        } else {
            title.setText(ResourcesUtils.getString(R.string.tam_my_score, GlobalData.getInstance().getCredit()));
            easRankBtn.setVisibility(View.VISIBLE);
        }
        mTamUserScoreListView = (TbcListView) findViewById(R.id.tam_my_score_listview);
        // Inflated with no parent, so the header layout's root layout params are not applied when
        // it is inflated.
        mHeader = LayoutInflater.from(TamUserScoreAcitvity.this).inflate(R.layout.tam_user_score_header, null);
        tvUserScoreHeaderCredit = (TextView) mHeader.findViewById(R.id.tvUserScoreHeaderCredit);
        tvUserScoreHeaderCredit.setText(GlobalData.getInstance().getCredit());
        mTamUserScoreAdapter = new TamUserScoreAdapter(TamUserScoreAcitvity.this, mTamUserScoreListView, mHeader, activityId, userId);
        mTamUserScoreListView.setAdapter(mTamUserScoreAdapter);
        mTamUserScoreAdapter.updateData(true);
    }

    private void loadData() {
        mTamUserScorePresenter.loadData(activityId, userId);
    }

    @Override
    public void showUserScoreInfo(UserScoreInfo userScoreInfo) {
        TextView userName = (TextView) this.mHeader.findViewById(R.id.tam_my_score_header_username);
        TextView rank = (TextView) this.mHeader.findViewById(R.id.tam_my_score_header_rank);
        TextView totalScore = (TextView) this.mHeader.findViewById(R.id.tam_my_score_header_score);
        final ImageView userHeader = (ImageView) this.mHeader.findViewById(R.id.tam_my_score_header);
        // With a null result the header keeps its current text and no avatar is loaded.
        if (userScoreInfo != null) {
            // Each missing field becomes an empty string rather than "null", and appending ""
            // turns the rank and the other values into text.
            userName.setText(userScoreInfo.getUserName() != null ? userScoreInfo.getUserName() + "" : "");
            rank.setText(userScoreInfo.getRanking() != null ? userScoreInfo.getRanking() + "" : "");
            // intValue() drops any fraction, so a total of 87.6 is shown as 87.
            totalScore.setText(userScoreInfo.getTotalScore() != null ? userScoreInfo.getTotalScore().intValue() + "" : "");
            // The avatar comes from the faceUrl intent extra, not from userScoreInfo. The default
            // cover is shown both while the image loads and when loading fails.
            Glide.with(this)
                    .asBitmap()
                    .load(faceUrl)
                    .apply(new RequestOptions().centerCrop().placeholder(R.drawable.user_head_img_default_cover).error(R.drawable.user_head_img_default_cover))
                    .into(new BitmapImageViewTarget(userHeader) {
                        // Overriding setResource wraps the loaded bitmap in a circular drawable,
                        // so the center-cropped avatar is clipped to a circle.
                        @Override
                        protected void setResource(Bitmap resource) {
                            //Create a rounded drawable
                            RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), resource);
                            roundedBitmapDrawable.setCircular(true);
                            userHeader.setImageDrawable(roundedBitmapDrawable);
                        }
                    });

        }
    }
}
