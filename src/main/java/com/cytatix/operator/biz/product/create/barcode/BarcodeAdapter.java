/*
 * Binds each Barcode to a swipeable row showing its value and forwards taps and deletes to the
 * hosting context. The context is cast to OnBarcodeActionListener, so it must implement that
 * interface or a ClassCastException is thrown on click. mParentPosition lets a nested list report
 * which outer row it belongs to together with the row's own position.
 */
package com.cytatix.operator.biz.product.create.barcode;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.Barcode;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.paifa.operator.R;

import java.util.List;

public class BarcodeAdapter extends BaseQuickAdapter<Barcode, BaseViewHolder> {

    /**
     * Position of the outer list row that owns this nested list, fixed when the adapter is built.
     */
    private final int mParentPosition;

    public BarcodeAdapter(int layoutResId, @Nullable List<Barcode> data, int parentPosition) {
        super(layoutResId, data);
        mParentPosition = parentPosition;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Barcode barcode) {
        final SwipeMenuLayout swipeLayout = helper.getView(R.id.swipe_layout);
        helper.setText(R.id.tv_barcode, barcode.barcodeValue);
        helper.getView(R.id.tv_del).setOnClickListener((View view) -> {
            // Closes the swipe menu first so the row is not left open after the delete tap.
            swipeLayout.smoothClose();
            // -1 is RecyclerView.NO_POSITION, meaning the row was removed or not yet laid out, so
            // no delete is reported.
            if (helper.getAdapterPosition() == -1) {
                return;
            }
            ((BarcodeAdapter.OnBarcodeActionListener) mContext).onBarcodeDelete(mParentPosition, helper.getAdapterPosition());
        });
        // The position is read at click time, not bind time, so it reflects any moves since the
        // row was bound.
        helper.getView(R.id.tv_barcode).setOnClickListener((View view) -> ((BarcodeAdapter.OnBarcodeActionListener) mContext).onBarcodeClick(barcode.barcodeValue,
                mParentPosition, helper.getAdapterPosition()));
    }

    public interface OnBarcodeActionListener {
        void onBarcodeClick(String barcodeValue, int parentPosition, int position);

        void onBarcodeDelete(int parentPosition, int position);
    }
}
