/*
 * Deprecated base activity that wraps a subclass's layout in a drawer-menu shell.
 * setContentView(int) inflates the shell, puts the requested layout inside its ll_content
 * container and installs the shell as the activity view. That container then serves as the hint
 * anchor. There is no presenter by default, and status-bar styling depends on a device-brand
 * check.
 */
package com.cytatix.operator.biz;

import android.annotation.SuppressLint;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.view.MenuProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.gyf.immersionbar.ImmersionBar;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.ScanPerfectActivity;
import com.cytatix.operator.utils.DeviceProperties;
import com.paifa.operator.R;

/**
 * Description:左滑主菜单
 */
@Deprecated
@SuppressLint("Registered")
public class DrawerMenuMainActivity<T extends BasePresenter> extends ScanPerfectActivity<T> {

    /**
     * Set only in setContentView(int); it is null until that runs.
     */
    private LinearLayout contentLayout;
    private DrawerLayout drawerLayout;

    @Override
    protected Pair getHintAnchor() {
        // Needs setContentView(int) to have run first, otherwise the pair holds a null view.
        return new Pair<>(contentLayout, 1);
    }

    @Override
    public void setContentView(int layoutResId) {
        View view = View.inflate(this, R.layout.activity_drawer_menu_main, null);
        contentLayout = view.findViewById(R.id.ll_content);
        drawerLayout = view.findViewById(R.id.drawer_layout);
        // MATCH_PARENT in both directions makes the inflated content fill the content container.
        RelativeLayout.LayoutParams btParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        View contentView = View.inflate(this, layoutResId, null);
        contentView.setLayoutParams(btParams);
        contentLayout.addView(contentView);
        // Passes the shell rather than layoutResId to super, so the drawer layout becomes the
        // activity's whole content.
        super.setContentView(view);

    }

    @Override
    protected void initViews() {
    }

    @Override
    protected T createPresenter() {
        // Subclasses that don't override this run without a presenter.
        return null;
    }

    @Override
    protected void configImmersionBar(ImmersionBar immersionBar, boolean noActionBar, int titleBarId) {
        // Devices that fail the vendor-brand check get dark status-bar icons sized against the
        // stub_view placeholder with no system-window fitting; vendor devices keep the parent
        // styling.
        if (!DeviceProperties.DeviceChecks.isVendorBrand()) {
            immersionBar.fitsSystemWindows(false)
                    .statusBarDarkFont(true,1f)
                    .statusBarView(R.id.stub_view)
                    .init();
        } else {
            super.configImmersionBar(immersionBar, noActionBar, titleBarId);
        }
    }

    /**
     * Left empty, so menu providers registered with a lifecycle state are dropped.
     */
    @Override
    public void addMenuProvider(MenuProvider provider, LifecycleOwner owner, Lifecycle.State state) {

    }
}
