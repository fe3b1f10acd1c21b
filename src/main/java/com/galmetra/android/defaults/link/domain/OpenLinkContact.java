package com.galmetra.android.defaults.link.domain;

import java.io.Serializable;

/**
 * Link 专家终端的联系人
 */
public class OpenLinkContact implements Serializable {
}
