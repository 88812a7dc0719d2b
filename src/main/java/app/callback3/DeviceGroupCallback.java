/*
 * Callback that hands back two lists and a flag named isLastData.
 */
package app.callback3;

import java.util.List;

public interface DeviceGroupCallback {
    void onResult(boolean isLastData, List data1, List data2);
}
