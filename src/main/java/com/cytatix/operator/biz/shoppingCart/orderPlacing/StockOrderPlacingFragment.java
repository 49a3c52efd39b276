/*
 * Drives the screen for editing one product line of a stock order. `displayProduct` receives a
 * `ProductExtend`, reads its status bits into mode flags, builds a new order line when none exists
 * and fills the unit, price, quantity, batch, gift and remark fields. While the user edits, text
 * watchers keep original price, discount and price in step and push a recomputed total to the
 * hosting activity. Scans either add quantity, pick a SKU, or hand an unknown barcode to the
 * activity's presenter. `onProductUpdated` validates the input, writes it into a `ProductExtend`
 * obtained from `SerializeUtils.copyObject` and passes that to the presenter to save. `initViews`
 * must run before `displayProduct`, because it sets `activity` and attaches the price watchers.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;

import app.keyboard.NumberKeyboardHelper;
import app.model.ProductView;
import app.model.Selectable;
import app.scanner.KeyLifecycleListener;
import logging.Logger;
import io.reactivex.Observable;
import remark.RemarkDialog;

import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.databinding.FragmentStockOrderplacingBinding;
import com.cytatix.operator.entity.OrderSettingBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.LocaleManager;
import com.cytatix.operator.pojo.OrderDetailSku;
import com.cytatix.operator.pojo.ProBatchStockEntity;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.pojo.StockOrderProductLastPrice;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.DigitsUtils;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.ModuleFlagChecker;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.SingleDateChooseDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.orderPlacingSpecView.OrderPlacingSpecView;
import com.cytatix.operator.widget.orderPlacingSpecView.SpecListenerUtils;
import com.cytatix.operator.widget.specificBatches.SpecificBatchesDialog;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

/**
 * Serves as the scan callback, the product view for the activity's presenter, the listener of the
 * embedded spec view and the click handler for its own rows. Its state lives in the fields below
 * and is rebuilt each time `displayProduct` runs.
 */
public class StockOrderPlacingFragment extends HiltFragment<FragmentStockOrderplacingBinding>
        implements KeyLifecycleListener.ScanCallback, ProductView, OrderPlacingSpecView.OrderPlacingSpecListener, View.OnClickListener {

    /**
     * Set in `initViews` by casting the host activity; most later methods dereference it, so none
     * of them may run before `initViews`.
     */
    private StockOrderPlacingActivity activity;
    /**
     * Barcode the screen was opened with, read from the intent extra "barcode"; null or empty when
     * opened without a scan.
     */
    private String barcode;
    /**
     * Index into `product.unitList` used for quantities; `selectUnit` refuses a quantity unit
     * below `priceUnitIndex`, so this stays at or above it after user choices.
     */
    private int quantityUnitIndex = 0;
    /**
     * Index into `product.unitList` in which prices are entered; choosing a price unit also moves
     * the quantity unit to the same index.
     */
    private int priceUnitIndex = 0;
    /**
     * Price as a percentage of the original price, with 100 meaning no discount: an original price
     * of 20 and a price of 15 give 75.
     */
    private double discountRate = 100;
    /**
     * True when bit 0x80 of `productStatus` is set; quantities and prices then come per SKU from
     * the spec view and the single price rows are hidden.
     */
    private boolean specMode = false;
    private boolean showBatch = false;
    private boolean hasAuxUnit = false;
    private boolean hasValidDate = false;
    private boolean hasBatchNo = false;
    /**
     * True when bit 0x100 of `productStatus` is set; scanned barcodes are then matched to a SKU
     * through `ProductUtils.findSkuByBarcode` instead of to a unit.
     */
    private boolean barcodeSearch = false;
    /**
     * Expiry date in epoch milliseconds; 0 means unset and shows an empty field with the drop-down
     * icon.
     */
    private long invalidDate;
    /**
     * Production date in epoch milliseconds, with 0 meaning unset, as for `invalidDate`.
     */
    private long productionDate;
    /**
     * Cached result of `getDefaultWarehouse`, looked up once on first use by the batch picker.
     */
    private Warehouse warehouse;
    @Inject
    ModuleFlagChecker permissionHelper;
    @Inject
    BasicDataManager orderSettingManager;
    /**
     * Created in `initViews` only on devices that are not known POS devices, so every use checks
     * for null.
     */
    private NumberKeyboardHelper keyboardHelper;
    private ProductExtend productExtend;
    private OrderSettingBean orderSetting;
    private SingleDateChooseDialog expiredDateDialog;
    private SingleDateChooseDialog productionDateDialog;
    /**
     * Set in `displayProduct` when there is no existing order line, or when a previous display
     * already marked it new; it switches `fillFromOrderProduct` to defaults.
     */
    private boolean newProduct;
    private boolean newOrder;
    /**
     * Gates `onScanned`. `focusInputField` and `onExpandChanged` set it to true, `setLoading`
     * copies its argument into it, and `onScanned` passes false while the presenter handles an
     * unknown barcode.
     */
    private boolean scanReady;
    /**
     * On every price edit, a non-zero price unchecks the gift box through `clearGiftFlag`, and the
     * total is recomputed. Typing "0" leaves the gift flag alone.
     */
    SimpleTextWatcher priceWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (NumberUtils.parseDouble(s.toString()) != 0) {
                clearGiftFlag();
            }
            updateTotalAmount();
        }
    };

    SimpleTextWatcher qtyWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only lines with a non-zero `productRealQuantity` are checked. The toast fires when
            // the typed value is nearer zero than that figure on its side: with 5, typing 3 warns;
            // with -5, typing -3 warns. The text is kept either way.
            if (productExtend.stockOrderProduct.productRealQuantity != 0) {
                double qty = NumberUtils.parseDouble(s.toString());
                double realQty = productExtend.stockOrderProduct.productRealQuantity;
                if (realQty > 0 && qty < realQty || realQty < 0 && qty > realQty) {
                    showToastMessage(getString(R.string.edit_shopping_cart_product_error2, NumberFormatUtils.formatDecimal(realQty, quantityDecimals)));
                }
            }
            updateTotalAmount();
        }
    };

    /**
     * The numeric keyboard is shown via `postShow`, so it opens after the focus change has been
     * handled; losing focus hides the system keyboard for the batch field.
     */
    private void onBatchFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            if (keyboardHelper != null) {
                keyboardHelper.postShow();
            }
        } else {
            EditTextUtils.hideKeyboardFor(binding.etBatch);
        }
    }

    /**
     * Puts focus where the next input is expected and re-enables scanning. In plain mode the
     * quantity is selected so typing replaces it; in spec mode the placeholder field takes focus
     * and the app bar is expanded. `scanReady` becomes true even when the view is already gone.
     */
    private void focusInputField() {
        if (binding != null) {
            if (!specMode) {
                binding.etQty.requestFocus();
                binding.etQty.selectAll();
            } else {
                binding.etEmpty.requestFocus();
                if (activity.getBinding().appBarLayout != null) {
                    activity.getBinding().appBarLayout.setExpanded(true);
                }
            }
        }
        scanReady = true;
    }

    /**
     * Works like `qtyWatcher` but for the auxiliary quantity, compared against
     * `productRealAuxiliaryQuantity`, and it also recomputes the total.
     */
    SimpleTextWatcher auxQtyWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (productExtend.stockOrderProduct.productRealAuxiliaryQuantity != 0) {
                double qty = NumberUtils.parseDouble(s.toString());
                double realQty = productExtend.stockOrderProduct.productRealAuxiliaryQuantity;
                if (realQty > 0 && qty < realQty || realQty < 0 && qty > realQty) {
                    showToastMessage(getString(R.string.edit_shopping_cart_product_error2, NumberFormatUtils.formatDecimal(realQty, quantityDecimals)));
                }
            }
            updateTotalAmount();
        }
    };

    /**
     * Routes through `setInvalidDate`, which parses the formatted "yyyy-MM-dd" text back, so the
     * stored value keeps only the chosen day and not the time of day.
     */
    private void onInvalidDateSelected(long date) {
        setInvalidDate(DateUtils.formatTime(date, "yyyy-MM-dd"));
    }

    /**
     * Stores the chosen production date and, when the product has a non-zero shelf life and bit
     * 0x4000 of the product settings flag is set, derives the expiry date from it. Without both
     * conditions, the production date is still kept and only a toast is shown.
     */
    private void onProductionDateSelected(long date) {
        productionDate = date;
        binding.tvProductionDate.setText(DateUtils.formatTime(productionDate, "yyyy-MM-dd"));
        setDeleteIcon(binding.ivProduction, true);
        if (productExtend.product.shelfLife != 0 && (StoreDataUtils.getProductSettingRead().getProductFlag() & 0x4000L) != 0) {
            int type = productExtend.product.shelfLifeType;
            Calendar calendar = LocaleManager.getInstance().getCalendarAt(productionDate);
            // shelf life type: 1 = days, 2 = months, 3 = years
            switch (type) {
                case 1:
                    // Adds days by setting a day-of-year past the end of the year, e.g. day 360
                    // plus 10 sets day 370, which a lenient calendar rolls into the next year. Any
                    // other type value leaves the calendar unchanged, so expiry equals the
                    // production date.
                    calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + productExtend.product.shelfLife);
                    break;
                case 2:
                    calendar.add(Calendar.MONTH, productExtend.product.shelfLife);
                    break;
                case 3:
                    calendar.add(Calendar.YEAR, productExtend.product.shelfLife);
                    break;
            }
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // `Calendar` months count from 0, so 1 is added before the month is printed.
            int month = calendar.get(Calendar.MONTH) + 1;
            int year = calendar.get(Calendar.YEAR);
            long invalid = calendar.getTimeInMillis();
            long today = DateUtils.getStartOfDayInZone(System.currentTimeMillis()).getTime();
            // A derived expiry earlier than the start of today is rejected and clears the expiry
            // field, rather than storing a date already past.
            if (invalid < today) {
                showToastResId(R.string.expiration_date_error1);
                invalidDate = 0;
                binding.tvInvalidDate.setText("");
                setDeleteIcon(binding.ivInvalid, false);
            } else {
                // Pads month and day to two digits so the text matches the "yyyy-MM-dd" pattern
                // that `setInvalidDate` parses: month 3 and day 7 give "-03-07".
                String dateText = String.format("%s-%s-%s", year, month < 10 ? "0" + month : month, day < 10 ? "0" + day : day);

                setInvalidDate(dateText);
                // Keeps an already-built expiry picker in step; the picker is created lazily, so
                // it may still be null here.
                if (expiredDateDialog != null) {
                    expiredDateDialog.setSelectedDate(invalidDate);
                }
            }
        } else {
            showToastResId(R.string.expiration_date_error);
        }

    }

    /**
     * Copies batch data into the view and fields, but only for the parts the product tracks: the
     * batch number when `hasBatchNo`, and both dates when `hasValidDate`. A time of 0 shows as
     * empty with the drop-down icon instead of the delete icon.
     */
    private void fillBatch(String batchNo, long productionTime, long invalidTime) {
        if (hasBatchNo) {
            binding.etBatch.setText(batchNo);
            EditTextUtils.moveCursorToEnd(binding.etBatch);
        }
        if (hasValidDate) {
            invalidDate = invalidTime;
            productionDate = productionTime;
            setDeleteIcon(binding.ivInvalid, invalidTime != 0L);
            setDeleteIcon(binding.ivProduction, productionTime != 0L);
            binding.tvInvalidDate.setText(invalidTime != 0L ? DateUtils.formatTime(invalidTime, "yyyy-MM-dd") : "");
            binding.tvProductionDate.setText(productionTime != 0L ? DateUtils.formatTime(productionTime, "yyyy-MM-dd") : "");
        }
    }

    /**
     * Each price edit recomputes `discountRate` against the original price through
     * `onPriceChanged`.
     */
    TextWatcher pricePatternWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            onPriceChanged(s.toString());
        }
    };

    /**
     * An original-price edit recomputes the price from the current `discountRate`; that price
     * change fires the price watchers in turn, which refresh the total.
     */
    TextWatcher originPriceWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            refreshPriceText();
        }
    };

    /**
     * A discount edit recomputes the price through `onDiscountChanged`, which writes the price
     * without `pricePatternWatcher`, so the discount is not recalculated back from it.
     */
    TextWatcher discountWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            onDiscountChanged(s.toString());
        }
    };

    /**
     * Warns when quantity and auxiliary quantity have opposite signs, e.g. 3 and -1; the values
     * are kept, and `onProductUpdated` blocks the save later.
     */
    TextWatcher priceQtyWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            double qty = getQty();
            double auxQty = getAuxQty();
            if ((qty > 0 && auxQty < 0) || (qty < 0 && auxQty > 0)) {
                showToastResId(R.string.input_aux_qty_hint);
            }
        }
    };

    /**
     * Opens the unit picker for either the price unit or the quantity unit. It does nothing for
     * products with at most one unit and refuses when the line already has a positive
     * `productRealQuantityAbs`. The current unit is marked selected on the result of
     * `SerializeUtils.copyObject`, not on `product.unitList` itself.
     */
    private void showUnitDialog(boolean isPriceUnit) {
        if (productExtend.product.unitList.size() <= 1) {
            return;
        }
        if (productExtend.stockOrderProduct != null && productExtend.stockOrderProduct.productRealQuantityAbs > 0) {
            showToastResId(R.string.update_stock_unit_error);
            return;
        }
        List<Product.Unit> units = new ArrayList<>(SerializeUtils.copyObject(productExtend.product.unitList));
        if (isPriceUnit) {
            units.get(priceUnitIndex).setSelected(true);
        } else {
            units.get(quantityUnitIndex).setSelected(true);
        }
        BottomListDialog<Product.Unit> unitDialog = new BottomListDialog<>(getContext(), units, getString(R.string.choose_order_product_unit), R.style.BottomDialog);
        unitDialog.setOnItemSelectedListener((pos, item) -> onUnitSelected(isPriceUnit, pos, item));
        unitDialog.show();
    }

    /**
     * Sets the discount to price divided by original price times 100, e.g. 15 against 20 gives 75;
     * an equal price resets it to exactly 100. The discount text is written without
     * `discountWatcher`, so the price is not recomputed from it.
     */
    private void onPriceChanged(String text) {
        double originPrice = getOriginPrice();
        double price = NumberUtils.parseDouble(text);
        if (price != originPrice) {
            discountRate = DoubleUtils.multiply2(DoubleUtils.divide2(price, originPrice), 100);
        } else {
            discountRate = 100;
        }
        binding.etDiscount.setTextWithoutWatchers(NumberFormatUtils.formatDecimal(discountRate, 2), discountWatcher);
    }

    private void setDeleteIcon(ImageView iv, boolean showDelete) {
        iv.setImageResource(showDelete ? R.mipmap.delete : R.mipmap.drop_small_black);
    }

    /**
     * Choosing today's date only shows a hint; the date is still accepted and stored.
     */
    private void setInvalidDate(String dateText) {
        if (DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd").equals(dateText)) {
            showToastResId(R.string.invalid_date_hint);
        }
        invalidDate = DateUtils.parseDate("yyyy-MM-dd", dateText).getTime();
        binding.tvInvalidDate.setText(dateText);
        setDeleteIcon(binding.ivInvalid, true);
    }

    /**
     * Applies the product's last stock price when one exists, the user has product authority 32
     * and the order setting `useStockLastPrice` is on. The stored unit index must fit the current
     * unit list. In spec mode, the unit comes from the first `skuSales` entry, or 0 when there is
     * none. Writing the original price then recomputes the price through `originPriceWatcher` with
     * the current discount.
     */
    private void fillLastPrice() {
        if (productExtend.stockOrderProductLastPrice == null) {
            return;
        }
        if (!AuthorityChecker.hasProductAuthority(32L)
                || !orderSetting.useStockLastPrice) {
            return;
        }
        if (productExtend.stockOrderProductLastPrice.priceUnitIndex < productExtend.product.unitList.size()) {
            int unitIndex = !specMode ? productExtend.stockOrderProductLastPrice.priceUnitIndex : (productExtend.stockOrderProductLastPrice.skuSales.isEmpty() ? 0 : productExtend.stockOrderProductLastPrice
                    .skuSales.get(0).lastPriceUnitIndex);
            setPriceUnit(true, unitIndex);
            binding.etOriginPrice.setText(NumberFormatUtils.formatDecimal(productExtend.stockOrderProductLastPrice.price, priceDecimals));

        }
    }

    /**
     * Rescales the price when the price unit changes, by the ratio of the new unit to the old one:
     * ratio 1 to 12 turns 2 into 24. Setting the original price first makes the watchers recompute
     * the price with the old discount. Setting the price to the same value then makes
     * `onPriceChanged` reset the discount to 100. Spec mode and users without authority 32 skip
     * this step.
     */
    private void convertPriceOnUnitChange(int curUnitIndex, int preUnitIndex) {
        if (specMode) {
            return;
        }
        if (!AuthorityChecker.hasProductAuthority(32L)) {
            return;
        }
        Product.Unit curUnit = productExtend.product.unitList.get(curUnitIndex);
        Product.Unit preUnit = productExtend.product.unitList.get(preUnitIndex);

        double ratio = DoubleUtils.divide2(curUnit.unitRatio, preUnit.unitRatio);
        double newPrice = DoubleUtils.multiply2(NumberUtils.parseDouble(binding.etPrice.getText().toString()), ratio);
        String newPriceText = NumberFormatUtils.formatDecimal(newPrice, priceDecimals);
        binding.etOriginPrice.setText(newPriceText);
        binding.etPrice.setText(newPriceText);
        binding.etPrice.selectAll();
    }

    /**
     * Both price labels show the unit as "/name".
     */
    private void setPriceUnitText(Product.Unit unit) {
        String name = String.format("/%s", unit.unitName);
        binding.tvPriceUnit.setText(name);
        binding.tvOriginPriceUnit.setText(name);
    }

    /**
     * `pair` holds the matched `ProductSkuModel` at index 0 and a unit index at index 1. With
     * `fillLastPrice`, that unit becomes the price unit before the last price and total are
     * applied. The SKU is then selected in the spec view; a null pair passes a null model.
     */
    private void applySpecModel(Object[] pair, boolean fillLastPrice) {
        ProductSkuModel model = null;
        if (pair != null) {
            model = (ProductSkuModel) pair[0];
            if (fillLastPrice) {
                setPriceUnit(true, (Integer) pair[1]);
            }
        }
        if (fillLastPrice) {
            fillLastPrice();
            updateTotalAmount();
        }
        binding.spec.selectSkuModel(model, false);
    }

    /**
     * Runs on an IO thread from `queryBatchByBarcode`, so it touches no views.
     */
    private Object[] findSkuByBarcode(String skuBarcode) {
        return ProductUtils.findSkuByBarcode(skuBarcode, productExtend.product);
    }

    /**
     * Runs on the main thread once the SKU lookup has finished; focus is set here instead of in
     * `displayProduct` when a barcode search is pending.
     */
    private void onSkuResolved(boolean fillLastPrice, Object[] pair) {
        applySpecModel(pair, fillLastPrice);
        focusInputField();
    }

    /**
     * Reacts to the activity's gift checkbox only for users with authority 32 and module 2
     * enabled. Checking it sets the price to "0" in plain mode, or marks the spec view as gift.
     * Unchecking it restores the product cost price, or the last price when that was recorded in
     * the current price unit.
     */
    private void onGiftCheckedChanged(CompoundButton v, boolean isChecked) {
        if (!AuthorityChecker.hasProductAuthority(32L)) {
            return;
        }

        if (!DIProvider.getPreferenceHelper().isModule2Enabled()) {
            return;
        }

        // The cursor mode is switched off around the programmatic price change and switched back
        // on once the text is set.
        binding.etPrice.setCursorLast(false);
        if (isChecked) {
            if (!specMode) {
                binding.etPrice.setText("0");
            } else {
                binding.spec.setGift(true);
                updateTotalAmount();
            }
        } else {
            if (!specMode) {
                double price = productExtend.product.productCostPrice;
                StockOrderProductLastPrice lastPrice = productExtend.stockOrderProductLastPrice;
                if (lastPrice != null && lastPrice.priceUnitIndex == priceUnitIndex) {
                    price = lastPrice.price;
                }
                binding.etPrice.setText(NumberFormatUtils.formatDecimal(price, priceDecimals));
            } else {
                binding.spec.setGift(false);
                updateTotalAmount();
            }
        }
        binding.etPrice.setCursorLast(true);
    }

    /**
     * Only the remark text chosen from the history dialog is used; the `content` argument is
     * ignored.
     */
    private void onRemarkPicked(String content, String remark) {
        binding.tvRemark.setText(remark);
    }

    private void onBatchSelected(ProBatchStockEntity batch) {
        fillBatch(batch.batchNo, batch.manufactureTime, batch.failureTime);
    }

    /**
     * An empty returned remark shows the "add remark" placeholder, which `onProductUpdated` later
     * treats as no remark.
     */
    private void onRemarkResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            String text = data.getStringExtra("productRemark");
            binding.tvRemark.setText(TextUtils.isEmpty(text) ? getString(R.string.add_remark) : text);
        }
    }

    /**
     * Passes false so that, in spec mode, the spec view's gift state is cleared along with the
     * checkbox.
     */
    private void clearGiftFlag() {
        unsetGift(false);
    }

    /**
     * Price equals original price times discount over 100: 50 at 90 gives 45. The price is written
     * without `pricePatternWatcher` and the field's own watcher, so the discount is not
     * recalculated back from it. `priceWatcher` is not excluded, so the total still refreshes and
     * a non-zero price clears the gift flag.
     */
    private void onDiscountChanged(String text) {
        discountRate = NumberUtils.parseDouble(text);
        double price = DoubleUtils.divide2(DoubleUtils.multiply2(getOriginPrice(), discountRate), 100);

        binding.etPrice.setTextWithoutWatchers(NumberFormatUtils.formatDecimal(price, priceDecimals), pricePatternWatcher, binding.etPrice.textWatcher);
    }

    /**
     * Uses the same formula as `onDiscountChanged` but with a normal `setText`, so all price
     * watchers run, including the one that recalculates the discount from the new price.
     */
    private void refreshPriceText() {
        if (binding == null) {
            return;
        }
        binding.etPrice.setCursorLast(false);
        binding.etPrice.setText(NumberFormatUtils.formatDecimal(
                DoubleUtils.divide2(DoubleUtils.multiply2(getOriginPrice(), discountRate), 100), priceDecimals));
        binding.etPrice.setCursorLast(true);
    }

    /**
     * A choice from the picker counts as coming from the spec side; afterwards the "qty total"
     * label is recomputed from the spec view's total.
     */
    private void onUnitSelected(boolean isPriceUnit, int pos, Selectable item) {
        selectUnit(true, isPriceUnit, pos);
        updateQtyTotal(binding.spec.getTotalQty());
    }

    /**
     * The label is hidden first and shown again only when the spec view is ready and
     * `getUnitQtyIfFull` does not return -1 for the entered quantity in the current quantity unit.
     */
    private void updateQtyTotal(double inputQty) {
        if (binding == null) {
            return;
        }
        binding.spec.getQtyTotalSpecView().setVisibility(View.GONE);
        double totalQty = ProductUtils.getUnitQtyIfFull(productExtend.product, inputQty, quantityUnitIndex);
        if (totalQty == -1 || !binding.spec.isReady()) {
            return;
        }
        binding.spec.getQtyTotalSpecView().setVisibility(View.VISIBLE);
        String qty = ProductUtils.formatQuantity(totalQty, productExtend.product, quantityDecimals);
        String text = String.format("%s: %s", getString(R.string.qty_total), qty);
        binding.spec.getQtyTotalSpecView().setText(text);
    }

    /**
     * Applies the opening barcode. It returns false only when a SKU lookup was started in the
     * background; the caller then skips `fillLastPrice`, because `onSkuResolved` does that later.
     * Otherwise, a barcode that matches one of the product's units makes that unit the price unit.
     */
    private boolean applyBarcode() {
        if (!TextUtils.isEmpty(barcode)) {
            if (barcodeSearch) {
                queryBatchByBarcode(barcode, true);
                return false;
            } else {
                int priceIndex = ProductUtils.findUnitIndexByBarcode(barcode, productExtend.product);
                if (priceIndex != -1) {
                    setPriceUnit(true, priceIndex);
                }
            }
        }
        return true;
    }

    /**
     * Shown when the stored unit indexes no longer fit the product's unit list. The right button
     * resets both units to index 0 and asks the presenter to reload the line; the left button
     * leaves the screen via back. The dialog cannot be dismissed any other way.
     */
    private void showUnitChangeDialog() {
        TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setTitle(getString(R.string.product_unit_change))
                .create(getActivity());
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onRightClick(View v) {
                quantityUnitIndex = 0;
                priceUnitIndex = 0;
                setPriceUnit(true, priceUnitIndex);
                setPriceUnit(false, quantityUnitIndex);
                if (productExtend.stockOrderProduct != null) {
                    activity.getPresenter().loadProduct(productExtend.stockOrderProduct.stockOrderProductId, true);
                }
            }

            @Override
            public void onLeftClick(View v) {
                requireActivity().onBackPressed();
            }
        });
        dialog.show();
    }

    /**
     * Returns true and shows a blocking one-button dialog when `realQuantity` is nearer zero than
     * `quantity` on the same side. For example, `quantity` 5 with `realQuantity` 3 returns true;
     * -5 with -3 also returns true. The caller in `onProductUpdated` passes the SKU's real
     * quantity first.
     */
    private boolean checkQtyLimit(double quantity, double realQuantity) {
        if (quantity > 0 && realQuantity < quantity || quantity < 0 && realQuantity > quantity) {
            OneButtonDialog dialog = new OneButtonDialog.Builder()
                    .setTitle(getString(R.string.update_stock_qty_error))
                    .create(getContext());
            dialog.setTitleGravity(Gravity.START);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setListener(view -> dismissDialog(dialog, view));
            dialog.show();
            return true;
        }
        return false;
    }

    private static void dismissDialog(OneButtonDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Acts only when the gift box is checked. The listener is detached while unchecking, so
     * `onGiftCheckedChanged` does not reset the price, and is reattached afterwards. `fromSpec`
     * true means the spec view reset itself, so its gift state is not pushed back to it.
     */
    private void unsetGift(boolean fromSpec) {
        if (activity.getBinding().cbGift.isChecked()) {
            showToastResId(R.string.gift_hint2);
            activity.getBinding().cbGift.setOnCheckedChangeListener(null);
            activity.getBinding().cbGift.setChecked(false);
            activity.getBinding().cbGift.setOnCheckedChangeListener(giftListener);
            if (!fromSpec && specMode) {
                binding.spec.setGift(false);
            }
            updateTotalAmount();
        }
    }

    /**
     * Looks up the SKU off the main thread and applies it on the main thread. Errors are only
     * logged, and with RxJava 2 a null lookup result arrives as an error, so focus is not moved
     * then. The subscription is registered through `addSubscription`.
     */
    private void queryBatchByBarcode(String skuBarcode, boolean fillLastPrice) {
        addSubscription(Observable.fromCallable(() -> findSkuByBarcode(skuBarcode))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((o) -> onSkuResolved(fillLastPrice, o), throwable -> Logger.logThrowable(throwable)));
    }

    /**
     * Shared unit change for both pickers. A price-unit change updates its index, labels and
     * price, then falls through so the quantity unit becomes the same unit. A quantity unit below
     * the price unit is refused with a toast: price index 1 and quantity choice 0 returns early.
     * The spec view is updated only once it is ready.
     */
    private void selectUnit(boolean fromSpec, boolean isPriceUnit, int pos) {
        Product.Unit unit = productExtend.product.unitList.get(pos);

        if (isPriceUnit) {
            int preUnitIndex = priceUnitIndex;
            priceUnitIndex = pos;
            setPriceUnitText(unit);
            convertPriceOnUnitChange(priceUnitIndex, preUnitIndex);
        } else {
            if (pos < priceUnitIndex) {
                showToastResId(R.string.select_qty_unit_hint);
                return;
            }
        }
        quantityUnitIndex = pos;
        binding.tvQtyUnit.setText(unit.unitName);
        if (binding.spec.isReady()) {
            binding.spec.setUnit(unit, fromSpec);
            if (isPriceUnit) {
                binding.spec.updateUnit(unit, true, fromSpec);
            }
        }
        updateTotalAmount();
    }

    /**
     * Stored as a field so `unsetGift` can detach it and reattach the same instance.
     */
    CompoundButton.OnCheckedChangeListener giftListener = this::onGiftCheckedChanged;

    /**
     * Computes the line total and sends it to the activity. When the quantity unit index is above
     * the price unit index, quantities are first converted by the quantity unit's ratio over the
     * price unit's ratio: ratios 12 and 1 with quantity 2 and price 3 give 2×12×3 = 72. In spec
     * mode, the arguments are ignored and the total sums `purchasePrice` × converted quantity over
     * `skuList`.
     */
    private void notifyTotal(double price, double qty) {
        Product.Unit qtyUnit = null;
        Product.Unit priceUnit = null;
        if (quantityUnitIndex > priceUnitIndex) {
            qtyUnit = productExtend.product.unitList.get(quantityUnitIndex);
            priceUnit = productExtend.product.unitList.get(priceUnitIndex);
        }
        double total;
        if (!specMode) {
            if (qtyUnit != null) {
                double ratio = DoubleUtils.divide2(qtyUnit.unitRatio, priceUnit.unitRatio);
                qty = DoubleUtils.multiply2(qty, ratio);
            }
            total = DoubleUtils.multiply2(price, qty);
        } else {
            total = 0;
            for (StockOrderProduct.Detail elem : productExtend.stockOrderProduct.skuList) {
                double quantity = elem.quantity;
                if (qtyUnit != null) {
                    double ratio = DoubleUtils.divide2(qtyUnit.unitRatio, priceUnit.unitRatio);
                    quantity = DoubleUtils.multiply2(quantity, ratio);
                }
                total = DoubleUtils.add2(total, DoubleUtils.multiply2(elem.purchasePrice, quantity));
            }
        }
        activity.updateTotalMoney(NumberFormatUtils.formatWithCurrency(total, priceDecimals));
    }

    /**
     * In plain mode, the quantity comes from the spec view when it is ready, otherwise from the
     * quantity field. Spec mode passes zeros because `notifyTotal` then reads per-SKU values
     * itself.
     */
    private void updateTotalAmount() {
        if (!specMode) {
            if (binding == null) {
                return;
            }
            double price = getPrice();
            double qty = binding.spec != null && binding.spec.isReady() ? binding.spec.getTotalQty()
                    : NumberUtils.parseDouble(binding.etQty != null ? binding.etQty.getText().toString() : "");
            notifyTotal(price, qty);
        } else {
            notifyTotal(0, 0);
        }
    }

    private double getOriginPrice() {
        if (binding != null && binding.etOriginPrice != null) {
            return NumberUtils.parseDouble(binding.etOriginPrice.getText().toString());
        }
        return 0;
    }

    private double getPrice() {
        if (binding != null && binding.etPrice != null) {
            String priceText = binding.etPrice.getText().toString();
            // drop a leading non-digit character such as a currency sign
            if (priceText.length() > 0 && !DigitsUtils.isDigitsOnly(priceText.substring(0, 1))) {
                priceText = priceText.substring(1);
            }
            return NumberUtils.parseDouble(priceText);
        }
        return 0;
    }

    private double getQty() {
        if (binding != null && binding.etQty != null) {
            return NumberUtils.parseDouble(binding.etQty.getText().toString());

        }
        return 0;
    }

    /**
     * Resolves the warehouse once and caches it. It tries the saved "local.stock.warehouse" value
     * first, then the first entry of `getWarehouseList2(true)`, and finally `getFirstWarehouse()`
     * when that list is null or empty.
     */
    private Warehouse getDefaultWarehouse() {
        if (warehouse == null) {
            warehouse = (Warehouse) DataManager.getInstance().getObjectWithFlag("local.stock.warehouse", Warehouse.class, false);
            if (warehouse == null) {
                List<Warehouse> warehouses = DIProvider.getStockManager().getSyncManager().getWarehouseList2(true);
                if (warehouses == null || warehouses.size() == 0) {
                    warehouse = DIProvider.getStockManager().getSyncManager().getFirstWarehouse();
                } else {
                    warehouse = warehouses.get(0);
                }
            }
        }
        return warehouse;
    }

    /**
     * Programmatic unit change, always marked as not coming from the spec view; `isPriceUnit`
     * false sets the quantity unit instead.
     */
    private void setPriceUnit(boolean isPriceUnit, int pos) {
        selectUnit(false, isPriceUnit, pos);
    }

    /**
     * Fills the fields for a new line or restores an existing one. A new line starts from the
     * product cost price for users with authority 32, or from the price unit's `purchasePrice`
     * when the cost calculation type is 4. The last price is applied only when `applyBarcode` did
     * not start a background lookup.
     */
    private void fillFromOrderProduct() {
        if (newProduct) {
            if (productExtend.product.productCostPrice != 0 && AuthorityChecker.hasProductAuthority(32L)) {
                double price = productExtend.product.productCostPrice;
                if (StoreDataUtils.getCorpSettingRead().getCostCalculationType() == 4) {
                    price = productExtend.product.unitList.get(priceUnitIndex).purchasePrice;
                }
                binding.etOriginPrice.setText(NumberFormatUtils.formatDecimal(price, priceDecimals));
            } else {
                binding.etOriginPrice.setText("");
            }
            if (applyBarcode()) {
                fillLastPrice();
                updateTotalAmount();
            }
        } else {
            activity.getBinding().ivDel.setVisibility(View.VISIBLE);
            // Restoring an existing line: both stored unit indexes are checked against the current
            // unit list before use.
            priceUnitIndex = productExtend.stockOrderProduct.priceUnitIndex;
            quantityUnitIndex = productExtend.stockOrderProduct.quantityUnitIndex;
            if (priceUnitIndex < productExtend.product.unitList.size()
                    && quantityUnitIndex < productExtend.product.unitList.size()) {
                // Setting the price unit also overwrites `quantityUnitIndex` with it, so the
                // stored quantity unit is read again and applied separately when it differs.
                setPriceUnit(true, priceUnitIndex);
                quantityUnitIndex = productExtend.stockOrderProduct.quantityUnitIndex;
                if (quantityUnitIndex != priceUnitIndex) {
                    setPriceUnit(false, quantityUnitIndex);
                }
            } else {
                priceUnitIndex = 0;
                quantityUnitIndex = 0;
                showUnitChangeDialog();
            }

            // Prices, batch data and auxiliary quantity of an existing line are taken from its
            // first SKU detail, so `skuList` must not be empty here.
            StockOrderProduct.Detail detail = productExtend.stockOrderProduct.skuList.get(0);

            if (!TextUtils.isEmpty(productExtend.stockOrderProduct.productRemark)) {
                binding.tvRemark.setText(productExtend.stockOrderProduct.productRemark);
            }

            if (!specMode) {
                if (AuthorityChecker.hasProductAuthority(32L)) {
                    binding.etOriginPrice.setText(NumberFormatUtils.formatDecimal(detail.purchaseOrigionPrice, priceDecimals));
                    binding.etPrice.setText(NumberFormatUtils.formatDecimal(detail.purchasePrice, priceDecimals));
                }

                fillBatch(detail.batchNo, detail.manufactureTime, detail.failureTime);

                if (hasAuxUnit) {
                    binding.etAuxQty.setText(NumberFormatUtils.formatDecimal(detail.auxiliaryQuantity, quantityDecimals));
                }

                // When the spec view is not ready, `stockOrderScan` is 2 and the screen was opened
                // by a barcode, the scan adds the default quantity: a stored 3 with a default of 1
                // shows 4.
                double quantity = productExtend.stockOrderProduct.priceQuantity;
                if (!binding.spec.isReady() && (orderSetting.stockOrderScan == 2) && !TextUtils.isEmpty(requireActivity().getIntent().getStringExtra("barcode")))
                    quantity = DoubleUtils.add2(productExtend.stockOrderProduct.priceQuantity, orderSetting.defaultStockQty);

                binding.etQty.setText(NumberFormatUtils.formatDecimal(
                        quantity, quantityDecimals
                ));

                binding.etQty.selectAll();
            }

            // A barcode SKU lookup runs with `fillLastPrice` false, so the restored prices are
            // kept.
            if (barcodeSearch && !TextUtils.isEmpty(barcode)) {
                queryBatchByBarcode(barcode, false);
            }

            // The gift state is restored before `displayProduct` attaches `giftListener`, so this
            // `setChecked` does not reset the price.
            if (permissionHelper.isModule128Enabled()) {
                activity.getBinding().cbGift.setChecked(productExtend.stockOrderProduct.freeProductFlag);
                if (specMode && productExtend.stockOrderProduct.freeProductFlag) {
                    binding.spec.setGift(true);
                }
            }

        }
    }

    private double getAuxQty() {
        if (binding != null && binding.etAuxQty != null) {
            return NumberUtils.parseDouble(binding.etAuxQty.getText().toString());
        }
        return 0;
    }

    /**
     * Handles a hardware scan while the fragment is visible, has a product and settings, and
     * `scanReady` is true. A barcode of one of this product's units adds the default quantity, or
     * 1 when that default is 0, to the quantity field (2 becomes 3) when `useStockBarcodeCumsum`
     * is on and the spec view is not ready. Any other barcode blocks further scans and goes to the
     * presenter.
     */
    @Override
    public void onScanned(String value) {
        if (TextUtils.isEmpty(value) || !getUserVisibleHint()) {
            return;
        }
        if (productExtend == null || orderSetting == null) {
            return;
        }

        if (!scanReady) {
            showToastResId(R.string.scan_barcode_hint);
            return;
        }

        if (!barcodeSearch) {
            int index = ProductUtils.findUnitIndexByBarcode(value, productExtend.product);
            if (index != -1) {
                if (orderSetting.useStockBarcodeCumsum && !binding.spec.isReady()) {
                    binding.etQty.setText(NumberFormatUtils.formatDecimal(DoubleUtils.add2(NumberUtils.parseDouble(binding.etQty.getText().toString()), orderSetting.defaultStockQty != 0 ? orderSetting.defaultStockQty : 1.0), quantityDecimals));
                    EditTextUtils.moveCursorToEnd(binding.etQty);
                }
            } else {
                setLoading(false);
                activity.getPresenter().scanCode(value);
            }
        } else {
            // In barcode-search mode, a SKU match selects that SKU in the spec view only when
            // `useStockBarcodeCumsum` is on; no match goes to the presenter like an unknown unit
            // barcode.
            Object[] pair = ProductUtils.findSkuByBarcode(value, productExtend.product);
            if (pair == null) {
                setLoading(false);
                activity.getPresenter().scanCode(value);
            } else {
                if (orderSetting.useStockBarcodeCumsum) {
                    binding.spec.selectSkuModel((ProductSkuModel) pair[0], true);
                }
            }
        }
    }

    @Override
    public KeyLifecycleListener.ScanCallback getScanCallback() {
        return this;
    }

    @Override
    public void onSpecCleared() {
        updateTotalAmount();
    }

    /**
     * The spec view reports its total quantity; the total money and the "qty total" label are both
     * refreshed from it.
     */
    @Override
    public void onTotalChanged(double total) {
        notifyTotal(getPrice(), total);
        updateQtyTotal(total);
    }

    /**
     * A spec reset clears the gift checkbox without writing back to the spec view.
     */
    @Override
    public void onSpecReset() {
        unsetGift(true);
    }

    @Override
    public void onSpecClosed() {
        SpecListenerUtils.notifyFourth(this);
    }

    @Override
    public void onExpandChanged(boolean expanded) {
        // Any expand or collapse of the spec view re-enables scanning.
        scanReady = true;
    }

    @Override
    public void onUnitSwitch() {
        showUnitDialog(false);
    }

    @Override
    public void onSpecDetailClick() {
        showUnitDialog(true);
    }

    @Override
    protected FragmentStockOrderplacingBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentStockOrderplacingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        setClickListeners(this, binding.llPriceUnit, binding.llQtyUnit, binding.tvRemark, binding.ivHistory, binding.tvProductionDate, binding.tvInvalidDate, binding.ivProduction, binding.ivInvalid, binding.tvSelectBatch);
    }

    /**
     * Prepares the input fields before any product is shown. POS devices get no soft keyboard and
     * no `keyboardHelper`. The price field gets, in order, `priceWatcher`, `pricePatternWatcher`
     * and the field's own watcher. Users without authority 32 or module 2 get a disabled price
     * field and hidden price, discount and original-price rows.
     */
    @Override
    public void initViews() {
        barcode = requireActivity().getIntent().getStringExtra("barcode");
        activity = (StockOrderPlacingActivity) getActivity();
        if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            EditTextUtils.disableSoftInput(binding.etQty);
            EditTextUtils.disableSoftInput(binding.etPrice);
            EditTextUtils.disableSoftInput(binding.etAuxQty);
            EditTextUtils.disableSoftInput(binding.etDiscount);
            EditTextUtils.disableSoftInput(binding.etOriginPrice);
        } else {
            keyboardHelper = new NumberKeyboardHelper(getActivity());
            keyboardHelper.setSaleMode(false);
            keyboardHelper.setResetTextOnShow(true);
        }
        binding.etDiscount.addTextChangedListener(discountWatcher);
        binding.etPrice.addTextChangedListener(priceWatcher);
        binding.etPrice.addTextChangedListener(pricePatternWatcher);
        binding.etPrice.addTextChangedListener(binding.etPrice.textWatcher);
        binding.etOriginPrice.addTextChangedListener(originPriceWatcher);
        binding.etOriginPrice.addTextChangedListener(binding.etOriginPrice.textWatcher);
        binding.etQty.addTextChangedListener(binding.etQty.textWatcher);
        binding.etPrice.setSelectAllOnFocus(true);
        binding.etOriginPrice.setSelectAllOnFocus(true);
        binding.etDiscount.setSelectAllOnFocus(true);
        binding.etQty.setSelectAllOnFocus(true);
        binding.etOriginPrice.selectAll();
        binding.etDiscount.selectAll();
        binding.etPrice.selectAll();
        binding.etQty.selectAll();
        binding.spec.setOnOrderPlacingSpecClickListener(this);
        EditTextUtils.setDecimalFilter(binding.etPrice, 8, priceDecimals);
        EditTextUtils.setDecimalFilter(binding.etOriginPrice, 8, priceDecimals);
        EditTextUtils.setDecimalFilter(binding.etQty, 8, quantityDecimals);
        // The discount field is limited to two decimals, while price and quantity fields use
        // `priceDecimals` and `quantityDecimals`.
        EditTextUtils.setDecimalFilter(binding.etDiscount, 3, 2);
        if (!AuthorityChecker.hasProductAuthority(32L) || !permissionHelper.isModule2Enabled()) {
            binding.etPrice.setEnabled(false);
            binding.etPrice.setHint(R.string.no_permissions);
            binding.rlPrice.setVisibility(View.GONE);
            binding.rlDiscount.setVisibility(View.GONE);
            binding.llOriginPrice.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideProgress() {
        onProductUpdated(false, null, null);
    }

    /**
     * Binds a loaded product; a null product is stored and the method returns. Status and batch
     * bits become the mode flags; a missing order line is created and marks the line new. The spec
     * view is bound using the current price unit. Default quantity and existing line data are then
     * filled, and only after that are `giftListener` and the quantity watchers attached, so
     * filling triggers neither price resets nor warnings.
     */
    @Override
    public void displayProduct(ProductExtend p) {
        this.productExtend = p;

        if (p == null || binding.ivQtyUnit == null) {
            return;
        }

        hasAuxUnit = StoreDataUtils.hasAuxiliaryUnit(p.product);
        // batch status bits: 1 = batch management, 2 = batch number, 4 = validity dates
        showBatch = (p.product.batchStatus & 1L) != 0;
        hasValidDate = (p.product.batchStatus & 4L) != 0;
        hasBatchNo = (p.product.batchStatus & 2L) != 0;
        specMode = (p.product.productStatus & 0x80L) != 0;
        barcodeSearch = (p.product.productStatus & 0x100L) != 0;
        if (newProduct || p.stockOrderProduct == null) {
            newProduct = true;
            if (p.stockOrderProduct == null)
                p.stockOrderProduct = DataManager.getInstance().newStockOrderProduct();
        }
        // An order line with `orderId` 0 marks `newOrder`.
        if (p.stockOrderProduct.orderId == 0) {
            newOrder = true;
        }
        if (p.product.unitList.size() <= 1) {
            binding.ivQtyUnit.setVisibility(View.GONE);
            binding.ivPriceUnit.setVisibility(View.GONE);
        }
        // Uses `priceUnitIndex` as it stands, which is 0 on the first display, before the existing
        // line's units are restored.
        Product.Unit priceUnit = p.product.unitList.get(priceUnitIndex);
        if (!TextUtils.isEmpty(priceUnit.unitName)) {

            setPriceUnitText(priceUnit);
            binding.tvQtyUnit.setText(priceUnit.unitName);
        }

        binding.spec.bindProduct(p, priceDecimals, quantityDecimals, binding.llQty, binding.etQty, keyboardHelper, 1);
        binding.spec.setUnit(priceUnit, false);
        binding.spec.updateUnit(priceUnit, true, false);
        binding.llRemark.setVisibility(binding.spec.isReady() && !binding.spec.isTableMode() ? View.GONE : View.VISIBLE);
        // The cost row appears only in plain mode, for users with authority 32, when the cost
        // calculation type is 4; it shows the product cost per first unit.
        if (!specMode && AuthorityChecker.hasProductAuthority(32L) && StoreDataUtils.getCorpSettingRead().getCostCalculationType() == 4) {
            binding.tvCost.setVisibility(View.VISIBLE);
            String cost = String.format("%s: %s", getString(R.string.cost), NumberFormatUtils.formatDecimal(p.product.productCostPrice, priceDecimals));
            Product.Unit unit = p.product.unitList.get(0);
            if (!TextUtils.isEmpty(unit.unitName)) {
                cost = String.format("%s/%s", cost, unit.unitName);
            }
            binding.tvCost.setText(cost);
        }
        if (specMode) {
            binding.rlPrice.setVisibility(View.GONE);
            binding.rlDiscount.setVisibility(View.GONE);
            binding.llOriginPrice.setVisibility(View.GONE);
            binding.etEmpty.setVisibility(View.VISIBLE);
            binding.etEmpty.requestFocus();
        }
        if (binding.spec.isReady()) {
            binding.spec.setShowBatch(showBatch);
        }
        // Runs before `fillFromOrderProduct`, so an existing line's stored quantity replaces the
        // default.
        refreshDefaultQty();

        fillFromOrderProduct();

        if (permissionHelper.isModule128Enabled()) {
            activity.getBinding().cbGift.setOnCheckedChangeListener(giftListener);
        }

        // The quantity, auxiliary and batch rows only apply when quantities are typed directly
        // rather than through SKUs.
        if (!specMode && !binding.spec.isReady()) {
            binding.etQty.addTextChangedListener(qtyWatcher);
            if (hasAuxUnit) {
                binding.etAuxQty.selectAll();
                binding.etAuxQty.setSelectAllOnFocus(true);
                binding.rlAuxQty.setVisibility(View.VISIBLE);
                binding.tvAuxQtyTitle.setVisibility(View.VISIBLE);
                binding.etQty.addTextChangedListener(priceQtyWatcher);
                binding.etAuxQty.addTextChangedListener(priceQtyWatcher);
                binding.etAuxQty.addTextChangedListener(auxQtyWatcher);
                binding.etAuxQty.addTextChangedListener(binding.etAuxQty.textWatcher);
                EditTextUtils.setDecimalFilter(binding.etAuxQty, 8, quantityDecimals);
                binding.tvAuxQtyUnit.setText(p.product.auxiliaryUnitName);
            }
            if (showBatch) {
                binding.rlBatch.setVisibility(View.VISIBLE);
                if (hasBatchNo) {
                    binding.tvBatchTitle.setVisibility(View.VISIBLE);
                    binding.etBatch.setVisibility(View.VISIBLE);
                    binding.etBatch.setOnFocusChangeListener((v, hasFocus) -> onBatchFocusChanged(v, hasFocus));
                }
                if (hasValidDate) {
                    binding.llBatchDate.setVisibility(View.VISIBLE);
                }
                binding.batchEmpty.setVisibility(hasBatchNo && hasValidDate ? View.VISIBLE : View.GONE);
            } else {
                binding.rlBatch.setVisibility(View.GONE);
            }
        }

        // Price, original price, discount and auxiliary fields are put in the helper's input map
        // and attached with show-on-focus turned off during attachment. The quantity field is
        // attached and the keyboard shown only when no spec view is in use.
        if (keyboardHelper != null) {
            SparseArray<Integer> skipMap = new SparseArray<>();
            skipMap.put(binding.etPrice.getId(), binding.etPrice.getId());
            skipMap.put(binding.etOriginPrice.getId(), binding.etOriginPrice.getId());
            skipMap.put(binding.etDiscount.getId(), binding.etDiscount.getId());
            skipMap.put(binding.etAuxQty.getId(), binding.etAuxQty.getId());
            keyboardHelper.setInputMap(skipMap);
            keyboardHelper.setShowOnFocus(false);
            keyboardHelper.attach(binding.etPrice, binding.etOriginPrice, binding.etDiscount, binding.etAuxQty);
            keyboardHelper.setShowOnFocus(true);
        }

        if (!binding.spec.isReady() && keyboardHelper != null) {
            keyboardHelper.attach(binding.etQty);
            keyboardHelper.postShow();
        }
        // When a barcode SKU lookup is pending, `onSkuResolved` sets focus instead; otherwise
        // focus is moved after 100 ms.
        if (!barcodeSearch || TextUtils.isEmpty(barcode)) {
            binding.etQty.postDelayed(this::focusInputField, 100);
        }
    }

    @Override
    public void setLoading(boolean isLoading) {
        scanReady = isLoading;
    }

    @Override
    public void showProgress() {
        if (DIProvider.getStockManager().getStockManager().getCartCopy().orderId != 0 && DIProvider.getStockManager().getStockManager().getCartCopy().productCount == 1) {
            ToastUtils.showShortRes(R.string.del_shopping_cart_product_hint);
            return;
        }
        activity.getPresenter().updateStockOrderProduct(productExtend);
    }

    /**
     * Reloads the order settings, shares them with the spec view and puts the default stock
     * quantity into an empty or zero quantity field. It is public so it can be called again after
     * settings change.
     */
    public void refreshDefaultQty() {
        orderSetting = BasicDataManager.getOrderSetting();
        binding.spec.setOrderSettingBean(orderSetting);
        double defaultQty = NumberUtils.parseDouble(binding.etQty.getText().toString());
        if (defaultQty == 0) {
            binding.etQty.setText(String.valueOf(orderSetting.defaultStockQty));
            binding.etQty.selectAll();
        }
    }

    /**
     * Validates the input and saves it. `toBarcode` means the save was triggered by scanning
     * another product `p`; when this line cannot be saved, `onSaveFinished(false, p, intro)` lets
     * the activity continue. Quantity, units, remark, gift flag and SKU details are written into
     * `copy` before it goes to the presenter.
     */
    @Override
    public void onProductUpdated(boolean toBarcode, ProductExtend p, String intro) {
        ProductExtend copy = (ProductExtend) SerializeUtils.copyObject(productExtend);
        StockOrderProduct order = copy.stockOrderProduct;
        double auxQty = 0;
        if (hasAuxUnit && !binding.spec.isReady()) {
            auxQty = getAuxQty();
        }
        double qty = !binding.spec.isReady() ? getQty() : binding.spec.getTotalQty();
        // A zero total quantity is only allowed in spec list mode when some SKU in `order.skuList`
        // is non-zero, or in table mode when some non-total cell holds a value.
        if (qty == 0) {
            if (!toBarcode) {
                if (binding.spec.isReady()) {
                    if (!binding.spec.isTableMode()) {
                        boolean fill = false;
                        for (StockOrderProduct.Detail sku : order.skuList) {
                            if (sku.quantity != 0) {
                                fill = true;
                                break;
                            }
                        }
                        if (!fill) {
                            showToastResId(R.string.input_order_qty_hint);
                            return;
                        }
                    } else {
                        boolean fill = false;
                        List<OrderDetailSku> elements = binding.spec.getItemDetailList();
                        for (OrderDetailSku model : elements) {
                            if (!model.isTotal()) {
                                if (model.getValue() != 0 && model.getValue() != 0) {
                                    fill = true;
                                    break;
                                }
                            }
                        }
                        if (!fill) {
                            showToastResId(R.string.input_order_qty_hint);
                            return;
                        }
                    }
                } else {
                    showToastResId(R.string.input_order_qty_hint);
                    binding.etQty.selectAll();
                    return;
                }

            } else {
                activity.onSaveFinished(false, p, intro);
                return;
            }
        }

        // Quantity and auxiliary quantity must share a sign, per SKU when the spec view is used,
        // otherwise for the two typed fields: 3 and -1 block the save.
        if (hasAuxUnit) {
            boolean auxError = false;
            if (binding.spec.isReady()) {
                for (StockOrderProduct.Detail sku : order.skuList) {
                    if ((sku.quantity > 0 && sku.auxiliaryQuantity < 0) || (sku.quantity < 0 && sku.auxiliaryQuantity > 0)) {
                        showToastResId(R.string.input_aux_qty_hint1);
                        auxError = true;
                        break;
                    }
                }
            } else {
                if ((qty > 0 && auxQty < 0) || (qty < 0 && auxQty > 0)) {
                    showToastResId(R.string.input_aux_qty_hint);
                    auxError = true;
                }
            }
            if (auxError) {
                if (toBarcode) {
                    activity.onSaveFinished(false, p, intro);
                    return;
                }
                return;
            }
        }

        order.productId = copy.product.productId;
        order.priceQuantity = qty;
        Product.Unit priceUnit = copy.product.unitList.get(priceUnitIndex);
        Product.Unit qtyUnit = copy.product.unitList.get(quantityUnitIndex);
        order.priceUnitIndex = priceUnitIndex;
        order.priceUnitRatio = priceUnit.unitRatio;
        order.priceUnitName = priceUnit.unitName;
        order.quantityUnitIndex = quantityUnitIndex;
        order.quantityUnitRatio = qtyUnit.unitRatio;
        order.quantityUnitName = qtyUnit.unitName;
        // The placeholder text counts as no remark.
        String remark = binding.tvRemark.getText().toString().trim();
        if (remark.equals(getString(R.string.add_remark))) {
            remark = "";
        }
        order.productRemark = remark;
        if (permissionHelper.isModule128Enabled()) {
            order.freeProductFlag = activity.getBinding().cbGift.isChecked();
        } else {
            order.freeProductFlag = false;
        }

        // In table mode, `skuList` is rebuilt from non-total cells with non-zero values, each
        // becoming a detail whose quantity is its cell value.
        if (binding.spec.isReady()) {
            if (binding.spec.isTableMode()) {
                order.skuList.clear();
                List<OrderDetailSku> elements = binding.spec.getItemDetailList();
                for (OrderDetailSku model : elements) {
                    if (!model.isTotal()) {
                        if (model.getValue() != 0) {
                            model.quantity = model.getValue();
                            order.skuList.add((StockOrderProduct.Detail) model);
                        }
                    }
                }
            }
        } else {
            // Plain mode needs one detail to carry the typed values; it gets the first SKU id when
            // the product has any.
            if (order.skuList.isEmpty()) {
                StockOrderProduct.Detail sku = new StockOrderProduct.Detail();
                if (!copy.product.productSkuModels.isEmpty()) {
                    sku.skuId = copy.product.productSkuModels.get(0).skuId;
                }
                order.skuList.add(sku);
            }
        }
        Iterator<StockOrderProduct.Detail> iterator = order.skuList.iterator();
        while (iterator.hasNext()) {
            StockOrderProduct.Detail sku = iterator.next();
            // Only details without `elements` take the typed quantity, auxiliary quantity and,
            // where tracked, batch number and dates.
            if (sku.elements.isEmpty()) {
                sku.quantity = qty;
                sku.auxiliaryQuantity = auxQty;
                if (hasBatchNo) {
                    sku.batchNo = binding.etBatch.getText().toString();
                }
                if (hasValidDate) {
                    sku.failureTime = invalidDate;
                    sku.manufactureTime = productionDate;
                }
            }

            // A failed limit check stops the whole save while its dialog is open, leaving nothing
            // saved.
            if (checkQtyLimit(sku.realQuantity, sku.quantity)) {
                return;
            }

            if (hasAuxUnit) {
                if (checkQtyLimit(sku.realAuxiliaryQuantity, sku.auxiliaryQuantity)) {
                    return;
                }
            }

            // Zero-quantity details are dropped, and prices are copied only in plain mode for
            // users with authority 32.
            if (sku.quantity == 0) {
                iterator.remove();
            } else {
                if (hasAuxUnit) {
                    sku.auxiliaryUnitName = copy.product.auxiliaryUnitName;
                }
                if (!specMode && AuthorityChecker.hasProductAuthority(32L)) {
                    sku.purchasePrice = getPrice();
                    sku.purchaseOrigionPrice = getOriginPrice();
                }
            }
        }
        // New lines carry the "sameProduct" intent extra, defaulting to 0.
        if (newProduct) {
            order.sameProductStatus = requireActivity().getIntent().getIntExtra("sameProduct", 0);
        }
        activity.getPresenter().saveStockOrderProduct(copy, p, intro);

        // A non-empty remark is also saved separately through `saveProductRemark`.
        if (!TextUtils.isEmpty(remark)) {
            activity.getPresenter().saveProductRemark(remark);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_price_unit:
                showUnitDialog(true);
                break;
            case R.id.ll_qty_unit:
                showUnitDialog(false);
                break;
            // The remark editor receives an empty string instead of the placeholder, and its
            // result is handled by `onRemarkResult`.
            case R.id.tv_remark:
                Intent intent = new Intent(getActivity(), AddRemarkActivity.class);
                intent.putExtra("add_remark_type", 78);
                String text = binding.tvRemark.getText().toString();
                intent.putExtra("productRemark", text.equals(getString(R.string.add_remark)) ? "" : text);
                ActivityLauncher.forFragment(this).startActivityForResult(intent, this::onRemarkResult);
                break;
            case R.id.iv_history:
                // The history dialog lists cached remarks under its cache key, and a chosen remark
                // goes to `onRemarkPicked`.
                RemarkDialog dialog = new RemarkDialog(getActivity(), priceDecimals);
                dialog.setOnRemarkSelectedListener(this::onRemarkPicked);
                dialog.setTitleAndCacheKey(getString(R.string.remark), "local.stock.order.placing.productRemark");
                dialog.showDialog();
                break;
            case R.id.tv_production_date:
                showProductionDatePicker();
                break;
            case R.id.tv_invalid_date:
                showInvalidDatePicker();
                break;
            // The icon clears a set expiry date or, when none is set, opens the picker; the
            // production date icon below works the same way.
            case R.id.iv_invalid:
                if (invalidDate != 0) {
                    invalidDate = 0;
                    binding.tvInvalidDate.setText("");
                    setDeleteIcon(binding.ivInvalid, false);
                } else {
                    showInvalidDatePicker();
                }
                break;
            case R.id.iv_production:
                if (productionDate != 0) {
                    productionDate = 0;
                    binding.tvProductionDate.setText("");
                    setDeleteIcon(binding.ivProduction, false);
                } else {
                    showProductionDatePicker();
                }
                break;
            case R.id.tv_select_batch:
                // The batch picker uses the first SKU id, or 0 when the product has none, together
                // with the warehouse from `getDefaultWarehouse`.
                SpecificBatchesDialog specificBatchesDialog = new SpecificBatchesDialog(activity, true,
                        !productExtend.product.productSkuModels.isEmpty() ? productExtend.product.productSkuModels.get(0).skuId : 0,
                        productExtend.product, getDefaultWarehouse());
                specificBatchesDialog.setOnBatchClickListener(this::onBatchSelected);
                specificBatchesDialog.showDialog();
                break;

        }
    }

    /**
     * The picker is built once; its selected date and minimum date of "now" are taken at first
     * use, and later openings reuse it. `onProductionDateSelected` keeps its selection in step.
     */
    private void showInvalidDatePicker() {
        if (expiredDateDialog == null) {
            SingleDateChooseDialog.DateChooseBuilder builder = SingleDateChooseDialog.builder(getActivity()).setTitle(getString(R.string.choose_expired_date));
            long selected = invalidDate == 0 ? System.currentTimeMillis() : invalidDate;
            expiredDateDialog = builder.setSelectedDate(selected).setMinDate(System.currentTimeMillis()).setInitialDate(DateUtils.getFarFutureMillis())
                    .setListener(this::onInvalidDateSelected).setCancelable(false).build();
        }
        expiredDateDialog.show();
    }

    /**
     * Works like the expiry picker but has no minimum date, so past production dates can be
     * chosen.
     */
    private void showProductionDatePicker() {
        if (productionDateDialog == null) {
            SingleDateChooseDialog.DateChooseBuilder builder = SingleDateChooseDialog.builder(getActivity())
                    .setTitle(getString(R.string.choose_production_date));
            long selected = productionDate == 0 ? System.currentTimeMillis() : productionDate;
            productionDateDialog = builder.setSelectedDate(selected).setInitialDate(System.currentTimeMillis())
                    .setListener(this::onProductionDateSelected).setCancelable(false).build();
        }
        productionDateDialog.show();
    }
}
