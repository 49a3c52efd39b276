package com.cytatix.operator.widget;

import android.content.Context;
import android.view.LayoutInflater;

import com.cytatix.operator.databinding.DialogRebateBinding;
import com.paifa.operator.R;

/**
 * Explains the share-benefit rebate rules: who qualifies, how a rebate is worked out and paid,
 * with examples. The close icon dismisses it.
 */
public class RebateHintDialog extends BaseViewBindingDialog<DialogRebateBinding> {

    public RebateHintDialog(Context context) {
        super(context, R.style.common_dialog);
    }

    @Override
    protected DialogRebateBinding inflateBinding(LayoutInflater inflater) {
        return DialogRebateBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListeners() {
        binding.ivCancel.setOnClickListener(v -> dismiss());
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void initData() {
    }
}
