/*
 * Static helpers around the stored list of mobile apps. saveMobileAppList filters the server list
 * with getFilterMobileApps and hands the JSON to GlobalData. getMobileAppByAppCode parses a JSON
 * list read from shared preferences under "mobile_app_list" and searches it by code, and
 * getMobileAppName builds on that lookup. getMobileAppList flattens category beans into a single
 * list of MobileApp.
 */
package com.galmetra.android.defaults.square.repository;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.google.gson.reflect.TypeToken;
import com.galmetra.android.defaults.app.mapper.MobileApp;
import com.galmetra.android.defaults.square.util.MobileAppUtil;
import com.galmetra.lib.base.GlobalData;
import com.galmetra.lib.base.bean.MobileCategoryAppBean;
import com.galmetra.lib.base.utils.TbcSPUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MobileAppLocalDataSource {

    /**
     * Codes of the DEFAULT-type apps that this client supports. A DEFAULT entry from the server is
     * kept only if its code appears here. "cmg_user" is listed twice, which has no effect on the
     * contains lookup.
     */
    private static String[] localAppList = {
            "up_my_course",// 我的公开课
            "ems_my_exam",// 我的考试
            "qsm_user",// 问卷调查
            "wb_user",// 微帮助
            "qa_wenda",// 问答
            "im_information_center",// 信息中心
            "km_user",// 知识地图
            "els_subject_manage",// 课程研修
            "ems_race_manage",
            "im_information_manager",// 信息管理中心
            "tam_activity_manage",// 活动
            "els_course_center",// 课程列表
            "wp_oa",// OA会议中心
            "els_my_road_map",// 个人发展路线图
            "oem_user",// 外部讲师中心
            "cmsinner_user",// 百科
            "af_my_approveflow",// 我的审批
            "ems_marking_center",// 阅卷中心
            "is_store_user",// 微商城
            "vm_user",// 我的计划
            "ALL",// 全能app
            "live_user",// 直播
            "els_mobile_my_course",// 我的课程
            "tms_my_tms",// 实操考
            "erm_my_erm",// 在线考试
            "els_vip_course",// 匠心课程
            "els_study_mall",// 学习商城
            "link_link",// 友链外链 打开外部链接
            "is_neigou_user", // 内购商城
            "qlf_manage", // 全媒体
            "asm_manage", // 通知
            "els_course_classification", // 课程分类
            "im_colleague_manage", // 同事圈
            "svm_manage", // H5 高清
            "micro_listen", // 小微听
            "imall_user", // 好书
            "mix_h5", // 混合云课
            "cmg_user", // 精彩一刻
            "cmc_integral", // 积分中心
            "cmg_user", // 成长一刻
            "cpm_manage", // 测评中心
            "anywhere", // 教学活动
            "ccp_circle_study", // 社群
            "wx_jd_read",
            "els_topic_express", // 课程公告
            "idp_H5", // 行动计划
            "my_error_book", // 我的错题本
            "new_live", // 新云课
    };

    /**
     * Returns the shared array itself, so a caller that writes to it changes what
     * getFilterMobileApps accepts.
     */
    public static String[] getLocalAppList() {
        return localAppList;
    }

    /**
     * 保存全部移动端信息列表
     */
    public static void saveMobileAppList(List<MobileApp> mobileAppList) {

        GlobalData.getInstance().saveAllMobileAppList(GsonUtils.toJson(getFilterMobileApps(mobileAppList)));
    }

    /**
     * Keeps input order. For example, type "H5" with any code is kept, type "DEFAULT" with code
     * "wb_user" is kept, and type "DEFAULT" with a code missing from localAppList is dropped.
     */
    public static List<MobileApp> getFilterMobileApps(List<MobileApp> mobileApps) {
        List<MobileApp> mobileAppList = new ArrayList<>();
        for (int i = 0; i < mobileApps.size(); i++) {
            MobileApp mobileApp = mobileApps.get(i);
            List mList = Arrays.asList(localAppList);
            // The constant goes first so that an app with a null type counts as non-DEFAULT and is
            // kept.
            if (!"DEFAULT".equals(mobileApp.getAppType())) {
                mobileAppList.add(mobileApp);
            } else {
                if (mList.contains(mobileApp.getAppCode())) {
                    mobileAppList.add(mobileApp);
                }
            }
        }
        return mobileAppList;
    }

    /**
     * 获取全部移动端信息列表
     */
    public static List<MobileApp> getMobileAppList(List<MobileCategoryAppBean> mobileCategoryAppBeans) {
        List mobileApps = new ArrayList<MobileApp>();
        for (MobileCategoryAppBean mobileCategoryAppBean : mobileCategoryAppBeans) {
            mobileApps.addAll(mobileCategoryAppBean.getCsmMobileApps());
        }
        return GsonUtils.fromJson(GsonUtils.toJson(mobileApps), new TypeToken<List<MobileApp>>() {
        }.getType());
    }

    /**
     * 根据模板code，获取name
     */
    public static String getMobileAppName(String code) {

        // Stays "" when no stored app has this code.
        String name = "";
        MobileApp mobileApp = getMobileAppByAppCode(code);
        if (ObjectUtils.isNotEmpty(mobileApp)) {
            name = MobileAppUtil.getAppDefaultName(code, mobileApp.getAppName());
        }
        return name;
    }

    /**
     * 根据模板code，获取mobileApp
     */
    public static MobileApp getMobileAppByAppCode(String code) {

        // Read from preferences on every call. When parsing yields null, the loop is skipped and
        // the method returns null.
        String appListStr = TbcSPUtils.getSP().getString("mobile_app_list");
        List<MobileApp> mobileAppList = GsonUtils.fromJson(appListStr, new TypeToken<List<MobileApp>>() {
        }.getType());
        if (mobileAppList != null) {
            for (MobileApp mobileApp : mobileAppList) {
                // Returns the first match. A null code would throw here, so callers must pass a
                // non-null code.
                if (code.equals(mobileApp.getAppCode())) {
                    return mobileApp;
                }
            }
        }
        return null;
    }
}
