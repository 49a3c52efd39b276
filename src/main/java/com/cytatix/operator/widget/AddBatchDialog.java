/*
 * Bottom-anchored dialog for recording a stock batch. The user enters the quantity in main and
 * auxiliary units through NewEditStockView, plus an optional batch number, production and expiry
 * dates, and a remark. Callbacks and date pickers write into fields, and save reads only those
 * fields. Save checks the quantity and the date order, builds an EditBatchStockRequest for the
 * listener, then dismisses. The flags bits decide which inputs onCreate shows.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.StyleRes;

import com.cytatix.operator.databinding.DialogAddBatchBinding;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.remote.model.request.EditBatchStockRequest;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.paifa.operator.R;

import java.util.List;

/**
 * 描述: 补录产品库存批次弹窗
 */
public class AddBatchDialog extends BaseDialog {

    public interface OnSubmitListener {
        void onSubmit(EditBatchStockRequest request);
    }

    private final DialogAddBatchBinding binding;
    private final Activity activity;
    /**
     * Bit 2 shows the batch number. Bits 2 and 4 together also show the dates.
     */
    private final long flags;
    /**
     * Synthetic product that carries only the unit list and the auxiliary unit name, so the stock
     * view can label its units.
     */
    private final Product product;

    /**
     * 主单位数量
     */
    private double stock;
    /**
     * 副单位数量
     */
    private double auxiliaryStock;
    /**
     * 生产时间
     */
    private long productionDate;
    /**
     * 到期时间
     */
    private long expireDate;

    private OnSubmitListener submitListener;

    /**
     * The binding is inflated and set here, so every view it holds exists before onCreate wires
     * listeners.
     */
    public AddBatchDialog(Activity activity, @StyleRes int theme, List unitList, String auxiliaryUnitName, long flags) {
        super(activity, theme);
        getWindow().setGravity(Gravity.BOTTOM);
        binding = DialogAddBatchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        this.activity = activity;
        this.flags = flags;
        product = new Product();
        product.auxiliaryUnitName = auxiliaryUnitName;
        product.unitList = unitList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 按标志位决定批次号与日期栏的显示
        if ((flags & 2L) != 0L && (flags & 4L) != 0L) {
            binding.seiBatchNumber.setVisibility(View.VISIBLE);
            binding.llProductionDate.setVisibility(View.VISIBLE);
            binding.llExpireDate.setVisibility(View.VISIBLE);
        } else if ((flags & 2L) != 0L) {
            binding.seiBatchNumber.setVisibility(View.VISIBLE);
            binding.llProductionDate.setVisibility(View.GONE);
            binding.llExpireDate.setVisibility(View.GONE);
        } else {
            binding.seiBatchNumber.setVisibility(View.GONE);
            binding.llProductionDate.setVisibility(View.VISIBLE);
            binding.llExpireDate.setVisibility(View.VISIBLE);
        }
        binding.ivClose.setOnClickListener(this::onCloseClicked);
        binding.tvSave.setOnClickListener(this::onSaveClicked);
        binding.ivProductionDateCalendar.setOnClickListener(this::onProductionDateCalendarClick);
        binding.ivExpireDateCalendar.setOnClickListener(this::onExpireDateCalendarClick);
        binding.ivProductionDateClear.setOnClickListener(this::onProductionDateClearClick);
        binding.ivExpireDateClear.setOnClickListener(this::onExpireDateClearClick);

        binding.editStockView.bindStock(null, StoreDataUtils.getProductConfigValue());
        // Turned off while bindProduct writes the starting quantities, both still 0.0, and turned
        // back on afterwards, so only later edits reach the change callbacks.
        binding.editStockView.setAddTextChangedListener(false);
        binding.editStockView.bindProduct(product, stock, auxiliaryStock, new NewEditStockView.StockChangeListener() {
            @Override
            public void onMainStockChanged(double stock) {
                AddBatchDialog.this.stock = stock;
            }

            @Override
            public void onSubStockChanged(double stock) {
                AddBatchDialog.this.auxiliaryStock = stock;
            }
        });
        binding.editStockView.setAddTextChangedListener(true);
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    private void onSaveClicked(View view) {
        // Only the main-unit quantity is checked, using the same config value passed to bindStock.
        // The auxiliary quantity may stay zero.
        if (NumberUtils.isNearZero(stock, StoreDataUtils.getProductConfigValue())) {
            ToastUtils.showShortRes(R.string.stock_must_great_than_zero);
            return;
        }

        // A date of 0 means none chosen, so the order is only checked when an expiry is set.
        if (expireDate != 0L && productionDate > expireDate) {
            ToastUtils.showShortRes(R.string.expire_date_must_greater_than_production_date);
            return;
        }

        // Unchosen dates are sent as 0. The batch number is read even when its field is hidden.
        if (submitListener != null) {
            EditBatchStockRequest request = new EditBatchStockRequest();
            request.batchNo = binding.seiBatchNumber.getText();
            request.remark = binding.etRemark.getText().toString().trim();
            request.stock = stock;
            request.auxiliaryStock = auxiliaryStock;
            request.manufactureTime = productionDate;
            request.failureTime = expireDate;
            submitListener.onSubmit(request);
        }
        dismiss();
    }

    private void onProductionDateCalendarClick(View view) {
        // The picker opens on the stored date, or on the current time if none is set, and cannot
        // be cancelled by tapping outside.
        SingleDateChooseDialog.builder(activity)
                .setTitle(activity.getString(R.string.choose_production_date))
                .setSelectedDate(productionDate == 0L ? System.currentTimeMillis() : productionDate)
                .setInitialDate(DateUtils.getFarFutureMillis())
                .setListener(this::setProductionDate)
                .setCancelable(false)
                .show();
    }

    private void onProductionDateClearClick(View view) {
        // Clearing resets the date to 0, the value save treats as unset. INVISIBLE keeps the
        // text's space in the layout, and the clear button is removed.
        binding.tvProductionDate.setText("");
        productionDate = 0;
        binding.tvProductionDate.setVisibility(View.INVISIBLE);
        binding.ivProductionDateClear.setVisibility(View.GONE);
    }

    private void onExpireDateCalendarClick(View view) {
        SingleDateChooseDialog.builder(activity)
                .setTitle(activity.getString(R.string.choose_expired_date))
                .setSelectedDate(expireDate == 0L ? System.currentTimeMillis() : expireDate)
                .setInitialDate(DateUtils.getFarFutureMillis())
                .setListener(this::setExpireDate)
                .setCancelable(false)
                .show();
    }

    private void onExpireDateClearClick(View view) {
        binding.tvExpireDate.setText("");
        expireDate = 0;
        binding.tvExpireDate.setVisibility(View.INVISIBLE);
        binding.ivExpireDateClear.setVisibility(View.GONE);
    }


    /**
     * No order check here; it is only compared with expireDate at save time.
     */
    private void setProductionDate(long time) {
        productionDate = time;
        binding.tvProductionDate.setText(DateUtils.formatTime(time, "yyyy-MM-dd"));
        binding.tvProductionDate.setVisibility(View.VISIBLE);
        binding.ivProductionDateClear.setVisibility(View.VISIBLE);
    }

    private void setExpireDate(long time) {
        expireDate = time;
        binding.tvExpireDate.setText(DateUtils.formatTime(time, "yyyy-MM-dd"));
        binding.tvExpireDate.setVisibility(View.VISIBLE);
        binding.ivExpireDateClear.setVisibility(View.VISIBLE);
    }


    /**
     * Optional: without a listener, save still validates and dismisses but sends nothing.
     */
    public void setOnSubmitListener(OnSubmitListener listener) {
        this.submitListener = listener;
    }
}
