/*
 * Callback that hands back device info, a list and a connection flag.
 */
package app.callback3;

import java.util.List;

import app.device.DeviceInfo;

public interface DeviceListWithFlagCallback {
    void onResult(DeviceInfo otherInfo, List data, boolean isConnect);
}
