/*
 * Binds CopyProductPriceItem rows to a title and a ratio input driven by the shared
 * NumberKeyboardHelper. Each holder tags its input with the item it currently shows. A text
 * watcher parses the text and writes the value both to that item and, through setValueByKey with
 * the item's ratio key, to the item's request. bind clears the tag while it sets text, so only
 * user edits are written back. Holders are built from the binding stored by the latest
 * createItemView.
 */
package com.cytatix.operator.biz.product.copyArchive;

import app.keyboard.NumberKeyboardHelper;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytatix.operator.databinding.AdapterCopyProductPriceSettingBinding;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.widget.BaseRvAdapter;
import com.cytatix.operator.widget.SimpleTextWatcher;

import java.util.List;

public class CopyProductPriceSettingAdapter extends BaseRvAdapter<CopyProductPriceSettingAdapter
    .CopyProductPriceSettingHolder> {

  public static class CopyProductPriceSettingHolder extends BaseRvAdapter.BaseViewHolder {

    private final AdapterCopyProductPriceSettingBinding binding;
    private final NumberKeyboardHelper keyboardHelper;
    private final Activity activity;
    /**
     * Decimal places used when showing an existing ratio; the adapter always passes 1.
     */
    private int precision;

    CopyProductPriceSettingHolder(Activity activity, NumberKeyboardHelper helper,
                                  AdapterCopyProductPriceSettingBinding inflate, int precision) {
      super(inflate.getRoot());
      this.activity = activity;
      this.binding = inflate;
      this.precision = precision;
      this.keyboardHelper = helper;

      // Each new holder attaches its input to the one shared keyboard helper and then hides the
      // keyboard.
      helper.attach(inflate.etCost);
      helper.hideKeyboard();

      inflate.etCost.addTextChangedListener(new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
          // The tag is the item shown now; it is null while bind sets text, so those programmatic
          // changes are ignored.
          Object object = binding.etCost.getTag();
          if (object != null) {
            CopyProductPriceItem item = (CopyProductPriceItem) object;
            Double ratio = null;

            // Empty text stores null, not 0, in both the item and the request; any other text goes
            // through NumberUtils.parseDouble.
            if (!TextUtils.isEmpty(s.toString())) {
              ratio = NumberUtils.parseDouble(s.toString());
            }
            item.setRatio(ratio);
            item.getRequest().setValueByKey(item.getRatioKey(), ratio);
          }

        }
      });


    }

    public void bind(CopyProductPriceItem item) {

      binding.tvTitle.setText(item.getName());
      // The tag is cleared before setText. setText fires the watcher, which must then write neither
      // to the item a recycled holder showed before nor the formatted value back into this item.
      binding.etCost.setTag(null);

      String value = "";
      // A null ratio shows as empty text; otherwise the ratio is formatted with the holder's
      // precision.
      if (item.getRatio() != null) {
        value = NumberFormatUtils.formatDecimal(item.getRatio(), precision);
      }

      binding.etCost.setText(value);
      binding.etCost.setTag(item);
    }

    @Override
    public int getContentId() {
      return 0;
    }

  }

  private final Activity activity;
  private final NumberKeyboardHelper keyboardHelper;
  /**
   * The same list object the activity fills, so the rows and the activity's submit check see the
   * same items.
   */
  private List items;
  /**
   * Binding from the latest createItemView, read by createViewHolder; the two must run in pairs
   * for one view, or a holder gets another view's binding.
   */
  private AdapterCopyProductPriceSettingBinding itemBinding;

  CopyProductPriceSettingAdapter(Activity activity, NumberKeyboardHelper helper, List items) {
    this.activity = activity;
    this.items = items;
    this.keyboardHelper = helper;
  }

  @Override
  protected View createItemView(ViewGroup parent, int viewType) {
    itemBinding = AdapterCopyProductPriceSettingBinding.inflate(LayoutInflater.from(parent
        .getContext()), parent, false);
    return itemBinding.getRoot();
  }

  @Override
  public void onBindViewHolder(CopyProductPriceSettingHolder holder, int position) {
    CopyProductPriceItem item = (CopyProductPriceItem) items.get(position);
    holder.bind(item);
  }

  @Override
  protected CopyProductPriceSettingHolder createViewHolder(View view, int viewType) {
    // Precision is fixed at 1 here, whatever the request's numPrecision is.
    return new CopyProductPriceSettingHolder(activity, keyboardHelper, itemBinding, 1);
  }

  @Override
  public int getItemCount() {
    // A null list counts as empty.
    return items != null ? items.size() : 0;
  }
}
