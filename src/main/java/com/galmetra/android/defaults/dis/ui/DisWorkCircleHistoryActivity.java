/*
 * Shows one user's history of workmate-circle posts as a paged list, with an edit menu that
 * appears only when that user is the logged-in one. onCreate reads the user id from the intent and
 * builds the list, then posts a first load. Each load runs loadDataForPage on a worker thread and
 * sends the resulting page to loadHistoryDateHandler, which hands it and its refresh type to the
 * presenter. update2loadData takes a loaded page, replaces or extends the adapter data, and arms
 * or removes the load-more listener. getPage keeps one shared Page whose number resets to 1 on
 * refresh and advances on load-more, while onActivityResult routes returned image paths into the
 * static path lists, the send screen or a background upload.
 */
package com.galmetra.android.defaults.dis.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.billy.cc.core.component.CC;
import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppCompatActivity;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.core.net.constants.AppErrorCode;
import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.mapper.UserInfo;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.dis.adapter.CircleHistoryAdapter;
import com.galmetra.android.defaults.dis.api.DiscoverService;
import com.galmetra.android.defaults.dis.api.OnMoreListener;
import com.galmetra.android.defaults.dis.domain.ColleagueComment;
import com.galmetra.android.defaults.dis.domain.CommentConfig;
import com.galmetra.android.defaults.dis.domain.WorkmateCircleItem;
import com.galmetra.android.defaults.dis.presenter.CirclePresenter;
import com.galmetra.android.defaults.dis.util.DiscoverUtil;
import com.galmetra.android.defaults.dis.view.DisCircleContract;
import com.galmetra.android.defaults.dis.view.DisHistoryDialog;
import com.galmetra.android.defaults.dis.view.DivItemDecoration;
import com.galmetra.android.defaults.dis.view.TbcRecyclerView;
import com.galmetra.android.defaults.dis.view.TbcSwipeRefreshLayout;
import com.galmetra.android.defaults.home.util.ListUtil;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.android.mc.comp.listview.Page;
import com.galmetra.android.mc.storage.TbcSharedpreferences;
import com.galmetra.lib.base.GlobalData;
import com.galmetra.lib.base.bean.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

public class DisWorkCircleHistoryActivity extends BaseAppCompatActivity implements DisCircleContract.View<WorkmateCircleItem> {
    /**
     * Load-type flags passed as loadType: true asks for the first page and replaces the list,
     * false asks for the next page and appends it.
     */
    private static final boolean TYPE_PULLREFRESH = true;
    private static final boolean TYPE_UPLOADREFRESH = false;
    public static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 3;
    public static final int CAMERA_REQUESTPERMISSIONCODE = 1;

    private TbcRecyclerView history_recycle;
    private CircleHistoryAdapter circleHistoryAdapter;
    private CirclePresenter<WorkmateCircleItem> presenter;
    /**
     * Static, so these path lists outlive any single instance; onActivityResult reassigns or
     * clears them and refreshList trims them.
     */
    public static List<String> cameraPicList = new ArrayList<>();
    public static ArrayList<String> cameraImgPathList = new ArrayList<>();
    public static ArrayList<String> photoImgPathList = new ArrayList<>();
    public static ArrayList<String> gridImgPathList = new ArrayList<>();
    private TextView dis_history_year;
    private ImageView editText;

    public String createBy;
    private ImageView dis_work_history_edit;
    private Context mContext;
    private int count = 0;
    private ImageView tbcDrawableTextView;

    private String nickName;
    private LinearLayoutManager layoutManager;
    private TbcSwipeRefreshLayout swipeRefreshLayout;
    private TbcSwipeRefreshLayout.OnRefreshListener refreshListener;
    /**
     * One Page object reused for every request; getPage creates it lazily and moves its page
     * number.
     */
    private Page<WorkmateCircleItem> workPages;

    /**
     * Created with the no-argument Handler, so it is bound to the thread that builds the activity,
     * and handleMessage runs there rather than on the worker threads. In each message, what 1
     * means a first-page refresh and any other value means load-more, and obj is the page already
     * fetched by the worker.
     */
    private Handler loadHistoryDateHandler = new Handler() {
        public void handleMessage(Message msg) {
            boolean refreshType = msg.what == 1 ? TYPE_PULLREFRESH : TYPE_UPLOADREFRESH;
            Page<WorkmateCircleItem> page = (Page<WorkmateCircleItem>) msg.obj;
            presenter.loadData((Page<WorkmateCircleItem>) page, refreshType);
        }
    };

    @Override
    public void update2loadData(boolean loadType, Page<WorkmateCircleItem> workmateCircleItemPaginationList) {
        // Every loaded row is written to the debug log before the list changes.
        List<WorkmateCircleItem> tempLists = workmateCircleItemPaginationList.getRows();
        if (tempLists.size() != 0) {
            for (WorkmateCircleItem workmateCircleItem : tempLists) {
                LogUtil.debug("workmateCircleItem", workmateCircleItem.toString());
            }
        }
        // A refresh stops the spinner and swaps in the new rows; load-more adds the rows to the
        // end of the list returned by getDatas, and both paths then redraw the whole adapter.
        if (loadType == TYPE_PULLREFRESH) {
            history_recycle.setRefreshing(false);
            circleHistoryAdapter.setDatas(tempLists);
        } else {
            circleHistoryAdapter.getDatas().addAll(tempLists);
        }
        circleHistoryAdapter.notifyDataSetChanged();


        // The listener is installed again after every page that reports more data, so scrolling
        // keeps fetching; when hasNext is false it is removed and its progress view hidden, ending
        // paging.
        if (workmateCircleItemPaginationList.isHasNext()) {
            history_recycle.setupMoreListener(new OnMoreListener() {
                @Override
                public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                    new Thread() {
                        @Override
                        public void run() {
                            Message message = new Message();
                            // getPage(false) advances the shared page number, so after a refresh
                            // on page 1 the first load-more asks for page 2, the next for page 3.
                            message.obj = loadDataForPage(getPage(TYPE_UPLOADREFRESH));
                            message.what = 0;
                            loadHistoryDateHandler.sendMessage(message);
                        }
                    }.start();
                }
            }, 1);
        } else {
            history_recycle.removeMoreListener();
            history_recycle.hideMoreProgress();
        }
    }

    /**
     * These contract callbacks do nothing here; only list loading, user detail and background
     * updates change this screen.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showErrorMessage(AppErrorInfo appErrorInfo) {
    }

    @Override
    public void update2MessageUserDetail(UserInfo userInfo) {
        // Gives the adapter the loaded user details and redraws every row with them.
        circleHistoryAdapter.setUserInfo(userInfo);
        circleHistoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void update2DeleteCircle(String circleId) {
    }

    @Override
    public void update2DeleteComment(int circlePosition, String commentId) {
    }

    @Override
    public void update2AddComment(int circlePosition, ColleagueComment item) {
    }

    @Override
    public void update2AddFavorite(int circlePosition) {
    }

    @Override
    public void update2DeleteFavort(int circlePosition,String favortId){
    }

    @Override
    public void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter must exist before initView, which hands it to the adapter, and createBy
        // must be read before initView, which compares it with the current user id and calls
        // equals on it, so the intent has to carry a createBy extra.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dis_work_circle_history);
        mContext = getApplicationContext();
        presenter = new CirclePresenter<>(this);

        Intent intent = getIntent();
        createBy = intent.getStringExtra("createBy");
        nickName = intent.getStringExtra("name");

        initView();
        //swipe执行第一次，当然这个函数，也可以独立出来执行
        history_recycle.getSwipeToRefresh().post(new Runnable() {
            @Override
            public void run() {
                history_recycle.setRefreshing(false);
                refreshListener.onRefresh();
            }
        });
        initCloseBtn();
    }

    private void initView() {
        // One dialog serves every tap on the edit button; its three action listeners are set again
        // each time it is shown.
        DisHistoryDialog disHistoryDialog = new DisHistoryDialog(this);
        history_recycle = (TbcRecyclerView) findViewById(R.id.dis_history_recycle);
        dis_history_year = (TextView) findViewById(R.id.dis_history_year);
        dis_work_history_edit = (ImageView) findViewById(R.id.dis_work_history_edit);
        // The edit button is shown only when the history belongs to the logged-in user.
        if (!createBy.equals(MainApplication.getUserInfo().getUserId())) {
            dis_work_history_edit.setVisibility(View.GONE);
        } else {
            dis_work_history_edit.setVisibility(View.VISIBLE);
        }
        dis_work_history_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disHistoryDialog.show();
                disHistoryDialog.cancelTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        disHistoryDialog.dismiss();
                    }
                });
                disHistoryDialog.examineTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the verify screen through the CC component call for biz_community,
                        // then closes the dialog.
                        CC.obtainBuilder("biz_community")
                                .setActionName("community_intent_verify_activity")
                                .setContext(DisWorkCircleHistoryActivity.this)
                                .build()
                                .call();
                        disHistoryDialog.dismiss();
                    }
                });
                disHistoryDialog.deleteTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the self-feed screen through the same component, passing
                        // historyActivity as ActivityName.
                        CC.obtainBuilder("biz_community")
                                .setActionName("community_intent_self_feed_activity")
                                .addParam("ActivityName", "historyActivity")
                                .setContext(DisWorkCircleHistoryActivity.this)
                                .build()
                                .call();
                        disHistoryDialog.dismiss();
                    }
                });
            }
        });
        tbcDrawableTextView = (ImageView) findViewById(R.id.return_btn);
        swipeRefreshLayout = (TbcSwipeRefreshLayout) findViewById(R.id.ptr_layout);
        //去掉下拉刷新
        swipeRefreshLayout.setEnabled(false);
        layoutManager = new LinearLayoutManager(this);
        history_recycle.setLayoutManager(layoutManager);
        //添加分隔线
        DivItemDecoration divItemDecoration = new DivItemDecoration(2, TYPE_PULLREFRESH);
        history_recycle.addItemDecoration(divItemDecoration);
        // Stretches the load-more progress view to the full list width.
        history_recycle.getMoreProgressView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        //下拉刷新
        refreshListener = new TbcSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Thread() {
                    @Override
                    public void run() {
                        Message message = new Message();
                        message.obj = loadDataForPage(getPage(TYPE_PULLREFRESH));
                        message.what = 1;
                        loadHistoryDateHandler.sendMessage(message);
                    }
                }.start();
            }
        };

        // Glide requests are resumed only from the main thread; the scroll listener repeats this
        // on every scroll state change.
        if (Util.isOnMainThread()) {
            Glide.with(getApplicationContext()).resumeRequests();
        }
        //滚动时显示年份，并恢复图片加载
        history_recycle.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int FirstItemPosition = layoutManager.findFirstVisibleItemPosition();
                // The year label appears only once the first visible row is past position 0; its
                // text is the adapter's static history_time_year followed by the year character.
                if (FirstItemPosition > 0) {
                    dis_history_year.setVisibility(View.VISIBLE);
                    String time = CircleHistoryAdapter.history_time_year + "年";
                    dis_history_year.setText(time);
                } else {
                    dis_history_year.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (Util.isOnMainThread()) {
                    Glide.with(getApplicationContext()).resumeRequests();
                }
            }
        });

        // The adapter is given the presenter and the profile's user id before it is attached to
        // the list.
        circleHistoryAdapter = new CircleHistoryAdapter(this);
        circleHistoryAdapter.setCirclePresenter(presenter);
        circleHistoryAdapter.setUserId(createBy);
        history_recycle.setAdapter(circleHistoryAdapter);
    }

    private void initCloseBtn() {
        // The null check leaves the screen without a close action if the layout has no return_btn
        // view.
        if (tbcDrawableTextView != null) {
            tbcDrawableTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    @Override
    public void updateBackgroundBg(String url) {
        // Stores the new background URL on the global user info when a user is present, then
        // redraws the list so the adapter can show it.
        UserInfoBean userInfo = GlobalData.getInstance().getUserInfo();
        if (userInfo != null) {
            userInfo.setCustomClgBgUrl(url);
        }
        circleHistoryAdapter.notifyDataSetChanged();
    }

    /**
     * With loadType true the number becomes 1; otherwise it goes up by one from its current value,
     * so a first call with false on a new Page starts from that Page's default number. The page
     * size of 20 set here is overwritten by loadDataForPage.
     */
    public Page<WorkmateCircleItem> getPage(boolean loadType) {
        if (workPages == null) {
            workPages = new Page<>();
            workPages.setPageSize(20);
        }
        if (loadType) {
            workPages.setPageNo(1);
        } else {
            workPages.setPageNo(workPages.getPageNo() + 1);
        }
        return workPages;
    }

    @Override
    public Page<WorkmateCircleItem> loadDataForPage(Page<WorkmateCircleItem> page) {

        Page<WorkmateCircleItem> response = new Page();
        WorkmateCircleItem reportBody = new WorkmateCircleItem();
        reportBody.setCreateBy(createBy);
        reportBody.setShowOtherInfo(false);

        // The request is always sent with a page size of 10, with rows and sort name cleared,
        // whatever values the shared page held before.
        page.setPageSize(10);
        page.setRows(null);
        page.setSortName(null);

        try {
            ResponseModel<Page<WorkmateCircleItem>> result = ServiceManager
                    .getCallService(DiscoverService.class).searchUserMessagePage(reportBody, page).execute().body();
            if (result != null) {
                if (result.getCode() == AppErrorCode.SUCCESS) {
                    response = result.getResult();
                    if (response != null && response.getRows() != null && response.getRows().size() > 0) {
                    } else {
                        response = new Page<WorkmateCircleItem>();
                    }
                } else {
                    // Failure codes are only logged; the caller still gets the empty Page made at
                    // the start.
                    LogUtil.debug("获取个人分页失败：searchUserMessagePage", result.getMsg());
                }
            }
        } catch (Exception e) {
            LogUtil.error("获取个人分页失败：searchUserMessagePage", e);
        }
        return response;
    }

    private void uploadCustomBg(String filePathname) {
        // Hands the local image path to the presenter for upload as the custom background.
        presenter.upBackGroundImg(filePathname);
    }

    /**
     * Keeps only the camera and photo paths that still appear in the grid list, in grid order, and
     * clears both lists when the grid list counts as empty. Example: grid [a, b], camera [b, c],
     * photo [a] gives camera [b] and photo [a]; a path repeated in the grid is kept once per
     * repeat.
     */
    private void refreshList() {
        if (ListUtil.isEmptyList(gridImgPathList)) {
            clearList();
        } else {
            ArrayList<String> tempcameraImgPathList = new ArrayList<>();
            ArrayList<String> tempphotoImgPathList = new ArrayList<>();
            for (int i = 0; i < gridImgPathList.size(); i++) {
                for (String cameraString : cameraImgPathList) {
                    if (gridImgPathList.get(i).equals(cameraString)) {
                        tempcameraImgPathList.add(cameraString);
                    }
                }
                for (String photoString : photoImgPathList) {
                    if (gridImgPathList.get(i).equals(photoString)) {
                        tempphotoImgPathList.add(photoString);
                    }
                }
            }
            cameraImgPathList = tempcameraImgPathList;
            photoImgPathList = tempphotoImgPathList;
        }
    }

    private void clearList() {
        cameraImgPathList.clear();
        photoImgPathList.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Drops any loaded post whose hasMsgId matches the circle id saved under
        // DIS_WORK_CIRCLE_DETAIL_CIRCLE_ID, then redraws. The saved id is not cleared here, so the
        // same check runs on every resume.
        List<WorkmateCircleItem> workmateCircleItems = circleHistoryAdapter.getDatas();
        final String mscId = TbcSharedpreferences
                .get("DIS_WORK_CIRCLE_DETAIL_CIRCLE_ID", "");
        if (StringUtils.isNotEmpty(mscId)) {
            for (int i = 0; i < workmateCircleItems.size(); i++) {
                boolean isCurrMscId = workmateCircleItems.get(i).hasMsgId(mscId);
                if (isCurrMscId) {
                    workmateCircleItems.remove(i);
                }
            }
        }
        circleHistoryAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A resultCode of 0 is RESULT_CANCELED, so the branches that test it skip cancelled
        // results. This branch copies cameraPicList into a fresh camera list, clears the photo
        // paths and opens the send screen with the camera paths.
        if (requestCode == 100 && resultCode != 0) {
            cameraImgPathList = new ArrayList<String>();
            cameraImgPathList.addAll(cameraPicList);
            if (ListUtil.isNotEmptyList(photoImgPathList)) {
                photoImgPathList.clear();
            }
            Intent intent = new Intent(this, DisColleagueSendActivity.class);
            intent.putStringArrayListExtra("camera_img_path_list", cameraImgPathList);
            startActivity(intent);
        } else if (requestCode == 200 && data != null) {
            // An empty or missing selection becomes an empty list, so the send screen always gets
            // a list under PHOTO_IMG_PATH_LIST; the camera paths are cleared first so only the
            // photos are sent.
            ArrayList<String> photoFileChoosed = data
                    .getStringArrayListExtra("photo_img_path_list");
            if (ListUtil.isEmptyList(photoFileChoosed)) {
                photoFileChoosed = new ArrayList<String>();
            }
            if (ListUtil.isNotEmptyList(cameraImgPathList)) {
                cameraImgPathList.clear();
            }
            photoImgPathList = new ArrayList<String>();
            photoImgPathList.addAll(photoFileChoosed);
            Intent intent = new Intent(this, DisColleagueSendActivity.class);
            intent.putStringArrayListExtra("PHOTO_IMG_PATH_LIST", photoImgPathList);
            startActivity(intent);
        } else if (requestCode == 16 && data != null) {
            // Takes the grid paths left on the returned screen and trims the camera and photo
            // lists to them.
            gridImgPathList = data
                    .getStringArrayListExtra("grid_img_path_list");
            refreshList();
        } else if (requestCode == 111 && resultCode != 0) {
            // Adds the adapter's background image path to cameraPicList and opens the crop screen
            // on that path.
            cameraPicList.add(CircleHistoryAdapter.circleHistoryBgUrl);
            new DiscoverUtil().openCropActivity(this, CircleHistoryAdapter.circleHistoryBgUrl);
        } else if (requestCode == 222 && resultCode != 0) {
            //判断图像是否为空，如果为空，则不需要裁剪
            if (data != null) {
                // The album result goes to cropping only when an intent came back.
                new DiscoverUtil().systemAlbumJumpToCropActivity(this, data);
            }
        } else if (requestCode == 500 && data != null) {
            Bundle bundle = data.getExtras();
            // The returned image is uploaded as the background only when MODIFY_PORTRAIT is
            // present and RETURN_TYPE is absent.
            String imgStr = bundle.getString("MODIFY_PORTRAIT");
            String type = bundle.getString("RETURN_TYPE");
            if (type == null) {
                if (imgStr != null) {
                    uploadCustomBg(imgStr);
                }
            }
        }
    }

    /**
     * Reward and unread updates change nothing on this screen.
     */
    @Override
    public void updateReward(int rewardCount, int rewardCoinCount, int position) {

    }

    @Override
    public void updateUnRead(ColleagueComment colleagueComment) {

    }
}
