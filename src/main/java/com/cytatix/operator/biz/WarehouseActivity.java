/*
 * Warehouse screen that switches among cached fragments, named by strings, through a bottom
 * RadioGroup. refreshTabVisibility decides from stock sync state and authority checks which tabs
 * show and fills radioButtons in order; its first entry is the home tab for back handling. Every
 * selection goes through showFragment, which records currentFragment so activity results and key
 * events can be forwarded to it. A serialized StockEvent in the launch or new intent can rebuild
 * the order tab or open the supplier list, and EventBus subscribers refresh tabs, react to cart
 * events and show retry dialogs.
 */
package com.cytatix.operator.biz;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseFragment;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.delivery.DeliveryListFragment;
import com.cytatix.operator.biz.login.setpassword.SetPasswordActivity;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.StockInFragment;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.WarehouseDialog;
import com.cytatix.operator.biz.supplier.SupplierListActivity;
import com.cytatix.operator.databinding.ActivityWarehouseBinding;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.StockManager;
import com.cytatix.operator.manager.TransferManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.StockEvent;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.pojo.TransferCart;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.paifa.operator.R;

import app.base.ResultCallback;
import app.base.ThreadManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WarehouseActivity extends WarehouseHiltActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Visible tab buttons in the order refreshTabVisibility added them; index 0 is the tab back
     * presses return to. Rebuilt on every refresh.
     */
    private List radioButtons;

    /**
     * Last fragment passed to showFragment, null until the first call; receives forwarded activity
     * results and key events.
     */
    private BaseFragment currentFragment;
    /**
     * Resolves fragments by the name strings used below; created in initView, so showFragment
     * cannot run before that.
     */
    private FragmentCache fragmentFactory;
    @Inject
    StockManager shoppingCartManager;
    @Inject
    AppManager serviceManager;
    @Inject
    BasicDataManager permissionManager;
    @Inject
    UserSession loginManager;
    @Inject
    WarehouseDialog warehouseDialog;
    ActivityWarehouseBinding binding;

    /**
     * Rebuilds the named tab and selects it. Pending transactions are flushed so the cache lookup
     * sees committed fragments, and the cached instance is removed from the fragment manager
     * before the tab is shown again. postRunnable runs before selection. If the tab is already
     * checked, setChecked would fire no change event, so the fragment is shown directly; otherwise
     * the RadioGroup listener shows it.
     */
    private void switchTab(final AppCompatRadioButton tabView, final String fragmentName, final Runnable postRunnable) {
        if (tabView == null) {
            return;
        }

        getSupportFragmentManager().executePendingTransactions();
        Fragment target = fragmentFactory.takeFragment(fragmentName);
        if (target != null) {
            KpActivityManager.removeFragment(getSupportFragmentManager(), target, true);
        }

        if (postRunnable != null) {
            postRunnable.run();
        }

        if (!tabView.isChecked()) {
            tabView.setChecked(true);
        } else {
            showFragment(fragmentName);
        }
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);

        // Language id 4 gets 10sp tab labels; the cast needs every child of rgMain to be an
        // AppCompatRadioButton.
        if (LocaleUtils.resolveLanguageId() == 4) {
            for (int i = 0; i < binding.rgMain.getChildCount(); i++) {
                AppCompatRadioButton view = (AppCompatRadioButton) binding.rgMain.getChildAt(i);
                view.setTextSize(10);
            }
        }

        // Must exist before refreshTabVisibility, which calls showFragment; restoreState receives
        // the saved bundle, null on a first launch.
        fragmentFactory = new FragmentCache(getSupportFragmentManager());
        fragmentFactory.restoreState(state);

        refreshTabVisibility();

        // Attached only after the first refresh, so the setChecked calls there show nothing by
        // themselves and the refresh shows its start fragment explicitly; later refreshes run with
        // the listener active.
        binding.rgMain.setOnCheckedChangeListener(this);

        // Null is accepted because the handler ignores its argument; this sets the badge state at
        // start.
        onShoppingCartProductUpdate(null);
        handleStockEvent(getIntent());
    }

    private void handleStockEvent(Intent intent) {
        if (intent == null) {
            return;
        }

        // When deserialize returns null nothing happens; pageType 1 rebuilds the order tab and
        // posts an OrderTask event before selecting it, 2 opens the supplier list, and other
        // values are ignored.
        byte[] eventBytes = intent.getByteArrayExtra("stock_event");
        StockEvent event = (StockEvent) SerializeUtils.deserialize(eventBytes);
        if (event == null) {
            return;
        }

        switch (event.pageType) {
            case 1:
                switchTab(binding.orderRadioButton, "WarehouseOrderFragment", () -> {
                    postOrderTask();
                });
                break;
            case 2:
                startActivity(new Intent(this, SupplierListActivity.class));
                break;
        }
    }

    private static void postOrderTask() {
        EventBus.getDefault().post(new StockEvent.OrderTask());
    }

    public static void start(Context context, StockEvent stockEvent) {
        Intent intent = new Intent(context, WarehouseActivity.class);
        // The event travels as serialized bytes under the key handleStockEvent reads.
        intent.putExtra("stock_event", SerializeUtils.serialize(stockEvent));
        intent.putExtra("is_main_activity", true);
        context.startActivity(intent);
    }

    /**
     * Example: stock enabled with in-stock and outbound authority gives [cart tab] and shows the
     * stock-order cart; the outbound tab is visible but not listed, since it is only added when
     * the cart tab is hidden. With transfer allowed too, the allot button becomes index 1 and is
     * not auto-selected. With stock disabled and transfer allowed the list is [allot], so size 1
     * selects and shows it.
     */
    private void refreshTabVisibility() {
        radioButtons = new ArrayList();
        if (!serviceManager.getSyncManager().isStockDisabled()) {
            if (AuthorityChecker.hasUltimateInStockAuthority()) {
                binding.shoppingcartRadioButton.setVisibility(View.VISIBLE);
                binding.rlInStock.setVisibility(View.VISIBLE);
                radioButtons.add(binding.shoppingcartRadioButton);
                showFragment("StockOrderShoppingCartFragment");
            } else {
                binding.shoppingcartRadioButton.setVisibility(View.GONE);
                binding.rlInStock.setVisibility(View.GONE);
            }

            if (AuthorityChecker.hasUltimateOutboundDeliveryAuthority()) {
                binding.overhangRadioButton.setVisibility(View.VISIBLE);

                if (binding.shoppingcartRadioButton.getVisibility() == View.GONE) {
                    radioButtons.add(binding.overhangRadioButton);
                    showFragment("StockOutOrderListFragment");
                }
            } else {
                binding.overhangRadioButton.setVisibility(View.GONE);
            }

            if (!radioButtons.isEmpty()) {
                ((RadioButton) radioButtons.get(0)).setChecked(true);
            }
        } else {
            binding.rlInStock.setVisibility(View.GONE);
            binding.overhangRadioButton.setVisibility(View.GONE);
            binding.shoppingcartRadioButton.setVisibility(View.GONE);
        }

        // Transfer tabs need all three checks; the order tab and its count share this visibility.
        if (AuthorityChecker.hasUltimateTransferAuthority() && permissionManager.hasDepartmentFlag() && permissionManager.hasMultipleStaffs()) {
            binding.allotButton.setVisibility(View.VISIBLE);
            binding.orderRadioButton.setVisibility(View.VISIBLE);
            binding.rlOrderCount.setVisibility(View.VISIBLE);
            binding.transferView.setVisibility(View.VISIBLE);
            radioButtons.add(binding.allotButton);

            if (radioButtons.size() == 1) {
                binding.allotButton.setChecked(true);
                showFragment("AllotShoppingCartFragment");
            }
        } else {
            binding.allotButton.setVisibility(View.GONE);
            binding.transferView.setVisibility(View.GONE);
            binding.rlOrderCount.setVisibility(View.GONE);
            binding.orderRadioButton.setVisibility(View.GONE);
        }
    }

    /**
     * Checks the group's first child rather than radioButtons' first entry; with the listener
     * attached this shows that child's fragment unless it was already checked.
     */
    public void selectFirstTab() {
        ((RadioButton) binding.rgMain.getChildAt(0)).setChecked(true);
    }

    public void selectAllotTab() {
        binding.allotButton.setChecked(true);
    }

    public void loadStockCart() {
        showLoadingDialog(R.string.loading);
        // The loading dialog is dismissed on both success and error; the returned cart is not read
        // here.
        addSubscription(serviceManager.getStockManager().resetShoppingCart(new ResultCallback<StockShoppingCart>() {
            @Override
            public void onResult(StockShoppingCart stockShoppingCart) {
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
            }
        }));
    }

    public void loadTransferCart() {
        showLoadingDialog(R.string.loading);
        addSubscription(serviceManager.getTransferManager().resetCart(new ResultCallback<TransferCart>() {
            @Override
            public void onResult(TransferCart transferCart) {
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
            }
        }));
    }

    public void setBottomGroupVisibility(int visibility) {
        binding.groupBottom.setVisibility(visibility);
    }

    public void showFragment(String className) {
        // The cast needs every name to resolve to a BaseFragment; currentFragment is updated
        // before the transaction so forwarding targets the new page.
        currentFragment = (BaseFragment) fragmentFactory.getFragment(className);
        KpActivityManager.showFragment(getSupportFragmentManager(), currentFragment, R.id.content_layout);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Unknown ids, including -1 when the group is cleared, show nothing.
        switch (checkedId) {
            case R.id.shoppingcart_radio_button:
                showFragment("StockOrderShoppingCartFragment");
                break;
            case R.id.overhang_radio_button:
                showFragment("StockOutOrderListFragment");
                break;
            case R.id.order_radio_button:
                showFragment("WarehouseOrderFragment");
                break;
            case R.id.allot_button:
                showFragment("AllotShoppingCartFragment");
                break;
            case R.id.stock_count_button:
                showFragment("StockCountFragment");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The visible fragment sees the result before the activity's own handling.
        if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe
    public void onAuthorityUpdate(UserSession.StaffUpdateEvent event) {
        // Only events for the signed-in staff rebuild the tabs.
        if (event.staffId == UserSession.getInstance().getStaffId()) {
            refreshTabVisibility();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called. On the home tab the drawer-open event is posted
        // unless the page is a StockInFragment whose canGoBack is true; on any other tab delivery
        // merge mode is reset to 0 and the home tab is checked.
        KpApp.getApp().closeDrawerOrExit(this, findDrawerLayout());

        if (((RadioButton) radioButtons.get(0)).isChecked()) {
            if ((currentFragment instanceof StockInFragment)) {
                if (!((StockInFragment) currentFragment).canGoBack()) {
                    ThreadManager.getInstance().postEvent(new MainDrawerFragment.OpenDrawerEvent(getClass(), true));
                }
            } else {
                ThreadManager.getInstance().postEvent(new MainDrawerFragment.OpenDrawerEvent(getClass(), true));
            }
        } else {
            if (currentFragment instanceof DeliveryListFragment) {
                ((DeliveryListFragment) currentFragment).setMergeMode(0);
            }

            ((RadioButton) radioButtons.get(0)).setChecked(true);
        }
    }

    @Subscribe(sticky = true)
    public void onCheckStaffPasswordEvent(UserSession.CheckStaffPasswordEvent event) {
        // Removing the sticky event first means it is handled once and not redelivered to later
        // registrations.
        EventBus.getDefault().removeStickyEvent(event);

        SetPasswordActivity.showPasswordRequiredDialog(hostActivity, loginManager.getStaffRead().getStaffPassword());
    }

    @Subscribe
    @SuppressLint("DefaultLocale")
    public void onShoppingCartProductUpdate(StockManager.ProductOperation operation) {
        updateShopCountVisibility(shoppingCartManager.getCartCopy());
    }

    @Subscribe
    public void onShoppingCartUpdate(StockManager.CartSupplierUpdate update) {
        updateShopCountVisibility(shoppingCartManager.getCartCopy());
        // After a cart update event the group's first tab is selected.
        selectFirstTab();
    }

    /**
     * Hides the count badge whatever cart is passed.
     */
    private void updateShopCountVisibility(StockShoppingCart cart) {
        binding.tvShopCount.setVisibility(View.GONE);
    }

    @Subscribe
    public void onEditOrderOffLine(StockManager.NameHolder holder) {
        // Non-cancelable, so the only way out is the button, which reloads the stock cart.
        OneButtonDialog oneButtonDialog = new OneButtonDialog.Builder().setTitle(holder.name).create(this);
        oneButtonDialog.setCancelable(false);
        oneButtonDialog.setCanceledOnTouchOutside(false);
        oneButtonDialog.setListener(this::onStockCartRetry);
        oneButtonDialog.show();
    }

    private void onStockCartRetry(View view) {
        loadStockCart();
    }

    @Subscribe
    public void onTransferOrderConflict(TransferManager.StringHolder holder) {
        // Only the right button shows and the dialog cannot be cancelled; it reloads the transfer
        // cart.
        ChooseDialog.createBuilder(this).setTitle(holder.text).hideLeftButton()
                .setCancelable(false)
                .setRightListener(this::onTransferRetry)
                .buildAndShow();
    }

    private void onTransferRetry(Dialog dialog) {
        loadTransferCart();
    }

    @Override
    protected void initEvents() {
        super.initEvents();
    }

    @Override
    protected ViewBinding inflateContentBinding() {
        // Every binding access in this class depends on this assignment.
        binding = ActivityWarehouseBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The visible fragment's handleKeyUp sees key-up events first. Returning true consumes
        // the event.
        if (currentFragment != null && currentFragment.handleKeyUp(keyCode, event)) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key-down forwarding to fragments happens only when isVendorBrand is true; other devices
        // go straight to default handling.
        if (!DeviceProperties.DeviceChecks.isVendorBrand()) {
            return super.onKeyDown(keyCode, event);
        }

        if (currentFragment != null && currentFragment.handleKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Lets a running instance react to a new StockEvent the same way as at launch.
        handleStockEvent(intent);
    }
}
