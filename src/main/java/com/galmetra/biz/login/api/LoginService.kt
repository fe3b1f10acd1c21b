/*
 * Declares the Retrofit endpoints used during and after sign-in: password, SSO and WeChat logins,
 * captcha refresh, and the later loads of cloud settings, home app categories, user info,
 * permissions and feature switches. Every method is a POST that returns an RxJava Observable of
 * BaseResponse, and methods without a parameter send no body. The interface keeps no state and
 * enforces no call order, so the sequence of these requests is up to its callers.
 */
package com.galmetra.biz.login.api

import com.galmetra.biz.login.mvp.model.bean.FunctionEnableBean
import com.galmetra.biz.login.mvp.model.bean.LoginResult
import com.galmetra.biz.login.mvp.model.bean.MobileAppRel
import com.galmetra.biz.login.mvp.model.bean.NetInfo
import com.galmetra.biz.login.mvp.model.bean.RequestLoadInfoBean
import com.galmetra.biz.login.mvp.model.bean.RequestLoginV4Bean
import com.galmetra.biz.login.mvp.model.bean.WeiXinLoginResult
import com.galmetra.lib.base.bean.AppBaseInfoBean
import com.galmetra.lib.base.bean.CloudSettingBean
import com.galmetra.lib.base.bean.ManagerPermissionBean
import com.galmetra.lib.base.bean.MobileCategoryAppBean
import com.galmetra.lib.base.bean.UserInfoBean
import com.galmetra.lib.base.net.BaseResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Kotlin would otherwise write wildcard types such as Map<String, ? extends Object> into the Java
 * signatures, because Map's value type is declared out. Retrofit reads those signatures by
 * reflection and refuses wildcard parameter types, so sso would fail without this annotation.
 */
@JvmSuppressWildcards
interface LoginService {

  /**
   * The password login is the only login here with a typed request bean rather than a map. It
   * shares its LoginResult payload with sso.
   */
  @POST("user/loginV4.do")
  fun loginV4(@Body body: RequestLoginV4Bean): Observable<BaseResponse<LoginResult>>

  /**
   * Values are typed Any so that non-string fields can go in the body, such as the Long timestamp
   * taken by LoginContract.Presenter.ssoLogin.
   */
  @POST("user/sso.do")
  fun sso(@Body body: Map<String, Any>): Observable<BaseResponse<LoginResult>>

  /**
   * Returns the new image validation code as a String, the same type
   * LoginContract.View.refreshValidateCodeResult receives.
   */
  @POST("user/refreshValidateCodeNew.do")
  fun refreshValidateCode(@Body body: Map<String, String>): Observable<BaseResponse<String>>

  /**
   * 获取云设置
   */
  @POST("tam/loadNewCloudSetting.do")
  fun loadCloudSetting(@Body body: Map<String, String>): Observable<BaseResponse<CloudSettingBean>>

  /**
   * 获取首页应用栏目
   */
  @POST("index/listMobileAppCategoryByConditionNew.do")
  fun listMobileAppCategoryByConditionNew(@Body body: Map<String, String>): Observable<BaseResponse<List<MobileCategoryAppBean>>>

  /**
   * 获取用户基本信息
   */
  @POST("user/get.do")
  fun getUserBaseInfo(): Observable<BaseResponse<UserInfoBean>>

  /**
   * 登录后加载信息
   */
  @POST("index/loadInfoAfterLogin.do")
  fun loadInfoAfterLogin(@Body body: RequestLoadInfoBean): Observable<BaseResponse<AppBaseInfoBean>>

  /**
   * 注册移动端应用关系
   */
  @POST("mobile/registerMobileAppRel.do")
  fun registerMobileAppRel(@Body body: Map<String, MobileAppRel>): Observable<BaseResponse<Boolean>>

  /**
   * 按类型获取已启用的推广信息
   */
  @POST("tam/listEnabledInfoByType.do")
  fun listEnabledInfoByType(@Body body: Map<String, String>): Observable<BaseResponse<List<CloudSettingBean.PopularizeBean>>>

  @POST("user/checkManagerPermission.do")
  fun getManagerPermission(): Observable<BaseResponse<ManagerPermissionBean>>

  /**
   * 加载模块开关信息
   */
  @POST("cs/loadFunctionSetting.do")
  fun loadFunctionSetting(): Observable<BaseResponse<FunctionEnableBean>>


  /**
   * 获取登录校验类型
   */
  @POST("user/loadLoginCheckType.do")
  fun loadLoginCheckType(): Observable<BaseResponse<Int>>


  /**
   * 检查自定义企业配置
   */
  @POST("mobile/checkCustomCorp.do")
  fun checkCustomCorp(@Body body: Map<String, String>): Observable<BaseResponse<NetInfo>>


  /**
   * 第三方微信登录
   */
  @POST("weixin/thirdPartyWxLoginV2.do")
  fun thirdPartyWxLoginV2(@Body body: Map<String, String>): Observable<BaseResponse<WeiXinLoginResult>>

  /**
   * 关联微信账号
   */
  @POST("weixin/relatedWx.do")
  fun relatedWx(@Body body: Map<String, String>): Observable<BaseResponse<Void>>

}
