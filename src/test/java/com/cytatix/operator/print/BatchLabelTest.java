package com.cytatix.operator.print;

import static com.cytatix.operator.host.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.cytatix.operator.biz.product.list.ProductListActivity;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.pojo.CloudPrinter;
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
import org.robolectric.shadows.ShadowToast;

/**
 * Labels of several products at once, from the product list's batch label screen, on the
 * company's cloud label printer: nothing chosen is refused; a count typed on two rows sends one
 * job with each product's count.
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
        rows(batch);
        batch.findViewById(R.id.tv_print).performClick(); // nothing chosen
        assertEquals(batch.getString(R.string.plz_select_print_count), ShadowToast.getTextOfLatestToast());

        rows(batch).get("Rice").getEtQty().setText("2");
        rows(batch).get("Beans").getEtQty().setText("3");
        assertEquals("2", ((TextView) batch.findViewById(R.id.tv_select_count)).getText().toString());
        batch.findViewById(R.id.tv_print).performClick();
        waitFor(() -> !server.server().records(s.corpId, "PrintTask").isEmpty()
            && batch.getString(R.string.cloud_printer_start_hint).equals(ShadowToast.getTextOfLatestToast()));

        List<JsonObject> jobs = server.server().records(s.corpId, "PrintTask");
        assertEquals(1, jobs.size());
        JsonObject job = jobs.get(0);
        assertEquals("label", job.get("docType").getAsString());
        assertEquals(printer.deviceId, job.get("deviceId").getAsLong());
        Map<String, Integer> times = new HashMap<>();
        for (JsonElement e : job.getAsJsonArray("labels")) {
            JsonObject label = e.getAsJsonObject();
            times.put(names.get(label.get("productId").getAsLong()), label.get("times").getAsInt());
        }
        assertEquals(Map.of("Rice", 2, "Beans", 3), times);
    }

    /** The count field of each product row shown, by product name, once the list has both. */
    private static Map<String, AddSubEditView> rows(Activity screen) {
        Map<String, AddSubEditView> rows = new HashMap<>();
        waitFor(() -> {
            View root = screen.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            rows.clear();
            collect(root, rows);
            return rows.size() == 2;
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
