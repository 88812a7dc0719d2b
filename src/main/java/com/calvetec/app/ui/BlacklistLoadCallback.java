/*
 * Receives the blacklist that MessageActivity fetches while setting up its observers. It collects
 * each entry's user ID and sends the whole list in one removal request, whose result goes to
 * BlacklistRemoveCallback.
 */
package com.calvetec.app.ui;

import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

// Removes every user currently on the IM blacklist
public final class BlacklistLoadCallback implements V2TIMValueCallback {

    @Override
    public void onSuccess(Object result) {
        List list = (List) result;
        List blockIds = new ArrayList();
        // A null result still sends a removal request, with an empty ID list.
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                String userID = ((V2TIMFriendInfo) it.next()).getUserID();
                // A null user ID throws here, so no removal request is sent for any entry.
                Intrinsics.checkNotNullExpressionValue(userID, "getUserID(...)");
                blockIds.add(userID);
            }
        }
        V2TIMManager.getFriendshipManager().deleteFromBlackList(blockIds, new BlacklistRemoveCallback());
    }

    @Override
    public void onError(int code, String desc) {
    }
}
