/*
 * Static helpers that prepare a course's chapter tree for the learning screens and turn elapsed
 * study time into a percentage. Both chapter builders change the ElsCourseChapter they receive in
 * place and return it. Along the way they give items a children list, fill an empty finish status
 * from the completed status for MOBILEMICROCOURSE and SCORM courses, and attach to each child the
 * ElsScoInfo whose scoId equals its resourceId, or one built from the course. The three rate
 * methods each divide elapsed time by a total, round the result through RoundTool and clamp it to
 * 0–100.
 */
package com.galmetra.android.defaults.els.util;

import com.galmetra.android.defaults.app.mapper.ElsCourseInfo;
import com.galmetra.android.defaults.app.mapper.ElsScoInfo;
import com.galmetra.android.defaults.els.domain.ElsCourseChapter;
import com.galmetra.android.defaults.els.domain.ElsCourseChapterItem;
import com.galmetra.android.defaults.home.util.ListUtil;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.android.mc.num.RoundTool;

import java.util.ArrayList;
import java.util.List;

/**
 * @name：ElsMobileUtil
 * @description：移动课件学习工具类
 */
public class ElsMobileUtil {

    /**
     * 初始化设置章节
     */
    public static ElsCourseChapter makeChapters(ElsCourseChapter courseChapter,
            ElsCourseInfo courseInfo, List<ElsScoInfo> scoInfos) {
        //课件类型
        String courseStandard = courseInfo.getCourseStandard();
        // A null item list leaves the chapter untouched, and it is returned as is.
        List<ElsCourseChapterItem> chapterItems = courseChapter.getItems();
        if (chapterItems != null) {
            for (int i = 0; i < chapterItems.size(); i++) {
                ElsCourseChapterItem chapterItem = chapterItems.get(i);
                if (chapterItem != null) {
                    List<ElsCourseChapterItem> chapterItemSubs = chapterItem.getChildren();
                    // An item without children is made its own only child, so the loops below
                    // treat flat and nested chapters alike. After this step chapterItemSubs and
                    // the item's children are the same list, which holds the item.
                    if (chapterItemSubs == null) {
                        List<ElsCourseChapterItem> chapterSubs = new ArrayList<>();
                        chapterItem.setChildren(null);
                        chapterSubs.add(chapterItem);
                        chapterItem.setChildren(chapterSubs);
                        chapterItemSubs = new ArrayList<>();
                        chapterItemSubs.add(chapterItem);
                        chapterItem.setChildren(chapterItemSubs);
                    }
                    // For these three standards an empty finish status is filled from the
                    // completed status. Other standards keep the value they have.
                    if ("MOBILEMICROCOURSE".equals(courseStandard) || "SCORM12"
                            .equals(courseStandard) || "SCORM14".equals(courseStandard)) {
                        for (int k = 0; k < chapterItemSubs.size(); k++) {
                            ElsCourseChapterItem chapterSub = chapterItemSubs.get(k);
                            if (StringUtils.isEmpty(chapterSub.getFinishStatus())) {
                                chapterSub.setFinishStatus(chapterSub.getCompletedStatus());
                            }
                        }
                    }
                    for (int j = 0; j < chapterItemSubs.size(); j++) {
                        ElsCourseChapterItem chapterSub = chapterItemSubs.get(j);
                        // With no sco list, each child gets a new ElsScoInfo whose course and sco
                        // ids are both the course id and whose name is the parent item's title.
                        // The child's resourceId is rewritten to the course id to match.
                        if (ListUtil.isEmptyList(scoInfos)) {
                            ElsScoInfo scoInfo = new ElsScoInfo();
                            scoInfo.setCourseId(courseInfo.getId());
                            scoInfo.setVideoUrl(courseInfo.getVideoUrl());
                            scoInfo.setScoId(courseInfo.getId());
                            scoInfo.setScoName(chapterItem.getResourceTitle());
                            chapterSub.setResourceId(courseInfo.getId());
                            chapterSub.setScoInfo(scoInfo);
                        } else {
                            // Every sco whose scoId equals the child's resourceId is attached, and
                            // the loop does not stop, so with duplicate scoIds the last one wins.
                            // An unmatched child keeps its current sco, and every scoId must be
                            // non-null.
                            for (int index = 0; index < scoInfos.size(); index++) {
                                ElsScoInfo scoInfo = scoInfos.get(index);
                                if (scoInfo.getScoId().equals(chapterSub.getResourceId())) {
                                    chapterSub.setScoInfo(scoInfo);
                                }
                            }
                        }
                    }
                }
            }
        }
        return courseChapter;
    }

    /**
     * Reshapes the tree by course standard before matching scos. Items must be non-null. For
     * standards other than the five single-level ones, scoInfos must be non-null and every item
     * must have non-null children.
     */
    public static ElsCourseChapter makeChapters2(ElsCourseChapter courseChapter,
            ElsCourseInfo courseInfo, List<ElsScoInfo> scoInfos) {
        //课件类型
        String courseStandard = courseInfo.getCourseStandard();

        // 一屏课件 、在线资源包、 在线文档、在线URL 、在线音频课件 无多级目录结构 需要自己处理
        if ("ONESCREEN".equals(courseStandard) || "ONLINEPACKAGE".equals(courseStandard) || "ONLINEDOC"
                .equals(courseStandard) || "OLINEURL".equals(courseStandard) || "AUDIOCOURSE"
                .equals(courseStandard)) {
            // Both locals hold the first item, so it loses its children and then becomes its own
            // only child, carrying a sco built from the course. The list needs at least one item,
            // and any further items are left alone.
            ElsCourseChapterItem chapterItem = courseChapter.getItems().get(0);
            ElsCourseChapterItem chapterSub = courseChapter.getItems().get(0);
            chapterSub.setChildren(null);
            List<ElsCourseChapterItem> chapterItemSubs = new ArrayList<>();
            ElsScoInfo scoInfo = new ElsScoInfo();
            scoInfo.setCourseId(courseInfo.getId());
            scoInfo.setVideoUrl(courseInfo.getVideoUrl());
            scoInfo.setScoId(courseInfo.getId());
            scoInfo.setScoName(chapterItem.getResourceTitle());
            chapterSub.setResourceId(courseInfo.getId());
            chapterSub.setScoInfo(scoInfo);
            chapterItemSubs.add(chapterSub);
            chapterItem.setChildren(chapterItemSubs);
        } else if ("MOBILEMICROCOURSE".equals(courseStandard) || "SCORM12"
                .equals(courseStandard) || "SCORM14".equals(courseStandard)) {

            // The flat item list is wrapped under one new parent titled with the course title. For
            // example, items [A, B, C] become [P], with P's children [A, B, C], each with its
            // finish status filled from completed status when empty.
            List<ElsCourseChapterItem> chapterItems = courseChapter.getItems();
            List<ElsCourseChapterItem> totalChildItems = new ArrayList<>();
            ElsCourseChapterItem parentItem = new ElsCourseChapterItem();
            parentItem.setResourceTitle(courseInfo.getCourseTitle());
            List<ElsCourseChapterItem> childItems = new ArrayList<>();
            for (int i = 0; i < chapterItems.size(); i++) {
                ElsCourseChapterItem chapBean = chapterItems.get(i);
                if (StringUtils.isEmpty(chapBean.getFinishStatus())) {
                    chapBean.setFinishStatus(chapBean.getCompletedStatus());
                }
                childItems.add(chapBean);
            }
            parentItem.setChildren(childItems);
            totalChildItems.add(parentItem);
            courseChapter.setItems(totalChildItems);
        }
        // Every standard outside the five single-level ones, including unlisted ones, gets its
        // children matched to scos by resourceId, with the last match winning.
        if (!("ONESCREEN".equals(courseStandard) || "ONLINEPACKAGE".equals(courseStandard) || "ONLINEDOC"
                .equals(courseStandard) || "OLINEURL".equals(courseStandard) || "AUDIOCOURSE"
                .equals(courseStandard))) {
            List<ElsCourseChapterItem> chapterItems = courseChapter.getItems();
            for (int i = 0; i < chapterItems.size(); i++) {
                List<ElsCourseChapterItem> chapterItemSubs = chapterItems.get(i).getChildren();
                //取出数据
                for (int j = 0; j < chapterItemSubs.size(); j++) {
                    ElsCourseChapterItem chapterSub = chapterItemSubs.get(j);
                    for (int index = 0; index < scoInfos.size(); index++) {
                        ElsScoInfo scoInfo = scoInfos.get(index);
                        if (scoInfo.getScoId().equals(chapterSub.getResourceId())) {
                            chapterSub.setScoInfo(scoInfo);
                        }
                    }
                }
            }
        }
        return courseChapter;
    }

    /**
     * 返回一屏的学习进度百分比数值
     */
    public static float getOneScreenStudyRate(long currentHistoryRealTime,
            Double totalDuration) {
        // Computes currentPos*100/totalDuration; for example, 30 and 120.0 give 25.0. A null or
        // zero duration counts as fully studied (100).
        float currentPos = currentHistoryRealTime;
        float studyRate;
        if (totalDuration == null || totalDuration == 0) {
            studyRate = 100;
        } else {
            studyRate = (float) (currentPos * 100 / totalDuration.doubleValue());
        }
        // Rounded by RoundTool.roundFloat with 2 and 4, then clamped, so negative time gives 0 and
        // time past the duration gives 100.
        studyRate = RoundTool.roundFloat(studyRate, 2, 4);
        if (studyRate < 0) {
            studyRate = 0;
        }
        if (studyRate > 100) {
            studyRate = 100;
        }
        return studyRate;
    }

    /**
     * 获得二屏的学习进度，需求: 距离上次时间与总时长进行比较，按照小的比例算， 比例值等于 ((int)(currentHistoryRealTime*100)/minStudyTime)
     *
     * @param minStudyTime 为总时长
     * @param currentHistoryRealTime 为距离上次更新时长
     */
    public static float getTwoScreenStudyRate(int minStudyTime, int currentHistoryRealTime,
            Long missionMaxTime) {
        float currentPos = currentHistoryRealTime;
        float studyRate;
        // The divisor is the smaller of missionMaxTime and minStudyTime. For example, minStudyTime
        // 600, missionMaxTime 300 and 150 elapsed give 150*100/300 = 50.0. With no positive
        // missionMaxTime, any positive elapsed time counts as 100, and zero or less as 0.
        if (missionMaxTime != null && missionMaxTime > 0) {
            float totalTime;
            if (missionMaxTime <= minStudyTime) {
                totalTime = missionMaxTime;
            } else {
                totalTime = minStudyTime;
            }
            studyRate = (currentPos * 100) / totalTime;
        } else {
            studyRate = currentPos > 0 ? 100 : 0;
        }
        // Uses the same rounding and 0–100 clamp as the one-screen rate.
        studyRate = RoundTool.roundFloat(studyRate, 2, 4);
        if (studyRate < 0) {
            studyRate = 0;
        }
        if (studyRate > 100) {
            studyRate = 100;
        }
        return studyRate;
    }

    /**
     * 获得三屏的学习进度，比例值等于 (currentHistoryRealTime*100)/videoTimeLen
     */
    public static float getThreeScreenStudyRate(int videoTimeLen, int currentHistoryRealTime) {
        float currentPos = currentHistoryRealTime;
        float totalTime;
        // Gives the percentage of the video played; for example, 45 of 90 gives 50.0. A zero or
        // negative length yields 0 instead of dividing, and totalTime holds the rate from here on.
        if (videoTimeLen > 0) {
            totalTime = videoTimeLen;
            totalTime = (currentPos * 100) / totalTime;
        } else {
            totalTime = 0;
        }
        // Rounded and clamped like the other rates, so playback past the length reports 100.
        totalTime = RoundTool.roundFloat(totalTime, 2, 4);
        if (totalTime < 0) {
            totalTime = 0;
        }
        if (totalTime > 100) {
            totalTime = 100;
        }
        return totalTime;
    }
}
