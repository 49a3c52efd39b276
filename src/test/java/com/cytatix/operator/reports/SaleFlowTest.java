package com.cytatix.operator.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.statistic.saleflow.SaleFlowActivity;
import com.cytatix.operator.biz.statistic.saleflow.SaleFlowAdapter;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.offline.OfflineFixture;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.paifa.operator.R;
import java.util.Date;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A product's sales flow, opened as the product ranking opens it: its sales line by line, newest first. */
@RunWith(RobolectricTestRunner.class)
public class SaleFlowTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void productSalesFlowListsEachSale() {
        SignedIn s = SignedIn.company(server);
        long green = ReportsFixture.product(server, s, "Green tea", "690001", 12.5, 40);
        long black = ReportsFixture.product(server, s, "Black tea", "690002", 8, 30);
        ReportsFixture.order(s, new long[] {green, black}, new String[] {"2", "3"});
        ReportsFixture.order(s, new long[] {green}, new String[] {"4"});

        long[] month = DateUtils.getRangeByType(4);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SaleFlowActivity.class)
            .putExtra("start_time", SerializeUtils.serialize(new Date(month[0])))
            .putExtra("end_time", SerializeUtils.serialize(new Date(month[1])))
            .putExtra("product_id", green);
        SaleFlowActivity flow = s.open(intent);
        RecyclerView lines = OfflineFixture.list(flow.findViewById(android.R.id.content), SaleFlowAdapter.class);
        OfflineFixture.waitFor(() -> lines.getAdapter().getItemCount() == 2);
        OfflineFixture.list(flow.findViewById(android.R.id.content), SaleFlowAdapter.class);
        assertTrue(((android.widget.TextView) lines.getChildAt(0).findViewById(R.id.tv_quantity)).getText().toString().startsWith("4"));
        assertTrue(((android.widget.TextView) lines.getChildAt(1).findViewById(R.id.tv_quantity)).getText().toString().startsWith("2"));
        assertEquals("50", ((android.widget.TextView) lines.getChildAt(0).findViewById(R.id.tv_receivable)).getText().toString()
            .replaceAll("\\.0+$", ""));
        // the summary of the two lines: 2 orders, 6 pcs, sales of 75 and, as the goods cost nothing, a profit of 75
        android.view.View summary = flow.findViewById(R.id.ll_profit_and_receivable);
        assertEquals("2", ((android.widget.TextView) summary.findViewById(R.id.tv_order_count)).getText().toString());
        assertEquals("6pcs", ((android.widget.TextView) summary.findViewById(R.id.tv_quantity)).getText().toString());
        assertEquals("75", ((android.widget.TextView) summary.findViewById(R.id.tv_receivable)).getText().toString()
            .replaceAll("\\.0+$", ""));
        assertEquals("75", ((android.widget.TextView) summary.findViewById(R.id.tv_profit)).getText().toString()
            .replaceAll("\\.0+$", ""));

        // searching with nothing typed tells so and keeps the list
        flow.findViewById(R.id.iv_search).performClick();
        EditText search = flow.findViewById(R.id.et_search_content);
        search.setText("");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SignedIn.waitFor(() -> true);
        assertEquals(flow.getString(R.string.search_content_is_null), ShadowToast.getTextOfLatestToast());
        assertEquals(2, lines.getAdapter().getItemCount());
    }
}
