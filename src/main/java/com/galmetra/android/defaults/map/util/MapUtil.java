/*
 * Picks drawable resource ids for learning-map stage nodes by building a resource name from the
 * node's position and state and resolving it through the context's resources. It also opens a map
 * from a project id. The map's status is fetched from MapService, with a loading indicator around
 * the request. The result leads to one of three outcomes: a disabled-map toast, a purchase dialog,
 * or the map detail web page.
 */
package com.galmetra.android.defaults.map.util;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.map.api.MapService;
import com.galmetra.android.defaults.map.domain.MapBaseInfoBean;
import com.galmetra.android.defaults.map.domain.MapStageDetail;
import com.galmetra.lib.base.ExtensionsKt;
import com.galmetra.lib.base.constant.WebBizConstant;
import com.galmetra.lib.base.utils.LoadingUtils;
import com.galmetra.lib.base.utils.MaterialDialogUtils;
import com.galmetra.lib.base.utils.StringFormatUtils;
import com.galmetra.lib.base.utils.WebUrlUtils;

import rx.Observer;

/**
 * <p>
 * 描述：地图模块工具类
 */

public class MapUtil {


    /**
     * 获取未完成阶段节点图标
     *
     * @param sequence 节点排序号
     * @param lastOne  是否是最后一个节点
     */
    public static int getStageUnfinishedIconByIndex(int sequence, boolean lastOne, Context context) {
        // The last node always uses level 10 whatever its sequence, so sequence 3 that is not last
        // gives "map_icon_level3_grey" and any last node gives "map_icon_level10_grey".
        String mapStageIconUrl = "map_icon_level" + (lastOne ? 10 : sequence) + "_grey";
        return context.getResources().getIdentifier(mapStageIconUrl, "drawable", context.getPackageName());
    }

    /**
     * A last stage forces sequence 10. With ranking enabled, the stage whose process is exactly
     * "CURRENT" gets "map_second_now" and other stages get "map_second_level<n>_normal", so
     * sequence 4 gives "map_second_level4_normal". With ranking disabled, the
     * "map_icon_level<n>_normal" family is used. getProcess must be non-null when ranking is
     * enabled, because compareTo is called on it.
     */
    public static int getStageFinishedIconByIndex(int sequence, MapStageDetail finishMapStageDetail, boolean isMapLevelEnableRank, Context context) {
        boolean bIsFinalStage = finishMapStageDetail.isLastStage();
        String mapStageIconUrl;

        if (bIsFinalStage) {
            sequence = 10;
        }

        if (isMapLevelEnableRank) {
            if (finishMapStageDetail.getProcess().compareTo("CURRENT") == 0) {
                mapStageIconUrl = "map_second_now";
            } else {
                mapStageIconUrl = "map_second_level" + sequence + "_normal";
            }
        } else {
            mapStageIconUrl = "map_icon_level" + sequence + "_normal";
        }

        return context.getResources().getIdentifier(mapStageIconUrl, "drawable", context.getPackageName());
    }

    /**
     * 根据项目Id，判断地图状态：已停用则提示，需购买则弹窗，否则跳转学习地图详情页
     */
    public static void navigateToMapDetail(final String projectId, final Context context) {
        // The loading indicator is shown when the request is subscribed and dismissed after it
        // terminates, whether it succeeds or fails. Errors are turned into the app's error info
        // and shown as a short toast.
        ServiceManager.getService(MapService.class).popularizedByMap(projectId)
                .compose(RxJavaUtil.applySchedulersAndHandleError())
                .doOnSubscribe(() -> LoadingUtils.INSTANCE.showLoading(context))
                .doAfterTerminate(LoadingUtils.INSTANCE::dismissLoading)
                .subscribe(new Observer<MapBaseInfoBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(ThrowableUtil.throwableToAppErrorInfo(e).getCause());
                    }

                    @Override
                    public void onNext(MapBaseInfoBean mapBaseInfoBean) {
                        if (context != null) {
                            // The order of checks matters: a FORBIDDEN map only toasts, even if it
                            // would also need buying, and only a usable, already-bought map opens
                            // the web page.
                            if ("FORBIDDEN".equals(mapBaseInfoBean.getProjectStatus())) {
                                ToastUtils.showShort("该学习地图已被管理员停用，\n如有疑问请联系管理员！");
                            } else if (mapBaseInfoBean.getNeedBuyMap()) {
                                new MaterialDialogUtils(context).message(R.string.map_need_purchase_tip)
                                        .positiveButton(StringFormatUtils.formatColorCharSequence(R.string.i_know_that_2,R.color.gray_3))
                                        .show();
                            } else {
                                String title = mapBaseInfoBean.getProjectName();
                                String webMapTemplate = mapBaseInfoBean.getMobileMapTemplate();
                                // The detail URL is built from the caller's projectId and the
                                // mobile template returned by the server.
                                String mapDetailUrl = WebUrlUtils.INSTANCE.getStudyMapDetailUrl(
                                        projectId, webMapTemplate);
                                ExtensionsKt.intent2TbcWeb(context, title, mapDetailUrl, WebBizConstant.WebType.TRANSPARENT_STATUS_BAR);
                            }
                        }
                    }
                });
    }
}
