package com.cytatix.operator.login;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.biz.WarehouseActivity;
import com.cytatix.operator.biz.more.fund.FundActivity;
import com.cytatix.operator.biz.statistic.StatisticActivity2;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.server.ServerRule;
import com.paifa.operator.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main screen's drawer: each section opens its screen, and the main sections are remembered. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {
    @Rule
    public ServerRule server = new ServerRule();

    private static String opened(MainActivity main, int entry) {
        main.findViewById(entry).performClick();
        Intent i = SignedIn.started();
        return i.getComponent().getClassName();
    }

    @Test
    public void drawerOpensTheSections() {
        MainActivity main = SignedIn.company(server).main();
        assertEquals(StatisticActivity2.class.getName(), opened(main, R.id.tv_statistics));
        assertEquals("statistic", DataManager.getInstance().getString("local.current.main.activity"));
        assertEquals(WarehouseActivity.class.getName(), opened(main, R.id.tv_warehouse));
        assertEquals(FundActivity.class.getName(), opened(main, R.id.tv_fund));
    }
}
