/*
 * View contract for the course download screen: shows chapters with their courseware items,
 * updates the download count, and starts downloading everything or a single item from a URL.
 */
package com.galmetra.android.defaults.els.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;
import com.galmetra.android.defaults.app.mapper.ElsScoInfo;
import com.galmetra.android.defaults.els.domain.ElsCourseChapterItem;
import java.util.List;

public interface ElsDownloadNewView extends BaseMVPView {

    void updateDownloadCount(long size);

    void showChapterList(List<ElsCourseChapterItem> chapterItems, List<ElsScoInfo> scoInfoList);

    void downloadAll();

    void dowloadSingle(String url, ElsScoInfo scoInfo);
}
