/*
 * Base fragment that inflates the layout from getLayoutId and, once the activity is created, sets
 * up a presenter and runs initView, initData and afterInit. If inflateFailed is set, that setup is
 * skipped, the host activity is finished and a toast is shown. The presenter is destroyed together
 * with the view.
 */
package com.cytatix.operator.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

public abstract class BasePerfectFragment<P extends LifecycleListener> extends BaseFragment implements BaseView {
    protected P presenter;
    protected FragmentActivity activity;

    protected abstract void initView();

    protected abstract void initData();

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attachToRoot leaves attaching the returned view to the caller.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Nothing below runs after a failed inflate, so activity and presenter stay null in that
        // case.
        if (!inflateFailed) {
            activity = getActivity();
            presenter = createPresenter();
            if (presenter != null) {
                presenter.register(this);
            }
            initView();
            initData();
            afterInit();
        } else {
            getActivity().finish();
            BasePerfectFragment.this.showToastMessage("inflate xml error!");
        }
    }

    protected abstract int getLayoutId();

    /**
     * 创建P层的实现
     *
     * @return 返回Presenter实例
     */
    protected abstract P createPresenter();

    protected void afterInit() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void showMessage(String message) {
        showToastMessage(message);
    }
}
