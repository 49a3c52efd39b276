/*
 * Lists an order's delivery records and opens a record's delivery detail when the user is allowed
 * to. newInstance packs the order id and follower id into arguments, and onPreInit reads them and
 * creates the backing list. initData builds the adapter over that same list before asking the
 * presenter to load deliveries. updateRecords refills the list in place and toggles the
 * empty-state view.
 */
package com.cytatix.operator.biz.order.log;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.delivery.order.detail.DeliveryOrderDetailWebActivity;
import com.cytatix.operator.databinding.FragmentOrderSendBinding;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.SendRecord;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OrderDeliverysFragment extends HiltOrderDeliverysBaseFragment {
    @Inject
    OrderDeliverysPresenter injectedPresenter;

    private long orderId;
    /**
     * Both ids fall back to 0 when arguments are missing.
     */
    private long followId;
    private OrderDeliverysAdapter adapter;
    /**
     * The adapter holds this same list instance, so updateRecords must change its contents rather
     * than replace it.
     */
    private List<SendRecord> records;

    /**
     * The common authority check must pass first; then either the extended order authority or the
     * current staff being the order's follower opens the tapped record's detail, otherwise a toast
     * refuses access.
     */
    private void onRecordClick(BaseQuickAdapter adapter, View view, int position) {
        if (!AuthorityChecker.hasCommonAuthority(512L)) {
            ToastUtils.showShortRes(R.string.no_authority_for_delivery);
            return;
        }

        if (AuthorityChecker.hasOrderExtendAuthority(4L)
                || followId == UserSession.getInstance().getStaffId()) {
            DeliveryOrderDetailWebActivity.Companion.start(activity, records.get(position).orderId);
        }else {
            ToastUtils.showShortRes(R.string.no_access_for_others_delivery_order);
        }

    }

    public static OrderDeliverysFragment newInstance(long orderId,long followId) {

        Bundle args = new Bundle();
        args.putLong("order_id", orderId);
        args.putLong("follow_id", followId);
        OrderDeliverysFragment fragment = new OrderDeliverysFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentOrderSendBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentOrderSendBinding.inflate(getLayoutInflater());
    }

    /**
     * Clearing and refilling keeps the adapter's reference valid; on empty, llData turns INVISIBLE
     * rather than GONE and so keeps its layout space.
     */
    public void updateRecords(List<SendRecord> records) {
        this.records.clear();
        this.records.addAll(records);
        adapter.notifyDataSetChanged();
        if (this.records.isEmpty()) {
            binding.tvNoData.setVisibility(View.VISIBLE);
            binding.llData.setVisibility(View.INVISIBLE);
        } else {
            binding.tvNoData.setVisibility(View.GONE);
            binding.llData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onPreInit() {
        if (getArguments() != null) {
            orderId = getArguments().getLong("order_id", 0L);
            followId = getArguments().getLong("follow_id", 0L);

        }
        records = new ArrayList<>();
    }

    @Override
    protected OrderDeliverysPresenter createPresenter() {
        // Returns the injected instance rather than building a new presenter.
        return injectedPresenter;
    }

    @Override
    protected void initData() {
        adapter = new OrderDeliverysAdapter(R.layout.item_of_send_record, records);
        binding.rvOperate.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvOperate.setItemAnimator(new DefaultItemAnimator());
        binding.rvOperate.setHasFixedSize(true);
        binding.rvOperate.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dp_10), 1));
        binding.rvOperate.setAdapter(adapter);
        // The adapter is assigned before loading is requested, so results passed to updateRecords
        // find it set.
        presenter.loadDeliverys(orderId);
        adapter.setOnItemClickListener((adapter, view, position) -> onRecordClick(adapter, view, position));
    }
}
