/*
 * Callbacks for the download-management home screen: showing a document list and showing or hiding
 * a section of documents still downloading.
 */
package com.galmetra.android.defaults.dm.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;
import com.galmetra.android.defaults.dm.domain.DmDocument;

import java.util.List;

/**
 * 下载管理首页
 */
public interface DmIndexView extends BaseMVPView {
    void showList(List<DmDocument> dmDocuments);

    void hideDownloadingLayout();

    void showDownloadingLayout(List<DmDocument> dmDocuments);
}
