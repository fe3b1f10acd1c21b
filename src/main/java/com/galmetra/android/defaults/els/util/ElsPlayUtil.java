/*
 * Formatting and lookup helpers for the video player's chapters and playback records. Two
 * formatters turn milliseconds or seconds into clock strings. The lookups scan record and chapter
 * lists by resource id and return the last entry when several match. setIconByCourseType picks a
 * chapter icon from the course standard, a video flag and whether progress exists.
 */
package com.galmetra.android.defaults.els.util;

import android.widget.ImageView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.els.domain.AliChapterInfo;
import com.galmetra.android.defaults.els.domain.AliVideoInfo;
import com.galmetra.android.defaults.els.domain.AliplayRecordInfo;

import java.util.Formatter;
import java.util.List;
import java.util.Locale;

/**
 * @name：ElsPlayUtil
 * @description：阿里云的工具类
 */
public class ElsPlayUtil {

    /**
     * 毫秒转时分秒08:00:00
     *
     * @param timeMs 毫秒值
     * @return 时分秒
     */
    public static String stringForTime(int timeMs) {
        // Whole seconds are split into hours, minutes and seconds, dropping the sub-second part
        // and leaving hours unwrapped; for example, 3725000 ms gives 01:02:05.
        StringBuilder formatBuilder = new StringBuilder();
        Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());
        int totalSeconds = timeMs / 1000;

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        formatBuilder.setLength(0);
        return formatter.format("%02d:%02d:%02d", hours, minutes, seconds).toString();

    }

    /**
     * 秒数转时分秒，不足一小时时只显示分秒
     *
     * @param timeMs 秒数
     * @return 时分秒
     */
    public static String stringForTimeNew(long timeMs) {
        StringBuilder formatBuilder = new StringBuilder();
        Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());
        // Input is in seconds, and the hour field appears only when non-zero; for example, 125
        // gives 02:05 and 3725 gives 01:02:05.
        long seconds = timeMs % 60;
        long minutes = (timeMs / 60) % 60;
        long hours = timeMs / 3600;

        formatBuilder.setLength(0);
        if (hours > 0) {
            return formatter.format("%02d:%02d:%02d", hours, minutes, seconds)
                    .toString();
        }
        return formatter.format("%02d:%02d", minutes, seconds).toString();
    }

    /**
     * 根据指定视频查询播放记录
     */
    public static AliplayRecordInfo getRecordInfoByVideoId(String videoId,
            List<AliplayRecordInfo> aliplayRecordInfos) {
        AliplayRecordInfo aliplayRecordInfoSelected = null;
        // Returns null when the list or videoId is null or nothing matches. The loop does not
        // stop, so the last match wins.
        if (aliplayRecordInfos != null) {
            for (AliplayRecordInfo aliplayRecordInfo : aliplayRecordInfos) {
                if (videoId != null && videoId.equals(aliplayRecordInfo.getResourceId())) {
                    aliplayRecordInfoSelected = aliplayRecordInfo;
                }
            }
        }
        return aliplayRecordInfoSelected;
    }

    /**
     * 根据指定是否强制学习
     */
    public static AliplayRecordInfo getRecordInfoByComfirmLearning(
            List<AliplayRecordInfo> aliplayRecordInfos) {
        AliplayRecordInfo aliplayRecordInfoSelected = null;

        // Picks the last record whose confirmLearning equals 1, or else the first record, so the
        // list must be non-null and non-empty.
        for (AliplayRecordInfo drecordInfo : aliplayRecordInfos) {
            if (drecordInfo.getConfirmLearning() != null
                    && (drecordInfo.getConfirmLearning().compareTo(1) == 0)) {
                aliplayRecordInfoSelected = drecordInfo;
            }
        }

        if (aliplayRecordInfoSelected == null) {
            aliplayRecordInfoSelected = aliplayRecordInfos.get(0);
        }

        return aliplayRecordInfoSelected;
    }

    /**
     * 根据VideoId获取AliVideoInfo
     */
    public static AliVideoInfo getAliVideoInfoByVideoId(String videoId,
            List<AliChapterInfo> aliChapterInfos) {
        AliVideoInfo aliVideoInfoSelect = null;
        // Searches every chapter's resource list, and returns null when nothing matches. videoId,
        // the chapter list and each resource list must be non-null.
        for (AliChapterInfo aliChapterInfo : aliChapterInfos) {
            List<AliVideoInfo> aliVideoInfos = aliChapterInfo.getResourceDTOS();
            for (AliVideoInfo aliVideoInfo : aliVideoInfos) {
                if (videoId.equals(aliVideoInfo.getResourceId())) {
                    aliVideoInfoSelect = aliVideoInfo;
                }
            }
        }
        return aliVideoInfoSelect;
    }

    /**
     * 根据播放记录得到指定视频信息的位置参数 根据RecordInfo中的VideoId对比AliChapterInfo的AliVideoInfos对应的VideoId
     */
    public static int[] getCurrentPositionByVideoId(AliplayRecordInfo aliplayRecordInfo,
            List<AliChapterInfo> aliChapterInfos) {
        // Returns {chapterIndex, videoIndex} of the last matching video. With no match both stay
        // 0, which looks the same as a match on the first video of the first chapter.
        int[] currentPosition = new int[2];
        int currentChapterIndex;
        int currentVideoIndex;
        int sizeChapter = aliChapterInfos.size();
        for (int i = 0; i < sizeChapter; i++) {
            List<AliVideoInfo> aliVideoInfos = aliChapterInfos.get(i).getResourceDTOS();
            int sizeVideo = aliVideoInfos.size();
            for (int j = 0; j < sizeVideo; j++) {
                AliVideoInfo aliVideoInfo = aliVideoInfos.get(j);
                if (aliplayRecordInfo.getResourceId().equals(aliVideoInfo.getResourceId())) {
                    currentChapterIndex = i;
                    currentVideoIndex = j;
                    currentPosition[0] = currentChapterIndex;
                    currentPosition[1] = currentVideoIndex;
                }
            }
        }
        return currentPosition;
    }

    /**
     * 根据课件类型切换图标
     */
    public static void setIconByCourseType(String courseStandard, ImageView icon, boolean hasProgress,
            boolean isVideo) {
        // 通过进度和课程类型设置图标
        if (hasProgress) {
            // Checks run in order: AUDIOCOURSE, then ONLINEVIDEOCOURSE or isVideo, then TWOSCREEN,
            // and otherwise the URL icon. For example, a TWOSCREEN course with isVideo true shows
            // the video icon.
            if ("AUDIOCOURSE".equals(courseStandard)) {
                icon.setImageResource(R.drawable.els_expandable_child_chapter_music_select);//音乐有进度
            } else if ("ONLINEVIDEOCOURSE".equals(courseStandard) || isVideo) {
                icon.setImageResource(R.drawable.els_expandable_child_chapter_video_select);//视频有进度
            } else if ("TWOSCREEN".equals(courseStandard)) {
                icon.setImageResource(R.drawable.els_expandable_child_chapter_handout_select);//非视频有进度
            } else {
                icon.setImageResource(R.drawable.els_expandable_child_chapter_url_select);//其他有进度
            }
        } else {
            // Without progress, the same order picks the unselect variants.
            if ("AUDIOCOURSE".equals(courseStandard)) {
                icon.setImageResource(R.drawable.els_expandable_child_chapter_music_unselect);
            } else if ("ONLINEVIDEOCOURSE".equals(courseStandard) || isVideo) {
                icon.setImageResource(R.drawable.els_expandable_child_chapter_video_unselect);
            } else if ("TWOSCREEN".equals(courseStandard)) {
                icon.setImageResource(R.drawable.els_expandable_child_chapter_handout_unselect);
            } else {
                icon.setImageResource(R.drawable.els_expandable_child_chapter_url_unselect);
            }
        }
    }

}
