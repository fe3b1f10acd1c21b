/*
 * Hosts an X5 web page for the profile area and links it to native screens. onCreate reads the
 * url, title and from extras and builds a Handler before the base class is created.
 * initTitleLayout supplies the custom title bar, and initWebView picks the page to load, attaches
 * a page-finished client and exposes a JavaScript bridge. Messages posted to the handler open the
 * course detail, SCO player, knowledge download or colleague-share screens. After each page load
 * the title, share button and rule link are updated from the page URL, and onDestroy detaches and
 * destroys the web view.
 */
package com.galmetra.android.defaults.me.ui;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.util.Pair;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseWebViewActivity;
import com.galmetra.android.defaults.app.business.constants.GlobalH5UrlDefine;
import com.galmetra.android.defaults.app.business.x5.TbcJavascriptInterface;
import com.galmetra.android.defaults.app.business.x5.X5WebView;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.dis.domain.ColleagueShare;
import com.galmetra.android.defaults.dis.ui.DisColleagueSendShareActivity;
import com.galmetra.android.defaults.dm.ui.DmCourseDetailActivity;
import com.galmetra.android.defaults.els.ui.ElsScoPlayerActivity;
import com.galmetra.android.defaults.km.ui.KnowledgeDownloadActivity;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.android.mc.util.AppInfoUtil;
import com.galmetra.lib.base.constant.AppEnvConstants;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class MeFunctionWebViewActivity extends BaseWebViewActivity {
    /**
     * Page address from the url extra; it is loaded unless both from and disUrl are non-empty.
     */
    private String url;
    /**
     * Title from the extra; when it is non-empty it always wins over the page's own title in
     * onPageFinished.
     */
    private String title;

    private X5WebView x5WebView;
    /** 商品详情页显示的分享按钮 **/
    private ImageView tbcImgButton;

    /*积分规则*/
    TextView ruleTextView;
    /*标题*/
    TextView titleTextView;
    /**
     * Last title the web view reported after a page finished loading.
     */
    private String currentTitle;
    /**
     * Mall index URL built by getUrl; it is set only when from is non-empty, and then it is loaded
     * instead of url.
     */
    private String disUrl;
    private String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras and the handler are set up before super.onCreate, so they are already in place if
        // the base class calls initTitleLayout or initWebView while it is being created.
        initData();
        initHandler();
        super.onCreate(savedInstanceState);
    }

    private void initHandler() {
        // onCreate runs on the main thread, so myLooper gives the main looper and every case below
        // starts its activity on that thread.
        handler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Each what code expects a particular obj type, and a mismatched obj fails its
                // cast with ClassCastException.
                switch (msg.what) {
                    case 101:
                        Intent intent = new Intent();
                        intent.setClass(MeFunctionWebViewActivity.this,
                                DmCourseDetailActivity.class);
                        intent.putExtra("courseId", (String)msg.obj);
                        startActivity(intent);
                        break;

                    //跳转学习SCO
                    case 102:
                        intent = new Intent();
                        // The first element of the Pair is the course id and the second is the SCO
                        // id.
                        Pair<String, String> data= (Pair<String, String>)msg.obj;
                        intent.setClass(MeFunctionWebViewActivity.this,
                                ElsScoPlayerActivity.class);
                        intent.putExtra("courseId", data.first);
                        intent.putExtra("sco_id",data.second);
                        // Started for a result under request code 103.
                        startActivityForResult(intent,103);
                        break;

                    case 104:
                        intent = new Intent();
                        intent.setClass(MeFunctionWebViewActivity.this,
                                KnowledgeDownloadActivity.class);
                        intent.putExtra("knowledgeId",
                                (String)msg.obj);
                        startActivity(intent);
                        break;

                    case 107:
                        ColleagueShare colleagueShare = new ColleagueShare();
                        colleagueShare = (ColleagueShare) msg.obj;
                        intent = new Intent(MeFunctionWebViewActivity.this,
                                DisColleagueSendShareActivity.class);
                        Bundle bundle = new Bundle();
                        // The share object is passed as a Serializable under the key
                        // shareKmDetail.
                        bundle.putSerializable("shareKmDetail", colleagueShare);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
                super.handleMessage(msg);
            }
        };
    }

    private void initData() {
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
        from = intent.getStringExtra("from");
        if (StringUtils.isNotEmpty(from)) {
            // Any non-empty from value switches this screen to the mall index, whatever url was
            // passed.
            disUrl = getUrl();
        }
        LogUtil.debug("MeFunction.url----->", url == null ? "" : url);
    }

    private String getUrl() {
        String protocol = GlobalH5UrlDefine.wxProtocol;
        String host = AppEnvConstants.INSTANCE.getHost();
        // Each parameter carries its own leading ampersand, so the pieces append directly after
        // the fixed query; for example, corp code c, session s and version v end the URL with
        // &corp_code=c&eln_session_id=s&cloud_version=v.
        String corpCode = "&corp_code=" + MainApplication.getCorpCode();
        String sessionId = "&eln_session_id=" + MainApplication.getSessionId();
        String version = "&cloud_version=" + AppInfoUtil.getVersionName();
        String disUrl =
                protocol + host + "/imall/html/user/mobile/mobileIndex.do?&app_id=CloudStudy&terminal=app&mobileType=android&channel=FIND"
                        + corpCode + sessionId + version;
        return disUrl;
    }

    @Override
    protected View initTitleLayout() {
        int resId = R.layout.me_card_webview;
        // Inflated without a parent; the view is returned for the base class to attach.
        View titleView = LayoutInflater.from(this).inflate(resId, null);
        titleTextView = titleView.findViewById(R.id.webview_title);
        if (titleTextView != null) {
            // Shows the extra title at once; onPageFinished may replace it when the extra is
            // empty.
            titleTextView.setText(title);
        }
        TextView returnbutton = titleView.findViewById(R.id.return_btn);
        if (returnbutton != null) {
            returnbutton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        // Kept in a field because onPageFinished shows it only on goods detail pages.
        tbcImgButton = (ImageView)titleView.findViewById(R.id.right_btn);
        tbcImgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the loaded page's script to run its own share action; x5WebView is assigned
                // in initWebView, so a tap relies on initWebView having already run.
                x5WebView.loadUrl("javascript:IMALL_GOODS.share()");
            }
        });

        return titleView;
    }

    @Override
    protected TextView showPageTitle() {
        // Returns no title view; titles are set on titleTextView instead.
        return null;
    }

    @Override
    protected void initWebView(final X5WebView x5WebView) {
        ruleTextView = findViewById(R.id.me_function_coin_rule);

        StringBuilder urlBuilder = new StringBuilder().append(url);
        // Both checks are needed because disUrl is built only when from is non-empty.
        if (StringUtils.isNotEmpty(from) && StringUtils.isNotEmpty(disUrl)) {
            x5WebView.loadUrl(disUrl);
        } else {
            x5WebView.loadUrl(urlBuilder.toString());
        }

        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        x5WebView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        // The field is assigned after loadUrl but before the client and bridge are attached; the
        // share button and later callbacks use it.
        this.x5WebView = x5WebView;
        GlobalH5UrlDefine.setWebViewClient(this.x5WebView);
        this.x5WebView.setWebViewClient(new WebViewClient() {
            @Override public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                currentTitle = view.getTitle();
                // The page title drives the bar only when no title extra was given. In that case
                // share button and rule link visibility follow the URL, and otherwise they keep
                // their layout state. For example, a URL containing /goodsDetail.do shows the
                // share button and hides the rule link, while /accountCoinDetails.do does the
                // reverse.
                if (StringUtils.isEmpty(title) && StringUtils.isNotEmpty(currentTitle)) {
                    titleTextView.setText(currentTitle);
                    if (url.contains("/mobileGoodsDetail.do") || url.contains("/goodsDetail.do")) {
                        tbcImgButton.setVisibility(View.VISIBLE);
                    } else {
                        tbcImgButton.setVisibility(View.GONE);
                    }
                    if (url.contains("/accountCoinDetails.do")) {
                        ruleTextView.setVisibility(View.VISIBLE);
                        ruleTextView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(MeFunctionWebViewActivity.this,
                                        MeCoinRuleActivity.class);
                                startActivity(intent);
                            }
                        });
                    } else {
                        ruleTextView.setVisibility(View.GONE);
                    }
                } else {
                    titleTextView.setText(title);
                }
            }
        });
        // Page scripts reach TbcJavascriptInterface through the global name mobile_android.
        x5WebView.addJavascriptInterface(new TbcJavascriptInterface(this, this.x5WebView),
                "mobile_android");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page is reloaded only when the shared base-class title equals the course detail
        // title. post runs the reload later on the UI thread, after onResume returns.
        if ("课程详情".equals(BaseWebViewActivity.webView_title)) {
            x5WebView.post(new Runnable() {
                @Override
                public void run() {
                    x5WebView.reload();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        if (x5WebView != null) {
            // The web view is removed from its parent and emptied before destroy, and
            // super.onDestroy runs last.
            ViewParent viewParent = x5WebView.getParent();
            if (viewParent != null) {
                ((ViewGroup) x5WebView.getParent()).removeView(x5WebView);
            }
            x5WebView.removeAllViews();
            x5WebView.destroy();
        }
        super.onDestroy();
    }
}
