/*
 * Awards points to a single member of an activity. The member's id, name and avatar URL arrive as
 * extras from the live-show member list. The screen shows a circular avatar and the name, a
 * seekbar for the amount, and a cyclic wheel of reasons whose current entry is cached in
 * mAddScoreReason. The right button sends the activity id, amount, user id and reason to the
 * presenter. The presenter answers through showSuccessTip, backToLiveShow, the progress methods
 * and showErrorMessage.
 */
package com.galmetra.android.defaults.tam.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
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
import com.galmetra.android.defaults.app.business.comp.TbcProgressBar;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.utils.ActivityUtils;
import com.galmetra.android.defaults.tam.adapter.TamWheelViewAdapter;
import com.galmetra.android.defaults.tam.presenter.TamLiveShowAddScorePresenter;
import com.galmetra.android.defaults.tam.util.TbcScaleSeekbar;
import com.galmetra.android.defaults.tam.util.wheel.TextWheelView;
import com.galmetra.android.defaults.tam.util.wheel.TosAdapterView;
import com.galmetra.android.defaults.tam.view.TamLiveShowAddScoreView;

/**
 * <p>
 * 给成员加分
 */
public class TamLiveShowAddScoreActivity extends BaseAppCompatActivity implements TamLiveShowAddScoreView {
    private Context mContext;
    private TbcProgressBar progressBar;

    private TamLiveShowAddScorePresenter mPresenter;
    private String mActivityId;
    private String mUserId;
    private String mUserName;
    private String mFaceUrl;
    private TbcScaleSeekbar mScaleSeekbar;
    private String mAddScoreReason;
    /**
     * 理由列表适配器
     */
    private TamWheelViewAdapter wheelViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tam_scene_bonus_point);
        initData();
        initComponents();
    }

    private void initData() {
        mContext = this;
        mPresenter = new TamLiveShowAddScorePresenter(this);
        Intent intent = getIntent();
        // These four keys are the ones TamLiveShowActivity puts into the intent when a row's
        // add-score button is tapped.
        mActivityId = intent.getStringExtra("activityId");
        mUserId = intent.getStringExtra("userId");
        mUserName = intent.getStringExtra("userName");
        mFaceUrl = intent.getStringExtra("faceUrl");
    }

    private void initComponents() {
        initFinishBtn(R.id.return_btn);
        ImageView headView = findViewById(R.id.tam_live_show_add_score_head_iv);
        if (headView != null) {
            // The same default cover image is used as the placeholder while loading and as the
            // image when the load fails.
            Glide.with(mContext).asBitmap()
                    .load(mFaceUrl)
                    .apply(new RequestOptions().centerCrop()
                            .error(R.drawable.user_head_img_default_cover)
                            .placeholder(R.drawable.user_head_img_default_cover))
                    .into(new BitmapImageViewTarget(headView) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // setResource is overridden so the loaded bitmap is shown as a
                            // circular drawable instead of being set directly; centerCrop above
                            // squares the image before it is rounded.
                            RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            headView.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        }
        TextView userName = findViewById(R.id.tam_live_show_add_score_user_name_tv);
        if (userName != null) {
            userName.setText(mUserName);
        }
        mScaleSeekbar = findViewById(R.id.tam_live_show_add_score_seek);
        /**
         * 加分理由
         */
        final TextWheelView effectiveTimeWheel = findViewById(R.id.tam_live_show_add_score_reason_wheelView);
        if (effectiveTimeWheel != null) {
            effectiveTimeWheel.setScrollCycle(true);
            wheelViewAdapter = new TamWheelViewAdapter(mContext, effectiveTimeWheel, "String");
            effectiveTimeWheel.setAdapter(wheelViewAdapter);
            effectiveTimeWheel.setOnItemSelectedListener(new TosAdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(TosAdapterView<?> parent, View view, int position, long id) {
                    gainValidTime(effectiveTimeWheel);
                }

                @Override
                public void onNothingSelected(TosAdapterView<?> parent) {

                }
            });
            // Reads the starting selection once so a reason is set before any scroll. Without the
            // wheel view, mAddScoreReason stays null and is passed to addScore as null.
            gainValidTime(effectiveTimeWheel);
        }

        /*
         * 提交加分
         */
        TextView sendAddScore = findViewById(R.id.right_btn);
        if (sendAddScore != null) {
            sendAddScore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The amount is read from the seekbar at tap time. There is no confirm dialog,
                    // so each tap sends a separate request.
                    mPresenter.addScore(
                            mActivityId,
                            mScaleSeekbar.getCurrentValue(),
                            mUserId,
                            mAddScoreReason);
                }
            });
        }

    }

    /**
     * 取当前选中的加分理由
     */
    private void gainValidTime(TextWheelView effectiveTimeWheel) {
        // Only the entry whose index equals the wheel position is copied; a position outside the
        // array leaves the previous reason in place. For example, with reasons {"A", "B", "C"} and
        // position 2, mAddScoreReason becomes "C".
        int selectedItemPosition = effectiveTimeWheel.getSelectedItemPosition();
        wheelViewAdapter.notifyDataSetChanged();
        String[] validTimeArray = wheelViewAdapter.getChooseReason();
        for (int i = 0; i < validTimeArray.length; i++) {
            if (selectedItemPosition < validTimeArray.length) {
                if (selectedItemPosition == i) {
                    mAddScoreReason = validTimeArray[i];
                }
            }
        }

    }

    @Override
    public void showSuccessTip() {
        // The success toast is shown separately from backToLiveShow; the presenter decides whether
        // both are called.
        ActivityUtils.showMiddleShortToast(mContext, R.string.tam_add_score_success_tip);
    }

    @Override
    public void backToLiveShow() {
        // The screen closes without setting a result, so the member list screen receives no data
        // back from here.
        finish();
    }

    @Override
    public void showProgress() {
        // Each call creates and shows a new bar and replaces the field; hideProgress can dismiss
        // only the latest one.
        progressBar = new TbcProgressBar.Builder().
                createOn(mContext).
                build();
        progressBar.show();
    }

    @Override
    public void hideProgress() {
        // The null check covers hideProgress being called before any showProgress.
        if (progressBar != null && progressBar.isShowing()) {
            progressBar.dismiss();
        }
    }

    @Override
    public void showErrorMessage(AppErrorInfo appErrorInfo) {
        // Errors appear only as a short toast of their cause; the screen stays open so the user
        // can try again.
        ActivityUtils.showShortToast(mContext,appErrorInfo.getCause());
    }


}
