// Stand-in for the Tencent IM SDK (not served; the real one is a chat cloud service with native code):
// an entry of the friend or black list.
package com.tencent.imsdk.v2;

public class V2TIMFriendInfo {
    /**
     * Only the user id is held; the SDK's entry also gives the friend remark, friend groups and
     * full profile.
     */
    private final String userID;

    V2TIMFriendInfo(String userID) {
        this.userID = userID;
    }

    public String getUserID() {
        return userID;
    }
}
