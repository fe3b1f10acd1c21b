/*
 * Builds one combined list of unfinished downloads. Course SCO records and knowledge records are
 * each wrapped in a DmDocument, and the merged list is then ordered with DmDocumentComparator.
 * Both sources are read through static calls on other data sources, so the method keeps no state
 * and returns a new list on every call.
 */
package com.galmetra.android.defaults.dm.repository;

import com.galmetra.android.defaults.app.mapper.DmSco;
import com.galmetra.android.defaults.app.mapper.KnowledgeInfo;
import com.galmetra.android.defaults.dm.domain.DmDocument;
import com.galmetra.android.defaults.dm.util.DmDocumentComparator;
import com.galmetra.android.defaults.km.repository.KmLocalDataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 下载管理的本地数据：课程sco与知识合在一起
 */
public class DmLocalDataSource {

    /**
     * 所有未下载完成的文件（课程的sco与知识），按创建时间排序
     */
    public static List<DmDocument> getDownloadingFileList() {
        List<DmDocument> list = new ArrayList<>();
        // A null from either source counts as empty, so the result is never null; with both
        // sources null it is an empty list.
        List<DmSco> scoList = DmCourseLocalDataSource.getAllUnCompletedScoList();
        if (scoList != null) {
            for (DmSco sco : scoList) {
                DmDocument doc = new DmDocument();
                doc.setId(sco.getScoId());
                // The type tag "course" or "km" tells consumers which of scoInfo or kmInfo is set
                // on this document; the other stays unset.
                doc.setType("course");
                doc.setUrl(sco.getUrl());
                doc.setCreateTime(sco.getCreateTime());
                doc.setScoInfo(sco);
                list.add(doc);
            }
        }
        List<KnowledgeInfo> kmList = KmLocalDataSource.getAllUnCompletedKmList();
        if (kmList != null) {
            for (KnowledgeInfo km : kmList) {
                DmDocument doc = new DmDocument();
                // Knowledge entries fill the same id, url and createTime slots from their own
                // getters, so both kinds can be handled alike once merged.
                doc.setId(km.getKnowledgeId());
                doc.setType("km");
                doc.setUrl(km.getFileUrl());
                doc.setCreateTime(km.getCreateTime());
                doc.setKmInfo(km);
                list.add(doc);
            }
        }
        // Sorting runs once over the merged list after both loops, so course and knowledge entries
        // are ordered together rather than one block after the other.
        Collections.sort(list, new DmDocumentComparator());
        return list;
    }
}
