/*
 * Lets the printer code save an address without knowing where it is kept.
 */
package rf;

/** Somewhere a device address is saved (the printer's Bluetooth address). */
public interface AddressStore {
    void setValue(String value);
}
