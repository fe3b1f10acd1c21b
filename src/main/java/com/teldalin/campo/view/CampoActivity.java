/*
 * Reads its launch arguments from the intent extras in onCreate into public fields. It inverts the
 * close-icon flag into isClose and marks URLs that do not start with http through isJGUrl. It also
 * acts as the Cordova host: getAppView lazily builds one Cordova web view per page with the
 * navigation bar plugin, and PullToRefreshWebView places that view in the layout. endActivity
 * closes this page, and finishApp closes every CampoActivity that allTaskActivity returns.
 */
package com.teldalin.campo.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.webkit.WebView;

import com.teldalin.campo.redirect.RedirectBundle;
import com.teldalin.campo.webview.plugin.NavigationbarPlugin;
import com.ixrarel.android.uiframwork.JUIBaseActivity;

import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewImpl;

/** A page of the H5 container: its web view with the plugins, and what it was opened with. */
public class CampoActivity extends JUIBaseActivity implements CordovaInterface {
    /**
     * These extra keys are not among RedirectBundle's, so putInto never sets them and they read as
     * false unless the starting code adds them.
     */
    public static final String IS_FIRST_PAGE = "isFirstPage";
    public static final String HIDE_TITLE = "isHideTitle";

    public boolean isHideTitle;
    public String clientTag;
    public String preCallbackID;
    public String url;
    public boolean isJGUrl;
    public int shareFlag;
    public String titleText;
    public String transFlag;
    /** The close button stays hidden. */
    public boolean isClose;
    /** The module's start page. */
    public boolean isStartAct;
    public boolean isFirstPage;
    public boolean startActivityed;

    private CordovaWebView appView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        clientTag = intent.getStringExtra(RedirectBundle.MODULE_ID);
        url = intent.getStringExtra(RedirectBundle.URL);
        preCallbackID = intent.getStringExtra(RedirectBundle.CALLBACK_ID);
        titleText = intent.getStringExtra(RedirectBundle.TITLE);
        transFlag = intent.getStringExtra(RedirectBundle.TRANS_FLAG);
        shareFlag = intent.getIntExtra(RedirectBundle.SHARE_FLAG, 0);
        // A missing extra reads as false, which makes isClose true; only an explicit showCloseIcon
        // of true shows the button.
        isClose = !intent.getBooleanExtra(RedirectBundle.SHOW_CLOSE_ICON, false);
        isHideTitle = intent.getBooleanExtra(HIDE_TITLE, false);
        isFirstPage = intent.getBooleanExtra(IS_FIRST_PAGE, false);
        // A first page is also treated as the module's start page; the two flags start out equal.
        isStartAct = isFirstPage;
        isJGUrl = url == null || !url.startsWith("http");
    }

    /** The page's web view; made on first use, with the container's plugins. */
    public CordovaWebView getAppView() {
        // Built on first call; PullToRefreshWebView calls this from its constructor, so the view
        // exists as soon as the layout is inflated.
        if (appView == null) {
            appView = new CordovaWebViewImpl(new WebView(this), this);
            // JavaScript calls to the service "CPNavigationBar" reach this NavigationbarPlugin
            // instance.
            appView.getPluginManager().addService("CPNavigationBar", new NavigationbarPlugin());
        }
        return appView;
    }

    /**
     * CordovaInterface requires this; the activity itself is the host.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Returns null when no app on the device can take a picture. The write-URI grant lets the
     * camera app write the image to output.
     */
    public Intent createCameraIntent(Uri output) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent.resolveActivity(getPackageManager()) == null ? null : intent;
    }

    /**
     * finish comes first, and the closing animation chosen by transFlag is applied to that finish.
     */
    public void endActivity() {
        finish();
        NavigationbarPlugin.closeActivityAnim(this, transFlag);
    }

    /** Closes every page of the container. */
    public void finishApp() {
        // Copies the activities into an array before looping, so the loop does not walk the live
        // collection while pages finish. Activities of other types are left open.
        for (Activity a : getPActivityData().allTaskActivity().toArray(new Activity[0])) {
            if (a instanceof CampoActivity) {
                a.finish();
            }
        }
    }
}
