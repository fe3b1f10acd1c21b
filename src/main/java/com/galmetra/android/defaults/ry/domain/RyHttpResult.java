/*
 * Response holding the chat token and app key, both read-only.
 */
package com.galmetra.android.defaults.ry.domain;

/**
 * 融云 token 与 appKey
 */
public class RyHttpResult {
    private String token;
    private String appKey;

    public String getToken() { return token; }
    public String getAppKey() { return appKey; }
}
