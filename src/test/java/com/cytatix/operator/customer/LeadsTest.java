package com.cytatix.operator.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.cytatix.operator.base.KpWebViewFragment;
import com.cytatix.operator.biz.customer.clue.ClueFragment;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.server.Customers;
import com.cytatix.operator.server.ServerRule;
import com.paifa.operator.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Leads: the customers tab shows a leads tab only for a company the platform gives its CRM leads
 * (departmentFlag bit 0x80000); that tab is the maker's CRM web page, which the app loads from its
 * H5 address (no package of it can be had: none is served there).
 */
@RunWith(RobolectricTestRunner.class)
public class LeadsTest {
    @Rule public ServerRule server = new ServerRule();

    private static ClueFragment clues(Activity main) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            for (Fragment child : f.isAdded() ? f.getChildFragmentManager().getFragments() : java.util.List.<Fragment>of()) {
                if (child instanceof ClueFragment) {
                    return (ClueFragment) child;
                }
            }
        }
        return null;
    }

    @Test
    public void leadsTabOpensTheCrmPageOnlyWithThePlatformFlag() {
        SignedIn s = SignedIn.company(server);
        Activity plain = s.main();
        ((RadioButton) plain.findViewById(R.id.customer_radio_button)).performClick();
        SignedIn.waitFor(() -> plain.findViewById(R.id.rv_customer) != null);
        // without the flag: no leads tab, the customers list is the page shown
        assertNull(CustomerFixture.withText(plain.getWindow().getDecorView(), plain.getString(R.string.clue)));
        assertNull(clues(plain));

        Customers.offerLeads(server.server(), s.corpId);
        SignedIn.call(cb -> AppManager.getInstance().getSyncManager().loadCorporationSetting(cb));
        Activity main = s.main();
        ((RadioButton) main.findViewById(R.id.customer_radio_button)).performClick();
        SignedIn.waitFor(() -> CustomerFixture.withText(main.getWindow().getDecorView(), main.getString(R.string.clue)) != null
            && clues(main) != null && clues(main).getView() != null);
        View tab = CustomerFixture.withText(main.getWindow().getDecorView(), main.getString(R.string.clue));
        while (!tab.hasOnClickListeners()) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
        KpWebViewFragment page = (KpWebViewFragment) clues(main).getChildFragmentManager().findFragmentById(R.id.fragment_webview);
        WebView web = page.getWebView();
        SignedIn.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(KpOperatorApiManager.getInstance().getH5Url() + "?t="));
        assertTrue(url, url.endsWith("/#/leads"));
        assertEquals(main.getString(R.string.new_search_clue_hint),
            ((android.widget.EditText) main.findViewById(R.id.cet_search)).getHint().toString());
    }
}
