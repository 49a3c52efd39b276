package com.cytatix.operator.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.biz.product.MainProductsFragment;
import com.cytatix.operator.biz.product.create.AddProductActivity;
import com.cytatix.operator.biz.product.create.category.ChooseCategoryActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.ProductMultipleChoiceActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder.BulkOrderActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.settings.Screens;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Batch management of products: the product tab's batch button opens the multiple choice screen. */
@RunWith(RobolectricTestRunner.class)
public class ProductBatchTest {
    @Rule public ServerRule server = new ServerRule();

    /** The main screen's product tab, its batch button, and the multiple choice screen with its rows loaded. */
    static ProductMultipleChoiceActivity openBatch(SignedIn s, int rows) {
        MainActivity main = s.main();
        ((RadioButton) main.findViewById(R.id.product_radio_button)).setChecked(true);
        SignedIn.waitFor(() -> main.findViewById(R.id.bt_batch) != null && main.findViewById(R.id.bt_batch).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.bt_batch).performClick();
        ProductMultipleChoiceActivity batch = SignedIn.next(ProductMultipleChoiceActivity.class, null);
        SignedIn.waitFor(() -> adapter(batch) != null && adapter(batch).getData().size() == rows);
        return batch;
    }

    static BaseQuickAdapter<?, ?> adapter(Activity a) {
        RecyclerView list = a.findViewById(R.id.recycler_view);
        return list == null ? null : (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    /** Taps the row of the product with this name. */
    static void choose(Activity a, String name) {
        RecyclerView list = SignedIn.laidOut(a.findViewById(R.id.recycler_view));
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            int pos = list.getChildAdapterPosition(row) - adapter(a).getHeaderLayoutCount();
            Object item = pos < 0 ? null : adapter(a).getItem(pos);
            if (item instanceof ProductExtend && name.equals(((ProductExtend) item).product.productName)) {
                row.findViewById(R.id.root).performClick();
                SignedIn.waitFor(() -> true);
                return;
            }
        }
        throw new AssertionError("no row of " + name);
    }

    /** Taps a batch action by its name: in the bottom bar, else under "More". */
    static void action(Activity a, String text) {
        View inBar = withText(a.findViewById(R.id.ll_bottom), text);
        if (inBar != null) {
            inBar.performClick();
            SignedIn.waitFor(() -> true);
            return;
        }
        withText(a.findViewById(R.id.ll_bottom), a.getString(R.string.more)).performClick();
        SignedIn.waitFor(() -> true);
        PopupWindow popup = shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow();
        RecyclerView items = SignedIn.laidOut(popup.getContentView().findViewById(R.id.list));
        View item = withText(items, text);
        assertNotNull("no batch action " + text, item);
        item.performClick();
        SignedIn.waitFor(() -> true);
    }

    /** The view showing this text, or the nearest one around it that takes taps. */
    static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found.hasOnClickListeners() || !v.hasOnClickListeners() ? found : v;
                }
            }
        }
        return null;
    }

    /** Taps the right button of the dialog now showing. */
    static void confirm() {
        SignedIn.waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.tv_right) != null;
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
    }

    @Test
    public void deletesTheChosenProductsAndAsksForAChoiceFirst() {
        SignedIn s = SignedIn.company(server);
        ProductEditTest.addProduct(s, server, "Green tea", "", 1);
        ProductEditTest.addProduct(s, server, "Black tea", "", 2);
        ProductEditTest.addProduct(s, server, "White tea", "", 3);
        ProductMultipleChoiceActivity batch = openBatch(s, 3);
        String delete = batch.getString(R.string.delete);

        action(batch, delete);
        assertEquals(batch.getString(R.string.choose_product), ShadowToast.getTextOfLatestToast());

        choose(batch, "Green tea");
        choose(batch, "White tea");
        assertEquals("2", ((TextView) batch.findViewById(R.id.tv_select_count)).getText().toString());
        action(batch, delete);
        confirm();
        SignedIn.waitFor(() -> server.server().records(s.corpId, "Product").size() == 1 && batch.isFinishing());
        List<JsonObject> left = server.server().records(s.corpId, "Product");
        assertEquals("Black tea", left.get(0).get("productName").getAsString());
    }

    @Test
    public void filesTheChosenProductsUnderACategoryAddedOnTheWay() {
        SignedIn s = SignedIn.company(server);
        ProductEditTest.addProduct(s, server, "Green tea", "", 1);
        ProductEditTest.addProduct(s, server, "Black tea", "", 2);
        ProductEditTest.addProduct(s, server, "White tea", "", 3);
        ProductMultipleChoiceActivity batch = openBatch(s, 3);
        choose(batch, "Green tea");
        choose(batch, "White tea");
        action(batch, batch.getString(R.string.change_category));
        ChooseCategoryActivity categories = SignedIn.next(ChooseCategoryActivity.class, null);
        // a new category is the one chosen
        ((SimpleActionBar) categories.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
        Dialog d = ProductAttributesTest.dialogWith(R.id.et_content1);
        ((EditText) d.findViewById(R.id.et_content1)).setText("Tea");
        d.findViewById(R.id.tv_ok).performClick();
        SignedIn.waitFor(() -> server.server().records(s.corpId, "Category").size() == 1 && !d.isShowing());
        categories.findViewById(R.id.tv_confirm).performClick();
        ProductAttributesTest.returnTo(batch, categories);
        confirm();
        SignedIn.waitFor(batch::isFinishing);
        for (JsonObject p : server.server().records(s.corpId, "Product")) {
            String name = p.get("productName").getAsString();
            List<String> filed = new java.util.ArrayList<>();
            p.getAsJsonArray("categoryList").forEach(c -> filed.add(c.getAsJsonObject().get("categoryName").getAsString()));
            assertEquals(name, "Black tea".equals(name) ? List.of() : List.of("Tea"), filed);
        }
    }

    @Test
    public void underSelectAllATickedRowIsLeftOut() {
        SignedIn s = SignedIn.company(server);
        ProductEditTest.addProduct(s, server, "Green tea", "", 1);
        ProductEditTest.addProduct(s, server, "Black tea", "", 2);
        ProductEditTest.addProduct(s, server, "White tea", "", 3);
        ProductMultipleChoiceActivity batch = openBatch(s, 3);
        TextView count = batch.findViewById(R.id.tv_select_count);

        batch.findViewById(R.id.ll_all_select).performClick();
        SignedIn.waitFor(() -> true);
        assertEquals("3", count.getText().toString());
        choose(batch, "Black tea");
        assertEquals("2", count.getText().toString());
        action(batch, batch.getString(R.string.delete));
        confirm();
        SignedIn.waitFor(() -> server.server().records(s.corpId, "Product").size() == 1 && batch.isFinishing());
        assertEquals("Black tea", server.server().records(s.corpId, "Product").get(0).get("productName").getAsString());
    }

    /** A product edited from its row on the product tab: Select several then lists all the products, not that one alone. */
    @Test
    public void afterAnEditOnTheTabSelectSeveralListsEveryProduct() {
        SignedIn s = SignedIn.company(server);
        ProductEditTest.addProduct(s, server, "Green tea", "", 1);
        ProductEditTest.addProduct(s, server, "Black tea", "", 2);
        ProductEditTest.addProduct(s, server, "White tea", "", 3);
        MainActivity main = s.main();
        ((RadioButton) main.findViewById(R.id.product_radio_button)).setChecked(true);
        RecyclerView[] tab = new RecyclerView[1];
        SignedIn.waitFor(() -> {
            for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof MainProductsFragment && f.getView() != null) {
                    tab[0] = f.getView().findViewById(R.id.recycler_view);
                }
            }
            return tab[0] != null && Screens.row(tab[0], R.id.tv_title, "Black tea") != null;
        });
        Screens.row(tab[0], R.id.tv_title, "Black tea").findViewById(R.id.tv_edit).performClick();
        AddProductActivity edit = SignedIn.next(AddProductActivity.class, null);
        EditText name = edit.findViewById(R.id.et_product_name);
        SignedIn.waitFor(() -> "Black tea".equals(name.getText().toString()));
        name.setText("Black tea 100g");
        edit.findViewById(R.id.tv_confirm).performClick();
        confirm();
        SignedIn.waitFor(() -> edit.isFinishing() && Screens.row(tab[0], R.id.tv_title, "Black tea 100g") != null);

        main.findViewById(R.id.bt_batch).performClick();
        ProductMultipleChoiceActivity batch = SignedIn.next(ProductMultipleChoiceActivity.class, null);
        SignedIn.waitFor(() -> adapter(batch) != null && !adapter(batch).getData().isEmpty());
        assertEquals(3, adapter(batch).getData().size());
    }

    @Test
    public void putsTheChosenProductsIntoTheSaleCartAtAShareOfTheirPrice() {
        SignedIn s = SignedIn.company(server);
        ProductComboTest.product("Green tea", 10);
        ProductComboTest.product("Black tea", 20);
        ProductComboTest.product("White tea", 30);
        ProductMultipleChoiceActivity batch = openBatch(s, 3);
        choose(batch, "Green tea");
        choose(batch, "White tea");
        action(batch, batch.getString(R.string.order_placing));
        BulkOrderActivity bulk = SignedIn.next(BulkOrderActivity.class, null);
        EditText qty = bulk.findViewById(R.id.et_qty);
        bulk.findViewById(R.id.tv_save).performClick();
        assertEquals(bulk.getString(R.string.input_order_qty_hint), ShadowToast.getTextOfLatestToast());

        // 4 of each at 90 percent of the first price type's price
        qty.setText("4");
        ((EditText) bulk.findViewById(R.id.et_discount)).setText("90");
        bulk.findViewById(R.id.tv_save).performClick();
        SignedIn.waitFor(() -> server.server().records(s.corpId, "CartLine").size() == 2 && bulk.isFinishing());
        java.util.Map<String, Double> prices = new java.util.TreeMap<>();
        for (JsonObject line : server.server().records(s.corpId, "CartLine")) {
            JsonObject detail = line.getAsJsonArray("details").get(0).getAsJsonObject();
            assertEquals(4, detail.get("quantity").getAsDouble(), 0);
            String name = server.server().records(s.corpId, "Product").stream()
                .filter(p -> p.get("productId").getAsLong() == line.get("productId").getAsLong()).findFirst().orElseThrow().get("productName").getAsString();
            prices.put(name, detail.get("price").getAsDouble());
        }
        assertEquals(java.util.Map.of("Green tea", 9.0, "White tea", 27.0), prices);
    }
}
