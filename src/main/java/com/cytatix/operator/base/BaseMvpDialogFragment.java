/*
 * Base dialog fragment that ties a ViewBinding layout and a presenter to the fragment lifecycle
 * and offers a shared loading dialog. onCreateView builds the binding, then onActivityCreated
 * creates and registers the presenter before running beforeInit, initViews and afterInit, so
 * subclass setup can use both. The loading dialog is created on first use, reused afterwards, and
 * shown or hidden through setDialogVisible. onDestroyView releases the loading dialog and the
 * presenter together.
 */
package com.cytatix.operator.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

import logging.Logger;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.DialogFactory;
import com.paifa.operator.R;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseMvpDialogFragment<B extends ViewBinding, P extends LifecycleListener> extends
        DialogFragment implements BaseView
{
    protected B binding;
    protected P presenter;
    private CompositeDisposable disposables;
    private Dialog loadingDialog;
    /**
     * Both decimal counts are read once when the fragment instance is constructed, so an existing
     * instance keeps the values it started with.
     */
    protected int priceDecimals = StoreDataUtils.getSaleConfigValue();
    protected int quantityDecimals = StoreDataUtils.getProductConfigValue();

    protected abstract void initViews();

    /**
     * 创建ViewBinding
     *
     * @param inflater           LayoutInflater
     * @param container          ViewGroup
     * @param savedInstanceState Bundle
     * @return Binding
     */
    protected abstract B createBinding(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState);

    /**
     * 创建P层的实现
     *
     * @return 返回Presenter实例
     */
    protected abstract P createPresenter();

    protected void beforeInit() {

    }

    protected void afterInit() {

    }

    /**
     * Does nothing when disposables is null.
     */
    private void disposeDisposables() {
        if (disposables != null) {
            disposables.dispose();
        }
    }

    /**
     * Returns early for a null dialog or a detached fragment, and any exception thrown while
     * showing or dismissing is logged rather than rethrown to the caller.
     */
    public void setDialogVisible(Dialog dialog, boolean visible) {
        try {
            //Fragment已销毁 防止报错
            if (dialog == null || this.isDetached()) {
                return;
            }
            // 已显示时再次请求显示则保持显示
            if (visible) {
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            } else {
                dialog.dismiss();
            }
        }
        catch (Exception e) {
            Logger.logThrowable(e);
        }
    }

    @Override
    public void closeScreen() {
        dismiss();
    }

    @Override
    public void showLoadingDialog(String tip) {
        showLoadingDialog(tip, false, null);
    }

    /**
     * The dialog is built once with cancelable false and then reused, so later calls only update
     * the tip text and, when cancelable is true, enable cancelling with the given listener. A null
     * or empty tip hides the tip view instead of showing blank text.
     */
    public void showLoadingDialog(String tip, boolean cancelable, DialogInterface.OnCancelListener onCancelListener) {
        if (loadingDialog == null) {
            loadingDialog = DialogFactory.showLoadingDialog(getActivity(), tip, false);
        }
        TextView tipTextView = loadingDialog.findViewById(R.id.tipTextView);
        tipTextView.setText(tip);
        tipTextView.setVisibility(TextUtils.isEmpty(tip) ? View.GONE : View.VISIBLE);

        if (cancelable) {
            loadingDialog.setCancelable(true);
            loadingDialog.setOnCancelListener(onCancelListener);
        }
        // If the loading dialog is already showing, it stays visible.
        setDialogVisible(loadingDialog, true);
    }

    public void showToast(int messageId) {
        ToastUtils.showShortRes(messageId);
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    /**
     * 用Toast输出错误信息
     *
     * @param error 错误信息
     */
    @Override
    public void showMessage(String error) {
        ToastUtils.showShort(error);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is registered before the init hooks so initViews can call into it, and a
        // null presenter just skips registration.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.register(this);
        }
        beforeInit();
        initViews();
        afterInit();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void dismissDialog() {
        setDialogVisible(loadingDialog, false);
    }

    @Override
    public void showLoadingDialog(int messageResId) {
        // Resolves the string resource and goes through the one-argument overload, which passes
        // cancelable false.
        showLoadingDialog(getString(messageResId));
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // This runs before onActivityCreated, so binding is already set when initViews runs.
        binding = createBinding(inflater, container, savedInstanceState);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //释放LoadingDialog
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        //解绑P层
        if (presenter != null) {
            presenter.onDestroy();
        }
        disposeDisposables();
    }
}
