/*
 * Builds the addresses of the web pages the app opens. Nearly every method joins
 * UrlConstant.WEB_BASE_URL with a fixed path. Some also add caller arguments or values read at
 * call time: the signed-in user from GlobalData, or the session id and language stored in
 * TbcSPUtils preferences. The object keeps no state of its own, so methods can be called in any
 * order, but results change when the base URL, the login or the stored language change.
 * appendURLParam and getCertificateUrl hand a parameter map to the appendURLDefaultParam
 * extension; elsewhere arguments are concatenated as given, and only the SCORM url is encoded.
 */
package com.galmetra.lib.base.utils

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.EncodeUtils
import com.galmetra.lib.base.GlobalData
import com.galmetra.lib.base.api.UrlConstant
import com.galmetra.lib.base.appendURLDefaultParam
import com.galmetra.lib.base.constant.CommonConstant
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * 公共web地址
 */
object WebUrlUtils {
    /**
     * 获取云Online地址，wxIndexUrl栏目测评等
     */
    fun getIndexPageURL(wxIndexUrl: String): String {
        // The argument is placed after the '#', so it is a client-side route of the page:
        // "learningFile" gives WEB_BASE_URL + "/wxIndex/#/learningFile", and the server only sees
        // "/wxIndex/".
        return UrlConstant.WEB_BASE_URL + "/wxIndex/#/" + wxIndexUrl
    }

    /**
     * 获取头条新闻web地址
     */
    fun getHeadlineNewsURL(): String {
        return UrlConstant.WEB_BASE_URL + "/frontend-h5/#/headLine/list"
    }

    /**
     * SCORM课程详情地址
     */
    fun getCourseSCORMURL(courseId: String, scoId: String, url: String): String {
        // toHttpUrl throws IllegalArgumentException when url is not a well-formed http or https
        // address, and nothing here catches it.
        val httpUrl = url.toHttpUrl()
        val origin = httpUrl.scheme + "://" + httpUrl.host
        // The full content url is URL-encoded because it is itself a query value containing ':'
        // and '/'; courseId and scoId are appended unencoded.
        return origin + "/web-static/assets/staticWeb/scorm/index.html?courseId=" +
                courseId + "&scoId=" + scoId + "&url=" + EncodeUtils.urlEncode(url)
    }

    /**
     * 在线课程web地址
     */
    fun getCourseOnlineURL(courseStandard: String, courseId: String, scoId: String): String {
        // Employee code and user name are read from the current user on each call; if
        // getUserInfo() returns null, the string template writes the text "null" for each.
        return UrlConstant.WEB_BASE_URL + "/courseCenter/#/course/detail/" + courseStandard +
                "/URL/" + courseId + "/" + scoId + "/courseTitle" +
                "?iframeEmployeeCode=${GlobalData.getInstance().getUserInfo()?.employeeCode}" +
                "&iframeUserName=${GlobalData.getInstance().getUserInfo()?.userName}"

    }

    /**
     * 获取认证中心web地址
     */
    fun getAuthCenterURL(): String {
        return UrlConstant.WEB_BASE_URL + "/qlf-h5"
    }

    /**
     * 获取工作中心web地址
     */
    fun getWorkCenterURL(): String {
        return UrlConstant.WEB_BASE_URL + "/asm-h5"
    }


    /**
     * 获取学习小组web地址
     */
    fun getMixH5Url(): String {
        return UrlConstant.WEB_BASE_URL + "/mix-h5/#/"
    }


    /**
     * 获取学习小组分享详情web地址
     */
    fun getMixH5DetailUrl(type: String, id: String, projectType: String): String {
        // Matching is case-sensitive: "joined" opens studentDetail, "manage" opens adminDetail,
        // and every other value opens teacherDetail.
        val item = when (type) {
            "joined" -> "studentDetail"
            "manage" -> "adminDetail"
            else -> "teacherDetail"
        }
        // The query sits inside the fragment after '#', so the page's own router reads id and
        // projectType; neither is encoded.
        return UrlConstant.WEB_BASE_URL + "/mix-h5/#/${item}?from=singlemessage&id=${id}&projectType=${projectType}"
    }

    /**
     * 获取学习打卡web地址
     */
    fun getLearnClockUrl(): String {
        return UrlConstant.WEB_BASE_URL + "/learnClock/index.html"
    }

    fun getPeopleIcon(): String {
        return UrlConstant.WEB_BASE_URL + "/wxIndex/#/peopleIcon"
    }

    /**
     * 获取学习地图详情web地址
     */
    fun getStudyMapDetailUrl(projectId: String, mobileMapTemplate: String): String {

        // projectId and mobileMapTemplate become two route segments in that order, e.g. "p1" and
        // "t2" give ".../learningMap/#/map/p1/t2".
        return UrlConstant.WEB_BASE_URL + "/learningMap/#/map/${projectId}/$mobileMapTemplate"
    }


    /**
     * 获取ELS内容播放详情web地址
     */
    fun getElsDetailAliUrl(
        courseId: String,
        providerCorpCode: String,
        sourceId: String,
        chapterId: String,
        resourceId: String
    ): String {

        // The five ids fill consecutive route segments in parameter order, and nothing here checks
        // them.
        return UrlConstant.WEB_BASE_URL + "/courseCenter/#/course/appOnlineDoc/${courseId}/${providerCorpCode}/${sourceId}/${chapterId}/${resourceId}"
    }


    /**
     * 获取ELS讲义详情web地址
     */
    fun getElsDetailHandoutUrl(noteId: String): String {

        // There is no '#' route here, so the handout id is a real query parameter sent to the
        // server.
        return UrlConstant.WEB_BASE_URL + "/courseSetting/preview/handout?id=${noteId}"
    }

    /**
     * 获取ELS第三方链接课程详情web地址
     */
    fun getElsUrlCourseUrl(
        courseId: String,
        providerCorpCode: String,
        sourceId: String,
        chapterId: String,
        resourceId: String,
        urlAddress: String
    ): String {

        // Uses the same route as getElsDetailAliUrl, followed by "/url/" and urlAddress;
        // urlAddress is not encoded, so any '/' in it adds further route segments.
        return UrlConstant.WEB_BASE_URL + "/courseCenter/#/course/appOnlineDoc/${courseId}/${providerCorpCode}/${sourceId}/${chapterId}/${resourceId}/url/$urlAddress"
    }

    /**
     * 获取学习档案web地址
     */
    fun getLearningFileURL(): String {
        return UrlConstant.WEB_BASE_URL + "/wxIndex/#/learningFile"
    }

    /**
     * 获取证书web地址
     */
    val certificationURL: String
        get() = UrlConstant.WEB_BASE_URL + "/wxIndex/#/certificate"

    /**
     * 获取我的勋章详情地址
     */
    val medalURL: String
        get() = UrlConstant.WEB_BASE_URL + "/wxIndex/#/myMedal"

    /**
     * 获取我的合格积分详情地址
     */
    fun getQualifiedPointsURL(): String {
        return UrlConstant.WEB_BASE_URL + "/spectrum-h5/#/competency"
    }

    /**
     * 获取专家测评详情地址
     */
    fun getGraphIndexURL(): String {
        return UrlConstant.WEB_BASE_URL + "/spectrum-h5/#/leveltest"
    }

    /**
     * 获取隐私政策web地址
     */
    fun getPrivacyPolicyURL(appName: String): String {
        // The language comes from the "languageCookie" preference, or "zh_CN" when it is unset,
        // and is read on every call, so a language switch shows up the next time the address is
        // built.
        return UrlConstant.WEB_BASE_URL + "/web-static/assets/learnMall/xmall/cloudProtocol.html?appname=$appName&local_=" +
                TbcSPUtils.getSP().getString("languageCookie", "zh_CN")
    }

    /**
     * 获取用户协议web地址
     */
    fun getUserAgreementURL(appName: String): String {
        // Uses the same language lookup as getPrivacyPolicyURL; only the page name differs.
        return UrlConstant.WEB_BASE_URL + "/web-static/assets/learnMall/xmall/serviceAgreement.html?appname=$appName&local_=" +
                TbcSPUtils.getSP().getString("languageCookie", "zh_CN")
    }

    /**
     * 获取问答地址
     */
    fun getQAUrl(): String {
        return UrlConstant.WEB_BASE_URL + "/micro-platform/qa"
    }

    /**
     * 获取等待问答地址
     */
    fun getQAWaitAnsweredUrl(): String {
        // There is no '#' here, so selectTab is a normal query parameter of the qa path.
        return UrlConstant.WEB_BASE_URL + "/micro-platform/qa?selectTab=viewWaitAnswerQuestion"
    }

    /**
     * 获取提交问题地址
     */
    fun getQAAskQuestionUrl(): String {
        return UrlConstant.WEB_BASE_URL + "/micro-platform/qa/addQuestion/0"
    }

    /**
     * 获取问题详情地址
     */
    fun getQADetailUrl(qaId: String): String {
        return UrlConstant.WEB_BASE_URL + "/micro-platform/qa/questionDetail/$qaId"
    }

    /**
     * 获取报名详情地址
     */
    fun getEnrollURL(enrollId: String?): String {
        // enrollId is nullable and goes in through a string template, so null yields
        // ".../myErmDetail/null".
        return UrlConstant.WEB_BASE_URL + "/wx/html/front/index.do#/myErmDetail/$enrollId"
    }


    /**
     * 获取生涯发展地址
     */
    fun getCareerURL(): String {
        return UrlConstant.WEB_BASE_URL + "/wxCmc"
    }

    /**
     * 获取调查
     */
    fun getSurveyURL(): String {
        return UrlConstant.WEB_BASE_URL + "/survey-h5"
    }

    /**
     * 获取调查详情
     */
    fun getSurveyDetailURL(idx: String): String {
        return UrlConstant.WEB_BASE_URL + "/survey-h5/#/surveyDetail?idx=$idx"
    }

    /**
     * 获取直播分享的url
     * @param activityId 直播活动的id
     * @param isPolyv 是否是保利威直播
     */
    fun getLiveShareURL(activityId: String, isPolyv: Boolean): String {
        // isPolyv only adds one segment: true gives "/live/polyv/myLive/...", false gives
        // "/live/myLive/...", and the query is the same in both cases.
        val polyvAppend = if (isPolyv) "/polyv" else ""
        // corpCode is read from the current user at call time; with no user info, the template
        // writes "null".
        return UrlConstant.WEB_BASE_URL + "/live${polyvAppend}/myLive/user/userAccess?checked=true&live=NEW_LIVE&status=student&activityId=$activityId" +
                "&corpCode=${GlobalData.getInstance().getUserInfo()?.corpCode}"
    }

    /**
     * 获取头条详情地址
     */
    fun getHeadlineDetailURL(contentId: String): String {
        return UrlConstant.WEB_BASE_URL + "/frontend-h5/#/headLine/detail?contentId=$contentId"
    }

    /**
     * 获取福利商城地址
     */
    fun getWelfareURL(): String {
        return UrlConstant.WEB_BASE_URL + "/imall/html/user/mobile/mobileIndex.do"
    }

    /**
     * Online循环学 web地址
     */
    fun getCircularLearningURL(): String {
        return UrlConstant.WEB_BASE_URL + "/frontend-h5/#/loopStudy"
    }

    /**
     * 轻阅读
     */
    fun getEasyReadingURL(): String {
        return UrlConstant.WEB_BASE_URL + "/wx/tpf/toThirdSso.do?resourceType=jdread"
    }

    /**
     * 课题风向标
     */
    fun getElsTopicExpressURL(): String {
        return UrlConstant.WEB_BASE_URL + "/frontend-h5/#/topic-express"
    }

    /**
     * 我的学习计划
     */
    fun getPersonalDevelopmentPlanURL(): String {
        return UrlConstant.WEB_BASE_URL + "/idp-h5/#/"
    }

    /**
     * 知识库详情
     */
    fun getKnowledgeDetailURL(resourceId: String): String {
        return UrlConstant.WEB_BASE_URL + "/wxKnowledge/#/details/$resourceId"
    }

    /**
     * 错题本
     */
    fun getMyErrorBookURL(): String {
        return UrlConstant.WEB_BASE_URL + "/wxExam/#/wrongHome"
    }

    /**
     * 资源数据
     */
    fun getElsDetailDataUrl(courseId: String, resourceId: String): String {

        return UrlConstant.WEB_BASE_URL + "/courseCenter/#/course/resourcePreview/${courseId}/${resourceId}"
    }
    /**
     * 专题详情
     */
    fun getTopicDetailUrl(topicId: String): String {

        return UrlConstant.WEB_BASE_URL + "/frontend-h5/#/topic-express/topic/course-topic/${topicId}?"
    }

    /**
     * 获取积分百宝书页面地址
     */
    fun getPointsTreasureBookUrl(): String {
        return UrlConstant.WEB_BASE_URL + "/wxIndex/#/profile/pointsCollection"
    }

    /**
     * 我的评估
     */
    fun getEvaluateUrl(projectId: String): String {

        // projectId goes into a query on a server-side path, not behind a '#'.
        return UrlConstant.WEB_BASE_URL + "/wx/html/front/oem/objectList.do?projectId=${projectId}"
    }

    /**
     * 我的任务
     */
    fun getMineTaskUrl(): String {
        return UrlConstant.WEB_BASE_URL + "/wxIndex/#/mineTask"
    }

    /**
     * 添加URL统一参数
     */
    fun appendURLParam(url: String): String {
        // The map is built anew on each call, so session id, language, corp code and the share
        // flag follow the current preferences and login. A missing session id gives "", corp_code
        // can be null, and isShowWxShare is "true" or "false".
        val map = mapOf(
            Pair("app_id", "CloudStudy"),
            Pair("corp_code", GlobalData.getInstance().getUserInfo()?.corpCode),
            Pair("eln_session_id", TbcSPUtils.getSP().getString("SESSIONID", "")),
            Pair("local_", TbcSPUtils.getSP().getString("languageCookie", "zh_CN")),
            Pair("cloud_version", AppUtils.getAppVersionName()),
            Pair("mobileType", "android"),
            Pair("terminal", "app"),
            Pair("device_info", CommonConstant.DEVICE_INFO),
            Pair("os_version", CommonConstant.OS_VERSION),
            Pair("isShowWxShare", FunctionReleaseUtils.isReleaseFunction(FunctionName.WECHAT_SHARE).toString()),
            Pair("isSetCookie", "true")
        )
        return url.appendURLDefaultParam(map)
    }

    /**
     * 认证证书
     */
    fun getCertificateUrl(id: String, sourceId: String): String {
        var url = UrlConstant.WEB_BASE_URL + "/cm/html/cert/cert.cert.do"
        // uid is the current user's id, or null when there is no user info; as in appendURLParam,
        // the session id defaults to "" when unset.
        val map = mapOf(
            Pair("id", id),
            Pair("uid", GlobalData.getInstance().getUserInfo()?.userId),
            Pair("eln_session_id", TbcSPUtils.getSP().getString("SESSIONID", "")),
            Pair("sourceId", sourceId)
        )
        return url.appendURLDefaultParam(map)
    }

}
