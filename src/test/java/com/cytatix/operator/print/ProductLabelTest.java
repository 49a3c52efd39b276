package com.cytatix.operator.print;

import static com.cytatix.operator.host.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.cytatix.operator.biz.print.cloudprinter.CloudPrinterActivity;
import com.cytatix.operator.biz.print.label.LabelPrintSettingActivity;
import com.cytatix.operator.biz.print.label.cloud.CloudLabelTemplateListActivity;
import com.cytatix.operator.biz.product.create.AddProductActivity;
import com.cytatix.operator.biz.product.list.ProductListActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.pojo.LabelPrintTemplate;
import com.cytatix.operator.remote.model.request.BindCloudPrinterReq;
import com.cytatix.operator.server.ServerRule;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A product label printed on a cloud label printer from the product list: with no label printer
 * set the list sends the user to the label settings, where the company's bound printer and its
 * cloud label template are chosen; then a count out of range is refused and two labels of the
 * product are queued for that printer.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductLabelTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void labelsAreQueuedForTheChosenCloudPrinter() {
        SignedIn s = SignedIn.company(server);
        // the app's print manager, which runs its calls one after another: binding through it waits
        // for the printer and template lists it loaded at sign-in, so no late answer of those drops the choices
        ReceiptManager print = DIProvider.getStockManager().getPrintManager();
        AddProductActivity form = s.open(AddProductActivity.class); // the product, made on its form
        ((EditText) form.findViewById(R.id.et_product_name)).setText("Jasmine tea");
        ((EditText) form.findViewById(R.id.et_product_number)).setText("JT-01");
        form.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
            && ShadowDialog.getLatestDialog().findViewById(R.id.tv_right) != null); // not a loading dialog
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick(); // saved at no price
        waitFor(form::isFinishing);
        BindCloudPrinterReq printer = new BindCloudPrinterReq(); // bound as the cloud printer screen does
        printer.deviceNo = "912345678";
        printer.checkCode = "A1B2";
        printer.printerName = "Shelf labels";
        printer.devicePrintType = 2;
        SignedIn.call(cb -> print.bindCloudPrinter(printer, cb));
        LabelPrintTemplate template = new LabelPrintTemplate(); // cloud label templates are designed on the web
        template.name = "Shelf 40x30";
        template.printWay = 1;
        template.width = 40;
        template.height = 30;
        template.paperSpec = "40x30";
        template.items = new java.util.ArrayList<>();
        for (String key : new String[] {"productName", "productNo"}) {
            LabelPrintTemplate.ItemsBean item = new LabelPrintTemplate.ItemsBean();
            item.itemKey = key;
            item.select = true;
            item.line = 2 - template.items.size(); // as the app makes them: the name takes two lines, the number one
            item.sortNum = template.items.size() + 1;
            template.items.add(item);
        }
        SignedIn.call(cb -> print.addOrUpdateCloudTemplate2(template, cb));

        ActivityController<ProductListActivity> list = Robolectric.buildActivity(ProductListActivity.class).setup();
        RecyclerView rows = list.get().findViewById(R.id.recycler_view);
        PrintFixture.labelButton(rows).performClick();
        Dialog goToSettings = ShadowDialog.getLatestDialog(); // no label printer yet
        goToSettings.findViewById(R.id.tv_right).performClick();
        LabelPrintSettingActivity settings = SignedIn.next(LabelPrintSettingActivity.class, list);

        settings.findViewById(R.id.rl_type).performClick(); // a cloud printer, not a local one
        RecyclerView types = ShadowDialog.getLatestDialog().findViewById(R.id.rv_content);
        SignedIn.laidOut(types);
        types.getChildAt(0).performClick();
        settings.findViewById(R.id.rl_printer).performClick();
        Activity printers = s.open(shadowOf(settings).getNextStartedActivity());
        assertEquals(CloudPrinterActivity.class, printers.getClass());
        RecyclerView bound = printers.findViewById(R.id.list_view);
        waitFor(() -> bound.getAdapter() != null && bound.getAdapter().getItemCount() == 1);
        SignedIn.laidOut(bound);
        bound.getChildAt(0).findViewById(R.id.cl_content).performClick();
        settings.findViewById(R.id.rl_label_template).performClick();
        Activity templates = s.open(shadowOf(settings).getNextStartedActivity());
        assertEquals(CloudLabelTemplateListActivity.class, templates.getClass());
        RecyclerView shown = templates.findViewById(R.id.recycler_view);
        waitFor(() -> shown.getAdapter() != null && shown.getAdapter().getItemCount() == 1);
        SignedIn.laidOut(shown);
        shown.getChildAt(0).findViewById(R.id.cl_root).performClick();

        PrintFixture.labelButton(rows).performClick();
        Dialog count = ShadowDialog.getLatestDialog();
        ((EditText) count.findViewById(R.id.et_num)).setText("0");
        count.findViewById(R.id.tv_right).performClick();
        assertTrue(count.isShowing());
        assertTrue(server.server().records(s.corpId, "PrintTask").isEmpty());
        ((EditText) count.findViewById(R.id.et_num)).setText("2");
        count.findViewById(R.id.tv_right).performClick();
        waitFor(() -> !server.server().records(s.corpId, "PrintTask").isEmpty());
        waitFor(() -> list.get().getString(R.string.cloud_printer_start_hint).equals(ShadowToast.getTextOfLatestToast()));

        JsonObject job = server.server().records(s.corpId, "PrintTask").get(0);
        assertEquals("label", job.get("docType").getAsString());
        JsonObject printerRec = server.server().records(s.corpId, "CloudPrinter").get(0);
        assertEquals(printerRec.get("deviceId").getAsLong(), job.get("deviceId").getAsLong());
        List<JsonObject> templatesRec = server.server().records(s.corpId, "LabelPrintTemplate");
        assertEquals(templatesRec.get(0).get("templateId").getAsLong(), job.get("templateId").getAsLong());
        JsonObject label = job.getAsJsonArray("labels").get(0).getAsJsonObject(); // the printer's commands: the name, then the number, twice
        String commands = new String(java.util.Base64.getDecoder().decode(label.getAsJsonArray("instructions").get(0).getAsString()),
            java.nio.charset.StandardCharsets.UTF_8);
        assertTrue(commands, commands.contains("\"Jasmine tea\"") && commands.indexOf("Jasmine tea") < commands.indexOf("JT-01")
            && commands.contains("PRINT 1,2"));
    }
}
