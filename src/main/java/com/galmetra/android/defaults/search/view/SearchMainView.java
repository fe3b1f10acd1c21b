/*
 * Receives the combined search result together with the keyword that produced it.
 */
package com.galmetra.android.defaults.search.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;
import com.galmetra.android.defaults.search.domain.SearchResult;

public interface SearchMainView extends BaseMVPView {

    void showSeacrchResultList(SearchResult searchResult, String keyword);
}
