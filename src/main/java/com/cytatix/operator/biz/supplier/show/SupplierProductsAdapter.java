/*
 * Renders ProductSupplierEntity rows in whichever layout the caller passes, which must contain
 * tv_title, tv_desc and tv_extra views because convert looks them up by those ids.
 */
package com.cytatix.operator.biz.supplier.show;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.ProductSupplierEntity;
import com.paifa.operator.R;

import java.util.List;

public class SupplierProductsAdapter extends BaseQuickAdapter<ProductSupplierEntity, BaseViewHolder> {

    public SupplierProductsAdapter(int layoutResId, @Nullable List<ProductSupplierEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ProductSupplierEntity item) {
        TextView tvName = holder.getView(R.id.tv_title);
        TextView tvGroundingStatus = holder.getView(R.id.tv_desc);
        TextView tvSupplierDefault = holder.getView(R.id.tv_extra);
        // An isAdd row is a placeholder entry: it gets the add-supplier text, a blank status and a
        // hidden label, so its companyName and status fields are ignored.
        if (item.isAdd) {
            tvName.setText(mContext.getString(R.string.add_supplier));
            tvGroundingStatus.setText("");
            tvSupplierDefault.setVisibility(View.GONE);
        } else {
            tvName.setText(item.companyName);
            tvSupplierDefault.setText(R.string.supplier_default);
            // The default label shows only when primarySupplier equals 1; 0 or any other value
            // hides it.
            tvSupplierDefault.setVisibility(item.primarySupplier == 1 ? View.VISIBLE : View.GONE);
            tvGroundingStatus.setText(item.groundingStatus == 1 ? mContext.getString(R.string.online_product2) :
                    mContext.getString(R.string.offline_product2));
        }
    }
}
