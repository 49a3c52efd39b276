/*
 * Hosts the offline sale screen: a radio-group tab bar switches among the product list, customer,
 * shopping cart and order list fragments in content_layout, and the cart opens first. Fragments
 * come from a FragmentCache keyed by tag. showFragment records the fragment it shows in
 * currentFragment, and the back, touch and result handlers check that field. Cart update and
 * refresh events fetch the cart again from OfflineManager2 and update the item-count badge. Back
 * on the cart tab goes through the app's double-back exit; on any other tab it returns to the
 * cart.
 */
package com.cytatix.operator.biz.offline;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.base.ResultCallback;

import com.cytatix.operator.base.BaseFragment;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.FragmentCache;
import com.cytatix.operator.biz.offline.product.OfflineProductListFragment;
import com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartFragment;
import com.cytatix.operator.biz.order.MainOrdersFragment;
import com.cytatix.operator.databinding.ActivitySaleBinding;
import com.cytatix.operator.manager.offline.OfflineManager2;
import com.cytatix.operator.pojo.OfflineShoppingCart;
import com.cytatix.operator.utils.KpActivityManager;
import com.paifa.operator.R;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class OfflineSaleActivity extends OfflineSaleActivityBase implements RadioGroup.OnCheckedChangeListener {
    /**
     * Filled through the activity component by
     * OfflineSaleMembersInjector.injectShoppingCartManager.
     */
    @Inject OfflineManager2 shoppingCartManager;

    private FragmentCache fragmentSwitcher;
    private BaseFragment currentFragment;
    
    /**
     * True only while the product tab is checked; onCheckedChanged sets it, and onProductTouch
     * reads it.
     */
    boolean productTabSelected = false;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        fragmentSwitcher = new FragmentCache(this.getSupportFragmentManager());
        // Restored before the first showFragment, so that call looks up fragments in the restored
        // cache.
        fragmentSwitcher.restoreState(savedInstanceState);

        // INVISIBLE hides the order count row but keeps its space in the layout, unlike GONE.
        binding.rlOrderCount.setVisibility(View.INVISIBLE);
        binding.rgMain.setOnCheckedChangeListener(this);
        // The listener returns false, so the radio button still handles the tap and checks itself
        // as normal.
        binding.productRadioButton.setOnTouchListener((v, event) -> onProductTouch(v, event));
        showFragment("OfflineShoppingCartFragment");
    }
    
    // Tapping the product tab while it is already selected scrolls the product list to the top
    private boolean onProductTouch(View view, MotionEvent event) {
        // The touch listener runs on ACTION_UP before the tap checks the button. On the tap that
        // first selects the product tab, productTabSelected is still false, so only a later tap
        // scrolls the list.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (productTabSelected) {
                if(currentFragment instanceof OfflineProductListFragment) {
                    ((OfflineProductListFragment) currentFragment).scrollToTop();
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Left empty; all setup happens in the Bundle overload above.
     */
    @Override
    protected void initView() {
    }

    @Override
    protected ActivitySaleBinding createBinding() {
        return ActivitySaleBinding.inflate(getLayoutInflater());
    }
    
    public void showFragment(String tag) {
        // Whatever the cache returns for the tag must be a BaseFragment, or this cast throws.
        currentFragment = (BaseFragment) fragmentSwitcher.getFragment(tag);
        KpActivityManager.showFragment(getSupportFragmentManager(), currentFragment, R.id.content_layout);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request code 10005 with RESULT_OK, and only while a MainOrdersFragment is
        // current; then it checks the first tab.
        if (requestCode == 10005 && resultCode == Activity.RESULT_OK) {
            if (currentFragment instanceof MainOrdersFragment) {
                selectDefaultTab();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (currentFragment instanceof OfflineShoppingCartFragment) {
            // The cart tab is the home tab, so back here goes to the app-level double-back exit
            // rather than closing the activity directly.
            KpApp.getApp().exitOnDoubleBack();
        } else {
            // Checking the cart button fires onCheckedChanged, which shows the cart fragment and
            // clears productTabSelected.
            binding.shoppingcartRadioButton.setChecked(true);
        }
    }

    public void selectTab(int index) {
        // index is a child position within rgMain, and that child must be a RadioButton;
        // selectTab(0) does the same as selectDefaultTab.
        RadioButton tabButton = (RadioButton) binding.rgMain.getChildAt(index);
        tabButton.setChecked(true);
    }

    public void selectDefaultTab() {
        RadioButton tabButton = (RadioButton) binding.rgMain.getChildAt(0);
        tabButton.setChecked(true);
    }

    private void observeCart() {
        // The result arrives through a callback; errors are ignored, so a failed fetch leaves the
        // badge as it was.
        shoppingCartManager.getShoppingCart(new ResultCallback<OfflineShoppingCart>() {
            @Override
            public void onResult(OfflineShoppingCart result) {
                handleCart(result);
            }

            @Override
            public void onError(Throwable e) {

            }

            public void handleCart(OfflineShoppingCart cart) {
                updateCartCount(cart);
            }
        });
    }

    private void updateCartCount(OfflineShoppingCart cart) {
        if (cart != null) {
            // For example, with 3 items the badge shows "3"; with none it is hidden, although its
            // text is still set to "0".
            binding.tvShopCount.setVisibility(cart.productExtends.isEmpty() ? View.GONE : View.VISIBLE);
            binding.tvShopCount.setText(String.valueOf(cart.productExtends.size()));
        } else {
            // A null cart hides the badge and leaves its text unchanged.
            binding.tvShopCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checkedId matches no case, so neither the fragment nor the flag changes.
        switch (checkedId) {
            // 商品
            case R.id.product_radio_button:
                showFragment("OfflineProductListFragment");
                productTabSelected = true;
                break;

            // 客户
            case R.id.customer_radio_button:
                showFragment("OfflineCustomerFragment");
                productTabSelected = false;
                break;

            // 购物车
            case R.id.shoppingcart_radio_button:
                showFragment("OfflineShoppingCartFragment");
                productTabSelected = false;
                break;

            // 订单列表
            case R.id.order_radio_button:
                productTabSelected = false;
                showFragment("OfflineOrderListFragment");
                break;
        }
    }

    /**
     * Both overloads ignore the event's contents and fetch the cart again, so an update and a
     * refresh are handled the same way.
     */
    @Subscribe
    public void onShoppingCartUpdate(OfflineManager2.OfflineCartUpdateEvent cartUpdateEvent) {
        observeCart();
    }
    @Subscribe
    public void onShoppingCartUpdate(OfflineManager2.OfflineCartRefreshEvent cartUpdateEvent) {
        observeCart();
    }

}
