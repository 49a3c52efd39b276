/*
 * Bottom dialog for entering a stock quantity, with a live formatted preview and a save button.
 * The constructor builds a Product holding only the unit list; it is used both to bind the stock
 * input and to format the preview. showStock seeds the input, and each reported value updates
 * stockQuantity through setStock. Save dismisses the dialog and hands stockQuantity to the confirm
 * listener. On devices that are not known POS devices, a number keyboard drives input, and hiding
 * it closes the dialog.
 */
package com.cytatix.operator.widget;

import app.keyboard.NumberKeyboardHelper;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.cytatix.operator.databinding.DialogModifyStockBottomBinding;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.ProductUtils;
import com.paifa.operator.R;

import java.util.List;

/**
 * 底部库存编辑对话框,继承BottomViewBindingDialog
 */
public class ModifyStockDialog extends BottomViewBindingDialog<DialogModifyStockBottomBinding> implements View.OnClickListener {

    private final Product product;
    private double stockQuantity;
    private OnStockConfirmListener confirmListener;
    /**
     * Null on known POS devices; etStock then receives null as its keyboard.
     */
    private NumberKeyboardHelper keyboardUtil;
    private final int qtyScale;
    private final Activity activity;

    public ModifyStockDialog(Activity context, List unitList, int qtyScale) {
        super(context);
        this.qtyScale = qtyScale;
        this.activity = context;
        product = new Product();
        product.unitList = unitList;

        setupKeyboard();
    }

    /**
     * 初始化软键盘定义
     */
    private void setupKeyboard() {
        if (!DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            keyboardUtil = new NumberKeyboardHelper(activity, binding.getRoot());
            keyboardUtil.bindVisibilityListener(this::onKeyboardVisibilityChanged, true);
            keyboardUtil.attach(binding.etEmpty);
        }

        binding.etStock.setQtyScale(qtyScale);
        binding.etStock.setKeyboardUtil(keyboardUtil);
        if (keyboardUtil != null) {
            keyboardUtil.postShow();
            // 100 ms after the keyboard is asked to show, its edit text is cleared through
            // refreshKeyboard.
            binding.etStock.postDelayed(this::refreshKeyboard, 100);
        }
        setClickListeners(this, binding.tvSave);
    }

    /**
     * 如果软键盘不展示，则关闭对话框
     */
    private void onKeyboardVisibilityChanged(boolean visible) {
        if (!visible) {
            dismissDialog();
        }
    }

    private void refreshKeyboard() {
        if (keyboardUtil != null) {
            keyboardUtil.clearEditText();
        }
    }

    /**
     * 输入库存，更新实时库存
     *
     * @param stock 设置一个库存值
     */
    private void setStock(double stock) {
        stockQuantity = stock;
        updateRealQuantity();
    }

    /**
     * 更新实时库存
     */
    private void updateRealQuantity() {
        // The real_quantity string is a format pattern, filled with the quantity formatted for the
        // product's units at qtyScale.
        binding.tvRealQuantity.setText(String.format(activity.getString(R.string.real_quantity), ProductUtils.formatQuantity(stockQuantity, product, qtyScale)));
    }

    @Override
    protected DialogModifyStockBottomBinding inflateBinding(LayoutInflater from) {
        return DialogModifyStockBottomBinding.inflate(from);
    }

    /**
     * 初始库存输入
     *
     * @param stock 库存
     */
    public void showStock(double stock) {
        // stockQuantity stays 0.0 unless the etStock callback calls setStock; the text change
        // listener is off while bindProduct seeds the field and is back on afterwards.
        stockQuantity = 0.0;
        binding.etStock.setAddTextChangedListener(false);
        binding.etStock.bindProduct(product, stock, false, false, false, value -> setStock(value));
        binding.etStock.setAddTextChangedListener(true);
    }

    /**
     * 设置 OnStockConfirmListener 接口对象
     *
     * @param confirmListener 实现 OnStockConfirmListener 接口的对象
     */
    public void setOnConfirmListener(OnStockConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * 库存确认接口
     */
    public interface OnStockConfirmListener {
        void onConfirm(double stockQuantity);
    }

    @Override
    public void onClick(View v) {
        // Dismisses before calling the listener, which receives the last value passed to setStock,
        // or 0.0.
        dismissDialog();
        if (confirmListener != null) {
            confirmListener.onConfirm(stockQuantity);
        }
    }
}
