// Stand-in for the Polyv live scenes SDK (vendor repository, not served by any registry): SDK init (nothing to start here).
package com.easefun.polyv.livecommon.module.config;

import android.app.Application;

public class PLVLiveSDKConfig {
    private static Parameter parameter;

    public static void init(Parameter parameter) { PLVLiveSDKConfig.parameter = parameter; }

    public static class Parameter {
        private final Application application;
        private boolean openDebugLog, enableHttpDns;

        public Parameter(Application application) { this.application = application; }

        public Parameter isOpenDebugLog(boolean open) { openDebugLog = open; return this; }

        public Parameter isEnableHttpDns(boolean enable) { enableHttpDns = enable; return this; }
    }
}
