package com.cytatix.operator.settings;

import static com.cytatix.operator.settings.Screens.tap;
import static com.cytatix.operator.settings.Screens.tapToOpen;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CompoundButton;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.more.setting.SettingActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.server.ServerRule;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ProductSettingTest {
    @Rule
    public ServerRule server = new ServerRule();

    private long productFlag(SignedIn s) {
        JsonObject setting = server.server().records(s.corpId, "ProductSetting").get(0);
        return setting.has("productFlag") ? setting.get("productFlag").getAsLong() : 0;
    }

    @Test
    public void switchesAreSaved() {
        SignedIn s = SignedIn.company(server);
        Activity settings = s.open(SettingActivity.createIntent(ApplicationProvider.getApplicationContext()));
        Activity product = s.open(tapToOpen(settings, R.id.sji_product_setting));

        tap(product, R.id.sc_same_no);
        SignedIn.waitFor(() -> (productFlag(s) & 0x40000) != 0);
        // the screen reloads the setting after each save (its loading dialog closes then)
        SignedIn.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        tap(product, R.id.sc_check_product_name);
        SignedIn.waitFor(() -> (productFlag(s) & 0x200) != 0);
        SignedIn.waitFor(() -> ((CompoundButton) product.findViewById(R.id.sc_check_product_name)).isChecked());
        assertTrue(((CompoundButton) product.findViewById(R.id.sc_same_no)).isChecked());
    }
}
