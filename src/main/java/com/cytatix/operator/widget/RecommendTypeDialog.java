package com.cytatix.operator.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.CheckBox;

import com.cytatix.operator.databinding.RecommendTypeDialogBinding;
import com.paifa.operator.R;

/**
 * Asks which recommendation (hot, new or promotion) the chosen products get. One type is ticked at
 * a time. Confirm closes the dialog and hands the ticked box (or the confirm button when none is
 * ticked) to the listener's onRightClick; cancel hands the cancel button to onLeftClick.
 */
public class RecommendTypeDialog extends BaseViewBindingDialog<RecommendTypeDialogBinding> {
    private TwoButtonDialog.OnButtonClickListener listener;

    public RecommendTypeDialog(Context context) {
        super(context, R.style.common_dialog);
    }

    @Override
    protected RecommendTypeDialogBinding inflateBinding(LayoutInflater inflater) {
        return RecommendTypeDialogBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        binding.tvLeft.setText(R.string.cancel);
        binding.tvRight.setText(R.string.confirm);
    }

    @Override
    protected void initListeners() {
        binding.llHotProduct.setOnClickListener(v -> tick(binding.cbHotProduct));
        binding.llNewProduct.setOnClickListener(v -> tick(binding.cbNewProduct));
        binding.llPromotionProduct.setOnClickListener(v -> tick(binding.cbPromotionProduct));
        binding.cbHotProduct.setOnClickListener(v -> tick(binding.cbHotProduct));
        binding.cbNewProduct.setOnClickListener(v -> tick(binding.cbNewProduct));
        binding.cbPromotionProduct.setOnClickListener(v -> tick(binding.cbPromotionProduct));
        binding.tvLeft.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onLeftClick(v);
            }
        });
        binding.tvRight.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onRightClick(tickedBox() != null ? tickedBox() : v);
            }
        });
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void initData() {
    }

    private void tick(CheckBox box) {
        binding.cbHotProduct.setChecked(box == binding.cbHotProduct);
        binding.cbNewProduct.setChecked(box == binding.cbNewProduct);
        binding.cbPromotionProduct.setChecked(box == binding.cbPromotionProduct);
    }

    private CheckBox tickedBox() {
        for (CheckBox box : new CheckBox[]{binding.cbHotProduct, binding.cbNewProduct, binding.cbPromotionProduct}) {
            if (box.isChecked()) {
                return box;
            }
        }
        return null;
    }

    public void setTitleText(String title) {
        binding.tvTitle.setText(title);
    }

    public void setOnTypeClickListener(TwoButtonDialog.OnButtonClickListener listener) {
        this.listener = listener;
    }
}
