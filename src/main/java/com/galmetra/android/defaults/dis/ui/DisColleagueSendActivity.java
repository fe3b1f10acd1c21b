/*
 * Composes and publishes a colleague-circle post made of text, an optional topic and images.
 * initData gathers images from a shared-preferences JSON list that is read once, the album extra
 * and the camera extra into photoImgPathList and cameraImgPathList. It then joins both into
 * gridImgPathList, which the grid adapter displays. Picking images or a topic returns through
 * onActivityResult, which keeps the three lists in step and refreshes the grid. send uploads the
 * grid images first, turns the results into stored file ids, then publishes one
 * WorkmateCircleItem; on success it shows a toast and closes the screen.
 */
package com.galmetra.android.defaults.dis.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppCompatActivity;
import com.galmetra.android.defaults.app.business.comp.TbcMenuDialog;
import com.galmetra.android.defaults.app.business.domain.FileUploadResult;
import com.galmetra.android.defaults.app.core.engine.util.DecodeUtils;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.utils.FileUploadUtil;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.dis.adapter.SendColleagueAdapter;
import com.galmetra.android.defaults.dis.api.DiscoverService;
import com.galmetra.android.defaults.dis.domain.WorkmateCircleItem;
import com.galmetra.android.defaults.home.util.ListUtil;
import com.galmetra.android.defaults.tam.util.TamUtil;
import com.galmetra.android.mc.comp.listview.TbcFastClickUtil;
import com.galmetra.lib.base.utils.FunctionName;
import com.galmetra.lib.base.utils.FunctionReleaseUtils;
import com.galmetra.lib.base.utils.TbcSPUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.functions.Func1;

/**
 * 发布同事圈动态：文字（可插入话题）与最多9张图片（相册 PHOTO_IMG_PATH_LIST、拍照 camera_img_path_list，
 * 或分享时 from_share 从 community_release_img_json 读取），上传图片后发布
 */
public class DisColleagueSendActivity extends BaseAppCompatActivity {

    /**
     * Maximum content length in characters; the counter shows it and send rejects longer text.
     */
    private static final int WORD_COUNT_MAX_LENGTH = 300;
    /**
     * Request code for the topic search screen, matched in onActivityResult.
     */
    private static final int TOPIC_REQUEST_CODE = 1011;

    private EditText etCommunityReleaseContent;
    private TextView tvCommunityReleaseWordCount;
    private TextView tvCommunityReleaseSend;
    private SendColleagueAdapter adapter;

    /**
     * Every image shown in the grid, photos first and then camera images; this is the list that
     * gets uploaded. The adapter receives these same final list objects, so they are changed in
     * place and followed by notifyDataSetChanged rather than replaced.
     */
    private final ArrayList<String> gridImgPathList = new ArrayList<>();
    private final ArrayList<String> photoImgPathList = new ArrayList<>();
    private final ArrayList<String> cameraImgPathList = new ArrayList<>();
    /**
     * Path returned by TamUtil.disOpenCamera, kept until onActivityResult adds it to the lists.
     */
    private String cameraPicPath;
    /**
     * Topic id from the topic screen; null when none was picked, and a later pick overwrites it.
     */
    private String mTopicId;
    /**
     * Read from the from_share extra; decides whether the shared image list is read and whether
     * the work circle screen is opened after publishing.
     */
    private boolean fromShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dis_colleague_send);
        // initData must run before initView because the adapter is built over the lists it fills.
        initData();
        initView();
    }

    private void initData() {
        Intent intent = getIntent();
        ArrayList<String> photos = intent.getStringArrayListExtra("PHOTO_IMG_PATH_LIST");
        ArrayList<String> cameras = intent.getStringArrayListExtra("camera_img_path_list");
        fromShare = intent.getBooleanExtra("from_share", false);
        if (fromShare) {
            // Shared images come through shared preferences, not the intent, and the key is
            // removed right after reading so they are used once. They are added before the album
            // paths, so shared [s1] and album [p1] give photos [s1, p1].
            List<String> shared = GsonUtils.fromJson(TbcSPUtils.getSP().getString("community_release_img_json"),
                    new TypeToken<List<String>>() {
                    }.getType());
            TbcSPUtils.getSP().remove("community_release_img_json");
            if (ListUtil.isNotEmptyList(shared)) {
                photoImgPathList.addAll(shared);
            }
        }
        if (ListUtil.isNotEmptyList(photos)) {
            photoImgPathList.addAll(photos);
        }
        if (ListUtil.isNotEmptyList(cameras)) {
            cameraImgPathList.addAll(cameras);
        }
        // The grid order is all photos, then all camera images: photos [p1] and camera [c1] give
        // [p1, c1].
        gridImgPathList.addAll(photoImgPathList);
        gridImgPathList.addAll(cameraImgPathList);
    }

    private void initView() {
        etCommunityReleaseContent = findViewById(R.id.etCommunityReleaseContent);
        tvCommunityReleaseWordCount = findViewById(R.id.tvCommunityReleaseWordCount);
        tvCommunityReleaseSend = findViewById(R.id.tvCommunityReleaseSend);
        findViewById(R.id.rlCommunityReleaseMicroAudioLayout).setVisibility(View.GONE);
        initFinishBtn(R.id.ivCommunityReleaseBack);

        GridView gridView = findViewById(R.id.gvCommunityReleaseImg);
        adapter = new SendColleagueAdapter(this, gridImgPathList, photoImgPathList, cameraImgPathList);
        adapter.setTextChangedListenerView(etCommunityReleaseContent, tvCommunityReleaseSend);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the cell whose index equals the image count, just past the last image,
                // opens the picker; taps on images do nothing here. With 3 images, position 3
                // calls addImage.
                if (position == gridImgPathList.size()) {
                    addImage();
                }
            }
        });

        etCommunityReleaseContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int len = s.length();
                // The counter is hidden for empty text and otherwise shows the length against 300,
                // for example 12 and 300; typing past the limit is not blocked here, only rejected
                // in send.
                tvCommunityReleaseWordCount.setVisibility(len == 0 ? View.GONE : View.VISIBLE);
                tvCommunityReleaseWordCount.setText(getString(R.string.els_comment_remain_input_count, len, WORD_COUNT_MAX_LENGTH));
                updateSendState();
            }
        });
        // Sets the initial dim state, since images may already be present before any text is
        // typed.
        updateSendState();

        findViewById(R.id.flCommunityReleaseTopic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(DisColleagueSendActivity.this, DisSearchTopicActivity.class), TOPIC_REQUEST_CODE);
            }
        });
        tvCommunityReleaseSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps inside the fast-click window are dropped so one press cannot publish twice.
                if (TbcFastClickUtil.isFastDoubleClick()) return;
                send();
            }
        });
    }

    /**
     * Only dims the send button to 60% alpha when there is neither text nor an image; it stays
     * clickable and send repeats the check. Whitespace-only text counts as non-empty here but as
     * empty in send.
     */
    private void updateSendState() {
        boolean empty = etCommunityReleaseContent.getText().length() == 0 && ListUtil.isEmptyList(gridImgPathList);
        tvCommunityReleaseSend.setAlpha(empty ? 0.6f : 1.0f);
    }

    private void addImage() {
        new TbcMenuDialog.Builder().context(this)
                .title(null)
                .items(ResourcesUtils.getString(R.string.app_menu_select_from_camera), ResourcesUtils.getString(R.string.app_menu_select_from_alum))
                .itemSelectedListener(new TbcMenuDialog.ItemSelectedListener() {
                    @Override
                    public void itemSelected(String menuItem, int position) {
                        // Position 0 is the first menu item and 1 the second, matching the order
                        // passed to items.
                        if (position == 0) {
                            cameraPicPath = TamUtil.disOpenCamera(DisColleagueSendActivity.this);
                        } else if (position == 1) {
                            // The current grid list is passed along; the chosen images are read
                            // back in onActivityResult.
                            TamUtil.disOpenSystemAlbum(DisColleagueSendActivity.this, gridImgPathList);
                        }
                    }
                })
                .build()
                .show();
    }

    private void send() {
        final String content = etCommunityReleaseContent.getText().toString();
        // A post is rejected only when the trimmed text is empty and there are no images; either
        // one alone is enough to publish.
        if (content.trim().length() == 0 && ListUtil.isEmptyList(gridImgPathList)) {
            showToast(getString(R.string.dis_send_empty_content));
            return;
        }
        // The length check uses the untrimmed text, so surrounding spaces count toward the 300
        // limit.
        if (content.length() > WORD_COUNT_MAX_LENGTH) {
            showToast(getString(R.string.dis_send_over_length, WORD_COUNT_MAX_LENGTH));
            return;
        }
        // With no images, an empty id list is emitted at once and no upload happens. Otherwise
        // every grid path is uploaded and each result is reduced to its stored file id, in result
        // order.
        Observable<List<String>> pictures = ListUtil.isEmptyList(gridImgPathList)
                ? Observable.just((List<String>) new ArrayList<String>())
                : FileUploadUtil.uploadFileListAndGetResults(gridImgPathList, false)
                .map(new Func1<List<FileUploadResult>, List<String>>() {
                    @Override
                    public List<String> call(List<FileUploadResult> results) {
                        List<String> ids = new ArrayList<>();
                        for (FileUploadResult result : results) {
                            ids.add(result.getStoredFileId());
                        }
                        return ids;
                    }
                });
        // Shown only after both checks pass, so an early return never leaves the progress
        // indicator up.
        showProgress();
        pictures.flatMap(new Func1<List<String>, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(List<String> storedFileIds) {
                WorkmateCircleItem item = new WorkmateCircleItem();
                item.setContent(DecodeUtils.encodeMessage(content));
                item.setTopicId(mTopicId);
                // Pictures are set only when at least one id exists, so a text-only post leaves
                // the field unset rather than holding an empty list.
                if (!storedFileIds.isEmpty()) {
                    item.setPictures(storedFileIds);
                }
                return ServiceManager.getService(DiscoverService.class).publishColleagueMsgWithShare(item)
                        .compose(RxJavaUtil.<Boolean>applySchedulersAndHandleError());
            }
        }).compose(RxJavaUtil.<Boolean>applySchedulers()).subscribe(new Observer<Boolean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                hideProgress();
                // Upload and publish failures both arrive here, because the upload stream is
                // chained before the publish call.
                showErrorMessage(ThrowableUtil.throwableToAppErrorInfo(e));
            }

            @Override
            public void onNext(Boolean result) {
                hideProgress();
                // A false result hides the progress and keeps the screen open with the draft
                // intact; a true or null result counts as success.
                if (Boolean.FALSE.equals(result)) {
                    return;
                }
                onPublishSuccess();
            }
        });
    }

    private void onPublishSuccess() {
        // The toast wording depends on whether the authorize function is released.
        if (FunctionReleaseUtils.isReleaseFunction(FunctionName.AUTHORIZE_FUNCTION)) {
            showToast(ResourcesUtils.getString(R.string.discover_colleague_verify_submit_success));
        } else {
            showToast(ResourcesUtils.getString(R.string.discover_colleague_send_success));
        }
        // A post started from sharing only closes. Otherwise the work circle screen is started by
        // class name with TASK_SEND_COLLEAGUE_CIRCLE set and CLEAR_TOP, which closes any
        // activities above an existing instance of it.
        if (!fromShare) {
            Intent intent = new Intent();
            intent.setClassName(this, "com.galmetra.android.defaults.dis.ui.DisWorkCircleActivity");
            intent.putExtra("TASK_SEND_COLLEAGUE_CIRCLE", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs a result that was not cancelled and a stored cameraPicPath; the image is added to
        // the end of both the camera list and the grid.
        if (requestCode == 100 && resultCode != RESULT_CANCELED && cameraPicPath != null) {
            cameraImgPathList.add(cameraPicPath);
            gridImgPathList.add(cameraPicPath);
        } else if (requestCode == 200 && data != null) {
            ArrayList<String> selected = data.getStringArrayListExtra("grid_img_path_list");
            gridImgPathList.clear();
            if (selected != null) {
                gridImgPathList.addAll(selected);
            }
            photoImgPathList.clear();
            // Photos are rebuilt from every returned path not known as a camera image, and camera
            // paths missing from the result are dropped. Example: grid [p1, c1] with camera [c1]
            // and result [c1, p2] gives photos [p2], camera [c1] and grid [c1, p2].
            for (String path : gridImgPathList) {
                if (!cameraImgPathList.contains(path)) {
                    photoImgPathList.add(path);
                }
            }
            cameraImgPathList.retainAll(gridImgPathList);
        } else if (requestCode == TOPIC_REQUEST_CODE && resultCode != RESULT_CANCELED && data != null) {
            mTopicId = data.getStringExtra("topicId");
            String topic = data.getStringExtra("topic");
            if (topic != null) {
                // The topic is wrapped as #topic# and inserted at the cursor rather than appended.
                etCommunityReleaseContent.getText().insert(etCommunityReleaseContent.getSelectionStart(), "#" + topic + "#");
            }
        }
        // Runs for every result, so the grid and send state refresh even when nothing changed.
        adapter.notifyDataSetChanged();
        updateSendState();
    }
}
