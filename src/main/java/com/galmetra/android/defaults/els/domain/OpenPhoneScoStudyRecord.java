package com.galmetra.android.defaults.els.domain;

import java.io.Serializable;

/** 课件学习记录 */
public class OpenPhoneScoStudyRecord implements Serializable {
}
