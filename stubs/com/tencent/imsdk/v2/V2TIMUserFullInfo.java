// Stand-in for the Tencent IM SDK (not served; the real one is a chat cloud service with native code):
// a user's profile as the IM service holds it (the nickname is the name the backend gave the user).
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo extends V2TIMUserInfo {

    V2TIMUserFullInfo(String userID, String nickName) {
        super(userID, nickName);
    }
}
