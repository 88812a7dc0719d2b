/*
 * Callback that hands back a device group with a list of results.
 */
package app.callback3;

import java.util.List;

import app.device.DeviceGroup;

public interface DeviceDataCallback {
    void onResult(DeviceGroup deviceGroup, List data);
}
