/*
 * Edits either the attribute list or the price type list of a ProductSetting that arrives
 * serialized in the intent. The user_define_type extra chooses which list. Rows come from a
 * UserDefineAdapter, whose text and switch callbacks write straight into the shared Selectable
 * items and notify this activity. For prices, bit 0x20 of productFlag decides whether the
 * default-price row shows the first price type or the customer default price label. Saving
 * validates titles, rebuilds the list in productSetting and hands the setting to
 * UserDefinePresenter; success logs events and finishes with RESULT_OK.
 */
package com.cytatix.operator.biz.more.setting.productsetting;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.model.Selectable;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivityUserDefineBinding;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

public class UserDefineActivity extends BaseMvpBindingActivity<ActivityUserDefineBinding, UserDefinePresenter> implements
        View.OnClickListener {

    private ProductSetting productSetting;
    /**
     * Editable rows. In attribute mode this excludes the first attribute.
     */
    private ArrayList items;
    private UserDefineAdapter adapter;
    /**
     * The first entry of the chosen list. As an attribute it is held outside items and put back
     * first on save. As a price type it stays in items at position 0.
     */
    private Selectable defaultItem;
    // 21 edits the attribute list, any other value edits the price types
    private int userDefineType = 21;
    /**
     * Flag as received, compared in onSaveSuccess to decide whether the base-price event fires.
     */
    private long originalFlag;

    @Override
    public void onRelease() {
        // Stops the adapter's text subscriptions before the base release runs.
        adapter.unSubscribe();
        super.onRelease();
    }

    @Override
    protected void onPreInit() {
        userDefineType = getIntent().getIntExtra("user_define_type", 21);
        productSetting = (ProductSetting) SerializeUtils.deserialize(getIntent().getByteArrayExtra("product_setting"));
        originalFlag = productSetting.productFlag;

        items = new ArrayList();
        if (userDefineType == 21) {
            items.addAll(productSetting.attrList);
            // The first attribute is removed, so it is never shown or edited.
            defaultItem = (Selectable) items.remove(0);

        } else {
            items.addAll(productSetting.priceTypeList);
            // Unlike attributes, the first price type stays editable, and its switch at position 0
            // drives the default-price row.
            defaultItem = (Selectable) items.get(0);
        }
    }

    @Override
    protected void onPostInit() {
        // Depends on initData having run first, since adapter is created there.
        setClickListeners(this, binding.sjiCustomerDefaultPrice);
        binding.topBar.getRightRelativeLayout().setOnClickListener(this::onSaveClick);
        adapter.setOnItemTextChangedListener(this::onPriceTextChanged);
        adapter.setOnItemCheckedChangeListener(this::onPriceCheckedChanged);
    }

    @Override
    protected void initData() {
        if (userDefineType == 21) {
            binding.topBar.setTitle(R.string.user_defined_attribute);
        } else {
            binding.topBar.setTitle(R.string.user_defined_price);
            binding.sjiCustomerDefaultPrice.setRightIconVisibility(defaultItem.getSelected() ? View.VISIBLE : View.GONE);
            // Example: flag 0x21 has bit 0x20 set, so the row shows the first price type's title;
            // flag 0x01 shows the customer default price label.
            binding.sjiCustomerDefaultPrice.setSettingText((productSetting.productFlag & 0x20L) == 0
                    ? getString(R.string.customer_default_price) : defaultItem.getTitle());
            binding.sjiCustomerDefaultPrice.setRightIconVisibility(defaultItem.getSelected() ? View.VISIBLE : View.GONE);
        }
        // The adapter shares items, so row edits change the same objects onSaveClick reads.
        adapter = new UserDefineAdapter(R.layout.item_of_product_attr_custom, items);
        binding.rvUserDefine.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rvUserDefine.setItemAnimator(new DefaultItemAnimator());
        binding.rvUserDefine.setHasFixedSize(true);
        binding.rvUserDefine.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        binding.rvUserDefine.setAdapter(adapter);
    }

    private void onSaveClick(View v) {
        if (userDefineType == 21) {
            // The list is rebuilt as the default attribute followed by the edited rows in order.
            // An empty title stops the save midway, and the next save clears and rebuilds it
            // again.
            productSetting.attrList.clear();
            productSetting.attrList.add((ProductSetting.Attr) defaultItem);
            for (Object item : items) {
                Selectable selectable = (Selectable) item;
                if (TextUtils.isEmpty(selectable.getTitle())) {
                    showMessage(getString(R.string.attr_is_null));
                    return;
                }
                productSetting.attrList.add((ProductSetting.Attr) selectable);
            }
            presenter.saveAttrs((ProductSetting) SerializeUtils.copyObject(productSetting));
        } else {
            productSetting.priceTypeList.clear();
            boolean hasPriceSelected = false;
            for (Object item : items) {
                Selectable selectable = (Selectable) item;
                // Records whether at least one price type is switched on. This is checked only
                // after the loop, so empty titles are reported first.
                hasPriceSelected = hasPriceSelected || selectable.getSelected();
                if (TextUtils.isEmpty(selectable.getTitle())) {
                    showMessage(getString(R.string.price_is_null));
                    return;
                }
                productSetting.priceTypeList.add((ProductSetting.PriceType) selectable);
            }

            if (!hasPriceSelected) {
                showMessage(getString(R.string.price_hint));
                return;
            }
            presenter.savePrices((ProductSetting) SerializeUtils.copyObject(productSetting));
        }
    }

    private void onPriceTextChanged(String text, int position) {
        // Only the first row's text mirrors to the default-price row, and only while bit 0x20 says
        // that row shows it.
        if (position == 0 && (productSetting.productFlag & 0x20L) != 0) {
            binding.sjiCustomerDefaultPrice.setSettingText(text);
        }
    }

    private void onPriceCheckedChanged(CompoundButton buttonView, boolean isChecked, int posistion) {
        // Switching the first price type off clears bit 0x20 and restores the label. Switching it
        // on leaves the bit alone, so the choice is still made in the dialog.
        if (posistion == 0) {
            if (!isChecked) {
                productSetting.productFlag &= ~0x20L;
                binding.sjiCustomerDefaultPrice.setSettingText(getString(R.string.customer_default_price));
            }

            binding.sjiCustomerDefaultPrice.setRightIconVisibility(isChecked ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.sji_customer_default_price) {
            // The base-price choice is only offered while the first price type is enabled.
            if (!defaultItem.getSelected()) {
                return;
            }
            List<ListSelectBean> listData = new ArrayList<>();
            // The entry preselected in the dialog follows bit 0x20: the first price type when set,
            // otherwise the customer default.
            boolean selected = (productSetting.productFlag & 0x20L) != 0;
            listData.add(new ListSelectBean(defaultItem.getTitle(), selected));
            listData.add(new ListSelectBean(getString(R.string.customer_default_price), !selected));
            BottomListDialog dialog = new BottomListDialog(hostActivity, listData, getString(R.string.choose_customer_default_price),
                    R.style.BottomDialog);
            dialog.setOnItemSelectedListener((position, obj) -> onPriceTypeSelected(position, (ListSelectBean) obj));
            dialog.show();
            StatisticsUtils.onEventPlaceholder("Set_Sale_Price_DiscountbaseClick");
        }
    }

    private void onPriceTypeSelected(int position, ListSelectBean selectBean) {
        binding.sjiCustomerDefaultPrice.setSettingText(selectBean.getTitle());
        // Entry 0 is the first price type's title, which sets bit 0x20; entry 1 clears it.
        if (position == 0) {
            productSetting.productFlag |= 0x20L;
        } else {
            productSetting.productFlag &= ~0x20L;
        }
    }

    @Override
    protected UserDefinePresenter createPresenter() {
        return new UserDefinePresenter();
    }

    @Override
    protected ActivityUserDefineBinding createBinding() {
        return ActivityUserDefineBinding.inflate(getLayoutInflater());
    }

    public void onSaveSuccess(ProductSetting productSetting) {
        if (userDefineType == 21) {
            StatisticsUtils.onEventPlaceholder("Set_ProductManagement_AttriSubmit");
        } else {
            StatisticsUtils.onEventPlaceholder("Set_Sale_PriceMod");
            // Within this activity, only bit 0x20 of the flag ever changes, so a difference here
            // means the base-price choice changed.
            if (originalFlag != productSetting.productFlag) {
                StatisticsUtils.onEventPlaceholder("Set_Sale_Price_DiscountbaseMod");
            }
        }
        setResult(Activity.RESULT_OK);
        finish();
    }

    public void onSaveFailed() {

    }
}
