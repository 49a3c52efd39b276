/*
 * Shows the offline sale cart and turns user input into presenter calls. The injected presenter
 * reports back through the view callbacks: showCart redraws totals and the bottom bar,
 * showCustomer redraws customer and price type, refreshItem updates one row, showProductSelector
 * resolves a scan, and goToCheckout opens checkout. Input comes from clicks, row actions in the
 * embedded OfflineCommonShoppingCartFragment, hardware keys and the scanner. The last cart given
 * to showCart is kept in a field that the save, cancel, delete and price type handlers read.
 * initData depends on initViews having found the child fragment first.
 */
package com.cytatix.operator.biz.offline.shoppingCart;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.base.ThreadManager;
import app.model.Selectable;
import app.scanner.KeyLifecycleListener;

import com.cytatix.operator.biz.MainDrawerFragment;
import com.cytatix.operator.biz.offline.OfflineSaleActivity;
import com.cytatix.operator.biz.offline.checkout.OfflineCheckOutActivity;
import com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingActivity;
import com.cytatix.operator.biz.offline.shoppingCart.common.OfflineCommonShoppingCartFragment;
import com.cytatix.operator.biz.offline.shoppingCart.multipleSelect.OfflineShoppingCartMultipleSelectActivity;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.selectProduct.SelectProductActivity;
import com.cytatix.operator.common.scan.ScanHelper;
import com.cytatix.operator.databinding.FragmentOfflineShoppingCartBinding;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.offline.OfflineManager2;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.OfflineSaleEntity;
import com.cytatix.operator.pojo.OfflineShoppingCart;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.KeyCodeUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.popwindow.SimpleListPopupWindow;
import com.paifa.operator.R;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 离线购物车
 */
public class OfflineShoppingCartFragment extends HiltBaseFragment implements KeyLifecycleListener.ScanCallback, OfflineShoppingCartView, View.OnClickListener {


    /**
     * Last cart passed to showCart and null until then. The save, cancel and delete handlers
     * expect showCart to have run, while the price type code falls back to index 0 and tag 0.
     */
    private OfflineShoppingCart shoppingCart;

    /**
     * Child fragment that owns the cart list and its adapter. It is looked up in initViews and
     * used by initData, the save handler and refreshItem.
     */
    private OfflineCommonShoppingCartFragment commonShoppingCartFragment;

    /**
     * Set in onAttach through injectOnce. createPresenter returns this object and initViews hands
     * it to the child fragment, so injection must come before either runs.
     */
    @Inject
    OfflineShoppingCartPresenter2 shoppingCartPresenter;

    /**
     * Used only by addScannedProduct, to find an existing cart entry for a scanned product id.
     */
    @Inject
    OfflineManager2 offlineProductManager;

    @Override
    protected OfflineShoppingCartPresenter createPresenter() {
        return shoppingCartPresenter;
    }

    @Override
    protected FragmentOfflineShoppingCartBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentOfflineShoppingCartBinding.inflate(getLayoutInflater());
    }


    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData() {
        // This fragment's onClick handles all nine views by id.
        setClickListeners(this, binding.tvSave, binding.ivSearch, binding.tvCancelOrder, binding.llAddProductToShopping, binding.llChangePriceType,
                binding.ivCustomerNext, binding.tvCustomerName, binding.tvProductCategory, binding.tvProductCategoryTitle);
        commonShoppingCartFragment.setListEventListener(new OfflineCommonShoppingCartFragment.ListEventListener() {
            @Override
            public void onDataLoaded(List list) {

            }

            @Override
            public void onItemAction(View view, int i, OfflineProductExtend product) {
                // Same-product ordering, multiple selection and deletion each have their own id.
                // Any other view is treated as a tap on the row itself.
                switch (view.getId()) {
                    case R.id.ll_same_product_order:
                        openOrderPlacing(product, true);
                        break;
                    case R.id.ll_multiple_choice:
                        startActivity(new Intent(getContext(), OfflineShoppingCartMultipleSelectActivity.class));
                        break;
                    case R.id.ll_del:
                        confirmDeleteProduct(product);
                        break;
                    default:
                        // A conflictStatus of 1 blocks editing and shows an error toast; any other
                        // value opens order placing for the product.
                        if (product.saleProduct.conflictStatus == 1) {
                            showToastResId(R.string.edit_shopping_cart_product_error);
                        } else {
                            openOrderPlacing(product, false);
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void initViews() {
        // priceDecimals is passed to formatDecimal for the total amount and the quantity in
        // showCart.
        priceDecimals = 2;
        binding.selectCustomerActionBar.getLeftRelativeLayout().setVisibility(View.GONE);
        // The cast needs the layout to hold an OfflineCommonShoppingCartFragment under this id.
        // Giving it the same presenter makes the list and this screen act on one presenter.
        commonShoppingCartFragment = (OfflineCommonShoppingCartFragment) getChildFragmentManager().findFragmentById(R.id.common_shopping_cart_fragment);
        commonShoppingCartFragment.setShoppingCartPresenter(shoppingCartPresenter);
        binding.selectCustomerActionBar.getLeftRelativeLayout().setOnClickListener(v -> openDrawer(v));
        binding.selectCustomerActionBar.setRightOnClickListener(v -> openScanner(v));
        presenter.setAutoUpdate(true);
    }

    @Override
    public boolean handleKeyUp(int keyCode, KeyEvent event) {
        // Keys that map to a non-empty string open search with that text and consume the event;
        // other keys go to the base handler.
        String searchContent = KeyCodeUtils.keyCodeToString(keyCode);
        if (!TextUtils.isEmpty(searchContent)) {
            openSearchWithCode(searchContent);
            return true;
        }
        return super.handleKeyUp(keyCode, event);
    }

    /**
     * 展示购物车
     */
    @Override
    public void showCart(OfflineShoppingCart shoppingCart) {
        // The field is updated even when binding is null, so the click handlers keep the latest
        // cart while no view is bound.
        this.shoppingCart = shoppingCart;
        if (binding != null) {
            binding.tvTotalMoney.setText(NumberFormatUtils.formatDecimal(shoppingCart.offlineSaleEntity.amount, priceDecimals));
            binding.tvProductCategory.setText(NumberFormatUtils.formatDecimal(shoppingCart.offlineSaleEntity.quantity, priceDecimals));
            // The unit summary is wrapped in parentheses, e.g. a unitAggregate of "3 box" shows
            // "(3 box)".
            binding.tvProductUnitCategory.setText(String.format("(%s)", shoppingCart.offlineSaleEntity.unitAggregate));
            // A non-zero orderId marks a saved order being edited, and only then is the order
            // state row shown.
            binding.llOrderState.setVisibility(shoppingCart.offlineSaleEntity.orderId == 0 ? View.GONE : View.VISIBLE);
            if (shoppingCart.productExtends.isEmpty()) {
                binding.rlBottom.setVisibility(View.GONE);
            } else {
                binding.rlBottom.setVisibility(View.VISIBLE);
            }
            // An empty cart hides the bottom bar and centres the add button; otherwise the bar
            // shows and the centring rule is removed.
            updateAddProductButton(shoppingCart.productExtends.isEmpty());
        }
    }


    @Override
    public void showCustomer(OfflineShoppingCart shoppingCart) {
        // A null cart only clears the price type text and leaves the customer name as it was.
        if (shoppingCart != null) {
            OfflineSaleEntity offlineSaleEntity = shoppingCart.offlineSaleEntity;
            EventBus.getDefault().post(new OrderManager.CloseEvent());
            // Visitors get the default customer string. Others get the name, or name and company
            // through customer_name_format when a company is set.
            if (!offlineSaleEntity.isVisitor()) {
                String customerFullName = offlineSaleEntity.customerName;
                if (!TextUtils.isEmpty(offlineSaleEntity.customerCompany)) {
                    customerFullName = String.format(getString(R.string.customer_name_format), offlineSaleEntity.customerName, offlineSaleEntity.customerCompany);
                }
                binding.tvCustomerName.setText(customerFullName);

            } else {
                binding.tvCustomerName.setText(R.string.default_customer);
            }

            // The first selected entry's title is shown; the fallback to index 0 needs the list to
            // be non-empty.
            List<Selectable> priceTypes = presenter.getPriceTypes(offlineSaleEntity.customerDefaultPriceIndex, offlineSaleEntity.customerTagId);
            boolean found = false;
            for (Selectable selectable : priceTypes) {
                if (selectable.getSelected()) {
                    binding.tvPriceType.setText(selectable.getTitle());
                    found = true;
                    break;
                }
            }
            if (!found) {
                // 如果没有选中的，显示第一个
                binding.tvPriceType.setText((priceTypes.get(0).getTitle()));
            }
            // updatePriceTypeDrop reads the shoppingCart field, not this parameter, so it reflects
            // the cart from the last showCart.
            updatePriceTypeDrop();
        } else {
            binding.tvPriceType.setText("");
        }
    }

    @Override
    public void goToCheckout() {
        requireActivity().startActivity(new Intent(getActivity(), OfflineCheckOutActivity.class));
    }

    /**
     * 展示筛选后的商品列表
     */
    @Override
    public void showProductSelector(List<Product> filterList, String number) {
        // handleScanResult resolves the scanned number against the filtered list, and its callback
        // arguments go to addScannedProduct unchanged.
        ProductUtils.handleScanResult(getActivity(), filterList, number, (cancel, batchChecked, qty, product, saleOrder) -> addScannedProduct(cancel, batchChecked, qty, product, saleOrder));
    }

    @Override
    public void onScanned(String content) {
        // A scan that arrives while presenter is null is dropped.
        if (presenter != null) {
            presenter.searchProduct(content);
        }
    }


    /**
     * 展示修改后的商品信息
     */
    @Override
    public void refreshItem(int index) {
        // -1 means there is no row to refresh; any other value must be a valid adapter position.
        if (index != -1) {
            commonShoppingCartFragment.getCartAdapter().notifyItemChanged(index);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both customer views switch to tab 1 only when hosted by OfflineSaleActivity; in any
            // other host the click does nothing.
            case R.id.iv_customer_next:
            case R.id.tv_customer_name:
                // 客户选择
                if (getActivity() instanceof OfflineSaleActivity) {
                    ((OfflineSaleActivity) getActivity()).selectTab(1);
                }
                break;
            // The batch delivery type is read from orderExtendEntity when present, else from the
            // entity itself. If it is 0 and the batch setting status is not 4, the first product
            // with bit 0 of batchStatus set changes that same field to 1.
            case R.id.tv_save:
                // 保存订单
                if (((shoppingCart.offlineSaleEntity.orderExtendEntity != null ? shoppingCart.offlineSaleEntity.orderExtendEntity.batchDeliveryType :
                        shoppingCart.offlineSaleEntity.batchDeliveryType) == 0 &&
                        StoreDataUtils.getProductSettingRead().getBatchSettingStatus() != 4)) {
                    // 购物车中存在开启批次的商品时，修改批次出库方式
                    for (OfflineProductExtend product : commonShoppingCartFragment.getCartAdapter().getData()) {
                        // Example: batchStatus 3 gives 3 & 1 = 1, so the type becomes 1 and the
                        // loop stops; batchStatus 2 gives 0 and the loop moves on.
                        if ((product.product.batchStatus & 1L) != 0) {
                            OfflineSaleEntity offlineSaleEntity = shoppingCart.offlineSaleEntity;
                            if (offlineSaleEntity.orderExtendEntity != null) {
                                offlineSaleEntity.orderExtendEntity.batchDeliveryType = 1;
                            } else {
                                offlineSaleEntity.batchDeliveryType = 1;
                            }
                            break;
                        }
                    }
                }
                // Checkout runs whether or not the type changed, and after the change so the
                // presenter sees the new value.
                presenter.checkout();
                break;
            case R.id.iv_search:
                openSearch();
                break;
            case R.id.tv_cancel_order:
                // 取消订单
                confirmCancelOrder();
                break;
            // Opens SelectProductActivity with the offline and show_add_qty_view extras set to
            // true.
            case R.id.ll_add_product_to_shopping:
                Intent intent = new Intent(getActivity(), SelectProductActivity.class);
                intent.putExtra("offline", true);
                intent.putExtra("show_add_qty_view", true);
                startActivity(intent);
                break;
            case R.id.ll_change_price_type:
                showPriceTypeDialog();
                break;
            // Each tap flips the unit summary between visible and gone. Ids not listed in this
            // switch are ignored.
            case R.id.tv_product_category:
            case R.id.tv_product_category_title:
                // 切换销量单位的显示模式
                binding.tvProductUnitCategory.setVisibility(binding.tvProductUnitCategory.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);

                break;
        }
    }

    /**
     * Drafts get a title made by joining the sure and cancel_order strings; saved orders get the
     * edit hint. Only the right button calls presenter.cancelOrder.
     */
    private void confirmCancelOrder() {
        StringBuilder tipText = new StringBuilder();
        if (shoppingCart.offlineSaleEntity.isDraft()) {
            tipText.append(getString(R.string.sure));
            tipText.append(getString(R.string.cancel_order));
        } else {
            tipText.append(getString(R.string.cancel_edit_order_hint));
        }
        TwoButtonDialog cancelDialog = new TwoButtonDialog.Builder().setTitle(tipText.toString()).create(getActivity());
        cancelDialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onRightClick(View v) {
                presenter.cancelOrder();
            }

            @Override
            public void onLeftClick(View v) {

            }
        });
        cancelDialog.show();
    }

    private void confirmDeleteProduct(final OfflineProductExtend product) {
        if (shoppingCart.offlineSaleEntity.orderId != 0 && shoppingCart.productExtends.size() == 1) {
            // 正在编辑已保存的单据，且购物车中的商品数为1，本编辑需保存至少一个商品方能保存
            showToastResId(R.string.del_shopping_cart_product_hint);
            return;
        }

        // The right button deletes through the presenter; the left button runs nothing.
        TwoButtonDialog delDialog = new TwoButtonDialog.Builder().setTitle(getString(R.string.del_shopping_cart_product_hint1)).create(getActivity());
        delDialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onRightClick(View v) {
                presenter.deleteProduct(product);
            }

            @Override
            public void onLeftClick(View v) {

            }
        });
        delDialog.show();
    }

    /**
     * Returning this routes scanner results to onScanned.
     */
    @Override
    public KeyLifecycleListener.ScanCallback getScanCallback() {
        return this;
    }

    /**
     * 打开搜索页面
     */
    private void openSearch() {
        openSearchWithCode(null);
    }

    private void openSearchWithCode(String code) {
        Intent searchIntent = new Intent(getActivity(), SearchActivity.class);
        searchIntent.putExtra("show_add_qty_view", true);
        // A null or empty code leaves out the number extra, which is how openSearch opens an empty
        // search.
        if (!TextUtils.isEmpty(code)) {
            searchIntent.putExtra("number", code);
        }
        SearchActivity.start(searchIntent, getActivity(), SearchActivity.Type.OFFLINE_PRODUCT, 0);
    }

    /**
     * 打开抽屉
     */
    private void openDrawer(View view) {
        // 打开抽屉
        ThreadManager.getInstance().postEvent(new MainDrawerFragment.OpenDrawerEvent(getActivity().getClass(), true));
    }

    /**
     * 打开扫码
     */
    private void openScanner(Object view) {
        ScanHelper.startScan(getActivity());
    }

    private void addScannedProduct(boolean cancel, boolean warn, double qty, Product product, SaleOrderData saleProduct) {
        // A cancelled result adds nothing.
        if (!cancel) {
            OfflineProductExtend extend;
            if (BasicDataManager.getOrderSetting().saleOrderScan != 3) {
                // Unless saleOrderScan is 3, an existing entry for the product id goes through
                // SerializeUtils.copyObject, and product and saleProduct are then set on that
                // result. With 3, or when no entry exists, a new extend is used.
                extend = offlineProductManager.findProductExtend(String.valueOf(product.productId));
                if (extend == null) {
                    // 加入到购物车时，需要初始化 OfflineProductExtend
                    extend = new OfflineProductExtend();
                } else {
                    // 使用已有商品数据的副本
                    extend = (OfflineProductExtend) SerializeUtils.copyObject(extend);
                }
            } else {
                extend = new OfflineProductExtend();
            }
            extend.product = product;
            extend.saleProduct = saleProduct;
            presenter.addProduct(extend, -1);
        }
    }

    private void changePriceType(int priceIndex, Selectable selectable) {

        // A PriceType applies its index with ratio 1 and tag 0. Anything else is cast to
        // CustomerTag, so popup lists must hold only these two types.
        if (selectable instanceof ProductSetting.PriceType) {
            ProductSetting.PriceType priceType = (ProductSetting.PriceType) selectable;
            // 更新客户的默认价格以及订单的价格显示
            presenter.applyPriceType(priceType.index, 1d, 0);
        } else {
            CustomerTag customerTag = (CustomerTag) selectable;
            // 更新客户的默认价格以及订单的价格显示
            presenter.applyPriceType(customerTag.priceIndex, customerTag.priceRatio, customerTag.tagId);
        }
    }


    /**
     * 下单
     */
    private void openOrderPlacing(OfflineProductExtend product, boolean startWithOtherPage) {
        // A null product opens nothing. The extras carry the product's eid and whether the
        // same-product action started it.
        if (product != null) {
            Intent orderPlacingIntent = new Intent(getActivity(), OfflineOrderPlacingActivity.class);
            orderPlacingIntent.putExtra("product_id", product.eid);
            orderPlacingIntent.putExtra("sameProduct", startWithOtherPage);
            startActivity(orderPlacingIntent);
        }
    }

    /**
     * 弹出价格选择框
     */
    private void showPriceTypeDialog() {
        // Without the order authority checked here, a toast is shown instead of the popup.
        if (!AuthorityChecker.hasOrderAuthority(512L)) {
            showToastResId(R.string.sale_update_price_error);
            return;
        }
        List<Selectable> selectableList = presenter.getPriceTypes(shoppingCart != null ? shoppingCart.offlineSaleEntity.customerDefaultPriceIndex : 0,
                shoppingCart != null ? shoppingCart.offlineSaleEntity.customerTagId : 0);
        // A null list, or one with fewer than two entries, leaves nothing to switch to, so no
        // popup opens. updatePriceTypeDrop uses the same test to hide its arrow.
        if (selectableList == null || selectableList.isEmpty() || selectableList.size() == 1) {
            return;
        }
        SimpleListPopupWindow popupWindow = new SimpleListPopupWindow(getContext(), selectableList, getString(R.string.change_price_type_title), getString(R.string.change_price_type_title_hint));
        // The chosen item goes to changePriceType, which applies it through the presenter.
        popupWindow.setOnItemSelectListener(this::changePriceType);
        popupWindow.show(getActivity(), binding.llCustomerInfo);
    }

    /**
     * 修改价格方案的下拉框
     */
    public void updatePriceTypeDrop() {
        List<Selectable> selectableList = presenter.getPriceTypes(shoppingCart != null ? shoppingCart.offlineSaleEntity.customerDefaultPriceIndex : 0,
                shoppingCart != null ? shoppingCart.offlineSaleEntity.customerTagId : 0);
        // With no choice the arrow is hidden and the text gets dp_14 on both sides. Otherwise the
        // right padding drops to dp_3 beside the visible arrow.
        if (selectableList == null || selectableList.isEmpty() || selectableList.size() == 1) {
            binding.ivPriceTypeDrop.setVisibility(View.GONE);
            binding.tvPriceType.setPadding(getResources().getDimensionPixelSize(R.dimen.dp_14), 0, getResources().getDimensionPixelSize(R.dimen.dp_14), 0);
        } else {
            binding.ivPriceTypeDrop.setVisibility(View.VISIBLE);
            binding.tvPriceType.setPadding(getResources().getDimensionPixelSize(R.dimen.dp_14), 0, getResources().getDimensionPixelSize(R.dimen.dp_3), 0);
        }
    }

    /**
     * An empty cart gets the round shape and the long label; a non-empty cart gets the
     * right-rounded shape and the short label.
     */
    private void updateAddProductButton(boolean isEmpty) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.llAddProductToShopping.getLayoutParams();
        // 当购物车为空时，按钮需要水平居中
        if (isEmpty) {
            binding.tvAddProductToShopping.setText(R.string.add_product_to_shopping);
            binding.llAddProductToShopping.setBackgroundResource(R.drawable.shape_kporange_round_40dp);
            binding.llAddProductToShopping.setPadding(getResources().getDimensionPixelSize(R.dimen.dp_20), 0, getResources().getDimensionPixelSize(R.dimen.dp_20), 0);
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else {
            binding.tvAddProductToShopping.setText(getString(R.string.add_product_));
            binding.llAddProductToShopping.setBackgroundResource(R.drawable.shape_kporange_right_40dp);
            binding.llAddProductToShopping.setPadding(getResources().getDimensionPixelSize(R.dimen.dp_4), 0, getResources().getDimensionPixelSize(R.dimen.dp_10), 0);
            lp.removeRule(RelativeLayout.CENTER_HORIZONTAL);
        }
        // Setting the changed params back is what makes the added or removed rule take effect.
        binding.llAddProductToShopping.setLayoutParams(lp);
    }
}
