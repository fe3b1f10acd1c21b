/*
 * Maps a survey state string to a localized label, comparing without regard to case.
 */
package com.galmetra.android.defaults.qsm.util;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;

/**
 * 问卷调查工具类
 */
public class QsmUtil {

    /**
     * "ACCOMPLISH" and "ABOLISH" get their own labels, and any other value, null included, gets
     * the not-accomplished label.
     */
    public static String getStateName(String state) {
        if ("ACCOMPLISH".equalsIgnoreCase(state)) {
            return ResourcesUtils.getString(R.string.survey_state_accomplish);
        } else if ("ABOLISH".equalsIgnoreCase(state)) {
            return ResourcesUtils.getString(R.string.survey_state_expire);
        } else {
            return ResourcesUtils.getString(R.string.survey_state_not_accomplish);
        }
    }
}
