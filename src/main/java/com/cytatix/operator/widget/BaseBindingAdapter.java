/*
 * A generic `RecyclerView` adapter that builds bindings and view holders by reflection from the
 * subclass's type arguments. The first argument must be a binding class with a static
 * `inflate(LayoutInflater, ViewGroup, boolean)`. The second must be a holder class with a
 * `(Context, binding)` constructor. Items live in a list held by reference. `setList` swaps it and
 * refreshes every row. Row clicks go from the holder's `onClick` to the `OnItemClickListener2`
 * that the adapter hands to each holder in the payload bind.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * `getGenericSuperclass` reads only the direct superclass, so the concrete types must be declared
 * by the class that extends this one directly.
 */
public abstract class BaseBindingAdapter<VB extends ViewBinding, VH extends BaseBindingAdapter.BaseViewHolder, T>
        extends RecyclerView.Adapter<VH> {

    /**
     * Held by reference: `clearList` also empties the caller's list, and it does not notify the
     * adapter.
     */
    private List<T> mList;
    private Context mContext;
    private OnItemClickListener2 mOnItemClickListener;

    public BaseBindingAdapter(Context context) {
        mContext = context;
    }

    public abstract static class BaseViewHolder<VB extends ViewBinding, T> extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        protected VB mViewBinding;
        protected Context mContext;
        protected OnItemClickListener2 mOnItemClickListener;

        public BaseViewHolder(Context context, VB viewBinding) {
            super(viewBinding.getRoot());
            mContext = context;
            mViewBinding = viewBinding;
            // `getContentId` is called from the constructor, so overrides must not depend on
            // subclass fields. With the default id 0, normally no view matches and the whole row
            // is clickable.
            View contentView = mViewBinding.getRoot().findViewById(getContentId());
            if (contentView == null) {
                mViewBinding.getRoot().setOnClickListener(this);
            } else {
                contentView.setOnClickListener(this);
            }
        }

        public Context getContext() {
            return mContext;
        }

        public abstract void setData(T data, int position);

        /**
         * ViewHolder 内容ID
         */
        public int getContentId() {
            return 0;
        }


        @Override
        public void onClick(View v) {
            // `NO_POSITION` appears while a row is being removed or laid out, and clicks in that
            // state are ignored.
            int position = getAdapterPosition();
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(v, position);
            }
        }

        public void setOnItemClickListener(OnItemClickListener2 onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        protected void setViewClickListener(View.OnClickListener listener, View... views) {
            for (View view : views) {
                view.setOnClickListener(listener);
            }
        }
    }

    public void clearList() {
        if (mList != null) {
            mList.clear();
        }
    }

    /**
     * Negative positions, positions past the end and a missing list all give null, so `setData`
     * may receive null.
     */
    public T getItem(int position) {
        if (position < 0) return null;
        if (mList != null) {
            if (position > mList.size() - 1) {
                return null;
            }
            return mList.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Replaces the list reference and refreshes every row, without computing a diff.
     */
    public void setList(List<T> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener2 onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        VB viewBinding = null;
        VH holder = null;
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType && ((ParameterizedType) type).getActualTypeArguments().length > 0) {
            try {

                // Index 0 is `VB`, and the static `inflate` is called with `attachToParent` set to
                // false, as `RecyclerView` requires.
                Class<VB> vbClazz = (Class<VB>) ((ParameterizedType) type).getActualTypeArguments()[0];
                Method me = vbClazz.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                viewBinding = (VB) me.invoke(null, LayoutInflater.from(parent.getContext()), parent, false);
            } catch (Exception e) {
                throw new IllegalStateException("Cannot inflate view binding", e);
            }
        }

        Type holderType = getClass().getGenericSuperclass();
        if (holderType instanceof ParameterizedType && ((ParameterizedType) holderType).getActualTypeArguments().length > 1) {
            try {
                // VH needs a constructor taking Context and the exact binding class. Any
                // reflection failure, including a null binding, is thrown as an
                // IllegalStateException.
                Class<VH> vhClazz = (Class<VH>) ((ParameterizedType) holderType).getActualTypeArguments()[1];
                Class<VB> vbClazz = (Class<VB>) viewBinding.getClass();
                // The constructor is matched on the binding's runtime class, which must be exactly
                // the parameter type the holder declares.
                holder = vhClazz.getDeclaredConstructor(Context.class, vbClazz).newInstance(mContext, viewBinding);
            } catch (Exception e) {
                throw new IllegalStateException("Cannot create view holder", e);
            }
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // This overload binds data only and does not pass on the item click listener.
        holder.setData(getItem(position), position);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
        // `RecyclerView`'s default here calls the two-argument overload, so `setData` runs again
        // on the next line as well.
        super.onBindViewHolder(holder, position, payloads);
        holder.setData(getItem(position), position);
        // Click listener is handed to the holder on every bind, so a later
        // `setOnItemClickListener` reaches rows once they are rebound.
        holder.setOnItemClickListener(mOnItemClickListener);
    }
}
