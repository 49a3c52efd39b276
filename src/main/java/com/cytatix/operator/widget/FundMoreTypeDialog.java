/*
 * Filter dialog for fund flows that offers a single-choice grid of pay ways, a single-choice grid
 * of stores and a three-state receipt status. Grid choices are written straight onto the
 * Selectable items in the lists the dialog holds, while the receipt status lives in a field. Clear
 * resets every grid to its first item and the status to none. Confirm, close and the background
 * tap only dismiss, leaving the chosen items marked in the shared lists. onCreate reads stores and
 * payWays, so both must be non-null before the dialog is created.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Selectable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.more.fund.FlowTypeAdapter;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.paifa.operator.R;

import java.util.List;

public class FundMoreTypeDialog extends BaseDialog {

    private Context context;

    private TextView confirmedView;
    private TextView unconfirmedView;

    private List stores;
    private FlowTypeAdapter payWayAdapter;
    private List payWays;
    private FlowTypeAdapter storeAdapter;
    /**
     * null means no status is chosen; true marks confirmed and false marks unconfirmed.
     */
    private Boolean receiptStatus;

    protected FundMoreTypeDialog() {
        super(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.view).setOnClickListener(this::onCloseClick);

        View line = findViewById(R.id.line);
        // The divider is hidden when either section is empty, so it only shows between two visible
        // sections.
        if (stores.isEmpty() || payWays.isEmpty()) {
            line.setVisibility(View.GONE);
        }

        RecyclerView payWayRv = findViewById(R.id.rv_pay_way);
        TextView payWayView = findViewById(R.id.tv_pay_way);

        // An empty list hides both its grid and its label and leaves its adapter null. The clear
        // and click paths touch an adapter only when its list is non-empty.
        if (!payWays.isEmpty()) {
            payWayAdapter = new FlowTypeAdapter(R.layout.item_of_fund_choose_flow_type, payWays);
            payWayRv.setLayoutManager(new GridLayoutManager(context, 3));
            payWayRv.setHasFixedSize(true);
            payWayRv.setItemAnimator(new DefaultItemAnimator());
            payWayRv.addItemDecoration(new SpaceItemDecoration(context.getResources().getDimensionPixelOffset(R.dimen.dp_9), 0, 3));
            payWayRv.setAdapter(payWayAdapter);
            // Selection reacts to item child clicks, not to whole-item clicks.
            payWayAdapter.setOnItemChildClickListener(this::onPayWayClick);
        } else {
            payWayRv.setVisibility(View.GONE);
            payWayView.setVisibility(View.GONE);
        }


        RecyclerView storeRv = findViewById(R.id.rv_store);
        TextView storeView = findViewById(R.id.tv_store);

        if (!stores.isEmpty()) {
            storeAdapter = new FlowTypeAdapter(R.layout.item_of_fund_choose_store, stores);
            storeRv.setLayoutManager(new GridLayoutManager(context, 3));
            storeRv.setHasFixedSize(true);
            storeRv.setItemAnimator(new DefaultItemAnimator());
            storeRv.addItemDecoration(new SpaceItemDecoration(context.getResources().getDimensionPixelOffset(R.dimen.dp_9), 0, 3));
            storeRv.setAdapter(storeAdapter);
            storeAdapter.setOnItemChildClickListener(this::onStoreClick);
        } else {
            storeRv.setVisibility(View.GONE);
            storeView.setVisibility(View.GONE);
        }

        findViewById(R.id.ll_clear).setOnClickListener(this::onClearClick);
        findViewById(R.id.tv_confirm).setOnClickListener(this::onConfirmClick);

        confirmedView = findViewById(R.id.tv_receipt_status_confirmed);
        unconfirmedView = findViewById(R.id.tv_receipt_status_unconfirmed);

        // A status already chosen is shown as selected when the dialog is created. null leaves
        // both options as the layout defines them.
        if (receiptStatus != null) {
            confirmedView.setSelected(receiptStatus);
            unconfirmedView.setSelected(!receiptStatus);
        }
        confirmedView.setOnClickListener(this::onConfirmedClick);
        unconfirmedView.setOnClickListener(this::onUnconfirmedClick);
    }

    @Override
    public void show() {
        // The height is forced to match the parent before each show.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        super.show();
    }

    /**
     * Toggles the confirmed option. If it was selected, tapping clears it and the status becomes
     * null; otherwise it becomes the only selected option and the status becomes true.
     */
    private void onConfirmedClick(View view) {
        boolean flag = confirmedView.isSelected();
        unconfirmedView.setSelected(false);
        confirmedView.setSelected(!flag);
        if (!flag) {
            receiptStatus = true;
        } else {
            receiptStatus = null;
        }
    }

    private void onConfirmClick(View view) {
        this.dismiss();
    }

    /**
     * Resets every non-empty list so only index 0 is selected, then clears the receipt status. For
     * example, with three stores and store 2 chosen, store 0 becomes selected again.
     */
    private void onClearClick(View view) {
        if (!stores.isEmpty()) {
            for (int i = 0; i < stores.size(); i++) {
                ((Selectable) stores.get(i)).setSelected(i == 0);
            }
            storeAdapter.notifyDataSetChanged();
        }

        if (!payWays.isEmpty()) {
            for (int i = 0; i < payWays.size(); i++) {
                ((Selectable) payWays.get(i)).setSelected(i == 0);
            }
            payWayAdapter.notifyDataSetChanged();
        }

        receiptStatus = null;
        confirmedView.setSelected(false);
        unconfirmedView.setSelected(false);
    }

    /**
     * Single choice: only the tapped position stays selected and every other store is deselected.
     */
    private void onStoreClick(BaseQuickAdapter adapter, View view, int position) {
        for (int i = 0; i < stores.size(); i++) {
            ((Selectable) stores.get(i)).setSelected(i == position);
        }

        storeAdapter.notifyDataSetChanged();

    }

    private void onCloseClick(View view) {
        this.dismiss();
    }


    private void onPayWayClick(BaseQuickAdapter adapter, View view, int position) {
        for (int i = 0; i < payWays.size(); i++) {
            ((Selectable) payWays.get(i)).setSelected(i == position);
        }

        payWayAdapter.notifyDataSetChanged();

    }

    /**
     * Mirrors onConfirmedClick for the unconfirmed option, with false as the selected status.
     */
    private void onUnconfirmedClick(View view) {
        boolean flag = unconfirmedView.isSelected();
        confirmedView.setSelected(false);
        unconfirmedView.setSelected(!flag);
        if (!flag) {
            receiptStatus = false;
        } else {
            receiptStatus = null;
        }
    }
}
