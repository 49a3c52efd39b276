/*
 * Lets the user pick how many units of a combo product to ship on one delivery line; it reads a
 * serialized DvyProductExtend from the intent and returns the edited copy as the activity result.
 * onPreInit reads the extras and settings. initData fills the header, warehouse stock, sub-product
 * list and quantity field, and adds a text watcher to that field. The watcher checks each entry
 * and writes accepted quantities into the shared delivery model. The plus and minus buttons only
 * rewrite the field's text, so their values pass through the same watcher. The sub-product rows
 * read the selected quantity from that model whenever they bind, and Save serializes the model
 * back.
 */
package com.cytatix.operator.biz.delivery.operation;

import app.keyboard.NumberKeyboardHelper;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity;
import com.cytatix.operator.databinding.ActivityComboDeliveryOperationBinding;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.pojo.DvyProductExtend;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.SubProduct;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.ComboDetailDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.paifa.operator.R;

import image.ImageLoader2;

import java.util.List;

import javax.inject.Inject;

/**
 * 操作套装出货
 */
public class ComboDeliveryOperationActivity extends ComboDeliveryOperationActivityBase
        implements View.OnClickListener {

    /**
     * Amount the plus and minus buttons add to or take from the typed quantity.
     */
    private final double defaultStep = 1;
    @Inject
    AppManager shopManager;
    private DvyProductExtend dvyProductExtend;
    /**
     * Still open to ship: shouldDeliverQuantity minus realDeliverQuantity. A negative value
     * switches the input rules so that only amounts between it and zero are allowed.
     */
    private double deliverableQuantity;
    /**
     * From the "showNoStock" extra; together with the stock check it shows a hint when the
     * preselected quantity exceeds warehouse stock.
     */
    private boolean showNoStock;
    /**
     * True when the bit with value 8 is set in the company module flags; turns on the stock caps
     * in the watcher and the cannot-ship layout.
     */
    private boolean stockCheckEnabled;
    private long warehouseId;
    /**
     * Stock in the chosen warehouse summed over all SKUs, computed in initData.
     */
    private double warehouseStock;
    /**
     * Stays null on known POS devices, so every use must check for null.
     */
    private NumberKeyboardHelper numberInputHelper;
    private ComboDeliveryOperationAdapter comboAdapter;

    public ComboDeliveryOperationActivity() {
    }

    /**
     * Hides the custom number keyboard before a button rewrites the field, when that keyboard
     * exists.
     */
    private void refreshNumberHelper() {
        if (numberInputHelper != null) {
            numberInputHelper.hideKeyboard();
        }
    }

    /**
     * The plus and minus branches parse the current text, step it by defaultStep, format it to the
     * quantity decimals and write it back. That write fires the text watcher, which then checks
     * and stores the new value. Selecting all lets the next keystroke replace the number.
     */
    private void handleItemClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                refreshNumberHelper();
                double count = NumberUtils.parseDouble(binding.etProductNumber.getText().toString().trim());
                binding.etProductNumber.setText(NumberFormatUtils.formatDecimal(DoubleUtils.add2(count, defaultStep),
                        getQuantityDecimals()));
                binding.etProductNumber.selectAll();
                break;
            case R.id.iv_subduction:
                refreshNumberHelper();
                double count1 = NumberUtils.parseDouble(binding.etProductNumber.getText().toString().trim());
                binding.etProductNumber.setText(NumberFormatUtils.formatDecimal(DoubleUtils.subtract2(count1, defaultStep),
                        getQuantityDecimals()));
                binding.etProductNumber.selectAll();
                break;
            case R.id.rl_header:
                ProductExtend productExtend = new ProductExtend();
                productExtend.product = dvyProductExtend.productDetail;
                OrderPlacingActivity.launch(hostActivity, productExtend, 1, 0, -1, null, null, false);
                break;
        }
    }

    @Override
    protected ActivityComboDeliveryOperationBinding createBinding() {
        return ActivityComboDeliveryOperationBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onPreInit() {
        // Missing extras default to false and warehouse 0; the product model is rebuilt from the
        // byte array sent under "DvyProductExtend".
        showNoStock = getIntent().getBooleanExtra("showNoStock", false);
        warehouseId = getIntent().getLongExtra("warehouseId", 0);
        dvyProductExtend = (DvyProductExtend) SerializeUtils.deserialize(getIntent().
                getByteArrayExtra("DvyProductExtend"));
        long moduleFlag = shopManager.getSyncManager().getCorpSettingRead().getModuleFlag();
        stockCheckEnabled = (moduleFlag & 8) != 0;
        // On devices not recognised as POS terminals, the custom keyboard is attached to the
        // quantity field and hidden at start; it clears the text when it is shown.
        if (!DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            numberInputHelper = new NumberKeyboardHelper(this);
            numberInputHelper.setResetTextOnShow(true);
            numberInputHelper.attach(binding.etProductNumber);
            numberInputHelper.hideKeyboard();
        }
    }

    @Override
    protected void onPostInit() {
        setClickListeners(this, binding.flImage, binding.sjComboDetail, binding.tvClearAll,
                binding.rlHeader,
                binding.tvSave);
    }

    @Override
    protected void initData() {
        comboAdapter = new ComboDeliveryOperationAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(comboAdapter);
        // Rows show the combo's sub-products; convert reads the selected quantity from
        // dvyProductExtend each time a row is bound.
        comboAdapter.setNewData(dvyProductExtend.productDetail.subProducts);

        binding.etProductNumber.setSelectAllOnFocus(true);
        // Limits the field to the quantity decimals; the 8 is passed through as the filter's other
        // limit.
        EditTextUtils.setDecimalFilter(binding.etProductNumber, 8, getQuantityDecimals());
        // Example: should deliver 10 and already delivered 4 gives 6; should 4 and delivered 10
        // gives -6, the negative mode.
        deliverableQuantity = DoubleUtils.subtract2(dvyProductExtend.dvyProduct.shouldDeliverQuantity,
                dvyProductExtend.dvyProduct.realDeliverQuantity);
        Product product = dvyProductExtend.productDetail;
        binding.tvProductName.setText(product.productName);
        binding.tvProductAttr.setText(ProductUtils.getAttrText(product));
        String unitName = "";
        // unitIndex 0 to 4 selects unit1Name to unit5Name; any other index leaves the unit text
        // empty.
        switch (dvyProductExtend.dvyProduct.unitIndex) {
            case 0:
                unitName = dvyProductExtend.dvyProduct.unit1Name;
                break;
            case 1:
                unitName = dvyProductExtend.dvyProduct.unit2Name;
                break;
            case 2:
                unitName = dvyProductExtend.dvyProduct.unit3Name;
                break;
            case 3:
                unitName = dvyProductExtend.dvyProduct.unit4Name;
                break;
            case 4:
                unitName = dvyProductExtend.dvyProduct.unit5Name;
                break;
        }
        binding.tvOverhang.setText(String.format("%s%s", NumberFormatUtils.formatDecimal((deliverableQuantity), getQuantityDecimals()), unitName));
        // Black when something is still open, grey when the remainder is zero or negative.
        binding.tvOverhang.setTextColor(ContextCompat.getColor(binding.tvOverhang.getContext(),
                deliverableQuantity > 0 ? R.color.black : R.color.color_515151));

        if (!TextUtils.isEmpty(dvyProductExtend.dvyProduct.productRemark)) {
            binding.lineRemark.setVisibility(View.VISIBLE);
            binding.tvRemark.setVisibility(View.VISIBLE);
            binding.tvRemark.setText(dvyProductExtend.dvyProduct.productRemark);
        } else {
            binding.lineRemark.setVisibility(View.GONE);
            binding.tvRemark.setVisibility(View.GONE);
            binding.tvRemark.setText("");
        }

        warehouseStock = 0;
        // For each SKU only the first stock entry matching warehouseId is added. Example: two SKUs
        // holding 3 and 2 in that warehouse give 5; a SKU with no entry adds nothing.
        for (ProductSkuModel productSkuModel : product.productSkuModels) {
            List<ProductSkuModel.Stocks> stocks = productSkuModel.stocks;
            for (ProductSkuModel.Stocks stock : stocks) {
                if (stock.warehouseId == warehouseId) {
                    warehouseStock = DoubleUtils.add2(warehouseStock, stock.stock);
                    break;
                }
            }
        }
        binding.tvStock.setText(String.format("%s: %s", getString(R.string.stock),
                ProductUtils.formatQuantity(warehouseStock, product, getQuantityDecimals())));
        binding.tvStock.setTextColor(ContextCompat.getColor(binding.tvStock.getContext(),
                warehouseStock > 0 ? R.color.color_7F7F7F : R.color.color_515151));
        binding.tvExcludeStock.setVisibility(View.GONE);
        // The exclude-stock label shows if any detail has excludeStock == 1; bit 4 of
        // productStatus chooses which of two texts it shows.
        for (DvyProductExtend.DvyProduct.Detail detail : dvyProductExtend.dvyProduct.details) {
            if (detail.excludeStock == 1) {
                binding.tvExcludeStock.setVisibility(View.VISIBLE);
                binding.tvExcludeStock.setText((product.productStatus & 4L) == 0 ?
                        R.string.exclude_stock : R.string.exclude_stock2);
                break;
            }
        }

        String imgUrl = product.getFirstImage();
        ImageLoader2.getInstance().displayImage("product_img_small", imgUrl, binding.ivProductImage);

        // Initial button state. With a non-negative remainder, plus hides once the selection
        // reaches it and minus hides at zero. In negative mode the roles swap: plus hides at zero
        // and minus hides at the remainder.
        if (deliverableQuantity >= 0) {
            binding.ivAdd.setVisibility(dvyProductExtend.dvyProduct.selectDeliverQuantity ==
                    deliverableQuantity ? View.INVISIBLE : View.VISIBLE);
            binding.ivSubduction.setVisibility(dvyProductExtend.dvyProduct.selectDeliverQuantity ==
                    0 ? View.GONE : View.VISIBLE);
        } else {
            binding.ivAdd.setVisibility(dvyProductExtend.dvyProduct.selectDeliverQuantity == 0 ?
                    View.INVISIBLE : View.VISIBLE);
            binding.ivSubduction.setVisibility(dvyProductExtend.dvyProduct.selectDeliverQuantity ==
                    deliverableQuantity ? View.GONE : View.VISIBLE);
        }
        // The watcher is added only after the field is prefilled, so the prefill skips validation
        // and is not stored again. Clearing earlier watchers leaves just one active on the field.
        binding.etProductNumber.removeAllWatchers();
        binding.etProductNumber.setText(dvyProductExtend.dvyProduct.selectDeliverQuantity == 0 ?
                "" : NumberFormatUtils.formatDecimal(dvyProductExtend.dvyProduct.selectDeliverQuantity, getQuantityDecimals()));
        binding.etProductNumber.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit hides the over-stock hint; rejected input is cleared or replaced. Each
                // replacing setText fires this watcher again, and only the value that passes every
                // check is stored.
                binding.tvProductHint.setVisibility(View.GONE);
                double quantity = NumberUtils.parseDouble(s.toString());
                if (deliverableQuantity >= 0) {
                    if (quantity < 0) {
                        ToastUtils.showShortRes(R.string.delivery_input);
                        binding.etProductNumber.setText("");
                        return;
                    } else {
                        binding.ivAdd.setVisibility(quantity == deliverableQuantity ? View.INVISIBLE : View.VISIBLE);
                        binding.ivSubduction.setVisibility(quantity != 0 ? View.VISIBLE : View.GONE);
                    }
                } else {
                    // Negative mode is for returns: positive numbers are rejected, and values
                    // below the negative remainder are clamped to it. Example: a remainder of -6
                    // turns -8 into -6.
                    if (quantity > 0) {
                        ToastUtils.showShortRes(R.string.delivery_input1);
                        binding.etProductNumber.setText("");
                        return;
                    } else if (quantity < deliverableQuantity) {
                        ToastUtils.showShort(String.format(getString(R.string.delivery_error_hint),
                                NumberFormatUtils.formatDecimal(deliverableQuantity, getQuantityDecimals())));
                        binding.etProductNumber.setText(NumberFormatUtils.formatDecimal(deliverableQuantity,
                                getQuantityDecimals()));
                        EditTextUtils.moveCursorToEnd(binding.etProductNumber);
                        return;
                    } else {
                        binding.ivAdd.setVisibility(quantity != 0 ? View.VISIBLE : View.INVISIBLE);
                        binding.ivSubduction.setVisibility(quantity != deliverableQuantity ? View.VISIBLE : View.GONE);
                    }
                }
                if (stockCheckEnabled) {
                    if (deliverableQuantity >= 0) {
                        // The warehouse stock, rounded to the quantity decimals, is the most that
                        // can be typed. It applies only when stock is below the remainder.
                        // Example: remainder 6, stock 4, typing 5 resets the field to 4.
                        double inputMaxQuantity = DoubleUtils.divideScaled(getQuantityDecimals(), warehouseStock, 1);
                        if (quantity > inputMaxQuantity && inputMaxQuantity < deliverableQuantity) {
                            ToastUtils.showShortRes(R.string.delivery_error_hint1);
                            binding.etProductNumber.setText(NumberFormatUtils.formatDecimal(inputMaxQuantity,
                                    getQuantityDecimals()));
                            EditTextUtils.moveCursorToEnd(binding.etProductNumber);
                            return;
                        }
                    }
                }
                // Checked after the stock cap, so a value above the remainder that the stock cap
                // did not catch is cleared.
                if (deliverableQuantity >= 0) {
                    if (quantity > deliverableQuantity) {
                        ToastUtils.showShortRes(R.string.delivery_input2);
                        binding.etProductNumber.setText("");
                        return;
                    }
                }

                // The accepted quantity is written to the line and to its first detail, so details
                // must not be empty. The adapter refresh then redraws each sub-product's amount.
                dvyProductExtend.dvyProduct.selectDeliverQuantity = quantity;
                dvyProductExtend.dvyProduct.details.get(0).selectDeliverQuantity = quantity;
                comboAdapter.notifyDataSetChanged();
            }
        });

        binding.ivAdd.setOnClickListener(onClickListener);
        binding.ivSubduction.setOnClickListener(onClickListener);

        // With stock checks on, something to ship and no stock, the quantity row is hidden and a
        // cannot-ship message is shown instead.
        if (stockCheckEnabled && deliverableQuantity > 0 && warehouseStock <= 0) {
            binding.llQty.setVisibility(View.INVISIBLE);
            binding.tvProductHint.setVisibility(View.GONE);
            binding.tvCannotShipped.setVisibility(View.VISIBLE);
        } else {
            binding.llQty.setVisibility(View.VISIBLE);
            binding.tvCannotShipped.setVisibility(View.GONE);
            if (showNoStock && stockCheckEnabled) {
                binding.tvProductHint.setVisibility(View.GONE);
                // On entry the hint warns when a preselected quantity already exceeds the rounded
                // warehouse stock. Typing later hides it again in the watcher.
                if (dvyProductExtend.dvyProduct.selectDeliverQuantity >= 0) {
                    double inputMaxQuantity = DoubleUtils.divideScaled(getQuantityDecimals(), warehouseStock, 1);
                    if (dvyProductExtend.dvyProduct.selectDeliverQuantity > inputMaxQuantity) {
                        binding.tvProductHint.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                binding.tvProductHint.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_image:
                ProductUtils.previewProductImage(dvyProductExtend.productDetail);
                break;
            case R.id.sj_combo_detail:
                // The dialog is built on the most recent activity from the activity manager, and
                // is skipped when there is none.
                Activity activity = KpActivityManager.getInstance().getLatestActivity();
                if (activity != null) {
                    new ComboDetailDialog(activity, dvyProductExtend.productDetail, getQuantityDecimals()).showDialog();
                }
                break;
            case R.id.tv_clear_all:
                // Clearing the text goes through the watcher like any other edit.
                binding.etProductNumber.setText("");
                break;
            case R.id.tv_save:
                saveAndFinish();
                break;
        }
    }

    /**
     * Returns the edited model under the same "DvyProductExtend" key it arrived with, marks the
     * result OK, then closes the screen through back handling.
     */
    private void saveAndFinish() {
        Intent intent = new Intent();
        intent.putExtra("DvyProductExtend", SerializeUtils.serialize(dvyProductExtend));
        setResult(Activity.RESULT_OK, intent);
        onBackPressed();
    }

    /**
     * Attached only to the plus and minus buttons in initData; the other views use this activity's
     * onClick.
     */
    private final View.OnClickListener onClickListener = view -> {
        handleItemClick(view);
    };

    /**
     * Lists the combo's sub-products, each showing the total units it needs for the selected combo
     * count.
     */
    class ComboDeliveryOperationAdapter extends BaseQuickAdapter<SubProduct, BaseViewHolder> {

        public ComboDeliveryOperationAdapter() {
            super(R.layout.adapter_delivery_combo_product_item, null);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, SubProduct item) {
            holder.setText(R.id.tv_product_name, item.productName);

            // add sku name
            String s = TextUtils.join(" ", item.elements);
            // SKU elements joined with spaces; the spec line is hidden when the join is empty.
            holder.setText(R.id.tv_spec_name, s).setVisible(R.id.tv_spec_name, !TextUtils.isEmpty(s));

            TextView viewById = holder.getView(R.id.tv_unit_name);
            // The amount is hidden while the selected quantity is zero.
            viewById.setVisibility(dvyProductExtend.dvyProduct.selectDeliverQuantity != 0 ?
                    View.VISIBLE : View.GONE);
            // Per-combo quantity times selected combos. Example: 3 combos of a sub-product needing
            // 2 each show "x6" with that sub-product's unit name.
            double multiply = DoubleUtils.multiply2(dvyProductExtend.dvyProduct.selectDeliverQuantity, item.quantity);
            String text = String.format("x%s %s", NumberFormatUtils.formatDecimal(multiply, getQuantityDecimals()),
                    item.unitName);
            viewById.setText(text);
        }
    }
}
