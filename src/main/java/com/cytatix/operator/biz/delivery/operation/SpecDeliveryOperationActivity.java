/*
 * Lets the user choose how much of one product to deliver across its per-SKU detail rows, then
 * returns the edited model to the caller. The model arrives serialized in the launching Intent. It
 * is changed in place by unit switches, batch-dialog picks and select-all or clear, then
 * serialized back under the same key with RESULT_OK on save. Every change recomputes the
 * product-level selected totals from the detail rows and then redraws the adapter and the
 * remaining-quantity text. That text reads the unit ratio and name cached by applyUnit. Leaving
 * without saving shows a confirmation dialog unless saveConfirmed is already set.
 */
package com.cytatix.operator.biz.delivery.operation;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity;
import com.cytatix.operator.databinding.ActivitySpecDeliveryOperationBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.DvyProductExtend;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.specificBatches.DeliveryBatchesDialog;
import com.paifa.operator.R;

import app.base.ThreadManager;
import image.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

public class SpecDeliveryOperationActivity extends SpecDeliveryOperationActivityBase<ActivitySpecDeliveryOperationBinding> implements View.OnClickListener {

    /**
     * This model is passed to the adapter and the batch dialog, and every edit here writes
     * straight into it. It is the object returned to the caller on save.
     */
    private DvyProductExtend deliveryProductExtend;
    private SpecDeliveryOperationAdapter adapter;
    /**
     * Stock rows for this warehouse feed the stock line and the select-all capping. The value
     * comes from the Intent with a default of 0, and is replaced by the supplier warehouse when
     * product status 2048 is set.
     */
    private long warehouseId;
    /**
     * Ratio and name of the currently selected unit, set only through applyUnit. Detail selections
     * are held in this unit and multiplied by the ratio to get base quantities.
     */
    private double unitRatio = 1.0;
    private String unitName = "";
    /**
     * Set before the final onBackPressed so the leave-without-saving dialog is skipped. Without
     * it, submitResult would open the dialog again.
     */
    private boolean saveConfirmed;
    private boolean auxiliaryUnitEnabled;
    private boolean batchSelectLocked; //开启批次管理时为true，此时不能全选
    /**
     * Read from mask 8 of the corporate module flag in initData and used only by selectAllDetails.
     */
    private boolean limitByStock; // 是否库存不足不能下单

    @Override
    protected ActivitySpecDeliveryOperationBinding createBinding() {
        return ActivitySpecDeliveryOperationBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onPreInit() {
        // A null result ends the activity before any later init step, since every one of them
        // dereferences this model.
        deliveryProductExtend = (DvyProductExtend) SerializeUtils.deserialize(getIntent()
            .getByteArrayExtra("DvyProductExtend"));
        if (deliveryProductExtend == null) {
            finish();
            return;
        }

        warehouseId = getIntent().getLongExtra("warehouseId", 0);
        if (deliveryProductExtend.productDetail.checkProductStatus(2048)) {
            warehouseId = Warehouse.SUPPLIER_WAREHOUSE_ID;
        }
    }

    @Override
    protected void onPostInit() {
        setClickListeners(this, binding.llAllSelect, binding.tvCancel, binding.tvSave, binding.ivProductImage,
            binding.llUnit, binding.rlTop);
        binding.cbAllSelect.setOnCheckedChangeListener((buttonView, isChecked) -> onAllSelectChanged(buttonView, isChecked));
    }

    @Override
    protected void initData() {

        // Caches the selected unit's ratio and name first, because updateSurplusText below divides
        // by that ratio.
        applyUnit(deliveryProductExtend.productDetail.unitList
            .get(deliveryProductExtend.dvyProduct.getSelectUnitIndex()));
        auxiliaryUnitEnabled = StoreDataUtils.hasAuxiliaryUnit(deliveryProductExtend.productDetail);

        // Bit 0 of batchStatus turns batch management on. When set, select-all is disabled and row
        // clicks open the batch dialog instead of being ignored.
        batchSelectLocked = (deliveryProductExtend.productDetail.batchStatus & 1L) != 0;
        if (batchSelectLocked) binding.cbAllSelect.setEnabled(false);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));

        // The adapter must exist before showProductInfo and updateSurplusText, which both call
        // adapter.isFractional().
        adapter = new SpecDeliveryOperationAdapter(this, deliveryProductExtend, getQuantityDecimals(), warehouseId);
        binding.recyclerView.setAdapter(adapter);

        adapter.setDetails(deliveryProductExtend.dvyProduct.details);
        adapter.setOnItemClickListener((view, position) -> onItemClick(view, position));

        showProductInfo();

        updateSurplusText(adapter.isFractional());
        this.limitByStock = (DIProvider.getStockManager().getSyncManager().getCorpSettingRead().getModuleFlag() &
            8) != 0;

        // The unit row is shown only when a unit beyond index 0 can be chosen, matching the
        // 0..localUnitIndex range that showUnitDialog lists.
        binding.llUnit.setVisibility(deliveryProductExtend.dvyProduct.getLocalUnitIndex() <= 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // The right button marks the exit confirmed and re-enters this method, leaving without
        // setting a result. The left button saves through submitResult, which also sets the flag
        // before calling back in.
        if (!saveConfirmed) {
            TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setTitle(getString(R.string.sure_save_delivery_data))
                .setRightText(getString(R.string.back))
                .setLeftText(getString(R.string.retained_data)).create(this);
            dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
                @Override
                public void onRightClick(View v) {
                    saveConfirmed = true;
                    onBackPressed();
                }

                @Override
                public void onLeftClick(View v) {
                    submitResult();
                }
            });
            dialog.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_product_image:
                ProductUtils.previewProductImage(deliveryProductExtend.productDetail);
                break;
            case R.id.ll_all_select:
                if (batchSelectLocked) {
                    showToastResId(R.string.all_delivery_hint);
                    return;
                }
                // Selecting happens through the checkbox change listener set in onPostInit, which
                // runs selectAllAsync.
                binding.cbAllSelect.setChecked(!binding.cbAllSelect.isChecked());
                break;
            case R.id.tv_cancel:
                // Clears every detail selection by the same path as unchecking select-all, but
                // leaves the checkbox state unchanged.
                selectAllAsync(false);
                break;
            case R.id.tv_save:
                submitResult();
                break;
            case R.id.ll_unit:
                showUnitDialog();
                break;
            case R.id.rl_top:
                ProductExtend productExtend = new ProductExtend();
                productExtend.product = deliveryProductExtend.productDetail;
                // Opens the order-placing screen for this product, wrapped in a new ProductExtend.
                // The delivery model is not passed.
                OrderPlacingActivity.launch(hostActivity, productExtend, 1, 0, -1L, null, null, false);
                break;
            default:
                break;
        }
    }

    /**
     * Shows what is left to deliver in the selected unit. It takes the product's shouldDeliver
     * minus realDeliver, then subtracts the selection of each row not yet fully delivered,
     * converted to base units. Example: should 10, real 2, ratio 2, open rows selecting 1.5 and
     * 0.5 give 2×2=4 base, so 8−4=4, shown as 4/2=2. When isBatchEdit is true, an auxiliary
     * remainder is added in parentheses.
     */
    public void updateSurplusText(boolean isBatchEdit) {
        String tempAuxiliaryQuantity = "";
        if (isBatchEdit) {
            DvyProductExtend.DvyProduct dvyProduct = deliveryProductExtend.dvyProduct;
            double overhangAux = DoubleUtils.subtract2(dvyProduct.shouldDeliverAuxiliaryQuantity,
                dvyProduct.realDeliverAuxiliaryQuantity + dvyProduct.selectDeliverAuxiliaryQuantity);
            tempAuxiliaryQuantity = String.format("(%s%s)", NumberFormatUtils.formatDecimal(overhangAux, getQuantityDecimals()),
                deliveryProductExtend.productDetail.auxiliaryUnitName);
        }
        double curSelectQuantity = 0.0;
        boolean allNeg = true;
        if (!deliveryProductExtend.dvyProduct.details.isEmpty()) {
            for (DvyProductExtend.DvyProduct.Detail detail :
                deliveryProductExtend.dvyProduct.details) {
                // Stays true only when every row's shouldDeliver is negative, and then the
                // absolute selections are subtracted as a negative amount. Example: should −10,
                // real −2, selected −1 gives −8 − (−1) = −7.
                allNeg = allNeg && detail.shouldDeliverQuantity < 0;
                // Rows already fully delivered add nothing, even when their selection is not zero.
                if (detail.realDeliverQuantity == detail.shouldDeliverQuantity) continue;
                curSelectQuantity += Math.abs(detail.selectDeliverQuantity);
            }
            curSelectQuantity = DoubleUtils.multiply2(curSelectQuantity, unitRatio);
        }
        DvyProductExtend.DvyProduct dvyProduct = deliveryProductExtend.dvyProduct;
        double overhang = DoubleUtils.subtract2(DoubleUtils.subtract2(dvyProduct.shouldDeliverQuantity,
            dvyProduct.realDeliverQuantity), allNeg ? -curSelectQuantity : curSelectQuantity);
        double remaining = DoubleUtils.divide2(overhang, unitRatio);
        binding.tvSurplusQty.setText(String.format("%s: %s%s%s", getString(R.string.surplus_delivery),
            NumberFormatUtils.formatDecimal(remaining, getQuantityDecimals()), unitName, tempAuxiliaryQuantity));
    }


    /**
     * The dialog returns the chosen batches with totals. pureQty is in base units and is converted
     * in applyBatchSelection.
     */
    private void openBatchDialog(final DvyProductExtend.DvyProduct.Detail detail) {
        DeliveryBatchesDialog dialog = new DeliveryBatchesDialog(this, detail.skuId
                , deliveryProductExtend, warehouseId);
        dialog.setOnBatchesSelectedListener((skuBatchs, pureQty, pureAuxiliaryQty) -> applyBatchSelection(detail, skuBatchs, pureQty, pureAuxiliaryQty));
        dialog.showDialog();
    }

    private void refreshList() {
        // Closes the loading dialog opened by selectAllAsync, then redraws the rows and the
        // remaining text.
        dismissDialog();
        adapter.notifyDataSetChanged();
        updateSurplusText(adapter.isFractional());
    }

    private void onItemClick(View view, int position) {
        DvyProductExtend.DvyProduct.Detail detail = adapter.getDetail(position);
        if (detail == null || detail.notClick) return;
        // Without batch management, a row click does nothing here.
        if ((deliveryProductExtend.productDetail.batchStatus & 1L) == 0) { // 无批次管理
            return;
        }
        openBatchDialog(detail);
    }

    private void onAllSelectChanged(CompoundButton buttonView, boolean isChecked) {
        selectAllAsync(isChecked);
    }

    /**
     * Converts every detail's selection into the newly chosen unit and rebuilds the product total
     * in that unit. Each value goes from the old unit to base (× old ratio), then to the new unit
     * (÷ new ratio), and is capped at the row's remaining base quantity. Example: 30 selected at
     * ratio 1, switching to ratio 12 with 24 remaining, gives 2.5. Since 2.5×12=30 > 24, it
     * becomes 24/12=2 and a toast appears. Auxiliary totals are not changed.
     */
    private void onUnitChanged(Product detail, int pos, Product.Unit unit) {
        // The old unit has to be read before selectUnitIndex is overwritten on the next line.
        Product.Unit oldUnit = detail.unitList.
            get(deliveryProductExtend.dvyProduct.getSelectUnitIndex());
        deliveryProductExtend.dvyProduct.selectUnitIndex = pos;
        deliveryProductExtend.dvyProduct.selectDeliverQuantity = 0.0;
        boolean flag = false;
        for (DvyProductExtend.DvyProduct.Detail inDetail : deliveryProductExtend.dvyProduct.details) {
            // 先按旧单位换算为基本单位，再换算为新单位
            inDetail.selectDeliverQuantity = DoubleUtils.multiply2
                (inDetail.selectDeliverQuantity, oldUnit.unitRatio);
            inDetail.selectDeliverQuantity = DoubleUtils.divide2
                (inDetail.selectDeliverQuantity, unit.unitRatio);
            double baseQty = DoubleUtils.multiply2(inDetail.selectDeliverQuantity, unit.unitRatio);
            double surplusQty = DoubleUtils.subtract2(inDetail.shouldDeliverQuantity,
                inDetail.realDeliverQuantity);
            if (baseQty > surplusQty) {
                flag = true;
                inDetail.selectDeliverQuantity = DoubleUtils.divide2(surplusQty, unit.unitRatio);
            }

            deliveryProductExtend.dvyProduct.selectDeliverQuantity =
                DoubleUtils.add2(deliveryProductExtend.dvyProduct.selectDeliverQuantity,
                inDetail.selectDeliverQuantity);
        }

        if (flag) ToastUtils.showShortRes(R.string.delivery_input2);
        // applyUnit must run before updateSurplusText so the remaining text uses the new ratio and
        // name.
        applyUnit(unit);
        adapter.setUnit(unit);
        adapter.notifyDataSetChanged();
        updateSurplusText(adapter.isFractional());
    }

    /**
     * Stores the dialog result on the row, converting pureQty from base units into the selected
     * unit. Both product totals are then rebuilt from all rows instead of being adjusted by a
     * difference.
     */
    private void applyBatchSelection(DvyProductExtend.DvyProduct.Detail detail, List skuBatchs,
                                     double pureQty, double pureAuxiliaryQty) {
        detail.skuBatchs = skuBatchs;
        detail.selectDeliverQuantity = DoubleUtils.divide2(pureQty, unitRatio);
        detail.selectDeliverAuxiliaryQuantity = pureAuxiliaryQty;

        deliveryProductExtend.dvyProduct.selectDeliverQuantity = 0.0;
        deliveryProductExtend.dvyProduct.selectDeliverAuxiliaryQuantity = 0.0;
        // 更新总带出数量
        for (DvyProductExtend.DvyProduct.Detail selectedDetail :
            deliveryProductExtend.dvyProduct.details) {
            deliveryProductExtend.dvyProduct.selectDeliverQuantity =
                DoubleUtils.add2(deliveryProductExtend.dvyProduct.selectDeliverQuantity,
                    selectedDetail.selectDeliverQuantity);

            // Auxiliary totals are summed only when the product has an auxiliary unit, and
            // otherwise stay at 0.
            if (this.auxiliaryUnitEnabled) {
                deliveryProductExtend.dvyProduct.selectDeliverAuxiliaryQuantity =
                    DoubleUtils.add2(deliveryProductExtend.dvyProduct.selectDeliverAuxiliaryQuantity,
                        selectedDetail.selectDeliverAuxiliaryQuantity);
            }
        }
        adapter.notifyDataSetChanged();
        updateSurplusText(adapter.isFractional());
    }

    private void showProductInfo() {
        Product productDetail = deliveryProductExtend.productDetail;
        binding.tvProductName.setText(productDetail.productName);
        binding.tvProductAttr.setText(ProductUtils.getAttrText(productDetail));
        // Uses dvyProduct.unitIndex, not the selected unit, and the local unitRatio and unitName
        // hide the fields. This header figure is drawn only from initData, so it does not follow
        // later unit changes.
        Product.Unit selectedUnit = deliveryProductExtend.productDetail.unitList
            .get(deliveryProductExtend.dvyProduct.unitIndex);
        double unitRatio = selectedUnit.unitRatio;
        String unitName = selectedUnit.unitName;
        String auxiliaryUnitName = deliveryProductExtend.productDetail.auxiliaryUnitName;
        String tempAuxiliaryQuantity = "";
        // Same auxiliary remainder as in updateSurplusText, added only when the adapter reports
        // fractional mode.
        if (adapter.isFractional()) {
            DvyProductExtend.DvyProduct dvyProduct = deliveryProductExtend.dvyProduct;
            double overhangAux = DoubleUtils.subtract2(dvyProduct.shouldDeliverAuxiliaryQuantity,
                dvyProduct.realDeliverAuxiliaryQuantity + dvyProduct.selectDeliverAuxiliaryQuantity);
            tempAuxiliaryQuantity = String.format("(%s%s)", NumberFormatUtils.formatDecimal(overhangAux, getQuantityDecimals()),
                deliveryProductExtend.productDetail.auxiliaryUnitName);
        }
        DvyProductExtend.DvyProduct dvyProduct = deliveryProductExtend.dvyProduct;
        double overhang = DoubleUtils.subtract2(dvyProduct.shouldDeliverQuantity, dvyProduct.realDeliverQuantity);
        overhang = DoubleUtils.divide2(overhang, unitRatio);
        binding.tvOverhang.setText(String.format("%s %s%s%s", getString(R.string.overhang1),
            NumberFormatUtils.formatDecimal(overhang, getQuantityDecimals()), unitName, tempAuxiliaryQuantity));

        // lineRemark stays hidden in both branches; only the remark text view follows
        // productRemark.
        if (!TextUtils.isEmpty(deliveryProductExtend.dvyProduct.productRemark)) {
            binding.lineRemark.setVisibility(View.GONE);
            binding.tvRemark.setVisibility(View.VISIBLE);
            binding.tvRemark.setText(deliveryProductExtend.dvyProduct.productRemark);
        } else {
            binding.lineRemark.setVisibility(View.GONE);
            binding.tvRemark.setVisibility(View.GONE);
            binding.tvRemark.setText("");
        }

        double stockQuantity = 0.0;
        double stockAuxQuantity = 0.0;
        // For each SKU, only its first stock entry for warehouseId is added before the inner loop
        // stops. SKUs without such an entry add nothing.
        for (ProductSkuModel sku : productDetail.productSkuModels) {
            for (ProductSkuModel.Stocks stocks : sku.stocks) {
                if (stocks.warehouseId != warehouseId) continue;
                stockQuantity = DoubleUtils.add2(stockQuantity, stocks.stock);
                if (this.auxiliaryUnitEnabled) {
                    stockAuxQuantity = DoubleUtils.add2(stockAuxQuantity, stocks.auxiliaryStock);
                }
                break;
            }
        }
        String tempAuxiliaryQunatity = "";
        if (auxiliaryUnitEnabled) {
            tempAuxiliaryQunatity = String.format("(%s%s)",
                NumberFormatUtils.formatDecimal(stockAuxQuantity, getQuantityDecimals()),
                auxiliaryUnitName);
        }
        binding.tvStock.setText(String.format("%s: %s%s", getString(R.string.stock),
            ProductUtils.formatQuantity(stockQuantity, productDetail, getQuantityDecimals()) , tempAuxiliaryQunatity));
        binding.ivVideo.setVisibility(TextUtils.isEmpty(deliveryProductExtend.productDetail.video) ?
            View.GONE : View.VISIBLE);
        String imgUrl = productDetail.getFirstImage();
        ImageLoader2.getInstance().displayImage("product_img_small", imgUrl, binding.ivProductImage);
    }

    /**
     * The flag is set first so the onBackPressed call below leaves at once instead of showing the
     * save dialog. The model is serialized under the same key it was read from.
     */
    private void submitResult() {
        saveConfirmed = true;
        Intent intent = new Intent();
        intent.putExtra("DvyProductExtend", SerializeUtils.serialize(deliveryProductExtend));
        setResult(RESULT_OK, intent);
        onBackPressed();
    }

    /**
     * The only writer of unitRatio and unitName, which all later quantity conversions and
     * remaining text read.
     */
    private void applyUnit(Product.Unit unit) {
        this.unitRatio = unit.unitRatio;
        this.unitName = unit.unitName;
        binding.tvUnit.setText(unit.unitName);
    }

    /**
     * Offers units 0 through localUnitIndex. With one or none there is nothing to choose, so no
     * dialog appears. The selected flag is set on the list returned by SerializeUtils.copyObject,
     * and the current selectUnitIndex must fall inside that range or get throws.
     */
    private void showUnitDialog() {
        Product productDetail = deliveryProductExtend.productDetail;
        List<Product.Unit> unitList = new ArrayList<>();
        for (int i = 0; i <= deliveryProductExtend.dvyProduct.getLocalUnitIndex(); i++) {
            unitList.add(productDetail.unitList.get(i));
        }
        if (unitList.size() <= 1) return;
        List<Product.Unit> clone = SerializeUtils.copyObject(unitList);
        clone.get(deliveryProductExtend.dvyProduct.getSelectUnitIndex()).setSelected(true);
        BottomListDialog<Product.Unit> dialog = new BottomListDialog<>(hostActivity,
            clone, getString(R.string.choose_delivery_unit), R.style.BottomDialog);
        dialog.setOnItemSelectedListener((position, item) -> onUnitChanged(productDetail, position, (Product.Unit) item));
        dialog.show();
    }

    /**
     * "全选/清空选择"，在主线程中计算
     *
     * @param select 是否全选
     */
    private void selectAllAsync(boolean select) {
        // refreshList dismisses this loading dialog once selectAllDetails has finished.
        showLoadingDialog("");
        // The work mutates the shared model on the main thread; views are only refreshed
        // afterwards, on the main thread.
        ThreadManager.getInstance().runOnMain(() -> selectAllDetails(select));
    }

    /**
     * 全选详情
     *
     * @param select 是否全选
     */
    private void selectAllDetails(boolean select) {

        // Totals restart at zero and are rebuilt only from rows that end up selected.
        deliveryProductExtend.dvyProduct.selectDeliverQuantity = 0.0;
        deliveryProductExtend.dvyProduct.selectDeliverAuxiliaryQuantity = 0.0;

        for (DvyProductExtend.DvyProduct.Detail detail :
            deliveryProductExtend.dvyProduct.details) {
            double surplusQty = DoubleUtils.subtract2(detail.shouldDeliverQuantity,
                detail.realDeliverQuantity);
            // Selecting checks the row's SKU and its first stock entry for warehouseId. With
            // limitByStock on, a row with no positive stock is dropped unless its remainder is
            // negative, and a positive stock below the remainder caps it. Example: remainder 10
            // with stock 4 gives 4 base, or 2 at ratio 2; stock 0 with the limit on gives 0. A row
            // with no matching SKU or stock entry keeps select and its full remainder.
            boolean isSel = select;
            if (isSel) {
                for (ProductSkuModel skuModel : deliveryProductExtend.productDetail.productSkuModels) {
                    if (detail.skuId != skuModel.skuId) continue;
                    for (ProductSkuModel.Stocks stocks : skuModel.stocks) {
                        if (stocks.warehouseId != warehouseId) continue;
                        isSel = !limitByStock || stocks.stock > 0.0 ||
                            surplusQty < 0.0;
                        if (isSel && stocks.stock > 0.0 && stocks.stock < surplusQty)
                            surplusQty = stocks.stock;
                        break;
                    }
                    break;
                }
            }
            // Converts the base-unit remainder into the selected unit. The auxiliary amount below
            // is the full auxiliary remainder and is never capped by stock.
            detail.selectDeliverQuantity = !isSel ? 0.0 : DoubleUtils.divide2(surplusQty, unitRatio);
            if (this.auxiliaryUnitEnabled)
                detail.selectDeliverAuxiliaryQuantity = !isSel ? 0.0 :
                    DoubleUtils.subtract2
                    (detail.shouldDeliverAuxiliaryQuantity, detail.realDeliverAuxiliaryQuantity);
            if (isSel) {
                deliveryProductExtend.dvyProduct.selectDeliverQuantity =
                    DoubleUtils.add2(deliveryProductExtend.dvyProduct.selectDeliverQuantity,
                    detail.selectDeliverQuantity);
                if (this.auxiliaryUnitEnabled) {
                    deliveryProductExtend.dvyProduct.selectDeliverAuxiliaryQuantity =
                        DoubleUtils.add2(deliveryProductExtend.dvyProduct.selectDeliverAuxiliaryQuantity,
                        detail.selectDeliverAuxiliaryQuantity);
                }
            }
        }

        // Posted as a further main-thread task, so views are redrawn only after every row and both
        // totals are set.
        ThreadManager.getInstance().runOnMain(() -> refreshList());
    }


}
