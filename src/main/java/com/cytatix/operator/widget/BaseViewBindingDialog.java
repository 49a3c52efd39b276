/*
 * BaseDialog subtype whose two-argument constructor inflates a view binding and makes it the
 * window content, sized full width by content height. That constructor then runs four setup hooks.
 * RxJava subscriptions registered with addDisposable are collected lazily and cleared when the
 * dialog is dismissed.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseViewBindingDialog<T extends ViewBinding> extends BaseDialog {
    protected T binding;

    public BaseViewBindingDialog(@NonNull Context context) {
        super(context, 0);
    }

    public BaseViewBindingDialog(Context context, int themeResId) {
        super(context, themeResId);
        binding = inflateBinding(getLayoutInflater());
        Window window = getWindow();
        if (window != null) {
            setCanceledOnTouchOutside(true);
            setCancelable(true);
            window.setContentView(binding.getRoot());
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
        setContentView(binding.getRoot());
        // The hooks run inside the constructor, in this order, before any field initializers of
        // the subclass have run, so they can rely on binding but not on subclass fields.
        initView();
        initListeners();
        initEvents();
        initData();
    }

    protected abstract T inflateBinding(LayoutInflater inflater);


    protected abstract void initView();

    protected abstract void initListeners();

    protected abstract void initEvents();

    protected abstract void initData();

    /**
     * Created on the first non-null addDisposable call and null until then.
     */
    protected CompositeDisposable disposables;

    /**
     * clear disposables
     */
    public void clearDisposables() {
        if (disposables != null) {
            // clear() disposes the held subscriptions but keeps the container usable, so the
            // dialog can be shown again and collect new ones.
            disposables.clear();
        }
    }

    /**
     * add disposable
     */
    public void addDisposable(Disposable disposable) {
        if (disposable != null) {
            if (disposables == null) {
                disposables = new CompositeDisposable();
            }
            disposables.add(disposable);
        }
    }

    @Override
    public void dismiss() {
        // BaseDialog.dismiss hides the keyboard first; the subscriptions are cleared once the
        // window has been dismissed.
        super.dismiss();

        clearDisposables();
    }

    protected void setClickListeners(View.OnClickListener onClickListener, View... views) {
        for (View view : views) {
            view.setOnClickListener(onClickListener);
        }
    }
}
