/*
 * Entry point for permission work: with returns a new builder bound to a fragment or an activity,
 * and hasPermission checks one permission against the context's current grant state.
 */
package app.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.core.content.ContextCompat;

public abstract class PermissionChecker {

    public static PermissionBuilder with(@NonNull Fragment fragment) {
        return new PermissionBuilder(fragment);
    }

    public static PermissionBuilder with(@NonNull FragmentActivity activity) {
        return new PermissionBuilder(activity);
    }

    public static boolean hasPermission(@NonNull Context context, @NonNull String permission) {
        int state = ContextCompat.checkSelfPermission(context, permission);
        // Any state other than granted, including denied, gives false.
        return state == PackageManager.PERMISSION_GRANTED;
    }
}
