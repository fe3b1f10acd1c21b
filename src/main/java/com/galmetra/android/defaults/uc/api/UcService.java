package com.galmetra.android.defaults.uc.api;

import com.galmetra.android.defaults.app.business.domain.AppVersion;
import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.mapper.UserInfo;
import com.galmetra.android.defaults.uc.domain.NetInfo;
import com.galmetra.android.defaults.uc.domain.ValidateCodeBean;
import com.galmetra.android.defaults.uc.domain.VerifyPassInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 用户中心接口
 */
public interface UcService {

    /**
     * 是否允许使用短信服务
     * @param corpCodeOrDomainName
     * @return
     */
    @GET("mobile/checkAllowPhoneServer.do")
    Observable<ResponseModel<Boolean>> checkAllowPhoneServer(
            @Query("corpCodeOrDomainName") String corpCodeOrDomainName);

    /**
     * 验证企业与用户及手机关系
     * @param corpCodeOrDomainName
     * @param encodeLoginName
     * @param encodeCode
     * @param encryptingTranfer
     * @param timeStamp
     * @return
     */
    @GET("mobile/checkCorpAndNameAndValidateCode.do")
    Observable<ResponseModel<VerifyPassInfo>> checkCorpCodeOrNameExist(@Query("corpCodeOrDomainName") String
                                                                               corpCodeOrDomainName, @Query("loginName") String encodeLoginName,
                                                                       @Query("validateCode") String encodeCode,
                                                                       @Query("newEncryptType") boolean encryptingTranfer,
                                                                       @Query("validateCodeSuffix") String timeStamp);

    /**
     * 检查企业
     * @param corpCode
     * @return
     */
    @GET("mobile/checkCustomCorp.do")
    Observable<ResponseModel<NetInfo>> checkCustomCorp(@Query("corpCode") String corpCode);

    /**
     * 检查账号
     * @param corpCodeOrDomainName
     * @param encodeLoginName
     * @param email
     * @return
     */
    @GET("user/checkLoginName.do")
    Observable<ResponseModel<String>> checkLoginName(@Query("corpCode") String corpCodeOrDomainName,
                                                     @Query("loginName") String encodeLoginName, @Query("email") String email);

    /**
     * 域名适配
     * @return 新的服务器地址
     */
    @GET("mobile/getAdaptedLink.do")
    Observable<ResponseModel<String>> getAdaptedLink();

    /**
     * 获取音频上传地址(默认非系统用户可以请避免调用)
     * @param isForSys 是否是系统用户调用
     * @return 上传地址
     */
    @GET("sf/getAudioUploadUrl.do")
    Observable<ResponseModel<String>> getAudioUploadUrl(@Query("useSys") boolean isForSys);

    /**
     * 获取图片上传地址(默认非系统用户可以请避免调用)
     * @param isForSys
     * @return
     */
    @GET("sf/getImgUploadUrl.do")
    Observable<ResponseModel<String>> getImgUploadUrl(@Query("useSys") Boolean isForSys);

    /**
     * 获取最新app版本接口。
     * @param appId
     * @param terminal
     * @param version
     * @return
     */
    @GET("mobile/getLatestAppVersion.do")
    Observable<ResponseModel<AppVersion>> getLatestAppVersion(@Query("appId") String appId, @Query("terminal")
            String terminal, @Query("clientVersion") String version);

    /**
     * 获取个人中心个人信息
     * @return
     */
    @GET("user/get.do")
    Observable<ResponseModel<UserInfo>> getUserInfo();

    /**
     * 忘记密码获取手机号码
     * @param corpCodeOrDomainName
     * @param encodeLoginName
     * @param encryptingTranfer
     * @return
     */
    @GET("user/getUserMobileByLoginName.do")
    Observable<ResponseModel<String>> getUserMobileByLoginName(@Query("corpCodeOrDomainName") String
                                                                       corpCodeOrDomainName, @Query("loginName") String encodeLoginName,
                                                               @Query("newEncryptType") boolean encryptingTranfer);


    /**
     * 获取用户及学习统计
     * @param userId
     * @return
     */
    @GET("user/getUserWithStatistics.do")
    Observable<ResponseModel<UserInfo>> getUserWithStatistics(@Query("userId") String userId);

    /**
     * 忘记密码检验密码成功后获取验证码信息
     * @param corpCodeOrDomainName
     * @param encodeLoginName
     * @param isEncode
     * @return
     */
    @GET("mobile/refreshVerifyCode.do")
    Observable<ResponseModel<String>> getVerifyCode(@Query("corpCodeOrDomainName") String corpCodeOrDomainName,
                                                    @Query("loginName") String encodeLoginName, @Query("newEncryptType") boolean isEncode);

    /**
     * 获取初始化验证码
     * @param encryptingTranfer
     * @return
     */
    @GET("mobile/refreshValidateCode.do")
    Observable<ResponseModel<ValidateCodeBean>> getVerifyCode(@Query("newEncryptType") boolean encryptingTranfer);


    /**
     * 获取图片或者音频的相对链接(默认非系统用户可以请避免调用)
     * @param useSys 是否是系统用户调用
     * @return 完整的URL地址
     */
    @GET("sf/loadFileUrl.do")
    Observable<ResponseModel<String>> loadFileUrl(@Query("useSys") boolean useSys);

    /**
     * 重新获取接口验证方式
     * @return
     */
    @GET("user/loadLoginCheckType.do")
    Observable<ResponseModel<Integer>> loadLoginCheckType();

    /**
     * 邮箱方式修改密码
     * @param corpCode
     * @param email
     * @param loginName
     * @param newPassword
     * @param validateCode
     * @return
     */
    @GET("user/modifyPassword.do")
    Observable<ResponseModel<String>> modifyPassword(@Query("corpCode") String corpCode,
                                                     @Query("email") String email, @Query("loginName") String loginName, @Query("newPassword") String
                                                             newPassword, @Query("validateCode") String validateCode);

    /**
     * 使用旧的密码登录修改密码
     * @param corpCodeOrDomainName
     * @param userName
     * @param encryptOldPwd
     * @param encryptNewPwd
     * @return
     */
    @GET("user/modifyPasswordByLoginNameWhenFirstLogin.do")
    Observable<ResponseModel<Void>> modifyPasswordByLoginName(@Query("corpCode") String corpCodeOrDomainName,
                                                              @Query("loginName") String userName, @Query("oldPassword") String encryptOldPwd,
                                                              @Query("newPassword") String encryptNewPwd);

    /**
     * 修改用户密码
     * @param loginName
     * @param psw
     * @param oldPsw
     * @return
     */
    @GET("user/modifyUserPassword.do")
    Observable<ResponseModel<Void>> modifyUserPassword(@Query("loginName") String loginName,
                                                       @Query("psw") String psw, @Query("oldPsw") String oldPsw);

    /**
     * 重新获取验证码
     * @param corporationAndAcount
     * @return
     */
    @GET("user/refreshValidateCodeNew.do")
    Observable<ResponseModel<String>> refreshValidateCode(@Query("accessLoginId") String corporationAndAcount);

    /**
     * 使用微信登陆时绑定已有账号
     * @param openId
     * @param unionId
     * @param nickname
     * @param headImgUrl
     * @return
     */
    @GET("weixin/relatedWx.do")
    Observable<ResponseModel<Void>> relatedWx(@Query("openId") String openId, @Query("unionId") String unionId,
                                              @Query("nickName") String nickname, @Query("headImgUrl") String headImgUrl);

    /**
     * 重新获取忘记密码的验证码
     * @param corpCodeOrDomainName
     * @param encodeLoginName
     * @param validateCode
     * @param encryptingTranfer
     * @return
     */
    @GET("user/sendEmailValidateCodeByCode.do")
    Observable<ResponseModel<String>> sendEmailValidateCode(@Query("corpCodeOrDomainName") String
                                                                    corpCodeOrDomainName, @Query("loginName") String encodeLoginName,
                                                            @Query("validateCode") String validateCode, @Query("newEncryptType") boolean encryptingTranfer);

    /**
     * 通过手机短信形式发送验证码验证用户是否用户账号是否
     * @param corpCodeOrDomainName
     * @param encodeLoginName
     * @return
     */
    @GET("user/sendPhoneValidateCode.do")
    Observable<ResponseModel<Boolean>> sendPhoneValidateCode(@Query("corpCodeOrDomainName") String
                                                                     corpCodeOrDomainName, @Query("loginName") String encodeLoginName);

    /**
     * 发送验证码
     * @param corpCode
     * @param encodeMail
     * @param encodeLoginName
     * @return
     */
    @GET("user/sendValidateCode.do")
    Observable<ResponseModel<String>> sendValidateCode(@Query("corpCode") String corpCode,
                                                       @Query("email") String encodeMail, @Query("loginName") String encodeLoginName);

    /**
     * 解绑企业微信
     * @param qyWxUnionId
     * @return
     */
    @GET("qyWeixin/unbind.do")
    Observable<ResponseModel<Boolean>> unRelatedEnterpriseWx(@Query("qyWxUnionId") String qyWxUnionId);

    /**
     * 用户解绑微信
     * @return
     */
    @GET("weixin/unRelatedWx.do")
    Observable<ResponseModel<Void>> unRelatedWx();

    /**
     * 更新个人信息
     * @param user
     * @return
     */
    @GET("user/updateUserDetail.do")
    Observable<ResponseModel<Void>> updateUserDetail(@Query("user") UserInfo user);

    /**
     * 更新用户头像
     * @param storedFileId
     * @return
     */
    @GET("user/updateUserFace.do")
    Observable<ResponseModel<Void>> updateUserFace(@Query("storedFileId") String storedFileId);

    /**
     * 忘记密码->短信方式->验证验证码是否正确
     * @param corpCodeOrDomainName
     * @param encodeLoginName
     * @param encodeCode
     * @return
     */
    @GET("user/validatePhoneCode.do")
    Observable<ResponseModel<Boolean>> validatePhoneCode(@Query("corpCodeOrDomainName") String
                                                                 corpCodeOrDomainName, @Query("loginName") String encodeLoginName,
                                                         @Query("validateCode") String encodeCode);

}
