/*
 * Bottom sheet that lists finance flows under a title, with each row showing the flow's type name
 * and its amount formatted with currency. The BottomViewBindingDialog parent inflates the binding.
 * This constructor then stores the result of SerializeUtils.copyObject on the given list, fills
 * the title and the list, and wires the close icon. Nothing is shown until the caller calls
 * showDialog.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.databinding.DialogBottomFlowDetailBinding;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.paifa.operator.R;

import java.util.List;

public class BottomFlowDetailDialog extends BottomViewBindingDialog {

    private final String title;
    private List flows;
    private FlowDetailAdapter adapter;

    public BottomFlowDetailDialog(Context context, String title, List flows) {
        super(context);
        // The rows are built from the list that copyObject returns.
        this.flows = (List) SerializeUtils.copyObject(flows);
        this.title = title;
        initViews(context);
        // inflateBinding has already run inside the parent constructor, so binding is ready here,
        // and the title and flows are assigned before these calls use them.
        initListeners();
    }

    private void initListeners() {

        ((DialogBottomFlowDetailBinding) binding).ivClose.setOnClickListener(v -> onCloseClick(v));
    }

    private void initViews(Context context) {
        ((DialogBottomFlowDetailBinding) binding).tvTitle.setText(title);
        ((DialogBottomFlowDetailBinding) binding).tvTitle.setText(title);
        ((DialogBottomFlowDetailBinding) binding).rvContent.setLayoutManager(new LinearLayoutManager(context));
        adapter = new FlowDetailAdapter(flows);
        ((DialogBottomFlowDetailBinding) binding).rvContent.setAdapter(adapter);
    }

    private void onCloseClick(View v) {
        dismissDialog();
    }

    @Override
    protected DialogBottomFlowDetailBinding inflateBinding(LayoutInflater inflater) {
        return DialogBottomFlowDetailBinding.inflate(inflater);
    }

    public class FlowDetailAdapter<T extends FinanceFlow> extends BaseQuickAdapter<T, BaseViewHolder> {

        /**
         * Read once per adapter and passed to NumberFormatUtils as the amount scale.
         */
        private final int scale;

        public FlowDetailAdapter(@Nullable List<T> data) {
            super(R.layout.item_flow_detail_adapter, data);
            // Fetched once at construction, so a config change after the dialog is built does not
            // affect its rows.
            this.scale = StoreDataUtils.getSaleConfigValue();
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, T item) {
            helper.setText(R.id.tv_title, item.mixTypeName);
            helper.setText(R.id.tv_money, NumberFormatUtils.formatWithCurrency(item.amount, scale));
        }
    }
}
