/*
 * Covers offline sales from the home menu's Sell Order against an ApiServer that this class starts
 * itself and points the app at through the api.base.url property. All tests share that one server,
 * so they compare against lastOrder or a count taken beforehand rather than fixed totals. The
 * helpers follow the screens in order: openSellOrder, pickClass and addGoods fill the order;
 * toDetail and chooseCustomer finish it; toPrint opens the receipt; openPrinterPicker turns on
 * Bluetooth and location and shows the picker; and generate creates the order and waits for the
 * return to Sell Order. state reads the server's stored lists through reflection.
 */
package com.calvetec.app.ui.my.offline;

import static com.calvetec.app.StartTest.tap;

import static com.calvetec.app.StartTest.click;
import static com.calvetec.app.StartTest.find;
import static com.calvetec.app.StartTest.loginAs;
import static com.calvetec.app.StartTest.nextStarted;
import static com.calvetec.app.StartTest.open;
import static com.calvetec.app.StartTest.settle;
import static com.calvetec.app.StartTest.show;
import static com.calvetec.app.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import apiserver.ApiServer;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.calvetec.app.ui.pointgift.Screens;
import com.taldefen.batteryhappy.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Offline sales from the home menu's Sell Order: the order, its detail and total, the customer, the receipt. */
@RunWith(RobolectricTestRunner.class)
public class OfflineSalesTest {
    /**
     * Shared by every test of the class and read by state and lastOrder.
     */
    static ApiServer server;

    @BeforeClass
    public static void startServer() {
        // Port 0 lets the server take a free port, and baseUrl gives the address that the property
        // hands to the app.
        server = ApiServer.start(0);
        System.setProperty("api.base.url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void sellOrderOfTwoGoodsIsKeptWithItsTotal() throws Exception {
        Activity sell = openSellOrder();
        addGoods(sell, "NS40 Maintenance Free", 2);
        pickClass(sell, "Motorcycle Batteries");
        addGoods(sell, "YTX7A Motorcycle", 1);
        Activity detail = toDetail(sell);
        chooseCustomer(detail, "Manila Power Agent");
        // NS40-L 2 x 3,500 + YTX7A-BS 1 x 1,250.50 (both below their trade numbers: retail prices).
        List<String> shown = texts(detail);
        // 8,250.5 = 2 × 3,500 + 1 × 1,250.50.
        assertTrue(shown.toString(), shown.contains("8,250.5 PHP") && shown.contains("Manila Power Agent"));
        Activity print = toPrint(detail);
        shown = texts(print);
        assertTrue(shown.toString(), shown.contains("2 x 3500.00") && shown.contains("1 x 1250.50"));
        Dialog devices = openPrinterPicker(print);
        generate(print, devices.findViewById(R.id.tvGenerate));
        JsonObject order = lastOrder();
        assertEquals("Manila Power Agent", order.get("customer").getAsString());
        assertEquals(8250.5, order.get("total").getAsDouble(), 0.001);
        // count is the number of pieces, 2 + 1 = 3, while lines holds the two goods.
        assertEquals(3, order.get("count").getAsInt());
        assertEquals(2, order.getAsJsonArray("lines").size());
    }

    @Test
    public void generatedOrderWaitsAmongTheDraftsUntilItIsFinished() throws Exception {
        Activity sell = openSellOrder();
        pickClass(sell, "Motorcycle Batteries");
        addGoods(sell, "YTX7A Motorcycle", 2);
        Activity detail = toDetail(sell);
        chooseCustomer(detail, "Manila Power Agent");
        Activity print = toPrint(detail);
        generate(print, openPrinterPicker(print).findViewById(R.id.tvGenerate));
        // The id is kept so the same order can be found again after the drafts screen acts on it.
        long id = lastOrder().get("id").getAsLong();
        assertTrue(lastOrder().get("draft").getAsBoolean());
        // The next order's detail opens the drafts; the generated order is the newest one.
        Activity sell2 = openSellOrder();
        addGoods(sell2, "NS40 Maintenance Free", 1);
        Activity detail2 = toDetail(sell2);
        click(detail2, "Drafts");
        Activity drafts = open(nextStarted(detail2));
        View row = find(drafts.getWindow().getDecorView(), "Manila Power Agent");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        tap(row);
        settle();
        // The order is matched by id because other orders may exist; if none matches, the loop
        // ends without any assertion.
        for (JsonElement o : state("saleOrders")) {
            if (o.getAsJsonObject().get("id").getAsLong() == id) assertEquals(false, o.getAsJsonObject().get("draft").getAsBoolean());
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void receiptIsPrintedOnTheConnectedPrinter() throws Exception {
        Activity sell = openSellOrder();
        addGoods(sell, "NS40 Maintenance Free", 3);
        Activity detail = toDetail(sell);
        chooseCustomer(detail, "Manila Power Agent");
        Activity print = toPrint(detail);
        // Counted before printing, so the check below expects exactly one new order.
        int orders = state("saleOrders").size();
        click(print, "Printer setup");
        Activity help = open(nextStarted(print));
        // The printer setup screen shows how to pair the printer; the picker below connects it.
        assertEquals(com.taldefen.batteryhappy.ui.ConnectAppPrinterActivity.class, help.getClass());
        Dialog devices = openPrinterPicker(print);
        // A Bluetooth device named Receipt Printer is announced with ACTION_FOUND, so the picker
        // lists it for the tap below.
        BluetoothDevice printer = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        ((org.robolectric.shadows.ShadowBluetoothDevice) org.robolectric.shadow.api.Shadow.extract(printer)).setName("Receipt Printer");
        print.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, printer));
        settle();
        View pick = find(devices.getWindow().getDecorView(), "Receipt Printer");
        while (!(pick.getParent() instanceof RecyclerView)) pick = (View) pick.getParent();
        tap(pick);
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        // Up to 100 settles wait for the connection to put a socket into SocketHolder; if none
        // appears, socket is null and the extract below fails.
        for (int i = 0; i < 100 && app.bluetooth.SocketHolder.getInstance().socket == null; i++) settle();
        android.bluetooth.BluetoothSocket socket = app.bluetooth.SocketHolder.getInstance().socket;
        // The printer stand-in: Robolectric's Bluetooth socket, whose sink receives what the app writes.
        java.io.InputStream sink = ((org.robolectric.shadows.ShadowBluetoothSocket) org.robolectric.shadow.api.Shadow.extract(socket)).getOutputStreamSink();
        // A background thread copies the sink into bytes until read ends or throws, so the copying
        // runs while the main looper settles below.
        Thread reader = new Thread(() -> {
            byte[] buf = new byte[4096];
            try {
                for (int n; (n = sink.read(buf)) > 0; ) bytes.write(buf, 0, n);
            } catch (java.io.IOException end) {
            }
        });
        reader.start();
        // Ten settles give the app time to write the receipt, and the bytes are read only once,
        // after them.
        for (int i = 0; i < 10; i++) settle();
        byte[] b = bytes.toByteArray();
        // ESC @, then the receipt as a GS v 0 raster image (width in bytes, height in dots), then the paper feed.
        assertEquals(0x1B, b[0]);
        assertEquals(0x40, b[1]);
        assertEquals(0x1D, b[2]);
        assertEquals(0x76, b[3]);
        // Width in bytes and height in rows are little-endian 16-bit values at bytes 6–7 and 8–9;
        // for example, 48 and 1 give 48, and 0 and 2 give 512.
        int rowBytes = (b[6] & 0xFF) | (b[7] & 0xFF) << 8;
        int rows = (b[8] & 0xFF) | (b[9] & 0xFF) << 8;
        // The 2 bytes of ESC @, the 8-byte raster header, the rowBytes × rows image bytes and 4
        // trailing bytes must make up the whole stream.
        assertEquals(2 + 8 + rowBytes * rows + 4, b.length);
        // The receipt is drawn, its header (the picture's top) line under line: shop, address, phone,
        // teller and customer are each a band of rows holding dark dots, apart from the next.
        int header = ((OrderPrintActivity) print).getBinding().printTitleView.getHeight();
        int bands = 0;
        boolean dark = false;
        // Image row y starts at byte 10 + y × rowBytes, 10 being the two reset bytes plus the
        // eight header bytes; a row is dark if any of its bytes is nonzero.
        for (int y = 0; y < Math.min(header, rows); y++) {
            boolean d = false;
            for (int x = 0; x < rowBytes && !d; x++) d = b[10 + y * rowBytes + x] != 0;
            // A band is counted only on a change from light to dark, so rows that are light, dark,
            // dark, light, dark give 2.
            if (d && !dark) bands++;
            dark = d;
        }
        assertTrue(bands + " lines in the header", bands >= 5);
        // Printing the sale generated it first: the server keeps it, and the printed receipt carries its number and date.
        assertEquals(orders + 1, state("saleOrders").size());
        JsonObject order = lastOrder();
        assertEquals(3, order.get("count").getAsInt());
        View receipt = ((OrderPrintActivity) print).getBinding().qrContainer;
        // Each line is located on the receipt view, and its vertical offset from the receipt's top
        // picks the image rows to scan.
        for (String line : new String[] {"Sales Receipt No." + order.get("orderNumber").getAsString(), order.get("date").getAsString()}) {
            View shown = find(receipt, line);
            assertNotNull(line + " not on " + texts(receipt), shown);
            int[] at = new int[2], top = new int[2];
            shown.getLocationInWindow(at);
            receipt.getLocationInWindow(top);
            boolean d = false;
            // The scan takes image row y to match pixel row y of the receipt view; any nonzero
            // byte within the line's height counts as printed.
            for (int y = at[1] - top[1]; y < at[1] - top[1] + shown.getHeight() && !d; y++) {
                for (int x = 0; x < rowBytes && !d; x++) d = b[10 + y * rowBytes + x] != 0;
            }
            assertTrue(line + " not printed", d);
        }
    }

    @Test
    public void printerPickerOpensWithLocationFromGpsOnly() throws Exception {
        Activity sell = openSellOrder();
        addGoods(sell, "NS40 Maintenance Free", 1);
        Activity detail = toDetail(sell);
        chooseCustomer(detail, "Manila Power Agent");
        Activity print = toPrint(detail);
        bluetoothOn();
        locationOn(print);
        // The phone's location is on in its GPS-only mode.
        shadowOf((LocationManager) print.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        click(print, "Print");
        settle();
        // The failure message carries the latest toast, so a refusal is visible.
        assertNotNull("no printer picker; toast " + ShadowToast.getTextOfLatestToast(), ((OrderPrintActivity) print).printer);
    }

    @Test
    public void submitWithNoGoodsAsksForAProduct() throws Exception {
        Activity sell = openSellOrder();
        click(sell, "Submit");
        settle();
        assertEquals(sell.getString(R.string.please_select_the_product), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void goodsAddedToThePhysicalStoreAreOfferedBySellOrder() throws Exception {
        Activity sell = openSellOrder();
        click(sell, "Add Product");
        Activity add = open(nextStarted(sell));
        // The editor's back arrow closes it; opened again, its category sheet lists the categories by name.
        tap(add.findViewById(R.id.iv_finish));
        // The back arrow must finish the editor, which is then reopened for the real entry.
        assertTrue(add.isFinishing());
        click(sell, "Add Product");
        add = open(nextStarted(sell));
        TextView category = add.findViewById(R.id.tv_categray);
        String first = category.getText().toString();
        tap(add.findViewById(R.id.rl_categray));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<String> names = texts(sheet);
        // indexOf equals lastIndexOf when Cancel occurs at most once, so a doubled Cancel in the
        // sheet fails.
        assertEquals(names.toString(), names.indexOf("Cancel"), names.lastIndexOf("Cancel"));
        // The category shown first is chosen again from the sheet, so the label must stay the
        // same.
        View named = find(sheet, first);
        while (!(named.getParent() instanceof RecyclerView)) named = (View) named.getParent();
        tap(named);
        assertEquals(first, category.getText().toString());
        ((TextView) add.findViewById(R.id.et_name)).setText("Solar 200Ah");
        ((TextView) add.findViewById(R.id.et_qty)).setText("4");
        ((TextView) add.findViewById(R.id.et_models)).setText("S200-A");
        ((TextView) add.findViewById(R.id.et_retail)).setText("9000");
        ((TextView) add.findViewById(R.id.et_wholesale)).setText("8500");
        RecyclerView rows = add.findViewById(R.id.recyclerview);
        // The first row of the extra model list takes the second model, S200-B, beside S200-A in
        // the main fields.
        View row = rows.getChildAt(0);
        ((TextView) row.findViewById(R.id.et_models)).setText("S200-B");
        ((TextView) row.findViewById(R.id.et_retail)).setText("9500");
        ((TextView) row.findViewById(R.id.et_wholesale)).setText("9000");
        settle();
        click(add, "Submit");
        settle();
        Dialog done = ShadowDialog.getLatestDialog();
        // The confirmation dialog's own Submit is tapped, after which the editor must be
        // finishing.
        tap(find(done.getWindow().getDecorView(), "Submit"));
        assertTrue(add.isFinishing());
        JsonObject solar = null;
        // If several stored goods are named Solar 200Ah, the last one found is kept.
        for (JsonElement g : state("storeGoods")) {
            if (g.getAsJsonObject().get("goodsName").getAsString().equals("Solar 200Ah")) solar = g.getAsJsonObject();
        }
        assertNotNull("the store did not keep the goods", solar);
        assertEquals(4, solar.get("tradeNum").getAsInt());
        // tradeNum takes the entered quantity of 4, while each model's realStock stays 0.
        assertEquals("[{\"name\":\"S200-A\",\"retailPrice\":\"9000\",\"wholesalePrice\":\"8500\",\"realStock\":0},"
                + "{\"name\":\"S200-B\",\"retailPrice\":\"9500\",\"wholesalePrice\":\"9000\",\"realStock\":0}]",
                solar.get("models").toString());
        ((SellOrderActivity) sell).onRestart();
        settle();
        pickClass(sell, "Chargers");
        assertTrue(texts(sell).toString(), texts(sell).contains("Solar 200Ah"));
    }

    // ---- helpers ----

    /** Generates the sale: the server keeps it and, with no printer ready, the screen goes back to Sell Order 4 s later. */
    static void generate(Activity print, View generate) throws InterruptedException {
        // Each of up to 20 rounds settles, advances the main looper by 4 seconds and checks for a
        // started activity, which covers the delayed return.
        tap(generate);
        Intent next = null;
        for (int i = 0; i < 20 && next == null; i++) {
            settle();
            ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
            next = shadowOf(print).getNextStartedActivity();
        }
        // With no started activity, null is compared and the assertion fails with Sell Order's
        // name as the expected value.
        assertEquals(SellOrderActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
    }

    static Activity openSellOrder() throws Exception {
        Activity main = loginAs("9170000015", "cebu123");
        // Up to 20 settles wait for Share Shop to appear, showing that the home has loaded, before
        // its menu is used.
        for (int i = 0; i < 20 && find(main.getWindow().getDecorView(), "Share Shop") == null; i++) settle();
        tap(Screens.row(find(main.getWindow().getDecorView(), "My Goods & More")));
        settle();
        // The folded menu's entries are scrolled into view as a finger does (drawn natively, their pictures take room).
        RecyclerView menu = ShadowDialog.getLatestDialog().findViewById(R.id.rv);
        View item = null;
        for (int i = 0; item == null && i < menu.getAdapter().getItemCount(); i++) {
            // After the first look, each round scrolls by half the menu's height, and the number
            // of adapter items bounds the search.
            if (i > 0) menu.scrollBy(0, menu.getHeight() / 2);
            settle();
            // If Sell Order never appears, item stays null and the row tap below fails.
            item = find(menu, "Sell Order");
        }
        tap(Screens.row(item));
        settle();
        Activity sell = open(nextStarted(main));
        // Every caller starts on Car Batteries, whatever class the screen opened on.
        pickClass(sell, "Car Batteries");
        show(sell);
        return sell;
    }

    /** The goods list shows one class at a time. */
    static void pickClass(Activity sell, String name) throws Exception {
        RecyclerView classes = ((SellOrderActivity) sell).getBinding().classIconView;
        View car = null;
        for (int i = 0; car == null && i < classes.getAdapter().getItemCount(); i++) {
            // Classes are brought into view one position at a time until the named one is drawn.
            classes.scrollToPosition(i);
            settle();
            car = find(classes, name);
        }
        assertNotNull(name + " not among the classes", car);
        tap(car);
        settle();
    }

    /** Opens the goods item's sheet, taps + on its first model the given times, and confirms. */
    static void addGoods(Activity sell, String name, int times) throws Exception {
        View goods = find(sell.getWindow().getDecorView(), name);
        assertNotNull(name + " not listed in " + texts(sell), goods);
        while (!(goods.getParent() instanceof RecyclerView)) goods = (View) goods.getParent();
        tap(goods);
        settle();
        Fragment sheet = ((FragmentActivity) sell).getSupportFragmentManager().findFragmentByTag("dialog_add_stock");
        View root = sheet.getView();
        RecyclerView models = root.findViewById(R.id.rv);
        for (int i = 0; i < times; i++) {
            // Only the first model of the sheet is increased; with times 0 the sheet is confirmed
            // with no count.
            tap(models.getChildAt(0).findViewById(R.id.ivAdd));
            settle();
        }
        tap(root.findViewById(R.id.btnConfirm));
        settle();
    }

    static Activity toDetail(Activity sell) throws Exception {
        click(sell, "Submit");
        Activity detail = open(nextStarted(sell));
        assertEquals(OrderDetailActivity.class, detail.getClass());
        settle();
        return detail;
    }

    static void chooseCustomer(Activity detail, String name) throws Exception {
        click(detail, "Choose customer");
        settle();
        // The customer search opens as the latest dialog; the match is found by name and its row
        // is tapped.
        Dialog search = ShadowDialog.getLatestDialog();
        View customer = find(search.getWindow().getDecorView(), name);
        while (!(customer.getParent() instanceof RecyclerView)) customer = (View) customer.getParent();
        tap(customer);
        settle();
    }

    static Activity toPrint(Activity detail) throws Exception {
        // The submit entry's word turns to the gift's when a gift is to be chosen.
        tap(((OrderDetailActivity) detail).getBinding().layoutInfo);
        return open(nextStarted(detail));
    }

    /** Bluetooth on, then the print screen's print action: the printer picker, which also generates the order. */
    static Dialog openPrinterPicker(Activity print) throws Exception {
        // The Bluetooth and location state is set before Print, and the assertion below then
        // checks the screen's printer field.
        bluetoothOn();
        locationOn(print);
        click(print, "Print");
        settle();
        Dialog devices = ((OrderPrintActivity) print).printer;
        // The message includes the toast and the next started activity, to show what happened in
        // place of the picker.
        assertNotNull("no printer picker; toast " + ShadowToast.getTextOfLatestToast() + ", next " + shadowOf(print).getNextStartedActivity(), devices);
        return devices;
    }

    /** The phone's Bluetooth and location are on and the app may use them. */
    static void bluetoothOn() {
        Context app = RuntimeEnvironment.getApplication();
        // Fine location and the Bluetooth scan, connect and advertise permissions are granted on
        // the application.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE);
        ((org.robolectric.shadows.ShadowBluetoothAdapter) org.robolectric.shadow.api.Shadow.extract(BluetoothAdapter.getDefaultAdapter())).setEnabled(true);
        // Both the default adapter and the BluetoothManager's adapter are enabled, so either way
        // of reaching the adapter finds it on.
        BluetoothAdapter used = ((android.bluetooth.BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        ((org.robolectric.shadows.ShadowBluetoothAdapter) org.robolectric.shadow.api.Shadow.extract(used)).setEnabled(true);
        locationOn(app);
    }

    static void locationOn(Context context) {
        LocationManager location = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setLocationEnabled(true);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Location is turned on with both the GPS and network providers; the GPS-only test turns
        // the network one off afterwards.
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    }

    /** One list of the server's state (Store's fields are the server's own), as JSON. */
    static JsonArray state(String field) throws Exception {
        // The field is read by reflection on the store's own class; a renamed field throws
        // NoSuchFieldException, and a value that is not a list fails getAsJsonArray.
        java.lang.reflect.Field f = server.store().getClass().getDeclaredField(field);
        f.setAccessible(true);
        return new Gson().toJsonTree(f.get(server.store())).getAsJsonArray();
    }

    static JsonObject lastOrder() throws Exception {
        JsonArray orders = state("saleOrders");
        // The last element of the list is taken as the newest order; with no orders, get(-1)
        // throws.
        return orders.get(orders.size() - 1).getAsJsonObject();
    }
}
