package com.galmetra.android.defaults.els.domain;

import java.io.Serializable;

/** 阿里云视频播放凭证 */
public class AliplayAuthInfo implements Serializable {
}
