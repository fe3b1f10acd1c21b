// Stand-in for RongCloud IMKit/IMLib 2.x (SDK not served by any registry): user and group info cache, filled from the app's providers.
package io.rong.imkit.userInfoCache;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one shared in-memory cache of user and group info keyed by id. Setters fill it directly,
 * and a lookup miss asks the registered provider, storing the answer only when caching was
 * requested.
 */
public class RongUserInfoManager {
    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();
    private final Map<String, UserInfo> users = new HashMap<>();
    private final Map<String, Group> groups = new HashMap<>();
    private RongIM.UserInfoProvider userInfoProvider;
    private RongIM.GroupInfoProvider groupInfoProvider;
    private boolean cacheUserInfo;
    private boolean cacheGroupInfo;

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    public void setUserInfoProvider(RongIM.UserInfoProvider provider, boolean isCache) {
        userInfoProvider = provider;
        cacheUserInfo = isCache;
    }

    public void setGroupInfoProvider(RongIM.GroupInfoProvider provider, boolean isCache) {
        groupInfoProvider = provider;
        cacheGroupInfo = isCache;
    }

    public void setUserInfo(UserInfo info) {
        users.put(info.getUserId(), info);
    }

    public void setGroupInfo(Group group) {
        groups.put(group.getId(), group);
    }

    /** A cache miss asks the provider; its answer is cached when the provider was set to cache. */
    public UserInfo getUserInfo(String userId) {
        UserInfo info = users.get(userId);
        if (info == null && userInfoProvider != null) {
            info = userInfoProvider.getUserInfo(userId);
            if (info != null && cacheUserInfo) {
                users.put(userId, info);
            }
        }
        return info;
    }

    public Group getGroupInfo(String groupId) {
        Group group = groups.get(groupId);
        if (group == null && groupInfoProvider != null) {
            group = groupInfoProvider.getGroupInfo(groupId);
            if (group != null && cacheGroupInfo) {
                groups.put(groupId, group);
            }
        }
        return group;
    }
}
