/*
 * Collects the drawable ids of the numbered guide images, img_guide_1 upward, by looking each name
 * up through the application's resources, and returns them in order. The lookup stops at the first
 * number that has no resource, so the result is the unbroken run starting at 1, at most
 * IMAGE_AMOUNT entries.
 */
package com.galmetra.android.defaults.uc.util;

import android.content.res.Resources;

import com.galmetra.android.defaults.MainApplication;

/**
 * @Description: 帮助类，获取欢迎界面内容
 */
public class HelpUtil {

    private static final int IMAGE_AMOUNT = 10;

    private static final String WELCOME_SSO_IMAGE_PATH = ":drawable/img_guide_";

    /**
     *   获取欢迎界面图片
     */
    public static Integer[] getWelcomeImageRes() {
        Integer[] tempImageRes = new Integer[IMAGE_AMOUNT];
        Integer[] imageRes = new Integer[0];
        for (int i = 0; i < IMAGE_AMOUNT; i++) {
            Resources resources = MainApplication.getInstance().getResources();
            // 图片编号从1开始
            int imageNo = resources.getIdentifier(
                    getWelcomeImagePath() + (i + 1), null, null);
            // getIdentifier returns 0 when no resource matches. For example, if images 1 to 3
            // exist and 4 does not, the loop fails at i = 3 and returns a 3-element copy. If image
            // 1 is missing, the result is an empty array.
            if (imageNo > 0) {
                tempImageRes[i] = imageNo;
            } else {
                imageRes = new Integer[i];
                for (int j = 0; j < i; j++) {
                    imageRes[j] = tempImageRes[j];
                }
                return imageRes;
            }
        }
        // Reached only when all ten images were found.
        return tempImageRes;
    }

    /*create welcome image path*/
    private static String getWelcomeImagePath() {
        // Gives a full "package:drawable/name" string, so getIdentifier can resolve it with null
        // type and package arguments.
        return  MainApplication.getInstance().getPackageName() + WELCOME_SSO_IMAGE_PATH ;
    }


}
