package com.cytatix.operator.print;

import static com.cytatix.operator.host.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import com.cytatix.operator.biz.print.PrintSettingActivity;
import com.cytatix.operator.biz.print.cloudprinter.bind.BindCloudPrinterActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.server.ServerRule;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Binding a cloud printer from the print settings: a number without its check code is refused, a full one binds. */
@RunWith(RobolectricTestRunner.class)
public class CloudPrinterBindTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void printerIsBoundAfterAWrongNumberIsRefused() {
        SignedIn s = SignedIn.company(server);
        Activity print = s.open(PrintSettingActivity.class);
        print.findViewById(R.id.rl_service_printer).performClick();
        Activity printers = s.open(shadowOf(print).getNextStartedActivity());
        printers.findViewById(R.id.tv_bind).performClick();
        Activity bind = s.open(shadowOf(printers).getNextStartedActivity());
        EditText number = bind.findViewById(R.id.et_device_no);
        EditText code = bind.findViewById(R.id.et_check_no);

        // the printer's QR code: a link whose token is the device number and check code, Base64
        ((BindCloudPrinterActivity) bind).onScanned("https://print.example.com/token?token=OTEyMzQ1Njc4OkExQjI=");
        assertEquals("912345678", number.getText().toString());
        assertEquals("A1B2", code.getText().toString());
        code.setText("");

        number.setText("12345"); // not a device number: no check code is asked
        assertEquals(View.GONE, code.getVisibility());
        bind.findViewById(R.id.tv_save).performClick();
        // the refusal (not the loading dialog, which shows first: a second try behind it would race the first)
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
            && ShadowDialog.getLatestDialog().findViewById(R.id.tv_right) != null);
        assertTrue(server.server().records(s.corpId, "CloudPrinter").isEmpty());
        assertFalse(bind.isFinishing());
        ShadowDialog.getLatestDialog().dismiss();

        number.setText("912345678");
        assertEquals(View.VISIBLE, code.getVisibility());
        code.setText("A1B2");
        ((EditText) bind.findViewById(R.id.et_device_name)).setText("Front desk");
        bind.findViewById(R.id.tv_save).performClick();
        waitFor(bind::isFinishing);
        assertEquals(bind.getString(R.string.register_success), ShadowToast.getTextOfLatestToast());
        List<JsonObject> bound = server.server().records(s.corpId, "CloudPrinter");
        assertEquals(1, bound.size());
        assertEquals("912345678", bound.get(0).get("deviceNo").getAsString());
        assertEquals("Front desk", bound.get(0).get("printerName").getAsString());
        assertEquals("912345678", DIProvider.getStockManager().getPrintManager().getServiceCloudPrinter().deviceNo);
    }
}
