/*
 * Binds a list of history entries into rows that each show one name text, using BaseRvAdapter's
 * createItemView and createViewHolder hooks. Entries are plain strings by default. When the data
 * type is the product-unit key, each entry is a JSON string that onBindViewHolder parses into a
 * Product and turns into a line of unit equations through appendUnitEquation. setItems replaces
 * the list and redraws every row, while setDataType only changes how later binds read the entries.
 */
package com.cytatix.operator.widget.historydialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.JsonHelper;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.widget.BaseRvAdapter;
import com.paifa.operator.R;

import java.util.List;

public class HistoryAdapter extends BaseRvAdapter<HistoryAdapter.HistoryViewHolder> {

  /**
   * Raw list whose entries are cast at bind time; null means zero rows.
   */
  private List items;
  /**
   * Starts empty, so entries are shown as plain strings until setDataType selects the product-unit
   * mode.
   */
  private String dataType = "";
  /**
   * Number of decimal places NumberFormatUtils uses when it formats unit ratios.
   */
  private int scale;

  public HistoryAdapter(int scale) {
    this.scale = scale;
  }

  @NonNull
  @Override
  public View createItemView(@NonNull ViewGroup parent, int viewType) {
    return LayoutInflater.from(parent.getContext())
        .inflate(R.layout.adapter_item_history, parent, false);
  }

  public List getItems() {
    return items;
  }

  @Override
  public void onBindViewHolder(HistoryViewHolder holder, int position) {
    String name;
    // In this mode every entry must be a JSON string of a Product, or the String cast fails.
    if (dataType.equals("local.product.unit")) {
      Product product = JsonHelper.getInstance().fromJson((String) items.get(position), Product.class);
      StringBuilder builder = new StringBuilder();

      // 商品有多个计量单位
      if (product.unitList.size() > 1) {
        // Starts at 1 so each unit is paired with the one before it; units [a, b, c] give two
        // equations, b against a and then c against b.
        for (int i = 1; i < product.unitList.size(); i++) {
          appendUnitEquation(builder, i, product, holder.getContext());
        }
      } else if (!product.unitList.isEmpty()) {
        // 商品只有一个计量单位
        builder.append(product.unitList.get(0).unitName);
      }
      // An empty unitList leaves the builder empty, so the row shows a blank name.
      name = builder.toString();
    } else {
      name = (String) items.get(position);
    }
    holder.setName(name);
  }

  /**
   * Pairs unit i with unit i-1 and formats the DoubleUtils.divide2 result of their unitRatio
   * values to scale places. It then fills the unit_equation format with the bigger unit's name,
   * the ratio and the smaller unit's name, in that order.
   */
  private void appendUnitEquation(StringBuilder builder, int i, Product product, Context context) {
    Product.Unit bigUnit = product.unitList.get(i);
    Product.Unit smallUnit = product.unitList.get(i - 1);
    String unitRatio = NumberFormatUtils
        .formatDecimal(DoubleUtils.divide2(bigUnit.unitRatio, smallUnit.unitRatio), scale);
    // The first equation (i == 1) gets no separator; each later one is preceded by a comma and the
    // space string resource.
    if (i > 1) {
      builder.append(",").append(context.getString(R.string.space));
    }
    builder.append(
        String.format(context.getString(R.string.unit_equation), bigUnit.unitName, unitRatio,
            smallUnit.unitName));
  }

  @Override
  public HistoryViewHolder createViewHolder(View itemView, int viewType) {
    return new HistoryViewHolder(itemView);
  }

  @Override
  public int getItemCount() {
    return items != null ? items.size() : 0;
  }

  public void setItems(List items) {
    this.items = items;
    notifyDataSetChanged();
  }

  /**
   * Does not notify the adapter, so call it before setItems if rows already on screen should use
   * the new mode.
   */
  public void setDataType(String dataType) {
    this.dataType = dataType;
  }

  /**
   * Holds the single name TextView; getContentId tells the base adapter which view is the row
   * content.
   */
  static class HistoryViewHolder extends BaseRvAdapter.BaseViewHolder {

    TextView nameView;

    HistoryViewHolder(@NonNull View itemView) {
      super(itemView);
      nameView = itemView.findViewById(R.id.tv_name);
    }

    @Override
    public int getContentId() {
      return R.id.list_item;
    }

    public void setName(String name) {
      nameView.setText(name);
    }
  }
}
