package com.cytatix.operator.stock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cytatix.operator.biz.stock.product.EditStockActivity;
import com.cytatix.operator.biz.stock.stockflow.StockFlowActivity;
import com.cytatix.operator.biz.stockorder.detail.StockOrderWarehousingActivity;
import com.cytatix.operator.biz.transfer.orderDetail.TransferOrderDetailActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.StockOrder;
import com.cytatix.operator.pojo.TransferOrder;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StockFlowTest {
    @Rule public ServerRule server = new ServerRule();

    private SignedIn s;

    /**
     * Rice (in bags) is set to 10 in the first warehouse and 4 in the second, 5 bags are received
     * on a stock order; then the stock flow is opened from the stock editor of another stock
     * order's line, as the app does.
     */
    private StockFlowActivity openFlow() {
        return openFlow(rice -> { });
    }

    /** As {@link #openFlow()}, the step done with Rice once it is stocked. */
    private StockFlowActivity openFlow(Consumer<Product> step) {
        s = SignedIn.company(server);
        Product rice = StockFixture.bagsInTwoWarehouses(server, s, "Rice");
        step.accept(rice);
        StockOrder received = StockFixture.stockOrder(2.5, new Product[] {rice}, 5);
        Activity task = StockFixture.task(s, received.orderId);
        ((CompoundButton) task.findViewById(R.id.sc_all)).setChecked(true);
        task.findViewById(R.id.tv_in_stock).performClick();
        // the app opens the warehousing sheet once the task is made; taken here, so that a later
        // screen started after a background step is not mistaken for it
        assertEquals(StockOrderWarehousingActivity.class.getName(), SignedIn.started().getComponent().getClassName());
        SignedIn.waitFor(task::isFinishing);

        RecyclerView stock = StockFixture.stockTab(s, StockFixture.stockOrder(2.5, new Product[] {rice}, 1).orderId);
        EditStockActivity edit = StockFixture.editor(stock, "Warehouse 1");
        ((SimpleActionBar) edit.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
        return SignedIn.next(StockFlowActivity.class, null);
    }

    /** Stock set and received shows in the flow, newest first, with sign, quantity and unit. */
    @Test
    public void stockFlowOfProduct() {
        StockFlowActivity flow = openFlow();
        RecyclerView list = flow.findViewById(R.id.rv_stock_flow);
        SignedIn.waitFor(() -> list.getAdapter().getItemCount() == 3);
        SignedIn.laidOut(list);
        assertEquals(List.of("+5bag", "+4bag", "+10bag"), quantities(list));
        List<JsonObject> records = server.server().records(s.corpId, "StockFlow");
        assertEquals(3, records.size());
        JsonObject in = records.get(records.size() - 1);
        assertEquals(1, in.get("flowType").getAsInt());
        assertEquals(5, in.get("quantity").getAsDouble(), 0.001);
        assertEquals(15, in.get("leftTotalStock").getAsDouble(), 0.001);
    }

    /** Choosing a warehouse lists only that warehouse's flow lines. */
    @Test
    public void filterByWarehouse() {
        StockFlowActivity flow = openFlow();
        RecyclerView list = flow.findViewById(R.id.rv_stock_flow);
        SignedIn.waitFor(() -> list.getAdapter().getItemCount() == 3);
        flow.findViewById(R.id.rl_filter_warehouse).performClick();
        SignedIn.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        RecyclerView choices = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        SignedIn.laidOut(choices);
        for (int i = 0; i < choices.getChildCount(); i++) {
            if (text(choices.getChildAt(i)).contains("Warehouse 2")) {
                choices.getChildAt(i).performClick();
            }
        }
        SignedIn.waitFor(() -> list.getAdapter().getItemCount() == 1);
        SignedIn.laidOut(list);
        assertEquals(List.of("+4bag"), quantities(list));
    }

    /** Choosing the stock-in type lists only goods that came in, and the summary sums only those. */
    @Test
    public void filterByType() {
        StockFlowActivity flow = openFlow();
        RecyclerView list = flow.findViewById(R.id.rv_stock_flow);
        SignedIn.waitFor(() -> list.getAdapter().getItemCount() == 3);
        flow.findViewById(R.id.rl_filter_type).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View panel = dialog.getWindow().getDecorView();
        SignedIn.laidOut(panel);
        View tag = findText(panel, flow.getString(R.string.in_stock));
        while (!tag.hasOnClickListeners()) {
            tag = (View) tag.getParent();
        }
        tag.performClick();
        dialog.findViewById(R.id.tv_confirm).performClick();
        SignedIn.waitFor(() -> list.getAdapter().getItemCount() == 1);
        SignedIn.laidOut(list);
        assertEquals(List.of("+5bag"), quantities(list));
        String summary = ((TextView) flow.findViewById(R.id.tv_summary)).getText().toString();
        assertEquals(summary, List.of(flow.getString(R.string.residual_inventory), flow.getString(R.string.in_stock) + "5bag"),
            List.of(summary.split("；")).stream().map(x -> x.replaceAll("^(" + flow.getString(R.string.residual_inventory) + ").*", "$1")).toList());
    }

    /** A transfer's flow row opens the transfer's detail. */
    @Test
    public void transferRowOpensTheTransfer() {
        TransferOrder[] moved = new TransferOrder[1];
        StockFlowActivity flow = openFlow(rice -> moved[0] = StockFixture.transfer(server, s, rice, 3));
        RecyclerView list = flow.findViewById(R.id.rv_stock_flow);
        SignedIn.waitFor(() -> list.getAdapter().getItemCount() == 5);
        SignedIn.laidOut(list);
        View row = findText(list, flow.getString(R.string.transfer_out));
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        row.performClick();
        TransferOrderDetailActivity detail = SignedIn.next(TransferOrderDetailActivity.class, null);
        SignedIn.waitFor(() -> moved[0].orderNo.contentEquals(((TextView) detail.findViewById(R.id.tv_order_num)).getText()));
    }

    private static View findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View t = findText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    private static List<String> quantities(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_quantity)).getText().toString());
        }
        return out;
    }

    private static RecyclerView find(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = find(((ViewGroup) v).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    private static String text(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                b.append(text(((ViewGroup) v).getChildAt(i))).append(' ');
            }
        }
        return b.toString();
    }
}
