/*
 * Renders the preview for the 7025 label from a LabelPrintTemplate. Views are looked up once after
 * inflation. refresh hides the three detail rows, sets name and code visibility, and limits the
 * name to the template's line count. It then pushes product number, spec, attributes and price
 * through setText, which fills rows by textIndex. Finally updateBarcode chooses the barcode or QR
 * image from codeType.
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
 * Preview of the 7025 label layout, using the same three-line fill order as the other text
 * previews. The template must be set before refresh.
 */
public class LabelView7025 extends RelativeLayout implements LabelPreview {
    /**
     * Read without a null check by refresh and updateBarcode.
     */
    private LabelPrintTemplate template;
    TextView line1Text;
    TextView nameText;
    TextView line2Text;
    ImageView barcodeView;
    TextView codeText;
    TextView line3Text;

    /**
     * Position of the next detail row; reset to 0 at the start of each refresh.
     */
    private int textIndex = 0;

    public LabelView7025(Context context) {
        this(context, null);
    }

    public LabelView7025(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelView7025(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout's children are added to this RelativeLayout, and the findViewById calls below
        // resolve against them.
        View rootView = inflater.inflate(R.layout.layout_label_7025, this);
        line1Text = rootView.findViewById(R.id.tv_line1);
        nameText = rootView.findViewById(R.id.tv_name);
        line2Text = rootView.findViewById(R.id.tv_line2);
        line3Text = rootView.findViewById(R.id.tv_line3);
        barcodeView = rootView.findViewById(R.id.iv_barcode);
        codeText = rootView.findViewById(R.id.tv_code);
    }

    private void showText(TextView textView, String content) {
        textView.setVisibility(VISIBLE);
        textView.setText(content);
    }

    private void updateBarcode() {
        // A codeType of 1 gives the QR icon with CENTER_INSIDE; every other value gives the
        // barcode icon stretched by FIT_XY.
        barcodeView.setImageResource(template.codeType == 1 ? R.mipmap.icon_qrcode : R.mipmap.icon_barcode);
        barcodeView.setScaleType(template.codeType == 1 ? ImageView.ScaleType.CENTER_INSIDE : ImageView.ScaleType.FIT_XY);
    }

    /**
     * Calls after the third are dropped, but the index still advances. Fields later in
     * refresh's order are the ones lost when more than three are selected.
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
        // Resetting lets each refresh refill from line1; otherwise the counter would keep growing
        // past the last row.
        textIndex = 0;
        //条码
        line1Text.setVisibility(GONE);
        line2Text.setVisibility(GONE);
        line3Text.setVisibility(GONE);
        // The code row's text is left as the layout set it; only its visibility follows the
        // template.
        codeText.setVisibility(template.getBarCodeItem().select ? VISIBLE : GONE);
        //商品名称
        nameText.setText(LabelTextFormatter.formatProductName(template.getProductNameItem().line));
        nameText.setVisibility(template.getProductNameItem().select ? VISIBLE : GONE);
        // The same line value drives both the formatter's sample name and the maximum number of
        // lines the name may wrap to.
        nameText.setMaxLines(template.getProductNameItem().line);
        //商品编号
        if (template.getProductNoItem().select) {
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
            // Price is the last text candidate, so it appears only when fewer than three rows were
            // used before it.
            setText(LabelTextFormatter.formatItem(getContext(), template.getPriceItem().itemKey, template.printFieldName == 0));
        }
        updateBarcode();
    }

    @Override
    public void setTemplate(LabelPrintTemplate template) {
        this.template = template;
    }
}
