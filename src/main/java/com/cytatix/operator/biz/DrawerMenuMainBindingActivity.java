/*
 * View-binding form of the drawer shell. createBinding inflates the shell binding, asks the
 * subclass for its content through inflateContentBinding and adds that root into llContent. The
 * shell binding is what the parent class receives and stores in binding. Because createBinding is
 * final, subclasses can only supply content and cannot bypass the wrapping. There is no presenter
 * by default.
 */
package com.cytatix.operator.biz;

import android.util.Pair;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.ScanBindingMvpActivity;
import com.cytatix.operator.databinding.ActivityDrawerMenuMainBinding;
import com.cytatix.operator.utils.DeviceProperties;

public abstract class DrawerMenuMainBindingActivity<T extends BasePresenter> extends ScanBindingMvpActivity<ActivityDrawerMenuMainBinding, T> {

    public DrawerLayout getDrawerLayout() {
        // Valid only after createBinding has populated binding.
        return binding.drawerLayout;
    }

    @Override
    protected Pair getHintAnchor() {
        return new Pair<>(binding.llContent, 1);
    }

    @Override
    protected final ActivityDrawerMenuMainBinding createBinding() {
        ActivityDrawerMenuMainBinding inflate = ActivityDrawerMenuMainBinding.inflate(getLayoutInflater());
        // MATCH_PARENT in both directions makes the content root fill llContent.
        RelativeLayout.LayoutParams btParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        ViewBinding contentBinding = inflateContentBinding();
        contentBinding.getRoot().setLayoutParams(btParams);
        // addView throws if the root already has a parent, so inflateContentBinding must return a
        // freshly inflated, unattached binding.
        inflate.llContent.addView(contentBinding.getRoot());

        return inflate;
    }

    /**
     * Called once per createBinding call, and only the returned binding's root is kept.
     */
    abstract protected ViewBinding inflateContentBinding();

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
        // Devices that fail the vendor-brand check get dark status-bar icons sized against
        // stub_view with no window fitting; others use the parent styling.
        if (!DeviceProperties.DeviceChecks.isVendorBrand()) {
            immersionBar.fitsSystemWindows(false)
                    .statusBarDarkFont(true,1f)
                    .statusBarView(com.paifa.operator.R.id.stub_view)
                    .init();
        } else {
            super.configImmersionBar(immersionBar, noActionBar, titleBarId);
        }
    }

    /**
     * Package-private duplicate of getDrawerLayout.
     */
    DrawerLayout findDrawerLayout() {
        return binding.drawerLayout;
    }
}
