package com.cytatix.operator.settings;

import static com.cytatix.operator.settings.Screens.tap;
import static com.cytatix.operator.settings.Screens.tapToOpen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.more.setting.SettingActivity;
import com.cytatix.operator.biz.more.setting.moresetting.dataCrush.DataCrushDetailActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.server.ServerRule;
import com.paifa.operator.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DataCrushTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void shredAllDataWithTheSentCode() {
        SignedIn s = SignedIn.company(server);
        SignedIn.call(cb -> AppManager.getInstance().getSyncManager().addTaxRate("Standard", 0.05, cb));
        SignedIn.call(cb -> AppManager.getInstance().getSyncManager().addTaxRate("Reduced", 0.025, cb));
        assertEquals(2, server.server().records(s.corpId, "TaxRate").size());
        Activity settings = s.open(SettingActivity.createIntent(ApplicationProvider.getApplicationContext()));
        Activity more = s.open(tapToOpen(settings, R.id.sji_more_setting));
        Activity crush = s.open(tapToOpen(more, R.id.sji_data_crush_and_recover));
        Activity detail = s.open(tapToOpen(crush, R.id.data_crush_type2));
        assertTrue(detail instanceof DataCrushDetailActivity);

        tap(detail, R.id.tv_sms_code);
        SignedIn.waitFor(() -> server.server().sentCode(s.account) != null);
        ((EditText) detail.findViewById(R.id.et_code)).setText(server.server().sentCode(s.account));
        tap(detail, R.id.tv_sure);
        Dialog agree = ShadowDialog.getLatestDialog();
        // the irreversible step is not agreed to yet: the dialog says so and nothing is shredded
        agree.findViewById(R.id.tv_right).performClick();
        assertEquals(detail.getString(R.string.read_and_check_agreement_hint), ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.server().records(s.corpId, "TaxRate").size());

        agree.findViewById(R.id.iv_agree).performClick();
        agree.findViewById(R.id.tv_right).performClick();
        SignedIn.waitFor(detail::isFinishing);
        assertEquals(detail.getString(R.string.data_destroy_succeed), ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.server().records(s.corpId, "TaxRate").size());
        assertEquals(1, server.server().records(s.corpId, "Store").size());
    }

    @Test
    public void shreddingOrdersAsksForTheirPeriodFirst() {
        SignedIn s = SignedIn.company(server);
        Activity settings = s.open(SettingActivity.createIntent(ApplicationProvider.getApplicationContext()));
        Activity more = s.open(tapToOpen(settings, R.id.sji_more_setting));
        Activity crush = s.open(tapToOpen(more, R.id.sji_data_crush_and_recover));
        Activity detail = s.open(tapToOpen(crush, R.id.data_crush_type1));

        // no period chosen yet: no code is sent, and a typed code does not enable OK
        tap(detail, R.id.tv_sms_code);
        assertEquals(detail.getString(R.string.select_time_range), ShadowToast.getTextOfLatestToast());
        assertNull(server.server().sentCode(s.account));
        ((EditText) detail.findViewById(R.id.et_code)).setText("1234");
        assertFalse(detail.findViewById(R.id.tv_sure).isEnabled());
    }
}
