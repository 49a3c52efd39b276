package com.cytatix.operator.settings;

import static com.cytatix.operator.settings.Screens.tap;
import static com.cytatix.operator.settings.Screens.tapToOpen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.more.setting.SettingActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.server.ServerRule;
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

/** The sale settings' sub-screens: scan mode, spec order style and the custom sale prices. */
@RunWith(RobolectricTestRunner.class)
public class SaleChoicesTest {
    @Rule
    public ServerRule server = new ServerRule();

    private Activity saleSettings(SignedIn s) {
        Activity settings = s.open(SettingActivity.createIntent(ApplicationProvider.getApplicationContext()));
        return s.open(tapToOpen(settings, R.id.sji_sale_order_setting));
    }

    private long corpSetting(SignedIn s, String field) {
        JsonObject setting = server.server().records(s.corpId, "CorporationSetting").get(0);
        return setting.has(field) ? setting.get(field).getAsLong() : 0;
    }

    private static void settled() {
        SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void scanModeIsSavedOnBack() {
        SignedIn s = SignedIn.company(server);
        Activity sale = saleSettings(s);
        settled();
        Intent open = tapToOpen(sale, R.id.sj_scan_type);
        Activity scan = s.open(open);
        tap(scan, R.id.ll_add_up);
        scan.onBackPressed();
        SignedIn.waitFor(scan::isFinishing);
        assertEquals(2, corpSetting(s, "saleOrderScan"));
        shadowOf(sale).receiveResult(open, Activity.RESULT_OK, null);
        assertEquals(sale.getString(R.string.add_up),
            ((TextView) sale.findViewById(R.id.sj_scan_type).findViewById(R.id.tv_setting_text)).getText().toString());
    }

    @Test
    public void specOrderStyleIsSaved() {
        SignedIn s = SignedIn.company(server);
        Activity spec = s.open(tapToOpen(saleSettings(s), R.id.sji_spec_place_order));
        CompoundButton general = spec.findViewById(R.id.cb_general_style);
        SignedIn.waitFor(general::isChecked);
        settled();
        tap(spec, R.id.ll_table_style);
        SignedIn.waitFor(() -> corpSetting(s, "specShowMode") == 1);
        settled();
        tap(spec, R.id.ll_general_style);
        SignedIn.waitFor(() -> corpSetting(s, "specShowMode") == 0);
        assertTrue(general.isChecked());
    }

    @Test
    public void customPricesAreRenamed() {
        SignedIn s = SignedIn.company(server);
        Activity sale = saleSettings(s);
        settled();
        Activity prices = s.open(tapToOpen(sale, R.id.sji_user_defined_price));
        RecyclerView rows = SignedIn.laidOut(prices.<RecyclerView>findViewById(R.id.rv_user_define));
        SimpleActionBar bar = prices.findViewById(R.id.top_bar);

        ((EditText) rows.getChildAt(1).findViewById(R.id.et_content)).setText("");
        bar.getRightRelativeLayout().performClick();
        assertEquals(prices.getString(R.string.price_is_null), ShadowToast.getTextOfLatestToast());

        ((EditText) rows.getChildAt(1).findViewById(R.id.et_content)).setText("Trade");
        ((EditText) rows.getChildAt(3).findViewById(R.id.et_content)).setText("Export");
        ((CompoundButton) rows.getChildAt(3).findViewById(R.id.switchCompat)).setChecked(true);
        bar.getRightRelativeLayout().performClick();
        SignedIn.waitFor(prices::isFinishing);
        List<JsonObject> saved = server.server().records(s.corpId, "ProductSetting");
        JsonObject second = saved.get(0).getAsJsonArray("priceTypeList").get(1).getAsJsonObject();
        JsonObject fourth = saved.get(0).getAsJsonArray("priceTypeList").get(3).getAsJsonObject();
        assertEquals("Trade", second.get("priceTypeName").getAsString());
        assertEquals("Export", fourth.get("priceTypeName").getAsString());
        assertTrue(fourth.get("priceTypeStatus").getAsBoolean() || fourth.get("priceTypeStatus").getAsInt() == 1);
    }
}
