/*
 * Shows the transfer shopping cart: a refreshable list of cart products moved from a chosen out
 * warehouse to a chosen in warehouse, with sort, search, scan and checkout actions. The fragment
 * is the view half of a presenter pair: taps and list callbacks call
 * TransferShoppingCartPresenter, and the presenter answers through view methods such as
 * showProductList, showTransferCart and updateProductQuantity. Warehouse choices go through the
 * injected WarehouseDialog under an in key and an out key, and changing the out warehouse resets
 * the presenter's source and reloads from the first page. The productList field is shared by
 * reference with the adapter, so it is refilled in place and never replaced. Cart totals and edit
 * state are read from TransferManager's current cart.
 */
package com.cytatix.operator.biz.shoppingCart.transferShoppingCart;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import app.model.SortableItem;
import app.base.ThreadManager;
import app.scanner.KeyLifecycleListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.MainDrawerFragment;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.ModuleProductListActivity;
import com.cytatix.operator.biz.shoppingCart.transferCheckout.TransferCheckOutActivity;
import com.cytatix.operator.biz.transfer.product.TransferProductDetailActivity;
import com.cytatix.operator.common.scan.ScanHelper;
import com.cytatix.operator.databinding.FragmentAllotShoppingCartBinding;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.manager.TransferManager;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.TransferCart;
import com.cytatix.operator.pojo.TransferOrderProduct;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.ConditionalRunner;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.KeyCodeUtils;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.popwindow.MixedSortPopupWindow;
import com.paifa.operator.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;


/**
 * Acts as the cart view contract, as its own ScanCallback for scanned codes, and as the single
 * click listener for the header and footer buttons registered in initEvents.
 */
public class TransferShoppingCartFragment
extends HiltInjectedFragment
implements TransferShoppingCartView, KeyLifecycleListener.ScanCallback, View.OnClickListener {
   /**
    * Layout for a non-empty cart, cloned from clContent in initConstraintSets; it must exist
    * before showTransferCart or updateAddButtonState use it.
    */
   private ConstraintSet collapsedConstraints;
   /**
    * Holds a color resource id, not a resolved color; it is turned into a color through
    * ContextCompat.getColor when a warehouse name is shown.
    */
   int colorBlack;
   private TransferShoppingCartAdapter cartAdapter;
   private ConstraintSet expandedConstraints;
   /**
    * Placeholder text for tvIn while no in warehouse is selected; filled in initData.
    */
   String inWarehouseHint;
   /**
    * Also returned by createPresenter, so this field and the base class's presenter are the same
    * object.
    */
   @Inject
   TransferShoppingCartPresenter injectedPresenter;
   /**
    * Null until an in warehouse is picked; btn_next refuses to go on while it is null.
    */
   private Warehouse inWarehouse;
   int colorHint;
   String outWarehouseHint;
   private Warehouse outWarehouse;
   /**
    * True only when the last out-warehouse callback reported more than one warehouse; it shows
    * ivOut and gates opening the out picker.
    */
   private boolean outWarehouseMultiple;
   private List<ProductExtend> productList;
   private MixedSortPopupWindow sortPopup;
   @Inject
   TransferManager transferManager;
   @Inject
   WarehouseDialog warehouseDialog;
   /**
    * Set true in onViewCreated and to the inverse of hidden in onHiddenChanged.
    */
   private boolean visible;

   /**
    * Only resource ids are stored here; turning them into colors needs a context, which the
    * constructor does not have.
    */
   public TransferShoppingCartFragment() {
      this.colorBlack = R.color.black;
      this.colorHint = R.color.color_A3A3A3;
   }

   // Bridges used by the listener lambdas
   public static void dispatchInWarehouseSelected(TransferShoppingCartFragment fragment, Warehouse warehouse, int warehouseCount) {
      fragment.onInWarehouseSelected(warehouse, warehouseCount);
   }

   public static void dispatchOutWarehouseSelected(TransferShoppingCartFragment fragment, Warehouse warehouse, int warehouseCount) {
      fragment.onOutWarehouseSelected(warehouse, warehouseCount);
   }

   public static void dispatchSortItemSelected(TransferShoppingCartFragment fragment, int position, SortableItem item) {
      fragment.onSortItemSelected(position, item);
   }

   /**
    * Runs after every list refresh; an empty cart also expands the app bar so the header is shown
    * again when there is nothing left to scroll.
    */
   private void refreshEmptyState() {
      boolean emptyCart = this.productList.isEmpty();
      if (emptyCart) {
         ((FragmentAllotShoppingCartBinding)this.binding).appBarLayout.setExpanded(true);
      }

      this.updateAddButtonState(emptyCart);
   }

   /**
    * Switches the add button between two looks: an empty cart gets the fully rounded shape, 20dp
    * padding on both sides, the expanded layout and hidden sort controls (8 is GONE); otherwise
    * the right-rounded shape, 4dp left and 10dp right padding, the collapsed layout and visible
    * sort controls (0 is VISIBLE).
    */
   private void updateAddButtonState(boolean emptyCart) {
      ((FragmentAllotShoppingCartBinding)this.binding).tvAddProductToShopping.setText(this.getString(emptyCart ? R.string.add_product_to_allot_shopping_cart : R.string.add_product_));
      ((FragmentAllotShoppingCartBinding)this.binding).llAdd.setBackgroundResource(emptyCart ? R.drawable.shape_kpblue_round_40dp : R.drawable.shape_kpblue_round_right_40dp);
      View addButton = ((FragmentAllotShoppingCartBinding)this.binding).llAdd;
      int dimenRes;
      if (emptyCart) {
         dimenRes = R.dimen.dp_20;
      } else {
         dimenRes = R.dimen.dp_4;
      }

      int paddingLeft = this.getResources().getDimensionPixelSize(dimenRes);
      if (emptyCart) {
         dimenRes = R.dimen.dp_20;
      } else {
         dimenRes = R.dimen.dp_10;
      }

      addButton.setPadding(paddingLeft, 0, this.getResources().getDimensionPixelSize(dimenRes), 0);
      // applyTo resets clContent's constrained views to the chosen set, which is why
      // showTransferCart writes ll_order_state visibility into both sets.
      if (emptyCart) {
         this.expandedConstraints.applyTo(((FragmentAllotShoppingCartBinding)this.binding).clContent);
      } else {
         this.collapsedConstraints.applyTo(((FragmentAllotShoppingCartBinding)this.binding).clContent);
      }

      View sortGroup = ((FragmentAllotShoppingCartBinding)this.binding).groupSort;
      int visibility;
      if (emptyCart) {
         visibility = 8;
      } else {
         visibility = 0;
      }

      sortGroup.setVisibility(visibility);
   }

   /**
    * Builds the sort label: a sorted option with sortType 2 uses the ascending format, any other
    * sortType the descending one, and an unsorted option the plain format; the option's title
    * fills the placeholder. reload is passed to the presenter, false from initSortPopup and true
    * from popup picks.
    */
   private void applySortOption(SortableItem item, boolean reload) {
      // A ClassCastException follows if an option is not a ListSelectBean.
      ListSelectBean bean = (ListSelectBean)item;
      boolean sorted = bean.getSort();
      String format;
      if (sorted) {
         if (bean.getSortType() == 2) {
            format = this.getString(R.string.product_filter_asc);
         } else {
            format = this.getString(R.string.product_filter_desc);
         }
      } else {
         format = this.getString(R.string.product_filter);
      }

      ((FragmentAllotShoppingCartBinding)this.binding).tvSort.setText(String.format(format, bean.getTitle()));
      ((TransferShoppingCartPresenter)this.presenter).setSortOption(bean, reload);
   }

   /**
    * Row quantity steppers report the position and changed product, which go straight to the
    * presenter.
    */
   private void onAddOrSubChanged(int position, ProductExtend extend) {
      ((TransferShoppingCartPresenter)this.presenter).updateProduct(position, extend);
   }

   private void onCancelOrderConfirmed(Dialog dialog) {
      ((TransferShoppingCartPresenter)this.presenter).submitTransferCart();
   }

   /**
    * Only a cart with no order behind it (orderId 0) opens the product detail; for an existing
    * order the dialog only informs.
    */
   private void onCartProductChangeConfirmed(TransferCart cart, ProductExtend extend, Dialog dialog) {
      if (cart.orderId == 0L) {
         TransferProductDetailActivity.start(this.getActivity(), extend, null);
      }

   }

   private void onDeleteProductConfirmed(long transferOrderProductId, Dialog dialog) {
      ((TransferShoppingCartPresenter)this.presenter).updateTransferCart(transferOrderProductId);
   }

   private void openCheckout(Dialog dialog) {
      TransferCheckOutActivity.start(this.getActivity());
   }

   /**
    * A null warehouse restores the hint text and grey color; unlike the out side, choosing an in
    * warehouse triggers no reload.
    */
   private void onInWarehouseSelected(Warehouse warehouse, int warehouseCount) {
      ((FragmentAllotShoppingCartBinding)this.binding).tvIn.setText(warehouse == null ? this.inWarehouseHint : warehouse.warehouseName);
      ((FragmentAllotShoppingCartBinding)this.binding).tvIn.setTextColor(ContextCompat.getColor(this.getContext(), warehouse == null ? this.colorHint : this.colorBlack));
      this.inWarehouse = warehouse;
   }

   /**
    * Posts an open-drawer event tagged with the host activity's class.
    */
   private void onLeftActionClick(View view) {
      ThreadManager.getInstance().postEvent(new MainDrawerFragment.OpenDrawerEvent(this.getActivity().getClass(), true));
   }

   /**
    * Stops both the pull-to-refresh and the load-more indicators.
    */
   @Override
   public void refreshCart() {
      ((FragmentAllotShoppingCartBinding)this.binding).ptrLayout.finishLoadMore().finishRefresh();
   }

   /**
    * false asks the presenter for the next page rather than the first.
    */
   private void onLoadMore(RefreshLayout layout) {
      ((TransferShoppingCartPresenter)this.presenter).loadPage(false);
   }

   /**
    * A count of 3 sets outWarehouseMultiple and shows ivOut; a count of 1 hides ivOut, and tapping
    * tvOut then does nothing. Each call resets the presenter's source warehouse and reloads from
    * the first page.
    */
   private void onOutWarehouseSelected(Warehouse warehouse, int warehouseCount) {
      ((FragmentAllotShoppingCartBinding)this.binding).tvOut.setText(warehouse == null ? this.outWarehouseHint : warehouse.warehouseName);
      ((FragmentAllotShoppingCartBinding)this.binding).tvOut.setTextColor(ContextCompat.getColor(this.getContext(), warehouse == null ? this.colorHint : this.colorBlack));
      this.outWarehouse = warehouse;
      boolean multiple;
      if (warehouseCount > 1) {
         multiple = true;
      } else {
         multiple = false;
      }

      this.outWarehouseMultiple = multiple;
      ((FragmentAllotShoppingCartBinding)this.binding).ivOut.setVisibility(multiple ? 0 : 8);
      ((TransferShoppingCartPresenter)this.presenter).setFromWarehouse(this.outWarehouse);
      ((TransferShoppingCartPresenter)this.presenter).loadPage(true);
   }

   /**
    * Pull-to-refresh reloads from the first page.
    */
   private void onRefresh(RefreshLayout layout) {
      ((TransferShoppingCartPresenter)this.presenter).loadPage(true);
   }

   /**
    * The action bar's right button starts the scanner activity.
    */
   private void onRightActionClick(Object source) {
      ScanHelper.startScan(this.getActivity());
   }

   private void onSortItemSelected(int position, SortableItem item) {
      this.applySortOption(item, true);
   }

   /**
    * The presenter's checkTransferCart gets the selector callback, so it decides whether the out
    * switch goes ahead.
    */
   private void onSwitchOutConfirmed(WarehouseSelector.SelectionCallback callback, Dialog dialog) {
      this.injectedPresenter.checkTransferCart(callback);
   }

   /**
    * Hands the refusal back to the selector through callback.cancel().
    */
   private static void onSwitchOutCancelled(WarehouseSelector.SelectionCallback callback, Dialog dialog) {
      callback.cancel();
   }

   /**
    * Reached only from onClick when outWarehouseMultiple is true.
    */
   private void openInWarehouseSelector() {
      this.warehouseDialog.showPopup(this, "local.allot.warehouse_out", ((FragmentAllotShoppingCartBinding)this.binding).tvOut);
   }

   /**
    * Every child tap except delete is checked first: conflictStatus 1 blocks it with a toast, and
    * an info conflict shows the change dialog; only a row passing both opens the detail. Delete
    * skips these checks, closes the swiped row and asks for confirmation.
    */
   private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
      ProductExtend extend = this.productList.get(position);
      if (view.getId() != R.id.tv_del) {
         TransferOrderProduct product = extend.transferOrderProductEntity;
         if (product.conflictStatus == 1) {
            this.showToastResId(R.string.edit_shopping_cart_product_error);
            return;
         }

         if (product.isInfoConflict()) {
            this.showProductInfoChangeDialog(extend);
            return;
         }
      }

      if (view.getId() == R.id.tv_del) {
         this.cartAdapter.closeSwipe(position);
         this.showDeleteProductDialog(this.productList.get(position).transferOrderProductEntity.transferOrderProductId);
      } else {
         TransferProductDetailActivity.start(this.getActivity(), this.productList.get(position), null);
      }
   }

   /**
    * Swaps in the new order product and redraws only that row; a null entry is left alone.
    */
   private void replaceCartItem(int position, TransferOrderProduct product) {
      ProductExtend extend = this.cartAdapter.getData().get(position);
      if (extend != null) {
         extend.transferOrderProductEntity = product;
         this.cartAdapter.notifyItemChanged(position);
      }
   }

   private void showCancelOrderDialog() {
      ChooseDialog.createBuilder(this.getContext())
              .setTitleRes(R.string.cancel_edit_order_hint)
              .setRightListener(dialog -> onCancelOrderConfirmed(dialog))
              .buildAndShow();
   }

   /**
    * An edited order cannot drop its last product: with isEdit() true and productCount 1 a hint
    * toast appears instead of the delete dialog.
    */
   private void showDeleteProductDialog(long transferOrderProductId) {
      TransferCart cart = this.transferManager.getCartOrThrow();
      if (cart.isEdit() && cart.productCount == 1) {
         this.showToastResId(R.string.del_shopping_cart_product_hint);
      } else {
         ChooseDialog.createBuilder(this.getContext())
                 .setTitleRes(R.string.del_transfer_cart_product_tip)
                 .setRightListener(dialog -> onDeleteProductConfirmed(transferOrderProductId, dialog))
                 .buildAndShow();
      }
   }

   /**
    * With orderId 0 the message offers to use the new product info and both buttons show;
    * otherwise it says the product can't be edited and the left button is hidden.
    */
   private void showProductInfoChangeDialog(ProductExtend extend) {
      TransferCart cart = this.transferManager.getCartOrThrow();
      int messageRes;
      if (cart.orderId == 0L) {
         messageRes = R.string.product_info_change_use_new_info;
      } else {
         messageRes = R.string.product_info_change_cant_edit;
      }

      ChooseDialog dialog = ChooseDialog.createBuilder(this.getContext())
              .setMessage(this.getString(messageRes))
              .setRightListener(clicked -> onCartProductChangeConfirmed(cart, extend, clicked))
              .build();
      // build and show are split so the left button can be hidden between them.
      dialog.setLeftHidden(cart.orderId != 0L);
      dialog.show();
   }


   private void openSearch() {
      this.openSearchWithNumber(null);
   }

   /**
    * A null or empty number is left out of the intent, so the search opens blank;
    * show_add_qty_view is always set true, and the mode value 3 matches the one in addProduct and
    * the add button.
    */
   private void openSearchWithNumber(String number) {
      Intent intent = new Intent(this.getActivity(), SearchActivity.class);
      intent.putExtra("show_add_qty_view", true);
      if (!TextUtils.isEmpty(number)) {
         intent.putExtra("number", number);
      }

      SearchActivity.start(intent, this.getActivity(), SearchActivity.Type.SEARCH_PRODUCT, 3);
   }

   /**
    * A key that maps to a non-empty string opens the search with that text filled in and consumes
    * the event; other keys go to the superclass.
    */
   @Override
   public boolean handleKeyUp(int keyCode, KeyEvent event) {
      String number = KeyCodeUtils.keyCodeToString(keyCode);
      if (!TextUtils.isEmpty(number)) {
         this.openSearchWithNumber(number);
         return true;
      } else {
         return super.handleKeyUp(keyCode, event);
      }
   }

   /**
    * Inflates with the fragment's own inflater and does not attach to container.
    */
   @Override
   protected FragmentAllotShoppingCartBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return FragmentAllotShoppingCartBinding.inflate(this.getLayoutInflater());
   }

   @Override
   protected TransferShoppingCartPresenter createPresenter() {
      return this.injectedPresenter;
   }

   /**
    * Hands a scan-matched product to ProductUtils with the same mode value 3 used for search.
    */
   @Override
   public void addProduct(ProductExtend extend, String number) {
      ProductUtils.handleScanMatch(this.getActivity(), extend, number, 3, null);
   }

   /**
    * Only redraws; the list contents are not touched here.
    */
   @Override
   public void clearCart() {
      this.cartAdapter.notifyDataSetChanged();
   }

   /**
    * Registered in initEvents as the out warehouse's confirm step. When the cart holds batch
    * products, a non-cancellable dialog forces a choice: confirm passes the callback to the
    * presenter, cancel calls callback.cancel(). Without batches the switch runs at once through
    * callback.execute().
    */
   public void confirmOutWarehouseChange(Warehouse warehouse, WarehouseSelector.SelectionCallback callback) {
      if (this.transferManager.getCartOrThrow().isExistBatch()) {
         ChooseDialog.createBuilder(this.getContext())
                 .setLeftText(this.getString(R.string.cancel_switch))
                 .setRightText(this.getString(R.string.confirm_switch))
                 .setCancelable(false)
                 .setTitleRes(R.string.switch_out_warehouse_hint)
                 .setRightListener(dialog -> onSwitchOutConfirmed(callback, dialog))
                 .setLeftListener(dialog -> onSwitchOutCancelled(callback, dialog))
                 .buildAndShow();
      } else {
         callback.execute();
      }
   }

   @Override
   public void startCheckOut() {
      TransferCheckOutActivity.start(this.getActivity());
   }

   @Override
   public KeyLifecycleListener.ScanCallback getScanCallback() {
      return this;
   }

   /**
    * The hints are loaded here, so tvIn and tvOut callbacks before this point would show null
    * text; the presenter then clears the cart.
    */
   @Override
   protected void initData() {
      this.inWarehouseHint = this.getString(R.string.select_in_warehouse);
      this.outWarehouseHint = this.getString(R.string.select_out_warehouse);
      BasicDataManager.getOrderSetting();
      ((TransferShoppingCartPresenter)this.presenter).clearCart();
   }

   /**
    * Both warehouse targets are registered before clearConflictingSelection runs, so a stored in
    * warehouse equal to the out warehouse is cleared. The out-warehouse target also gets
    * confirmOutWarehouseChange as its confirm step.
    */
   @Override
   protected void initEvents() {
      // initEvents runs first (then initViews, initData): the adapter both use is made here
      this.productList = new ArrayList<>();
      this.cartAdapter = new TransferShoppingCartAdapter(R.layout.adapter_allot_shopping_cart_item, this.productList);
      ViewBinding viewBinding = this.binding;
      this.setClickListeners(this, ((FragmentAllotShoppingCartBinding)viewBinding).tvOut, ((FragmentAllotShoppingCartBinding)viewBinding).tvIn,
              ((FragmentAllotShoppingCartBinding)viewBinding).btnNext, ((FragmentAllotShoppingCartBinding)viewBinding).tvSort,
              ((FragmentAllotShoppingCartBinding)viewBinding).ivSort, ((FragmentAllotShoppingCartBinding)viewBinding).ivIn,
              ((FragmentAllotShoppingCartBinding)viewBinding).ivOut, ((FragmentAllotShoppingCartBinding)viewBinding).ivSearch,
              ((FragmentAllotShoppingCartBinding)viewBinding).llAdd, ((FragmentAllotShoppingCartBinding)viewBinding).tvCancelOrder);
      ((FragmentAllotShoppingCartBinding)this.binding).actionBar.setRightOnClickListener(source -> this.onRightActionClick(source));
      ((FragmentAllotShoppingCartBinding)this.binding).actionBar.getLeftRelativeLayout()
              .setOnClickListener(view -> this.onLeftActionClick(view));
      ((FragmentAllotShoppingCartBinding)this.binding).ptrLayout.setOnRefreshListener(layout -> this.onRefresh(layout)).setOnLoadMoreListener(layout -> this.onLoadMore(layout));
      this.cartAdapter.setOnItemChildClickListener((adapter, view, position) -> this.onItemChildClick(adapter, view, position));
      this.cartAdapter.setOnAddOrSubListener((position, extend) -> this.onAddOrSubChanged(position, extend));
      this.warehouseDialog.registerTarget(this, "local.allot.warehouse_in",
              (warehouse, count) -> dispatchInWarehouseSelected(this, (Warehouse) warehouse, (Integer) count));
      this.warehouseDialog.registerTargetWithSelector(this, "local.allot.warehouse_out",
              (warehouse, count) -> dispatchOutWarehouseSelected(this, (Warehouse) warehouse, (Integer) count), this::confirmOutWarehouseChange);
      this.warehouseDialog.clearConflictingSelection();
   }

   /**
    * Binds the adapter built in initEvents; the constraint sets are built before showTransferCart
    * because that method writes into both sets.
    */
   @Override
   protected void initViews() {
      ((FragmentAllotShoppingCartBinding)this.binding).recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
      ((FragmentAllotShoppingCartBinding)this.binding).recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_10dp, true));
      this.cartAdapter.bindToRecyclerView(((FragmentAllotShoppingCartBinding)this.binding).recyclerView);
      this.initConstraintSets();
      this.initSortPopup();
      this.showTransferCart(this.transferManager.getCartOrThrow());
   }

   // Expanded: layout for an empty cart; collapsed: bottom bar shown and the add button no longer pinned to the end
   private void initConstraintSets() {
      this.expandedConstraints = new ConstraintSet();
      this.expandedConstraints.clone(((FragmentAllotShoppingCartBinding)this.binding).clContent);
      this.collapsedConstraints = new ConstraintSet();
      this.collapsedConstraints.clone(((FragmentAllotShoppingCartBinding)this.binding).clContent);
      this.collapsedConstraints.setVisibility(R.id.group_bottom, View.VISIBLE);
      this.collapsedConstraints.clear(R.id.ll_add, ConstraintSet.END);
   }

   /**
    * The first option marked selected sets the label without a reload; if none is selected the
    * label keeps its layout text. The popup then receives the full option list.
    */
   public void initSortPopup() {
      this.sortPopup = new MixedSortPopupWindow(this.getContext(), null);
      this.sortPopup.setOnItemSelectListener((position, item) -> dispatchSortItemSelected(this, position, (SortableItem) item));
      List options = ((TransferShoppingCartPresenter)this.presenter).buildSortOptions();
      for (SortableItem option : (List<SortableItem>) options) {
         if (option.getSelected()) {
            this.applySortOption(option, false);
            break;
         }
      }

      this.sortPopup.updateData(options);
   }

   /**
    * Handles the buttons registered in initEvents; ids not listed fall to default and do nothing.
    */
   @Override
   public void onClick(View view) {
      switch(view.getId()) {
      case R.id.btn_next:
         // The out warehouse is checked first, so with neither chosen the toast asks for the out
         // warehouse.
         if (this.inWarehouse == null || this.outWarehouse == null) {
            int messageRes;
            if (this.outWarehouse == null) {
               messageRes = R.string.plz_select_out_warehouse_first;
            } else {
               messageRes = R.string.plz_select_in_warehouse_first;
            }

            this.showToastResId(messageRes);
            return;
         }

         ((TransferShoppingCartPresenter)this.presenter).deleteTransferOrder(this.outWarehouse.warehouseId);
         break;
      case R.id.ll_add:
         ModuleProductListActivity.launch(this.getContext(), 3);
         break;
      default:
         break;
      case R.id.tv_cancel_order:
         this.showCancelOrderDialog();
         break;
      case R.id.iv_search:
         this.openSearch();
         break;
      case R.id.iv_sort:
      case R.id.tv_sort:
         this.sortPopup.show(this.getActivity(), ((FragmentAllotShoppingCartBinding)this.binding).tvSort);
         break;
      case R.id.iv_out:
      case R.id.tv_out:
         // The out picker opens only when more than one out warehouse exists.
         ConditionalRunner.runIfTrue(this.outWarehouseMultiple, () -> this.openInWarehouseSelector());
         break;
      case R.id.iv_in:
      case R.id.tv_in:
         this.warehouseDialog.showPopup(this, "local.allot.warehouse_in", ((FragmentAllotShoppingCartBinding)this.binding).tvIn);
         break;
      }

   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // The targets registered in initEvents hold this fragment, so they are dropped together
      // with the view.
      this.warehouseDialog.unregisterTarget(this);
   }

   @Override
   public void onHiddenChanged(boolean hidden) {
      super.onHiddenChanged(hidden);
      this.visible = !hidden;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      this.visible = true;
   }

   /**
    * Redraws one row; a position greater than the list size is ignored.
    */
   @Override
   public void setCartCount(int position) {
      if (position > this.productList.size()) {
         return;
      }

      this.cartAdapter.notifyItemChanged(position);
   }

   /**
    * Refills the shared list in place because the adapter holds this same list; hasMore switches
    * load-more on or off, refreshCart stops the indicators, and refreshEmptyState then picks the
    * layout.
    */
   @Override
   public void showProductList(List list, boolean hasMore) {
      this.productList.clear();
      this.productList.addAll(list);
      this.cartAdapter.notifyDataSetChanged();
      ((FragmentAllotShoppingCartBinding)this.binding).ptrLayout.setEnableLoadMore(hasMore);
      this.refreshCart();
      this.refreshEmptyState();
   }

   /**
    * ll_order_state visibility is written into both constraint sets as well as the view, so a
    * later applyTo keeps it. For example, quantity 2.5 and productCount 3 put 2.5 formatted to
    * quantityDecimals in tvTotal, "3" in tvProduct, and "3" into the together string for
    * tvItemTotal.
    */
   @Override
   public void showTransferCart(TransferCart cart) {
      this.collapsedConstraints.setVisibility(R.id.ll_order_state, cart.isEdit() ? 0 : 8);
      this.expandedConstraints.setVisibility(R.id.ll_order_state, cart.isEdit() ? 0 : 8);
      ((FragmentAllotShoppingCartBinding)this.binding).llOrderState.setVisibility(cart.isEdit() ? 0 : 8);
      ((FragmentAllotShoppingCartBinding)this.binding).tvTotal.setText(NumberFormatUtils.formatDecimal(Double.valueOf(cart.quantity), this.quantityDecimals));
      ((FragmentAllotShoppingCartBinding)this.binding).tvProduct.setText(String.valueOf(cart.productCount));
      ((FragmentAllotShoppingCartBinding)this.binding).tvItemTotal
              .setText(String.format(this.getString(R.string.together), "" + cart.productCount));
   }

   /**
    * Stores the cart's to and from warehouse ids under the in and out keys, so the selections
    * follow the cart.
    */
   @Override
   public void updateTransferCart(TransferCart cart) {
      this.warehouseDialog.persistAndReload("local.allot.warehouse_in", cart.toWarehouseId);
      this.warehouseDialog.persistAndReload("local.allot.warehouse_out", cart.fromWarehouseId);
   }

   /**
    * Only positions inside the adapter data are replaced: with 5 rows, position 5 is skipped.
    */
   @Override
   public void updateProductQuantity(TransferOrderProduct product, int position) {
      boolean inRange;
      if (position < this.cartAdapter.getData().size()) {
         inRange = true;
      } else {
         inRange = false;
      }

      ConditionalRunner.runIfTrue(inRange, () -> this.replaceCartItem(position, product));
   }

   @Override
   public void showMessageDialog(String message) {
      ChooseDialog.createBuilder(this.getContext())
              .setMessage(message)
              .setCancelable(false)
              .hideLeftButton()
              .buildAndShow();
   }

   /**
    * A scanned code goes to the presenter's product search.
    */
   @Override
   public void onScanned(String number) {
      ((TransferShoppingCartPresenter)this.presenter).searchProduct(number);
   }

   /**
    * Shows the understock prompt; confirming it opens checkout.
    */
   @Override
   public void hideTransferDialog() {
      ChooseDialog.createBuilder(this.getActivity())
              .setTitleRes(R.string.understock_hint)
              .setRightListener(dialog -> openCheckout(dialog))
              .buildAndShow();
   }
}
