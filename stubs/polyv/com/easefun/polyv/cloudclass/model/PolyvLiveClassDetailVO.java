// Stand-in for the Polyv cloud-class SDK (vendor repository, not served by any registry): channel detail.
package com.easefun.polyv.cloudclass.model;

public class PolyvLiveClassDetailVO {
    private final DataBean data;

    public PolyvLiveClassDetailVO(DataBean data) { this.data = data; }

    public DataBean getData() { return data; }

    public static class DataBean {
        private final String channelId, rtcType;

        public DataBean(String channelId, String rtcType) {
            this.channelId = channelId;
            this.rtcType = rtcType;
        }

        public String getRtcType() { return rtcType; }
    }
}
