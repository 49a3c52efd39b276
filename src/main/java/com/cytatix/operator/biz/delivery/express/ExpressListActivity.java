/*
 * Shows the express records of a sale order or a delivery order and lets the user add, delete,
 * copy and inspect them. start passes the ids through the intent; onPreInit turns them into an
 * ExpressListRequest, initData sets up the list and issues the first load, and onPostInit wires
 * the click handlers. The presenter answers through the ExpressListView methods, and a delete is
 * tracked in pendingDeletes from the confirmation dialog until onStatusMarked removes its row. An
 * order express EventBus event reloads the whole list.
 */
package com.cytatix.operator.biz.delivery.express;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.databinding.ActivityExpressListBinding;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.pojo.ExpressDetail;
import com.cytatix.operator.pojo.OrderExpressInfo;
import com.cytatix.operator.remote.model.request.ExpressListRequest;
import com.cytatix.operator.widget.ExpressTimeLineDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class ExpressListActivity extends ExpressListHiltBase<ActivityExpressListBinding, ExpressListPresenter> implements ExpressListView {

    @Inject
    ExpressListPresenterImpl expressPresenter;

    private ExpressListRequest request;
    /**
     * Same list instance handed to the adapter, so it is only ever changed in place.
     */
    private List<OrderExpressInfo> expressList;
    private ExpressListAdapter adapter;
    private boolean canInputExpress;
    /**
     * Records awaiting deletion, keyed by the adapter position at the moment the delete icon was
     * tapped.
     */
    private final SparseArray<OrderExpressInfo> pendingDeletes = new SparseArray<>();

    /**
     * The intent keys must match the ones read in onPreInit exactly.
     */
    public static void start(Context context, long orderId, long deliveryId, boolean canInputExpress) {
        Intent intent = new Intent(context, ExpressListActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("Delivery", deliveryId);
        intent.putExtra(" is_can_input_express", canInputExpress);
        context.startActivity(intent);
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        long orderId = getIntent().getLongExtra("order_id", 0L);
        long deliveryId = getIntent().getLongExtra("Delivery", 0L);

        // Defaults to true when the extra is absent.
        canInputExpress = getIntent().getBooleanExtra(" is_can_input_express", true);

        request = new ExpressListRequest();
        // An id of 0 means none was given: the order id becomes null, and a nonzero delivery id
        // becomes a one-element list with queryType 2.
        request.saleOrderId = orderId == 0 ? null : orderId;
        if (deliveryId != 0) {
            request.deliveryOrderIds = new ArrayList<>();
            request.deliveryOrderIds.add(deliveryId);
            request.queryType = 2;
        }
        expressList = new ArrayList<>();
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();

        // Uses the adapter built in initData, so initData must have run before this.
        binding.tvEntering.setOnClickListener(v -> onEnterExpressClick(v));
        adapter.setOnItemChildClickListener((adapter, view, position) -> onExpressItemChildClick(adapter, view, position));
    }

    private void onEnterExpressClick(View v) {
        // Without an order id, the first delivery id set in onPreInit is used.
        if (request.saleOrderId == null) {
            InputExpressActivity.startWithDeliveryOrder(hostActivity, 2, request.deliveryOrderIds.get(0), false);
        } else {
            InputExpressActivity.startWithOrder(hostActivity, 1, request.saleOrderId, false);
        }
    }

    private void onExpressItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        OrderExpressInfo orderExpress = expressList.get(position);
        switch (view.getId()) {
            case R.id.iv_delete:
                // Only the confirm button acts; a cancelled record stays in pendingDeletes until
                // the same position is tapped again.
                TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                        .setTitle(getString(R.string.confirm_delete_express_hint))
                        .create(hostActivity);
                // position is captured now. The presenter reports it back through onStatusMarked,
                // which removes the record captured with it.
                pendingDeletes.put(position, orderExpress);
                dialog.setListener(new DeleteExpressListener(this, orderExpress, position));
                dialog.show();
                break;
            case R.id.ll_look_detail:
                // The detail lookup needs the delivery order, express number, sale order and
                // carrier short name of the tapped row.
                presenter.loadExpressDetail(orderExpress.deliveryOrderId, orderExpress.expressNo, orderExpress.saleOrderId,orderExpress.expressSimpleName);
                break;
            case R.id.tv_copy_express_number:
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("Label", orderExpress.expressNo);
                //传递ClipData对象
                cmb.setPrimaryClip(clipData);
                showToastResId(R.string.copy_success);
                break;
            default:
                break;
        }
    }

    @Override
    protected ExpressListPresenter createPresenter() {
        return expressPresenter;
    }

    @Override
    protected ActivityExpressListBinding createBinding() {
        return ActivityExpressListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        // The adapter keeps expressList itself, so later in-place changes only need a notify call.
        adapter = new ExpressListAdapter(R.layout.item_of_express_list, expressList);
        binding.rvExpress.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rvExpress.setHasFixedSize(true);
        binding.rvExpress.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dp_10), LinearLayoutManager.VERTICAL));
        binding.rvExpress.setItemAnimator(new DefaultItemAnimator());
        adapter.bindToRecyclerView(binding.rvExpress);

        presenter.loadExpressList(request);
        binding.tvEntering.setVisibility(canInputExpress ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showExpressList(List<OrderExpressInfo> orderExpressList) {
        // A null or empty result shows the empty image; null leaves the current rows in place,
        // while an empty list clears them.
        binding.ivEmpty.setVisibility((orderExpressList != null && !orderExpressList.isEmpty()) ? View.GONE : View.VISIBLE);
        if (orderExpressList != null) {
            this.expressList.clear();
            this.expressList.addAll(orderExpressList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoadError() {
        // A failed list load closes the screen.
        finish();
    }

    @Override
    public void showExpressDetail(ExpressDetail expressDetail) {
        // With no tracking entries only a toast is shown; otherwise the timeline dialog gets
        // status 4 passed as a flag.
        if (expressDetail == null || expressDetail.data == null || expressDetail.data.size() == 0) {
            showToastResId(R.string.no_express_info);
        } else {
            new ExpressTimeLineDialog(hostActivity, expressDetail.data, R.style.BottomDialog, expressDetail.status == 4).show();
        }
    }

    @Override
    public void onStatusMarked(int position) {
        // The reported position may no longer match the row, since the list can be reloaded or
        // shortened meanwhile, so the record captured at tap time is searched with indexOf.
        // Example: delete tapped at position 2, then row 0 removed; the record is now found at
        // index 1 and that row goes. If it is gone or was never captured, the whole list is
        // reloaded.
        OrderExpressInfo deleted = pendingDeletes.get(position);
        pendingDeletes.remove(position);
        int index = deleted == null ? -1 : expressList.indexOf(deleted);
        if (index < 0) {
            presenter.loadExpressList(request);
            return;
        }
        expressList.remove(index);
        adapter.notifyItemRemoved(index);
    }

    @Subscribe
    public void onUpdateOrderExpressEvent(OrderManager.OrderExpressBinding expressBinding) {
        presenter.loadExpressList(request);
    }
}
