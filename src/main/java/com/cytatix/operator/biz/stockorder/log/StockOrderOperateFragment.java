/*
 * Shows an order's operation log. It asks OperateLogPresenter to load the records for the order id
 * taken from its arguments. showRecords swaps new records into the list the adapter shares and
 * switches between the list and the no-data text. Tapping a row's detail link opens a
 * supplier-change dialog for operation type 6. Any other operation type opens an edit-log dialog
 * fed with a flat list: the sub-operations are regrouped by kind, each group gets a synthetic
 * title row in front, and the total comes last. The itemType and type values written here match
 * the cases that OperateDetailAdapter switches on.
 */
package com.cytatix.operator.biz.stockorder.log;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BaseMvpBindingFragment;
import com.cytatix.operator.databinding.FragmentStockOrderOperateBinding;
import com.cytatix.operator.pojo.OperationRecord;
import com.cytatix.operator.pojo.StockOrderOperateRecord;
import com.cytatix.operator.widget.ChangeSupplierDialog;
import com.cytatix.operator.widget.EditOperationLogDialog;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

public class StockOrderOperateFragment extends BaseMvpBindingFragment<FragmentStockOrderOperateBinding, OperateLogPresenter> {

    private StockOrderOperateAdapter adapter;
    /**
     * This list is created once in onPreInit and is the same instance the adapter holds, so it is
     * only ever changed in place.
     */
    private List<StockOrderOperateRecord> records;
    private long orderId;

    public static StockOrderOperateFragment newInstance(long orderId) {
        StockOrderOperateFragment fragment = new StockOrderOperateFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("order_id", orderId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected OperateLogPresenter createPresenter() {
        return new OperateLogPresenter();
    }

    @Override
    protected void onPreInit() {
        records = new ArrayList<>();
        // Without arguments, orderId stays 0 and the load is made for order 0.
        if (getArguments() != null) {
            orderId = getArguments().getLong("order_id");
        }
    }

    @Override
    protected void initData() {
        // The adapter is attached before the load is requested, because showRecords calls
        // notifyDataSetChanged on it.
        adapter = new StockOrderOperateAdapter(records);
        binding.rvOperate.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvOperate.setItemAnimator(new DefaultItemAnimator());
        binding.rvOperate.setHasFixedSize(true);
        binding.rvOperate.setAdapter(adapter);
        presenter.loadOperateLogs(orderId);

        // The position is the adapter position, which indexes records directly because the adapter
        // has no header rows here.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            onItemChildClick(adapter, view, position);
        });
    }

    @Override
    protected FragmentStockOrderOperateBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentStockOrderOperateBinding.inflate(getLayoutInflater());
    }


    public void showRecords(List<StockOrderOperateRecord> records) {
        // Clearing and refilling keeps the list instance the adapter holds; assigning a new list
        // to the field would leave the adapter drawing the old records.
        this.records.clear();
        this.records.addAll(records);
        adapter.notifyDataSetChanged();

        // When empty, the data container goes INVISIBLE rather than GONE, so it keeps its layout
        // space behind the no-data text.
        if (this.records.isEmpty()) {
            binding.tvNoData.setVisibility(View.VISIBLE);
            binding.rlData.setVisibility(View.INVISIBLE);
        } else {
            binding.tvNoData.setVisibility(View.GONE);
            binding.rlData.setVisibility(View.VISIBLE);
        }
    }


    private void showOperationDetail(StockOrderOperateRecord record) {
        List<OperationRecord.SubOperation> addProduct = new ArrayList<>();
        List<OperationRecord.SubOperation> deleteProduct = new ArrayList<>();
        List<OperationRecord.SubOperation> changeProduct = new ArrayList<>();
        List<OperationRecord.SubOperation> editOtherReceive = new ArrayList<>();
        OperationRecord.SubOperation total = null;
        // itemType is written onto the record's own sub-operation objects, so these values stay on
        // the records after the dialog closes.
        for (OperationRecord.SubOperation subOperation : record.subOperations) {
            // Types 1, 2 and 3 become content rows in the add, delete and change groups. Type 4
            // becomes the total row, and if several appear the last one wins. Type 8 joins the
            // group titled as type 13, and all other types are dropped.
            switch (subOperation.type) {
                case 1:
                    subOperation.itemType = 0;
                    addProduct.add(subOperation);
                    break;
                case 2:
                    subOperation.itemType = 0;
                    deleteProduct.add(subOperation);
                    break;
                case 3:
                    subOperation.itemType = 0;
                    changeProduct.add(subOperation);
                    break;
                case 4:
                    subOperation.itemType = 2;
                    total = subOperation;
                    break;
                case 8:
                    subOperation.itemType = 0;
                    editOtherReceive.add(subOperation);
                    break;
                default:
                    break;
            }
        }

        // The groups are emitted in a fixed order: add, delete, change, other receive, then the
        // total. For example, sub-operations of types 3, 1 and 4 produce [title 1, add row, title
        // 3, change row, total].
        List<OperationRecord.SubOperation> temp = new ArrayList<>();
        if (!addProduct.isEmpty()) {
            // A title row is a new SubOperation with only itemType 1 and a type set; that type
            // picks the heading text in OperateDetailAdapter.
            OperationRecord.SubOperation title = new OperationRecord.SubOperation();
            title.itemType = 1;
            title.type = 1;
            temp.add(title);
            temp.addAll(addProduct);
        }
        if (!deleteProduct.isEmpty()) {
            OperationRecord.SubOperation title = new OperationRecord.SubOperation();
            title.itemType = 1;
            title.type = 2;
            temp.add(title);
            temp.addAll(deleteProduct);
        }
        if (!changeProduct.isEmpty()) {
            OperationRecord.SubOperation title = new OperationRecord.SubOperation();
            title.itemType = 1;
            title.type = 3;
            temp.add(title);
            temp.addAll(changeProduct);
        }

        if (!editOtherReceive.isEmpty()) {
            OperationRecord.SubOperation title = new OperationRecord.SubOperation();
            title.itemType = 1;
            title.type = 13;
            temp.add(title);
            temp.addAll(editOtherReceive);
        }

        if (total != null) {
            temp.add(total);
        }
        new EditOperationLogDialog(activity, temp, 2).show();
    }


    private void showChangeSupplierDialog(StockOrderOperateRecord record) {
        new ChangeSupplierDialog(requireContext(), record).show();
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_look_detail) {
            StockOrderOperateRecord record = records.get(position);
            // Operation type 6 opens the supplier-change dialog with the whole record instead of
            // the grouped detail list.
            if (record.operationType == 6) {
                showChangeSupplierDialog(record);
            } else {
                showOperationDetail(record);
            }
        }
    }
}
