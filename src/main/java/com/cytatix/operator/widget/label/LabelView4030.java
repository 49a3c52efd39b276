/*
 * Previews a label template with a name view, a code text, a code image and four ordered text
 * lines. refresh hides the lines and then feeds each selected product number, spec, attribute and
 * price value to setText, which places it on the line at lineIndex and moves the counter on. The
 * layout is inflated once in the constructor, and refresh needs the template to be set first.
 */
package com.cytatix.operator.widget.label;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import labelprint.LabelPreview;
import labelprint.LabelTextFormatter;

import com.cytatix.operator.pojo.LabelPrintTemplate;
import com.paifa.operator.R;

import lombok.Setter;
import lombok.experimental.Accessors;

public class LabelView4030 extends RelativeLayout implements LabelPreview {

  TextView codeView;
  TextView nameView;
  TextView line2View;
  TextView line3View;
  TextView line4View;
  TextView line1View;
  ImageView barcodeView;

  private @Setter @Accessors(prefix = "") LabelPrintTemplate template;
  /**
   * Index of the next line to fill (0 to 3); refresh sets it back to 0 before filling.
   */
  private int lineIndex = 0;

  public LabelView4030(Context context) {
    this(context, null);
  }

  public LabelView4030(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public LabelView4030(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Single inflation; every later refresh works on these same views.
    initViews(context);
  }

  private void initViews(Context context) {
    LayoutInflater.from(context).inflate(R.layout.layout_label_4030, this);

    codeView = findViewById(R.id.tv_code);
    nameView = findViewById(R.id.tv_name);
    line2View = findViewById(R.id.tv_line2);
    line3View = findViewById(R.id.tv_line3);
    line4View = findViewById(R.id.tv_line4);
    line1View = findViewById(R.id.tv_line1);
    barcodeView = findViewById(R.id.iv_barcode);
  }

  /**
   * Makes the line visible as it sets the text, since refresh starts with all lines hidden.
   */
  private void showText(TextView textView, String text) {
    textView.setVisibility(VISIBLE);
    textView.setText(text);
  }

  /**
   * codeType 1 selects the QR icon with CENTER_INSIDE; other values select the barcode icon with
   * FIT_XY.
   */
  private void updateBarcodeImage() {
    barcodeView.setImageResource(
        template.codeType == 1 ? R.mipmap.icon_qrcode : R.mipmap.icon_barcode);
    barcodeView.setScaleType(
        template.codeType == 1 ? ImageView.ScaleType.CENTER_INSIDE : ImageView.ScaleType.FIT_XY);
  }

  /**
   * Writes to line1 through line4 for lineIndex 0 to 3, then increments; once four values are
   * placed, further values show nowhere while lineIndex still grows.
   */
  private void setText(String text) {
    switch (lineIndex) {
      case 0:
        showText(line1View, text);
        break;
      case 1:
        showText(line2View, text);
        break;
      case 2:
        showText(line3View, text);
        break;
      case 3:
        showText(line4View, text);
        break;
    }
    lineIndex++;
  }

  @Override
  public void refresh() {
    // Without this reset, values from a repeated refresh would land past the fourth line and be
    // lost.
    lineIndex = 0;

    // All lines start hidden, so a line that gets no value this time stays hidden even if it
    // showed text before.
    line1View.setVisibility(GONE);
    line2View.setVisibility(GONE);
    line3View.setVisibility(GONE);
    line4View.setVisibility(GONE);

    codeView.setVisibility(template.getBarCodeItem().select ? VISIBLE : GONE);

    // The formatted name is applied regardless of select; only visibility depends on it.
    nameView.setText(LabelTextFormatter.formatProductName(template.getProductNameItem().line));
    nameView.setVisibility(
        template.getProductNameItem().select ? VISIBLE : GONE);

    if (template.getProductNoItem().select) {
      String value = LabelTextFormatter
          .formatItem(getContext(), template.getProductNoItem().itemKey,
              template.printFieldName == 0);
      setText(value);
    }

    if (template.getSpecItem().select) {
      String value = LabelTextFormatter
          .formatItem(getContext(), template.getSpecItem().itemKey, template.printFieldName == 0);
      setText(value);
    }

    if (template.getAttributesItem().select && template.getAttributesItem().attrList != null
        && template.getAttributesItem().attrList.size() > 0) {
      // Every attribute gets its own line, in attrList order.
      for (LabelPrintTemplate.ItemsBean.AttrLabel attrLabel : template.getAttributesItem().attrList) {
        String value = LabelTextFormatter
            .formatAttribute(attrLabel.id, template.printFieldName == 0);
        setText(value);
      }
    }

    if (template.getPriceItem().select) {
      String value = LabelTextFormatter
          .formatItem(getContext(), template.getPriceItem().itemKey, template.printFieldName == 0);
      setText(value);
    }

    // Updated after the text lines on every refresh, so a codeType change is picked up.
    updateBarcodeImage();
  }
}
