package com.cytatix.operator.print;

import static com.cytatix.operator.host.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.more.setting.SettingActivity;
import com.cytatix.operator.biz.print.label.LabelPrintService;
import com.cytatix.operator.biz.print.label.LabelPrintSettingActivity;
import com.cytatix.operator.biz.print.printersetting.BtPrinterFragment;
import com.cytatix.operator.biz.print.printersetting.PrintDeviceActivity;
import com.cytatix.operator.biz.product.list.ProductListActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.LabelPrintTemplate;
import com.cytatix.operator.sales.SalesFixture;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.widget.SettingJumpItem;
import com.paifa.operator.R;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.UUID;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * A product label on a Bluetooth label printer: the printer is found by the label settings' scan
 * and chosen, the local label template chosen, and the label the server lays out (TSPL) reaches
 * the printer's socket, three copies.
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothLabelTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void labelReachesTheBluetoothPrinter() throws Exception {
        SignedIn s = SignedIn.company(server);
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:44:55"); // a paired label printer nearby
        shadowOf(device).setName("LP-40 label");
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        // the device's end of the serial link the app opens (Robolectric's device has one socket)
        BluetoothSocket link = device.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805f9b34fb"));
        ByteArrayOutputStream received = new ByteArrayOutputStream();
        Thread reader = new Thread(() -> {
            try (InputStream in = shadowOf(link).getOutputStreamSink()) {
                byte[] buf = new byte[1024];
                int n;
                while ((n = in.read(buf)) > 0) {
                    synchronized (received) {
                        received.write(buf, 0, n);
                    }
                }
            } catch (java.io.IOException e) {
                // the app closed the link
            }
        }, "bt-label-printer");
        reader.setDaemon(true);
        reader.start();

        SalesFixture.product(server, s, "Jasmine tea", "6900000000021", 5, 10);
        LabelPrintTemplate template = new LabelPrintTemplate(); // label templates are designed on the web
        template.name = "Shelf 40x30";
        template.printWay = 2;
        template.width = 40;
        template.height = 30;
        template.items = new ArrayList<>();
        LabelPrintTemplate.ItemsBean name = new LabelPrintTemplate.ItemsBean();
        name.itemKey = "productName";
        name.select = true;
        template.items.add(name);
        SignedIn.call(cb -> DIProvider.getStockManager().getPrintManager().addOrUpdateCloudTemplate2(template, cb));

        Activity more = s.open(SettingActivity.class);
        more.findViewById(R.id.sji_label_printer_setting).performClick();
        ActivityController<LabelPrintSettingActivity> screen = Robolectric.buildActivity(LabelPrintSettingActivity.class,
            shadowOf(more).getNextStartedActivity()).setup();
        LabelPrintSettingActivity settings = screen.get();
        assertEquals(settings.getString(R.string.local_printer), ((SettingJumpItem) settings.findViewById(R.id.rl_type)).getValue());
        settings.findViewById(R.id.rl_printer).performClick();
        ActivityController<PrintDeviceActivity> devices = Robolectric.buildActivity(PrintDeviceActivity.class,
            shadowOf(settings).getNextStartedActivity()).setup();
        View bluetooth = null;
        for (Fragment f : devices.get().getSupportFragmentManager().getFragments()) {
            bluetooth = f instanceof BtPrinterFragment ? f.getView() : bluetooth;
        }
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device)); // the scan finds it
        shadowOf(Looper.getMainLooper()).idle();
        ListView found = bluetooth.findViewById(R.id.lv_printers);
        assertEquals(1, found.getAdapter().getCount());
        found.performItemClick(found.getAdapter().getView(0, null, found), 0, 0);
        assertEquals("LP-40 label", ((TextView) bluetooth.findViewById(R.id.tv_connected_device)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300)); // the page's late permission check
        devices.pause().stop().destroy(); // back to the settings

        settings.findViewById(R.id.rl_label_template).performClick();
        Activity templates = s.open(shadowOf(settings).getNextStartedActivity());
        RecyclerView shown = templates.findViewById(R.id.recycler_view);
        waitFor(() -> shown.getAdapter() != null && shown.getAdapter().getItemCount() == 1);
        SignedIn.laidOut(shown);
        shown.getChildAt(0).findViewById(R.id.cl_root).performClick();
        screen.pause().resume();
        assertEquals("LP-40 label", ((SettingJumpItem) settings.findViewById(R.id.rl_printer)).getValue());

        ActivityController<ProductListActivity> list = Robolectric.buildActivity(ProductListActivity.class).setup();
        PrintFixture.labelButton(list.get().findViewById(R.id.recycler_view)).performClick();
        Dialog count = ShadowDialog.getLatestDialog();
        ((EditText) count.findViewById(R.id.et_num)).setText("3");
        count.findViewById(R.id.tv_right).performClick();
        Intent[] job = new Intent[1];
        waitFor(() -> {
            Intent started = shadowOf(app).getNextStartedService();
            while (started != null && (started.getExtras() == null || started.getExtras().getInt("handle_type") != 2)) {
                started = shadowOf(app).getNextStartedService();
            }
            job[0] = started != null ? started : job[0];
            return job[0] != null;
        });
        Robolectric.buildService(LabelPrintService.class, job[0]).create().startCommand(0, 1);
        waitFor(() -> {
            synchronized (received) {
                return new String(received.toByteArray(), StandardCharsets.UTF_8).contains("PRINT");
            }
        });
        String sent;
        synchronized (received) {
            sent = new String(received.toByteArray(), StandardCharsets.UTF_8);
        }
        assertTrue(sent, sent.contains("SIZE 40 mm,30 mm") && sent.contains("\"Jasmine tea\"") && sent.contains("PRINT 1,3"));
    }
}
