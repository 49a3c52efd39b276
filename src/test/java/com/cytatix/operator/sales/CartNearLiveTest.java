package com.cytatix.operator.sales;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.server.Catalog;
import com.cytatix.operator.server.Reports;
import com.cytatix.operator.server.Sales;
import com.cytatix.operator.server.ServerRule;
import com.paifa.operator.R;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Nearby live streams (plan flag 0x2000): the main screen's cart loads the live streams the maker's
 * platform recommends to the company, and a tapped stream asks for its mini-program code.
 */
@RunWith(RobolectricTestRunner.class)
public class CartNearLiveTest {
    @ClassRule
    public static ServerRule server = new ServerRule();

    @Test
    public void emptyCartLoadsTheRecommendedLiveStreams() {
        SignedIn s = SignedIn.company(server);
        Reports.offerPlanFlags(server.server(), s.corpId, 0x2000);
        Catalog.giveFunctionFlag(server.server(), s.corpId, 1);
        SignedIn.call(cb -> UserSession.getInstance().exchangeToken(cb));
        SignedIn.call(cb -> AppManager.getInstance().getSyncManager().loadCorporationSetting(cb));
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class, s.mainIntent).setup();
        SignedIn.waitFor(() -> SalesFixture.shown(first.get(), first.get().getString(R.string.default_customer)) != null);
        assertEquals(View.GONE, first.get().findViewById(R.id.rl_near_live).getVisibility());
        first.pause().stop().destroy();

        long now = System.currentTimeMillis();
        Sales.addLiveStream(server.server(), s.corpId, 11, 501, "North Farm", "Spring tea", 1, now);
        Sales.addLiveStream(server.server(), s.corpId, 12, 502, "Lake Mill", "New rice", 0, now + 3_600_000);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, s.mainIntent).setup().get();
        RecyclerView live = main.findViewById(R.id.rv_near_live);
        SignedIn.waitFor(() -> live.getAdapter().getItemCount() == 2 && main.findViewById(R.id.rl_near_live).isShown());
        SignedIn.laidOut(live);
        assertEquals("Spring tea", ((TextView) live.getChildAt(0).findViewById(R.id.tv_live_name)).getText().toString());
        assertEquals(true, ((TextView) live.getChildAt(1).findViewById(R.id.tv_live_name)).getText().toString().endsWith("New rice"));
        // WeChat is not installed: the stream's mini-program code is asked for, which the stand-in can't make
        live.getChildAt(0).performClick();
        SignedIn.waitFor(() -> ShadowToast.showedToast(main.getString(R.string.load_sore_flower_code_error)));
    }
}
