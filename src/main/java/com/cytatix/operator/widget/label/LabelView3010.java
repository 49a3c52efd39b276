/*
 * Previews a label template on a layout with a code text and a product-number text. refresh
 * inflates a fresh layout picked by codeType, shows or hides both views according to the
 * template's selections and gives both the single text that getText chooses. Call the
 * Lombok-generated template setter before refresh.
 */
package com.cytatix.operator.widget.label;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import labelprint.LabelPreview;
import labelprint.LabelTextFormatter;

import com.cytatix.operator.pojo.LabelPrintTemplate;
import com.paifa.operator.R;

import lombok.Setter;
import lombok.experimental.Accessors;

public class LabelView3010 extends RelativeLayout implements LabelPreview {

  TextView textView;
  TextView productNoView;

  private final Context context;
  /**
   * Read without null checks by every refresh helper, so it must be set first.
   */
  @Setter
  @Accessors(prefix = "")
  private LabelPrintTemplate template;

  public LabelView3010(Context context) {
    this(context, null);
  }

  public LabelView3010(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public LabelView3010(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
  }

  /**
   * Clears the previous children first, so views do not pile up across refreshes; codeType 0 picks
   * layout_label_3010 and any other value picks the qrcode layout.
   */
  private void initViews() {
    removeAllViews();
    LayoutInflater.from(context).inflate(
            template.codeType == 0 ? R.layout.layout_label_3010 : R.layout.layout_label_3010_qrcode, this);

    textView = findViewById(R.id.tv_text);
    productNoView = findViewById(R.id.tv_product_no);
  }

  /**
   * True when the product number, price or name is selected, or when attributes are selected and
   * have at least one entry.
   */
  private boolean hasSelectedItems() {
    return template.getProductNoItem().select || template.getPriceItem().select
            || template.getProductNameItem().select
            || template.getAttributesItem().select && template.getAttributesItem().attrList != null &&
            !template.getAttributesItem().attrList.isEmpty();
  }

  /**
   * Priority order decides the shown text: product number, then code, price, name and finally
   * attributes. printFieldName == 0 is passed to the formatter, and the result is "" when no item
   * is selected.
   */
  private String getText() {
    if (template.getProductNoItem().select) {
      return LabelTextFormatter.formatItem(getContext(), template.getProductNoItem().itemKey, template.printFieldName == 0);
    } else if (template.getBarCodeItem().select) {
      // A fixed literal is used as the code text instead of template data.
      return "1239488920048";
    } else if (template.getPriceItem().select) {
      return LabelTextFormatter.formatItem(getContext(), template.getPriceItem().itemKey, template.printFieldName == 0);
    } else if (template.getProductNameItem().select) {
      return LabelTextFormatter.formatProductName(template.getProductNameItem().line);
    } else if (template.getAttributesItem().select && template.getAttributesItem().attrList != null && template.getAttributesItem().attrList.size() > 0) {
      for (LabelPrintTemplate.ItemsBean.AttrLabel attrLabel : template.getAttributesItem().attrList) {
        // The return inside the loop means only attrList's first entry is formatted.
        return LabelTextFormatter.formatAttribute(attrLabel.id, template.printFieldName == 0);
      }
    }
    return "";
  }

  @Override
  public void refresh() {
    // Must run first, because it replaces both TextViews that the lines below update.
    initViews();

    // Both views receive the same text; only their visibility rules differ: the code item for
    // textView, and hasSelectedItems for productNoView.
    textView.setVisibility(template.getBarCodeItem().select ? VISIBLE : GONE);
    productNoView.setVisibility(hasSelectedItems() ? VISIBLE : GONE);
    productNoView.setText(getText());
    textView.setText(getText());
  }

}
