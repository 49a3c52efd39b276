/*
 * Fragment base implementing BaseView with a lazily created loading dialog, toasts, and RxJava
 * subscriptions that are cleared when the view is destroyed. onCreateView is final and calls
 * createContentView, recording a thrown exception in inflateFailed for subclasses to check. Page
 * start and page end are reported to StatisticsUtils from onActivityCreated and onDestroyView,
 * with the simple class name as the page name.
 */
package com.cytatix.operator.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.DialogFactory;
import com.paifa.operator.R;

import logging.Logger;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * @file BaseFragment
 * @brief 基础的Fragment类
 */
public abstract class BaseFragment extends Fragment implements BaseView {
    private Dialog loadingDialog;
    private CompositeDisposable disposables;
    public int requestCode = -1;
    /**
     * Read once when the fragment object is built, so later changes to the stored values are not
     * seen by this instance.
     */
    protected int priceDecimals = StoreDataUtils.getSaleConfigValue();
    protected int quantityDecimals = StoreDataUtils.getProductConfigValue();
    protected boolean inflateFailed = false;

    /**
     * 设置 view 内容
     */
    public abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * 增加一个订阅，在onDestroyView中自动dispose
     */
    public void addSubscription(Disposable disposable) {
        // Unlike the activity version, a null disposable is not filtered out here and goes
        // straight to the composite.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * Uses clear rather than dispose, so the composite stays usable for subscriptions added after
     * the view is recreated.
     */
    private void disposeAll() {
        if (disposables != null) {
            disposables.clear();
        }
    }

    /**
     * 设置返回键事件
     */
    public boolean handleKeyUp(int keyCode, KeyEvent event) {
        // Returns false by default, leaving the key event unconsumed; subclasses override it to
        // handle keys.
        return false;
    }

    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public void showOrDismissDialog(Dialog dialog, boolean isShow) {
        try {
            // Nothing happens for a null dialog or a detached fragment; exceptions from show or
            // dismiss are logged, not thrown.
            if (dialog != null && !isDetached()) {
                if (isShow && !dialog.isShowing()) {
                    dialog.show();
                } else {
                    dialog.dismiss();
                }
            }
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
    }

    public void showLoadingDialog(String message, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        // The dialog is created once and reused; later calls only change its text and cancel
        // settings.
        if (loadingDialog == null) {
            loadingDialog = DialogFactory.showLoadingDialog(getActivity(), message, false);
        }

        TextView tipTextView = loadingDialog.findViewById(R.id.tipTextView);
        tipTextView.setText(message);
        // An empty or null message hides the tip line.
        tipTextView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);

        // A false cancelable leaves earlier cancel settings as they are.
        if (cancelable) {
            loadingDialog.setCancelable(true);
            loadingDialog.setOnCancelListener(cancelListener);
        }
        showOrDismissDialog(loadingDialog, true);
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    /**
     * 关闭所在的页面
     */
    @Override
    public void closeScreen() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * 显示带消息的加载框
     *
     * @param msg msg
     */
    @Override
    public void showLoadingDialog(String msg) {
        showLoadingDialog(msg, false, null);
    }

    public void showToastResId(@StringRes int resId) {
        ToastUtils.showShortRes(resId);
    }

    public void showToastMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showMessage(String msg) {
        showToastMessage(msg);
    }

    @Override
    public void dismissDialog() {
        showOrDismissDialog(loadingDialog, false);
    }

    @Override
    public void showLoadingDialog(@StringRes int messageResId) {
        showLoadingDialog(getString(messageResId));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        StatisticsUtils.onPageStart(getContext(), this.getClass().getSimpleName());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If createContentView throws or returns null, the default Fragment view is returned
        // instead; only a throw sets inflateFailed.
        View view = null;
        try {
            view = createContentView(inflater, container, savedInstanceState);
        } catch (Exception exception) {
            inflateFailed = true;
            Logger.logThrowable(exception);
        }
        return view == null ? super.onCreateView(inflater, container, savedInstanceState) : view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissed and dropped so that a later showLoadingDialog builds a new dialog.
        if (null != loadingDialog) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        disposeAll();
        StatisticsUtils.onPageEnd(getContext(), this.getClass().getSimpleName());
    }
}
