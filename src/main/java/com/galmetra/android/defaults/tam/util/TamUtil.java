/*
 * Static helpers for the training-activity screens: they map activity type codes to display names
 * and icons, build the mobile H5 links for activity pages, parse and refresh the session id inside
 * such links, check manager membership, format durations, and route the user to a detail page,
 * group chat, review page, gallery or camera according to an activity's status. Each link starts
 * with the protocol, the current host and the session id read from the application at call time,
 * so a link built before a re-login carries the old session until getLinkWithCurrentSession
 * rewrites it. The camera and album launchers pair with exitCamera and exitLocalAlbum through
 * request codes and the file paths they return.
 */
package com.galmetra.android.defaults.tam.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.constants.GlobalH5UrlDefine;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.app.utils.PinYinUtil;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.dis.ui.DisGalleryActivity;
import com.galmetra.android.defaults.eim.domain.EimGroup;
import com.galmetra.android.defaults.app.mapper.EimContacts;
import com.galmetra.android.defaults.home.util.ListUtil;
import com.galmetra.android.defaults.tam.api.TamService;
import com.galmetra.android.defaults.tam.domain.ActInfo;
import com.galmetra.android.defaults.tam.domain.LaunchSignInfo;
import com.galmetra.android.defaults.tam.ui.TamActionReviewActivity;
import com.galmetra.android.defaults.tam.ui.TamContactInfoDetailActivity;
import com.galmetra.android.defaults.tam.ui.TamLocalGalleryActivity;
import com.galmetra.android.defaults.tam.ui.TamScoreBoardActivity;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.android.mc.util.AppInfoUtil;
import com.galmetra.lib.base.ExtensionsKt;
import com.galmetra.lib.base.bean.EventRongIMInit;
import com.galmetra.lib.base.constant.AppEnvConstants;
import com.galmetra.lib.base.utils.LoadingUtils;
import com.galmetra.lib.base.utils.ResUtils;

import io.rong.imlib.model.Conversation;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;

/**
 * <p>活动管理工具类</p>
 */

public class TamUtil {
    /**
     * 禁止实例化
     */
    private TamUtil(){}

    /**
     * 获取活动类型对应的名称
     * @return
     */
    public static Map<String, String> getMicroActionsName(){
        // A new map is built on every call, so callers may change it freely; its keys are the same
        // type codes the link and icon methods test. A type absent here, such as MICRO_SITE_SET,
        // looks up as null.
        Map<String, String> actionsName = new HashMap<String, String>();
        actionsName.put("SIGN_IN", ResourcesUtils.getString(R.string.sign_in));
        actionsName.put("QUICK_VOTE", ResourcesUtils.getString(R.string.quick_vote));
        actionsName.put("MICRO_COURSE", ResourcesUtils.getString(R.string.micro_course));
        actionsName.put("QUESTIONNAIRE", ResourcesUtils.getString(R.string.questionnaire));
        actionsName.put("MICRO_WEBSITE", ResourcesUtils.getString(R.string.micro_website));
        actionsName.put("EVALUATION", ResourcesUtils.getString(R.string.evaluation));
        actionsName.put("EXAM", ResourcesUtils.getString(R.string.exam));
        actionsName.put("PUBLIC_NOTICE", ResourcesUtils.getString(R.string.public_notice));
        return actionsName;
    }

    /**
     * 获取快速投票类型对应的名称
     */
    public static Map<String, String> getQuickVoteTypeName(){
        // Keys are the quick-vote type codes; each call resolves the string resources again and
        // returns a fresh map.
        Map<String, String> quickVoteTypeName = new HashMap<String, String>();
        quickVoteTypeName.put("TRUE_OR_FALSE", ResourcesUtils.getString(R.string.tam_vote_true_or_false));
        quickVoteTypeName.put("SINGLE_3_SELECT_1", ResourcesUtils.getString(R.string.tam_vote_single_3_select_1));
        quickVoteTypeName.put("SINGLE_4_SELECT_1", ResourcesUtils.getString(R.string.tam_vote_single_4_select_1));
        quickVoteTypeName.put("MULTIPLE_ITEMS_5", ResourcesUtils.getString(R.string.tam_vote_multiple_items_5));
        quickVoteTypeName.put("MULTIPLE_ITEMS_6", ResourcesUtils.getString(R.string.tam_vote_multiple_items_6));
        quickVoteTypeName.put("MULTIPLE_ITEMS_7", ResourcesUtils.getString(R.string.tam_vote_multiple_items_7));
        return quickVoteTypeName;
    }


    /**
     * 活动跳转地址，按活动类型拼接
     *
     * @param type
     * @param args args[0] 活动id, args[1] 活动素材id, args[2] 活动素材类型
     * @return
     */

    public static String getMircoActivityLink(String type, String... args) {
        // args must hold at least the activity id, or this throws; the material id and the
        // material type default to empty when they are not passed.
        String activityId = args[0];
        String materialId = "";
        if(args.length > 1){
            materialId = args[1];
        }
        String actMatId = "";
        if(args.length > 2){
            actMatId = args[2];
        }
        String microCourse = "MICRO_COURSE";//微课程

        // Every link shares this prefix: protocol, host, the training-activity page with the
        // current session id as its query, then a fragment route after "#".
        StringBuilder url = new StringBuilder();
        url.append(GlobalH5UrlDefine.wxProtocol);
        url.append(AppEnvConstants.INSTANCE.getHost());
        url.append("/mobile/html/mobile/trainActivity.index.do?eln_session_id=");
        url.append(MainApplication.getSessionId());
        url.append("#");

        // Each known type adds its own route segment, and any other type, SIGN_IN included, falls
        // through to the detail route. For example, EXAM with args a1, m1, EXAM yields
        // ...?eln_session_id=S#/common/tiny_exam/m1/a1/EXAM.
        if ("QUICK_VOTE".equals(type)) {//微投票
            url.append("/quick_vote");
        } else if ("EVALUATION".equals(type)) {
            url.append("/common");
            url.append("/tiny_evaluate");
        } else if ("EXAM".equals(type)) {
            url.append("/common");
            url.append("/tiny_exam");
        } else if (microCourse.equals(type)) {
            url.append("/tiny_course");
        } else if ("MICRO_WEBSITE".equals(type)) {//微网站
            url.append("/website/micro_website");
        } else if ("QUESTIONNAIRE".equals(type)) {
            url.append("/common");
            url.append("/tiny_survey");
        } else if ("MICRO_SITE_SET".equals(type)){
            //微网站集
            url.append("/website/micro_site_set");
        } else if ("PUBLIC_NOTICE".equals(type)){
            //微公告
            url.append("/notice");
        } else {
            url.append("/activity_detail");
        }


        //materialId 活动素材id，为空时不拼接
        if (!StringUtils.isBlank(materialId)) {
            url.append("/" + materialId);
        }

        url.append("/" + activityId);

        //actMatId 活动素材类型
        url.append("/" + actMatId);
        LogUtil.debug("----url-->", url.toString());
        return url.toString();
    }

    /**
     * 1.活动管理 【活动管理】处理
     *
     * @param type       活动类型（"SIGN_IN","EXAM","QUICK_VOTE"...)
     * @param activityId 活动id
     * @return 返回活动管理的链接
     */
    public static String getActionManageLink(String type, String activityId) {

        // Same prefix as getMircoActivityLink; type must be non-null, because it is the receiver
        // of equals here.
        StringBuilder url = new StringBuilder();
        url.append(GlobalH5UrlDefine.wxProtocol);
        url.append(AppEnvConstants.INSTANCE.getHost());
        url.append("/mobile/html/mobile/trainActivity.index.do?eln_session_id=");
        url.append(MainApplication.getSessionId());
        url.append("#");

        if (type.equals("QUICK_VOTE")) {//微投票
            url.append("/quick_vote_list");
        } else if (type.equals("EVALUATION")) {
            url.append("/tiny_material_list/tiny_evaluate");
        } else if (type.equals("EXAM")) {
            url.append("/tiny_material_list/tiny_exam");
        } else if (type.equals("MICRO_COURSE")) {
            url.append("");
        } else if (type.equals("MICRO_WEBSITE")) {
            url.append("");//微网站
        } else if (type.equals("QUESTIONNAIRE")) {
            url.append("/tiny_material_list/tiny_survey");
        } else {
            url.append("/activity_detail");
        }
        url.append("/" + activityId);

        LogUtil.debug("----url-->", url.toString());
        return url.toString();
    }

    /**
     * 2.活动成果 【成果查看】处理
     *
     * @param type           活动类型（"SIGN_IN","EXAM","QUICK_VOTE"...)
     * @param activityId     活动id
     * @param materialId     活动素材id
     * @param actMatId       活动素材类型Id（EVALUATE、EXAM、SURVEY、QUICK_VOTE、FREE）
     * @param materialName   素材名称 （类型是问卷、考试、评估）
     * @return 返回活动成果的链接
     */
    public static String getActionResultLink(String type, String activityId, String materialId, String actMatId, String materialName) {

        // type must be non-null here too. The route is the result segment for the type, followed
        // by material id, activity id and material type, in that order.
        StringBuilder url = new StringBuilder();
        url.append(GlobalH5UrlDefine.wxProtocol);
        url.append(AppEnvConstants.INSTANCE.getHost());
        url.append("/mobile/html/mobile/trainActivity.index.do?eln_session_id=");
        url.append(MainApplication.getSessionId());
        url.append("#");
        if (type.equals("QUICK_VOTE")) {//微投票
            url.append("/tiny_material_result/quick_vote");
        } else if (type.equals("EVALUATION")) {
            url.append("/tiny_material_result/tiny_evaluate");
        } else if (type.equals("EXAM")) {
            url.append("/tiny_material_result/tiny_exam");
        } else if (type.equals("MICRO_COURSE")) {
            url.append("/tiny_course");
        } else if (type.equals("MICRO_WEBSITE")) {
            url.append("website/micro_website");
        } else if (type.equals("QUESTIONNAIRE")) {
            url.append("/tiny_material_result/tiny_survey");
        } else {
            url.append("/activity_detail");
        }
        url.append("/" + materialId);// 活动素材
        url.append("/" + activityId);//活动id
        url.append("/" + actMatId);// 活动类型
        // Only these three material kinds get the material name as a last segment; for example,
        // EXAM gives #/tiny_material_result/tiny_exam/m1/a1/EXAM/name.
        if (type.equals("QUESTIONNAIRE") || type.equals("EXAM") || type.equals("EVALUATION")) {
            url.append("/" + materialName);
        }
        LogUtil.debug("----url-->", url.toString());
        return url.toString();
    }


    /**
     * 替换当前的会话id
     * @param url
     * @return
     */
    public static String getLinkWithCurrentSession(String url){

        // Links that are blank or carry no session parameter are returned unchanged.
        if(!StringUtils.isBlank(url) && url.contains("eln_session_id=")){
            int sessionIndex = url.indexOf("eln_session_id=");//获取eln_session_id的开始索引位置
            int flagIndex = url.indexOf("#", sessionIndex);//获取 # 开始索引位置
            int andIndex = url.indexOf("&", sessionIndex);
            // The value ends at whichever of "&" or "#" comes first after the key. For example, in
            // a?eln_session_id=abc#/x the key starts at 2, the value at 17 and "#" at 20, so the
            // old value is abc.
            if (andIndex != -1 && (flagIndex == -1 || andIndex < flagIndex)) {
                flagIndex = andIndex;
            }
            if (flagIndex == -1) {
                flagIndex = url.length();
            }

            // The session value is taken between the end of "eln_session_id=" (15 characters) and
            // the next "&" or "#" after that key, or the end of the link. Every occurrence of
            // the old value anywhere in the url is then replaced, not only the query parameter.
            String originSession = url.substring(sessionIndex+15, flagIndex);//原始的eln_session
            String newLink = url.replace(originSession, MainApplication.getSessionId());//这句话替换会话id
            return newLink;
        }
        return url;
    }


    /**
     * 判断用户是否是管理员
     * @param managerIds 管理员
     * @param userId 判断的用户Id
     * @return
     */
    public static boolean isManager(String managerIds, String userId){
        // A blank id list or a blank user id never counts as a manager.
        if(StringUtils.isBlank(managerIds) || StringUtils.isBlank(userId)){
            return false;
        }

        // Ids are matched exactly after splitting on commas, with no trimming: u1,u2 matches u2,
        // but u1, u2 does not, because the second entry keeps its leading space.
        String[] managerUserArray = managerIds.split(",");

        for (int index = 0; index < managerUserArray.length; index++) {
            if (userId.equals(managerUserArray[index])) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断当前登录用户是否是管理员
     * @param managerIds 管理员列表
     * @return
     */
    public static boolean isCurrentUserManager(String managerIds) {
        // Uses the logged-in user id held by the application.
        return isManager(managerIds, MainApplication.getCurrentUserId());
    }


    /**
     * 签到有效时长计算 - 分钟
     *
     * @param launchSignInfo
     * @return
     */
    public static int getSignEffectiveTime(LaunchSignInfo launchSignInfo) {
        // The absolute difference makes the order of the two times irrelevant; treating it as
        // milliseconds, the division truncates to whole minutes, so 150000 ms gives 2.
        return (int) (Math.abs(launchSignInfo.getEndTime() - launchSignInfo.getStartTime()) / 1000 / 60);
    }


    /**
     * 计算用时
     *
     * @param startTime
     * @param endTime
     * @return
     */
    public static String getUseTime(Date startTime, Date endTime) {
        // A missing time or an end before the start yields a zero duration instead of a negative
        // one.
        if (startTime == null || endTime == null) {
            return "00:00:00";
        }
        long millis = endTime.getTime() - startTime.getTime();
        if (millis < 0) {
            return "00:00:00";
        } else if (millis >= 0 && millis < 60 * 60 * 1000) {
            return "00:" + getTime(millis);
        } else {
            // From one hour up, whole hours are padded to two digits only below ten, so 100 hours
            // prints as 100. For example, 3725000 ms gives h=1 and getTime gives 02:05, so the
            // result is 01:02:05.
            Long h = millis / (60 * 60 * 1000);
            return (h < 10 ? ("0" + h) : ("" + h)) + ":" + getTime(millis);
        }
    }

    /**
     * 计算用时
     * @param startTime
     * @param endTime
     * @return
     */
    public static String getUseTime(long startTime, long endTime) {
        // Same formatting as the Date overload, taking epoch milliseconds directly; no null check
        // is needed for primitives.
        long millis = endTime - startTime;
        if (millis < 0) {
            return "00:00:00";
        } else if (millis >= 0 && millis < 60 * 60 * 1000) {
            return "00:" + getTime(millis);
        } else {
            Long h = millis / (60 * 60 * 1000);
            return (h < 10 ? ("0" + h) : ("" + h)) + ":" + getTime(millis);
        }
    }

    private static String getTime(long millis) {
        // Only the minute and second fields of the instant are printed, so whole hours are dropped
        // here and added by the callers. A new formatter is created per call, so nothing is shared
        // between threads.
        SimpleDateFormat dateFormat = new SimpleDateFormat("mm:ss");
        String useTime = dateFormat.format(new Date(millis));
        return useTime;
    }


    /**
     * 根据活动类型显示对应的活动图标
     * @param activityType
     * @param actionIconView
     */
    public static void setActionIconByType(String activityType, ImageView actionIconView){

        // Types without a branch leave the view's current image as it is; the micro-site set
        // reuses the micro-website icon.
        if("SIGN_IN".equals(activityType)){//签到
            actionIconView.setImageResource(R.drawable.tam_action_sign);
        }else if("QUICK_VOTE".equals(activityType)){//微投票
            actionIconView.setImageResource(R.drawable.tam_action_vote);
        }else if("MICRO_COURSE".equals(activityType)){//微课程
            actionIconView.setImageResource(R.drawable.tam_action_tiny_course);
        }else if("QUESTIONNAIRE".equals(activityType)){//问卷
            actionIconView.setImageResource(R.drawable.tam_action_survey);
        }else if("MICRO_WEBSITE".equals(activityType)){//微网站
            actionIconView.setImageResource(R.drawable.tam_action_website);
        }else if("EVALUATION".equals(activityType)){//评估
            actionIconView.setImageResource(R.drawable.tam_action_evaluate);
        }else if("EXAM".equals(activityType)){//考试
            actionIconView.setImageResource(R.drawable.tam_action_exam);
        }else if("MICRO_SITE_SET".equals(activityType)){//微网站集
            actionIconView.setImageResource(R.drawable.tam_action_website);
        }else if("PUBLIC_NOTICE".equals(activityType)){//活动公告
            actionIconView.setImageResource(R.drawable.tam_action_public_notice);
        }

    }

    /**
     *  按活动状态打开活动详情、聊天页面或回顾页面
     * @param activityInfo
     * @param context
     */
    public static void openActivityByState(ActInfo activityInfo, Activity context){
        //活动状态（报名中ENROLL/报名审批中APPROVAL/审批不通过NOTPASS/报名结束ENROLL_FINISHED/未开始NOT_START/进行中IN_PROGRESS/已结束FINISHED/活动关闭（手动）STOP/已归档CLOSE）
        String status = activityInfo.getStatus();
        // Enrollment-phase statuses always open the plain activity detail page, titled from
        // resources, whether or not the activity is a micro-site set.
        if ("ENROLL".equals(status)//报名中
                || "APPROVAL".equals(status)//报名审批中
                || "NOTPASS".equals(status)//审批不通过
                || "ENROLL_FINISHED".equals(status)//报名结束
                ) {
            //跳转活动详情页
            ExtensionsKt.intent2TbcWeb(context, ResUtils.INSTANCE.getString(R.string.tam_action_detail), GlobalH5UrlDefine.wxProtocol+AppEnvConstants.INSTANCE.getHost()+ "/mobile/html/mobile/trainActivity.index.do?eln_session_id="+ MainApplication.getSessionId()+"#/activity_detail/"+activityInfo.getActivityId(), null);
        } else if ("NOT_START".equals(status)
                || "STOP".equals(status)
                ) { //活动未开始 活动已终止 --微网站集还是跳到详情

            // A null micro-set flag goes to the detail page, like false. For a set, the set link
            // gets the session id, mobile type, corporation code and app version spliced into its
            // query.
            if (activityInfo.getMircoSet() != null && activityInfo.getMircoSet()) {//微网站集
                String activityUrl = getMircoActivityLink("MICRO_SITE_SET", activityInfo.getActivityId(), activityInfo.getMaterialId(), activityInfo.getActMatId());
                StringBuilder urlBuilder = null;
                // If the link has no "?", the new query goes before any "#" fragment and the
                // fragment is appended again after it. Otherwise the new parameters are inserted
                // right after "?" and the original query and fragment follow after an ampersand.
                int index = activityUrl.indexOf("?");
               if (index == -1) {
                    index = activityUrl.indexOf("#");
                    if (index != -1) {
                        urlBuilder = new StringBuilder(activityUrl.substring(0, index));
                    } else {
                        urlBuilder = new StringBuilder(activityUrl);
                    }
                    urlBuilder.append("?eln_session_id=").append(MainApplication.getSessionId())
                            .append("&mobileType=android")
                            .append("&corp_code=")
                            .append(MainApplication.getCorpCode())
                            .append("&cloud_version=")
                            .append(AppInfoUtil.getVersionName());
                    if (index != -1) {
                        urlBuilder.append(activityUrl.substring(index));
                    }
                } else {
                    urlBuilder = new StringBuilder(activityUrl.substring(0, index + 1));
                    urlBuilder.append("eln_session_id=").append(MainApplication.getSessionId())
                            .append("&mobileType=android")
                            .append("&corp_code=")
                            .append(MainApplication.getCorpCode())
                            .append("&cloud_version=")
                            .append(AppInfoUtil.getVersionName())
                            .append("&")
                            .append(activityUrl.substring(index+1));
                }
                // A null title is passed, so the web page decides what heading to show.
                ExtensionsKt.intent2TbcWeb(context, null, urlBuilder.toString(), null);
            }else {
                //跳转活动详情
                ExtensionsKt.intent2TbcWeb(context, ResUtils.INSTANCE.getString(R.string.tam_action_detail), GlobalH5UrlDefine.wxProtocol+AppEnvConstants.INSTANCE.getHost()+ "/mobile/html/mobile/trainActivity.index.do?eln_session_id="+ MainApplication.getSessionId()+"#/activity_detail/"+activityInfo.getActivityId(), null);
            }
        } else if ("IN_PROGRESS".equals(status)
                || "FINISHED".equals(status)
                ) { //活动进行中 活动已结束--跳到聊天页面
            String activityId = activityInfo.getActivityId();
            String activityName = activityInfo.getActivityName();
            String activityChargePersonId = activityInfo.getChargePersonid();
            String groupId = activityInfo.getGroupId();
            // Running and finished activities open the group chat; a null micro-set flag is passed
            // as false.
            boolean mircoSet = activityInfo.getMircoSet() != null ? activityInfo.getMircoSet() : false;
            navigateToChatActivity(context, groupId, activityId, activityName, activityChargePersonId, status, mircoSet);
        } else if (
                "CLOSE".equals(status)
                ) { //已归档--回顾页面

            // Archived activities open the review screen; the chat-enabled flag is always true on
            // this path.
            Intent intent = new Intent(context, TamActionReviewActivity.class);//跳转到回顾页面

            intent.putExtra("activityId", activityInfo.getActivityId());
            intent.putExtra("activity_charge_preson_id", activityInfo.getChargePersonid());
            intent.putExtra("activityState", activityInfo.getStatus());
            intent.putExtra("activityName", activityInfo.getActivityName());
            intent.putExtra("mircoSet", activityInfo.getMircoSet());
            intent.putExtra("normalChatEnable", true);
            context.startActivity(intent);
        }

    }

    public static void navigateToChatActivity(Context context, String groupId, String activityId, String activityName, String managerIds, String activityState, boolean hasMicroSet) {
        // The loading indicator shown here is dismissed only inside the callback, so it stays up
        // until whatever handles EventRongIMInit reports whether chat initialisation succeeded.
        LoadingUtils.INSTANCE.showLoading(context);
        EventBus.getDefault().post(new EventRongIMInit(isInit -> {
            LoadingUtils.INSTANCE.dismissLoading();
            if (isInit) {
                Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                        .appendPath("conversation").appendPath(Conversation.ConversationType.GROUP.getName().toLowerCase())
                        .appendQueryParameter("targetId", groupId)
                        .appendQueryParameter("title", activityName).build();
                // The activity fields travel as extras so the chat screen can show
                // activity-specific actions; managerIds is stored under the same charge-person key
                // used by the review and contact screens.
                Intent intent1 = new Intent("android.intent.action.VIEW", uri);
                intent1.putExtra("activityId", activityId);
                intent1.putExtra("activity_charge_preson_id", managerIds);
                intent1.putExtra("activityState", activityState);
                intent1.putExtra("mircoSet", hasMicroSet);
                context.startActivity(intent1);
            }else {
                // When initialisation fails, no screen opens and only a short toast is shown.
                ToastUtils.showShort("沟通功能初始化失败");
            }
        }));
    }

    /**
     * 调起系统相机
     */
    public static List<String> openCamera(Activity activity) {
        // The returned list holds only the planned photo path; the caller keeps it and later
        // passes it to exitCamera after request code 100 comes back.
        List<String> cameraPicList = new ArrayList<>();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File tempFile = QaAndWbCommunal.generateFile();
        cameraPicList.clear();
        cameraPicList.add(tempFile.getPath());
        // The authority must match a FileProvider declared for this package with a path covering
        // the temp file, or getUriForFile throws before the camera starts.
        Uri uri = FileProvider.getUriForFile(activity,
                activity.getApplicationContext().getPackageName() + ".FileProvider", tempFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Request code 100 is also used by disOpenCamera, so a caller must know which of the two
        // it launched.
        activity.startActivityForResult(intent, 100);
        return cameraPicList;
    }

    /**
     * 微课的调起系统相机
     */
    public static String openBackCamera(Activity activity) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File tempFile = QaAndWbCommunal.generateFile();
        // Same as openCamera, but it returns the bare path and uses request code 111, which
        // callers handle separately from the plain camera.
        String cameraPicPath = tempFile.getPath();
        Uri uri = FileProvider.getUriForFile(activity,
                activity.getApplicationContext().getPackageName() + ".FileProvider", tempFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        activity.startActivityForResult(intent, 111);
        return cameraPicPath;
    }

    /**
     * 微课的调起系统相册
     */
    public static void openBackSystemAlbum(final Activity activity) {
        try {
            // Request code 222 marks the system picker result; a failure to start it is logged
            // instead of thrown, so the caller gets no result in that case.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            activity.startActivityForResult(intent, 222);
        } catch (Exception e) {
            LogUtil.error("打开系统相册失败", e);
        }
    }

    /**
     * 调起系统相机
     */
    public static String disOpenCamera(Activity activity) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //存放拍照的照片
        File tempFile = QaAndWbCommunal.generateFile();
        // The returned path is where the camera is asked to write; the caller must keep it until
        // the request-code-100 result arrives.
        String cameraPicPath = tempFile.getPath();

        Uri uri = FileProvider.getUriForFile(activity,
                activity.getApplicationContext().getPackageName() + ".FileProvider", tempFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        activity.startActivityForResult(intent, 100);
        return cameraPicPath;
    }

    /**
     * @param cameraPicList 相机图片list
     * @param resUrlList    图片地址集合
     * @param imgUrlList    所有图片地址集合
     * @Description : 退出相机
     */
    public static void exitCamera(List<String> cameraPicList, ArrayList<String> resUrlList, ArrayList<String> imgUrlList) {
        // Only paths whose file exists are added, each to both lists, and a path already present
        // in a list is not added again, so repeated calls do not duplicate entries.
        for (int i = 0; i < cameraPicList.size(); i++) {
            File file = new File(cameraPicList.get(i));
            if (file.exists()) {
                if (!resUrlList.contains(cameraPicList.get(i))) {
                    resUrlList.add(cameraPicList.get(i));
                }

                if (!imgUrlList.contains(cameraPicList.get(i))) {
                    imgUrlList.add(cameraPicList.get(i));
                }
            }
        }
    }

    /**
     * 调起系统相册
     */
    public static void openSystemAlbum(Activity activity, ArrayList<String> cameraImgPathList, ArrayList<String> photoImgPathList) {
        // The current camera and album selections are handed to the in-app gallery under the same
        // keys that exitLocalAlbum later reads back from the result intent.
        Intent intent = new Intent();
        intent.putStringArrayListExtra("camera_img_path_list", cameraImgPathList);
        intent.putStringArrayListExtra("photo_img_path_list", photoImgPathList);
        intent.setClass(activity, TamLocalGalleryActivity.class);
        activity.startActivityForResult(intent, 200);
    }

    public static void disOpenSystemAlbum(Activity activity, ArrayList<String> selectedImages) {
        // Opens the other gallery with the current selection; it shares request code 200 with
        // openSystemAlbum.
        Intent intent = new Intent();
        intent.putStringArrayListExtra("grid_img_path_list", selectedImages);
        intent.setClass(activity, DisGalleryActivity.class);
        activity.startActivityForResult(intent, 200);
    }

    /**
     * @param dataI         返回数据
     * @param selectedLists 0-相册图片地址集合 1-相机图片地址集合 2-所有图片地址集合
     * @Description : 从相册返回
     */
    public static void exitLocalAlbum(Intent dataI, ArrayList<String>... selectedLists) {
        // The result intent must be non-null; missing or empty lists are treated as empty.
        ArrayList<String> selectedImages=dataI.getStringArrayListExtra("photo_img_path_list");
        ArrayList<String> cameraImages=dataI.getStringArrayListExtra("camera_img_path_list");

        if(ListUtil.isEmptyList(selectedImages)) {
            selectedImages=new ArrayList<>();
        }

        if(ListUtil.isEmptyList(cameraImages)) {
            cameraImages=new ArrayList<>();
        }

        // Null caller lists are replaced within the varargs array only; the caller's own
        // variables do not see the new list.
        if(selectedLists[0] == null) {
            selectedLists[0]=new ArrayList<>();
        }

        if(selectedLists[1] == null) {
            selectedLists[1]=new ArrayList<>();
        }

        // Entries are appended to the caller's lists, not replacing them. The third list must be
        // non-null and at least three lists must be passed, or this throws. It is rebuilt with
        // camera images first, then album images; for example, album [a] plus camera [c] gives [c,
        // a].
        selectedLists[1].addAll(cameraImages);
        selectedLists[0].addAll(selectedImages);
        selectedLists[2].clear();
        selectedLists[2].addAll(selectedLists[1]);
        selectedLists[2].addAll(selectedLists[0]);
    }

    /**
     * 打开联系人信息详情页面
     * @param context
     * @param userId 用户信息
     * @param userName 用户名称
     * @param managerUserIds 管理Id
     * @param groupId 聚合Id
     */
    public static void openContactsInfoActivity(Context context, String userId, String userName, String managerUserIds, String groupId){
        Intent intent = new Intent(context, TamContactInfoDetailActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("userName", userName);
        intent.putExtra("activity_charge_preson_id", managerUserIds);
        intent.putExtra("activity_group_id", groupId);
        context.startActivity(intent);
    }


    /**
     * 检索的过滤器
     */
    public static List<EimGroup> filterGroupData(String filterStr, List<EimGroup> groupList) {
        List<EimGroup> filterDateList = new ArrayList<EimGroup>();
        // An empty filter returns the given list itself, not a copy, so changes to the result
        // change the caller's list.
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = groupList;
        } else {
            filterDateList.clear();
            for (EimGroup groupDetail : groupList) {
                String name = groupDetail.getGroupName();
                // Matching is case-insensitive substring search on the group name or on the string
                // PinYinUtil.getFirstSpell returns for it; for example, filter "dev" matches "Dev
                // Team".
                if (name.toUpperCase().contains(filterStr.toUpperCase())
                        || PinYinUtil.getFirstSpell(name).toUpperCase().contains(filterStr.toUpperCase())) {
                    filterDateList.add(groupDetail);
                }
            }
        }
        return filterDateList;
    }

    /**
     * Filters contacts as filterGroupData filters groups, by user name or its pinyin initials; an
     * empty filter returns the given list itself. Contacts without a name never match.
     */
    public static List<EimContacts> filterContactsData(String filterStr, List<EimContacts> contactsList) {
        if (TextUtils.isEmpty(filterStr)) {
            return contactsList;
        }
        // Unlike the empty-filter case, a non-empty filter always returns a new list, so it can be
        // changed without touching the input.
        List<EimContacts> filterDateList = new ArrayList<EimContacts>();
        for (EimContacts contacts : contactsList) {
            String name = contacts.getUserName();
            if (name != null && (name.toUpperCase().contains(filterStr.toUpperCase())
                    || PinYinUtil.getFirstSpell(name).toUpperCase().contains(filterStr.toUpperCase()))) {
                filterDateList.add(contacts);
            }
        }
        return filterDateList;
    }

    /**
     * 跳转到计分板
     * @param activityId
     */
    public static void navigateToScoreBoard(String activityId, Context context){
        // Only the activity id is passed, so the score board must load everything else itself.
        Intent intent = new Intent(context, TamScoreBoardActivity.class);
        intent.putExtra("activityId", activityId);
        context.startActivity(intent);
    }

    /**
     * 调接口获取活动信息, 然后进行跳转 -- 自带loading
     * @param activityId
     */
    public static void getActInfoAndNavigateToChat(final String activityId, final String groupId, final Context context){
        // The activity is fetched first because chat navigation needs its name, charge person and
        // status; the groupId given by the caller is used, not one from the response.
        ServiceManager.getService(TamService.class)
                .findActivityInfoForSendMessage(activityId)
                .compose(RxJavaUtil.<ActInfo>applySchedulersAndHandleError()).subscribe(new Observer<ActInfo>() {
            @Override
            public void onCompleted() {

            }

            // Errors are left to the shared scheduler-and-error transformer; on error, and on a
            // null response, no navigation happens.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ActInfo actInfo) {
                // navigateToChatActivity shows its own loading indicator only after the response
                // arrives.
                if(actInfo != null){
                   // A null micro-set flag is treated as false, as in openActivityByState.
                   navigateToChatActivity(context, groupId, activityId, actInfo.getActivityName(), actInfo.getChargePersonid(), actInfo.getStatus(), actInfo.getMircoSet() != null && actInfo.getMircoSet());
                }
            }
        });
    }
}
