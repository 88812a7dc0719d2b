/*
 * Shows a list of Bluetooth devices, each row with the device name and one of three status
 * markers. The marker depends on whether the device's address matches selectedAddress and whether
 * the connected flag is set. Callers change the selection with setSelected. That method only
 * stores the values and does not refresh rows.
 */
package app.adapter2;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.recycler.RecyclerAdapter;
import com.taldefen.batteryhappy.R;

public class BluetoothDeviceAdapter extends RecyclerAdapter<BluetoothDevice> {
    public String selectedAddress;
    public boolean connected;

    public BluetoothDeviceAdapter(Context context, int layoutRes) {
        super(context, layoutRes);
    }

    public void bindDevice(BaseAdapterHelper helper, BluetoothDevice device, int position) {
        helper.setText(R.id.tv_name,device.getName());
        View ivStatusGrey =helper.getView( R.id.ivStatusGrey);
        View ivStatusYellow = helper.getView(R.id.ivStatusYellow);
        View vgStatusConnected = helper.getView(R.id.vgStatusConnected);

        // All three markers are hidden first because row views are reused; exactly one is then
        // made visible below.
        ivStatusGrey.setVisibility(View.GONE);
        ivStatusYellow.setVisibility(View.GONE);
        vgStatusConnected.setVisibility(View.GONE);

        // The selected device shows the connected group when connected is true and the yellow icon
        // otherwise; every other device shows grey.
        if (TextUtils.equals(selectedAddress, device.getAddress())) {
            if (connected) {
                vgStatusConnected.setVisibility(View.VISIBLE);
            } else {
                ivStatusYellow.setVisibility(View.VISIBLE);
            }
        } else {
            ivStatusGrey.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void convert(BaseAdapterHelper helper, BluetoothDevice item, int position) {
        bindDevice(helper, item, position);
    }

    public void setSelected(String address, boolean connected) {
        this.selectedAddress = address;
        this.connected = connected;
    }
}
