/*
 * Flattens an order's product list into display rows, inserting a header row for each supplier
 * before its first product. buildLines walks the products in order. Each row carries the order and
 * the product's sub-order, and each product row also carries a position counted from the latest
 * new header.
 */
package com.cytatix.operator.biz.order;

import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.SaleSubOrder;

import java.util.ArrayList;
import java.util.List;

public class OrderLine {

    public int viewType;
    public Order order;
    public SaleSubOrder subOrder;
    public int index;
    public ProductExtend productExtend;
    public SaleOrderData saleProduct;

    // viewType 0: sub-order header, 1: product line
    public static List<OrderLine> buildLines(Order order, List<ProductExtend> productExtendList) {
        List<OrderLine> list = new ArrayList<>();

        int productIndex = 0;
        // Example: products A(s1), B(s1), C(s2) give header s1, A 0, B 1, header s2, C 0; a later
        // D(s1) gets no header and index 1, continuing from C.
        for (ProductExtend extend : productExtendList) {
            // Products without a sub-order never add a header and keep counting from the previous
            // index.
            if (extend.saleSubOrder != null) {
                boolean foundSubOrder = false;
                // Headers are matched by supplierCorpId across the whole list built so far, not
                // just the last header, so each supplier gets at most one header.
                for (OrderLine o : list) {
                    if (o.viewType == 0 &&
                            o.subOrder.supplierCorpId == extend.saleSubOrder.supplierCorpId) {
                        foundSubOrder = true;
                        break;
                    }
                }

                if (!foundSubOrder) {
                    OrderLine header = new OrderLine();
                    header.viewType = 0;
                    header.order = order;
                    header.subOrder = extend.saleSubOrder;

                    list.add(header);
                    // The index restarts only when a new header is added.
                    productIndex = 0;
                }
            }

            OrderLine item = new OrderLine();
            item.viewType = 1;
            item.order = order;
            item.subOrder = extend.saleSubOrder;
            item.index = productIndex;
            item.productExtend = extend;
            item.saleProduct = extend.saleProduct;
            list.add(item);

            ++productIndex;
        }

        return list;
    }
}
