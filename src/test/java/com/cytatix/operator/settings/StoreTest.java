package com.cytatix.operator.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.more.setting.storemanger.StoreMangerActivity;
import com.cytatix.operator.biz.more.setting.storemanger.editstore.EditStoreActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.widget.SettingEditItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void addStore() {
        SignedIn s = SignedIn.company(server);
        // the company screen shows this entry to companies whose plan has several stores (a flag only the server sets)
        ActivityController<StoreMangerActivity> stores = Robolectric.buildActivity(StoreMangerActivity.class).setup();
        RecyclerView list = stores.get().findViewById(R.id.recycler_view);
        SignedIn.waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);

        ((SimpleActionBar) stores.get().findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
        EditStoreActivity edit = SignedIn.next(EditStoreActivity.class, stores);
        SimpleActionBar bar = edit.findViewById(R.id.top_bar);
        // no name: the form asks for one
        bar.getRightRelativeLayout().performClick();
        assertEquals(edit.getString(R.string.store_name_tip), ShadowToast.getTextOfLatestToast());

        ((SettingEditItem) edit.findViewById(R.id.se_store_name)).setText("Harbour");
        ((android.widget.EditText) edit.findViewById(R.id.et_acronym)).setText("HB");
        ((SettingEditItem) edit.findViewById(R.id.se_location)).setText("1 Quay Road");
        bar.getRightRelativeLayout().performClick();
        SignedIn.waitFor(edit::isFinishing);
        List<JsonObject> saved = server.server().records(s.corpId, "Store");
        assertEquals(2, saved.size());
        assertEquals("Harbour", saved.get(1).get("storeName").getAsString());
        assertEquals("HB", saved.get(1).get("storeAbbr").getAsString());

        // back on the list, the editor's result reloads it
        shadowOf(stores.get()).receiveResult(edit.getIntent(), Activity.RESULT_OK, null);
        SignedIn.waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2);
        assertNotNull(Screens.row(list, R.id.tv_store_name, "Harbour"));
    }
}
