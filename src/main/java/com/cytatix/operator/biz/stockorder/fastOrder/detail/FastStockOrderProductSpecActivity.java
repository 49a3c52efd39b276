/*
 * Shows one sales product of a fast order in detail: image, name, price, total quantity with
 * auxiliary units, discount, remark and a list of its spec details. The ProductExtend arrives
 * serialized in the intent's "product" byte-array extra and is restored in onPreInit. initData
 * then fills the binding and hands the same object to FastOrderProductSpecAdapter for the list.
 */
package com.cytatix.operator.biz.stockorder.fastOrder.detail;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityFastStockOrderProductSpecBinding;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.paifa.operator.R;

import image.ImageLoader2;

public class FastStockOrderProductSpecActivity extends BaseBindingActivity<ActivityFastStockOrderProductSpecBinding> {

    private ProductExtend productExtend;


    @Override
    protected void onPreInit() {
        // initData and updateDiscount dereference productExtend, so it must be restored here
        // before they run.
        productExtend = (ProductExtend) SerializeUtils.deserialize(getIntent().getByteArrayExtra("product"));
    }

    @Override
    protected void initData() {

        ImageLoader2.getInstance().displayImage("product_img_small", productExtend.product.getFirstImage(), binding.ivImg);

        binding.tvPriceSymbol.setText(LocaleUtils.getCurrencySymbol());
        binding.tvProductName.setText(productExtend.product.productName);

        //价格
        AuthorityChecker.setVisibilityByAuthority(View.INVISIBLE, 32L, binding.tvPriceSymbol, binding.tvPrice);

        SaleOrderData saleOrderData = productExtend.saleProduct;
        // The unit names, price unit and discount come from the first detail, while the totals
        // come from saleOrderData.
        SaleOrderData.Detail detail = saleOrderData.details.get(0);

        // The 0x80 bit of productStatus is the section-price switch for getSaleSectionPrice, and
        // it also suppresses the discount in updateDiscount.
        boolean enableSectionPrice = (productExtend.product.productStatus & 0x80L) != 0;
        String priceUnit = detail.priceUnitName;
        //价格
        String price = saleOrderData.getSaleSectionPrice(enableSectionPrice, getPriceDecimals());
        // Without a price unit, the bare price is shown. Otherwise format_sale_price combines the
        // price and the unit.
        price = TextUtils.isEmpty(priceUnit) ? price : String.format(getString(R.string.format_sale_price), price, priceUnit);
        binding.tvPrice.setText(price);

        String unitName = detail.unitName;
        // The total quantity across all details, formatted with the activity's quantity decimals.
        binding.tvNum.setText(NumberFormatUtils.formatDecimal(Double.valueOf(saleOrderData.totalQty), getQuantityDecimals()));
        binding.tvUnitSymbol.setText(TextUtils.isEmpty(unitName) ? "" : unitName);
        // The auxiliary total is shown in parentheses only when the product has an auxiliary unit,
        // using the first detail's auxiliary unit name.
        String auxText = StoreDataUtils.hasAuxiliaryUnit(productExtend.product) ?
                String.format("(%s%s)", NumberFormatUtils.formatDecimal(Double.valueOf(saleOrderData.totalAuxQty), getQuantityDecimals()),
                        detail.auxiliaryUnitName)
                : "";
        binding.tvAssistUnit.setText(auxText);

        updateDiscount();

        // An empty remark hides the view and clears its text.
        binding.tvProductRemark.setVisibility(TextUtils.isEmpty(saleOrderData.remark) ? View.GONE : View.VISIBLE);
        binding.tvProductRemark.setText(!TextUtils.isEmpty(saleOrderData.remark) ? saleOrderData.remark : "");
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(new FastOrderProductSpecAdapter(productExtend));
    }

    @Override
    protected ActivityFastStockOrderProductSpecBinding createBinding() {
        return ActivityFastStockOrderProductSpecBinding.inflate(getLayoutInflater());
    }


    /**
     * Shows a discount only when section pricing is off, the item is not free and selectPrice is
     * below price. For example, 8 against 10 shows 80 with two decimals.
     */
    public void updateDiscount() {
        boolean enableSectionPrice = (productExtend.product.productStatus & 0x80L) != 0;
        SaleOrderData.Detail detail = productExtend.saleProduct.details.get(0);
        if (!enableSectionPrice && !productExtend.saleProduct.isFree() && detail.selectPrice < detail.price) {
            binding.tvDiscount.setVisibility(View.VISIBLE);
            binding.tvDiscount.setText(String.format(getString(R.string.discount_format), NumberFormatUtils.formatDecimal(Double.valueOf(detail.selectPrice / detail.price * 100), 2)));
        } else {
            binding.tvDiscount.setVisibility(View.GONE);
        }
    }
}
