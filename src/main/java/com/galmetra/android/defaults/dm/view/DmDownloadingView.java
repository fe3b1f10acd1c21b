/*
 * Callbacks for the downloading-list screen: receiving the list of unfinished DmDocument entries
 * and being told that a file deletion succeeded.
 */
package com.galmetra.android.defaults.dm.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;
import com.galmetra.android.defaults.dm.domain.DmDocument;

import java.util.List;

/**
 * 下载中列表
 */
public interface DmDownloadingView extends BaseMVPView {
    void showDownloadingFileList(List<DmDocument> downloadingFileList);

    void onDeleteFileSuccess();

    void getDownloadingFileListSuccess(List<DmDocument> downloadingFileList);
}
