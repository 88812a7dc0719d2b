/*
 * Shows Bluetooth devices in a list dialog at 80% of screen width, with an empty-state view, a
 * generate button and an OK button that closes it. The device list lives in a
 * BluetoothDeviceAdapter that is built in onCreate. Before that, setGenerateLabel and setFilter
 * only store their values, and onCreate applies them along with the devices field.
 * addDeviceIfAbsent, setDevices, updateEmptyView and isDeviceListEmpty all go through the adapter
 * and emptyView, so they need the dialog to have been created first. Clicks reach DeviceListener:
 * the generate button calls onGenerate and a list item calls onDeviceSelected.
 */
package app.dialog;

import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.BluetoothDeviceAdapter;

import com.corelibs.utils.adapter.recycler.BaseRecyclerAdapter;
import com.tencent.qcloud.tuicore.R;

import dalvito.base.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class BluetoothDeviceDialog extends android.app.Dialog {
    public DeviceListener listener;
    /**
     * Read only in onCreate, where it seeds the adapter; setDevices and addDeviceIfAbsent change
     * the adapter's data, not this list.
     */
    public List<BluetoothDevice> devices = new ArrayList<>();
    public Context context;
    public BluetoothDeviceAdapter adapter;
    public TextView generateText;
    /**
     * Kept with checkable so that a filter set before onCreate can be handed to the adapter once
     * it exists.
     */
    public String keyword;
    public boolean checkable;
    public View emptyView;
    public String generateLabel;

    public BluetoothDeviceDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        this.context = context;
    }

    /**
     * Two devices count as the same when their hardware addresses are equal, and the check is a
     * linear scan of the adapter's data. For example, if a device with the address already in the
     * list is passed in, the call logs it and returns without touching the list or the empty view.
     */
    public void addDeviceIfAbsent(BluetoothDevice device) {
        List<BluetoothDevice> existing = adapter.getData();
        if (!existing.isEmpty()) {
            for (BluetoothDevice exDev : existing) {
                if (TextUtils.equals(exDev.getAddress(), device.getAddress())) {
                    LogUtil.INSTANCE.logLazy("appLog", () -> "重复地址：" + exDev.getAddress());
                    return;
                }
            }
        }
        // The empty view is refreshed after the add, so it hides as soon as the first device
        // appears.
        adapter.add(device);
        updateEmptyView();
    }

    public final void updateEmptyView() {
        if (isDeviceListEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }


    /**
     * Swaps the adapter's whole list for the given one, then recomputes the empty view.
     */
    public void setDevices(List<BluetoothDevice> devices) {
        adapter.replaceAll(devices);
        updateEmptyView();
    }

    /**
     * The label is stored so that onCreate can apply it; if the view already exists, it is updated
     * at once.
     */
    public void setGenerateLabel(String name) {
        this.generateLabel = name;
        if (generateText != null) {
            generateText.setText(name);
        }
    }

    /**
     * If the adapter does not exist yet, only the fields are set, and onCreate passes them on
     * later.
     */
    public void setFilter(String keyword, boolean enabled) {
        this.keyword = keyword;
        this.checkable = enabled;
        BluetoothDeviceAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.setSelected(keyword, enabled);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.taldefen.batteryhappy.R.layout.cbt_manager_dialog);

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width is 80% of the screen width, truncated; for example, 1080 px gives 864 px.
        layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        window.setAttributes(layoutParams);

        TextView okTextView = (TextView) findViewById(com.taldefen.batteryhappy.R.id.tv_ok);
        generateText = (TextView) findViewById(com.taldefen.batteryhappy.R.id.tvGenerate);
        generateText.setText(generateLabel);

        // This is the empty-state view that updateEmptyView shows or hides.
        emptyView = findViewById(R.id.tvSearch);

        okTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(com.taldefen.batteryhappy.R.id.tvGenerate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onGenerate();
                }
            }
        });

        RecyclerView recyclerView = (RecyclerView) findViewById(com.taldefen.batteryhappy.R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BluetoothDeviceAdapter(context, com.taldefen.batteryhappy.R.layout.item_cbt_manager);
        // Applies a filter that was set before the dialog was created.
        adapter.setSelected(keyword, checkable);
        recyclerView.setAdapter(adapter);
        // Must run after emptyView and the adapter are set up, because it loads the devices field
        // and then sets the empty view's visibility.
        setDevices(devices);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<BluetoothDevice>() {
            @Override
            public void onItemClick(View view, BluetoothDevice data, int position) {
                listener.onDeviceSelected(data);
            }

        });
    }


    /**
     * Data that is null counts as empty, the same as an empty list.
     */
    public boolean isDeviceListEmpty() {
        return adapter.getData() == null ? true : adapter.getData().isEmpty();
    }

    public void setListener(DeviceListener listener) {
        this.listener = listener;
    }


    public interface DeviceListener {
        void onDeviceSelected(BluetoothDevice bluetoothDevice);

        void onGenerate();
    }


}
