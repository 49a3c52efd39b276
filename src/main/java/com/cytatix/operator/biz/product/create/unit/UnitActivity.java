/*
 * Lets the user edit a product's units: one base unit at index 0 of unitList and at most two
 * assist units, each with a name and a conversion ratio. The Product and ProductSetting arrive
 * serialized in the launching intent. RxBinding text subscriptions write every name and ratio edit
 * straight back into product.unitList. initData redraws the rows from the list size after each
 * add, delete or JSON import. On back, the product is sent back serialized with result code 20006,
 * but only if every unit is complete; a ratio of -1 marks a unit whose ratio has not been entered.
 */
package com.cytatix.operator.biz.product.create.unit;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityUnitBinding;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.Barcode;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.Product.Unit;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.JsonHelper;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.paifa.operator.R;

import remark.RemarkDialog;
import io.reactivex.android.schedulers.AndroidSchedulers;
import logging.Logger;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class UnitActivity extends BaseBindingActivity<ActivityUnitBinding> implements View.OnClickListener {
  /**
   * Working copy that every handler mutates and that onBackPressed returns; unit 1's unitRatio is
   * base units per unit 1, and unit 2's unitRatio is stored as base units per unit 2, not per unit
   * 1.
   */
  private Product product;
  /**
   * Only its priceTypeList is read, to give each newly added unit one zero price per price type.
   */
  private ProductSetting productSetting;

  @Override
  protected ActivityUnitBinding createBinding() {
    return ActivityUnitBinding.inflate(getLayoutInflater());
  }

  @Override
  protected void onPreInit() {
    immersionBar.keyboardEnable(true).init();
    // The extra keys "product" and "product_setting" must match the keys the launching code used.
    product = (Product) SerializeUtils.deserialize(getIntent().getByteArrayExtra("product"));
    productSetting = (ProductSetting) SerializeUtils.deserialize(getIntent().getByteArrayExtra("product_setting"));
  }

  @Override
  protected void onPostInit() {
    // All these views go through onClick, which tells them apart by view id; the top bar's right
    // area opens the import dialog instead.
    setClickListeners(this, binding.llAddNewUnit, binding.tvDeleteAssistUnit1, binding.tvDeleteAssistUnit2, binding.ivChooseAssistUnit1, binding.ivChooseAssistUnit2);
    binding.topBar.getRightRelativeLayout().setOnClickListener(this::showImportDialog);

    // 输入的单位换算必须大于等于1
    addSubscription(com.jakewharton.rxbinding2.widget.RxTextView.textChanges(binding.etConversionRelation1).observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onRatio1Changed, this::onRatio1Error));

    // The second ratio field is entered relative to assist unit 1, and onRatio2Changed turns it
    // into a ratio against the base unit.
    addSubscription(com.jakewharton.rxbinding2.widget.RxTextView.textChanges(binding.etConversionRelation2).observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onRatio2Changed, this::onRatio2Error));

    // The name subscriptions keep unitList names and the labels of the ratio rows in step; each
    // error handler only shows the throwable's message as a toast.
    addSubscription(com.jakewharton.rxbinding2.widget.RxTextView.textChanges(binding.seiBaseUnit.getEditText()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onBaseUnitNameChanged, this::onBaseUnitError));

    addSubscription(com.jakewharton.rxbinding2.widget.RxTextView.textChanges(binding.seiAssistUnit1.getEditText()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onAssistUnit1NameChanged, this::onAssistUnit1Error));
    addSubscription(com.jakewharton.rxbinding2.widget.RxTextView.textChanges(binding.seiAssistUnit2.getEditText()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onAssistUnit2NameChanged, this::onAssistUnit2Error));

    // 设置输入框的过滤，单位、单位换算关系输入的内容可输入8个字符
    EditTextUtils.limitInputLength(binding.seiBaseUnit.getEditText(), 8);
    EditTextUtils.limitInputLength(binding.seiAssistUnit1.getEditText(), 8);
    EditTextUtils.limitInputLength(binding.seiAssistUnit2.getEditText(), 8);

    // The decimal places allowed in both ratio fields come from getQuantityDecimals, the same
    // count used when initData formats stored ratios back into these fields.
    EditTextUtils.setDecimalFilter(binding.etConversionRelation1, 8, getQuantityDecimals());
    EditTextUtils.setDecimalFilter(binding.etConversionRelation2, 8, getQuantityDecimals());

    binding.etConversionRelation1.addTextChangedListener(binding.etConversionRelation1.textWatcher);
    binding.etConversionRelation2.addTextChangedListener(binding.etConversionRelation2.textWatcher);

    binding.seiBaseUnit.getEditText().setHint(R.string.input_unit_name);
    binding.seiBaseUnit.getEditText().setGravity(Gravity.END);
    binding.seiAssistUnit1.getEditText().setHint(R.string.input_unit_name);
    binding.seiAssistUnit1.getEditText().setGravity(Gravity.END);
    binding.seiAssistUnit2.getEditText().setHint(R.string.input_unit_name);
    binding.seiAssistUnit2.getEditText().setGravity(Gravity.END);

    // The 100 ms delay lets the layout settle before the keyboard opens; focusBaseUnit returns
    // early if binding is already null when the post runs.
    binding.seiBaseUnit.postDelayed(this::focusBaseUnit, 100);
  }

  @Override
  protected void initData() {
    // Only sizes 1 to 3 change the views; any other size leaves them as they were. Setting field
    // text here fires the text subscriptions, which write the same values back into the product.
    int count = product.unitList.size();
    switch (count) {
      case 1:
        binding.seiBaseUnit.getEditText().setText(product.unitList.get(0).unitName);
        // Puts the cursor after the last character of the prefilled name.
        binding.seiBaseUnit.getEditText().setSelection(product.unitList.get(0).unitName.length());

        binding.llAssistUnit1.setVisibility(View.GONE);
        binding.llAssistUnit2.setVisibility(View.GONE);
        binding.llAddNewUnit.setVisibility(View.VISIBLE);
        break;
      case 2:
        binding.seiBaseUnit.getEditText().setText(product.unitList.get(0).unitName);
        binding.seiBaseUnit.getEditText().setSelection(product.unitList.get(0).unitName.length());

        binding.llAssistUnit1.setVisibility(View.VISIBLE);
        binding.seiAssistUnit1.getEditText().setText(product.unitList.get(1).unitName);
        binding.seiAssistUnit1.getEditText().setSelection(product.unitList.get(1).unitName.length());
        binding.tvConversionRelationLeft1.setText(String.format(getString(R.string.conversion_relation_hint), product.unitList.get(1).unitName));

        // A ratio of -1 shows as an empty field rather than a number.
        if (product.unitList.get(1).unitRatio == -1) {
          binding.etConversionRelation1.setText("");
        } else {
          binding.etConversionRelation1.setText(NumberFormatUtils.formatDecimal(product.unitList.get(1).unitRatio, getQuantityDecimals()));
        }
        binding.tvConversionRelationRight1.setText(product.unitList.get(0).unitName);

        // The check mark shows whether assist unit 1 is the product's default unit.
        binding.ivChooseAssistUnit1.setSelected(product.productDefaultUnitIndex == 1);

        binding.tvDeleteAssistUnit1.setVisibility(View.VISIBLE);
        binding.llAssistUnit2.setVisibility(View.GONE);
        binding.llAddNewUnit.setVisibility(View.VISIBLE);
        break;
      case 3:
        binding.seiBaseUnit.getEditText().setText(product.unitList.get(0).unitName);
        binding.seiBaseUnit.getEditText().setSelection(product.unitList.get(0).unitName.length());

        binding.llAssistUnit1.setVisibility(View.VISIBLE);
        binding.seiAssistUnit1.getEditText().setText(product.unitList.get(1).unitName);
        binding.seiAssistUnit1.getEditText().setSelection(product.unitList.get(1).unitName.length());
        binding.tvConversionRelationLeft1.setText(String.format(getString(R.string.conversion_relation_hint), product.unitList.get(1).unitName));

        if (product.unitList.get(1).unitRatio == -1) {
          binding.etConversionRelation1.setText("");
        } else {
          binding.etConversionRelation1.setText(NumberFormatUtils.formatDecimal(product.unitList.get(1).unitRatio, getQuantityDecimals()));
        }
        binding.tvConversionRelationRight1.setText(product.unitList.get(0).unitName);

        binding.ivChooseAssistUnit1.setSelected(product.productDefaultUnitIndex == 1);

        // With two assist units, only the second one can be deleted, so a deletion always removes
        // the last unit and the indexes of the other units never shift.
        binding.tvDeleteAssistUnit1.setVisibility(View.GONE);

        binding.llAssistUnit2.setVisibility(View.VISIBLE);
        binding.seiAssistUnit2.getEditText().setText(product.unitList.get(2).unitName);
        binding.seiAssistUnit2.getEditText().setSelection(product.unitList.get(2).unitName.length());
        binding.tvConversionRelationLeft2.setText(String.format(getString(R.string.conversion_relation_hint), product.unitList.get(2).unitName));

        if (product.unitList.get(2).unitRatio == -1) {
          binding.etConversionRelation2.setText("");
        } else {
          // Unit 2 stores base units per unit 2, but the field shows units 1 per unit 2, so the
          // stored value is divided by unit 1's ratio; with a unit 1 ratio of 12 and a stored 144,
          // the field shows 12.
          binding.etConversionRelation2.setText(NumberFormatUtils.formatDecimal(DoubleUtils.divide2(product.unitList.get(2).unitRatio, product.unitList.get(1).unitRatio), getQuantityDecimals()));
        }
        binding.tvConversionRelationRight2.setText(product.unitList.get(1).unitName);

        binding.ivChooseAssistUnit2.setSelected(product.productDefaultUnitIndex == 2);
        binding.llAddNewUnit.setVisibility(View.GONE);
        break;
      default:
        break;
    }
    // The 200 ms delay lets the rows just made visible be laid out before the scroll and the focus
    // on the last name field.
    binding.scrollView.postDelayed(this::scrollToBottom, 200);
  }

  @Override
  public void onBackPressed() {
    // The loop checks each unit. The base unit may have an empty name only when it is the sole
    // unit, every assist unit needs a name, and every unit, base included, needs a ratio other
    // than -1. For example, an empty base name with one assist unit fails, and so does a named
    // unit with ratio -1.
    for (int i = 0; i < product.unitList.size(); ++i) {
      if ((i != 0 || !TextUtils.isEmpty(product.unitList.get(i).unitName) || product.unitList.size() == 1)
          && (i == 0 || !TextUtils.isEmpty(product.unitList.get(i).unitName))
          && product.unitList.get(i).unitRatio != -1) {
        continue;
      }

      showToastMessage("请填写完整信息");
      return;
    }

    Intent intent = new Intent();
    intent.putExtra("product", SerializeUtils.serialize(product));
    // The caller must check for result code 20006 and read the "product" extra to get the edited
    // units.
    setResult(20006, intent);
    super.onBackPressed();
  }

  @Override
  public void onClick(View v) {
    int viewId = v.getId();

    switch (viewId) {
      case R.id.ll_add_new_unit:
        addNewUnit();
        break;
      case R.id.tv_delete_assist_unit1:
        showDeleteUnitDialog(1);
        break;
      case R.id.tv_delete_assist_unit2:
        showDeleteUnitDialog(2);
        break;
      case R.id.iv_choose_assist_unit1:
        // Tapping the selected mark clears the default back to the base unit 0; selecting one
        // assist unit deselects the other, so at most one mark is on.
        if (product.productDefaultUnitIndex == 1) {
          product.productDefaultUnitIndex = 0;
          binding.ivChooseAssistUnit1.setSelected(false);
        } else {
          product.productDefaultUnitIndex = 1;
          binding.ivChooseAssistUnit1.setSelected(true);
          binding.ivChooseAssistUnit2.setSelected(false);
        }
        break;
      case R.id.iv_choose_assist_unit2:
        if (product.productDefaultUnitIndex == 2) {
          product.productDefaultUnitIndex = 0;
          binding.ivChooseAssistUnit2.setSelected(false);
        } else {
          product.productDefaultUnitIndex = 2;
          binding.ivChooseAssistUnit2.setSelected(true);
          binding.ivChooseAssistUnit1.setSelected(false);
        }
        break;
      default:
        break;
    }
  }

  /**
   * 添加一个新单位
   */
  private void addNewUnit() {
    // Adds nothing once three units exist; the add row is hidden in that state as well.
    int count = product.unitList.size();
    switch (count) {
      case 1:
        addUnit(1);
        // Redraws so the new empty row appears before the keyboard is opened on its name field.
        initData();
        EditTextUtils.showKeyboard(binding.seiAssistUnit1.getEditText());
        break;
      case 2:
        addUnit(2);
        initData();
        EditTextUtils.showKeyboard(binding.seiAssistUnit2.getEditText());
        break;
      default:
        break;
    }
  }

  /**
   * 添加一个辅助单位
   *
   * @param unitIndex 单位序号
   */
  private void addUnit(int unitIndex) {
    // A new unit starts with an empty name and ratio -1, so onBackPressed rejects it until the
    // user fills both in.
    Unit unit = DataManager.getInstance().newProductUnit();
    unit.unitName = "";
    unit.unitRatio = -1;

    for (ProductSetting.PriceType priceType : productSetting.priceTypeList) {
      Unit.Price price = DataManager.getInstance().newPrice(unitIndex, priceType.priceTypeName,
              0, priceType.priceTypeId, priceType.priceTypeCode);
      // Each price carries unitIndex, which must equal the position the unit gets when it is
      // appended below; addNewUnit passes 1 for a list of size 1 and 2 for a list of size 2.
      unit.priceList.add(price);
    }

    product.unitList.add(unit);
  }

  /**
   * 显示删除单位对话框
   *
   * @param unitIndex    单位序号
   */
  private void showDeleteUnitDialog(int unitIndex) {
    TwoButtonDialog dialog = new TwoButtonDialog.Builder()
            .setTitle(getString(R.string.del_unit_hint))
            .create(this);
    dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
      @Override
      public void onLeftClick(View view) {
      }

      @Override
      public void onRightClick(View view) {
        // 1、如果要删除的单位是默认单位或起订量单位，则修改为基础单位
        if (product.productDefaultUnitIndex == unitIndex) {
          product.productDefaultUnitIndex = 0;
        }
        if (product.productMoqUnitIndex == unitIndex) {
          product.productMoqUnitIndex = 0;
        }

        // 2、将要删除单位的条码转移到基本单位
        for (Barcode barcode : product.unitList.get(unitIndex).barcodeList) {
          barcode.unitIndex = 0;
        }
        product.unitList.get(0).barcodeList.addAll(product.unitList.get(unitIndex).barcodeList);

        // 3、将单位从列表里移除
        product.unitList.remove(unitIndex);

        // unitIndex is an int, so the remove above deletes by position; initData then hides the
        // removed row.
        initData();
      }
    });
    dialog.show();
  }

  /**
   * 基本单位名称改变时回调
   *
   * @param charSequence 编辑后的内容
   */
  private void onBaseUnitNameChanged(CharSequence charSequence) {
    // The base name also becomes the right-hand label of ratio row 1, which reads per base unit.
    String baseUnit = charSequence.toString().trim();
    binding.tvConversionRelationRight1.setText(baseUnit);
    product.unitList.get(0).unitName = baseUnit;
  }

  /**
   * 基本单位名称改变失败
   *
   * @param throwable 异常
   */
  private void onBaseUnitError(Throwable throwable) {
    showToastMessage(throwable.getMessage());
  }

  /**
   * 辅助单位1名称改变时回调
   *
   * @param charSequence 编辑后的内容
   */
  private void onAssistUnit1NameChanged(CharSequence charSequence) {
    String assistUnit1 = charSequence.toString().trim();
    binding.tvConversionRelationLeft1.setText(String.format(getString(R.string.conversion_relation_hint), assistUnit1));
    // Assist unit 1's name is also the right-hand label of row 2, because unit 2's ratio is
    // entered per unit 1. The size check keeps an edit from indexing a unit that does not exist
    // yet.
    binding.tvConversionRelationRight2.setText(assistUnit1);
    if (product.unitList.size() >= 2) {
      product.unitList.get(1).unitName = assistUnit1;
    }
  }

  /**
   * 辅助单位1名称改变失败
   *
   * @param throwable 异常
   */
  private void onAssistUnit1Error(Throwable throwable) {
    showToastMessage(throwable.getMessage());
  }

  /**
   * 辅助单位2名称改变时回调
   *
   * @param charSequence 编辑后内容
   */
  private void onAssistUnit2NameChanged(CharSequence charSequence) {
    // 去除内容中包含的首尾空格
    String assistUnit2 = charSequence.toString().trim();
    // Only the label and unit 2's name change here; no other row refers to assist unit 2.
    binding.tvConversionRelationLeft2.setText(String.format(getString(R.string.conversion_relation_hint), assistUnit2));
    if (product.unitList.size() >= 3) {
      product.unitList.get(2).unitName = assistUnit2;
    }
  }

  /**
   * 辅助单位2名称改变失败
   *
   * @param throwable 异常
   */
  private void onAssistUnit2Error(Throwable throwable) {
    showToastMessage(throwable.getMessage());
  }

  /**
   * 辅助单位1的换算关系改变时回调
   *
   * @param charSequence 编辑后的内容
   */
  private void onRatio1Changed(CharSequence charSequence) {
    String ratio = charSequence.toString().trim();

    // Clearing the field marks the ratio as missing, which blocks leaving through onBackPressed.
    if (TextUtils.isEmpty(ratio)) {
      if (product.unitList.size() >= 2) {
        product.unitList.get(1).unitRatio = -1;
      }
      return;
    }

    double value = NumberUtils.parseDouble(ratio);
    // Values below 1, such as 0.5, are rejected by emptying the field; that setText emits an empty
    // value, which this handler also maps to -1.
    if (value < 1) {
      binding.etConversionRelation1.setText("");
      if (product.unitList.size() >= 2) {
        product.unitList.get(1).unitRatio = -1;
      }
    } else {
      // 2、辅助单位1与基本单位的换算关系
      if (product.unitList.size() >= 2) {
        product.unitList.get(1).unitRatio = value;
        // Unit 2's stored base ratio depends on unit 1's ratio, so it is recomputed when unit 1
        // changes: a field 1 of 10 with a field 2 of 6 stores 60.
        if (product.unitList.size() >= 3 && product.unitList.get(2).unitRatio != -1) {
          product.unitList.get(2).unitRatio = product.unitList.get(1).unitRatio *
                  NumberUtils.parseDouble(binding.etConversionRelation2.getText().toString().trim());
        }
      }
    }
  }

  /**
   * 辅助单位1的换算关系改变失败
   */
  private void onRatio1Error(Throwable throwable) {
    showToastMessage(throwable.getMessage());
  }

  /**
   * 辅助单位2的换算关系改变时回调
   *
   * @param charSequence 编辑后的内容
   */
  private void onRatio2Changed(CharSequence charSequence) {
    String ratio = charSequence.toString().trim();

    if (TextUtils.isEmpty(ratio)) {
      if (product.unitList.size() >= 3) {
        product.unitList.get(2).unitRatio = -1;
      }
      return;
    }

    double value = NumberUtils.parseDouble(ratio);
    // The same rule as ratio 1 applies: values below 1 are cleared and the ratio is marked -1.
    if (value < 1) {
      binding.etConversionRelation2.setText("");
      if (product.unitList.size() >= 3) {
        product.unitList.get(2).unitRatio = -1;
      }
    } else {
      // 3、辅助单位2与基本单位的换算关系
      if (product.unitList.size() >= 3) {
        // Converts units 1 per unit 2 into base units per unit 2: a field value of 6 with a unit 1
        // ratio of 12 stores 72.
        product.unitList.get(2).unitRatio = value * product.unitList.get(1).unitRatio;
      }
    }
  }

  /**
   * 辅助单位2的换算关系改变失败
   */
  private void onRatio2Error(Throwable throwable) {
    showToastMessage(throwable.getMessage());
  }

  /**
   * 基本单位输入框获取焦点
   */
  private void focusBaseUnit() {
    if (binding == null) {
      return;
    }
    EditTextUtils.showKeyboard(binding.seiBaseUnit.getEditText());
  }

  /**
   * 能够获取焦点的最后一个单位输入框获取焦点
   */
  private void focusLastUnitInput() {
    // Puts the cursor at the end of the last visible name field, chosen by how many units exist.
    int count = product.unitList.size();
    switch (count) {
      case 1:
        EditTextUtils.moveCursorToEnd(binding.seiBaseUnit.getEditText());
        break;
      case 2:
        EditTextUtils.moveCursorToEnd(binding.seiAssistUnit1.getEditText());
        break;
      case 3:
        EditTextUtils.moveCursorToEnd(binding.seiAssistUnit2.getEditText());
        break;
      default:
        break;
    }
  }

  private void scrollToBottom() {
    binding.scrollView.fullScroll(View.FOCUS_DOWN);
    // Posted so that focusing the field happens after the scroll has been queued.
    binding.scrollView.post(this::focusLastUnitInput);
  }

  @SuppressWarnings("unchecked")
  private void importUnits(String clientId, String json) {
    try {
      // Called by the import dialog with a JSON product; only its unitList and
      // productDefaultUnitIndex are used, and clientId is not read.
      Product p = (Product) JsonHelper.getInstance().fromJson(json, Product.class);

      // 1、初始化价格，价格为 0
      List<Unit.Price> priceList = (List<Unit.Price>) SerializeUtils.copyObject(product.unitList.get(0).priceList);
      for (Unit.Price price : priceList) {
        price.price = 0;
      }

      // 2、套用价格模板
      List<Barcode> barcodeTotal = new ArrayList<>();
      for (Unit unit : p.unitList) {
        // Each imported unit gets its own copyObject result of the zeroed template in place of the
        // prices from the JSON.
        unit.priceList = (List<Unit.Price>) SerializeUtils.copyObject(priceList);
      }

      // 3、合并条码
      for (Unit unit : product.unitList) {
        barcodeTotal.addAll(unit.barcodeList);
      }
      for (Barcode barcode : barcodeTotal) {
        barcode.unitIndex = 0;
      }
      product.unitList = p.unitList;
      product.unitList.get(0).barcodeList = barcodeTotal;
      // The minimum-order unit is reset to the base unit, while the default unit comes from the
      // imported product.
      product.productMoqUnitIndex = 0;
      product.productDefaultUnitIndex = p.productDefaultUnitIndex;
      initData();
    } catch (Exception e) {
      // A failure, such as invalid JSON, is only logged and shows nothing to the user.
      Logger.logThrowable(e);
    }
  }

  private void showImportDialog(View view) {
    // The dialog takes the price decimal count, and its title and the cache key
    // "local.product.unit" decide which saved entries it offers.
    RemarkDialog dialog = new RemarkDialog(this, getPriceDecimals());
    dialog.setOnRemarkSelectedListener(this::importUnits);// 导入
    dialog.setTitleAndCacheKey(getString(R.string.unit), "local.product.unit");
    dialog.showDialog();
  }
}
