/*
 * Renders an on-screen preview of one label layout from a LabelPrintTemplate, without real product
 * data. The constructor inflates the layout once and caches its views. refresh then reads the
 * template's select flags to show or hide the name and code rows. It feeds product number, spec,
 * each custom attribute and price, in that order, through setText, which places them in the three
 * detail rows. updateBarcode runs last to pick the code image, and textIndex is the only state
 * carried between setText calls.
 */
package com.cytatix.operator.widget.label;

import android.content.Context;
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

/**
 * Preview of the 5015 label layout. setTemplate must be called before refresh, which reads the
 * template without a null check.
 */
public class LabelView5015 extends RelativeLayout implements LabelPreview {
    /**
     * Assigned only by setTemplate and read by refresh and updateBarcode.
     */
    private LabelPrintTemplate template;
    TextView codeText;
    TextView nameText;
    TextView line1Text;
    TextView line2Text;
    TextView line3Text;
    ImageView barcodeView;

    /**
     * Counts setText calls since refresh began; values 0 to 2 pick a row and anything higher is
     * ignored.
     */
    private int textIndex = 0;

    public LabelView5015(Context context) {
        this(context, null);
    }

    public LabelView5015(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelView5015(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as the root attaches the inflated children to this view, so the lookups
        // below search them.
        View rootView = inflater.inflate(R.layout.layout_label_5015, this);

        codeText = rootView.findViewById(R.id.tv_code);
        nameText = rootView.findViewById(R.id.tv_name);
        line2Text = rootView.findViewById(R.id.tv_line2);
        line3Text = rootView.findViewById(R.id.tv_line3);
        line1Text = rootView.findViewById(R.id.tv_line1);
        barcodeView = rootView.findViewById(R.id.iv_barcode);
    }

    private void showText(TextView textView, String content) {
        textView.setVisibility(VISIBLE);
        textView.setText(content);
    }

    private void updateBarcode() {
        // codeType 1 shows the QR icon kept whole with CENTER_INSIDE; any other value shows the
        // barcode icon stretched with FIT_XY.
        barcodeView.setImageResource(template.codeType == 1 ? R.mipmap.icon_qrcode : R.mipmap.icon_barcode);
        barcodeView.setScaleType(template.codeType == 1 ? ImageView.ScaleType.CENTER_INSIDE : ImageView.ScaleType.FIT_XY);
    }

    /**
     * Fills line1, line2 and line3 in call order. From the fourth call on, the content is dropped
     * but textIndex still grows, so the order of calls in refresh decides which fields fit.
     */
    private void setText(String content) {
        switch (textIndex) {
            case 0:
                showText(line1Text, content);
                break;
            case 1:
                showText(line2Text, content);
                break;
            case 2:
                showText(line3Text, content);
                break;
        }
        textIndex++;
    }

    @Override
    public void refresh() {
        // Without this reset a second refresh would start past index 2 and leave every detail row
        // hidden.
        textIndex = 0;
        //条码
        line1Text.setVisibility(View.GONE);
        line2Text.setVisibility(View.GONE);
        line3Text.setVisibility(View.GONE);
        // Only visibility changes here; the code text itself is never set by this class.
        codeText.setVisibility(template.getBarCodeItem().select ? VISIBLE : GONE);
        //商品名称
        nameText.setText(LabelTextFormatter.formatProductName(template.getProductNameItem().line));
        nameText.setVisibility(template.getProductNameItem().select ? VISIBLE : GONE);
        //商品编号
        if (template.getProductNoItem().select) {
            // The boolean given to the formatter is simply whether printFieldName equals 0.
            setText(LabelTextFormatter.formatItem(getContext(), template.getProductNoItem().itemKey, template.printFieldName == 0));
        }
        //商品规格
        if (template.getSpecItem().select) {
            setText(LabelTextFormatter.formatItem(getContext(), template.getSpecItem().itemKey, template.printFieldName == 0));
        }
        //商品自定义字段
        if (template.getAttributesItem().select && template.getAttributesItem().attrList != null && template.getAttributesItem().attrList.size() > 0) {
            for (LabelPrintTemplate.ItemsBean.AttrLabel labelBean : template.getAttributesItem().attrList) {
                setText(LabelTextFormatter.formatAttribute(labelBean.id, template.printFieldName == 0));
            }
        }
        //商品价格
        if (template.getPriceItem().select) {
            setText(LabelTextFormatter.formatItem(getContext(), template.getPriceItem().itemKey, template.printFieldName == 0));
        }
        updateBarcode();
    }

    @Override
    public void setTemplate(LabelPrintTemplate template) {
        this.template = template;
    }
}
