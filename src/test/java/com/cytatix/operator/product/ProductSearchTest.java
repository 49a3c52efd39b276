package com.cytatix.operator.product;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.biz.product.MainProductsFragment;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.customer.CustomerFixture;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.sales.SalesFixture;
import com.cytatix.operator.server.ServerRule;
import com.paifa.operator.R;
import java.time.Duration;
import java.util.Set;
import java.util.TreeSet;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Searching products from the product tab's search button. */
@RunWith(RobolectricTestRunner.class)
public class ProductSearchTest {
    @Rule public ServerRule server = new ServerRule();

    private static Set<String> shown(SearchActivity search) {
        Set<String> names = new TreeSet<>();
        BaseQuickAdapter<?, ?> rows = ProductBatchTest.adapter(search);
        if (rows != null) {
            for (Object row : rows.getData()) {
                names.add(((ProductExtend) row).product.productName);
            }
        }
        return names;
    }

    @Test
    public void findsProductsByPartOfTheirName() {
        SignedIn s = SignedIn.company(server);
        ProductEditTest.addProduct(s, server, "Green tea", "", 1);
        ProductEditTest.addProduct(s, server, "Black tea", "", 2);
        ProductEditTest.addProduct(s, server, "Coffee beans", "", 3);
        MainActivity main = s.main();
        ((RadioButton) main.findViewById(R.id.product_radio_button)).setChecked(true);
        SignedIn.waitFor(() -> main.findViewById(R.id.iv_search) != null);
        main.findViewById(R.id.iv_search).performClick();
        SearchActivity search = SignedIn.next(SearchActivity.class, null);
        EditText box = search.findViewById(R.id.search_edit);

        box.setText("tea");
        SignedIn.waitFor(() -> shown(search).equals(Set.of("Black tea", "Green tea")));
        box.setText("coffee");
        SignedIn.waitFor(() -> shown(search).equals(Set.of("Coffee beans")));
        box.setText("juice");
        SignedIn.waitFor(() -> shown(search).isEmpty());
        assertEquals(3, server.server().records(s.corpId, "Product").size());
    }

    /** The names on the product tab's rows. */
    private static Set<String> shown(RecyclerView tab) {
        Set<String> names = new TreeSet<>();
        SignedIn.laidOut(tab);
        for (int i = 0; i < tab.getChildCount(); i++) {
            TextView title = tab.getChildAt(i).findViewById(R.id.tv_title);
            if (title != null) {
                names.add(title.getText().toString());
            }
        }
        return names;
    }

    /** The product tab's Filter drawer, opened. */
    private static Dialog filter(MainActivity main) {
        main.findViewById(R.id.rl_filter_more).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // it opens 100 ms after the keyboard is hidden
        SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
            && ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the drawer's option of this label. */
    private static void tap(Dialog drawer, String label) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        SignedIn.laidOut(drawer.getWindow().getDecorView()).findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        View option = found.get(0);
        while (!option.hasOnClickListeners()) {
            option = (View) option.getParent();
        }
        option.performClick();
    }

    /**
     * The product tab's Filter drawer narrows the list: a lowest price leaves the products priced at it or
     * more, and the online store's "Put on sale" / "Take off sale" those on or off its shelf.
     */
    @Test
    public void theFilterDrawerNarrowsTheProductTabByPriceAndShelf() {
        SignedIn s = SignedIn.company(server);
        CustomerFixture.cloudStore(server, s);
        SalesFixture.product(server, s, "Green tea", "6900000000011", 6.4, 100);
        SalesFixture.product(server, s, "Black tea", "6900000000012", 12, 5);
        long coffee = SalesFixture.product(server, s, "Coffee beans", "6900000000013", 30, 40);
        Product off = SignedIn.call(cb -> AppManager.getInstance().getProductManager().getProduct(coffee, cb));
        off.productStatus = 0; // off the online store's shelf
        SignedIn.<VoidResp>call(cb -> AppManager.getInstance().getProductManager().updateProduct(off, cb));
        MainActivity main = s.main();
        ((RadioButton) main.findViewById(R.id.product_radio_button)).setChecked(true);
        RecyclerView[] tab = new RecyclerView[1];
        SignedIn.waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof MainProductsFragment && f.getView() != null) {
                    tab[0] = f.getView().findViewById(R.id.recycler_view);
                }
            }
            return tab[0] != null && shown(tab[0]).equals(Set.of("Black tea", "Coffee beans", "Green tea"));
        });

        Dialog drawer = filter(main);
        ((EditText) SignedIn.laidOut(drawer.getWindow().getDecorView()).findViewById(R.id.et_content1)).setText("10");
        drawer.findViewById(R.id.tv_confirm).performClick();
        SignedIn.waitFor(() -> shown(tab[0]).equals(Set.of("Black tea", "Coffee beans")));

        drawer = filter(main);
        tap(drawer, main.getString(R.string.online_product));
        drawer.findViewById(R.id.tv_confirm).performClick();
        SignedIn.waitFor(() -> shown(tab[0]).equals(Set.of("Black tea")));

        drawer = filter(main);
        tap(drawer, main.getString(R.string.online_product));
        tap(drawer, main.getString(R.string.offline_product));
        drawer.findViewById(R.id.tv_confirm).performClick();
        SignedIn.waitFor(() -> shown(tab[0]).equals(Set.of("Coffee beans")));
    }
}
