package com.galmetra.android.defaults.tam.constants;

/**
 * 本地默认图片常量类
 **/
public class AppDefaultImage {

    //用户头像 -- 默认
    public static final int USERPHOTODEFAULTIMG = 2131233843;

    //图谱动态二级页 -- 默认
    public static final int GRAPHCOVERDEFAULTIMG = 2131231788;
}
