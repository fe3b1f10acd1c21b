/*
 * Builds analytics event records for user actions in the app and passes each one to
 * EventCollectionDataSource to be saved. Every public recorder starts by calling setBaseInfo. That
 * returns a new EventCollection stamped with the current time, a fixed app id, the company code,
 * app version, OS version, terminal label and device info. The recorder then sets an event id,
 * usually a channel, some of the string params and, for a few events, an int or float value, and
 * calls saveEventCollection. Every recorder from pushReward onward also attaches the current user
 * id and session id, read from MainApplication at call time. Each call builds and saves its own
 * object, so recorders can be called in any order.
 */
package com.galmetra.android.defaults.ck.util;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.app.mapper.EventCollection;
import com.galmetra.android.defaults.ck.repository.EventCollectionDataSource;
import com.galmetra.android.mc.util.AppInfoUtil;
import com.galmetra.lib.base.GlobalData;
import com.galmetra.lib.base.constant.CommonConstant;

/**
 * Holder of static recorders with no fields, so nothing carries over between calls. The only
 * inputs shared across records are the values that setBaseInfo reads and the user and session
 * getters on MainApplication.
 */
public class CkEventCollectionUtil {

    /**
     * Every recorder below saves through this method, which forwards the finished record to
     * EventCollectionDataSource without touching it. Any change to where or how records are stored
     * therefore belongs in the data source, not here. Because the method is public, callers can
     * also save a record they built themselves.
     */
    public static void saveEventCollection(EventCollection eventCollection) {
        EventCollectionDataSource.saveEventCollection(eventCollection);
    }

    /**
     * Builds the common part of every record. Each call returns a new object, so a recorder can
     * fill in its own fields without affecting any other record. All values are read at the moment
     * of the call. A record therefore carries the corp code, version and device info that are
     * current when the event fires.
     */
    private static EventCollection setBaseInfo() {
        EventCollection eventCollection = new EventCollection();
        // The id is the decimal string of the millisecond clock. For example, a clock value of
        // 123456 gives the id "123456".
        eventCollection.setId(String.valueOf(System.currentTimeMillis()));
        // Uses the same clock source as the id, but stores the value as a number rather than a
        // string.
        eventCollection.setCreateTime(System.currentTimeMillis());
        // A fixed app identifier shared by every record. It is the only literal in the base info
        // apart from the terminal label.
        eventCollection.setAppId("hrbj");
        // The company code and version are looked up on each call, so they follow whatever
        // MainApplication and AppInfoUtil report at that moment.
        eventCollection.setCorpCode(MainApplication.getCorpCode());
        eventCollection.setVersion(AppInfoUtil.getVersionName());
        eventCollection.setOsVersion(CommonConstant.INSTANCE.getOS_VERSION());
        // The terminal is a fixed label for this Android client. The OS version and device info
        // come from the shared CommonConstant instance.
        eventCollection.setTerminal("APP_ANDROID");
        eventCollection.setDeviceInfo(CommonConstant.INSTANCE.getDEVICE_INFO());
        return eventCollection;
    }

    //点击推送
    public static void pushEntrancePushData(String messageId) {
        // Push and banner entrance events carry only the message id, in param1, and set no user,
        // session or channel. The two differ only in eventId, so that string is the only thing
        // that separates banner taps from push taps.
        EventCollection eventCollection = setBaseInfo();
        eventCollection.setEventId("entrance_push");
        eventCollection.setParam1(messageId);
        saveEventCollection(eventCollection);
    }

    //推送是广告
    public static void pushEntranceBannerData(String messageId) {
        // Same layout as pushEntrancePushData. Note that resBannerEntrance further down reuses
        // this eventId but adds a channel, user, session and title.
        EventCollection eventCollection = setBaseInfo();
        eventCollection.setEventId("entrance_banner");
        eventCollection.setParam1(messageId);
        saveEventCollection(eventCollection);
    }

    //app 启动
    public static void pushEntranceStartData(String startType) {
        // startType is stored in param1 as given. Like the other entrance recorders, this one
        // leaves userId and sessionId unset, so it does not read MainApplication's user state at
        // all.
        EventCollection eventCollection = setBaseInfo();
        eventCollection.setEventId("entrance_start");
        eventCollection.setParam1(startType);
        saveEventCollection(eventCollection);
    }

    //扫一扫
    public static void pushEntranceScanData(String displayName, String content) {
        // displayName goes to param1 and the scanned content goes to param2. Both are stored
        // exactly as passed in, with no length or null check in this method.
        EventCollection eventCollection = setBaseInfo();
        eventCollection.setEventId("entrance_scan");
        eventCollection.setParam1(displayName);
        eventCollection.setParam2(content);
        saveEventCollection(eventCollection);
    }

    //点击开始看见
    public static void pushEntranceSeeData(String channel) {
        // Both AR recorders use the eventId AR. This start event sets only the channel, while
        // pushSeeResultData also fills param1 and param2. Whether those params are present is the
        // only difference between the two records.
        EventCollection eventCollection = setBaseInfo();
        eventCollection.setEventId("AR");
        eventCollection.setChannel(channel);
        saveEventCollection(eventCollection);
    }

    //看见结束
    public static void pushSeeResultData(String classifyName, String content, String channel) {
        // classifyName goes to param1 and content to param2. The channel is passed through from
        // the caller, so the caller decides which channel both AR events are filed under.
        EventCollection eventCollection = setBaseInfo();
        eventCollection.setEventId("AR");
        eventCollection.setParam1(classifyName);
        eventCollection.setParam2(content);
        eventCollection.setChannel(channel);
        saveEventCollection(eventCollection);
    }

    //进入模块
    public static void pushModuleEnterData(String moduleCode, String moduleName) {
        // A generic module-enter event with a caller-supplied code and name, but no channel, user
        // or session. The later module_enter recorders use the same eventId and add a fixed
        // channel that records where the entry was tapped.
        EventCollection eventCollection = setBaseInfo();
        eventCollection.setEventId("module_enter");
        eventCollection.setParam1(moduleCode);
        eventCollection.setParam2(moduleName);
        saveEventCollection(eventCollection);
    }

    //奖励同事
    public static void pushReward(String messageId, Float amount, String toUserId) {
        // The first recorder that attaches userId and sessionId; every recorder after it does the
        // same. The channel and param2 are fixed to the colleague list, param1 holds the message
        // id and param3 holds the recipient's user id.
        EventCollection eventCollection = setBaseInfo();
        eventCollection.setUserId(MainApplication.getCurrentUserId());
        eventCollection.setSessionId(MainApplication.getSessionId());
        eventCollection.setEventId("reward");
        eventCollection.setChannel("COLLEAGUE_LIST");
        eventCollection.setParam1(messageId);
        eventCollection.setParam2("COLLEAGUE");
        // The amount goes in paramFloat. Only the two reward recorders in this class set that
        // field.
        eventCollection.setParamFloat(amount);
        eventCollection.setParam3(toUserId);
        saveEventCollection(eventCollection);
    }

    //奖励选择了其他金额
    public static void pushAnotherCoinReward(String messageId, Float amount, String toUserId) {
        // Identical to pushReward except for the eventId. Rewards with another amount can
        // therefore be counted separately while sharing the same message, channel and recipient
        // fields. Keep the field layout of the two methods in step if either one changes.
        EventCollection eventCollection = setBaseInfo();
        eventCollection.setUserId(MainApplication.getCurrentUserId());
        eventCollection.setSessionId(MainApplication.getSessionId());
        eventCollection.setEventId("reward_other_amount");
        eventCollection.setChannel("COLLEAGUE_LIST");
        eventCollection.setParam1(messageId);
        eventCollection.setParam2("COLLEAGUE");
        eventCollection.setParamFloat(amount);
        eventCollection.setParam3(toUserId);
        saveEventCollection(eventCollection);
    }

    //查看金币规则
    public static void pushCoinRule() {
        // Sets no params: the eventId together with the me_coin_detail channel is enough to
        // identify this view.
        EventCollection eventCollection = setBaseInfo();
        eventCollection.setUserId(MainApplication.getCurrentUserId());
        eventCollection.setSessionId(MainApplication.getSessionId());
        eventCollection.setEventId("coins_rules");
        eventCollection.setChannel("me_coin_detail");
        saveEventCollection(eventCollection);
    }

    //底部Tab：任务
    public static void pushTastFragmentTab() {
        // The four bottom-tab recorders differ only in param1 and param2. The channel
        // app_bottom_menu marks the tap as coming from the tab bar, param1 holds the module code
        // and param2 holds a fixed display label.
        EventCollection eventCollection = setBaseInfo();
        eventCollection.setUserId(MainApplication.getCurrentUserId());
        eventCollection.setSessionId(MainApplication.getSessionId());
        eventCollection.setEventId("module_enter");
        eventCollection.setChannel("app_bottom_menu");
        eventCollection.setParam1("TASK");
        eventCollection.setParam2("\u4efb\u52a1");
        saveEventCollection(eventCollection);
    }

    //底部Tab：资源
    public static void pushResFragmentTab() {
        // Same layout as pushTastFragmentTab, with RESOURCE as the module code.
        EventCollection eventCollection = setBaseInfo();
        eventCollection.setUserId(MainApplication.getCurrentUserId());
        eventCollection.setSessionId(MainApplication.getSessionId());
        eventCollection.setEventId("module_enter");
        eventCollection.setChannel("app_bottom_menu");
        eventCollection.setParam1("RESOURCE");
        eventCollection.setParam2("\u8d44\u6e90");
        saveEventCollection(eventCollection);
    }

    //底部Tab：发现
    public static void pushFindFragmentTab() {
        // Same layout as the other tab recorders, with FIND as the module code.
        EventCollection eventCollection = setBaseInfo();
        eventCollection.setUserId(MainApplication.getCurrentUserId());
        eventCollection.setSessionId(MainApplication.getSessionId());
        eventCollection.setEventId("module_enter");
        eventCollection.setChannel("app_bottom_menu");
        eventCollection.setParam1("FIND");
        eventCollection.setParam2("\u53d1\u73b0");
        saveEventCollection(eventCollection);
    }

    //底部Tab：我的
    public static void pushMyFragmentTab() {
        // Same layout as the other tab recorders, with ME as the module code.
        EventCollection eventCollection = setBaseInfo();
        eventCollection.setUserId(MainApplication.getCurrentUserId());
        eventCollection.setSessionId(MainApplication.getSessionId());
        eventCollection.setEventId("module_enter");
        eventCollection.setChannel("app_bottom_menu");
        eventCollection.setParam1("ME");
        eventCollection.setParam2("\u6211\u7684");
        saveEventCollection(eventCollection);
    }

    //任务：考试中心查看更多
    public static void pushTaskExamMorePoint() {
        // The five task-page "view more" recorders share the channel app_task_page_more. param1 is
        // the module code of the list being expanded and param2 is its fixed label.
        EventCollection eventCollection = setBaseInfo();
        eventCollection.setUserId(MainApplication.getCurrentUserId());
        eventCollection.setSessionId(MainApplication.getSessionId());
        eventCollection.setEventId("module_enter");
        eventCollection.setChannel("app_task_page_more");
        eventCollection.setParam1("ems_my_exam");
        eventCollection.setParam2("\u8003\u8bd5\u4e2d\u5fc3");
        saveEventCollection(eventCollection);
    }

    //任务：学习地图查看更多
    public static void pushTaskMapMorePoint() {
        // Only param1 and param2 change from pushTaskExamMorePoint; the channel and eventId are
        // the same.
        EventCollection eventCollection = setBaseInfo();
        eventCollection.setUserId(MainApplication.getCurrentUserId());
        eventCollection.setSessionId(MainApplication.getSessionId());
        eventCollection.setEventId("module_enter");
        eventCollection.setChannel("app_task_page_more");
        eventCollection.setParam1("els_my_road_map");
        eventCollection.setParam2("\u5b66\u4e60\u5730\u56fe");
        saveEventCollection(eventCollection);
    }

    //任务：我的课程查看更多
    public static void pushTaskMyCourseMorePoint() {
        // Sends the same module code as pushMeMyCoursePoint. Only the channel tells an entry from
        // the task page apart from one on the me page.
        EventCollection eventCollection = setBaseInfo();
        eventCollection.setUserId(MainApplication.getCurrentUserId());
        eventCollection.setSessionId(MainApplication.getSessionId());
        eventCollection.setEventId("module_enter");
        eventCollection.setChannel("app_task_page_more");
        eventCollection.setParam1("els_mobile_my_course");
        eventCollection.setParam2("\u6211\u7684\u8bfe\u7a0b");
        saveEventCollection(eventCollection);
    }

    //任务：我的评估查看更多
    public static void pushTaskOemMorePoint() {
        // Same task-page "view more" layout as the recorders above, carrying the module code for
        // the evaluation list.
        EventCollection eventCollection = setBaseInfo();
        eventCollection.setUserId(MainApplication.getCurrentUserId());
        eventCollection.setSessionId(MainApplication.getSessionId());
        eventCollection.setEventId("module_enter");
        eventCollection.setChannel("app_task_page_more");
        eventCollection.setParam1("oem_user");
        eventCollection.setParam2("\u6211\u7684\u8bc4\u4f30");
        saveEventCollection(eventCollection);
    }

    //任务：我的调查查看更多
    public static void pushTaskQsmMorePoint() {
        // Same task-page "view more" layout as the recorders above, carrying the module code for
        // the survey list.
        EventCollection eventCollection = setBaseInfo();
        eventCollection.setUserId(MainApplication.getCurrentUserId());
        eventCollection.setSessionId(MainApplication.getSessionId());
        eventCollection.setEventId("module_enter");
        eventCollection.setChannel("app_task_page_more");
        eventCollection.setParam1("qsm_user");
        eventCollection.setParam2("\u6211\u7684\u8c03\u67e5");
        saveEventCollection(eventCollection);
    }

    //发现：全部应用
    public static void pushSQAllAppPoint(String moduleCode, String moduleName) {
        // Like pushModuleEnterData, but it also sets user, session and the all-applications
        // channel. It covers modules chosen from the full app list, with the code and name
        // supplied by the caller.
        EventCollection eventCollection = setBaseInfo();
        eventCollection.setUserId(MainApplication.getCurrentUserId());
        eventCollection.setSessionId(MainApplication.getSessionId());
        eventCollection.setEventId("module_enter");
        eventCollection.setChannel("app_find_all_application_page");
        eventCollection.setParam1(moduleCode);
        eventCollection.setParam2(moduleName);
        saveEventCollection(eventCollection);
    }

    //发现：同事圈
    public static void pushFindColleguePoint() {
        // The find-page recorders from here down to pushFindImallPoint share the channel
        // app_find_page. They differ only in the fixed param1 and param2.
        EventCollection eventCollection = setBaseInfo();
        eventCollection.setUserId(MainApplication.getCurrentUserId());
        eventCollection.setSessionId(MainApplication.getSessionId());
        eventCollection.setEventId("module_enter");
        eventCollection.setChannel("app_find_page");
        eventCollection.setParam1("collegue");
        eventCollection.setParam2("\u540c\u4e8b\u5708");
        saveEventCollection(eventCollection);
    }

    //发现：活动
    public static void pushFindTamPoint(){
        EventCollection eventCollection = setBaseInfo();
        eventCollection.setUserId(MainApplication.getCurrentUserId());
        eventCollection.setSessionId(MainApplication.getSessionId());
        eventCollection.setEventId("module_enter");
        eventCollection.setChannel("app_find_page");
        eventCollection.setParam1("tam_activity_manage");
        eventCollection.setParam2("\u6d3b\u52a8");
        saveEventCollection(eventCollection);
    }
    //发现：看见
    public static void pushFindARPoint(){
        // Here param1 AR is a module code under module_enter. It is not the same as the AR eventId
        // used by pushEntranceSeeData and pushSeeResultData.
        EventCollection eventCollection = setBaseInfo();
        eventCollection.setUserId(MainApplication.getCurrentUserId());
        eventCollection.setSessionId(MainApplication.getSessionId());
        eventCollection.setEventId("module_enter");
        eventCollection.setChannel("app_find_page");
        eventCollection.setParam1("AR");
        eventCollection.setParam2("\u770b\u89c1");
        saveEventCollection(eventCollection);
    }
    //发现：直播
    public static void pushFindLivePoint(){
        // pushResLiveMorePoint sends the same live_user code. Only the channel separates find-page
        // entries from resource-page entries.
        EventCollection eventCollection = setBaseInfo();
        eventCollection.setUserId(MainApplication.getCurrentUserId());
        eventCollection.setSessionId(MainApplication.getSessionId());
        eventCollection.setEventId("module_enter");
        eventCollection.setChannel("app_find_page");
        eventCollection.setParam1("live_user");
        eventCollection.setParam2("\u76f4\u64ad");
        saveEventCollection(eventCollection);
    }
    //发现：易见
    public static void pushFindLinkPoint(){
        EventCollection eventCollection = setBaseInfo();
        eventCollection.setUserId(MainApplication.getCurrentUserId());
        eventCollection.setSessionId(MainApplication.getSessionId());
        eventCollection.setEventId("module_enter");
        eventCollection.setChannel("app_find_page");
        eventCollection.setParam1("link_link");
        eventCollection.setParam2("\u6613\u89c1");
        saveEventCollection(eventCollection);
    }
    //发现：时光轻听
    public static void pushFindListenPoint(){
        EventCollection eventCollection = setBaseInfo();
        eventCollection.setUserId(MainApplication.getCurrentUserId());
        eventCollection.setSessionId(MainApplication.getSessionId());
        eventCollection.setEventId("module_enter");
        eventCollection.setChannel("app_find_page");
        eventCollection.setParam1("time_light_listen");
        eventCollection.setParam2("\u65f6\u5149\u8f7b\u542c");
        saveEventCollection(eventCollection);
    }
    //发现：刷课
    public static void pushFindSVMPoint(){
        EventCollection eventCollection = setBaseInfo();
        eventCollection.setUserId(MainApplication.getCurrentUserId());
        eventCollection.setSessionId(MainApplication.getSessionId());
        eventCollection.setEventId("module_enter");
        eventCollection.setChannel("app_find_page");
        eventCollection.setParam1("svm_user");
        eventCollection.setParam2("\u5237\u8bfe");
        saveEventCollection(eventCollection);
    }
    //发现：每日推荐
    public static void pushFindRecommendPoint(){
        EventCollection eventCollection = setBaseInfo();
        eventCollection.setUserId(MainApplication.getCurrentUserId());
        eventCollection.setSessionId(MainApplication.getSessionId());
        eventCollection.setEventId("module_enter");
        eventCollection.setChannel("app_find_page");
        eventCollection.setParam1("daily_recommend");
        eventCollection.setParam2("\u6bcf\u65e5\u63a8\u8350");
        saveEventCollection(eventCollection);
    }
    //发现：福利社
    public static void pushFindImallPoint(){
        EventCollection eventCollection = setBaseInfo();
        eventCollection.setUserId(MainApplication.getCurrentUserId());
        eventCollection.setSessionId(MainApplication.getSessionId());
        eventCollection.setEventId("module_enter");
        eventCollection.setChannel("app_find_page");
        eventCollection.setParam1("imall_user");
        eventCollection.setParam2("\u798f\u5229\u793e");
        saveEventCollection(eventCollection);
    }
    //我的：账户余额
    public static void pushMeCoins(){
        // Uses its own eventId instead of module_enter. param2 is read from GlobalData at call
        // time, so the label follows the coin name configured at that moment rather than a fixed
        // string.
        EventCollection eventCollection = setBaseInfo();
        eventCollection.setUserId(MainApplication.getCurrentUserId());
        eventCollection.setSessionId(MainApplication.getSessionId());
        eventCollection.setEventId("me_top_label_account");
        eventCollection.setChannel("ME");
        eventCollection.setParam1("coins");
        eventCollection.setParam2(GlobalData.getInstance().getCoinName());
        saveEventCollection(eventCollection);
    }
    //我的：签到
    public static void pushMeSignPoint(){
        // The me-page recorders from here down to pushMeOnlineServicePoint share the channel
        // app_me_page. They differ only in the fixed param1 and param2.
        EventCollection eventCollection = setBaseInfo();
        eventCollection.setUserId(MainApplication.getCurrentUserId());
        eventCollection.setSessionId(MainApplication.getSessionId());
        eventCollection.setEventId("module_enter");
        eventCollection.setChannel("app_me_page");
        eventCollection.setParam1("sign");
        eventCollection.setParam2("\u7b7e\u5230");
        saveEventCollection(eventCollection);
    }
    //我的：个人信息
    public static void pushMeInfoPoint(){
        EventCollection eventCollection = setBaseInfo();
        eventCollection.setUserId(MainApplication.getCurrentUserId());
        eventCollection.setSessionId(MainApplication.getSessionId());
        eventCollection.setEventId("module_enter");
        eventCollection.setChannel("app_me_page");
        eventCollection.setParam1("personal_info");
        eventCollection.setParam2("\u4e2a\u4eba\u4fe1\u606f");
        saveEventCollection(eventCollection);
    }
    //我的：我的课程
    public static void pushMeMyCoursePoint(){
        // Its param1 matches pushTaskMyCourseMorePoint; the app_me_page channel is what marks the
        // entry as coming from the me page.
        EventCollection eventCollection = setBaseInfo();
        eventCollection.setUserId(MainApplication.getCurrentUserId());
        eventCollection.setSessionId(MainApplication.getSessionId());
        eventCollection.setEventId("module_enter");
        eventCollection.setChannel("app_me_page");
        eventCollection.setParam1("els_mobile_my_course");
        eventCollection.setParam2("\u6211\u7684\u8bfe\u7a0b");
        saveEventCollection(eventCollection);
    }
    //我的：学习档案
    public static void pushMePortfolioPoint(){
        EventCollection eventCollection = setBaseInfo();
        eventCollection.setUserId(MainApplication.getCurrentUserId());
        eventCollection.setSessionId(MainApplication.getSessionId());
        eventCollection.setEventId("module_enter");
        eventCollection.setChannel("app_me_page");
        eventCollection.setParam1("learn_portfolio");
        eventCollection.setParam2("\u5b66\u4e60\u6863\u6848");
        saveEventCollection(eventCollection);
    }
    //我的：我的收藏
    public static void pushMeMyCollectPoint(){
        EventCollection eventCollection = setBaseInfo();
        eventCollection.setUserId(MainApplication.getCurrentUserId());
        eventCollection.setSessionId(MainApplication.getSessionId());
        eventCollection.setEventId("module_enter");
        eventCollection.setChannel("app_me_page");
        eventCollection.setParam1("my_collection");
        eventCollection.setParam2("\u6211\u7684\u6536\u85cf");
        saveEventCollection(eventCollection);
    }
    //我的：离线下载
    public static void pushMeOfflineDwPoint(){
        EventCollection eventCollection = setBaseInfo();
        eventCollection.setUserId(MainApplication.getCurrentUserId());
        eventCollection.setSessionId(MainApplication.getSessionId());
        eventCollection.setEventId("module_enter");
        eventCollection.setChannel("app_me_page");
        eventCollection.setParam1("offline_download");
        eventCollection.setParam2("\u79bb\u7ebf\u4e0b\u8f7d");
        saveEventCollection(eventCollection);
    }
    //我的：发布和回复
    public static void pushMeReplyPoint(){
        EventCollection eventCollection = setBaseInfo();
        eventCollection.setUserId(MainApplication.getCurrentUserId());
        eventCollection.setSessionId(MainApplication.getSessionId());
        eventCollection.setEventId("module_enter");
        eventCollection.setChannel("app_me_page");
        eventCollection.setParam1("release_reply");
        eventCollection.setParam2("\u53d1\u5e03\u548c\u56de\u590d");
        saveEventCollection(eventCollection);
    }
    //我的：我的购买
    public static void pushMeMyPurchasePoint(){
        EventCollection eventCollection = setBaseInfo();
        eventCollection.setUserId(MainApplication.getCurrentUserId());
        eventCollection.setSessionId(MainApplication.getSessionId());
        eventCollection.setEventId("module_enter");
        eventCollection.setChannel("app_me_page");
        eventCollection.setParam1("my_purchase");
        eventCollection.setParam2("\u6211\u7684\u8d2d\u4e70");
        saveEventCollection(eventCollection);
    }
    //我的：新手任务
    public static void pushMeNoviceTaskPoint(){
        EventCollection eventCollection = setBaseInfo();
        eventCollection.setUserId(MainApplication.getCurrentUserId());
        eventCollection.setSessionId(MainApplication.getSessionId());
        eventCollection.setEventId("module_enter");
        eventCollection.setChannel("app_me_page");
        eventCollection.setParam1("novice_task");
        eventCollection.setParam2("\u65b0\u624b\u4efb\u52a1");
        saveEventCollection(eventCollection);
    }
    //我的：系统设置
    public static void pushMeSystemSettingPoint(){
        EventCollection eventCollection = setBaseInfo();
        eventCollection.setUserId(MainApplication.getCurrentUserId());
        eventCollection.setSessionId(MainApplication.getSessionId());
        eventCollection.setEventId("module_enter");
        eventCollection.setChannel("app_me_page");
        eventCollection.setParam1("system_setting");
        eventCollection.setParam2("\u7cfb\u7edf\u8bbe\u7f6e");
        saveEventCollection(eventCollection);
    }
    //我的：在线客服
    public static void pushMeOnlineServicePoint(){
        EventCollection eventCollection = setBaseInfo();
        eventCollection.setUserId(MainApplication.getCurrentUserId());
        eventCollection.setSessionId(MainApplication.getSessionId());
        eventCollection.setEventId("module_enter");
        eventCollection.setChannel("app_me_page");
        eventCollection.setParam1("online_customer_service");
        eventCollection.setParam2("\u5728\u7ebf\u5ba2\u670d");
        saveEventCollection(eventCollection);
    }
    //资源：模块入口
    public static void pushResOMAPoint(String moduleCode, String moduleName) {
        // Resource-page module entry with a caller-supplied code and name. It mirrors
        // pushSQAllAppPoint but uses the channel app_resource_page.
        EventCollection eventCollection = setBaseInfo();
        eventCollection.setUserId(MainApplication.getCurrentUserId());
        eventCollection.setSessionId(MainApplication.getSessionId());
        eventCollection.setEventId("module_enter");
        eventCollection.setChannel("app_resource_page");
        eventCollection.setParam1(moduleCode);
        eventCollection.setParam2(moduleName);
        saveEventCollection(eventCollection);
    }

    //资源：查看更多：最新课程
    public static void pushResLatestCourseMorePoint() {
        // Both course "view more" recorders send the same param1 and param2. param3 is the only
        // field that separates latest courses from excellent courses.
        EventCollection eventCollection = setBaseInfo();
        eventCollection.setUserId(MainApplication.getCurrentUserId());
        eventCollection.setSessionId(MainApplication.getSessionId());
        eventCollection.setEventId("module_enter");
        eventCollection.setChannel("app_resource_page_more");
        eventCollection.setParam1("up_my_course");
        eventCollection.setParam2("\u8bfe\u7a0b\u4e2d\u5fc3");
        eventCollection.setParam3("latest_course");
        saveEventCollection(eventCollection);
    }

    //资源：查看更多：精品课程
    public static void pushResExcellentCourseMorePoint() {
        // Differs from pushResLatestCourseMorePoint only in param3.
        EventCollection eventCollection = setBaseInfo();
        eventCollection.setUserId(MainApplication.getCurrentUserId());
        eventCollection.setSessionId(MainApplication.getSessionId());
        eventCollection.setEventId("module_enter");
        eventCollection.setChannel("app_resource_page_more");
        eventCollection.setParam1("up_my_course");
        eventCollection.setParam2("\u8bfe\u7a0b\u4e2d\u5fc3");
        eventCollection.setParam3("excellent_course");
        saveEventCollection(eventCollection);
    }

    //资源：查看更多：直播
    public static void pushResLiveMorePoint() {
        // param3 stays unset here and in the two recorders that follow. Only the two course
        // entries above use it.
        EventCollection eventCollection = setBaseInfo();
        eventCollection.setUserId(MainApplication.getCurrentUserId());
        eventCollection.setSessionId(MainApplication.getSessionId());
        eventCollection.setEventId("module_enter");
        eventCollection.setChannel("app_resource_page_more");
        eventCollection.setParam1("live_user");
        eventCollection.setParam2("\u76f4\u64ad");
        saveEventCollection(eventCollection);
    }

    //资源：查看更多：学习专题
    public static void pushResSubjectMorePoint() {
        EventCollection eventCollection = setBaseInfo();
        eventCollection.setUserId(MainApplication.getCurrentUserId());
        eventCollection.setSessionId(MainApplication.getSessionId());
        eventCollection.setEventId("module_enter");
        eventCollection.setChannel("app_resource_page_more");
        eventCollection.setParam1("els_subject_manage");
        eventCollection.setParam2("\u5b66\u4e60\u4e13\u9898");
        saveEventCollection(eventCollection);
    }

    //资源：查看更多：资料中心
    public static void pushResKMMorePoint() {
        EventCollection eventCollection = setBaseInfo();
        eventCollection.setUserId(MainApplication.getCurrentUserId());
        eventCollection.setSessionId(MainApplication.getSessionId());
        eventCollection.setEventId("module_enter");
        eventCollection.setChannel("app_resource_page_more");
        eventCollection.setParam1("km_user");
        eventCollection.setParam2("\u8d44\u6599\u4e2d\u5fc3");
        saveEventCollection(eventCollection);
    }

    //资源：推荐：加载
    public static void ResRecommandLoading() {
        // Loading recorders use the eventId loading and set no param1 or param2. The channel names
        // the list that was tapped and param3 names the detail page being opened.
        EventCollection eventCollection = setBaseInfo();
        eventCollection.setUserId(MainApplication.getCurrentUserId());
        eventCollection.setSessionId(MainApplication.getSessionId());
        eventCollection.setEventId("loading");
        eventCollection.setChannel("app_resource_page_recommand");
        eventCollection.setParam3("course_detail_page");
        saveEventCollection(eventCollection);
    }

    //资源：最新课程：加载
    public static void ResNewCourseLoading() {
        // Shares param3 course_detail_page with ResRecommandLoading and TaskCourseLoading, so the
        // channel is the only field that records which list the course came from.
        EventCollection eventCollection = setBaseInfo();
        eventCollection.setUserId(MainApplication.getCurrentUserId());
        eventCollection.setSessionId(MainApplication.getSessionId());
        eventCollection.setEventId("loading");
        eventCollection.setChannel("app_resource_page_course");
        eventCollection.setParam3("course_detail_page");
        saveEventCollection(eventCollection);
    }

    //资源：直播：加载
    public static void ResLiveLoading() {
        // Same loading layout, with the resource-page live channel and the live detail page in
        // param3.
        EventCollection eventCollection = setBaseInfo();
        eventCollection.setUserId(MainApplication.getCurrentUserId());
        eventCollection.setSessionId(MainApplication.getSessionId());
        eventCollection.setEventId("loading");
        eventCollection.setChannel("app_resource_page_live");
        eventCollection.setParam3("live_detail_page");
        saveEventCollection(eventCollection);
    }

    //资源：资料中心：加载
    public static void ResNewKMSLoading() {
        // Same loading layout, with the resource-page km channel and the km detail page in param3.
        EventCollection eventCollection = setBaseInfo();
        eventCollection.setUserId(MainApplication.getCurrentUserId());
        eventCollection.setSessionId(MainApplication.getSessionId());
        eventCollection.setEventId("loading");
        eventCollection.setChannel("app_resource_page_km");
        eventCollection.setParam3("km_detail_page");
        saveEventCollection(eventCollection);
    }

    //资源：学习专题：加载
    public static void ResNewSubjectLoading() {
        // Same loading layout, with the resource-page subject channel and the subject detail page
        // in param3.
        EventCollection eventCollection = setBaseInfo();
        eventCollection.setUserId(MainApplication.getCurrentUserId());
        eventCollection.setSessionId(MainApplication.getSessionId());
        eventCollection.setEventId("loading");
        eventCollection.setChannel("app_resource_page_subject");
        eventCollection.setParam3("subject_detail_page");
        saveEventCollection(eventCollection);
    }

    //任务：考试：加载
    public static void TaskExamLoading() {
        // The task-side loading recorders follow the same pattern as the resource ones, using
        // channels that start with app_task_page.
        EventCollection eventCollection = setBaseInfo();
        eventCollection.setUserId(MainApplication.getCurrentUserId());
        eventCollection.setSessionId(MainApplication.getSessionId());
        eventCollection.setEventId("loading");
        eventCollection.setChannel("app_task_page_exam");
        eventCollection.setParam3("exam_detail_page");
        saveEventCollection(eventCollection);
    }

    //任务：学习地图：加载
    public static void TaskMapLoading() {
        // Same loading layout, with the task-page map channel and the map detail page in param3.
        EventCollection eventCollection = setBaseInfo();
        eventCollection.setUserId(MainApplication.getCurrentUserId());
        eventCollection.setSessionId(MainApplication.getSessionId());
        eventCollection.setEventId("loading");
        eventCollection.setChannel("app_task_page_map");
        eventCollection.setParam3("map_detail_page");
        saveEventCollection(eventCollection);
    }

    //任务：评估：加载
    public static void TaskAssessLoading() {
        // The channel uses the word estimation, and param3 uses the same word for the detail page.
        EventCollection eventCollection = setBaseInfo();
        eventCollection.setUserId(MainApplication.getCurrentUserId());
        eventCollection.setSessionId(MainApplication.getSessionId());
        eventCollection.setEventId("loading");
        eventCollection.setChannel("app_task_page_estimation");
        eventCollection.setParam3("estimation_detail_page");
        saveEventCollection(eventCollection);
    }

    //任务:调查：加载
    public static void TaskSurveyLoading() {
        // The channel spells this list as research while param3 uses survey. Both strings are
        // stored exactly as written, so anything reading these records must match each one
        // exactly.
        EventCollection eventCollection = setBaseInfo();
        eventCollection.setUserId(MainApplication.getCurrentUserId());
        eventCollection.setSessionId(MainApplication.getSessionId());
        eventCollection.setEventId("loading");
        eventCollection.setChannel("app_task_page_research");
        eventCollection.setParam3("survey_detail_page");
        saveEventCollection(eventCollection);
    }

    //任务：课程：加载
    public static void TaskCourseLoading() {
        // Same loading layout, with the task-page course channel and the shared course detail page
        // in param3.
        EventCollection eventCollection = setBaseInfo();
        eventCollection.setUserId(MainApplication.getCurrentUserId());
        eventCollection.setSessionId(MainApplication.getSessionId());
        eventCollection.setEventId("loading");
        eventCollection.setChannel("app_task_page_course");
        eventCollection.setParam3("course_detail_page");
        saveEventCollection(eventCollection);
    }

    //搜索
    public static void searchLoading(String keyWord, long sum, boolean isRes) {
        // param1 is always ALL and param2 holds the raw keyword. The long sum is stored through
        // setParamInt, the only recorder in this class that sets that field.
        EventCollection eventCollection = setBaseInfo();
        eventCollection.setUserId(MainApplication.getCurrentUserId());
        eventCollection.setSessionId(MainApplication.getSessionId());
        eventCollection.setEventId("content_search");
        // isRes records which page the search came from: true gives app_resource_page and false
        // gives app_task_page. For example, searchLoading("java", 12, false) saves channel
        // app_task_page, param2 java and paramInt 12.
        if (isRes) {
            eventCollection.setChannel("app_resource_page");
        } else {
            eventCollection.setChannel("app_task_page");
        }
        eventCollection.setParam1("ALL");
        eventCollection.setParam2(keyWord);
        eventCollection.setParamInt(sum);
        saveEventCollection(eventCollection);
    }

    //资源页轮播图
    public static void resBannerEntrance(String id, String title) {
        // Shares the eventId entrance_banner with pushEntranceBannerData, but this version adds
        // user, session and the app_resource_page channel, and puts the banner title in param2.
        // Records with that eventId and no channel therefore come from the push-banner path.
        EventCollection eventCollection = setBaseInfo();
        eventCollection.setUserId(MainApplication.getCurrentUserId());
        eventCollection.setSessionId(MainApplication.getSessionId());
        eventCollection.setEventId("entrance_banner");
        eventCollection.setChannel("app_resource_page");

        eventCollection.setParam1(id);
        eventCollection.setParam2(title);
        saveEventCollection(eventCollection);
    }

    //年度账单分享
    public static void annualBillShare(String channel) {
        // Only the eventId and the caller-supplied channel identify this share; no params are set.
        EventCollection eventCollection = setBaseInfo();
        eventCollection.setUserId(MainApplication.getCurrentUserId());
        eventCollection.setSessionId(MainApplication.getSessionId());
        eventCollection.setEventId("study_bill_2019_share");
        eventCollection.setChannel(channel);
        saveEventCollection(eventCollection);
    }

    //每日签到分享
    public static void signInShare(String channel){
        // The channel carries the caller's share target. param1 and param2 are fixed values naming
        // the daily check-in share, so every sign-in share record has the same params.
        EventCollection eventCollection = setBaseInfo();
        eventCollection.setUserId(MainApplication.getCurrentUserId());
        eventCollection.setSessionId(MainApplication.getSessionId());
        eventCollection.setEventId("sign_in_share");
        eventCollection.setChannel(channel);
        eventCollection.setParam1("daily_check_in_sharing");
        eventCollection.setParam2("\u6bcf\u65e5\u7b7e\u5230\u5206\u4eab");
        saveEventCollection(eventCollection);
    }
}
