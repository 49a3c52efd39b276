/*
 * Two-page screen for putting one offline product into the cart: page 0 is the order fragment and
 * page 1 the product detail fragment. Pages switch only by tabs, since swiping is off. initView
 * asks the presenter to load the product for the intent's id. showProductExtend stores the result,
 * possibly as a stripped copy, and pushes it to the fragments if they exist. The pager adapter
 * pushes it to fragments created or restored later. Saves come back through onOrderSaved, which
 * may save more products and then closes the screen with RESULT_OK.
 */
package com.cytatix.operator.biz.offline.orderPlacing;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.model.OfflineProductView;

import com.flyco.tablayout.listener.OnTabSelectListener;

import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.biz.offline.product.OfflineProductDetailFragment;
import com.cytatix.operator.databinding.ActivityOfflineOrderplacingBinding;
import com.cytatix.operator.manager.offline.OfflineManager2;
import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.KeyCodeUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.paifa.operator.R;

import java.util.List;

import javax.inject.Inject;

public class OfflineOrderPlacingActivity extends BaseHiltActivity implements OfflineOrderPlacingView, View.OnClickListener
{
    @Inject
    OfflineOrderPlacingPresenter orderPlacingPresenter;

    @Inject
    OfflineManager2 offlineProductManager;

    /**
     * Read from the product_id extra and passed to the presenter unchanged, even when absent.
     */
    private String productId;
    /**
     * When true, showProductExtend works on a copy with eid and saleProduct cleared, keeping only
     * the product data.
     */
    private boolean sameProduct;
    private OfflineProductExtend productExtend;
    /**
     * Set once the product has been pushed into a fragment; it stops showProductExtend from
     * pushing it again.
     */
    private boolean loaded;
    /**
     * Selected page, 0 for order or 1 for detail. It controls bottom bar visibility, the pdView
     * mode and scan-key handling.
     */
    private int currentTab = 0;
    private OfflineOrderPlacingFragment orderFragment;
    private OfflineProductDetailFragment productDetailFragment;
    /**
     * The order fragment seen as an OfflineProductView; null until the adapter creates or restores
     * page 0, and every use checks for that.
     */
    private OfflineProductView fragmentPresenter;

    @Override
    protected OfflineOrderPlacingPresenterContract createPresenter()
    {
        return orderPlacingPresenter;
    }

    @Override
    protected void beforeInit()
    {
        Intent intent = getIntent();
        productId = intent.getStringExtra("product_id");
        sameProduct = intent.getBooleanExtra("sameProduct", false);
    }

    @Override
    protected void initView()
    {
        // Loading starts before the adapter is set. The result arrives on the main thread after a
        // 50 ms delay, so the fragments may or may not exist by then.
        presenter.loadProductExtend(productId);
        binding.orderPlacingActionbar.setTitlesRes(getString(R.string.order_placing), getString(R.string.detail));
        binding.viewPager.setScrollable(false);
        binding.viewPager.setAdapter(new OrderPlacingPagerAdapter(getSupportFragmentManager()));
        // With only two pages, a limit of 2 keeps both fragments alive while switching tabs.
        binding.viewPager.setOffscreenPageLimit(2);
    }

    @Override
    protected void afterInit()
    {
        setClickListeners(this, binding.ivDel, binding.tvSave);
        binding.orderPlacingActionbar.setOnTabSelectListener(new OnTabSelectListener()
        {
            @Override
            public void onTabSelect(int position)
            {
                // Opening the detail tab first expands the app bar.
                if (position == 1)
                {
                    binding.appBarLayout.setExpanded(true);
                }
                binding.viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position)
            {

            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {

            }

            @Override
            public void onPageSelected(int position)
            {
                binding.orderPlacingActionbar.setCurrentTab(position);
                currentTab = position;
                // The bottom bar shows only on page 0.
                binding.llBottom.setVisibility(currentTab == 0 ? View.VISIBLE : View.GONE);
                updatePdView();
                if (position == 0 && orderFragment != null)
                {
                    // Returning to the order page refocuses it with no delay and refreshes its
                    // unit remark.
                    orderFragment.scheduleFocus(0L);
                    orderFragment.refreshUnitRemark();
                }
                else if (position == 1 && productDetailFragment != null)
                {
                    productDetailFragment.postEmptyFocus();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {

            }
        });
    }

    @Override
    protected ActivityOfflineOrderplacingBinding createBinding()
    {
        return ActivityOfflineOrderplacingBinding.inflate(getLayoutInflater());
    }

    public AppBarLayout getAppBarLayout()
    {
        return binding.appBarLayout;
    }

    public ImageView getDelButton()
    {
        return binding.ivDel;
    }

    public OfflineOrderPlacingPresenter getOrderPlacingPresenter()
    {
        return (OfflineOrderPlacingPresenter) presenter;
    }

    public OfflineProductExtend getProductExtend()
    {
        return productExtend;
    }

    public void showUnit(Product.Unit unit)
    {
        // Fragments may call this before the binding exists; nothing is shown then.
        if (binding == null)
        {
            return;
        }
        binding.pdView.updatePriceType(unit, getPriceDecimals());
    }

    @Override
    public void showProductExtend(OfflineProductExtend productExtend)
    {
        // A null entry or one without product data shows a toast and leaves the screen.
        if (productExtend == null || productExtend.product == null)
        {
            showToastResId(R.string.null_product);
            onBackPressed();
            return;
        }
        // eid and saleProduct are cleared on the copied entry; the product data is kept.
        if (sameProduct)
        {
            productExtend = (OfflineProductExtend) SerializeUtils.copyObject(productExtend);
            productExtend.eid = null;
            productExtend.saleProduct = null;
        }
        this.productExtend = productExtend;
        updatePdView();
        // Pushes only when the order fragment already exists and nothing was pushed yet. Example:
        // if the load finishes before getItem(0) runs, fragmentPresenter is still null, so getItem
        // pushes the product instead.
        if (!loaded && fragmentPresenter != null)
        {
            loaded = true;
            fragmentPresenter.showOfflineProduct(this.productExtend);
            productDetailFragment.bindProduct(this.productExtend.product);
        }
    }

    public void showTotalMoney(String totalMoney)
    {
        if (binding != null)
        {
            // Shows the total-money label, a space, then the given text.
            binding.tvTotalMoney.setText(String.format("%s %s", getString(R.string.total_money), totalMoney));
        }
    }

    @Override
    public void showRemark(List products, String remark)
    {
        // Ignored until the order fragment exists.
        if (fragmentPresenter != null)
        {
            fragmentPresenter.showOfflineProducts(true, products, remark);
        }
    }

    /**
     * 保存商品回调
     */
    @Override
    public void onOrderSaved(boolean isSave, List products, String remark)
    {
        // With isSave false and a list returned, ProductUtils.handleScanResult processes the list
        // and may call back into saveProductToCart; in every case the screen then closes.
        if (!isSave && products != null)
        {
            ProductUtils.handleScanResult(this, products, remark, (isSave1, isExtend, amount, product, saleProduct) -> saveProductToCart(isSave1, isExtend, amount, product, saleProduct));
        }
        else
        {
            showToastResId(R.string.save_succeed);
        }
        dismissDialog();
        // RESULT_OK is set whichever branch ran above.
        setResult(Activity.RESULT_OK);
        onBackPressed();
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        // The delete icon calls showProgress and the save text calls hideProgress on the order
        // fragment; both do nothing before it exists.
        if (id == R.id.iv_del)
        {
            if (fragmentPresenter != null)
            {
                fragmentPresenter.showProgress();
            }
        }
        else if (id == R.id.tv_save)
        {
            if (fragmentPresenter != null)
            {
                fragmentPresenter.hideProgress();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Only vendor-brand devices get special key handling; other devices fall through to the
        // default.
        if (!DeviceProperties.DeviceChecks.isVendorBrand())
        {
            return super.onKeyDown(keyCode, event);
        }
        // Scan keys are consumed on vendor devices. Off the detail page they also call
        // hideProgress on the order fragment.
        if (KeyCodeUtils.isScanKey(keyCode))
        {
            if (currentTab != 1)
            {
                if (fragmentPresenter != null)
                {
                    fragmentPresenter.hideProgress();
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void saveProductToCart(boolean isSave, boolean isExtend, double amount, Product product, SaleOrderData saleProduct)
    {
        // isSave true means there is nothing to store, so the callback returns.
        if (isSave)
        {
            return;
        }
        // Starts from a copy of the cached entry for this product id, or from a blank one.
        // saveOrder is given a null list, so its callback reaches onOrderSaved(false, null, null),
        // which takes the toast branch rather than handling a list again.
        OfflineProductExtend extend = offlineProductManager.findProductExtend(String.valueOf(product.productId));
        if (extend == null)
        {
            extend = new OfflineProductExtend();
        }
        else
        {
            extend = (OfflineProductExtend) SerializeUtils.copyObject(extend);
        }
        extend.product = product;
        extend.saleProduct = saleProduct;

        presenter.saveOrder(extend, null, null);
    }

    private void updatePdView()
    {
        if (productExtend == null)
        {
            return;
        }
        // Mode 0 on the order page and 2 on the detail page, using the activity's price and
        // quantity decimals.
        binding.pdView.bindProduct(productExtend.product, currentTab == 0 ? 0 : 2,
            getPriceDecimals(), getQuantityDecimals());
    }

    /**
     * Builds the two page fragments on demand and records them in the activity fields, pushing the
     * product if it has already loaded.
     */
    private class OrderPlacingPagerAdapter extends FragmentPagerAdapter
    {
        OrderPlacingPagerAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public Fragment getItem(int position)
        {
            // FragmentPagerAdapter calls getItem only when the fragment manager has no fragment
            // for the page yet.
            if (position == 0)
            {
                if (orderFragment == null)
                {
                    orderFragment = new OfflineOrderPlacingFragment();
                    fragmentPresenter = orderFragment;
                    if (productExtend != null)
                    {
                        loaded = true;
                        fragmentPresenter.showOfflineProduct(productExtend);
                    }
                }
                return orderFragment;
            }
            else
            {
                if (productDetailFragment == null)
                {
                    productDetailFragment = new OfflineProductDetailFragment();
                    if (productExtend != null)
                    {
                        loaded = true;
                        productDetailFragment.bindProduct(productExtend.product);
                    }
                }
                return productDetailFragment;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position)
        {
            Object item = super.instantiateItem(container, position);
            // Catches fragments that the fragment manager restores after recreation, where getItem
            // is skipped. The fields are filled and the product is pushed there as well.
            if (position == 0 && orderFragment == null)
            {
                orderFragment = (OfflineOrderPlacingFragment) item;
                fragmentPresenter = orderFragment;
                if (productExtend != null)
                {
                    loaded = true;
                    fragmentPresenter.showOfflineProduct(productExtend);
                }
            }
            else if (position == 1 && productDetailFragment == null)
            {
                productDetailFragment = (OfflineProductDetailFragment) item;
                if (productExtend != null)
                {
                    loaded = true;
                    productDetailFragment.bindProduct(productExtend.product);
                }
            }
            return item;
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            // Titles are empty; the tab labels come from the action bar titles set in initView.
            return "";
        }

        @Override
        public int getCount()
        {
            // Fixed at two pages: 0 is order, 1 is detail.
            return 2;
        }
    }
}
