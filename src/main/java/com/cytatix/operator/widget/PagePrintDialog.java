/*
 * Asks for a print quantity and a print route, local or service, and reports both through
 * PrintCallback on confirm. initView preselects the service route when the session has function
 * flag 8 and a service cloud printer exists, and the local route otherwise. The quantity field
 * starts at 1, accepts digits only and is clamped to maxQuantity as the user types. Confirm
 * rejects a quantity of zero or less with a toast and keeps the dialog open; otherwise it calls
 * the callback, if set, and dismisses.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cytatix.operator.databinding.DialogPagePrintBinding;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ConditionalRunner;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.paifa.operator.R;

public class PagePrintDialog extends BaseViewBindingDialog<DialogPagePrintBinding> implements
        View.OnClickListener {

    private PrintCallback printCallback;
    /**
     * If left at 0, any positive entry is clamped to 0, which confirm then rejects.
     */
    private int maxQuantity = 0;

    public PagePrintDialog(@NonNull Context context) {
        this(context, R.style.common_dialog);
    }

    private PagePrintDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected DialogPagePrintBinding inflateBinding(LayoutInflater inflater) {
        return DialogPagePrintBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        if (UserSession.getInstance().hasFunctionFlag(8) &&
                AppManager.getInstance().getPrintManager().getServiceCloudPrinter() != null) {
            binding.cbServicePrint.setChecked(true);
        } else {
            binding.cbLocalPrint.setChecked(true);
        }
    }

    @Override
    protected void initData() {
        setClickListeners(this, binding.llLocalPrint, binding.llServicePrint, binding.tvLeft, binding.tvRight);

        binding.addSubView.setListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                binding.addSubView.showEditMode();
                // For example, with maxQuantity 5, typing 8 shows the hint toast, resets the text
                // to 5 and moves the cursor to the end so typing continues after it.
                int value = NumberUtils.parseInt(s.toString());
                if (value > maxQuantity) {
                    ToastUtils.showShort(context.getString(R.string.partial_print_hint));
                    binding.addSubView.setText(String.valueOf(maxQuantity));
                    EditTextUtils.moveCursorToEnd(binding.addSubView.getEtQty());
                }
            }
        });
    }

    @Override
    protected void initListeners() {
        binding.addSubView.setConfig(1.0, 0, false, false);
        binding.addSubView.setAllowNegative(false);
        binding.addSubView.setText("1");

        TextView etQty = binding.addSubView.getEtQty();
        // Select-all on focus lets a new number replace the current one, and the numeric input
        // type limits the keyboard to digits.
        etQty.setSelectAllOnFocus(true);
        etQty.setInputType(InputType.TYPE_CLASS_NUMBER);

    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 本地打印
            case R.id.ll_local_print:
                // Tapping one route clears the other and toggles its own box, so at most one is
                // checked and both may end up unchecked.
                binding.cbServicePrint.setChecked(false);
                binding.cbLocalPrint.setChecked(!binding.cbLocalPrint.isChecked());
                break;
            // 服务打印
            case R.id.ll_service_print:
                binding.cbLocalPrint.setChecked(false);
                binding.cbServicePrint.setChecked(!binding.cbServicePrint.isChecked());
                break;
            // 取消
            case R.id.tv_left:
                dismiss();
                break;
            // 确定
            case R.id.tv_right:
                // Unparseable text counts as 0 and so gets the same rejection as an explicit zero.
                int qty = NumberUtils.parseIntOrDefault(binding.addSubView.getEtQty().getText().toString(), 0);
                if (qty <= 0) {
                    ToastUtils.showShort(context.getString(R.string.partial_print_hint1));
                    return;
                }
                // Both checkbox states are read at confirm time inside notifyListener; without a
                // callback the dialog simply dismisses.
                ConditionalRunner.runIfNotNull(printCallback, value -> notifyListener(qty, value));
                dismiss();
                break;
        }
    }

    private void notifyListener(int value, PrintCallback printCallback) {
        printCallback.onPrint(value, binding.cbLocalPrint.isChecked(), binding.cbServicePrint.isChecked());
    }

    /**
     * 设置最大可输入的数量
     */
    public void setMaxQuantity(int maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    public void setListener(PrintCallback callback) {
        this.printCallback = callback;
    }

    public interface PrintCallback {
        /**
         * 回调打印方式及套数
         *
         * @param qty         打印套数
         * @param isOpenLocal 是否启动本地打印
         * @param isOpenPrint 是否启动服务打印
         */
        void onPrint(int qty, boolean isOpenLocal, boolean isOpenPrint);
    }
}
