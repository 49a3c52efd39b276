package com.cytatix.operator.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;
import com.cytatix.operator.biz.shareBenefit.ShareBenefitManagerActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.offline.OfflineFixture;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.settings.Screens;
import com.paifa.operator.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rebate customers of the drawer. Rebate orders arise from rules set on the marketing web
 * pages, which can't be had, so a new company has none: the list is empty with nothing to share.
 */
@RunWith(RobolectricTestRunner.class)
public class RebateTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void rebateCustomersOfANewCompany() {
        SignedIn s = SignedIn.company(server);
        ShareBenefitManagerActivity rebate = s.open(Screens.tapToOpen(s.main(), R.id.tv_rebate));
        TextView total = rebate.findViewById(R.id.tv_wait_share_benefit);
        OfflineFixture.waitFor(() -> total.getText().toString().equals(rebate.getString(R.string.wait_to_share_benefit, "0.0")));
        assertTrue(rebate.findViewById(R.id.ll_empty).isShown());
        assertFalse(rebate.findViewById(R.id.tv_empty).isShown());

        // a search that finds no one tells so
        ((EditText) rebate.findViewById(R.id.cet_search)).setText("Lin");
        OfflineFixture.waitFor(() -> rebate.findViewById(R.id.tv_empty).isShown());
        assertEquals(0, server.server().records(s.corpId, "RebateOrder").size());
    }
}
