/*
 * Serializable detail of one VIP course: its title, picture, introduction, expiry time and
 * included courses. Every field has a getter only, so app code cannot change an instance after it
 * is created. CourseListBean also implements Serializable, which it must, because it sits inside
 * courseList and one non-serializable element would make serializing the outer object fail.
 */
package com.galmetra.android.defaults.vip.domain;

import java.io.Serializable;
import java.util.List;

/** VIP课程详情 */
public class VipCourseDetailInfo implements Serializable {
    private String goodsTitle;
    private String goodsPic;
    private String introduce;
    /**
     * The expiry time is kept as a String and is never parsed to a date.
     */
    private String expireTime;
    private List<CourseListBean> courseList;

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public List<CourseListBean> getCourseList() {
        return courseList;
    }

    /** VIP课程包含的课程 */
    public static class CourseListBean implements Serializable {
        private String courseId;
        private String courseTitle;
        private String coverImgUrl;
        /**
         * The current step is a String as well, not a number.
         */
        private String currentStep;
        private String teachersName;

        public String getCourseId() {
            return courseId;
        }

        public String getCourseTitle() {
            return courseTitle;
        }

        public String getCoverImgUrl() {
            return coverImgUrl;
        }

        public String getCurrentStep() {
            return currentStep;
        }

        public String getTeachersName() {
            return teachersName;
        }
    }
}
