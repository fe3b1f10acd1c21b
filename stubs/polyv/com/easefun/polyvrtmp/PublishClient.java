// Stand-in for the Polyv RTMP push SDK (vendor repository, not served by any registry): the old publish client type (deprecated; never handed out).
package com.easefun.polyvrtmp;

@Deprecated
public class PublishClient {
}
