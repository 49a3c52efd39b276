package com.cytatix.operator.settings;

import static com.cytatix.operator.settings.Screens.tap;
import static com.cytatix.operator.settings.Screens.tapToOpen;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cytatix.operator.biz.bulletin.contract.ContractWebActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpServiceActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.server.ServerRule;
import com.paifa.operator.R;
import java.lang.reflect.Method;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The contract of a service order, opened from the order records, and its "contract" bridge. */
@RunWith(RobolectricTestRunner.class)
public class ContractTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void contractOfAServiceOrder() throws Exception {
        SignedIn s = SignedIn.company(server);
        s.main().findViewById(R.id.ll_version).performClick();
        CorpServiceActivity services = SignedIn.next(CorpServiceActivity.class, null);
        SignedIn.waitFor(() -> services.findViewById(R.id.tv_buy_more_port).getVisibility() == android.view.View.VISIBLE);
        Activity buy = s.open(tapToOpen(services, R.id.tv_buy_more_port));
        SignedIn.waitFor(() -> ((TextView) buy.findViewById(R.id.tv_port_name)).getText().length() > 0);
        tap(buy, R.id.tv_next);
        SignedIn.waitFor(buy::isFinishing);
        long orderId = server.server().records(s.corpId, "ServiceOrder").get(0).get("orderId").getAsLong();

        Activity records = s.open(tapToOpen(services, R.id.tv_order_record));
        RecyclerView list = records.findViewById(R.id.rv_renew_record);
        SignedIn.waitFor(() -> SignedIn.laidOut(list).getChildCount() == 1);
        SignedIn.laidOut(list).getChildAt(0).findViewById(R.id.tv_look_contract).performClick();
        ContractWebActivity contract = SignedIn.next(ContractWebActivity.class, null);
        WebView web = contract.findViewById(R.id.web_view);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.server().url()) && url.contains("#/niche/elecContractDetail")
            && url.contains("orderId=" + orderId + "&corpId=" + s.corpId));

        // the page's "back to the list" closes the contract
        Object js = shadowOf(web).getJavascriptInterface("contract");
        Method back = js.getClass().getMethod("onReturnList");
        back.setAccessible(true);
        back.invoke(js);
        assertTrue(contract.isFinishing());
    }
}
