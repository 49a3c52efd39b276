/*
 * Edits one SKU's stock in one warehouse. onPreInit unpacks the unit list, the SKU detail and the
 * auxiliary unit name from the intent, then picks the stock record whose warehouseId matches the
 * extra. initData shows the current and available stock and binds the input view. Its callbacks
 * keep stock and auxiliaryStock in step with what the user types. Save either finishes when
 * nothing changed, or sends an EditStockRequest built from the record. showStockChangeHint reports
 * the gain or loss and then closes the screen.
 */
package com.cytatix.operator.biz.product.productDetail;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.cytatix.operator.databinding.ActivityNewEditStockBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.remote.model.request.EditStockRequest;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.ModuleFlagChecker;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.NewEditStockView;
import com.paifa.operator.R;

import java.util.List;

import javax.inject.Inject;

import app.keyboard.NumberKeyboardHelper;

public class NewEditStockActivity extends NewEditStockActivityBase {

    @Inject
    ModuleFlagChecker stockPermission;

    /**
     * stock and auxiliaryStock hold the values being edited, while stocks holds the original
     * record they are compared against.
     */
    private long skuId;
    private List unitList;
    private String auxiliaryUnitName;
    private double stock;
    private double auxiliaryStock;
    /**
     * Stays null when no record matches the warehouse, in which case onPreInit shows a toast and
     * finishes.
     */
    private ProductSkuModel.Stocks stocks = null;
    private long productId;

    /**
     * The warehouse id selects which entry of detailModel.stocks is edited.
     */
    public static void start(Context context, List list, ProductSkuModel detailModel, String productUnitName, long productId, long warehouseId) {
        Intent intent = new Intent(context, NewEditStockActivity.class);
        intent.putExtra("product_unit_list", SerializeUtils.serialize(list));
        intent.putExtra("stock_detail", SerializeUtils.serialize(detailModel));
        intent.putExtra("product_sub_unit_name", productUnitName);
        intent.putExtra("product_id", productId);
        intent.putExtra("warehouseId", warehouseId);
        context.startActivity(intent);
    }

    public void showStockChangeHint() {
        StringBuilder sb = new StringBuilder();

        // With an original stock of 10 and an entered value of 12, the hint shows get_more with 2
        // formatted in the product's units. An entered value of 7 shows lose with 3; an equal
        // value adds nothing.
        if (this.stock > this.stocks.stock) {
            sb.append(String.format(getString(R.string.get_more),
                    ProductUtils.formatQuantityWithUnits(this.stock - this.stocks.stock, unitList, getQuantityDecimals())));
        } else if (this.stock < this.stocks.stock) {
            sb.append(String.format(getString(R.string.lose),
                    ProductUtils.formatQuantityWithUnits(this.stocks.stock - this.stock, unitList, getQuantityDecimals())));
        }


        // The auxiliary change is appended after a comma, followed by the unit name.
        if (this.auxiliaryStock > this.stocks.auxiliaryStock) {
            sb.append(",");
            sb.append(String.format(getString(R.string.get_more),
                    NumberFormatUtils.formatDecimal(auxiliaryStock - this.stocks.auxiliaryStock, getQuantityDecimals())));
            sb.append(auxiliaryUnitName);

        } else if (this.auxiliaryStock < this.stocks.auxiliaryStock) {
            sb.append(",");
            sb.append(String.format(getString(R.string.lose),
                    NumberFormatUtils.formatDecimal(this.stocks.auxiliaryStock - this.auxiliaryStock, getQuantityDecimals())));
            sb.append(auxiliaryUnitName);

        }

        // The message is shown only when something was added, but the screen is closed in every
        // case.
        if (!TextUtils.isEmpty(sb)) {
            showMessage(sb.toString());
        }

        finish();
    }


    private void onSaveClick(View view) {

        // Both differences are compared near zero at the quantity decimal places, so 10 against
        // 10.0001 with 2 decimals counts as unchanged and no request is sent.
        if (NumberUtils.isNearZero(DoubleUtils.subtract2(stock, stocks.stock), getQuantityDecimals()) && NumberUtils.isNearZero(DoubleUtils.subtract2(auxiliaryStock, stocks.auxiliaryStock), getQuantityDecimals())) {
            finish();

        } else {

            EditStockRequest req = new EditStockRequest();
            req.corpId = DIProvider.getProductManager().getSessionExt().getCorpId();
            req.productId = productId;
            req.remark = binding.etRemark.getText().toString();
            req.skuId = skuId;
            req.stock = stock;
            req.auxiliaryStock = auxiliaryStock;
            // The version read with the stock record is sent back with the new quantities.
            req.version = stocks.version;
            // The warehouse comes from the matched record rather than directly from the intent
            // extra.
            req.warehouseId = stocks.warehouseId;
            presenter.editStock(req);
        }
    }




    @Override
    protected void onPreInit() {
        super.onPreInit();

        // The default of 0 matches only a stock record whose warehouseId is 0.
        long sWarehouseId = getIntent().getLongExtra("warehouseId", 0L);

        ProductSkuModel detailModel = (ProductSkuModel) SerializeUtils.deserialize(getIntent().getByteArrayExtra("stock_detail"));
        unitList = (List) SerializeUtils.deserialize(getIntent().getByteArrayExtra("product_unit_list"));


        productId = getIntent().getLongExtra("product_id", 0L);
        auxiliaryUnitName = getIntent().getStringExtra("product_sub_unit_name");
        //对应仓库的库存
        if (detailModel != null) {
            skuId = detailModel.skuId;
            // Takes the first record for the warehouse and stops searching.
            for (ProductSkuModel.Stocks item : detailModel.stocks) {
                if (item.warehouseId == sWarehouseId) {
                    stocks = item;
                    break;
                }
            }

            if (stocks == null) {
                showToastResId(R.string.nit);
                finish();
            } else {
                // The editable values start as copies of the record, so an untouched save counts
                // as no change.
                stock = stocks.stock;
                auxiliaryStock = stocks.auxiliaryStock;
            }

        } else {
            showToastResId(R.string.nit);
            finish();
        }
    }

    @Override
    protected void onPostInit() {
        binding.tvSave.setOnClickListener(v -> onSaveClick(v));
    }

    @Override
    protected void initData() {
        // The available-stock row is shown only when the available-stock module flag is on.
        boolean isOpenAvailableStock = this.stockPermission.isAvailableStock1Enabled();
        this.binding.llStock.setVisibility(isOpenAvailableStock ? View.VISIBLE : View.GONE);


        //当前库存
        if (TextUtils.isEmpty(auxiliaryUnitName)) {
            // Available stock is stock minus locked stock; for example 10 with 3 locked shows 7.
            binding.tvRealityStock.setText(ProductUtils.formatQuantityWithUnits(stocks.stock, unitList, getQuantityDecimals()));
            //可用库存
            this.binding.tvAvailableStock.setText(ProductUtils.formatQuantityWithUnits(stocks.stock - stocks.lockStock, unitList, getQuantityDecimals()));
        } else {
            String realityStock =
                    ProductUtils.formatQuantityWithUnits(stocks.stock, unitList, getQuantityDecimals()) + "(" + NumberFormatUtils.formatDecimal(stocks.auxiliaryStock, getQuantityDecimals()) + this.auxiliaryUnitName + ")";
            binding.tvRealityStock.setText(realityStock);
            // The auxiliary part subtracts the locked auxiliary stock in the same way, and the
            // unit name follows it inside the parenthesis.
            String stock =
                    ProductUtils.formatQuantityWithUnits(this.stocks.stock - this.stocks.lockStock, this.unitList, getQuantityDecimals()) + "(" + NumberFormatUtils.formatDecimal((this.stocks.auxiliaryStock) - this.stocks.lockAuxiliaryStock,
                            getQuantityDecimals()) + this.auxiliaryUnitName + ")";

            binding.tvAvailableStock.setText(stock);
        }

        NumberKeyboardHelper inputHelper = null;
        // On known POS devices no number keyboard helper is created, and bindStock receives null.
        if (!DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            inputHelper = new NumberKeyboardHelper(hostActivity);
        }
        binding.etStock.bindStock(inputHelper, getQuantityDecimals());
        // bindProduct runs between setAddTextChangedListener(false) and (true); keep that order
        // when changing how the starting values are seeded.
        binding.etStock.setAddTextChangedListener(false);
        // A throwaway Product carries only the unit list and the auxiliary unit name that the
        // input view needs.
        Product product = new Product();
        product.auxiliaryUnitName = auxiliaryUnitName;
        product.unitList = unitList;
        // The view starts from the record's values, and its callbacks update the fields that
        // onSaveClick compares and sends.
        binding.etStock.bindProduct(product, stocks.stock, stocks.auxiliaryStock, new NewEditStockView.StockChangeListener() {
            @Override
            public void onMainStockChanged(double mainStock) {
                stock = mainStock;
            }

            @Override
            public void onSubStockChanged(double subStock) {
                auxiliaryStock = subStock;
            }
        });
        binding.etStock.setAddTextChangedListener(true);
    }

    @Override
    protected ActivityNewEditStockBinding createBinding() {
        return ActivityNewEditStockBinding.inflate(getLayoutInflater());
    }

    @Override
    protected NewEditStockPresenter createPresenter() {
        return new NewEditStockPresenter();
    }

}
