/*
 * Gives null-aware helpers for slicing lists into ranges or pages, working out page bounds, and
 * joining strings.
 */
package com.galmetra.android.defaults.home.util;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class ListUtil {

	
	/**
	 * 判断data是否为空
	 */
	public static <T> boolean isEmptyList(List<T> data) {
		// Null and zero size both count as empty.
		return((null == data) || (data.size() == 0));
	}
	
	/**
	 * 判断data是否为非空
	 */
	public static <T> boolean isNotEmptyList(List<T> data) {
		return !isEmptyList(data);
	}

    public static <T> List<T> getChildList(List<T> parentList, int start, int end) {
        List<T> childList = new ArrayList<T>();
        // A list shorter than end, or null, is returned as the same object rather than copied.
        // Otherwise elements from start up to end are copied; for example, start 2 and end 5 give
        // items 2, 3 and 4.
        if (parentList == null || parentList.size() < end) {
            return parentList;
        } else {
            for (int i = start; i < end; i++) {
                childList.add(parentList.get(i));
            }
        }
        return childList;
    }

    /**
     * 拆分List
     */
    public static <T> List<T> getPageList(List<T> parentList, int pageNo, int pageSize) {
        // pageNo counts from zero. With pageNo 2 and pageSize 5, start is 10 and end is 15; with
        // 12 items, end is clipped to 12 and items 10 and 11 are returned.
        int start = pageNo * pageSize;
        int end = pageNo * pageSize + pageSize;
        List<T> childList = new ArrayList<T>();
        if(parentList == null) {
            return null;
        }
        // A page that starts past the end gives null, not an empty list.
        if(start >= parentList.size()) {
            return null;
        }
        if (end > parentList.size()) {
            end = parentList.size();
        }
        for(int i = start; i < end; i++) {
            childList.add(parentList.get(i));
        }
        return childList;
    }

    public static Pair<Integer, Integer> getStartAndEndPoint(int pageNo, int pageSize,
                                                             int totalPageSize, int totalCount) {
        int startPos;
        int endPos;

        // The last page ends at totalCount. With 23 items, pageSize 10 and 3 pages, page 2 gives
        // (20, 23) while page 0 gives (0, 10).
        if (pageNo == totalPageSize - 1) {
            startPos = pageSize * pageNo;
            endPos = totalCount;
        } else {
            startPos = pageSize * pageNo;
            endPos = pageSize * (pageNo + 1);
        }

        return new Pair<Integer, Integer>(startPos, endPos);
    }

    /**
     * List<String> 拼装成String
     */
    public static String parseToStr(List<String> list) {
        String result = "";
        if (!isEmptyList(list)) {
            for (int i = 0; i < list.size(); i++) {
                // Items are joined with the full-width comma "，", and the trailing one is then cut
                // off. For example, ["a","b"] becomes "a，b", while null or empty input gives "".
                result += list.get(i)+"，";
            }
            if (result.length() != 0) {
                result = result.substring(0, result.length() - 1);
            }
        }
        return result;
    }
}
