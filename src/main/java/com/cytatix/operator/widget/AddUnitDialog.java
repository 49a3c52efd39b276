/*
 * A dialog that adds a unit to a product's unit list or edits an existing one. Each stored
 * `unitRatio` is cumulative, relative to the first unit. The dialog shows and accepts only the
 * ratio to the preceding unit, and converts in both directions. `setUnit` must run before confirm,
 * because it stores the product and list and fills the fields. `setUnitListener` is what attaches
 * the OK handler. Confirm and delete change `product.unitList` and `productDefaultUnitIndex` in
 * place and then report to `UnitActionListener`.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.paifa.operator.R;

import java.util.List;

public class AddUnitDialog extends BaseDialog {
    /**
     * Kept for the string lookup in `onCreate`.
     */
    private final Context dialogContext;
    private final ImageView closeIcon;
    private final TextView unitLabel;
    private final TextView titleView;
    private final TextView okButton;
    private final TextView cancelButton;
    private final EditText unitNameInput;
    private final EditText unitCountInput;
    private final CheckBox defaultCheck;
    private UnitActionListener listener;

    private Product product;
    private List<Product.Unit> unitList;
    private int unitPosition;
    /**
     * Ratio of the edited unit to its predecessor, as shown in the count field. `onConfirm`
     * compares it with the new input to set `isModify`.
     */
    private double ratio;
    private boolean isAdd;

    /**
     * `setUnit` assigns `isAdd` again, and `onCreate` picks the title from whichever value was set
     * last.
     */
    public AddUnitDialog(Context context, boolean isAdd) {
        this(context, 0);
        this.isAdd = isAdd;
    }

    private AddUnitDialog(Context context, int themeResId) {
        super(context, themeResId);
        dialogContext = context;
        // A transparent window background, so only the layout's own drawing is visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
        setContentView(R.layout.dialog_unit_layout);

        closeIcon = findViewById(R.id.iv_del);
        unitLabel = findViewById(R.id.tv_unit);
        titleView = findViewById(R.id.dialog_title);
        okButton = findViewById(R.id.dialog_ok_button);
        cancelButton = findViewById(R.id.dialog_cancel_button);
        unitNameInput = findViewById(R.id.et_new_unit);
        unitCountInput = findViewById(R.id.et_unit_count);
        defaultCheck = findViewById(R.id.cb_default_unit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText(isAdd ? R.string.add_unit : R.string.update_unit);
        // Unit names are capped at 6 characters, with a toast when the limit is hit.
        EditTextUtils.limitInputLengthWithToast(unitNameInput, 6, dialogContext.getString(R.string.word_single_number_hint, 6));
        // On recognised POS devices the count field gets no soft keyboard.
        if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            EditTextUtils.disableSoftInput(unitCountInput);
        }
        closeIcon.setOnClickListener(this::onCloseClick);
        findViewById(R.id.ll_default_unit).setOnClickListener(this::onDefaultToggle);
    }

    public void setUnitListener(UnitActionListener listener) {
        this.listener = listener;
        // The OK handler is attached only here, so without a listener the OK button has no action.
        if (okButton != null) {
            okButton.setOnClickListener(this::onConfirm);
        }
    }

    public void setUnit(Product product, int unitPosition, boolean isAdd) {
        // Applies the decimal input filter to the count field each time `setUnit` runs.
        EditTextUtils.setDecimalFilter(unitCountInput, 10, StoreDataUtils.getProductConfigValue());
        this.product = product;
        this.unitList = product.unitList;
        this.unitPosition = unitPosition;
        this.isAdd = isAdd;
        if (isAdd) {
            // The unit at position 0 shows its full name. Other names are shortened by
            // `ellipsizeName`.
            if (unitPosition == 0) {
                unitLabel.setText(unitList.get(unitPosition).unitName);
            } else {
                String displayInfo = ellipsizeName(unitList.get(unitPosition).unitName);
                unitLabel.setText(displayInfo);
            }
            //新增单位，左边取消按钮隐藏
            hideCancelButton();
        } else {
            //显示当前更新单位所在的位置的上级单位位置，以进行比率换算
            Product.Unit curUnit = unitList.get(unitPosition);
            // Editing reads the unit at `unitPosition - 1`, so `unitPosition` must be at least 1;
            // 0 throws.
            String lastUnitName = unitList.get(unitPosition - 1).unitName;
            // Turns cumulative ratios back into the ratio to the previous unit. For ratios 1, 12
            // and 144, editing index 2 shows 144 / 12 = 12.
            ratio = DoubleUtils.divide2(curUnit.unitRatio, product.unitList.get(unitPosition - 1).unitRatio);
            unitLabel.setText(ellipsizeName(lastUnitName));
            unitNameInput.setText(curUnit.unitName);
            unitCountInput.setText(NumberFormatUtils.formatDecimal(ratio, 2));
            long productUnitId = curUnit.getUnitId();
            boolean isDefaultUnit = this.unitList.get(unitPosition).isDefault();
            defaultCheck.setChecked(isDefaultUnit);
            // Only the last unit can be deleted. For any other unit the cancel button and its
            // divider are hidden.
            if (this.unitList.size() - 1 != unitPosition) {   //只有最后一个单位位置才能删除
                hideCancelButton();
            } else {
                cancelButton.setText(R.string.delete);
                cancelButton.setOnClickListener(v -> {
                    // The position and unit id are captured when `setUnit` runs, not when the
                    // button is clicked.
                    onDelete(unitPosition, product, productUnitId, v);
                });
            }
            EditTextUtils.moveCursorToEnd(unitNameInput);
        }
    }

    @Override
    public void show() {
        //保证 dialog 宽度
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        super.show();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onConfirm(View v) {
        if (listener == null) return;
        String unitName = unitNameInput.getText().toString().trim();
        // Commas are removed before parsing, so "1,000" becomes 1000.
        String unitRatio = unitCountInput.getText().toString().trim().replace(",", "");
        if (TextUtils.isEmpty(unitName)) {
            //单位名称为空
            ToastUtils.showShortRes(R.string.input_new_unit);
            return;
        }
        double ratioTemp = NumberUtils.parseDouble(unitRatio);
        // A ratio of 0 is rejected with a toast, and nothing is changed.
        if (ratioTemp == 0) {  //换算数量为0
            ToastUtils.showShortRes(R.string.input_number);
            return;
        }
        //算出当前单位对基础仓库单位换算比例
        boolean isModify = !isAdd && ratio != ratioTemp;
        Product.Unit temp;
        // Adding converts the entered ratio to a cumulative one through the last unit's ratio.
        // With ratios 1 and 12, entering 10 stores 120. With only one unit, the input is stored as
        // entered.
        if (isAdd && unitList.size() >= 2) {    //当前单位添加
            Product.Unit lastUnit = unitList.get(unitList.size() - 1);
            ratioTemp = DoubleUtils.multiply2(ratioTemp, lastUnit.unitRatio);
        }
        if (!isAdd) {
            int pos = unitPosition;
            // At position 1 the predecessor is the first unit, so no scaling is needed. For ratios
            // 1, 12 and 144, editing index 2 to 10 stores 10 × 12 = 120.
            if (pos >= 2) {
                //处理换算的比率
                ratioTemp = DoubleUtils.multiply2(ratioTemp, unitList.get(pos - 1).unitRatio);
            }
            //更新时，需要把这个单位之后的单位重新处理基础仓库单位换算比率
            if (unitPosition == 1) {  //选中第二单位
                // Units after the edited one keep their ratio to their predecessor, and their
                // cumulative ratios are rebuilt from the new value. Each `ratioBetween` result is
                // read before any `updateRatio` overwrites it. For example, ratios 1, 12, 144 and
                // 1440 with index 1 changed to 10 become 1, 10, 120 and 1200. These branches cover
                // lists of up to five units.
                if (unitList.size() == 3) {
                    updateRatio(unitList, 2, ratioTemp, ratioBetween(2));
                } else if (unitList.size() == 4) {
                    double four = ratioBetween(3);
                    updateRatio(unitList, 2, ratioTemp, ratioBetween(2));
                    updateRatio(unitList, 3, unitList.get(2).unitRatio, four);
                } else if (unitList.size() == 5) {
                    double third = ratioBetween(3);
                    double four = ratioBetween(4);
                    updateRatio(unitList, 2, ratioTemp, ratioBetween(2));
                    updateRatio(unitList, 3, unitList.get(2).unitRatio, third);
                    updateRatio(unitList, 4, unitList.get(3).unitRatio, four);
                }
            } else if (unitPosition == 2) {              //选中第三单位
                if (unitList.size() == 4) {
                    updateRatio(unitList, 3, ratioTemp, ratioBetween(3));
                } else if (unitList.size() == 5) {
                    double four = ratioBetween(4);
                    updateRatio(unitList, 3, ratioTemp, ratioBetween(3));
                    updateRatio(unitList, 4, unitList.get(3).unitRatio, four);
                }
            } else if (unitPosition == 3) {              //选中第四单位
                if (unitList.size() == 5) {
                    updateRatio(unitList, 4, ratioTemp, ratioBetween(4));
                }
            }
        }
        // Ticking the default box first clears the flag on every unit and resets the product
        // default to 0. The saved unit is then marked below.
        if (defaultCheck.isChecked()) {
            for (int i = 0; i < unitList.size(); i++) {
                unitList.get(i).setDefault(false);
                product.productDefaultUnitIndex = 0;
            }
        }
        if (isAdd) {
            //添加时，新增单位对基础仓库单位的换算比率
            temp = DataManager.getInstance().newProductUnit();
            // The new unit's index is one past `unitPosition`.
            temp.unitIndex = unitPosition + 1;
            temp.unitName = unitName;
            temp.unitRatio = ratioTemp;

            List<ProductSetting.PriceType> priceTypeList =
                    DIProvider.getStockManager().getSyncManager().getProductSettingCopy().priceTypeList;
            for (ProductSetting.PriceType priceType : priceTypeList) {
                Product.Unit.Price price = DataManager.getInstance().newPrice(temp.unitIndex,
                        priceType.priceTypeName, 0.0, priceType.priceTypeId, priceType.priceTypeCode);
                temp.priceList.add(price);
            }

            unitList.add(temp);
            temp.setDefault(defaultCheck.isChecked());
        } else {
            //编辑时，更新当前单位对基础仓库单位的换算比率
            temp = unitList.get(unitPosition);
            temp.unitName = unitName;
            temp.unitRatio = ratioTemp;
            unitList.get(unitPosition).setDefault(defaultCheck.isChecked());
            unitList.set(unitPosition, temp);
        }

        // Keeps `productDefaultUnitIndex` in step with the saved unit. It points to this unit when
        // the unit is default, and drops to 0 when it pointed here but the box is now unticked.
        if (temp.isDefault()) {
            product.productDefaultUnitIndex = temp.unitIndex;
        } else if (product.productDefaultUnitIndex == temp.unitIndex) {
            product.productDefaultUnitIndex = 0;
        }
        EditTextUtils.hideKeyboardFor(unitNameInput);
        EditTextUtils.hideKeyboardFor(unitCountInput);
        // `onConfirm` only hides the keyboards and reports to the listener. It never dismisses the
        // dialog.
        listener.onUnitSaved(isModify);
    }

    private void onDelete(int pos, Product product, long productUnitId, View v) {
        if (listener == null) return;
        // The unit is removed only when the index is in range, but the listener is told in either
        // case.
        if (pos < unitList.size()) {
            unitList.remove(pos);
        }
        // The product default falls back to 0 when it equals the deleted list position.
        if (product.productDefaultUnitIndex == pos) {
            product.productDefaultUnitIndex = 0;
        }
        EditTextUtils.hideKeyboardFor(unitNameInput);
        EditTextUtils.hideKeyboardFor(unitCountInput);
        listener.onUnitDeleted(productUnitId);
    }

    /**
     * 更新对应pos的上级仓库基础单位换算比率unitRatio
     */
    private void updateRatio(List<Product.Unit> unitList, int unitPosition, double lastUnit, double after) {
        // New cumulative ratio = ratio to predecessor × predecessor's cumulative ratio.
        double result = DoubleUtils.multiply2(after, lastUnit);
        Product.Unit temp = unitList.get(unitPosition);
        temp.unitRatio = result;
        unitList.set(unitPosition, temp);
    }

    public interface UnitActionListener {
        void onUnitDeleted(long unitId);

        void onUnitSaved(boolean modify);
    }

    private void hideCancelButton() {
        findViewById(R.id.dialog_vertical_split).setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
    }

    private String ellipsizeName(String unitName) {
        // Tries a width of 8 first. Once a name does not fit, it drops trailing characters until
        // it fits 6 and adds "...". A name that fits 8 comes back unchanged.
        int width = 8;
        while (!EditTextUtils.isWithinWidth(unitName, width)) {
            if (width == 8) {
                width = 6;
            }
            unitName = unitName.substring(0, unitName.length() - 1);
        }
        return width != 8 ? (unitName + "...") : unitName;
    }

    private void onDefaultToggle(View v) {
        defaultCheck.setChecked(!defaultCheck.isChecked());
    }

    /**
     * The cumulative ratio at `position` divided by the one before it, which is the ratio between
     * two neighbouring units.
     */
    private double ratioBetween(int position) {
        Product.Unit third = unitList.get(position);
        Product.Unit second = unitList.get(position - 1);
        return DoubleUtils.divide2(third.unitRatio, second.unitRatio);
    }
}
