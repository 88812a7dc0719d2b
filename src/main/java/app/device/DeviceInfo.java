package app.device;

/**
 * A device reported to the device list callbacks (app.callback3).
 */
public class DeviceInfo {
}
