/*
 * Filters a list of history strings, returning the entries that contain the given text, or the
 * input list when the text is empty.
 */
package com.galmetra.android.defaults.els.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索 data 过滤
 */
public class SearchUtil {

    public static List<String> filterHistoryData(String tempName, List<String> mTempSearchList) {
        List<String> tempSearchList = new ArrayList<>();
        if(!TextUtils.isEmpty(tempName)){
            tempSearchList.clear();
            for (String historyName : mTempSearchList) {
                // Case-sensitive substring match, so "ab" keeps "cab" but not "AB".
                if(historyName.contains(tempName)){
                    tempSearchList.add(historyName);
                }
            }
        }else {
            // The caller's own list is returned, not a copy, so changes to the result also change
            // the input.
            tempSearchList = mTempSearchList;
        }
        return tempSearchList;
    }
}
