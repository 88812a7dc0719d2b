/*
 * Collects requested Android permission names, removes duplicates and adjusts background location
 * for the device and target SDK levels. It then bundles the result with the host activity or
 * fragment into a PermissionRequest. Each builder is made for one host, and the other host field
 * stays null.
 */
package app.permission;

import android.os.Build;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import request.PermissionRequest;

public class PermissionBuilder {

    public FragmentActivity activity;

    public Fragment fragment;

    public PermissionBuilder(FragmentActivity activity) {
        this.activity = activity;
    }

    public PermissionBuilder(Fragment fragment) {
        this.fragment = fragment;
    }

    public PermissionRequest request(String... permission) {
        ArrayList<String> permissionsList = new ArrayList<>(Arrays.asList(permission));
        return request(permissionsList);
    }

    public PermissionRequest request(List<String> permissions) {
        // 利用Set集合去除重复权限
        Set<String> permissionSet = new HashSet<>(permissions);

        // 背景定位是否升级后台定位权限
        boolean updateBackgroundLocationPermission = false;

        // 当前系统版本上不申请的权限（如：Android 10 之前的后台定位权限）
        Set<String> deprecatedPermissions = new HashSet<>();

        if (permissionSet.contains("android.permission.ACCESS_BACKGROUND_LOCATION")) {
            int sdkInt = Build.VERSION.SDK_INT;
            int targetSdkVersion;
            // The target SDK is read through the fragment's context when that fragment is
            // attached, and from the activity otherwise.
            if (fragment != null && fragment.getContext() != null) {
                targetSdkVersion = fragment.getContext().getApplicationInfo().targetSdkVersion;
            } else {
                targetSdkVersion = activity.getApplicationInfo().targetSdkVersion;
            }

            // 如果当前系统版本大于等于30(Android11)并且应用程序的 targetSdkVersion>=30，则授予后台定位权限的流程需要分两次申请
            if (sdkInt >= 30 && targetSdkVersion >= 30) {
                // 先申请前台定位权限
                updateBackgroundLocationPermission = true;
                // Background location is dropped from this round; the true flag passed to
                // PermissionRequest marks that it is to be asked for separately.
                permissionSet.remove("android.permission.ACCESS_BACKGROUND_LOCATION");
            } else {
                // Android 10 之前不申请后台定位权限，单独记录下来
                if (sdkInt < 29) {
                    permissionSet.remove("android.permission.ACCESS_BACKGROUND_LOCATION");
                    deprecatedPermissions.add("android.permission.ACCESS_BACKGROUND_LOCATION");
                }
            }
        }

        // Background location stays in permissionSet on API 29, or on API 30 and up with a target
        // below 30, for example device 30 with target 29, and it is then requested with the
        // others.
        return new PermissionRequest(activity, fragment, permissionSet, updateBackgroundLocationPermission, deprecatedPermissions);
    }
}
