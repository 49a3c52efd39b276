/*
 * Shows one order's operation records in a list and opens detail dialogs for them. onPreInit reads
 * the order id and offline flag from the arguments and creates the record list. initData wraps
 * that same list in the adapter and asks the injected presenter to load operations. setRecords
 * replaces the list contents in place, so the adapter sees them. Tapping a row's detail link opens
 * one of three dialogs; for operation type 4, the sub-operations are first regrouped into titled
 * sections.
 */
package com.cytatix.operator.biz.order.log;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.databinding.FragmentOrderOperateBinding;
import com.cytatix.operator.pojo.OperationRecord;
import com.cytatix.operator.widget.ChangeAddressLogDialog;
import com.cytatix.operator.widget.DistributionRecordDialog;
import com.cytatix.operator.widget.EditOperationLogDialog;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 订单操作记录
 */
public class OrderOperationsFragment extends HiltOrderOperationsBaseFragment {

    /**
     * One list instance shared with the adapter; it is cleared and refilled, never reassigned.
     */
    private List<OperationRecord> records;

    private OrderOperationsAdapter adapter;

    private long orderId;

    private boolean offline;

    @Inject
    OrderOperationsPresenter operationsPresenter;

    /**
     * The values go into the arguments bundle, which onPreInit reads back.
     */
    public static OrderOperationsFragment newInstance(long orderId, boolean offline) {
        OrderOperationsFragment fragment = new OrderOperationsFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("order_id", orderId);
        bundle.putBoolean("offline", offline);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected FragmentOrderOperateBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentOrderOperateBinding.inflate(getLayoutInflater());
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the detail link is handled; other child clicks are ignored.
        if (view.getId() == R.id.tv_look_detail) {
            // position indexes records, the same list the adapter shows.
            if (records.get(position).operationType == 4) {
                List<OperationRecord.SubOperation> inoutput = new ArrayList<>();
                List<OperationRecord.SubOperation> discount = new ArrayList<>();
                List<OperationRecord.SubOperation> input = new ArrayList<>();
                List<OperationRecord.SubOperation> receive = new ArrayList<>();
                OperationRecord.SubOperation freight = null;

                // Buckets sub-operations by type, marking entries itemType 0 and freight itemType
                // 2. A later type-4 entry replaces an earlier one, and other types are dropped.
                // This writes itemType onto the record's own sub-operations.
                for (OperationRecord.SubOperation item : records.get(position).subOperations) {
                    switch (item.type) {
                        case 4:
                            item.itemType = 2;
                            freight = item;
                            break;
                        case 1:
                            item.itemType = 0;
                            inoutput.add(item);
                            break;
                        case 2:
                            item.itemType = 0;
                            discount.add(item);
                            break;
                        case 3:
                            item.itemType = 0;
                            input.add(item);
                            break;
                        case 13:
                            item.itemType = 0;
                            receive.add(item);
                            break;
                        default:
                            break;
                    }
                }
                // 每组前插入一个标题项
                List<OperationRecord.SubOperation> analyseSubOper = new ArrayList<>();

                // Groups are emitted in the order 1, 2, 3, 13, each preceded by a header with
                // itemType 1 and the group's type, and freight goes last. Example: types [3, 1, 4,
                // 1] give header 1, 1, 1, header 3, 3, freight.
                if (!inoutput.isEmpty()) {
                    OperationRecord.SubOperation edit = new OperationRecord.SubOperation();
                    edit.itemType = 1;
                    edit.type = 1;
                    analyseSubOper.add(edit);
                    analyseSubOper.addAll(inoutput);
                }

                if (!discount.isEmpty()) {
                    OperationRecord.SubOperation edit = new OperationRecord.SubOperation();
                    edit.itemType = 1;
                    edit.type = 2;
                    analyseSubOper.add(edit);
                    analyseSubOper.addAll(discount);
                }

                if (!input.isEmpty()) {
                    OperationRecord.SubOperation edit = new OperationRecord.SubOperation();
                    edit.itemType = 1;
                    edit.type = 3;
                    analyseSubOper.add(edit);
                    analyseSubOper.addAll(input);
                }
                if (!receive.isEmpty()) {
                    OperationRecord.SubOperation edit = new OperationRecord.SubOperation();
                    edit.itemType = 1;
                    edit.type = 13;
                    analyseSubOper.add(edit);
                    analyseSubOper.addAll(receive);
                }

                if (freight != null) {
                    analyseSubOper.add(freight);
                }

                EditOperationLogDialog dialog = new EditOperationLogDialog(activity, analyseSubOper, 1);
                dialog.show();
            } else if (records.get(position).operationType == 16) {
                // Type 16 passes the whole record to the distribution dialog.
                DistributionRecordDialog dialog = new DistributionRecordDialog(activity, records.get(position));
                dialog.showDialog();
            } else {
                // Reads the first sub-operation; the link that leads here is shown only when
                // subOperations is non-empty.
                ChangeAddressLogDialog dialog = new ChangeAddressLogDialog(activity, records.get(position).subOperations.get(0), R.style.BottomDialog);
                dialog.show();
            }
        }
    }

    /**
     * Needs onPreInit and initData to have run, since they create records and adapter. An empty
     * list shows the no-data text and makes the list INVISIBLE rather than GONE.
     */
    public void setRecords(List<OperationRecord> records) {
        this.records.clear();
        this.records.addAll(records);
        adapter.notifyDataSetChanged();
        if (this.records.isEmpty()) {
            binding.tvNoData.setVisibility(View.VISIBLE);
            binding.rlData.setVisibility(View.INVISIBLE);
        } else {
            binding.tvNoData.setVisibility(View.GONE);
            binding.rlData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected OrderOperationsPresenter createPresenter() {
        return operationsPresenter;
    }

    @Override
    protected void onPreInit() {
        // Without arguments, orderId stays 0 and offline stays false.
        if (getArguments() != null) {
            orderId = getArguments().getLong("order_id", 0);
            offline = getArguments().getBoolean("offline", false);
        }
        // Created here because initData hands this list to the adapter.
        records = new ArrayList<>();
    }

    @Override
    protected void initData() {
        adapter = new OrderOperationsAdapter(records);
        binding.rvOperate.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvOperate.setItemAnimator(new DefaultItemAnimator());
        binding.rvOperate.setHasFixedSize(true);
        binding.rvOperate.setAdapter(adapter);
        // Loading is requested from the presenter once the adapter is attached to the list view.
        presenter.loadOperations(orderId, offline);
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> onItemChildClick(quickAdapter, view, position));
    }
}
