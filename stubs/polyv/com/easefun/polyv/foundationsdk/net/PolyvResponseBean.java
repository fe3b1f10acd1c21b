// Stand-in for the Polyv cloud-class SDK (vendor repository, not served by any registry): a failed response.
package com.easefun.polyv.foundationsdk.net;

public class PolyvResponseBean<T> {
    private final String message;

    public PolyvResponseBean(String message) { this.message = message; }

    public String getMessage() { return message; }
}
