/*
 * Opens exam and exercise result screens when another module asks for them over CC. onCall turns
 * the action name into an index and calls one of two handlers, each of which reads an unkeyed
 * string parameter. The exam result string is passed on as an intent extra. The exercise result is
 * parsed and checked, then handed over through weak data instead of an extra.
 */
package com.galmetra.android.component;

import android.content.Context;
import android.content.Intent;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponent;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galmetra.android.defaults.exam.domain.ExamPagerBean;
import com.galmetra.android.defaults.exam.ui.ExamExerResultActivity;
import com.galmetra.android.defaults.exam.ui.ExamSubmitResultActivity;
import com.galmetra.lib.base.net.BaseResponse;
import com.galmetra.lib.base.utils.CCUtils;
import com.galmetra.lib.base.utils.WeakDataExtKt;

public class BizExamProvideComponent implements IComponent {
    public BizExamProvideComponent() {
    }

    /**
     * Both handlers send their result inside the call, so onCall always returns false; an unknown
     * name gets the unsupported-action error.
     */
    public boolean onCall(CC cc) {
        String actionName = cc.getActionName();
        Context context = cc.getContext();
        byte actionIndex = -1;
        switch (actionName.hashCode()) {
            case -1831432921:
                if (actionName.equals("exer_submit_result_provide")) {
                    actionIndex = 0;
                }
                break;
            case 802706278:
                if (actionName.equals("exam_submit_result_provide")) {
                    actionIndex = 1;
                }
        }

        switch(actionIndex) {
            case 0:
                this.intentExerSubmitResult(cc, context);
                break;
            case 1:
                this.intentExamSubmitResult(cc, context);
                break;
            default:
                CC.sendCCResult(cc.getCallId(), CCResult.errorUnsupportedActionName());
        }

        return false;
    }

    /**
     * Passes the unkeyed parameter as the "submit_result" extra without parsing it.
     */
    private void intentExamSubmitResult(CC cc, Context context) {
        if (!CCUtils.checkContextInstanceOfActivity(cc)) {
            String submitResult = (String)cc.getParamItemWithNoKey("");
            Intent intent = new Intent(context, ExamSubmitResultActivity.class);
            intent.putExtra("submit_result", submitResult);
            context.startActivity(intent);
            CC.sendCCResult(cc.getCallId(), CCResult.success());
        }
    }

    private void intentExerSubmitResult(CC cc, Context context) {
        if (!CCUtils.checkContextInstanceOfActivity(cc)) {

            // The parameter is a JSON BaseResponse whose bizResult must hold an exam pager with an
            // exerciseVO.
            String exerSubmitResultExerInfo = (String)cc.getParamItemWithNoKey("");
            BaseResponse bizResponse = GsonUtils.fromJson(exerSubmitResultExerInfo, BaseResponse.class);
            // An empty response or empty bizResult ends the method without a toast and without
            // sending any result.
            if (!ObjectUtils.isEmpty(bizResponse) && !ObjectUtils.isEmpty(bizResponse.getBizResult())) {
                // bizResult is serialized back to JSON and parsed as ExamPagerBean, only to check
                // that exerciseVO is present.
                String jsonString = GsonUtils.toJson(bizResponse.getBizResult());
                ExamPagerBean bean = GsonUtils.fromJson(jsonString, ExamPagerBean.class);
                if (bean.getExerciseVO() == null) {
                    // A missing exerciseVO shows an error toast, and no result is sent on this
                    // path either.
                    ToastUtils.showShort("数据错误,请刷新重试");
                } else {
                    // The whole response is stored under "exer_submit_result_data" before the
                    // activity starts, since the intent carries no extras.
                    WeakDataExtKt.putWeakData("exer_submit_result_data", bizResponse);
                    context.startActivity(new Intent(context, ExamExerResultActivity.class));
                    CC.sendCCResult(cc.getCallId(), CCResult.success());
                }
            }
        }
    }

    public String getName() {
        return "biz_exam_provide";
    }
}
