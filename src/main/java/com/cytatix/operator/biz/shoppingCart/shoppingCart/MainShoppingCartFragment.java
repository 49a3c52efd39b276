/*
 * Runs the main shopping-cart screen: it shows the current cart's customer, price type, totals and
 * debt, plus a near-live list, a cart bulletin and an ad banner, and turns user actions into calls
 * on ShoppingCartPresenter. The presenter reports back through public methods such as showCart,
 * updateCart, openCheckout, showErrorCodeDialog, scanProduct and onAiSearchResult. The product
 * rows live in the child CommonShoppingCartFragment, whose ItemEventListener reports each
 * selection change; that recomputes editLimited, locks the order manager and hides the add, search
 * and scan controls. The shoppingCart field is shared state written by showCart and updateCart and
 * read by most click handlers. initData uses the child fragment and nearLiveAdapter created in
 * initViews, so initViews has to run first; EventBus registration in initViews is undone in
 * onDestroyView.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.model.Selectable;

import app.base.PageViewOption;
import app.base.ResultCallback;
import app.base.ThreadManager;
import app.scanner.KeyLifecycleListener;
import app.wechat.api.WeChatApi;
import logging.Logger;

import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Builder;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;
import com.app.hubert.guide.model.RelativeGuide;
import com.app.hubert.guide.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.biz.MainDrawerFragment;
import com.cytatix.operator.biz.bulletin.detail.MessageDetailActivity;
import com.cytatix.operator.biz.customer.edit.EditCustomerActivity;
import com.cytatix.operator.biz.customer.productrecord.ProductRecordActivity;
import com.cytatix.operator.biz.product.create.AddProductActivity;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.common.CommonShoppingCartFragment;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.multipleSelect.ShoppingCartMultipleSelectActivity;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.selectProduct.SelectProductActivity;
import com.cytatix.operator.common.notice.BulletinManager;
import com.cytatix.operator.common.scan.ScanHelper;
import com.cytatix.operator.databinding.FragmentMainShoppingCartBinding;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.LocaleManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.Bulletin;
import com.cytatix.operator.pojo.BulletinConfig;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.ExhibitionPlay;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.ValidateShoppingCartRes;
import com.cytatix.operator.remote.model.request.NearLiveRequest;
import com.cytatix.operator.remote.model.response.AiSearchResult;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.OrderProductUtil;
import com.cytatix.operator.utils.PermissionConfig;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.PrefsUtil;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.QrCodeUtils;
import com.cytatix.operator.utils.ScreenUtils2;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.KeyCodeUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.GoodSourceMiniDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.LiveMiniDialog;
import com.cytatix.operator.widget.NewTwoButtonDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.popwindow.SimpleListPopupWindow;
import com.lzy.imagepicker.ImagePicker;
import com.paifa.operator.R;
import com.permissionx.guolindev.PermissionX;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the view for ShoppingCartPresenter, as the click listener for the views wired in
 * initData and as its own scan callback. getScanCallback returns this, so hardware-scanned
 * barcodes arrive in onScanned.
 */
public class MainShoppingCartFragment extends Hilt_ScanFragment<FragmentMainShoppingCartBinding, ShoppingCartPresenter> implements
        KeyLifecycleListener.ScanCallback, View.OnClickListener {
    /**
     * Last cart delivered by showCart or updateCart, and null until the first delivery. Handlers
     * such as onSaveClick, showCancelOrderDialog and the near-live cases in onClick read it
     * directly, so they rely on a cart having been delivered first.
     */
    private ShoppingCart shoppingCart;
    @Inject
    AppManager staffManager;
    @Inject
    UserSession featureManager;
    @Inject
    BasicDataManager shopSettingManager;
    @Inject
    ShoppingCartPresenter shoppingCartPresenter;
    /**
     * Set once in initViews from the device check. When true, handleKeyUp treats key code 197 as a
     * save request instead of a search key.
     */
    private boolean supportsHardwareScan;
    /**
     * Read once in initViews from hasPaiFaFlag(16). When true, the price-type row is hidden, so
     * onPriceTypeClick cannot be reached from the UI.
     */
    private boolean priceTypeLocked;
    /**
     * Backing list handed to nearLiveAdapter. Page results clear and refill this same list, so the
     * adapter keeps its reference. onExhibitionItemClick indexes into it by adapter position.
     */
    private List<ExhibitionPlay> nearLiveList = new ArrayList<>();
    private NearLiveAdapter nearLiveAdapter;
    /**
     * Handle returned when the near-live request is registered with the paged loader.
     * onDestroyView removes it so the loader stops calling back into a destroyed view.
     */
    private PageViewOption<ExhibitionPlay> nearLiveOption;
    @Inject
    BulletinManager bulletinManager;
    private Bulletin bulletin;
    /**
     * True between onPause and onResume. onBulletinChange and refreshCartInfo read it so that a
     * paused screen stops the ad banner instead of starting it.
     */
    private boolean paused;
    /**
     * Set when the drawer-menu guide has not been shown yet. The customer-info guide then waits
     * until the next DrawerClosedEvent.
     */
    private boolean pendingDrawerGuide;
    /**
     * Recomputed from scratch on every onDataChanged: true once any selected item can only have
     * its extended price changed. It is passed to checkout and to the multiple-select screen, and
     * it drives the order lock and updateEditingUi.
     */
    private boolean editLimited;
    private boolean aiProductEnabled;
    private CommonShoppingCartFragment commonShoppingCartFragment;

    /**
     * Sticky, so a config posted before registration is delivered as soon as initViews registers.
     * If no cart has been delivered yet, refreshMessage returns early and updateAdView clears the
     * ad instead of starting it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onBulletinChange(BulletinConfig event) {
        refreshMessage();
        refreshBulletinIcon();
        if (!paused) {
            updateAdView(true);
        }
    }

    /**
     * The banner may run only for a known cart with no products; a null cart or productCount above
     * zero clears the ad and ignores start. For example, productCount 3 calls setAD(null) whether
     * start is true or false.
     */
    private void updateAdView(boolean start) {
        if (binding.adView == null) {
            return;
        }
        if (shoppingCart == null || shoppingCart.productCount > 0) {
            binding.adView.setAD(null);
            return;
        }
        if (start) {
            binding.adView.start();
        } else {
            binding.adView.stop();
        }
    }

    /**
     * Wires the listeners and click streams. It uses commonShoppingCartFragment and
     * nearLiveAdapter, both created in initViews.
     */
    @Override
    protected void initData() {
        // All of these views share onClick, which dispatches on the view id.
        setClickListeners(this, binding.tvCustomerProductRecord, binding.tvSave, binding.tvCancelOrder,
                binding.llChangePriceType, binding.tvCustomerName, binding.llLive, binding.ivNearLive,
                binding.ivNearLivePack, binding.ivCustomerNext, binding.llNearLive, binding.adView, binding.rlBottom);
        commonShoppingCartFragment.setItemListener(new CommonShoppingCartFragment.ItemEventListener() {
            @Override
            public boolean isConflictHandled() {
                return true;
            }

            @Override
            public void onConflictClick(View view, int position, ProductExtend productExtend) {
                // Inside the anonymous class this unqualified call binds to the listener's own
                // onItemChildClick below, which then forwards to the fragment's method.
                onItemChildClick(view, position, productExtend);
            }

            @Override
            public void onItemChildClick(View view, int position, ProductExtend productExtend) {
                MainShoppingCartFragment.this.onItemChildClick(view, position, productExtend);
            }

            // Resetting first makes the flag reflect only the current selection. For an empty
            // selection it stays false, so the order manager is unlocked.
            @Override
            public void onDataChanged(List<ProductExtend> selectedProductList, int allPosSize) {
                editLimited = false;
                // An empty cart shows the add-product placeholder and hides the bottom totals bar
                // and the compact add area.
                if (selectedProductList == null || selectedProductList.isEmpty()) {
                    binding.rlBottom.setVisibility(View.GONE);
                    binding.rlAddProduct.setVisibility(View.GONE);
                    binding.llAddProduct.setVisibility(View.VISIBLE);
                    // With hasPaiFaFlag(1), the empty cart also shows a QR code that encodes
                    // "submit:", the cart id, a slash and the staff id, 250 pixels in size. For
                    // example, cartId 42 and staffId 7 give "submit:42/7". This reads
                    // shoppingCart.cartId, so a cart must already be set.
                    if (featureManager.hasPaiFaFlag(1)) {
                        binding.llShoppingCartQrcode.setVisibility(View.VISIBLE);
                        binding.ivShoppingCartQrcode.setImageBitmap(QrCodeUtils.createColoredQrCode("submit:" +
                                shoppingCart.cartId + "/" +
                                MainShoppingCartFragment.this.featureManager.getStaffRead().getStaffId(), 250,
                                0, -5789785));
                    }
                } else {
                    binding.rlBottom.setVisibility(View.VISIBLE);
                    binding.llAddProduct.setVisibility(View.GONE);
                    binding.rlAddProduct.setVisibility(View.VISIBLE);
                    binding.llShoppingCartQrcode.setVisibility(View.GONE);
                    // Accumulates with OR and stops at the first true result. With three items
                    // where only the second one is limited, the loop ends after the second.
                    for (ProductExtend itemProductExtend : selectedProductList) {
                        editLimited |= OrderProductUtil.canOnlyChangeExtendPrice(itemProductExtend);
                        if (editLimited) {
                            break;
                        }
                    }
                }
                // The lock state goes to the order manager before the controls are updated; both
                // steps run for empty and non-empty selections alike.
                staffManager.getOrderManager().setLocked(editLimited);
                updateEditingUi();
            }
        });
        // Near-live row taps go to onExhibitionItemClick with the adapter position.
        nearLiveAdapter.setOnItemClickListener((adapter, view, position) -> onExhibitionItemClick(adapter, view, position));
        // Both drag buttons in the compact add area reach the same actions as the full-size
        // buttons: product selection and the AI camera path.
        binding.dvAddProduct.setOnClickListener(() -> openSelectProduct());
        binding.dvAddAiProduct.setOnClickListener(() -> {
            onAiAddClick();
        });
        // throttleFirst lets only the first click in each one-second window through, so a double
        // tap opens one screen, not two.
        addSubscription(com.jakewharton.rxbinding2.view.RxView.clicks(binding.ivSearch).throttleFirst(1L, TimeUnit.SECONDS).subscribe((Object o) -> onSearchClick(o)));
        addSubscription(com.jakewharton.rxbinding2.view.RxView.clicks(binding.btnAddProduct).throttleFirst(1L, TimeUnit.SECONDS).subscribe((Object o) -> onAddProductClick(o)));
        addSubscription(com.jakewharton.rxbinding2.view.RxView.clicks(binding.btnAddAiProduct).throttleFirst(1L, TimeUnit.SECONDS).subscribe((Object o) -> onAiSearchClick(o)));
    }

    /**
     * Both AI entry points pass true, so camera permission is requested along with storage.
     */
    private void onAiSearchClick(Object o) {
        checkCameraPermissionAndScan(true);
    }

    private void onAddProductClick(Object o) {
        openSelectProduct();
    }

    private void onSearchClick(Object o) {
        openSearchProduct();
    }

    private void onAiAddClick() {
        checkCameraPermissionAndScan(true);
    }

    /**
     * Given to the message bar in refreshMessage. Setting any click listener makes the bar
     * clickable, even though a tap does nothing.
     */
    private static void noopViewAction(View view) {
    }

    /**
     * Builds the view state. It has to run before initData, which uses the child fragment and
     * adapter created here.
     */
    @Override
    protected void initViews() {
        // hasPaiFaFlag(16) hides the price-type row further down in this method.
        priceTypeLocked = featureManager.hasPaiFaFlag(16);
        // Every money figure here passes priceDecimals as the second formatDecimal argument, and it
        // stays 2. Only quantityDecimals, used for quantity, comes from updateCartSettings.
        priceDecimals = 2;
        // The child fragment comes from the layout and is cast directly. It gets the same
        // presenter so both fragments act on one cart.
        commonShoppingCartFragment = (CommonShoppingCartFragment) getChildFragmentManager().findFragmentById(R.id.common_shopping_cart_fragment);
        commonShoppingCartFragment.setShoppingCartPresenter(presenter);

        // The actionbar's left area opens the drawer by posting an OpenDrawerEvent carrying this
        // activity's class.
        binding.simpleActionbar.getLeftRelativeLayout().setOnClickListener(view -> onDrawerIconClick(view));

        // Right button index 1 of the actionbar starts the camera scan.
        binding.simpleActionbar.bindRightClick((Object o) -> onScanClick(o), 1);
        // The stored value is a deadline in epoch milliseconds, written by the live click in
        // onClick as the end of that day plus nine hours. The red dot shows when nothing is stored
        // or the current time is past the deadline, so it stays hidden until that moment after a
        // click.
        String endDate = DataManager.getInstance().getStringOrDefault("local.live.enter_live", "");
        if (TextUtils.isEmpty(endDate) || LocaleManager.getInstance().getCurrentCalendar().getTime().getTime() > Long.parseLong(endDate)) {
            binding.ivLiveRedCircle.setVisibility(View.VISIBLE);
        } else {
            binding.ivLiveRedCircle.setVisibility(View.GONE);
        }
        // Checked once here, not per key press.
        supportsHardwareScan = DeviceProperties.DeviceChecks.is90K();
        // Runs before EventBus registration, so a drawer guide still pending is picked up by the
        // first DrawerClosedEvent after registering.
        showGuidesIfNeeded();
        EventBus.getDefault().register(this);
        updateAdView(true);

        nearLiveAdapter = new NearLiveAdapter(nearLiveList);
        binding.rvNearLive.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvNearLive.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_10dp, true));
        binding.rvNearLive.setItemAnimator(new DefaultItemAnimator());
        binding.rvNearLive.setHasFixedSize(true);
        binding.rvNearLive.setAdapter(nearLiveAdapter);
        // Each page result replaces the list contents. The near-live view is refreshed only once a
        // cart is known, because its visibility depends on productCount. onError is empty, so a
        // failed load keeps the previous rows.
        nearLiveOption = shopSettingManager.getPagedLoader().addViewOption(new NearLiveRequest(), new ResultCallback<PageViewOption<ExhibitionPlay>>() {
            @Override
            public void onResult(PageViewOption<ExhibitionPlay> result) {
                nearLiveList.clear();
                nearLiveList.addAll(result.items);
                nearLiveAdapter.notifyDataSetChanged();
                if (shoppingCart != null) {
                    refreshNearLiveView();
                }
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
        // Starts the first load; its result arrives through the callback registered just above.
        addSubscription(shopSettingManager.getPagedLoader().reloadFirstPage(nearLiveOption));
        // On large screens the customer name is capped at dp_240 wide so it cannot push the other
        // header items out.
        if (ScreenUtils2.isLargeScreen(getContext())) {
            binding.tvCustomerName.setMaxWidth(getResources().getDimensionPixelSize(R.dimen.dp_240));
            binding.tvCustomerName.requestLayout();
        }
        binding.llChangePriceType.setVisibility(priceTypeLocked ? View.GONE : View.VISIBLE);
        // Sets the AI button visibility and the add-product label from the department flag.
        refreshAiProductButton();
        // Posted so the area has been measured first; a direct call before layout would read a
        // measured height of 0.
        binding.rlAddProduct.post(() -> adjustAddProductHeight());
    }

    /**
     * Inflates with the fragment's own layout inflater and without the container argument.
     */
    @Override
    protected FragmentMainShoppingCartBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentMainShoppingCartBinding.inflate(getLayoutInflater());
    }

    /**
     * Hands the injected presenter to the base class.
     */
    @Override
    protected ShoppingCartPresenter createPresenter() {
        return shoppingCartPresenter;
    }

    @Override
    public void showMessage(String message) {
        showToastMessage(message);
    }

    /**
     * Stores the cart and, when it is non-null, posts OrderManager.CloseEvent and redraws the
     * customer header, debt, price-type label and drop arrow. A null cart only clears the
     * price-type label.
     */
    public void showCart(ShoppingCart cart) {
        shoppingCart = cart;
        if (null != shoppingCart) {
            // Posted each time a non-null cart is shown, before any view is updated.
            EventBus.getDefault().post(new OrderManager.CloseEvent());
            if (!shoppingCart.isVisitor()) {
                String customerName = shoppingCart.customerName;
                if (!TextUtils.isEmpty(shoppingCart.customerCompany)) {
                    customerName = String.format(getString(R.string.customer_name_format), customerName,
                            shoppingCart.customerCompany);
                }
                binding.tvCustomerName.setText(customerName);
                binding.tvCustomerProductRecord.setVisibility(View.VISIBLE);
            } else {
                binding.tvCustomerName.setText(R.string.default_customer);
                binding.tvCustomerProductRecord.setVisibility(View.GONE);
            }
            refreshCustomerDebt();
            // The label takes the first selected option. If none is selected it falls back to the
            // first option, so at least one option is expected here.
            List<Selectable> priceTypeItemList = presenter.getCachedCartItems();
            boolean selected = false;
            for (Selectable selectableItem : priceTypeItemList) {
                if (selectableItem.getSelected()) {
                    selected = true;
                    binding.tvPriceType.setText(selectableItem.getTitle());
                    break;
                }
            }
            if (!selected) {
                binding.tvPriceType.setText(priceTypeItemList.get(0).getTitle());
            }
            updatePriceTypeDrop();
        } else {
            binding.tvPriceType.setText("");
        }
    }

    /**
     * Hiding stops the ad banner. Showing again refreshes the bulletin message and icon and
     * restarts the banner.
     */
    @Override
    public void onHiddenChanged(boolean isHiddenParam) {
        super.onHiddenChanged(isHiddenParam);
        if (!isHidden()) {
            refreshMessage();
            refreshBulletinIcon();
            updateAdView(true);
        } else {
            updateAdView(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        updateAdView(false);
    }

    /**
     * On each resume it clears paused, refreshes the message, icon and banner, and resets
     * presenter.currentIndex to 0.
     */
    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        onRefreshHook();
        refreshMessage();
        refreshBulletinIcon();
        updateAdView(true);
        presenter.currentIndex = 0;
    }

    /**
     * Empty here; it runs on every resume and on every session refresh through refreshViews.
     */
    public void onRefreshHook() {
    }

    public void refreshCommonList() {
        if (commonShoppingCartFragment != null) {
            commonShoppingCartFragment.notifyDataChanged();
        }
    }

    /**
     * Stores the cart, pushes it to the child list, then redraws the totals on the main thread.
     * The lambda uses the parameter, so it redraws this call's cart even if the field changes
     * before it runs.
     */
    public void updateCart(ShoppingCart shoppingCart) {
        this.shoppingCart = shoppingCart;
        if (commonShoppingCartFragment != null) {
            commonShoppingCartFragment.setShoppingCartData(shoppingCart);
        }
        ThreadManager.getInstance().runOnMain(() -> refreshCartInfo(shoppingCart));
    }

    /**
     * -1 means there is no row to redraw, so the call is ignored.
     */
    public void onCommonSelectChanged(int productPos) {
        if (productPos != -1 && commonShoppingCartFragment != null) {
            commonShoppingCartFragment.notifyItemChangedAt(productPos);
        }
    }

    /**
     * An empty message shows nothing. In guide mode the dialog can't be dismissed with back or by
     * touching outside, and its button clears the cart through onCustomerGuideSkipped.
     */
    public void showErrorDialog(String errorMsg, boolean isGuide) {
        if (!TextUtils.isEmpty(errorMsg)) {
            OneButtonDialog dialog = new OneButtonDialog.Builder()
                    .setTitle(errorMsg)
                    .setBottomText(getString(R.string.sure))
                    .setContentGravity(Gravity.START)
                    .create(getActivity());
            dialog.setCanceledOnTouchOutside(false);
            if (isGuide) {
                dialog.setCancelable(false);
                dialog.setListener(view -> onCustomerGuideSkipped(view));
            }
            dialog.show();
        }
    }

    /**
     * Passes true to clearShoppingCart, whereas the cancel-order dialog passes false.
     */
    private void onCustomerGuideSkipped(View view) {
        presenter.clearShoppingCart(true);
    }

    /**
     * After the toast, the new cart is posted as a CartSnapshot event for other listeners.
     */
    public void onPriceIndexUpdated(ShoppingCart shoppingCart) {
        showToastResId(R.string.update_shopping_cart_price_index_succeed);
        ThreadManager.getInstance().postEvent(new OrderManager.CartSnapshot(shoppingCart));
    }

    /**
     * The validation result goes to checkout as serialized bytes under "validateShoppingCartRes",
     * together with editLimited under EDIT_LIMIT_MODE.
     */
    public void openCheckout(ValidateShoppingCartRes validateShoppingCartRes) {
        Intent intent = new Intent(getActivity(), CheckOutActivity.class);
        intent.putExtra("validateShoppingCartRes", SerializeUtils.serialize(validateShoppingCartRes));
        intent.putExtra("EDIT_LIMIT_MODE", editLimited);
        startActivity(intent);
    }

    public void onSaveSucceed() {
        showToastResId(R.string.save_succeed);
    }

    /**
     * The guide case shows the reset-failure dialog, whose button clears the cart; otherwise the
     * list is redrawn. A non-empty errorMsg then opens a second dialog, so the guide case can
     * stack two dialogs.
     */
    public void showErrorCodeDialog(boolean isGuideAddProduct, String errorMsg) {
        if (isGuideAddProduct) {
            showErrorDialog(getString(R.string.reset_shopping_failure), true);
        } else if (commonShoppingCartFragment != null) {
            commonShoppingCartFragment.notifyDataChanged();
        }
        if (!TextUtils.isEmpty(errorMsg)) {
            final OneButtonDialog dialog = new OneButtonDialog.Builder()
                    .setTitle(errorMsg)
                    .setBottomText(getString(R.string.sure))
                    .create(getActivity());
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    /**
     * Only resultCode 1004 with a non-empty "extra_result_items" list starts an image search;
     * requestCode is not checked, and any other result is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (resultCode == 1004) {
                ArrayList result = (ArrayList) data.getSerializableExtra("extra_result_items");
                if (result != null && !result.isEmpty()) {
                    presenter.searchProductByImage(result);
                }
            }
        }
    }

    private void onDrawerIconClick(View view) {
        ThreadManager.getInstance().postEvent(new MainDrawerFragment.OpenDrawerEvent(getActivity().getClass(), true));
    }

    /**
     * Starts the camera scan with request value 35.
     */
    private void onScanClick(Object o) {
        ScanHelper.startScan(getActivity(), 35);
    }

    /**
     * With WeChat installed the chosen play opens directly by its corpId and playId. Otherwise the
     * presenter is asked to load a code for that play.
     */
    private void onExhibitionItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (WeChatApi.getInstance().isWxInstalled()) {
            WeChatApi.getInstance().openLiveStream(nearLiveList.get(position).corpId, nearLiveList.get(position).playId);
        } else {
            presenter.loadFlowerCodeForPlay(nearLiveList.get(position));
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_cancel_order:
                showCancelOrderDialog();
                break;
            case R.id.tv_save:
                onSaveClick();
                break;
            case R.id.tv_customer_product_record:
                onCustomerProductRecordClick();
                break;
            case R.id.ll_change_price_type:
                onPriceTypeClick();
                break;
            case R.id.tv_customer_name:
            case R.id.iv_customer_next:
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).selectCustomerTab();
                }
                break;
            // Both live entries store a new deadline and hide the red dot before opening the home
            // mini program, or loading its code when WeChat is missing.
            case R.id.ll_live:
            case R.id.ll_near_live:
                DataManager.getInstance().putString("local.live.enter_live", String.valueOf(DateUtils.getEndOfDay(LocaleManager.getInstance().getCurrentCalendar().getTime()).getTime() + TimeUnit.HOURS.toMillis(9)));
                binding.ivLiveRedCircle.setVisibility(View.GONE);
                if (WeChatApi.getInstance().isWxInstalled()) {
                    WeChatApi.getInstance().openHomeMiniProgram();
                } else {
                    presenter.loadHomeFlowerCode();
                }
                break;
            // Stores a deadline of end of today plus nine hours under "local.live.near_time",
            // which refreshNearLiveView compares against. The collapsed icon then appears unless
            // the cart has products and the list is non-empty.
            case R.id.iv_near_live:
                //今天不再提醒
                DataManager.getInstance().putString("local.live.near_time", String.valueOf(DateUtils.getEndOfDay(LocaleManager.getInstance().getCurrentCalendar().getTime()).getTime() + TimeUnit.HOURS.toMillis(9)));
                binding.rlNearLive.setVisibility(View.GONE);
                binding.ivNearLivePack.setVisibility(shoppingCart.productCount != 0 && nearLiveList.size() != 0 ? View.GONE : View.VISIBLE);
                break;
            // Clearing the stored deadline makes refreshNearLiveView treat the reminder as due
            // again.
            case R.id.iv_near_live_pack:
                //取消今天不再提醒
                DataManager.getInstance().putString("local.live.near_time", "");
                binding.rlNearLive.setVisibility(shoppingCart.productCount != 0 && nearLiveList.size() != 0 ? View.GONE : View.VISIBLE);
                binding.ivNearLivePack.setVisibility(View.GONE);
                break;
            // Opens the message detail screen for the cart banner bulletin at position 8.
            case R.id.ad_view:
                MessageDetailActivity.startAtPosition(getActivity(), bulletinManager.getCartBannerBulletin(), 8);
                break;
            // Each tap on the bottom bar toggles the per-unit breakdown line.
            case R.id.rl_bottom:
                binding.tvProductUnitCategory.setVisibility(binding.tvProductUnitCategory.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * A draft cart asks to confirm cancelling the order; an edited order shows the cancel-edit
     * hint. The right button clears the cart with false; the left button does nothing.
     */
    private void showCancelOrderDialog() {
        StringBuilder stringBuilder = new StringBuilder();
        if (shoppingCart.isDraft()) {
            stringBuilder.append(getString(R.string.sure)).append(getString(R.string.cancel_order));
        } else { // 编辑订单
            stringBuilder.append(getString(R.string.cancel_edit_order_hint));
        }
        final TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setTitle(stringBuilder.toString())
                .create(getActivity());
        dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick(View view) {
            }

            @Override
            public void onRightClick(View view) {
                presenter.clearShoppingCart(false);
            }
        });
        dialog.show();
    }

    /**
     * Needs order authority 512 or extended order authority 65536. With fewer than two options no
     * popup opens; updatePriceTypeDrop hides the arrow in the same case.
     */
    private void onPriceTypeClick() {
        if (!AuthorityChecker.hasOrderAuthority(512L)
                && !AuthorityChecker.hasOrderExtendAuthority(65536L)) {
            showToastResId(R.string.sale_update_price_error);
            return;
        }
        List<Selectable> selectableList = presenter.getCachedCartItems();
        if (selectableList == null || selectableList.isEmpty() || selectableList.size() == 1) {
            return;
        }
        SimpleListPopupWindow priceTypePopup = new SimpleListPopupWindow(getContext(), selectableList,
                getString(R.string.change_price_type_title), getString(R.string.change_price_type_title_hint));
        priceTypePopup.setOnItemSelectListener((pos, selected) -> onPriceTypeSelected(pos, selected));
        priceTypePopup.show(getActivity(), binding.llCustomerInfo);
    }

    /**
     * A plain price type is applied with ratio 1 and tag 0. Any other option is cast to
     * CustomerTag, so the option list is expected to hold only these two types.
     */
    private void onPriceTypeSelected(int position, Selectable selected) {
        if (selected instanceof ProductSetting.PriceType) {
            ProductSetting.PriceType priceType = (ProductSetting.PriceType) selected;
            presenter.applyPriceSetting(priceType.index, 1, 0);
        } else {
            CustomerTag customerTag = (CustomerTag) selected;
            presenter.applyPriceSetting(customerTag.priceIndex, customerTag.priceRatio, customerTag.tagId);
        }
    }

    /**
     * A real customer opens that customer's product record. A visitor or missing cart opens
     * customer creation instead, and its result may switch the cart's customer.
     */
    private void onCustomerProductRecordClick() {
        if (shoppingCart != null && !shoppingCart.isVisitor()) {
            openProductRecord();
        } else {
            Intent intent = new Intent(getActivity(), EditCustomerActivity.class);
            ActivityLauncher.forActivity(getActivity()).startActivityForResult(intent, (resultCode, result) -> editCustomerResult(resultCode, result));
        }
    }

    /**
     * Only RESULT_OK with data is used. The customer comes back as serialized bytes under
     * "customer", and a null result after deserializing changes nothing.
     */
    private void editCustomerResult(int resultCode, Intent result) {
        if (resultCode == Activity.RESULT_OK && result != null) {
            Customer customer = (Customer) SerializeUtils.deserialize(result.getByteArrayExtra("customer"));
            if (customer != null) {
                presenter.changeCustomer(customer);
            }
        }
    }

    /**
     * Dispatches a row's child clicks by view id. Delete, same-product order and multiple select
     * are refused with a toast on a Kp-pay cart, and any unlisted id is handled as a price edit.
     */
    private void onItemChildClick(View view, int position, ProductExtend productExtend) {
        switch (view.getId()) {
            case R.id.ll_del:
                confirmDeleteProduct(productExtend);
                break;
            case R.id.ll_same_product_order:
                if (shoppingCart.isKpPay()) {
                    showToastMessage(String.format(getString(R.string.kp_pay_order_hint_format), getString(R.string.same_product_order)));
                } else {
                    // saleProduct is cleared on the object from copyObject, not on the list's
                    // item, and that object opens in add mode.
                    ProductExtend productExtendTmp = (ProductExtend) SerializeUtils.copyObject(productExtend);
                    productExtendTmp.saleProduct = null;
                    openOrderPlacing(productExtendTmp, true, true);
                }
                break;
            case R.id.ll_multiple_choice:
                if (shoppingCart.isKpPay()) {
                    showToastMessage(String.format(getString(R.string.kp_pay_order_hint_format), getString(R.string.multiple_choice)));
                } else {
                    Intent intent = new Intent(getContext(), ShoppingCartMultipleSelectActivity.class);
                    intent.putExtra("order_limit", editLimited);
                    startActivity(intent);
                }
                break;
            case R.id.btn_add_ai_product:
                checkCameraPermissionAndScan(true);
                break;
            default:
                // 购物车商品调价
                SaleOrderData saleProduct = productExtend.saleProduct;
                // conflictStatus 1 blocks editing. An info conflict asks first whether to use the
                // new product info. Otherwise the row opens for editing.
                if (saleProduct.conflictStatus == 1) {
                    // 购物车中商品已被修改，请刷新购物车
                    showToastResId(R.string.edit_shopping_cart_product_error);
                } else {
                    if (saleProduct.isInfoConflict()) {
                        showProductChangeDialog(productExtend);
                    } else {
                        // Stores a 1-based index, so adapter position 0 becomes productIndex 1.
                        productExtend.saleProduct.productIndex = position + 1;
                        openOrderPlacing(productExtend, false, true);
                    }
                }
                break;
        }
    }

    /**
     * Checks run in order: Kp-pay cart, last product of an existing order, any quantity already
     * delivered, and only then the confirm dialog. For example, orderId 5 with productCount 1 only
     * shows the keep-one hint.
     */
    private void confirmDeleteProduct(ProductExtend productExtend) {
        if (shoppingCart.isKpPay()) {
            showToastMessage(String.format(getString(R.string.kp_pay_order_hint_format), getString(R.string.delete)));
        } else if (shoppingCart.orderId != 0 && shoppingCart.productCount == 1) {
            // 编辑订单，至少要保留一个商品
            showToastResId(R.string.del_shopping_cart_product_hint);
        } else if (productExtend.saleProduct.realDeliverQuantity != 0) {
            ToastUtils.showShortRes(R.string.del_shopping_cart_product_hint2);
        } else {
            final TwoButtonDialog dialog = new TwoButtonDialog.Builder().setTitle(getString(R.string.del_shopping_cart_product_hint1)).create(getActivity());
            dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
                @Override
                public void onLeftClick(View view) {
                }

                @Override
                public void onRightClick(View view) {
                    showLoadingDialog(R.string.saving);
                    presenter.removeCartProduct(productExtend);
                }
            });
            dialog.show();
        }
    }

    /**
     * On a hardware-scan device, key code 197 saves when the save button is shown and is always
     * consumed. Other keys that map to text open product search with that text.
     */
    @Override
    public boolean handleKeyUp(int keyCode, KeyEvent event) {
        // 扫描枪按键
        if (supportsHardwareScan && keyCode == 197) {
            if (binding.tvSave.isShown()) {
                onSaveClick();
            }
            return true;
        }
        String code = KeyCodeUtils.keyCodeToString(keyCode);
        if (!TextUtils.isEmpty(code)) {
            openSearch(code);
            return true;
        }
        return super.handleKeyUp(keyCode, event);
    }

    /**
     * The minimum applies only when it is non-zero, the amount is positive but below it, and
     * extended authority 2048 is missing. With a minimum of 100 and an amount of 60 a toast shows
     * the minimum; an amount of 0 or 150 goes on to validation.
     */
    private void onSaveClick() {
        double miniOrderMount = shopSettingManager.getCorpSettingRead().getMiniOrderAmount();
        if (miniOrderMount != 0 && shoppingCart.amount > 0 && shoppingCart.amount < miniOrderMount && !AuthorityChecker.hasOrderExtendAuthority(2048L)) {
            showToastMessage(String.format(getString(R.string.minimum_order_amount_format), NumberFormatUtils.formatDecimal(miniOrderMount, priceDecimals)));
        } else {
            presenter.validateShoppingCart();
        }
    }

    /**
     * In limited mode, adding, search and the scan button are hidden and the order-state text
     * changes. Otherwise all of them are shown again.
     */
    private void updateEditingUi() {
        if (editLimited) {
            binding.btnAddProduct.setVisibility(View.GONE);
            binding.tvOrderState.setText(R.string.editing_order_limit);
            binding.ivSearch.setVisibility(View.GONE);
            binding.simpleActionbar.getRightRelativeLayout().setVisibility(View.GONE);
        } else {
            binding.btnAddProduct.setVisibility(View.VISIBLE);
            binding.tvOrderState.setText(R.string.editing_order);
            binding.ivSearch.setVisibility(View.VISIBLE);
            binding.simpleActionbar.getRightRelativeLayout().setVisibility(View.VISIBLE);
        }
    }

    private void openSearchProduct() {
        openSearch(null);
    }

    /**
     * Opens product selection for module 1, showing only products on sale, with the add-quantity
     * view.
     */
    private void openSelectProduct() {
        final Intent intent = new Intent(getActivity(), SelectProductActivity.class);
        intent.putExtra("module", 1);
        intent.putExtra("select_Product", true);
        intent.putExtra("show_add_qty_view", true);
        intent.putExtra("only_on_sale", true);
        startActivity(intent);
    }

    /**
     * A null or empty text opens a blank product search; otherwise the text is passed as "number".
     */
    private void openSearch(String searchContent) {
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        intent.putExtra("show_add_qty_view", true);
        if (!TextUtils.isEmpty(searchContent)) {
            intent.putExtra("number", searchContent);
        }
        SearchActivity.start(intent, getActivity(), SearchActivity.Type.SEARCH_PRODUCT, 1);
    }

    private void openProductRecord() {
        Intent intent = new Intent(getContext(), ProductRecordActivity.class);
        intent.putExtra("module", 1);
        intent.putExtra("show_add_qty_view", true);
        intent.putExtra("productRecordId", shoppingCart.customerId);
        startActivity(intent);
    }

    private void openOrderPlacing(ProductExtend productExtend, boolean isAdd, boolean updateTop) {
        openOrderPlacingWithRemark(productExtend, null, isAdd, updateTop);
    }

    /**
     * A null product is ignored. updateTop true maps to 0 and isAdd true to 1; an empty remark is
     * sent as null.
     */
    private void openOrderPlacingWithRemark(ProductExtend productExtend, String remark, boolean isAdd, boolean updateTop) {
        if (productExtend == null) {
            return;
        }
        OrderPlacingActivity.launchSimple(getActivity(),
                productExtend,
                updateTop ? 0 : 1,
                isAdd ? 1 : 0,
                -1L, null != remark && !TextUtils.isEmpty(remark) ? remark : null, null);
    }

    /**
     * For a new cart (orderId 0) the dialog offers to use the new product info and confirming
     * opens the row for editing. For an existing order it says the product can't be edited, hides
     * the left button, and confirming does nothing further.
     */
    private void showProductChangeDialog(ProductExtend productExtend) {
        ChooseDialog.Builder builder = ChooseDialog.createBuilder(getContext());
        String content;
        if (shoppingCart.orderId == 0) {
            content = getString(R.string.product_info_change_use_new_info);
        } else {
            content = getString(R.string.product_info_change_cant_edit);
        }
        ChooseDialog dialog = builder
                .setMessage(content)
                .setRightListener(innerDialog -> onChangeProductConfirmed(productExtend, innerDialog))
                .build();
        dialog.setLeftHidden(shoppingCart.orderId != 0);
        dialog.show();
    }

    /**
     * Empty handler for the permission dialog's left button.
     */
    private static void noopDialogAction(Dialog dialog) {
    }

    /**
     * Only scannedExtend is used; it is added as a new row with position -1.
     */
    private void addScannedExtend(ProductExtend scannedExtend, ProductExtend targetExtend,
                                  Product.Unit.Price targetPrice, double quantity) {
        presenter.updateCartProduct(-1, scannedExtend, false, true);
    }

    /**
     * Results the helper has already calculated are not added again here.
     */
    private void onAiScanAdded(boolean isCalculated, boolean isAiValue, double num, ProductExtend productExtend) {
        if (!isCalculated) {
            presenter.updateCartProduct(-1, productExtend, false, true);
        }
    }

    /**
     * The bitmap is recycled when the dialog is dismissed, so it must not be drawn anywhere else
     * afterwards.
     */
    private static void recycleDialogBitmap(Bitmap bitmap, DialogInterface dialogInterface) {
        if (bitmap != null) bitmap.recycle();
    }

    public void showGoodSourceDialog(Bitmap bitmap) {
        final GoodSourceMiniDialog goodSourceDialog = new GoodSourceMiniDialog(getActivity(), R.style.BottomDialog, bitmap);
        goodSourceDialog.show();
        // The listener is attached after show, but it still fires on the later dismiss.
        goodSourceDialog.setOnDismissListener(dialog -> recycleDialogBitmap(bitmap, dialog));
    }

    private static void recycleLiveBitmap(Bitmap bitmap, DialogInterface dialogInterface) {
        if (bitmap != null) bitmap.recycle();
    }

    public void showLiveDialog(Bitmap bitmap, ExhibitionPlay exhibitionPlay) {
        final LiveMiniDialog liveDialog = new LiveMiniDialog(getActivity(), R.style.BottomDialog, bitmap, exhibitionPlay);
        liveDialog.show();
        liveDialog.setOnDismissListener(dialog -> recycleLiveBitmap(bitmap, dialog));
    }

    /**
     * Camera permission is required only when chooseAlbum is true. If everything is already
     * granted it goes straight to the request step; otherwise an explanation dialog comes first
     * and its right button starts the request.
     */
    private void checkCameraPermissionAndScan(final boolean chooseAlbum) {
        boolean hasStoragePermission = PermissionUtils.hasPermissions(getContext(), PermissionConfig.storagePermissions());
        boolean hasCameraPermission = !chooseAlbum
                || PermissionUtils.hasPermissions(getContext(), new String[]{Manifest.permission.CAMERA});
        if (hasStoragePermission && hasCameraPermission) {
            requestStoragePermission(chooseAlbum);
            return;
        }
        ChooseDialog.createBuilder(getContext())
                .setTitleRes(R.string.apply_for_permission)
                .setMessageRes(R.string.media_permission_hint)
                .setRightListener(innerDialog -> onPermissionDialogConfirm(chooseAlbum, innerDialog))
                .setLeftListener(innerDialog -> noopDialogAction(innerDialog))
                .buildAndShow();
    }

    private void onPermissionDialogConfirm(boolean chooseAlbum, Dialog dialog) {
        requestStoragePermission(chooseAlbum);
    }

    /**
     * Asks for the storage permissions, plus camera when chooseAlbum is true, through the latest
     * activity cast to FragmentActivity.
     */
    private void requestStoragePermission(final boolean chooseAlbum) {
        List<String> permissions = new ArrayList<>(Arrays.asList(PermissionConfig.storagePermissions()));
        if (chooseAlbum) {
            permissions.add(Manifest.permission.CAMERA);
        }
        PermissionX
                .init((FragmentActivity) KpActivityManager.getInstance().getLatestActivity())
                .permissions(permissions)
                .request((allGranted, grantedList, deniedList) -> onStoragePermissionResult(chooseAlbum, allGranted, grantedList, deniedList));
    }

    /**
     * When all permissions are granted it opens the picker for one image, with no crop and no
     * camera tile. onActivityResult handles the picked items under result code 1004. A denial
     * shows a storage-error toast.
     */
    private void onStoragePermissionResult(boolean chooseAlbum, boolean allGranted, List<String> grantedList, List<String> deniedList) {
        if (allGranted) {
            ImagePicker.getInstance().setCrop(false);
            ImagePicker.getInstance().setSelectLimit(1);
            ImagePicker.getInstance().setShowCamera(false);
            ImagePicker.getInstance().start(requireActivity(), chooseAlbum);
        } else {
            ToastUtils.showShortRes(R.string.external_storage_error);
        }
    }

    /**
     * Puts placeholder dashes in the totals while no figures are available.
     */
    public void clearTotals() {
        if (binding != null) {
            binding.tvTotalMoney.setText("--");
            binding.tvProductCategory.setText("--");
        }
    }

    /**
     * Quantity is formatted with quantityDecimals and money with priceDecimals. A positive returnAmount
     * is appended in parentheses after the amount with the refund label in front. The order-state
     * row shows only for an existing order (orderId != 0).
     */
    private void refreshCartInfo(ShoppingCart shoppingCart) {
        if (binding != null && shoppingCart != null) {
            binding.tvProductCategory.setText(NumberFormatUtils.formatDecimal(shoppingCart.quantity, quantityDecimals));
            if (shoppingCart.returnAmount > 0) {
                String returnAmt = getString(R.string.refund_lite) + NumberFormatUtils.formatDecimal(shoppingCart.returnAmount, priceDecimals);
                binding.tvTotalMoney.setText(String.format(
                        "%s (%s)",
                        NumberFormatUtils.formatDecimal(shoppingCart.amount, priceDecimals),
                        returnAmt));
            } else {
                binding.tvTotalMoney.setText(NumberFormatUtils.formatDecimal(shoppingCart.amount, priceDecimals));
            }
            binding.tvProductUnitCategory.setText(String.format("(%s)", shoppingCart.unitAggregate));
            binding.llOrderState.setVisibility(shoppingCart.orderId == 0 ? View.GONE : View.VISIBLE);
        }
        // These refreshes run even when binding or the cart is null; the near-live and message
        // refreshes return early without a cart.
        refreshNearLiveView();
        refreshMessage();
        // Passes !paused so a paused fragment stops the banner instead of starting it.
        updateAdView(!paused);
    }

    /**
     * The debt row shows only for a real customer, formatted with priceDecimals.
     */
    private void refreshCustomerDebt() {
        if (shoppingCart == null) {
            return;
        }
        if (!shoppingCart.isVisitor()) {
            binding.llCustomerDebt.setVisibility(View.VISIBLE);
            binding.tvLastDebt.setText(NumberFormatUtils.formatDecimal(shoppingCart.customerDebt, priceDecimals));
        } else {
            binding.llCustomerDebt.setVisibility(View.GONE);
        }
    }

    /**
     * The panel and its collapsed icon are both hidden when the cart has products, the list is
     * empty, function flag 1 is missing, or bit 0x2000 of the department flag is clear. Otherwise
     * the stored near_time deadline decides which one shows. For example, a flag of 0x2001 passes
     * the bit test.
     */
    private void refreshNearLiveView() {
        if (binding == null || shoppingCart == null) {
            return;
        }
        if (shoppingCart.productCount > 0 || nearLiveList.size() == 0 || !featureManager.hasFunctionFlag(1) ||
                (staffManager.getSyncManager().getCorpSettingRead().getDepartmentFlag() & 0x2000L) == 0) {
            binding.ivNearLivePack.setVisibility(View.GONE);
            binding.rlNearLive.setVisibility(View.GONE);
        } else {
            // An empty or past deadline shows the full panel; a future deadline, set by "don't
            // remind today", shows only the collapsed icon.
            String endDate = DataManager.getInstance().getStringOrDefault("local.live.near_time", "");
            if (TextUtils.isEmpty(endDate) || LocaleManager.getInstance().getCurrentCalendar().getTime().getTime() > Long.parseLong(endDate)) {
                binding.ivNearLivePack.setVisibility(View.GONE);
                binding.rlNearLive.setVisibility(View.VISIBLE);
            } else {
                binding.ivNearLivePack.setVisibility(View.VISIBLE);
                binding.rlNearLive.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The unread dot follows bulletinManager.hasNewNavigation on every call.
     */
    private void refreshBulletinIcon() {
        binding.ivUnreadBulletin.setVisibility(bulletinManager.hasNewNavigation() ? View.VISIBLE : View.GONE);
    }

    /**
     * The arrow shows only when there are at least two options, the same rule onPriceTypeClick
     * uses to open the popup.
     */
    public void updatePriceTypeDrop() {
        List<Selectable> selectableList = presenter.getCachedCartItems();
        if (selectableList == null || selectableList.isEmpty() || selectableList.size() == 1) {
            binding.ivPriceTypeDrop.setVisibility(View.GONE);
        } else {
            binding.ivPriceTypeDrop.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The bulletin shows only for a known cart with no products. Its content is rendered as HTML.
     */
    private void refreshMessage() {
        if (binding.scrollViewMsg == null) {
            return;
        }
        if (shoppingCart == null) {
            return;
        }
        bulletin = bulletinManager.getCartBulletin();
        if (bulletin == null || shoppingCart.productCount > 0) {
            binding.scrollViewMsg.setVisibility(View.GONE);
        } else {
            binding.scrollViewMsg.setOnClickListener(v -> noopViewAction(v));
            binding.scrollViewMsg.setVisibility(View.VISIBLE);
            binding.tvMsgContent.setText(Html.fromHtml(bulletin.getContent()));
        }
    }

    /**
     * Not sticky, so only drawer closes after registration count. The flag is cleared first so the
     * guide check runs once per pending request.
     */
    @Subscribe
    public void drawerClosedEvent(MainDrawerFragment.DrawerClosedEvent event) {
        if (pendingDrawerGuide) {
            pendingDrawerGuide = false;
            showGuidesIfNeeded();
        }
    }

    /**
     * Only quantityDecimals takes the argument. Re-applying the current cart redraws the totals
     * with the new precision, and the AI button is refreshed on the main thread.
     */
    public void updateCartSettings(int priceDecimals, int quantityDecimals) {
        this.quantityDecimals = quantityDecimals;
        // priceDecimals stays 2 whatever value is passed; only quantityDecimals takes the argument.
        this.priceDecimals = 2;
        updateCart(shoppingCart);
        ThreadManager.getInstance().runOnMain(() -> refreshAiProductButton());
    }

    /**
     * The drawer guide comes first. Until its preference is set, this only marks
     * pendingDrawerGuide; after that the customer-info guide runs 500 ms later, once.
     */
    private void showGuidesIfNeeded() {
        if (!PrefsUtil.getDefaultPrefs().getBoolean("guide_drawer_menu", false)) {
            pendingDrawerGuide = true;
        } else if (!PrefsUtil.getDefaultPrefs().getBoolean("guide_customer_info", false)) {
            addSubscription(ThreadManager.getInstance().scheduleDelayed(this::showCustomerInfoGuide, 500));
        }
    }

    /**
     * Unregisters from EventBus and drops the loader handle before the base view teardown.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        shopSettingManager.getPagedLoader().removeViewOption(nearLiveOption);
        super.onDestroyView();
    }

    /**
     * Two pages: the change-customer area, then the price-type row placed by CustomerInfoGuide.
     * alwaysShow(true) bypasses the library's own record, so the preference written at the end is
     * what keeps the guide from repeating.
     */
    private void showCustomerInfoGuide() {
        HighlightOptions options = new HighlightOptions.Builder().setRelativeGuide(
                new CustomerInfoGuide(MainShoppingCartFragment.this,
                        R.layout.layout_of_main_product_list_guide,
                        Gravity.BOTTOM,
                        -getResources().getDimensionPixelOffset(R.dimen.dp_4))).build();
        Builder builder = NewbieGuide.with(getActivity()).setLabel("customerInfoGuide")
                .alwaysShow(true)
                .anchor(requireActivity().getWindow().getDecorView())
                .addGuidePage(GuidePage.newInstance().addHighLight(binding.llChangeCustomer, HighLight.Shape.ROUND_RECTANGLE, new RelativeGuide(R.layout.layout_of_customer_info_guide, Gravity.BOTTOM, -getResources().getDimensionPixelOffset(R.dimen.dp_4))).setEverywhereCancelable(true));
        builder.addGuidePage(GuidePage.newInstance().addHighLightWithOptions(binding.llChangePriceType, HighLight.Shape.ROUND_RECTANGLE, -getResources().getDimensionPixelOffset(R.dimen.dp_4), 0, options))
                .show();
        // Written right after show, so the guide counts as seen even if it is cancelled at once.
        PrefsUtil.getDefaultPrefs().edit().putBoolean("guide_customer_info", true).apply();
    }

    /**
     * A session refresh re-checks the function flags that gate the near-live panel.
     */
    @Subscribe
    public void onFunctionFlagUpdateEvent(UserSession.SessionRefreshedEvent event) {
        refreshViews();
    }

    private void refreshViews() {
        refreshNearLiveView();
        onRefreshHook();
    }

    @Override
    public KeyLifecycleListener.ScanCallback getScanCallback() {
        return this;
    }

    /**
     * Barcodes from the hardware scanner go to the presenter; nothing happens without a presenter.
     */
    @Override
    public void onScanned(String barcode) {
        if (presenter != null) {
            presenter.loadProductByCode(barcode);
        }
    }

    /**
     * Hands a looked-up product and barcode unit to the scan-sale helper; its outcome comes back
     * in onScanSaleResult.
     */
    public void scanProduct(ProductExtend productExtend, String barcodeUnitId) {
        ProductUtils.handleScanSale(getActivity(), productExtend, barcodeUnitId, (calculated, aiValue, quantity, scanned) -> onScanSaleResult(calculated, aiValue, quantity, scanned));
    }

    /**
     * Only results the helper has not calculated are priced with applyBestPrice and then added as
     * a new cart row.
     */
    private void onScanSaleResult(boolean isCalculated, boolean isAiValue, double quantity, ProductExtend productExtend) {
        if (!isCalculated) {
            Logger.info("pfdev-ShoppingCart", "扫码成功（销售），码枪，添加到出货车");
            ProductUtils.applyBestPrice(true, productExtend, quantity, null, null, null, -1.0, (selected, price, selectedQuantity) -> addScannedExtend(productExtend, selected, price, selectedQuantity));
        }
    }

    /**
     * Three outcomes: matching product ids go through the AI result helper; otherwise non-empty
     * search results are saved and then add-product opens with the images; with neither, a
     * not-found toast shows.
     */
    public void onAiSearchResult(AiSearchResult result, ArrayList imageList) {
        if (result.getProductIds() != null && !result.getProductIds().isEmpty()) {
            Logger.info("pfdev-ShoppingCart", "AI找到档案，数量：" + result.getProductIds().size());
            ProductUtils.handleAiSearchResult(getActivity(), result, 1, (isCalculated, isAiValue, num, productExtend) -> onAiScanAdded(isCalculated, isAiValue, num, productExtend));
        } else if (result.getSearchResult() != null && !result.getSearchResult().isEmpty()) {
            Logger.info("pfdev-ShoppingCart", "AI只找到1688档案");
            // dismissDialog runs on success and on error; only success opens AI product creation
            // with the original image list.
            addSubscription(staffManager.getProductManager().saveAiSearchResult(result, new ResultCallback<VoidResp>() {
                @Override
                public void onSuccess(VoidResp resp) {
                    dismissDialog();
                    AddProductActivity.startForAiOrder(requireContext(), true, imageList);
                }

                @Override
                public void onError(Throwable e) {
                    dismissDialog();
                }
            }));
        } else {
            Logger.warn("pfdev-ShoppingCart", "AI没有任何货品");
            showToastResId(R.string.not_found_product);
        }
    }

    /**
     * The right button tries to dial the service line; the left button only closes.
     */
    public void showAiSearchLimitDialog() {
        NewTwoButtonDialog dialog = new NewTwoButtonDialog.Builder()
                .setTitle(getString(R.string.ai_search_out_of_limit))
                .setContent(getString(R.string.ai_search_out_of_limit_desc))
                .setRightText(getString(R.string.contact_customer_service))
                .setIconRes(R.mipmap.ic_call)
                .create(getContext());
        dialog.setListener(new NewTwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onRightClick(View view) {
                dialServiceLine();
            }

            @Override
            public void onLeftClick(View view) {
            }
        });
        dialog.show();
    }

    /**
     * Any failure to start the dialer, such as no app handling ACTION_DIAL, ends in a toast
     * instead of an exception.
     */
    private void dialServiceLine() {
        try {
            Intent dial = new Intent(Intent.ACTION_DIAL);
            dial.setData(Uri.parse("tel:4000000000"));
            startActivity(dial);
        } catch (Exception e) {
            ToastUtils.showShortRes(R.string.make_call_error);
        }
    }

    /**
     * Bit 0x200000 of the department flag toggles both AI add buttons and picks which add-product
     * label shows.
     */
    private void refreshAiProductButton() {
        aiProductEnabled = (StoreDataUtils.getCorpSettingRead().getDepartmentFlag()
                & 0x200000L) != 0;
        binding.dvAddAiProduct.setVisibility(aiProductEnabled ? View.VISIBLE : View.GONE);
        binding.btnAddAiProduct.setVisibility(aiProductEnabled ? View.VISIBLE : View.GONE);
        binding.tvAddProductToShopping.setText(aiProductEnabled ? R.string.add_product1 : R.string.add_product_to_shopping);
    }

    /**
     * Both drag buttons are kept within the height of the add area, after it has been measured.
     */
    private void adjustAddProductHeight() {
        // The post from initViews can run after the view is gone, so a missing binding is skipped.
        if (binding == null || binding.rlAddProduct == null) {
            return;
        }
        int height = binding.rlAddProduct.getMeasuredHeight();
        binding.dvAddProduct.setBoundHeight(height);
        binding.dvAddAiProduct.setBoundHeight(height);
    }

    /**
     * Shown once: the preference is checked here and written when the guide is displayed.
     */
    public void showProductRecordGuide() {
        if (PrefsUtil.getDefaultPrefs().getBoolean("guide_product_record", false)) {
            return;
        }
        showGuideDelayed("guide_product_record", "product_guide", R.string.product_record_guide,
                R.layout.layout_of_customer_info_guide, binding.tvCustomerProductRecord);
    }

    /**
     * Waits 500 ms, then forwards the same values in the order showAddProductGuide takes them.
     */
    private void showGuideDelayed(String preferenceKey, String label, int hintRes, int layoutRes, View view) {
        addSubscription(ThreadManager.getInstance().scheduleDelayed(() -> showAddProductGuide(layoutRes, hintRes, label, view, preferenceKey), 500));
    }

    /**
     * Shows one page that highlights the given view with layoutRes below it, then records the
     * preference so it is not shown again.
     */
    private void showAddProductGuide(int layoutRes, int hintRes, String label, View view, String preferenceKey) {
        HighlightOptions options = new HighlightOptions.Builder().setRelativeGuide(
                new TipGuide(MainShoppingCartFragment.this,
                        layoutRes,
                        Gravity.BOTTOM,
                        -getResources().getDimensionPixelOffset(R.dimen.dp_4),
                        hintRes)).build();
        NewbieGuide.with(getActivity()).setLabel(label)
                .alwaysShow(true)
                .anchor(requireActivity().getWindow().getDecorView())
                .addGuidePage(GuidePage.newInstance().addHighLight(
                        view,
                        HighLight.Shape.ROUND_RECTANGLE,
                        new RelativeGuide(layoutRes, Gravity.BOTTOM, -getResources().getDimensionPixelOffset(R.dimen.dp_4))).setEverywhereCancelable(true)
                ).show();
        PrefsUtil.getDefaultPrefs().edit().putBoolean(preferenceKey, true).apply();
    }

    /**
     * Only a new cart opens the product for editing; for an existing order confirming does nothing
     * more.
     */
    private void onChangeProductConfirmed(ProductExtend productExtend, Dialog innerDialog) {
        if (shoppingCart.orderId == 0) {
            openOrderPlacing(productExtend, false, true);
        }
    }

    /**
     * Places the price-type hint. It holds the fragment only to read strings, resources and screen
     * width.
     */
    private static class CustomerInfoGuide extends RelativeGuide {
        final MainShoppingCartFragment fragment;

        CustomerInfoGuide(MainShoppingCartFragment fragment, int layoutResId, int direction, int offsetY) {
            super(layoutResId, direction, offsetY);
            this.fragment = fragment;
        }

        @Override
        protected void onLayoutInflated(View view) {
            TextView tvHint = view.findViewById(R.id.tv_hint);
            tvHint.setText(fragment.getString(R.string.customer_Info_hint));
        }

        /**
         * Puts the bubble just below the highlighted rectangle plus padding, with its left edge
         * dp_240 from the right screen edge. For example, a 1080 px screen with dp_240 at 720 px
         * gives a left margin of 360.
         */
        @Override
        protected void offsetMargin(RelativeGuide.MarginInfo info, ViewGroup parent, View targetView) {
            super.offsetMargin(info, parent, targetView);
            info.topMargin = (int) (highLight.getRectF(parent).bottom + padding);
            info.leftMargin = ScreenUtils.getScreenWidth(fragment.requireActivity()) - fragment.getResources().getDimensionPixelOffset(R.dimen.dp_240);
        }
    }

    /**
     * Same placement as CustomerInfoGuide, but the hint text comes from a resource id given by the
     * caller.
     */
    private static class TipGuide extends RelativeGuide {
        final MainShoppingCartFragment fragment;
        final int hintRes;

        TipGuide(MainShoppingCartFragment fragment, int layoutResId, int direction, int offsetY, int hintRes) {
            super(layoutResId, direction, offsetY);
            this.fragment = fragment;
            this.hintRes = hintRes;
        }

        @Override
        protected void onLayoutInflated(View view) {
            TextView tvHint = view.findViewById(R.id.tv_hint);
            tvHint.setText(hintRes);
        }

        @Override
        protected void offsetMargin(RelativeGuide.MarginInfo info, ViewGroup parent, View targetView) {
            super.offsetMargin(info, parent, targetView);
            info.topMargin = (int) (highLight.getRectF(parent).bottom + padding);
            info.leftMargin = ScreenUtils.getScreenWidth(fragment.requireActivity()) - fragment.getResources().getDimensionPixelOffset(R.dimen.dp_240);
        }
    }

}
