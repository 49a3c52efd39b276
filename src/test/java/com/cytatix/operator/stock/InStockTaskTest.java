package com.cytatix.operator.stock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.biz.stockorder.detail.StockOrderWarehousingActivity;
import com.cytatix.operator.common.scan.QRCodeActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.StockOrder;
import com.cytatix.operator.scan.ScanFixture;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.widget.MultiLineEditTextView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.google.zxing.BarcodeFormat;
import com.paifa.operator.R;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InStockTaskTest {
    @Rule public ServerRule server = new ServerRule();

    private SignedIn s;
    private Product[] products;
    private StockOrder order;

    /** Receives a stock order of two products (5 and 3) in full through the in-stock task; returns the intent of the sheet it opens. */
    private Intent receive(boolean tryEmpty) {
        s = SignedIn.company(server);
        products = new Product[] {StockFixture.product("Flour"), StockFixture.product("Sugar")};
        order = StockFixture.stockOrder(2.5, products, 5, 3);
        Activity task = StockFixture.task(s, order.orderId, 2);
        if (tryEmpty) {
            task.findViewById(R.id.tv_in_stock).performClick();
            assertEquals(task.getString(R.string.please_input_main_unit_in_stock_number), ShadowToast.getTextOfLatestToast());
        }
        ((CompoundButton) task.findViewById(R.id.sc_all)).setChecked(true);
        task.findViewById(R.id.tv_in_stock).performClick();
        SignedIn.waitFor(task::isFinishing);
        return shadowOf(task).getNextStartedActivity();
    }

    /** A stock order of two products is received in full: nothing entered is refused, then stock rises by each line. */
    @Test
    public void receiveStockOrder() {
        Intent sheet = receive(true);
        assertEquals(StockOrderWarehousingActivity.class.getName(), sheet.getComponent().getClassName());
        assertEquals(5, StockFixture.onHand(server, s.corpId, products[0].productId, order.warehouseId), 0.001);
        assertEquals(3, StockFixture.onHand(server, s.corpId, products[1].productId, order.warehouseId), 0.001);
        assertEquals(1, server.server().records(s.corpId, "StockPart").size());
    }

    /** The warehousing sheet the receipt made is shown and voided: its goods leave the warehouse again. */
    @Test
    public void voidWarehousingSheet() {
        Activity sheet = open(receive(false));
        // the whole order (two products, 8 in all) came on this one sheet
        String both = sheet.getString(R.string.stock_order_warehousing_kind_qty, 2, "8");
        assertEquals(List.of(both, both), List.of(((TextView) sheet.findViewById(R.id.tv_all_kind_qty)).getText().toString(),
            ((TextView) sheet.findViewById(R.id.tv_this_kind_qty)).getText().toString()));
        TextView invalid = findText(sheet.findViewById(R.id.ll_option), sheet.getString(R.string.invalid));
        invalid.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        SignedIn.waitFor(() -> StockFixture.onHand(server, s.corpId, products[0].productId, order.warehouseId) == 0);
        assertEquals(0, StockFixture.onHand(server, s.corpId, products[1].productId, order.warehouseId), 0.001);
    }

    /** A remark typed on the sheet's remark screen is kept on the sheet and shown on it. */
    @Test
    public void remarkOfWarehousingSheet() {
        Activity sheet = open(receive(false));
        sheet.findViewById(R.id.iv_remark).performClick();
        AddRemarkActivity remark = SignedIn.next(AddRemarkActivity.class, null);
        ((MultiLineEditTextView) remark.findViewById(R.id.et_remark)).setText("Two boxes dented");
        remark.onBackPressed();
        shadowOf(sheet).receiveResult(remark.getIntent(), shadowOf(remark).getResultCode(), shadowOf(remark).getResultIntent());
        TextView shown = outsideLists(sheet.getWindow().getDecorView(), R.id.tv_remark); // the product rows have one too
        SignedIn.waitFor(() -> "Two boxes dented".contentEquals(shown.getText()));
        assertEquals("Two boxes dented", server.server().records(s.corpId, "StockPart").get(0).get("remark").getAsString());
    }

    /**
     * Receiving by scan: each code read by the task's camera scanner shows the line of the product
     * carrying it (a code on no line shows none); its count is entered there and received.
     */
    @Test
    public void receiveByScan() {
        s = SignedIn.company(server);
        products = new Product[] {StockFixture.product("Flour", "6901234500017"), StockFixture.product("Sugar", "6901234500024")};
        order = StockFixture.stockOrder(2.5, products, 5, 3);
        Activity task = StockFixture.task(s, order.orderId, 2);
        RecyclerView lines = task.findViewById(R.id.rv_product);
        scan(task, "6909999999999");
        SignedIn.waitFor(() -> lines.getAdapter().getItemCount() == 0 && task.findViewById(R.id.iv_empty_image).isShown());
        scan(task, "6901234500024");
        SignedIn.waitFor(() -> lines.getAdapter().getItemCount() == 1);
        View sugar = SignedIn.laidOut(lines).getChildAt(0);
        assertEquals("Sugar", ((TextView) sugar.findViewById(R.id.tv_product_name)).getText().toString());
        sugar.findViewById(R.id.add_main_unit).findViewById(R.id.iv_add).performClick();
        sugar.findViewById(R.id.add_main_unit).findViewById(R.id.iv_add).performClick();
        SignedIn.waitFor(() -> "2".contentEquals(((TextView) task.findViewById(R.id.tv_stock)).getText()));
        task.findViewById(R.id.tv_in_stock).performClick();
        SignedIn.waitFor(task::isFinishing);
        assertEquals(2, StockFixture.onHand(server, s.corpId, products[1].productId, order.warehouseId), 0.001);
        assertEquals(0, StockFixture.onHand(server, s.corpId, products[0].productId, order.warehouseId), 0.001);
        assertEquals(1, server.server().records(s.corpId, "StockPart").size());
        // the sheet of that receipt: Sugar's line shows the 2 it received (of 3 ordered)
        Activity sheet = open(shadowOf(task).getNextStartedActivity());
        RecyclerView rows = sheet.findViewById(R.id.rv_product);
        SignedIn.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        View row = SignedIn.laidOut(rows).getChildAt(0);
        assertEquals("2", ((TextView) row.findViewById(R.id.tv_num)).getText().toString());
        // the task of the order again: Sugar has 1 left to come, Flour all 5
        Activity again = StockFixture.task(s, order.orderId, 2);
        TextView left = again.findViewById(R.id.tv_residue_stock);
        SignedIn.waitFor(() -> again.getString(R.string.residue_stock_format, "6").contentEquals(left.getText()));
    }

    /** Taps the task's scan button and lets the camera scanner it opens read the code; the task gets what it read. */
    private static void scan(Activity task, String code) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ((SimpleActionBar) task.findViewById(R.id.actionBar)).getRightRelativeLayout().performClick();
        Intent intent = SignedIn.started();
        assertEquals(QRCodeActivity.class.getName(), intent.getComponent().getClassName());
        // the host can't sound the beep (see the camera scan tests)
        intent.putExtra("BEEP_ENABLED", false);
        QRCodeActivity scanner = Robolectric.buildActivity(QRCodeActivity.class, intent).setup().get();
        SignedIn.waitFor(() -> true);
        ScanFixture.decoded(scanner.findViewById(R.id.viewfinder_view), code, BarcodeFormat.EAN_13);
        SignedIn.waitFor(scanner::isFinishing);
        shadowOf(task).receiveResult(intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    private Activity open(Intent sheetIntent) {
        Activity sheet = s.open(sheetIntent);
        SignedIn.waitFor(() -> findText(sheet.findViewById(R.id.ll_option), sheet.getString(R.string.invalid)) != null);
        return sheet;
    }

    private static TextView outsideLists(View v, int id) {
        if (v.getId() == id) {
            return (TextView) v;
        }
        for (int i = 0; v instanceof ViewGroup && !(v instanceof RecyclerView) && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = outsideLists(((ViewGroup) v).getChildAt(i), id);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    private static TextView findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
