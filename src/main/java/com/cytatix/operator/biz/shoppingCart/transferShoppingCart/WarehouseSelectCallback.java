/*
 * Connects a WarehouseSelector's decision back to WarehouseDialog for one pending pick: execute
 * applies the chosen warehouse to the key, and cancel puts the popup's marks back on the key's
 * current selection.
 */
package com.cytatix.operator.biz.shoppingCart.transferShoppingCart;

import com.cytatix.operator.pojo.Warehouse;

import java.util.List;

class WarehouseSelectCallback implements WarehouseSelector.SelectionCallback {

    final WarehouseDialog dialog;
    final String key;
    final Warehouse warehouse;
    final WarehouseRegistration registration;

    WarehouseSelectCallback(WarehouseDialog dialog, String key, Warehouse warehouse, WarehouseRegistration registration) {
        this.dialog        = dialog;

        this.key = key;
        this.warehouse = warehouse;
        this.registration = registration;
    }

    @Override
    public void execute() {
        // Goes through the same in/out conflict checks as a pick without a selector.
        dialog.applyWarehouse(key, warehouse);
    }

    @Override
    public void cancel() {
        // The pick has not been stored yet, so the cached entry is still the previous selection.
        Warehouse cachedWarehouse = (Warehouse) dialog.selectedWarehouses.get(key);
        List<Warehouse> warehouses = (List<Warehouse>) dialog.warehouseListsByKey.get(key);
        if (cachedWarehouse != null) {
            // Example: current id 5 and list ids 3, 5, 7 leave only 5 marked; with no current
            // selection the marks are left as they are.
            warehouses.stream().forEach(selectedWarehouse -> markSelected(cachedWarehouse, selectedWarehouse));
        }
        // Refreshes only the popup that made the pick; other popups on the key are not touched.
        registration.getPopup().refresh();
    }

    private static void markSelected(Warehouse selected, Warehouse candidate) {
        candidate.selected =  candidate.warehouseId == selected.warehouseId;
    }
}
