// Stand-in for the Umeng/ACCS vendor push channel (not served by a registry): ACCS client settings.
package com.taobao.accs;

public class AccsClientConfig {
    private AccsClientConfig() {
    }

    public static class Builder {
        public Builder setAppKey(String appKey) {
            return this;
        }

        public Builder setAppSecret(String appSecret) {
            return this;
        }

        public Builder setTag(String tag) {
            return this;
        }

        /**
         * Setters drop their values, which the real builder stores.
         */
        public AccsClientConfig build() {
            return new AccsClientConfig();
        }
    }
}
