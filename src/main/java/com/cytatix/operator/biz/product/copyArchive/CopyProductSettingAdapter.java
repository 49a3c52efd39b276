/*
 * Two-level list for the copy settings. The outer adapter builds a header holder for type-0 beans
 * and a holder with a nested two-column grid for type-1 beans. The nested SettingItemsAdapter
 * shows each CopyProductSettingItem as a toggle icon whose drawable level is the item's state,
 * plus its label and an optional hint. A tap flips the state between 0 and 1 and writes it to the
 * item and, through setValueByKey keyed by the item's title, to the entity the item holds.
 */
package com.cytatix.operator.biz.product.copyArchive;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.databinding.AdapterCopyProductSettingHeaderBinding;
import com.cytatix.operator.databinding.AdapterCopyProductSettingItemsBinding;
import com.cytatix.operator.databinding.AdapterCopyProductSettingItemsSubBinding;
import com.cytatix.operator.widget.BaseMultiRvAdapter;
import com.cytatix.operator.widget.BaseRvAdapter;

import java.util.ArrayList;
import java.util.List;

public class CopyProductSettingAdapter extends BaseMultiRvAdapter<BaseMultiRvAdapter.BaseMultiViewHolder,
    CopyProductSettingBean> {

  private List beans;
  private final Context context;

  CopyProductSettingAdapter(Context context, List beans) {
    this.context = context;
    this.beans = beans;
  }

  @Override
  public BaseMultiRvAdapter.BaseMultiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    BaseMultiRvAdapter.BaseMultiViewHolder holder = null;
    ViewBinding binding = null;
    // The view type is the bean's itemType from getItemViewType; only 0 and 1 get a holder, and
    // these are the two types buildItems creates.
    switch (viewType) {
      case 0:
        binding = AdapterCopyProductSettingHeaderBinding.inflate(LayoutInflater.from
            (parent.getContext()), parent, false);
        holder = new CopyProductSettingHeaderViewHolder((AdapterCopyProductSettingHeaderBinding)
            binding);
        break;
      case 1:
        binding = AdapterCopyProductSettingItemsBinding.inflate(LayoutInflater.from
            (parent.getContext()), parent, false);
        holder = new CopyProductSettingItemsViewHolder(context, binding);
        break;
      default:
        break;
    }

    return holder;
  }

  @Override
  public void onBindViewHolder(BaseMultiRvAdapter.BaseMultiViewHolder holder, int position) {
    holder.bindItem((CopyProductSettingBean) beans.get(position));
  }

  @Override
  public int getItemCount() {
    return beans != null ? beans.size() : 0;
  }

  @Override
  public int getItemViewType(int position) {
    return ((CopyProductSettingBean) beans.get(position)).getItemType();
  }

  public static class CopyProductSettingHeaderViewHolder extends BaseMultiRvAdapter.BaseMultiViewHolder<CopyProductSettingBean> {

    private final AdapterCopyProductSettingHeaderBinding binding;

    CopyProductSettingHeaderViewHolder(AdapterCopyProductSettingHeaderBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    @Override
    public void bindItem(CopyProductSettingBean item) {
      binding.tvTitle.setText(item.title);
    }

    @Override
    public int getContentId() {
      return 0;
    }
  }

  public static class CopyProductSettingItemsViewHolder extends BaseMultiRvAdapter.BaseMultiViewHolder<CopyProductSettingBean> {

    private AdapterCopyProductSettingItemsBinding
        binding;
    private SettingItemsAdapter adapter;
    /**
     * Owned by this holder and handed once to the nested adapter; bindItem swaps its contents
     * instead of making a new adapter for each bind.
     */
    private List items = new ArrayList<>();

    CopyProductSettingItemsViewHolder(Context context, ViewBinding binding) {
      super(binding.getRoot());

      this.binding = (AdapterCopyProductSettingItemsBinding) binding;
      adapter = new SettingItemsAdapter(items);

      this.binding.rvSettingItems.setLayoutManager(new GridLayoutManager(context, 2));
      this.binding.rvSettingItems.setAdapter(adapter);
    }

    @Override
    public void bindItem(CopyProductSettingBean item) {
      // Copies the bean's item references, so toggles change the bean's own items. A type-1 bean
      // needs a non-null item list, which buildItems always sets.
      items.clear();
      items.addAll(item.getItems());
      adapter.notifyDataSetChanged();
    }

    @Override
    public int getContentId() {
      return 0;
    }
  }

  static class SettingItemsAdapter extends BaseRvAdapter<SettingItemsAdapter.SettingItemsViewHolder> {

    private List items;
    /**
     * createViewHolder uses the binding stored by the latest createItemView, so the two calls must
     * run in pairs for one view.
     */
    private AdapterCopyProductSettingItemsSubBinding binding;

    SettingItemsAdapter(List items) {
      this.items = items;
    }


    @Override
    protected View createItemView(ViewGroup parent, int viewType) {
      binding = AdapterCopyProductSettingItemsSubBinding.inflate(LayoutInflater.from(parent
          .getContext()), parent, false);
      return binding.getRoot();
    }

    @Override
    public void onBindViewHolder(SettingItemsViewHolder holder, int position) {
      holder.bind((CopyProductSettingItem) items.get(position));
    }

    @Override
    protected SettingItemsViewHolder createViewHolder(View view, int viewType) {
      return new SettingItemsViewHolder(binding);
    }

    @Override
    public int getItemCount() {
      return items != null ? items.size() : 0;
    }

    public static class SettingItemsViewHolder extends BaseRvAdapter.BaseViewHolder {

      private final AdapterCopyProductSettingItemsSubBinding binding;

      public SettingItemsViewHolder(AdapterCopyProductSettingItemsSubBinding binding) {
        super(binding.getRoot());
        this.binding = binding;

        binding.ivSelect.setOnClickListener(this::toggleSelect);
      }

      private void toggleSelect(View v) {
        // The tag is the item set by bind, so a recycled holder toggles the item it shows now.
        CopyProductSettingItem item = (CopyProductSettingItem) binding.ivSelect.getTag();
        int level = binding.ivSelect.getDrawable().getLevel();
        // Level 1 becomes 0 and any other level becomes 1. For example, level 0 on the brand item
        // becomes 1 and calls setValueByKey("brand", 1). Items in state 2 never reach here,
        // because addItem skips them.
        int value = level == 1 ? 0 : 1;
        item.position = value;
        item.setting.setValueByKey(item.title,value);
        // The level is set from item.position after the write, so the icon matches the stored
        // state.
        binding.ivSelect.getDrawable().setLevel(item.position);
      }

      public void bind(CopyProductSettingItem item) {
        binding.ivSelect.setTag(item);
        binding.ivSelect.getDrawable().setLevel(item.position);
        binding.tvProductAttr.setText(item.value);

        // A non-empty hint is shown in parentheses, so hint "abc" shows "(abc)". Empty hints,
        // which addIntItem always passes, hide the remark view.
        if (!TextUtils.isEmpty(item.hint)) {
          binding.tvProductAttrRemark.setVisibility(View.VISIBLE);
          binding.tvProductAttrRemark.setText(String.format("(%s)", item.hint));
        } else {
          binding.tvProductAttrRemark.setVisibility(View.GONE);
        }
      }

      @Override
      public int getContentId() {
        return 0;
      }
    }
  }
}
