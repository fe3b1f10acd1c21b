/*
 * Routes a scanned QR result to the screen that handles it. dispenseResult reads the scheme
 * through QrcDecodeUrlUtil. "tbc" results become a parameter map that executeTbcProtocol
 * dispatches on its "type" value. http/https links are matched against known page patterns in the
 * activity-taking executeHttpProtocol, and any other text is shown in a dialog. checkCanScan lets
 * callers reject http(s) links that lack the urlType/"tbc" marker before dispatching. Most
 * branches end by finishing the scanning activity. The identity-check branches return false and
 * leave that to their dialog or verification callbacks.
 */
package com.galmetra.android.defaults.qrc.util;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

import com.afollestad.materialdialogs.MaterialDialog;
import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponentCallback;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.comp.TbcDialog;
import com.galmetra.android.defaults.app.business.constants.GlobalH5UrlDefine;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.business.domain.OpenResult;
import com.galmetra.android.defaults.app.utils.ActivityUtils;
import com.galmetra.android.defaults.app.utils.HttpUtils;
import com.galmetra.android.defaults.app.utils.LinkUtil;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.ck.util.CkEventCollectionUtil;
import com.galmetra.android.defaults.eim.ui.EimChatActivity;
import com.galmetra.android.defaults.els.util.ElsNativeUtil;
import com.galmetra.android.defaults.exam.ui.ExamDetailActivity;
import com.galmetra.android.defaults.qrc.model.QRCodeModel;
import com.galmetra.android.defaults.tam.ui.TamActivitySignActivity;
import com.galmetra.android.defaults.tdlist.util.TaskUtil;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.lib.base.ExtensionsKt;
import com.galmetra.lib.base.GlobalData;
import com.galmetra.lib.base.bean.FaceRecognitionType;
import com.galmetra.lib.base.bean.UserInfoBean;
import com.galmetra.lib.base.constant.AppEnvConstants;
import com.galmetra.lib.base.utils.FaceVerificationUtils;
import com.galmetra.lib.base.utils.MaterialDialogUtils;
import com.galmetra.lib.base.utils.ResUtils;
import com.galmetra.lib.base.utils.StringFormatUtils;

import java.util.Map;

public class QrcResultDispenseCenter {

    /**
     * The same exam-detail path fragment in two forms, URL-encoded and plain. The native exam
     * branch accepts either one.
     */
    private static String NATIVE_EXAM_KEYWORDS_1 = "wxExam%2F%23%2Fdetails%2F";
    private static String NATIVE_EXAM_KEYWORDS_2 = "wxExam/#/details/";

    /**
     * 根据扫码结果的url协议，分发给不同的方法处理
     *
     * @param activity     打开二维码的窗口
     * @param crypticOrUrl 扫码结果，其后可附带额外参数
     */
    public static void dispenseResult(String from, Activity activity, String... crypticOrUrl) {
        // Index 0 is the scanned text. Indexes 1 and 2 are optional extras copied into the tbc
        // parameter map. A call with no varargs throws here.
        String url = crypticOrUrl[0];
        //【扫一扫数据收集】
        CkEventCollectionUtil.pushEntranceScanData(from, url);
        //url解析
        String urlProtocol = QrcDecodeUrlUtil.getUrlProtocol(url);
        if ("tbc".equals(urlProtocol)) {
            // A tbc URL without a query gives a null map. In that case nothing happens: no dialog
            // is shown and the activity stays open.
            Map<String, String> urlParams = QrcDecodeUrlUtil.getUrlParams(url);
            if (urlParams != null) {
                // The "onwall" branch later reads these two keys as the resource id and the group
                // id.
                if (1 < crypticOrUrl.length) {
                    urlParams.put("extra_param", crypticOrUrl[1]);
                    if (2 < crypticOrUrl.length) {
                        urlParams.put("tms_extra_param", crypticOrUrl[2]);
                    }
                }
                // The result is false only for the identity-check branches, which finish the
                // activity from callbacks. Many true branches have already called finish before
                // this point.
                boolean result = executeTbcProtocol(activity, urlParams);
                if (result && activity != null) {
                    activity.finish();
                }
            }
        } else if ("http".equals(urlProtocol) || "https".equals(urlProtocol)) {
            // The activity is finished here whichever http branch matched, including the branches
            // that only toast or do nothing.
            executeHttpProtocol(activity, url);
            if (activity != null) {
                activity.finish();
            }
        } else {
            // 如果扫码结果是由数字组成, 则提示扫描失败
            String scanResultText = url.matches("[0-9]+") ? "哎呀！失败了，再扫一次吧" : url;

            new TbcDialog.Builder().context(activity)
                    .setBtnList(new int[]{R.string.ok})
                    .setContent(scanResultText)
                    .setTitle("扫描结果")
                    .setBtnSelectListener((view, btnIndex, dlg) -> {
                        // The dialog has a single OK button, so index 0 is the only choice.
                        // Pressing it closes the dialog and the scanning activity.
                        if (btnIndex == 0) {
                            dlg.dismiss();
                            activity.finish();
                        }
                    })
                    .build().show();
        }
    }

    /**
     * 非http(s)结果均可扫描；http(s)链接须为内部链接
     */
    public static boolean checkCanScan(String scanResult) {
        // Non-http schemes always pass, including tbc, plain text and strings with no scheme. An
        // http(s) link passes only when executeHttpProtocol(String) turns it into a non-blank
        // string.
        String urlProtocol = QrcDecodeUrlUtil.getUrlProtocol(scanResult);
        if ("http".equals(urlProtocol) || "https".equals(urlProtocol)) {
            String url = executeHttpProtocol(scanResult);
            if (StringUtils.isNotBlank(url)) {
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * @param url 扫码得到的链接
     * @return 内部链接时返回拼接了会话id的链接，否则返回空串
     */
    private static String executeHttpProtocol(String url) {
        String result = "";
        if (isWxTbcInnerUrl(url)) {
            StringBuilder sb = new StringBuilder();
            String[] split = url.split("[?]");
            if (split.length > 1) {
                sb.append(split[0]);
                sb.append("?");
                sb.append("eln_session_id=");
                sb.append(MainApplication.getSessionId());
                sb.append("&");
                sb.append(split[1]);
                result = sb.toString();
            } else {
                result = url;
            }
        } else {
            result = "";
        }
        return result;
    }

    private static boolean isWxTbcInnerUrl(String url) {
        // urlType must be present as a key, but "tbc" may be the value of any parameter. So
        // "?urlType=x&a=tbc" also counts as inner.
        Map<String, String> params = QrcDecodeUrlUtil.getUrlParams(url);
        if (params != null && params.containsKey("urlType") && params.containsValue("tbc")) {
            return true;
        }
        return false;
    }


    private static void executeHttpProtocol(Activity activity, String url) {

        // Branches are tried in order and the first match wins. Anything unmatched ends in the
        // generic web view branch at the bottom.
        if (url.contains("#/myErmDetail")) {
            // The personal ERM detail page opens with its own title string and the scanned link as
            // given.
            ExtensionsKt.intent2TbcWeb(activity,
                    ResUtils.INSTANCE.getString(R.string.my_erm),
                    url,
                    null);
        } else if (url.contains("functionName") && url.contains("raceId") && StringUtils.isNotBlank(getRaceIdFromWeRaceUrl(url))) {
            String raceId = getRaceIdFromWeRaceUrl(url);
            ExtensionsKt.intent2TbcWeb(activity,
                    null,
                    GlobalH5UrlDefine.wxProtocol + AppEnvConstants.INSTANCE.getHost() + GlobalH5UrlDefine.raceDetailUrl + "?raceId=" + raceId,
                    null);
        } else if (url.contains("myExam/jumpExamDetail")) {
            try {
                // 判断校码是否一致
                String examCorpCode = RegexUtils.getMatches("(?<=corpCode=).*?(?=#/)", url).get(0);
                if (examCorpCode.equals(MainApplication.getCorpCode())) {
                    // 截取考试ID
                    String examId = RegexUtils.getMatches("(?<=jumpExamDetail/).*?(?=/)", url).get(0);
                    TaskUtil.navigateToTaskDetail("EMS_EXAM", examId, "", "", activity);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (RegexUtils.isMatch("^.*#/courseInfo/[a-z0-9]{32}$", url)) {
            // 是课程二维码 "^.*#/courseInfo/[a-z0-9]{32}$"
            int lastIndexOf = url.lastIndexOf("/");
            // The regex already requires the link to end in "#/courseInfo/" plus exactly 32
            // characters from [a-z0-9]. So the text after the last '/' is that 32-character course
            // id.
            String courseId = url.substring(lastIndexOf + 1);
            ElsNativeUtil.checkUserCanLoadCourse(courseId, activity);
        } else if (url.contains(NATIVE_EXAM_KEYWORDS_1) || url.contains(NATIVE_EXAM_KEYWORDS_2)) {
            // 单独处理考试二维码
            int keywordIndex = url.indexOf("&corpCode=");
            String splitCorpCode = url.substring(keywordIndex + 10);
            if (!splitCorpCode.equals(MainApplication.getCorpCode())) {
                ToastUtils.showShort(ResourcesUtils.getString(R.string.invalid_qr_code));
            } else {
                // The exam id is the text between the keyword and "&corpCode=". For example,
                // ".../wxExam/#/details/E7&corpCode=abc" gives "E7". The encoded keyword is chosen
                // when both forms appear.
                String temp = url.substring(0, keywordIndex);
                String splitKeyword = url.contains(NATIVE_EXAM_KEYWORDS_1) ? NATIVE_EXAM_KEYWORDS_1 : NATIVE_EXAM_KEYWORDS_2;
                keywordIndex = temp.indexOf(splitKeyword);
                String splitExamId = temp.substring(keywordIndex + splitKeyword.length());

                Intent intent = new Intent(activity, ExamDetailActivity.class);
                intent.putExtra("examId", splitExamId);
                activity.startActivity(intent);
            }
        } else {
            // Links carrying eln_camera=true open unchanged. All other links go through
            // LinkUtil.getFormatLink first.
            if (!url.contains("eln_camera=true")) {
                // 不是来自音视频的二维码扫描，统一处理链接
                url = LinkUtil.getFormatLink(url);
            }
            ExtensionsKt.intent2TbcWeb(activity,
                    null,
                    url,
                    null);
        }
    }

    private static String getRaceIdFromWeRaceUrl(String url) {
        // The raceId is returned only when functionName is exactly "raceInfo" and both values are
        // non-blank. Otherwise the result is "", which the caller treats as no match.
        Map<String, String> params = QrcDecodeUrlUtil.getUrlParams(url);
        String functionName;
        String raceId;
        if (params != null && !params.isEmpty()) {
            functionName = params.get("functionName");
            raceId = params.get("raceId");
            if (!StringUtils.isBlank(functionName) && !StringUtils.isBlank(raceId) && "raceInfo".equals(functionName)) {
                return raceId;
            }
        }
        return "";
    }

    /**
     * 判断url参数urlType是否包含tbc
     */
    private static boolean isTbcInnerUrl(String url) {
        // Unlike isWxTbcInnerUrl, this check needs urlType's own value to contain "tbc", such as
        // "tbc_h5".
        Map<String, String> params = QrcDecodeUrlUtil.getUrlParams(url);
        String type;
        if (params != null && !params.isEmpty()) {
            type = params.get("urlType");
            if (StringUtils.isNotBlank(type) && type.contains("tbc")) {
                return true;
            }
        }
        return false;
    }

    private static boolean executeTbcProtocol(Activity activity, Map<String, String> paramsMap) {
        // A null or unknown type matches no branch and ends in the toast at the bottom. The method
        // returns true when the caller may finish the activity, and false when a dialog or the
        // face flow will finish it.
        String type = paramsMap.get("type");
        String qrCodeId = paramsMap.get("qrcode");
        // 考试跟调研的materialId
        String materialId;
        // 活动id
        String actityId = paramsMap.get("activityId");

        if ("SIGN_IN".equals(type)) {
            Intent intent = new Intent();
            // If activityId is absent, the extra is null and the sign-in screen receives nothing
            // for it.
            intent.putExtra("activityId", actityId);
            intent.setClass(activity, TamActivitySignActivity.class);
            activity.startActivity(intent);
            activity.finish();
        } else if ("QUICK_VOTE".equals(type)) {
            // The H5 branches below build the host plus trainActivity.index.do with the session id
            // and a hash route. A missing id is concatenated as "null". The vote route puts the
            // activity id before the material id. The survey, evaluation and exam routes put the
            // material id first.
            materialId = paramsMap.get("materialId");
            ExtensionsKt.intent2TbcWeb(activity,
                    null,
                    LinkUtil.getFormatLink(GlobalH5UrlDefine.wxProtocol + AppEnvConstants.INSTANCE.getHost() +
                            "/mobile/html/mobile/trainActivity.index.do?eln_session_id=" + MainApplication.getSessionId() +
                            "#/quick_vote/" + actityId + "/" + materialId),
                    null);
            activity.finish();
        } else if ("QUESTIONNAIRE".equals(type)) {
            materialId = paramsMap.get("materialId");
            ExtensionsKt.intent2TbcWeb(activity,
                    null,
                    LinkUtil.getFormatLink(GlobalH5UrlDefine.wxProtocol + AppEnvConstants.INSTANCE.getHost() +
                            "/mobile/html/mobile/trainActivity.index.do?eln_session_id=" + MainApplication.getSessionId() +
                            "#/common/tiny_survey/" + materialId + "/" + actityId),
                    null);
            activity.finish();
        } else if ("EVALUATION".equals(type)) {
            materialId = paramsMap.get("materialId");
            ExtensionsKt.intent2TbcWeb(activity,
                    null,
                    LinkUtil.getFormatLink(GlobalH5UrlDefine.wxProtocol + AppEnvConstants.INSTANCE.getHost()
                            + "/mobile/html/mobile/trainActivity.index.do?eln_session_id=" + MainApplication.getSessionId() +
                            "#/common/tiny_evaluate/" + materialId + "/" + actityId),
                    null);
            activity.finish();
        } else if ("EXAM".equals(type)) {
            materialId = paramsMap.get("materialId");
            ExtensionsKt.intent2TbcWeb(activity,
                    null,
                    LinkUtil.getFormatLink(GlobalH5UrlDefine.wxProtocol + AppEnvConstants.INSTANCE.getHost()
                            + "/mobile/html/mobile/trainActivity.index.do?eln_session_id=" + MainApplication.getSessionId() +
                            "#/common/tiny_exam/" + materialId + "/" + actityId),
                    null);
            activity.finish();
        } else if ("MICRO_COURSE".equals(type)) {
            materialId = paramsMap.get("materialId");
            ExtensionsKt.intent2TbcWeb(activity,
                    null,
                    LinkUtil.getFormatLink(GlobalH5UrlDefine.wxProtocol + AppEnvConstants.INSTANCE.getHost()
                            + "/mobile/html/mobile/trainActivity.index.do?eln_session_id=" + MainApplication.getSessionId() +
                            "#/tiny_course/" + materialId),
                    null);
            activity.finish();
        } else if ("ACTIVITY".equals(type)) {
            // ACTIVITY and SIGN_UP open the same activity detail route.
            ExtensionsKt.intent2TbcWeb(activity,
                    null,
                    LinkUtil.getFormatLink(GlobalH5UrlDefine.wxProtocol + AppEnvConstants.INSTANCE.getHost()
                            + "/mobile/html/mobile/trainActivity.index.do?eln_session_id=" + MainApplication.getSessionId() +
                            "#/activity_detail/" + actityId),
                    null);
            activity.finish();
        } else if ("SIGN_UP".equals(type)) {
            ExtensionsKt.intent2TbcWeb(activity,
                    null,
                    LinkUtil.getFormatLink(GlobalH5UrlDefine.wxProtocol + AppEnvConstants.INSTANCE.getHost()
                            + "/mobile/html/mobile/trainActivity.index.do?eln_session_id=" + MainApplication.getSessionId() +
                            "#/activity_detail/" + actityId),
                    null);
            activity.finish();
        } else if ("onwall".equals(type)) {
            // dispenseResult put these two values in from its extra arguments. Either may be null.
            String eimUserId = paramsMap.get("extra_param");
            String groupId = paramsMap.get("tms_extra_param");
            StringBuilder paramsBuilder = new StringBuilder()
                    .append("sessionId=").append(paramsMap.get("sessionId"))
                    .append("&").append("corpCode=").append(MainApplication.getCorpCode())
                    .append("&").append("resourceId=").append(eimUserId)
                    .append("&").append("userId=").append(MainApplication.getCurrentUserId());
            // With a group id, the on-wall request is posted from here. With only a resource id,
            // the built parameters return to the caller as the activity result, in an intent aimed
            // at EimChatActivity. With neither, a toast asks for another scan. All three paths
            // return true, so dispenseResult also finishes the activity.
            if (StringUtils.isNotBlank(groupId)) {
                //请求上墙地址
                connectOnWallUrl(activity, paramsMap.get("redirectUrl"), paramsBuilder.toString());
            } else if (StringUtils.isNotEmpty(eimUserId)) {
                //把上墙参数返回给eim聊天界面
                Intent intent = new Intent(activity, EimChatActivity.class);
                intent.putExtra("redirectUrl", paramsMap.get("redirectUrl"));
                intent.putExtra("onwall_params", paramsBuilder.toString());
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            } else {
                ActivityUtils.showShortToast(activity, R.string.to_scan_tam_on_wall);
            }
        } else if ("QR_LOGIN".equals(type)) {
            // checkQRCodeUserId has three results. Null means the code carries no userId and is
            // treated like a match. Only an explicit mismatch shows the dialog.
            Boolean result = checkQRCodeUserId(paramsMap.get("userId"));
            if (result != null && !result) {
                new MaterialDialogUtils(activity).message("电脑端和手机端的登录账号不一致，请前往电脑端使用和手机端一致的账号进行登录")
                        .positiveButton(StringFormatUtils.formatColorCharSequence("知道啦！", ResUtils.INSTANCE.getColor(R.color.blue_remind)))
                        .onDismiss(new MaterialDialogUtils.DialogCallback4Java() {
                            @Override
                            public void invoke(MaterialDialog dialog) {
                                // When the mismatch dialog is dismissed, the login component is
                                // asked to cancel this QR code, and then the scanning activity
                                // closes.
                                CC.obtainBuilder("biz_login")
                                        .setActionName("action_login_confirm_qrcode_cancel").setParamWithNoKey(qrCodeId).build().call();
                                activity.finish();
                            }
                        }.createDialogCallback()).show();
                return false;
            } else {
                // The login component handles the QR code asynchronously, and its callback runs on
                // the main thread. Only a failure is shown, as a toast. Because this path returns
                // true, dispenseResult finishes the activity right after the call starts.
                CC.obtainBuilder("biz_login").setActionName("action_login_intent_qrcode_result")
                        .setContext(activity)
                        .setParamWithNoKey(qrCodeId)
                        .build()
                        .callAsyncCallbackOnMainThread(new IComponentCallback() {
                            @Override
                            public void onResult(CC cc, CCResult result) {
                                if (!result.isSuccess()) {
                                    ToastUtils.showShort(result.getErrorMessage());
                                }
                            }
                        });
            }
        } else if ("QR_PRECOURSE_SIGN".equals(type) || "QR_STUDYCOURSE_SIGN".equals(type)) {

            // The same three-way user check as QR_LOGIN. Here a mismatch reports "FALSE" for this
            // code through scanQrConfirmSign before closing.
            Boolean result = checkQRCodeUserId(paramsMap.get("userId"));
            if (result != null && !result) {
                new MaterialDialogUtils(activity).message("请使用和电脑端登录的相同账号进行人脸验证。")
                        .positiveButton(StringFormatUtils.formatColorCharSequence("知道啦！", ResUtils.INSTANCE.getColor(R.color.blue_remind)))
                        .onDismiss(new MaterialDialogUtils.DialogCallback4Java() {
                            @Override
                            public void invoke(MaterialDialog dialog) {
                                QRCodeModel.INSTANCE.scanQrConfirmSign(qrCodeId, "FALSE");
                                activity.finish();
                            }
                        }.createDialogCallback()).show();
                return false;
            } else {
                // QR_STUDYCOURSE_SIGN maps to the course punch type. QR_PRECOURSE_SIGN maps to
                // course sign.
                FaceRecognitionType faceRecognitionType = "QR_STUDYCOURSE_SIGN".equals(type) ?
                        FaceRecognitionType.FaceRecognitionPCCoursePunch :
                        FaceRecognitionType.FaceRecognitionPCCourseSign;
                toFaceVerification(activity, faceRecognitionType, qrCodeId);
                // Returns false because toFaceVerification finishes the activity itself.
                return false;
            }
        } else if ("QR_PRELIVE_SIGN".equals(type) || "QR_RANDOMLIVE_SIGN".equals(type)) {
            Boolean result = checkQRCodeUserId(paramsMap.get("userId"));
            if (result != null && !result) {
                new MaterialDialogUtils(activity).message("请使用和电脑端登录的相同账号进行人脸验证。")
                        .positiveButton(StringFormatUtils.formatColorCharSequence("知道啦！", ResUtils.INSTANCE.getColor(R.color.blue_remind)))
                        .onDismiss(new MaterialDialogUtils.DialogCallback4Java() {
                            @Override
                            public void invoke(MaterialDialog dialog) {
                                QRCodeModel.INSTANCE.scanQrConfirmSign(qrCodeId, "FALSE");
                                activity.finish();
                            }
                        }.createDialogCallback()).show();
                return false;
            } else {
                // QR_RANDOMLIVE_SIGN maps to the live punch type. QR_PRELIVE_SIGN maps to live
                // sign.
                FaceRecognitionType faceRecognitionType = "QR_RANDOMLIVE_SIGN".equals(type) ?
                        FaceRecognitionType.FaceRecognitionPCLivePunch :
                        FaceRecognitionType.FaceRecognitionPCLiveSign;
                toFaceVerification(activity, faceRecognitionType, qrCodeId);
                return false;
            }
        } else {
            ActivityUtils.showShortToast(activity, "type can not be null");
        }

        return true;
    }

    /**
     * With no stored face image, a dialog that cannot be cancelled offers two choices. Enrolling
     * starts callFace, and cancelling reports "FALSE". With an image, verification starts at once.
     * Every callFace callback reports "SUCCESS" or "FALSE" for the code. The activity is finished
     * right after callFace is invoked, not when its result arrives.
     */
    private static void toFaceVerification(Activity activity, FaceRecognitionType faceRecognitionType, String qrCodeId) {
        if (GlobalData.getInstance().getFaceImageBase64() == null) {
            new MaterialDialogUtils(activity).message("该账号未录入人脸识别信息，请先录入人脸信息后再进行识别")
                    .positiveButton(StringFormatUtils.formatColorCharSequence("去录入", ResUtils.INSTANCE.getColor(R.color.blue_remind)), new MaterialDialogUtils.DialogCallback4Java() {
                        @Override
                        public void invoke(MaterialDialog dialog) {
                            FaceVerificationUtils.callFace(activity, faceRecognitionType, (isSuccess, errorMsg) -> {
                                QRCodeModel.INSTANCE.scanQrConfirmSign(qrCodeId, (isSuccess) ? "SUCCESS" : "FALSE");
                                return null;
                            });
                            activity.finish();
                        }
                    }.createDialogCallback()).negativeButton(StringFormatUtils.formatColorCharSequence("取消", ResUtils.INSTANCE.getColor(R.color.red_remind)), new MaterialDialogUtils.DialogCallback4Java() {
                @Override
                public void invoke(MaterialDialog dialog) {
                    QRCodeModel.INSTANCE.scanQrConfirmSign(qrCodeId, "FALSE");
                    activity.finish();
                }
            }.createDialogCallback()).cancelable(false).show();
        } else {
            FaceVerificationUtils.callFace(activity, faceRecognitionType, (isSuccess, errorMsg) -> {
                QRCodeModel.INSTANCE.scanQrConfirmSign(qrCodeId, (isSuccess) ? "SUCCESS" : "FALSE");
                return null;
            });
            activity.finish();
        }
    }

    /**
     * Compares the code's userId with the logged-in user's id and returns null when the code has
     * none. If no user info is stored, any non-null userId counts as a mismatch.
     */
    private static Boolean checkQRCodeUserId(String userId) {
        Boolean result = null;
        if (userId != null) {
            UserInfoBean userInfo = GlobalData.getInstance().getUserInfo();
            if (userId.equals(userInfo != null ? userInfo.getUserId() : null)) {
                result = true;
            } else {
                result = false;
            }
        }

        return result;
    }

    private static void connectOnWallUrl(final Activity activity, final String onWallUrl, final String onWallParams) {
        // The POST runs on the AsyncTask background thread. Any exception becomes an OpenResult
        // carrying the error flag and message, so onPostExecute gets that object instead of a
        // thrown error.
        AsyncTask<String, Void, OpenResult> task = new AsyncTask<String, Void, OpenResult>() {
            @Override
            protected OpenResult doInBackground(String... params) {
                OpenResult result = null;
                try {
                    result = HttpUtils.sendPost(onWallUrl, onWallParams);
                } catch (Exception e) {
                    e.printStackTrace();
                    result = new OpenResult();
                    result.setError(true);
                    result.setErrorMsg(e.getMessage());
                }
                return result;
            }

            @Override
            protected void onPostExecute(OpenResult result) {
                super.onPostExecute(result);
                // Success is judged only by an empty error message; the error flag is not read. On
                // failure the message is passed through AppErrorInfo's cause and shown as a toast.
                if (StringUtils.isEmpty(result.getErrorMsg())) {
                    ActivityUtils.showMiddleShortToast(activity, R.string.tam_on_wall_success);
                } else {
                    AppErrorInfo errorInfo = new AppErrorInfo();
                    errorInfo.setCause(result.getErrorMsg());
                    ActivityUtils.showMiddleShortToast(activity, errorInfo.getCause());
                }

            }
        };
        // No execute arguments are passed. The URL and the body are the captured method
        // parameters.
        task.execute();
    }

}
