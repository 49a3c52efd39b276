/*
 * Runs the price-ratio step of a product copy. The batch copy request arrives serialized in the
 * intent extra "copy_product_price_data". onPreInit turns it, together with the copy setting's
 * price type authority list, into CopyProductPriceItem rows. initData shows those rows in a list
 * edited through a number keyboard. The adapter writes typed ratios into the same item objects, so
 * onSubmit checks the values on screen before sending the request to the presenter, while the
 * no-set path sends a copy with every ratio cleared. showPriceResult ends the screen with result 1
 * or RESULT_OK, and back press returns the serialized request with RESULT_CANCELED.
 */
package com.cytatix.operator.biz.product.copyArchive;

import app.keyboard.NumberKeyboardHelper;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.databinding.ActivityCopyProductPriceSettingBinding;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.CommonListSelect;
import com.cytatix.operator.remote.model.request.FastCpBatchCpProductRequest;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.popwindow.menu.ConfigBuilder;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CopyProductPriceSettingActivity extends CopyProductPriceSettingBaseActivity implements
    CopyProductPriceView {

  @Inject
  CopyProductPricePresenter injectedPresenter;

  @Inject
  BasicDataManager accountManager;

  /**
   * Shared by reference with the adapter, which sets each row's ratio as the user types; holds
   * CopyProductPriceItem values.
   */
  private List items = new ArrayList<>();
  private CopyProductPriceSettingAdapter adapter;
  /**
   * The request being edited; the precision menu sets its numPrecision, submit sends it, and back
   * press returns it.
   */
  private FastCpBatchCpProductRequest request;
  /**
   * Two precision choices; the request's numPrecision is used as an index into this list, so only
   * 0 and 1 are valid values.
   */
  private List precisionOptions;

  @Override
  protected CopyProductPriceContract createPresenter() {
    return injectedPresenter;
  }

  @Override
  protected void onPreInit() {
    precisionOptions = new ArrayList<>();
    precisionOptions.add(new CommonListSelect(getString(R.string.num_precision_0)));
    precisionOptions.add(new CommonListSelect(getString(R.string.num_precision_1)));

    request = (FastCpBatchCpProductRequest) SerializeUtils.deserialize(getIntent().getByteArrayExtra
        ("copy_product_price_data"));
    List list = CopyProductPriceItem.buildPriceItems(this, accountManager.getProductSettingCopy()
        .priceTypeAuthorityList(), request);
    // Cleared before filling so the list later handed to the adapter holds only these rows.
    items.clear();
    items.addAll(list);
  }

  @Override
  public void showPriceResult(String message) {
    String typeDesc = "";
    // cpType picks the word in the continue button: 0, 1 and 2 map to their strings, and any other
    // value leaves typeDesc empty, so the button text is formatted with an empty word.
    int tip = request.cpType;
    if (tip == 0) {
      typeDesc = getString(R.string.copy_product_copy);
    } else if (tip == 1) {
      typeDesc = getString(R.string.copy_product_update);
    } else if (tip == 2) {
      typeDesc = getString(R.string.copy_product_set);
    }

    TwoButtonDialog dialog = new TwoButtonDialog.Builder().setTitle(getString(R.string.save_succeed))
        .setContent(message).setLeftText(getString(R.string.common_back))
        .setRightText(String.format(getString(R.string.copy_product_continue), typeDesc))
        .create(this);

    dialog.setListener(new TwoButtonDialog.EmptyButtonClickListener() {
      @Override
      public void onRightClick(View view) {
        // Result code 1 differs from RESULT_OK (-1), which the left button sets, so the caller can
        // tell the two choices apart.
        setResult(1);
        finish();
      }

      @Override
      public void onLeftClick(View view) {
        super.onLeftClick(view);
        setResult(RESULT_OK);
        finish();
      }
    });
    dialog.show();
  }

  @Override
  protected void onPostInit() {
    binding.tvOk.setOnClickListener(this::onSubmit);
    binding.tvNoSet.setOnClickListener(this::onNoSet);
    binding.tvNumPrecision.setOnClickListener(this::onPrecisionClick);
  }

  @Override
  protected void initData() {
    // One keyboard helper is shared by every row; its visibility callback goes to
    // setBottomVisible.
    NumberKeyboardHelper helper = new NumberKeyboardHelper(this, binding
        .keyboardWrap.getRoot());
    helper.setVisibilityListener(this::setBottomVisible);
    adapter = new CopyProductPriceSettingAdapter(this, helper, items);
    binding.rvPriceSetting.setLayoutManager(new LinearLayoutManager(this));
    binding.rvPriceSetting.setItemAnimator(new DefaultItemAnimator());
    binding.rvPriceSetting.setAdapter(adapter);

    // numPrecision indexes precisionOptions, so a value outside 0..1, such as 5 or -1, is reset to
    // 0 before the get below, which would otherwise throw IndexOutOfBoundsException.
    int precision = request.numPrecision;
    if (precision < 0 || precision >= precisionOptions.size()) {
      request.numPrecision = 0;
    }

    binding.tvNumPrecision.setText(((CommonListSelect) precisionOptions.get(request
        .numPrecision)).getTitle());

    // Sent only after the list and the precision label are set up.
    presenter.sendCopyPriceBatchRequest(request);

  }

  @Override
  public void showPriceBatchResult(String tip) {
    // The tips view is shown only for non-empty text; null or "" hides it.
    if (!TextUtils.isEmpty(tip)) {
      binding.tvTips.setVisibility(View.VISIBLE);
      binding.tvTips.setText(tip);
    } else {
      binding.tvTips.setVisibility(View.GONE);
    }
  }

  @Override
  public void onBackPressed() {
    Intent intent = new Intent();
    // Even on cancel the caller gets the request back, serialized under the same extra key it was
    // passed in with.
    intent.putExtra("copy_product_price_data", SerializeUtils.serialize(request));
    setResult(RESULT_CANCELED, intent);
    super.onBackPressed();
  }

  @Override
  protected ActivityCopyProductPriceSettingBinding createBinding() {
    return ActivityCopyProductPriceSettingBinding.inflate(getLayoutInflater());
  }

  private void onSubmit(View view) {
    // The request's salePriceRatio (null counts as 0) must not exceed any row's ratio (null counts
    // as 0), except rows keyed costRatio or salePriceRatio. Example: salePriceRatio 1.2 with a row
    // at 1.0 fails and shows a toast, while rows all at 1.2 or more pass.
    boolean validate = true;
    for (CopyProductPriceItem item : (List<CopyProductPriceItem>) items) {
      double salePrice = 0.0;
      if (request.salePriceRatio != null) {
        salePrice = request.salePriceRatio;
      }
      double costPrice = 0.0;
      if (item.getRatio() != null) {
        costPrice = item.getRatio();
      }

      if ("costRatio".equals(item.getRatioKey()) || "salePriceRatio".equals(item.getRatioKey())) {
        continue;
      }

      if (salePrice > costPrice) {
        validate = false;
        break;
      }
    }

    if (!validate) {
      ToastUtils.showShortRes(R.string.copy_prod_submit_tip);
      return;
    }

    // ratioStatus is 1 on this path and 0 on the no-set path.
    request.ratioStatus = 1;
    presenter.sendCopyPriceRequest(request);
  }

  private void onNoSet(View view) {
    // Sends the object returned by SerializeUtils.copyObject, not request itself. Precision is
    // reset to 0, ratioStatus to 0, and the cost ratio, sale ratio and six price ratios are
    // nulled.
    FastCpBatchCpProductRequest data = (FastCpBatchCpProductRequest) SerializeUtils.copyObject(request);
    data.numPrecision = 0;
    data.costRatio = null;
    data.salePriceRatio = null;
    data.ratioStatus = 0;
    data.price1Ratio = null;
    data.price2Ratio = null;
    data.price3Ratio = null;
    data.price4Ratio = null;
    data.price5Ratio = null;
    data.price6Ratio = null;

    presenter.sendCopyPriceRequest(data);
  }

  private void onPrecisionClick(View view) {
    showPrecisionMenu(binding.tvNumPrecision);
  }

  /**
   * Inverted: the bottom bar is hidden while the keyboard is visible and shown again when it
   * hides.
   */
  private void setBottomVisible(boolean visible) {
    binding.llBottom.setVisibility(visible ? View.GONE : View.VISIBLE);
  }

  private void selectNumPrecision(int index, CommonListSelect item) {
    // The item passed in is replaced by the entry at index, so the label always comes from
    // precisionOptions; the index becomes numPrecision.
    item = (CommonListSelect) precisionOptions.get(index);
    request.numPrecision = index;
    binding.tvNumPrecision.setText(item.getTitle());
  }

  /**
   * 数字精度选择
   */
  private void showPrecisionMenu(View view) {
    // Pop-up offset by dp_3 and dp_12 from the anchor; a tap passes its position to
    // selectNumPrecision.
    ConfigBuilder.create(this)
        .setOffset((int) (getResources().getDimension(R.dimen.dp_3)),
            (int) (getResources().getDimension(R.dimen.dp_12)))
        .setStyle(1)
        .setItems(precisionOptions)
        .setOnItemClickListener((position, item) -> selectNumPrecision(position, (CommonListSelect) item))
        .show(view);
  }
}
