/*
 * A user-made audio micro-course that holds its pages as a list of AudioMicroRel. The getter
 * returns that list itself.
 */
package com.galmetra.android.defaults.ugc.domain;

import java.util.List;

/**
 * 用户制作的语音微课
 */
public class UserMake {

    private List<AudioMicroRel> courseResources;

    public List<AudioMicroRel> getCourseResources() { return courseResources; }
    public void setCourseResources(List<AudioMicroRel> courseResources) { this.courseResources = courseResources; }
}
