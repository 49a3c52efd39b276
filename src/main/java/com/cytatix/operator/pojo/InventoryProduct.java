package com.cytatix.operator.pojo;

import com.cytatix.operator.pojo.Product.Unit;
import java.util.ArrayList;
import java.util.List;

public class InventoryProduct {
    public Double auxiliaryProfitQuantity;
    public Double auxiliaryRealStock;
    public int auxiliaryStockStatus;
    public String auxiliaryUnitName;
    public Double auxiliaryUnitQuantity;
    public long batchStatus;
    public double countSpecTotal;
    public List<InventoryProductSku> inventoryProductSkuList = new ArrayList<>();
    public String productAttr1;
    public String productAttr2;
    public String productAttr3;
    public String productAttr4;
    public String productAttr5;
    public String productAttr6;
    public String productAttr7;
    public String productAttr8;
    public long productId;
    public String productImg;
    public String productName;
    public String productNo;
    public List<ProductSkuModel> productSkuList = new ArrayList<>();
    public List<ProductSkuModel> productSkuModels = new ArrayList<>();
    public int productSkuType;
    public int productStatus;
    public double realStock;
    public String remark;
    public double specTotal;
    public long stockInventorySheetId;
    public long stockInventorySheetProductId;
    public String unit1Name;
    public Double unit1ProfitQuantity;
    public Double unit1Quantity;
    public int unit1StockStatus;
    public String unit2Name;
    public String unit3Name;
    public String unit4Name;
    public String unit5Name;
    public List<Unit> unitList = new ArrayList<>();

    /**
     * The sku of this product made of the chosen elements and element; null when none matches.
     */
    public InventoryProductSku getInventoryProductSku(List<Element> elements, Element element) {
        if (inventoryProductSkuList == null || element == null) {
            return null;
        }
        for (InventoryProductSku sku : inventoryProductSkuList) {
            if (sku.elements == null || sku.elements.stream().noneMatch(e -> e.elementId == element.elementId)) {
                continue;
            }
            boolean match = true;
            for (Element e : sku.elements) {
                if (e.elementId != element.elementId && elements.stream().noneMatch(c -> c.elementId == e.elementId)) {
                    match = false;
                    break;
                }
            }
            if (match) {
                return sku;
            }
        }
        return null;
    }
}
