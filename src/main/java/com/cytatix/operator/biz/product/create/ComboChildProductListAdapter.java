/*
 * Shows the child products of a combo product in one of two layouts, fixed for the whole adapter
 * when it is constructed. The full layout shows image, spec, unit, a swipe-to-delete action and a
 * quantity editor whose changes go straight to the product manager. The simple layout only shows
 * name, spec and quantity with unit. Once hasAddOrder is set, deletes and quantity edits are
 * refused with a toast and the row keeps its values.
 */
package com.cytatix.operator.biz.product.create;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.pojo.SubProduct;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.AddSubView;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.paifa.operator.R;

import image.ImageLoader2;

public class ComboChildProductListAdapter extends BaseQuickAdapter<SubProduct, BaseViewHolder>
{
    /**
     * Each constant's ordinal is the view type value: other (1) selects the simple layout, and any
     * other value selects the full one.
     */
    public enum Type
    {
        product, other
    }

    private final int qytScale;
    private final int viewType;

    private ProductManager productManager;
    /**
     * When true, deletions and quantity changes are rejected in the full layout.
     */
    private boolean hasAddOrder;

    public ComboChildProductListAdapter(int qytScale, int viewType)
    {
        // No layout id is passed because onCreateViewHolder inflates the layout itself from the
        // view type.
        super(0);
        this.qytScale = qytScale;
        this.viewType = viewType;
        productManager = DIProvider.getStockManager().getProductManager();
    }

    @Override
    public int getItemViewType(int position)
    {
        // Every position reports the same type, so all rows share the layout chosen in the
        // constructor.
        return viewType;
    }

    public void setHasAddOrder(boolean hasAddOrder)
    {
        this.hasAddOrder = hasAddOrder;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SubProduct item)
    {
         if (helper instanceof ComboChildProductListAdapterViewHolder) {
            ((ComboChildProductListAdapterViewHolder)helper).setData(item);
        } else {
             ((ComboSimpleChildProductListAdapterViewHolder) helper).setData(item);
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // For example, viewType 1 (Type.other) inflates item2 with the simple holder, while 0
        // inflates the full item with the editable holder.
        view = LayoutInflater.from(parent.getContext()).inflate(viewType == Type.other.ordinal() ? R.layout.adapter_combo_productlist_item2 : R.layout.adapter_combo_productlist_item, parent, false);
        if (viewType == Type.other.ordinal()) {
            return new ComboSimpleChildProductListAdapterViewHolder(view);
        } else {
            return new ComboChildProductListAdapterViewHolder(view);
        }
    }

    class ComboChildProductListAdapterViewHolder extends BaseViewHolder
    {

        public ComboChildProductListAdapterViewHolder(View itemView)
        {
            super(itemView);
        }


        public void setData(SubProduct subProduct)
        {
            setText(R.id.tv_title, subProduct.productName);
            // Spec elements are joined with single spaces, so [Red, L] becomes "Red L".
            setText(R.id.tv_spec_name, TextUtils.join(" ", subProduct.elements));
            setText(R.id.tv_unit_name, String.format("%s:  %s", itemView.getContext().getString(R.string.unit), subProduct.unitName));

            String thumbImageUrl = subProduct.getFirstImage();
            ImageLoader2.getInstance().displayImage("product_img_small", thumbImageUrl, (ImageView) getView(R.id.iv_image));

            // 删除子商品
            getView(R.id.tv_del).setOnClickListener(v -> {
                // The swipe menu is closed first in both branches, so a row whose delete was
                // refused does not stay open.
                SwipeMenuLayout swipeMenuLayout = getView(R.id.swipe_layout);
                swipeMenuLayout.smoothClose();
                if (hasAddOrder) {
                    ToastUtils.showShortRes(R.string.update_combo_child_product_error);
                } else {
                    // The sub product is removed from the product manager by skuId and from this
                    // list at the holder's current position, then every row is rebound so the
                    // positions captured by other rows stay in step.
                    productManager.removeSubProduct(subProduct.skuId);
                    getData().remove(getAdapterPosition());
                    notifyDataSetChanged();
                }
            });

            AddSubView addSubView = getView(R.id.add_sub_view);
            addSubView.setQtyParams(BasicDataManager.getOrderSetting().defaultComboQty, qytScale, false, false);
            // 显示数量
            addSubView.showQty(NumberFormatUtils.formatDecimal(subProduct.quantity, qytScale));
            //编辑数量
            addSubView.setListener(qty -> {
                if (hasAddOrder) {
                    ToastUtils.showShortRes(R.string.update_combo_child_product_error);
                    // The edit was refused, so the stored quantity is shown again to undo the
                    // typed value.
                    addSubView.showQty(NumberFormatUtils.formatDecimal(subProduct.quantity, qytScale));
                } else {
                    if (qty == 0) {
                        // A quantity of zero is routed through the delete button's handler, so it
                        // removes the row the same way a swipe delete does.
                        getView(R.id.tv_del).performClick();
                    } else {
                        productManager.updateSubProductQuantity(subProduct.skuId, qty);
                        addSubView.showQty(NumberFormatUtils.formatDecimal(qty, qytScale));
                    }
                }
            });

        }
    }

    class ComboSimpleChildProductListAdapterViewHolder extends BaseViewHolder {
        public ComboSimpleChildProductListAdapterViewHolder(View itemView) {
            super(itemView);
        }

        private void setData(SubProduct item) {
            setText(R.id.tv_product_name, item.productName);
            String specName = TextUtils.join(" ", item.elements);
            setText(R.id.tv_spec_name, specName);
            setGone(R.id.tv_spec_name, !TextUtils.isEmpty(specName));
            // The quantity and unit name are printed with no space between them, after an "x "
            // prefix.
            setText(R.id.tv_unit_name, String.format("x %s%s", NumberFormatUtils.formatDecimal(item.quantity, qytScale), item.unitName));
        }
    }
}
