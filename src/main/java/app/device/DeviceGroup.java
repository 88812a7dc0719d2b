package app.device;

/**
 * A group of devices reported with its data list to DeviceDataCallback (app.callback3).
 */
public class DeviceGroup {
}
