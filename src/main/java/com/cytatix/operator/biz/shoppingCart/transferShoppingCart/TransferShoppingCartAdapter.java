/*
 * Binds transfer-cart ProductExtend items to rows built from AdapterAllotShoppingCartItemBinding.
 * Each row shows the name, attributes, position, unit, conflict hint, remark, stock warning and
 * quantity steppers for the main unit and, when present, the auxiliary unit. A stepper change goes
 * to addTransferOrder, which refuses it, turns it into a row click, or applies it through
 * OrderProductUtil.addTransferProduct. A non-local result is reported to OnAddOrSubListener with
 * the row position. Row and delete taps are registered as child clicks for the adapter's own
 * listener.
 */
package com.cytatix.operator.biz.shoppingCart.transferShoppingCart;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.databinding.AdapterAllotShoppingCartItemBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.TransferOrderProduct;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.OrderProductUtil;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.paifa.operator.R;

import image.ImageLoader2;

import java.util.List;

public class TransferShoppingCartAdapter extends BaseQuickAdapter<ProductExtend, TransferShoppingCartAdapter
        .TransferShoppingCartViewHolder> {

    /**
     * Optional; when null, non-local quantity results are not reported.
     */
    private OnAddOrSubListener onAddOrSubListener;

    public TransferShoppingCartAdapter(int layoutResId, @Nullable List<ProductExtend> data) {
        super(layoutResId, data);
    }


    /**
     * 关闭左滑的侧栏
     */
    public void closeSwipe(int position) {
        // When getViewByPosition finds no view for the position, nothing is closed.
        View swipeLayoutView = getViewByPosition(position, R.id.swipe_layout);
        if (swipeLayoutView != null) {
            SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) swipeLayoutView;
            swipeMenuLayout.smoothClose();
        }
    }

    /**
     * All binding work is done by the holder, which owns the row's views.
     */
    @Override
    protected void convert(TransferShoppingCartViewHolder holder, ProductExtend item) {
        holder.setData(item);
    }

    public void setOnAddOrSubListener(OnAddOrSubListener onAddOrSubListener) {
        this.onAddOrSubListener = onAddOrSubListener;
    }

    /**
     * The row comes from the binding class, not from the layout id passed to the constructor.
     */
    @Override
    protected TransferShoppingCartViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        AdapterAllotShoppingCartItemBinding binding = AdapterAllotShoppingCartItemBinding.inflate(LayoutInflater
                .from(mContext), parent, false);
        return new TransferShoppingCartViewHolder(binding);
    }

    class TransferShoppingCartViewHolder extends BaseViewHolder {

        /**
         * Decimal places for quantity display, read once when the holder is created and used by
         * every format call in it.
         */
        private final int mQtyScale = DIProvider.getStockManager().getSyncManager().getQtyScale();

        /**
         * Recomputed on each setData, because a holder is reused across items.
         */
        private boolean multiSpec;

        private final AdapterAllotShoppingCartItemBinding binding;

        public TransferShoppingCartViewHolder(AdapterAllotShoppingCartItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Handles one stepper change. Conflict status 1 is refused with a toast, and both steppers
         * are reset to the stored quantities. Otherwise, when direct entry is not allowed, the row
         * click is triggered and the typed value is reset; only the remaining case applies the
         * count to the item.
         */
        private void addTransferOrder(boolean isAux, double count, ProductExtend bean) {
            TransferOrderProduct transferOder = bean.transferOrderProductEntity;
            // Status 1 is the case labelled product_deleted in setData.
            if (transferOder.conflictStatus == 1) {
                ToastUtils.showShortRes(R.string.edit_shopping_cart_product_error);
                // Both steppers are reset, whichever one was edited.
                binding.addSubView.showQty(NumberFormatUtils.formatDecimal(bean.transferOrderProductEntity.quantity, mQtyScale));
                binding.addSubViewAux.showQty(NumberFormatUtils.formatDecimal(bean.transferOrderProductEntity
                        .auxiliaryQuantity, mQtyScale));
                return;
            }

            // 只有非多规格、未开启批次且产品信息无冲突时，才支持直接修改数量
            if (multiSpec || (bean.product.batchStatus & 0x1) != 0 || transferOder.isInfoConflict()) {
                // 触发条目点击
                binding.root.performClick();
                // 还原输入框数量
                binding.addSubView.showQty(NumberFormatUtils.formatDecimal(bean.transferOrderProductEntity.quantity,
                        mQtyScale));
                binding.addSubViewAux.showQty(NumberFormatUtils.formatDecimal(bean.transferOrderProductEntity
                        .auxiliaryQuantity, mQtyScale));
            } else {
                // The result arrives in addOrderObserver along with the isAux flag passed here.
                OrderProductUtil.addTransferProduct(bean, BasicDataManager.getOrderSetting(), count, isAux,
                        addOrderObserver);
            }
        }

        /**
         * A local result clears the stepper of the edited unit, chosen by isAux; any other result
         * is reported with the holder's adapter position.
         */
        private final OrderProductUtil.ProductExtendCallback addOrderObserver = new OrderProductUtil
                .ProductExtendCallback() {
            @Override
            public void onResult(boolean isLocal, boolean isAux, double count, ProductExtend bean) {
                if (isLocal) {
                    if (!isAux) {
                        binding.addSubView.showQty("");
                    } else {
                        binding.addSubViewAux.showQty("");
                    }
                } else {
                    if (onAddOrSubListener != null) {
                        // The position is read when the result arrives, so it reflects where the
                        // row is at that moment.
                        onAddOrSubListener.onAddOrSub(getAdapterPosition(), bean);
                    }
                }
            }
        };


        /**
         * Fills every view of the row from one item. The hint, remark, auxiliary unit and
         * understock views are each shown or hidden in both branches, so a reused row does not
         * keep the previous item's state.
         */
        public void setData(ProductExtend data) {
            binding.tvProductName.setText(data.product.productName);
            binding.tvProductAttr.setText(ProductUtils.getAttrText(data.product));
            // One-based index, so the first row shows 1.
            binding.tvProductSort.setText(String.valueOf(getAdapterPosition() + 1));
            String unitName = data.transferOrderProductEntity.quantityUnitName;
            // A null or empty unit name is shown as blank.
            binding.tvUnit.setText(TextUtils.isEmpty(unitName) ? "" : unitName);

            if (data.transferOrderProductEntity.conflictStatus != 0) {
                // Blue is the default hint background; status 1 replaces it with red below.
                binding.tvProductHint.setBackgroundColor(mContext.getResources().getColor(R.color.kpBlue));
                String hint;
                // Statuses 1 and 3 to 8 have their own text; 2 and any other non-zero value fall
                // back to product_conflict.
                switch (data.transferOrderProductEntity.conflictStatus) {
                    case 1:
                        hint = mContext.getString(R.string.product_deleted);
                        binding.tvProductHint.setBackgroundResource(R.color.kpRed);
                        break;
                    case 3:
                        hint = mContext.getString(R.string.unit_ratio_change);
                        break;
                    case 6:
                        hint = mContext.getString(R.string.spec_change);
                        break;
                    case 4:
                        hint = mContext.getString(R.string.spec_block);
                        break;
                    case 5:
                        hint = mContext.getString(R.string.unit_delete);
                        break;
                    case 7:
                        hint = mContext.getString(R.string.auxiliary_unit_change);
                        break;
                    case 8:
                        hint = mContext.getString(R.string.batch_change);
                        break;
                    default:
                        hint = mContext.getString(R.string.product_conflict);
                        break;
                }
                binding.tvProductHint.setText(hint);
                binding.tvProductHint.setVisibility(View.VISIBLE);
            } else {
                binding.tvProductHint.setVisibility(View.GONE);
            }

            // 商品备注
            if (!TextUtils.isEmpty(data.transferOrderProductEntity.productRemark)) {
                binding.groupRemark.setVisibility(View.VISIBLE);
                binding.tvRemark.setText(data.transferOrderProductEntity.productRemark);
            } else {
                binding.groupRemark.setVisibility(View.GONE);
            }

            // Bit 0x4 of productStatus; for example, productStatus 5 gives 5 & 4 = 4, so multiSpec
            // is true.
            multiSpec = (data.product.productStatus & 0x4) != 0;

            //setup add or sub
            binding.addSubView.setBlueStyle();
            binding.addSubView.setQty(1, mQtyScale, multiSpec);
            binding.addSubViewAux.setGrayStyle();
            //set old quantity
            binding.addSubView.showQty(NumberFormatUtils.formatDecimal(data.transferOrderProductEntity.quantity, mQtyScale));

            // The lambda captures the item of this bind, so after reuse the stepper edits the item
            // bound last.
            binding.addSubView.setListener(count -> addTransferOrder(false, count, data));
            // 支持辅单位的处理
            if (StoreDataUtils.hasAuxiliaryUnit(data.product)) {
                binding.tvAuxUnit.setVisibility(View.VISIBLE);
                binding.tvAuxUnit.setText(data.product.auxiliaryUnitName);
                binding.addSubViewAux.setVisibility(View.VISIBLE);
                binding.addSubViewAux.setAllowNegative(false);
                binding.addSubViewAux.setQtyParams(1, mQtyScale, multiSpec, true);
                binding.addSubViewAux.setGrayStyle();
                binding.addSubViewAux.showQty(NumberFormatUtils.formatDecimal(data.transferOrderProductEntity
                        .auxiliaryQuantity, mQtyScale));
                // Takes the same path as the main stepper, with isAux true.
                binding.addSubViewAux.setListener(count -> addTransferOrder(true, count, data));
            } else {
                // 没有辅单位就隐藏辅单位控件
                binding.tvAuxUnit.setVisibility(View.GONE);
                binding.addSubViewAux.setVisibility(View.GONE);
            }

            // more shows the understock label and paints the main quantity red; otherwise the
            // label is hidden and the colour reset to black.
            if (data.transferOrderProductEntity.more) {
                binding.tvUnderstock.setVisibility(View.VISIBLE);
                binding.addSubView.setQtyColor(R.color.kpRed);
            } else {
                binding.tvUnderstock.setVisibility(View.GONE);
                binding.addSubView.setQtyColor(R.color.black);
            }

            // Row and delete taps go to the adapter's child click listener rather than being
            // handled here.
            addOnClickListener(R.id.root, R.id.tv_del);
            //load image
            ImageLoader2.getInstance().displayImage("product_img_small", data.product.getFirstImage(),
                    binding.ivProductImage);
        }
    }


    /**
     * Receives the row position and item after a non-local quantity result from
     * addTransferProduct.
     */
    public interface OnAddOrSubListener {
        void onAddOrSub(int position, ProductExtend productExtend);
    }

}
