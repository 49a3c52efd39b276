/*
 * Shows the stock purchase cart screen. It renders totals, supplier, debt and warehouse from a
 * StockShoppingCart, and sends edits, deletions, scans, saves and cancellations to the injected
 * presenter, which calls back through public methods such as refreshView, updateSupplierInfo,
 * onSaveFailed and onResetResult. A child StockCommonFragment owns the product list, and its
 * listener callbacks toggle the bottom bar and send item taps through onProductItemAction to
 * dialogs or the order-placing screen. The shared stockShoppingCart field drives most choices:
 * orderId zero means a new cart and non-zero means an existing order being edited, which changes
 * deletion, cancel wording, conflict handling and warehouse choice. initData uses the
 * commonFragment looked up in initViews, so initViews has to run first.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.ThreadManager;
import com.jakewharton.rxbinding2.view.RxView;
import app.scanner.KeyLifecycleListener;

import com.cytatix.operator.biz.MainDrawerFragment;
import com.cytatix.operator.biz.customer.productrecord.ProductRecordActivity;
import com.cytatix.operator.biz.print.label.stockOrderPrintLabel.StockOrderPrintLabelActivity;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingActivity;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.StockCheckOutActivity;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common.StockCommonFragment;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.multipleChoice.StockMultipleChoiceActivity;
import com.cytatix.operator.biz.stock.replenishment.ReplenishmentActivity;
import com.cytatix.operator.biz.stockorder.fastOrder.FastOrderActivity;
import com.cytatix.operator.biz.stockorder.findOrder.StockFindOrderActivity;
import com.cytatix.operator.biz.supplier.SupplierListActivity;
import com.cytatix.operator.common.scan.ScanHelper;
import com.cytatix.operator.databinding.FragmentStockShoppingCartBinding;
import com.cytatix.operator.entity.OrderSettingBean;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.KeyCodeUtils;
import com.cytatix.operator.utils.ModuleFlagChecker;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.popwindow.SimpleListPopupWindow;
import com.paifa.operator.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import org.greenrobot.eventbus.EventBus;

/**
 * The generic base is bound to the injected presenter and the view-binding type. Scans arrive
 * through ScanCallback and taps on plain buttons through the single onClick switch.
 */
public class StockShoppingCartFragment extends Hilt_StockShoppingCartFragment<StockShoppingCartPresenter, FragmentStockShoppingCartBinding>
        implements KeyLifecycleListener.ScanCallback, View.OnClickListener {
    /**
     * Returned by createPresenter, so the base class's presenter is this same injected instance.
     */
    @Inject
    StockShoppingCartPresenter stockShoppingCartPresenter;

    /**
     * Found by id in initViews and null before that, so every method that uses it must run after
     * initViews.
     */
    private StockCommonFragment commonFragment;
    /**
     * Holds the last cart passed to refreshView or updateSupplierInfo. Several handlers read its
     * orderId, productCount or supplierId without a null check, so they assume a cart has already
     * been shown.
     */
    private StockShoppingCart stockShoppingCart;
    private OrderSettingBean orderSetting;
    /**
     * Provides the cart at startup and the sync data used here: corporation info, corporation
     * setting flags, the fallback first warehouse and the department flag.
     */
    @Inject
    AppManager dataManager;
    /**
     * Built in initWarehouse only when the presenter returns a non-empty warehouse list. While it
     * stays null, tapping the warehouse row does nothing.
     */
    private SimpleListPopupWindow warehousePopWindow;
    /**
     * The warehouse shown in the label. initWarehouse compares it with the cart's warehouseId to
     * decide whether to recompute.
     */
    private Warehouse selectedWarehouse;
    private boolean editable;

    /**
     * onResume uses isModule2Enabled to decide whether the action bar acts as a supplier picker
     * and whether the total-money row may show.
     */
    @Inject
    ModuleFlagChecker modeManager;

    @Override
    protected StockShoppingCartPresenter createPresenter() {
        return stockShoppingCartPresenter;
    }

    @Override
    protected FragmentStockShoppingCartBinding createBinding(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        return FragmentStockShoppingCartBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // Price decimals default to 2 until setPageParams supplies real values. They format money
        // and debt, and also the total quantity in refreshView.
        priceDecimals = 2;
        // Must be found before initCommonFragment, and before initData registers the list
        // listener.
        commonFragment = (StockCommonFragment) getChildFragmentManager().findFragmentById(R.id.stock_common_fragment);
        initCommonFragment();
        initOrderSetting();
        // Draws the stock manager's cart straight away, so totals and the warehouse appear before
        // the presenter loads anything.
        refreshView(dataManager.getStockManager().getCartCopy());
        // Find-order entries exist only for DL dealer corporations. onDataLoaded later switches
        // between the empty-list and non-empty-list variants.
        binding.llDeliFindEmpty.setVisibility(dataManager.getSyncManager().getCorpRead().isDLDealer() ? View.VISIBLE : View.GONE);
        // Visibility of the total-money row starts from this authority check; onResume
        // re-evaluates it against the module flag.
        AuthorityChecker.setVisibilityByAuthority(4, 32L, binding.llTotalMoney);
    }

    @Override
    protected void initData() {
        // Each view listed here is handled by the id switch in onClick.
        setClickListeners(this, binding.tvSupplierProductRecord, binding.tvSave, binding.tvCancelOrder
                , binding.tvFastOrder, binding.llWarehouse, binding.llDeliFindEmpty, binding.llDeliFind
                , binding.tvOutOfStore, binding.tvPrintLabel);
        // The center view opens the supplier list. onResume may replace this with
        // openSupplierListFromCenter or clear it, depending on the module flag.
        binding.selectCustomerActionBar.setCenterViewOnClickListener(this::openSupplierList);
        // The right button of the bar starts the scanner.
        binding.selectCustomerActionBar.bindRightClick(o -> openScanner(o), 1);
        binding.selectCustomerActionBar.setCenterViewOnClickListener(this::openSupplierListFromBar);

        // The left area opens the navigation drawer by posting an event rather than holding a
        // reference to it.
        binding.selectCustomerActionBar.getLeftRelativeLayout().setOnClickListener(this::openDrawer);
        // Bridges the child list to this fragment and the presenter. Taps go to
        // onProductItemAction, and edits and refreshes go to the presenter.
        commonFragment.setCommonListener(new StockCommonFragment.OnCommonListener() {
            @Override
            public boolean isConflictCheckEnabled() {
                return true;
            }

            @Override
            public void onDataLoaded(@Nullable List<ProductExtend> datas) {
                // A non-empty list shows the bottom bar, the compact add button and the in-list
                // find entry. A null or empty list hides the bar, shows the large centered add
                // button and the empty-state find entry. Both find entries still need a DL dealer
                // corporation.
                if (datas != null && datas.size() > 0) {
                    binding.rlBottom.setVisibility(View.VISIBLE);
                    setAddProductButtonStyle(false);
                    binding.llDeliFind.setVisibility(dataManager.getSyncManager().getCorpRead().isDLDealer() ? View.VISIBLE : View.GONE);
                    binding.llDeliFindEmpty.setVisibility(View.GONE);
                } else {
                    binding.rlBottom.setVisibility(View.GONE);
                    setAddProductButtonStyle(true);
                    binding.llDeliFind.setVisibility(View.GONE);
                    binding.llDeliFindEmpty.setVisibility(dataManager.getSyncManager().getCorpRead().isDLDealer() ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onProductClick(View v, int position, ProductExtend productExtend) {
                onProductItemAction(v, productExtend);
            }

            @Override
            public void onConflictClick(View view, int position, ProductExtend productExtend) {
                onProductItemAction(view, productExtend);
            }

            @Override
            public void onProductChanged(int position, ProductExtend productExtend, boolean origin, boolean changePrice) {
                presenter.updateProduct(position, productExtend, origin, changePrice);
            }

            @Override
            public void onRefresh() {
                presenter.loadCart();
            }
        });

        // throttleFirst keeps only the first tap in each one-second window, so a double tap cannot
        // open the search screen twice.
        addSubscription(RxView.clicks(binding.ivSearch).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onSearchClick));
        // The same one-second throttle guards the add-product button.
        addSubscription(RxView.clicks(binding.llAddProductToShopping).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::openModuleProductList));
    }

    /**
     * Stores the cart even when it is null or the view is gone, so that setPageParams can redraw
     * it later. The UI changes only when both binding and cart are present.
     */
    public void refreshView(StockShoppingCart stockShoppingCart) {
        this.stockShoppingCart = stockShoppingCart;
        if (binding != null && stockShoppingCart != null) {
            // The fast-order row needs both bit 0x40 of stockOrderFlag and a positive
            // fastOrderCount. For example, a flag of 0x41 with a count of 3 shows 3 formatted with
            // zero decimals, while a flag of 0x01 hides the row whatever the count.
            if ((dataManager.getSyncManager().getCorporationSetting().stockOrderFlag & 0x40L) != 0 && stockShoppingCart.fastOrderCount > 0) {
                binding.tvFastOrderCount.setText(String.format(getString(R.string.fast_order_count), NumberFormatUtils.formatDecimal((double) stockShoppingCart.fastOrderCount, 0)));
                binding.llFastOrder.setVisibility(View.VISIBLE);
            } else {
                binding.llFastOrder.setVisibility(View.GONE);
            }

            // Without authority 32L the total is masked: the row shows a formatted zero instead of
            // totalAmount.
            binding.tvTotalMoney.setText(NumberFormatUtils.formatDecimal(AuthorityChecker.hasProductAuthority(32L) ? stockShoppingCart.totalAmount : 0, priceDecimals));
            binding.tvTotalQtyUnit.setText(stockShoppingCart.unitAggregate);
            String freeUnitStr;
            // With a gift aggregate the quantity text reads "(Q,<gift label>F)", where Q is
            // quantity formatted with priceDecimals and F is freeProductUnitAggregate. Without one
            // it is just "(Q)".
            if (!TextUtils.isEmpty(stockShoppingCart.freeProductUnitAggregate)) {
                freeUnitStr = String.format(",%s%s", getString(R.string.include_gift), stockShoppingCart.freeProductUnitAggregate);
            } else {
                freeUnitStr = "";
            }
            binding.tvTotalQty.setText(String.format("(%s%s)", NumberFormatUtils.formatDecimal(stockShoppingCart.quantity, priceDecimals), freeUnitStr));
            // The order-state row appears only when editing an existing order, that is when
            // orderId is non-zero.
            binding.llOrderState.setVisibility(stockShoppingCart.orderId == 0 ? View.GONE : View.VISIBLE);
            // Runs on every redraw; initWarehouse returns early when the shown warehouse already
            // matches the cart's.
            initWarehouse();
        }
    }

    /**
     * Stores both decimal settings, then redraws the current cart with them.
     */
    public void setPageParams(int decimal, int quantityDecimals) {
        this.quantityDecimals = quantityDecimals;
        this.priceDecimals = decimal;
        refreshView(stockShoppingCart);
    }

    public void initOrderSetting() {
        orderSetting = BasicDataManager.getOrderSetting();
    }

    /**
     * Null input is ignored. Otherwise the cart is stored, an OrderManager.CloseEvent is posted,
     * and the supplier label is built: company and name both present use customer_name_format, a
     * company alone is shown as is, and no company falls back to supplierName.
     */
    public void updateSupplierInfo(@Nullable StockShoppingCart stockShoppingCart) {
        if (stockShoppingCart != null) {
            this.stockShoppingCart = stockShoppingCart;
            EventBus.getDefault().post(new OrderManager.CloseEvent());
            String name;
            if (!TextUtils.isEmpty(stockShoppingCart.supplierCompany)) {
                if (TextUtils.isEmpty(stockShoppingCart.supplierName)) {
                    name = stockShoppingCart.supplierCompany;
                } else {
                    name = String.format(getString(R.string.customer_name_format), stockShoppingCart.supplierCompany, stockShoppingCart.supplierName);
                }
            } else {
                name = stockShoppingCart.supplierName;
            }
            binding.tvSupplierName.setText(name);
            // The default supplier hides the supplier row, and updateSupplierDebt also hides the
            // debt for it.
            binding.llSupplierInfo.setVisibility(stockShoppingCart.isDefaultSupplier() ? View.GONE : View.VISIBLE);

            updateSupplierDebt();
        }
    }

    /**
     * Debt shows only for a non-default supplier when the user has authority 32L, formatted with
     * priceDecimals.
     */
    private void updateSupplierDebt() {
        if (stockShoppingCart == null) return;
        if (stockShoppingCart.isDefaultSupplier() || !AuthorityChecker.hasProductAuthority(32L)) {
            binding.llSupplierDebt.setVisibility(View.GONE);
        } else {
            binding.llSupplierDebt.setVisibility(View.VISIBLE);
            binding.tvLastDebt.setText(NumberFormatUtils.formatDecimal(stockShoppingCart.totalDebt, priceDecimals));
        }
    }

    public void initCommonFragment() {

    }

    /**
     * -1 means there is no item to refresh; any other index refreshes that row of the list.
     */
    public void onCommonItemSelected(int index) {
        if (index != -1)
            commonFragment.refreshItem(index);
    }

    public void showMessageDialog(String msg) {
        // With the left button hidden and cancel disabled, the user can close this dialog only
        // with its right button.
        ChooseDialog.createBuilder(getContext()).setMessage(msg).hideLeftButton().setCancelable(false).buildAndShow();
    }

    /**
     * For a new cart, the message offers to use the new product info, and confirming opens the
     * placing screen as an add. For an existing order, the message says the product cannot be
     * edited, the left button is hidden, and confirming does nothing.
     */
    private void showProductChangeDialog(ProductExtend productExtend) {
        ChooseDialog.Builder builder = ChooseDialog.createBuilder(getContext());
        ChooseDialog dialog = builder.setMessage(stockShoppingCart.orderId == 0 ? getString(R.string.product_info_change_use_new_info) : getString(R.string.product_info_change_cant_edit))
                .setRightListener(confirmDialog -> onEditConfirm(productExtend, confirmDialog)).build();
        dialog.setLeftHidden(stockShoppingCart.orderId != 0);
        dialog.show();
    }

    private void onEditConfirm(@NonNull ProductExtend productExtend, Dialog confirmDialog) {
        if (stockShoppingCart.orderId == 0) {
            //新增订单，直接进行编辑操作
            openOrderPlacing(productExtend, false, true);
        }
        //正在编辑的订单，不做操作
    }

    /**
     * Chooses the action by the id of the tapped child view. A null product is ignored.
     */
    private void onProductItemAction(View view, ProductExtend productExtend) {
        if (productExtend != null) {
            switch (view.getId()) {
                case R.id.ll_del:
                    showDeleteProductDialog(productExtend);
                    break;
                case R.id.ll_same_product_order:
                    //重新复制一个
                    ProductExtend copyProduct = SerializeUtils.copyObject(productExtend);
                    // The copy drops its stockOrderProduct, so the original line stays as it is
                    // while the copy opens with allowEdit and isAdd both true.
                    copyProduct.stockOrderProduct = null;
                    openOrderPlacing(copyProduct, true, true);
                    break;
                case R.id.ll_multiple_choice:
                    //进入多选页
                    startActivity(new Intent(getContext(), StockMultipleChoiceActivity.class));
                    break;
                default:
                    //修改
                    final StockOrderProduct stockOrderProduct = productExtend.stockOrderProduct;
                    //判断划线划0的情况
                    if (stockOrderProduct.conflictStatus == 1) {
                        // conflictStatus 1 blocks editing with a toast before the info-conflict
                        // check runs. This branch assumes stockOrderProduct is not null.
                        showToastResId(R.string.edit_shopping_cart_product_error);
                        return;
                    }
                    // An info conflict goes through showProductChangeDialog. Otherwise the line
                    // opens for editing with allowEdit true and isAdd false.
                    if (stockOrderProduct.isInfoConflict()) {
                        showProductChangeDialog(productExtend);
                    } else {
                        openOrderPlacing(productExtend, true, false);
                    }
                    break;
            }
        }
    }

    private void openModuleProductList(Object o) {
        // Subscribed to the throttled add-button clicks; the click event argument is not used.
        ModuleProductListActivity.launch(getContext(), 2);
    }

    private void showDeleteProductDialog(ProductExtend productExtend) {
        // Deleting the last product of an existing order is refused, so an edited order keeps at
        // least one line. A new cart (orderId 0) can still be emptied.
        if (stockShoppingCart.orderId != 0 && stockShoppingCart.productCount == 1) {
            showToastResId(R.string.del_shopping_cart_product_hint);
            return;
        }
        ChooseDialog.createBuilder(getActivity()).setTitleRes(R.string.del_stock_shopping_cart_product_hint1)
                .setRightListener(dialog -> deleteProduct(productExtend, dialog)).buildAndShow();
    }

    private void deleteProduct(ProductExtend productExtend, Dialog dialog) {
        // Runs only from the confirm button of the delete dialog; the presenter does the actual
        // removal.
        presenter.removeProduct(productExtend);
    }

    public void showErrorDialog(String error) {
        // Any open dialog is dismissed even when error is null; a null error then shows nothing.
        dismissDialog();
        if (error != null) {
            OneButtonDialog dialog = new OneButtonDialog.Builder().setTitle(error).setBottomText(getString(R.string.sure)).create(getActivity());
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    public void showOneButtonDialog(String msg, boolean isRetryDialog) {
        // An empty message shows nothing. A retry dialog cannot be cancelled, and its button calls
        // saveCart(true) again.
        if (!TextUtils.isEmpty(msg)) {
            OneButtonDialog dialog = new OneButtonDialog.Builder().setTitle(msg).setBottomText(getString(R.string.sure)).create(getActivity());
            dialog.setCanceledOnTouchOutside(false);
            if (isRetryDialog) {
                dialog.setCancelable(false);
                dialog.setListener(this::onSupplierDialogRetry);
            }
            dialog.show();
        }
    }

    private void onSupplierDialogRetry(View v) {
        presenter.saveCart(true);
    }

    private void showCancelOrderDialog(boolean isAlertDialog) {
        // There are three titles: an alert gives obsolete_stock_order, an existing order gives
        // cancel_edit_order_hint, and a new cart joins the sure and cancel_stock_order strings.
        StringBuilder title = new StringBuilder();
        if (!isAlertDialog) {
            if (stockShoppingCart.orderId != 0) {
                title.append(getString(R.string.cancel_edit_order_hint));
            } else {
                title.append(getString(R.string.sure));
                title.append(getString(R.string.cancel_stock_order));
            }
        } else {
            title.append(getString(R.string.obsolete_stock_order));
        }
        ChooseDialog.createBuilder(getActivity()).setTitle(title.toString())
                .setRightListener(dialog -> handleCancelConfirm(isAlertDialog, dialog)).buildAndShow();
    }

    private void handleCancelConfirm(boolean isAlertDialog, Dialog dialog) {
        // Confirming an ordinary cancel calls saveCart(false); confirming the alert variant calls
        // confirmOrder instead.
        if (!isAlertDialog) {
            presenter.saveCart(false);
        } else {
            presenter.confirmOrder();
        }
    }

    public void onSaveSucceed() {
        showToastResId(R.string.save_succeed);
    }

    public void onSaveFailed(String msg) {
        // The list and the cart are reloaded before the blocking dialog appears, so the screen
        // shows the reloaded cart rather than the edit that failed.
        hideCommonFragment();
        presenter.loadCart();
        OneButtonDialog dialog = new OneButtonDialog.Builder().setTitle(msg).setBottomText(getString(R.string.sure)).create(getActivity());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    public void hideCommonFragment() {
        // This method does not hide anything: it reloads the child list's data.
        commonFragment.reloadData();
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        refreshBottomBar();
    }

    private void refreshBottomBar() {
    }

    private void setAddProductButtonStyle(boolean bigButton) {
        // The layout params are changed in place and then set back at the end, so the rule change
        // takes effect.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.llAddProductToShopping.getLayoutParams();
        // The large style, used for an empty cart, has the full label, a fully rounded background,
        // 20dp side padding and horizontal centering. The compact style has a shorter label, a
        // right-rounded background, 4dp and 10dp padding, and no centering rule.
        if (bigButton) {
            binding.tvAddProductToShopping.setText(R.string.add_product_to_stock_shopping);
            binding.llAddProductToShopping.setBackgroundResource(R.drawable.shape_kpblue_round_40dp);
            binding.llAddProductToShopping.setPadding(getResources().getDimensionPixelSize(R.dimen.dp_20), 0,
                    getResources().getDimensionPixelSize(R.dimen.dp_20), 0);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else {
            binding.tvAddProductToShopping.setText(getString(R.string.add_product_));
            binding.llAddProductToShopping.setBackgroundResource(R.drawable.shape_kpblue_round_right_40dp);
            binding.llAddProductToShopping.setPadding(getResources().getDimensionPixelSize(R.dimen.dp_4), 0,
                    getResources().getDimensionPixelSize(R.dimen.dp_10), 0);
            params.removeRule(RelativeLayout.CENTER_HORIZONTAL);
        }
        binding.llAddProductToShopping.setLayoutParams(params);
    }


    public void openCheckout() {
        startActivity(new Intent(getActivity(), StockCheckOutActivity.class));
    }

    private void onSearchClick(Object o) {
        openSearch();
    }

    private void openSearch() {
        openSearchWithKeyword(null);
    }

    private void openSearchWithKeyword(String keyword) {
        // The search screen always shows the add-quantity view. The keyword goes in as "number"
        // only when it is non-empty, so openSearch's null opens an unfiltered search.
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        intent.putExtra("show_add_qty_view", true);
        if (!TextUtils.isEmpty(keyword))
            intent.putExtra("number", keyword);
        SearchActivity.start(intent, getActivity(), SearchActivity.Type.SEARCH_PRODUCT, 2);
    }

    private void openDrawer(View view) {
        // The event carries the host activity's class so the drawer can tell which screen asked to
        // open it.
        ThreadManager.getInstance().postEvent(new MainDrawerFragment.OpenDrawerEvent(requireActivity().getClass(), true));
    }

    private void openScanner(Object o) {
        ScanHelper.startScan(getActivity(), 36);
    }

    private void openSupplierList(View v) {
        startActivity(new Intent(getActivity(), SupplierListActivity.class));
    }

    private void openSupplierListFromBar(View view) {
        Intent intent = new Intent(getActivity(), SupplierListActivity.class);
        startActivity(intent);
    }

    //供应商
    private void openSupplierListFromCenter(View v) {
        Intent intent = new Intent(getActivity(), SupplierListActivity.class);
        startActivity(intent);
    }

    //仓库
    private void initWarehouse() {
        // Recomputes only when no warehouse is chosen yet or the cart's warehouseId differs.
        // Repeated redraws with the same warehouse keep both the selection and the popup. The cart
        // is non-null here because refreshView checks it.
        if (selectedWarehouse == null || selectedWarehouse.warehouseId != stockShoppingCart.warehouseId) {
            List<Warehouse> datas = presenter.getProducts();
            // With no list, the sync manager's first warehouse is used and no popup is built.
            if (datas == null || datas.size() == 0) {
                selectedWarehouse = dataManager.getSyncManager().getFirstWarehouse();
            } else {
                // The default is the first entry, replaced by the cached choice stored under
                // "local.stock.warehouse" when that id is in the list.
                selectedWarehouse = datas.get(0);
                selectedWarehouse.setSelected(true);
                Warehouse cacheWarehouse = (Warehouse) DataManager.getInstance().getObjectWithFlag("local.stock.warehouse",
                        Warehouse.class, false);
                //若有缓存，使用缓存
                if (cacheWarehouse != null) {
                    for (Warehouse warehouse : datas) {
                        if (warehouse.warehouseId == cacheWarehouse.warehouseId) {
                            selectedWarehouse.setSelected(false);
                            selectedWarehouse = warehouse;
                            selectedWarehouse.setSelected(true);
                            break;
                        }
                    }
                }
                //若为新进货单且仓库不同，以进货单的仓库为准
                if (stockShoppingCart.orderId == 0 && stockShoppingCart.warehouseId != 0
                        && stockShoppingCart.warehouseId != selectedWarehouse.warehouseId) {
                    for (Warehouse warehouse : datas) {
                        if (warehouse.warehouseId == stockShoppingCart.warehouseId) {
                            selectedWarehouse.setSelected(false);
                            selectedWarehouse = warehouse;
                            selectedWarehouse.setSelected(true);
                            DataManager.getInstance().putObjectWithFlag("local.stock.warehouse", selectedWarehouse, false);
                            break;
                        }
                    }
                }
                // The popup shows the same Warehouse objects whose selected flags were just set,
                // so the chosen entry appears selected.
                warehousePopWindow = new SimpleListPopupWindow(getActivity(), datas);
                warehousePopWindow.setOnItemSelectListener((position, item) -> onWarehouseSelected(position, (Warehouse) item));
            }
            //已有订单时，优先使用进货单的仓库
            if (stockShoppingCart.orderId != 0 && stockShoppingCart.warehouseId != 0) {
                // For an existing order, the cart's warehouse always wins, even when it is missing
                // from the list. A new Warehouse is built from the cart's id and name so the label
                // works, and only a matching list entry, if any, is marked selected.
                selectedWarehouse.setSelected(false);
                selectedWarehouse = new Warehouse();
                selectedWarehouse.warehouseId = stockShoppingCart.warehouseId;
                selectedWarehouse.warehouseName = stockShoppingCart.warehouseName;
                if (datas != null) {
                    for (Warehouse warehouse : datas) {
                        if (warehouse.warehouseId == selectedWarehouse.warehouseId) {
                            warehouse.setSelected(true);
                            break;
                        }
                    }
                }
            }
            binding.tvSelectWarehouse.setText(selectedWarehouse.warehouseName);
            // The warehouse row shows only when the sync manager reports the department flag.
            binding.llWarehouse.setVisibility(dataManager.getSyncManager().hasDepartmentFlag() ? View.VISIBLE : View.GONE);
        }
    }

    private void onWarehouseSelected(int position, Warehouse warehouse) {
        // A user choice is sent to the presenter and written to the cache, so the next new cart
        // starts with this warehouse.
        this.selectedWarehouse = warehouse;
        presenter.updateWarehouse(warehouse);
        binding.tvSelectWarehouse.setText(selectedWarehouse.warehouseName);
        DataManager.getInstance().putObjectWithFlag("local.stock.warehouse", selectedWarehouse, false);
    }

    /******************* 点击事件 *******************/
    @Override
    public void onClick(final View view) {
        // Dispatches taps on the views registered in initData. Both find-order entries open the
        // same screen, and the warehouse tap does nothing until initWarehouse has built the popup.
        switch (view.getId()) {
            case R.id.tv_save:
                presenter.clearCart();
                break;
            case R.id.tv_cancel_order:
                showCancelOrderDialog(false);
                break;
            case R.id.ll_warehouse:
                if (warehousePopWindow != null) {
                    warehousePopWindow.show(getActivity(), binding.llWarehouse);
                }
                break;
            case R.id.tv_print_label:
                StockOrderPrintLabelActivity.start(getActivity());
                break;
            case R.id.tv_supplier_product_record:
                openProductRecord();
                break;
            case R.id.ll_deli_find_empty:
            case R.id.ll_deli_find:
                StockFindOrderActivity.start(getContext());
                break;
            case R.id.tv_fast_order:
                openFastOrder();
                break;
            case R.id.tv_out_of_store:
                openOutOfStore();
                break;
            default:
        }
    }

    private void openFastOrder() {
        Intent intent = new Intent(getActivity(), FastOrderActivity.class);
        startActivity(intent);
    }

    private void openOutOfStore() {
        ReplenishmentActivity.start(getContext());
    }

    private void openProductRecord() {
        // The supplier record opens in module 2 with the add-quantity view. The cart's supplierId
        // is passed as productRecordId, so a cart must already be loaded.
        Intent intent = new Intent(activity, ProductRecordActivity.class);
        intent.putExtra("module", 2);
        intent.putExtra("show_add_qty_view", true);
        intent.putExtra("productRecordId", stockShoppingCart.supplierId);
        startActivity(intent);
    }

    /**
     * 打开商品编辑弹窗
     *
     * @param productExtend
     * @param allowEdit     是否允许修改商品
     * @param isAdd         是否是点击添加同一商品
     */
    private void openOrderPlacing(ProductExtend productExtend, boolean allowEdit, boolean isAdd) {
        // A null product is ignored. The flags become ints: allowEdit true gives 0 and false gives
        // 1, and isAdd true gives 1. For example, copying a line passes (true, true) as (0, 1), a
        // normal edit (true, false) as (0, 0), and a confirmed conflict on a new cart (false,
        // true) as (1, 1).
        if (productExtend != null) {
            StockOrderPlacingActivity.launch(getActivity(), productExtend, allowEdit ? 0 : 1, isAdd ? 1 : 0, null);
        }
    }

    @Override
    public boolean handleKeyUp(int keyCode, KeyEvent event) {
        // A key that maps to a non-empty string starts a product search with it as the keyword and
        // consumes the event; any other key goes to the base class.
        String key = KeyCodeUtils.keyCodeToString(keyCode);
        if (!TextUtils.isEmpty(key)) {
            openSearchWithKeyword(key);
            return true;
        }
        return super.handleKeyUp(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The bar changes only when the drop icon disagrees with the module flag, so repeated
        // resumes do not register listeners again. With the module on, the bar becomes a supplier
        // picker titled supplier; with it off, the center listeners are cleared and the title
        // becomes in_stock.
        if (modeManager.isModule2Enabled() && !binding.selectCustomerActionBar.isDropImageVisible()) {
            binding.selectCustomerActionBar.setCenterViewOnClickListener(this::openSupplierListFromCenter);
            binding.selectCustomerActionBar.setDropImageViewVisibility(View.VISIBLE);
            binding.selectCustomerActionBar.setTitle(getString(R.string.supplier));
        } else if (!modeManager.isModule2Enabled() && binding.selectCustomerActionBar.isDropImageVisible()) {
            binding.selectCustomerActionBar.clearCenterClickListeners();
            binding.selectCustomerActionBar.setDropImageViewVisibility(View.GONE);
            binding.selectCustomerActionBar.setTitle(getString(R.string.in_stock));
        }

        //有金额权限且模块开启时显示
        if (binding.llTotalMoney.getVisibility() == View.VISIBLE &&
                (!AuthorityChecker.hasProductAuthority(32L) || !modeManager.isModule2Enabled())) {
            binding.llTotalMoney.setVisibility(View.GONE);
        } else if (AuthorityChecker.hasProductAuthority(32L) && modeManager.isModule2Enabled()) {
            binding.llTotalMoney.setVisibility(View.VISIBLE);
        }
        refreshBottomBar();
        // Status is reloaded from the presenter on every resume, not only on first display.
        presenter.loadStatus();
    }

    @Override
    public KeyLifecycleListener.ScanCallback getScanCallback() {
        return this;
    }

    public void showProductAddQty(ProductExtend productExtend, String barcode) {
        // Scan matching runs with module 2. Its callback sends the resulting product change to
        // onProductCountChanged.
        ProductUtils.handleScanMatch(getActivity(), productExtend, barcode, 2, (origin, changePrice, data, matched) -> onProductCountChanged(origin, changePrice, data, matched));
    }

    public void onResetResult(boolean isHaveFailedData) {
        // Failed reset data leads to a blocking retry dialog whose button calls saveCart(true);
        // success only refreshes the list.
        if (isHaveFailedData) {
            showOneButtonDialog(getString(R.string.reset_stock_shopping_failure), true);
        } else {
            commonFragment.refreshList();
        }
    }

    public void clearTotals() {
        // Placeholders replace the totals; the call does nothing once the view binding is gone.
        if (binding != null) {
            binding.tvTotalMoney.setText("--");
            binding.tvTotalQtyUnit.setText("--");
            binding.tvTotalQty.setText("");
        }
    }

    private void onProductCountChanged(boolean origin, boolean changePrice, double data, ProductExtend productExtend) {
        // A change with origin true is dropped. Others go to the presenter at position -1 with
        // changePrice true.
        if (!origin) {
            presenter.updateProduct(-1, productExtend, false, true);
        }
    }

    @Override
    public void onScanned(String barCode) {
        // The barcode is passed to the presenter's product search; the null check covers scans
        // that arrive without a presenter.
        if (presenter != null) {
            presenter.searchProduct(barCode);
        }
    }
}
