package com.cytatix.operator.settings;

import static com.cytatix.operator.settings.Screens.tap;
import static com.cytatix.operator.settings.Screens.tapToOpen;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.more.setting.SettingActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.server.ServerRule;
import com.paifa.operator.R;
import java.time.Duration;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RevertProductTest {
    @Rule
    public ServerRule server = new ServerRule();

    private static long deletedProduct(String name) {
        Product p = new Product();
        p.productName = name;
        p.productStatus = 1;
        p.unitList.get(0).unitName = "pcs";
        p.unitList.get(0).unitRatio = 1;
        long id = SignedIn.call(cb -> AppManager.getInstance().getProductManager().addProduct(p, cb));
        SignedIn.<com.cytatix.operator.remote.model.response.VoidResp>call(cb -> AppManager.getInstance().getProductManager().deleteProduct(id, cb));
        return id;
    }

    @Test
    public void restoreDeletedProducts() {
        SignedIn s = SignedIn.company(server);
        deletedProduct("Tea");
        deletedProduct("Coffee");
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        assertEquals(0, server.server().records(s.corpId, "Product").size());
        Activity settings = s.open(SettingActivity.createIntent(ApplicationProvider.getApplicationContext()));
        Activity more = s.open(tapToOpen(settings, R.id.sji_more_setting));
        Activity bin = s.open(tapToOpen(more, R.id.sji_recover_product));
        RecyclerView list = bin.findViewById(R.id.recycler_view);
        SignedIn.waitFor(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2);
        // each row says when the product was deleted (today) and by whom
        String deleted = ((android.widget.TextView) SignedIn.laidOut(list).getChildAt(0).findViewById(R.id.tv_del_date)).getText().toString();
        assertEquals(bin.getString(R.string.delete) + ": " + day, deleted.substring(0, deleted.length() - " HH:mm".length()));
        assertEquals(server.server().records(s.corpId, "Staff").get(0).get("staffName").getAsString(),
            ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.tv_del_staff_name)).getText().toString());

        // nothing chosen: the screen asks for products
        tap(bin, R.id.tv_sure);
        assertEquals(bin.getString(R.string.choose_product), ShadowToast.getTextOfLatestToast());

        SignedIn.laidOut(list).getChildAt(0).performClick();
        SignedIn.laidOut(list).getChildAt(1).performClick();
        tap(bin, R.id.tv_sure);
        SignedIn.waitFor(() -> server.server().records(s.corpId, "Product").size() == 2);
        // the bin reloads a second after the products changed
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        SignedIn.waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
    }
}
