/*
 * Multi-type RecyclerView adapter base. Subclasses build the holders and bind the data, while this
 * class hands one shared click listener to each holder on every bind.
 */
package com.cytatix.operator.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiRvAdapter<VH extends BaseMultiRvAdapter.BaseMultiViewHolder, M extends MultiItemEntity>
        extends RecyclerView.Adapter<VH> {
    private OnItemClickListener2 onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener2 onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // The listener is set on every bind, so a listener replaced later reaches recycled holders
        // at their next bind.
        holder.setOnItemClickListener(this.onItemClickListener);
    }

    /**
     * Click wiring comes from BaseRvAdapter.BaseViewHolder; subclasses add bindItem to show one
     * entity.
     */
    public abstract static class BaseMultiViewHolder<M extends MultiItemEntity> extends BaseRvAdapter.BaseViewHolder implements View.OnClickListener {
        public BaseMultiViewHolder(View view) {
            super(view);
        }

        public abstract void bindItem(M item);
    }
}
