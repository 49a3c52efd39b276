package com.cytatix.operator.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseRvAdapter<VH extends BaseRvAdapter.BaseViewHolder> extends RecyclerView.Adapter<VH> {
    private OnItemClickListener2 onItemClickListener;

    @Override
    @SuppressWarnings("unchecked")
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // createItemView always runs before createViewHolder, with the same viewType.
        BaseViewHolder holder = createViewHolder(createItemView(parent, viewType), viewType);
        return (VH) holder;
    }

    @Override
    public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // Set on every bind, so a listener changed after holders exist still reaches recycled
        // holders.
        holder.setOnItemClickListener(this.onItemClickListener);
    }

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Create ViewHolder with itemView, it will be called after createItemView.
     *
     * @param itemView item view.
     * @param viewType view type passed in createItemView.
     * @return ViewHolder subclass.
     */
    protected abstract BaseViewHolder createViewHolder(View itemView, int viewType);

    /**
     * Create itemView with viewType.
     *
     * @param parent   the recycle view for creating itemView.
     * @param viewType the passed in parameter by onCreateViewHolder method.
     * @return item view.
     */
    protected abstract View createItemView(ViewGroup parent, int viewType);


    public abstract static class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        protected OnItemClickListener2 onItemClickListener;

        public BaseViewHolder(View view) {
            super(view);
            // getContentId() is called from this constructor, before subclass fields are assigned,
            // so it must return a constant. If no view has that id, the item gets no click
            // handling.
            View contentView = itemView.findViewById(getContentId());
            if (contentView != null) {
                contentView.setOnClickListener(this);
            }
        }

        /**
         * @return click area
         */
        public abstract int getContentId();

        public Context getContext() {
            return itemView.getContext();
        }

        @Override
        public void onClick(View view) {
            int pos = getAdapterPosition();
            // NO_POSITION while the item is being removed or awaits layout; such clicks are
            // dropped.
            if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(view, pos);
            }
        }

        public void setOnItemClickListener(OnItemClickListener2 listener) {
            this.onItemClickListener = listener;
        }
    }
}
