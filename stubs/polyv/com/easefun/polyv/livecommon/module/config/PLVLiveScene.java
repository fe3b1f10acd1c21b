// Stand-in for the Polyv live scenes SDK (vendor repository, not served by any registry): the scene a channel opens in.
package com.easefun.polyv.livecommon.module.config;

import com.plv.livescenes.config.PLVLiveChannelType;

public enum PLVLiveScene {
    CLOUDCLASS, ECOMMERCE;

    public static boolean isCloudClassSceneSupportType(PLVLiveChannelType type) { return type != null; }

    public static boolean isLiveEcommerceSceneSupportType(PLVLiveChannelType type) { return type == PLVLiveChannelType.ALONE; }
}
