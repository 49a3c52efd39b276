package com.cytatix.operator.stock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.biz.stockorder.detail.StockOrderDetailNewActivity;
import com.cytatix.operator.biz.supplier.financeflow.SupplierFinanceFlowActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.StockOrder;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.settings.Screens;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.AddImageView;
import com.cytatix.operator.widget.MultiLineEditTextView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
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
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StockOrderViewTest {
    @Rule public ServerRule server = new ServerRule();

    /**
     * A stock order of two products from a supplier, 20.00 payable and 12 paid, is opened from the
     * supplier's finance flow as the app does: the detail shows it read-only (no actions), with its
     * number, supplier, what is owed and its two lines.
     */
    @Test
    public void stockOrderOpenedFromSupplierFlow() {
        SignedIn s = SignedIn.company(server);
        Product[] products = {StockFixture.product("Rice"), StockFixture.product("Beans")};
        Supplier supplier = new Supplier();
        supplier.supplierName = "Tom Lee";
        supplier.companyName = "West Mill";
        supplier.supplierId = StockFixture.supplier(server, s, supplier.supplierName, supplier.companyName);
        StockFixture.api().updateStockShoppingCart(KpOperatorApiManager.create(
            new HashMap<>(Map.of("supplierId", supplier.supplierId)))).blockingFirst();
        StockOrder order = StockFixture.stockOrder(2.5, products, 5, 3);
        StockFixture.pay(s, order, 12);

        // supplier detail → finance flow; its rows open the stock order they belong to
        Activity flow = s.open(new Intent(ApplicationProvider.getApplicationContext(), SupplierFinanceFlowActivity.class)
            .putExtra("supplier", SerializeUtils.serialize(supplier)));
        RecyclerView rows = flow.findViewById(R.id.rv_list);
        SignedIn.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        SignedIn.laidOut(rows);
        rows.getChildAt(0).performClick();
        StockOrderDetailNewActivity detail = SignedIn.next(StockOrderDetailNewActivity.class, null);

        RecyclerView lines = detail.findViewById(R.id.rv_product);
        TextView number = detail.findViewById(R.id.tv_order_number);
        SignedIn.waitFor(() -> number.length() > 0 && lines.getAdapter().getItemCount() == 2);
        String stored = server.server().records(s.corpId, "StockOrder").get(0).get("orderNo").getAsString();
        assertEquals(stored, number.getText().toString());
        assertEquals("West Mill", text(detail, R.id.tv_supplier_name)); // a company's supplier is named by its company
        assertEquals(List.of(true, true, true), List.of(text(detail, R.id.tv_payable).matches(".* 20(\\.0+)?"),
            text(detail, R.id.tv_debt).matches(".* 8(\\.0+)?"), text(detail, R.id.tv_quantity).matches(".* 8")));
        SignedIn.laidOut(lines);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < lines.getChildCount(); i++) {
            names.add(((TextView) lines.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        assertEquals(List.of("Rice", "Beans"), names);
        // opened from a flow, the order can only be looked at
        assertEquals(List.of(View.GONE, View.GONE, View.GONE), List.of(detail.findViewById(R.id.ll_option).getVisibility(),
            ((SimpleActionBar) detail.findViewById(R.id.top_bar)).getRightRelativeLayout().getVisibility(),
            detail.findViewById(R.id.tv_change_supplier).getVisibility()));
    }

    /** A stock order of 15 rice and 3 beans: its detail shows each line's quantity. */
    @Test
    public void detailShowsWhatEachLineOrdered() {
        SignedIn s = SignedIn.company(server);
        StockOrder order = StockFixture.stockOrder(2.5, new Product[] {StockFixture.product("Rice"), StockFixture.product("Beans")}, 15, 3);
        StockOrderDetailNewActivity detail = StockFixture.detail(s, order.orderId);
        RecyclerView lines = detail.findViewById(R.id.rv_product);
        SignedIn.waitFor(() -> lines.getAdapter().getItemCount() == 2);
        SignedIn.laidOut(lines);
        List<String> quantities = new ArrayList<>();
        for (int i = 0; i < lines.getChildCount(); i++) {
            quantities.add(((TextView) lines.getChildAt(i).findViewById(R.id.tv_num)).getText().toString());
        }
        assertEquals(List.of("15", "3"), quantities);
    }

    /** A new stock order of 18 rice and 40 beans, nothing received yet: each line has all of it still to stock in. */
    @Test
    public void newOrderHasEachLinesQuantityStillToStockIn() {
        SignedIn s = SignedIn.company(server);
        StockOrder order = StockFixture.stockOrder(2.5, new Product[] {StockFixture.product("Rice"), StockFixture.product("Beans")}, 18, 40);
        StockOrderDetailNewActivity detail = StockFixture.detail(s, order.orderId);
        RecyclerView lines = detail.findViewById(R.id.rv_product);
        SignedIn.waitFor(() -> lines.getAdapter().getItemCount() == 2);
        SignedIn.laidOut(lines);
        List<String> remain = new ArrayList<>();
        for (int i = 0; i < lines.getChildCount(); i++) {
            remain.add(((TextView) lines.getChildAt(i).findViewById(R.id.tv_stock_state)).getText().toString());
        }
        assertEquals(List.of("Still to stock in: 18", "Still to stock in: 40"), remain);
    }

    /**
     * A remark with a photo entered from a stock order's detail is kept on that stock order, and
     * the detail, loaded again, shows both.
     */
    @Test
    public void remarkWithAPhotoIsSavedOnTheStockOrder() {
        SignedIn s = SignedIn.company(server);
        StockOrder order = StockFixture.stockOrder(2.5, new Product[] {StockFixture.product("Rice"), StockFixture.product("Beans")}, 5, 3);
        StockOrderDetailNewActivity detail = StockFixture.detail(s, order.orderId);
        Screens.galleryReady();
        detail.findViewById(R.id.rl_remark).performClick();
        AddRemarkActivity remark = SignedIn.next(AddRemarkActivity.class, null);
        ((MultiLineEditTextView) remark.findViewById(R.id.et_remark)).setText("Two sacks torn");
        AddImageView photos = remark.findViewById(R.id.add_image_view);
        remark.findViewById(R.id.rl_add_image).performClick();
        SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_photo_album_choose).performClick();
        Screens.pickPicture(remark, "sack.jpg");
        SignedIn.waitFor(() -> photos.getRealImageCount() == 1);
        ((SimpleActionBar) remark.findViewById(R.id.simpleTextActionBar)).getRightRelativeLayout().performClick();
        SignedIn.waitFor(remark::isFinishing);
        JsonObject stored = server.server().records(s.corpId, "StockOrder").get(0);
        assertEquals("Two sacks torn", stored.get("remark").getAsString());
        assertEquals(1, stored.get("remarkImage").getAsString().split(",").length);
        shadowOf(detail).receiveResult(remark.getIntent(), Activity.RESULT_OK, shadowOf(remark).getResultIntent());
        RecyclerView shown = detail.findViewById(R.id.rv_remark_image);
        SignedIn.waitFor(() -> "Two sacks torn".equals(text(detail, R.id.tv_remark))
            && shown.getAdapter() != null && shown.getAdapter().getItemCount() == 1);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
