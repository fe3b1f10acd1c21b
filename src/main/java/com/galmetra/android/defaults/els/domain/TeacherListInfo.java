/*
 * Serializable holder for a list of ElsCourseInfo entries linked to one teacher. The setter keeps
 * the caller's list reference, and the getter returns null until it is set.
 */
package com.galmetra.android.defaults.els.domain;

import com.galmetra.android.defaults.app.mapper.ElsCourseInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 课程讲师：该讲师的系列课程
 */
public class TeacherListInfo implements Serializable {
    private List<ElsCourseInfo> courseInfoRels;

    public List<ElsCourseInfo> getCourseInfoRels() {
        return courseInfoRels;
    }

    public void setCourseInfoRels(List<ElsCourseInfo> courseInfoRels) {
        this.courseInfoRels = courseInfoRels;
    }
}
