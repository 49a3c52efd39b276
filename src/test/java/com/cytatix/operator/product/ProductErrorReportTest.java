package com.cytatix.operator.product;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.biz.product.correction.TranErrorCorrectionActivity;
import com.cytatix.operator.biz.product.list.ProductListActivity;
import com.cytatix.operator.biz.product.productDetail.ProductDetailActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.sales.SalesFixture;
import com.cytatix.operator.server.Catalog;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.settings.Screens;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Reporting wrong product text: the correction screen of a product's translation, opened from the
 * product detail's menu, which offers it only to a company the platform gives flag 16 (set by the
 * test as only the platform does).
 */
@RunWith(RobolectricTestRunner.class)
public class ProductErrorReportTest {
    @Rule public ServerRule server = new ServerRule();

    /** The correction screen of a product, once its rows are shown. */
    private static TranErrorCorrectionActivity open(SignedIn s, long productId) {
        TranErrorCorrectionActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), productId);
        TranErrorCorrectionActivity a = s.open(SignedIn.started());
        RecyclerView rows = a.findViewById(R.id.rv_custom);
        SignedIn.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        return a;
    }

    /** The text field of the first row (the product's name), laid out. */
    private static EditText name(Activity a) {
        RecyclerView rows = SignedIn.laidOut(a.findViewById(R.id.rv_custom));
        SignedIn.waitFor(() -> SignedIn.laidOut(rows).findViewHolderForAdapterPosition(0) != null);
        return rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_value);
    }

    @Test
    public void storesTheCorrectedNameAndShowsItNextTime() {
        SignedIn s = SignedIn.company(server);
        long id = SalesFixture.product(server, s, "Green tea", "6901", 10, 5);
        SalesFixture.product(server, s, "Black tea", "6902", 12, 5);
        // the platform makes the company one of its cloud companies (flag 16); the app hears it at its next token exchange
        Catalog.givePlatformFlag(server.server(), s.corpId, 16);
        SignedIn.call(cb -> UserSession.getInstance().exchangeToken(cb));
        MainActivity main = s.main();
        main.findViewById(R.id.tv_product).performClick();
        ProductListActivity list = SignedIn.next(ProductListActivity.class, null);
        SignedIn.waitFor(() -> ProductBatchTest.adapter(list) != null && ProductBatchTest.adapter(list).getData().size() == 2);
        ProductBatchTest.choose(list, "Green tea");
        ProductDetailActivity detail = SignedIn.next(ProductDetailActivity.class, null);
        TextView title = detail.findViewById(R.id.pd_view).findViewById(R.id.tv_title);
        SignedIn.waitFor(() -> title.getText().toString().contains("Green tea"));
        // more → report wrong text
        detail.findViewById(R.id.tv_more).performClick();
        SignedIn.waitFor(() -> true);
        PopupWindow popup = shadowOf((Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow();
        RecyclerView items = SignedIn.laidOut(popup.getContentView().findViewById(R.id.list));
        ProductBatchTest.withText(items, detail.getString(R.string.tran_error_correction)).performClick();
        TranErrorCorrectionActivity a = SignedIn.next(TranErrorCorrectionActivity.class, null);
        RecyclerView rows = a.findViewById(R.id.rv_custom);
        SignedIn.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        // no translation yet: the product's own name stands
        assertEquals("Green tea", name(a).getText().toString());
        name(a).setText(" Tea, green ");
        a.findViewById(R.id.tv_confirm).performClick();
        SignedIn.waitFor(() -> shadowOf(a).getResultCode() == Activity.RESULT_OK);
        assertEquals(a.getString(R.string.save_succeed), ShadowToast.getTextOfLatestToast());
        List<JsonObject> stored = server.server().records(s.corpId, "ProductTranslation");
        assertEquals(1, stored.size());
        assertEquals("Tea, green", stored.get(0).getAsJsonObject("translation").get("productName").getAsString());

        TranErrorCorrectionActivity again = open(s, id);
        assertEquals("Tea, green", name(again).getText().toString());
    }

    @Test
    public void confirmingWhenTheProductCouldNotBeLoadedSendsNothing() {
        SignedIn s = SignedIn.company(server);
        long id = SalesFixture.product(server, s, "Green tea", "6901", 10, 5);
        // the screen of a product that another device has deleted meanwhile
        TranErrorCorrectionActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), id + 1000);
        TranErrorCorrectionActivity a = s.open(SignedIn.started());
        Dialog loading = ShadowDialog.getLatestDialog();
        SignedIn.waitFor(() -> !loading.isShowing());
        a.findViewById(R.id.tv_confirm).performClick();
        SignedIn.waitFor(() -> true);
        assertEquals(0, server.server().records(s.corpId, "ProductTranslation").size());
    }
}
