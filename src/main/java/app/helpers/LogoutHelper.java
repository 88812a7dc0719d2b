/*
 * Ends the signed-in state: it clears the stored chat signature, the saved user and the user
 * cache, then passes null credentials to the chat session; openLogin separately starts the login
 * screen.
 */
package app.helpers;

import android.content.Context;

import com.calvetec.lib.cache.UserCacheManager;
import com.corelibs.utils.UserHelper;
import com.taldefen.batteryhappy.ui.LoginActivity;

import app.im.ChatSession;

import kotlin.jvm.internal.Intrinsics;

public final class LogoutHelper {
    public static final LogoutHelper instance = new LogoutHelper();

    public final void openLogin(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        LoginActivity.startLoginActivity(context);
    }

    public final void logout() {
        ChatSession.UserSigStore.INSTANCE.clear();
        UserHelper.removeUser();
        UserCacheManager.INSTANCE.clear();
        ChatSession.INSTANCE.login(null, null);
    }
}
