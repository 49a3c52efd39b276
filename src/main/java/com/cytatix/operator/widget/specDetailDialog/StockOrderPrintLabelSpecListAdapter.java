package com.cytatix.operator.widget.specDetailDialog;

import app.keyboard.NumberKeyboardHelper;

import android.text.InputType;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.OrderDetailSku;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.remote.model.request.ProductLabel;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.widget.AddSubEditView;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.paifa.operator.R;

/**
 * Lists a product's stock-order SKUs, each with an editable whole-number label quantity. Every
 * text change is parsed to a double and reported with its SKU to the listener; the adapter keeps
 * no quantities itself. Shown values come from the shared selectedProducts entry for productId:
 * the matching SKU's quantity, or 0 when the product or SKU is absent. setProductExtend loads rows
 * only when a stock-order product is present.
 */
public class StockOrderPrintLabelSpecListAdapter extends BaseQuickAdapter<StockOrderProduct.Detail, BaseViewHolder> {

    private final OnLabelQuantityListener listener;
    private final LongSparseArray<ProductLabel> selectedProducts;
    private final long productId;
    private final NumberKeyboardHelper keyboardUtil;

    public StockOrderPrintLabelSpecListAdapter(long productId, LongSparseArray<ProductLabel> selectedProducts, NumberKeyboardHelper keyboardUtil, OnLabelQuantityListener listener) {
        super(R.layout.adapter_order_spec_print, null);
        this.listener = listener;
        this.productId = productId;
        this.keyboardUtil = keyboardUtil;
        this.selectedProducts = selectedProducts;
    }

    public void setProductExtend(ProductExtend productExtend) {
        StockOrderProduct stockOrderProduct = productExtend.stockOrderProduct;
        if (stockOrderProduct != null) {
            setNewData(stockOrderProduct.skuList);
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder viewHolder, StockOrderProduct.Detail detail) {
        viewHolder.setText(R.id.tv_spec_name, TextUtils.join(" ", detail.elements));
        AddSubEditView addSubView = viewHolder.getView(R.id.add_sub_view);
        TextView etQty = addSubView.getEtQty();
        // Selecting all on focus lets a new number replace the old one instead of being appended
        // to it.
        etQty.setSelectAllOnFocus(true);
        // Integer-only input matches the scale-0 formatting used when values are shown below.
        etQty.setInputType(InputType.TYPE_CLASS_NUMBER);

        addSubView.setConfig(BasicDataManager.getOrderSetting().defaultStockQty, 0, false, false);
        addSubView.setAllowNegative(false);
        addSubView.setKeyboardUtil(keyboardUtil);
        addSubView.applyTheme();
        addSubView.setListener(new SimpleTextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any text change switches the view into edit mode before the value is reported.
                addSubView.showEditMode();
                // The raw text is parsed as typed. An empty field still reaches the listener with
                // whatever parseDouble returns for it.
                double qty = NumberUtils.parseDouble(s.toString());
                if (listener != null) {
                    listener.onQuantityChanged(detail, qty);
                }
            }
        });

        // The shared map is read on every bind, so its changes appear on the next rebind.
        ProductLabel productLabel = selectedProducts.get(productId);
        if (productLabel != null) {
            for (OrderDetailSku sku : productLabel.details) {
                if (sku.skuId == detail.skuId) {
                    addSubView.setText(NumberFormatUtils.formatDecimal(sku.quantity, 0));
                    // Returning here skips the zero fallback below.
                    return;
                }
            }
        }
        // Written explicitly because a recycled view may still show another row's quantity.
        addSubView.setText(NumberFormatUtils.formatDecimal(0d, 0));
    }

    public interface OnLabelQuantityListener {
        void onQuantityChanged(StockOrderProduct.Detail detail, double qty);
    }
}
