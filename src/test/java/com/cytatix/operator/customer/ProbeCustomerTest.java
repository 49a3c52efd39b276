package com.cytatix.operator.customer;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.server.ServerRule;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProbeCustomerTest {
    @ClassRule public static ServerRule server = new ServerRule();

    void open(Class<?> c) {
        Intent i = new Intent(ApplicationProvider.getApplicationContext(), c);
        try (ActivityScenario<?> s = ActivityScenario.launch(i)) {
            shadowOf(Looper.getMainLooper()).idle();
            s.onActivity(a -> System.out.println("OPENED " + a));
        }
    }

    @Test public void edit() { open(com.cytatix.operator.biz.customer.edit.EditCustomerActivity.class); }
    @Test public void addProduct() { open(com.cytatix.operator.biz.product.create.AddProductActivity.class); }
}
