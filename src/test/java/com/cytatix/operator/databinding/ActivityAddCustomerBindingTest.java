package com.cytatix.operator.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.LayoutInflater;
import androidx.test.core.app.ApplicationProvider;
import com.paifa.operator.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The build, the manifest and the resource apk work together: an app binding inflates an app layout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivityAddCustomerBindingTest {

    @Test
    public void inflatesTheLayoutAndFindsItsViewsById() {
        ActivityAddCustomerBinding binding =
                ActivityAddCustomerBinding.inflate(LayoutInflater.from(ApplicationProvider.getApplicationContext()));
        assertNotNull(binding.getRoot());
        assertSame(binding.tvAddCustomer, binding.getRoot().findViewById(R.id.tv_add_customer));
        assertSame(binding.ivWechat, binding.getRoot().findViewById(R.id.iv_wechat));
    }
}
