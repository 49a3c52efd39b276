package tools;

import com.cytatix.operator.pojo.Product;

import java.lang.reflect.Field;
import java.text.Collator;
import java.util.Comparator;

/**
 * Orders the offline product list by one of the list's sort keys: createTime, modifyTime, price
 * (the first unit's price at the given price index) or any other public field of Product, such as
 * productName, productNo or productAttr1. sortType 0 sorts descending and 1 ascending. A key that
 * names no field keeps the order as it is.
 */
public class SortComparators {

    public static Comparator<Product> create(String sortKey, int sortType, int priceIndex) {
        Comparator<Product> ascending = ascending(sortKey == null ? "" : sortKey, priceIndex);
        return sortType == 1 ? ascending : ascending.reversed();
    }

    private static Comparator<Product> ascending(String sortKey, int priceIndex) {
        switch (sortKey) {
            case "createTime":
                return Comparator.comparingLong(p -> p.createTime);
            case "modifyTime":
                return Comparator.comparingLong(p -> p.modifyTime);
            case "price":
                return Comparator.comparingDouble(p -> priceOf(p, priceIndex));
            default:
                return byField(sortKey);
        }
    }

    private static double priceOf(Product product, int priceIndex) {
        if (product.unitList == null || product.unitList.isEmpty()) {
            return 0;
        }
        Product.Unit unit = product.unitList.get(0);
        if (unit.priceList == null || priceIndex < 0 || priceIndex >= unit.priceList.size()) {
            return 0;
        }
        return unit.priceList.get(priceIndex).price;
    }

    private static Comparator<Product> byField(String sortKey) {
        Field field;
        try {
            field = Product.class.getField(sortKey);
        } catch (NoSuchFieldException e) {
            return (a, b) -> 0;
        }
        Collator collator = Collator.getInstance();
        return (a, b) -> {
            Object x = valueOf(field, a);
            Object y = valueOf(field, b);
            if (x == null || y == null) {
                return x == null ? (y == null ? 0 : -1) : 1;
            }
            if (x instanceof Number && y instanceof Number) {
                return Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
            }
            return collator.compare(x.toString(), y.toString());
        };
    }

    private static Object valueOf(Field field, Product product) {
        try {
            return field.get(product);
        } catch (IllegalAccessException e) {
            return null;
        }
    }
}
