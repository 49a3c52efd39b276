package com.cytatix.operator.biz.product.create;

import android.view.View;
import android.widget.CompoundButton;

import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.cytatix.operator.entity.AttrCustomBean;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.AttrExpandEntity;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.SubProduct;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.ProductAttrUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.MultipleChoiceDialog;
import com.cytatix.operator.widget.multiplePrice.MultiplePriceView;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import scanner.ScanHelper;

/**
 * Screen for adding a new product or editing an existing one; it also receives scan,
 * multiple-price, checkbox and click callbacks.
 */
public class AddProductActivity extends InjectableMvpActivity<AddProductPresenter>
        implements ScanHelper.ScanCallback,
        MultiplePriceView.OnMultiplePriceListener,
        CompoundButton.OnCheckedChangeListener,
        View.OnClickListener {
    /** true = add new product, false = edit existing product. */
    private boolean isAddMode;
    private boolean comboChildLocked;

    private ComboChildProductListAdapter comboChildAdapter;
    private CustomAttrAdapter customAttrAdapter;
    private CustomPriceAdapter customPriceAdapter;
    private Product product;
    private MultipleChoiceDialog supplyCustomerDialog;
    private MultipleChoiceDialog cloudBuyDialog;

    @Inject
    BasicDataManager productManager;

    @Override
    protected void initViews() {
        EditTextUtils.limitInputLengthWithToast(binding.etProductName, 200,
                getString(R.string.word_number_hint, 200));
        EditTextUtils.limitInputLengthWithToast(binding.etProductNumber, 40,
                getString(R.string.word_number_hint, 40));
        EditTextUtils.limitInputLengthWithToast(binding.seiUnit.getEditText(), 6,
                getString(R.string.word_single_number_hint, 6));
        EditTextUtils.limitInputLengthWithToast(binding.seiSubUnit.getEditText(), 6,
                getString(R.string.word_single_number_hint, 6));
        EditTextUtils.limitInputLength(binding.etExpiration, 8);
        EditTextUtils.limitInputLength(binding.etRemark, 200);

        // Price and amount fields take getScreenWidth() as their last filter argument and quantity
        // fields take getScreenHeight(); a new field of either kind should use the same value so
        // its input matches the other fields.
        EditTextUtils.setDecimalFilter(binding.etVolumeFreight, 8, getScreenWidth());
        EditTextUtils.setDecimalFilter(binding.etPurchasePrice, 8, getScreenWidth());
        EditTextUtils.setDecimalFilter(binding.etCost, 8, getScreenWidth());
        EditTextUtils.setDecimalFilter(binding.etLimitedPrice, 8, getScreenWidth());
        EditTextUtils.setDecimalFilter(binding.etFixedAmount, 8, getScreenWidth());
        EditTextUtils.setDecimalFilter(binding.etFixedProportion, 8, 2);
        EditTextUtils.setDecimalFilter(binding.etSubUnitStock, 8, getScreenHeight());
        EditTextUtils.setDecimalFilter(binding.etStockWarning, 8, getScreenHeight());
        EditTextUtils.setDecimalFilter(binding.etOrderQuantityThreshold, 8, getScreenHeight());
        EditTextUtils.setDecimalFilter(binding.etMinPurchaseMultiple, 8, 0);
        EditTextUtils.setDecimalFilter(binding.etProductWeight, 8, 3);
        EditTextUtils.setDecimalFilter(binding.productVolume.etProductLength, 8, 2);
        EditTextUtils.setDecimalFilter(binding.productVolume.etProductWidth, 8, 2);
        EditTextUtils.setDecimalFilter(binding.productVolume.etProductHeight, 8, 2);

        // On known POS devices the soft keyboard is turned off for these numeric fields.
        if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            disableSoftInputFor(
                    binding.productVolume.etProductLength,
                    binding.productVolume.etProductWidth,
                    binding.productVolume.etProductHeight,
                    binding.etProductWeight,
                    binding.etExpiration,
                    binding.etVolumeFreight,
                    binding.etPurchasePrice,
                    binding.etCost,
                    binding.etLimitedPrice,
                    binding.etFixedAmount,
                    binding.etFixedProportion,
                    binding.etStockWarning,
                    binding.etOrderQuantityThreshold);
        }

        // init image view
        binding.addImageView.setActivity(activity);
        setupImageSection();

        setupNameAndNumberSpinners();

        //custom
        customAttrAdapter = new CustomAttrAdapter();
        customAttrAdapter.setActivity(this);
        customAttrAdapter.setScrollView(binding.scrollView);
        customAttrAdapter.setRecyclerView(binding.rvCustom);
        binding.rvCustom.setAdapter(customAttrAdapter);

        //price
        customPriceAdapter = new CustomPriceAdapter();
        customPriceAdapter.setMaxLength(getScreenWidth());
        customPriceAdapter.setListener(this);
        binding.rvPrice.setAdapter(customPriceAdapter);
        //stock
        binding.etStockNumber.setQtyScale(getScreenHeight());

        // Uses the same two values as the input filters above, so the multiple-price view accepts
        // the same precision as the plain fields.
        binding.multiplePriceView.setPrecisions(getScreenWidth(), getScreenHeight(),
                productManager.getCorporationSetting().getUnitNumber());
        binding.multiplePriceView.setOnMultiplePriceViewListener(this);

        setupSmartTable();

        setupTabLayout();

        AuthorityChecker.setVisibilityByAuthority(4, 512L, binding.llRemark);

        presenter.loadPriceRatioSettings();

        refreshAiAddVisibility();
    }

    /**
     * Changes arriving before comboChildAdapter exists are dropped entirely, including the price
     * recalculation below.
     */
    public void onSubProductsChanged(java.util.List<SubProduct> subProductList) {
        if (comboChildAdapter != null) {
            comboChildAdapter.setNewData(subProductList);
            // Only add mode rewrites the main unit's prices; in edit mode the stored prices are
            // kept.
            if (isAddMode) {
                // recalculate the main unit's price fields as sum(price per type × qty) across all combo children
                boolean empty = subProductList == null || subProductList.isEmpty();
                // unitList must have at least one unit; get(0) throws on an empty list. A null or
                // empty child list leaves every price at 0. For example, child A with price 10 and
                // quantity 2 plus child B with price 5 and quantity 3 gives 10×2 + 5×3 = 35 for
                // that price type.
                for (Product.Unit.Price mainPrice : product.unitList.get(0).priceList) {
                    mainPrice.price = 0;
                    if (!empty) {
                        for (SubProduct sp : subProductList) {
                            for (Product.Unit.Price p : sp.priceList) {
                                if (p.priceTypeId == mainPrice.priceTypeId) {
                                    mainPrice.price = DoubleUtils.add2(mainPrice.price, DoubleUtils.multiply2(p.price, sp.quantity));
                                    // Only the first price of a matching type counts per child; a
                                    // child without that type adds nothing.
                                    break;
                                }
                            }
                        }
                    }
                }
                // Runs once, after all totals are written, so the rows see the final values.
                recalcPriceRows(-1);
            }
        }
    }

    public void showSupplyCustomerDialog(List<CustomerUnionCorpRes> corpList) {
        // Every corporation goes through addCustomerCorp before the dialog is built from the list.
        corpList.stream().forEach(customUnionCropRes -> addCustomerCorp(customUnionCropRes));
        supplyCustomerDialog = new MultipleChoiceDialog(activity, getString(R.string.choose_supply_customers), corpList);
        supplyCustomerDialog.setListener(selectedCorps -> onSupplyCustomersSelected(AddProductActivity.this, (List<CustomerUnionCorpRes>) selectedCorps));
        supplyCustomerDialog.show();
    }

    public void showCloudBuyPermissionDialog(List<CustomerRelaType> customerRelaTypeList) {
        // Status 1 preselects every customer type; any other status resets each type's selection
        // first.
        if (product.customerStatus == 1) {
            customerRelaTypeList.stream().forEach(customerRelaType -> selectCustomerType(customerRelaType));
        } else {
            customerRelaTypeList.stream().forEach(customerRelaType -> resetCustomerTypeSelection(customerRelaType));
        }
        cloudBuyDialog = new MultipleChoiceDialog(activity, getString(R.string.set_cloud_buy_permission), customerRelaTypeList,
                getString(R.string.all_customer));
        cloudBuyDialog.setListener(selectedTypes -> onCloudBuyCustomersSelected(AddProductActivity.this, (List<CustomerRelaType>) selectedTypes));
        cloudBuyDialog.show();
    }

    public void setReadOnly(boolean readOnly) {
        // This only sets the flag; nothing here refreshes the views.
        comboChildLocked = readOnly;
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showLong(message);
    }

    /**
     * Returns an empty list when no attribute entities exist. Otherwise it returns every entity
     * with status 1 except the international freight attribute, which is matched by expandId.
     */
    public List<AttrCustomBean> buildCustomAttrList() {
        List<AttrCustomBean> list = new ArrayList<>();
        List<AttrExpandEntity> infos = productManager.getAttrExpandEntityList();
        AttrExpandEntity financialAttr = ProductAttrUtils.INSTANCE.getInternationalFreightAttr();
        if (infos == null || infos.isEmpty()) {
            return list;
        }
        for (AttrExpandEntity info : infos) {
            AttrCustomBean bean = new AttrCustomBean(null, info);
            if (financialAttr != null && financialAttr.getExpandId() == info.getExpandId()) {
                continue; // skip 国际运费
            }

            if (info.getStatus() == 1) { //is available
                // In edit mode each bean is filled from the product's stored value. For type 1
                // attributes, the options are also selected by matching their title against that
                // value.
                if (!isAddMode) {
                    String content = ProductAttrUtils.INSTANCE.getAttrValue2(product, info.getExpandKey(), "");
                    bean.setContent(content);
                    if (info.getType() == 1) {
                        info.getOptionList().forEach(option -> {
                            selectOptionByTitle(content, option);
                        });
                    }
                }
                list.add(bean);
            }
        }
        return list;
    }

    public void addMenuProvider(MenuProvider provider, LifecycleOwner owner, Lifecycle.State state) {

    }

    enum UnitType {
        MQU,
        VOLUME,
        WEIGHT
    }
}
