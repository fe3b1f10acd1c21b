/*
 * Two settable strings, state and platform type, that together form the result passed back to the
 * page.
 */
package com.galmetra.android.defaults.share.domain;

/**
 * 回传给页面的分享结果：shareState 为 success/fail/cancel
 */
public class ShareResult {
    private String shareState;
    private String shareType;

    public void setShareState(String shareState) { this.shareState = shareState; }
    public void setShareType(String shareType) { this.shareType = shareType; }
}
