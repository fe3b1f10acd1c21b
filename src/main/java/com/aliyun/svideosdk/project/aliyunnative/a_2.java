/*
 * Holds one constant, the Integer 9003, as a public static final field.
 */
package com.aliyun.svideosdk.project.aliyunnative;

public final class a_2 {
    public static final Integer a = 9003;
}
