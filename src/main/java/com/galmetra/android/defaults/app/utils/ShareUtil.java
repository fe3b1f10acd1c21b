/*
 * Shows a share dialog for content and sends the user's pick to LiveShare. Each method adds the
 * corp code to the share URL, creates one LiveShare and one ElsShareDialog, and shows the dialog;
 * the share itself runs later, when the listener receives an item index. Index 1 shares to WeChat
 * Moments and index 2 shares to the community circle when FunctionName.COMMUNITY is released,
 * otherwise shows a toast; index 0 is a WeChat friend share in one method and a mini-program share
 * in the other. Any other index does nothing.
 */
package com.galmetra.android.defaults.app.utils;

import android.app.Activity;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.els.widget.ElsShareDialog;
import com.galmetra.android.defaults.live.util.LiveShare;
import com.galmetra.lib.base.utils.FunctionName;
import com.galmetra.lib.base.utils.FunctionReleaseUtils;

/**
 * @Description 分享私有类
 */
public class ShareUtil {

    /**
     * The activity given to LiveShare, to the dialog and to the toast.
     */
    private Activity mActivity;

    public ShareUtil(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * kmShareUrl must already hold a query string, since "&corpcode=" is appended directly, e.g.
     * "x?id=1" becomes "x?id=1&corpcode=" plus the code.
     */
    public void socializeShare(final String title_km, final String descr_km,
                               final String kmShareUrl, final String kmShareImageUrl, final String kmShareId, final String kmShareType) {
        //分享url使用全路径
        final String shareUrl = kmShareUrl + "&corpcode=" + MainApplication.getCorpCode();
        // One LiveShare per call, captured by the listener and reused for whichever item is
        // picked.
        final LiveShare liveShare = new LiveShare(mActivity);
        final ElsShareDialog elsShareDialog = new ElsShareDialog(mActivity, new ElsShareDialog.ItemSelectedListener() {
            @Override
            public void itemSelected(int result) {
                // There is no default case, so any index other than 0, 1 or 2 is ignored.
                switch (result) {
                    /**
                     *分享到微信朋友
                     */
                    case 0:
                        liveShare.wxFriendShare(title_km, descr_km, kmShareImageUrl, shareUrl, kmShareType);
                        break;
                    /**
                     * 分享到群聊-微信朋友圈
                     */
                    case 1:
                        liveShare.wxCircleShare(title_km, descr_km, kmShareImageUrl, shareUrl, kmShareType);
                        break;
                    /**
                     * 分享到天时朋友圈
                     */
                    case 2:
                        //天时朋友圈是否开放
                        if (FunctionReleaseUtils.isReleaseFunction(FunctionName.COMMUNITY)) {
                            // The argument order here (id, image, title, url, description, type)
                            // differs from the WeChat calls.
                            liveShare.tsCircleShare(kmShareId, kmShareImageUrl, title_km, shareUrl, descr_km, kmShareType);
                        } else {
                            // Shown instead of sharing while the community function is not
                            // released.
                            ActivityUtils.showCenterShortToast(mActivity, ResourcesUtils.getString(R.string.colleague_circle_unopened));
                        }
                        break;
                }
            }
        });
        // Returns right after showing; no share happens until the user picks an item.
        elsShareDialog.show();
    }

    /**
     * 分别分享到微信小程序，微信朋友圈还有天时朋友圈，传入参数增加 微信小程序的url和微信小程序的id
     *
     * @param title_km
     * @param descr_km
     * @param kmShareUrl
     * @param kmShareImageUrl    微信小程序的预览图
     * @param shareId            id
     * @param sharaType          内容类型
     * @param miniProgramPath    微信小程序的地址
     * @param miniProgramUserName 微信小程序的id
     */
    public void shareWXMiniProgram(final String title_km, final String descr_km,
                                   final String kmShareUrl, final String kmShareImageUrl, final String shareId, final String sharaType, final String miniProgramPath, final String miniProgramUserName) {
        //分享微信朋友圈、天时朋友圈
        //分享url使用全路径
        final String shareUrl = kmShareUrl + "&corpcode=" + MainApplication.getCorpCode();
        // Built the same way as in socializeShare; the share URL gets the same corp code suffix.
        final LiveShare liveShare = new LiveShare(mActivity);
        final ElsShareDialog elsShareDialog = new ElsShareDialog(mActivity, new ElsShareDialog.ItemSelectedListener() {
            @Override
            public void itemSelected(int result) {
                // Index 0 goes to the mini program here, not to a WeChat friend share as in
                // socializeShare.
                switch (result) {
                    /**
                     *分享到微信小程序
                     */
                    case 0:
                        // miniProgramPath and miniProgramUserName are used only in this branch.
                        liveShare.wxMiniProgramShare(title_km, descr_km, kmShareImageUrl, shareUrl, sharaType, miniProgramPath, miniProgramUserName);
                        break;
                    /**
                     * 分享到群聊-微信朋友圈
                     */
                    case 1:
                        liveShare.wxCircleShare(title_km, descr_km, kmShareImageUrl, shareUrl, sharaType);
                        break;
                    /**
                     * 分享到天时朋友圈
                     */
                    case 2:
                        //天时朋友圈是否开放
                        if (FunctionReleaseUtils.isReleaseFunction(FunctionName.COMMUNITY)) {
                            // Same community-release check and argument order as in
                            // socializeShare.
                            liveShare.tsCircleShare(shareId, kmShareImageUrl, title_km, shareUrl, descr_km, sharaType);
                        } else {
                            ActivityUtils.showCenterShortToast(mActivity, ResourcesUtils.getString(R.string.colleague_circle_unopened));
                        }
                        break;
                }
            }
        });
        // As above, the dialog only collects a choice and the matching share runs in the listener.
        elsShareDialog.show();
    }

}
