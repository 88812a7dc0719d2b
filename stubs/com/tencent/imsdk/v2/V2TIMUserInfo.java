// Stand-in for the Tencent IM SDK (not served; the real one is a chat cloud service with native code):
// a user as seen by the IM service (the nickname is the profile name the backend holds, null when it is not known).
package com.tencent.imsdk.v2;

public class V2TIMUserInfo {
    private final String userID;
    private final String nickName;

    V2TIMUserInfo(String userID, String nickName) {
        this.userID = userID;
        this.nickName = nickName;
    }

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }
}
