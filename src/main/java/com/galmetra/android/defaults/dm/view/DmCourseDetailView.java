/*
 * Callbacks a presenter uses to fill the downloaded-course detail screen: the course's base info,
 * its completed SCO list and the course's files that are still downloading.
 */
package com.galmetra.android.defaults.dm.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;
import com.galmetra.android.defaults.app.mapper.DmSco;
import com.galmetra.android.defaults.dm.domain.DmDocument;
import com.galmetra.android.defaults.app.mapper.ElsCourseInfo;

import java.util.List;

/**
 * 已下载课程详情
 */
public interface DmCourseDetailView extends BaseMVPView {
    /**
     * Receives DmDocument entries, the same wrapper the merged downloading list uses, rather than
     * raw SCO records.
     */
    void updateDownloadingFileList(List<DmDocument> downloadingFileList);

    void showCourseBaseInfo(ElsCourseInfo courseInfo);

    void updateCompletedScoList(List<DmSco> completedScoList);

    void showCompletedFileList(List<DmSco> result);
}
