package com.cytatix.operator.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.server.ServerRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A scanner that types like a keyboard (USB or Bluetooth): the first key of a code on the sale
 * cart opens the product search with that character; keys that type nothing open nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyboardScannerTest {
    @Rule
    public ServerRule server = new ServerRule();

    private static void press(MainActivity main, int code) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        SignedIn.waitFor(() -> true);
    }

    @Test
    public void firstKeyOfACodeOpensTheProductSearch() {
        MainActivity main = SignedIn.company(server).main();
        Application app = ApplicationProvider.getApplicationContext();
        // a key that types nothing (volume) is left to the system
        press(main, KeyEvent.KEYCODE_VOLUME_UP);
        assertNull(shadowOf(app).getNextStartedActivity());
        press(main, KeyEvent.KEYCODE_NUMPAD_6);
        Intent intent = SignedIn.started();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("6", intent.getStringExtra("number"));
        assertEquals(SearchActivity.Type.SEARCH_PRODUCT, intent.getSerializableExtra("search_type"));
        assertTrue(intent.getBooleanExtra("show_add_qty_view", false));
    }
}
