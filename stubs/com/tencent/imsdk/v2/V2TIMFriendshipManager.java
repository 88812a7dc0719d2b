// Stand-in for the Tencent IM SDK (not served; the real one is a chat cloud service with native code):
// the logged-in user's black list, kept in memory on this device.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class V2TIMFriendshipManager {
    /**
     * Kept in memory per logged-in user, so every list is gone when the process ends; the SDK
     * keeps the black list on its server.
     */
    private final Map<String, Set<String>> blackLists = new HashMap<>();

    V2TIMFriendshipManager() {
    }

    public void getBlackList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        String self = V2TIMManager.getInstance().getLoginUser();
        if (self == null) {
            if (callback != null) callback.onError(V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMFriendInfo> result = new ArrayList<>();
        synchronized (this) {
            for (String userID : blackListOf(self)) {
                result.add(new V2TIMFriendInfo(userID));
            }
        }
        if (callback != null) callback.onSuccess(result);
    }

    /** Gives back the user ids that were added. */
    public void addToBlackList(List<String> userIDList, V2TIMValueCallback<List<String>> callback) {
        // Answers with the plain ids added, where the SDK answers one V2TIMFriendOperationResult
        // per requested id, failures included.
        String self = V2TIMManager.getInstance().getLoginUser();
        if (self == null) {
            if (callback != null) callback.onError(V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<String> added = new ArrayList<>();
        synchronized (this) {
            if (userIDList != null) {
                for (String userID : userIDList) {
                    if (userID != null && blackListOf(self).add(userID)) {
                        added.add(userID);
                    }
                }
            }
        }
        if (callback != null) callback.onSuccess(added);
    }

    /** Gives back the user ids that were removed. */
    public void deleteFromBlackList(List<String> userIDList, V2TIMValueCallback<List<String>> callback) {
        // As with adding, the SDK answers one V2TIMFriendOperationResult per requested id, where
        // this gives only the ids removed.
        String self = V2TIMManager.getInstance().getLoginUser();
        if (self == null) {
            if (callback != null) callback.onError(V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<String> removed = new ArrayList<>();
        synchronized (this) {
            if (userIDList != null) {
                for (String userID : userIDList) {
                    if (blackListOf(self).remove(userID)) {
                        removed.add(userID);
                    }
                }
            }
        }
        if (callback != null) callback.onSuccess(removed);
    }

    private Set<String> blackListOf(String self) {
        Set<String> set = blackLists.get(self);
        if (set == null) {
            set = new LinkedHashSet<>();
            blackLists.put(self, set);
        }
        return set;
    }
}
