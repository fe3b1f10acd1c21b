// Stand-in for RongCloud IMKit/IMLib 2.x (SDK not served by any registry): a discussion (ad-hoc group) with its name, creator and members.
package io.rong.imlib.model;

import java.util.ArrayList;
import java.util.List;

public class Discussion {
    private final String id;
    private String name;
    private final String creatorId;
    private final List<String> memberIdList;

    public Discussion(String id, String name, String creatorId, List<String> memberIdList) {
        this.id = id;
        this.name = name;
        this.creatorId = creatorId;
        this.memberIdList = new ArrayList<>(memberIdList);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public List<String> getMemberIdList() {
        return memberIdList;
    }
}
