/*
 * Wraps text in a SpannableStringBuilder and marks URL-like runs and 11-digit mobile-style numbers
 * with SpannableClickable spans. URL spans do nothing on click, while number spans dial the
 * matched number through PhoneUtils. Null or empty input gives an empty builder. An exception
 * during matching is printed, and the builder is returned with whatever spans were already set.
 */
package com.galmetra.android.defaults.dis.util;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.PhoneUtils;
import com.galmetra.android.defaults.dis.view.SpannableClickable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlUtils {
    public static  SpannableStringBuilder formatUrlString(String url) {
        SpannableStringBuilder ss;
        if (!TextUtils.isEmpty(url)) {
            ss = new SpannableStringBuilder(url);
            try {
                String exp = "(http|https|ftp|svn)://([a-zA-Z0-9]+[/?.?])+[a-zA-Z0-9]*\\??([a-zA-Z0-9]*=[a-zA-Z0-9]*&?)*";
                Pattern averagePattern = Pattern.compile(exp);
                Matcher averageMatcher = averagePattern.matcher(url);
                while (averageMatcher.find()) {
                    if (!TextUtils.isEmpty(averageMatcher.group())) {
                        ss.setSpan(new SpannableClickable() {
                            @Override
                            public void onClick(View widget) {
                            }
                        }, averageMatcher.start(), averageMatcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                // Eleven digits, starting with 1 and then 3, 4, 5, 7 or 8.
                String regex = "[1][34578][0-9]{9}";
                //匹配手机号码的正则
                final Pattern patternPhone = Pattern.compile(regex);
                final Matcher matcherPhone = patternPhone.matcher(url);
                while (matcherPhone.find()) {
                    // Captured for each match, so each span dials its own number.
                    final String phoneNumber = matcherPhone.group();
                    if (!TextUtils.isEmpty(phoneNumber)) {
                        ss.setSpan(new SpannableClickable() {
                            @Override
                            public void onClick(View widget) {
                                PhoneUtils.dial(phoneNumber);
                            }
                        }, matcherPhone.start(), matcherPhone.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        } else {
            ss = new SpannableStringBuilder();
        }
        return ss;
    }
}
