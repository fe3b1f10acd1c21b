/*
 * Decides whether an activity needs a popup, and keeps a caller-owned list of pending popup
 * activities free of duplicates. createPopupGraph builds an EimGraph from the given fields and
 * appends it unless an entry already matches its activity id. A SIGN_IN resource type also sets
 * the shared static flag hasValidSign to true.
 */
package com.galmetra.android.defaults.eim.util;

import com.galmetra.android.defaults.eim.domain.EimGraph;
import com.galmetra.android.defaults.home.util.ListUtil;
import com.galmetra.android.mc.character.StringUtils;

import java.util.List;

public class EimPopupActUtil {

    public static String finishedMaterialId;
    public static boolean hasValidSign = true;

    public static boolean isNeedShowPopupGragh(String actMatId, String matState) {
        // Only an activity with a non-blank id and a state of exactly "IN_PROGRESS" qualifies; the
        // state match is case-sensitive.
        if (StringUtils.isNotBlank(actMatId) && "IN_PROGRESS".equals(matState)) {
            return true;
        }
        return false;
    }

    public static void createPopupGraph(List<EimGraph> unFinishedActivitys, String actMatTitle,
            String matMemo, String resourceType, String actMatId, String resourceId,
            long publishTime) {
        EimGraph eimGraph = new EimGraph(actMatTitle, matMemo, resourceType, resourceId, actMatId,
                publishTime);
        if ("SIGN_IN".equals(resourceType)) {
            EimPopupActUtil.hasValidSign = true;
        }
        //添加弹窗活动到活动列表，已存在则不重复添加
        boolean isExist = false;
        if (!ListUtil.isEmptyList(unFinishedActivitys)) {
            for (int index = 0; index < unFinishedActivitys.size(); index++) {
                EimGraph itemInfo = unFinishedActivitys.get(index);
                // An existing entry counts as a duplicate if either its activity id or its
                // resource id equals the new activity id.
                if (eimGraph.getActMatId().equals(itemInfo.getActMatId()) || 
                           eimGraph.getActMatId().equals(itemInfo.getResourceId())) {
                    isExist = true;
                    break;
                }
            }
        }

        if (!isExist) {
            // The passed list is changed in place, and new entries go at the end, so the list
            // keeps insertion order.
            unFinishedActivitys.add(eimGraph);
        }
    }

}
