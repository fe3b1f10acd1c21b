/*
 * Serializable holder for a Link push, exposing only its type string.
 */
package com.galmetra.android.defaults.link.domain;

import java.io.Serializable;

/**
 * Link 推送的邀请
 */
public class LinkPushDomain implements Serializable {
    private String type;

    public String getType() {
        return type;
    }
}
