package com.cytatix.operator.supplier;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.supplier.SupplierListActivity;
import com.cytatix.operator.biz.WarehouseActivity;
import com.cytatix.operator.biz.more.fund.FundActivity;
import com.cytatix.operator.server.ServerRule;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProbeTest {
    @ClassRule public static ServerRule server = new ServerRule();

    void open(Class<?> c) {
        Intent i = new Intent(ApplicationProvider.getApplicationContext(), c);
        try (ActivityScenario<?> s = ActivityScenario.launch(i)) {
            shadowOf(Looper.getMainLooper()).idle();
            s.onActivity(a -> com.cytatix.operator.LaunchApp.class.getName());
        }
    }

    @Test public void supplierList() { open(SupplierListActivity.class); }
    @Test public void warehouse() { open(WarehouseActivity.class); }
    @Test public void fund() { open(FundActivity.class); }
}
