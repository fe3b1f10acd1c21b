/*
 * Holds one domain name, with a getter and no setter.
 */
package com.galmetra.android.defaults.uc.domain;

/**
 * 企业网络地址信息
 */
public class NetInfo {

    private String domainName;

    public String getDomainName() {
        return domainName;
    }
}
