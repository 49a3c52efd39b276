/*
 * Shows a dialog for editing a customer tag's name, price type and discount ratio. The ratio is
 * kept as a fraction and shown as a percentage. Choosing a price type is handed to the listener,
 * and applyPriceType writes the chosen type back into the tag and its label. Save checks the
 * input, changes the same tag object in place and passes it to the listener without dismissing.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.paifa.operator.R;

public class AddOrUpdateCustomerTagDialog extends BaseDialog {
    private TextView priceTypeText;
    /**
     * Must not be null: onCreate reads its fields directly. A tagId above 0 gives the edit title.
     */
    private CustomerTag tag;
    private EditText nameEdit;
    private OnTagSaveListener listener;
    private Context context;

    public AddOrUpdateCustomerTagDialog(Context context, CustomerTag tag) {
        this(context, 0, tag);
    }

    public AddOrUpdateCustomerTagDialog(Context context, int themeResId, CustomerTag tag) {
        super(context, themeResId);
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
        setContentView(R.layout.dialog_of_add_or_update_customer_tag);
        this.tag = tag;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) (findViewById(R.id.tv_title))).setText(tag.tagId > 0 ? R.string.update_customer_tag : R.string.add_customer_tag);
        nameEdit = findViewById(R.id.et_tag_name);
        nameEdit.setText(tag.tagName);
        EditTextUtils.moveCursorToEnd(nameEdit);
        // The name is limited to 10 characters, with a hint toast when the limit is reached.
        EditTextUtils.limitInputLengthWithToast(nameEdit, 10,getContext().getString(R.string.customer_tag_name_length_hint));
        priceTypeText = findViewById(R.id.tv_price_type_name);
        priceTypeText.setText(tag.priceTypeName);

        EditText priceRatioEdit = findViewById(R.id.et_price_ratio);
        // A ratio of about zero (to 4 decimals) leaves the field empty. Otherwise it is shown
        // times 100, so 0.85 appears as 85 formatted to two decimals.
        if (!NumberUtils.isNearZero(tag.priceRatio,4)) {
            priceRatioEdit.setText(NumberFormatUtils.formatDecimal(tag.priceRatio * 100, 2));
        }
        EditTextUtils.setDecimalFilter(priceRatioEdit, 8, 2);
        findViewById(R.id.rl_price_type).setOnClickListener(this::onPriceTypeClick);
        findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClick);
        findViewById(R.id.tv_save).setOnClickListener(v -> onSaveClick(priceRatioEdit, v));
    }

    /**
     * Passes the tag's current price type id. applyPriceType is the public way to store the chosen
     * type.
     */
    private void onPriceTypeClick(View view) {
        if (listener != null) {
            listener.onPriceTypeSelected(tag.priceTypeId);
        }
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onSaveClick(EditText priceRatioEdit, View view) {
        if (TextUtils.isEmpty(nameEdit.getText().toString().trim())) {
            ToastUtils.showShort(context.getString(R.string.tag_name_is_null));
            return;
        }
        if (TextUtils.isEmpty(priceRatioEdit.getText().toString().trim())) {
            ToastUtils.showShort(context.getString(R.string.discount_rate_is_null));
            return;
        }
        // Text that cannot be parsed falls back to 0, which fails this check and is rejected.
        if (NumberUtils.isNearZero(NumberUtils.parseDoubleOrDefault(priceRatioEdit.getText().toString().trim(),0.0), 2)) {
            ToastUtils.showShort(context.getString(R.string.discount_big_to_zero));
            return;
        }
        tag.tagName = nameEdit.getText().toString().trim();
        // Converts the percentage back to a fraction, for example "12.5" becomes 0.125. Empty,
        // unreadable and zero input have already been rejected above.
        tag.priceRatio = NumberUtils.parseDoubleOrDefault(priceRatioEdit.getText().toString().trim(),2.0) / 100;
        if (listener != null) {
            listener.onSave(tag);
        }
    }

    public void setListener(OnTagSaveListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the id, index and name into the tag and shows the name. priceTypeText is set only in
     * onCreate, so this must be called after the dialog has been created.
     */
    public void applyPriceType(ProductSetting.PriceType priceType) {
        tag.priceTypeId = priceType.priceTypeId;
        tag.priceIndex = priceType.index;
        tag.priceTypeName = priceType.priceTypeName;
        priceTypeText.setText(tag.priceTypeName);
    }

    /**
     * Returns null until onCreate has run.
     */
    public EditText getNameEdit() {
        return nameEdit;
    }

    public interface OnTagSaveListener {

        void onSave(CustomerTag tag);

        void onPriceTypeSelected(long priceTypeId);
    }
}
