/*
 * Serializable group record with an id, a name and member ids. It has only getters and the default
 * constructor, so its fields can only be filled reflectively, for example by a JSON or
 * serialization library.
 */
package com.galmetra.android.defaults.eim.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 群组
 */
public class EimGroup implements Serializable {
    private String groupId;
    private String groupName;
    /**
     * Returned by reference, so a caller that changes the list changes this group.
     */
    private List<String> groupMembers;

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<String> getGroupMembers() {
        return groupMembers;
    }
}
