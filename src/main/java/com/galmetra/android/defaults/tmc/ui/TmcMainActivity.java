/*
 * Hosts the course centre's two tabs, an optional-courses list and a learning list, in one
 * fragment container. A half-width cursor image sits under the active tab. The starting tab comes
 * from an intent extra whose key is the current value of TmcConstants.ENTRANCE_TYPE: the value
 * "course_centre" opens the learning tab, and anything else opens the optional tab. Tapping a tab
 * recolours both labels, slides the cursor under it and replaces the container's fragment with a
 * new instance. The top-right button opens the course search screen.
 */
package com.galmetra.android.defaults.tmc.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseMVPActivity;
import com.galmetra.android.defaults.square.util.MobileAppUtil;
import com.galmetra.android.defaults.tmc.constants.TmcConstants;
import com.galmetra.android.defaults.tmc.presenter.TmcMainPresenter;
import com.galmetra.android.defaults.tmc.view.TmcMainView;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.android.mc.util.DensityUtils;

public class TmcMainActivity extends BaseMVPActivity<TmcMainPresenter>
        implements TmcMainView{

    ImageView cursorImv;
    TextView optionalScope, learningScope;
    /**
     * Set once in initComponents from the starting tab and never changed afterwards. The tab click
     * animations are therefore computed from where the cursor was first laid out, not from where
     * it was last shown.
     */
    boolean showOptionalFragment = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }


    @Override
    protected TmcMainPresenter initPresenter() {
        return new TmcMainPresenter(this);
    }

    private void init() {
        setContentView(R.layout.tmc_main);

        initComponents();
    }

    private void initComponents(){

        initTitle();
        initFinishBtn(R.id.return_btn);
        initSearchBtn();

        // The key is whatever TmcConstants.ENTRANCE_TYPE holds at this moment; the learning
        // fragment assigns "course_centre" to that field when a list item is tapped.
        String entranceType = getIntent().getStringExtra(TmcConstants.ENTRANCE_TYPE);
        // isNotEmpty keeps equals from being called on a null extra.
        if(StringUtils.isNotEmpty(entranceType) && entranceType.equals("course_centre")){
            showOptionalFragment = false;
            initData();
        } else {
            showOptionalFragment = true;
            initData();
        }
        initScopeTab();
    }

    private void initTitle(){
        TextView textView = findViewById(R.id.tmc_main_title_tv);
        if(textView != null){
            textView.setText(MobileAppUtil.getAppName("els_course_center"));
        }
    }

    /**
     * Finds the tab views that initScopeTab later uses, so it must run before that method.
     */
    private void initData() {
        optionalScope = findViewById(R.id.tmc_main_optional_scope);
        learningScope = findViewById(R.id.tmc_main_learning_scope);
        cursorImv = findViewById(R.id.tmc_main_scope_cursor);
        LinearLayout.LayoutParams linearParams =
                (LinearLayout.LayoutParams) cursorImv.getLayoutParams();
        // The cursor spans half the screen, one tab wide. Its layout gravity puts it under the
        // starting tab: left for optional, right for learning.
        linearParams.width = DensityUtils.getScreenWidth(this) / 2;
        if(showOptionalFragment){
            optionalScope.setTextColor(getResources().getColor(R.color.themeColor));
            learningScope.setTextColor(getResources().getColor(R.color.gray));
            linearParams.gravity = Gravity.LEFT;
            initTmcMainOptionalFragment();
        } else {
            optionalScope.setTextColor(getResources().getColor(R.color.gray));
            learningScope.setTextColor(getResources().getColor(R.color.themeColor));
            linearParams.gravity = Gravity.RIGHT;
            initTmcMainLearningFragment();
        }
        cursorImv.setLayoutParams(linearParams);
    }

    private void initSearchBtn() {
        ImageView imv = findViewById(R.id.right_btn);
        imv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(TmcMainActivity.this, TmcCourseSearchActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initScopeTab(){
        optionalScope.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optionalScope.setTextColor(getResources().getColor(R.color.themeColor));
                learningScope.setTextColor(getResources().getColor(R.color.gray));

                // TranslateAnimation only draws the view shifted and does not move it, so getX
                // stays at the layout position, and fill-after keeps the drawn offset once the 300
                // ms end. A cursor laid out on the left slides from half a screen right back to 0.
                // On a 1080-pixel screen, a cursor laid out on the right sits at x 540 and slides
                // from 540 - 540 = 0 to -540, over the left tab.
                Animation animation = null;
                if (showOptionalFragment == true){
                    animation = new TranslateAnimation(
                            DensityUtils.getScreenWidth(TmcMainActivity.this)/2, 0, 0, 0);
                } else {
                    animation = new TranslateAnimation(
                            DensityUtils.getScreenWidth(TmcMainActivity.this) / 2 -
                                    cursorImv.getX(), 0f - cursorImv.getX(), 0,0);
                }

                animation.setFillAfter(true);
                animation.setDuration(300);
                cursorImv.startAnimation(animation);

                initTmcMainOptionalFragment();
            }
        });
        learningScope.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optionalScope.setTextColor(getResources().getColor(R.color.gray));
                learningScope.setTextColor(getResources().getColor(R.color.themeColor));

                // Mirror of the optional tab. A left cursor slides from 0 to half a screen; a
                // right cursor on a 1080-pixel screen slides from -540 back to 0.
                Animation animation= null;
                if(showOptionalFragment == true){
                    animation = new TranslateAnimation(0, DensityUtils.getScreenWidth
                            (TmcMainActivity.this)/2, 0, 0);
                } else {
                    animation = new TranslateAnimation(0f - cursorImv.getX(),
                            DensityUtils.getScreenWidth
                                    (TmcMainActivity.this) / 2 - cursorImv.getX(), 0 ,
                            0);
                }
                animation.setFillAfter(true);
                animation.setDuration(300);
                cursorImv.startAnimation(animation);

                initTmcMainLearningFragment();
            }
        });
    }

    private void initTmcMainOptionalFragment(){
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        // replace removes the fragment now in the container and adds the new one. Nothing goes on
        // the back stack, so Back leaves the activity instead of returning to the previous tab.
        // commit runs the change asynchronously.
        fragmentTransaction.replace(R.id.tmc_main_container, TmcMainOptionalFragment.newInstance());

        fragmentTransaction.commit();
    }

    private void initTmcMainLearningFragment(){
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        fragmentTransaction.replace(R.id.tmc_main_container, TmcMainLearningFragment.newInstance
                ());

        fragmentTransaction.commit();
    }
}
