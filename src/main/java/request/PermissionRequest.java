/*
 * Runs one permission request through PermissionX and reports the outcome to a
 * DeviceGroupCallback. The fragment is used when present, otherwise the activity. Permissions the
 * platform no longer asks for are added to the granted list but not to the all-granted flag, which
 * stays as PermissionX reported it.
 */
package request;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionMediator;
import com.permissionx.guolindev.PermissionX;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.callback3.DeviceGroupCallback;

/**
 * One permission request built by PermissionBuilder: the permissions to ask for, whether background
 * location is asked for in a second step, and the permissions this platform does not ask for (they
 * count as granted). callback runs the request on the fragment, else the activity.
 */
public class PermissionRequest {

    public final FragmentActivity activity;

    public final Fragment fragment;

    public final Set<String> permissions;

    public final boolean updateBackgroundLocationPermission;

    public final Set<String> deprecatedPermissions;

    public PermissionRequest(FragmentActivity activity, Fragment fragment, Set<String> permissions,
                             boolean updateBackgroundLocationPermission, Set<String> deprecatedPermissions) {
        this.activity = activity;
        this.fragment = fragment;
        this.permissions = permissions;
        this.updateBackgroundLocationPermission = updateBackgroundLocationPermission;
        this.deprecatedPermissions = deprecatedPermissions;
    }

    /**
     * Asks for the permissions and reports whether all were granted, then the granted and the denied
     * lists.
     */
    public void callback(DeviceGroupCallback callback) {
        PermissionMediator mediator = fragment != null ? PermissionX.init(fragment) : PermissionX.init(activity);
        // A copy, so adding the background permission never changes this request's permissions
        // set.
        List<String> asked = new ArrayList<>(permissions);
        // PermissionX asks for background location after the foreground location permissions.
        if (updateBackgroundLocationPermission) {
            asked.add("android.permission.ACCESS_BACKGROUND_LOCATION");
        }
        mediator.permissions(asked).request((allGranted, grantedList, deniedList) -> {
            List<String> granted = new ArrayList<>(grantedList);
            // Deprecated permissions are appended after the ones really granted; with granted [A]
            // and deprecated {B} the callback gets [A, B], while allGranted is passed on
            // unchanged.
            granted.addAll(deprecatedPermissions);
            callback.onResult(allGranted, granted, deniedList);
        });
    }
}
