/*
 * Shows a bottom dialog about one product and its ordered quantity, filled once from a
 * ProductExtend when the dialog is built. A product with sale data takes its unit, price and
 * quantity totals from its first sale detail. A product with stock-order data gets blue price
 * styling and its stock-order price and quantity; because that block runs second, its unit and
 * quantity text replace the sale text when both are present. The rows of the spec list come from
 * an adapter passed to setAdapter, and callers send later edits back through setProductExtend and
 * bindSaleDetail. showPopup hides the quantity and price rows and, on devices that are not known
 * POS devices, creates the number keyboard that getPopup returns.
 */
package com.cytatix.operator.widget.specDetailDialog;

import app.keyboard.NumberKeyboardHelper;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.databinding.DialogSpecDetailBinding;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.widget.BottomViewBindingDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.paifa.operator.R;

import image.ImageLoader2;

public class SpecDetailDialog extends BottomViewBindingDialog<DialogSpecDetailBinding> implements
        View.OnClickListener {

    private final Activity activity;
    private final int qtyScale;
    private final int moneyScale;
    /**
     * Not final because setProductExtend replaces it; refreshPrice and bindSaleDetail read this
     * field, so it must hold the current product before they are called.
     */
    private ProductExtend productExtend;
    /**
     * Stays null until showPopup runs on a device that is not a known POS device, so callers of
     * getPopup must handle null.
     */
    private NumberKeyboardHelper popup;

    public SpecDetailDialog(Activity activity, ProductExtend productExtend, int moneyScale, int qtyScale) {
        super(activity);
        this.activity = activity;
        this.qtyScale = qtyScale;
        this.moneyScale = moneyScale;
        this.productExtend = productExtend;
        // initView reads both scales and productExtend, so it must run after they are assigned.
        initView();
    }

    private void initView() {
        binding.rvRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.rvRecyclerView.setHasFixedSize(true);
        binding.rvRecyclerView.addItemDecoration(
                new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        binding.rvRecyclerView.setItemAnimator(new DefaultItemAnimator());

        binding.tvMoneySymbol.setText(LocaleUtils.getCurrencySymbol());

        binding.tvProductName.setText(productExtend.product.productName);

        // The attribute row is only switched on here; with empty attribute text it keeps the
        // visibility set in the layout.
        if (!TextUtils.isEmpty(ProductUtils.getAttrText(productExtend.product))) {
            binding.tvProductAttr.setText(ProductUtils.getAttrText(productExtend.product));
            binding.tvProductAttr.setVisibility(View.VISIBLE);
        }

        String firstImage = productExtend.product.getFirstImage();
        ImageLoader2.getInstance().displayImage("product_img_small", firstImage, binding.ivProductImage);

        // The sale branch needs at least one detail because only details.get(0) is read; for
        // example, a unit name "box" becomes the suffix "/box".
        if (productExtend.saleProduct != null && productExtend.saleProduct.details.size() > 0) {
            SaleOrderData.Detail saleDetail = productExtend.saleProduct.details.get(0);
            String unit = TextUtils.isEmpty(saleDetail.unitName) ? "" : String.format("/%s", saleDetail.unitName);
            binding.tvProductUnit.setText(unit);

            refreshPrice();

            bindSaleDetail(productExtend.saleProduct);
        } else {
            binding.tvQtyUnitTotal.setVisibility(View.GONE);
        }

        // Runs after the sale branch, so for a product carrying both kinds of data the stock-order
        // unit, price and quantity are what remain on screen.
        if (productExtend.stockOrderProduct != null) {
            int color = ContextCompat.getColor(context, R.color.kpBlue);
            binding.tvPrice.setTextColor(color);
            binding.tvMoneySymbol.setTextColor(color);
            binding.tvProductUnit.setTextColor(color);

            String unit = "";
            if (!TextUtils.isEmpty(productExtend.stockOrderProduct.quantityUnitName)) {
                unit = productExtend.stockOrderProduct.quantityUnitName;
            }
            binding.tvProductUnit.setText(unit);
            // The trailing slash links the price to the unit text in tvProductUnit and is left out
            // when there is no unit, so no bare slash is shown.
            String priceText = String.format("%s%s", ProductUtils.getStockOrderPriceText(productExtend, moneyScale),
                    TextUtils.isEmpty(productExtend.stockOrderProduct.quantityUnitName) ? "" : "/");
            binding.tvPrice.setText(priceText);

            String formatQty =
                    NumberFormatUtils.formatDecimal(productExtend.stockOrderProduct.priceQuantity, qtyScale);
            String qtyUnitText = String.format(context.getString(R.string.x_format_3), formatQty, unit);
            binding.tvOrderQty.setText(qtyUnitText);
        }

        setClickListeners(this, binding.vEmpty, binding.ivClose);
    }

    @Override
    protected DialogSpecDetailBinding inflateBinding(LayoutInflater layoutInflater) {
        return DialogSpecDetailBinding.inflate(layoutInflater);
    }

    public NumberKeyboardHelper getPopup() {
        return popup;
    }

    public void showPopup() {
        binding.llQty.setVisibility(View.GONE);
        binding.llPrice.setVisibility(View.GONE);
        // On a known POS device no keyboard helper is created, and popup keeps its earlier value,
        // which is null if showPopup never created one.
        if (!DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            popup = new NumberKeyboardHelper(activity, binding.getRoot());
            popup.setHideOnFocusLoss(true);
            popup.hideKeyboard();
        }
    }

    /**
     * Only the price text is rebuilt here, from stock-order data when it exists and from sale data
     * otherwise; quantity text changes only through bindSaleDetail.
     */
    public void setProductExtend(ProductExtend productExtend) {
        this.productExtend = productExtend;
        if (productExtend.stockOrderProduct != null) {
            String priceText = String.format("%s%s", ProductUtils.getStockOrderPriceText(productExtend, moneyScale),
                    TextUtils.isEmpty(productExtend.stockOrderProduct.quantityUnitName) ? "" : "/");
            binding.tvPrice.setText(priceText);
        } else {
            refreshPrice();
        }
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (binding != null) {
            binding.rvRecyclerView.setAdapter(adapter);
        }
    }

    /**
     * Needs a non-empty details list. Unit index and unit name come from the argument, but the
     * unit total uses the field's saleProduct.totalQty, so both should describe the same product.
     */
    public void bindSaleDetail(SaleOrderData saleProduct) {
        SaleOrderData.Detail saleDetail = saleProduct.details.get(0);
        double unitQty =
                ProductUtils.getUnitQtyIfFull(productExtend.product, productExtend.saleProduct.totalQty, saleDetail.unitIndex);
        // A return of -1 hides the unit-total line; any other value is shown in parentheses after
        // the quantity.
        if (unitQty != -1) {
            String qtyUnitText = ProductUtils.formatQuantity(unitQty, productExtend.product, qtyScale);
            binding.tvQtyUnitTotal.setText(String.format("(%s)", qtyUnitText));
            binding.tvQtyUnitTotal.setVisibility(View.VISIBLE);
        } else {
            binding.tvQtyUnitTotal.setVisibility(View.GONE);
        }

        // Left empty when the product has no auxiliary unit, which clears any auxiliary text from
        // an earlier bind.
        String auxQty = "";
        if (StoreDataUtils.hasAuxiliaryUnit(productExtend.product)) {
            String formatQty = NumberFormatUtils.formatDecimal(Double.valueOf(saleProduct.totalAuxQty), qtyScale);
            auxQty = String.format("(%s%s)", formatQty, productExtend.product.auxiliaryUnitName);
        }
        binding.tvAuxQty.setText(auxQty);

        String formatQty = NumberFormatUtils.formatDecimal(Double.valueOf(saleProduct.totalQty), qtyScale);
        String unit = TextUtils.isEmpty(saleDetail.unitName) ? "" : saleDetail.unitName;
        String qtyText =
                String.format(context.getString(R.string.x_format_3), formatQty, unit);
        binding.tvOrderQty.setText(qtyText);
    }

    public void refreshPrice() {
        binding.tvPrice.setText(ProductUtils.getSaleDetailPriceText(productExtend.product, productExtend.saleProduct,
                moneyScale));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only vEmpty and ivClose are registered in initView, and both dismiss the dialog.
        if (id == R.id.iv_close || id == R.id.v_empty) {
            dismissDialog();
        }
    }
}
