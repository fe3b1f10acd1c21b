/*
 * Runs the keyword search request for the search screen. It sends the results or the error back to
 * the presenter that created it. The subscription is kept in the inherited mSubscription field,
 * and errors are converted to AppErrorInfo before the presenter sees them.
 */
package com.galmetra.android.defaults.search.model;

import com.galmetra.android.defaults.app.business.base.BaseMVPModel;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.search.api.SearchService;
import com.galmetra.android.defaults.search.domain.SearchResult;
import com.galmetra.android.defaults.search.presenter.SearchMainPresenter;
import com.galmetra.android.mc.comp.listview.Page;

import rx.Observer;

public class SearchMainModel extends BaseMVPModel {

    private SearchMainPresenter mSearchMainPresenter;

    public SearchMainModel(SearchMainPresenter searchMainPresenter) {
        this.mSearchMainPresenter = searchMainPresenter;
    }

    /**
     * The keyword is final so the success callback can send it back with the result. The presenter
     * then knows which search the result belongs to.
     */
    public void searchSourceByKeyword(final String keyword){
        SearchService searchService = ServiceManager.getService(SearchService.class);
        // Requests page 1 with a size of 1. The activity only checks whether each result list is
        // non-empty to decide which tabs to show, and each tab's fragment loads its own list from
        // the keyword.
        Page<SearchResult> page = new Page<>();
        page.setPageNo(1);
        page.setPageSize(1);
        // The category string names the four result kinds whose lists the activity checks. The
        // compose step applies the shared scheduling and error handling before the observer runs.
        mSubscription = searchService.searchByKeyword(page, keyword, "KM|COURSE|SUBJECT|QUESTION")
                .compose(RxJavaUtil.applySchedulersAndHandleError())
                .subscribe(new Observer<SearchResult>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mSearchMainPresenter.searchResultFailed(ThrowableUtil.throwableToAppErrorInfo(e));
                    }

                    @Override
                    public void onNext(SearchResult searchResult) {
                        mSearchMainPresenter.searchResultSuccess(searchResult, keyword);
                    }
                });
    }

    @Override
    protected void detachModel() {
        super.detachModel();
    }
}
