// Stand-in for the Aliyun player SDK (com.aliyun.sdk.android:AliyunPlayer, not served by any registry): cache settings.
package com.aliyun.player.nativeclass;

public class CacheConfig {
    public boolean mEnable;
    public long mMaxDurationS;
    public String mDir;
    public int mMaxSizeMB;
}
