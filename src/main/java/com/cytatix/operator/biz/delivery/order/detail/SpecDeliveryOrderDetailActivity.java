/*
 * Shows the per-specification breakdown of one delivered product, which arrives in the intent as a
 * serialized DvyProductExtend. onPreInit deserializes it and picks the unit label, initData
 * derives the batch flags and sets up the list, and bindProductInfo fills the header. Two inner
 * adapters read the activity's fields: one binds a row per specification detail, and each row can
 * hold a nested list of batch rows. In a merged delivery task, quantities show shouldDeliver minus
 * realDeliver; otherwise they show the delivered amount.
 */
package com.cytatix.operator.biz.delivery.order.detail;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivitySpecDeliveryOperationBinding;
import com.cytatix.operator.pojo.DvyProductExtend;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.widget.BatchDateView;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.paifa.operator.R;

import image.ImageLoader2;

import java.util.List;

public class SpecDeliveryOrderDetailActivity extends BaseBindingActivity<ActivitySpecDeliveryOperationBinding> {

    /**
     * Null only if deserialization gave nothing, in which case onPreInit finishes the activity.
     */
    private DvyProductExtend dvyProductExtend;
    /**
     * Name of the unit picked by dvyProduct.unitIndex, appended to every quantity in the header
     * and in the rows.
     */
    private String unitLabel;
    /**
     * Read from the intent and defaults to false; switches every quantity from delivered to
     * shouldDeliver minus realDeliver.
     */
    private boolean mergeDeliveryTask;
    private boolean hasAuxiliaryUnit;
    /**
     * Set in initData and read by both inner adapters while binding, so they must be set before
     * the list binds.
     */
    private boolean hasBatchDetails;
    private boolean hasDatesBatch;
    private boolean hasBatchNo;

    /**
     * Left empty, so any menu provider added through this overload with an owner and state is
     * dropped and adds no menu items.
     */
    @Override
    public void addMenuProvider(@NonNull MenuProvider provider, @NonNull LifecycleOwner owner, @NonNull Lifecycle.State state) {

    }

    @Override
    protected void onPreInit() {
        mergeDeliveryTask = getIntent().getBooleanExtra("mergeDeliveryTask", false);
        // The product comes in as a byte-array extra and SerializeUtils turns it back into a
        // DvyProductExtend.
        dvyProductExtend = (DvyProductExtend) SerializeUtils.deserialize(getIntent().getByteArrayExtra("DvyProductExtend"));
        // With no product there is nothing to show, so the activity finishes and the unit label is
        // left unset.
        if (dvyProductExtend == null) {
            finish();
            return;
        }
        // unitIndex 0 to 4 selects unit1Name to unit5Name, e.g. 2 gives unit3Name; any other value
        // leaves the label empty, so quantities print without a unit.
        switch (dvyProductExtend.dvyProduct.unitIndex) {
            case 0:
                unitLabel = dvyProductExtend.dvyProduct.unit1Name;
                break;
            case 1:
                unitLabel = dvyProductExtend.dvyProduct.unit2Name;
                break;
            case 2:
                unitLabel = dvyProductExtend.dvyProduct.unit3Name;
                break;
            case 3:
                unitLabel = dvyProductExtend.dvyProduct.unit4Name;
                break;
            case 4:
                unitLabel = dvyProductExtend.dvyProduct.unit5Name;
                break;
            default:
                unitLabel = "";
                break;
        }
    }

    @Override
    protected ActivitySpecDeliveryOperationBinding createBinding() {
        return ActivitySpecDeliveryOperationBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        hasAuxiliaryUnit = StoreDataUtils.hasAuxiliaryUnit(dvyProductExtend.productDetail);
        // Bit 1 of batchStatus enables the nested batch list in each detail row, bit 4 shows
        // production and expiry dates, and bit 2 shows the batch number.
        hasBatchDetails = (dvyProductExtend.productDetail.batchStatus & 1L) != 0L;
        hasDatesBatch = (dvyProductExtend.productDetail.batchStatus & 4L) != 0L;
        hasBatchNo = (dvyProductExtend.productDetail.batchStatus & 2L) != 0L;

        // The batch-detail title is set only when bit 4 of productStatus is clear; otherwise the
        // title from the layout stays.
        if ((dvyProductExtend.productDetail.productStatus & 4L) == 0L) {
            binding.actionBar.setTitle(R.string.batch_detail);
        }
        binding.llBottom.setVisibility(View.GONE);

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Dividers are added for merged tasks or when rows carry neither dates nor batch numbers,
        // e.g. batchStatus 1 (details only) still gets dividers.
        if (mergeDeliveryTask || (!hasDatesBatch && !hasBatchNo)) {
            binding.recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp,
                    true));
        }
        // One row per entry in dvyProduct.details.
        final SpecDeliveryOrderDetailAdapter mAdapter = new SpecDeliveryOrderDetailAdapter(R.layout.adapter_spec_delivery_order_detail,
                dvyProductExtend.dvyProduct.details);
        binding.recyclerView.setAdapter(mAdapter);

        bindProductInfo();
    }

    /**
     * 绑定商品信息
     */
    private void bindProductInfo() {
        final Product productDetail = dvyProductExtend.productDetail;
        binding.tvProductName.setText(productDetail.productName);
        binding.tvProductAttr.setText(ProductUtils.getAttrText(productDetail));
        String auxiliaryUnitQtyText;
        // Outside merged tasks, the header shows the shipped total, e.g. a label Shipped with 12,
        // box and (3kg) reads Shipped 12box(3kg).
        if (!mergeDeliveryTask) {
            auxiliaryUnitQtyText = "";
            if (hasAuxiliaryUnit) {
                auxiliaryUnitQtyText = String.format("(%s%s)", NumberFormatUtils.formatDecimal(dvyProductExtend.dvyProduct.realDeliverAuxiliaryQuantity,
                        getQuantityDecimals()), dvyProductExtend.productDetail.auxiliaryUnitName);
            }
            binding.tvOverhang.setText(String.format("%s %s%s%s", getString(R.string.shipped),
                    NumberFormatUtils.formatDecimal(dvyProductExtend.dvyProduct.realDeliverQuantity, getQuantityDecimals()),
                    unitLabel, auxiliaryUnitQtyText));
        } else {
            // Merged tasks subtract realDeliver from shouldDeliver for both units; the main
            // quantity goes through ProductUtils.formatQuantity with the product, and unitLabel is
            // not appended here.
            String mergeAuxiliaryUnitQtyText = "";
            if (hasAuxiliaryUnit) {
                mergeAuxiliaryUnitQtyText = String.format("(%s%s)",
                        NumberFormatUtils.formatDecimal(DoubleUtils.subtract2(dvyProductExtend.dvyProduct.shouldDeliverAuxiliaryQuantity,
                                dvyProductExtend.dvyProduct.realDeliverAuxiliaryQuantity),
                                getQuantityDecimals()), dvyProductExtend.productDetail.auxiliaryUnitName);
            }
            binding.tvOverhang.setText(String.format("%s %s%s", getString(R.string.overhang),
                    ProductUtils.formatQuantity(DoubleUtils.subtract2(dvyProductExtend.dvyProduct.shouldDeliverQuantity,
                    dvyProductExtend.dvyProduct.realDeliverQuantity), dvyProductExtend.productDetail, getQuantityDecimals()), mergeAuxiliaryUnitQtyText));
        }

        // The remark divider stays hidden in both branches; only the remark text is shown or
        // hidden, and it is cleared when there is no remark.
        if (!TextUtils.isEmpty(dvyProductExtend.dvyProduct.productRemark)) {
            binding.lineRemark.setVisibility(View.GONE);
            binding.tvRemark.setVisibility(View.VISIBLE);
            binding.tvRemark.setText(dvyProductExtend.dvyProduct.productRemark);
        } else {
            binding.lineRemark.setVisibility(View.GONE);
            binding.tvRemark.setVisibility(View.GONE);
            binding.tvRemark.setText("");
        }

        String productImage = productDetail.getFirstImage();
        ImageLoader2.getInstance().displayImage("product_img_small", productImage, binding.ivProductImage);
    }

    /**
     * Inner class, so it can read dvyProductExtend, unitLabel and the flags of the enclosing
     * activity.
     */
    class SpecDeliveryOrderDetailAdapter extends BaseQuickAdapter<DvyProductExtend.DvyProduct.Detail, BaseViewHolder> {


        SpecDeliveryOrderDetailAdapter(int layoutResId, @Nullable List<DvyProductExtend.DvyProduct.Detail> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DvyProductExtend.DvyProduct.Detail item) {
            // Skips binding when no product was loaded.
            if (dvyProductExtend == null) {
                return;
            }
            // A null or empty element list shows the empty placeholder and hides the spec title;
            // otherwise the elements are joined, e.g. Red and L become Red, L.
            if (item.elements == null || item.elements.isEmpty()) {
                helper.setGone(R.id.empty, true);
                helper.setGone(R.id.ll_spec_title, false);
            } else {
                helper.setGone(R.id.empty, false);
                helper.setGone(R.id.ll_spec_title, true);
                helper.setText(R.id.tv_spec_name, TextUtils.join(", ", item.elements));
            }

            // Same delivered or outstanding split as the header, but using this detail's own
            // quantities and with no leading label.
            if (!mergeDeliveryTask) {
                String auxiliaryUnitQtyText = "";
                if (hasAuxiliaryUnit) {
                    auxiliaryUnitQtyText = String.format("(%s%s)", NumberFormatUtils.formatDecimal(item.realDeliverAuxiliaryQuantity,
                            getQuantityDecimals()), dvyProductExtend.productDetail.auxiliaryUnitName);
                }
                helper.setText(R.id.tv_overhang, String.format("%s%s%s",
                        NumberFormatUtils.formatDecimal(item.realDeliverQuantity, getQuantityDecimals()),
                        unitLabel, auxiliaryUnitQtyText));
            } else {
                String mergeAuxiliaryUnitQtyText = "";
                if (hasAuxiliaryUnit) {
                    mergeAuxiliaryUnitQtyText = String.format("(%s%s)",
                            NumberFormatUtils.formatDecimal(DoubleUtils.subtract2(item.shouldDeliverAuxiliaryQuantity,
                                    item.realDeliverAuxiliaryQuantity),
                                    getQuantityDecimals()), dvyProductExtend.productDetail.auxiliaryUnitName);
                }
                helper.setText(R.id.tv_overhang, String.format("%s%s",
                        ProductUtils.formatQuantity(DoubleUtils.subtract2(item.shouldDeliverQuantity,
                        item.realDeliverQuantity), dvyProductExtend.productDetail, getQuantityDecimals()), mergeAuxiliaryUnitQtyText));
            }

            // Each bind builds a new layout manager and batch adapter from this detail's
            // batchDetails, so a recycled row shows the current detail's batches.
            if (hasBatchDetails) {
                RecyclerView recyclerView = helper.getView(R.id.recycler_view);
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setHasFixedSize(true);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setLayoutManager(new LinearLayoutManager(SpecDeliveryOrderDetailActivity.this));
                SpecDeliveryOrderDetailBatchAdapter mAdapter = new SpecDeliveryOrderDetailBatchAdapter(R.layout.
                        adapter_spec_delivery_order_detail_batch, item.batchDetails);
                recyclerView.setAdapter(mAdapter);
            }

            // The SKU image is loaded with the product_img_origin key, while the header uses
            // product_img_small.
            ImageLoader2.getInstance().displayImage("product_img_origin", item.image, helper.getView(R.id.iv_sku_image));
        }
    }

    /**
     * Binds one batch row into a BatchDateView, using the activity's date and batch-number flags.
     */
    class SpecDeliveryOrderDetailBatchAdapter extends BaseQuickAdapter<SaleOrderData.SaleProductBatchDetailEntity, BaseViewHolder> {

        SpecDeliveryOrderDetailBatchAdapter(int layoutResId, @Nullable List<SaleOrderData.SaleProductBatchDetailEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SaleOrderData.SaleProductBatchDetailEntity item) {
            BatchDateView bdView = helper.getView(R.id.bd_batch_date);
            if (hasDatesBatch) {
                bdView.setExpiryDate(item.failureTime);
                bdView.setDateInProduced(item.manufactureTime);
            }
            if (hasBatchNo) {
                bdView.setBatchNum(item.batchNo);
            }
            // 0: dates and batch number, 1: dates only, 2: batch number only
            bdView.setState(hasDatesBatch && hasBatchNo ? 0 : (hasDatesBatch ? 1 : 2));
            String auxiliaryUnitQtyText = "";
            if (hasAuxiliaryUnit) {
                auxiliaryUnitQtyText = String.format("(%s%s)", NumberFormatUtils.formatDecimal(item.realDeliverAuxiliaryQuantity,
                        getQuantityDecimals()), dvyProductExtend.productDetail.auxiliaryUnitName);
            }
            // The batch quantity uses the activity's unit label and any auxiliary suffix, e.g.
            // 4box(1kg).
            bdView.setMoreText(String.format("%s%s%s", NumberFormatUtils.formatDecimal(item.realDeliverQuantity, getQuantityDecimals()),
                    unitLabel, auxiliaryUnitQtyText));
        }
    }

}
