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
import com.cytatix.operator.pojo.CloudPrinter;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.StockOrder;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.remote.KpOperatorApi;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.model.request.AddOrUpdateStockOrderRequest;
import com.cytatix.operator.server.ServerRule;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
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
        CloudPrinter printer = PrintFixture.cloudLabelPrinter("912345679", "C3D4", "Store room", "Goods 40x30");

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
        assertEquals(printer.deviceId, job.get("deviceId").getAsLong());
        assertEquals(Map.of("Flour", 5, "Sugar", 3), PrintFixture.labelCounts(job, names));
        assertTrue(job.toString(), job.get("templateId").getAsLong() > 0);
    }
}
