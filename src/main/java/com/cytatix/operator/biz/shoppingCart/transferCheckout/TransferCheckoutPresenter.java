/*
 * Drives the transfer-order checkout screen. It checks the chosen source warehouse, target
 * warehouse and handler, copies them into the transfer cart, builds an add-order request and
 * reports the result to TransferCheckOutActivity. It also loads the selectable staff list and then
 * each warehouse's staff, which it filters to ids from that list and caches by warehouse id.
 * register routes into initWithActivity, which must run first because every collection, the
 * current staff and the cart are set only there. A warehouse chosen before the staff list arrives
 * is parked in pendingWarehouse and loaded once loadStaffs finishes.
 */
package com.cytatix.operator.biz.shoppingCart.transferCheckout;

import android.text.TextUtils;
import android.util.LongSparseArray;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.TransferCart;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.AddTransferOrderReq;
import com.cytatix.operator.remote.model.response.AddTransferOrderResp;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.ToastUtils;
import com.paifa.operator.R;

import app.base.ResultCallback;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class TransferCheckoutPresenter extends BasePresenter {
    /**
     * Typed AppManager; supplies the transfer and sync managers used for every remote call in this
     * presenter.
     */
    @Inject
    AppManager dataManager;

    /**
     * Staff read from the product manager at init; it becomes the cart's staffId on submit and the
     * default highlighted operator.
     */
    private Staff currentStaff;
    /**
     * Assigned only by updateStaffSelection in edit mode, to the listed staff matching the cart's
     * followerId or to null; when null the view is given currentStaff instead.
     */
    private Staff selectedStaff;
    /**
     * Cart read at init; its isEdit and followerId decide staff preselection and whether
     * saveTransferCart goes on to void an order.
     */
    private TransferCart transferCart;

    /**
     * Warehouse list from the sync manager, searched linearly by containsWarehouse.
     */
    private List warehouses;

    /**
     * Warehouse chosen while selectedStaffIds was still empty; loadStaffs loads its staff once the
     * list arrives.
     */
    private Warehouse pendingWarehouse;

    /**
     * Maps warehouseId to the Boolean result of containsWarehouse, so each id is searched at most
     * once per init.
     */
    private LongSparseArray checkedWarehouseCache;

    /**
     * Maps warehouseId to the filtered staff list already fetched, letting onWarehouseChanged skip
     * a repeat request.
     */
    private LongSparseArray staffsByWarehouse;
    /**
     * Keys are the staff ids returned by loadStaffs, each mapped to true, and only key presence is
     * checked; onWarehouseChanged treats an empty array as not yet loaded.
     */
    private LongSparseArray selectedStaffIds;

    /**
     * Used by TransferCheckoutPresenterFactory.newInstance; the fields stay unset until
     * initWithActivity runs.
     */
    @Inject
    public TransferCheckoutPresenter() {

    }

    /**
     * Both warehouses and a handler are required; if any is missing, a message is shown and
     * nothing is sent. The selectedStaff parameter shadows the field of the same name.
     */
    public void submitTransferOrder(Warehouse fromWarehouse, Warehouse toWarehouse, String remark, int orderStatus, Staff selectedStaff) {
        if (fromWarehouse == null || toWarehouse == null) {
            ((TransferCheckOutActivity) view).showMessage(((TransferCheckOutActivity) view).getString(R.string.plz_select_warehouse));
            return;
        }
        if (selectedStaff == null) {
            ((TransferCheckOutActivity) view).showMessage(((TransferCheckOutActivity) view).getString(R.string.please_choose_handler));
            return;
        }
        ((TransferCheckOutActivity) view).showLoadingDialog(R.string.saving);
        // A null or empty remark is not recorded as a recent item.
        if (!TextUtils.isEmpty(remark)) {
            DataManager.getInstance().addRecentItemDefault("local.order.transfer.orderRemark", remark, false);
        }
        // The cart is filled first because the request copies its fields.
        TransferCart tempCart = buildTransferCart(fromWarehouse, toWarehouse, remark, selectedStaff);
        AddTransferOrderReq req = buildAddTransferOrderReq(orderStatus, tempCart);
        // The third argument is true only when the cart is not editing an existing order.
        addDisposable(dataManager.getTransferManager().submitOrder(req, tempCart, !tempCart.isEdit(), new ResultCallback<AddTransferOrderResp>() {
            @Override
            public void onResult(AddTransferOrderResp resp) {
                handleSaveResult(resp);
            }

            public void handleSaveResult(AddTransferOrderResp resp) {
                ((TransferCheckOutActivity) TransferCheckoutPresenter.this.view).dismissDialog();
                ((TransferCheckOutActivity) TransferCheckoutPresenter.this.view).onSaveSucceed(resp.transferOrderEntity);
            }

            @Override
            public void onError(Throwable throwable) {
                ((TransferCheckOutActivity) TransferCheckoutPresenter.this.view).dismissDialog();
                // The dialog is dismissed for every error, before handleSaveError decides whether
                // to show anything more.
                handleSaveError(throwable);
            }
        }));
    }

    /**
     * Writes the selections onto the cart returned by the stock manager's getCartOrThrow and
     * returns that same object rather than a copy made here. If currentStaff is null, reading its
     * staffId throws.
     */
    private TransferCart buildTransferCart(Warehouse fromWarehouse, Warehouse toWarehouse, String remark, Staff selectedStaff) {
        TransferCart tempCart = DIProvider.getStockManager().getTransferManager().getCartOrThrow();
        tempCart.followerId = selectedStaff.staffId;
        tempCart.followerName = selectedStaff.staffName;
        tempCart.fromWarehouseId = fromWarehouse.warehouseId;
        tempCart.toWarehouseId = toWarehouse.warehouseId;
        tempCart.toWarehouseName = toWarehouse.warehouseName;
        tempCart.fromWarehouseName = fromWarehouse.warehouseName;
        tempCart.remark = remark;
        // staffId is the staff read at init, while followerId is the handler picked on screen, so
        // the two may differ.
        tempCart.staffId = currentStaff.staffId;
        return tempCart;
    }

    /**
     * Copies the warehouses, remark, staff and follower from the cart, and passes corpId, cartId
     * and orderId through as the cart already holds them; orderStatus is the only value taken from
     * the caller.
     */
    private AddTransferOrderReq buildAddTransferOrderReq(int orderStatus, TransferCart tempCart) {
        AddTransferOrderReq req = new AddTransferOrderReq();
        req.toWarehouseId = tempCart.toWarehouseId;
        req.fromWarehouseId = tempCart.fromWarehouseId;
        req.remark = tempCart.remark;
        req.orderStatus = orderStatus;
        req.staffId = tempCart.staffId;
        req.followerId = tempCart.followerId;
        req.followerName = tempCart.followerName;
        req.corpId = tempCart.corpId;
        req.cartId = tempCart.cartId;
        req.orderId = tempCart.orderId;
        return req;
    }

    /**
     * Only code 410003 gets a response here: a product event is posted through the transfer
     * manager and the server's message is shown in an error dialog. Any other code adds nothing
     * beyond the already dismissed dialog.
     */
    private void handleSaveError(Throwable throwable) {
        ApiException exception = ApiException.wrap(throwable);
        if (exception.getCode() == 410003) {
            DIProvider.getStockManager().getTransferManager().postProductEvent(1, 0L, null);
            ((TransferCheckOutActivity) view).showErrorDialog(exception.getMsg());
        }
    }

    /**
     * Resets the cart through the transfer manager. On success, an edited cart goes on to
     * obsoleteOrder with its orderId, and a new cart just closes the screen. On failure only the
     * dialog is dismissed and the screen stays open.
     */
    public void saveTransferCart() {
        ((TransferCheckOutActivity) view).showLoadingDialog(R.string.saving);
        addDisposable(dataManager.getTransferManager().resetCart(new ResultCallback<TransferCart>() {
            @Override
            public void onResult(TransferCart cart) {
                handleCartSaved(cart);
            }

            public void handleCartSaved(TransferCart cart) {
                ((TransferCheckOutActivity) TransferCheckoutPresenter.this.view).dismissDialog();
                // Reads the cart captured at init, not the cart passed to the callback.
                if (TransferCheckoutPresenter.this.transferCart.isEdit()) {
                    obsoleteOrder(TransferCheckoutPresenter.this.transferCart.orderId);
                } else {
                    ((TransferCheckOutActivity) TransferCheckoutPresenter.this.view).closeScreen();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                ((TransferCheckOutActivity) TransferCheckoutPresenter.this.view).dismissDialog();
            }
        }));
    }

    /**
     * Fetches the selectable staff list and records every returned id in selectedStaffIds. If a
     * warehouse was parked meanwhile, its staff load follows and shows its own loading dialog;
     * otherwise the dialog is dismissed. A failure closes the screen.
     */
    public void loadStaffs() {
        ((TransferCheckOutActivity) view).showLoadingDialog(R.string.loading);
        addDisposable(dataManager.getSyncManager().loadStaffList(true, 1024L, new ResultCallback<List>() {

            @Override
            public void onResult(List staffs) {
                handleStaffsLoaded(staffs);
            }

            public void handleStaffsLoaded(List staffs) {
                for (int i = 0; i < staffs.size(); i++) {
                    TransferCheckoutPresenter.this.selectedStaffIds.put(((Staff) staffs.get(i)).staffId, true);
                }
                if (TransferCheckoutPresenter.this.pendingWarehouse != null) {
                    TransferCheckoutPresenter.this.loadWarehouseStaffs(TransferCheckoutPresenter.this.pendingWarehouse);
                } else {
                    ((TransferCheckOutActivity) TransferCheckoutPresenter.this.view).dismissDialog();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                ((TransferCheckOutActivity) TransferCheckoutPresenter.this.view).dismissDialog();
                ((TransferCheckOutActivity) TransferCheckoutPresenter.this.view).closeScreen();
            }
        }));
    }

    /**
     * Voids the order by id. Success shows a toast and closes the screen; failure dismisses the
     * dialog and also closes the screen.
     */
    public void obsoleteOrder(long orderId) {
        ((TransferCheckOutActivity) view).showLoadingDialog(R.string.loading);
        addDisposable(dataManager.getTransferManager().obsoleteOrder(orderId, new ResultCallback<VoidResp>() {
            @Override
            public void onResult(VoidResp resp) {
                handleVoidResult(resp);
            }

            public void handleVoidResult(VoidResp resp) {
                ToastUtils.showShortRes(R.string.order_is_obsoleted);
                ((TransferCheckOutActivity) TransferCheckoutPresenter.this.view).closeScreen();
            }

            @Override
            public void onError(Throwable throwable) {
                ((TransferCheckOutActivity) TransferCheckoutPresenter.this.view).dismissDialog();
                ((TransferCheckOutActivity) TransferCheckoutPresenter.this.view).closeScreen();
            }
        }));
    }

    /**
     * Serves a warehouse's staff from staffsByWarehouse when cached and fetches it otherwise.
     * While selectedStaffIds has no entries nothing can be filtered, so the warehouse is only
     * remembered, and a later call replaces an earlier parked one.
     */
    public void onWarehouseChanged(Warehouse warehouse) {
        if (selectedStaffIds.size() == 0) {
            pendingWarehouse = warehouse;
            return;
        }
        if (staffsByWarehouse.indexOfKey(warehouse.warehouseId) < 0) {
            loadWarehouseStaffs(warehouse);
        } else {
            List staffs = (List) staffsByWarehouse.get(warehouse.warehouseId);
            updateStaffSelection(staffs);
            ((TransferCheckOutActivity) view).setOperators(staffs, selectedStaff == null ? currentStaff : selectedStaff);
        }
    }

    /**
     * In edit mode, the staff whose id equals the cart's followerId is marked and stored in
     * selectedStaff; if none matches, or the cart is new, the current staff is marked instead.
     * Example: followerId 7 with ids [3, 7] selects 7, while ids [3, 5] leave selectedStaff null
     * and mark currentStaff. The Staff objects are changed in place, cached ones included.
     */
    private void updateStaffSelection(List staffs) {
        if (transferCart.isEdit()) {
            selectedStaff = null;
            for (int i = 0; i < staffs.size(); i++) {
                Staff staff = (Staff) staffs.get(i);
                staff.setSelected(false);
                if (staff.staffId == transferCart.followerId) {
                    staff.setSelected(true);
                    selectedStaff = staff;
                }
            }
        }
        // Runs when no follower was matched or the cart is new, and clears every flag before
        // marking the current staff.
        if (!(transferCart.isEdit() && selectedStaff != null)) {
            for (int i = 0; i < staffs.size(); i++) {
                Staff staff = (Staff) staffs.get(i);
                staff.setSelected(false);
                if (staff.staffId == currentStaff.staffId) {
                    staff.setSelected(true);
                }
            }
        }
    }

    /**
     * Removes in place every staff whose id is not a key of selectedStaffIds. Example: keys {1, 2}
     * with list ids [1, 3] leave [1].
     */
    private void removeUnselectableStaffs(List staffs) {
        Iterator iterator = staffs.iterator();
        while (iterator.hasNext()) {
            if (selectedStaffIds.indexOfKey(((Staff) iterator.next()).staffId) < 0) {
                iterator.remove();
            }
        }
    }

    /**
     * Fetches the warehouse's staff, filters it, caches it under the warehouse id, applies the
     * selection and hands the list to the view. On failure nothing is cached and the view is told
     * through onWarehouseDialogBack.
     */
    public void loadWarehouseStaffs(Warehouse warehouse) {
        ((TransferCheckOutActivity) view).showLoadingDialog(R.string.loading);
        addDisposable(dataManager.getSyncManager().fetchWarehouseStaff(warehouse.warehouseId, new ResultCallback<List>() {
            @Override
            public void onResult(List staffs) {
                handleWarehouseStaffsLoaded(staffs);
            }

            public void handleWarehouseStaffsLoaded(List staffs) {
                removeUnselectableStaffs(staffs);
                // Cached after filtering, so the cache holds only selectable staff.
                TransferCheckoutPresenter.this.staffsByWarehouse.put(warehouse.warehouseId, staffs);
                updateStaffSelection(staffs);
                ((TransferCheckOutActivity) TransferCheckoutPresenter.this.view).setOperators(staffs, selectedStaff == null ? currentStaff : selectedStaff);
                ((TransferCheckOutActivity) TransferCheckoutPresenter.this.view).dismissDialog();
            }

            @Override
            public void onError(Throwable throwable) {
                ((TransferCheckOutActivity) TransferCheckoutPresenter.this.view).dismissDialog();
                ((TransferCheckOutActivity) TransferCheckoutPresenter.this.view).onWarehouseDialogBack(warehouse);
            }
        }));
    }

    /**
     * Answers from checkedWarehouseCache when the id was checked before; otherwise it runs the
     * search and stores the result, false included, so repeat misses stay cheap.
     */
    public boolean isWarehouseContained(long warehouseId) {
        if (checkedWarehouseCache.indexOfKey(warehouseId) < 0) {
            boolean contained = containsWarehouse(warehouseId);
            checkedWarehouseCache.put(warehouseId, contained);
            return contained;
        }
        return (boolean) checkedWarehouseCache.get(warehouseId);
    }

    private boolean containsWarehouse(long warehouseId) {
        // warehouses must be non-null, as set in initWithActivity.
        for (Warehouse warehouse : (List<Warehouse>) warehouses) {
            if (warehouse.warehouseId == warehouseId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Calls super.register directly, because calling register would re-enter this method through
     * the override and recurse. All caches are recreated, so a second call drops cached staff and
     * warehouse checks.
     */
    public void initWithActivity(TransferCheckOutActivity baseView) {
        super.register(baseView);
        warehouses = dataManager.getSyncManager().getWarehouseList2(true);
        checkedWarehouseCache = new LongSparseArray<>();
        staffsByWarehouse = new LongSparseArray<>();
        selectedStaffIds = new LongSparseArray<>();
        currentStaff = DIProvider.getProductManager().getStaff();
        transferCart = dataManager.getTransferManager().getCartOrThrow();
    }

    /**
     * Every registration is diverted to initWithActivity, so the view passed in must be a
     * TransferCheckOutActivity or the cast throws ClassCastException.
     */
    @Override
    public void register(BaseView baseView) {
        initWithActivity((TransferCheckOutActivity) baseView);
    }
}
