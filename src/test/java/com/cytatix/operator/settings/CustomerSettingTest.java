package com.cytatix.operator.settings;

import static com.cytatix.operator.settings.Screens.tapToOpen;

import android.app.Activity;
import android.widget.CompoundButton;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.more.setting.SettingActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.server.ServerRule;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomerSettingTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** The flag word the stand-in holds, once the app has it back too. */
    private long customerFlag(SignedIn s) {
        JsonObject setting = server.server().records(s.corpId, "CorporationSetting").get(0);
        long saved = setting.has("customerFlag") ? setting.get("customerFlag").getAsLong() : 0;
        return AppManager.getInstance().getSyncManager().getCorporationSetting().customerFlag == saved ? saved : -1;
    }

    @Test
    public void customerSwitchesAreSaved() {
        SignedIn s = SignedIn.company(server);
        Activity settings = s.open(SettingActivity.createIntent(ApplicationProvider.getApplicationContext()));
        Activity customers = s.open(tapToOpen(settings, R.id.sji_customer_setting));
        CompoundButton finance = customers.findViewById(R.id.sc_customer_finance);
        CompoundButton clearDebt = customers.findViewById(R.id.sc_customer_clear_debt);

        finance.setChecked(true);
        SignedIn.waitFor(() -> customerFlag(s) == 2);
        clearDebt.setChecked(true);
        SignedIn.waitFor(() -> customerFlag(s) == 6);
        finance.setChecked(false);
        SignedIn.waitFor(() -> customerFlag(s) == 4);
        SignedIn.waitFor(() -> !finance.isChecked() && clearDebt.isChecked());
    }
}
