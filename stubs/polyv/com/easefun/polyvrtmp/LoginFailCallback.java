// Stand-in for the Polyv RTMP push SDK (vendor repository, not served by any registry): the old login callback type, a login listener.
package com.easefun.polyvrtmp;

import com.easefun.polyvsdk.rtmp.core.login.IPolyvRTMPLoginListener;

@Deprecated
public interface LoginFailCallback extends IPolyvRTMPLoginListener {
}
