/*
 * Lets an operator change the stock of one product SKU in one warehouse and submit the new figure.
 * start packs the warehouse, unit list, SKU detail, spec list and sub-unit name into the Intent,
 * each object as a serialized byte array. onPreInit reads them back, picks the SKU's stock row for
 * that warehouse, and seeds both originalStock and currentStock from it. initData sets the header
 * and binds the quantity input, whose callback keeps currentStock and the real-quantity label in
 * step. Save sends an EditStockRequest through the presenter only when the quantity differs from
 * the original; finishWithResult toasts the difference and goes back.
 */
package com.cytatix.operator.biz.stock.product;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import remark.RemarkDialog;
import app.keyboard.NumberKeyboardHelper;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.biz.stock.stockflow.StockFlowActivity;
import com.cytatix.operator.databinding.ActivityEditStockBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.request.EditStockRequest;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.paifa.operator.R;

import java.util.List;

public class EditStockActivity extends BaseMvpBindingActivity<ActivityEditStockBinding, EditStockPresenter> implements View.OnClickListener {


    /**
     * SKU detail read from the stock_detail extra. Its skuId and elements are read directly, and
     * its stocks list is searched for this warehouse's row.
     */
    private ProductSkuModel skuModel = null;

    /**
     * Product units from product_unit_list. They are handed to the quantity input and used to
     * format every quantity shown here.
     */
    private List unitList;
    private long productId;
    private Warehouse warehouse;
    /**
     * Stock of the chosen warehouse row when the screen opened. Save compares it with currentStock
     * to skip an unchanged save, and finishWithResult uses it to work out the gain or loss.
     */
    private double originalStock;
    /**
     * Latest value from the quantity input, kept up to date by onStockChanged. Save sends it as
     * the new stock.
     */
    private double currentStock;
    /**
     * Row of skuModel.stocks whose warehouseId matches the warehouse extra. The request takes its
     * version and warehouseId from this row.
     */
    private ProductSkuModel.Stocks skuStocks = null;
    private long skuId;


    /**
     * 设置商品数量
     */
    private void setQtyInput() {
        // With exactly one unit the real-quantity line is hidden, though updateRealQuantity still
        // sets its text.
        if (unitList.size() == 1) {
            binding.tvRealQuantity.setVisibility(View.GONE);
        }
        binding.etStock.setQtyScale(getQuantityDecimals());
        // The change listener is turned off here and back on after bindProduct, so the setup steps
        // run with it off. Keep any new setup between these two calls.
        binding.etStock.setAddTextChangedListener(false);
        binding.etStock.alignStockRight();
        // On a device that isKnownPosDevice recognises, null is passed, so no keyboard helper is
        // attached. On any other device a NumberKeyboardHelper is attached.
        binding.etStock.setKeyboardUtil(!DeviceProperties.DeviceChecks.isKnownPosDevice() ?
                new NumberKeyboardHelper(hostActivity) : null);
        // bindProduct takes a Product, so a bare one is built carrying only the id and units; its
        // other fields keep their defaults.
        Product product = new Product();
        product.productId = productId;
        product.unitList = unitList;
        // Starts the input at originalStock and routes each later change to onStockChanged.
        binding.etStock.bindProduct(product, originalStock, false, false, false,
                aDouble -> onStockChanged(aDouble));
        binding.etStock.setAddTextChangedListener(true);
    }

    /**
     * Stores the new input value and refreshes the real-quantity label from it.
     */
    private void onStockChanged(double stock) {
        currentStock = stock;
        updateRealQuantity();
    }

    private void openStockFlow(View view) {
        // The spec list serialized by start is read from the Intent again on each open rather than
        // kept in a field.
        List elList = (List) SerializeUtils.deserialize(getIntent().getByteArrayExtra("spec_detail_list"));
        String subUnitName = getIntent().getStringExtra("product_sub_unit_name");
        StockFlowActivity.start(hostActivity, unitList, elList, subUnitName);
    }

    private void onRemarkResult(int resultCode, Intent data) {
        // A cancelled result, or one with no data, leaves the remark unchanged. An empty remark
        // restores the add_remark placeholder and shows the edit icon; any other text replaces it
        // and hides the icon.
        if (resultCode == RESULT_OK && data != null) {
            String productRemark = data.getStringExtra("productRemark");
            if (TextUtils.isEmpty(productRemark)) {
                binding.tvRemark.setText(getString(R.string.add_remark));
                binding.ivEdit.setVisibility(View.VISIBLE);
            } else {
                binding.tvRemark.setText(productRemark);
                binding.ivEdit.setVisibility(View.GONE);
            }
        }
    }

    private void setRemarkText(String title, String remark) {
        // Shows the remark picked in the history dialog and hides the edit icon.
        binding.tvRemark.setText(remark);
        binding.ivEdit.setVisibility(View.GONE);
    }

    /**
     * Each object argument is stored as a SerializeUtils byte array. onPreInit and openStockFlow
     * read them back under the same keys, so renaming a key here means renaming it there too.
     */
    public static void start(Context context, Warehouse warehouse, List list, ProductSkuModel stockDetail,
                             long productId, List elList, String subUnitName) {
        Intent intent = new Intent(context, EditStockActivity.class);
        intent.putExtra("warehouse", SerializeUtils.serialize(warehouse));
        intent.putExtra("product_unit_list", SerializeUtils.serialize(list));
        intent.putExtra("product_id", productId);
        intent.putExtra("stock_detail", SerializeUtils.serialize(stockDetail));
        intent.putExtra("spec_detail_list", SerializeUtils.serialize(elList));
        intent.putExtra("product_sub_unit_name", subUnitName);
        context.startActivity(intent);
    }

    private void updateRealQuantity() {
        // Formats currentStock across the unit list, at the scale from getQuantityDecimals, and
        // fills the real_quantity template with it.
        binding.tvRealQuantity.setText(String.format(getString(R.string.real_quantity), ProductUtils.formatQuantityWithUnits(currentStock, unitList, getQuantityDecimals())));
    }

    public void finishWithResult() {
        // A larger currentStock is reported as a gain, for example 12 against an original 10
        // toasts a gain of 2 in the product units. Otherwise the difference is reported as a loss,
        // then the screen goes back.
        if (currentStock > originalStock) {
            showToastMessage(String.format(getString(R.string.get_more), ProductUtils.formatQuantityWithUnits(currentStock - originalStock, unitList, getQuantityDecimals())));
        } else {
            showToastMessage(String.format(getString(R.string.lose), ProductUtils.formatQuantityWithUnits(originalStock - currentStock, unitList, getQuantityDecimals())));
        }
        onBackPressed();
    }


    @Override
    protected ActivityEditStockBinding createBinding() {
        return ActivityEditStockBinding.inflate(getLayoutInflater());
    }

    @Override
    protected EditStockPresenter createPresenter() {
        return new EditStockPresenter();
    }

    // ---------- Base Life Cycle -------------
    @Override
    protected void onPreInit() {
        super.onPreInit();
        // A missing product_id falls back to 0.
        productId = getIntent().getLongExtra("product_id", 0);
        warehouse = (Warehouse) SerializeUtils.deserialize(getIntent().getByteArrayExtra("warehouse"));
        skuModel = (ProductSkuModel) SerializeUtils.deserialize(getIntent().getByteArrayExtra("stock_detail"));
        unitList = (List) SerializeUtils.deserialize(getIntent().getByteArrayExtra("product_unit_list"));
        // skuModel and warehouse are used without null checks, so the stock_detail and warehouse
        // extras must both be present.
        skuId = skuModel.skuId;
        // Takes the first stock row whose warehouseId equals the warehouse's.
        for (ProductSkuModel.Stocks stock : skuModel.stocks) {
            if (stock.warehouseId == warehouse.warehouseId) {
                skuStocks = stock;
                break;
            }
        }
        // When the SKU has no row for this warehouse, the nit message is shown and the activity
        // finishes, with both stock fields left at 0.
        if (skuStocks == null) {
            showToastResId(R.string.nit);
            finish();
            return;
        }
        // Both fields start equal, so saving without an edit closes the screen without sending a
        // request.
        originalStock = currentStock = skuStocks.stock;
    }

    @Override
    protected void onPostInit() {
        setClickListeners(this, binding.llRemark, binding.save.tvSave, binding.ivHistory);
        // The right area of the top bar opens the stock flow screen.
        binding.topBar.getRightRelativeLayout().setOnClickListener(view -> openStockFlow(view));
    }

    @Override
    protected void initData() {
        binding.save.tvSave.setBackgroundResource(R.drawable.selector_blue);

        // 加载规格信息
        if (!(TextUtils.isEmpty(TextUtils.join(" ", skuModel.elements)))
                && DIProvider.getStockManager().getSyncManager().hasDepartmentFlag()) {
            // Spec text plus the department flag shows both the spec and the warehouse name. The
            // later branches cover spec only (name hidden), flag only (spec hidden) and neither
            // (header row and line hidden). An empty elements list joins to an empty string, which
            // counts as no spec.
            binding.llTop.setVisibility(View.VISIBLE);
            binding.line.setVisibility(View.VISIBLE);
            binding.tvSpec.setVisibility(View.VISIBLE);
            binding.tvSpec.setText(TextUtils.join(" ", skuModel.elements));
            binding.tvWarehouseName.setVisibility(View.VISIBLE);
            // A null or empty warehouse name becomes an empty string.
            binding.tvWarehouseName.setText(!TextUtils.isEmpty(warehouse.warehouseName) ? warehouse.warehouseName : "");
        } else if (!(TextUtils.isEmpty(TextUtils.join(" ", skuModel.elements)))) {
            binding.llTop.setVisibility(View.VISIBLE);
            binding.line.setVisibility(View.VISIBLE);
            binding.tvSpec.setVisibility(View.VISIBLE);
            binding.tvSpec.setText(TextUtils.join(" ", skuModel.elements));
            binding.tvWarehouseName.setVisibility(View.GONE);
        } else if (DIProvider.getStockManager().getSyncManager().hasDepartmentFlag()) {
            binding.llTop.setVisibility(View.VISIBLE);
            binding.line.setVisibility(View.VISIBLE);
            binding.tvSpec.setVisibility(View.GONE);
            binding.tvWarehouseName.setVisibility(View.VISIBLE);
            binding.tvWarehouseName.setText(!TextUtils.isEmpty(warehouse.warehouseName) ? warehouse.warehouseName : "");
        } else {
            binding.llTop.setVisibility(View.GONE);
            binding.line.setVisibility(View.GONE);
        }


        // binding qty input
        setQtyInput();
        // 加载实际库存
        updateRealQuantity();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_remark:
                // Opens the remark editor with type 38 and the current remark, sending the
                // placeholder text as an empty remark. The result comes back through
                // onRemarkResult.
                Intent intent = new Intent(hostActivity, AddRemarkActivity.class);
                intent.putExtra("add_remark_type", 38);
                String trim = binding.tvRemark.getText().toString();
                intent.putExtra("productRemark", trim.equals(getString(R.string.add_remark)) ? "" : trim);
                ActivityLauncher.forSupportActivity(this).startActivityForResult(intent, (resultCode, data) -> onRemarkResult(resultCode, data));
                break;
            case R.id.tv_save:
                // Exact equality with the original means nothing changed, so the screen just goes
                // back without a request.
                if (currentStock == originalStock) {
                    onBackPressed();
                    return;
                }
                EditStockRequest request = new EditStockRequest();
                request.corpId = DIProvider.getProductManager().getSessionExt().getCorpId();
                request.productId = productId;
                String remarkText = binding.tvRemark.getText().toString();
                // The placeholder text is sent as an empty remark.
                request.remark = remarkText.equals(getString(R.string.add_remark)) ? "" : remarkText;
                request.skuId = skuId;
                request.stock = currentStock;
                // version and warehouseId come from the row chosen in onPreInit.
                request.version = skuStocks.version;
                request.warehouseId = skuStocks.warehouseId;
                presenter.submitEditStock(request);
                break;
            case R.id.iv_history:
                // A remark history dialog cached under the local.product.stock.edit key; a picked
                // entry is shown through setRemarkText.
                RemarkDialog remarkDialog = new RemarkDialog(hostActivity, getPriceDecimals());
                remarkDialog.setOnRemarkSelectedListener((title, remark) -> {
                    setRemarkText(title, remark);
                });
                remarkDialog.setTitleAndCacheKey(getString(R.string.remark), "local.product.stock.edit");
                remarkDialog.showDialog();
                break;
            default:
                break;
        }
    }
}
