/*
 * Reply body of the group-list call: the user's groups split into tamGroups and ucGroups, each a
 * list of EimGroup, exposed through getters only.
 */
package com.galmetra.android.defaults.eim.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 我的群组：活动群组与普通群组
 */
public class EimGroupInfo implements Serializable {
    private List<EimGroup> tamGroups;
    private List<EimGroup> ucGroups;

    public List<EimGroup> getTamGroups() {
        return tamGroups;
    }

    public List<EimGroup> getUcGroups() {
        return ucGroups;
    }
}
