/*
 * Shows a bottom-anchored dialog for a remark plus main and sub stock values of a temporary
 * Product. The Product is built only from a unit list and an auxiliary unit name. The embedded
 * NewEditStockView reports edits, which overwrite quantity and amount. Save passes the trimmed
 * remark and the current values to the listener and closes the dialog; close just dismisses it.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.cytatix.operator.databinding.DialogEditBatchAndStockBinding;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.StoreDataUtils;

import java.util.List;

public class EditBatchAndStockDialog extends BaseDialog {
    private final DialogEditBatchAndStockBinding binding;
    /**
     * Starts at the constructor value and is replaced by each onMainStockChanged call. If nothing
     * is edited, save reports the original number.
     */
    private double quantity;
    private double amount;
    private final Product product;
    private StockConfirmListener confirmListener;

    public EditBatchAndStockDialog(Context context, int themeResId, List unitList, String auxiliaryUnitName, double quantity, double amount) {
        super(context, themeResId);
        getWindow().setGravity(Gravity.BOTTOM);
        binding = DialogEditBatchAndStockBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        this.quantity = quantity;
        this.amount = amount;
        // A fresh Product carrying only the unit data the stock view needs. It is not tied to any
        // stored product.
        this.product = new Product();
        this.product.auxiliaryUnitName = auxiliaryUnitName;
        this.product.unitList = unitList;
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onSaveClick(View v) {
        if (confirmListener != null) {
            confirmListener.onConfirm(binding.etRemark.getText().toString().trim(), quantity, amount);
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.ivClose.setOnClickListener(this::onCloseClick);
        binding.tvSave.setOnClickListener(this::onSaveClick);


        binding.editStockView.bindStock(null, StoreDataUtils.getProductConfigValue());
        // The bind calls run with setAddTextChangedListener set to false, and it is switched to
        // true only after bindProduct returns. Moving them outside this pair changes whether
        // filling the initial values goes through the stock view's text listening.
        binding.editStockView.setAddTextChangedListener(false);
        binding.editStockView.bindProduct(product, quantity, amount, new NewEditStockView.StockChangeListener() {
            @Override
            public void onMainStockChanged(double mainStock) {
                quantity = mainStock;
            }

            @Override
            public void onSubStockChanged(double subStock) {
                // Sub stock is reported through the amount field of the confirm callback.
                amount = subStock;
            }
        });
        binding.editStockView.setAddTextChangedListener(true);
    }

    public void setOnConfirmListener(StockConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface StockConfirmListener {
        void onConfirm(String remark, double quantity, double amount);
    }
}
