package com.cytatix.operator.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cytatix.operator.biz.more.setting.corpmanger.CorpServiceActivity;
import com.cytatix.operator.biz.product.list.ProductListActivity;
import com.cytatix.operator.biz.PurchaseActivity;
import com.cytatix.operator.biz.userinfo.UserInfoActivity;

import android.content.Intent;
import android.widget.RadioButton;
import androidx.fragment.app.Fragment;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.MainShoppingCartFragment;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.biz.WarehouseActivity;
import com.cytatix.operator.biz.more.fund.FundActivity;
import com.cytatix.operator.biz.statistic.StatisticActivity2;
import com.cytatix.operator.biz.bulletin.MessageActivity;
import com.cytatix.operator.biz.bulletin.list.MessageListActivity;
import com.cytatix.operator.biz.more.setting.help.HelpCenterActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.settings.Screens;
import com.paifa.operator.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main screen: its drawer opens each section (the main ones remembered), and its tabs switch. */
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
        assertEquals(PurchaseActivity.class.getName(), opened(main, R.id.tv_purchase));
        assertEquals("purchase", DataManager.getInstance().getString("local.current.main.activity"));
        assertEquals(ProductListActivity.class.getName(), opened(main, R.id.tv_product));
        assertEquals(UserInfoActivity.class.getName(), opened(main, R.id.iv_user_avatar));
        assertEquals(CorpServiceActivity.class.getName(), opened(main, R.id.ll_version));
        // the sale section is this screen: nothing opens, the section is remembered
        main.findViewById(R.id.tv_store).performClick();
        assertEquals("sale", DataManager.getInstance().getString("local.current.main.activity"));
    }

    @Test
    public void backReturnsToTheCartThenExitsOnADoubleBack() {
        MainActivity main = SignedIn.company(server).main();
        ((RadioButton) main.findViewById(R.id.order_radio_button)).setChecked(true);
        SignedIn.waitFor(() -> !visible(main, MainShoppingCartFragment.class));
        main.onBackPressed();
        SignedIn.waitFor(() -> visible(main, MainShoppingCartFragment.class));
        // on the cart, back opens the drawer; back there asks for a second back, which ends the app
        main.onBackPressed();
        Screens.drawerOpens(main);
        main.onBackPressed();
        assertEquals(main.getString(R.string.msg_double_click_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** The statistics hear of the cart page's start when it is made, not of its end. */
    @Test
    public void cartPageReportedStartedWhenMade() {
        MainActivity main = SignedIn.company(server).main();
        SignedIn.waitFor(() -> visible(main, MainShoppingCartFragment.class));
        java.util.List<String> reports = new java.util.ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("StatService")) {
            reports.add(item.msg);
        }
        assertTrue(reports.contains("page start MainShoppingCartFragment"));
        assertFalse(reports.contains("page end MainShoppingCartFragment"));
    }

    @Test
    public void tabsSwitchTheSections() {
        MainActivity main = SignedIn.company(server).main();
        // the four tabs sit on screen at the bottom edge, each with its name
        android.graphics.Rect screen = new android.graphics.Rect();
        main.getWindow().getDecorView().getGlobalVisibleRect(screen);
        for (int id : new int[] {R.id.shoppingcart_radio_button, R.id.customer_radio_button, R.id.order_radio_button, R.id.product_radio_button}) {
            RadioButton tab = main.findViewById(id);
            android.graphics.Rect shown = new android.graphics.Rect();
            assertTrue(tab.getGlobalVisibleRect(shown) && shown.height() > 0 && shown.bottom > screen.height() * 0.8);
            assertTrue(tab.getText().length() > 0);
        }
        main.findViewById(R.id.order_radio_button).performClick();
        SignedIn.waitFor(() -> !visible(main, MainShoppingCartFragment.class));
        main.findViewById(R.id.shoppingcart_radio_button).performClick();
        SignedIn.waitFor(() -> visible(main, MainShoppingCartFragment.class));
    }

    @Test
    public void drawerOpensMessagesByKind() {
        MainActivity main = SignedIn.company(server).main();
        main.findViewById(R.id.tv_msg).performClick();
        MessageActivity messages = SignedIn.next(MessageActivity.class, null);
        RecyclerView kinds = messages.findViewById(R.id.rv_list);
        SignedIn.laidOut(kinds);
        assertEquals(3, kinds.getAdapter().getItemCount());
        kinds.getChildAt(1).performClick();
        // the stand-in holds none of the maker's bulletins: the list of that kind opens
        SignedIn.next(MessageListActivity.class, null);
    }

    @Test
    public void drawerHelpCentreSaysWhenNoManualIsServed() {
        MainActivity main = SignedIn.company(server).main();
        main.findViewById(R.id.ll_help).performClick();
        HelpCenterActivity help = SignedIn.next(HelpCenterActivity.class, null);
        assertEquals(help.getString(R.string.share_user_guide_failed), ShadowToast.getTextOfLatestToast());
    }

    private static boolean visible(MainActivity main, Class<?> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) {
                return true;
            }
        }
        return false;
    }
}
