/*
 * Persisted beans are parsed once into a field, and SP is read only while that field is null.
 * Savers write SP and then set, reparse or null the field so the next read is current. Manager
 * permissions, push message JSON and the category app list live only in memory and reset on each
 * process start. All members run unsynchronized on one shared instance.
 */
package com.galmetra.lib.base;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.galmetra.lib.base.bean.AppBaseInfoBean;
import com.galmetra.lib.base.bean.CloudSettingBean;
import com.galmetra.lib.base.bean.ManagerPermissionBean;
import com.galmetra.lib.base.bean.MobileAppBean;
import com.galmetra.lib.base.bean.MobileCategoryAppBean;
import com.galmetra.lib.base.bean.UserInfoBean;
import com.galmetra.lib.base.utils.TbcSPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局数据：用户信息、应用基础信息、云设置等。
 * 需跨启动保留的数据存于 SP 文件 "tbc"（CURRENTUSER、app_base_info、cloud_setting、mobile_app_list、face_image_base64），
 * 内存中没有时从 SP 读回。
 */
public class GlobalData {

    /**
     * Created eagerly; the private constructor keeps it the only instance.
     */
    public static final GlobalData instance = new GlobalData();

    public static GlobalData getInstance() {
        return instance;
    }

    private UserInfoBean userInfo;
    private AppBaseInfoBean appBaseInfo;
    private CloudSettingBean cloudSetting;
    private ManagerPermissionBean managerPermissionBean;
    private String pushMessageDataJson;
    private List<MobileAppBean> allMobileAppList;
    private List<MobileCategoryAppBean> allCategoryMobileAppList = new ArrayList<>();

    private GlobalData() {
    }

    public UserInfoBean getUserInfo() {
        if (userInfo == null) {
            userInfo = fromSP(TbcSPUtils.Constant.currentUser, UserInfoBean.class);
        }
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
        // A null user is set in memory only; SP is written just for a non-null user.
        if (userInfo != null) {
            TbcSPUtils.getSP().put(TbcSPUtils.Constant.currentUser, GsonUtils.toJson(userInfo));
        }
    }

    public boolean isAdminRole() {
        UserInfoBean user = getUserInfo();
        return user != null && user.getAdminRole();
    }

    public AppBaseInfoBean getAppBaseInfo() {
        if (appBaseInfo == null) {
            appBaseInfo = fromSP(TbcSPUtils.Constant.APP_BASE_INFO, AppBaseInfoBean.class);
        }
        // When nothing is stored, a new empty bean comes back on each call and is not cached, so
        // the next call reads SP again.
        return appBaseInfo != null ? appBaseInfo : new AppBaseInfoBean();
    }

    public void saveAppBaseInfo(AppBaseInfoBean appBaseInfo) {
        this.appBaseInfo = appBaseInfo;
        TbcSPUtils.getSP().put(TbcSPUtils.Constant.APP_BASE_INFO, GsonUtils.toJson(appBaseInfo));
    }

    public CloudSettingBean getCloudSetting() {
        if (cloudSetting == null) {
            cloudSetting = fromSP(TbcSPUtils.Constant.CLOUD_SETTING, CloudSettingBean.class);
        }
        return cloudSetting != null ? cloudSetting : new CloudSettingBean();
    }

    /**
     * @param cloudSettingJson 云设置 JSON，其他读取方直接读 SP "cloud_setting"
     */
    public void saveCloudSetting(String cloudSettingJson) {
        TbcSPUtils.getSP().put(TbcSPUtils.Constant.CLOUD_SETTING, cloudSettingJson);
        // Reparses from SP instead of keeping the argument. JSON that fails to parse leaves the
        // field null, and getCloudSetting then returns an empty bean.
        cloudSetting = fromSP(TbcSPUtils.Constant.CLOUD_SETTING, CloudSettingBean.class);
    }

    /**
     * 蔻币别名
     */
    public String getCoinName() {
        String coinName = getAppBaseInfo().getCoinName();
        // Falls back to the default name when the stored one is null or empty.
        return StringUtils.isEmpty(coinName) ? "蔻币" : coinName;
    }

    /**
     * 积分名称
     */
    public String getCredit() {
        return "积分";
    }

    public String getFaceImageBase64() {
        String face = TbcSPUtils.getSP().getString(TbcSPUtils.Constant.FACE_IMAGE_BASE64, "");
        // The setter saves null as an empty string, and this turns it back into null.
        return StringUtils.isEmpty(face) ? null : face;
    }

    public void setFaceImageBase64(String faceImageBase64) {
        TbcSPUtils.getSP().put(TbcSPUtils.Constant.FACE_IMAGE_BASE64, faceImageBase64 == null ? "" : faceImageBase64);
    }

    public ManagerPermissionBean getManagerPermissionBean() {
        return managerPermissionBean;
    }

    public void setManagerPermissionBean(ManagerPermissionBean managerPermissionBean) {
        this.managerPermissionBean = managerPermissionBean;
    }

    public String getPushMessageDataJson() {
        return pushMessageDataJson;
    }

    public void setPushMessageDataJson(String pushMessageDataJson) {
        this.pushMessageDataJson = pushMessageDataJson;
    }

    public List<MobileAppBean> getAllMobileAppList() {
        if (allMobileAppList == null) {
            String json = TbcSPUtils.getSP().getString(TbcSPUtils.Constant.MOBILE_APP_LIST, "");
            if (!StringUtils.isEmpty(json)) {
                // Stays null when nothing is stored, so callers get null rather than an empty
                // list.
                allMobileAppList = GsonUtils.fromJson(json, new TypeToken<List<MobileAppBean>>() {
                }.getType());
            }
        }
        return allMobileAppList;
    }

    public void saveAllMobileAppList(String mobileAppListJson) {
        TbcSPUtils.getSP().put(TbcSPUtils.Constant.MOBILE_APP_LIST, mobileAppListJson);
        // Dropping the cache makes the next getAllMobileAppList parse the new JSON.
        allMobileAppList = null;
    }

    public List<MobileCategoryAppBean> getAllCategoryMobileAppList() {
        return allCategoryMobileAppList;
    }

    public void saveAllCategoryMobileAppList(List<MobileCategoryAppBean> list) {
        // Null is replaced by an empty list, so the getter never returns null.
        allCategoryMobileAppList = list == null ? new ArrayList<>() : list;
    }

    /**
     * Returns null for a missing or empty key and for JSON that fails to parse, so callers treat
     * all three alike.
     */
    private static <T> T fromSP(String key, Class<T> type) {
        String json = TbcSPUtils.getSP().getString(key, "");
        if (StringUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GsonUtils.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }
}
