/*
 * Shares a card to the colleague circle together with an optional thought. onCreate reads the
 * shared item, entry source, message id, publish type and any earlier text from the intent and
 * fills the card views; the send button passes the text to send. send builds one of two requests:
 * from verifyActivity it updates the existing message named by messageId, otherwise it publishes a
 * new post that refers to the shared resource. On a true or null result it shows a toast, sets
 * RESULT_OK and finishes.
 */
package com.galmetra.android.defaults.dis.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppCompatActivity;
import com.galmetra.android.defaults.app.core.engine.util.DecodeUtils;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.dis.api.DiscoverService;
import com.galmetra.android.defaults.dis.domain.ColleagueShare;
import com.galmetra.android.defaults.dis.domain.WorkmateCircleItem;
import com.galmetra.android.defaults.ugc.api.UgcService;
import com.galmetra.android.defaults.ugc.domain.ImColleagueShare;
import com.galmetra.android.defaults.ugc.domain.OpenColleagueMessage;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.android.mc.comp.listview.TbcFastClickUtil;
import com.galmetra.lib.base.utils.FunctionName;
import com.galmetra.lib.base.utils.FunctionReleaseUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;

/**
 * 分享链接/卡片到同事圈：显示分享卡片(shareKmDetail)，输入想法后发布；
 * 从活动趋势进入(ENTER_FROM=verifyActivity)时修改已有动态(messageId)
 */
public class DisColleagueSendShareActivity extends BaseAppCompatActivity {

    /**
     * Never null after onCreate: an empty ColleagueShare is used when the shareKmDetail extra is
     * missing, so its getters can be called without a null check.
     */
    private ColleagueShare mShare;
    private EditText etContent;
    /**
     * Entry source; only the exact value verifyActivity switches send to the update request.
     */
    private String from;
    private String messageId;
    private String publishType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dis_colleague_send_share_km);
        mShare = (ColleagueShare) getIntent().getSerializableExtra("shareKmDetail");
        if (mShare == null) {
            mShare = new ColleagueShare();
        }
        from = getIntent().getStringExtra("ENTER_FROM");
        messageId = getIntent().getStringExtra("messageId");
        publishType = getIntent().getStringExtra("publishType");
        initFinishBtn(R.id.ivDisShareBack);
        etContent = findViewById(R.id.etDisShareContent);
        // Prefills the field only when messageContent is not blank.
        String messageContent = getIntent().getStringExtra("messageContent");
        if (!StringUtils.isBlank(messageContent)) {
            etContent.setText(messageContent);
        }
        ((TextView) findViewById(R.id.tvDisShareTitle)).setText(StringUtils.isBlank(mShare.getShareTitle())
                ? getString(R.string.dis_share_no_title_default) : mShare.getShareTitle());
        ((TextView) findViewById(R.id.tvDisShareDesc)).setText(mShare.getShareDescription());
        Glide.with(this).load(mShare.getImageUrl()).into((ImageView) findViewById(R.id.ivDisShareImage));
        findViewById(R.id.tvDisShareSend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops repeated taps so one press sends once.
                if (TbcFastClickUtil.isFastDoubleClick()) return;
                send(etContent.getText().toString());
            }
        });
    }

    /**
     * The text is not checked, so an empty thought is sent as is; both paths encode it with
     * DecodeUtils.encodeMessage.
     */
    private void send(String content) {
        Observable<Boolean> request;
        if ("verifyActivity".equals(from)) {
            // The update wraps the encoded text, messageId, publishType and the resource id and
            // type in an OpenColleagueMessage, sent as the single map entry under
            // openColleagueMessage.
            OpenColleagueMessage message = new OpenColleagueMessage(DecodeUtils.encodeMessage(content), messageId,
                    publishType, new ImColleagueShare(mShare.getResourceId(), mShare.getResourceType()));
            Map<String, OpenColleagueMessage> paramMap = new HashMap<>();
            paramMap.put("openColleagueMessage", message);
            request = ServiceManager.getService(UgcService.class).updateColleagueAndStatus(paramMap)
                    .compose(RxJavaUtil.<Boolean>applySchedulersAndHandleError());
        } else {
            WorkmateCircleItem item = new WorkmateCircleItem();
            item.setContent(DecodeUtils.encodeMessage(content));
            // A new post carries the resource id as referId plus the whole share object.
            item.setReferId(mShare.getResourceId());
            item.setImColleagueShare(mShare);
            request = ServiceManager.getService(DiscoverService.class).publishColleagueMsgWithShare(item)
                    .compose(RxJavaUtil.<Boolean>applySchedulersAndHandleError());
        }
        showProgress();
        request.subscribe(new Observer<Boolean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                hideProgress();
                showErrorMessage(ThrowableUtil.throwableToAppErrorInfo(e));
            }

            @Override
            public void onNext(Boolean result) {
                hideProgress();
                // A false result hides the progress and leaves the screen open so the text can be
                // sent again.
                if (Boolean.FALSE.equals(result)) {
                    return;
                }
                if (FunctionReleaseUtils.isReleaseFunction(FunctionName.AUTHORIZE_FUNCTION)) {
                    showToast(ResourcesUtils.getString(R.string.discover_colleague_verify_submit_success));
                } else {
                    showToast(ResourcesUtils.getString(R.string.discover_colleague_send_success));
                }
                // RESULT_OK tells a caller that started this screen for a result that the request
                // succeeded.
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
