/*
 * Fetches data for the Link main screen (the contact list, Link terminal lists and a single
 * Integer) with RxJava, and hands the results to the LinkMainPresenter given at construction. Each
 * public method gets a service from ServiceManager, applies a RxJavaUtil scheduler transformer and
 * subscribes an Observer. That Observer's onNext and onError call the matching presenter method.
 * The contact and terminal-info requests keep their Subscription in fields so detachModel can
 * cancel them while still in flight. The contact path also reads from and writes to
 * ContactsLocalDataSource.
 */
package com.galmetra.android.defaults.link.model;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.app.business.base.BaseMVPModel;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.mapper.EimContacts;
import com.galmetra.android.defaults.eim.api.EimService;
import com.galmetra.android.defaults.eim.util.EimUtil;
import com.galmetra.android.defaults.eim.util.PinyinComparator;
import com.galmetra.android.defaults.home.util.ListUtil;
import com.galmetra.android.defaults.link.api.LinkService;
import com.galmetra.android.defaults.link.domain.OpenLinkTerminal;
import com.galmetra.android.defaults.link.presenter.LinkMainPresenter;
import com.galmetra.android.defaults.uc.repository.ContactsLocalDataSource;

import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.functions.Func1;

public class LinkMainModel extends BaseMVPModel {

    private LinkMainPresenter mLinkMainPresenter;
    /**
     * These handles exist so detachModel can cancel the requests. A repeat call overwrites the
     * field, so only the latest request of each kind is tracked.
     */
    private Subscription mAllContactsSubscription;
    private Subscription mListTerminalInfoSubscription;


    public LinkMainModel(LinkMainPresenter mLinkMainPresenter) {
        this.mLinkMainPresenter = mLinkMainPresenter;
    }

    @Override
    protected void detachModel() {
        super.detachModel();
        // A field stays null until its request has started, and the isUnsubscribed check skips
        // requests that already finished or were cancelled.
        if (mAllContactsSubscription != null && !mAllContactsSubscription.isUnsubscribed()) {
            mAllContactsSubscription.unsubscribe();
        }
        if (mListTerminalInfoSubscription != null && !mListTerminalInfoSubscription.isUnsubscribed()) {
            mListTerminalInfoSubscription.unsubscribe();
        }
    }

    /**
     * The source is chosen when this method is called, not at subscription, because
     * EimUtil.isNeedToUpdateContacts() is evaluated as the argument of Observable.just. If it
     * returns true, contacts are loaded from EimService for the current corp code. If it returns
     * false, the stored list is read.
     */
    public void getAllContacts() {
        mAllContactsSubscription = Observable.just(EimUtil.isNeedToUpdateContacts())
                .flatMap(new Func1<Boolean, Observable<List<EimContacts>>>() {
                    @Override
                    public Observable<List<EimContacts>> call(Boolean isNeedToUpdateFromServer) {
                        if (isNeedToUpdateFromServer) {
                            return ServiceManager.getService(EimService.class)
                                    .loadAllContactsWithPinyin(MainApplication.getCorpCode())
                                    .compose(RxJavaUtil.<List<EimContacts>>applySchedulersAndHandleError());
                        }
                        // This read sits inside the flatMap function, so it runs only once the
                        // false flag is emitted.
                        return Observable.just(ContactsLocalDataSource.getAllContacts());
                    }
                }).compose(RxJavaUtil.<List<EimContacts>>applySchedulers())
                .subscribe(new Observer<List<EimContacts>>() {

                    @Override
                    public void onNext(List<EimContacts> contactsList) {
                        // A list that ListUtil.isNotEmptyList rejects is reported as a failure
                        // with a fixed cause text, and it is neither shown nor saved.
                        if (ListUtil.isNotEmptyList(contactsList)) {
                            // Pinyin is filled in before the sort by PinyinComparator.
                            // Collections.sort reorders this same list in place, so the presenter
                            // and the local store both receive the sorted order.
                            EimUtil.fillPinYin(contactsList);
                            Collections.sort(contactsList, new PinyinComparator());
                            mLinkMainPresenter.getAllContactsSuccess(contactsList);
                            // The store is written after the screen is updated. A list that came
                            // from the local store is written back as well.
                            ContactsLocalDataSource.saveContactsList(contactsList);
                        } else {
                            AppErrorInfo appErrorInfo = new AppErrorInfo();
                            appErrorInfo.setCause("获取所有联系人失败");
                            mLinkMainPresenter.getAllContactsFailed(appErrorInfo);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error reaching this observer becomes an AppErrorInfo and goes to the
                        // same failure callback as an empty list.
                        AppErrorInfo appErrorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
                        mLinkMainPresenter.getAllContactsFailed(appErrorInfo);
                    }
                });
    }

    /**
     * 获取Link终端信息列表
     */
    public void getLinkTerminal() {
        LinkService linkService = ServiceManager.getService(LinkService.class);
        OpenLinkTerminal openLinkTerminal = new OpenLinkTerminal();
        // The query carries only the search type "USER".
        openLinkTerminal.setSearchType("USER");
        // The handle goes into the inherited mSubscription, which the explicit checks in
        // detachModel do not cover. Results reach the same presenter callbacks as
        // getListTerminalInfo.
        mSubscription = linkService.listTerminal(openLinkTerminal).compose(RxJavaUtil.<List<OpenLinkTerminal>>applySchedulersAndHandleError())
                .subscribe(new Observer<List<OpenLinkTerminal>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        AppErrorInfo appErrorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
                        mLinkMainPresenter.getLInkTerminalFailed(appErrorInfo);
                    }

                    @Override
                    public void onNext(List<OpenLinkTerminal> openLinkTerminalPage) {
                        mLinkMainPresenter.getLinkTerminalSuccess(openLinkTerminalPage);
                    }
                });
    }

    /**
     * Requests the terminal list with no query object. The presenter's getLinkTerminalInfo uses
     * this variant.
     */
    public void getListTerminalInfo() {
        LinkService linkService = ServiceManager.getService(LinkService.class);
        // On failure onError passes the error to the presenter through getLInkTerminalFailed.
        mListTerminalInfoSubscription = linkService.listTerminalInfo().compose(RxJavaUtil.<List<OpenLinkTerminal>>applySchedulersAndHandleError())
                .subscribe(new Observer<List<OpenLinkTerminal>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        AppErrorInfo appErrorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
                        mLinkMainPresenter.getLInkTerminalFailed(appErrorInfo);
                    }

                    @Override
                    public void onNext(List<OpenLinkTerminal> openLinkTerminalPage) {
                        mLinkMainPresenter.getLinkTerminalSuccess(openLinkTerminalPage);
                    }
                });
    }

    /**
     * The Integer goes straight to the presenter, which ignores null. onError is empty, so a
     * failed request reaches neither the presenter nor the view.
     */
    public void getLinkBingFaShu() {
        LinkService linkService = ServiceManager.getService(LinkService.class);
        mSubscription = linkService.getLinkBingFaShu()
                .compose(RxJavaUtil.<Integer>applySchedulersAndHandleError())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer current) {
                        mLinkMainPresenter.getLinkBingFaShuSuccess(current);
                    }
                });
    }
}
