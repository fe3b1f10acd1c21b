/*
 * Gives helpers for the home screen's weekly sign-in panel. The weekday number from
 * getCurrentDayOfWeek is meant to be matched against each record's sign day, both to list the
 * signed days and to find today's order and count.
 */
package com.galmetra.android.defaults.home.util;

import com.galmetra.android.defaults.home.domain.DailySignInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class HomeUtil {
    /**
     * 获取今天星期几
     */
    public static int getCurrentDayOfWeek() {
        Calendar calendar= Calendar.getInstance(Locale.CHINA);
        Date date = new Date();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one gives 0 to 6.
        // For example, a Wednesday (4) gives 3.
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }
    /**
     * 根据周签到情况获取已签到的天
     */
    public static List<Integer> getSignDaysNumByWeekInfo(List<DailySignInfo> dailySignInfo) {
        List<Integer> signedDays = new ArrayList<>();
        for(int i = 0; i < dailySignInfo.size(); i++) {
            // Days keep the input order, and duplicates are kept; a null list throws.
            signedDays.add(dailySignInfo.get(i).getSignDay());
        }
        return signedDays;
    }
    /**
     * 根据周签到情况获取今天的签到情况
     * @return   Map<String,Integer> 中存储  SIGN_ORDER  和  SIGN_COUNT
     *           分别代表 ： 签到的次序，  签到的人数
     */
    public static Map<String,Integer> getTodaySignStatusByWeekInfo (int todayOfTheWeek, List<DailySignInfo> dailySignInfo) {
        Map<String,Integer> todaySignStatus = new HashMap<>();
        for(int i = 0;i < dailySignInfo.size(); i++) {
            DailySignInfo oneDaySignInfoItem = dailySignInfo.get(i);
            // If several records share today's day, the last one wins. If none match, the map is
            // empty and get returns null for both keys.
            if(todayOfTheWeek==oneDaySignInfoItem.getSignDay()){
                todaySignStatus.put("SIGN_ORDER", oneDaySignInfoItem.getSignOrder());
                todaySignStatus.put("SIGN_COUNT", oneDaySignInfoItem.getSignCount());
            }
        }
        return todaySignStatus;
    }
}
