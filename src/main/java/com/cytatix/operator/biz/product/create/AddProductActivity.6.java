package com.cytatix.operator.biz.product.create;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;

import io.reactivex.Observable;
import app.base.ThreadManager;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductStock;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.MultipleChoiceDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.multiplePrice.MultiplePriceView;
import com.paifa.operator.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import app.scanner.KeyLifecycleListener;

public class AddProductActivity extends InjectableMvpActivity implements KeyLifecycleListener.ScanCallback,
        MultiplePriceView.OnMultiplePriceListener,
        CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    private boolean isAddMode;
    private long productId2;
    private Product product;
    private boolean isCombo;
    private String barcode;

    private ProductSetting productSetting;

    private boolean hasSpecs = false;
    private ComboChildProductListAdapter comboChildAdapter;

    private CustomAttrAdapter customAttrAdapter;
    private MultipleChoiceDialog multipleChoiceDialog;

    @Inject
    BasicDataManager productManager;

    private boolean isSaving = false;


    private void bindProductToView() {
        if (product.productMoqQty != 0) {
            binding.etOrderQuantityThreshold.setText(NumberFormatUtils.formatDecimal(product.productMoqQty, getScreenWidth()));
        }
        // The threshold unit label is hidden for combos, and when flag bit 4 is clear and there
        // are fewer than two units.
        if (isCombo || (productSetting.productFlag & 4L) == 0 && product.unitList.size() < 2) {
            binding.tvOrderQuantityThresholdUnit.setVisibility(View.GONE);
        }
        binding.etOrderQuantityThreshold.setSelectAllOnFocus(true);
        // 是否上架商品
        binding.switchStoreOnline.setVisibility(StoreDataUtils.getCorpRead().isHasCloud() ? View.VISIBLE : View.GONE);
        binding.switchStoreOnline.setEnabled(AuthorityChecker.hasProductAuthority2(8L));
        // A new product with productId2 of -1 defaults the online switch to the authority check.
        // Otherwise it mirrors product status bit 1.
        if (isAddMode && productId2 == -1) {
            binding.switchStoreOnline.setChecked(AuthorityChecker.hasProductAuthority2(8L));
        } else {
            binding.switchStoreOnline.setChecked(product.checkProductStatus(1));
        }
        binding.llRecommendProduct.setVisibility(StoreDataUtils.getCorpRead().isHasCloud() ? View.VISIBLE : View.GONE);
        // The listener is detached so the programmatic setChecked calls below do not trigger
        // onCheckedChanged; it is reattached once the recommend state is bound.
        binding.scRecommendProduct.setOnCheckedChangeListener(null);
        if (product.checkProductStatus(2)) {
            binding.scRecommendProduct.setChecked(true);
            binding.llRecommendProductType.setVisibility(View.VISIBLE);
            // recommendType is a bit mask: 1 is new, 2 is hot and 4 is promotion, so a value of 5
            // checks new and promotion.
            binding.cbNewProduct.setChecked((product.recommendType & 1) != 0);
            binding.cbHotProduct.setChecked((product.recommendType & 2) != 0);
            binding.cbPromotionProduct.setChecked((product.recommendType & 4) != 0);
        } else {
            binding.scRecommendProduct.setChecked(false);
            binding.llRecommendProductType.setVisibility(View.GONE);
            binding.cbNewProduct.setChecked(false);
            binding.cbHotProduct.setChecked(false);
            binding.cbPromotionProduct.setChecked(false);
        }
        binding.scRecommendProduct.setOnCheckedChangeListener(this);
        if (StoreDataUtils.getCorpRead().isHasCloud() && AuthorityChecker.hasProductAuthority2(8L) &&
                (StoreDataUtils.getCorpSettingRead().getCloudStoreFlag() & 0x80000L) != 0) {
            binding.sjiCloudBuyPermission.setVisibility(View.VISIBLE);
        } else {
            binding.sjiCloudBuyPermission.setVisibility(View.GONE);
        }
        // customerStatus 2 shows the assigned-customer label, and any other value shows all
        // customers.
        binding.sjiCloudBuyPermission.setSettingText(getString(product.customerStatus == 2 ? R.string.assign_customer : R.string.all_customer));

        binding.scAllowSync.setVisibility(isCombo || (productSetting.showFlag & 1L) == 0 ? View.GONE : View.VISIBLE);
        binding.scAllowSync.setChecked(product.syncStatus);
        // Normal users never see the sync switch, whatever the visibility set above.
        if (UserSession.getInstance().isNormalUser()) {
            binding.scAllowSync.setVisibility(View.GONE);
        }

        binding.etRemark.setText(product.productRemark);
        binding.scSalesStatus.setOnCheckedChangeListener(this);
    }


    static void refreshStatus(AddProductActivity activity, boolean z) {
        activity.setBatchEnabled(z);
    }


    /**
     * 从无规格改为有规格给出提示：
     */
    private void checkSpecification() {
        // The confirmation is skipped when specs are already on or status bit 4 is set.
        if (hasSpecs || product.checkProductStatus(4)) {
            openSpecification();
            return;
        }
        TwoButtonDialog dialog = new TwoButtonDialog.Builder().setTitle(getString(R.string.no_spec_to_multi_spec_hint)).setRightText(getString(R.string.confirm_change)).setTitleGravity(Gravity.START).create(context);
        dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
                // Confirming the switch to specs discards the stocks and SKU models entered
                // without specs before the spec state is refreshed.
                setHasSpecs(AddProductActivity.this, true);
                getProduct(AddProductActivity.this).stocks = new ArrayList<>();
                getProduct(AddProductActivity.this).productSkuModels = new ArrayList<>();
                refreshSpecState(AddProductActivity.this);
            }
        });
        dialog.show();
    }

    private void openNumberSpinner() {
        binding.numberSpinner.performClick();
    }

    /**
     * The checks run in order. The first failure shows its message and returns without saving.
     */
    private void validateAndSave(int saveFlag) {
        if (TextUtils.isEmpty(binding.etProductName.getText().toString().trim())) {
            showToastResId(isCombo ? R.string.combo_name_hint : R.string.product_name_hint);
            EditTextUtils.moveCursorToEnd(binding.etProductName);
            return;
        }

        // Empty unit names are checked only with flag bit 4 set and more than one unit.
        if ((productSetting.productFlag & 4L) != 0L && product.unitList.size() > 1
                && binding.multiplePriceView.checkUnitNameEmpty(R.string.unit_name_hint1)) {
            return;
        }

        Set<String> nameSet = new HashSet<>();
        for (Product.Unit unit : product.unitList) {
            nameSet.add(unit.unitName);
        }

        // Duplicate unit names collapse in the set, so ["box", "box", "piece"] gives 2 against 3
        // units and blocks the save.
        if (nameSet.size() != product.unitList.size()) {
            showToastResId(R.string.the_units_repeat);
            return;
        }

        //编辑的辅助单位名称不可与主单位一致
        String auxiliaryUnitName = binding.seiSubUnit.getText();
        // The auxiliary unit name may not match any unit name. This is checked only when product
        // flag bit 4 is set.
        if (!TextUtils.isEmpty(auxiliaryUnitName) && 0 != (productManager.getProductSetting().getProductFlag() & 4L)) {
            for (String name : nameSet) {
                if (name.equals(auxiliaryUnitName)) {
                    showToastResId(R.string.sub_unit_hint);
                    EditTextUtils.moveCursorToEnd(binding.seiSubUnit.getEditText());
                    binding.scrollView.scrollTo(0, binding.tvSaleInfo.getTop() + binding.seiSubUnit.getTop());
                    return;
                }
            }
        }

        //添加商品如果有设置副单位的名称并且填写了数量，那主单位的数量也不为空
        if (isAddMode && !TextUtils.isEmpty(product.auxiliaryUnitName)) {
            // Each warehouse stock needs both base and auxiliary quantities, or neither. If only
            // one is near zero, the save stops with a prompt for the missing one.
            for (ProductStock stock : product.stocks) {
                if (NumberUtils.isNearZero(stock.warehouseStock, getScreenHeight() ) && !NumberUtils.isNearZero(stock.auxiliaryStock, getScreenHeight() )) {
                    showMessage(getString(R.string.please_input_base_unit_stock));
                    return;
                } else if (!NumberUtils.isNearZero(stock.warehouseStock, getScreenHeight() ) && NumberUtils.isNearZero(stock.auxiliaryStock, getScreenHeight() )) {
                    showMessage(getString(R.string.please_input_sub_unit_stock));
                    return;
                }
            }
        }

        if (isCombo && comboChildAdapter.getItemCount() == 0) {
            ToastUtils.showShortRes(R.string.add_combo_product_error);
            return;
        }

        showErrorCode(R.string.saving);
        // The product is collected on the io scheduler, and the result is handled on the main
        // thread.
        addSubscription(Observable.fromCallable(() -> collectProductForSave()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> saveProductResult(this, saveFlag, result)));
    }


    static void refreshVolumeAndFreight(AddProductActivity activity) {
        activity.updateVolumeAndFreight();
    }


    private void setupNumberSpinner(HistorySpinnerAdapter numberAdapter) {
        binding.scrollView.scrollTo(0, binding.llProductNumber.getTop());
        binding.numberSpinner.setOnItemSelectedListener(new ProductNumberSelectListener(this, numberAdapter));
        // The history list opens by itself only when the number field is empty and the adapter has
        // entries.
        if (TextUtils.isEmpty(binding.etProductNumber.getText().toString()) && numberAdapter.getCount() > 0) {
            // 延迟 50 ms 打开编号下拉列表
            addSubscription(ThreadManager.getInstance().scheduleDelayed(this::openNumberSpinner, 50L));
        }
    }

}
