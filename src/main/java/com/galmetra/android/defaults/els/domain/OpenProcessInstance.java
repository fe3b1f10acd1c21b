package com.galmetra.android.defaults.els.domain;

import java.io.Serializable;

/** 课程流程实例 */
public class OpenProcessInstance implements Serializable {
}
