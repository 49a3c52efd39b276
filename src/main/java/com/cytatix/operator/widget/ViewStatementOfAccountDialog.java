package com.cytatix.operator.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;

import com.cytatix.operator.databinding.DialogViewStatementOfAccountBinding;
import com.cytatix.operator.utils.FileUtil;
import com.paifa.operator.R;

/**
 * Shows a customer's statement of account as an image, which the save button puts in the gallery.
 */
public class ViewStatementOfAccountDialog extends BaseViewBindingDialog<DialogViewStatementOfAccountBinding> {
    private final Bitmap bitmap;

    public ViewStatementOfAccountDialog(Activity activity, Bitmap bitmap) {
        super(activity, R.style.common_dialog);
        this.bitmap = bitmap;
        binding.ivCode.setImageBitmap(bitmap);
        binding.tvSave.setOnClickListener(v -> {
            FileUtil.saveBitmapToGallery(getContext(), this.bitmap);
            dismiss();
        });
    }

    @Override
    protected DialogViewStatementOfAccountBinding inflateBinding(LayoutInflater inflater) {
        return DialogViewStatementOfAccountBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void initData() {
    }
}
