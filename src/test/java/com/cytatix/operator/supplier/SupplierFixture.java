package com.cytatix.operator.supplier;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.more.fund.FundActivity;
import com.cytatix.operator.biz.more.fund.flowdetail.FlowDetailActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.pojo.FinanceFlow;
import com.paifa.operator.R;

/** The supplier and fund screens' rows: finding a shown text, a popup's choice, and a fund flow's detail (also used by the customer tests). */
public final class SupplierFixture {
    private SupplierFixture() {
    }

    /** The view under root that shows exactly the text, or null. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the row of the open list popup (a sort, type or price choice) that shows exactly the text. */
    public static void choose(String text) {
        RecyclerView rows = shadowOf((Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow()
            .getContentView().findViewById(R.id.recyclerView);
        SignedIn.waitFor(() -> withText(SignedIn.laidOut(rows), text) != null);
        View row = withText(rows, text);
        while (row.getParent() != rows) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    /** Fund → the first flow of the "all" tab → its detail, once the flow is loaded. */
    public static Activity firstFlow(SignedIn s) {
        Activity fund = s.open(FundActivity.class);
        RecyclerView all = fund.findViewById(R.id.rv_record);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) all.getAdapter();
        SignedIn.waitFor(() -> rows.getData().stream().anyMatch(f -> ((FinanceFlow) f).itemType != 0));
        int at = 0;
        while (((FinanceFlow) rows.getData().get(at)).itemType == 0) {
            at++;
        }
        SignedIn.laidOut(all).findViewHolderForAdapterPosition(at + rows.getHeaderLayoutCount()).itemView.performClick();
        Intent next = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(FlowDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = s.open(next);
        TextView money = detail.findViewById(R.id.tv_money);
        SignedIn.waitFor(() -> money.length() > 0);
        return detail;
    }
}
