/*
 * Wraps the login service calls as RxJava Observables and chains them into the login flows and the
 * post-login data loading. Each single-request method gets the service from RetrofitManager and
 * unwraps the response with ResponseUtils. The `baseLogin` and `ssoLogin` methods run the same
 * steps in order: custom corp domain check, then authentication, then storing the session, then
 * fetching the user. The `loadNecessaryData` and `loadUnnecessaryData` methods run after login,
 * because they read the user from GlobalData. State is shared through TbcSPUtils keys, GlobalData,
 * AppEnvConstants.host and UrlConstant.BASE_URL.
 */
package com.galmetra.biz.login.mvp.model

import android.annotation.SuppressLint
import android.util.Log
import com.billy.cc.core.component.CC
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.galmetra.biz.login.api.LoginService
import com.galmetra.biz.login.mvp.model.bean.AppClientInfo
import com.galmetra.biz.login.mvp.model.bean.FunctionEnableBean
import com.galmetra.biz.login.mvp.model.bean.LoginResult
import com.galmetra.biz.login.mvp.model.bean.MobileAppRel
import com.galmetra.biz.login.mvp.model.bean.NecessaryDataBean
import com.galmetra.biz.login.mvp.model.bean.NetInfo
import com.galmetra.biz.login.mvp.model.bean.RequestLoadInfoBean
import com.galmetra.biz.login.mvp.model.bean.RequestLoginV4Bean
import com.galmetra.biz.login.mvp.model.bean.RequestLoginV4Bean.LoginType
import com.galmetra.biz.login.mvp.model.bean.WeiXinLoginResult
import com.galmetra.biz.login.mvp.model.bean.WxLoginUserInfo
import com.galmetra.biz.login.utils.ImageDownloadUtil
import com.galmetra.biz.login.utils.NcUtil
import com.galmetra.biz.login.utils.SessionUtil
import com.galmetra.lib.base.GlobalData
import com.galmetra.lib.base.api.UrlConstant
import com.galmetra.lib.base.bean.AppBaseInfoBean
import com.galmetra.lib.base.bean.CloudSettingBean
import com.galmetra.lib.base.bean.ManagerPermissionBean
import com.galmetra.lib.base.bean.MobileCategoryAppBean
import com.galmetra.lib.base.bean.UserInfoBean
import com.galmetra.lib.base.constant.AppEnvConstants
import com.galmetra.lib.base.constant.CommonConstant
import com.galmetra.lib.base.net.BizResultNullable
import com.galmetra.lib.base.net.ResponseUtils
import com.galmetra.lib.base.net.RetrofitManager
import com.galmetra.lib.base.net.exception.ApiException
import com.galmetra.lib.base.rx.scheduler.SchedulerUtils
import com.galmetra.lib.base.utils.TbcEncryptUtils
import com.galmetra.lib.base.utils.TbcSPUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

class LoginModel {

    /**
     * Built on first access only. The device id, versions and SessionUtil.accessLoginId are read
     * at that moment, and the same instance then goes into every later loginV4 request made
     * through this LoginModel.
     */
    val appClientInfo by lazy {
        AppClientInfo().apply {
            appId = "hrbj"
            deviceId = DeviceUtils.getUniqueDeviceId()
            osVersion = CommonConstant.OS_VERSION
            deviceInfo = CommonConstant.DEVICE_INFO
            osFlag = "and"
            terminal = "APP_ANDROID"
            clientVersion = AppUtils.getAppVersionName()
            accessLoginId = SessionUtil.accessLoginId
        }
    }

    /**
     * Each API method asks RetrofitManager for the service at call time, rather than holding it in
     * a field.
     */
    private fun getApiService(): LoginService =
            RetrofitManager.createApiService(LoginService::class.java)

    /**
     * 查询自定义域名是否合法
     */
    fun checkCustomCorp(corpCode: String): Observable<BizResultNullable<NetInfo>> {
        // The Nullable variant yields a BizResultNullable, so callers must null-check `value`
        // before using the result.
        return getApiService().checkCustomCorp(mapOf("corpCode" to corpCode)).compose(ResponseUtils.handleResultNullable())
    }

    /**
     * 第三方微信登录
     */
    fun thirdPartyWxLoginV2(info: WxLoginUserInfo): Observable<WeiXinLoginResult> {
        val hashMap = mapOf("openId" to info.openid, "unionId" to info.unionid, "nickName" to info.nickname, "headImgUrl" to info.headimgurl)
        return getApiService().thirdPartyWxLoginV2(hashMap).compose(ResponseUtils.handleResult())
    }

    /**
     * 登录登录v4版本
     */
    fun loginV4(requestLoginV4Bean: RequestLoginV4Bean): Observable<BizResultNullable<LoginResult>> {
        return getApiService().loginV4(requestLoginV4Bean).compose(ResponseUtils.handleResultNullable())
    }

    /**
     * 获取个人基本信息
     */
    fun getUserBaseInfo(): Observable<UserInfoBean> {
        return getApiService().getUserBaseInfo().compose(ResponseUtils.handleResult())
    }

    /**
     * 查询启动页广告信息
     */
    fun listEnabledInfoByType(promotionType: String): Observable<List<CloudSettingBean.PopularizeBean>> {
        return getApiService().listEnabledInfoByType(mapOf("promotionType" to promotionType)).compose(ResponseUtils.handleResult())
    }

    /**
     * 登录后拉取云设置信息
     */
    fun loadCloudSetting(version: String, mobileType: String): Observable<BizResultNullable<CloudSettingBean>> {
        val paramsMap = mapOf("version" to version, "mobileType" to mobileType, "newEncryptType" to "true", "bundleID" to AppUtils.getAppPackageName())
        return getApiService().loadCloudSetting(paramsMap).compose(ResponseUtils.handleResultNullable())
    }

    /**
     * 登录后初始化同时加载网站地址和SCROM
     */
    fun loadInfoAfterLogin(bean: RequestLoadInfoBean): Observable<AppBaseInfoBean> {
        return getApiService().loadInfoAfterLogin(bean).compose(ResponseUtils.handleResult())
    }

    /**
     * 注册手机基本信息到服务器
     */
    fun registerMobileAppRel(bean: MobileAppRel): Observable<Boolean> {
        // Only registerMobileAppRel, loadFunctionSetting, refreshValidateCode, loadLoginCheckType
        // and relatedWx apply ioToMain themselves. The other request methods leave threading to
        // whoever subscribes.
        return getApiService().registerMobileAppRel(mapOf("appRel" to bean))
                .compose(ResponseUtils.handleResult())
                .compose(SchedulerUtils.ioToMain())
    }

    /**
     * 根据后台设置功能是否开启
     */
    fun loadFunctionSetting(): Observable<FunctionEnableBean> {
        return getApiService().loadFunctionSetting().compose(ResponseUtils.handleResult())
                .compose(SchedulerUtils.ioToMain())
    }

    /**
     * 获取全部分类与应用
     */
    fun listMobileAppCategoryByConditionNew(showWhere: String, platform: String, cloudVersion: String): Observable<List<MobileCategoryAppBean>> {
        return getApiService().listMobileAppCategoryByConditionNew(
                mapOf("showWhere" to showWhere, "platform" to platform, "cloudVersion" to cloudVersion)
        ).compose(ResponseUtils.handleResult())
    }

    /**
     * 刷新验证码
     */
    fun refreshValidateCode(accessLoginId: String): Observable<String> {
        return getApiService().refreshValidateCode(mapOf("accessLoginId" to accessLoginId, "newEncryptType" to "true"))
                .compose(ResponseUtils.handleResult())
                .compose(SchedulerUtils.ioToMain())
    }

    /**
     * 加载登录方式
     */
    fun loadLoginCheckType(): Observable<Int> {
        return getApiService().loadLoginCheckType().compose(ResponseUtils.handleResult())
                .compose(SchedulerUtils.ioToMain())
    }

    /**
     * 调用单点登陆
     */
    fun sso(corpCode: String, loginName: String, sign: String, timestamp: Long): Observable<LoginResult> {
        return getApiService().sso(mapOf("corpCode" to corpCode, "loginName" to loginName, "sign" to sign, "timestamp" to timestamp))
                .compose(ResponseUtils.handleResult())
    }

    /**
     * 绑定微信
     */
    fun relatedWx(info: WxLoginUserInfo): Observable<BizResultNullable<Void>> {
        val hashMap = mapOf("openId" to info.openid, "unionId" to info.unionid, "nickName" to info.nickname, "headImgUrl" to info.headimgurl)
        return getApiService().relatedWx(hashMap).compose(ResponseUtils.handleResultNullable())
                .compose(SchedulerUtils.ioToMain())
    }

    /**
     * 自定义域名校验
     * 第三方微信登录
     * 验证登录成功
     * 获取个人信息
     * 保存个人信息
     */
    @SuppressLint("LogNotTimber")
    fun baseLogin(corpCode: String, loginName: String, password: String, verifyCode: String, wxLoginUserInfo: WxLoginUserInfo?,
                  isDoubleVerify: Boolean = false, loginType: LoginType = LoginType.LOGIN_TYPE_PASSWORD,
                  phone: String = "", phoneValidateCode: String = ""): Observable<String> {
        var loginSpecialCode = ""
        // The domain step runs before authentication, so host and BASE_URL are already updated
        // when the login request is made.
        return checkCustomCorp(corpCode)
                .flatMap {
                    //自定义域名处理
                    it.value?.apply {
                        if (!domainName.isNullOrEmpty()) {
                            AppEnvConstants.host = domainName!!
                            UrlConstant.BASE_URL = "https://${AppEnvConstants.host}"
                        }
                    }
                    // The check result is dropped here; the next step only needs the corp code to
                    // go on.
                    return@flatMap Observable.just(corpCode)
                }.flatMap {
                    //登录处理
                    //判断微信登录
                    if (wxLoginUserInfo != null && !wxLoginUserInfo.unionid.isNullOrEmpty()) {
                        thirdPartyWxLoginV2(wxLoginUserInfo).flatMap {
                            val result = LoginResult()
                            // The comparison ignores case, so "not_related" also marks the account
                            // as unbound. A null or empty status is treated the same way, and both
                            // cases leave sessionId unset.
                            if ("NOT_RELATED".equals(it.statusOrSessionId, true)){
                                result.wxBindStatus = "NOT_RELATED"
                            } else if (it.statusOrSessionId.isNullOrEmpty()) {
                                result.wxBindStatus = "NOT_RELATED"
                            } else {
                                result.sessionId = it.statusOrSessionId
                                result.secretKey = it.secretKey
                                // The session id and secret key are written to SP under SESSIONID
                                // and SECRETKEY only when the server returns a real session,
                                // before user info is requested.
                                TbcSPUtils.getSP().put("SESSIONID", it.statusOrSessionId)
                                TbcSPUtils.getSP().put("SECRETKEY", it.secretKey)
                            }
                            Observable.just(result)
                        }
                    } else {
                        // The password is encoded together with the current time. For example,
                        // password "abc" at millis 1000 is encoded from "abc#1000#", so the
                        // encoded value changes on each call.
                        loginV4(RequestLoginV4Bean(loginName, TbcEncryptUtils.encode("$password#${System.currentTimeMillis()}#"), corpCode, "CloudStudy", verifyCode, appClientInfo, loginType = loginType.value
                                , needEncrypt = true, phone = phone, phoneValidateCode = phoneValidateCode, doubleVerify = isDoubleVerify)).flatMap {
                            it.value?.let { loginResult ->
                                TbcSPUtils.getSP().put("SESSIONID", loginResult.sessionId)
                                TbcSPUtils.getSP().put("SECRETKEY", loginResult.secretKey)
                                Observable.just(loginResult)
                            }
                        }
                    }
                }.flatMap {
                    //获取个人信息
                    if ("NOT_RELATED" == it.wxBindStatus) {
                        // An unbound WeChat account ends the chain with ApiException code 20003,
                        // so the subscriber can tell this case apart from other failures. Later
                        // steps do not run.
                        Observable.error(ApiException("NOT_RELATED", 20003))
                    } else {
                        // Kept in the outer var because the user-info response replaces the
                        // LoginResult in the stream. It is emitted at the end.
                        loginSpecialCode = it.mode
                        getUserBaseInfo()
                    }
                }.flatMap {
                    //保存个人信息
                    SessionUtil.releaseAccessLoginId()
                    // CURRENTUSER is saved even when userId is empty. Push-agent init and
                    // GlobalData only get the user when userId is non-empty.
                    TbcSPUtils.getSP().put("CURRENTUSER", GsonUtils.toJson(it))
                    if (!it.userId.isNullOrEmpty()) {
                        // Calls the login component through CC to start the push agent for this
                        // user id.
                        CC.obtainBuilder("biz_login_provider").setActionName("login_intent_init_push_agent")
                                .setParamWithNoKey(it.userId).build().call()
                        GlobalData.getInstance().setUserInfo(it)
                    }
                    Observable.just(loginSpecialCode)
                }
    }

    /**
     * 自定义域名校验
     * sso登陆
     * 获取个人信息
     * 保存个人信息
     */
    fun ssoLogin(corpCode: String, loginName: String, sign: String, timestamp: Long): Observable<UserInfoBean> {
        // Same domain handling as baseLogin, followed by the sign/timestamp SSO call instead of a
        // password login.
        return checkCustomCorp(corpCode).flatMap {
            //自定义域名处理
            it.value?.apply {
                if (!domainName.isNullOrEmpty()) {
                    AppEnvConstants.host = domainName!!
                    UrlConstant.BASE_URL = "https://${AppEnvConstants.host}"
                }
            }
            sso(corpCode, loginName, sign, timestamp)
        }.flatMap {
            // The session is stored before getUserBaseInfo, and the user is emitted without being
            // saved to SP or GlobalData here.
            TbcSPUtils.getSP().put("SESSIONID", it.sessionId)
            TbcSPUtils.getSP().put("SECRETKEY", it.secretKey)
            getUserBaseInfo()
        }
    }

    /**
     * 加载必要数据
     * 获取首页广告
     * 获取云设置
     * 加载app基础信息
     */
    @SuppressLint("LogNotTimber")
    fun loadNecessaryData(): Observable<NecessaryDataBean> {
        // Logs only in debug mode.
        if (CommonConstant.debugMode) Log.d(TAG, "loadNecessaryData")
        /**
         * 如果是管理员发送权限请求
         */
        GlobalData.getInstance().userInfo?.apply {
            if (adminRoleType == true) {
                //请求管理员权限
                if (CommonConstant.debugMode) Log.d(TAG, "is admin query manager permission")
                getManagerPermission().subscribeOn(Schedulers.computation()).subscribe({
                    it.value?.apply { GlobalData.getInstance().setManagerPermissionBean(this) }
                }, {
                    ToastUtils.showShort(it.localizedMessage)
                })
            }
        }
        val necessaryDataBean = NecessaryDataBean()
        // The steps run in order: startup ad, then cloud setting, then base info, then the filled
        // bean. An error in any step ends the whole chain.
        return listEnabledInfoByType("STARTUP_PAGE").map {
            //拉取缓存图片
            if (!it.isNullOrEmpty()) {
                // Only the first enabled startup-page entry is used. An imagePath of "img" and a
                // subFileName2 of "a.png" give adImageUrl "img/a.png". A missing link URL or title
                // becomes "".
                val popularizeBean = it[0]
                necessaryDataBean.adImageUrl = "${popularizeBean.imagePath}/${popularizeBean.subFileName2}"
                necessaryDataBean.adContentUrl = popularizeBean.linkUrl ?: ""
                necessaryDataBean.adContentTitle = popularizeBean.linkTitle ?: ""
                //缓存图片
                ImageDownloadUtil.instance.download(necessaryDataBean.adImageUrl)
            }
            // The mapped value is ignored by the next flatMap, which uses it only as the trigger
            // for loading the cloud setting.
            Observable.empty<Any>()
        }.flatMap {
            //保存云设置信息
            loadCloudSetting(AppUtils.getAppVersionName(), "android")
        }.flatMap {
            //返回数据
            it.value?.apply {
                // When the server returns no settingId, the current user's id is used in its place
                // before saving.
                if (settingId == null) {
                    settingId = GlobalData.getInstance().userInfo?.userId
                }
            }
            GlobalData.getInstance().saveCloudSetting(GsonUtils.toJson(it.value))
            //拉取网站地址和SCORM地址
            loadInfoAfterLogin(RequestLoadInfoBean("android", "app", GlobalData.getInstance().userInfo?.userId, NcUtil.getNoticeAppCodes()))
        }.flatMap {
            //返回必要数据bean
            necessaryDataBean.appBaseInfo = it
            // The same bean filled in the ad step is emitted here, now with appBaseInfo set.
            Observable.just(necessaryDataBean)
        }
    }

    /**
     * 加载其他数据
     * 注册mobileAppRel表
     * 加载功能是否开放
     * 获取应用分类列表
     */
    fun loadUnnecessaryData() {
        // Each request here is subscribed on its own, with no result returned, and errors are
        // swallowed.
        registerMobileAppRel(getMobileInfo()).subscribe({}, {})
        loadFunctionSetting().subscribe({
            // SHOWRANKING follows enableAppRank on success and is set to false on any error.
            TbcSPUtils.getSP().put("SHOWRANKING", it.enableAppRank)
        }, {
            TbcSPUtils.getSP().put("SHOWRANKING", false)
        })
        listMobileAppCategoryByConditionNew("ALL", "android", AppUtils.getAppVersionName()).flatMap {
            // The full category list is saved in GlobalData, then passed as JSON to the discover
            // component through CC.
            GlobalData.getInstance().saveAllCategoryMobileAppList(it)
            CC.obtainBuilder("biz_discover_provide").setActionName("discover_request_savematerialinfo_and_mobileapp")
                    .setParamWithNoKey(GsonUtils.toJson(it)).build().call()
            Observable.just(it)
        }.compose(SchedulerUtils.ioToMain()).subscribe({}, {})
    }

    /**
     * Builds the registration record from the user in GlobalData. userId and corpCode are null
     * when no user is set.
     */
    private fun getMobileInfo(): MobileAppRel {
        return MobileAppRel().apply {
            appId = "hrbj"
            userId = GlobalData.getInstance().userInfo?.userId
            osFlag = "and"
            deviceId = DeviceUtils.getUniqueDeviceId()
            corpCode = GlobalData.getInstance().userInfo?.corpCode
            // The push token is fetched synchronously from the login component and cast to String.
            token = CC.obtainBuilder("biz_login_provider").setActionName("login_get_push_token").build().call().getDataItemWithNoKey()as String
        }
    }

    /**
     * 获取管理员权限
     */
    fun getManagerPermission(): Observable<BizResultNullable<ManagerPermissionBean>> {
        return getApiService().getManagerPermission().compose(ResponseUtils.handleResultNullable())
    }

    companion object {
        /**
         * Tag used by the debug-mode logs in this class.
         */
        const val TAG = "LoginModel"
    }
}
