package com.galmetra.android.defaults.search.presenter;

import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.search.domain.SearchResult;
import com.galmetra.android.defaults.search.model.SearchMainModel;
import com.galmetra.android.defaults.search.view.SearchMainView;

/**
 * Connects the search view and the search model. loadData shows a progress indicator and starts
 * the request. Whichever callback the model fires hides the indicator and then passes on the
 * result or the error.
 */
public class SearchMainPresenter extends BaseMVPPresenter<SearchMainView, SearchMainModel>{

	public SearchMainPresenter(SearchMainView view){
        attachView(view);
    }
	
    @Override
    protected SearchMainModel initModel() {
    	// The model gets this presenter so its callbacks can reach searchResultSuccess and
    	// searchResultFailed.
    	return new SearchMainModel(this);
    }
    
    /**
     * Progress is shown before the request, and each of the two callbacks below hides it.
     */
    public void loadData(String keyword){
        mView.showProgress();
        mModel.searchSourceByKeyword(keyword);
    }

    public void searchResultSuccess(SearchResult searchResult, String keyword){
        mView.hideProgress();
        mView.showSeacrchResultList(searchResult, keyword);
    }

    public void searchResultFailed(AppErrorInfo appErrorInfo){
        mView.hideProgress();
        mView.showErrorMessage(appErrorInfo);
    }

}
