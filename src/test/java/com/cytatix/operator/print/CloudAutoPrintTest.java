package com.cytatix.operator.print;

import static com.cytatix.operator.host.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CompoundButton;
import androidx.recyclerview.widget.RecyclerView;
import com.cytatix.operator.biz.print.PrintSettingActivity;
import com.cytatix.operator.biz.print.cloudprinter.CloudPrinterActivity;
import com.cytatix.operator.biz.print.cloudprinter.template.AutoPrintTemplateActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.remote.model.request.BindCloudPrinterReq;
import com.cytatix.operator.server.ServerRule;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Cloud store orders printed by themselves on a cloud printer, set on the cloud printer screen:
 * leaving with auto-print on and no template asks for one; with the template and printer chosen
 * the company's setting keeps them.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudAutoPrintTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void autoPrintKeepsTheChosenTemplateAndPrinter() {
        SignedIn s = SignedIn.company(server);
        ReceiptManager print = DIProvider.getStockManager().getPrintManager();
        BindCloudPrinterReq bind = new BindCloudPrinterReq(); // bound as the bind screen does
        bind.deviceNo = "912345673";
        bind.checkCode = "L1M2";
        bind.devicePrintType = 1;
        SignedIn.call(cb -> print.bindCloudPrinter(bind, cb));
        PrintTemplate draft = DataManager.getInstance().newPrintTemplate();
        draft.name = "Store orders";
        draft.type = 0;
        draft.mediaSize = 1;
        draft.head = new PrintTemplate.Head();
        draft.body = new PrintTemplate.Body();
        draft.foot = new PrintTemplate.Foot();
        PrintTemplate template = SignedIn.call(cb -> print.saveTemplate2(draft, cb));

        Activity settings = s.open(PrintSettingActivity.class);
        settings.findViewById(R.id.rl_service_printer).performClick();
        ActivityController<CloudPrinterActivity> screen = Robolectric.buildActivity(CloudPrinterActivity.class,
            shadowOf(settings).getNextStartedActivity()).setup();
        CloudPrinterActivity printers = screen.get();
        RecyclerView bound = printers.findViewById(R.id.list_view);
        // the printers are listed once the company's setting and the templates have come
        waitFor(() -> bound.getAdapter() != null && bound.getAdapter().getItemCount() == 1);
        ((CompoundButton) printers.findViewById(R.id.sc_auto_print)).setChecked(true);
        assertTrue(((CompoundButton) printers.findViewById(R.id.cb_print_prepaid_cloud_order)).isChecked());
        ShadowDialog.getLatestDialog().dismiss(); // the auto-print tip

        printers.onBackPressed(); // no template yet
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(printers.getString(R.string.select_print_template_tip),
            ((android.widget.TextView) ask.findViewById(R.id.tv_content)).getText().toString());
        ask.findViewById(R.id.tv_right).performClick();
        Intent pick = SignedIn.started();
        ActivityController<AutoPrintTemplateActivity> picker = Robolectric.buildActivity(AutoPrintTemplateActivity.class, pick).setup();
        RecyclerView groups = picker.get().findViewById(R.id.rv_list);
        waitFor(() -> groups.getAdapter().getItemCount() == 1);
        SignedIn.laidOut(groups);
        RecyclerView sizes = groups.getChildAt(0).findViewById(R.id.rv_size_list);
        SignedIn.laidOut(sizes);
        sizes.getChildAt(0).performClick();
        picker.get().onBackPressed();
        shadowOf(printers).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker.get()).getResultIntent());
        printers.findViewById(R.id.sji_cloud_printer).performClick();
        RecyclerView choices = ShadowDialog.getLatestDialog().findViewById(R.id.rv_content);
        SignedIn.laidOut(choices);
        choices.getChildAt(0).performClick();

        printers.onBackPressed();
        waitFor(printers::isFinishing);
        JsonObject company = server.server().records(s.corpId, "CorporationSetting").get(0);
        assertEquals(0x4000, company.get("cloudStoreFlag").getAsLong() & 0x4000);
        assertEquals(1, company.get("soAutoPrintType").getAsLong() & 3);
        assertEquals(template.templateId, company.get("aoAutoPrintTemplate").getAsLong());
        assertEquals(server.server().records(s.corpId, "CloudPrinter").get(0).get("deviceId").getAsLong(),
            company.get("aoAutoPrintDeviceId").getAsLong());
    }
}
