/*
 * Hosts a Cordova web page inside a native screen: a title bar with back, close, help and up to
 * two option buttons, a bottom input bar with a face panel, and dialogs, all driven by JavaScript
 * plugin calls. Plugin calls arrive through NavigationbarListener or the public setters, which
 * store the request in a field and post a numbered message to WeakRefHandler; handleMessage then
 * changes the views on the handler's thread and answers through the request's CallbackContext. The
 * lifecycle order matters: onCreate copies launch state from the CampoActivity and registers on
 * the CampoProcess event bus, and onCreateView inflates the layout and posts message 9.
 * onActivityCreated must supply appView and mWebView before message 9 runs initWebView and loads
 * the URL. The @Subcriber methods push bus events into the page, and finish and onDestroy hand
 * return data to the opening page and undo the registrations.
 */
package com.teldalin.campo.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.teldalin.annotation.Subcriber;
import com.teldalin.campo.CampoClient;
import com.teldalin.campo.CampoManager;
import com.teldalin.campo.CampoProcess;
import com.teldalin.campo.R;
import com.teldalin.campo.jsobject.BackIntercepter;
import com.teldalin.campo.jsobject.ButtonEnable;
import com.teldalin.campo.jsobject.CacheImgInfo;
import com.teldalin.campo.jsobject.CampoLocationInfo;
import com.teldalin.campo.jsobject.CompanyIconData;
import com.teldalin.campo.jsobject.CompanyThumbnailData;
import com.teldalin.campo.jsobject.ContacInfo;
import com.teldalin.campo.jsobject.ContactList;
import com.teldalin.campo.jsobject.DialogInfo;
import com.teldalin.campo.jsobject.FullScreenInfo;
import com.teldalin.campo.jsobject.ImageArr;
import com.teldalin.campo.jsobject.ImageInfo;
import com.teldalin.campo.jsobject.LeftButtonItem;
import com.teldalin.campo.jsobject.NativeBody;
import com.teldalin.campo.jsobject.NativeHandleData;
import com.teldalin.campo.jsobject.PageReturnCallBack;
import com.teldalin.campo.jsobject.PhoneInfo;
import com.teldalin.campo.jsobject.PreviousPageReturnData;
import com.teldalin.campo.jsobject.RightButtonConfig;
import com.teldalin.campo.jsobject.RightButtonItem;
import com.teldalin.campo.jsobject.ScanQRInfo;
import com.teldalin.campo.jsobject.TelContactInfo;
import com.teldalin.campo.jsobject.TelContactSaveInfo;
import com.teldalin.campo.jsobject.UploadCacheImage;
import com.teldalin.campo.redirect.RedirectBundle;
import com.teldalin.campo.util.H5NotificationUtil;
import com.teldalin.campo.util.LocationUtil;
import com.teldalin.campo.view.handler.CampoCallbackH5;
import com.teldalin.campo.view.handler.KeyBordStateListener;
import com.teldalin.campo.view.handler.PluginControl;
import com.teldalin.campo.view.handler.bean.ExecuteSqlData;
import com.teldalin.campo.view.handler.bean.InputBarChangeSize;
import com.teldalin.campo.view.handler.bean.InputBarData;
import com.teldalin.campo.webview.JSObserver;
import com.teldalin.campo.webview.plugin.NavigationbarPlugin;
import com.teldalin.campo.webview.plugin.utils.VideoPlayerManager;
import com.teldalin.support.jgjsonparser.JGJsonParser;
import com.teldalin.support.language.LanguageSettings;
import com.teldalin.support.thread.NewRunnable;
import com.teldalin.support.thread.SingleHandler;
import com.teldalin.support.thread.SingleThreadPool;
import com.ixrarel.android.uiframwork.JActAndDocAnimUitls;
import com.ixrarel.android.uiframwork.JVIEWEditText;
import com.ixrarel.android.uiframwork.chatface.inter.IFaceCallBack;
import com.ixrarel.android.uiframwork.dialog.ListDialog;
import com.ixrarel.android.uiframwork.dialog.NomalDialog;
import com.ixrarel.android.uiframwork.notify.MessageRedirect;
import com.ixrarel.android.uiframwork.pub.JUIBaseGlbParam;
import com.ixrarel.android.uiframwork.utils.DisplayUtil;
import com.ixrarel.android.uiframwork.utils.ViewUtil;
import com.ixrarel.android.uiframwork.utils.fileprovider.FileProviderUtil;
import com.lib.utilities.ImageUtil;
import com.lib.utilities.Util;
import com.lib.utilities.arith.Base64;
import com.lib.utilities.arith.JArith;
import com.lib.utilities.device.MobileUtil;
import com.lib.utilities.device.device.domain.ContactRequestInfo;
import com.lib.utilities.device.device.domain.PhoneNumberInfo;
import com.lib.utilities.log.JLog;
import com.lib.utilities.pubdata.PubConst;

import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.json.JSONException;
import org.json.JSONObject;

public class TemplateFragment extends Fragment implements View.OnClickListener, IFaceCallBack {

    private static final String TAG = "TemplateFragment";
    /**
     * setTitle rejects this exact text, so the blank page's own title never replaces the one in
     * the bar.
     */
    private final String FILTER_RULES = "about:blank";
    protected CampoActivity activity;
    protected CampoClient aClient;
    /**
     * Filled in onCreate from the first two values of MobileUtil's screen pixel array, truncated
     * to int.
     */
    public int g_screenWidth;
    public int g_screenHeight;
    public static final String EnterpriseAction = "EnterpriseAction";
    /**
     * These two values match the from argument of setTitle: 1 is a title reported by the web page,
     * 2 is one set natively and locks out later web titles.
     */
    public static final int FROM_WEBVIEW = 1;
    public static final int FROM_NATIVE = 2;
    /**
     * When clientTag equals this value, initView, setTextEnabledFlag and handler case 7 use the
     * circle colour set instead of the default colours.
     */
    public static final String eCircle = "3000";
    /**
     * Side length in dp of icon-style option buttons in handler case 40, applied to both width and
     * height.
     */
    public static final int optionImgWH = 24;
    public static final int optionImgMargin = 16;
    /**
     * Bus tag that routes InputBarChangeSize events to onEvent.
     */
    public static final String TAG_INPLUTBAR_WH = "tag_inputbar_wh";
    /**
     * Bus tag that routes hide requests to onEventHideText, which answers with g_static_text.
     */
    public static final String TAG_TAG_HIDEEDITTEXT = "tag_tag_hideedittext";
    public static final String KEYS_phoneNumber = "phoneNumber";
    public static final String KEYS_phoneNumberWork = "phoneNumberWork";
    public static final String KEYS_phoneNumberCorp = "phoneNumberCorp";
    public static final String KEYS_emailAddresses = "emailAddresses";
    public static final String KEYS_userName = "userName";
    public static final String KEYS_website = "website";
    public static final String KEYS_companyName = "companyName";

    public static final String KEYS_remarks = "remarks";

    public static final String KEYS_addresss = "addresss";

    /**
     * Compared with InputBarData.hideFlag in handler cases 10 and 11: hideFlag_show puts the input
     * bar inside this screen, and any other value hands input to KeyboardActivity.
     */
    private static final String hideFlag_hide = "0";
    private static final String hideFlag_show = "1";

    TextView backImgView, optionImgViewLeft, optionImgViewRight, closeTv;
    private TextView titleTextView = null;
    private ProgressBar loading = null;
    private PullToRefreshWebView webViewPanel = null;
    private PopupWindow pop_option = null;
    /**
     * Time of the last accepted tap on the right option button; isFastDoubleClick reads and
     * updates it.
     */
    private long lastClickTime = 0;
    /**
     * Set by setRightButton or setRightButtons just before their message is posted, and read by
     * onClick and handler cases 4, 23 and 40; onDestroy clears it.
     */
    RightButtonConfig buttonConfig = null;
    /**
     * Set by setLeftButton; when present, a back tap is reported to the page instead of closing
     * the screen.
     */
    LeftButtonItem leftItem = null;
    /**
     * Maps a callback id registered in redirect to the page's CallbackContext, so data returned by
     * the opened page reaches the right JavaScript callback; it is created on first use.
     */
    private HashMap<String, PageReturnCallBack> currCallbackIDs = null;

    /**
     * Set through setStringData; when present, finish posts its returnData on the bus under
     * preCallbackID before the activity ends.
     */
    private PreviousPageReturnData previousPageData = null;//上一个页面回传的数据

    /**
     * Only when this is true and the CordovaWebView has history does finish step back in history
     * instead of leaving the screen.
     */
    private boolean canGoBack = false;

    /**
     * Consulted only by finish(true): the page hears every back press and can keep the screen open
     * through isIntercept.
     */
    private BackIntercepter intercepter = null;

    private JSObserver jsObserver = null;

    private boolean isHideTitle = false;

    /**
     * Copied from the activity in onCreate; message 9 looks up the CampoClient by it, and it
     * selects the circle colour set.
     */
    private String clientTag = null;

    private String url = null;

    /**
     * Id under which this page's return data is posted in finish; redirect also passes it on when
     * the page asks for "-1".
     */
    private String preCallbackID = null;

    /**
     * Stored by handler case 10 when the page shows the input bar: send answers it with success
     * and the text, and every dismissal answers it with error and the text at that moment.
     */
    private CallbackContext showKeyBordCall = null;
    /**
     * Stored by handler case 11 from the page's hide request, and answered with success and the
     * current text.
     */
    private CallbackContext hideKeyBordCall = null;
    /**
     * Built in onCreate around mHandler, so requests routed through it reach WeakRefHandler.
     */
    public PluginControl control = null;
    public boolean refreshData = true;
    /**
     * The share button appears only when shareFlag is 1 and isJGUrl is false; both are copied from
     * the activity in onCreate.
     */
    private boolean isJGUrl = true;
    private int shareFlag = 0;

    /**
     * Face-name to Drawable map handed to the face panel through getFacelist and to
     * editText.setMsg; it is created on first use.
     */
    protected HashMap<String, Drawable> g_facelist = null;
    /**
     * Created with the fragment, so it is bound to the Looper of the thread that constructs the
     * fragment; every view change requested by a plugin goes through it.
     */
    Handler mHandler = new WeakRefHandler(this);

    /**
     * 标题是否已由原生设置
     */
    private boolean isNativeSetTitle;

    /**
     * Copied from the PullToRefreshWebView in initWebView.
     */
    public Bitmap iconBit = null;

    // ////////////////////////////////布局/////////////////////////
    private View layoutView;

    // ////////////////////////////////webView////////////////////////
    private CordovaWebView appView = null;
    /**
     * The WebView inside appView, taken in onActivityCreated; page notifications and the
     * tap-to-collapse listener use it.
     */
    protected WebView mWebView = null;

    /**
     * 帮助按钮
     */
    ImageView imgHelp;
    /**
     * Answered with OK and keepCallback on every tap of the help icon, so one JavaScript callback
     * fires repeatedly.
     */
    private CallbackContext helpCallback = null;

    // ///////////////////////////////////pop框////////////////////////
    ListView g_listview_pop = null;
    /**
     * Created with the popup in initPopList and refilled with buttonConfig.items before each
     * showing.
     */
    PopListAdapter g_adapter_pop = null;
    // /////////////////////////////////////底部按钮////////////////
    JVIEWEditText editText = null;
    private Button switchFaceKeyboard_btn;
    private TextView sendText = null;
    // 软键盘管理类
    protected InputMethodManager imm = null;
    // 软键盘展示ll
    View keyBoardView = null;
    private boolean sendClick = false;
    View title = null;

    RelativeLayout campo_loading_rl;
    private LinearLayout g_hs_bottom_faceLayout;
    private LinearLayout g_campo_bottom_ll;
    private BroadcastReceiver mQRCodeHandlerOld = null;
    private BroadcastReceiver mQRCodeHandler = null;
    /**
     * Last request handled by case 10; case 11 checks its hideFlag to know whether the bar it must
     * hide lives in this screen or in KeyboardActivity.
     */
    private InputBarData barData;
    /**
     * 隐藏输入框时回传给H5的文本
     */
    public static String g_static_text = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JLog.LogGS(getClass().getSimpleName() + "   onCreate");
        // The host activity must be a CampoActivity, because this cast throws ClassCastException
        // for any other activity.
        activity = (CampoActivity) getActivity();
        // Launch state is copied before onCreateView, since initView reads isHideTitle, shareFlag
        // and isJGUrl and message 9 reads clientTag and url.
        isHideTitle = activity.isHideTitle;
        clientTag = activity.clientTag;
        preCallbackID = activity.preCallbackID;
        url = activity.url;
        isJGUrl = activity.isJGUrl;
        shareFlag = activity.shareFlag;
        // 计算屏幕的高度和宽度
        MobileUtil mobileUtil = MobileUtil.getInstance(getActivity().getApplicationContext());
        // Index 0 holds the width and index 1 the height.
        float[] screenPixels = mobileUtil.getScreenPixels();
        g_screenWidth = (int) screenPixels[0];
        g_screenHeight = (int) screenPixels[1];
        if (CampoProcess.getInstanceof() != null) {
            // Registers this fragment's @Subcriber methods; onDestroy unregisters it unless a
            // screen switch is in progress.
            CampoProcess.getInstanceof().register(this);
        }
        control = new PluginControl(mHandler);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        JLog.LogGS(getClass().getSimpleName() + "   onCreateView");
        // Inflated without a parent, and the result becomes this fragment's view once returned.
        layoutView = getActivity().getLayoutInflater().inflate(R.layout.activity_web_second, null);
        // Cleared before initView, so the activity's title set there with from 2 marks the title
        // as native for this view.
        isNativeSetTitle = false;
        initView();
        // Only posts message 9; the web view itself is set up later on the handler, after
        // onActivityCreated has filled appView.
        initData();
        initListener();
        return layoutView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // appView and mWebView must be set before message 9 runs, because initWebView uses both.
        appView = ((CampoActivity) getActivity()).getAppView();
        mWebView = (WebView) appView.getView();
    }

    @Override
    public void onResume() {
        super.onResume();
        JLog.LogEcircle("onresume");
        // Each resume collapses the input bar and face panel, which also reports the current text
        // to a pending show request as an error.
        updateBottomViewState(NOT_DEFINED);
        H5NotificationUtil.notifyResume(mWebView);
    }

    /**
     * 加载界面
     */
    private void initView() {
        title = layoutView.findViewById(R.id.notice_title);
        campo_loading_rl = (RelativeLayout) layoutView.findViewById(R.id.campo_loading_rl);
        // Provisional; the landscape check at the end of initView sets the title visibility again.
        title.setVisibility(isHideTitle ? View.GONE : View.VISIBLE);
        titleTextView = (TextView) layoutView.findViewById(R.id.title_name);
        keyBoardView = layoutView.findViewById(R.id.detail_rl_et);
        editText = (JVIEWEditText) layoutView.findViewById(R.id.detail_et);
        g_campo_bottom_ll = (LinearLayout) layoutView.findViewById(R.id.campo_ll_bottom);
        g_hs_bottom_faceLayout = (LinearLayout) layoutView.findViewById(R.id.campo_linearlayout_bottoml_face_panel);
        switchFaceKeyboard_btn = (Button) layoutView.findViewById(R.id.campo_button_face_and_keyboard);
        switchFaceKeyboard_btn.setOnClickListener(this);
        sendText = (TextView) layoutView.findViewById(R.id.detail_btn);
        closeTv = (TextView) layoutView.findViewById(R.id.title_close_tv);

        /*
            如果是英文需要需要设置返回按钮和全部隐藏
            因为英文所以按钮长
        */
        if (LanguageSettings.getAppLanage() == LanguageSettings.Support.EN_US) {
            RelativeLayout.LayoutParams rel = (RelativeLayout.LayoutParams) closeTv.getLayoutParams();
            rel.leftMargin = ViewUtil.dip2px(getActivity(), 62);
            closeTv.setLayoutParams(rel);
        }
        imgHelp = (ImageView) layoutView.findViewById(R.id.title_help);
        titleTextView.getPaint().setFakeBoldText(false);
        String titleText = activity.titleText;
        // Passed with from 2, so later titles reported by the web page are ignored for this view.
        if (!TextUtils.isEmpty(titleText)) {
            setTitle(2, titleText);
        }
        closeTv.setOnClickListener(this);
        backImgView = (TextView) layoutView.findViewById(R.id.title_left_img);
        backImgView.setOnClickListener(this);

        // The back button gets a fixed 50 dp width and no left margin; handler case 6 can widen it
        // to fit a text title.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) backImgView.getLayoutParams();
        lp.width = ViewUtil.dip2px(getActivity(), 50);
        lp.leftMargin = 0;
        backImgView.setLayoutParams(lp);
        backImgView.setBackgroundResource(R.drawable.title_back_selecter);
        optionImgViewRight = (TextView) layoutView.findViewById(R.id.title_right_img);
        optionImgViewLeft = (TextView) layoutView.findViewById(R.id.title_right_img1);
        optionImgViewRight.setOnClickListener(this);
        optionImgViewLeft.setOnClickListener(this);

        // The right option button also starts at 50 dp with no left margin; handler cases 4, 23
        // and 40 resize it later.
        RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) optionImgViewRight.getLayoutParams();
        lp2.width = ViewUtil.dip2px(getActivity(), 50);
        lp.rightMargin = ViewUtil.dip2px(getActivity(), 14);
        lp2.leftMargin = 0;
        optionImgViewRight.setLayoutParams(lp2);

        /**
         * 分享按钮用到
         */
        if (buttonConfig == null) {
            if ((shareFlag == 1) && !isJGUrl) {
                setShareFlag();
            } else {
                optionImgViewRight.setVisibility(View.INVISIBLE);
            }
        }
        loading = (ProgressBar) layoutView.findViewById(R.id.title_pb_loading);
        loading.setVisibility(View.GONE);
        // 输入法管理
        imm = (InputMethodManager) getActivity().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        // The circle client gets its own bar colour, white title, close and back text, and a
        // darker status bar.
        if (eCircle.equals(clientTag)) {
            int title_bg_color = ContextCompat.getColor(getContext(), R.color.title_notice_ecircle_background);
            // Status bar colour needs API 21; setSystemUiVisibility(0) clears any earlier system
            // UI flags before the colour is applied.
            if (Build.VERSION.SDK_INT >= 21) {
                getActivity().getWindow().getDecorView().setSystemUiVisibility(0);
                getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getContext(),
                        R.color.title_notice_ecircle_background_dark));
            }
            title.setBackgroundColor(title_bg_color);
            titleTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            closeTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            backImgView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            backImgView.setBackgroundResource(R.drawable.title_back_press);
            optionImgViewRight.setTextColor(ContextCompat.getColor(getContext(), R.color.campo_plugin_circle_text_nomal));
        }
        // A landscape TemplateActivity always hides the title bar; any other case shows it,
        // overriding the isHideTitle choice made earlier.
        if (title != null && getResources() != null) {
            if (activity != null && activity instanceof TemplateActivity
                    && ((TemplateActivity) activity).isLandScape()) {
                title.setVisibility(View.GONE);
            } else {
                title.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initListener() {
        sendText.setOnClickListener(this);
        title.setOnClickListener(this);
        imgHelp.setOnClickListener(this);
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send text is greyed while the field is empty; any non-empty change also
                // reruns initWH so the page learns the new bar height.
                if (s.length() == 0) {
                    sendText.setTextColor(getActivity().getResources().getColor(R.color.campo_btn_text_non));
                } else {
                    initWH();
                    sendText.setTextColor(getActivity().getResources().getColor(R.color.campo_btn_text));
                }
            }
        });
        // Touching the field opens the keyboard panel; returning false lets the EditText still
        // handle the touch and place its cursor.
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                updateBottomViewState(PANEL_KEY_VIEW);
                return false;
            }
        });
        listenQRCodeOld();
        listenQRCode();
    }

    /**
     * Runs from message 9 once aClient has been resolved, and needs appView and mWebView from
     * onActivityCreated.
     */
    private void initWebView() {
        webViewPanel = (PullToRefreshWebView) layoutView.findViewById(R.id.detail_webview_panel);
        iconBit = webViewPanel.iconBit;
        // Pull-to-refresh is switched off, so the panel acts as a plain container for the web
        // view.
        webViewPanel.setPullToRefreshEnabled(false);
        // A tap on the page collapses the input bar and face panel.
        mWebView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateBottomViewState(NOT_DEFINED);
            }
        });
        // The observer gets mHandler, so page events it forwards arrive on the same queue;
        // onDestroyView unregisters it from the bus.
        jsObserver = new JSObserver(mWebView, mHandler);
        // The plugin is looked up by its service name; when it is not installed no listener is set
        // and the page cannot drive the title bar.
        NavigationbarPlugin navigationbarPlugin =
                (NavigationbarPlugin) appView.getPluginManager().getPlugin("CPNavigationBar");
        JLog.LogNOTICES("获取到 NavigationbarPlugin plugin：" + navigationbarPlugin);
        if (navigationbarPlugin != null) {
            navigationbarPlugin.setListener(new NavigationbarListener(this));
        }
        if (CampoProcess.getInstanceof() != null) {
            CampoProcess.getInstanceof().register(jsObserver);
        }
        // Nothing is loaded for an empty URL, but everything else is still set up.
        if(!TextUtils.isEmpty(url)) {
            appView.loadUrl(url);
        }
        JLog.LogNOTICES("campoLoadUrl:" + url);
    }

    /**
     * Posts message 23, which shows the share icon only while no page config is present.
     */
    public void setShareFlag() {
        Message msg = new Message();
        msg.what = 23;
        mHandler.sendMessage(msg);
    }

    /**
     * 初始化数据
     */
    public void initData() {
        // Message 9 resolves the CampoClient and builds the web view on the handler, after the
        // view and activity callbacks have finished.
        mHandler.obtainMessage(9).sendToTarget();
    }

    /**
     * 初始化下拉框
     */
    private void initPopList() {
        // The popup and its list are built once and reused; later calls only refill the adapter.
        if (pop_option == null) {
            LayoutInflater li = getActivity().getLayoutInflater();
            View viewDialog = li.inflate(R.layout.campopoplist_layout, null);
            g_listview_pop = (ListView) viewDialog.findViewById(R.id.campopoplist_listview);
            g_adapter_pop = new PopListAdapter(getActivity());
            g_listview_pop.setAdapter(g_adapter_pop);
            g_adapter_pop.setClient(aClient);
            float optionPopWidth = getResources().getDimension(R.dimen.optionPopWidth);
            // Width comes from the optionPopWidth dimension, and the height wraps the list.
            pop_option = new PopupWindow(viewDialog, (int) optionPopWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            AdapterView.OnItemClickListener click = new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long rowid) {
                    // The row index maps straight to buttonConfig.items, because onClick fills the
                    // adapter with that same list just before showing it.
                    RightButtonItem item = buttonConfig.items.get(position);
                    buttonConfig.callbackContext.sendPluginResult(getPluginResult(item.callbackId));
                    dimmisOptionPop();
                }
            };
            g_listview_pop.setOnItemClickListener(click);
            // Every key is consumed while the list has focus, and back also dismisses the popup.
            g_listview_pop.setOnKeyListener(new View.OnKeyListener() {

                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (KeyEvent.KEYCODE_BACK == keyCode) {
                        dimmisOptionPop();
                    }
                    return true;
                }
            });
            // A touch that reaches the popup's root view dismisses it and is consumed.
            viewDialog.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    dimmisOptionPop();
                    return true;
                }
            });
        }
    }

    /**
     * With TOP|RIGHT gravity the x offset counts from the right screen edge. For example, on a
     * 1080 px screen a 130 px button at x 950 gives x = 1080 - 1080 = 0, and y is its bottom edge,
     * so the popup hangs right under the button. Nothing happens if the popup was never built or
     * is already showing.
     */
    public void showOptionPop() {
        if ((pop_option != null) && !pop_option.isShowing()) {
            pop_option.setFocusable(true);
            int[] location = new int[2];
            optionImgViewRight.getLocationOnScreen(location);
            int titlesrc_width = optionImgViewRight.getWidth();
            int titlesrc_height = optionImgViewRight.getHeight();
            MobileUtil mobileUtil = MobileUtil.getInstance(getActivity().getApplicationContext());
            float[] screenPixels = mobileUtil.getScreenPixels();
            int x = (int) (screenPixels[0] - (location[0] + titlesrc_width));
            int y = location[1] + titlesrc_height;
            pop_option.update();
            pop_option.showAtLocation(optionImgViewRight, Gravity.TOP | Gravity.RIGHT, x, y);
        }
    }

    /**
     * 消失弹框
     */
    public void dimmisOptionPop() {
        if ((pop_option != null) && pop_option.isShowing()) {
            pop_option.dismiss();
        }
    }

    /**
     * 设置callid 的回调 集合
     */
    public HashMap<String, PageReturnCallBack> getCurrCallbackIDs() {
        // Created on first use, so redirect and onEventReciveCallBackID never see null; onDestroy
        // clears the map and drops it.
        if (currCallbackIDs == null) {
            currCallbackIDs = new HashMap<String, PageReturnCallBack>();
        }
        return currCallbackIDs;
    }

    /**
     * 回调处理
     */
    public PluginResult getPluginResult(String callBackID) {
        PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, callBackID);
        pluginResult.setKeepCallback(true);
        return pluginResult;
    }

    /**
     * 是否快速点击
     */
    private boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * These are final instance bytes initialised with constants, so they are constant variables
     * and can serve as case labels in updateBottomViewState.
     */
    public final byte NOT_DEFINED = 0;
    public final byte PANEL_KEY_VIEW = 1;
    public final byte PANEL_FACE_VIEW = 2;

    /**
     * Flipped by each tap of the face/keyboard button to choose between the face panel and the
     * keyboard.
     */
    public boolean isShowFace = false;

    /**
     * NOT_DEFINED collapses everything and reports the current text to a pending show request as
     * an error. PANEL_KEY_VIEW shows the bar and forces the keyboard. PANEL_FACE_VIEW shows the
     * face panel in place of the keyboard and leaves keyBoardView as it was. The face button icon
     * tracks which input is active.
     */
    private void updateBottomViewState(byte action) {
        switch (action) {
            case NOT_DEFINED:
                keyBoardView.setVisibility(View.GONE);
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0); // 把键盘隐藏
                g_campo_bottom_ll.setVisibility(View.GONE);
                g_hs_bottom_faceLayout.setVisibility(View.GONE);
                //切换底部表情键盘按钮
                switchFaceKeyboard_btn.setBackgroundResource(R.drawable.btu_face);
                // The show request is answered but its reference is kept, so every later collapse,
                // including each onResume, answers it again.
                if (showKeyBordCall != null) {
                    showKeyBordCall.error(editText.getText().toString());
                }
                break;
            case PANEL_KEY_VIEW:
                g_campo_bottom_ll.setVisibility(View.VISIBLE);
                g_hs_bottom_faceLayout.setVisibility(View.GONE);
                keyBoardView.setVisibility(View.VISIBLE);
                editText.requestFocus();
                imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
                switchFaceKeyboard_btn.setBackgroundResource(R.drawable.btu_face);
                break;
            case PANEL_FACE_VIEW:
                g_campo_bottom_ll.setVisibility(View.VISIBLE);
                g_hs_bottom_faceLayout.setVisibility(View.VISIBLE);
                switchFaceKeyboard_btn.setBackgroundResource(R.drawable.btu_face_text);
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                break;
            default:
                break;
        }
    }

    /**
     * Required by IFaceCallBack and left empty; the panels are switched through
     * updateBottomViewState.
     */
    @Override
    public void updateBottomBarViewState(byte action) {
    }

    @Override
    public Activity getFaceActivity() {
        return getActivity();
    }

    @Override
    public LinearLayout getFaceContentLinerLayout() {
        return g_hs_bottom_faceLayout;
    }

    @Override
    public HashMap<String, Drawable> getFacelist() {
        if (g_facelist == null) {
            g_facelist = new HashMap<String, Drawable>();
        }
        return g_facelist;
    }

    /**
     * State for detecting a double tap on the title bar in onClick.
     */
    long firstClick = 0l;
    long lastClick = 0l;
    int count = 0;

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.campo_button_face_and_keyboard) {
            isShowFace = !isShowFace;
            if (isShowFace) {
                updateBottomViewState(PANEL_FACE_VIEW);
            } else {
                updateBottomViewState(PANEL_KEY_VIEW);
            }
        }
        if (v.getId() == R.id.title_left_img) {
            // Once the page has set a left button, a back tap only reports OK with keepCallback
            // and the page decides what to do; without one the screen finishes.
            if (leftItem != null) {
                PluginResult pr = new PluginResult(PluginResult.Status.OK);
                pr.setKeepCallback(true);
                leftItem.callbackContext.sendPluginResult(pr);
            } else {
                finish();
            }
        }
        if (v.getId() == R.id.title_close_tv) {
            // Close ends the whole CampoActivity flow through finishApp, not just this page.
            activity.finishApp();
        }
        // In the two-button layout from case 40 this inner view shows items[0], so a tap reports
        // that item's callback id.
        if (v.getId() == R.id.title_right_img1) {
            RightButtonItem item = buttonConfig.items.get(0);
            buttonConfig.callbackContext.sendPluginResult(getPluginResult(item.callbackId));
        }
        if (v.getId() == R.id.title_right_img) {
            if (isFastDoubleClick()) {
                return;
            }
            // Only the share-icon case skips this block: no page config, shareFlag 1 and not
            // isJGUrl.
            if ((buttonConfig != null) || (shareFlag != 1) || isJGUrl) {
                final int size = buttonConfig.items.size();
                // One item: tap reports it. Two horizontal items: the outer view shows items[1],
                // so that one is reported. Any other count or orientation: every item is listed in
                // the popup.
                if (size == 1) {
                    RightButtonItem item = buttonConfig.items.get(0);
                    buttonConfig.callbackContext.sendPluginResult(getPluginResult(item.callbackId));
                } else if ((size == 2) && (buttonConfig.orientation == RightButtonConfig.ORIENTATION.HORIZONTAL)) {
                    RightButtonItem item = buttonConfig.items.get(1);
                    buttonConfig.callbackContext.sendPluginResult(getPluginResult(item.callbackId));
                } else {
                    initPopList();
                    g_adapter_pop.setData(buttonConfig.items);
                    showOptionPop();
                }
            }
        }
        if (v.getId() == R.id.detail_btn) {
            // Only trimmed-empty input is blocked; the text sent keeps its surrounding spaces.
            String content = editText.getText().toString().trim();
            if (TextUtils.isEmpty(content))
                return;
            sendClick = true;
            // Answers the show request with success and the typed text, then clears the field and
            // collapses the bar the same way NOT_DEFINED does, but without the error callback.
            showKeyBordCall.success(editText.getText().toString());
            editText.setText("");
            keyBoardView.setVisibility(View.GONE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0); // 把键盘隐藏
            g_campo_bottom_ll.setVisibility(View.GONE);
            g_hs_bottom_faceLayout.setVisibility(View.GONE);
            //切换底部表情键盘按钮
            switchFaceKeyboard_btn.setBackgroundResource(R.drawable.btu_face);
            // A listener set through setKeyBoardShow hears stateChange(2, 0) after every send.
            if (keyBordStateListener != null) {
                keyBordStateListener.stateChange(2, 0);
            }
        }
        if (v.getId() == R.id.notice_title) {
            // Taps more than 300 ms after firstClick start a new count. For example, taps at T and
            // T+200 ms give count 2 with a 200 ms gap, which sends scrollToTop. A third tap at
            // T+250 gives count 3 and does nothing, and the count resets only with a tap after
            // T+300.
            if (firstClick != 0 && System.currentTimeMillis() - firstClick > 300) {
                count = 0;
            }
            count++;
            if (count == 1) {
                firstClick = System.currentTimeMillis();
            } else if (count == 2) {
                lastClick = System.currentTimeMillis();
                if (lastClick - firstClick < 300) {
                    //双击事件
                    NativeHandleData nativeHandleData = new NativeHandleData();
                    nativeHandleData.code = 0;
                    nativeHandleData.moduleId = aClient.getModuleID();
                    nativeHandleData.notifyType = "scrollToTop";
                    NativeBody body = new NativeBody();
                    nativeHandleData.body = body;
                    H5NotificationUtil.notify(mWebView, nativeHandleData);
                }
            }
        }
        if (v.getId() == R.id.title_help) {
            // The help tap is reported only when the page registered a callback through
            // setShowHelp or setTitleBtn.
            if (null != helpCallback) {
                PluginResult pr = new PluginResult(PluginResult.Status.OK);
                pr.setKeepCallback(true);
                helpCallback.sendPluginResult(pr);
            }
        }
    }

    /**
     * Runs on a background thread as the Async mode asks, and answers both requests with
     * g_static_text without touching any view.
     */
    @Subcriber(tag = TAG_TAG_HIDEEDITTEXT, threadMode = ThreadMode.Async)
    public void onEventHideText(String showKey) {
        if (hideKeyBordCall != null) {
            hideKeyBordCall.success(g_static_text);
        }
        if (showKeyBordCall != null) {
            showKeyBordCall.error(g_static_text);
        }
    }

    private void endActivity() {
        // The field is typed CampoActivity, so any non-null activity takes the endActivity branch.
        if (activity != null) {
            if (activity instanceof CampoActivity) {
                activity.endActivity();
            } else {
                activity.finish();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The switch flag set by requestSwitchScreen is cleared once the configuration change
        // arrives; onDestroy reads it to tell a screen switch from a real close.
        if (CampoProcess.getInstanceof() != null) {
            if (CampoProcess.getInstanceof().isSwitchScreen()) {
                CampoProcess.getInstanceof().setSwitchScreen(false);
            }
        }
    }

    /**
     * 全屏播放跟关闭全屏播放
     *
     * @param mode
     */
    public void requestSwitchScreen(int mode, String url) {
        // The flag is set before acting, so an onDestroy caused by the switch returns early and
        // keeps the bus registration and shared state. Mode 0 ends the activity, mode 1 opens
        // PlayActivity with the URL, and other modes, or a detached fragment, do nothing.
        if (getActivity() != null) {
            switch (mode) {
                case 0: // 退出视频播放
                    CampoProcess.getInstanceof().setSwitchScreen(true);
                    endActivity();
                    break;
                case 1: // 全屏播放
                    CampoProcess.getInstanceof().setSwitchScreen(true);
                    goFullScreenPlay(getContext(), url);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Reached through message 30; opens VideoPlayerActivity for this module with the right-slide
     * animation and request code PLAY.
     */
    private void goFullScreenPlay() {
        Intent player = new Intent();
        player.setClass(getActivity(), VideoPlayerActivity.class);
        player.putExtra("MODULE_ID", aClient.getModuleID());
        startActivityForResultByRightAnim(player, PLAY);
    }

    /**
     * Opens PlayActivity with the video URL and module id, using request code PLAY;
     * onActivityResult has no branch for that code.
     */
    public void goFullScreenPlay(Context mActivity, String videoPath) {
        Intent player = new Intent();
        player.setClass(mActivity, PlayActivity.class);
        player.putExtra(PlayActivity.VIDEO_URL, videoPath);
        player.putExtra(PlayActivity.MODULE_ID, aClient.getModuleID());
        startActivityForResultByRightAnim(player, PLAY);
    }

    /**
     * Message 30 opens the player on the handler's thread.
     */
    public void openVideoPlayer() {
        mHandler.sendEmptyMessage(30);
    }

    /**
     * Message 31 posts the player's end-video options on the bus under "video_end_tag".
     */
    public void videoCompleted() {
        mHandler.sendEmptyMessage(31);
    }

    /**
     * Name of the photo the camera writes into dir; onActivityResult rebuilds its path from dir
     * and this name.
     */
    String g_photoname = null;
    boolean photoCamera = true;

    /**
     * 调用照相机
     *
     * @param curImgInfo
     */
    public void getPhotoCamera(ImageInfo curImgInfo) {
        // Saved so onActivityResult can send the picture to the same page callback.
        this.curImgInfo = curImgInfo;
        try {
            photoCamera = true;
            // The file name is built from the current time run through
            // JArith.formatLocalTimeStrToGMT, so each shot gets its own name.
            g_photoname = "photo " + JArith.formatLocalTimeStrToGMT("" + System.currentTimeMillis(), (byte) 2)
                    + ".jpg";
            dir = PubConst.STR_FT_ROOT + "/enterprise//upload/";
            JArith.creatFileDir(dir);
            // A FileProvider URI lets the camera app write into this app's directory.
            Uri mCameraImageUri = FileProviderUtil.getUriForFile(getActivity(), new File(dir, g_photoname));
            Intent intent = null;
            if (activity instanceof CampoActivity) {
                intent = activity.createCameraIntent(mCameraImageUri);
            }
            // Without a camera intent from the activity, nothing starts and no result comes back.
            if (intent == null) {
                return;
            }
            // EXTRA_OUTPUT makes the camera save the full picture at dir plus g_photoname, where
            // onActivityResult reads it.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraImageUri);
            startActivityForResultByRightAnim(intent, PHOTOCAMER);
        } catch (Exception e) {
            // Any failure while preparing the shot only clears photoCamera; the page gets no
            // answer.
            photoCamera = false;
        }
    }

    /**
     * dir is set by getPhotoCamera and dirc by onActivityResult; the result step needs dir from
     * the same fragment instance.
     */
    String dir = null;
    String dirc = null;

    public static final int NONE = 0;
    public static final int PHOTOCAMER = 1;
    public static final int PLAY = 2;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result code of 0 is Activity.RESULT_CANCELED, so a cancelled capture ends here with no
        // callback to the page.
        if (resultCode == 0) {
            return;
        }
        if (requestCode == PHOTOCAMER) { // 照相机的逻辑
            // ImageUtil.compressImage writes a reduced copy to the compress directory with
            // arguments 300, 300 and 50, and the bitmap it returns supplies the reported width and
            // height.
            dirc = PubConst.STR_FT_ROOT + "/enterprise//compress/";
            JArith.creatFileDir(dirc);
            String oldPath = dir + g_photoname;
            String newPath = dirc + g_photoname;
            Bitmap bitmap = ImageUtil.compressImage(oldPath, newPath, 300, 300, null, 50);
            // The page gets the compressed file as Base64, not the full-size original.
            String base64s = Base64.encodeBase64File(newPath);

            ImageArr arr = new ImageArr();
            // One entry per photo: a fresh GUID as img id, the Base64 data, both file paths,
            // "jpg", and the compressed size.
            HashMap<String, Object> map = new HashMap<String, Object>();
            String imgid = JArith.getGUID();
            map.put("img", imgid);
            map.put("base64", base64s);
            map.put("sourcePath", oldPath);
            map.put("compressPath", newPath);
            map.put("ext", "jpg");
            // Concatenating the int with an empty string and parsing it back gives the same int,
            // stored boxed as an Integer.
            map.put("width", Integer.parseInt("" + bitmap.getWidth()));
            map.put("height", Integer.parseInt("" + bitmap.getHeight()));
            arr.imglist.add(map);
            // 将数据插入到数据库中
            StringBuffer append = new StringBuffer();
            append.append("insert into wapp_entercircle_imgtask(taskId, taskType,"
                    + "imageType,dynamicId,fsid,ioFileName,mTime ) values ( '");
            append.append(imgid).append("',").append(1).append(",").append(0).append(",'");
            append.append(imgid).append("','").append(imgid).append("','").append(oldPath).append("','")
                    .append(System.currentTimeMillis()).append("' )");
            aClient.getDBInterface().executeSqlNonQuery(append.toString());
            // setLength(0) empties the buffer so the next statement starts fresh.
            append.setLength(0);

            append.append("insert into wapp_entercircle_imgtask(taskId, taskType," + "imageType,dynamicId,"
                    + "fsid,ioFileName,mTime ) values ( '");
            append.append(JArith.getGUID()).append("',").append(1).append(",").append(2).append(",'");
            append.append(imgid).append("','").append(imgid).append("','").append(oldPath).append("','")
                    .append(System.currentTimeMillis()).append("' )");

            aClient.getDBInterface().executeSqlNonQuery(append.toString());
            append.setLength(0);

            append.append("insert into wapp_entercircle_imgtask(taskId, taskType," + "imageType,dynamicId,"
                    + "fsid,ioFileName,mTime ) values ( '");
            append.append(JArith.getGUID()).append("',").append(1).append(",").append(1).append(",'");
            append.append(imgid).append("','").append(imgid).append("','").append(newPath).append("','")
                    .append(System.currentTimeMillis()).append("' )");

            aClient.getDBInterface().executeSqlNonQuery(append.toString());
            append.setLength(0);

            append.append("insert into wapp_entercircle_dynamicImage(dynamicId, fsid,imageOrder,"
                    + "originSend,width,height ) values ( '");
            append.append(imgid).append("','").append(imgid).append("',").append(1).append(",").append(1).append(",")
                    .append(bitmap.getWidth()).append(",").append(bitmap.getHeight()).append(")");
            aClient.getDBInterface().executeSqlNonQuery(append.toString());

            // The JSON goes to the page callback saved in curImgInfo, and the same entries join
            // the client's shared image list, which onDestroy empties.
            String jsonStr = JGJsonParser.getGsonInstance().toJson(arr);
            CampoCallbackH5.sendImageToH5(curImgInfo, jsonStr);
            getCampoClient().getImageArr().imglist.addAll(arr.imglist);
        }
    }

    /*
        6.0权限处理
    */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results go to TemplateFragmentPermissionsDispatcher, which picks the
        // follow-up from the request code and grant results.
        TemplateFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Hides only the input row and the keyboard, and leaves the bottom container and face panel as
     * they are. The current text goes to the hide request as success and to the show request as
     * error.
     */
    public void hideEdittext() {
        if (keyBoardView != null) {
            keyBoardView.setVisibility(View.GONE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0); // 把键盘隐藏
            if (hideKeyBordCall != null) {
                hideKeyBordCall.success(editText.getText().toString());
            }
            if (showKeyBordCall != null) {
                showKeyBordCall.error(editText.getText().toString());
            }
        }
    }

    KeyBordStateListener keyBordStateListener = null;

    public void setKeyBoardShow(KeyBordStateListener keyBordStateListener) {
        // The listener is told stateChange(2, 0) after each send in onClick.
        this.keyBordStateListener = keyBordStateListener;
    }

    @Subcriber(tag = TAG_INPLUTBAR_WH, threadMode = ThreadMode.MainThread)
    public void onEvent(final InputBarChangeSize changeSize) {
        // Though it is already on the main thread, the work is posted with zero delay so it runs
        // after the current event. The height is keyboard plus bar minus 57 dp, divided by
        // DisplayUtil's density. For example, with an 800 px keyboard, a 150 px bar, 57 dp equal
        // to 171 px and a density of 480, the page gets 779 / 480, about 1.62.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                int keyBoardHeight = changeSize.keyBoardHeight;
                int keyBoardViewHeight = changeSize.keyBoardViewHeight;
                // A keyboard height of 0 leaves edit_height and the page unchanged.
                if (keyBoardHeight != 0) {
                    edit_height = keyBoardHeight + keyBoardViewHeight
                            - ViewUtil.dip2px(getActivity(), 57);
                    edit_height /= DisplayUtil.getDensityDpi(getContext());
                    appView.loadUrl("javascript:handleKeyboardH(" + edit_height + ")");
                }
            }
        }, 0);
    }

    /**
     * Only focuses and shows the EditText itself; the row and the bottom container keep their
     * visibility.
     */
    public void showEdittext() {
        editText.requestFocus();
        editText.setVisibility(View.VISIBLE);
    }

    /**
     * Last bar height sent to the page through javascript:handleKeyboardH; a double, because one
     * branch divides by density.
     */
    double edit_height = 0;

    /**
     * 0 means the keyboard height is unknown, so initWH measures from the layout; any other value
     * takes the formula branch.
     */
    public int keyBoardHeight = 0;

    /*
        计算键盘区域高度并通知H5
    */
    public void initWH() {
        // Posted so the layout has settled before measuring. With no known keyboard height, the
        // result is the panel height minus the bar's distance below the visible frame top, in raw
        // pixels: a 1800 px panel, top 72 and bar at 1100 give 1800 - 1028 = 772. Otherwise it
        // uses the same density-divided formula as onEvent.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 获取键盘与标题高度
                Rect frame = new Rect();
                getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
                if (keyBoardHeight == 0) {
                    // 标题高度
                    int top = frame.top;
                    int[] leftTop = new int[2];
                    // 键盘位置
                    keyBoardView.getLocationOnScreen(leftTop);
                    int height = webViewPanel.getMeasuredHeight();
                    edit_height = height - (leftTop[1] - top);
                    appView.loadUrl("javascript:handleKeyboardH(" + edit_height + ")");
                } else {
                    edit_height = keyBoardHeight + keyBoardView.getHeight() - ViewUtil.dip2px(getActivity(), 57);
                    edit_height /= DisplayUtil.getDensityDpi(getContext());
                    appView.loadUrl("javascript:handleKeyboardH(" + edit_height + ")");
                }
            }
        }, 0);
    }

    /**
     * 展示dialog的样式
     */
    private void showListDianlog(final DialogInfo dInfo) {
        // An empty list shows nothing and never answers the page; both buttons are hidden, and a
        // touch outside dismisses the dialog.
        if (dInfo.listItems.size() > 0) {
            final ListDialog lDialog = JUIBaseGlbParam.JUIbase_factory.getDialog(getActivity(), dInfo.title);
            lDialog.setCancalVisible(false);
            lDialog.setOkVisible(false);
            lDialog.setCanceledOnTouchOutside(true);
            lDialog.setCancalOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    if (!TextUtils.isEmpty(dInfo.cancel.callbackId)) {
                        dInfo.callbackContext.sendPluginResult(getPluginResult(dInfo.cancel.callbackId));
                    }
                    JUIBaseGlbParam.JUIbase_factory.cancelDialog(lDialog);
                }
            });
            LDialogAdapter lda = new LDialogAdapter(getActivity());
            lda.setData(dInfo.listItems);
            lDialog.setAdapter(lda);

            lDialog.setListOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                        int position, long id) {
                    // Only items with a callback id are reported, with keepCallback, and the
                    // dialog closes either way.
                    DialogInfo.dialogButton item = dInfo.listItems.get(position);
                    if (!TextUtils.isEmpty(item.callbackId)) {
                        dInfo.callbackContext.sendPluginResult(getPluginResult(item.callbackId));
                    }
                    JUIBaseGlbParam.JUIbase_factory.cancelDialog(lDialog);
                }
            });
            JUIBaseGlbParam.JUIbase_factory.showDialog(lDialog);
        }
    }

    /**
     * 样式展示dialog
     */
    private void showNormalDialog(final DialogInfo dInfo) {
        // An empty message shows nothing. Each button appears only when the page supplied it, and
        // its title is used as the button text.
        if (!TextUtils.isEmpty(dInfo.message)) {
            final NomalDialog nDialog = JUIBaseGlbParam.JUIbase_factory.getDialog(getActivity(), dInfo.title,
                    dInfo.message);
            if (dInfo.cancel == null) {
                nDialog.setCancalVisible(false);
            } else {
                nDialog.setCancalVisible(true);
                nDialog.setCancalButtonText(dInfo.cancel.title);
            }
            if (dInfo.ok == null) {
                nDialog.setOkVisible(false);
            } else {
                nDialog.setOkVisible(true);
                nDialog.setOkButtonText(dInfo.ok.title);
            }
            nDialog.setOkOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Either button reports its own callback id, if any, through the shared
                    // callbackContext, then closes the dialog.
                    if (!TextUtils.isEmpty(dInfo.ok.callbackId)) {
                        dInfo.callbackContext.sendPluginResult(getPluginResult(dInfo.ok.callbackId));
                    }
                    JUIBaseGlbParam.JUIbase_factory.cancelDialog(nDialog);
                }
            });

            nDialog.setCancalOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    if (!TextUtils.isEmpty(dInfo.cancel.callbackId)) {
                        dInfo.callbackContext.sendPluginResult(getPluginResult(dInfo.cancel.callbackId));
                    }
                    JUIBaseGlbParam.JUIbase_factory.cancelDialog(nDialog);
                }
            });
            JUIBaseGlbParam.JUIbase_factory.showDialog(nDialog, false);
        }
    }

    /*
        设置button 背景颜色的函数
      */
    public void setButtonDrawable(Drawable draw_bg, TextView btn) {
        // Below API 16 only setBackgroundDrawable exists; passing null clears the background on
        // both paths.
        if (Build.VERSION.SDK_INT < 16) {
            btn.setBackgroundDrawable(draw_bg);
        } else {
            btn.setBackground(draw_bg);
        }
    }

    /*
        设置button上的背景并且消除上面的具体文字
      */
    public void setButtonBackground(TextView btn, String imagePath) {
        // Text is cleared first so the icon stands alone; when the image cannot be loaded, the old
        // background stays.
        btn.setText("");
        Drawable drawable = getDrawableByPath(imagePath);
        if (drawable != null) {
            try {
                setButtonDrawable(drawable, btn);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 根据图片路径生成相应的Drawable
     *
     * @param path --图片路径
     * @return Drawable --转换后的drawable
     */
    public Drawable getDrawableByPath(String path) {
        Drawable drawable = null;
        InputStream drawableStream = null;
        try {
            // Images come from the client's resource manager, so the path must be one that
            // getPathName built. Any exception yields null, and finally closes the stream in every
            // case.
            drawableStream = this.aClient.getResourceManager().readStreamFromRes(path);
            Bitmap bt = BitmapFactory.decodeStream(drawableStream);
            drawable = new BitmapDrawable(bt);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            Util.closeQuietly(drawableStream);
        }
        return drawable;
    }

    /**
     * 设置标题名称
     *
     * @param text
     */
    public void setTitleText(String text) {
        // Message 1 applies the title with from 2, so a title from the plugin counts as native and
        // locks out page titles.
        mHandler.sendMessage(mHandler.obtainMessage(1, text));
    }

    public boolean setTitle(int from, String title) {
        // Rejected: empty text, about:blank, a web title containing "http", and any title
        // containing "localhost". A native title (from 2) always applies and sets the lock; a web
        // title (from 1) applies only until the lock is set. For example, after native "Orders", a
        // page title "Loading" returns false. Any other from value returns false.
        if (TextUtils.isEmpty(title) || FILTER_RULES.equals(title)
                || (from == 1 && title.contains("http")) || title.contains("localhost")) {
            return false;
        }
        if (from == 2) {
            isNativeSetTitle = true;
            titleTextView.setText(title);
            return true;
        } else if (from == 1 && !isNativeSetTitle) {
            titleTextView.setText(title);
            return true;
        }
        return false;
    }

    /**
     * 设置进度条
     *
     * @param isVisible
     */
    public void setProgressbarIsVisible(boolean isVisible) {
        // arg1 carries the flag as 1 or 0 for handler case 2.
        Message msg = Message.obtain();
        msg.what = 2;
        msg.arg1 = isVisible ? 1 : 0;
        mHandler.sendMessage(msg);
    }

    public void setLineBreakMode(String model) {
        // Case 3 understands only "middle" and "tail"; any other mode leaves the ellipsizing as it
        // was.
        mHandler.sendMessage(mHandler.obtainMessage(3, model));
    }

    public void setRightButton(RightButtonConfig rightButton) {
        // Case 4 lays out a single right button; setRightButtons uses case 40 for the two-button
        // layout. The config is stored before posting, so the handler reads whichever config came
        // last.
        buttonConfig = rightButton;
        mHandler.sendMessage(mHandler.obtainMessage(4));
    }

    public void setRightButtons(RightButtonConfig rightButton) {
        buttonConfig = rightButton;
        mHandler.sendMessage(mHandler.obtainMessage(40));
    }

    public void showDialog(DialogInfo dInfo) {
        // Case 5 picks a list or normal dialog by dInfo.type.
        mHandler.sendMessage(mHandler.obtainMessage(5, dInfo));
    }

    public void setLeftButton(LeftButtonItem itme) {
        // Stored before posting case 6; a null item hides the back button and makes back taps
        // close the screen again.
        leftItem = itme;
        mHandler.sendMessage(mHandler.obtainMessage(6));
    }

    public void setFragmentFinish() {
        // Message 60 runs finish() on the handler's thread.
        mHandler.sendMessage(mHandler.obtainMessage(60));
    }

    public void setButtonEnable(ButtonEnable enable) {
        // Case 7 matches leftOrRight with "left" or "right", ignoring case.
        mHandler.sendMessage(mHandler.obtainMessage(7, enable));
    }

    public void setShowHelp(boolean isHelp, CallbackContext callbackContext) {
        // The callback is stored at once and the visibility is applied by case 61.
        helpCallback = callbackContext;
        mHandler.sendMessage(mHandler.obtainMessage(61, isHelp));
    }

    public void setCanGoBack(boolean canGoBack) {
        // Set by the page; finish steps back in history only while this is true.
        this.canGoBack = canGoBack;
    }

    public void setGoBackIntercepter(BackIntercepter intercepter) {
        // Read only by finish(true).
        this.intercepter = intercepter;
    }

    public CampoClient getCampoClient() {
        return aClient;
    }

    @Subcriber(tag = "callback_webviev", threadMode = ThreadMode.MainThread)
    public void onEventCallH5(Object data) {
        H5NotificationUtil.notify(mWebView, data);
    }

    @Subcriber(tag = "callback_returndata", threadMode = ThreadMode.MainThread)
    public void onEventCallH5ReturnData(Object data) {
        // Only PreviousPageReturnData payloads are accepted; anything else is ignored.
        if (data instanceof PreviousPageReturnData) {
            setStringData((PreviousPageReturnData) data);
        }
    }

    /**
     * Untagged subscriber for PageReturnCallBack posted by a closing page's finish. It acts only
     * when the id was registered here by redirect and data is present, then sends one OK result
     * holding two results, the id and the data, and removes the id so it fires once. An entry
     * stays registered while data is null.
     */
    @Subcriber
    public void onEventReciveCallBackID(PageReturnCallBack callbackData) {
        PageReturnCallBack pageCallBack = getCurrCallbackIDs().get(callbackData.callbackID);
        JLog.LogNOTICES("进入onEventReciveCallBackID方法");
        if (pageCallBack != null) {
            if (callbackData.data != null) {
                JLog.LogNOTICES("pageCallBack不为null，开始处理逻辑");
                PluginResult pluginResult = getPluginResult(callbackData.callbackID);
                PluginResult dataPluginResult = getPluginResult(callbackData.data);
                ArrayList<PluginResult> resultList = new ArrayList<PluginResult>();
                resultList.add(pluginResult);
                resultList.add(dataPluginResult);
                PluginResult pluginResult2 = new PluginResult(PluginResult.Status.OK, resultList);
                pageCallBack.context.sendPluginResult(pluginResult2);
                getCurrCallbackIDs().remove(callbackData.callbackID);
                JLog.LogNOTICES("pageCallBack不为null，逻辑处理完毕");
            }
        }
    }

    public void setStringData(PreviousPageReturnData data) {
        // Stores the data for finish and acknowledges the sending page's callback at once with
        // success.
        previousPageData = data;
        if (data != null && data.callbackContext != null) {
            this.previousPageData.callbackContext.success();
        }
    }

    public void finish() {
        // Same as a back press but with fromBack false, so the intercepter is skipped.
        finish(false);
    }

    public void finish(boolean fromBack) {
        // A landscape TemplateActivity ends through requestSwitchScreen(0). Otherwise web history
        // is used when allowed. Only then does the screen actually close: the keyboard hides, the
        // intercepter hears a back press and may stop it, return data goes out, and the activity
        // ends.
        if (activity != null && activity instanceof TemplateActivity
                && ((TemplateActivity) activity).isLandScape()) {
            requestSwitchScreen(0, null);
        } else {
            if (canGoBack && appView.canGoBack()) {
                appView.backHistory();
            } else {
                hideKeyboardView();
                if (intercepter != null && fromBack) {
                    //先通知H5返回事件
                    PluginResult result = new PluginResult(PluginResult.Status.OK, intercepter.goBackHandlerID);
                    result.setKeepCallback(true);
                    intercepter.callbackContext.sendPluginResult(result);
                    if (intercepter.isIntercept) {
                        //当H5要拦截返回的时候直接返回
                        return;
                    }
                }

                // Return data is posted under preCallbackID and reaches the opening fragment's
                // onEventReciveCallBackID before this activity ends.
                if (previousPageData != null) {
                    PageReturnCallBack mPageReturnCallBack =
                            new PageReturnCallBack(preCallbackID, previousPageData.returnData);
                    CampoProcess.getInstanceof().getEventbus().post(mPageReturnCallBack);
                }
                endActivity();
            }
        }
    }

    private void hideKeyboardView() {
        // keyBoardView is touched unconditionally, so this needs the views from initView; both
        // onPause and finish rely on it.
        if (keyBoardView.getVisibility() == View.VISIBLE) {
            keyBoardView.setVisibility(View.GONE);
        }
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * 读取电话获取上数据
     */
    public void getContactInfo(final TelContactInfo telContactInfo) {
        // Contacts are read on a background thread, one page of telContactInfo.count entries at
        // index telContactInfo.page. Missing labels and numbers become empty strings, and total is
        // the full contact count. The result goes back through message 51, so the callback is
        // answered on the handler's thread.
        SingleThreadPool.runInBackground(new NewRunnable() {
            @Override
            public void runInTryCatch() {
                ArrayList<ContactRequestInfo> infos =
                        MobileUtil.getInstance(activity).getContactInfoList(telContactInfo.count, telContactInfo.page);
                ContactList list = new ContactList();
                list.contactlist = new ArrayList<ContacInfo>();
                for (ContactRequestInfo info : infos) {
                    ContacInfo cinfo = new ContacInfo();
                    cinfo.name = info.getName();
                    ArrayList<PhoneNumberInfo> numLists = info.getNumberList();
                    cinfo.phonelist = new ArrayList<PhoneInfo>();
                    if (numLists != null) {
                        for (PhoneNumberInfo item : numLists) {
                            PhoneInfo pinfo = new PhoneInfo();
                            pinfo.label = TextUtils.isEmpty(item.getLabel()) ? "" : item.getLabel();
                            pinfo.phone = TextUtils.isEmpty(item.getNumber()) ? "" : item.getNumber();
                            cinfo.phonelist.add(pinfo);
                        }
                    }
                    list.contactlist.add(cinfo);
                    // The source lists are cleared only after their values have been copied into
                    // the PhoneInfo objects.
                    if (numLists != null) {
                        numLists.clear();
                    }
                }
                list.total = MobileUtil.getInstance(getContext()).getContactCount();
                telContactInfo.sendData = list;
                Message message = new Message();
                message.what = 51;
                message.obj = telContactInfo;
                mHandler.sendMessage(message);
                infos.clear();
            }
        });
    }

    /**
     * 获取定位信息
     *
     * @param locationInfo
     * @param isSuccess
     */
    public void getLocationinfo(CampoLocationInfo locationInfo, boolean isSuccess) {
        // On failure the page is answered at once with errorCode LocationUtil.CODE_FAIL and empty
        // strings for info and address, the same shape case 50 sends.
        if (!isSuccess) {
            JSONObject jb = new JSONObject();
            JSONObject rel = new JSONObject();
            try {
                jb.put("errorCode", LocationUtil.CODE_FAIL);
                rel.put("info", TextUtils.isEmpty("") ? "" : new JSONObject(""));
                rel.put("address", TextUtils.isEmpty("") ? "" : new JSONObject(""));

                jb.put("rel", rel);
                locationInfo.callbackContext.success(jb);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return;
        }
        // The location result comes back through message 50 with its code stored in errorCode, so
        // the JSON reply is built on the handler's thread.
        LocationUtil.initLocationMap(getContext(), locationInfo, new LocationUtil.LocationPluginCallBack() {
            @Override
            public void onFinish(CampoLocationInfo data, int code) {
                data.errorCode = code;
                Message message = new Message();
                message.what = 50;
                message.obj = data;
                mHandler.sendMessage(message);
            }
        });
    }

    public String getPreCallbackID() {
        return preCallbackID;
    }

    public void setPreCallbackID(String id) {
        this.preCallbackID = id;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Without views from onCreateView there is nothing to hide.
        if (closeTv == null) {
            return;
        }
        if (activity != null && activity instanceof CampoActivity) {
            // The close text is hidden when the activity is closing, was launched as a start
            // activity, or has not yet started another activity; this step never shows it again.
            if (activity.isClose || activity.isStartAct || !activity.startActivityed) {
                closeTv.setVisibility(View.GONE);
            }
        }
    }

    /*
       已隐藏键盘
    */
    @Override
    public void onPause() {
        // Leaving the screen always hides the soft keyboard and the input row.
        super.onPause();
        hideKeyboardView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the jsObserver registration made in initWebView; both broadcast receivers are
        // unregistered only if they were set.
        if (jsObserver != null && CampoProcess.getInstanceof() != null) {
            CampoProcess.getInstanceof().unregister(jsObserver);
        }
        if (mQRCodeHandlerOld != null) {
            LocalBroadcastManager.getInstance(getContext().getApplicationContext())
                    .unregisterReceiver(mQRCodeHandlerOld);
        }
        if (mQRCodeHandler != null) {
            LocalBroadcastManager.getInstance(getContext().getApplicationContext())
                    .unregisterReceiver(mQRCodeHandler);
        }
    }

    /**
     * 回收数据
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        isNativeSetTitle = false;
        JLog.LogGS(getClass().getSimpleName() + "    onDestroy");
        JLog.LogGS("-------- 测试 " + getCampoClient() + "    onDestroy  success");
        if (CampoProcess.getInstanceof() != null) {
            // During a screen switch teardown stops here, keeping the bus registration, the
            // callbacks and the shared image list.
            if (CampoProcess.getInstanceof().isSwitchScreen()) {
                return;
            }
            // Only the first page posts the module id under "campo_ui" as it goes away.
            if (activity.isFirstPage) {
                if (aClient != null) {
                    CampoProcess.getInstanceof().getEventbus().post(aClient.getModuleID(), "campo_ui");
                }
            }
            CampoProcess.getInstanceof().unregister(this);
        }
        // The shared image list in CampoClient is emptied, including photos added by
        // onActivityResult.
        if ((getCampoClient() != null) && (getCampoClient().getImageArr() != null)
                && (getCampoClient().getImageArr().imglist != null)) {
            getCampoClient().getImageArr().imglist.clear();
        }
        if (currCallbackIDs != null) {
            currCallbackIDs.clear();
        }
        currCallbackIDs = null;
        buttonConfig = null;
        leftItem = null;
        // Drops every queued message and delayed runnable, such as those from initWH and onEvent,
        // so none runs after activity and appView are nulled below.
        mHandler.removeCallbacksAndMessages(null);
        activity = null;
        appView = null;
    }

    public void startActivityByRightAnim(Intent intent) {
        // The "startAnimTypeWhat" extra is 1 for the right-slide animation and 2 for the bottom
        // one; the animation is applied to the activity right after the start call.
        intent.putExtra("startAnimTypeWhat", 1);
        startActivity(intent);
        JActAndDocAnimUitls.startActivityFromRightAnim(activity);
    }

    public void startActivityForResultByRightAnim(Intent intent, int requestCode) {
        intent.putExtra("startAnimTypeWhat", 1);
        startActivityForResult(intent, requestCode);
        JActAndDocAnimUitls.startActivityFromRightAnim(activity);
    }

    /*
         右侧动画
    */
    public void finishByRightAnim() {
        // finish may do nothing visible, for example stepping back in history or being
        // intercepted, and the close animation still runs.
        finish();
        JActAndDocAnimUitls.closeActivityTORightAnim(activity);
    }

    public void startActivityByBottomAnim(Intent intent) {
        intent.putExtra("startAnimTypeWhat", 2);
        startActivity(intent);
        JActAndDocAnimUitls.startActivityFromBottomAnim(activity);
    }

    /*
        底部动画
    */
    public void startActivityForResultByBottomAnim(Intent intent, int requestCode) {
        intent.putExtra("startAnimTypeWhat", 2);
        startActivityForResult(intent, requestCode);
        JActAndDocAnimUitls.startActivityFromBottomAnim(activity);
    }

    @Override
    public void startActivity(Intent intent) {
        // Marks that another activity was started, which onStart uses to decide the close text;
        // the for-result starts do not pass through this override.
        if (activity instanceof CampoActivity) {
            ((CampoActivity) activity).startActivityed = true;
        }
        super.startActivity(intent);
    }

    public void finishByBottomAnim() {
        finish();
        JActAndDocAnimUitls.closeActivityTOBottomAnim(activity);
    }

    /*
        按钮显示文字时，根据是否禁用设置文字颜色
    */
    private void setTextEnabledFlag(TextView btn, RightButtonItem item) {
        // Text mode: the background is cleared and enabled is the inverse of item.disabled. A
        // non-empty title is shown in the colour for the circle client or the default client,
        // matching its state; an empty title leaves the old text.
        setButtonDrawable(null, btn);
        btn.setEnabled(!item.disabled);
        if (!TextUtils.isEmpty(item.title)) {
            btn.setText(item.title);
            if (eCircle.equals(clientTag)) {
                if (item.disabled) {
                    btn.setTextColor(getResources().getColor(R.color.campo_plugin_circle_text_disable));
                } else {
                    btn.setTextColor(getResources().getColor(R.color.campo_plugin_circle_text_nomal));
                }
            } else if (item.disabled) {
                btn.setTextColor(getResources().getColor(R.color.campo_plugin_text_disable));
            } else {
                btn.setTextColor(getResources().getColor(R.color.campo_plugin_text_nomal));
            }
        }
    }

    /*
        按钮显示图标时，设置是否可用及背景图
    */
    private void setButtonEnabledFlag(TextView btn, RightButtonItem item) {
        // Icon mode: enabled follows item.disabled. A non-empty icon path clears the text and,
        // when the image loads, becomes the background; an empty path changes only the enabled
        // state.
        btn.setEnabled(!item.disabled);
        if (!TextUtils.isEmpty(item.iconPath)) {
            btn.setText(null);
            try {
                Drawable drawable = getDrawableByPath(item.iconPath);
                btn.setText("");
                if (drawable != null) {
                    setButtonDrawable(drawable, btn);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void listenQRCodeOld() {
    }

    private void listenQRCode() {
    }

    void goScanQR() {
    }

    /**
     * Set by message 21 just before goScanQR runs.
     */
    public ScanQRInfo scanQRInfo = null;

    /**
     * Set by getPhotoCamera and used by onActivityResult to address the page callback.
     */
    public ImageInfo curImgInfo = null;

    /**
     * Holds the fragment only weakly, so queued messages never keep a destroyed fragment alive.
     */
    private static class WeakRefHandler extends Handler {
        private WeakReference<TemplateFragment> mReference;

        public WeakRefHandler(TemplateFragment fragment) {
            mReference = new WeakReference<TemplateFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            TemplateFragment fragment = mReference.get();
            // Messages for a fragment that has been collected, detached or removed are dropped
            // without a reply.
            if (fragment == null) {
                return;
            }
            if (fragment.isDetached() || !fragment.isAdded()) {
                return;
            }
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    fragment.setTitle(2, msg.obj.toString());
                    break;
                case 2:
                    fragment.loading.setVisibility(msg.arg1 == 1 ? View.VISIBLE : View.GONE);
                    break;
                case 3: {
                    String mode = msg.obj.toString();
                    if (mode.equals("middle")) {
                        fragment.titleTextView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                    } else if (mode.equals("tail")) {
                        fragment.titleTextView.setEllipsize(TextUtils.TruncateAt.END);
                    }
                    break;
                }
                // Single right button, taken from the first item. An empty iconPath means a text
                // button: 50 dp with no title, or wrapped around the title, with a 14 dp right
                // margin. An icon gets the image as background at 50 dp with no right margin. A
                // missing config or an empty list leaves the button INVISIBLE.
                case 4: {
                    if (fragment.buttonConfig == null) {
                        fragment.optionImgViewRight.setVisibility(View.INVISIBLE);
                        break;
                    }
                    if (fragment.buttonConfig.items.size() >= 1) {
                        fragment.optionImgViewRight.setVisibility(View.VISIBLE);
                    } else {
                        fragment.optionImgViewRight.setVisibility(View.INVISIBLE);
                        break;
                    }
                    RightButtonItem item = fragment.buttonConfig.items.get(0);
                    try {
                        if (TextUtils.isEmpty(item.iconPath.trim())) {
                            fragment.setButtonDrawable(null, fragment.optionImgViewRight);
                            RelativeLayout.LayoutParams lp =
                                    (RelativeLayout.LayoutParams) fragment.optionImgViewRight.getLayoutParams();
                            if (TextUtils.isEmpty(item.title)) {
                                lp.width = ViewUtil.dip2px(fragment.getActivity(), 50);
                            } else {
                                fragment.optionImgViewRight.setText(item.title);
                                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                            }
                            lp.rightMargin = ViewUtil.dip2px(fragment.getActivity(), 14);
                            lp.leftMargin = 0;
                            fragment.optionImgViewRight.setLayoutParams(lp);
                            // Returning here ends handleMessage exactly as a break would, since
                            // nothing follows the switch.
                            return;
                        }
                        fragment.setButtonBackground(fragment.optionImgViewRight, item.iconPath);
                        RelativeLayout.LayoutParams lp =
                                (RelativeLayout.LayoutParams) fragment.optionImgViewRight.getLayoutParams();
                        lp.width = ViewUtil.dip2px(fragment.getActivity(), 50);
                        lp.rightMargin = 0;
                        fragment.optionImgViewRight.setLayoutParams(lp);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case 5: {
                    DialogInfo dInfo = (DialogInfo) msg.obj;
                    // Types other than list and normal are ignored without an answer.
                    if (dInfo.type == DialogInfo.type_list) {
                        fragment.showListDianlog(dInfo);
                    } else if (dInfo.type == DialogInfo.type_normal) {
                        fragment.showNormalDialog(dInfo);
                    }
                    break;
                }
                case 6: {
                    // A null item hides the back button; an item with neither title nor icon
                    // leaves it as it was. An icon wins over a title; a title gets a wrapped width
                    // and a 14 dp left margin.
                    if (fragment.leftItem == null) {
                        fragment.backImgView.setVisibility(View.INVISIBLE);
                        return;
                    }
                    if (TextUtils.isEmpty(fragment.leftItem.title) && TextUtils.isEmpty(fragment.leftItem.iconPath)) {
                        return;
                    }
                    if (!TextUtils.isEmpty(fragment.leftItem.iconPath)) {
                        fragment.setButtonBackground(fragment.backImgView, fragment.leftItem.iconPath);
                    } else if (!TextUtils.isEmpty(fragment.leftItem.title)) {
                        fragment.setButtonDrawable(null, fragment.backImgView);
                        RelativeLayout.LayoutParams lp =
                                (RelativeLayout.LayoutParams) fragment.backImgView.getLayoutParams();
                        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        lp.leftMargin = ViewUtil.dip2px(fragment.getActivity(), 14);
                        fragment.backImgView.setLayoutParams(lp);
                        fragment.backImgView.setText(fragment.leftItem.title);
                    }
                    fragment.backImgView.setVisibility(View.VISIBLE);
                    break;
                }
                case 7: {
                    // Both sides change the enabled state, but text colour changes only when the
                    // button shows text; icon buttons change state alone. Values other than "left"
                    // and "right" are ignored.
                    ButtonEnable enable = (ButtonEnable) msg.obj;
                    if (enable.leftOrRight.equalsIgnoreCase("left")) {
                        if (enable.enble) {
                            fragment.backImgView.setEnabled(enable.enble);
                            if (!TextUtils.isEmpty(fragment.backImgView.getText())) {
                                fragment.backImgView.setTextColor(fragment.getResources().getColor(R.color.white));
                            }
                        } else {
                            if (!TextUtils.isEmpty(fragment.backImgView.getText())) {
                                fragment.backImgView.setTextColor(
                                        fragment.getResources().getColor(R.color.title_text_disabled));
                            }
                            fragment.backImgView.setEnabled(enable.enble);
                        }
                    } else if (enable.leftOrRight.equalsIgnoreCase("right")) {
                        fragment.optionImgViewRight.setEnabled(enable.enble);
                        if (!TextUtils.isEmpty(fragment.optionImgViewRight.getText())) {
                            if (enable.enble) {
                                if (eCircle.equals(fragment.clientTag)) {
                                    fragment.optionImgViewRight.setTextColor(fragment.getResources()
                                            .getColor(R.color.campo_plugin_circle_text_nomal));
                                } else {
                                    fragment.optionImgViewRight.setTextColor(fragment.getResources()
                                            .getColor(R.color.campo_plugin_text_nomal));
                                }
                            } else {
                                if (eCircle.equals(fragment.clientTag)) {
                                    fragment.optionImgViewRight.setTextColor(fragment.getResources()
                                            .getColor(R.color.campo_plugin_circle_text_disable));
                                } else {
                                    fragment.optionImgViewRight.setTextColor(fragment.getResources()
                                            .getColor(R.color.campo_plugin_text_disable));
                                }
                            }
                        }
                    }
                    break;
                }
                case 9:
                    // Resolves the client for clientTag before initWebView, since the popup
                    // adapter, resource paths and module ids all come from aClient.
                    fragment.aClient = CampoManager.findClient(fragment.clientTag);
                    fragment.refreshData = true;
                    fragment.initWebView();
                    JLog.LogNOTICES("register:" + toString());
                    break;
                case 10: {
                    fragment.barData = (InputBarData) msg.obj;
                    // hideFlag_show keeps input in this screen: the bar shows with the page's hint
                    // and text, the face button only for operationType 1, and a length limit of
                    // max. When isFocus is set, it also forces the keyboard and reports the
                    // height. Any other flag hands the data to KeyboardActivity through a static
                    // field and opens it with the bottom animation extra.
                    if (hideFlag_show.equals(fragment.barData.hideFlag)) {
                        fragment.g_campo_bottom_ll.setVisibility(View.VISIBLE);
                        fragment.keyBoardView.setVisibility(View.VISIBLE);
                        fragment.showKeyBordCall = (CallbackContext) fragment.barData.obj;
                        if (fragment.barData.hint != null) {
                            fragment.editText.setHint(fragment.barData.hint);
                        }
                        if (fragment.barData.operationType == 1) {
                            fragment.switchFaceKeyboard_btn.setVisibility(View.VISIBLE);
                        } else {
                            fragment.switchFaceKeyboard_btn.setVisibility(View.GONE);
                        }
                        fragment.editText.setMsg(fragment.barData.text, true, false, fragment.getFacelist());
                        // The new filter array replaces any earlier filters, so only the latest
                        // max length applies.
                        fragment.editText.setFilters(
                                new InputFilter[]{new InputFilter.LengthFilter(fragment.barData.max)});
                        if (fragment.barData.isFocus) {
                            fragment.editText.setFocusable(true);
                            fragment.editText.requestFocus();
                            fragment.imm.showSoftInput(fragment.editText, InputMethodManager.SHOW_FORCED);
                            fragment.initWH();
                        }
                    } else {
                        KeyboardActivity.g_InputBarData = fragment.barData;
                        fragment.showKeyBordCall = (CallbackContext) fragment.barData.obj;
                        Intent intent = new Intent(fragment.getActivity(), KeyboardActivity.class);
                        intent.putExtra("startAnimTypeWhat", 2);
                        fragment.startActivity(intent);
                    }
                    break;
                }
                case 11: {
                    // When the last show request went to KeyboardActivity, both requests are
                    // answered with g_static_text and no view changes. A null barData takes the
                    // in-screen path below.
                    if (fragment.barData != null && !hideFlag_show.equals(fragment.barData.hideFlag)) {
                        fragment.hideKeyBordCall = (CallbackContext) msg.obj;
                        if (fragment.hideKeyBordCall != null) {
                            fragment.hideKeyBordCall.success(g_static_text);
                        }
                        if (fragment.showKeyBordCall != null) {
                            fragment.showKeyBordCall.error(g_static_text);
                        }
                        break;
                    }
                    // Collapses the bar the same way NOT_DEFINED does, then reports the current
                    // text: success to the hide request and error to the show request.
                    fragment.g_campo_bottom_ll.setVisibility(View.GONE);
                    fragment.g_hs_bottom_faceLayout.setVisibility(View.GONE);
                    fragment.keyBoardView.setVisibility(View.GONE);
                    fragment.switchFaceKeyboard_btn.setBackgroundResource(R.drawable.btu_face);
                    fragment.imm.hideSoftInputFromWindow(fragment.editText.getWindowToken(), 0);
                    fragment.hideKeyBordCall = (CallbackContext) msg.obj;
                    if (fragment.hideKeyBordCall != null) {
                        fragment.hideKeyBordCall.success(fragment.editText.getText().toString());
                    }
                    if (fragment.showKeyBordCall != null) {
                        fragment.showKeyBordCall.error(fragment.editText.getText().toString());
                    }
                    break;
                }
                case 12: {
                    ExecuteSqlData sqlData = (ExecuteSqlData) msg.obj;
                    // Without a client or a database the request gets no answer.
                    if (fragment.aClient == null || fragment.aClient.getDBInterface() == null) {
                        return;
                    }
                    // type 0 runs one statement, 1 runs a query and returns its JSONObject, 2 runs
                    // the statements in sqlData.arr, and 3 runs one statement with sqlData.pObj.
                    // The non-query types answer success or error with "true" or "false", and an
                    // unknown type gets no answer.
                    if (sqlData.type == 0) {
                        boolean result = fragment.aClient.getDBInterface().executeSqlNonQuery(sqlData.sql);
                        if (result) {
                            ((CallbackContext) sqlData.obj).success("" + result);
                        } else {
                            ((CallbackContext) sqlData.obj).error("" + result);
                        }
                    } else if (sqlData.type == 1) {
                        JSONObject queryResult = new JSONObject();
                        queryResult = fragment.aClient.getDBInterface().executeSqlQuery(sqlData.sql);
                        try {
                            ((CallbackContext) sqlData.obj).success(queryResult);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (sqlData.type == 2) {
                        boolean result = fragment.aClient.getDBInterface().executeArrNonQuery(sqlData.arr);
                        if (result) {
                            ((CallbackContext) sqlData.obj).success("" + result);
                        } else {
                            ((CallbackContext) sqlData.obj).error("" + result);
                        }
                    } else if (sqlData.type == 3) {
                        boolean result = fragment.aClient.getDBInterface().executeSqlWithArr(sqlData.pObj);
                        if (result) {
                            ((CallbackContext) sqlData.obj).success("" + result);
                        } else {
                            ((CallbackContext) sqlData.obj).error("" + result);
                        }
                    }
                    break;
                }
                case 13: {
                    ImageInfo imageInfo = (ImageInfo) msg.obj;
                    // Only type 1 opens photo choice, passing the client's shared image list so
                    // earlier picks are known.
                    if (imageInfo.type == 1) {
                        fragment.aClient.getECircleCallBack()
                                .callChoicePhoto(imageInfo, fragment.getCampoClient().getImageArr());
                    }
                    break;
                }
                case 14:
                    fragment.aClient.getECircleCallBack().clearCacheImg((CacheImgInfo) msg.obj);
                    break;
                case 15:
                    fragment.aClient.getECircleCallBack().getThumbnail((CacheImgInfo) msg.obj);
                    break;
                case 16:
                    fragment.aClient.getECircleCallBack().getThumbnailByCompany((CompanyThumbnailData) msg.obj);
                    break;
                case 17: {
                    ImageInfo imageInfo = (ImageInfo) msg.obj;
                    // The shared image list is attached before the viewer opens, so it can show
                    // every cached photo of this client.
                    imageInfo.arr = fragment.getCampoClient().getImageArr();
                    fragment.aClient.getECircleCallBack().showCacheImage(imageInfo);
                    break;
                }
                case 18: {
                    // Uses the text API of android.content.ClipboardManager, replacing the
                    // clipboard contents with the given string.
                    String text = (String) msg.obj;
                    ((ClipboardManager) fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE))
                            .setText(text);
                    break;
                }
                case 19:
                    fragment.aClient.getECircleCallBack().getCompanyIcon((CompanyIconData) msg.obj);
                    break;
                case 20:
                    fragment.aClient.getECircleCallBack().uploadCacheImage((UploadCacheImage) msg.obj);
                    break;
                case 21:
                    fragment.scanQRInfo = (ScanQRInfo) msg.obj;
                    fragment.goScanQR();
                    break;
                case 22: {
                    FullScreenInfo fullScreenInfo = (FullScreenInfo) msg.obj;
                    // A null request is ignored; otherwise its mode and URL go to
                    // requestSwitchScreen.
                    if (fullScreenInfo != null) {
                        fragment.requestSwitchScreen(fullScreenInfo.mode, fullScreenInfo.videoURL);
                    }
                    break;
                }
                case 23:
                    // 显示分享按钮
                    if (fragment.buttonConfig == null) {
                        fragment.optionImgViewRight.setVisibility(View.VISIBLE);
                        fragment.optionImgViewRight.setText("");
                        RelativeLayout.LayoutParams lp =
                                (RelativeLayout.LayoutParams) fragment.optionImgViewRight.getLayoutParams();
                        lp.width = ViewUtil.dip2px(fragment.getActivity(), 50);
                        lp.rightMargin = 0;
                        fragment.optionImgViewRight.setLayoutParams(lp);
                        fragment.setButtonDrawable(fragment.getResources().getDrawable(R.drawable.ic_campo_top_share),
                                fragment.optionImgViewRight);
                    }
                    break;
                case 30:
                    fragment.goFullScreenPlay();
                    break;
                case 31:
                    CampoProcess.getInstanceof().getEventbus()
                            .post(VideoPlayerManager.getInstance().getEndVideoOptions(), "video_end_tag");
                    break;
                case 40: {
                    // Two-button layout. A missing config or 0 items hides both. 1 item uses only
                    // the outer view. 2 items put items[1] on the outer view and items[0] on the
                    // inner one. More than 2 items leave the buttons unchanged.
                    if (fragment.buttonConfig == null) {
                        fragment.optionImgViewRight.setVisibility(View.INVISIBLE);
                        fragment.optionImgViewLeft.setVisibility(View.INVISIBLE);
                        break;
                    }
                    int size = fragment.buttonConfig.items.size();
                    if (size == 0) {
                        fragment.optionImgViewRight.setVisibility(View.INVISIBLE);
                        fragment.optionImgViewLeft.setVisibility(View.INVISIBLE);
                    } else if (size == 1) {
                        fragment.optionImgViewRight.setVisibility(View.VISIBLE);
                        fragment.optionImgViewLeft.setVisibility(View.INVISIBLE);
                        RightButtonItem item = fragment.buttonConfig.items.get(0);
                        // An empty iconPath means text mode; with no title the button is a fixed
                        // 50 dp blank, otherwise it wraps the title.
                        if (TextUtils.isEmpty(item.iconPath.trim())) {
                            fragment.setTextEnabledFlag(fragment.optionImgViewRight, item);
                            if (TextUtils.isEmpty(item.title)) {
                                RelativeLayout.LayoutParams lp =
                                        (RelativeLayout.LayoutParams) fragment.optionImgViewRight.getLayoutParams();
                                lp.width = ViewUtil.dip2px(fragment.getActivity(), 50);
                                lp.rightMargin = ViewUtil.dip2px(fragment.getActivity(), 14);
                                lp.leftMargin = 0;
                                fragment.optionImgViewRight.setLayoutParams(lp);
                            } else {
                                // Because iconPath is empty here, this call only applies the
                                // enabled state again.
                                fragment.setButtonEnabledFlag(fragment.optionImgViewRight, item);
                                RelativeLayout.LayoutParams lp =
                                        (RelativeLayout.LayoutParams) fragment.optionImgViewRight.getLayoutParams();
                                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                                lp.rightMargin = ViewUtil.dip2px(fragment.getActivity(), 14);
                                lp.leftMargin = 0;
                                fragment.optionImgViewRight.setLayoutParams(lp);
                            }
                        } else {
                            fragment.setButtonEnabledFlag(fragment.optionImgViewRight, item);
                            RelativeLayout.LayoutParams lp =
                                    (RelativeLayout.LayoutParams) fragment.optionImgViewRight.getLayoutParams();
                            // Icon buttons are optionImgWH dp square and centred vertically; the
                            // right margin is 14 dp when alone, 10 dp for the outer one of a pair,
                            // and 4 dp for the inner one.
                            lp.width = ViewUtil.dip2px(fragment.getActivity(), optionImgWH);
                            lp.height = ViewUtil.dip2px(fragment.getActivity(), optionImgWH);
                            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                            lp.rightMargin = ViewUtil.dip2px(fragment.getActivity(), 14);
                            fragment.optionImgViewRight.setLayoutParams(lp);
                        }
                    } else if (size == 2) {
                        fragment.optionImgViewRight.setVisibility(View.VISIBLE);
                        fragment.optionImgViewLeft.setVisibility(View.VISIBLE);
                        RightButtonItem rightItem = fragment.buttonConfig.items.get(1);
                        RightButtonItem leftItem = fragment.buttonConfig.items.get(0);
                        if (TextUtils.isEmpty(rightItem.iconPath.trim())) {
                            fragment.setTextEnabledFlag(fragment.optionImgViewRight, rightItem);
                            if (TextUtils.isEmpty(rightItem.title)) {
                                RelativeLayout.LayoutParams lp =
                                        (RelativeLayout.LayoutParams) fragment.optionImgViewRight.getLayoutParams();
                                lp.width = ViewUtil.dip2px(fragment.getActivity(), 50);
                                lp.rightMargin = ViewUtil.dip2px(fragment.getActivity(), 14);
                                lp.leftMargin = 0;
                                fragment.optionImgViewRight.setLayoutParams(lp);
                            } else {
                                fragment.setButtonEnabledFlag(fragment.optionImgViewRight, rightItem);
                                RelativeLayout.LayoutParams lp =
                                        (RelativeLayout.LayoutParams) fragment.optionImgViewRight.getLayoutParams();
                                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                                lp.rightMargin = ViewUtil.dip2px(fragment.getActivity(), 14);
                                fragment.optionImgViewRight.setLayoutParams(lp);
                            }
                        } else {
                            RelativeLayout.LayoutParams lp =
                                    (RelativeLayout.LayoutParams) fragment.optionImgViewRight.getLayoutParams();
                            lp.width = ViewUtil.dip2px(fragment.getActivity(), optionImgWH);
                            lp.height = ViewUtil.dip2px(fragment.getActivity(), optionImgWH);
                            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                            lp.rightMargin = ViewUtil.dip2px(fragment.getActivity(), 10);
                            fragment.optionImgViewRight.setLayoutParams(lp);
                            fragment.setButtonEnabledFlag(fragment.optionImgViewRight, rightItem);
                        }
                        if (TextUtils.isEmpty(leftItem.iconPath.trim())) {
                            fragment.setTextEnabledFlag(fragment.optionImgViewLeft, leftItem);
                        } else {
                            fragment.setButtonEnabledFlag(fragment.optionImgViewLeft, leftItem);
                            RelativeLayout.LayoutParams lp =
                                    (RelativeLayout.LayoutParams) fragment.optionImgViewLeft.getLayoutParams();
                            lp.width = ViewUtil.dip2px(fragment.getActivity(), optionImgWH);
                            lp.height = ViewUtil.dip2px(fragment.getActivity(), optionImgWH);
                            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                            lp.rightMargin = ViewUtil.dip2px(fragment.getActivity(), 4);
                            fragment.optionImgViewLeft.setLayoutParams(lp);
                        }
                    }
                    break;
                }
                case 50: {
                    CampoLocationInfo locationInfo = (CampoLocationInfo) msg.obj;
                    JSONObject jb = new JSONObject();
                    JSONObject rel = new JSONObject();
                    String info;
                    String address;
                    // info and address are serialized with the JGJsonParser instance, or become
                    // empty strings when missing, and each is parsed back into a JSONObject for
                    // the reply.
                    if (locationInfo.locationData != null) {
                        if (locationInfo.locationData.info != null) {
                            info = JGJsonParser.getGsonInstance().toJson(locationInfo.locationData.info);
                        } else {
                            info = "";
                        }
                        if (locationInfo.locationData.address != null) {
                            address = JGJsonParser.getGsonInstance().toJson(locationInfo.locationData.address);
                        } else {
                            address = "";
                        }
                    } else {
                        info = "";
                        address = "";
                    }
                    try {
                        jb.put("errorCode", locationInfo.errorCode);
                        // The cast makes the conditional's type Object, so put(String, Object)
                        // stores either the empty string or the nested object.
                        rel.put("info", TextUtils.isEmpty(info) ? "" : (Object) new JSONObject(info));
                        rel.put("address", TextUtils.isEmpty(address) ? "" : (Object) new JSONObject(address));
                        jb.put("rel", rel);
                        locationInfo.callbackContext.success(jb);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case 51:
                // Both message codes share this reply: sendData is serialized and wrapped as
                // {"rel": ...}.
                case 52: {
                    TelContactInfo contactInfo = (TelContactInfo) msg.obj;
                    String json = JGJsonParser.getGsonInstance().toJson(contactInfo.sendData);
                    JSONObject jb = new JSONObject();
                    try {
                        jb.put("rel", new JSONObject(json));
                        contactInfo.callbackContext.success(jb);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case 53: {
                    TelContactSaveInfo saveInfo = (TelContactSaveInfo) msg.obj;
                    // sendData must hold an Integer; the code goes back as its decimal string.
                    String code = "" + ((Integer) saveInfo.sendData).intValue();
                    try {
                        JSONObject jb = new JSONObject();
                        jb.put("code", code);
                        saveInfo.callbackContext.success(jb);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case 60:
                    fragment.finish();
                    break;
                case 61:
                    // msg.obj is the boxed flag from setShowHelp.
                    if ((Boolean) msg.obj) {
                        fragment.imgHelp.setVisibility(View.VISIBLE);
                    } else {
                        fragment.imgHelp.setVisibility(View.GONE);
                    }
                    break;
                case 62: {
                    // An empty path, which getPathName gives for an empty relative path, or an
                    // image that fails to load hides the help icon.
                    String path = (String) msg.obj;
                    if (!TextUtils.isEmpty(path)) {
                        Drawable drawable = fragment.getDrawableByPath(path);
                        if (drawable != null) {
                            fragment.imgHelp.setImageDrawable(drawable);
                            fragment.imgHelp.setVisibility(View.VISIBLE);
                        } else {
                            fragment.imgHelp.setVisibility(View.GONE);
                        }
                    } else {
                        fragment.imgHelp.setVisibility(View.GONE);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    /*
        标题栏导航插件的回调
    */
    private static class NavigationbarListener extends NavigationbarPlugin.SimpleNavigationListener {

        TemplateFragment mTemplateFragment;

        NavigationbarListener(TemplateFragment fragment) {
            mTemplateFragment = fragment;
        }

        private String getPathName(TemplateFragment fragment, String relativePath) {
            // Empty stays empty so the "no icon" checks downstream still hold; otherwise the
            // result is moduleId-version/relativePath. For example, module "m1", version "3" and
            // "img/a.png" give "m1-3/img/a.png".
            if (TextUtils.isEmpty(relativePath)) {
                return "";
            }
            return fragment.getCampoClient().getModuleID() + '-' + fragment.getCampoClient().getResourceManager().getVersion() + '/' + relativePath;
        }

        @Override
        public void setTitle(String title, String breakMode, Boolean isVisible) {
            // The title is always sent; a null break mode or visibility leaves that setting as it
            // was.
            mTemplateFragment.setTitleText(title);
            if (null != breakMode) {
                mTemplateFragment.setLineBreakMode(breakMode);
            }
            if (null != isVisible) {
                mTemplateFragment.setProgressbarIsVisible(isVisible);
            }
        }

        @Override
        public void setTitleBtn(String path, CallbackContext callbackContext) {
            // The help callback is stored at once, and message 62 loads the icon from the module
            // path.
            final String pathName = getPathName(mTemplateFragment, path);
            mTemplateFragment.helpCallback = callbackContext;
            mTemplateFragment.mHandler.sendMessage(mTemplateFragment.mHandler.obtainMessage(62, pathName));
        }

        @Override
        public void setNavigationBar(RightButtonConfig rightButton) {
            // Paths are rewritten in place on the caller's config before it is stored; a null
            // config changes nothing.
            if (rightButton != null) {
                rightButton.rightBtnIconPath = getPathName(mTemplateFragment, rightButton.rightBtnIconPath);

                if (rightButton.items != null) {
                    for (int index = 0; index < rightButton.items.size(); index++) {
                        RightButtonItem item = rightButton.items.get(index);
                        item.iconPath = getPathName(mTemplateFragment, item.iconPath);
                    }
                }
                mTemplateFragment.setRightButton(rightButton);
            }
        }

        @Override
        public void setRightButtons(RightButtonConfig rightButton) {
            // Items must be present for anything to happen; paths are rewritten and the config
            // goes to case 40.
            if (rightButton != null && rightButton.items != null) {
                for (int index = 0; index < rightButton.items.size(); index++) {
                    RightButtonItem item = rightButton.items.get(index);
                    item.iconPath = getPathName(mTemplateFragment, item.iconPath);
                }
                mTemplateFragment.setRightButtons(rightButton);
            }
        }

        @Override
        public void redirect(final String url, final boolean isShowCloseIcon, final String callbackId, final String title,
                final String isClosePage, final String enterTransflag, final String shareFlag, CallbackContext callbackContext) {
            // 存放在callbackId map
            if (!"-1".equals(callbackId)) {
                mTemplateFragment.getCurrCallbackIDs().put(callbackId, new PageReturnCallBack(callbackId, callbackContext));
            }

            final Activity activity = mTemplateFragment.getActivity();
            if (null != activity) {
                // The redirect waits 100 ms on SingleHandler, first hiding the keyboard of the
                // focused view. With "-1", the new page inherits this page's preCallbackID, so its
                // return data reaches this page's opener instead. A non-numeric shareFlag becomes
                // 0.
                SingleHandler.getInstance(true).postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        View view = activity.getCurrentFocus();
                        if (view != null) {
                            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                        String moduleId, precallbackId;
                        int shareFlagInt = 0;
                        moduleId = mTemplateFragment.getCampoClient().getModuleID();
                        if (!"-1".equals(callbackId)) {
                            precallbackId = callbackId;
                        } else {
                            // 如果是-1说明是内部的url prevCallBackID
                            precallbackId = mTemplateFragment.getPreCallbackID();
                        }
                        if (!TextUtils.isEmpty(shareFlag)) {
                            if (JArith.isNumeric(shareFlag)) {
                                shareFlagInt = Integer.valueOf(shareFlag);
                            }
                        }
                        RedirectBundle bundle = new RedirectBundle.Builder(moduleId)
                                .setRedirectUrl(url)
                                .setShowCloseIcon(isShowCloseIcon)
                                .setCallbackId(precallbackId)
                                .setTitle(title)
                                .setTransflag(enterTransflag)
                                .setShareFlag(shareFlagInt).build();
                        if (!"-1".equals(callbackId)) {
                            mTemplateFragment.getCampoClient().h5RedirectPage(activity, bundle);
                            NavigationbarPlugin.startActivityAnim(activity, enterTransflag);
                        } else {
                            mTemplateFragment.getCampoClient().h5RedirectPage(activity, bundle);
                            NavigationbarPlugin.startActivityAnim(activity, enterTransflag);
                        }
                        // isClosePage "1" also finishes the current activity with the matching
                        // close animation, after the new page has been launched.
                        if (isClosePage.equals("1")) {
                            activity.finish();
                            NavigationbarPlugin.closeActivityAnim(activity, enterTransflag);
                        }
                    }
                }, 100);
            }
        }

        @Override
        public void returnPreviousPage() {
            // Goes through message 60, so the page closes like finish(false), with history and
            // return data handled there.
            mTemplateFragment.setFragmentFinish();
        }

        @Override
        public void setLeftButton(LeftButtonItem item) {
            if (item != null) {
                // Icon paths are rewritten; a null item is still passed on so case 6 hides the
                // back button.
                item.iconPath = getPathName(mTemplateFragment, item.iconPath);
            }
            mTemplateFragment.setLeftButton(item);
        }

        @Override
        public void setButtonEnable(ButtonEnable mButtonEnable) {
            mTemplateFragment.setButtonEnable(mButtonEnable);
        }

        @Override
        public void setWebViewCanGoBack(boolean canGoBack) {
            mTemplateFragment.setCanGoBack(canGoBack);
        }

        @Override
        public void setGoBackHandler(BackIntercepter intercepter) {
            mTemplateFragment.setGoBackIntercepter(intercepter);
        }

        @Override
        public void setTitleHelpBtn(boolean isShowHelp, CallbackContext callbackContext) {
            mTemplateFragment.setShowHelp(isShowHelp, callbackContext);
        }

        @Override
        public void goToDeepLink(MessageRedirect msg) {
            // Deep links go to the process's redirect interface only when one is set; otherwise
            // the request is dropped.
            if (msg != null && CampoProcess.getInstanceof().ixrarelInterface != null) {
                CampoProcess.getInstanceof().ixrarelInterface.redirect(msg, mTemplateFragment.getActivity());
            }
        }
    }
}
