/*
 * Shows one sold product of an order. start packs the product and its sale data into an Intent,
 * onPreInit unpacks them into fields, and initData fills the header from the product and the first
 * sale detail before handing the whole detail list to OrderProductDetailAdapter. The showSend and
 * showCostOrProfit flags go from start through the Intent into both the header and the adapter, so
 * delivered quantities and masked figures match between them. A tap on the image opens a media
 * preview; a tap on the top row opens OrderPlacingActivity with this product.
 */
package com.cytatix.operator.biz.order.orderproduct;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity;
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity;
import com.cytatix.operator.databinding.ActivityOrderProductDetailBinding;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.paifa.operator.R;

import image.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

public class OrderProductDetailActivity extends BaseBindingActivity<ActivityOrderProductDetailBinding> implements
        View.OnClickListener {

    private ProductExtend productExtend;

    /**
     * Starts false, then onPreInit overwrites it from the Intent; it controls the
     * delivered-quantity text in both the header and the adapter rows.
     */
    private boolean showSend = false;

    /**
     * When false, cost and profit figures are replaced by "****" here and in the adapter rather
     * than being hidden.
     */
    private boolean showCostOrProfit;

    /**
     * List owned by this screen that the adapter renders, one row per sale detail.
     */
    private List<SaleOrderData.Detail> detailList;

    /**
     * The extra keys written here must match the ones onPreInit reads. The product travels as a
     * serialized byte array built from the result of copyObject.
     */
    public static void start(Context context, ProductExtend product, boolean showSend, boolean showCostOrProfit) {
        Intent intent = new Intent(context, OrderProductDetailActivity.class);
        ProductExtend tempProduct = (ProductExtend) SerializeUtils.copyObject(product);
        // 不传多规格详细数据
        tempProduct.product.productSkuModels = new ArrayList<>();
        intent.putExtra("productExtend", SerializeUtils.serialize(tempProduct));
        intent.putExtra("show_send", showSend);
        intent.putExtra("show_cost_or_profit", showCostOrProfit);
        context.startActivity(intent);
    }

    @Override
    protected void onPreInit() {
        showSend = getIntent().getBooleanExtra("show_send", false);
        // A missing extra defaults to true, so real figures show unless a caller asks otherwise;
        // show_send instead defaults to false.
        showCostOrProfit = getIntent().getBooleanExtra("show_cost_or_profit", true);
        productExtend = (ProductExtend) SerializeUtils.deserialize(getIntent().getByteArrayExtra("productExtend"));
        detailList = new ArrayList<>();
        // addAll throws NullPointerException if the details list is null, so every ProductExtend
        // passed in needs saleProduct and its details set.
        detailList.addAll(productExtend.saleProduct.details);
    }

    @Override
    protected void onPostInit() {
        // Both views are dispatched by id in onClick.
        setClickListeners(this, binding.ivProductImage, binding.rlTop);
    }

    @Override
    protected void initData() {
        // Dereferences productExtend, which only onPreInit assigns.
        SaleOrderData saleProduct = productExtend.saleProduct;
        Product product = productExtend.product;

        // Status 2048 switches the icon and its border together, so one never shows without the
        // other.
        if (product.checkProductStatus(2048)) {
            binding.ivJointMallIcon.setVisibility(View.VISIBLE);
            binding.vJointMallBorder.setVisibility(View.VISIBLE);
        } else {
            binding.ivJointMallIcon.setVisibility(View.GONE);
            binding.vJointMallBorder.setVisibility(View.GONE);
        }
        // Header unit names come only from the first detail; an empty details list throws
        // IndexOutOfBoundsException here.
        SaleOrderData.Detail details = saleProduct.details.get(0);

        ImageLoader2.getInstance()
                .displayImage("product_img_small", product.getFirstImage(), binding.ivProductImage);

        // 特价
        boolean isSpecial = product.checkProductStatus(1024);
        StringBuilder sb = new StringBuilder();
        // The spacing string is prepended only when tvSpecial is shown, so the name text changes
        // together with the tag.
        if (isSpecial) {
            sb.append(getString(R.string.space_space));
            binding.tvSpecial.setVisibility(View.VISIBLE);
        } else {
            binding.tvSpecial.setVisibility(View.GONE);
        }
        sb.append(product.productName);
        binding.tvProductName.setText(sb);

        String attrText = ProductUtils.getAttrText(product);
        binding.tvProductAttr.setText(attrText);
        // Hides the attribute row when ProductUtils returns null or empty text.
        binding.tvProductAttr.setVisibility(TextUtils.isEmpty(attrText) ? View.GONE : View.VISIBLE);

        // 毛利
        if (AuthorityChecker.hasOrderAuthority(16384L)) {
            // Reached only with order authority 16384; showCostOrProfit then picks between the
            // formatted profit, at the price decimals, and the mask.
            binding.tvGrossMargin.setVisibility(View.VISIBLE);
            binding.tvGrossMargin.setText(getString(R.string.profit_format, showCostOrProfit ? NumberFormatUtils
                    .formatDecimal(saleProduct.getProductProfit(), getPriceDecimals()) : "****"));
            binding.tvGrossMargin.setText(getString(R.string.profit_format, showCostOrProfit ? NumberFormatUtils
                    .formatDecimal(saleProduct.getProductProfit(), getPriceDecimals()) : "****"));

        } else {
            binding.tvGrossMargin.setVisibility(View.GONE);
        }

        // 是否是赠品
        binding.tvGift.setVisibility(saleProduct.isFree() ? View.VISIBLE : View.GONE);

        binding.tvPriceTitle.setText(LocaleUtils.getCurrencySymbol());
        // 售价规格名
        String saleUnitName = details.priceUnitName;

        // Bit 0x80 of productStatus is passed to getSaleSectionPrice as isWholePrice and decides
        // how that method builds the price text.
        boolean isWholePrice = (product.productStatus & 0x80L) != 0;
        String salePrice = saleProduct.getSaleSectionPrice(isWholePrice, getPriceDecimals());

        binding.tvSalePrice.setText(salePrice);
        // Adds "/" before the unit, for example "/box" after the price; no unit leaves the suffix
        // empty.
        binding.tvSaleUnit.setText(TextUtils.isEmpty(saleUnitName) ? "" : "/" + saleUnitName);
        // 售出数量
        String mainUnitName = details.unitName;
        // Total quantity at the quantity decimals, with the main unit appended directly and no
        // separator, for example a quantity of 3 with unit "box" reads "3box".
        binding.tvSaleNumber.setText(TextUtils.isEmpty(mainUnitName) ? NumberFormatUtils
                .formatDecimal(saleProduct.totalQty, getQuantityDecimals()) : NumberFormatUtils
                .formatDecimal(saleProduct.totalQty, getQuantityDecimals()) + mainUnitName);

        // 是否显示已发货
        binding.tvSend.setVisibility(showSend ? View.VISIBLE : View.GONE);
        // The delivered text is built even when tvSend is hidden because showSend is false.
        String deliverNumber = ProductUtils.formatQuantity(saleProduct.realDeliverQuantity,
                product,
                getQuantityDecimals());
        binding.tvSend.setText(String.format(getString(R.string.delivery_sent)) + " " + deliverNumber);
        if (TextUtils.isEmpty(product.auxiliaryUnitName)) {
            // 辅助单位为空
            binding.tvSubUnitNumber.setVisibility(View.GONE);
        } else {
            // The auxiliary total is formatted at the quantity decimals and shown with the
            // product's auxiliary unit name.
            binding.tvSubUnitNumber.setVisibility(View.VISIBLE);
            binding.tvSubUnitNumber.setText(getString(R.string.stock_count_product_assist_stock,
                    NumberFormatUtils.formatDecimal(saleProduct.totalAuxQty, getQuantityDecimals()),
                    product.auxiliaryUnitName));
        }
        // Each of the values 1 to 5 picks its own label; any other value, including 0, hides the
        // batch label.
        switch (saleProduct.batchDeliveryType) {
            case 1:
                binding.tvBatch.setVisibility(View.VISIBLE);
                binding.tvBatch.setText(R.string.batch_item1);
                break;
            case 2:
                binding.tvBatch.setVisibility(View.VISIBLE);
                binding.tvBatch.setText(R.string.batch_item2);
                break;
            case 3:
                binding.tvBatch.setVisibility(View.VISIBLE);
                binding.tvBatch.setText(R.string.batch_item3);
                break;
            case 4:
                binding.tvBatch.setVisibility(View.VISIBLE);
                binding.tvBatch.setText(R.string.batch_item4);
                break;
            case 5:
                binding.tvBatch.setVisibility(View.VISIBLE);
                binding.tvBatch.setText(R.string.batch_item5);
                break;
            default:
                binding.tvBatch.setVisibility(View.GONE);
                break;
        }

        // 订单商品备注
        binding.llRemark.setVisibility(TextUtils.isEmpty(saleProduct.remark) ? View.GONE : View.VISIBLE);
        // Empty or null remarks hide the whole remark row above.
        binding.tvProductRemark.setText(TextUtils.isEmpty(saleProduct.remark) ? "" : saleProduct.remark);

        // 规格
        long batchStatus = product.batchStatus;
        // Derives the flag the adapters pass to BatchDateView: bits 4 and 2 both set (for example
        // 6) give 0, bit 4 alone (for example 4) gives 1, anything else (for example 2 or 0) gives
        // 2.
        boolean hasBatchStatus4 = (batchStatus & 4L) != 0;
        int batchFlag = 2;
        if (hasBatchStatus4 && (batchStatus & 2L) != 0) {
            batchFlag = 0;
        } else if (hasBatchStatus4) {
            batchFlag = 1;
        }
        // Bit 1<<2 of productStatus becomes the adapter's multi-spec switch, which decides whether
        // each row shows its detail block.
        OrderProductDetailAdapter orderSpecAdapter = new OrderProductDetailAdapter(R.layout.item_of_order_spec_detail,
                detailList,
                batchFlag,
                showSend,
                (product.productStatus & (1L << 2)) != 0,
                showCostOrProfit,
                product);
        binding.rvProduct.setLayoutManager(new LinearLayoutManager(this));
        // The list keeps a fixed size because detailList is filled once in onPreInit and not
        // changed afterwards.
        binding.rvProduct.setHasFixedSize(true);
        binding.rvProduct.setItemAnimator(new DefaultItemAnimator());
        binding.rvProduct
                .addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        binding.rvProduct.setAdapter(orderSpecAdapter);
    }

    @Override
    protected ActivityOrderProductDetailBinding createBinding() {
        return ActivityOrderProductDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_product_image) {
            // The preview gets the product copy made by copyProductForEdit; nothing opens when
            // there is neither a first image nor a video.
            Product product = ProductUtils.copyProductForEdit(productExtend.product);
            if (TextUtils.isEmpty(product.getFirstImage()) && TextUtils.isEmpty(product.video)) {
                return;
            }
            Intent intent = new Intent(this, ProductImagePreviewActivity.class);
            intent.putExtra("product", SerializeUtils.serialize(product));
            startActivity(intent);
        } else if (id == R.id.rl_top) {
            if (productExtend.saleProduct.noMatchProduct == 1) {
                return; // 不记商品，不能再次点击销售
            }
            // saleProduct is set to null on the copy before launch, so OrderPlacingActivity gets
            // the product without this order line's sale data.
            ProductExtend copyProduct = (ProductExtend) SerializeUtils.copyObject(productExtend);
            copyProduct.saleProduct = null;
            OrderPlacingActivity
                    .launch(hostActivity, copyProduct, 1, 0, -1L, null, null, false);
        }
    }

}
