/*
 * Shared warehouse picker for screens. Each Activity or Fragment registers per key, and one
 * warehouse list is loaded and cached per key. Each registration gets its own popup over that
 * shared list plus a listener. A pick either applies at once or waits for a WarehouseSelector to
 * confirm it, and applying stores the choice, notifies every registration on that key and persists
 * the id under the key. Basic-data and staff list events arrive on a background thread and reload
 * the lists whose allot type matches. Popup and listener work is posted to the main thread. The in
 * and out allot keys are kept from holding the same warehouse.
 */
package com.cytatix.operator.biz.shoppingCart.transferShoppingCart;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.TransferManager;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.popwindow.SimpleListPopupWindow;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 仓库下拉选择。
 * <p>
 * Activity 和 Fragment 按 key 注册仓库列表，同一 key 共用一份仓库列表数据。弹窗通过
 * {@link #showPopup(Object, String, View)} 显示，且只在注册过该 key 的界面上显示。
 * </p>
 * 生命周期创建时订阅数据变化，销毁时取消订阅。
 */
@Singleton
public class WarehouseDialog implements LifecycleObserver {

    /**
     * Guards EventBus registration so create and destroy can be called repeatedly; EventBus
     * rejects registering the same subscriber twice.
     */
    private boolean registered = false; // 是否已订阅数据变化
    /**
     * Target (Activity or Fragment) to the list of keys it has registered; used to stop a target
     * from registering the same key twice.
     */
    private Map keysByTarget = new ConcurrentHashMap();  // 存放每个界面注册的仓库 key
    /**
     * Key to all registrations for that key across targets; entries are emptied but never removed.
     */
    private Map registrationsByKey = new ConcurrentHashMap();
    /**
     * One list object per key, shared by all popups for that key; reloads refill it in place so
     * the popups keep their reference.
     */
    Map warehouseListsByKey = new ConcurrentHashMap<>();   // 加载的仓库数据
    // 当前所选择的仓库
    Map selectedWarehouses = new ConcurrentHashMap<>();

    @Inject
    TransferManager transferCartManager;

    /**
     * Events are handled on a background thread, so popup and listener calls are posted through
     * this main-looper handler.
     */
    private Handler mainHandler;
    @Inject
    WarehouseDialog() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    // 在已注册该 key 的目标界面上显示弹窗
    private void notifyPopupsForKey(Object target, String warehouseKey, View anchor) {
        // Nothing is shown unless this target registered the key; a target can hold several keys,
        // but only the matching registration's popup opens.
        List keyList = (List) keysByTarget.get(target);
        if (keyList != null && keyList.contains(warehouseKey)) {
            List<WarehouseRegistration> registrationList = (List<WarehouseRegistration>) registrationsByKey.get(warehouseKey);
            for (WarehouseRegistration registration : registrationList) {
                if (registration.getTarget() == target) {
                    registration.getPopup().show(registration.getTargetActivity(), anchor);
                }
            }
        }
    }

    // 移除注册
    private void removeRegistration(Object registeredTarget, String warehouseKey) {
        List<WarehouseRegistration> registrationList = (List<WarehouseRegistration>) registrationsByKey.get(warehouseKey);
        Iterator<WarehouseRegistration> iterator = registrationList.iterator();
        while (iterator.hasNext()) {
            WarehouseRegistration registration = iterator.next();
            if (registration.getTarget() == registeredTarget) {
                // Clearing active makes updatePopupSelection runnables that are already posted
                // skip this registration.
                registration.active = false;
                iterator.remove();
            }
        }
    }

    // 订阅数据变化
    private synchronized void subscribeToBus() {
        // Synchronized so concurrent lifecycle calls cannot both pass the flag check.
        if (!registered) {
            EventBus.getDefault().register(this);
            registered = true;
        }
    }

    // 取消数据变化订阅
    private synchronized void unsubscribeFromBus() {
        if (registered) {
            EventBus.getDefault().unregister(this);
            registered = false;
        }
    }

    // 移除无关联的仓库
    private void removeEmptyKeys() {
        // A list is dropped once its key has no registrations, along with the key's selection, so
        // the next registration loads the list again.
        Iterator iterator = warehouseListsByKey.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            List list = (List) registrationsByKey.get(entry.getKey());
            if (list == null || list.size() == 0) {
                iterator.remove();
                // 移除已选择的数据
                selectedWarehouses.remove(entry.getKey());
            }
        }
    }

    // 通知仓库变更监听方
    private void notifyWarehouseChanged(WarehouseRegistration registration, Warehouse defaultWarehouse) {
        List warehouseList = (List) warehouseListsByKey.get(registration.getKey());
        // A null default leaves any earlier selection for the key in place, but the listener still
        // gets the null and the list size.
        if (defaultWarehouse != null) {
            selectedWarehouses.put(registration.getKey(), defaultWarehouse);
        }
        registration.getListener().onChanged(defaultWarehouse, Integer.valueOf(warehouseList.size()));
    }

    void applyWarehouse(String key, Warehouse warehouse) {
        // 设置调入仓库校验
        switch (key) {
            // Picking an in warehouse equal to the selected out warehouse is refused: the change
            // is aborted and nothing is persisted.
            case "local.allot.warehouse_in":
                if (resetInWarehouseIfConflict(warehouse)) return;
                break;
            // Picking an out warehouse never aborts; a clashing in warehouse is cleared instead
            // and the new out choice still applies.
            case "local.allot.warehouse_out":
                if (clearInWarehouseIfConflict(warehouse)) return;
                break;
            default:
                break;
        }
        selectedWarehouses.put(key, warehouse);
        // 通知界面更新
        List<WarehouseRegistration> registrationList = (List<WarehouseRegistration>) registrationsByKey.get(key);
        // Expects at least one registration for the key; every registration, on every target, gets
        // the same warehouse and list size.
        for (WarehouseRegistration warehouseRegistration : registrationList) {
            warehouseRegistration.getListener().onChanged(warehouse, Integer.valueOf(((List) warehouseListsByKey.get(key)).size()));
        }
        // The chosen id is persisted under the key itself, so each key has its own stored value.
        DataManager.getInstance().putStoredValue(key, String.valueOf(warehouse.warehouseId), false);
    }

    private WarehouseRegistration createRegistration(Object target, String key, WarehouseChangeListener listener,
                                                     WarehouseSelector warehouseSelector) {
        // target was checked to be an Activity or a Fragment before this call; a Fragment's
        // activity can still be null.
        Activity activity = null;
        if (target instanceof Fragment) {
            activity = ((Fragment) target).getActivity();
        } else if (target instanceof Activity) {
            activity = (Activity) target;
        }
        // The first registration for a key loads the list; later ones reuse the cached list
        // object.
        List warehouseList = (List) warehouseListsByKey.get(key);
        if (warehouseList == null) {
            warehouseList = loadWarehouses(key);
            warehouseListsByKey.put(key, warehouseList);
        }
        SimpleListPopupWindow warehouseListPopupWindow = new SimpleListPopupWindow(activity, warehouseList);
        WarehouseRegistration registration = new WarehouseRegistration(key, target, warehouseListPopupWindow, listener, warehouseSelector);
        // The lambda captures this registration, so a pick is applied or confirmed for the popup
        // that was used.
        warehouseListPopupWindow.setOnItemSelectListener((position, item) -> {
            onWarehouseSelected(warehouseSelector, key, registration, position, (Warehouse) item);
        });

        // The listener is told of a default right away, before the registration is added to
        // registrationsByKey.
        Warehouse defaultWarehouse = pickDefaultWarehouse(warehouseList, key);
        notifyWarehouseChanged(registration, defaultWarehouse);
        return registration;
    }

    private Warehouse pickDefaultWarehouse(List warehouseList, String key) {
        return transferCartManager.resolveWarehouse(warehouseList, key);
    }

    private List loadWarehouses(String key) {
        return transferCartManager.listWarehouses(key);
    }

    // 选择调入仓时校验，如果与已选择的调出仓为同一个仓，提示重新选择并恢复原调入仓
    private boolean resetInWarehouseIfConflict(Warehouse warehouse) {
        Warehouse outWarehouse = (Warehouse) selectedWarehouses.get("local.allot.warehouse_out");
        // Ids are compared, not objects, because reloads replace the warehouse instances.
        if (outWarehouse != null && outWarehouse.warehouseId == warehouse.warehouseId) {
            ToastUtils.showShortRes(R.string.plz_reset_warehouse);
            Warehouse inWarehouse = (Warehouse) selectedWarehouses.get("local.allot.warehouse_in");
            // Re-persists the current in warehouse (or -1 when none) and reloads the list, which
            // resets the popup's marks.
            setSelectedWarehouse("local.allot.warehouse_in", inWarehouse);
            return true;
        }
        return false;
    }

    // 调出仓选择之后，如果与已选择的调入仓为同一个仓，清除调入仓
    private boolean clearInWarehouseIfConflict(Warehouse warehouse) {
        Warehouse inWarehouse = (Warehouse) selectedWarehouses.get("local.allot.warehouse_in");
        if (inWarehouse != null && inWarehouse.warehouseId == warehouse.warehouseId) {
            clearWarehouse("local.allot.warehouse_in");
        }
        // Always false, so the caller always goes on to apply the out warehouse.
        return false;
    }

    // 处理仓库选择
    private void onWarehouseSelected(WarehouseSelector warehouseSelector, String key, WarehouseRegistration registration,
                                     int position, Warehouse warehouse) {
        // 如果设置了仓库选择器，由选择器确认后再应用
        if (warehouseSelector != null) {
            // The callback later calls applyWarehouse on confirmation or restores the marks on
            // cancel.
            warehouseSelector.confirmSelection(warehouse, new WarehouseSelectCallback(this, key, warehouse, registration));
        } else {
            applyWarehouse(key, warehouse);
        }
    }

    private static void updatePopupSelection(WarehouseRegistration registration, Warehouse defaultWarehouse, List warehouseList) {
        // Registrations removed between posting and running are skipped.
        if(registration.active) {
            registration.getPopup().refresh();
            registration.getListener().onChanged(defaultWarehouse, warehouseList.size());
        }
    }

    private void dispatchShowPopup(Object target, String key, View anchor) {
        notifyPopupsForKey(target, key, anchor);
    }

    private void clearWarehouse(String key) {
        // Removing first means the listener, on reload, sees no stale selection;
        // setSelectedWarehouse(null) then stores -1 and reloads.
        if (selectedWarehouses.get(key) != null) {
            selectedWarehouses.remove(key);
        }
        setSelectedWarehouse(key, null);
    }

    /**
     * Synchronized with registration and persistence, so lists are not refilled while a target is
     * registering or unregistering.
     */
    private synchronized void reloadOnChange(int type) {
        Set<Map.Entry<String, List>> entrySet = (Set<Map.Entry<String, List>>) warehouseListsByKey.entrySet();
        for (Map.Entry<String, List> entry : entrySet) {
            // Type 1 comes from cached basic-data events and type 2 from staff events; only keys
            // whose allot type matches are reloaded.
            if (transferCartManager.resolveAllotType(entry.getKey()) == type) {
                reloadWarehouses(entry.getKey(), entry.getValue());
            }
        }


        // 检查调入仓与调出仓是否相同，相同则取消调入仓选择
        mainHandler.post(this::clearConflictingSelection);
    }

    private void reloadWarehouses(String key, List warehouseList) {
        // Clears and refills in place so every popup sharing this list sees the new rows.
        warehouseList.clear();
        warehouseList.addAll(loadWarehouses(key));
        List<WarehouseRegistration> registrationList = (List<WarehouseRegistration>) registrationsByKey.get(key);
        Warehouse defaultWarehouse = pickDefaultWarehouse(warehouseList, key);
        // A null default removes the key's selection, unlike first registration, which leaves it
        // in place.
        if (defaultWarehouse != null) {
            selectedWarehouses.put(key, defaultWarehouse);
        } else {
            selectedWarehouses.remove(key);
        }
        if (registrationList != null) {
            for (WarehouseRegistration warehouseRegistration : registrationList) {
                // defaultWarehouse and warehouseList are captured now, so each posted update uses
                // this reload's values.
                mainHandler.post(() -> updatePopupSelection(warehouseRegistration, defaultWarehouse, warehouseList));
            }
        }
    }

    // 设置当前选择的仓库
    public void setSelectedWarehouse(String key, Warehouse warehouse) {
        // null is stored as id -1.
        persistAndReload(key, warehouse == null ? -1 : warehouse.warehouseId);
    }

    /************************************************* 外部可访问 API ***************************************************/
    /**
     * 注册界面仓库。不限定仓库选择处理
     */
    public void registerTarget(Object target, String key, WarehouseChangeListener listener) {
        registerTargetWithSelector(target, key, listener, null);
    }

    /**
     * 注册界面仓库。限定仓库选择处理
     */
    public void registerTargetWithSelector(Object target, String key, WarehouseChangeListener listener, WarehouseSelector warehouseSelector) {
        // Any other target type is rejected with a RuntimeException before any state changes.
        if (!(target instanceof Activity) && !(target instanceof Fragment)) {
            throw new RuntimeException("register type must activity or fragment");
        }
        synchronized (this) {
            List keyList = (List) this.keysByTarget.get(target);

            if (keyList == null) {
                keyList = new ArrayList();
                this.keysByTarget.put(target, keyList);
            }

            // Registering the same key again for the same target is a no-op, so the first listener
            // and selector stay in effect.
            if (!keyList.contains(key)) {
                WarehouseRegistration registration = createRegistration(target, key, listener, warehouseSelector);
                List<WarehouseRegistration> registrationList = (List<WarehouseRegistration>) this.registrationsByKey.get(key);
                if (registrationList == null) {
                    registrationList = new ArrayList();
                    this.registrationsByKey.put(key, registrationList);
                }

                registrationList.add(registration);
                keyList.add(key);
            }
        }
    }

    public void showPopup(Object target, String key, View anchor) {
        // Posted so it can be called from any thread; the popup is shown on the main thread.
        mainHandler.post(() -> dispatchShowPopup(target, key, anchor));
    }

    public void unregisterTarget(Object target) {
        synchronized (this) {
            List<String> warehouseKeyList = (List<String>) keysByTarget.get(target);

            if (warehouseKeyList != null) {
                for (String key : warehouseKeyList) {
                    removeRegistration(target, key);
                }
            }

            keysByTarget.remove(target);
            // Runs after this target's registrations are removed, so keys left with no
            // registrations lose their list and selection.
            removeEmptyKeys();
        }
    }

    /**
     * Runs off the main thread; reloadOnChange posts UI work back through mainHandler.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void dataChange(BasicDataManager.CachedListEvent cachedListEvent) {
        reloadOnChange(1);
    }

    // 调入仓与调出仓相同时清除调入仓
    public void clearConflictingSelection() {
        Warehouse inWarehouse = (Warehouse) selectedWarehouses.get("local.allot.warehouse_in");
        Warehouse outWarehouse = (Warehouse) selectedWarehouses.get("local.allot.warehouse_out");
        // Both sides must be selected; with a null on either side nothing changes.
        if (inWarehouse != null && outWarehouse != null && inWarehouse.warehouseId == outWarehouse.warehouseId) {
            clearWarehouse("local.allot.warehouse_in");
        }
    }

    /**
     * Observes the lifecycle it is added to; only while subscribed do data events reload lists.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        subscribeToBus();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        unsubscribeFromBus();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void staffDataChange(BasicDataManager.StaffListEvent staffListEvent) {
        reloadOnChange(2);
    }

    public synchronized void persistAndReload(String key, long warehouseId) {
        List warehouseList = (List) warehouseListsByKey.get(key);
        // Keys that never loaded a list are ignored: nothing is stored and nothing is reloaded.
        if (warehouseList != null) {
            DataManager.getInstance().putStoredValue(key, String.valueOf(warehouseId), false);
            reloadWarehouses(key, warehouseList);
        }
    }
}
