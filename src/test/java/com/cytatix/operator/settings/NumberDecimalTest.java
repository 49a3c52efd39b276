package com.cytatix.operator.settings;

import static com.cytatix.operator.settings.Screens.tapToOpen;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.more.setting.SettingActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.widget.SettingJumpItem;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import android.widget.EditText;
import com.cytatix.operator.biz.login.DataLoadingActivity;
import com.cytatix.operator.biz.userinfo.switchuser.SwitchStaffActivity;
import com.cytatix.operator.manager.AppManager;

@RunWith(RobolectricTestRunner.class)
public class NumberDecimalTest {
    @Rule
    public ServerRule server = new ServerRule();

    private long saved(SignedIn s, String field) {
        JsonObject setting = server.server().records(s.corpId, "CorporationSetting").get(0);
        return setting.has(field) ? setting.get(field).getAsLong() : -1;
    }

    private static void choose(SignedIn s, Activity more, int entry, int row) {
        Activity decimals = s.open(tapToOpen(more, entry));
        RecyclerView list = decimals.findViewById(R.id.rv_number_decimal);
        SignedIn.waitFor(() -> SignedIn.laidOut(list).getChildCount() > row);
        list.getChildAt(row).performClick();
        SignedIn.waitFor(decimals::isFinishing);
    }

    @Test
    public void priceAndQuantityDecimals() {
        SignedIn s = SignedIn.company(server);
        Activity settings = s.open(SettingActivity.createIntent(ApplicationProvider.getApplicationContext()));
        Activity more = s.open(tapToOpen(settings, R.id.sji_more_setting));
        // a new company's prices and quantities have two decimals
        SettingJumpItem price = more.findViewById(R.id.sji_price_decimal);
        SignedIn.waitFor(() -> price.getValue().length() > 0);
        assertEquals("0.00", price.getValue());
        assertEquals("0.00", ((SettingJumpItem) more.findViewById(R.id.sji_quantity_decimal)).getValue());

        choose(s, more, R.id.sji_price_decimal, 4);
        SignedIn.waitFor(() -> saved(s, "pricePrecision") == 4);
        choose(s, more, R.id.sji_quantity_decimal, 3);
        SignedIn.waitFor(() -> saved(s, "qualityPrecision") == 3 && saved(s, "pricePrecision") == 4);
    }

    @Test
    public void chosenQuantityDecimalsHoldAfterSigningInAgain() {
        SignedIn s = SignedIn.company(server);
        Activity settings = s.open(SettingActivity.createIntent(ApplicationProvider.getApplicationContext()));
        choose(s, s.open(tapToOpen(settings, R.id.sji_more_setting)), R.id.sji_quantity_decimal, 3);
        SignedIn.waitFor(() -> saved(s, "qualityPrecision") == 3);
        // log out and sign in again: the company's data loads anew, its quantities with three decimals
        settings.findViewById(R.id.tv_exit).performClick();
        SwitchStaffActivity sw = SignedIn.next(SwitchStaffActivity.class, null);
        sw.findViewById(R.id.iv_agree).performClick();
        ((EditText) sw.findViewById(R.id.et_password)).setText(s.password);
        sw.findViewById(R.id.tv_login).performClick();
        SignedIn.next(DataLoadingActivity.class, null);
        SignedIn.waitFor(() -> AppManager.getInstance().getSyncManager().getQtyScale() == 3);
    }
}
