/*
 * Binds each ProductExtend row, showing its image, title, attributes, combo flag, check state from
 * the shared selectedProducts map, original quantity and a quantity editor. For plain products,
 * text typed in the editor writes the label's count into selectedProducts and refreshes the
 * activity's selected count. For SKU products, marked by bit 4 of productStatus, tapping the
 * editor opens a SpecDetailDialog. Its list adapter reports per-SKU quantities back through
 * updateStockOrderQty.
 */
package com.cytatix.operator.biz.print.label.stockOrderPrintLabel;

import app.keyboard.NumberKeyboardHelper;

import android.app.Activity;
import android.text.InputType;
import android.util.LongSparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.OrderDetailSku;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.remote.model.request.ProductLabel;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.widget.AddSubEditView;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.specDetailDialog.SpecDetailDialog;
import com.cytatix.operator.widget.specDetailDialog.StockOrderPrintLabelSpecListAdapter;
import com.paifa.operator.R;

import image.ImageLoader2;

public class StockOrderPrintLabelAdapter extends BaseQuickAdapter<ProductExtend, BaseViewHolder> {
  /**
   * This is the activity's selectedLabels map keyed by stockOrderProductId, so edits here directly
   * change what the activity prints.
   */
  private final LongSparseArray<ProductLabel> selectedProducts;
  private final StockOrderPrintLabelActivity activity;
  private NumberKeyboardHelper keyboardUtil;

  public StockOrderPrintLabelAdapter(int layoutResId, LongSparseArray<ProductLabel> selectedProducts, StockOrderPrintLabelActivity activity,
      NumberKeyboardHelper keyboardUtil) {
    super(layoutResId, null);
    this.activity = activity;
    this.keyboardUtil = keyboardUtil;
    this.selectedProducts = selectedProducts;
  }

  @Override
  protected void convert(@NonNull BaseViewHolder helper, ProductExtend item) {
    helper.addOnClickListener(R.id.iv_check);

    String url = item.product.getFirstImage();
    ImageLoader2.getInstance().displayImage("product_img_small", url, (ImageView) helper.getView(R.id.iv_image));
    helper.setText(R.id.tv_title, item.product.productName);
    helper.setText(R.id.tv_product_attr, ProductUtils.getAttrText(item.product));

    helper.setGone(R.id.tv_combo, (item.product.productStatus & 0x40L) != 0);

    ProductLabel label = selectedProducts.get(item.stockOrderProduct.stockOrderProductId);
    helper.getView(R.id.iv_check).setSelected(label != null && label.selected);

    // The original quantity is shown in the display unit, using the same ratio conversion the
    // activity uses for default label counts, with decimals taken from the store's product config.
    double qty = item.stockOrderProduct.quantity;
    if (item.stockOrderProduct.quantityUnitRatio > 1) {
      qty = DoubleUtils.divide2(qty, item.stockOrderProduct.quantityUnitRatio);
    }

    helper.setText(R.id.tv_original_qty, String.format("x %s%s", NumberFormatUtils.formatDecimal(qty, StoreDataUtils.getProductConfigValue()),
        item.stockOrderProduct.quantityUnitName));

    boolean showSpec = (item.product.productStatus & 4L) != 0;
    AddSubEditView addSubEditView = helper.getView(R.id.add_sub_view);
    TextView tvSpecTotalCount = helper.getView(R.id.tv_spec_total_count);
    EditText etQty = addSubEditView.getEtQty();
    etQty.setSelectAllOnFocus(true);
    etQty.setInputType(InputType.TYPE_CLASS_NUMBER);
    addSubEditView.setConfig(1, 0, showSpec, false);
    addSubEditView.applyTheme();
    addSubEditView.setAllowNegative(false);
    addSubEditView.showSpecChoose(showSpec);
    addSubEditView.setKeyboardUtil(keyboardUtil);

    if (!showSpec) {
      // An existing label's count wins over the stock quantity. SKU rows show no number here;
      // their total appears in tvSpecTotalCount.
      addSubEditView.setText(NumberFormatUtils.formatDecimal(label != null ? label.times : Math.abs(qty), 0));
    } else {
      addSubEditView.setText("");
    }
    // A typed value is parsed as a double and truncated to int, so 2.7 becomes 2 for both times
    // and totalQty. A missing label is created and marked selected, so typing a count also checks
    // the row.
    addSubEditView.setListener(new SimpleTextWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        addSubEditView.showEditMode();
        double qty = NumberUtils.parseDouble(s.toString());
        ProductLabel selectedLabel = selectedProducts.get(item.stockOrderProduct.stockOrderProductId);
        if (selectedLabel == null) {
          selectedLabel = ProductLabel.createProductLabel(item.product, 0);
          selectedLabel.unitIndex = item.stockOrderProduct.quantityUnitIndex;
          selectedProducts.put(item.stockOrderProduct.stockOrderProductId, selectedLabel);
        }
        helper.getView(R.id.iv_check).setSelected(true);
        selectedLabel.times = (int) qty;
        selectedLabel.selected = true;
        selectedLabel.totalQty = (int) qty;
        activity.updateSelectCount();
      }
    });

    if (!showSpec) {
      addSubEditView.setOnClickListener(null);
      tvSpecTotalCount.setVisibility(View.GONE);
    } else {
      tvSpecTotalCount.setVisibility(View.VISIBLE);
      tvSpecTotalCount.setText(String.valueOf(label != null ? label.totalQty : 0));
      // SKU rows open the spec dialog on the latest activity from KpActivityManager. Each SKU
      // quantity change flows into updateStockOrderQty.
      addSubEditView.setOnClickListener(v -> {
        Activity activity = KpActivityManager.getInstance().getLatestActivity();
        SpecDetailDialog specDetailDialog = new SpecDetailDialog(activity, item, 0, 0);
        specDetailDialog.showPopup();
        StockOrderPrintLabelSpecListAdapter specListAdapter = new StockOrderPrintLabelSpecListAdapter(item.stockOrderProduct.stockOrderProductId,
            selectedProducts, specDetailDialog.getPopup(), (detail, quantity) -> updateStockOrderQty(item, detail, quantity));
        specListAdapter.setProductExtend(item);
        specDetailDialog.setAdapter(specListAdapter);
        specDetailDialog.showDialog();
      });
    }
  }

  /**
   * Only the detail whose skuId matches is changed, and totalQty moves by the difference. For
   * example, totalQty 10 with that SKU going from 4 to 6 becomes 12. When label.details has no
   * entry for that skuId, nothing changes apart from creating the label if it was missing.
   */
  private void updateStockOrderQty(ProductExtend product, StockOrderProduct.Detail detail, double quantity) {
    ProductLabel label = selectedProducts.get(product.stockOrderProduct.stockOrderProductId);
    if (label == null) {
      label = ProductLabel.createProductLabel(product.product, detail.skuId);
      label.selected = true;
      label.unitIndex = product.stockOrderProduct.quantityUnitIndex;

      selectedProducts.put(product.stockOrderProduct.stockOrderProductId, label);
    }

    for (OrderDetailSku d : label.details) {
      if (d.skuId != detail.skuId) {
        continue;
      }

      label.totalQty -= d.quantity;
      d.quantity = quantity;
      label.totalQty += quantity;
      // A full refresh is used so that the row's tvSpecTotalCount shows the new total.
      notifyDataSetChanged();
      break;
    }
  }
}
