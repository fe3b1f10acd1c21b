// Stand-in for the Polyv live scenes SDK (vendor repository, not served by any registry): live login result.
package com.easefun.polyv.livescenes.feature.login;

import com.plv.livescenes.config.PLVLiveChannelType;

public class PolyvLiveLoginResult {
    private final PLVLiveChannelType channelTypeNew;

    public PolyvLiveLoginResult(PLVLiveChannelType channelTypeNew) { this.channelTypeNew = channelTypeNew; }

    public PLVLiveChannelType getChannelTypeNew() { return channelTypeNew; }
}
