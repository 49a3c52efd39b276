/*
 * Bottom dialog for entering a quantity, an optional auxiliary-unit quantity and, for
 * batch-managed products, a batch number with production and expiry dates. The constructor derives
 * flags from mode and the product, then initViews sets input types, keypad and visibility from
 * those flags. Dates come from two lazily built pickers, from a batch chosen in
 * SpecificBatchesDialog, or from a production date plus the product's shelf life. All of them land
 * in productionDateMillis and invalidDateMillis, where 0 means no date. submit checks the quantity
 * signs and hands the raw texts and both dates to the confirm listener.
 */
package com.cytatix.operator.widget;

import app.keyboard.NumberKeyboardHelper;

import android.app.Activity;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.cytatix.operator.databinding.DialogBatchUpdateSpecBinding;
import com.cytatix.operator.manager.LocaleManager;
import com.cytatix.operator.pojo.ProBatchStockEntity;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.DeviceProperties.DeviceChecks;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.specificBatches.SpecificBatchesDialog;
import com.paifa.operator.R;

import java.util.Calendar;
import java.util.Date;

public class BatchSpecDialog extends BottomViewBindingDialog<DialogBatchUpdateSpecBinding> implements View.OnClickListener {

    private final Activity activity;
    private final Product.Unit qtyUnit;
    private final Product product;
    private final Warehouse warehouse;
    /**
     * mode sets the input rules. 1 and 6 enable batch fields, 5 skips auxiliary units and 8
     * accepts no sign. 2, 4 and 5 change input types, and 1, 2 and 6 give the save button the blue
     * background.
     */
    private int mode;
    /**
     * Both dates are epoch millis, and 0 means none chosen. The value, not the icon, decides
     * whether a date icon click clears the date or opens a picker.
     */
    private long productionDateMillis;
    private long invalidDateMillis;
    private final int decimalDigits;
    private boolean hasAuxUnit = false;
    private boolean hasBatch = false;
    private boolean hasBatchDate = false;
    private boolean hasBatchNo = false;
    private SingleDateChooseDialog productionDateDialog;
    private SingleDateChooseDialog invalidDateDialog;
    private NumberKeyboardHelper keyboardAdjuster = null;
    private BatchConfirmListener confirmListener;

    public BatchSpecDialog(Activity activity, Product product, Product.Unit qtyUnit, Warehouse warehouse, int mode) {
        super(activity);
        this.activity = activity;
        this.qtyUnit = qtyUnit;
        this.product = product;
        this.warehouse = warehouse;
        decimalDigits = StoreDataUtils.getProductConfigValue();
        this.mode = mode;
        // Mode 5 never checks for an auxiliary unit, so the auxiliary row stays hidden there.
        if (mode != 5) {
            this.hasAuxUnit = StoreDataUtils.hasAuxiliaryUnit(product);
        }
        // Only modes 1 and 6 read the batch bits; in every other mode all three flags stay false
        // and the batch row is hidden. With batchStatus 5, for example, hasBatch and hasBatchDate
        // are true and hasBatchNo is false.
        if (mode == 1 || mode == 6) {
            // batchStatus bits: 1 batch management, 2 batch number, 4 batch dates
            long tempStatus = product.batchStatus;
            hasBatch = (tempStatus & 1) != 0;
            hasBatchDate = (tempStatus & 4) != 0;
            hasBatchNo = (tempStatus & 2) != 0;
        }
        initViews();
    }

    private void showInvalidDatePicker() {
        // The picker is built once, and its minimum date is the moment of first use, so earlier
        // times cannot be picked. After that, onProductionDateSelected moves its selection through
        // setSelectedDate.
        if (invalidDateDialog == null) {
            invalidDateDialog = SingleDateChooseDialog.builder(activity)
                    .setTitle(activity.getString(R.string.choose_expired_date))
                    .setSelectedDate(invalidDateMillis == 0 ? System.currentTimeMillis() : invalidDateMillis)
                    .setMinDate(System.currentTimeMillis())
                    .setInitialDate(DateUtils.getFarFutureMillis())
                    .setListener(selectedMillis -> {
                        onInvalidDateSelected(selectedMillis);
                    })
                    .setCancelable(false)
                    .build();
        }
        invalidDateDialog.show();
    }

    private void showProductionDatePicker() {
        // Built on first use and reused; unlike the expiry picker it sets no minimum date.
        if (productionDateDialog == null) {
            productionDateDialog = SingleDateChooseDialog.builder(activity)
                    .setTitle(activity.getString(R.string.choose_production_date))
                    .setSelectedDate(productionDateMillis == 0 ? System.currentTimeMillis() : productionDateMillis)
                    .setInitialDate(System.currentTimeMillis())
                    .setListener(selectedMillis -> {
                        onProductionDateSelected(selectedMillis);
                    })
                    .setCancelable(false)
                    .build();
        }
        productionDateDialog.show();
    }

    /**
     * Warns when the two quantities have opposite signs, such as 5 and -2. A zero on either side
     * never warns, and typing is not blocked.
     */
    SimpleTextWatcher auxQtyWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            double qty = readQty();
            double auxQty = readAuxQty();
            if ((qty > 0 && auxQty < 0) || (qty < 0 && auxQty > 0)) {
                ToastUtils.showShortRes(R.string.input_aux_qty_hint);
            }
        }
    };

    private double readAuxQty() {
        // A missing view counts as 0, so the sign checks still run without it; readQty below works
        // the same way.
        if (binding.etAuxQty == null) {
            return 0d;
        } else {
            return NumberUtils.parseDouble(binding.etAuxQty.getText().toString());
        }
    }

    private double readQty() {
        if (binding.etQty == null) {
            return 0d;
        } else {
            return NumberUtils.parseDouble(binding.etQty.getText().toString());
        }
    }

    private void initViews() {
        // POS-type devices get soft input turned off. Elsewhere the number keypad is attached; it
        // starts hidden when a batch number is expected and is shown otherwise.
        if (DeviceChecks.isKnownPosDevice()) {
            EditTextUtils.disableSoftInput(binding.etQty);
            EditTextUtils.disableSoftInput(binding.etAuxQty);
        } else {
            keyboardAdjuster = new NumberKeyboardHelper(activity, binding.getRoot());
            keyboardAdjuster.attach(binding.etQty, binding.etAuxQty);
            if (hasBatch && hasBatchNo) {
                keyboardAdjuster.hideKeyboard();
            } else {
                keyboardAdjuster.postShow();
            }
        }
        binding.etBatch.setOnFocusChangeListener((v, hasFocus) -> onBatchFocusLost(v, hasFocus));
        // Mode 8 accepts only unsigned decimals, and other modes also accept a sign; modes 2, 4
        // and 5 change this again below.
        if (mode == 8) {
            binding.etQty.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else {
            binding.etQty.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED
                    | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        binding.etQty.addTextChangedListener(binding.etQty.textWatcher);
        binding.etQty.setSelectAllOnFocus(true);
        binding.etAuxQty.setSelectAllOnFocus(true);
        // Starts with an empty batch number and both dates at 0, and sets which batch rows are
        // visible.
        fillBatchInfo("", 0, 0);
        // Both quantity fields share auxQtyWatcher, so the sign check runs whichever one is
        // edited.
        if (hasAuxUnit) {
            binding.rlAuxQty.setVisibility(View.VISIBLE);
            binding.tvAuxQtyTitle.setVisibility(View.VISIBLE);
            binding.etQty.addTextChangedListener(auxQtyWatcher);
            binding.etAuxQty.addTextChangedListener(auxQtyWatcher);
            binding.etAuxQty.addTextChangedListener(binding.etAuxQty.textWatcher);
            EditTextUtils.setDecimalFilter(binding.etAuxQty, 8, decimalDigits);
        }
        EditTextUtils.setDecimalFilter(binding.etQty, 8, decimalDigits);
        EditTextUtils.setDecimalFilter(binding.etAuxQty, 8, decimalDigits);
        binding.ivClose.setOnClickListener(this);
        binding.tvSave.setOnClickListener(this);
        binding.ivInvalid.setOnClickListener(this);
        binding.ivProduction.setOnClickListener(this);
        binding.tvInvalidDate.setOnClickListener(this);
        binding.tvSelectBatch.setOnClickListener(this);
        binding.tvProductionDate.setOnClickListener(this);
        if (mode == 1 || mode == 2
                || mode == 6) {
            binding.tvSave.setBackgroundResource(R.drawable.selector_blue_radius);
        }
        // A view holds one focus listener, so in this case onBatchFocusChanged replaces the
        // onBatchFocusLost listener set above.
        if ((mode == 1 || mode == 6)
                && hasBatch && hasBatchNo) {
            binding.etBatch.setOnFocusChangeListener((v, hasFocus) -> onBatchFocusChanged(v, hasFocus));
        }
        // Mode 4 passes both branches and the later call wins, ending with number plus decimal
        // input, while mode 5 stays on whole numbers. Both calls set the auxiliary field as well
        // as the quantity field.
        if (mode == 5 || mode == 4) {
            setInputTypes(InputType.TYPE_CLASS_NUMBER);
            binding.tvTitle.setText(R.string.volume_set);
            binding.tvQtyUnit.setVisibility(View.GONE);
        }
        if (mode == 2 || mode == 4) {
            setInputTypes(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        binding.tvQtyUnit.setText(qtyUnit.unitName);
        binding.tvAuxQtyUnit.setText(product.auxiliaryUnitName);
        if (!hasAuxUnit && !hasBatch) {
            EditTextUtils.moveCursorToEnd(binding.etQty);
        }
    }

    private void onBatchFocusLost(View v, boolean hasFocus) {
        if (!hasFocus) {
            EditTextUtils.hideKeyboardFor(binding.etBatch);
        }
    }

    /**
     * While the batch field has focus the number keypad is hidden. When focus leaves, the keypad
     * returns and the keyboard for the batch field is closed.
     */
    private void onBatchFocusChanged(View v, boolean hasFocus) {
        if (keyboardAdjuster != null) {
            if (hasFocus) {
                keyboardAdjuster.hideKeyboard();
            } else {
                keyboardAdjuster.postShow();
                EditTextUtils.hideKeyboardFor(binding.etBatch);
            }
        }
    }

    /**
     * Receives the batch chosen in SpecificBatchesDialog; its number and dates overwrite whatever
     * was typed or picked.
     */
    private void fillBatch(ProBatchStockEntity entity) {
        fillBatchInfo(entity.batchNo, entity.manufactureTime, entity.failureTime);
    }

    private void onInvalidDateSelected(long selectedMillis) {
        setInvalidDate(DateUtils.formatTime(selectedMillis, "yyyy-MM-dd"));
    }

    private void onProductionDateSelected(long selectedMillis) {
        productionDateMillis = selectedMillis;
        binding.tvProductionDate.setText(DateUtils.formatTime(productionDateMillis, "yyyy-MM-dd"));
        setDateIcon(binding.ivProduction, true);
        // The expiry is computed only with a nonzero shelf life and bit 0x4000 of the product flag
        // set. Type 1 adds shelfLife days, 2 months and 3 years, and any other type keeps the
        // production date. Without those conditions a toast shows the expiry error and the expiry
        // stays as it was.
        if (product.shelfLife != 0 && (StoreDataUtils.getProductSettingRead().getProductFlag() & 0x4000) != 0) {
            Calendar invalid = LocaleManager.getInstance().getCalendarAt(productionDateMillis);
            switch (product.shelfLifeType) {
                case 1:
                    invalid.set(Calendar.DAY_OF_YEAR, invalid.get(Calendar.DAY_OF_YEAR) + product.shelfLife);
                    break;
                case 2:
                    invalid.set(Calendar.MONTH, invalid.get(Calendar.MONTH) + product.shelfLife);
                    break;
                case 3:
                    invalid.set(Calendar.YEAR, invalid.get(Calendar.YEAR) + product.shelfLife);
                    break;
                default:
                    break;
            }
            // MONTH is zero-based, hence the +1; month index 2 with day 7 formats as "-03-07".
            int day = invalid.get(Calendar.DATE);
            int month = invalid.get(Calendar.MONTH) + 1;
            int year = invalid.get(Calendar.YEAR);
            long invalidTime = invalid.getTimeInMillis();
            Date zeroDate = DateUtils.getStartOfDayInZone(System.currentTimeMillis());
            long nowTime = zeroDate.getTime();
            // An expiry before the start of today is rejected: both expiry fields are cleared and
            // the method returns.
            if (invalidTime < nowTime) {
                ToastUtils.showShortRes(R.string.expiration_date_error1);
                invalidDateMillis = 0;
                binding.tvInvalidDate.setText("");
                setDateIcon(binding.ivInvalid, false);
                return;
            }
            setInvalidDate(String.format("%s-%s-%s",
                    year,
                    month < 10 ? "0" + month : month,
                    day < 10 ? "0" + day : day));
            // Keeps an already built expiry picker in step with the computed date.
            if (invalidDateDialog != null) {
                invalidDateDialog.setSelectedDate(invalidDateMillis);
            }
        } else {
            ToastUtils.showShortRes(R.string.expiration_date_error);
        }
    }

    private void submit() {
        if (confirmListener != null) {
            double qty = readQty();
            String qtyText = binding.etQty.getText().toString();
            String auxQtyText = binding.etAuxQty.getText().toString();
            // A sign mismatch returns and keeps the dialog open. Auxiliary text that parses to 0
            // only shows a toast, and the confirm still goes ahead.
            if (hasAuxUnit) {
                double auxQty = readAuxQty();
                if ((auxQty > 0 && qty < 0) || (auxQty < 0 && qty > 0)) {
                    ToastUtils.showShortRes(R.string.input_aux_qty_hint);
                    return;
                } else if (!TextUtils.isEmpty(auxQtyText) && auxQty == 0) {
                    ToastUtils.showShortRes(R.string.aux_qty_error);
                }
            }

            String batch = "";
            if (hasBatchNo) {
                batch = binding.etBatch.getText().toString();
            }
            // The listener gets the raw texts, not the parsed numbers, and a batch number only
            // when hasBatchNo.
            confirmListener.onConfirm(qtyText, auxQtyText, batch, productionDateMillis, invalidDateMillis);
        }
        // The dialog closes after any confirm that passes the sign check, and also when no
        // listener is set.
        dismissDialog();
    }

    private void fillBatchInfo(String batchNo, long manuMillis, long validMillis) {
        if (hasBatch) {
            binding.rlBatch.setVisibility(View.VISIBLE);

            if (hasBatchNo) {
                binding.etBatch.setText(batchNo);
                binding.tvBatchTitle.setVisibility(View.VISIBLE);
                binding.etBatch.setVisibility(View.VISIBLE);
            }

            if (hasBatchDate) {
                binding.llBatchDate.setVisibility(View.VISIBLE);
                this.invalidDateMillis = validMillis;
                this.productionDateMillis = manuMillis;

                setDateIcon(binding.ivInvalid, validMillis != 0);
                setDateIcon(binding.ivProduction, manuMillis != 0);

                binding.tvInvalidDate.setText(validMillis == 0 ? "" : DateUtils.formatTime(validMillis, "yyyy-MM-dd"));
                binding.tvProductionDate.setText(manuMillis == 0 ? "" : DateUtils.formatTime(manuMillis, "yyyy-MM-dd"));
            }

            // The empty-batch control shows only when both batch number and dates are managed.
            binding.batchEmpty.setVisibility(hasBatchNo && hasBatchDate ? View.VISIBLE : View.GONE);

        } else {
            binding.rlBatch.setVisibility(View.GONE);
        }
    }

    /**
     * true shows the delete icon for a set date, false the drop-down icon for an empty one.
     */
    private void setDateIcon(ImageView iv, boolean delete) {
        if (delete) {
            iv.setImageResource(R.mipmap.delete);
        } else {
            iv.setImageResource(R.mipmap.drop_small_black);
        }
    }

    private void setInputTypes(int inputType) {
        binding.etQty.setInputType(inputType);
        binding.etAuxQty.setInputType(inputType);
    }

    @Override
    protected DialogBatchUpdateSpecBinding inflateBinding(LayoutInflater layoutInflater) {
        return DialogBatchUpdateSpecBinding.inflate(layoutInflater);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismissDialog();
                break;

            case R.id.iv_production:
                // With a production date set, this icon clears it; with none set it opens the
                // picker. The expiry icon below works the same way.
                if (productionDateMillis != 0) {
                    productionDateMillis = 0;
                    binding.tvProductionDate.setText("");
                    setDateIcon(binding.ivProduction, false);
                } else {
                    showProductionDatePicker();
                }
                break;

            case R.id.tv_production_date:
                showProductionDatePicker();
                break;

            case R.id.iv_invalid:
                if (invalidDateMillis != 0) {
                    invalidDateMillis = 0;
                    binding.tvInvalidDate.setText("");
                    setDateIcon(binding.ivInvalid, false);
                } else {
                    showInvalidDatePicker();
                }
                break;

            case R.id.tv_invalid_date:
                showInvalidDatePicker();
                break;
            case R.id.tv_save:
                submit();
                break;

            case R.id.tv_select_batch:
                // The batch picker hands the chosen entry to fillBatch.
                SpecificBatchesDialog dialog = new SpecificBatchesDialog(activity, true, 0, product, warehouse);
                dialog.setOnBatchClickListener(this::fillBatch);
                dialog.showDialog();
                break;
        }
    }

    private void setInvalidDate(String invalidDate) {
        // Picking today as the expiry only warns, and the date is still stored. The text is parsed
        // back, so invalidDateMillis holds DateUtils.parseDate's value for that day, not the
        // picker's exact millis.
        if (DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd").equals(invalidDate)) {
            ToastUtils.showShortRes(R.string.invalid_date_hint);
        }
        invalidDateMillis = DateUtils.parseDate("yyyy-MM-dd", invalidDate).getTime();
        binding.tvInvalidDate.setText(invalidDate);
        setDateIcon(binding.ivInvalid, true);
    }

    public void setConfirmListener(BatchConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface BatchConfirmListener {
        void onConfirm(String qtyText, String auxQtyText, String batchNo, long productMillis, long validMillis);
    }
}
