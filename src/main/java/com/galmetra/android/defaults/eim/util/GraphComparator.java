/*
 * Orders EimGraph activities by publish time, earliest first, for sorting activity lists.
 */
package com.galmetra.android.defaults.eim.util;

import com.galmetra.android.defaults.eim.domain.EimGraph;

import java.util.Comparator;

/**
 * 排序活动工具类.
 * 
 */
public class GraphComparator implements Comparator<EimGraph> {
    /**
     * 排序活动comparator.
     */
    @Override
    public int compare(EimGraph act0, EimGraph act1) {
        int result = 0;
        Long publishTime0 = act0.getPublishTime();
        Long publishTime1 = act1.getPublishTime();
        // Entries with a null publish time sort before all entries that have one.
        if (publishTime0 == null || publishTime1 == null) {
            // For example, null vs 5 gives -1, 5 vs null gives 1, and null vs null gives 0.
            result = publishTime0 == null ? (publishTime1 == null ? 0 : -1) : 1;
        } else {
            // Both values are known to be non-null here, so unboxing cannot throw. Comparing
            // explicitly avoids the int overflow that subtracting two longs could cause.
            long time0 = act0.getPublishTime();
            long time1 = act1.getPublishTime();
            if (time0 > time1) {
                result = 1;
            } else if (time0 < time1) {
                result = -1;
            }
        }
        return result;
    }
}
