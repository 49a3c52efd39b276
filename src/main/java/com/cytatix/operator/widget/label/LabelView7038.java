/*
 * Previews the 7038 label, which merges several fields into one name line instead of stacking
 * detail rows. getName builds that line from the product name, a fixed product-number sample and
 * each attribute value, joined by "、" separators. refresh writes the name, toggles unit, price,
 * spec and code visibility from the template's select flags, and then sets the code image. No
 * counter or other state is kept besides the template.
 */
package com.cytatix.operator.widget.label;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import labelprint.LabelPreview;
import labelprint.LabelTextFormatter;

import com.cytatix.operator.pojo.LabelPrintTemplate;
import com.paifa.operator.R;

public class LabelView7038 extends RelativeLayout implements LabelPreview {
    /**
     * Must be set through setTemplate before refresh, which reads it directly.
     */
    private LabelPrintTemplate template;
    TextView unitText;
    TextView specText;
    TextView codeText;
    TextView nameText;
    TextView priceText;
    ImageView barcodeView;

    public LabelView7038(Context context) {
        this(context, null);
    }

    public LabelView7038(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelView7038(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.layout_label_7038, this);

        unitText = rootView.findViewById(R.id.tv_unit);
        specText = rootView.findViewById(R.id.tv_spec);
        codeText = rootView.findViewById(R.id.tv_code);
        nameText = rootView.findViewById(R.id.tv_name);
        priceText = rootView.findViewById(R.id.tv_price);
        barcodeView = rootView.findViewById(R.id.iv_barcode);
    }

    private void updateBarcode() {
        barcodeView.setImageResource(template.codeType == 1 ? R.mipmap.icon_qrcode : R.mipmap.icon_barcode);
        barcodeView.setScaleType(template.codeType == 1 ? ImageView.ScaleType.CENTER_INSIDE : ImageView.ScaleType.FIT_XY);
    }

    private String getName() {
        // Pieces are appended in the order name, product number, attributes.
        StringBuilder name = new StringBuilder("");
        //商品名称
        if (template.getProductNameItem().select) {
            name.append(LabelTextFormatter.formatProductName(template.getProductNameItem().line));
        }
        //商品编号 显示固定格式
        if (template.getProductNoItem().select) {
            // The separator goes in only when something is already present, so the text never
            // starts with one. Example: name off, number on and one attribute give "AD528369、"
            // followed by that attribute's value.
            if (!TextUtils.isEmpty(name)) {
                name.append("、");
            }
            // This fixed sample is appended as is, not read from the template.
            name.append("AD528369");
        }
        //商品自定义字段
        if (template.getAttributesItem().select && template.getAttributesItem().attrList != null && template.getAttributesItem().attrList.size() > 0) {
            for (LabelPrintTemplate.ItemsBean.AttrLabel labelBean : template.getAttributesItem().attrList) {
                if (!TextUtils.isEmpty(name)) {
                    name.append("、");
                }
                name.append(LabelTextFormatter.getAttributeValue(labelBean.id));
            }
        }
        return name.toString();
    }

    @Override
    public void refresh() {
        // Each view is set outright on every call, so nothing needs resetting before repeated
        // refreshes.
        nameText.setText(getName());
        unitText.setVisibility(template.getUnitItem().select ? VISIBLE : GONE);
        priceText.setVisibility(template.getPriceItem().select ? VISIBLE : GONE);
        // INVISIBLE keeps the spec and code space in the layout so neighbours stay put, unlike
        // GONE for unit and price, which collapses them.
        specText.setVisibility(template.getSpecItem().select ? VISIBLE : INVISIBLE);
        codeText.setVisibility(template.getBarCodeItem().select ? VISIBLE : INVISIBLE);
        updateBarcode();
    }

    @Override
    public void setTemplate(LabelPrintTemplate template) {
        this.template = template;
    }
}
