/*
 * Shows the downloadable image for one product and a chosen price type, and saves it to the
 * device. start() passes the product id and price type as extras. onPreInit reads them, adds a
 * "none" radio button plus one button per enabled price type, then asks the presenter for the
 * image. Each change of price type hides the current image and requests a new one, and the
 * presenter answers through showProductImage or showDownloadError. The download button saves the
 * last received image string through DownloadHelper, or requests it again when none has arrived.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.download;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.base.ResultCallback;
import com.cytatix.operator.databinding.ActivityProductDownloadBinding;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.utils.DownloadHelper;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.paifa.operator.R;
import image.ImageLoader2;

import javax.inject.Inject;

public class DownloadProductActivity extends HiltDownloadProductActivity {

  @Inject
  BasicDataManager productManager;

  @Inject
  DownloadProductPresenter presenter;

  /**
   * Empty until the presenter delivers a picture, and reset to empty on every new request so that
   * downloadImage never saves an image for an older price type.
   */
  private String productImage;

  private long productId;

  /**
   * Price type code of the current request. The "none" button carries code 0, and a missing extra
   * also yields 0.
   */
  private int priceType;
  @Inject
  ProductManager manager;

  private void setupPriceTypes() {
    ProductSetting productSetting = productManager.getProductSettingCopy();

    RadioButton radioButton = new RadioButton(this);
    radioButton.setTextSize(16);
    radioButton.setText(getText(R.string.product_download_price_type_none));
    // The tag holds the price type code that onCheckedChanged reads back. Tag 0 stands for the
    // "none" choice.
    radioButton.setTag(0);
    radioButton.setButtonDrawable(R.drawable.selector_btn_radio);
    radioButton.setId(View.generateViewId());
    binding.rgPriceType.addView(radioButton);
    // The "none" option starts checked whatever price_type extra was passed; the first request
    // still uses the extra's value.
    radioButton.setChecked(true);

    final int startMargin = EditTextUtils.dpToPx(this, 12.0F);
    for (ProductSetting.PriceType priceType : productSetting.priceTypeList) {
      // Disabled price types get no button.
      if (!priceType.priceTypeStatus) {
        continue;
      }
      // With the local flag set, reaching code 3 ends the whole loop. For the list [1, 3, 5], only
      // code 1 gets a button.
      if (priceType.priceTypeCode == 3 && UserSession.getInstance().hasLocalFlag()) {
        break;
      }
      radioButton = new RadioButton(this);
      radioButton.setTextSize(16);
      radioButton.setText(priceType.priceTypeName);
      radioButton.setTag(priceType.priceTypeCode);
      radioButton.setButtonDrawable(R.drawable.selector_btn_radio);
      radioButton.setId(View.generateViewId());
      binding.rgPriceType.addView(radioButton);

      // RadioGroup gives the button its own LayoutParams during addView, so the 12 dp start margin
      // can only be set after the view is added.
      RadioGroup.LayoutParams p = (RadioGroup.LayoutParams) radioButton.getLayoutParams();
      p.setMarginStart(startMargin);
    }
  }

  private void onDownloadClicked(View view) {
    downloadImage();
  }

  public static void start(Context context, long productId, int priceType) {
    final Intent intent = new Intent(context, DownloadProductActivity.class);
    intent.putExtra("product_id", productId);
    intent.putExtra("price_type", priceType);
    context.startActivity(intent);
  }

  @Override
  protected DownloadProductPresenter createPresenter() {
    return presenter;
  }

  @Override
  protected void onPreInit() {
    super.onPreInit();
    // Missing extras fall back to 0. A product id of 0 makes requestProductDownload do nothing.
    productId = getIntent().getLongExtra("product_id", 0);
    priceType = getIntent().getIntExtra("price_type", 0);

    setupPriceTypes();
    requestProductDownload();
  }

  @Override
  protected void onPostInit() {
    super.onPostInit();
    binding.tvDownload.setOnClickListener(view -> onDownloadClicked(view));
  }

  @Override
  protected void initData() {
    binding.rgPriceType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup radioGroup, int i) {
        RadioButton radioButton = findViewById(i);
        // Reads back the integer tag set in setupPriceTypes.
        int priceType = (int) radioButton.getTag();
        // Checking the option that is already active sends no new request; only a different code
        // does.
        if (priceType != DownloadProductActivity.this.priceType) {
          DownloadProductActivity.this.priceType = priceType;
          DownloadProductActivity.this.requestProductDownload();
        }
      }
    });
  }

  @Override
  protected ActivityProductDownloadBinding createBinding() {
    return ActivityProductDownloadBinding.inflate(getLayoutInflater());
  }

  private void requestProductDownload() {
    // Id 0 means no product was passed, so nothing is requested.
    if (productId != 0) {
      // Clears the old image and hides the card and bottom bar until showProductImage shows them
      // again.
      productImage = "";
      binding.ivCard.setVisibility(View.GONE);
      binding.llBottom.setVisibility(View.GONE);
      presenter.loadDownloadImage(productId, priceType);
    }
  }

  public void downloadImage() {
    // An empty productImage means no image has arrived yet. The user then sees a failure toast,
    // and the load is requested again.
    if (!TextUtils.isEmpty(productImage)) {
      DownloadHelper.INSTANCE.downloadImage(this, productImage, new ResultCallback<Boolean>() {
        @Override
        public void onResult(Boolean success) {
          // The boxed Boolean is unboxed here; a false result shows the retry message.
          if (success) {
            ToastUtils.showShortRes(R.string.down_success);
          } else {
            ToastUtils.showShortRes(R.string.download_failed_please_try_again);
          }
        }

        @Override
        public void onError(Throwable e) {
          ToastUtils.showShortRes(R.string.download_failed_please_try_again);
        }
      });
    } else {
      ToastUtils.showShortRes(R.string.download_failed_please_try_again);
      // The presenter ignores this call if a request is still in flight.
      presenter.loadDownloadImage(productId, priceType);
    }
  }

  public void showProductImage(String picture) {
    this.productImage = picture;

    // Falls back to the goodslogo mipmap when the picture cannot be shown.
    ImageLoader2.getInstance().displayImageWithFallback("product_img_origin", productImage, binding.ivCard,
      R.mipmap.goodslogo, false);

    binding.ivCard.setVisibility(View.VISIBLE);
    binding.llBottom.setVisibility(View.VISIBLE);
  }

  /**
   * Called by the presenter's error path. It shows the message, then leaves the screen.
   */
  public void showDownloadError(String error) {
    ToastUtils.showShort(error);

    //用户下载不了就跳回去
    onBackPressed();
  }
}
