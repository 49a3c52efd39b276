/*
 * Lists attribute constant entities, each with a title, a check mark when its id matches the
 * selected entity, and a delete action revealed by swiping. Delete closes the swipe menu and
 * reports the tap as an item-child click. Taps on the row root are registered with the library as
 * child clicks too.
 */
package com.cytatix.operator.biz.product.create;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.ProAttrConstEntity;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.paifa.operator.R;

import java.util.List;

/**
 * @PackgeName: com.cytatix.operator.biz.product.create
 * @ClassName: ProAttrConstAdapter
 */
public class ProAttrConstAdapter extends BaseQuickAdapter<ProAttrConstEntity, BaseViewHolder> {

    /**
     * Matched by attrConstId, not by reference. setSelect does not refresh the list, so the caller
     * must notify for the check mark to move.
     */
    private ProAttrConstEntity mSelect;
    public ProAttrConstAdapter(int layoutResId, @Nullable List<ProAttrConstEntity> data) {
        super(layoutResId, data);
    }

    public void setSelect(ProAttrConstEntity entity) {
        mSelect = entity;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ProAttrConstEntity entity) {
        holder.setText(R.id.tv_title, entity.attrConstValue);

        holder.setVisible(R.id.iv_select, (mSelect != null && mSelect.attrConstId == entity.attrConstId));
        SwipeMenuLayout swipeMenuLayout = holder.getView(R.id.swipe_layout);
        // A new listener replaces the old one on each bind and captures this holder.
        holder.getView(R.id.tv_delete).setOnClickListener(v -> {
            swipeMenuLayout.smoothClose();
            int position;
            // Reads the position at click time and ignores stale holders (NO_POSITION) and a
            // missing child-click listener.
            if ((position = holder.getAdapterPosition()) == RecyclerView.NO_POSITION || getOnItemChildClickListener() == null) {
                return;
            }
            getOnItemChildClickListener().onItemChildClick(this, v, position);
        });
        holder.addOnClickListener(R.id.ll_root);

    }
}
