package com.galmetra.android.defaults.els.domain;

import java.io.Serializable;

/** 课程课件 */
public class OpenElsCourseSco implements Serializable {
}
