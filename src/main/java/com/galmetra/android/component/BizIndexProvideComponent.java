/*
 * A CC component named "biz_index_provide" maps action names from other modules to index-page
 * work. It can log tab analytics events, hand back new Discover and Resources fragments, enqueue
 * the CK job intent service, open an advert popup detail page, or launch the micro audio maker
 * once record permission is granted. Each branch sends its result synchronously through
 * CC.sendCCResult, so onCall returns false, and unknown names get errorUnsupportedActionName. The
 * helpers that start screens or services first call CCUtils.checkContextInstanceOfActivity and
 * stop there when it reports true.
 */
package com.galmetra.android.component;

import android.content.Context;
import android.content.Intent;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponent;
import com.galmetra.android.defaults.ck.service.CkJobIntentService;
import com.galmetra.android.defaults.ck.util.CkEventCollectionUtil;
import com.galmetra.android.defaults.dis.ui.DiscoverMainFragment;
import com.galmetra.android.defaults.home.util.ExtendBarUtils;
import com.galmetra.android.defaults.res.ui.ResIndexFragment;
import com.galmetra.android.defaults.ugc.ui.UgcAudioMicroMakeActivity;
import com.galmetra.lib.base.utils.CCUtils;
import com.galmetra.lib.base.utils.PermissionUtils;

public class BizIndexProvideComponent implements IComponent {

    @Override
    public String getName() {
        return "biz_index_provide";
    }

    @Override
    public boolean onCall(CC cc) {
        String actionName = cc.getActionName();
        Context context = cc.getContext();

        // A null action name would make this String switch throw NullPointerException before any
        // result is sent.
        switch (actionName) {
            case "index_intent_advert_popup_detail_provide":
                intentAdvertPopupDetail(cc, context);
                break;
            case "index_event_collection_discover_provide":
                // Each analytics case only pushes its tab event and reports plain success with no
                // payload.
                CkEventCollectionUtil.pushFindFragmentTab();
                CC.sendCCResult(cc.getCallId(), CCResult.success());
                break;
            case "index_event_collection_task_provide":
                CkEventCollectionUtil.pushTastFragmentTab();
                CC.sendCCResult(cc.getCallId(), CCResult.success());
                break;
            case "index_event_collection_resources_provide":
                CkEventCollectionUtil.pushResFragmentTab();
                CC.sendCCResult(cc.getCallId(), CCResult.success());
                break;
            case "index_event_collection_mine_provide":
                CkEventCollectionUtil.pushMyFragmentTab();
                CC.sendCCResult(cc.getCallId(), CCResult.success());
                break;
            case "index_tab_discover_provide":
                // The fragment travels as the result's unnamed value, and each call builds a new
                // instance, so every caller gets its own fragment.
                CC.sendCCResult(cc.getCallId(), CCResult.successWithNoKey(
                        DiscoverMainFragment.newInstance()));
                break;
            case "index_tab_resources_provide":
                CC.sendCCResult(cc.getCallId(), CCResult.successWithNoKey(
                        ResIndexFragment.newInstance()));
                break;
            case "index_start_ck_job_service_provide":
                startCKJobService(cc, context);
                break;
            case "index_intent_community_micro_audio_provide":
                intentCommunityMicroAudio(cc, context);
                break;

            default:
                CC.sendCCResult(cc.getCallId(), CCResult.errorUnsupportedActionName());
                break;
        }


        // False tells CC that no asynchronous result is pending; every branch that reaches a send
        // does so before this return.
        return false;
    }

    private void startCKJobService(CC cc, Context context) {

        // When the check reports true, the method returns here without enqueueing the service and
        // without sending a result itself.
        if (CCUtils.checkContextInstanceOfActivity(cc)) {
            return;
        }

        // JobIntentService ties queued work to a job id per service class, so every enqueue for
        // this class has to keep using the same id.
        CkJobIntentService.enqueueWork(context, CkJobIntentService.class, 123,
                new Intent(context, CkJobIntentService.class));
        CC.sendCCResult(cc.getCallId(), CCResult.success());


    }


    /**
     * 跳转广告弹框详情页
     */
    private void intentAdvertPopupDetail(CC cc, Context context) {

        if (CCUtils.checkContextInstanceOfActivity(cc)) {
            return;
        }

        // Any missing parameter falls back to an empty string, so the detail helper gets a String
        // for all five values.
        ExtendBarUtils.intentExtendBarDetail(context, cc.getParamItem("sourceType", ""),
                cc.getParamItem("linkUrl", ""),
                cc.getParamItem("linkTitle", ""),
                cc.getParamItem("popularizeId", ""),
                cc.getParamItem("resourceId", ""));
        CC.sendCCResult(cc.getCallId(), CCResult.success());
    }

    private void intentCommunityMicroAudio(CC cc, Context context) {

        if (CCUtils.checkContextInstanceOfActivity(cc)) {
            return;
        }

        // The activity starts only inside the permission callback; the lambda returns null to
        // satisfy the callback's return type.
        PermissionUtils.INSTANCE.requestRecord(() -> {
            Intent intent = new Intent(context, UgcAudioMicroMakeActivity.class);
            intent.putExtra("ENTER_FROM",
                    (String) cc.getParamItem("index_intent_from", ""));
            context.startActivity(intent);
            return null;
        });


        // Success is sent right after the permission request is made and does not wait for its
        // outcome, so callers learn only that the request was issued.
        CC.sendCCResult(cc.getCallId(), CCResult.success());
    }


}
