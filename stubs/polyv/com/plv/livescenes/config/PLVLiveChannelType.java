// Stand-in for the Polyv live scenes SDK (vendor repository, not served by any registry): channel types.
package com.plv.livescenes.config;

public enum PLVLiveChannelType { ALONE }
