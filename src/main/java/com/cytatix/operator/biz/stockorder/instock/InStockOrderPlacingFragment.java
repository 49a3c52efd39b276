/*
 * Lets the user enter quantities, batch number, production and expiry dates and a remark for one
 * product of a stock in-task. It edits the product's StockPartProductDto in place and returns it
 * serialized to the hosting InStockOrderPlacingActivity. bindProduct relies on the activity
 * reference and the optional number keyboard that initData sets up. If the spec view is not ready,
 * the fragment works on the first SKU detail only, and two text watchers check each typed amount
 * against the remaining stock. Otherwise the spec view edits the SKUs and reports totals through
 * onTotalChanged. Each accepted edit refreshes the remaining-stock text and the activity's total,
 * and submitStockPart checks every SKU before finishing the activity.
 */
package com.cytatix.operator.biz.stockorder.instock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.annimon.stream.Stream;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.databinding.FragmentInStockOrderplacingBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.LocaleManager;
import com.cytatix.operator.pojo.ProBatchStockEntity;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.pojo.StockPartTaskProductExtend;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.ModuleFlagChecker;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.SingleDateChooseDialog;
import com.cytatix.operator.widget.orderPlacingSpecView.OrderPlacingSpecView;
import com.cytatix.operator.widget.specificBatches.SpecificBatchesDialog;
import com.paifa.operator.R;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

import app.keyboard.NumberKeyboardHelper;
import remark.RemarkDialog;
import app.base.ThreadManager;

/**
 * Single-product entry screen for an in-stock task. It receives the spec view's callbacks and
 * handles clicks on its own views, and all of them write into the shared stockPartProduct.
 */
public class InStockOrderPlacingFragment extends HiltInjectFragment
        implements OrderPlacingSpecView.OrderPlacingSpecListener, View.OnClickListener {

    @Inject
    ModuleFlagChecker moduleFlagChecker;

    private InStockOrderPlacingActivity activity;
    private Warehouse warehouse;
    /**
     * The product's stock-part DTO, taken from productExtend in bindProduct. Every edit here
     * changes this object directly, and submitStockPart serializes this same object as the result.
     */
    private StockPartTaskProductExtend.StockPartProductDto stockPartProduct;
    /**
     * Stays null on known POS devices, where soft input is disabled instead, so every use checks
     * for null.
     */
    private NumberKeyboardHelper keyboardHelper;
    @Inject
    BasicDataManager basicDataManager;
    private ProductExtend productExtend;
    /**
     * Set in bindProduct. It decides whether the aux row is shown and whether aux amounts count in
     * the remaining-stock text.
     */
    private boolean hasAuxUnit = false;
    /**
     * Both come from bits of product.batchStatus in bindProduct: batchDateEnabled from the 4 bit,
     * and batchEnabled from the 2 bit, which drives the batch-number input.
     */
    private boolean batchDateEnabled = false, batchEnabled = false;
    /**
     * Built lazily on first use and then reused, so the builder settings are fixed at that moment.
     */
    private SingleDateChooseDialog expiredDateDialog, productionDateDialog;
    /**
     * Checks each edit of the aux quantity. A value whose sign is opposite to the remaining aux
     * stock, or whose magnitude is larger, is rejected with a toast. The field is then reset to
     * the current used amount, which fires this watcher again with that value. Example: with 5
     * remaining, typing 7 gives abs 7 > 5 and a difference of 2, which is not near zero, so the
     * field reverts; typing -2 fails the sign check.
     */
    private final SimpleTextWatcher auxQtyWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            double currentInput = NumberUtils.parseDouble(s.toString());
            // Values near zero at the quantity precision skip the sign check, so an empty field or
            // 0 never counts as a conflict.
            if (((currentInput < 0 && stockPartProduct.productRemainAuxiliaryQuantity > 0)
                    || (currentInput > 0 && stockPartProduct.productRemainAuxiliaryQuantity < 0))
                    && !NumberUtils.isNearZero(currentInput, quantityDecimals)) {
                ToastUtils.showShortRes(R.string.input_number_remain_number_abs_same);
                binding.etAuxQty.setText(NumberFormatUtils.formatDecimal(stockPartProduct.getUseAuxQuantity(), quantityDecimals));
            } else if (Math.abs(currentInput) > Math.abs(stockPartProduct.productRemainAuxiliaryQuantity)
                    && !NumberUtils.isNearZero(currentInput - stockPartProduct.productRemainAuxiliaryQuantity, quantityDecimals)) {
                ToastUtils.showShort(getString(R.string.input_number_big_to_no_in_stock_number_format,
                        NumberFormatUtils.formatDecimal(stockPartProduct.productRemainAuxiliaryQuantity,
                                quantityDecimals)));
                binding.etAuxQty.setText(NumberFormatUtils.formatDecimal(stockPartProduct.getUseAuxQuantity(), quantityDecimals));
            } else {
                // An accepted input ends select-all on the product and clears the out-stock
                // conflict mark, then stores the value on both the product and its first SKU.
                stockPartProduct.selectAll = false;
                stockPartProduct.outStockConflict = false;
                stockPartProduct.inputAuxQuantity = currentInput;
                stockPartProduct.skuDetails.get(0).inputAuxQuantity = currentInput;

                // While the first SKU is still flagged select-all, the main quantity is written as
                // the full remaining amount before the flag is cleared, so that amount is stored
                // explicitly.
                if (stockPartProduct.skuDetails.get(0).selectAll) {
                    stockPartProduct.inputQuantity = stockPartProduct.productRemainQuantity;
                    stockPartProduct.skuDetails.get(0).inputQuantity = stockPartProduct.skuDetails.get(0).remainQuantity;
                }
                stockPartProduct.skuDetails.get(0).selectAll = false;
                refreshResidueText();
                activity.updateTotalStockText();
            }
        }
    };
    /**
     * Runs the same checks as auxQtyWatcher, but for the main quantity against
     * productRemainQuantity; the text is trimmed before parsing.
     */
    private final SimpleTextWatcher qtyWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            double currentInput = NumberUtils.parseDouble(s.toString().trim());
            if (((currentInput < 0 && stockPartProduct.productRemainQuantity > 0)
                    || (currentInput > 0 && stockPartProduct.productRemainQuantity < 0))
                    && !NumberUtils.isNearZero(currentInput, quantityDecimals)) {
                ToastUtils.showShortRes(R.string.input_number_remain_number_abs_same);
                binding.etQty.setText(NumberFormatUtils.formatDecimal(stockPartProduct.getUseQuantity(), quantityDecimals));
            } else if (Math.abs(currentInput) > Math.abs(stockPartProduct.productRemainQuantity)
                    && !NumberUtils.isNearZero(currentInput - stockPartProduct.productRemainQuantity, quantityDecimals)) {
                ToastUtils.showShort(getString(R.string.input_number_big_to_no_in_stock_number_format,
                        NumberFormatUtils.formatDecimal(stockPartProduct.productRemainQuantity, quantityDecimals)));
                binding.etQty.setText(NumberFormatUtils.formatDecimal(stockPartProduct.getUseQuantity(), quantityDecimals));
            } else {
                stockPartProduct.selectAll = false;
                stockPartProduct.outStockConflict = false;
                stockPartProduct.inputQuantity = currentInput;
                stockPartProduct.skuDetails.get(0).inputQuantity = currentInput;

                // Mirrors the aux case: if the first SKU was in select-all, the aux inputs take
                // the remaining aux amounts.
                if (stockPartProduct.skuDetails.get(0).selectAll) {
                    stockPartProduct.inputAuxQuantity = stockPartProduct.productRemainAuxiliaryQuantity;
                    stockPartProduct.skuDetails.get(0).inputAuxQuantity = stockPartProduct.skuDetails.get(0).remainAuxiliaryQuantity;
                }
                stockPartProduct.skuDetails.get(0).selectAll = false;
                refreshResidueText();
                activity.updateTotalStockText();
            }
        }
    };

    /**
     * Called by the spec view when it closes. Only the select-all icon is cleared; the stored
     * selectAll flags keep their values.
     */
    @Override
    public void onSpecClosed() {
        binding.ivSelectAll.setSelected(false);
    }

    /**
     * Binds one product in four steps. It reads the batch flags, trims the spec elements to those
     * used by SKU details, and sets up either the spec view or the single-SKU inputs. Finally it
     * moves focus and expands the app bar after a short delay.
     */
    public void bindProduct(ProductExtend productExtend) {
        this.productExtend = productExtend;
        this.stockPartProduct = productExtend.stockPartProductDto;
        hasAuxUnit = StoreDataUtils.hasAuxiliaryUnit(productExtend.product);
        long productBatch = this.productExtend.product.batchStatus;
        // This local comes from the 1 bit and decides only whether the batch row is shown. The
        // field batchEnabled, written two lines below, drives the batch-number input instead.
        boolean batchEnabled = ((productBatch & 1L)) != 0;
        batchDateEnabled = (productBatch & 4L) != 0;
        this.batchEnabled = (productBatch & 2L) != 0;
        binding.ivSelectAll.setSelected(stockPartProduct.selectAll);
        refreshResidueText();

        // 过滤规格
        Set<Long> productIdSet = new HashSet<>();
        // Collects the element id of every element in every SKU detail; the set keeps a repeated
        // id once.
        this.stockPartProduct.skuDetails.stream().forEach(skuDetailsBean -> skuDetailsBean.elements.stream().forEach(element -> {
            productIdSet.add(element.elementId);
        }));

        // Each spec's element list is replaced in place by the elements whose id is in the set, so
        // the spec view only offers elements that some SKU here uses. The list is copied first
        // because clearing it would otherwise empty the source of the filter.
        this.productExtend.product.specDetailList.stream().forEach(spec -> {
            List<SpecElement> elementList = SerializeUtils.copyObject(spec.specElements);
            spec.specElements.clear();
            spec.specElements.addAll(elementList.stream().filter(element ->
                                    productIdSet.stream().anyMatch(productId -> productId == element.elementId))
                    .collect(Collectors.toList()));

        });

        // After this call, isReady reports whether the spec view took over input; every branch
        // below depends on it.
        binding.spec.bindProduct(this.productExtend, priceDecimals, quantityDecimals, binding.llQty, binding.etQty, keyboardHelper, 6);
        // The remark row is hidden only when the spec view is ready and not in table mode.
        binding.llRemark.setVisibility(binding.spec.isReady() && !binding.spec.isTableMode() ? View.GONE : View.VISIBLE);

        // Single-SKU mode: all inputs edit skuDetails.get(0), so the SKU list must not be empty.
        if (!binding.spec.isReady()) {
            refreshBatchViews(this.stockPartProduct.skuDetails.get(0));

            binding.etQty.selectAll();
            binding.etQty.setSelectAllOnFocus(true);
            // The field's own textWatcher is added before setText and qtyWatcher after it, so the
            // initial value is not run through the remaining-stock checks. The aux field below
            // follows the same order.
            binding.etQty.addTextChangedListener(binding.etQty.textWatcher);
            binding.etQty.setText(NumberFormatUtils.formatDecimal(stockPartProduct.getUseQuantity(), quantityDecimals));
            binding.etQty.addTextChangedListener(qtyWatcher);
            binding.tvQtyUnit.setText(stockPartProduct.quantityUnitName);
            if (hasAuxUnit) {
                binding.etAuxQty.selectAll();
                binding.etAuxQty.setSelectAllOnFocus(true);
                binding.rlAuxQty.setVisibility(View.VISIBLE);
                binding.etAuxQty.addTextChangedListener(binding.etAuxQty.textWatcher);
                binding.etAuxQty.setText(NumberFormatUtils.formatDecimal(stockPartProduct.getUseAuxQuantity(), quantityDecimals));
                binding.etAuxQty.addTextChangedListener(auxQtyWatcher);
                binding.tvAuxQtyTitle.setVisibility(View.VISIBLE);
                binding.tvAuxQtyUnit.setText(stockPartProduct.auxiliaryUnitName);
            }

            // Batch row: the local flag controls its visibility, the field batchEnabled controls
            // the batch-number input, and batchDateEnabled controls the date row.
            if (batchEnabled) {
                binding.rlBatch.setVisibility(View.VISIBLE);
                if (this.batchEnabled) {
                    binding.tvBatchTitle.setVisibility(View.VISIBLE);
                    binding.etBatch.setVisibility(View.VISIBLE);
                    // Focusing the batch field hides the number keyboard so text can be typed;
                    // losing focus hides the system keyboard.
                    binding.etBatch.setOnFocusChangeListener((v, hasFocus) -> {
                        if (hasFocus) {
                            if (keyboardHelper != null) {
                                keyboardHelper.hideKeyboard();
                            }
                        } else {
                            EditTextUtils.hideKeyboardFor(binding.etBatch);
                        }
                    });
                    // The batch text is stored on the first SKU exactly as typed, with no checks.
                    binding.etBatch.addTextChangedListener(new SimpleTextWatcher() {
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            super.onTextChanged(s, start, before, count);
                            stockPartProduct.skuDetails.get(0).batchNo = s.toString();
                        }
                    });
                }
                if (batchDateEnabled) {
                    binding.llBatchDate.setVisibility(View.VISIBLE);
                }

                // The spacer is shown only when both the batch-number input and the date row are
                // visible.
                binding.batchEmpty.setVisibility((this.batchEnabled && batchDateEnabled) ? View.VISIBLE : View.GONE);
            } else {
                binding.rlBatch.setVisibility(View.GONE);
            }

            if (keyboardHelper != null) {
                // The number keyboard serves both quantity fields and is shown through postShow.
                keyboardHelper.attach(binding.etQty, binding.etAuxQty);
                keyboardHelper.postShow();
            }
        } else {
            // Spec mode: the keyboard resets the text each time it is shown, and the spec view
            // gets the batch flag plus a main unit built from the DTO's unit name, index and
            // ratio.
            if (keyboardHelper != null) {
                keyboardHelper.setResetTextOnShow(true);
            }
            binding.spec.setShowBatch(batchEnabled);

            if (this.stockPartProduct != null) {
                Product.Unit unit = new Product.Unit();
                unit.unitName = this.stockPartProduct.quantityUnitName;
                unit.unitIndex = this.stockPartProduct.quantityUnitIndex;
                unit.unitRatio = this.stockPartProduct.quantityUnitRatio;
                binding.spec.setUnit(unit, false);
            }
        }

        // A non-empty remark replaces the text; otherwise the existing text stays.
        if (!TextUtils.isEmpty(this.stockPartProduct.productRemark)) {
            binding.tvRemark.setText(this.stockPartProduct.productRemark);
        }

        // After 100 ms, focus moves to the empty helper field and the app bar is expanded.
        addSubscription(ThreadManager.getInstance().scheduleDelayed(() -> {
            binding.etEmpty.requestFocus();
            activity.getAppBarLayout().setExpanded(true);
        }, 100L));
    }

    /**
     * 刷新右侧的剩余库存文案显示
     */
    public void refreshResidueText() {
        // Returns early when the views are not created, since the watchers and onTotalChanged call
        // this too.
        if (binding == null) {
            return;
        }
        StringBuilder resideText = new StringBuilder();
        resideText.append(getString(R.string.residue_stock_format1));
        // Each remaining amount is remain minus used, and one below the precision counts as none.
        // Aux counts only when the product has an aux unit.
        boolean hasQtyStock = !NumberUtils.isNearZero(stockPartProduct.productRemainQuantity - stockPartProduct.getUseQuantity(), quantityDecimals);
        boolean hasAuxQtyStock = hasAuxUnit && !NumberUtils.isNearZero(stockPartProduct.productRemainAuxiliaryQuantity - stockPartProduct.getUseAuxQuantity(), quantityDecimals);
        // Example: main remain 10 and used 4, with aux remain 3 and used 1, appends 6 and the main
        // unit name, then the aux part in brackets: 2 and the aux unit name. With only aux left it
        // appends 2 and the aux unit name; with neither left it appends 0.
        if (hasQtyStock) {
            resideText.append(NumberFormatUtils.formatDecimal(stockPartProduct.productRemainQuantity
                    - stockPartProduct.getUseQuantity(), quantityDecimals));
            resideText.append(stockPartProduct.quantityUnitName);
        }
        if (hasAuxQtyStock && hasQtyStock) {
            resideText.append("(");
            resideText.append(NumberFormatUtils.formatDecimal(stockPartProduct.productRemainAuxiliaryQuantity
                    - stockPartProduct.getUseAuxQuantity(), quantityDecimals));
            resideText.append(stockPartProduct.auxiliaryUnitName);
            resideText.append(")");
        } else if (hasAuxQtyStock) {
            resideText.append(NumberFormatUtils.formatDecimal(stockPartProduct.productRemainAuxiliaryQuantity
                    - stockPartProduct.getUseAuxQuantity(), quantityDecimals));
            resideText.append(stockPartProduct.auxiliaryUnitName);
        } else if (!hasQtyStock) {
            resideText.append("0");
        }

        binding.tvResidueStock.setText(resideText.toString());
    }

    @Override
    protected FragmentInStockOrderplacingBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates through the fragment's own layout inflater with the single-argument inflate,
        // which does not attach the view to a parent.
        return FragmentInStockOrderplacingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onTotalChanged(double total) {
        // The spec view reports a summed total. Only the main input quantity is updated, and the
        // activity total is refreshed here.
        stockPartProduct.inputQuantity = total;
        refreshResidueText();
        activity.updateTotalStockText();
    }

    @Override
    protected void onPostInit() {
        // Registers this fragment as the click handler for every view that onClick switches on.
        setClickListeners(this, binding.tvRemark, binding.ivHistory,
                binding.tvProductionDate, binding.tvInvalidDate,
                binding.ivProduction, binding.ivInvalid, binding.tvSelectBatch, binding.llSelectAll);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_remark:
                // Opens the remark editor with the current text. It sends an empty string when the
                // field shows the add-remark placeholder, and the result comes back through
                // onRemarkResult.
                Intent intent = new Intent(getActivity(), AddRemarkActivity.class);
                intent.putExtra("add_remark_type", 27);
                String remark = binding.tvRemark.getText().toString();
                intent.putExtra("productRemark", remark.equals(getString(R.string.add_remark)) ? "" : remark);
                ActivityLauncher.forFragment(this).startActivityForResult(intent,
                        (resultCode, data) -> onRemarkResult(resultCode, data));
                break;
            case R.id.iv_history:
                // Shows remarks cached under the same key that submitStockPart adds to and
                // initData checks; picking one calls onRemarkSaved.
                RemarkDialog remarkDialog = new RemarkDialog(getActivity(), priceDecimals);
                remarkDialog.setOnRemarkSelectedListener((sourceKey, text) -> onRemarkSaved(sourceKey, text));
                remarkDialog.setTitleAndCacheKey(getString(R.string.remark), "local.stock.order.in_stock_task_remark");
                remarkDialog.showDialog();
                break;
            case R.id.tv_production_date:
                showProductionDateDialog();
                break;
            case R.id.iv_production:
                // While a date is set, the production icon acts as a clear button; otherwise it
                // opens the picker. This matches the icon chosen by setDateIcon, and the expiry
                // icon below behaves the same way.
                if (stockPartProduct.skuDetails.get(0).manufactureTime != 0) {
                    stockPartProduct.skuDetails.get(0).manufactureTime = 0;
                    binding.tvProductionDate.setText("");
                    setDateIcon(binding.ivProduction, false);
                } else {
                    showProductionDateDialog();
                }
                break;
            case R.id.tv_invalid_date:
                showExpiredDateDialog();
                break;
            case R.id.iv_invalid:
                if (stockPartProduct.skuDetails.get(0).failureTime != 0) {
                    stockPartProduct.skuDetails.get(0).failureTime = 0;
                    binding.tvInvalidDate.setText("");
                    setDateIcon(binding.ivInvalid, false);
                } else {
                    showExpiredDateDialog();
                }
                break;
            case R.id.tv_select_batch:
                // Lets the user pick an existing batch for the first SKU in the warehouse found by
                // getWarehouse. The choice fills the batch number and both dates through
                // onBatchSelected.
                SpecificBatchesDialog dialog = new SpecificBatchesDialog(activity, true,
                        stockPartProduct.skuDetails.get(0).skuId, productExtend.product, getWarehouse());
                dialog.setOnBatchClickListener(proBatchStockEntity -> onBatchSelected(proBatchStockEntity));
                dialog.showDialog();
                break;
            case R.id.ll_select_all:
                // Toggles select-all, then copies the new state onto the product and every SKU
                // detail.
                binding.ivSelectAll.setSelected(!binding.ivSelectAll.isSelected());
                stockPartProduct.selectAll = binding.ivSelectAll.isSelected();
                stockPartProduct.outStockConflict = false;
                stockPartProduct.skuDetails.stream().forEach(skuDetailsBean -> syncSelectAll(skuDetailsBean));
                if (!binding.spec.isReady()) {
                    // The watchers are detached while the fields are rewritten, because an
                    // accepted change clears selectAll and would undo the toggle.
                    binding.etQty.removeTextChangedListener(qtyWatcher);
                    binding.etQty.setText(NumberFormatUtils.formatDecimal(stockPartProduct.getUseQuantity(), quantityDecimals));
                    binding.etQty.addTextChangedListener(qtyWatcher);
                    binding.etAuxQty.removeTextChangedListener(auxQtyWatcher);
                    binding.etAuxQty.setText(NumberFormatUtils.formatDecimal(stockPartProduct.getUseAuxQuantity(), quantityDecimals));
                    binding.etAuxQty.addTextChangedListener(auxQtyWatcher);
                } else {
                    // In spec mode, the spec view redraws from the updated flags instead.
                    binding.spec.refresh();
                }
                refreshResidueText();
                activity.updateTotalStockText();
                break;
            default:
                break;
        }
    }

    /**
     * Applies only an OK result that carries data. An empty remark is stored as returned, while
     * the field shows the add-remark placeholder.
     */
    private void onRemarkResult(int resultCode, @Nullable Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            String remark = data.getStringExtra("productRemark");
            stockPartProduct.productRemark = remark;
            binding.tvRemark.setText(TextUtils.isEmpty(remark) ? getString(R.string.add_remark) : remark);
        }
    }

    /**
     * The picked history text becomes the remark unchanged.
     */
    private void onRemarkSaved(String sourceKey, String text) {
        stockPartProduct.productRemark = text;
        binding.tvRemark.setText(text);
    }

    /**
     * Copies the chosen batch onto the first SKU and redraws the batch views; a zero time leaves
     * that date empty with the picker icon.
     */
    private void onBatchSelected(ProBatchStockEntity proBatchStockEntity) {
        stockPartProduct.skuDetails.get(0).batchNo = proBatchStockEntity.batchNo;
        stockPartProduct.skuDetails.get(0).manufactureTime = proBatchStockEntity.manufactureTime;
        stockPartProduct.skuDetails.get(0).failureTime = proBatchStockEntity.failureTime;
        refreshBatchViews(stockPartProduct.skuDetails.get(0));
    }

    /**
     * Reads the icon's state, so it must run after the icon has been toggled.
     */
    private void syncSelectAll(StockPartTaskProductExtend.SkuDetailsBean skuDetailsBean) {
        skuDetailsBean.selectAll = binding.ivSelectAll.isSelected();
    }

    /**
     * The dialog opens on the stored expiry, or on now if none is stored, and forbids dates before
     * now. The selection goes through onExpiredDateSelected.
     */
    private void showExpiredDateDialog() {
        if (expiredDateDialog == null) {
            SingleDateChooseDialog.DateChooseBuilder builder = SingleDateChooseDialog
                    .builder(getActivity())
                    .setTitle(getString(R.string.choose_expired_date))
                    .setSelectedDate(stockPartProduct.skuDetails.get(0).failureTime != 0
                            ? stockPartProduct.skuDetails.get(0).failureTime : System.currentTimeMillis())
                    .setMinDate(System.currentTimeMillis())
                    .setInitialDate(DateUtils.getFarFutureMillis())
                    .setListener((selectedDate) -> onExpiredDateSelected(selectedDate))
                    .setCancelable(false);
            expiredDateDialog = builder.build();
        }
        expiredDateDialog.show();
    }

    /**
     * The picked time is reduced to its yyyy-MM-dd text and stored by setExpiredDateText. The
     * stored value is therefore whatever DateUtils.parseDate returns for that day, not the raw
     * picked millis.
     */
    private void onExpiredDateSelected(long selectedDate) {
        String dataStringPattern = "yyyy-MM-dd";
        String date = DateUtils.formatTime(selectedDate, dataStringPattern);
        setExpiredDateText(date);
    }

    /**
     * Opens on the stored production time or on now. Unlike the expiry dialog, it sets no minimum
     * date.
     */
    private void showProductionDateDialog() {
        if (productionDateDialog == null) {
            SingleDateChooseDialog.DateChooseBuilder builder = SingleDateChooseDialog
                    .builder(getActivity())
                    .setTitle(getString(R.string.choose_production_date))
                    .setSelectedDate(stockPartProduct.skuDetails.get(0).manufactureTime != 0 ? stockPartProduct.skuDetails.get(0).manufactureTime
                            : System.currentTimeMillis())
                    .setInitialDate(System.currentTimeMillis())
                    .setListener((manufactureTime) -> onProductionDateSelected(manufactureTime))
                    .setCancelable(false);
            productionDateDialog = builder.build();
        }
        productionDateDialog.show();
    }

    /**
     * Stores the production time. If the product has a shelf life and product setting bit 0x4000
     * is set, it also fills in the expiry; otherwise it shows an error toast and leaves the expiry
     * unchanged.
     */
    private void onProductionDateSelected(long manufactureTime) {
        stockPartProduct.skuDetails.get(0).manufactureTime = manufactureTime;
        binding.tvProductionDate.setText(DateUtils.formatTime(stockPartProduct.skuDetails.get(0).manufactureTime, "yyyy-MM-dd"));
        setDateIcon(binding.ivProduction, true);
        if (productExtend.product.shelfLife != 0 && (StoreDataUtils.getProductSettingRead().getProductFlag() & 0x4000L) != 0) {
            // 根据失效期类型自动补充日期
            Calendar calendar = LocaleManager.getInstance().getCalendarAt(stockPartProduct.skuDetails.get(0).manufactureTime);

            // 失效期类型：1 天，2 月，3 年
            switch (productExtend.product.shelfLifeType) {
                // Adding days by setting DAY_OF_YEAR past the year's end relies on a lenient
                // Calendar to roll into the next year. An unknown type leaves the calendar at the
                // production date.
                case 1:
                    calendar.set(Calendar.DAY_OF_YEAR,
                            calendar.get(Calendar.DAY_OF_YEAR) + productExtend.product.shelfLife);
                    break;
                case 2:
                    calendar.add(Calendar.MONTH, productExtend.product.shelfLife);
                    break;
                case 3:
                    calendar.add(Calendar.YEAR, productExtend.product.shelfLife);
                    break;
            }

            // Calendar months are zero-based, hence the + 1.
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int month = calendar.get(Calendar.MONTH) + 1;
            int year = calendar.get(Calendar.YEAR);

            // An expiry before the start of today is rejected: a toast is shown and any stored
            // expiry is cleared.
            if (calendar.getTimeInMillis() < DateUtils.getStartOfDayInZone(System.currentTimeMillis()).getTime()) {
                showToastResId(R.string.expiration_date_error1);
                stockPartProduct.skuDetails.get(0).failureTime = 0;
                binding.tvInvalidDate.setText("");
                setDateIcon(binding.ivInvalid, false);
                return;
            }

            // Builds yyyy-MM-dd by hand, zero-padding month and day. Month 3 and day 7 give
            // year-03-07; month 11 and day 20 give year-11-20.
            if (month < 10) {
                setExpiredDateText(String.format("%s-%s-%s", year, "" + 0 + month,
                        (day < 10 ? "" + 0 : "") + day));
            } else {
                setExpiredDateText(String.format("%s-%s-%s", year, month,
                        (day < 10 ? "" + 0 : "") + day));
            }
            // 让失效日期对话框默认选中新计算出的失效日期
            if (expiredDateDialog != null) {
                expiredDateDialog.setSelectedDate(stockPartProduct.skuDetails.get(0).failureTime);
            }
        } else {
            showToastResId(R.string.expiration_date_error);
        }
    }

    /**
     * True when the SKU's used main or aux amount has the opposite sign to productRemainQuantity,
     * detected by a negative product; amounts near zero at the precision are exempt. Example:
     * remaining 5 and used -2 multiply to -10, which is a conflict.
     */
    private boolean hasSignConflict(StockPartTaskProductExtend.SkuDetailsBean skuDetailsBean) {
        return (stockPartProduct.productRemainQuantity * skuDetailsBean.getUseQuantity() < 0 && !NumberUtils.isNearZero(skuDetailsBean.getUseQuantity(), quantityDecimals))
                || (stockPartProduct.productRemainQuantity * skuDetailsBean.getUseAuxQuantity() < 0 && !NumberUtils.isNearZero(skuDetailsBean.getUseAuxQuantity(), quantityDecimals));
    }

    /**
     * True when either used amount exceeds that SKU's own remaining amount in magnitude by more
     * than the precision tolerance.
     */
    private boolean exceedsRemain(StockPartTaskProductExtend.SkuDetailsBean skuDetailsBean) {
        return (Math.abs(skuDetailsBean.getUseQuantity()) > Math.abs(skuDetailsBean.remainQuantity)
                && !NumberUtils.isNearZero(skuDetailsBean.getUseQuantity() - skuDetailsBean.remainQuantity, quantityDecimals))
                || (Math.abs(skuDetailsBean.getUseAuxQuantity()) > Math.abs(skuDetailsBean.remainAuxiliaryQuantity)
                && !NumberUtils.isNearZero(skuDetailsBean.getUseAuxQuantity() - skuDetailsBean.remainAuxiliaryQuantity, quantityDecimals));
    }

    /**
     * Writes the SKU's batch text and both dates into the views, each part gated by its flag. The
     * cursor goes to the end of the batch text, and a zero time shows an empty date.
     */
    private void refreshBatchViews(StockPartTaskProductExtend.SkuDetailsBean skuDetails) {
        if (batchEnabled) {
            binding.etBatch.setText(skuDetails.batchNo);
            EditTextUtils.moveCursorToEnd(binding.etBatch);
        }
        if (batchDateEnabled) {
            setDateIcon(binding.ivInvalid, skuDetails.failureTime != 0);
            setDateIcon(binding.ivProduction, skuDetails.manufactureTime != 0);
            binding.tvInvalidDate.setText(skuDetails.failureTime != 0 ? DateUtils.formatTime(skuDetails.failureTime, "yyyy-MM-dd") : "");
            binding.tvProductionDate.setText(skuDetails.manufactureTime != 0 ? DateUtils.formatTime(skuDetails.manufactureTime, "yyyy-MM-dd") : "");
        }
    }

    /**
     * A set date shows the delete icon, which the icon click handlers treat as clear; no date
     * shows the drop-down icon.
     */
    private void setDateIcon(ImageView imageView, boolean hasDate) {
        imageView.setImageResource(hasDate ? R.mipmap.delete : R.mipmap.drop_small_black);
    }

    /**
     * Choosing today's date shows a hint, but the date is still stored, parsed back from its text.
     */
    private void setExpiredDateText(String date) {
        if (DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd").equals(date)) {
            showToastResId(R.string.invalid_date_hint);
        }
        stockPartProduct.skuDetails.get(0).failureTime = DateUtils.parseDate("yyyy-MM-dd", date).getTime();
        binding.tvInvalidDate.setText(date);
        setDateIcon(binding.ivInvalid, true);
    }

    @Override
    protected void initData() {
        // The host must be an InStockOrderPlacingActivity, or this cast throws.
        activity = (InStockOrderPlacingActivity) getActivity();
        // On known POS devices the fields accept no soft input and keyboardHelper stays null.
        // Elsewhere, the number keyboard is created here for bindProduct to attach.
        if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            EditTextUtils.disableSoftInput(binding.etQty);
            EditTextUtils.disableSoftInput(binding.etAuxQty);
        } else {
            keyboardHelper = new NumberKeyboardHelper(getActivity());
        }
        binding.spec.setOnOrderPlacingSpecClickListener(this);
        // 数量精度
        EditTextUtils.setDecimalFilter(binding.etQty, 8, quantityDecimals);
        EditTextUtils.setDecimalFilter(binding.etAuxQty, 8, quantityDecimals);
        List<String> remarks = DataManager.getInstance().getStringList("local.stock.order.in_stock_task_remark", false);
        // The history icon appears only if remarks were saved earlier under the shared key.
        binding.ivHistory.setVisibility(remarks.size() > 0 ? View.VISIBLE : View.GONE);
    }

    public void submitStockPart() {
        // The checks run in order across all SKUs: a sign conflict in any SKU stops submission
        // with a toast, and so does any amount above its remaining stock.
        if (stockPartProduct.skuDetails.stream().anyMatch(skuDetailsBean -> hasSignConflict(skuDetailsBean))) {
            ToastUtils.showShortRes(R.string.input_number_remain_number_abs_same);
            return;
        }
        if (stockPartProduct.skuDetails.stream().anyMatch(skuDetailsBean -> exceedsRemain(skuDetailsBean))) {
            ToastUtils.showShortRes(R.string.input_number_big_to_no_in_stock_number);
            return;
        }
        // This case only shows a message; submission continues.
        if (hasAuxOnlySku()) {
            showMessage(getString(R.string.sub_unit_stock_is_zero_hint));
        }
        // 保存备注到本地
        if (!TextUtils.isEmpty(stockPartProduct.productRemark)) {
            DataManager.getInstance().addRecentItemDefault("local.stock.order.in_stock_task_remark", stockPartProduct.productRemark, false);
        }

        // The edited DTO is serialized under stockPartProductDto as the activity's OK result, and
        // then the activity closes.
        Intent intent = new Intent();
        intent.putExtra("stockPartProductDto", SerializeUtils.serialize(stockPartProduct));
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    private boolean hasAuxOnlySku() {
        return Stream.of(stockPartProduct.skuDetails)
                .anyMatch(skuDetailsBean -> isAuxOnlyInput(skuDetailsBean));
    }

    /**
     * True for a SKU that has a main amount but no aux amount while aux stock remains, each judged
     * at the quantity precision.
     */
    private boolean isAuxOnlyInput(StockPartTaskProductExtend.SkuDetailsBean skuDetailsBean) {
        return !NumberUtils.isNearZero(skuDetailsBean.getUseQuantity(), quantityDecimals)
                && NumberUtils.isNearZero(skuDetailsBean.getUseAuxQuantity(), quantityDecimals)
                && !NumberUtils.isNearZero(skuDetailsBean.remainAuxiliaryQuantity, quantityDecimals);
    }

    /**
     * Cached after the first lookup. It tries the stored warehouse first, then the first entry of
     * the synced list, then getFirstWarehouse if that list is null or empty; it returns null only
     * if that last call does.
     */
    private Warehouse getWarehouse() {
        if (warehouse == null) {
            warehouse = (Warehouse) DataManager.getInstance()
                    .getObjectWithFlag("local.stock.warehouse", Warehouse.class, false);
        }

        if (warehouse == null) {
            List<Warehouse> warehouseList = DIProvider.getStockManager()
                    .getSyncManager().getWarehouseList2(true);
            if (warehouseList == null || warehouseList.size() == 0) {
                warehouse = DIProvider.getStockManager().getSyncManager().getFirstWarehouse();
            } else {
                warehouse = warehouseList.get(0);
            }
        }

        return warehouse;
    }
}
