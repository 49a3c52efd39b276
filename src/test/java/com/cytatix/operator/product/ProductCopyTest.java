package com.cytatix.operator.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.biz.product.copyArchive.CopyProductActivity;
import com.cytatix.operator.biz.product.copyArchive.CopyProductDetailActivity;
import com.cytatix.operator.biz.product.copyArchive.CopyProductEntranceActivity;
import com.cytatix.operator.biz.product.copyArchive.CopyProductListFragment;
import com.cytatix.operator.biz.product.copyArchive.CopyProductPriceSettingActivity;
import com.cytatix.operator.biz.product.copyArchive.CopyProductSettingActivity;
import com.cytatix.operator.biz.product.create.category.ChooseCategoryActivity;
import com.cytatix.operator.biz.product.list.ProductListActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.supplier.SupplierFixture;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.google.gson.JsonObject;
import com.paifa.operator.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Copying products from an upper company (one the company buys from) into the signed-in one. */
@RunWith(RobolectricTestRunner.class)
public class ProductCopyTest {
    @Rule public ServerRule server = new ServerRule();

    /** An upper company with three products, then the signed-in lower company linked to it. */
    private SignedIn linkedCompanies() {
        SignedIn upper = SignedIn.company(server);
        ProductEditTest.addProduct(upper, server, "Green tea", "", 1);
        ProductEditTest.addProduct(upper, server, "Black tea", "", 2);
        ProductEditTest.addProduct(upper, server, "White tea", "", 3);
        SignedIn lower = SignedIn.company(server);
        server.server().linkCompanies(upper.corpId, lower.corpId);
        return lower;
    }

    /** From the product list's copy tip and the entrance's "from the upper company", the copy screen. */
    private ActivityController<CopyProductActivity> openCopyScreen(SignedIn s) {
        ProductListActivity list = s.open(ProductListActivity.class);
        list.findViewById(R.id.ly_copy_product_tips).performClick();
        ActivityController<CopyProductEntranceActivity> entrance = Robolectric.buildActivity(CopyProductEntranceActivity.class, SignedIn.started()).setup();
        View lower = entrance.get().findViewById(R.id.tv_lower_corp);
        SignedIn.waitFor(() -> lower.getVisibility() == View.VISIBLE);
        lower.performClick();
        Intent intent = SignedIn.started();
        ActivityController<CopyProductActivity> copy = Robolectric.buildActivity(CopyProductActivity.class, intent).setup();
        SignedIn.waitFor(() -> copy.get().findViewById(R.id.ll_bottom).getVisibility() == View.VISIBLE);
        return copy;
    }

    /** Lays the list out on a phone-sized area, so that its rows are bound. */
    private static RecyclerView layOut(RecyclerView rows) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        return rows;
    }

    private static CopyProductListFragment list(CopyProductActivity a) {
        return (CopyProductListFragment) a.getSupportFragmentManager().findFragmentById(R.id.product_list_fragment);
    }

    /** Ticks the rows of these names, taps next, keeps no category and confirms the prices as they are. */
    private static void copy(CopyProductActivity a, String... names) {
        RecyclerView rows = list(a).getView().findViewById(R.id.rv_product);
        Set<String> wanted = Set.of(names);
        SignedIn.waitFor(() -> list(a).getProducts().stream().filter(p -> wanted.contains(p.productName)).count() == names.length);
        for (int i = 0; i < list(a).getProducts().size(); i++) {
            if (wanted.contains(list(a).getProducts().get(i).productName)) {
                int at = i;
                SignedIn.waitFor(() -> layOut(rows).findViewHolderForAdapterPosition(at) != null);
                rows.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.iv_select).performClick();
            }
        }
        assertEquals(String.valueOf(names.length), ((TextView) a.findViewById(R.id.tv_product_number)).getText().toString());
        a.findViewById(R.id.tv_next).performClick();
        Intent choose = SignedIn.started();
        ActivityController<ChooseCategoryActivity> category = Robolectric.buildActivity(ChooseCategoryActivity.class, choose).setup();
        category.get().findViewById(R.id.tv_ok).performClick();
        shadowOf(a).receiveResult(choose, shadowOf(category.get()).getResultCode(), shadowOf(category.get()).getResultIntent());
        Intent priceIntent = SignedIn.started();
        ActivityController<CopyProductPriceSettingActivity> prices = Robolectric.buildActivity(CopyProductPriceSettingActivity.class, priceIntent).setup();
        SignedIn.waitFor(() -> true);
        prices.get().findViewById(R.id.tv_no_set).performClick();
        // the result dialog: "back" closes the copy screens
        SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
            && ShadowDialog.getLatestDialog().findViewById(R.id.tv_left) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_left).performClick();
        shadowOf(a).receiveResult(priceIntent, shadowOf(prices.get()).getResultCode(), shadowOf(prices.get()).getResultIntent());
    }

    /** The copy settings from the copy screen's top bar, once they have loaded and finished. */
    private static ActivityController<CopyProductSettingActivity> openSettings(CopyProductActivity copy) {
        ((SimpleActionBar) copy.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
        ActivityController<CopyProductSettingActivity> settings = Robolectric.buildActivity(CopyProductSettingActivity.class, SignedIn.started()).setup();
        SignedIn.waitFor(() -> field(settings.get(), settings.get().getString(R.string.product_name)) != null);
        return settings;
    }

    /** The tick of the settings' field with this label, or null while it isn't shown. */
    private static View field(CopyProductSettingActivity a, String label) {
        View text = SupplierFixture.withText(layOut(a.findViewById(R.id.rv_setting_list)), label);
        return text == null ? null : ((View) text.getParent()).findViewById(R.id.iv_select);
    }

    /** Taps the settings' confirm and waits for the screen to close. */
    private static void submit(ActivityController<CopyProductSettingActivity> settings) {
        settings.get().findViewById(R.id.tv_ok).performClick();
        SignedIn.waitFor(() -> settings.get().isFinishing());
    }

    private Set<String> names(long corpId) {
        Set<String> out = new HashSet<>();
        for (JsonObject p : server.server().records(corpId, "Product")) {
            out.add(p.get("productName").getAsString());
        }
        return out;
    }

    @Test
    public void copiesTwoChosenProductsFromTheUpperCompany() {
        SignedIn s = linkedCompanies();
        ActivityController<CopyProductActivity> copy = openCopyScreen(s);
        copy(copy.get(), "Green tea", "White tea");
        assertEquals(Activity.RESULT_OK, shadowOf(copy.get()).getResultCode());
        assertTrue(copy.get().isFinishing());
        assertEquals(Set.of("Green tea", "White tea"), names(s.corpId));
        // the company's own product list shows the copies
        ProductListActivity list = s.open(ProductListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        SignedIn.waitFor(() -> rows.getAdapter() != null && ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 2);
        Set<String> shown = new HashSet<>();
        for (Object row : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData()) {
            shown.add(((com.cytatix.operator.pojo.ProductExtend) row).product.productName);
        }
        assertEquals(Set.of("Green tea", "White tea"), shown);
    }

    @Test
    public void copiedProductsMoveToTheCopiedTabAndUpdateInsteadOfCopyingTwice() {
        SignedIn s = linkedCompanies();
        copy(openCopyScreen(s).get(), "Green tea", "White tea");
        CopyProductActivity again = openCopyScreen(s).get();
        // the "not copied" tab lists the one left; the "copied, unchanged" tab the two copies
        SignedIn.waitFor(() -> list(again).getProducts().size() == 1);
        assertEquals("Black tea", list(again).getProducts().get(0).productName);
        RadioButton copied = (RadioButton) ((android.view.ViewGroup) again.findViewById(R.id.tab_layout)).getChildAt(2);
        assertEquals(String.format(again.getString(R.string.copy_product_cate_2), "2"), copied.getText().toString());
        copied.performClick();
        SignedIn.waitFor(() -> list(again).getProducts().size() == 2);
        // copying one of them again updates its copy: no third product
        copy(again, "Green tea");
        List<JsonObject> mine = server.server().records(s.corpId, "Product");
        assertEquals(2, mine.size());
        assertEquals(Set.of("Green tea", "White tea"), names(s.corpId));
    }

    /** A row's tap opens the upper company's product: its detail stays open and shows the product's name. */
    @Test
    public void aRowOpensTheUpperProductsDetail() {
        CopyProductActivity copy = openCopyScreen(linkedCompanies()).get();
        RecyclerView rows = list(copy).getView().findViewById(R.id.rv_product);
        SignedIn.waitFor(() -> list(copy).getProducts().size() == 3 && layOut(rows).findViewHolderForAdapterPosition(0) != null);
        String name = list(copy).getProducts().get(0).productName;
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.root).performClick();
        CopyProductDetailActivity detail = Robolectric.buildActivity(CopyProductDetailActivity.class, SignedIn.started()).setup().get();
        TextView title = detail.findViewById(R.id.tv_title);
        SignedIn.waitFor(() -> title.length() > 0 || detail.isFinishing());
        assertEquals(name, title.getText().toString());
        assertFalse(detail.isFinishing());
    }

    /** A field turned off and then reset is saved as copied again, as the screen shows it. */
    @Test
    public void resetSavesEveryFieldAsCopied() {
        SignedIn s = linkedCompanies();
        CopyProductActivity copy = openCopyScreen(s).get();
        ActivityController<CopyProductSettingActivity> settings = openSettings(copy);
        String name = settings.get().getString(R.string.product_name);
        field(settings.get(), name).performClick();
        submit(settings);
        assertEquals(1, server.server().records(s.corpId, "CpProductSettingEntity").get(0).get("productName").getAsInt());
        settings = openSettings(copy);
        field(settings.get(), name).performClick();
        settings.get().findViewById(R.id.tv_reset).performClick();
        submit(settings);
        JsonObject saved = server.server().records(s.corpId, "CpProductSettingEntity").get(0);
        assertEquals(1, saved.get("productName").getAsInt());
        assertEquals(1, saved.get("brand").getAsInt());
    }
}
