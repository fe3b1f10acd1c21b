/*
 * Derives an OEM task's state code from its start and end times, progress and the current clock,
 * then maps that code to a localized label. getOemStatus produces the codes that getStateName
 * reads.
 */
package com.galmetra.android.defaults.oem.util;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.oem.domain.OemInfo;

import java.util.Date;

public class OemUtil {

    public static String getOemStatus(OemInfo oemInfo) {
        String state = "";
        long startTime = oemInfo.getStartTime();
        // An end time of zero means the task has no end, so it never reaches FINISHED.
        long endTime = (0 != oemInfo.getEndTime()) ? oemInfo.getEndTime() : Long.MAX_VALUE;
        long nowTime = new Date().getTime();
        // The start check runs first, so a task that has not started reports NOTSTART even at 100
        // progress. Example: start 1000, end 0, now 5000, progress 50 gives GOING.
        if (nowTime < startTime) {
            state = "NOTSTART";
        } else if (100.0d == oemInfo.getProgress()) {
            state = "ACCOMPLISH";
        } else if (nowTime <= endTime && nowTime >= startTime) {
            state = "GOING";
        } else if (nowTime > endTime) {
            state = "FINISHED";
        }
        return state;
    }

    public static  String getStateName(String state){
        // Matching ignores case. Any other code, including null, yields an empty string.
        if ("ACCOMPLISH".equalsIgnoreCase(state)) {
            return ResourcesUtils.getString(R.string.oem_state_accomplish);
        } else if ("NOTSTART".equalsIgnoreCase(state)) {
            return ResourcesUtils.getString(R.string.oem_state_not_start);
        } else if ("GOING".equalsIgnoreCase(state)) {
            return ResourcesUtils.getString(R.string.oem_state_in_progress);
        } else if ("FINISHED".equalsIgnoreCase(state)) {
            return ResourcesUtils.getString(R.string.oem_state_finish);
        } else {
            return "";
        }
    }
}
