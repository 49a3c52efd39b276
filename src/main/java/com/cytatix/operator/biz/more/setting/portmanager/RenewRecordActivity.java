/*
 * Lists renewal orders in a pull-to-refresh list and handles the cancel, pay and view-contract
 * buttons on each row. The presenter pages records through loadRecords and hands results to
 * showOrders, which refills the list the adapter renders. Cancel and pay taps go through
 * presenter.checkOrderStatus rather than acting directly. The public methods payOrder,
 * showCancelOrderDialog and showHintDialog are not called from this class. onPreInit creates the
 * list, initData builds the adapter over it, and onPostInit wires the listeners, in that order.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.bulletin.contract.ContractWebActivity;
import com.cytatix.operator.databinding.ActivityRenewRecordBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.ServiceOrder;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.paifa.operator.R;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.wechat.api.WeChatApi;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 续费记录
 */
public class RenewRecordActivity extends RenewRecordActivityHilt<RenewRecordPresenter, ActivityRenewRecordBinding> {

    @Inject
    RenewRecordPresenter presenter;
    private RenewRecordAdapter adapter;
    /**
     * The adapter's backing list, refilled in place by showOrders, so child-click positions index
     * it directly.
     */
    private List<ServiceOrder> orders;

    /**
     * Routes row-button taps by view id; these ids match the ones RenewRecordAdapter registers.
     * Cancel passes true and pay passes false as the last argument, along with the order's
     * sysVersion.
     */
    private void onOrderChildClick(BaseQuickAdapter adapter, View view, int position) {
        ServiceOrder order = orders.get(position);
        int id = view.getId();
        if (id == R.id.tv_cancel_order) {
            presenter.checkOrderStatus(order.orderId, order.sysVersion, true);
        } else if (id == R.id.tv_go_pay) {
            presenter.checkOrderStatus(order.orderId, order.sysVersion, false);
        } else if (id == R.id.tv_look_contract) {
            Intent intent = new Intent(hostActivity, ContractWebActivity.class);
            intent.putExtra("order_id", order.orderId);
            startActivity(intent);
        }
    }

    @Override
    protected RenewRecordPresenter createPresenter() {
        return presenter;
    }

    /**
     * With WeChat installed, the account id, the order id and a fixed id are encoded in that order
     * into a path for the WeChat main scene. Otherwise the in-app PayOrderActivity receives the
     * order id, and reordering the list changes the encoded path.
     */
    public void payOrder(long orderId) {
        if (WeChatApi.getInstance().isWxInstalled()) {
            List<Long> list = new ArrayList<>();
            list.add(DIProvider.getProductManager().getSessionExt().getAccountId());
            list.add(orderId);
            list.add(20000003L);
            String path = DIProvider.getStockManager().getSyncManager().encodeIds(list);
            WeChatApi.getInstance().openMainScene(path);
        } else {
            Intent intent = new Intent(hostActivity, PayOrderActivity.class);
            intent.putExtra("order_id", orderId);
            startActivity(intent);
        }
    }

    /**
     * The left button does nothing; the right button sends the order id and sysVersion to
     * presenter.renewOrder.
     */
    public void showCancelOrderDialog(long orderId, long sysVersion) {
        TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setTitle(getString(R.string.renew_order_cancel_hint))
                .setRightText(getString(R.string.renew_cancel_order))
                .setLeftText(getString(R.string.temporarily_not_cancel))
                .create(hostActivity);
        dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick(View view) {

            }

            @Override
            public void onRightClick(View view) {
                presenter.renewOrder(orderId, sysVersion);
            }
        });
        dialog.show();
    }

    /**
     * A single-button notice whose title is the given message.
     */
    public void showHintDialog(String msg) {
        OneButtonDialog oneButtonDialog = new OneButtonDialog.Builder()
                .setTitle(msg)
                .setBottomText(getString(R.string.iknow))
                .create(hostActivity);
        oneButtonDialog.show();
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        // Created before initData so that the adapter wraps this same instance.
        orders = new ArrayList<>();
    }

    @Override
    protected void onPostInit() {
        // Refresh restarts at the first page (true), while load-more fetches the next one (false).
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.loadRecords(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadRecords(false);
            }
        });

        // adapter is assigned only in initData, so that must run first. Child clicks fire only for
        // the ids the adapter registers in convert.
        adapter.setOnItemChildClickListener((adapter, view, position) -> onOrderChildClick(adapter, view, position));
    }

    @Override
    protected void initData() {
        adapter = new RenewRecordAdapter(R.layout.item_of_renew_record, orders);
        binding.rvRenewRecord.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rvRenewRecord.setHasFixedSize(true);
        binding.rvRenewRecord.setItemAnimator(new DefaultItemAnimator());
        binding.rvRenewRecord.addItemDecoration(new SpaceItemDecoration(hostActivity.getResources()
                .getDimensionPixelOffset(R.dimen.dp_10), 1));
        binding.rvRenewRecord.setAdapter(adapter);

        presenter.loadRecords(true);
    }

    @Override
    protected ActivityRenewRecordBinding createBinding() {
        return ActivityRenewRecordBinding.inflate(getLayoutInflater());
    }

    /**
     * Finishes both the refresh and load-more indicators, then shows the empty image only when
     * orders is empty.
     */
    public void updateEmptyView() {
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();

        if (orders.isEmpty()) {
            binding.ivEmpty.setVisibility(View.VISIBLE);
        } else {
            binding.ivEmpty.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The rows become exactly orderList, so a load-more result must already carry earlier pages to
     * keep them. hasMore toggles load-more.
     */
    public void showOrders(List<ServiceOrder> orderList, boolean hasMore) {
        binding.refreshLayout.setEnableLoadMore(hasMore);
        orders.clear();
        orders.addAll(orderList);
        adapter.notifyDataSetChanged();

        updateEmptyView();
    }
}
