package com.cytatix.operator.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.delivery.operation.DeliveryOperationActivity;
import com.cytatix.operator.biz.delivery.order.detail.DeliveryOrderDetailActivity;
import com.cytatix.operator.biz.delivery.order.detail.DeliveryOrderDetailWebActivity;
import com.cytatix.operator.biz.outBoundDelivery.detail.OutBoundOrderDetailActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.server.ServerRule;
import com.google.gson.JsonObject;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Picking a delivery task: the task row's "ship" opens the picking screen of its two products
 * (all picked by default); with nothing picked, completing sends nothing; with one picked it asks
 * first; with all picked, it makes the delivery order, takes the goods out and marks the sale sent;
 * the delivery order's web page then opens from the screen's answer.
 */
@RunWith(RobolectricTestRunner.class)
public class DeliveryPickTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void taskIsPickedWholeAndDelivered() {
        SignedIn s = SignedIn.company(server);
        long warehouse = DeliveryFixture.warehouse(server, s.corpId);
        List<Product> products = DeliveryFixture.products(server, s.corpId, 10, "Apple", "Pear");
        Order order = DeliveryFixture.saleOrder(3, 2.0, products);
        // delivered to a place, with a photo of it
        com.cytatix.operator.pojo.OrderExtendEntity place = new com.cytatix.operator.pojo.OrderExtendEntity();
        place.orderId = order.orderId;
        place.corpId = s.corpId;
        place.distributeType = 2;
        place.distributeAddress = "1 Quay Road";
        place.distributeImage = "porch.jpg";
        DeliveryFixture.api().addDistribute(place).blockingFirst();

        DeliveryOperationActivity pick = DeliveryFixture.pickOnlyTask();
        RecyclerView rows = pick.findViewById(R.id.recycler_view);
        TextView count = pick.findViewById(R.id.tv_product_count);
        SignedIn.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        RecyclerView photo = pick.findViewById(R.id.rv_distribution_image);
        assertEquals(1, photo.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, photo.getVisibility());
        try {
            SignedIn.waitFor(() -> "2".contentEquals(count.getText()));
        } catch (AssertionError e) {
            throw new AssertionError("picked count shown: " + count.getText() + ", rows " + rows.getAdapter().getItemCount(), e);
        }

        // harmless mistake: nothing picked, completing does nothing
        pick.findViewById(R.id.ll_all_select).performClick();
        SignedIn.waitFor(() -> "0".contentEquals(count.getText()));
        pick.findViewById(R.id.tv_complete).performClick();
        SignedIn.waitFor(() -> true);
        assertTrue(server.server().records(s.corpId, "DeliveryOrder").isEmpty());

        // one product picked of the task's two: completing asks first, and stopping there sends nothing
        SignedIn.laidOut(rows);
        rows.getChildAt(0).findViewById(R.id.tv_check_completed).performClick();
        SignedIn.waitFor(() -> "1".contentEquals(count.getText()));
        pick.findViewById(R.id.tv_complete).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.tv_left).performClick();
        SignedIn.waitFor(() -> true);
        assertTrue(server.server().records(s.corpId, "DeliveryOrder").isEmpty());

        pick.findViewById(R.id.ll_all_select).performClick();
        SignedIn.waitFor(() -> "2".contentEquals(count.getText()));
        pick.findViewById(R.id.tv_complete).performClick();
        SignedIn.waitFor(() -> server.server().records(s.corpId, "DeliveryOrder").size() == 1);
        SignedIn.waitFor(() -> { // the screen says so
            TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.tv_title);
            return title != null && pick.getString(R.string.created_successfully).contentEquals(title.getText());
        });
        assertEquals(2, server.server().records(s.corpId, "DeliveryLine").size());

        JsonObject sale = server.server().records(s.corpId, "Order").stream()
            .filter(r -> r.get("orderId").getAsLong() == order.orderId).findFirst().get();
        assertEquals(2, sale.get("deliveryStatus").getAsInt()); // sent
        for (Product p : products) {
            assertEquals(7, DeliveryFixture.onHand(server, s.corpId, p.productId, warehouse), 1e-9);
        }

        // "view the delivery order" opens its web page on the H5 host, for the order just made
        Dialog done = ShadowDialog.getLatestDialog();
        TextView left = done.findViewById(R.id.tv_left);
        (pick.getString(R.string.look_delivery_order).contentEquals(left.getText()) ? left : done.findViewById(R.id.tv_right)).performClick();
        DeliveryOrderDetailWebActivity page = SignedIn.next(DeliveryOrderDetailWebActivity.class, null);
        WebView web = webView(page.getWindow().getDecorView());
        SignedIn.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        long dvyOrderId = server.server().records(s.corpId, "DeliveryOrder").get(0).get("dvyOrderId").getAsLong();
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(KpOperatorApiManager.getInstance().getH5Url())
            && url.endsWith("#/stock-out/delivery-order-detail?dvyOrderId=" + dvyOrderId));
    }

    /**
     * In the edition with the stock-out stage, the created dialog's "Go to shipping" opens the
     * delivery order's waiting shipment, its products listed; Ship sends it out with no more stock taken,
     * and the delivery order can no longer be voided.
     */
    @Test
    public void goToShippingShipsTheDeliveryOrder() {
        SignedIn s = SignedIn.company(server);
        com.cytatix.operator.server.Stock.setCorpVersion(server.server(), s.corpId, 1); // as the real server sets it
        SignedIn.call(cb -> com.cytatix.operator.manager.AppManager.getInstance().getSyncManager().loadCorporation(cb));
        long warehouse = DeliveryFixture.warehouse(server, s.corpId);
        List<Product> products = DeliveryFixture.products(server, s.corpId, 10, "Apple", "Pear");
        DeliveryFixture.saleOrder(3, 2.0, products);
        DeliveryOperationActivity pick = DeliveryFixture.pickOnlyTask();
        SignedIn.waitFor(() -> "2".contentEquals(((TextView) pick.findViewById(R.id.tv_product_count)).getText()));
        pick.findViewById(R.id.tv_complete).performClick();
        SignedIn.waitFor(() -> { // the created dialog offers shipping
            TextView go = ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(R.id.tv_right);
            return go != null && pick.getString(R.string.go_out_bound_order).contentEquals(go.getText());
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        OutBoundOrderDetailActivity detail = SignedIn.next(OutBoundOrderDetailActivity.class, null);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500)); // it waits for the shipment to be made
        RecyclerView rows = detail.findViewById(R.id.rv_products);
        SignedIn.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        String dvyNo = DeliveryFixture.only(server, s.corpId, "DeliveryOrder").get("orderNo").getAsString();
        assertEquals(dvyNo, ((TextView) detail.findViewById(R.id.tv_order_number_value)).getText().toString());
        assertEquals("Apple", ((TextView) SignedIn.laidOut(rows).getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals(7, DeliveryFixture.onHand(server, s.corpId, products.get(0).productId, warehouse), 1e-9); // taken on Complete

        detail.findViewById(R.id.tv_stock_out).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        TextView status = detail.findViewById(R.id.tv_order_status);
        SignedIn.waitFor(() -> detail.getString(app.res.StringIds.out_of_storage).contentEquals(status.getText()));
        assertEquals(1, DeliveryFixture.only(server, s.corpId, "OutBoundDeliveryOrder").get("orderStatus").getAsInt());
        for (Product p : products) { // unchanged by Ship
            assertEquals(7, DeliveryFixture.onHand(server, s.corpId, p.productId, warehouse), 1e-9);
        }

        // the goods have gone out: Void on the delivery order's detail is refused, naming the warehouse, and stock stays
        JsonObject dvy = DeliveryFixture.only(server, s.corpId, "DeliveryOrder");
        DeliveryOrderDetailActivity order = s.open(new android.content.Intent(detail, DeliveryOrderDetailActivity.class)
            .putExtra("order_id", dvy.get("dvyOrderId").getAsLong()));
        ViewGroup bottom = order.findViewById(R.id.ll_bottom);
        SignedIn.waitFor(() -> bottom.getChildCount() > 0);
        for (int i = 0; i < bottom.getChildCount(); i++) {
            if (order.getString(R.string.invalid).contentEquals(((TextView) bottom.getChildAt(i)).getText())) {
                bottom.getChildAt(i).performClick();
            }
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        String shipped = order.getString(R.string.obsolete_delivery_order_error, dvy.get("warehouseName").getAsString());
        SignedIn.waitFor(() -> { // after the progress dialog
            TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.tv_title);
            return title != null && shipped.contentEquals(title.getText());
        });
        assertEquals(1, DeliveryFixture.only(server, s.corpId, "DeliveryOrder").get("orderStatus").getAsInt());
        for (Product p : products) {
            assertEquals(7, DeliveryFixture.onHand(server, s.corpId, p.productId, warehouse), 1e-9);
        }
    }

    /**
     * The delivery order's web page asks the app to edit its remark (its "remarkEdit" call): the
     * remark with a photo is kept on that delivery order, and the page is loaded again to show it.
     */
    @Test
    public void remarkWithAPhotoIsSavedOnTheDeliveryOrder() throws Exception {
        SignedIn s = SignedIn.company(server);
        long warehouse = DeliveryFixture.warehouse(server, s.corpId);
        Order order = DeliveryFixture.saleOrder(3, 2.0, DeliveryFixture.products(server, s.corpId, 10, "Apple", "Pear"));
        // the whole order goes out from its warehouse, then its delivery order's page opens as the picking screen opens it
        SignedIn.call(cb -> com.cytatix.operator.inject.DIProvider.getStockManager().getDeliveryManager()
            .orderDeliveryAll(order.orderId, warehouse, "Warehouse 1", cb));
        long dvyOrderId = server.server().records(s.corpId, "DeliveryOrder").get(0).get("dvyOrderId").getAsLong();
        DeliveryOrderDetailWebActivity page = s.open(new android.content.Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), DeliveryOrderDetailWebActivity.class)
            .putExtra("order_id", dvyOrderId).putExtra("needWXAppJS", true));
        WebView web = webView(page.getWindow().getDecorView());
        SignedIn.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);

        com.cytatix.operator.settings.Screens.galleryReady();
        ((com.cytatix.operator.jsInterface.KpWebViewJsInterface) shadowOf(web).getJavascriptInterface("webview")).open(new org.json.JSONObject()
            .put("page", "remarkEdit").put("params", new org.json.JSONObject().put("orderId", String.valueOf(dvyOrderId))
                .put("remark", "").put("remarkImage", "")).toString());
        com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity remark =
            SignedIn.next(com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity.class, null);
        ((com.cytatix.operator.widget.MultiLineEditTextView) remark.findViewById(R.id.et_remark)).setText("Ring twice");
        com.cytatix.operator.widget.AddImageView photos = remark.findViewById(R.id.add_image_view);
        remark.findViewById(R.id.rl_add_image).performClick();
        SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_photo_album_choose).performClick();
        com.cytatix.operator.settings.Screens.pickPicture(remark, "porch.jpg");
        SignedIn.waitFor(() -> photos.getRealImageCount() == 1);
        ((com.cytatix.operator.widget.actionBar.SimpleActionBar) remark.findViewById(R.id.simpleTextActionBar)).getRightRelativeLayout().performClick();
        SignedIn.waitFor(remark::isFinishing);
        JsonObject stored = server.server().records(s.corpId, "DeliveryOrder").get(0);
        assertEquals("Ring twice", stored.get("remark").getAsString());
        assertEquals(1, stored.get("remarkImage").getAsString().split(",").length);
        int loads = shadowOf(web).getReloadInvocations();
        shadowOf(page).receiveResult(remark.getIntent(), shadowOf(remark).getResultCode(), shadowOf(remark).getResultIntent());
        SignedIn.waitFor(() -> shadowOf(web).getReloadInvocations() == loads + 1);
    }

    private static WebView webView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = webView(((ViewGroup) v).getChildAt(i));
            if (w != null) {
                return w;
            }
        }
        return null;
    }
}
