/*
 * Built through the nested Builder, which takes the module ID up front and every other value
 * through chained setters; build() copies the builder's fields into this class's final fields.
 * putInto then writes all seven values as extras of the intent that starts the page, under the key
 * constants, and CampoActivity.onCreate reads them back with the same keys. A value that was never
 * set is written as null, false or 0.
 */
package com.teldalin.campo.redirect;

import android.content.Intent;

/** What a new container page is opened with; the page reads it back from its intent. */
public class RedirectBundle {
    /**
     * These are the extra keys shared by putInto and CampoActivity.onCreate. Renaming a key on
     * only one side makes the page read null or the default value.
     */
    public static final String MODULE_ID = "clientTag";
    public static final String URL = "url";
    public static final String SHOW_CLOSE_ICON = "showCloseIcon";
    public static final String CALLBACK_ID = "preCallbackID";
    public static final String TITLE = "titleText";
    public static final String TRANS_FLAG = "transFlag";
    public static final String SHARE_FLAG = "shareFlag";

    public final String moduleId;
    public final String redirectUrl;
    public final boolean showCloseIcon;
    public final String callbackId;
    public final String title;
    public final String transflag;
    public final int shareFlag;

    private RedirectBundle(Builder builder) {
        moduleId = builder.moduleId;
        redirectUrl = builder.redirectUrl;
        showCloseIcon = builder.showCloseIcon;
        callbackId = builder.callbackId;
        title = builder.title;
        transflag = builder.transflag;
        shareFlag = builder.shareFlag;
    }

    /**
     * Chains putExtra calls on the given intent, which must not be null. Every key is written even
     * when its value is null. For example, a bundle built with only setRedirectUrl carries
     * showCloseIcon false, which CampoActivity turns into isClose true, so the close button stays
     * hidden.
     */
    public void putInto(Intent intent) {
        intent.putExtra(MODULE_ID, moduleId).putExtra(URL, redirectUrl).putExtra(SHOW_CLOSE_ICON, showCloseIcon)
                .putExtra(CALLBACK_ID, callbackId).putExtra(TITLE, title).putExtra(TRANS_FLAG, transflag)
                .putExtra(SHARE_FLAG, shareFlag);
    }

    /**
     * Collects values until build is called. One builder can build several bundles, and each
     * bundle is a snapshot of the builder's fields at the moment build ran.
     */
    public static class Builder {
        private final String moduleId;
        private String redirectUrl;
        private boolean showCloseIcon;
        private String callbackId;
        private String title;
        private String transflag;
        private int shareFlag;

        /**
         * The module ID is the only value required up front, and it cannot change afterwards.
         */
        public Builder(String moduleId) {
            this.moduleId = moduleId;
        }

        public Builder setRedirectUrl(String url) {
            redirectUrl = url;
            return this;
        }

        public Builder setShowCloseIcon(boolean show) {
            showCloseIcon = show;
            return this;
        }

        public Builder setCallbackId(String id) {
            callbackId = id;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTransflag(String flag) {
            transflag = flag;
            return this;
        }

        public Builder setShareFlag(int flag) {
            shareFlag = flag;
            return this;
        }

        /**
         * Copies the fields, so setter calls made after build do not affect a bundle that has
         * already been built.
         */
        public RedirectBundle build() {
            return new RedirectBundle(this);
        }
    }
}
