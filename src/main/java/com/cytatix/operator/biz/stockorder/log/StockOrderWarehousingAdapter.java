/*
 * RecyclerView adapter that shows one warehousing sheet per row: time, order number, supplier,
 * warehouse and quantity. createItemView stores its inflated binding in a shared field, and
 * createViewHolder must follow it for the same row to wrap that binding. Each bind sets or clears
 * the strike-through and swaps the invalid label and the completed icon, because holders are
 * reused.
 */
package com.cytatix.operator.biz.stockorder.log;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytatix.operator.databinding.AdapterStockOrderWarehousingBinding;
import com.cytatix.operator.pojo.WarehousingSheetBean;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.widget.BaseRvAdapter;
import com.paifa.operator.R;

import java.util.List;

public class StockOrderWarehousingAdapter extends BaseRvAdapter<StockOrderWarehousingAdapter.StockOrderWarehousingHolder> {
    private Context context;
    /**
     * The list is kept by reference, not copied, so the owner's later changes appear after a
     * notify call.
     */
    private List items;

    private AdapterStockOrderWarehousingBinding binding;

    public StockOrderWarehousingAdapter(Context context,List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    protected View createItemView(ViewGroup parent, int viewType) {
        binding = AdapterStockOrderWarehousingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return binding.getRoot();
    }

    @Override
    public void onBindViewHolder(StockOrderWarehousingHolder holder, int position) {
        // Every item is cast to WarehousingSheetBean, so the list must hold only that type.
        holder.bind((WarehousingSheetBean) items.get(position));
    }

    // The holder wraps the binding inflated by the latest createItemView call
    @Override
    protected StockOrderWarehousingHolder createViewHolder(View itemView, int viewType) {
        return new StockOrderWarehousingHolder(context,binding);
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        return items != null ? items.size() : 0;
    }

    public static class StockOrderWarehousingHolder extends BaseRvAdapter.BaseViewHolder{
        AdapterStockOrderWarehousingBinding binding;
        int decimalPlaces;
        private final  Context context;

        StockOrderWarehousingHolder(Context context,AdapterStockOrderWarehousingBinding binding){
            super(binding.getRoot());
            this.context = context;
            this.binding = binding;
            // Read once per holder, so a change to the product config reaches only holders created
            // after it.
            decimalPlaces = StoreDataUtils.getProductConfigValue();

        }

        public void bind(WarehousingSheetBean orderBean) {
            binding.tvOrderTime.setText(DateUtils.formatTime(orderBean.entryWarehouseTime, "yyyy-MM-dd HH:mm"));
            // Joined with one space. A null follower name prints as "null" through string
            // concatenation.
            binding.tvOrderNumber.setText(orderBean.orderNum + " " + orderBean.followerName);

            // With no supplier company, only the supplier name shows. Otherwise company and name
            // are formatted with the dot2 string resource.
            binding.tvCorpName.setText(TextUtils.isEmpty(orderBean.supplierCompany) ? orderBean.supplierName
                    : String.format(context.getString(R.string.dot2), orderBean.supplierCompany, orderBean.supplierName));

            binding.tvWarehouse.setText(orderBean.warehouseName);

            // Quantity is formatted to the decimal places read when the holder was created.
            binding.tvWarehousingNum.setText( NumberFormatUtils.formatDecimal(orderBean.quantity,decimalPlaces));
            // The unit aggregate is put in parentheses, e.g. box becomes (box).
            binding.tvWarehousingNumFormat.setText(String.format("(%s)",orderBean.unitAggregate));

            // Status 1 marks an invalid order: its number is struck through
            if (orderBean.orderStatus == 1) {
                binding.tvOrderNumber.getPaint().setAntiAlias(true);
                binding.tvOrderNumber.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                binding.tvOrderInvalid.setVisibility(View.VISIBLE);
                binding.ivCompleted.setVisibility(View.GONE);
            } else {
                // Only the strike-through bit is cleared, so the other paint flags stay. This
                // reset is needed because a reused holder may have been struck through for an
                // earlier row.
                binding.tvOrderNumber.getPaint().setFlags(binding.tvOrderNumber.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                binding.tvOrderInvalid.setVisibility(View.GONE);
                binding.ivCompleted.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getContentId() {
            return R.id.root;
        }
    }
}
