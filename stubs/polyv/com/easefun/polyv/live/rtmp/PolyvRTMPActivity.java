// Stand-in for the Polyv RTMP push demo's streaming screen (vendor repository, not served by any registry): a
// blank screen; it is started with the channel and push options as extras.
package com.easefun.polyv.live.rtmp;

import android.app.Activity;

public class PolyvRTMPActivity extends Activity {
}
