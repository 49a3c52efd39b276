/*
 * Previews a label template with fixed product number, name, price and code views whose visibility
 * follows the template's selected items. It sets no text from the template: refresh only toggles
 * visibility, caps the name's line count and swaps the code icon by codeType. Set the template
 * before calling refresh.
 */
package com.cytatix.operator.widget.label;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import labelprint.LabelPreview;

import com.cytatix.operator.pojo.LabelPrintTemplate;
import com.paifa.operator.R;

import lombok.Setter;
import lombok.experimental.Accessors;

public class LabelView3025 extends RelativeLayout implements LabelPreview {

  TextView productNoView;
  TextView nameView;
  TextView priceView;
  ImageView barcodeView;
  TextView codeView;
  ConstraintLayout contentLayout;

  private @Setter @Accessors(prefix = "") LabelPrintTemplate template;

  public LabelView3025(Context context) {
    this(context, null);
  }

  public LabelView3025(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public LabelView3025(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Inflated once here; refresh only changes properties of these views.
    initViews(context);
  }

  private void initViews(Context context) {
    LayoutInflater.from(context).inflate(R.layout.layout_label_3025, this);

    productNoView = findViewById(R.id.tv_product_no);
    nameView = findViewById(R.id.tv_name1);
    priceView = findViewById(R.id.tv_price);
    barcodeView = findViewById(R.id.iv_barcode);
    codeView = findViewById(R.id.tv_code);

    contentLayout = findViewById(R.id.cl_content);
  }

  /**
   * codeType 1 shows the QR icon centered inside; any other value shows the barcode icon stretched
   * to the view bounds.
   */
  private void updateBarcodeImage() {
    barcodeView.setImageResource(
        template.codeType == 1 ? R.mipmap.icon_qrcode : R.mipmap.icon_barcode);
    barcodeView.setScaleType(
        template.codeType == 1 ? ImageView.ScaleType.CENTER_INSIDE : ImageView.ScaleType.FIT_XY);
  }

  @Override
  public void refresh() {
    productNoView.setVisibility(template.getProductNoItem().select ? VISIBLE : GONE);
    codeView.setVisibility(template.getBarCodeItem().select ? VISIBLE : GONE);
    priceView.setVisibility(template.getPriceItem().select ? VISIBLE : GONE);
    // The template's line value caps how many lines the name wraps to, and it is applied whether
    // or not the name is visible.
    nameView.setMaxLines(template.getProductNameItem().line);
    nameView.setVisibility(
        template.getProductNameItem().select ? VISIBLE : GONE);

    updateBarcodeImage();
  }
}
