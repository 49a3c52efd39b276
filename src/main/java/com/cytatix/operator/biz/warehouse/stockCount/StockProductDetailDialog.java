/*
 * Bottom-sheet version of the product count detail, built around a presenter the caller supplies.
 * The constructor registers the dialog with the presenter and seeds it with the product and
 * barcode. It then sets up the window and runs initView, which fills the list at once through
 * showInventoryProduct, so the dialog starts no load of its own. Confirm submits the count only
 * when the dialog is editable. showProgress then notifies the OnConfirmListener and dismisses. A
 * separate loading dialog is shown and hidden through showOrDismiss, which ignores null and logs
 * exceptions instead of throwing.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.biz.stock.stockflow.StockFlowActivity;
import com.cytatix.operator.databinding.DialogStockProductDetailBinding;
import com.cytatix.operator.pojo.Element;
import com.cytatix.operator.pojo.InventoryProduct;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.BaseDialog;
import com.cytatix.operator.widget.DialogFactory;
import com.paifa.operator.R;

import logging.Logger;

/**
 * @className StockProductDetailDialog
 * @description 盘点详情
 */
public class StockProductDetailDialog extends BaseDialog
        implements StockProductDetailView, StockProductDetailAdapter.StockProductDetailListener {

    protected StockProductDetailPresenter presenter;

    private Activity activity;
    private OnConfirmListener listener;
    private DialogStockProductDetailBinding binding;
    private StockProductDetailAdapter adapter;

    private Dialog loadingDialog;
    /**
     * Controls whether the confirm button is visible and whether a confirm click submits. The
     * constructor always overwrites the default.
     */
    private boolean editable = true; // 是否可编辑

    public StockProductDetailDialog(Activity activity, InventoryProduct product, String barcode, boolean editable, StockProductDetailPresenter presenter) {
        super(activity, R.style.bottom_sheet_dialog_full);
        this.presenter = presenter;
        // This dialog becomes the presenter's view before initView calls into the presenter.
        this.presenter.register(this);
        this.activity = activity;
        this.presenter.inventoryProduct = product;
        this.presenter.searchBarcode = barcode;
        this.editable = editable;

        // The binding has to exist before the window setup and initView, because both use its
        // views.
        binding = DialogStockProductDetailBinding.inflate(getLayoutInflater());
        Window win = getWindow();
        if (win != null) {
            setCanceledOnTouchOutside(true);
            setCancelable(true);
            //设置从那边缓缓弹出，Gravity.BOTTOM从下面弹出
            win.setGravity(Gravity.BOTTOM);
            win.setContentView(binding.getRoot());
            win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            //设置弹出动画
            win.setWindowAnimations(R.style.BottomDialogAnimation);
            //始终隐藏软键盘
            win.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
        // Content is set again outside the null-window branch, so the layout is applied even when
        // getWindow returns null.
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        if (editable) {
            binding.tvConfirm.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
            // between the two modes.
            binding.tvConfirm.setVisibility(View.INVISIBLE);
        }
        binding.rvContent.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvContent.setHasFixedSize(true);
        adapter = new StockProductDetailAdapter(activity, binding.keyboardWrap.getRoot(), presenter.elementList, editable, presenter.unitMode);
        adapter.setListener(this);
        binding.rvContent.setAdapter(adapter);

        binding.vEmpty.setOnClickListener(this::onCancelClicked);
        binding.tvConfirm.setOnClickListener(this::onConfirmClicked);


        //初始化数据
        showInventoryProduct(presenter.inventoryProduct);
    }

    private void onCancelClicked(View v) {
        dismiss();
    }

    private void onConfirmClicked(View view) {
        if (!editable) {
            // A read-only dialog shows the update tip and never submits.
            ToastUtils.showShortRes(R.string.inventory_update_tips);
            return;
        }
        presenter.submitInventoryCount();
    }

    @Override
    public void onKeyboardToggled(boolean isShow) {
        // Hides the soft keyboard using the dialog root's window token; the isShow value is not
        // read.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.getRoot().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onCloseClick() {
        dismiss();
    }

    @Override
    public void onTagSpecSelected(Element tagSpec) {
        presenter.updateElement(tagSpec);

    }

    @Override
    public void onQuantityChanged() {
        // Same total as the activity's, but resolved with the host activity as the context.
        binding.tvTotalStock.setText(presenter.buildStockSummary(activity, presenter.inventoryProduct, presenter.unitMode));
    }

    @Override
    public void onStockFlowClick(InventoryProduct product) {
        presenter.loadProductById(product.productId);
    }

    @Override
    public void onElementSelected(Element element) {
        presenter.updateElement(element);
    }

    @Override
    public void showInventoryProduct(InventoryProduct product) {
        presenter.matchBarcodeElements();
        onQuantityChanged();
        presenter.addProductElements(product);
        refreshElementList();
        presenter.scrollToPendingElement(binding.rvContent);
    }

    @Override
    public void close() {

    }

    @Override
    public void showProduct(Product product) {
        if (product != null) {
            StockFlowActivity.start(activity, product.unitList, product.specDetailList, product.auxiliaryUnitName);
        }
    }

    @Override
    public void refreshElementList() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showProgress() {
        if (listener != null) {
            listener.onConfirm();
        }
        // The listener runs before dismiss. Without a listener the dialog still dismisses.
        dismiss();
    }

    @Override
    public void dismissDialog() {
        // Only hides the loading dialog. The reference is kept, and the next showLoading replaces
        // it.
        showOrDismiss(loadingDialog, false);
    }

    @Override
    public void showLoadingDialog(String message) {
        // The loading dialog shown this way is never cancelable and has no cancel listener.
        showLoading(message, false, null);
    }

    @Override
    public boolean isEditable() {
        return true;
    }

    @Override
    public void showLoadingDialog(@StringRes int errorMsgResId) {
        // The resource id is resolved to text through the host activity and then shown as the
        // loading text.
        showLoadingDialog(activity.getString(errorMsgResId));
    }

    @Override
    public void closeScreen() {
        dismiss();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(message);
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.listener = onConfirmListener;
    }

    public void showLoading(String text, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        // The loading dialog is rebuilt on each call so that it shows the latest text.
        showOrDismiss(loadingDialog, false);
        loadingDialog = DialogFactory.showLoadingDialog(activity, text, false);

        // A false cancelable leaves the cancel settings that DialogFactory gave the dialog.
        if (cancelable) {
            // 设置成可取消
            loadingDialog.setCancelable(true);
            loadingDialog.setOnCancelListener(cancelListener);
        }

        showOrDismiss(loadingDialog, true);
    }

    private void showOrDismiss(Dialog dialog, boolean isShow) {
        // Does nothing before the first showLoading, while loadingDialog is still null.
        if (dialog == null) {
            return;
        }

        try {
            if (isShow) {
                // A dialog that is already visible is not shown again.
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            } else {
                dialog.dismiss();
            }
        } catch (Exception e) {
            // Any exception from show or dismiss is logged and swallowed, so callers carry on.
            Logger.logThrowable(e);
        }
    }

    /**
     * showProgress calls this before the dialog dismisses itself.
     */
    public interface OnConfirmListener {
        void onConfirm();
    }
}
