package com.cytatix.operator.print;

import static com.cytatix.operator.host.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.cytatix.operator.biz.print.label.batchPrintLabel.BatchPrintLabelActivity;
import com.cytatix.operator.biz.product.list.ProductListActivity;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.pojo.CloudPrinter;
import com.cytatix.operator.pojo.Element;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.sales.SalesFixture;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.widget.AddSubEditView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Labels of several products at once, from the product list's batch label screen, on the
 * company's cloud label printer: nothing chosen is refused; a count typed on two rows sends one
 * job with each product's count; a product with specs takes its counts per spec from the spec
 * picker.
 */
@RunWith(RobolectricTestRunner.class)
public class BatchLabelTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void countsOfTwoProductsGoInOneCloudJob() {
        SignedIn s = SignedIn.company(server);
        CloudPrinter printer = PrintFixture.cloudLabelPrinter("912345671", "G7H8", "Shelf labels", "Shelf 40x30");
        Map<Long, String> names = new HashMap<>();
        names.put(SalesFixture.product(server, s, "Rice", "6900000000011", 4, 10), "Rice");
        names.put(SalesFixture.product(server, s, "Beans", "6900000000012", 3, 10), "Beans");

        ActivityController<ProductListActivity> list = Robolectric.buildActivity(ProductListActivity.class).setup();
        list.get().findViewById(R.id.print_label).performClick();
        SearchActivity batch = SignedIn.next(SearchActivity.class, list);
        rows(batch, 2);
        batch.findViewById(R.id.tv_print).performClick(); // nothing chosen
        assertEquals(batch.getString(R.string.plz_select_print_count), ShadowToast.getTextOfLatestToast());

        rows(batch, 2).get("Rice").getEtQty().setText("2");
        rows(batch, 2).get("Beans").getEtQty().setText("3");
        assertEquals("2", ((TextView) batch.findViewById(R.id.tv_select_count)).getText().toString());
        batch.findViewById(R.id.tv_print).performClick();
        waitFor(() -> !server.server().records(s.corpId, "PrintTask").isEmpty()
            && batch.getString(R.string.cloud_printer_start_hint).equals(ShadowToast.getTextOfLatestToast()));

        List<JsonObject> jobs = server.server().records(s.corpId, "PrintTask");
        assertEquals(1, jobs.size());
        JsonObject job = jobs.get(0);
        assertEquals("label", job.get("docType").getAsString());
        assertEquals(printer.deviceId, job.get("deviceId").getAsLong());
        assertEquals(Map.of("Rice", 2, "Beans", 3), PrintFixture.labelCounts(job, names));
    }

    /**
     * A product with specs (colour red or blue, size M): its row's count opens the spec picker,
     * where a count per spec is typed (red 2, blue 3) and saved back to the row; one job carries a
     * label a spec with its count.
     */
    @Test
    public void countsPerSpecGoInOneCloudJob() {
        SignedIn s = SignedIn.company(server);
        CloudPrinter printer = PrintFixture.cloudLabelPrinter("912345673", "L1M2", "Shelf labels", "Shelf 40x30");
        long shirt = specProduct("Shirt");

        ActivityController<ProductListActivity> list = Robolectric.buildActivity(ProductListActivity.class).setup();
        list.get().findViewById(R.id.print_label).performClick();
        SearchActivity batch = SignedIn.next(SearchActivity.class, list);
        rows(batch, 1).get("Shirt").performClick();
        ShadowActivity.IntentForResult picker = shadowOf(batch).getNextStartedActivityForResult();
        BatchPrintLabelActivity specs = s.open(picker.intent);
        Map<String, TextView> counts = new HashMap<>();
        waitFor(() -> {
            counts.clear();
            collectSpecs(SignedIn.laidOut(specs.getWindow().getDecorView()), counts);
            return counts.size() == 2;
        });
        counts.get("Red").setText("2");
        counts.get("Blue").setText("3");
        specs.findViewById(R.id.tv_save).performClick();
        assertTrue(specs.isFinishing());
        shadowOf(batch).receiveResult(picker.intent, shadowOf(specs).getResultCode(), shadowOf(specs).getResultIntent());
        waitFor(() -> "1".contentEquals(((TextView) batch.findViewById(R.id.tv_select_count)).getText()));
        batch.findViewById(R.id.tv_print).performClick();
        waitFor(() -> !server.server().records(s.corpId, "PrintTask").isEmpty()
            && batch.getString(R.string.cloud_printer_start_hint).equals(ShadowToast.getTextOfLatestToast()));

        JsonObject job = server.server().records(s.corpId, "PrintTask").get(0);
        assertEquals(printer.deviceId, job.get("deviceId").getAsLong());
        Map<Long, Integer> times = new HashMap<>();
        for (JsonElement e : job.getAsJsonArray("labels")) {
            assertEquals(shirt, e.getAsJsonObject().get("productId").getAsLong());
            times.put(e.getAsJsonObject().get("skuId").getAsLong(), e.getAsJsonObject().get("times").getAsInt());
        }
        assertEquals(Map.of(RED_M, 2, BLUE_M, 3), times);
    }

    private static final long RED_M = 901;
    private static final long BLUE_M = 902;

    /**
     * A product with two specs, colour (red, blue) and size (M), and a SKU of each pair, added
     * through the app's API. The server numbers specs, their elements and SKUs; the stand-in keeps
     * the numbers it is given, so they are given here.
     */
    private static long specProduct(String name) {
        Product p = new Product();
        p.productName = name;
        p.productStatus = 1 | 4;
        p.unitList.get(0).unitName = "pcs";
        p.unitList.get(0).unitRatio = 1;
        Product.Unit.Price sale = new Product.Unit.Price();
        sale.price = 12;
        sale.priceTypeCode = 1;
        sale.priceTypeStatus = 1;
        p.unitList.get(0).priceList.add(sale);
        Spec colour = spec(1, "Colour", 11, "Red", 12, "Blue");
        Spec size = spec(2, "Size", 21, "M");
        p.specDetailList.add(colour);
        p.specDetailList.add(size);
        p.productSkuModels.add(sku(RED_M, colour.specElements.get(0), size.specElements.get(0)));
        p.productSkuModels.add(sku(BLUE_M, colour.specElements.get(1), size.specElements.get(0)));
        return SignedIn.call(cb -> AppManager.getInstance().getProductManager().addProduct(p, cb));
    }

    private static Spec spec(long id, String name, Object... elements) {
        Spec spec = new Spec();
        spec.specId = id;
        spec.specName = name;
        for (int i = 0; i < elements.length; i += 2) {
            SpecElement e = new SpecElement();
            e.specId = id;
            e.specName = name;
            e.elementId = ((Number) elements[i]).longValue();
            e.elementName = (String) elements[i + 1];
            spec.specElements.add(e);
        }
        return spec;
    }

    private static ProductSkuModel sku(long id, SpecElement... elements) {
        ProductSkuModel sku = new ProductSkuModel();
        sku.skuId = id;
        for (SpecElement e : elements) {
            Element element = new Element();
            element.specId = e.specId;
            element.specName = e.specName;
            element.elementId = e.elementId;
            element.elementName = e.elementName;
            sku.elements.add(element);
        }
        return sku;
    }

    /** The count field of each spec row of the spec picker, by the spec's name. */
    private static void collectSpecs(View v, Map<String, TextView> counts) {
        if (v.getId() == R.id.et_qty && v.getParent() != null) {
            View row = (View) v.getParent();
            while (row.findViewById(R.id.tv_spec_title) == null && row.getParent() instanceof View) {
                row = (View) row.getParent();
            }
            TextView title = row.findViewById(R.id.tv_spec_title);
            if (title != null) {
                counts.put(title.getText().toString(), (TextView) v);
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectSpecs(((ViewGroup) v).getChildAt(i), counts);
            }
        }
    }

    /** The count field of each product row shown, by product name, once the list has them all. */
    private static Map<String, AddSubEditView> rows(Activity screen, int n) {
        Map<String, AddSubEditView> rows = new HashMap<>();
        waitFor(() -> {
            rows.clear();
            collect(SignedIn.laidOut(screen.getWindow().getDecorView()), rows);
            return rows.size() == n;
        });
        return rows;
    }

    private static void collect(View v, Map<String, AddSubEditView> rows) {
        if (v.getId() == R.id.add_sub_view) {
            rows.put(((TextView) ((View) v.getParent()).findViewById(R.id.tv_title)).getText().toString(), (AddSubEditView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), rows);
            }
        }
    }
}
