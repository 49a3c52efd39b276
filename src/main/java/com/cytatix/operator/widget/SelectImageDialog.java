package com.cytatix.operator.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;

import com.cytatix.operator.databinding.DialogSelectImageBinding;

/**
 * Bottom dialog asking where a picture comes from: the camera or the album. The choice closes the
 * dialog and goes to the listener.
 */
public class SelectImageDialog extends BaseViewBindingDialog<DialogSelectImageBinding> {

    public enum ClickType {
        CAMERA,
        PHOTO
    }

    public interface OnClickTypeListener {
        void onClickType(ClickType clickType);
    }

    private OnClickTypeListener listener;

    public SelectImageDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected DialogSelectImageBinding inflateBinding(LayoutInflater inflater) {
        return DialogSelectImageBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    protected void initListeners() {
        binding.tvCamera.setOnClickListener(v -> choose(ClickType.CAMERA));
        binding.tvPhoto.setOnClickListener(v -> choose(ClickType.PHOTO));
        binding.tvCancel.setOnClickListener(v -> dismiss());
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void initData() {
    }

    private void choose(ClickType clickType) {
        dismiss();
        if (listener != null) {
            listener.onClickType(clickType);
        }
    }

    public void setOnClickTypeListener(OnClickTypeListener listener) {
        this.listener = listener;
    }
}
