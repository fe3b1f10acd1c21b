/*
 * Course-entry and list-display helpers for the course module. checkUserCanLoadCourse asks the
 * server whether the user may study a course and shows a loading indicator while the request runs.
 * It then explains a refusal, opens the web course page through openElsMainActivity (whose link
 * scheme getLink rewrites), or starts ElsDetailNewActivity. The remaining methods mark matching
 * list items as selected or unchecked and refresh the adapter, style an evaluation option by
 * selection state, and trim trailing zeros from a score string.
 */
package com.galmetra.android.defaults.els.util;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.mapper.ElsCourseInfo;
import com.galmetra.android.defaults.app.utils.ActivityUtils;
import com.galmetra.android.defaults.app.utils.LinkUtil;
import com.galmetra.android.defaults.els.adapter.ElsCategoriesListAdapter;
import com.galmetra.android.defaults.els.adapter.ElsListAdapter;
import com.galmetra.android.defaults.els.api.ElsService;
import com.galmetra.android.defaults.els.domain.ElsCourseVerification;
import com.galmetra.android.defaults.els.ui.ElsDetailNewActivity;
import com.galmetra.android.defaults.square.util.MobileAppUtil;
import com.galmetra.android.defaults.uc.domain.AppClientInfo;
import com.galmetra.android.mc.util.AppInfoUtil;
import com.galmetra.lib.base.ExtensionsKt;
import com.galmetra.lib.base.GlobalData;
import com.galmetra.lib.base.utils.LoadingUtils;
import com.galmetra.lib.base.utils.MaterialDialogUtils;
import com.galmetra.lib.base.utils.ResUtils;
import com.galmetra.lib.base.utils.StringFormatUtils;

import java.util.List;

import rx.Observer;

/**
 * @name：ElsNativeUtil
 */
public class ElsNativeUtil {

    /**
     * 增加各分支课件学习的判断
     */
    public static void checkUserCanLoadCourse(final String courseId, final Activity activity) {
        // The server receives the app version name and the OS flag "and" along with the course id.
        AppClientInfo appClientInfo = new AppClientInfo();
        appClientInfo.setClientVersion(AppInfoUtil.getVersionName());
        appClientInfo.setOsFlag("and");

        // The loading indicator appears when the request is subscribed and is dismissed after it
        // ends, on success or error. Thread scheduling and error handling come from
        // RxJavaUtil.applySchedulersAndHandleError.
        ServiceManager.getService(ElsService.class)
                .checkUserCanLoadCourseForMobile(courseId, appClientInfo)
                .compose(RxJavaUtil.applySchedulersAndHandleError())
                .doOnSubscribe(() -> LoadingUtils.INSTANCE.showLoading(activity))
                .doAfterTerminate(LoadingUtils.INSTANCE::dismissLoading)
                .subscribe(new Observer<ElsCourseVerification>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        AppErrorInfo appErrorInfo = ThrowableUtil
                                .throwableToAppErrorInfo(throwable);
                        // Error code "2010" shows a dialog with a bold refusal line followed by
                        // the server's cause, but only when an activity was supplied. Any other
                        // error just toasts the cause.
                        if ("2010".equals(appErrorInfo.getErrorCode())) {
                            if (activity != null) {
                                // 显示提示框
                                SpannableStringBuilder remindStr =
                                        new SpanUtils().append("抱歉，您无法学习该课程。\n")
                                                .setBold()
                                                .append(appErrorInfo.getCause())
                                                .create();
                                MaterialDialogUtils materialDialogUtils = new MaterialDialogUtils(
                                        activity);
                                materialDialogUtils.title("系统提示").message(remindStr)
                                        .positiveButton(
                                                StringFormatUtils.formatColorCharSequence(
                                                        R.string.i_known, R.color.red_remind))
                                        .show();
                            }
                        } else {
                            //网络异常
                            ToastUtils.showShort(appErrorInfo.getCause());
                        }
                    }

                    @Override
                    public void onNext(ElsCourseVerification elsCourseVerification) {
                        if (activity != null) {
                            // A null hasAuth is treated as no permission.
                            boolean canStudy = (elsCourseVerification.getHasAuth() != null &&
                                    elsCourseVerification
                                            .getHasAuth().booleanValue());
                            if (!canStudy) {
                                ActivityUtils.showShortToast(activity, R.string.have_no_permission);
                            } else {
                                ElsCourseInfo elsCourseInfo = new ElsCourseInfo();
                                elsCourseInfo.setId(courseId);
                                // If the app base info reports isZoDZCorp and the course is not
                                // ONLINEVIDEOCOURSE, the course opens as a web page using the
                                // server's resource protocol. Otherwise the detail screen starts
                                // with the id under "courseId" and request code 513, which the
                                // caller's onActivityResult receives.
                                if (GlobalData.getInstance().getAppBaseInfo().isZoDZCorp() &&
                                        !"ONLINEVIDEOCOURSE".equals(
                                                elsCourseVerification.getCourseStandard())) {
                                    ElsNativeUtil.openElsMainActivity(activity, elsCourseInfo,
                                            elsCourseVerification.getResourceProtocol());
                                } else {
                                    Intent mIntent = new Intent();
                                    mIntent.setClass(activity, ElsDetailNewActivity.class);
                                    mIntent.putExtra("courseId", elsCourseInfo.getId());
                                    activity.startActivityForResult(mIntent, 513);
                                }

                            }
                        }
                    }
                });
    }

    /**
     * 跳到课件详情页
     *
     * @param context Context
     * @param courseInfo ElsCourseInfo
     * @param resourceProtocol 网络协议
     */
    public static void openElsMainActivity(Activity context, ElsCourseInfo courseInfo,
            String resourceProtocol) {

        // The "up_my_course" detail link is formatted with "android_banner" and has its scheme
        // forced to resourceProtocol. It then opens in a web page titled with that module's app
        // name.
        String link = MobileAppUtil.getModelDetailLink("up_my_course", courseInfo.getId());
        link = LinkUtil.getFormatLink(link, "android_banner");
        link = getLink(link, resourceProtocol);
        ExtensionsKt
                .intent2TbcWeb(context, MobileAppUtil.getAppName("up_my_course"), link, null);
    }

    /**
     * 根据选中状态更新适配器
     */
    public static void changeStatus(boolean hasSelect, String id, ElsListAdapter allAdapter) {
        // Nothing happens when the adapter or its data is null.
        if (allAdapter == null || allAdapter.getData() == null) {
            return;
        }
        String status;
        List<ElsCourseInfo> datas = allAdapter.getData();
        if (hasSelect) {
            status = "SELECTED";
        } else {
            status = "UNCHECKED";
        }
        // Every item whose id equals the given id is updated, not just the first, and each item id
        // must be non-null. A single notifyDataSetChanged then redraws the whole list.
        for (ElsCourseInfo data : datas) {
            if (data.getId().equals(id)) {
                data.setCourseStatus(status);
            }
        }
        allAdapter.notifyDataSetChanged();
    }

    /**
     * 根据选中状态更新适配器
     */
    public static void changeStatus(boolean hasSelect, String id,
            ElsCategoriesListAdapter adapter) {
        // Unlike the overload above, this one does no null checks, so the adapter and its data
        // must be non-null.
        List<ElsCourseInfo> datas = adapter.getData();
        String status;
        if (hasSelect) {
            status = "SELECTED";
        } else {
            status = "UNCHECKED";
        }
        for (ElsCourseInfo data : datas) {
            if (data.getId().equals(id)) {
                data.setCourseStatus(status);
            }
        }
        adapter.notifyDataSetChanged();

    }

    private static String getLink(String link, String resourceProtocol) {
        if ("http".equals(resourceProtocol)) {
            link = link.replaceFirst("https://", resourceProtocol + "://");
        } else if ("https".equals(resourceProtocol)) {
            link = link.replaceFirst("http://", resourceProtocol + "://");
        }
        return link;
    }

    /**
     * 课件评分选项背景样式
     */
    public static void checkElsEvaluateChoiceBg(TextView tv_item_title, boolean select) {
        // Selected options get the selected drawable with white text, and others revert to the
        // normal drawable with black text, so toggling needs a call for each state.
        if (select) {
            //选中状态
            tv_item_title.setBackground(
                    ResUtils.INSTANCE.getDrawable(R.drawable.els_evaluate_choice_selected));
            tv_item_title.setTextColor(ResUtils.INSTANCE.getColor(R.color.white));
        } else {
            // 正常状态
            tv_item_title.setBackground(
                    ResUtils.INSTANCE.getDrawable(R.drawable.els_evaluate_choice_normal));
            tv_item_title.setTextColor(ResUtils.INSTANCE.getColor(R.color.app_text_black));
        }
    }

    /**
     * 去掉分数小数点后多余的0
     */
    public static String getScore(String scoreStr) {
        // Only strings with a dot after the first character are trimmed: "85.00" becomes "85." and
        // then "85", and "85.50" becomes "85.5". "100" keeps its zeros, ".5" stays unchanged, and
        // a null string throws.
        if (scoreStr.indexOf(".") > 0) {
            //去掉多余的0
            scoreStr = scoreStr.replaceAll("0+?$", "");
            //如最后一位是.则去掉
            scoreStr = scoreStr.replaceAll("[.]$", "");
        }
        return scoreStr;
    }
}
