// Stand-in for the Aliyun short-video SDK's JSON helper (com.aliyun.jasonparse, not served by any registry).
package com.aliyun.jasonparse;

public class JSONSupportImpl {
}
