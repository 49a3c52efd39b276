package com.cytatix.operator.print;

import static com.cytatix.operator.host.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.print.label.stockOrderPrintLabel.StockOrderPrintLabelActivity;
import com.cytatix.operator.biz.stockorder.instock.InStockTaskActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.pojo.CloudPrinter;
import com.cytatix.operator.pojo.LabelPrintTemplate;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.StockOrder;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.remote.KpOperatorApi;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.model.request.AddOrUpdateStockOrderRequest;
import com.cytatix.operator.remote.model.request.BindCloudPrinterReq;
import com.cytatix.operator.server.ServerRule;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Labels of the goods a stock order brings in, from its in-stock task, on the company's cloud
 * label printer: one label a unit received, for each product, in one job.
 */
@RunWith(RobolectricTestRunner.class)
public class StockInLabelTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void receivedGoodsAreLabelledOnTheCloudPrinter() {
        SignedIn s = SignedIn.company(server);
        ReceiptManager print = DIProvider.getStockManager().getPrintManager();
        // a cloud label printer and a cloud label template, chosen as the label settings screen does
        BindCloudPrinterReq bind = new BindCloudPrinterReq();
        bind.deviceNo = "912345679";
        bind.checkCode = "C3D4";
        bind.printerName = "Store room";
        bind.devicePrintType = 2;
        SignedIn.call(cb -> print.bindCloudPrinter(bind, cb));
        LabelPrintTemplate template = new LabelPrintTemplate();
        template.name = "Goods 40x30";
        template.printWay = 1;
        template.width = 40;
        template.height = 30;
        template.items = new ArrayList<>();
        LabelPrintTemplate.ItemsBean name = new LabelPrintTemplate.ItemsBean();
        name.itemKey = "productName";
        name.select = true;
        template.items.add(name);
        SignedIn.call(cb -> print.addOrUpdateCloudTemplate2(template, cb));
        print.saveLabelPrintSettingType(0);
        List<CloudPrinter> printers = SignedIn.call(cb -> print.getCloudPrinterList2(2, 2, cb));
        print.saveLabelServicePrinter(printers.get(0));
        SignedIn.call(cb -> print.getCloudTemplateList2(true, cb)); // keeps the first as the chosen one

        KpOperatorApi api = KpOperatorApiManager.getInstance().getKpApi(); // a stock order of 5 flour and 3 sugar
        Map<Long, String> names = new HashMap<>();
        double[] quantities = {5, 3};
        String[] productNames = {"Flour", "Sugar"};
        for (int i = 0; i < 2; i++) {
            Product product = new Product();
            product.productName = productNames[i];
            product.productId = api.addProduct(product).blockingFirst().data;
            names.put(product.productId, productNames[i]);
            StockOrderProduct line = new StockOrderProduct();
            line.productId = product.productId;
            line.quantityUnitRatio = 1;
            line.priceUnitRatio = 1;
            StockOrderProduct.Detail sku = new StockOrderProduct.Detail();
            sku.quantity = quantities[i];
            sku.purchasePrice = 2;
            line.skuList.add(sku);
            line.quantity = quantities[i];
            api.updateStockShoppingCartProduct(line).blockingFirst();
        }
        StockOrder order = api.addStockOrder(new AddOrUpdateStockOrderRequest()).blockingFirst().data.stockOrder;

        Activity task = s.open(new Intent(ApplicationProvider.getApplicationContext(), InStockTaskActivity.class)
            .putExtra("order_id", order.orderId));
        RecyclerView rows = task.findViewById(R.id.rv_product);
        waitFor(() -> ((TextView) task.findViewById(R.id.tv_order_number)).length() > 0 && rows.getAdapter().getItemCount() == 2);
        task.findViewById(R.id.tv_label_printer).performClick(); // nothing taken in yet: no labels to print
        StockOrderPrintLabelActivity none = s.open(SignedIn.started());
        none.findViewById(R.id.tv_print).performClick();
        assertEquals(none.getString(R.string.plz_select_print_count), ShadowToast.getTextOfLatestToast());
        none.finish();

        ((CompoundButton) task.findViewById(R.id.sc_all)).setChecked(true); // all of it taken in
        task.findViewById(R.id.tv_label_printer).performClick();
        StockOrderPrintLabelActivity labels = s.open(SignedIn.started());
        TextView selected = labels.findViewById(R.id.tv_select_count);
        assertEquals("2", selected.getText().toString());
        labels.findViewById(R.id.tv_print).performClick();
        waitFor(() -> !server.server().records(s.corpId, "PrintTask").isEmpty() && "0".contentEquals(selected.getText()));

        List<JsonObject> jobs = server.server().records(s.corpId, "PrintTask");
        assertEquals(1, jobs.size());
        JsonObject job = jobs.get(0);
        assertEquals("label", job.get("docType").getAsString());
        assertEquals(printers.get(0).deviceId, job.get("deviceId").getAsLong());
        Map<String, Integer> times = new HashMap<>();
        for (JsonElement e : job.getAsJsonArray("labels")) {
            JsonObject label = e.getAsJsonObject();
            times.put(names.get(label.get("productId").getAsLong()), label.get("times").getAsInt());
        }
        assertEquals(Map.of("Flour", 5, "Sugar", 3), times);
        assertTrue(job.toString(), job.get("templateId").getAsLong() > 0);
    }
}
