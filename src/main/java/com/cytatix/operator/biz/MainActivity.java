/*
 * Hosts the main sale screen: a RadioGroup of four tabs (shopping cart, orders, customers, product
 * list), each backed by a fragment that FragmentCache hands out by string tag and that is shown in
 * content_layout. A tab change fires onCheckedChanged, which calls showTab; showTab swaps the
 * fragment in, records it in currentFragment, and updates per-tab state. EventBus subscribers keep
 * the cart badge, the cloud order count badge and the customer red dot current. The cart and order
 * pager calls go through the activity's OrderManager. A serialized SaleEvent in the launch or new
 * intent can switch straight to the customer or order tab. On 90K devices, hardware keys can also
 * switch tabs or open voice input.
 */
package com.cytatix.operator.biz;

import com.cytatix.operator.entity.CodeEntity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import app.base.PageViewOption;
import app.base.PagedLoader;
import app.base.ResultCallback;
import app.base.ThreadManager;

import com.cytatix.operator.base.BaseFragment;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.customer.MainCustomersFragment;
import com.cytatix.operator.biz.login.setpassword.SetPasswordActivity;
import com.cytatix.operator.biz.main.speech.SpeechFragment;
import com.cytatix.operator.biz.order.MainOrdersFragment;
import com.cytatix.operator.biz.product.MainProductsFragment;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.MainShoppingCartFragment;
import com.cytatix.operator.databinding.ActivitySaleBinding;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.SaleEvent;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.ValidateShoppingCartRes;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.keycode.KeyHandler;
import com.cytatix.operator.widget.OneButtonDialog;
import com.paifa.operator.R;
import com.permissionx.guolindev.PermissionX;

import logging.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import keyevent.KeyEventHandler;


import java.util.List;

import javax.inject.Inject;

/**
 * Receives its own radio group's check changes. Tab switches caused by keys, intents or events go
 * through setChecked so that every switch reaches showTab.
 */
public class MainActivity extends MainHiltActivity implements RadioGroup.OnCheckedChangeListener {
    ActivitySaleBinding contentBinding;
    /**
     * The fragment last passed to KpActivityManager.showFragment. Key handling, back presses and
     * activity results are routed by its type.
     */
    private BaseFragment currentFragment;
    private KeyEventHandler keyHandler;
    @Inject
    AppManager dataManager;
    /**
     * The handle returned by addViewOption. onRelease uses it to unregister the count callback
     * from countLoader.
     */
    private PageViewOption countRequest;
    /**
     * True only while the product tab is shown. onProductTouch uses it to tell a repeat tap on
     * that tab from a first one.
     */
    boolean productListSelected = false;
    private PagedLoader countLoader;
    @Inject
    UserSession userManager;
    /**
     * The last count from a CountEvent. onCorpChangeEvent reuses it to recompute the badge without
     * waiting for a new count.
     */
    public int cloudOrderCount = 0;
    private FragmentCache fragmentHolder;

    /**
     * The SaleEvent travels as a byte array under "sale_event", and handleSaleIntent deserializes
     * it from the same key.
     */
    public static void start(Context context, SaleEvent saleEvent) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("sale_event", SerializeUtils.serialize(saleEvent));
        intent.putExtra("is_main_activity", true);
        context.startActivity(intent);
    }

    /**
     * Executes pending transactions first so the fragment manager's state is current before the
     * cached fragment for fragType, if any, is removed. onTabSelected runs before the tab is
     * checked, so a sticky event it posts is already waiting when the tab is shown.
     */
    private void selectTab(AppCompatRadioButton radioButton, String fragType, Runnable onTabSelected) {
        getSupportFragmentManager().executePendingTransactions();
        Fragment fragment = fragmentHolder.takeFragment(fragType);
        if (fragment != null) {
            KpActivityManager.removeFragment(getSupportFragmentManager(), fragment, true);
        }
        if (onTabSelected != null) {
            onTabSelected.run();
        }
        // setChecked on a button that is already checked does not fire onCheckedChanged, so
        // showTab is called directly in that case.
        if (!radioButton.isChecked()) {
            radioButton.setChecked(true);
        } else {
            showTab(fragType);
        }
    }

    /**
     * Registers an empty PageRequest on the cloud order pager. Each result's total is posted as an
     * OrderManager.CountEvent, which onCloudCountEvent turns into the order badge. An error posts
     * nothing, so the badge keeps its last state.
     */
    private void initCounts() {
        countLoader = dataManager.getOrderManager().getCloudOrderPager();
        PageRequest req = new PageRequest();
        countRequest = countLoader.addViewOption(req, new ResultCallback() {
            @Override
            public void onResult(Object data) {
                handleCount((PageViewOption) data);
            }

            public void handleCount(PageViewOption pageViewOption) {
                ThreadManager.getInstance().postEvent(new OrderManager.CountEvent(pageViewOption.total));
            }

            @Override
            public void onError(Throwable error) {

            }
        });
        addSubscription(countLoader.refresh());

    }

    /**
     * A null cart or a productCount of 0 hides the badge. The cart, null included, is also passed
     * to the cart fragment if its view is made.
     */
    private void updateCartCount(ShoppingCart cart) {
        if (cart != null) {
            // For example, productCount 3 shows the badge with "3", while 0 hides it even though
            // its text becomes "0".
            contentBinding.tvShopCount.setVisibility(cart.productCount > 0 ? View.VISIBLE : View.GONE);
            contentBinding.tvShopCount.setText(String.valueOf(cart.productCount));
        } else {
            contentBinding.tvShopCount.setVisibility(View.GONE);
        }


        Fragment fragment = fragmentHolder.getFragment("ShoppingCartFragment");
        // the cart fragment takes the cart once its view is made (its add is still queued in initView)
        if (fragment != null && fragment.getView() != null) {
            ((MainShoppingCartFragment) fragment).updateCart(cart);
        }
    }

    /**
     * Validates the whole cart with argument 1. Both the result and the error are discarded in
     * this activity.
     */
    private void validateShoppingCart() {
        addSubscription(dataManager.getOrderManager().validateWholeCart2(1, new ResultCallback() {
            @Override
            public void onResult(Object data) {
                handleResult((ValidateShoppingCartRes) data);
            }

            public void handleResult(ValidateShoppingCartRes res) {
            }

            @Override
            public void onError(Throwable error) {
            }
        }));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // fragmentHolder must be built and restored before the first getFragment call below, or
        // the restored fragments would not be found by tag.
        super.initView(savedInstanceState);
        fragmentHolder = new FragmentCache(getSupportFragmentManager());
        fragmentHolder.restoreState(savedInstanceState);

        // Sets currentFragment to the cart fragment before any intent handling, so every later
        // check of currentFragment sees a real fragment.
        showFragment("ShoppingCartFragment");
        validateShoppingCart();
        updateCartCount(dataManager.getOrderManager().getCart());
        // The order badge stays hidden until the first CountEvent arrives.
        contentBinding.rlOrderCount.setVisibility(View.INVISIBLE);
        initCounts();
        contentBinding.productRadioButton.setOnTouchListener((v, event) -> onProductTouch(v, event));
        setupTipLayout();
        // The listener is attached before handleSaleIntent, so the setChecked call made there
        // reaches showTab.
        contentBinding.rgMain.setOnCheckedChangeListener(this);
        handleSaleIntent(getIntent());
        setupKeyHandler();
    }

    /**
     * Applies only on 90K devices. It re-chains the tip bar so the order count sits between the
     * shopping cart and customer views, pins view_product to the parent's right, and re-adds the
     * radio buttons in cart, order, customer, product order.
     */
    private void setupTipLayout() {
        if (DeviceProperties.DeviceChecks.is90K()) {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(contentBinding.clTip);
            constraintSet.connect(R.id.rl_order_count, ConstraintSet.LEFT, R.id.ll_shopping_cart, ConstraintSet.RIGHT);
            constraintSet.connect(R.id.rl_order_count, ConstraintSet.RIGHT, R.id.ll_customer, ConstraintSet.LEFT);
            constraintSet.connect(R.id.ll_shopping_cart, ConstraintSet.RIGHT, R.id.rl_order_count, ConstraintSet.LEFT);
            constraintSet.connect(R.id.ll_customer, ConstraintSet.LEFT, R.id.rl_order_count, ConstraintSet.RIGHT);
            constraintSet.connect(R.id.view_product, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
            constraintSet.applyTo(contentBinding.clTip);
            // The buttons must be detached before they can be added again in the new order.
            contentBinding.rgMain.removeAllViews();
            contentBinding.rgMain.addView(contentBinding.shoppingcartRadioButton);
            contentBinding.rgMain.addView(contentBinding.orderRadioButton);
            contentBinding.rgMain.addView(contentBinding.customerRadioButton);
            contentBinding.rgMain.addView(contentBinding.productRadioButton);
        }
    }

    private void setupKeyHandler() {
        // The key handler exists only on 90K devices when function flag 8192 is absent. Otherwise
        // keyHandler stays null and onKeyDown/onKeyUp skip it.
        if (DeviceProperties.DeviceChecks.is90K() && !userManager.hasFunctionFlag(8192)) {
            keyHandler = new KeyHandler(this)
                    .registerSingle(193, false, this::checkShoppingCartTab)
                    .registerSingle(191, false, this::checkOrderTab)
                    .registerSingle(192, false, this::checkCustomerTab)
                    .registerSingle(194, false, this::checkProductTab)
                    .registerSingle(196, false, this::requestRecordPermission);
        }
    }

    /**
     * pageType 1 opens the customer tab. pageType 3 opens the order tab and first posts a sticky
     * OrderTask. Any other value, a missing extra, or a failed deserialization leaves the current
     * tab as it is.
     */
    private void handleSaleIntent(Intent intent) {
        if (intent == null) return;
        byte[] bytes = intent.getByteArrayExtra("sale_event");
        SaleEvent saleEvent = (SaleEvent) SerializeUtils.deserialize(bytes);
        if (saleEvent == null) return;
        AppCompatRadioButton button = null;
        String fragType = null;
        Runnable onTabSelected = null;
        switch (saleEvent.pageType) {
            case 1:
                button = contentBinding.customerRadioButton;
                fragType = "CustomersFragment";
                break;
            case 3:
                button = contentBinding.orderRadioButton;
                onTabSelected = MainActivity::postOrderTask;
                fragType = "OrdersFragment";
                break;
            default:
                break;
        }
        if (button == null) return;
        selectTab(button, fragType, onTabSelected);
    }

    /**
     * Posted sticky so the order fragment still receives the task if it subscribes after it is
     * posted.
     */
    private static void postOrderTask() {
        EventBus.getDefault().postSticky(new SaleEvent.OrderTask());
    }

    private void checkShoppingCartTab() {
        checkButton(contentBinding.shoppingcartRadioButton);
    }

    private void checkOrderTab() {
        checkButton(contentBinding.orderRadioButton);
    }

    private void checkCustomerTab() {
        checkButton(contentBinding.customerRadioButton);
    }

    private void checkProductTab() {
        checkButton(contentBinding.productRadioButton);
    }

    /**
     * Unlike selectTab, a tab that is already checked is left alone, so a key press on the current
     * tab does nothing.
     */
    private void checkButton(AppCompatRadioButton radioButton) {
        if (!radioButton.isChecked()) {
            radioButton.setChecked(true);
        }
    }

    /**
     * On grant, the SpeechFragment is shown under the tag "speech". On 90K devices, onResume
     * removes any fragment with that tag again.
     */
    private void requestRecordPermission() {
        PermissionX.init(this)
                .permissions("android.permission.RECORD_AUDIO")
                .request((allGranted, grantedList, deniedList) ->
                        onRecordPermissionResult(allGranted, grantedList, deniedList));
    }

    private void onRecordPermissionResult(boolean granted, List<String> grantedList, List<String> deniedList) {
        if (!granted) {
            showToastMessage(getString(R.string.no_recording_permission));
            return;
        }
        new SpeechFragment().showNow(getSupportFragmentManager(), "speech");
    }

    /**
     * Listener for the offline-order dialog's button. It resets the shopping cart.
     */
    private void onRetryClicked(View view) {
        refreshShoppingCart();
    }

    /**
     * On ACTION_UP while the product tab is already shown, the product list is refreshed.
     * Returning false lets the radio button process the touch as usual.
     */
    private boolean onProductTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP && productListSelected && (currentFragment instanceof MainProductsFragment)) {
            ((MainProductsFragment) currentFragment).refreshProductList();
        }
        return false;
    }

    /**
     * Only a fragment tagged "speech" is removed. commitNow makes the removal synchronous while
     * onResume is still iterating over the fragment list.
     */
    private void removeSpeechFragment(Fragment fragment) {
        if (fragment.getTag() != null && fragment.getTag().equals("speech")) {
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            beginTransaction.remove(fragment);
            beginTransaction.commitNow();
            Logger.info("SaleActivity", "移除语音fragment");
        }
    }

    /**
     * Fetches the cart and refreshes the badge and the cart fragment through updateCartCount. On
     * failure, the cart fragment's totals are cleared if that fragment exists.
     */
    private void loadShoppingCart() {
        addSubscription(dataManager.getOrderManager().fetchShoppingCart(new ResultCallback() {
            @Override
            public void onResult(Object data) {
                handleCart((ShoppingCart) data);
            }

            public void handleCart(ShoppingCart shoppingCart) {
                updateCartCount(shoppingCart);
            }

            @Override
            public void onError(Throwable error) {
                Fragment cartFragment = fragmentHolder.getFragment("ShoppingCartFragment");
                if (cartFragment != null) {
                    ((MainShoppingCartFragment) cartFragment).clearTotals();
                }
            }
        }));
    }

    /**
     * Shows the fragment first, then sets productListSelected for the chosen tab. Tags not listed
     * here are shown with no further state change.
     */
    private void showTab(String fragType) {
        showFragment(fragType);
        switch (fragType) {
            case "CustomersFragment":
                MainCustomersFragment customersFragment = (MainCustomersFragment) fragmentHolder.getFragment(fragType);
                // A visible red dot, set by onVisitorUpdate, makes the customer fragment select
                // its tab 1 after a delay. The dot is then hidden.
                if (contentBinding.tvRedDot.getVisibility() == View.VISIBLE && customersFragment != null) {
                    customersFragment.selectTabDelayed(1);
                }
                contentBinding.tvRedDot.setVisibility(View.GONE);
                productListSelected = false;
                return;
            case "OrdersFragment":
                productListSelected = false;
                return;
            case "ProductListFragment":
                productListSelected = true;
                return;
            case "ShoppingCartFragment":
                productListSelected = false;
                ((MainShoppingCartFragment) fragmentHolder.getFragment(fragType)).onRefreshHook();
                return;
            default:
                return;
        }
    }

    /**
     * Unregistering the view option stops the pager from delivering counts to this activity after
     * release.
     */
    @Override
    public void onRelease() {
        super.onRelease();
        PageViewOption pageViewOption = countRequest;
        if (pageViewOption != null) {
            countLoader.removeViewOption(pageViewOption);
        }
    }

    public void selectCustomerTab() {
        contentBinding.customerRadioButton.setChecked(true);
    }

    public void selectShoppingCartTab() {
        contentBinding.shoppingcartRadioButton.setChecked(true);
    }

    public boolean isShoppingCartShown() {
        return currentFragment instanceof MainShoppingCartFragment;
    }

    /**
     * Shows a loading dialog while resetShoppingCart2 runs, and dismisses it on both success and
     * error. The returned cart is not applied to the badge here.
     */
    public void refreshShoppingCart() {
        showLoadingDialog(getString(R.string.loading), false, null);
        addSubscription(dataManager.getOrderManager().resetShoppingCart2(new ResultCallback() {
            @Override
            public void onResult(Object data) {
                handleCart((ShoppingCart) data);
            }

            public void handleCart(ShoppingCart shoppingCart) {
                dismissDialog();
            }

            @Override
            public void onError(Throwable error) {
                dismissDialog();
            }
        }));
    }

    public void showFragment(String tag) {
        attachFragment(tag, false);
    }

    /**
     * The svgOnly flag does not affect what this method does. The cached fragment for the tag
     * becomes currentFragment and is shown in content_layout.
     */
    public void attachFragment(String tag, boolean svgOnly) {
        currentFragment = (BaseFragment) fragmentHolder.getFragment(tag);
        KpActivityManager.showFragment(getSupportFragmentManager(), currentFragment, R.id.content_layout);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A successful search result while the order tab is shown switches to the cart tab. Any
        // other result is forwarded only when the cart fragment is shown.
        if (requestCode == CodeEntity.REQUEST_SEARCHACTIVITY && resultCode == RESULT_OK && (currentFragment instanceof MainOrdersFragment)) {
            selectShoppingCartTab();
        } else if (currentFragment instanceof MainShoppingCartFragment) {
            BaseFragment fragment = currentFragment;
            fragment.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onBackPressed() {
        // closeDrawerOrExit runs first on every back press. From the cart tab, an OpenDrawerEvent
        // is then posted. From any other tab, back returns to the cart tab.
        KpApp.getApp().closeDrawerOrExit(this, getDrawerLayout());
        if (currentFragment instanceof MainShoppingCartFragment) {
            ThreadManager.getInstance().postEvent(new MainDrawerFragment.OpenDrawerEvent(getClass(), true));
        } else {
            contentBinding.shoppingcartRadioButton.setChecked(true);
        }
    }

    @Subscribe(sticky = true)
    public void onCheckStaffPasswordEvent(UserSession.CheckStaffPasswordEvent checkStaffPasswordEvent) {
        // The sticky event is removed before the dialog opens, so it is handled once and is not
        // delivered again on a later registration.
        EventBus.getDefault().removeStickyEvent(checkStaffPasswordEvent);
        SetPasswordActivity.showPasswordRequiredDialog(hostActivity, userManager.getStaffRead().getStaffPassword());
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        if (i == R.id.customer_radio_button) {
            Logger.startSeventhTimer();
            showTab("CustomersFragment");
        } else if (i == R.id.order_radio_button) {
            showTab("OrdersFragment");
        } else if (i == R.id.product_radio_button) {
            showTab("ProductListFragment");
        } else if (i == R.id.shoppingcart_radio_button) {
            showTab("ShoppingCartFragment");
        }
    }

    /**
     * A count of 5 with cloud enabled on the corporation shows "5". A count of 0, or cloud
     * disabled, hides the badge. A null event also hides it and keeps cloudOrderCount unchanged.
     */
    @Subscribe
    public void onCloudCountEvent(OrderManager.CountEvent countEvent) {
        if (countEvent != null) {
            int i = countEvent.count;
            cloudOrderCount = i;
            contentBinding.rlOrderCount.setVisibility(i > 0 && StoreDataUtils.getCorpRead().isHasCloud() ? View.VISIBLE : View.INVISIBLE);
            contentBinding.tvOrderCount.setText(String.valueOf(cloudOrderCount));
            return;
        }
        contentBinding.rlOrderCount.setVisibility(View.INVISIBLE);
    }

    /**
     * Recomputes badge visibility from the cached cloudOrderCount, because isHasCloud may have
     * changed with the corporation.
     */
    @Subscribe
    public void onCorpChangeEvent(BasicDataManager.CorporationEvent corporationEvent) {
        contentBinding.rlOrderCount.setVisibility(cloudOrderCount > 0 && StoreDataUtils.getCorpRead().isHasCloud() ? View.VISIBLE : View.INVISIBLE);
    }

    @Subscribe
    public void onEditOrderOffLine(OrderManager.MessageEvent messageEvent) {
        // The dialog cannot be cancelled by back or by an outside touch, so its button is the only
        // way to close it, and that button resets the cart.
        OneButtonDialog create = new OneButtonDialog.Builder().setTitle(messageEvent.message).create(this);
        create.setCancelable(false);
        create.setCanceledOnTouchOutside(false);
        create.setListener(this::onRetryClicked);
        create.show();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // The key handler sees every key but cannot consume it. The event then continues to the
        // fragment and to super.
        final KeyEventHandler eventHandler = keyHandler;
        if (eventHandler != null) {
            eventHandler.handleKeyEvent(i, keyEvent);
        }
        // On key down, the current fragment is consulted only on vendor-brand devices. On key up,
        // it is consulted on every device.
        if (DeviceProperties.DeviceChecks.isVendorBrand()) {
            BaseFragment fragment = currentFragment;
            if ((fragment != null) && (fragment.handleKeyDown(i, keyEvent))) {
                return true;
            }
        }
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public boolean onKeyUp(int i, KeyEvent keyEvent) {
        final KeyEventHandler eventHandler = keyHandler;
        if (eventHandler != null) {
            eventHandler.handleKeyEvent(i, keyEvent);
        }
        BaseFragment fragment = currentFragment;
        if ((fragment != null) && (fragment.handleKeyUp(i, keyEvent))) {
            return true;
        }
        return super.onKeyUp(i, keyEvent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent delivered to a running instance can switch tabs the same way the launch
        // intent does.
        handleSaleIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (DeviceProperties.DeviceChecks.is90K()) {
            // Iterates over every fragment the manager holds, and removeSpeechFragment drops only
            // the one tagged "speech".
            getSupportFragmentManager().getFragments().forEach(s -> {
                removeSpeechFragment(s);
            });
        }
    }

    @Subscribe
    public void onShoppingCartProductUpdate(OrderManager.CartProductUpdate cartProductUpdate) {
        loadShoppingCart();
    }

    /**
     * A snapshot that carries a cart updates the badge directly, while a null cart triggers a
     * fetch. The active flag additionally switches to the cart tab.
     */
    @Subscribe
    public void onShoppingCartUpdate(OrderManager.CartSnapshot activate) {
        ShoppingCart shoppingCart = activate.cart;
        if (shoppingCart != null) {
            updateCartCount(shoppingCart);
        } else {
            loadShoppingCart();
        }
        if (activate.active) {
            selectShoppingCartTab();
        }
    }

    @Subscribe
    public void onVisitorUpdate(BasicDataManager.CustomerChangedEvent customerChangedEvent) {
        // The red dot marks a customer change and stays visible until the customer tab is shown.
        View view = contentBinding.tvRedDot;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public void setupStatusBar() {
        configImmersionBar(this.immersionBar, true, R.color.white);
        this.immersionBar.init();
    }

    /**
     * The body is empty, so menu providers passed to this overload are not attached.
     */
    @Override
    public void addMenuProvider(MenuProvider provider, LifecycleOwner owner, Lifecycle.State state) {

    }

    @Override
    protected ViewBinding inflateContentBinding() {
        // contentBinding is assigned here, and every view access in this class goes through it.
        contentBinding = ActivitySaleBinding.inflate(getLayoutInflater());
        return contentBinding;
    }
}
