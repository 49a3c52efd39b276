/*
 * Shows one inbound product in full: its image, name and attributes, its quantity with unit and
 * optional auxiliary quantity, and a list of its SKU details. onPreInit restores the product from
 * a serialized byte array in the intent and reads the decimal-place setting. initData then renders
 * from those fields and hands the same object to StockOrderWarehousingSpecAdapter, so it relies on
 * onPreInit having run first.
 */
package com.cytatix.operator.biz.stockorder.detail;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityStockWarehousingProductBinding;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.StockPartTaskProductExtend;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductUtils;

import image.ImageLoader2;

public class StockOrderWarehousingProductActivity extends BaseBindingActivity<ActivityStockWarehousingProductBinding> {
    private StockPartTaskProductExtend productExtend;
    private StockOrderWarehousingSpecAdapter specAdapter;
    private int decimalPlaces;


    @Override
    protected void onPreInit() {
        super.onPreInit();
        // The caller must put the serialized StockPartTaskProductExtend under the "product" key,
        // because initData dereferences the result without a null check.
        byte[] productBuffer = getIntent().getByteArrayExtra("product");
        productExtend = (StockPartTaskProductExtend) SerializeUtils.deserialize(productBuffer);
        decimalPlaces = StoreDataUtils.getProductConfigValue();
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
    }

    @Override
    protected void initData() {
        Product product = productExtend.product;
        ImageLoader2.getInstance().displayImage("product_img_small", product.getFirstImage(), binding.ivImg);
        binding.tvProductName.setText(product.productName);
        binding.tvAttr.setText(ProductUtils.getAttrText(product));

        StockPartTaskProductExtend.StockPartProductDto partProduct = productExtend.partProduct;
        binding.tvNum.setText(NumberFormatUtils.formatDecimal(partProduct.priceQuantity, decimalPlaces));
        binding.tvUnitSymbol.setText(partProduct.quantityUnitName);
        // The text is empty when there is no auxiliary unit name. Otherwise the formatted quantity
        // and the unit name are joined inside brackets with no space; for example, "3" and "box"
        // give "(3box)".
        binding.tvAssistUnit.setText(TextUtils.isEmpty(partProduct.auxiliaryUnitName) ? "" :
                String.format("(%s%s)", NumberFormatUtils.formatDecimal(partProduct.auxiliaryQuantity, decimalPlaces), partProduct.auxiliaryUnitName));
        specAdapter = new StockOrderWarehousingSpecAdapter(this, productExtend);
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(specAdapter);
    }

    @Override
    protected ActivityStockWarehousingProductBinding createBinding() {
        return ActivityStockWarehousingProductBinding.inflate(getLayoutInflater());
    }
}
