/*
 * Callbacks for the search screen: supplying hot tags, showing history tags, and setting the
 * refresh button from the hot tag list.
 */
package com.galmetra.android.defaults.tmc.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;

import java.util.List;

/**
 * 微课搜索
 */
public interface TmcCourseSearchView extends BaseMVPView {

	void setHotTagList(List<String> hotTagList);

	void showHistoryTags();

	void setRefreshBtn(List<String> mHotTagList);
}
