/*
 * Callback that hands back a device's info with a list of results.
 */
package app.callback3;

import java.util.List;

import app.device.DeviceInfo;

public interface DeviceListCallback {
    void onResult(DeviceInfo deviceInfo, List data);
}
