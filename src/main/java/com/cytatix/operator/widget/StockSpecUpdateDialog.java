/*
 * Edits one stock-order line in a bottom dialog: quantity, an optional auxiliary quantity,
 * purchase price with original price and discount, and batch number with production and expiry
 * dates. The caller constructs it, sets a listener and then calls bindProduct, which reads the
 * product's flags to decide which sections show and copies the detail's values into the fields.
 * Text watchers keep price, original price and discount in step by recomputing one from the others
 * through the shared discountRate. On save the field values are written back into the same detail
 * object, which is handed to the listener with its position; mode 6 casts detail to a partial-task
 * SkuDetailsBean.
 */
package com.cytatix.operator.widget;

import app.keyboard.NumberKeyboardHelper;

import android.app.Activity;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.cytatix.operator.databinding.DialogStockSpecUpdateSpecBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.LocaleManager;
import com.cytatix.operator.pojo.ProBatchStockEntity;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.pojo.StockOrderProductLastPrice;
import com.cytatix.operator.pojo.StockPartTaskProductExtend;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.specificBatches.SpecificBatchesDialog;
import com.paifa.operator.R;

import image.ImageLoader2;

import java.util.Calendar;
import java.util.List;

public class StockSpecUpdateDialog extends BottomViewBindingDialog<DialogStockSpecUpdateSpecBinding> implements View.OnClickListener {

    /**
     * Discount as a percentage of the original price, so 100 means price equals original price;
     * rewritten by onDiscountInput and onPriceInput and read by refreshPrice.
     */
    private double discountRate = 100;
    protected Activity activity;
    /**
     * 是否有批次信息
     */
    private boolean hasBatch = false;
    /**
     * Chosen at construction; the value 6 switches quantity reads and writes to the SkuDetailsBean
     * fields, disables price editing and builds the warehouse from the task's own warehouse id.
     */
    private int mode;
    private boolean hasBatchDate = false;
    private boolean hasBatchNo = false;
    private boolean canEditPrice = false;
    /**
     * Epoch millis of the chosen dates, where 0 means unset; the clear icons and the
     * iv_invalid/iv_production clicks test against 0.
     */
    private long invalidDate, productionDate;

    private StockOrderProduct.Detail detail;
    /**
     * Row index passed back untouched to the listener so the caller can find the edited line.
     */
    private int position;
    private boolean gift;
    private OnSpecUpdateListener listener;
    private Warehouse warehouse;
    private NumberKeyboardHelper inputAssistant;
    /**
     * Built lazily on first use and then reused, so their builder settings reflect the dates
     * current at that first build.
     */
    private SingleDateChooseDialog invalidDateDialog, productionDateDialog;
    private ProductExtend productExtend;
    private final int qtyScale;
    private final int priceScale;
    /**
     * Set in showAuxQty on each bind; onSave only reads and stores the auxiliary quantity when it
     * is true.
     */
    private boolean hasAuxUnit;

    /**
     * priceScale and qtyScale are decimal places used both for formatting and for the input
     * filters set up in initViews.
     */
    public StockSpecUpdateDialog(Activity context, int mode, int priceScale, int qtyScale) {
        super(context);
        this.activity = context;
        this.mode = mode;
        this.qtyScale = qtyScale;
        this.priceScale = priceScale;
        // Runs after super returns, so the watcher fields above are already initialized when
        // initViews registers them and the scale fields are assigned before the decimal filters
        // use them.
        initViews(context);
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Round-trips the pick through a yyyy-MM-dd string so the stored expiry is the start of that
     * day as parsed by DateUtils.
     */
    private void onInvalidDatePicked(long picked) {
        String invalidDate = DateUtils.formatTime(picked, "yyyy-MM-dd");
        applyInvalidDate(invalidDate);
    }

    /**
     * Stores the production date, then derives the expiry from the product's shelf life when
     * shelfLife is non-zero and the store setting flag is on; otherwise a toast is shown but the
     * production date stays set.
     */
    private void onProductionDatePicked(long picked) {
        productionDate = picked;
        binding.tvProductionDate.setText(DateUtils.formatTime(picked, "yyyy-MM-dd"));
        setClearIcon(binding.ivProduction, true);
        Product product = productExtend.product;
        if (product.shelfLife != 0 && (StoreDataUtils.getProductSettingRead().getProductFlag() & 0x4000L) != 0) {
            Calendar calendar = LocaleManager.getInstance().getCalendarAt(productionDate);
            // shelfLifeType picks the unit: 1 adds days, 2 months, 3 years; any other value leaves
            // the calendar at the production date. Calendar.add clamps the day, so day 31 plus one
            // month lands on the last day of a shorter month.
            switch (product.shelfLifeType) {
                case 1:
                    calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + product.shelfLife);
                    break;
                case 2:
                    calendar.add(Calendar.MONTH, product.shelfLife);
                    break;
                case 3:
                    calendar.add(Calendar.YEAR, product.shelfLife);
                    break;
            }
            int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
            int month = calendar.get(Calendar.MONTH) + 1;
            int year = calendar.get(Calendar.YEAR);
            long pickedDate = calendar.getTimeInMillis();
            long nowDate = System.currentTimeMillis();
            long today = DateUtils.getStartOfDayInZone(nowDate).getTime();

            // An expiry already before the start of today is rejected: the toast is shown and any
            // expiry previously chosen is cleared rather than kept.
            if (pickedDate < today){
                ToastUtils.showShortRes(R.string.expiration_date_error1);
                invalidDate = 0;
                binding.tvInvalidDate.setText("");
                setClearIcon(binding.ivInvalid, false);
            }else {
                // Pads month and day to two digits, so month 3 and day 7 become 03 and 07,
                // matching the yyyy-MM-dd pattern applyInvalidDate parses.
                String formatDate = String.format("%s-%s-%s", year, month < 10 ? ("0" + month) : ("" + month),
                        dayOfMonth < 10 ? ("0" + dayOfMonth) : ("" + dayOfMonth));
                applyInvalidDate(formatDate);
                // Keeps an already built expiry picker in step with the derived date; a picker not
                // yet built picks invalidDate up when it is first created.
                if (invalidDateDialog != null) {
                    invalidDateDialog.setSelectedDate(invalidDate);
                }
            }

        } else {
            ToastUtils.showShortRes(R.string.expiration_date_error);
        }
    }

    /**
     * Nothing is written and the dialog is dismissed without a callback when no listener is set.
     */
    private void onSave() {
        if (listener != null) {
            double qty = readQty();
            if (hasAuxUnit) {
                double auxQty = readAuxQty();
                // Quantity and auxiliary quantity must not have opposite signs; returning here
                // keeps the dialog open so the user can correct them.
                if ((auxQty > 0 && qty < 0) || (auxQty < 0 && qty > 0)) {
                    ToastUtils.showShortRes(R.string.input_aux_qty_hint);
                    return;
                }
                // 辅助单位数量为0时提示
                if (auxQty == 0) {
                    // Only a warning: saving continues with a zero auxiliary quantity.
                    ToastUtils.showShortRes(R.string.aux_qty_error);
                }
                if (mode != 6) {
                    detail.auxiliaryQuantity = auxQty;
                } else {
                    StockPartTaskProductExtend.SkuDetailsBean partDetails = (StockPartTaskProductExtend.SkuDetailsBean) detail;
                    partDetails.inputAuxQuantity = auxQty;
                }
            }
            // 部分入库任务: 记录输入数量并取消全选
            if (mode != 6) {
                detail.quantity = qty;
            } else {
                StockPartTaskProductExtend.SkuDetailsBean partDetails = (StockPartTaskProductExtend.SkuDetailsBean) detail;
                partDetails.selectAll = false;
                partDetails.inputQuantity = qty;
            }
            // Price fields are copied back only when editable, so detail.purchasePrice otherwise
            // keeps its bound value, which is what the gift check below then tests.
            if (canEditPrice) {
                detail.purchasePrice = readPrice();
                detail.purchaseOrigionPrice = readOriginPrice();
                detail.hasUpdatePrice = true;
            }
            if (hasBatchNo) {
                detail.batchNo = binding.etBatch.getText().toString();
            }
            if (hasBatchDate) {
                detail.failureTime = invalidDate;
                detail.manufactureTime = productionDate;
            }
            // forceUpdateSkuPrice is true only for a gift line whose purchase price is exactly 0,
            // for example a gift saved with price 0.00.
            listener.onSpecUpdate(position, gift && detail.purchasePrice == 0, detail);
        }
        dismissDialog();
    }

    /**
     * Called on bind with the detail's values and again with a batch picked in
     * SpecificBatchesDialog; it only updates fields and the date state, and detail changes only
     * when onSave runs.
     */
    private void showBatchInfo(String batchNo, long productionDate, long invalidDate) {
        if (hasBatch) {
            binding.rlBatch.setVisibility(View.VISIBLE);
            if (hasBatchNo) {
                binding.etBatch.setText(batchNo);
                binding.tvBatchTitle.setVisibility(View.VISIBLE);
                binding.etBatch.setVisibility(View.VISIBLE);
                // Registered on every call; the batch field uses the system keyboard, so
                // onBatchFocusChanged swaps keyboards on focus.
                binding.etBatch.setOnFocusChangeListener((v, hasFocus) -> onBatchFocusChanged(v, hasFocus));
            }
            if (hasBatchDate) {
                binding.llBatchDate.setVisibility(View.VISIBLE);
                this.invalidDate = invalidDate;
                this.productionDate = productionDate;
                setClearIcon(binding.ivInvalid, invalidDate != 0);
                setClearIcon(binding.ivProduction, productionDate != 0);
                binding.tvInvalidDate.setText(invalidDate != 0 ? DateUtils.formatTime(invalidDate, "yyyy-MM-dd") : "");
                binding.tvProductionDate.setText(productionDate != 0 ? DateUtils.formatTime(productionDate, "yyyy-MM-dd") : "");
            }
            // batchEmpty shows only when both batch number and batch dates are enabled.
            binding.batchEmpty.setVisibility(hasBatchNo && hasBatchDate ? View.VISIBLE : View.GONE);
        } else {
            binding.rlBatch.setVisibility(View.GONE);
        }
    }

    /**
     * Price edits recompute the discount; the other watchers suppress this one when they write the
     * price, avoiding a price-discount loop.
     */
    TextWatcher priceWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            onPriceInput(s.toString());
        }
    };

    /**
     * Original-price edits keep the current discountRate and recompute the price through
     * refreshPrice.
     */
    TextWatcher originPriceWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            refreshPrice();
        }
    };

    TextWatcher discountWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            onDiscountInput(s.toString());
        }
    };

    /**
     * Attached to both quantity fields only when the product has an auxiliary unit; it only warns,
     * and onSave enforces the same sign rule.
     */
    SimpleTextWatcher auxQtyWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            // 如果普通单位 和 辅助单位都有数值时, 两者的数值必须是同方向的
            double qty = readQty();
            double auxQty = readAuxQty();
            if ((qty > 0 && auxQty < 0) || (qty < 0 && auxQty > 0)) {
                ToastUtils.showShortRes(R.string.input_aux_qty_hint);
            }
        }
    };

    /**
     * Price is original price times the rate over 100, so original 20 with discount 85 gives 17;
     * priceWatcher is passed so writing the price does not call onPriceInput and rewrite the
     * discount.
     */
    private void onDiscountInput(String input) {
        discountRate = NumberUtils.parseDouble(input);
        double price = DoubleUtils.divide2(DoubleUtils.multiply2(readOriginPrice(), discountRate), 100);
        binding.etPrice.setTextWithoutWatchers(NumberFormatUtils.formatDecimal(price, priceScale), priceWatcher, binding.etPrice.textWatcher);
    }

    /**
     * The icon doubles as a state cue: the delete icon means a date is set and a click clears it,
     * the drop icon means a click opens the picker.
     */
    private void setClearIcon(ImageView iv, boolean clearIcon) {
        iv.setImageResource(clearIcon ? R.mipmap.delete : R.mipmap.drop_small_black);
    }

    private void applyInvalidDate(String date) {
        // Choosing today only warns; the date is still applied.
        if (DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd").equals(date)) {
            ToastUtils.showShortRes(R.string.invalid_date_hint);
        }
        invalidDate = DateUtils.parseDate("yyyy-MM-dd", date).getTime();
        binding.tvInvalidDate.setText(date);
        setClearIcon(binding.ivInvalid, true);
    }

    private void showInvalidDatePicker() {
        if (invalidDateDialog == null) {
            // The minimum date is now, fixed when the picker is first built; the selected date
            // starts at the stored expiry or today.
            invalidDateDialog = SingleDateChooseDialog.builder(activity)
                    .setTitle(activity.getString(R.string.choose_expired_date))
                    .setSelectedDate(invalidDate != 0 ? invalidDate : System.currentTimeMillis())
                    .setMinDate(System.currentTimeMillis())
                    .setInitialDate(DateUtils.getFarFutureMillis())
                    .setListener(this::onInvalidDatePicked)
                    .setCancelable(false)
                    .build();

        }
        invalidDateDialog.show();
    }

    private void showProductionDatePicker() {

        if (productionDateDialog == null) {
            // The selected date starts at the stored production date or today and is set only at
            // first build.
            productionDateDialog = SingleDateChooseDialog.builder(activity)
                    .setTitle(activity.getString(R.string.choose_production_date))
                    .setSelectedDate(productionDate != 0 ? productionDate : System.currentTimeMillis())
                    .setInitialDate(System.currentTimeMillis())
                    .setListener(this::onProductionDatePicked)
                    .setCancelable(false)
                    .build();
        }
        productionDateDialog.show();
    }

    /**
     * Inverts onDiscountInput: price 17 over original 20 gives a discount of 85, shown to two
     * decimals with discountWatcher passed to avoid recursion.
     */
    private void onPriceInput(String input) {
        double origin = readOriginPrice();
        discountRate = DoubleUtils.multiply2(DoubleUtils.divide2(NumberUtils.parseDouble(input), origin), 100);
        binding.etDiscount.setTextWithoutWatchers(NumberFormatUtils.formatDecimal(discountRate, 2), discountWatcher);
    }

    /**
     * Uses setText, so priceWatcher fires and onPriceInput recomputes the discount from the
     * rounded price, for example original 20 at 85 gives 17.00 and the discount stays 85.00.
     */
    private void refreshPrice() {
        binding.etPrice.setCursorLast(false);
        double origin = readOriginPrice();
        double price = DoubleUtils.divide2(DoubleUtils.multiply2(origin, discountRate), 100);
        binding.etPrice.setText(NumberFormatUtils.formatDecimal(Double.valueOf(price), priceScale));
        binding.etPrice.setCursorLast(true);
    }

    /**
     * Each reader returns 0 when the view is absent and otherwise parses the field text with
     * NumberUtils.parseDouble.
     */
    private double readAuxQty() {
        return binding.etAuxQty == null ? 0 : NumberUtils.parseDouble(binding.etAuxQty.getText().toString());
    }

    private double readOriginPrice() {
        return binding.etOriginPrice == null ? 0 : NumberUtils.parseDouble(binding.etOriginPrice.getText().toString());
    }

    private double readPrice() {
        return binding.etPrice == null ? 0 : NumberUtils.parseDouble(binding.etPrice.getText().toString());
    }

    private double readQty() {
        return binding.etQty == null ? 0 : NumberUtils.parseDouble(binding.etQty.getText().toString());
    }
    /**
     * Resolved once and cached for the dialog's lifetime. Outside mode 6 it tries the stored local
     * warehouse, then the first synced warehouse, then getFirstWarehouse; mode 6 builds one
     * holding only the task's warehouse id.
     */
    private Warehouse getWarehouse(){
        if (warehouse == null) {
            if (mode != 6) {
                warehouse = (Warehouse) DataManager.getInstance().getObjectWithFlag("local.stock.warehouse", Warehouse.class, false);
                if (warehouse == null) {
                    List<Warehouse> warehouseList = DIProvider.getStockManager().getSyncManager().getWarehouseList2(true);
                    if (warehouseList == null || warehouseList.size() == 0) {
                        warehouse = DIProvider.getStockManager().getSyncManager().getFirstWarehouse();
                    } else {
                        warehouse = warehouseList.get(0);
                    }
                }
            } else {
                warehouse = new Warehouse();
                warehouse.warehouseId = productExtend.stockPartProductDto.warehouseId;
            }
        }
        return warehouse;
    }
    /**
     * The auxiliary field is attached to the number keyboard here rather than in initViews because
     * it is only used when the product has an auxiliary unit.
     */
    private void showAuxQty() {
        hasAuxUnit = StoreDataUtils.hasAuxiliaryUnit(productExtend.product);
        if (hasAuxUnit) {
            binding.rlAuxQty.setVisibility(View.VISIBLE);
            binding.tvAuxQtyTitle.setVisibility(View.VISIBLE);

            binding.etQty.addTextChangedListener(auxQtyWatcher);
            binding.etAuxQty.addTextChangedListener(auxQtyWatcher);

            binding.etAuxQty.addTextChangedListener(binding.etAuxQty.textWatcher);
            EditTextUtils.setDecimalFilter(binding.etAuxQty, 8, qtyScale);
            if (inputAssistant != null) {
                inputAssistant.attach(binding.etAuxQty);
            }

            binding.tvAuxQtyUnit.setText(productExtend.product.auxiliaryUnitName);
            // Mode 6 shows the bean's useable auxiliary quantity instead of the detail's stored
            // value, matching how bindProduct reads the main quantity.
            double auxQuantity = mode != 6? detail.auxiliaryQuantity : ((StockPartTaskProductExtend.SkuDetailsBean) detail).getUseAuxQuantity();
            binding.etAuxQty.setText(NumberFormatUtils.formatDecimal(Double.valueOf(auxQuantity), qtyScale));
        }
    }


    /**
     * On a known POS device soft input is disabled on the numeric fields and no helper is created,
     * so inputAssistant stays null and every later use is guarded.
     */
    private void initViews(Activity context) {
        if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            EditTextUtils.disableSoftInput(binding.etQty);
            EditTextUtils.disableSoftInput(binding.etPrice);
            EditTextUtils.disableSoftInput(binding.etAuxQty);
            EditTextUtils.disableSoftInput(binding.etDiscount);
            EditTextUtils.disableSoftInput(binding.etOriginPrice);
        } else {
            inputAssistant = new NumberKeyboardHelper(context, binding.getRoot());
            inputAssistant.setSaleMode(false);
            // Showing on focus stays off until bindProduct has focused the quantity field, so the
            // initial focus does not pop the keyboard.
            inputAssistant.setShowOnFocus(false);
            inputAssistant.attach(binding.etQty, binding.etPrice, binding.etOriginPrice, binding.etDiscount);
        }
        binding.etQty.addTextChangedListener(binding.etQty.textWatcher);
        // Discount and price watchers are added before each field's own textWatcher, so those
        // listeners run first on each change.
        binding.etDiscount.addTextChangedListener(discountWatcher);
        binding.etPrice.addTextChangedListener(priceWatcher);
        binding.etPrice.addTextChangedListener(binding.etPrice.textWatcher);
        binding.etOriginPrice.addTextChangedListener(originPriceWatcher);
        binding.etOriginPrice.addTextChangedListener(binding.etOriginPrice.textWatcher);
        binding.etQty.setSelectAllOnFocus(true);
        binding.etPrice.setSelectAllOnFocus(true);
        binding.etAuxQty.setSelectAllOnFocus(true);
        binding.etDiscount.setSelectAllOnFocus(true);
        binding.etOriginPrice.setSelectAllOnFocus(true);
        EditTextUtils.setDecimalFilter(binding.etPrice, 8, priceScale);
        EditTextUtils.setDecimalFilter(binding.etOriginPrice, 8, priceScale);
        EditTextUtils.setDecimalFilter(binding.etQty, 8, qtyScale);
        EditTextUtils.setDecimalFilter(binding.etDiscount, 3, 2);
        setClickListeners(this, binding.tvSave, binding.ivClose, binding.tvProductionDate, binding.tvInvalidDate,
                binding.ivProduction, binding.ivInvalid, binding.tvSelectBatch);
    }

    /**
     * A picked batch replaces the batch number and both dates shown; detail is updated only on
     * save.
     */
    private void onBatchSelected(ProBatchStockEntity batch) {
        showBatchInfo(batch.batchNo, batch.manufactureTime, batch.failureTime);
    }


    /**
     * Gaining focus hides the number keyboard so the text field can use the system keyboard;
     * losing focus hides the system keyboard.
     */
    private void onBatchFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            if (inputAssistant != null) {
                inputAssistant.hideKeyboard();
            }
        } else {
            EditTextUtils.hideKeyboardFor(binding.etBatch);
        }
    }

    private void enableInputAssistant() {
        if (inputAssistant != null) {
            inputAssistant.setShowOnFocus(true);
        }
    }

    public void setListener(OnSpecUpdateListener listener) {
        this.listener = listener;
    }

    /**
     * Must be called after construction and before showing; it resets per-line state from the
     * product flags and the detail, so one dialog can be rebound to another line.
     */
    public void bindProduct(int position,
                            String skuName,
                            String image,
                            boolean gift,
            ProductExtend productExtend,
                            Product.Unit purchasePriceUnit,
                            Product.Unit purchaseQtyUnit,
            StockOrderProduct.Detail detail,
                            StockOrderProductLastPrice.StockSkuProductSale lastPrice,
                            Double cost) {
        this.gift = gift;
        this.detail = detail;
        this.productExtend = productExtend;
        this.position = position;
        Product product = productExtend.product;
        // batchStatus bit 0x01 enables the batch section, 0x02 the batch number and 0x04 the batch
        // dates.
        hasBatch = (product.batchStatus & 0x01) != 0;
        hasBatchDate = (product.batchStatus & 0x04) != 0;
        hasBatchNo = (product.batchStatus & 0x02) != 0;
        canEditPrice = (product.productStatus & 0x80L) != 0;
        if (mode == 6) {
            canEditPrice = false;
        }
        if (inputAssistant != null) {
            inputAssistant.setShowOnFocus(false);
        }
        String shownImage = TextUtils.isEmpty(image) ? product.getFirstImage() : image;
        ImageLoader2.getInstance().displayImage("product_img_small", shownImage, binding.ivImage);
        binding.tvSpecName.setText(skuName);
        binding.tvGift.setVisibility(gift ? View.VISIBLE : View.GONE);
        // Price editing also needs the product authority check and the module preference; either
        // failing hides the price rows.
        canEditPrice = canEditPrice && AuthorityChecker.hasProductAuthority(32L) &&
                DIProvider.getPreferenceHelper().isModule2Enabled();
        if (canEditPrice) {
            binding.rlPrice.setVisibility(View.VISIBLE);
            binding.llOriginPrice.setVisibility(View.VISIBLE);
            String unit = TextUtils.isEmpty(purchasePriceUnit.unitName) ? "" : String.format("/%s", purchasePriceUnit.unitName);
            binding.tvPriceUnit.setText(unit);
            binding.tvOriginPriceUnit.setText(unit);
            // Original price is set before price on purpose: setting it runs refreshPrice with the
            // leftover discountRate, and the following price write then overwrites that and
            // recomputes the discount from the stored price.
            binding.etOriginPrice.setText(NumberFormatUtils.formatDecimal(Double.valueOf(detail.purchaseOrigionPrice), priceScale));
            binding.etPrice.setText(NumberFormatUtils.formatDecimal(Double.valueOf(detail.purchasePrice), priceScale));
        }
        binding.tvQtyUnit.setText(purchaseQtyUnit.unitName);
        double qtyValue = 0;
        if (mode != 6) {
            qtyValue = detail.quantity;
        }else {
            // Mode 6 starts the field at the bean's useable quantity rather than detail.quantity.
            qtyValue = ((StockPartTaskProductExtend.SkuDetailsBean) detail).getUseQuantity();//入库数量
        }
        binding.etQty.setText(NumberFormatUtils.formatDecimal(Double.valueOf(qtyValue), qtyScale));

        showAuxQty();
        showBatchInfo(detail.batchNo, detail.manufactureTime, detail.failureTime);
        if (lastPrice != null) {
            binding.tvLastSpecPrice.setVisibility(View.VISIBLE);
            String unit = "";
            String priceUnit = "";
            if (!TextUtils.isEmpty(lastPrice.lastUnitName)) {
                unit = lastPrice.lastUnitName;
            }
            if (!TextUtils.isEmpty(lastPrice.lastPriceUnitName)) {
                priceUnit = String.format("/%s", lastPrice.lastPriceUnitName);
            }
            // Builds the last-purchase line as label, price with currency, then "/price unit",
            // then "x", the quantity and the unit name, omitting either unit when empty.
            binding.tvLastSpecPrice.setText(String.format("%s %s%s x %s%s", binding.tvLastSpecPrice.getContext().getString(R.string.last_time1),
                    NumberFormatUtils.formatWithCurrency(lastPrice.lastPurchasePrice, priceScale),
                    priceUnit,
                    NumberFormatUtils.formatDecimal(Double.valueOf(lastPrice.lastUnitQuantity), qtyScale),
                    unit));
        } else {
            binding.tvLastSpecPrice.setVisibility(View.GONE);
        }
        if (cost != null) {
            binding.tvCost.setVisibility(View.VISIBLE);
            String costText = String.format("%s: %s", context.getString(R.string.cost), NumberFormatUtils.formatDecimal(cost, priceScale));
            // Cost is labelled with the first unit in unitList, so that list must have at least
            // one entry when cost is non-null.
            Product.Unit costUnit = productExtend.product.unitList.get(0);
            if (!TextUtils.isEmpty(costUnit.unitName)) {
                costText = String.format("%s/%s", costText, costUnit.unitName);
            }
            binding.tvCost.setText(costText);
        }
        binding.etQty.requestFocus();
        binding.etQty.selectAll();
        // Turns showing on focus back on after 50 ms, once the requestFocus above has been handled
        // without popping the keyboard.
        binding.etQty.postDelayed(this::enableInputAssistant, 50);
    }

    @Override
    protected DialogStockSpecUpdateSpecBinding inflateBinding(LayoutInflater inflater) {
        return DialogStockSpecUpdateSpecBinding.inflate(inflater);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                onSave();
                break;
            case R.id.iv_close:
                dismissDialog();
                break;
            case R.id.tv_invalid_date:
                showInvalidDatePicker();
                break;
            case R.id.tv_production_date:
                showProductionDatePicker();
                break;
            case R.id.tv_select_batch:
                SpecificBatchesDialog specificBatchesDialog = new SpecificBatchesDialog(activity, true, detail.skuId, productExtend.product, getWarehouse());
                specificBatchesDialog.setOnBatchClickListener(this::onBatchSelected);
                specificBatchesDialog.showDialog();
                break;
            // The same icon clears a set date or, when none is set, opens the picker, as the icon
            // set by setClearIcon shows.
            case R.id.iv_production:
                if (productionDate != 0) {
                    productionDate = 0;
                    binding.tvProductionDate.setText("");
                    setClearIcon(binding.ivProduction, false);
                } else {
                    showProductionDatePicker();
                }
                break;
            case R.id.iv_invalid:
                if (invalidDate != 0) {
                    invalidDate = 0;
                    binding.tvInvalidDate.setText("");
                    setClearIcon(binding.ivInvalid, false);
                } else {
                    showInvalidDatePicker();
                }
                break;
        }
    }

    /**
     * Called once per successful save with the same detail instance bindProduct received, already
     * updated with the edited values.
     */
    public interface OnSpecUpdateListener {

        /**
         * @param pos     位置
         * @param forceUpdateSkuPrice 是否为赠品且进价为0
         * @param detail  规格信息
         */
        void onSpecUpdate(int pos, boolean forceUpdateSkuPrice, StockOrderProduct.Detail detail);

    }

}
