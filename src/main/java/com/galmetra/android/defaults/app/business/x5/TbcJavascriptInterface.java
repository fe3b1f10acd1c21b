/*
 * Bridges script in an X5WebView page to native Android features. The page calls the
 * @JavascriptInterface methods, which may run off the UI thread, so methods that touch views or
 * open share panels switch to it with runOnUiThread. Others post Messages to the static handlers
 * of AppWebViewActivity or BaseWebViewActivity, start activities, or read and write shared
 * preferences. Results reach the page either as return values or as "javascript:" URLs loaded into
 * webView. The course score flow needs finishCourse to save three preference values before
 * cloudStudyExitH5Course reads and clears them.
 */
package com.galmetra.android.defaults.app.business.x5;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.util.Pair;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.AppWebViewActivity;
import com.galmetra.android.defaults.app.business.base.BaseWebViewActivity;
import com.galmetra.android.defaults.app.utils.ActivityUtils;
import com.galmetra.android.defaults.app.business.domain.OpenResult;
import com.galmetra.android.defaults.app.utils.HttpUtils;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.app.utils.ShareUtil;
import com.galmetra.android.defaults.dis.domain.ColleagueShare;
import com.galmetra.android.defaults.eim.util.EimPopupActUtil;
import com.galmetra.android.defaults.els.domain.ElsStudyDone;
import com.galmetra.android.defaults.els.repository.ElsCourseLocalDataSource;
import com.galmetra.android.defaults.els.util.ElsNativeUtil;
import com.galmetra.android.defaults.km.model.KmDownloadModel;
import com.galmetra.android.defaults.live.util.LiveShare;
import com.galmetra.android.defaults.me.ui.MeMyTaskActivity;
import com.galmetra.android.defaults.me.util.NoviceTaskUtil;
import com.galmetra.android.defaults.race.ui.RaceWebViewActivity;
import com.galmetra.android.defaults.share.constants.ShareMedia;
import com.galmetra.android.defaults.share.domain.ShareParam;
import com.galmetra.android.defaults.share.domain.ShareResult;
import com.galmetra.android.defaults.tam.domain.ActInfo;
import com.galmetra.android.defaults.tam.ui.CommonShowImageActivity;
import com.galmetra.android.defaults.tam.util.TamUtil;
import com.galmetra.android.defaults.vip.detail.VipCourseDetailActivity;
import com.galmetra.android.defaults.vip.domain.VipCourseInfo;
import com.galmetra.android.defaults.wxapi.domain.WxPayPayJSParam;
import com.galmetra.android.defaults.wxapi.domain.WxPayReqData;
import com.galmetra.android.defaults.wxapi.domain.WxPayUnifiedorderResData;
import com.galmetra.android.defaults.wxapi.util.WxPayUtil;
import com.galmetra.android.mc.storage.TbcSharedpreferences;
import com.galmetra.lib.base.utils.FunctionName;
import com.galmetra.lib.base.utils.FunctionReleaseUtils;
import com.galmetra.lib.base.utils.ResUtils;
import com.galmetra.lib.base.utils.TbcSPUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One instance serves one page. The title and right icon views are optional and are attached after
 * construction through the chained setters.
 */
public class TbcJavascriptInterface {

    /**
     * The page these calls come from, and also where callbacks into page script are loaded as
     * "javascript:" URLs.
     */
    X5WebView webView;
    private Activity activity;
    /**
     * Used as the message what both for courseDownload and in the check made by the handler that
     * kmDownload installs.
     */
    public final static int ALLOWED_DOWNLOAD_KNOWlEDGE = 101;
    /**
     * Static, so it is shared by every instance, and each kmDownload call replaces it. Only the
     * handler from the latest call gets messages.
     */
    public static Handler handler;
    /**
     * Stays null unless setTitleTextView is called; setWebTitle then does nothing.
     */
    private TextView tvTitle;
    /**
     * Stays null unless setRightImageView is called; imRacingHideShare and showAudioButton then do
     * nothing.
     */
    ImageView ivRight;

    public TbcJavascriptInterface(Activity activity, X5WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }


    /**
     * Returns this so it can be chained with setRightImageView right after the constructor.
     */
    public TbcJavascriptInterface setTitleTextView(TextView title) {
        this.tvTitle = title;
        return this;
    }

    public TbcJavascriptInterface setRightImageView(ImageView right) {
        this.ivRight = right;
        return this;
    }

    /**
     * 显示/隐藏分享
     *
     * @param isHide
     */
    @JavascriptInterface
    public void imRacingHideShare(final boolean isHide) {
        // Changes to the view must happen on the UI thread, and the bridge call may not arrive
        // there.
        activity.runOnUiThread(() -> {
            if (ivRight == null) {
                return;
            }
            if (isHide) {
                ivRight.setVisibility(View.GONE);
            } else {
                ivRight.setVisibility(View.VISIBLE);
                // Each call replaces the icon and the click listener, so an audio toggle installed
                // earlier by showAudioButton is dropped.
                ivRight.setImageResource(R.drawable.share_img);

                // The listener reads the page URL at click time, not when it is installed, and the
                // first matching substring wins. For example, a URL containing both "/km/" and
                // "/race-mobile/" calls KM.share(). If no branch matches, the click does nothing.
                ivRight.setOnClickListener(v -> {
                    String url = webView.getUrl();
                    if (url.contains("/toQuestionDetail/")) {
                        webView.loadUrl("javascript:QA.share()");
                    } else if (url.contains("/km/")) {
                        webView.loadUrl("javascript:KM.share()");
                    } else if (url.contains("/race-mobile/")) {
                        webView.loadUrl("javascript:Race.share()");
                    } else if (url.contains("studybill2018Entrance.do")) {// 学习账单
                        webView.loadUrl("javascript:Race.share()");
                    }
                });
            }
        });
    }

    /**
     * 音频控制
     *
     * @param show 是否显示音频控制
     * @param open 音频打开/关闭
     */
    @JavascriptInterface
    public void showAudioButton(final boolean show, final boolean open) {
        activity.runOnUiThread(() -> {
            if (ivRight == null) {
                return;
            }
            if (show) {
                ivRight.setVisibility(View.VISIBLE);
                // The icon starts from the state the page passed in.
                ivRight.setImageResource(open ? R.drawable.ic_music_open : R.drawable.ic_music_close);
                ivRight.setOnClickListener(new View.OnClickListener() {

                    // Each listener keeps its own copy, so every call to showAudioButton resets
                    // the toggle to the open argument.
                    private boolean thisOpen = open;

                    @Override
                    public void onClick(View v) {
                        // The toggle flips before the page is told. With open=true, the first
                        // click sends OpenAudio(false) and shows the closed icon, and the second
                        // click sends OpenAudio(true).
                        thisOpen = !thisOpen;
                        webView.loadUrl("javascript:OpenAudio(" + thisOpen + ")");
                        ivRight.setImageResource(thisOpen ? R.drawable.ic_music_open : R.drawable.ic_music_close);
                    }
                });
            } else {
                ivRight.setVisibility(View.GONE);
            }
        });

    }

    /**
     * 给js提供修改标题的借口，修改成h5页面的标题
     *
     * @param title
     */
    @JavascriptInterface
    public void setWebTitle(final String title) {
        activity.runOnUiThread(() -> {
            if (tvTitle == null) {
                return;
            }
            tvTitle.setText(title);
            // Only an AppWebViewActivity host also gets setOnPageFinishedChangeWebTitle(false).
            // Other hosts only get the text change.
            if (activity instanceof AppWebViewActivity) {
                ((AppWebViewActivity) activity).setOnPageFinishedChangeWebTitle(false);
            }
        });
    }


    /**
     * 分享提供的借口
     *
     * @param title_km km标题
     * @param descr_km km描述
     * @param kmShareUrl km分享URL
     * @param kmShareImageUrl km分享图片
     * @param shareId km分享id
     * @param sharaType km分享类型
     */
    @JavascriptInterface
    public void shareToOther(final String title_km,
                             final String descr_km,
                             final String kmShareUrl,
                             final String kmShareImageUrl,
                             final String shareId,
                             final String sharaType,
                             final String miniProgramPath,
                             final String miniProgramUserName) {
        activity.runOnUiThread(() -> {
            ShareUtil shareUtil = new ShareUtil(activity);
            // The mini-program share is used only when both the path and the user name are
            // non-empty. For example, a path with an empty user name falls back to the ordinary
            // six-field share.
            if (!StringUtils.isEmpty(miniProgramPath) && !StringUtils.isEmpty(miniProgramUserName)) {
                shareUtil.shareWXMiniProgram(title_km, descr_km, kmShareUrl, kmShareImageUrl, shareId, sharaType, miniProgramPath, miniProgramUserName);
            } else {
                shareUtil.socializeShare(title_km, descr_km, kmShareUrl, kmShareImageUrl, shareId, sharaType);
            }
        });

    }

    /**
     * 打开微信好友/朋友圈分享面板
     * @param jsonStr
     */
    @JavascriptInterface
    public void socializeShare(final String jsonStr) {
        activity.runOnUiThread(() -> {
            // The JSON must map onto ShareParam. The panel offers only WeChat friends and moments,
            // and CustomShareListener reports the outcome back to the page.
            ShareParam shareParam = new Gson().fromJson(jsonStr, ShareParam.class);
            UMWeb umWeb = new UMWeb(shareParam.getWebpageUrl());
            umWeb.setTitle(shareParam.getTitle());
            umWeb.setThumb(new UMImage(activity,shareParam.getThumbImageUrl()));//图片
            umWeb.setDescription(shareParam.getDescr());
            new ShareAction(activity)
                    .setDisplayList(SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withMedia(umWeb)
                    .setCallback(new CustomShareListener())
                    .open();
        });
    }

    /**
     * 分享给朋友
     *
     * @param title_km         km标题
     * @param descr_km         km描述
     * @param kmShareUrl       km分享URL
     * @param kmShareImageUrl  km分享图片
     * @param kmShareId        km分享id
     * @param kmShareType      km分享类型
     */
    @JavascriptInterface
    public void shareToOther(final String title_km,
                             final String descr_km,
                             final String kmShareUrl,
                             final String kmShareImageUrl,
                             final String kmShareId,
                             final String kmShareType) {
        activity.runOnUiThread(() -> {
            // A new ShareUtil is made for each call, so nothing is kept between shares.
            ShareUtil shareUtil = new ShareUtil(activity);
            shareUtil.socializeShare(title_km, descr_km, kmShareUrl, kmShareImageUrl, kmShareId, kmShareType);
        });
    }

    /**
     * 分享到同事圈
     *
     * @param shareTitle  km标题
     * @param description 分享描述
     * @param shareURl    km分享URl
     * @param shareImage  km分享图片
     * @param resourceId  km分享资源ID
     * @param resourceType km分享资源类型
     */
    @JavascriptInterface
    public void shareToDisWorkCircle(final String shareTitle,
                                     final String description,
                                     final String shareURl,
                                     final String shareImage,
                                     final String resourceId,
                                     final String resourceType) {
        // No UI thread switch is needed: sendToTarget delivers the message on the looper that
        // AppWebViewActivity.handler belongs to.
        ColleagueShare colleagueShare = new ColleagueShare();
        colleagueShare.setShareTitle(shareTitle);
        colleagueShare.setShareDescription(description);
        colleagueShare.setShareUrl(shareURl);
        colleagueShare.setImageUrl(shareImage);
        colleagueShare.setResourceId(resourceId);
        colleagueShare.setResourceType(resourceType);

        // Message code 106 with the ColleagueShare as obj; the receiving handler decides what
        // happens.
        Message.obtain(AppWebViewActivity.handler, 106, colleagueShare).sendToTarget();

    }

    /**
     * 跳转到课程签到
     *
     * @param tmsSign 签到标识
     * @param signId  签到id
     */
    @JavascriptInterface
    public void goTms(String tmsSign, String signId) {
        // An untyped androidx Pair holds (tmsSign, signId) and is sent with code 105.
        Pair pair = new Pair(tmsSign, signId);
        Message.obtain(AppWebViewActivity.handler, 105, pair).sendToTarget();
    }

    /**
     * 退出h5课程，返回得分、币和金额
     */
    @JavascriptInterface
    public void cloudStudyExitH5Course() {
        // Reads the three values that finishCourse saved as floats and widens them to double. Each
        // value is 0 if finishCourse never ran. They are returned to the caller with result code
        // 511.
        try {
            Intent intent = new Intent();
            double score = TbcSharedpreferences.get("ELS_SHARE_INTERFACE_SCORE", Float.valueOf(0)).doubleValue();
            double coinAmount = TbcSharedpreferences.get("ELS_SHARE_INTERFACE_COIN_AMOUNT", Float.valueOf(0)).doubleValue();
            double transAmount = TbcSharedpreferences.get("ELS_SHARE_INTERFACE_TRANS_AMOUNT", Float.valueOf(0)).doubleValue();
            intent.putExtra("score", score);
            intent.putExtra("coinAmount", coinAmount);
            intent.putExtra("transAmount", transAmount);
            if (this.activity != null) {
                // setResult must come before finish so the result goes back to the caller. The
                // keys are cleared only here, so a later exit does not repeat old values.
                activity.setResult(511, intent);
                TbcSharedpreferences.remove("ELS_SHARE_INTERFACE_SCORE");
                TbcSharedpreferences.remove("ELS_SHARE_INTERFACE_COIN_AMOUNT");
                TbcSharedpreferences.remove("ELS_SHARE_INTERFACE_TRANS_AMOUNT");
                activity.finish();
            }
        } catch (Exception e) {
            // Any failure is only printed, and the activity then stays open.
            e.printStackTrace();
        }
    }


    /**
     * 结束课程 -> 保存课程得分，币和金额
     *
     * @param jsonObj
     */
    @JavascriptInterface
    public void finishCourse(String jsonObj) {
        // Each of the three fields is turned into text and parsed as a float, and a null field
        // becomes 0f. For example, a score of 85 becomes "85" and then 85.0f. Text that cannot be
        // parsed throws out of this method.
        ElsStudyDone elsStudyDone = new Gson().fromJson(jsonObj, ElsStudyDone.class);
        float score = elsStudyDone.getScore() != null ? Float.parseFloat(elsStudyDone.getScore().toString()) : 0f;
        float transAmount = elsStudyDone.getTransAmount() != null ? Float.parseFloat(elsStudyDone.getTransAmount().toString()) : 0f;
        float coinAmount = elsStudyDone.getCoinAmount() != null ? Float.parseFloat(elsStudyDone.getCoinAmount().toString()) : 0f;

        // These keys are the ones cloudStudyExitH5Course reads and then removes.
        TbcSharedpreferences.save("ELS_SHARE_INTERFACE_COIN_AMOUNT", coinAmount);
        TbcSharedpreferences.save("ELS_SHARE_INTERFACE_SCORE", score);
        TbcSharedpreferences.save("ELS_SHARE_INTERFACE_TRANS_AMOUNT", transAmount);

        LogUtil.debug("jsonStr1", "---  " + jsonObj);
    }

    /**
     * 载入课件并学习
     *
     * @param coursewareId
     */
    @JavascriptInterface
    public void loadCourseStudy(String coursewareId) {
        // Whether the course may be loaded is decided inside ElsNativeUtil, which gets the
        // activity to act on.
        ElsNativeUtil.checkUserCanLoadCourse(coursewareId, activity);
    }

    /**
     * 完成新手任务 h5接口
     * @param taskType 新手任务类型
     * @param appCode  应用Code
     */
    @JavascriptInterface
    public void accomplishedNoviceTask(final String taskType, final String appCode) {
        // Only the exact pair "TASK_QA_ANSWER_QUESTIONS"/"qa" marks the task done. Both arguments
        // must be non-null because equals is called on them.
        if (taskType.equals("TASK_QA_ANSWER_QUESTIONS") && appCode.equals("qa")) {
            NoviceTaskUtil.noviceTaskCompleted(activity, taskType, appCode);
        }
        // The page always navigates back, whether or not the task was recorded. This runs on the
        // UI thread because WebView navigation must happen there.
        activity.runOnUiThread(() -> webView.goBack());
    }

    /**
     * 点击保存图片
     */
    @JavascriptInterface
    public void savePhotoFormUrl(final String url) {
        activity.runOnUiThread(() -> {
            // Glide loads the raw encoded bytes, not a Bitmap, so the file is written exactly as
            // downloaded. submit() starts the load without a view target, and the listener does
            // the work.
            Glide.with(activity)
                    .as(byte[].class)
                    .load(url)
                    .apply(new RequestOptions().centerCrop())
                    .listener(new RequestListener<byte[]>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<byte[]> target, boolean isFirstResource) {
                            // On failure nothing is saved and no message is shown.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(byte[] resource, Object model, Target<byte[]> target, DataSource dataSource, boolean isFirstResource) {
                            try {
                                // 网络Bitmap
                                String fileName = System.currentTimeMillis() + ".jpg";
                                // The file name is the current time in milliseconds plus ".jpg".
                                // Any exception from saving is only printed.
                                saveFileToSD(fileName, resource);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Returning false lets Glide go on with its normal handling after the
                            // save.
                            return false;
                        }
                    }).submit();
        });
    }

    /**
     * Works only when external storage is mounted. It writes the bytes into a TbcDownload folder
     * at the storage root, shows a toast, adds a copy to the system image store, and then asks the
     * media scanner to index the file. A write failure throws to the caller.
     */
    private void saveFileToSD(String filename, byte[] bytes) throws Exception {
        // 如果手机已插入sd卡,且app具有读写sd卡的权限
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String filePath = Environment.getExternalStorageDirectory().getCanonicalPath()
                    + "/TbcDownload";
            File dir = new File(filePath);
            // mkdirs runs only when the folder is missing; an existing folder is reused.
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(filePath + "/" + filename);
            FileOutputStream out = new FileOutputStream(file);
            out.write(bytes);
            out.close();

            // The toast shows the folder, not the full file name.
            Toast.makeText(activity, "图片已成功保存到" + filePath, Toast.LENGTH_SHORT).show();

            // 把文件插入到系统图库
            try {
                // A missing file is only logged here, so the scanner broadcast below is still
                // sent.
                MediaStore.Images.Media.insertImage(activity.getContentResolver(), file.getAbsolutePath(), filename, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            // 保存图片后发送广播通知更新数据库
            Uri uri = Uri.fromFile(file);
            // The scanner broadcast makes the new file visible to gallery apps without waiting for
            // a full scan.
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        } else {
            // When storage is not mounted, the user only gets a toast and nothing is written.
            Toast.makeText(activity, "SD卡不存在或者不可读写", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Turns Umeng share callbacks into a call to the page function appShareCallBack. It passes a
     * ShareResult JSON whose state is "success", "fail" or "cancel" and whose type comes from
     * ShareMedia.mediaMap, keyed by the platform enum name. onStart does nothing.
     */
    private class CustomShareListener implements UMShareListener {

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

            // No callback is sent for the listed platforms. Any other platform reports success.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST
                    && platform != SHARE_MEDIA.LINKEDIN
                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE
                    ) {

                ShareResult bean = new ShareResult();
                bean.setShareState("success");
                // If mediaMap has no entry for the name, shareType is null, and default Gson
                // leaves that field out of the JSON.
                bean.setShareType(ShareMedia.mediaMap.get(platform.name()));

                String jsonString = new Gson().toJson(bean);
                // The page must define a global appShareCallBack that takes the JSON as one string
                // argument.
                String url = "javascript:appShareCallBack('" + jsonString + "')";

                webView.loadUrl(url);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

            // The same platform exclusion as onResult applies, so a failure on those platforms is
            // neither reported nor logged.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST
                    && platform != SHARE_MEDIA.LINKEDIN
                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE
                    ) {

                ShareResult bean = new ShareResult();
                bean.setShareState("fail");
                bean.setShareType(ShareMedia.mediaMap.get(platform.name()));

                String jsonString = new Gson().toJson(bean);
                String url = "javascript:appShareCallBack('" + jsonString + "')";

                webView.loadUrl(url);
                // The throwable's message is logged only when there is one.
                if (t != null) {
                    LogUtil.error("throw", "throw:" + t.getMessage());
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // Unlike success and error, cancel is reported for every platform, with no exclusion
            // list.
            ShareResult bean = new ShareResult();
            bean.setShareState("cancel");
            bean.setShareType(ShareMedia.mediaMap.get(platform.name()));

            String jsonString = new Gson().toJson(bean);
            String url = "javascript:appShareCallBack('" + jsonString + "')";

            webView.loadUrl(url);
        }
    }

    /**
     * 确定微信是否支持支付
     */
    @JavascriptInterface
    public boolean isSupportWxPay() {
        // Returns true only when the API level reported by the installed WeChat is at least
        // PAY_SUPPORTED_SDK_INT.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID");

        return wxApi.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants
                .Build.PAY_SUPPORTED_SDK_INT;
    }

    /**
     * 微信支付下单接口
     *
     * @param paramJson 调用下单接口的参数 json格式，根据WxPayReqData设定
     * @return 下单接口返回数据  json格式，根据WxPayUnifiedorderResData设定
     */
    @JavascriptInterface
    public String unifiedorder(String paramJson) {

        //1、生成参数
        Gson gson = new Gson();
        // The order is built in five steps: build the signed parameters, POST them as XML, parse
        // the reply, copy known fields, and return JSON. The page's call waits for this return
        // value, so the network round trip blocks the caller.
        com.galmetra.android.defaults.wxapi.domain.WxPayReqData reqDataObj = gson.fromJson(paramJson, WxPayReqData.class);
        // A new nonce is made for each order and is included in the signed fields.
        String randomStr = WxPayUtil.genNonceStr();
        String outTradeNo = reqDataObj.getOut_trade_no();

        Map<String, String> signMap = new HashMap<String, String>();
        // The app id, merchant id and trade type are fixed here. Only the order details come from
        // the page JSON.
        signMap.put("appid", "YOUR_WX_APP_ID");
        signMap.put("attach", reqDataObj.getAttach());
        signMap.put("body", reqDataObj.getBody());
        signMap.put("detail", reqDataObj.getDetail());
        signMap.put("mch_id", "YOUR_WX_MCH_ID");
        signMap.put("nonce_str", randomStr);
        signMap.put("notify_url", reqDataObj.getNotify_url());
        signMap.put("out_trade_no", outTradeNo);
        signMap.put("spbill_create_ip", reqDataObj.getSpbill_create_ip());
        // total_fee is sent as its decimal text.
        signMap.put("total_fee", String.valueOf(reqDataObj.getTotal_fee()));
        signMap.put("trade_type", "APP");
        // The signature is computed before "sign" is put into the map, so it covers only the other
        // entries. Computing it after the put would include the signature in its own input.
        String signature = WxPayUtil.getSign(signMap);
        signMap.put("sign", signature);
        String xml = WxPayUtil.toXml(signMap);
        String content = null;
        try {
            content = new String(xml.getBytes(), "ISO8859-1");
        } catch (UnsupportedEncodingException e) {
            LogUtil.error(e);
        }

        //2、发送请求
        OpenResult sendPost = HttpUtils.sendPost(TbcSPUtils.getSP().getString("WX_PAY_UNIFIEDORDER_URL", "https://api.mch.weixin.qq.com/pay/unifiedorder"), content);

        //服务器返回数据
        String resXml = sendPost.getValue().toString();

        //3、解析返回数据
        Map<String, String> map = WxPayUtil.decodeXml(resXml);

        //4、      组装数据对象
        WxPayUnifiedorderResData resData = new WxPayUnifiedorderResData();
        // If the reply cannot be parsed into a map, every field stays null and the page gets "{}",
        // because Gson leaves out null fields.
        if (map != null) {
            resData.setAppid(map.get("appid"));
            resData.setMch_id(map.get("mch_id"));
            resData.setNonce_str(map.get("nonce_str"));
            resData.setPrepay_id(map.get("prepay_id"));
            resData.setResult_code(map.get("result_code"));

            resData.setReturn_code(map.get("return_code"));
            resData.setReturn_msg(map.get("return_msg"));
            resData.setSign(map.get("sign"));
            resData.setTrade_type(map.get("trade_type"));
        }

        //5、返回json数据
        return gson.toJson(resData);


    }

    /**
     * 微信支付 h5调用
     * @param paramJson 支付参数
     */
    @JavascriptInterface
    public void pay(String paramJson) {

        // Marks which entry point started the payment; doPay writes "doPay" under the same key.
        TbcSharedpreferences.save("pay_type", "pay");

        Gson gson = new Gson();
        WxPayPayJSParam payParamObj = gson.fromJson(paramJson, WxPayPayJSParam.class);
        //1, 解析参数
        String prepayid = payParamObj.getPrepayid();
        //outTradeNoStr 保存到本地
        String outTradeNoStr = payParamObj.getOutTradeNoStr();
        // The merchant order number from the page is kept in preferences and is not sent to WeChat
        // in this request.
        TbcSharedpreferences.save("out_trade_no", outTradeNoStr);
        //2,执行微信支付
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID");
        //执行注册
        iwxapi.registerApp("YOUR_WX_APP_ID");

        // The prepay id comes from the page. The nonce and timestamp are made here, so each call
        // is signed fresh.
        PayReq payReq = new PayReq();
        payReq.appId = "YOUR_WX_APP_ID";
        payReq.partnerId = "YOUR_WX_MCH_ID";
        payReq.prepayId = prepayid;
        payReq.nonceStr = WxPayUtil.genNonceStr();
        // The timestamp is in whole seconds, with milliseconds cut off by integer division. For
        // example, 12345678 ms becomes "12345".
        payReq.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        payReq.packageValue = "Sign=WXPay";
        Map<String, String> signMap = new HashMap<String, String>();
        //传入的appId需要与IWXAPI实例使用的是同一个appId
        signMap.put("appid", payReq.appId);
        // The signed keys use the lowercase wire names, such as "noncestr" and "partnerid", not
        // the PayReq field names. The signature covers exactly these six entries.
        signMap.put("noncestr", payReq.nonceStr);
        signMap.put("package", payReq.packageValue);
        signMap.put("partnerid", payReq.partnerId);
        signMap.put("prepayid", payReq.prepayId);
        signMap.put("timestamp", payReq.timeStamp);

        payReq.sign = WxPayUtil.getSign(signMap);
        // This only hands the request to WeChat; the result is not returned here.
        iwxapi.sendReq(payReq);//跳转到支付界面并进行支付

    }


    @JavascriptInterface
    public void doPay(String prepayid) {

        // Works like pay, but it takes the prepay id directly and does not save out_trade_no.
        TbcSharedpreferences.save("pay_type", "doPay");

        IWXAPI iwxapi = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID");
        iwxapi.registerApp("YOUR_WX_APP_ID");
        //2,执行微信支付
        PayReq payReq = new PayReq();
        payReq.appId = "YOUR_WX_APP_ID";
        payReq.partnerId = "YOUR_WX_MCH_ID";
        payReq.prepayId = prepayid;
        payReq.nonceStr = WxPayUtil.genNonceStr();
        payReq.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        payReq.packageValue = "Sign=WXPay";
        Map<String, String> signMap = new HashMap<String, String>();
        //传入的appId需要与IWXAPI实例使用的是同一个appId
        signMap.put("appid", payReq.appId);
        signMap.put("noncestr", payReq.nonceStr);
        signMap.put("package", payReq.packageValue);
        signMap.put("partnerid", payReq.partnerId);
        signMap.put("prepayid", payReq.prepayId);
        signMap.put("timestamp", payReq.timeStamp);

        payReq.sign = WxPayUtil.getSign(signMap);
        iwxapi.sendReq(payReq);//跳转到支付界面并进行支付
    }

    /**
     * 视频播放
     *
     * @param courseId
     * @param itemId   选中sco
     */
    @JavascriptInterface
    public void playSco(String courseId, String itemId) {
        Pair pair = new Pair(courseId, itemId);
        // Sends code 102 with an untyped Pair of (courseId, itemId) to
        // BaseWebViewActivity.handler.
        Message.obtain(BaseWebViewActivity.handler, 102, pair).sendToTarget();
    }

    /**
     * web端点击下载
     * @param coursewareId 课程id
     */
    @JavascriptInterface
    public void courseDownload(String coursewareId) {
        // This goes to BaseWebViewActivity.handler with the courseware id String as obj. It is a
        // different handler from the static one that kmDownload installs, which expects a Boolean
        // under the same code.
        Message.obtain(BaseWebViewActivity.handler, ALLOWED_DOWNLOAD_KNOWlEDGE, coursewareId).sendToTarget();
    }

    /**
     * web端点击去做任务跳转到我的任务
     */
    @JavascriptInterface
    public void accomplishNoviceTask() {
        Intent intent = new Intent(activity, MeMyTaskActivity.class);
        // CLEAR_TOP reuses an existing MeMyTaskActivity in the back stack and finishes the
        // activities above it, instead of stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    /**
     * web端点击提交完成提交获取完成的actMatId
     */
    @JavascriptInterface
    public void getFinishedMaterial(String actMatId) {
        // The id is only stored in a static field, and each call overwrites the previous value.
        EimPopupActUtil.finishedMaterialId = actMatId;
    }


    /**
     * web端模板6跳转返回活动列表
     */
    @JavascriptInterface
    public void goToActivityListPage() {
        activity.finish();
    }

    /**
     * web端模板6报名成功跳转到指定活动页
     * @param activityInfoJson 跳转活动的活动信息json
     */
    @JavascriptInterface
    public void openActivityByState(String activityInfoJson) {
        // Parsing and routing are both left to the shared helpers; this method only forwards the
        // host activity.
        ActInfo actInfo = GsonUtils.fromJson(activityInfoJson, ActInfo.class);
        TamUtil.openActivityByState(actInfo, activity);
    }


    /**
     * 查看图片大图
     * @param url     当前点击的图片地址
     * @param imgUrls 全部图片地址数组字符串
     */
    @JavascriptInterface
    public void getMicroCourseUrl(String url, String imgUrls) {
        String substring = imgUrls.substring(1,imgUrls.length() - 1);
        String[] split = substring.split(",");
        ArrayList<String> urls = new ArrayList<>();
        for (String s : split) {
            urls.add(s.substring(1,s.length() - 1));
        }
        // Entries that fail isHttpUrl are removed through the iterator so the list can be changed
        // while it is walked.
        Iterator<String> iterator = urls.iterator();
        while (iterator.hasNext()) {
            if (!isHttpUrl(iterator.next())) {
                iterator.remove();
            }
        }
        // The position is -1 when the clicked url was filtered out or is not in the list.
        int position = urls.indexOf(url);
        Intent intent = new Intent(activity, CommonShowImageActivity.class);
        intent.putStringArrayListExtra("url", urls);
        // save_img=true is passed so the viewer can offer saving.
        intent.putExtra("save_img", true);
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }


    private static boolean isHttpUrl(String urls) {
        boolean isUrl;
        String regex = "(((https|http)?://)?([a-z0-9]+[.])|(www.))"
                + "\\w+[.|\\/]([a-z0-9]{0,})?[[.]([a-z0-9]{0,})]+((/[\\S&&[^,;\u4E00-\u9FA5]]+)+)?"
                + "([.][a-z0-9]{0,}+|/?)";//设置正则表达式

        Pattern pat = Pattern.compile(regex);//比对
        Matcher mat = pat.matcher(urls.trim());
        isUrl = mat.matches();//判断是否匹配
        return isUrl;
    }

    /**
     * web端知识下载点击获取知识id
     * @param KnowledgeId 知识id
     */
    @JavascriptInterface
    public void kmDownload(String KnowledgeId) {
        //  如果定向不允许下载，弹不允许下载的dialog
        KmDownloadModel.getKmInFo(KnowledgeId);
        // The handler is bound to the looper of the thread that calls kmDownload, and it captures
        // this call's KnowledgeId.
        handler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Only messages with what equal to ALLOWED_DOWNLOAD_KNOWlEDGE are acted on, and
                // their obj must be a Boolean. Other messages fall through to the default
                // handling.
                if (msg.what == ALLOWED_DOWNLOAD_KNOWlEDGE) {
                    boolean res = (Boolean) msg.obj;
                    if (res) {
                        // If download is allowed, the knowledge id is forwarded with code 100 to
                        // AppWebViewActivity.handler. Otherwise a can-not-download toast is shown.
                        Message.obtain(AppWebViewActivity.handler,100, KnowledgeId).sendToTarget();
                    } else {
                        ActivityUtils.showShortToast(activity, R.string.can_not_download);
                    }
                }
                super.handleMessage(msg);
            }
        };

    }

    /**
     * web端返回到首页
     */
    @JavascriptInterface
    public void goToHomePage() {
        activity.finish();
    }

    /**
     * 隐藏比赛详情界面的分享
     */
    @JavascriptInterface
    public void shareToRace(boolean visible) {
        LogUtil.debug("TAG", "b: " + visible);
        // The flag is passed on as is, so true shows the share button. Hosts other than
        // RaceWebViewActivity ignore the call.
        if (activity instanceof RaceWebViewActivity) {
            ((RaceWebViewActivity)activity).setShareBtnVisible(visible);
        }

    }

    /**
     * 自定义分享
     * @param sharePlatform 分享平台 WeChatSession标识微信好友  WeChatTimeLine标识微信朋友圈  Colleague标识同事圈
     * @param shareTitle 分享标题
     * @param shareDescription 分享描述
     * @param shareURl 分享的路径
     * @param shareImage 分享图片路径
     * @param resourceId 分享资源ID
     * @param resourceType 分享资源类型
     * @param miniProgramPath 小程序页面路径
     * @param miniProgramUserName 小程序原始id
     */
    @JavascriptInterface
    public void shareToPlatform(String sharePlatform,
                             final String shareTitle,
                             final String shareDescription,
                             final String shareURl,
                             final String shareImage,
                             final String resourceId,
                             final String resourceType,
                             final String miniProgramPath,
                             final String miniProgramUserName) {
        activity.runOnUiThread(() -> {
            ShareUtil shareUtil = new ShareUtil(activity);
            // A mini-program share takes priority over sharePlatform whenever both the path and
            // the user name are non-empty.
            if (!StringUtils.isEmpty(miniProgramPath) && !StringUtils.isEmpty(miniProgramUserName)) {
                shareUtil.shareWXMiniProgram(shareTitle, shareDescription, shareURl, shareImage, resourceId, resourceType, miniProgramPath, miniProgramUserName);
            } else {
                LiveShare  liveShare = new LiveShare(activity);
                // sharePlatform must not be null here, because a switch on a null String throws.
                // Values other than the three listed do nothing.
                switch (sharePlatform) {
                    case "WeChatSession":
                        liveShare.wxFriendShare(shareTitle, shareDescription, shareImage, shareURl, resourceType);
                        break;
                    case "WeChatTimeLine":
                        liveShare.wxCircleShare(shareTitle, shareDescription, shareImage, shareURl, resourceType);
                        break;
                    case "Colleague":
                        // Sharing to the colleague circle happens only when the COMMUNITY function
                        // is released. Otherwise a centered toast says the circle is not open.
                        if (FunctionReleaseUtils.isReleaseFunction(FunctionName.COMMUNITY)) {
                            liveShare.tsCircleShare(resourceId, shareImage, shareTitle, shareURl, shareDescription, resourceType);
                        } else {
                            ActivityUtils.showCenterShortToast(activity, ResUtils.INSTANCE.getString(R.string.colleague_circle_unopened));
                        }
                        break;
                    default:
                        break;
                }
            }

        });

    }


    /**
     * vip课程跳转课程详情
     * @param goodsId 课程id
     * @param orderItemId
     * @param codeItemId
     */
    @JavascriptInterface
    public void toVipCourse(String goodsId, String orderItemId, String codeItemId) {
        Intent intent = new Intent(activity, VipCourseDetailActivity.class);
        VipCourseInfo vipCourse = new VipCourseInfo();
        vipCourse.setGoodsId(goodsId);
        vipCourse.setOrderItemId(orderItemId);
        vipCourse.setCodeItemId(codeItemId);
        // The whole VipCourseInfo object goes into the intent under "vip_course_detail" for the
        // detail screen to read.
        intent.putExtra("vip_course_detail", vipCourse);
        activity.startActivity(intent);
    }

    /**
     * 载入课件并学习接口
     * @param coursewareId 课程Id
     * @param isSelect     未使用
     */
    @JavascriptInterface
    public void loadCourseStudy(String coursewareId, Boolean isSelect) {
        // isSelect is ignored, so this behaves exactly like the one-argument loadCourseStudy.
        ElsNativeUtil.checkUserCanLoadCourse(coursewareId, activity);
    }

    /**
     * 删除离线课程本地数据
     * @param coursewareId 课程id
     */
    @JavascriptInterface
    public void deleteCourseInfoDB(String coursewareId) {
        // Only the local record for this courseware id is deleted; the page is not notified.
        ElsCourseLocalDataSource.deleteElsCourseInfo(coursewareId);
    }



}
