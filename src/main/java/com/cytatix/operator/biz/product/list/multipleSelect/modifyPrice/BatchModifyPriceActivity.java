/*
 * Lets the user change prices for a batch of selected products across up to seven price levels,
 * using an adjustment type picked from the presenter's list. The intent carries a serialized
 * BatchProductRequest and the selection count. initData builds the base-price, precision and
 * adjustment-type dialogs before the list adapter, because the adapter reads the chosen base price
 * and type. Switching types clears every row's input and rebinds its base price. On save, rows
 * with input are validated, copied under per-level keys into a fresh copy of the request and sent
 * to the presenter with updateType 9.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.keyboard.NumberKeyboardHelper;

import com.cytatix.operator.databinding.ActivityModifyPriceBinding;
import com.cytatix.operator.pojo.BatchProductRequest;
import com.cytatix.operator.pojo.CommonListSelect;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ChooseDialog;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BatchModifyPriceActivity extends ModifyPriceActivityBase implements View.OnClickListener {

    @Inject
    ModifyPricePresenter presenter;
    /**
     * 等级价列表适配器
     */
    private BatchModifyPriceAdapter adapter;

    // 调价单
    private BatchProductRequest request;

    // 调价方式对话框
    private BottomListDialog priceTypeDialog;

    // 保留小数对话框
    private BottomListDialog precisionDialog;
    /**
     * Its index is the number of decimals sent as preciseDigits in type-1 mode; 0 means no
     * decimals.
     */
    private SelectableTitleItem precisionOption;

    // 基准价对话框
    private BottomListDialog basePriceDialog;
    /**
     * Starts as the first of the presenter's price types, and in type-1 mode becomes every row's
     * base price.
     */
    private ProductSetting.PriceType basePriceType;

    /**
     * Null on known POS devices; it is handed to the adapter either way.
     */
    private NumberKeyboardHelper keyboardPopup;
    /**
     * Starts as the first entry of getModifyPriceTypes. Type 1 is the mode whose inputs are
     * divided by 100 and must not be zero.
     */
    private CommonListSelect priceTypeSelect;

    public static void start(Fragment fragment, BatchProductRequest request, int selectNum) {
        Intent intent = new Intent(fragment.getContext(), BatchModifyPriceActivity.class);
        intent.putExtra("batch_req", SerializeUtils.serialize(request));
        intent.putExtra("select_num", selectNum);
        fragment.startActivityForResult(intent, 0);
    }

    @Override
    protected ModifyPricePresenter createPresenter() {
        return presenter;
    }

    @Override
    protected void onPreInit() {
        request = (BatchProductRequest) SerializeUtils.deserialize(getIntent().getByteArrayExtra("batch_req"));
    }

    @Override
    protected void onPostInit() {
        // 设置按钮点击事件
        setClickListeners(this, binding.sjModifyPriceType, binding.sjSelectBasePrice,
                binding.ivPrecisionArrow, binding.tvPrecision, binding.tvSave, binding.ivQuestion);
    }

    @Override
    protected void initData() {
        // Off POS devices a popup keyboard is made that hides when its field loses focus.
        if (!DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            // 数字键盘
            keyboardPopup = new NumberKeyboardHelper(this);
            keyboardPopup.setHideOnFocusLoss(true);
        }

        // The same list feeds both the base-price dialog and the adapter.
        List<ProductSetting.PriceType> priceTypes = presenter.getPriceTypes();

        // 基准价
        setupBasePriceDialog(priceTypes);

        // 设置保留小数对话框
        setupPrecisionDialog();
        // 设置价格类型对话框
        setupPriceTypeDialog();

        // 初始化 RecyclerView
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        // Built after the dialogs, because basePriceType and priceTypeSelect are still null before
        // setupBasePriceDialog and setupPriceTypeDialog run.
        adapter = new BatchModifyPriceAdapter(presenter.getChangePrices(basePriceType), keyboardPopup,
                priceTypeSelect.getType(), priceTypes);
        binding.recyclerView.setAdapter(adapter);

        // Builds the same highlighted selection-count line as the stock-warning screen.
        String texNum = String.format(getString(R.string.dozon_format), getIntent().getIntExtra("select_num", 0));
        String allText = String.format(getString(R.string.selected_product), texNum);
        SpannableString spannableString = new SpannableString(allText);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.kpBlue)), allText.indexOf(texNum),
                allText.indexOf(texNum) + texNum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvTip.setText(spannableString);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_precision_arrow:
            case R.id.tv_precision: {
                // 设置保留小数
                precisionDialog.show();
                break;
            }
            case R.id.iv_question: {
                // 弹出说明文字
                ChooseDialog.createBuilder(this)
                        .hideLeftButton().setMessageRes(R.string.modify_price_tip)
                        .buildAndShow();
                break;
            }
            case R.id.sj_modify_price_type: {
                // 显示价格类型对话框
                priceTypeDialog.show();
                break;
            }
            case R.id.sj_select_base_price: {
                // 选择基准价
                basePriceDialog.show();
                break;
            }
            case R.id.tv_save: {
                // 保存调价单
                // 金额或比率
                final boolean isAmountType = (priceTypeSelect.getType() == 1);

                // 保存有效的调价单列表
                boolean isInputPrice = false;
                // Only rows with non-empty input are collected, so levels left blank are not sent.
                List<BatchProductRequest.ChangePrice> changePrices = new ArrayList<>();
                for (BatchProductRequest.ChangePrice changePrice : adapter.getData()) {
                    if (TextUtils.isEmpty(changePrice.inputValue)) {
                        continue;
                    }
                    if (!isInputPrice) {
                        isInputPrice = true;
                    }
                    // 输入的等级价
                    double price = NumberUtils.parseDouble(changePrice.inputValue);
                    // 比例模式的比例不能为 0
                    if ((price == 0) && isAmountType) {
                        // In type-1 mode a single zero entry aborts the whole save; in other modes
                        // zero is accepted.
                        showToastMessage(getString(R.string.proportio_must_more_than_0));
                        return;
                    }
                    // price is re-parsed from inputValue on every save, so the division by 100
                    // below never piles up over repeated taps.
                    changePrice.price = price;
                    changePrices.add(changePrice);
                }

                // If every row is blank the save stops, and the toast wording depends on the
                // current type.
                if (!isInputPrice) {
                    // 没有输入的等级价
                    int stringId = isAmountType ? R.string.plz_input_proportio : R.string.please_enter_the_amount;
                    showToastMessage(getString(stringId));
                    return;
                }

                // Works on a copy, so the request received through the intent never gains a
                // priceReq from an earlier save attempt.
                BatchProductRequest req = (BatchProductRequest) SerializeUtils.copyObject(request);
                req.priceReq = new BatchProductRequest.PriceReq();
                req.priceReq.changePriceWay = priceTypeSelect.getType();

                // 改一下键名
                for (BatchProductRequest.ChangePrice changePrice : changePrices) {
                    // priceIndex 0 to 6 maps to changePrice0 to changePrice6; any other index
                    // leaves the row out of priceReq.
                    switch (changePrice.priceIndex) {
                        case 0: {
                            req.priceReq.changePrice0 = changePrice;
                            break;
                        }
                        case 1: {
                            req.priceReq.changePrice1 = changePrice;
                            break;
                        }
                        case 2: {
                            req.priceReq.changePrice2 = changePrice;
                            break;
                        }
                        case 3: {
                            req.priceReq.changePrice3 = changePrice;
                            break;
                        }
                        case 4: {
                            req.priceReq.changePrice4 = changePrice;
                            break;
                        }
                        case 5: {
                            req.priceReq.changePrice5 = changePrice;
                            break;
                        }
                        case 6: {
                            req.priceReq.changePrice6 = changePrice;
                            break;
                        }
                        default: {
                            break;
                        }
                    }

                    // 比率模式下把百分比换算成小数
                    if (isAmountType) {
                        // The row object is the one just stored in priceReq, so dividing after the
                        // assignment still changes what is sent. Example: an input of 15 becomes
                        // 0.15.
                        changePrice.price = DoubleUtils.divide2(changePrice.price, 100.0);
                    }
                }
                // Type 1 sends the chosen precision index, so picking "2 places" sends 2; other
                // types use the store's sale configuration value.
                if (priceTypeSelect.getType() == 1) {
                    req.priceReq.preciseDigits = precisionOption.index;
                } else {
                    req.priceReq.preciseDigits = StoreDataUtils.getSaleConfigValue();
                }
                // 9 marks this request as a price change, unlike the 6 and 7 used by the
                // stock-warning screen.
                req.updateType = 9;
                presenter.submitBatchPrice(req);
                break;
            }
            default:
                break;
        }
    }

    private void setupPriceTypeDialog() {
        List<CommonListSelect> priceTypes = presenter.getModifyPriceTypes();
        // getModifyPriceTypes must return at least one entry, or get(0) throws.
        priceTypeSelect = priceTypes.get(0);
        binding.sjModifyPriceType.setSettingText(priceTypeSelect.getTitle());
        priceTypeDialog = new BottomListDialog<>(this, priceTypes, getString(R.string.please_choose), R.style
                .BottomDialog);
        priceTypeDialog.setOnItemSelectedListener((position, item) -> onPriceTypeSelected(position, (CommonListSelect)
                item));
    }

    /**
     * 百分比/金额之间切换调价
     */
    private void onPriceTypeSelected(int position, CommonListSelect selected) {
        priceTypeSelect = selected;
        binding.sjModifyPriceType.setSettingText(priceTypeSelect.getTitle());
        // 选择幅度调价单
        boolean isAmount = priceTypeSelect.getType() == 1;
        // Only type 1 shows the precision and base-price selectors.
        if (isAmount) {
            binding.groupPrecision.setVisibility(View.VISIBLE);
            binding.sjSelectBasePrice.setVisibility(View.VISIBLE);
            binding.selectBasePriceLine.setVisibility(View.VISIBLE);
        } else {
            binding.groupPrecision.setVisibility(View.GONE);
            binding.sjSelectBasePrice.setVisibility(View.GONE);
            binding.selectBasePriceLine.setVisibility(View.GONE);
        }

        // Every row's input is cleared. Outside type 1 each row reverts to its own original price
        // type; in type 1 all rows take the selected base price.
        List<BatchProductRequest.ChangePrice> changePrices = adapter.getData();
        for (BatchProductRequest.ChangePrice changePrice : changePrices) {
            changePrice.inputValue = "";
            if (!isAmount) {
                changePrice.basePriceName = changePrice.priceTypeName;
                changePrice.priceType = changePrice.originalPriceTypeCode;
            } else {
                changePrice.basePriceName = basePriceType.priceTypeName;
                changePrice.priceType = basePriceType.priceTypeCode;
            }
        }
        adapter.setModifyPriceType(priceTypeSelect.getType());
    }

    /**
     * 百分比/金额之间 保留小数位数选择器
     */
    private void setupPrecisionDialog() {
        List<SelectableTitleItem> items = new ArrayList<>();
        // The bound is inclusive. Example: with 2 price decimals there are three items, "no
        // decimals", 1 place and 2 places, and each item's index equals its number of decimals.
        for (int i = 0; i <= getPriceDecimals(); i++) {
            SelectableTitleItem item = new SelectableTitleItem(
                i == 0 ? getString(R.string.not_keep_the_decimal_places) : String.format(getString(R.string
                    .preserved_decimal_place), i),
                i
            );
            items.add(item);
        }
        // Defaults to the first item, which keeps no decimals.
        precisionOption = items.get(0);
        precisionOption.setSelected(true);
        binding.tvPrecision.setText(precisionOption.title);

        precisionDialog = new BottomListDialog<>(this, items, getString(R.string.please_choose), R.style.BottomDialog);
        precisionDialog.setOnItemSelectedListener((position, item) -> onPrecisionSelected(position,
            (SelectableTitleItem) item));
    }

    /**
     * 保留小数点位数选择器点击
     */
    private void onPrecisionSelected(int position, SelectableTitleItem option) {
        precisionOption = option;
        binding.tvPrecision.setText(precisionOption.title);
    }

    /**
     * 设置基准价
     */
    private void setupBasePriceDialog(List<ProductSetting.PriceType> priceTypes) {
        // Needs a non-empty list; the first price type becomes the initial base price and is
        // marked as selected.
        basePriceType = priceTypes.get(0);
        basePriceType.setSelected(true);
        binding.sjSelectBasePrice.setSettingText(basePriceType.priceTypeName);

        basePriceDialog = new BottomListDialog<>(this, priceTypes, getString(R.string.please_choose),
            R.style.BottomDialog);
        basePriceDialog.setOnItemSelectedListener((position, item) -> onBasePriceTypeSelected(position,
            (ProductSetting.PriceType) item));
    }

    /**
     * Rebases every row onto the chosen price type but keeps the entered values, unlike switching
     * the adjustment type, and then redraws the whole list.
     */
    private void onBasePriceTypeSelected(int position, ProductSetting.PriceType priceType) {
        basePriceType = priceType;
        binding.sjSelectBasePrice.setSettingText(priceType.priceTypeName);
        List<BatchProductRequest.ChangePrice> changePrices = adapter.getData();
        for (BatchProductRequest.ChangePrice changePrice : changePrices) {
            changePrice.priceType = priceType.priceTypeCode;
            changePrice.basePriceName = priceType.priceTypeName;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Sets RESULT_OK before leaving so that the starting fragment can react to the saved change.
     */
    public void showSaveSuccess() {
        setResult(RESULT_OK);
        showToastResId(R.string.save_succeed);
        onBackPressed();
    }

    @Override
    protected ActivityModifyPriceBinding createBinding() {
        return ActivityModifyPriceBinding.inflate(getLayoutInflater());
    }
}
