/*
 * Binds each ProAttrEntity to a row showing a switch and its attrKeyValue label. When the user
 * flips a switch, the new state is written into the entity itself and then passed to the listener
 * given at construction.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting.cloudattr;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.ProAttrEntity;
import com.paifa.operator.R;

import java.util.List;

public class CloudAttrAdapter extends BaseQuickAdapter<ProAttrEntity, BaseViewHolder> {

    private OnItemCheckChangeListener onItemCheckChangeListener;

    /**
     * The listener must be non-null, because every switch callback calls it without a check.
     */
    public CloudAttrAdapter(@Nullable List<ProAttrEntity> data, OnItemCheckChangeListener onItemCheckChangeListener) {
        super(R.layout.item_of_cloud_attr, data);
        this.onItemCheckChangeListener = onItemCheckChangeListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ProAttrEntity attr) {
        SwitchCompat switchCompat = holder.getView(R.id.switchCompat);
        // Removing the old listener first stops setChecked from firing a recycled row's previous
        // callback, which would mark and report a different entity.
        switchCompat.setOnCheckedChangeListener(null);
        switchCompat.setChecked(attr.getSelected());
        switchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            attr.setSelected(isChecked);
            onItemCheckChangeListener.onItemCheck(holder.getAdapterPosition(), attr);
        });

        holder.setText(R.id.tv_name, attr.attrKeyValue);
    }

    public interface OnItemCheckChangeListener {
        void onItemCheck(int position, ProAttrEntity attr);
    }
}
