/*
 * Shows the alumni list of one activity. Extras from the launching Intent (activity, manager and
 * group ids, plus a manager flag) configure a TamAlumniAdapter, which loads its rows into a
 * TbcListView. Typing in the search box filters contactsList, the list taken from the adapter when
 * it was built. Touching a letter on the SideBar shows that letter briefly and scrolls to the
 * first contact whose pinyin begins with it. Each load, from onCreate or from
 * updateContactsListView, replaces both the adapter and that list.
 */
package com.galmetra.android.defaults.tam.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseMVPActivity;
import com.galmetra.android.defaults.app.mapper.EimContacts;
import com.galmetra.android.defaults.tam.adapter.TamAlumniAdapter;
import com.galmetra.android.defaults.tam.presenter.TamAlumniPresenter;
import com.galmetra.android.defaults.tam.util.TamUtil;
import com.galmetra.android.defaults.tam.view.TamAlumniView;
import com.galmetra.android.mc.comp.listview.TbcListView;
import com.galmetra.android.mc.comp.siderLetter.SideBar;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Description: 校友列表页面<br>
 */

public class TamAlumniActivity extends BaseMVPActivity<TamAlumniPresenter> implements TamAlumniView {

    /**
     * Returned by alphaIndexer when no contact matches the touched letter, so the list keeps its
     * current position.
     */
    private static final int NOT_FIND = -1;

    private TextView mTitleTextView;

    private EditText mSearchKeyEditText;

    private TextView mLetterTextView;

    private SideBar mContactsSideBar;

    private TbcListView mTbcListView;

    private String activityId;//活动Id

    private String managerIds;//活动管理员Id

    private String groupId;//群Id

    private boolean isManager;//是否是管理员

    private TamAlumniAdapter mTamAlumniAdapter;

    List<EimContacts> contactsList;//联系人列表数据

    /**
     * Created during construction on the main thread, so the Handler posts letterThread back to
     * the UI thread.
     */
    protected Handler handler = new Handler();//用于延时隐藏字母提示

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tam_alumni);

        // initComponents must run before loadData, because loadData passes the views and intent
        // extras read there to the adapter. The search listener registered there also relies on
        // the adapter that loadData creates.
        initComponents();
        loadData();
    }

    @Override
    protected TamAlumniPresenter initPresenter() {
        return new TamAlumniPresenter(this);
    }

    /**
     * 加载信息
     */
    private void initComponents() {

        initFinishBtn(R.id.return_btn);
        initWidgets();
        // initData must come before initTitleTextView, because the title depends on isManager read
        // from the intent.
        initData();
        initTitleTextView();
        initSearchKeyEditText();
        // 字母导航
        initSideBar();
    }

    /**
     *Description: 初始化组件<br>
     */
    private void initWidgets() {
        mTitleTextView = (TextView) findViewById(R.id.tam_alumni_title);
        mSearchKeyEditText = (EditText) findViewById(R.id.eim_alumni_et);
        mLetterTextView =  (TextView) findViewById(R.id.tam_alumni_letter_tv);
        mContactsSideBar = (SideBar) findViewById(R.id.tam_alumni_sideBar);
        mTbcListView =  (TbcListView) findViewById(R.id.tam_alumni_lv);
    }

    /**
     *Description: 初始化组件数据<br>
     */
    private void initData() {

        Intent intent = getIntent();
        // A string extra that is absent leaves its field null, and a missing boolean extra means
        // the user is treated as a non-manager.
        activityId = intent.getStringExtra("activityId");
        managerIds = intent.getStringExtra("activity_charge_preson_id");
        groupId = intent.getStringExtra("activity_group_id");
        isManager = intent.getBooleanExtra("isManagerToTamAlumniActivity", false);
        contactsList = new ArrayList<EimContacts>();
    }

    /**
     *Description: 判断是不是管理员去判断标题显示<br>
     */
    private void initTitleTextView() {

        if (isManager) {
            mTitleTextView.setText(R.string.tam_alumni_manage);
        } else {
            mTitleTextView.setText(R.string.tam_alumni);
        }
    }

    /**
     * 搜索框监听
     */
    private void initSearchKeyEditText() {

        mSearchKeyEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Only this activity's alumni are searched, by name or pinyin initials; an empty
                // query shows them all again.
                mTamAlumniAdapter.updateListView(TamUtil.filterContactsData(s.toString(), contactsList));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 字母导航
     */
    private void initSideBar() {

        mContactsSideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                mLetterTextView.setText(s);
                mLetterTextView.setVisibility(View.VISIBLE);

                // Removing the pending hide before posting again restarts the timer. The letter
                // stays visible while the finger moves and disappears 1000 ms after the last
                // change.
                handler.removeCallbacks(letterThread);
                handler.postDelayed(letterThread, 1000);
                int index = alphaIndexer(s);
                if (index == NOT_FIND) {
                    return;
                }
                mTbcListView.setSelection(index);

            }

        });
    }

    /**
     * 字母导航效果角标判断
     * @param s
     * @return
     */
    private int alphaIndexer(String s) {
        List<EimContacts> list = mTamAlumniAdapter.getList();
        // Scans the adapter's current list in order and returns the first match. A null list
        // counts as empty and yields -1.
        for (int i = 0; i < (list != null ? list.size() : 0); i++) {
            // Only the pinyin is uppercased, so the touched letter is compared exactly as given.
            // For example, pinyin "zhang" becomes "ZHANG", matches a touched "Z", and returns that
            // row's index.
            if (list.get(i).getPinyin().toUpperCase().startsWith(s)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 读取校友联系人列表
     */
    private void loadData() {

        updateListView();
    }

    /**
     * Rebuilds the list from the given user ids with a new adapter, discarding the previous
     * adapter and its contacts.
     */
    public void updateContactsListView(List<String> userIdList) {

        updateListView(userIdList);
    }

    /**
     * 查询校友列表
     * @param userIdList 活动下新增的校友列表
     */
    private void updateListView(List<String> userIdList) {

        mTamAlumniAdapter = new TamAlumniAdapter(mTbcListView,this,activityId,managerIds,groupId,isManager,userIdList);
        mTbcListView.setAdapter(mTamAlumniAdapter);
        // contactsList is read right after updateData(true), and later searches filter only that
        // list.
        mTamAlumniAdapter.updateData(true);

        contactsList = mTamAlumniAdapter.getList();
    }

    /**
     * 查询校友列表
     */
    private void updateListView() {

        // Same steps as the overload above, but with no user id list, so the adapter receives
        // null.
        mTamAlumniAdapter = new TamAlumniAdapter(mTbcListView,this,activityId,managerIds,groupId,isManager,null);
        mTbcListView.setAdapter(mTamAlumniAdapter);
        mTamAlumniAdapter.updateData(true);

        contactsList = mTamAlumniAdapter.getList();
    }

    /**
     * 隐藏字母提示
     */
    protected Runnable letterThread = new Runnable() {
        @Override
        public void run() {
            mLetterTextView.setVisibility(View.GONE);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending letterThread post so it cannot change the letter view after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
