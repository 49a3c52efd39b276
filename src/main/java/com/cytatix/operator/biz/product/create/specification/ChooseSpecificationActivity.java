/*
 * Lets the user mark which elements of one spec are chosen, and returns the updated spec as the
 * activity result; the spec and the product's SKUs arrive serialized in the intent. reloadElements
 * fills elements with the spec's own element objects, so flipping choose on a row also changes
 * spec. originalElements holds a copy taken at load time, and saving compares against it.
 * filterElements gives the adapter either all of elements or a search subset matched on names and
 * pinyin. Adding an element saves a renumbered copy of the spec through the sync manager, then
 * refreshSpec reloads the spec list, carries choose flags over by elementId and retakes the
 * baseline.
 */
package com.cytatix.operator.biz.product.create.specification;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityChooseSpecificationBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.Element;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.PinyinUtils;
import com.cytatix.operator.widget.EditDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.paifa.operator.R;

import app.base.ResultCallback;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ChooseSpecificationActivity extends BaseBindingActivity<ActivityChooseSpecificationBinding> implements
    View.OnClickListener {

  private ChooseSpecificationAdapter specAdapter;
  /**
   * Same objects as spec.specElements, in the same order, so index i lines up with
   * originalElements.
   */
  private List<SpecElement> elements;
  /**
   * Baseline from the last reloadElements; saveSpecElements compares its choose flags with
   * elements by index.
   */
  private List<SpecElement> originalElements;
  private EditDialog addSpecDialog;
  private Spec spec;
  /**
   * SKUs checked when an element is unchosen, to warn about stock; an empty list when the extra is
   * missing.
   */
  private List<ProductSkuModel> productSkus;
  /**
   * When true, the rule that at least one element must stay chosen is lifted.
   */
  private boolean addProduct = false;
  /**
   * When false, the add and save controls are hidden and taps on rows do nothing.
   */
  private boolean canEdit = true;
  private Context context;

  @Override
  protected ActivityChooseSpecificationBinding createBinding() {
    return ActivityChooseSpecificationBinding.inflate(getLayoutInflater());
  }

  @Override
  protected void onPreInit() {
    context = this;
    elements = new ArrayList<>();
    originalElements = new ArrayList<>();
    addProduct = getIntent().getBooleanExtra("add_product", false);
    canEdit = getIntent().getBooleanExtra("product_can_edit", true);
    addSpecDialog = new EditDialog(context, getString(R.string.add_new_spec),
        getString(R.string.input_spec_attr_name), "");
    spec = SerializeUtils.deserialize(getIntent().getByteArrayExtra("spec"));
    productSkus = SerializeUtils.deserialize(getIntent().getByteArrayExtra("product_product_skus"));
    if (productSkus == null) {
      productSkus = new ArrayList<>();
    }
    // Runs before the adapter exists, so it only fills the lists; initData puts them on screen.
    reloadElements();
  }

  @Override
  protected void onPostInit() {
    setClickListeners(this, binding.ivExitSearch, binding.tvSave, binding.ivSearch);
    specAdapter.setOnItemClickListener((adapter, view, position) -> {
      toggleElement(adapter, view, position);
    });
    binding.topBar.setRightOnClickListener(view -> {
      showAddSpecDialog(view);
    });

    binding.cetSearch.setDelayTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        filterElements(s.toString());
      }
    });

    addSpecDialog.setOnConfirmListener(this::addSpecElement);
  }

  @Override
  protected void initData() {
    String title = String.format(getString(R.string.choose_specification_hint), spec.specName);
    binding.tvTitle.setText(title);

    binding.lySaveWrap.setVisibility(canEdit ? View.VISIBLE : View.GONE);

    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.ivSearch.getLayoutParams();
    // 设置是否可编辑
    if (canEdit) {
      binding.topBar.getRightRelativeLayout().setVisibility(View.VISIBLE);
      // The wider margin leaves room for the top bar's right-side add control, which is visible
      // only in this branch.
      params.rightMargin = getResources().getDimensionPixelOffset(R.dimen.dp_55);
      binding.lySaveWrap.setVisibility(View.VISIBLE);
    } else {
      binding.topBar.getRightRelativeLayout().setVisibility(View.GONE);
      params.rightMargin = getResources().getDimensionPixelOffset(R.dimen.dp_15);
      binding.lySaveWrap.setVisibility(View.GONE);
    }
    binding.ivSearch.setLayoutParams(params);

    // The adapter starts on elements; filterElements then replaces its data, so it must run after
    // specAdapter is set.
    specAdapter = new ChooseSpecificationAdapter(R.layout.item_of_receive_way, elements);
    binding.rvSpecification.setLayoutManager(new LinearLayoutManager(context));
    binding.rvSpecification.setItemAnimator(new DefaultItemAnimator());
    binding.rvSpecification.setHasFixedSize(true);
    binding.rvSpecification.addItemDecoration(new ListDividerDecoration(
        R.drawable.h_line_d4d4d4_left_15dp, true));
    binding.rvSpecification.setAdapter(specAdapter);
    filterElements(binding.cetSearch.getText().toString());
  }

  private void setSpecResult() {
    Intent intent = new Intent();
    // spec shares its element objects with elements, so the serialized result carries the current
    // choose flags.
    intent.putExtra("spec", SerializeUtils.serialize(spec));
    setResult(RESULT_OK, intent);
  }

  private void reloadElements() {
    // Recomputes the search keys for the current spec before its elements are listed.
    updatePinyin();
    elements.clear();
    originalElements.clear();
    elements.addAll(spec.specElements);
    // Taking the copy here makes the current choices the new baseline, and this also happens after
    // refreshSpec.
    originalElements.addAll(SerializeUtils.copyObject(elements));
  }

  /**
   * 选择属性，退出时再保存
   */
  private void toggleElement(BaseQuickAdapter adapter, View view, int position) {
    if (!canEdit) {
      return;
    }

    // 判断当前属性的个数
    int chooseCount = 0;
    for (SpecElement specElement : elements) {
      if (specElement.choose) {
        chooseCount++;
      }
    }

    // position refers to the filtered data, so the row is read through getData rather than from
    // elements.
    SpecElement specElement = specAdapter.getData().get(position);
    // 至少需要用一个属性
    if (!addProduct && canEdit && chooseCount == 1 && specElement.choose) {
      showToastResId(R.string.must_choose_one);
      return;
    }

    specElement.choose = !specElement.choose;
    // The non-empty payload makes the adapter update only the check mark instead of rebinding the
    // whole row.
    specAdapter.notifyItemChanged(position, "kp");
  }

  private void showAddSpecDialog(Object v) {
    addSpecDialog.show();
    addSpecDialog.setInputText("");
  }

  /**
   * 添加属性值
   */
  private void addSpecElement(String specElement) {

    // The name is checked and stored trimmed, so "  Red " is saved as "Red" and a blank entry is
    // rejected.
    if (TextUtils.isEmpty(specElement.trim())) {
      showToastResId(R.string.spec_attr_name_tips);
      return;
    }

    // The duplicate check is an exact, case-sensitive match against existing names.
    for (SpecElement element : elements) {
      if (element.elementName.equals(specElement.trim())) {
        showToastResId(R.string.this_spec_have);
        return;
      }
    }

    // Changes go onto a copy; the shown spec only changes once refreshSpec loads the saved
    // version.
    Spec tempSpec = SerializeUtils.copyObject(spec);
    Element addSpecElement = DataManager.getInstance().newSpecElement();
    addSpecElement.elementName = specElement.trim();
    ((List) tempSpec.specElements).add(addSpecElement);

    // Renumbers levels from 1 in list order; with three existing elements, the new one gets level
    // 4.
    for (int i = 0; i < tempSpec.specElements.size(); i++) {
      SpecElement tempSpecElement = tempSpec.specElements.get(i);
      tempSpecElement.elementLevel = i + 1;
    }

    // 调整属性
    showLoadingDialog("");
    addSubscription(DIProvider.getStockManager().getSyncManager().addOrUpdateSpec2(tempSpec, new SaveSpecCallback(this)));
  }

  public void refreshSpec() {
    showLoadingDialog("");
    addSubscription(DIProvider.getStockManager().getSyncManager().loadSpecList(new ResultCallback<List<Spec>>() {
      @Override
      public void onResult(List<Spec> specs) {
        dismissDialog();
        // Only the spec whose specId matches is used; if none matches, the list stays as it was.
        for (Spec s : specs) {
          if (s.specId != spec.specId) {
            continue;
          }

          // Carries each old choose flag over to the reloaded element with the same elementId;
          // elements with no match keep the flag that was loaded.
          for (SpecElement oldElement : elements) {
            for (SpecElement newElement : s.specElements) {
              if (oldElement.elementId == newElement.elementId) {
                newElement.choose = oldElement.choose;
                break;
              }
            }
          }

          spec = s;

          reloadElements();
          filterElements(binding.cetSearch.getText().toString());
          break;
        }
      }

      @Override
      public void onError(Throwable t) {
        dismissDialog();
      }
    }));
  }

  public void saveSpecElements() {
    int count = 0;
    StringBuilder eliminateElementName = new StringBuilder();
    StringBuilder lossElementName = new StringBuilder();
    // Relies on elements and originalElements having the same length and order, which
    // reloadElements sets up.
    for (int i = 0; i < originalElements.size(); i++) {
      SpecElement orignalElement = originalElements.get(i);
      SpecElement newElement = elements.get(i);
      // Only changes from chosen to unchosen count. For example, if the baseline had A and B
      // chosen and now only A is, count is 1 and hitName is "【B】".
      if (orignalElement.choose && !newElement.choose) {
        count += 1;
        eliminateElementName.append("【").append(orignalElement.elementName).append("】");
        // Unchosen elements that still have stock are also listed in the stock part of the prompt.
        if (ProductSkuModel.checkForStock(productSkus, orignalElement)) {
          lossElementName.append("【").append(orignalElement.elementName).append("】");
        }
      }
    }
    String hitName = eliminateElementName.toString();
    String stockHint = lossElementName.toString();
    // Nothing was unchosen, so the spec is returned without asking.
    if (TextUtils.isEmpty(hitName)) {
      setSpecResult();
      super.onBackPressed();
    } else {
      // The stock sentence is added only when at least one unchosen element has stock.
      if (!TextUtils.isEmpty(stockHint)) {
        stockHint = String.format(getString(R.string.new_close_spec_stock_hint), stockHint);
      }
      TwoButtonDialog dialog = new TwoButtonDialog.Builder()
          .setTitle(getString(R.string.new_close_spec_hint, count, stockHint))
          .create(context);
      dialog.show();
      dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
        @Override
        public void onRightClick(View view) {
          // Confirming returns the spec with those elements unchosen and closes the screen.
          setSpecResult();
          finish();
        }

        @Override
        public void onLeftClick(View view) {
          // Cancel restores the snapshot's choose flags, undoing every toggle, then reapplies the
          // current search.
          for (int i = 0; i < originalElements.size(); i++) {
            elements.get(i).choose = originalElements.get(i).choose;
          }
          filterElements(binding.cetSearch.getText().toString());
        }
      });
    }

  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.iv_search) {
      binding.llSearch.setVisibility(View.VISIBLE);
      EditTextUtils.showKeyboard(binding.cetSearch);
    } else if (id == R.id.iv_exit_search) {
      binding.llSearch.setVisibility(View.GONE);
      binding.cetSearch.setText("");
      EditTextUtils.hideKeyboardFor(binding.cetSearch);
    } else if (id == R.id.tv_save) {
      saveSpecElements();
    }
  }

  private void updatePinyin() {
    for (SpecElement specElement : spec.specElements) {
      // The uppercased full pinyin and initials stored on each element are the keys that
      // filterElements searches.
      specElement.allPinYin = PinyinUtils.toPinyin(specElement.elementName).toUpperCase();
      specElement.firstPinYin = PinyinUtils.toPinyinInitials(specElement.elementName).toUpperCase();
    }
  }

  /**
   * 过滤出搜索的结果
   */
  private void filterElements(String searchText) {
    List<SpecElement> arrayList = new ArrayList<>();

    if (TextUtils.isEmpty(searchText)) {
      // 搜索内容为空时，显示全部属性
      arrayList = elements;
    } else {
      for (SpecElement data : elements) {
        // Case-insensitive substring match on initials, full pinyin or name; for example, with
        // firstPinYin "HS", a search for "hs" matches.
        if (data.firstPinYin.toUpperCase().contains(searchText.toUpperCase()) ||
            data.allPinYin.toUpperCase().contains(searchText.toUpperCase()) ||
            data.elementName.toUpperCase().contains(searchText.toUpperCase())) {
          arrayList.add(data);
        }
      }
    }
    specAdapter.setNewData(arrayList);
    // The empty label shows only when a search has no hits, not for a spec with no elements.
    binding.tvEmpty.setVisibility(arrayList.size() == 0 && !TextUtils.isEmpty(searchText) ? View.VISIBLE
        : View.GONE);
  }

  /**
   * 显示错误提示
   */
  private void showErrorDialog(String title) {
    OneButtonDialog oneButtonDialog = new OneButtonDialog.Builder().setTitle(title)
        .setBottomText(getString(R.string.sure)).create(context);
    // The single button only dismisses the dialog.
    oneButtonDialog.setListener(view -> dismissDialog(oneButtonDialog, view));
    oneButtonDialog.show();
  }

  private static void dismissDialog(OneButtonDialog oneButtonDialog, View view) {
    oneButtonDialog.dismiss();
  }

  /**
   * Static nested class that holds a direct reference to the activity and handles the result of
   * saving a new element.
   */
  static class SaveSpecCallback implements ResultCallback<VoidResp> {

    final ChooseSpecificationActivity activity;

    SaveSpecCallback(ChooseSpecificationActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onResult(VoidResp voidResp) {
      handleSaveResult(voidResp);
    }

    public void handleSaveResult(VoidResp voidResp) {
      activity.addSpecDialog.dismiss();
      // After a successful save, the spec list is reloaded so the new element appears as loaded.
      activity.refreshSpec();
    }

    @Override
    public void onError(Throwable t) {
      activity.dismissDialog();
      activity.addSpecDialog.dismiss();
      ApiException apiException = ApiException.wrap(t);
      // Only this error code shows its message in a dialog; for other errors the dialogs close
      // with no message.
      if (apiException.getCode() == 200051) {
        activity.showErrorDialog(apiException.getMsg());
      }
    }
  }
}
