// Stand-in for the Umeng share SDK (not served by a registry): share platforms used.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, MORE, SMS, EMAIL, FLICKR, FOURSQUARE, TUMBLR, POCKET, PINTEREST, LINKEDIN,
    INSTAGRAM, GOOGLEPLUS, YNOTE, EVERNOTE
}
