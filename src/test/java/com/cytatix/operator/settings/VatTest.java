package com.cytatix.operator.settings;

import static com.cytatix.operator.settings.Screens.tap;
import static com.cytatix.operator.settings.Screens.tapToOpen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.CompoundButton;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.more.setting.SettingActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.pojo.TaxConfig;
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

@RunWith(RobolectricTestRunner.class)
public class VatTest {
    @Rule
    public ServerRule server = new ServerRule();

    private Activity vatSettings(SignedIn s) {
        Activity settings = s.open(SettingActivity.createIntent(ApplicationProvider.getApplicationContext()));
        return s.open(tapToOpen(settings, R.id.sji_tax_setting));
    }

    @Test
    public void registerForVat() {
        SignedIn s = SignedIn.company(server);
        Activity vat = vatSettings(s);
        Activity details = s.open(tapToOpen(vat, R.id.sji_tax_setting));
        ((CompoundButton) details.findViewById(R.id.sc_vat_registered)).setChecked(true);

        // no tax registration number: the form asks for it
        ((EditText) details.findViewById(R.id.et_trn)).setText("");
        tap(details, R.id.tv_save);
        assertEquals(details.getString(R.string.tax_trn_input), ShadowToast.getTextOfLatestToast());

        ((EditText) details.findViewById(R.id.et_trn)).setText("100123456700003");
        tap(details, R.id.sji_tax_registered_on);
        Dialog date = ShadowDialog.getLatestDialog();
        date.findViewById(R.id.tv_right).performClick();
        tap(details, R.id.tv_save);
        SignedIn.waitFor(details::isFinishing);
        JsonObject config = server.server().records(s.corpId, "TaxConfig").get(0);
        assertEquals(1, config.get("taxStatus").getAsInt());
        assertEquals("100123456700003", config.get("taxRegisterNumber").getAsString());
        assertTrue(AppManager.getInstance().getSyncManager().isTaxEnabled());
    }

    @Test
    public void addTaxRates() {
        SignedIn s = SignedIn.company(server);
        TaxConfig registered = new TaxConfig();
        registered.setCorpId(s.corpId);
        registered.setTaxStatus(1);
        registered.setTaxRegisterNumber("100123456700003");
        registered.setTaxRegisterTime(System.currentTimeMillis());
        SignedIn.call(cb -> AppManager.getInstance().getSyncManager().addOrUpdateTaxConfig2(registered, cb));
        Activity vat = vatSettings(s);
        Activity rates = s.open(tapToOpen(vat, R.id.sji_tax_rates));
        SimpleActionBar bar = rates.findViewById(R.id.top_bar);

        bar.getRightRelativeLayout().performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // no name: the dialog says so and stays open
        ((EditText) dialog.findViewById(R.id.et_tax_rate)).setText("5");
        dialog.findViewById(R.id.tv_save).performClick();
        assertEquals(rates.getString(R.string.tax_input_error_1), ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_tax_name)).setText("Standard");
        dialog.findViewById(R.id.tv_save).performClick();
        SignedIn.waitFor(() -> server.server().records(s.corpId, "TaxRate").size() == 1);

        bar.getRightRelativeLayout().performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_tax_name)).setText("Reduced");
        ((EditText) dialog.findViewById(R.id.et_tax_rate)).setText("2.5");
        dialog.findViewById(R.id.tv_save).performClick();
        SignedIn.waitFor(() -> server.server().records(s.corpId, "TaxRate").size() == 2);

        List<JsonObject> saved = server.server().records(s.corpId, "TaxRate");
        assertEquals("Standard", saved.get(0).get("taxName").getAsString());
        assertEquals(0.05, saved.get(0).get("taxRate").getAsDouble(), 1e-9);
        assertEquals(0.025, saved.get(1).get("taxRate").getAsDouble(), 1e-9);
        RecyclerView list = rates.findViewById(R.id.rv_rates);
        SignedIn.waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2);
    }
}
