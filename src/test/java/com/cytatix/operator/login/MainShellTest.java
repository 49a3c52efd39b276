package com.cytatix.operator.login;

import static org.junit.Assert.assertEquals;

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
import android.view.View;
import org.robolectric.shadows.ShadowToast;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.server.ServerRule;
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
    }

    @Test
    public void tabsSwitchTheSections() {
        MainActivity main = SignedIn.company(server).main();
        ((RadioButton) main.findViewById(R.id.order_radio_button)).setChecked(true);
        SignedIn.waitFor(() -> !visible(main, MainShoppingCartFragment.class));
        ((RadioButton) main.findViewById(R.id.shoppingcart_radio_button)).setChecked(true);
        SignedIn.waitFor(() -> visible(main, MainShoppingCartFragment.class));
    }

    @Test
    public void drawerOpensMessagesByKind() {
        MainActivity main = SignedIn.company(server).main();
        main.findViewById(R.id.tv_msg).performClick();
        MessageActivity messages = SignedIn.next(MessageActivity.class, null);
        RecyclerView kinds = messages.findViewById(R.id.rv_list);
        kinds.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        kinds.layout(0, 0, 720, 1200);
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
