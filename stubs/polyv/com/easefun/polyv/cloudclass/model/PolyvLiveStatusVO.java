// Stand-in for the Polyv cloud-class SDK (vendor repository, not served by any registry): live status ("status,liveType").
package com.easefun.polyv.cloudclass.model;

public class PolyvLiveStatusVO<T> {
    private final String data;

    public PolyvLiveStatusVO(String data) { this.data = data; }

    public String getData() { return data; }
}
