package com.cytatix.operator.settings;

import static com.cytatix.operator.settings.Screens.row;
import static com.cytatix.operator.settings.Screens.tap;
import static com.cytatix.operator.settings.Screens.tapToOpen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.more.setting.SettingActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SalePriceScaleTest {
    @Rule
    public ServerRule server = new ServerRule();

    private List<JsonObject> stored(SignedIn s) {
        return server.server().records(s.corpId, "PriceRatioSettingResp");
    }

    /** The ratio input of the row titled so, once the screen has loaded the setting. */
    private static EditText ratio(Activity scale, String title) {
        RecyclerView list = scale.findViewById(R.id.recycler_view);
        SignedIn.waitFor(() -> list.getAdapter() != null && row(list, R.id.tv_title, title) != null);
        View r = row(list, R.id.tv_title, title);
        assertNotNull("no row " + title, r);
        return r.findViewById(R.id.et_price);
    }

    private static void type(Activity scale, String title, String text) {
        ratio(scale, title).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void save(Activity scale) {
        ((SimpleActionBar) scale.findViewById(R.id.action_bar)).getRightRelativeLayout().performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ratiosAreSavedAndShownAgain() {
        SignedIn s = SignedIn.company(server);
        Activity settings = s.open(SettingActivity.createIntent(ApplicationProvider.getApplicationContext()));
        Activity sale = s.open(tapToOpen(settings, R.id.sji_sale_order_setting));
        tap(sale, R.id.tb_limited_price);
        // the price scale screen reads the app's setting: wait until the answer has reached it
        SignedIn.waitFor(() -> (AppManager.getInstance().getSyncManager().getCorporationSetting().saleOrderFlag & 0x40) != 0);
        assertTrue((server.server().records(s.corpId, "CorporationSetting").get(0).get("saleOrderFlag").getAsLong() & 0x40) != 0);
        SignedIn.waitFor(() -> ((CompoundButton) sale.findViewById(R.id.tb_limited_price)).isChecked());

        Activity scale = s.open(tapToOpen(sale, R.id.rl_price_scale));
        String limited = scale.getString(R.string.limited_price);
        type(scale, "Price 1", "120");
        type(scale, "Price 2", "95.5");
        // a limited price ratio above a selling price ratio is refused
        type(scale, limited, "100");
        save(scale);
        assertEquals(scale.getString(R.string.change_limited_price_scale_error), ShadowToast.getTextOfLatestToast());
        assertTrue(stored(s).isEmpty() || stored(s).get(0).get("price1Ratio") == null
            || stored(s).get(0).get("price1Ratio").getAsDouble() == 0);

        type(scale, limited, "");
        save(scale);
        SignedIn.waitFor(() -> scale.isFinishing());
        JsonObject rec = stored(s).get(0);
        assertEquals(1.2, rec.get("price1Ratio").getAsDouble(), 1e-9);
        assertEquals(0.955, rec.get("price2Ratio").getAsDouble(), 1e-9);
        assertEquals(1, stored(s).size());

        Activity again = s.open(tapToOpen(sale, R.id.rl_price_scale));
        assertEquals(120, Double.parseDouble(ratio(again, "Price 1").getText().toString()), 1e-9);
        assertEquals(95.5, Double.parseDouble(ratio(again, "Price 2").getText().toString()), 1e-9);
    }
}
