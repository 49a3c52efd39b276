/*
 * Binds each SupplierName row into the item_of_product_supplier_info layout's title, description
 * and extra label. A row flagged isAdd becomes an add-supplier entry with an empty description and
 * no label. Any other row shows the company name, and shows the default label only when isDefault
 * is true. Its description is the online text when groundingStatus is 1 and the offline text for
 * any other value.
 */
package com.cytatix.operator.biz.supplier.show;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.SupplierName;
import com.paifa.operator.R;

import java.util.List;

public class SupplierNameShowAdapter extends BaseQuickAdapter<SupplierName, BaseViewHolder> {

    public SupplierNameShowAdapter(@Nullable List<SupplierName> data) {
        super(R.layout.item_of_product_supplier_info, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SupplierName item) {
        TextView tvName = holder.getView(R.id.tv_title);
        TextView tvUnit = holder.getView(R.id.tv_desc);
        TextView tvSupplierDefault= holder.getView(R.id.tv_extra);
        if (item.isAdd) {
            tvName.setText(mContext.getString(R.string.add_supplier));
            tvUnit.setText("");
            tvSupplierDefault.setVisibility(View.GONE);
        } else {
            tvName.setText(item.companyName);
            tvSupplierDefault.setText(R.string.supplier_default);
            tvSupplierDefault.setVisibility(item.isDefault ? View.VISIBLE : View.GONE);
            tvUnit.setText(item.groundingStatus == 1 ? mContext.getString(R.string.online_product2) :
                    mContext.getString(R.string.offline_product2));
        }
    }
}
