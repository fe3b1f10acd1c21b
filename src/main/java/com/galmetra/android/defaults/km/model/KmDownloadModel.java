/*
 * Fetches the details of a knowledge item and sends server-side counters for the knowledge module.
 * getKnowledgeInfo gives a KmKnowledgeDetail to the KnowledgePresenter passed to the constructor.
 * When the device is online the detail comes from the KnowledgeService request. When it is offline
 * the detail is built from the row KmLocalDataSource saved. The static helpers need no instance:
 * addNumber and addGuangCoin send requests whose replies are only printed. getKmInFo decides
 * whether the item may be opened, stores that flag in the static isAllowed field and posts it to
 * the handler in TbcJavascriptInterface.
 */
package com.galmetra.android.defaults.km.model;

import android.os.Message;

import com.blankj.utilcode.util.NetworkUtils;
import com.galmetra.android.defaults.app.business.base.BaseMVPModel;
import com.galmetra.android.defaults.app.business.x5.TbcJavascriptInterface;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.mapper.KnowledgeInfo;
import com.galmetra.android.defaults.els.api.ElsService;
import com.galmetra.android.defaults.els.domain.AddCoinAmount;
import com.galmetra.android.defaults.km.api.KnowledgeService;
import com.galmetra.android.defaults.km.domain.KmKnowledgeDetail;
import com.galmetra.android.defaults.km.presenter.KnowledgePresenter;
import com.galmetra.android.defaults.km.repository.KmLocalDataSource;

import rx.Observer;

public class KmDownloadModel extends BaseMVPModel {
    /**
     * Receives every success or failure from getKnowledgeInfo; the constructor sets it once.
     */
    private KnowledgePresenter mKnowledgePresenter;
    /**
     * getKmInFo's callbacks overwrite this on each reply. Because it is static, all instances
     * share one value.
     */
    public static       boolean isAllowed;//路径是否允许格式打开


    public KmDownloadModel(KnowledgePresenter knowledgePresenter) {
        mKnowledgePresenter = knowledgePresenter;
    }

    public void getKnowledgeInfo(final String knowledgeId) {
        // Connectivity is checked once per call. An online call always goes to the server, and if
        // that request later fails, getKmInfoFailed is called; the saved row is not used as a
        // fallback.
        if (NetworkUtils.isConnected()) {
            // The subscription is kept in the inherited mSubscription field, and each call
            // overwrites it.
            mSubscription = ServiceManager.getService(KnowledgeService.class).downloadKm
                    (knowledgeId).compose(RxJavaUtil.applySchedulersAndHandleError()).subscribe
                    (new Observer<KmKnowledgeDetail>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // Every request error is converted to the app's error info before it reaches
                    // the presenter.
                    mKnowledgePresenter.getKmInfoFailed(ThrowableUtil.throwableToAppErrorInfo
                            (e));

                }

                @Override
                public void onNext(KmKnowledgeDetail kmKnowledgeDetail) {
                    mKnowledgePresenter.getKmInfoSuccess(kmKnowledgeDetail);

                }
            });
        } else {
            // Offline with no saved row for this id, load returns null and the presenter gets a
            // failure call.
            KnowledgeInfo knowledgeInfo = KmLocalDataSource.getKm(knowledgeId);
            if (knowledgeInfo == null) {
                mKnowledgePresenter.getKmInfoFailed(ThrowableUtil.throwableToAppErrorInfo
                        (new IllegalStateException("No saved knowledge for id " + knowledgeId)));
                return;
            }
            // A saved row has no detail object, so one is assembled from the row's fields. Only
            // the id, file URL, file type, knowledge type, name and user name are filled; other
            // detail fields keep their defaults.
            KmKnowledgeDetail kmKnowledgeDetail = new KmKnowledgeDetail();
            kmKnowledgeDetail.setKnowledgeId(knowledgeId);
            kmKnowledgeDetail.setFileUrl(knowledgeInfo.getFileUrl());
            kmKnowledgeDetail.setFileType(knowledgeInfo.getFileType());
            kmKnowledgeDetail.setKnowledgeType(knowledgeInfo.getKnowledgeType());
            kmKnowledgeDetail.setKnowledgeName(knowledgeInfo.getKnowledgeName());
            kmKnowledgeDetail.setUserName(String.valueOf(knowledgeInfo.getUserName()));
            mKnowledgePresenter.getKmInfoSuccess(kmKnowledgeDetail);
        }

    }


    /**
     * 知识库+1
     * @param resourceId
     */
    public static void addNumber(String resourceId) {
        // Sends one increment for resourceId. The Boolean reply is only printed to standard
        // output, and onError does nothing, so the caller never learns the outcome.
        ServiceManager.getService(KnowledgeService.class).addNumber(resourceId)
                .compose(RxJavaUtil.applySchedulersAndHandleError())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        System.out.print(aBoolean);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * 添加知识库增币
     */
    public static void addGuangCoin(String id, String pathKmId) {
        // Builds the request body: id is the account to credit and pathKmId is the referenced
        // knowledge item. The app code and rule type are fixed strings for every call.
        AddCoinAmount addCoinAmount = new AddCoinAmount();
        addCoinAmount.setAccountId(id);
        addCoinAmount.setReferld(pathKmId);
        addCoinAmount.setAppCode("cloudstudy");
        addCoinAmount.setRuleType("APP_KNOWLEDGE_DOWNLOADED");

        ServiceManager.getService(ElsService.class)
                .updateCoinAmount(addCoinAmount)
                .compose(RxJavaUtil.applySchedulersAndHandleError())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.print(e);

                    }

                    @Override
                    public void onNext(Boolean status) {
                        System.out.print(status);

                    }
                });
    }


    /**
     * 查看知识库
     */
    public static void getKmInFo(String knowledgeId) {
        //调用接口读取km详情
        ServiceManager.getService(KnowledgeService.class).downloadKm(knowledgeId)
                .compose(RxJavaUtil.applySchedulersAndHandleError())
                .subscribe(new Observer<KmKnowledgeDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request is reported to the page as false, so each call ends
                        // with exactly one message, whether true or false.
                        isAllowed = false;
                        Message.obtain(TbcJavascriptInterface.handler, TbcJavascriptInterface.ALLOWED_DOWNLOAD_KNOWlEDGE,isAllowed).sendToTarget();
                    }

                    // The item is allowed when the file type is "mp4" or the knowledge type is
                    // "DOC" or "AUDIO", compared case-sensitively. For example, file type "pdf"
                    // with knowledge type "DOC" gives true, and "pdf" with "VIDEO" gives false.
                    @Override
                    public void onNext(KmKnowledgeDetail kmKnowledgeDetail) {
                        //判断该路径是否可以打开
                        isAllowed = kmKnowledgeDetail.getFileType().equals("mp4") ||
                                kmKnowledgeDetail.getKnowledgeType().equals("DOC") ||
                                kmKnowledgeDetail.getKnowledgeType().equals("AUDIO");
                        // Sends what 101 to the web page handler with the Boolean as obj; on a
                        // request error onError sends false instead.
                        Message.obtain(TbcJavascriptInterface.handler, TbcJavascriptInterface.ALLOWED_DOWNLOAD_KNOWlEDGE,isAllowed).sendToTarget();
                    }
                });
    }

}
