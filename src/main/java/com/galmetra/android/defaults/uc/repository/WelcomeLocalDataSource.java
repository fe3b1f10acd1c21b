/*
 * Stores cloud-provided settings as JSON and exposes their feature switches as static lookups.
 * Getters that read the cloud setting load and parse the stored JSON again on every call instead
 * of caching it. The AR, listen-up and community switches ignore the cloud setting and come from a
 * function-release check.
 */
package com.galmetra.android.defaults.uc.repository;

import com.blankj.utilcode.util.GsonUtils;
import com.galmetra.android.defaults.app.mapper.CloudSetting;
import com.galmetra.lib.base.GlobalData;
import com.galmetra.lib.base.utils.FunctionName;
import com.galmetra.lib.base.utils.FunctionReleaseUtils;
import com.galmetra.lib.base.utils.TbcSPUtils;

public class WelcomeLocalDataSource {

    public static void saveCloudSetting(CloudSetting cloudSetting) {
        GlobalData.getInstance().saveCloudSetting(GsonUtils.toJson(cloudSetting));
    }

    public static CloudSetting getCloudSetting() {
        // Reads the string stored under key cloud_setting and parses it; the getters below treat a
        // null result as no stored setting.
        return GsonUtils.fromJson(TbcSPUtils.INSTANCE.getSP().getString("cloud_setting"), CloudSetting.class);
    }

    public static String getHelpUrl() {
        CloudSetting setting = getCloudSetting();
        // The empty string is returned only when no setting exists; otherwise the parsed field is
        // returned as is.
        return setting == null ? "" : setting.getHelpUrl();
    }

    public static Boolean getEnabledOnWall() {
        CloudSetting setting = getCloudSetting();
        // Short-circuits, so a missing setting or a missing field gives false instead of unboxing
        // a null Boolean.
        return setting != null && setting.getEnabledProjection() != null && setting.getEnabledProjection();
    }

    public static Boolean getEnableSign() {
        CloudSetting setting = getCloudSetting();
        return setting != null && setting.getSign() != null && setting.getSign();
    }

    public static Boolean getEnableCreditLevel() {
        CloudSetting setting = getCloudSetting();
        return setting != null && setting.getEnableCreditLevel() != null && setting.getEnableCreditLevel();
    }

    public static Boolean getEnableAR() {
        // Decided by the function-release check, not by the cloud setting.
        return FunctionReleaseUtils.INSTANCE.isReleaseFunction(FunctionName.AR);
    }

    public static Boolean getBannerAutoScroll() {
        CloudSetting setting = getCloudSetting();
        return setting != null && setting.getAutoCarousel() != null && setting.getAutoCarousel();
    }

    public static Boolean getEnableMicroListen() {
        return FunctionReleaseUtils.INSTANCE.isReleaseFunction(FunctionName.LISTEN_UP);
    }

    public static Boolean getEnabledColleague() {
        return FunctionReleaseUtils.INSTANCE.isReleaseFunction(FunctionName.COMMUNITY);
    }

}
