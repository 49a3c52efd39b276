/*
 * Operations that OrderPlacingSpecView forwards to its body, implemented by NormalSpecView or
 * OrderSpecTableAdapter. That lets one set of forwarders drive either the list or the grid. Units,
 * prices, gift, order settings, batch visibility, warehouse and the selected third-spec element
 * are pushed in. refreshSpecData and clearSpecData make the body redraw or reset its quantities.
 */
package com.cytatix.operator.widget.orderPlacingSpecView;

import com.cytatix.operator.entity.OrderSettingBean;
import com.cytatix.operator.pojo.Element;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.pojo.Warehouse;

import java.util.List;

public interface SpecViewCallback {
    /**
     * OrderPlacingSpecView passes the SKU's elements minus the third-spec element it has just
     * selected, and its toggle flag as fromUser.
     */
    void applySkuModel(ProductSkuModel skuModel, List<Element> elements, boolean fromUser);

    void applyUnit(Product.Unit unit, boolean fromUser);

    void applyUnitPrice(Product.Unit.Price unitPrice, boolean isAuxUnit, boolean fromUser);

    void refreshSpecData();

    void clearSpecData();

    void applyAuxUnit(Product.Unit unit, boolean fromUser);

    void setGift(boolean isGift);

    void setOrderSettingBean(OrderSettingBean orderSettingBean);

    void setShowBatch(boolean isShow);

    void setSpec3Element(SpecElement spec3Element);

    void setWarehouse(Warehouse warehouse);
}
