/*
 * Lets the user pick album pictures or take a photo, and returns the chosen paths to the calling
 * screen. The presenter loads pictures page by page for a folder id and calls back updataGridview
 * or refreshGridview. Those callbacks append to or replace mCurrentAlbumList and the adapter data,
 * and they advance mPageNo; releasing a touch at the bottom of the scroll view requests the next
 * page. Adapter callbacks report the selection count and relabel the next-step button, and that
 * label decides between returning the selection and cancelling. A camera shot goes to a randomly
 * named file whose path survives recreation; on success it joins the selection and is returned.
 */
package com.galmetra.android.defaults.ugc.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseMVPActivity;
import com.galmetra.android.defaults.app.utils.ActivityUtils;
import com.galmetra.android.defaults.app.utils.AppPathUtil;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.home.util.ListUtil;
import com.galmetra.android.defaults.live.util.PermissionUtil;
import com.galmetra.android.defaults.me.util.MeUtil;
import com.galmetra.android.defaults.tam.ui.CommonShowImageActivity;
import com.galmetra.android.defaults.ugc.adapter.UgcPictureAdapter;
import com.galmetra.android.defaults.ugc.domain.AlbumImage;
import com.galmetra.android.defaults.ugc.presenter.UgcPicSelectPresenter;
import com.galmetra.android.defaults.ugc.view.UgcPicSelectView;
import com.galmetra.android.mc.comp.scrollview.NestGridView;
import com.galmetra.lib.base.utils.PermissionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * @description: 图片选择页面
 */
public class UgcPicSelectActivity extends BaseMVPActivity<UgcPicSelectPresenter> implements
        UgcPicSelectView {

    @BindView(R.id.return_btn)
    ImageView mReturnBtn;
    @BindView(R.id.ugc_pic_select_next_btn)
    TextView mNextStepBtn;
    @BindView(R.id.ugc_all_pic_gridview)
    NestGridView mAlbumGridView;
    @BindView(R.id.ugc_all_pic_main_ll)
    LinearLayout mAllPicMainLl;
    @BindView(R.id.ugc_all_pic_scroll_view)
    ScrollView mScrollView;
    /**
     * The selection mode from the intent, defaulting to 1; the adapter receives it, and in mode 2
     * onSelected also reports the count.
     */
    private int mMode;
    private UgcPictureAdapter mPictureAdapter;
    private List<AlbumImage> mCurrentAlbumList;
    /**
     * The target file of the camera shot; it is kept in the saved state because the activity may
     * be recreated while the camera app is in front.
     */
    private String mPhotoFilePath;
    //剩余可选择个数
    private int REMAIN_SELECTION;
    /**
     * The index of the last page loaded; it starts at -1 so the first request asks for page 0, and
     * it rises only when a non-empty page arrives.
     */
    private int mPageNo = -1;
    /**
     * The folder id of the latest request, reused when reaching the bottom asks for the next page.
     */
    private String mCurrentFolderId;


    @Override
    protected UgcPicSelectPresenter initPresenter() {
        return new UgcPicSelectPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ugc_pic_select_activity);
        initData(savedInstanceState);
        // Must run after initData, because the adapter is built from mMode and REMAIN_SELECTION.
        initComponents();
        //先加载所有图片
        loadData("ALL_PIC_TAG");
    }

    private void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Restores the camera target path so that a result arriving after recreation still
            // adds the right file.
            mPhotoFilePath = savedInstanceState.getString("PHOTO_PATH");
        }
        Intent intent = getIntent();
        mMode = intent.getIntExtra("select_pic_mode", 1);
        // Without extras, the defaults are mode 1 and 9 remaining picks.
        REMAIN_SELECTION = intent.getIntExtra("REMAIN_COUNT", 9);
        mCurrentAlbumList = new ArrayList<>();
    }

    private void initComponents() {
        initFinishBtn(mReturnBtn);

        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            private int lastY = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int touchEventId = event.getAction();

                switch (touchEventId) {
                    case MotionEvent.ACTION_UP:
                        //判断滚动到底部
                        lastY = mScrollView.getScrollY();
                        // The view is at the bottom when the scroll offset equals the content
                        // height minus the viewport height; for example, 3000 px of content and a
                        // 1200 px viewport give 1800. The check runs only on finger release, so a
                        // fling that reaches the bottom afterwards loads nothing until the next
                        // touch.
                        if (lastY ==
                                (mAllPicMainLl.getHeight() - mScrollView.getHeight())) {
                            loadData(mCurrentFolderId);
                        }

                        break;
                    default:
                        break;
                }

                // Returning false leaves the event to the ScrollView, so scrolling still works.
                return false;
            }
        });


        mPictureAdapter = new UgcPictureAdapter(mMode, REMAIN_SELECTION, this);
        mAlbumGridView.setAdapter(mPictureAdapter);

        mPictureAdapter.setOnItemClickListener(new UgcPictureAdapter.OnItemClickListener() {
            @Override
            public void onSelected(String key, int selectCount) {
                if (mMode == 2) {
                    updateSelectedCountTv(selectCount);
                }
                // A non-zero count labels the button as next step and zero labels it cancel; the
                // button's click handler below branches on this label.
                updateNextStepBtn(selectCount == 0 ? false : true);
            }

            @Override
            public void onSelectedCanceled(String key, int selectCount) {
                updateSelectedCountTv(selectCount);
                updateNextStepBtn(selectCount == 0 ? false : true);
            }

            @Override
            public void onOverSelected() {
                ActivityUtils.showMiddleShortToast(
                        UgcPicSelectActivity.this,
                        ResourcesUtils.getString(R.string.ugc_select_pic_max_num, REMAIN_SELECTION));
            }

            @Override
            public void onPictureClick(View view, int position) {
                // Looks up the image by position in mCurrentAlbumList, which receives the same
                // pages as the adapter in the same order, and previews only that one path.
                AlbumImage currentAlbumImage = mCurrentAlbumList.get(position);
                ArrayList<String> urlList = new ArrayList<>();
                urlList.add(currentAlbumImage.getImagePath());
                Intent intent = new Intent(UgcPicSelectActivity.this, CommonShowImageActivity.class);
                intent.putStringArrayListExtra("url", new ArrayList<>(urlList));
                intent.putExtra("show_index", false);
                startActivity(intent);
            }

            @Override
            public void onCameraClick() {
                // Refuses the camera once the selection already holds REMAIN_SELECTION entries,
                // because a successful shot is added on top of it.
                if (mPictureAdapter.getSelectedList().size() >= REMAIN_SELECTION) {
                    ActivityUtils.showMiddleShortToast(
                            UgcPicSelectActivity.this,
                            ResourcesUtils
                                    .getString(R.string.ugc_select_pic_max_num,
                                            REMAIN_SELECTION));
                    return;
                }
                // openCamara is passed as the callback of the camera permission request; the
                // lambda returns null as its value.
                PermissionUtils.INSTANCE.requestCamera(() -> {
                    openCamara();
                    return null;
                });
            }
        });

        mNextStepBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A next-step label means at least one picture is selected, so the selection is
                // returned; the cancel label just closes the page.
                if (mNextStepBtn.getText()
                        .equals(ResourcesUtils.getString(R.string.login_input_next_step))) {
                    backToMakeActivity();
                } else {
                    finish();
                }
            }
        });

        showNewbieGuide();
    }


    //分页加载获取索引
    private void loadData(String folderId) {
        // Records the folder so later pages come from it, and asks for page mPageNo + 1 without
        // changing mPageNo, which moves only when data arrives.
        mCurrentFolderId = folderId;
        mPresenter.loadAlbumPictures(folderId, mPageNo + 1, this);
    }

    private void updateSelectedCountTv(int selectedCount) {
    }

    private void updateNextStepBtn(boolean isCanAbleClick) {
        if (isCanAbleClick) {
            mNextStepBtn.setText(ResourcesUtils.getString(R.string.login_input_next_step));
        } else {
            mNextStepBtn.setText(ResourcesUtils.getString(R.string.cancel));
        }
    }


    private void backToMakeActivity() {
        List<String> selectedList = new ArrayList<>();
        // The selection is copied before the adapter's list is cleared, so the clear does not
        // empty the list that is sent back.
        selectedList.addAll(mPictureAdapter.getSelectedList());
        mPictureAdapter.clearSelectedList();
        Intent intent = new Intent(UgcPicSelectActivity.this, UgcAudioMicroMakeActivity.class);
        intent.putStringArrayListExtra("picure_list", (ArrayList) selectedList);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void openCamara() {
        // A UUID with its dashes removed gives 32 hex characters, so each shot gets its own .png
        // in the image cache directory.
        String fileName = UUID.randomUUID().toString().replace("-", "") + ".png";
        mPhotoFilePath = new File(
                AppPathUtil.getImageDiskCacheDir(MainApplication.getInstance()), fileName)
                .getPath();
        new MeUtil().openCamera(
                UgcPicSelectActivity.this,
                mPhotoFilePath
        );
    }

    @Override
    public void updataGridview(List<AlbumImage> picturesPathList) {
        // A page that fails the non-empty check changes nothing, so mPageNo stays put and the next
        // bottom release asks for the same page again.
        if (ListUtil.isNotEmptyList(picturesPathList)) {
            mAlbumGridView.setVisibility(View.VISIBLE);
            ++mPageNo;
            mCurrentAlbumList.addAll(picturesPathList);
            mPictureAdapter.updateData(picturesPathList);
        }
    }


    @Override
    public void refreshGridview(List<AlbumImage> picturesPathList) {
        // Replaces the list and the adapter data instead of appending, but still advances mPageNo
        // from its current value.
        if (ListUtil.isNotEmptyList(picturesPathList)) {
            mAlbumGridView.setVisibility(View.VISIBLE);
            ++mPageNo;
            mCurrentAlbumList.clear();
            mCurrentAlbumList.addAll(picturesPathList);
            mPictureAdapter.refreshData(picturesPathList);
        }
    }


    @Override
    public void hideGridview() {
        // INVISIBLE keeps the grid's space in the layout, whereas GONE would collapse it.
        mAlbumGridView.setVisibility(View.INVISIBLE);
    }

    private void showNewbieGuide() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Pairs with the restore in initData, so the camera target path outlives recreation of the
        // activity.
        outState.putString("PHOTO_PATH", mPhotoFilePath);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 200 is handled as the camera result: on success the saved photo path
            // joins the selection and everything is returned at once.
            case 200:
                if (resultCode == RESULT_OK) {
                    mPictureAdapter.getSelectedList().add(mPhotoFilePath);
                    backToMakeActivity();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // If any permission is denied, this returns without acting on any request code.
        if (!PermissionUtil.isUserAllGranted(grantResults)) {
            return;
        }
        switch (requestCode) {
            // Request code 150 opens the camera again once every requested permission is granted.
            case 150:
                openCamara();
                break;
            default:
                break;
        }
    }
}
