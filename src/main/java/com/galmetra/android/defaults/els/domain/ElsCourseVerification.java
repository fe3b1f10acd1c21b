/*
 * Serializable bean carrying the result of a course access check: the hasAuth flag plus the
 * courseStandard and resourceProtocol strings, stored and returned as given.
 */
package com.galmetra.android.defaults.els.domain;

import java.io.Serializable;

/** 课程学习权限校验结果 */
public class ElsCourseVerification implements Serializable {
    /**
     * Boxed Boolean, so callers must handle null as well as true and false.
     */
    private Boolean hasAuth;
    private String courseStandard;
    private String resourceProtocol;

    public Boolean getHasAuth() {
        return hasAuth;
    }

    public void setHasAuth(Boolean hasAuth) {
        this.hasAuth = hasAuth;
    }

    public String getCourseStandard() {
        return courseStandard;
    }

    public void setCourseStandard(String courseStandard) {
        this.courseStandard = courseStandard;
    }

    public String getResourceProtocol() {
        return resourceProtocol;
    }

    public void setResourceProtocol(String resourceProtocol) {
        this.resourceProtocol = resourceProtocol;
    }
}
