/*
 * A WebView that enables JavaScript and exposes itself to the page, so page script can call
 * onEvent, which forwards the code and message to the listener set with setListener.
 */
package com.galmetra.android.defaults.live.uilibs.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 显示 H5 问卷的 WebView；页面经 JS 接口 "surveyApp" 的 onEvent(code, msg) 回报：2 已提交，3 关闭
 */
public class SurveyView extends WebView {
    private EventListener listener;

    public interface EventListener {
        void onEvent(int eventCode, String eventMsg);
    }

    public SurveyView(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public SurveyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this view instead of handing it to a
        // browser.
        setWebViewClient(new WebViewClient());
        // Only methods marked @JavascriptInterface, here onEvent, are callable from the page under
        // this name.
        addJavascriptInterface(this, "surveyApp");
    }

    public void setListener(EventListener listener) {
        this.listener = listener;
    }

    @JavascriptInterface
    public void onEvent(int eventCode, String eventMsg) {
        if (listener != null) listener.onEvent(eventCode, eventMsg);
    }
}
