/*
 * Screen that edits which prices the cloud store shows: the sale-price visibility level, the
 * tourist price type and the line price type. initData loads the corporation setting and stores
 * it. It then builds three bottom list dialogs from that setting and the enabled price types.
 * Tapping a row opens its dialog, and each pick writes straight into the stored setting and the
 * row text. The save button sends the whole setting back; on success the screen returns RESULT_OK
 * and closes.
 */
package com.cytatix.operator.biz.cloudstore;

import android.app.Activity;
import android.view.View;

import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityShowPriceBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.SalePriceBean;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.widget.BottomListDialog;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import app.base.ResultCallback;

public class ShowPriceActivity extends BaseBindingActivity<ActivityShowPriceBinding> implements View.OnClickListener {

    private BottomListDialog salePriceDialog; //销售价
    private BottomListDialog touristPriceDialog; //游客价
    private BottomListDialog linePriceDialog; //显示线上价

    private CorporationSetting setting; //当前的云仓设置信息
    private Activity activity;

    /**
     * Filled by buildSalePriceDialog in the order blank, old customers, all customers. The
     * position cases in applySalePrice depend on that order.
     */
    private List<SalePriceBean> salePriceList;


    @Override
    protected void onPreInit() {
        activity = this;
        salePriceList = new ArrayList<>();
    }

    @Override
    protected void onPostInit() {
        // Row taps go to onClick. The dialogs stay null until the setting loads, so taps before
        // then do nothing.
        setClickListeners(this, binding.sjiSalePrice, binding.sjiLinePrice, binding.sjiTouristPrice);
        binding.topBar.getRightRelativeLayout().setOnClickListener(this::onSaveClicked);
    }

    private void onSaveClicked(View view) {
        saveSetting();
    }

    @Override
    protected void initData() {
        loadSetting();
    }

    private void loadSetting() {
        showLoadingDialog("");
         addSubscription(DIProvider.getStockManager().getSyncManager().loadCorporationSetting(new ResultCallback<CorporationSetting>() {
            @Override
            public void onResult(CorporationSetting result) {
                onSettingLoaded(result);
            }

            public void onSettingLoaded(CorporationSetting setting) {
                dismissDialog();
                // The setting must be stored first, because all three builders read its fields and
                // may rewrite them.
                ShowPriceActivity.this.setCorporationSetting(setting);

                initSalePrice();
                initTouristPrice();
                initLinePrice();
            }

            @Override
            public void onError(Throwable throwable) {
                // A failed load closes the screen, since the dialogs would have no setting to
                // edit.
                dismissDialog();
                onBackPressed();
            }
        }));
    }

    private void saveSetting() {
        showLoadingDialog("");
         // Sends the setting as the dialog callbacks edited it in memory; nothing is read back
         // from the views.
         addSubscription(DIProvider.getStockManager().getSyncManager().updateCorporationSetting4(setting, new ResultCallback<CorporationSetting>() {
            @Override
            public void onResult(CorporationSetting result) {
                onSettingSaved(result);
            }

            public void onSettingSaved(CorporationSetting setting) {
                StatisticsUtils.onEventPlaceholder("Set_OnlineStore_ShowpriceMod");

                dismissDialog();
                setResult(Activity.RESULT_OK);
                onBackPressed();
            }

            @Override
            public void onError(Throwable throwable) {
                // On failure the screen stays open, the edits stay in memory and save can be
                // tapped again.
                dismissDialog();
            }
        }));
    }

    void setCorporationSetting(CorporationSetting setting) {
        this.setting = setting;

    }

    void initLinePrice() {
        buildLinePriceDialog();
    }


    void initSalePrice() {
        buildSalePriceDialog();
    }

    void initTouristPrice() {
        buildTouristPriceDialog();
    }

    private void buildLinePriceDialog() {
        List<ProductSetting.PriceType> list = new ArrayList<>();
        // The line price list always starts with a blank entry, which is the fallback when no
        // enabled type matches.
        list.add(new ProductSetting.PriceType(0, getString(R.string.blank)));
        List<ProductSetting.PriceType> priceTypeList = DIProvider.getStockManager().getSyncManager().getProductSettingCopy().priceTypeList;
        ProductSetting.PriceType priceType;
        boolean found = false;
        for (int i = 0; i < priceTypeList.size(); i++) {
            priceType = priceTypeList.get(i);
            // Disabled price types are left out of the dialog entirely.
            if (!priceType.priceTypeStatus) {
                continue;
            }
            if (priceType.priceTypeId == setting.linePriceTypeId) {
                // Selection flags are set on the objects returned by getProductSettingCopy, which
                // clears any flag left from an earlier build.
                priceType.setSelected(true);
                binding.sjiLinePrice.setSettingText(priceType.getTitle());
                found = true;
            } else {
                priceType.setSelected(false);
            }
            list.add(priceType);
        }

        // Example: linePriceTypeId 7 with no enabled type of id 7 selects the blank entry and
        // overwrites the setting's id with the blank entry's id, so a save keeps the blank choice.
        if (!found) {
            list.get(0).setSelected(true);
            binding.sjiLinePrice.setSettingText(list.get(0).getTitle());
            setting.linePriceTypeId = list.get(0).priceTypeId;
        }

        linePriceDialog = new BottomListDialog<>(activity, list, getString(R.string.show_line_price),
                R.style.BottomDialog);
        linePriceDialog.setOnItemSelectedListener((position, item) -> applyLinePrice(position, (ProductSetting.PriceType) item));
    }

    private void buildSalePriceDialog() {
        // Each entry's checked state comes from its own bit. If several bits are set, several
        // entries are checked and the last checked one sets the row text.
        salePriceList.add(new SalePriceBean(getString(R.string.blank)
                , (setting.cloudStoreFlag & 2) != 0));
        salePriceList.add(new SalePriceBean(getString(R.string.old_customer_show)
                , (setting.cloudStoreFlag & 4) != 0));
        salePriceList.add(new SalePriceBean(getString(R.string.customer_show)
                , (setting.cloudStoreFlag & 8) != 0));

        for (SalePriceBean bean : salePriceList) {
            if (bean.choose) {
                binding.sjiSalePrice.setSettingText(bean.getTitle());
                // The tourist row is shown only when the all-customers entry is checked, matched
                // by its title string.
                if (bean.getTitle().equals(getString(R.string.customer_show))) {
                    binding.sjiTouristPrice.setVisibility(View.VISIBLE);
                }
            }
        }
        salePriceDialog = new BottomListDialog<>(activity, salePriceList, getString(R.string.show_sale_price),
                R.style.BottomDialog);
        salePriceDialog.setOnItemSelectedListener((position, item) -> applySalePrice(position, (SalePriceBean) item));
    }

    private void buildTouristPriceDialog() {
        List<ProductSetting.PriceType> list = new ArrayList<>();
        List<ProductSetting.PriceType> priceTypeList = DIProvider.getStockManager().getSyncManager().getProductSettingCopy().priceTypeList;
        ProductSetting.PriceType priceType;
        boolean found = false;
        for (int i = 0; i < priceTypeList.size(); i++) {
            priceType = priceTypeList.get(i);
            if (!priceType.priceTypeStatus) {
                continue;
            }
            // Matching uses i, the position in the full priceTypeList, so disabled types still
            // count. With type 0 disabled and type 1 enabled, cloudPriceIndex 1 selects the second
            // type.
            if (i == setting.cloudPriceIndex) {
                priceType.setSelected(true);
                binding.sjiTouristPrice.setSettingText(priceType.getTitle());
                found = true;
            } else {
                priceType.setSelected(false);
            }
            list.add(priceType);
        }

        // Otherwise the first enabled type is selected and its index field is stored. With no
        // enabled types, the row text and cloudPriceIndex stay unchanged and the dialog opens
        // empty.
        if (!found && list.size() > 0) {
            list.get(0).setSelected(true);
            binding.sjiTouristPrice.setSettingText(list.get(0).getTitle());
            setting.cloudPriceIndex = list.get(0).index;
        }

        touristPriceDialog = new BottomListDialog<>(activity, list, getString(R.string.tourist_price),
                R.style.BottomDialog);
        touristPriceDialog.setOnItemSelectedListener((position, item) -> applyTouristPrice(position, (ProductSetting.PriceType) item));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sji_line_price:
                // The null checks cover taps before the load finishes or after a failed load.
                if (linePriceDialog != null) {
                    linePriceDialog.show();
                }
                break;
            case R.id.sji_sale_price:
                if (salePriceDialog != null) {
                    salePriceDialog.show();
                }
                break;
            case R.id.sji_tourist_price:
                if (touristPriceDialog != null) {
                    touristPriceDialog.show();
                }
                break;
        }
    }

    @Override
    protected ActivityShowPriceBinding createBinding() {
        return ActivityShowPriceBinding.inflate(getLayoutInflater());
    }

    private void applyLinePrice(int position, ProductSetting.PriceType priceType) {
        // Only updates the in-memory setting; nothing is sent until save.
        setting.linePriceTypeId = priceType.priceTypeId;
        binding.sjiLinePrice.setSettingText(priceType.getTitle());
    }

    // cloudStoreFlag: 2 = 空白, 4 = 老客户可见, 8 = 所有客户可见（此时显示游客价）
    private void applySalePrice(int position, SalePriceBean priceType) {
        // Each case sets its own bit and clears the other two while keeping all other bits.
        // Example: flag 10 (bits 8 and 2) with position 1 becomes (10 & ~2) | 4 = 12, then 12 & ~8
        // = 4.
        switch (position) {
            case 0:
                setting.cloudStoreFlag = (setting.cloudStoreFlag | 2) & (~12);

                // The tourist price only applies at the all-customers level, so its row is hidden
                // here.
                binding.sjiTouristPrice.setVisibility(View.GONE);
                break;
            case 1:
                setting.cloudStoreFlag = (setting.cloudStoreFlag & (~2)) | 4;
                setting.cloudStoreFlag &= (~8);
                binding.sjiTouristPrice.setVisibility(View.GONE);
                break;
            case 2:
                setting.cloudStoreFlag = (setting.cloudStoreFlag & (~2)) | 8;
                setting.cloudStoreFlag &= (~4);
                binding.sjiTouristPrice.setVisibility(View.VISIBLE);
                break;
        }
        binding.sjiSalePrice.setSettingText(priceType.getTitle());
    }

    private void applyTouristPrice(int position, ProductSetting.PriceType priceType) {
        // Stores the item's index field; the dialog position is ignored.
        setting.cloudPriceIndex = priceType.index;
        binding.sjiTouristPrice.setSettingText(priceType.getTitle());
    }
}
