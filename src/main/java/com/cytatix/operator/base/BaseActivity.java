/*
 * Base activity that wraps its context with the app locale and styles the status and navigation
 * bars through ImmersionBar whenever content is set by setContentView(int) or
 * setContentView(View). It also holds RxJava subscriptions until the activity is destroyed.
 * onCreate does one of three things: it redirects to SplashActivity, finishes a SplashActivity
 * that is not the task root, or calls the subclass's initView. onDestroy disposes the
 * subscriptions and then calls the onRelease hook, unless KpApp.enabled is set. The bar object is
 * created by the bar-aware content setters, so the setStatusBarStyle overloads do nothing before
 * one of them has run.
 */
package com.cytatix.operator.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.cytatix.operator.biz.login.SplashActivity;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.paifa.operator.R;

import app.base.ThreadManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * @file BaseActivity
 * @brief Activity的基类
 */
@SuppressLint("Registered")
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set to this in onCreate before any early return, so it is non-null once the activity is
     * created.
     */
    public FragmentActivity hostActivity;
    /**
     * Null until initImmersionBar runs; the setStatusBarStyle overloads check for that.
     */
    protected ImmersionBar immersionBar;
    /**
     * Created lazily by addSubscription and not reset after disposeSubscriptions.
     */
    private CompositeDisposable disposables;

    /**
     * Sets a white navigation bar with dark icons and lets configImmersionBar, or a subclass
     * override of it, adjust the builder. init is called last so the hook's changes are part of
     * what it applies.
     */
    private void initImmersionBar(boolean useTransparent, int statusBarColor) {
        immersionBar = ImmersionBar.with(this);
        immersionBar.navigationBarColor(R.color.white).navigationBarDarkIcon(true);
        configImmersionBar(immersionBar, useTransparent, statusBarColor);
        immersionBar.init();
    }

    /**
     * Calls super.setContentView directly, so subclass overrides of setContentView are not
     * re-entered, then styles the bars.
     */
    public void setContentViewWithBar(int layoutResID, boolean useTranslucent, int statusBarColor) {
        super.setContentView(layoutResID);
        initImmersionBar(useTranslucent, statusBarColor);
    }

    public void setViewWithBar(View view, boolean useTransparent, int statusBarColor) {
        super.setContentView(view);
        initImmersionBar(useTransparent, statusBarColor);
    }

    public void setStatusBarStyle(boolean darkFont, int statusBarColor) {
        setStatusBarStyle(darkFont, statusBarColor, 1);
    }

    /**
     * No effect until a bar-aware setContentView has run. The dark-font setting and the colour are
     * set, then init is called again to apply them; the two-argument overload passes alpha 1.
     */
    public void setStatusBarStyle(boolean darkFont, int statusBarColor, float alpha) {
        if (null != immersionBar) {
            immersionBar.statusBarDarkFont(darkFont, alpha);
            immersionBar.statusBarColor(statusBarColor).init();
        }
    }

    public void setStatusBarStyle(boolean darkFont, String statusBarColor) {
        setStatusBarStyle(darkFont, statusBarColor, 1);
    }

    public void setStatusBarStyle(boolean darkFont, String statusBarColor, float alpha) {
        if (null != immersionBar) {
            immersionBar.statusBarDarkFont(darkFont, alpha);
            immersionBar.statusBarColor(statusBarColor).init();
        }
    }

    /**
     * Opens the keyboard 200 ms later through ThreadManager. The task is added to the
     * subscriptions, so it is disposed with the activity if it has not run yet.
     */
    public void showKeyboardDelayed(final EditText editText) {
        Disposable disposable = ThreadManager.getInstance().scheduleDelayed(() -> showKeyboard(editText), 200L);
        addSubscription(disposable);
    }

    private static void showKeyboard(EditText editText) {
        EditTextUtils.showKeyboard(editText);
    }

    /**
     * 增加一个订阅，在onDestroy中自动dispose
     */
    public void addSubscription(Disposable disposable) {
        // A null disposable is ignored; the composite is made on first use.
        if (disposable != null) {
            if (disposables == null) {
                disposables = new CompositeDisposable();
            }
            disposables.add(disposable);
        }
    }

    /**
     * Uses dispose rather than clear and keeps the field, so under RxJava a disposable added
     * afterwards is disposed at once.
     */
    public void disposeSubscriptions() {
        if (disposables != null) {
            disposables.dispose();
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Every resource lookup of the activity goes through the wrapped context, so strings
        // resolve in the locale LocaleUtils supplies.
        super.attachBaseContext(LocaleUtils.wrapWithLocale(base));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostActivity = this;
        // With KpApp.enabled set, every activity except SplashActivity hands over to the splash
        // screen and returns before initView, so none of its views are built.
        if (KpApp.enabled && !(this instanceof SplashActivity)) {
            SplashActivity.launchSplashFrom(this);
            return;
        }
        if (this instanceof SplashActivity && !isTaskRoot()) {
            // 启动页不在任务栈根部时直接关闭
            finish();
            return;
        }
        initView(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // With the same flag set, destruction stops here and both disposeSubscriptions and
        // onRelease are skipped.
        if (KpApp.enabled) {
            return;
        }
        disposeSubscriptions();
        onRelease();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {// 当执行页面的切换时，隐藏软盘
        // Hides the soft keyboard before the pause is passed on, so it does not stay open over the
        // next screen.
        EditTextUtils.hideKeyboard(this);
        super.onPause();
    }

    /**
     * super is not called, so neither view hierarchy state nor fragment state is written to
     * outState.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // 不保存实例状态
    }

    /**
     * Hook run from onDestroy after the subscriptions are disposed; it is empty here and is
     * overridden by BaseBizActivity to drop its dialog and its EventBus registration.
     */
    protected void onRelease() {
    }

    @Override
    public void setContentView(int layoutResID) {
        setContentViewWithBar(layoutResID, true, R.color.white);
    }

    /**
     * With useTransparent, the content fits the system windows, the given colour is used and the
     * status icons are made dark. On a vendor-brand device the later calls win: for example,
     * useTransparent true on such a device ends with a black bar and light icons.
     */
    protected void configImmersionBar(ImmersionBar immersionBar, boolean useTransparent, int statusBarColor) {
        if (useTransparent) {
            immersionBar.fitsSystemWindows(true).statusBarColor(statusBarColor).supportActionBar(false);
            immersionBar.statusBarDarkFont(true, 1);
        }
        if (DeviceProperties.DeviceChecks.isVendorBrand()) {
            immersionBar.statusBarDarkFont(false, 1).statusBarColor(R.color.black);
        }
    }

    public ImmersionBar getImmersionBar() {
        return immersionBar;
    }

    @Override
    public void setContentView(View view) {
        setViewWithBar(view, true, R.color.white);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // This setter neither styles the bars nor is overridden in BaseBizActivity, so content set
        // with layout params is never wrapped.
        super.setContentView(view, params);
    }

    /**
     * Called from onCreate only when neither the splash redirect nor the non-root splash finish
     * applied.
     */
    protected abstract void initView(Bundle savedInstanceState);
}
