/*
 * Bridges navigation-bar and page-flow calls from web pages to native code. Each JS action reaches
 * execute, which first offers it to executeAction with this class's declared methods and otherwise
 * switches on the action name. The switch turns the JSON arguments into value objects and hands
 * them to the NavigationListener set through setListener. Without a listener every call is
 * refused, so setListener must run before pages send actions. popToView is handled here directly
 * by finishing stacked Campo activities, the static helpers pick open and close animations from a
 * style string, and SimpleNavigationListener supplies defaults to extend.
 */
package com.teldalin.campo.webview.plugin;

import android.app.Activity;

import com.teldalin.campo.CampoProcess;
import com.teldalin.campo.jsobject.BackIntercepter;
import com.teldalin.campo.jsobject.ButtonEnable;
import com.teldalin.campo.jsobject.LeftButtonItem;
import com.teldalin.campo.jsobject.PreviousPageReturnData;
import com.teldalin.campo.jsobject.RightButtonConfig;
import com.teldalin.campo.jsobject.RightButtonItem;
import com.teldalin.campo.view.CampoActivity;
import com.teldalin.support.jgjsonparser.JGJsonParser;
import com.ixrarel.android.uiframwork.JActAndDocAnimUitls;
import com.ixrarel.android.uiframwork.notify.MessageRedirect;
import com.lib.utilities.log.JLog;

import java.util.Collections;
import java.util.Stack;

import org.apache.cordova.CallbackContext;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置导航条
 */
public class NavigationbarPlugin extends CampoPlugin {
    /**
     * 设置回退处理类
     */
    private static final String SETGOBACKINTERCEPTER = "setGoBackHandler";

    /**
     * 设置WebView是否可回退
     */
    private static final String SETWEBVIEWCANGOBACK = "setWebViewCanGoBack";

    /**
     * 设置导航条title和按钮
     */
    private static final String SETBUTTON = "setNavigationBar";

    /**
     * 跳转页面
     */
    private static final String REDIRECT = "redirect";

    /**
     * 设置右按钮
     */
    private static final String SETRIGHTBUTTONS = "setRightButtons";

    /**
     * 返回上一页面
     */
    private static final String RETURNPREPAGE = "returnPreviousPage";

    /**
     * 设置上一页面回调数据
     */
    private static final String SETPREDATA = "setPreviousPageReturnStringData";

    /**
     * 获取campo版本
     */
    private static final String GETCAMPOVERSION = "getCampoVersion";

    /**
     * 设置左按钮
     */
    private static final String SETLEFTBUTTON = "setLeftButton";

    /**
     * 设置是否可点击
     */
    private static final String SETBUTTONENABLE = "setButtonEnable";

    /**
     * 跳转到原生新页面
     */
    private static final String GO_TO_DEEP_LINK = "goToDeepLink";
    /**
     * 设置帮助按钮
     */
    private static final String SETTITLEHELPBTN = "setTitleHelpBtn";

    /**
     * JS action name for closing the Campo pages stacked above the calling one; it is handled
     * inside execute rather than by the listener.
     */
    private static final String POPTOVIEW = "popToView";

    /**
     * Receiver of the parsed navigation requests; while it is null, the JSONArray execute returns
     * false for every action.
     */
    private NavigationListener mListener;
    /**
     * Activity hosting the call. It is reassigned only when the Cordova activity is a
     * CampoActivity, so otherwise it keeps the value from an earlier call. popToView uses it to
     * find its own place in the task stack.
     */
    private CampoActivity tActivity = null;

    public void setListener(NavigationListener listener) {
        mListener = listener;
    }

    public NavigationListener getListener() {
        return mListener;
    }

    @Override
    public boolean execute(String action, String args, CallbackContext callbackContext) throws JSONException {
        return super.execute(action, args, callbackContext);
    }

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        // A null action or a missing listener makes the action count as unhandled, since most
        // branches below hand their result to mListener.
        if (action == null || mListener == null) {
            return false;
        }

        log("NavigationbarPlugin", action, args);

        int len = args.length();

        if (cordova.getActivity() instanceof CampoActivity) {
            tActivity = (CampoActivity) cordova.getActivity();
        }

        // The methods carrying @IActionProcess, setTitle and setTitleBtn, are among the declared
        // methods passed here. Their action names have no case below, so the switch covers only
        // the remaining actions.
        if (executeAction(NavigationbarPlugin.class.getDeclaredMethods(), action, args, callbackContext)) {
            return true;
        }
        switch (action) {
            case SETBUTTON:
                // With fewer than two arguments nothing is forwarded, but true is still returned
                // and the callback is never invoked. Argument 0 is the right-button icon path and
                // argument 1 a JSON array of items. Orientation is set to vertical only when that
                // array parses, whereas setRightButtons uses horizontal.
                if (len >= 2) {
                    String rightBtnIcon = args.get(0).toString();
                    RightButtonItem[] items = JGJsonParser.jsonToObj(RightButtonItem[].class, args.get(1)
                                                                                                   .toString());
                    RightButtonConfig config = new RightButtonConfig();
                    if (items != null) {
                        Collections.addAll(config.items, items);
                        config.orientation = RightButtonConfig.ORIENTATION.VERTICAL;
                    }
                    config.rightBtnIconPath = rightBtnIcon;
                    config.callbackContext = callbackContext;

                    mListener.setNavigationBar(config);
                }
                return true;

            case SETRIGHTBUTTONS:
                if (len >= 1) {
                    RightButtonItem[] items = JGJsonParser.jsonToObj(RightButtonItem[].class, args.get(0)
                                                                                                   .toString());
                    RightButtonConfig config = new RightButtonConfig();
                    if (items != null) {
                        Collections.addAll(config.items, items);
                        config.orientation = RightButtonConfig.ORIENTATION.HORIZONTAL;
                    }
                    config.callbackContext = callbackContext;

                    mListener.setRightButtons(config);
                }

                return true;

            case REDIRECT:
                // Arguments by position: 0 is the url (required; get throws JSONException when it
                // is absent), 1 a temporary url passed in the listener's pageTitle position, 2
                // isHomePage passed as isCreateNewPage, 3 data for the previous page, 4 an options
                // object. For ["page.html"] the listener gets page.html, false, null, null and "0"
                // for all three flags.
                String url = args.get(0).toString();
                JLog.LogNOTICES("NavigationbarPlugin:url:" + url);
                String tempUrl = args.optString(1, null);
                boolean isHomePage = args.optBoolean(2);
                String prePageData = args.optString(3, null);
                JSONObject jsonObject = args.optJSONObject(4);

                String isClosePage = "0";
                String transFlag = "0";
                String shareFlag = "0";

                // A missing or non-object options argument becomes an empty object, so the three
                // lookups below fall back to "0".
                if (jsonObject == null) {
                    jsonObject = new JSONObject();
                }

                isClosePage = jsonObject.optString("isClosePage", "0");
                transFlag = jsonObject.optString("transFlag", "0");
                shareFlag = jsonObject.optString("shareFlag", "0");

                mListener.redirect(url, isHomePage, prePageData, tempUrl, isClosePage, transFlag, shareFlag, callbackContext);

                return true;

            case RETURNPREPAGE:
                mListener.returnPreviousPage();
                return true;

            case SETPREDATA:
                String crtPageData = null;

                // With no argument returnData stays null, yet the object is still sent so the
                // listener receives the callback context.
                if (len > 0) {
                    crtPageData = args.getString(0);
                }

                PreviousPageReturnData prData = new PreviousPageReturnData();

                prData.callbackContext = callbackContext;
                prData.returnData = crtPageData;

                mListener.setPreviousPageReturnStringData(prData);

                return true;

            case GETCAMPOVERSION:
                // The version string comes from the listener; SimpleNavigationListener answers
                // "3.2".
                callbackContext.success(mListener.getCampoVersion());

                return true;

            case SETLEFTBUTTON:
                // No argument clears the left button by passing null, so listeners must accept
                // null here. With arguments, a missing icon becomes the empty string from
                // optString.
                if (len > 0) {
                    LeftButtonItem item = new LeftButtonItem();
                    item.title = args.getString(0);
                    item.iconPath = args.optString(1);
                    item.callbackContext = callbackContext;

                    mListener.setLeftButton(item);
                } else {
                    mListener.setLeftButton(null);
                }

                return true;

            case SETBUTTONENABLE:
                ButtonEnable buttonEnable = new ButtonEnable();

                // Both arguments are required; a missing or mistyped one throws JSONException out
                // of execute instead of returning false.
                buttonEnable.leftOrRight = args.getString(0);
                buttonEnable.enble = args.getBoolean(1);

                mListener.setButtonEnable(buttonEnable);

                return true;

            case SETWEBVIEWCANGOBACK:
                mListener.setWebViewCanGoBack(args.getBoolean(0));
                return true;

            case SETGOBACKINTERCEPTER:
                BackIntercepter backIntercepter = new BackIntercepter();
                backIntercepter.isIntercept = args.getBoolean(0);
                backIntercepter.callbackContext = callbackContext;
                // The callback id is copied beside the context, giving the listener a string key
                // for this handler.
                backIntercepter.goBackHandlerID = callbackContext.getCallbackId();
                mListener.setGoBackHandler(backIntercepter);

                return true;
            case SETTITLEHELPBTN:
                mListener.setTitleHelpBtn(args.optBoolean(0), callbackContext);
                return true;
            case GO_TO_DEEP_LINK:
                // Only this branch reports an empty argument list as unhandled. A first argument
                // that is not a JSON object still reaches the listener, but as a null
                // MessageRedirect.
                if (len == 0) {
                    return false;
                }

                JSONObject pageInfo = args.optJSONObject(0);
                JLog.LogNOTICES(String.format("h5跳转 %s", pageInfo));
                MessageRedirect messageRedirect = null;
                if (pageInfo != null) {
                    messageRedirect = new MessageRedirect(1);
                    messageRedirect.url = pageInfo.optString("url");
                    messageRedirect.attr = pageInfo.optString("attr");
                }
                mListener.goToDeepLink(messageRedirect);
                return true;
            case POPTOVIEW:
                // Nothing happens, not even closing the current page, unless the hosting activity
                // exposes its task data.
                if (tActivity != null && tActivity.getPActivityData() != null) {
                    Stack<Activity> activityStacks = tActivity.getPActivityData()
                                                              .allTaskActivity();
                    if (activityStacks != null) {
                        int stackSize = activityStacks.size();
                        // 从栈顶起收集当前页面之上连续的Campo页面
                        Stack<Activity> invertedStacks = new Stack<>();
                        // Walks downward from the top of the stack. For [Main, A, B, C] with A the
                        // caller and all three Campo pages, C and B are collected and the loop
                        // stops at A. For [Main, A, X, C] with X a non-Campo activity, only C is
                        // collected, because any non-Campo activity ends the walk.
                        for (int index = stackSize - 1; index >= 0; index--) {
                            Activity tempActivity = activityStacks.get(index);
                            if (tempActivity instanceof CampoActivity) {
                                if (tActivity == tempActivity) {
                                    break;
                                }
                                invertedStacks.add(tempActivity);
                            } else {
                                break;
                            }
                        }
                        // Pages are finished in the order they were collected, top first.
                        for (Activity activity : invertedStacks) {
                            activity.finish();
                        }
                    }
                    boolean closeCurrentPage = false;
                    if (len > 0) {
                        // getJSONObject throws JSONException when the first argument is not an
                        // object. An absent or null isClosePage keeps the current page open.
                        JSONObject object = args.getJSONObject(0);
                        if (object != null && !object.isNull("isClosePage")) {
                            closeCurrentPage = object.getBoolean("isClosePage");
                        }
                    }
                    if (closeCurrentPage) {
                        tActivity.finish();
                    }
                }
                return true;
            default:
                // Unknown actions are still reported as handled, so Cordova raises no
                // invalid-action error for them.
                return true;
        }
    }

    @IActionProcess(action = "setTitle")
    public boolean setTitle(JSONArray args, CallbackContext callbackContext) throws JSONException {
        // Argument 0 is required. The third argument becomes a Boolean only when more than two
        // arguments are given, so the listener receives null rather than false when it is omitted.
        String title = args.get(0).toString();
        mListener.setTitle(title, args.optString(1, null), args.length() > 2 ? args.optBoolean(2) : null);
        return true;
    }

    @IActionProcess(action = "setTitleBtn")
    public boolean setTitleBtn(JSONArray args, CallbackContext callbackContext) throws JSONException {
        int len = args.length();
        // Only exactly one argument, the button url, is forwarded; any other count returns true
        // without calling the listener.
        if (len == 1) {
            String url = args.get(0).toString();
            mListener.setTitleBtn(url, callbackContext);
        }
        return true;
    }

    /**
     * Native receiver of the parsed actions. execute and the two annotated handlers call at most
     * one of these methods per action, and popToView calls none.
     */
    public static interface NavigationListener {

        /**
         * 设置导航条
         */
        void setNavigationBar(RightButtonConfig rightButtonConfig);

        /**
         * 设置右按钮
         */
        void setRightButtons(RightButtonConfig rightButtonConfig);

        /**
         * 跳转到新页面
         *
         * @param url               新页面网址
         * @param isCreateNewPage   --是否为新增页面
         * @param prePageReturnData --返回上一页面时携带的字符串数据.
         * @param pageTitle         --页面标题
         */
        void redirect(String url, boolean isCreateNewPage, String prePageReturnData, String pageTitle,
                      String isAnimationFrombottomOrright, String transFlag, String shareFlag, CallbackContext callbackContext);

        /**
         * 返回上一页面
         */
        void returnPreviousPage();

        /**
         * 设置之前页面返回时的数据
         */

        void setPreviousPageReturnStringData(PreviousPageReturnData prData);

        /**
         * 获取当前Campo版本
         */
        String getCampoVersion();

        /**
         * 设置左按钮title/图片
         */
        void setLeftButton(LeftButtonItem item);

        /**
         * 设置按钮是否可点击
         */
        void setButtonEnable(ButtonEnable buttonEnable);

        /**
         * 设置WebView是否可回退
         */
        void setWebViewCanGoBack(boolean canGoBack);

        /**
         * 设置回退handler
         */
        void setGoBackHandler(BackIntercepter backIntercepter);

        /**
         * 显示/隐藏 title后面的帮助按钮
         *
         * @param show             true显示 ｜  false隐藏
         * @param callbackListener 点击响应函数
         */
        void setTitleHelpBtn(boolean show, CallbackContext callbackListener);

        /**
         * 跳转到deepLink页面
         */
        void goToDeepLink(MessageRedirect messageRedirect);

        /**
         * 修改title
         */
        void setTitle(String title, String subTitle, Boolean flag);

        void setTitleBtn(String url, CallbackContext callbackListener);
    }

    /**
     * Style "1" closes the page toward the bottom; "0", null and every other value use the
     * right-hand animation.
     */
    public static void closeActivityAnim(Activity activity, String animationStyle) {
        if ("0".equals(animationStyle)) {
            JActAndDocAnimUitls.closeActivityTORightAnim(activity);
        } else if ("1".equals(animationStyle)) {
            JActAndDocAnimUitls.closeActivityTOBottomAnim(activity);
        } else {
            JActAndDocAnimUitls.closeActivityTORightAnim(activity);
        }
    }

    /**
     * Counterpart of closeActivityAnim for opening a page: "1" enters from the bottom and every
     * other value, null included, from the right.
     */
    public static void startActivityAnim(Activity activity, String animationStyle) {
        if ("0".equals(animationStyle)) {
            JActAndDocAnimUitls.startActivityFromRightAnim(activity);
        } else if ("1".equals(animationStyle)) {
            JActAndDocAnimUitls.startActivityFromBottomAnim(activity);
        } else {
            JActAndDocAnimUitls.startActivityFromRightAnim(activity);
        }
    }

    /**
     * Empty defaults that implementers override selectively; only the version query and the
     * return-data event do any work.
     */
    public static class SimpleNavigationListener implements NavigationListener {

        @Override
        public void setNavigationBar(RightButtonConfig rightButtonConfig) {

        }

        @Override
        public void setRightButtons(RightButtonConfig rightButtonConfig) {

        }

        @Override
        public void redirect(String url, boolean isCreateNewPage, String prePageReturnData, String pageTitle, String
                isAnimationFrombottomOrright, String transFlag, String shareFlag, CallbackContext
                                     callbackContext) {

        }

        @Override
        public void returnPreviousPage() {

        }

        @Override
        public void setPreviousPageReturnStringData(PreviousPageReturnData prData) {
            // Publishes the return data on the shared event bus under the tag callback_returndata,
            // leaving delivery to whichever subscriber registers for that tag.
            CampoProcess.getInstanceof().getEventbus().post(prData, "callback_returndata");
        }

        @Override
        public String getCampoVersion() {
            return "3.2";
        }

        @Override
        public void setLeftButton(LeftButtonItem item) {

        }

        @Override
        public void setButtonEnable(ButtonEnable buttonEnable) {

        }

        @Override
        public void setWebViewCanGoBack(boolean canGoBack) {

        }

        @Override
        public void setGoBackHandler(BackIntercepter backIntercepter) {

        }

        @Override
        public void setTitleHelpBtn(boolean show, CallbackContext callbackListener) {

        }

        @Override
        public void goToDeepLink(MessageRedirect messageRedirect) {

        }

        @Override
        public void setTitle(String title, String subTitle, Boolean flag) {

        }

        @Override
        public void setTitleBtn(String url, CallbackContext callbackListener) {

        }
    }
}
