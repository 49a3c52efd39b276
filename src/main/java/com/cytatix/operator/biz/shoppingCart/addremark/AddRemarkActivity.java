/*
 * Android screen for writing a text remark, optionally with up to three images, whose layout and
 * submit path depend on an integer mode read from the launching intent. beforeInit reads the mode,
 * the starting remark and a comma-joined image string. initView then sets the hint, the scan
 * button, the confirm action and the image picker for that mode, and fills the text box last.
 * Submitting either hands the remark to the presenter or returns it to the caller as an activity
 * result. Scanned codes are appended to the text, and on known POS devices two hardware keys act
 * as confirm.
 */
package com.cytatix.operator.biz.shoppingCart.addremark;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.StringRes;

import remark.RemarkDialog;
import keyevent.KeyEventHandler;
import app.remark.presenter.AddRemarkPresenter;
import app.scanner.KeyLifecycleListener;

import com.cytatix.operator.base.BaseScanMvpBindingActivity;
import com.cytatix.operator.common.scan.ScanHelper;
import com.cytatix.operator.databinding.ActivityAddRemarkBinding;
import com.cytatix.operator.entity.MediaBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.keycode.KeyHandler;
import com.lzy.imagepicker.bean.MediaItem;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class AddRemarkActivity extends BaseScanMvpBindingActivity<ActivityAddRemarkBinding, AddRemarkPresenter>
    implements KeyLifecycleListener.ScanCallback, View.OnClickListener {

  /**
   * Mode selector, defaulting to 25 both here and in beforeInit. initView, submitRemark,
   * finishWithResult and onBackPressed each branch on it, so a new mode must be handled in all
   * four places.
   */
  private int remarkType = 25;
  private String productRemark;
  /**
   * Read from "order_id" only in modes 25, 39, 44, 46, 54, 57, 63 and 79, and otherwise left at 0.
   * In mode 25 a value of 0 makes submitRemark return the remark locally instead of calling the
   * presenter.
   */
  private long orderId;
  /**
   * Set only through setHistoryKey, which runs in modes 26, 27, 69 and 78. It stays null
   * elsewhere, so onBackPressed skips saving history.
   */
  private String historyKey;
  /**
   * Comma-separated image string from the intent; setupImageAdder splits it to preload the picker.
   */
  private String remarkImage;
  /**
   * Stays null on devices that are not known POS devices, which is why both key overrides check
   * it.
   */
  private KeyEventHandler keyHandler;

  /**
   * Mode 25 with an order saves through the presenter. Without an order it returns the remark and
   * images directly, and onBackPressed does not overwrite that result because 25 is in its
   * exclusion list. Modes with no branch here, such as 26, do nothing on submit.
   */
  private void submitRemark() {
    EditTextUtils.hideKeyboard(this);
    String remark = binding.etRemark.getText();
    if (remarkType == 25) {
      String imagePath = collectImagePaths();
      if (orderId != 0) {
        presenter.saveProductInfo(orderId, remark, imagePath);
        return;
      }
      DIProvider.getStockManager().getOrderManager().notifyCartChanged();
      Intent intent = new Intent();
      intent.putExtra("remark_image", imagePath);
      intent.putExtra("productRemark", binding.etRemark.getText());
      setResult(RESULT_OK, intent);
      onBackPressed();
    } else if (remarkType == 44) {
      presenter.updateRemarkType(orderId, remark, collectImagePaths());
    } else if (remarkType == 46) {
      presenter.removeItem(orderId, remark);
    } else if (remarkType == 54) {
      presenter.removeRemark(orderId, remark);
    } else if (remarkType == 39) {
      presenter.updateRemark(orderId, remark, collectImagePaths());
    } else if (remarkType == 79) {
      presenter.checkRemark(orderId, remark);
    } else if (remarkType == 57
        || remarkType == 63
        || remarkType == 55
        || remarkType == 73) {
      // saveAndFinish ends the screen with finish(), so these modes skip onBackPressed and its
      // history saving.
      saveAndFinish();
    }
  }

  /**
   * Submits only when the right action area is visible. Modes that hide it, such as 26, 27 or 28,
   * just go back, and onBackPressed then returns the remark through setRemarkResult.
   */
  private void onConfirmClick() {
    if (binding.simpleTextActionBar.getRightRelativeLayout().getVisibility() == View.VISIBLE) {
      submitRemark();
    } else {
      onBackPressed();
    }
  }

  /**
   * Works on a copy so removing entries with an empty path leaves the view's own list intact.
   * Example: beans with paths "a", "" and "b" leave two beans, joined with a comma using each
   * bean's string form. With no images the result is "".
   */
  private String collectImagePaths() {
    List<MediaBean> images = new ArrayList<>(binding.addImageView.getImageBeanList());
    Iterator<MediaBean> iterator = images.iterator();
    while (iterator.hasNext()) {
      MediaBean bean = iterator.next();
      if (TextUtils.isEmpty(bean.path)) {
        iterator.remove();
      }
    }
    return images.isEmpty() ? "" : TextUtils.join(",", images);
  }

  private void setupImageRemarkMode() {
    binding.ivScan.setVisibility(View.VISIBLE);
    binding.simpleTextActionBar.getRightRelativeLayout().setVisibility(View.VISIBLE);
    binding.etRemark.setEditTextHint(getString(R.string.edit_stock_remark_hint));
    setupImageAdder(3);
  }

  /**
   * Disables video and caps the picker at maxCount. A preloaded string such as "a.jpg,b.jpg"
   * becomes two images, and the view's list is cleared first so they are not added twice.
   */
  private void setupImageAdder(int maxCount) {
    binding.addImageView.init(this);
    binding.addImageView.setAddVideo(false);
    binding.addImageView.setMaxImgCount(maxCount);
    binding.addImageView.setVisibility(View.VISIBLE);
    binding.tvAddImageTitle.setVisibility(View.VISIBLE);
    if (!TextUtils.isEmpty(remarkImage)) {
      List<String> imageList = new ArrayList<>();
      Collections.addAll(imageList, remarkImage.split(","));
      binding.addImageView.getImageBeanList().clear();
      binding.addImageView.addImages(imageList, false);
    }
  }

  /**
   * Mode 44 setup; it also reads the order id needed by updateRemarkType.
   */
  private void setupSaleMode() {
    binding.ivScan.setVisibility(View.VISIBLE);
    orderId = getIntent().getLongExtra("order_id", 0);
    binding.simpleTextActionBar.getRightRelativeLayout().setVisibility(View.VISIBLE);
    binding.etRemark.setEditTextHint(getString(R.string.edit_stock_remark_hint));
    setupImageAdder(3);
  }

  /**
   * The history button is shown only when the list stored under this key is non-empty.
   */
  private void setHistoryKey(String historyKey) {
    this.historyKey = historyKey;
    List<?> histories = DataManager.getInstance().getStringList(historyKey, false);
    binding.ivHistory.setVisibility(histories.isEmpty() ? View.GONE : View.VISIBLE);
  }

  /**
   * Key codes 197 and 102 both route to onConfirmClick, so a hardware key follows the same
   * visible-or-back rule as the on-screen confirm.
   */
  private void initKeyHandler() {
    if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
      keyHandler = new KeyHandler(this)
          .registerSingle(197, false, this::onConfirmClick)
          .registerSingle(102, false, this::onConfirmClick);
    }
  }

  private void setupOrderMode() {
    binding.ivScan.setVisibility(View.VISIBLE);
    orderId = getIntent().getLongExtra("order_id", 0);
    binding.simpleTextActionBar.getRightRelativeLayout().setVisibility(View.VISIBLE);
    binding.etRemark.setEditTextHint(getString(R.string.edit_stock_remark_hint));
    setupImageAdder(3);
  }

  /**
   * Used for modes 39, 57, 63 and 79. Mode 79 gets no image picker, which matches checkRemark
   * being called without images.
   */
  private void setupOrderRemarkMode() {
    binding.ivScan.setVisibility(View.VISIBLE);
    orderId = getIntent().getLongExtra("order_id", 0);
    binding.simpleTextActionBar.getRightRelativeLayout().setVisibility(View.VISIBLE);
    binding.etRemark.setEditTextHint(getString(R.string.edit_stock_remark_hint));
    if (remarkType != 79) {
      setupImageAdder(3);
    }
  }

  private void onRightClick(View view) {
    submitRemark();
  }

  /**
   * Appends to the current images without clearing them. The null check skips the call when no
   * binding exists.
   */
  public void setImageList(List<String> imageList) {
    if (binding != null) {
      binding.addImageView.addImages(imageList, false);
    }
  }

  @Override
  protected ActivityAddRemarkBinding createBinding() {
    return ActivityAddRemarkBinding.inflate(getLayoutInflater());
  }

  /**
   * Sets a bare RESULT_OK first. Modes 54 and 79 replace it with a result that carries the remark,
   * and modes 25, 39 and 44 also notify cart listeners before leaving.
   */
  public void finishWithResult() {
    setResult(RESULT_OK);
    if (remarkType == 25
        || remarkType == 39
        || remarkType == 44) {
      DIProvider.getStockManager().getOrderManager().notifyCartChanged();
    }
    if (remarkType == 54
        || remarkType == 79) {
      setRemarkResult();
    }
    onBackPressed();
  }

  @Override
  protected AddRemarkPresenter createPresenter() {
    return new AddRemarkPresenter();
  }

  @Override
  public KeyLifecycleListener.ScanCallback getDefaultScanCallback() {
    return this;
  }

  @Override
  public void onScanned(String s) {
    // An empty box takes the scan as is; otherwise the scan is appended after a full-width comma,
    // so "abc" plus scan "123" gives "abc，123".
    if (TextUtils.isEmpty(binding.etRemark.getText())) {
      binding.etRemark.setText(s);
    } else {
      binding.etRemark.setText(
          String.format("%s，%s",
              binding.etRemark.getText(), s));
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 1004 with request code 1 delivers picked media. A non-empty list shows the loading state
    // while the presenter adds the images. An empty list shows an error through showErrorToast,
    // which also clears the loading state.
    if (resultCode == 1004) {
      if (data != null && requestCode == 1) {
        ArrayList<MediaItem> imageList = (ArrayList<MediaItem>) data
            .getSerializableExtra("extra_result_items");
        if (imageList != null && imageList.size() > 0) {
          binding.addImageView.setLoading(true);
          presenter.addProductImages(imageList);
        } else {
          showErrorToast(R.string.add_product_image_error3);
        }
      }
    } else if (resultCode == 20003) {
      //改变了图片顺序
      List<MediaBean> imageList = (List<MediaBean>) data.getSerializableExtra("imagePath");
      binding.addImageView.setImageBeanList(imageList);
    }
  }

  @Override
  public void onBackPressed() {
    // Listed modes either set their own result before arriving here or return none. Every other
    // mode returns the current remark, which is how modes with a hidden confirm action hand back
    // their text.
    if (remarkType != 25
        && remarkType != 39
        && remarkType != 46
        && remarkType != 54
        && remarkType != 55
        && remarkType != 57
        && remarkType != 63
        && remarkType != 73) {
      setRemarkResult();
    }
    // Non-empty remarks are added to the recent list only when a history key was set by initView.
    if (!TextUtils.isEmpty(historyKey)) {
      String remark = binding.etRemark.getText().toString();
      if (!TextUtils.isEmpty(remark)) {
        DataManager.getInstance().addRecentItemDefault(historyKey, remark, false);
      }
    }
    super.onBackPressed();
  }

  @Override
  public void onClick(View view) {
    int id = view.getId();
    if (id == R.id.iv_scan) {
      ScanHelper.startScan(this);
    } else if (id == R.id.iv_history) {
      // The dialog reads its entries from the same historyKey cache that onBackPressed writes to.
      RemarkDialog remarkDialog = new RemarkDialog(this, getPriceDecimals());
      remarkDialog.setOnRemarkSelectedListener(this::applyRemarkFromDialog);
      remarkDialog.setTitleAndCacheKey(getString(R.string.remark), historyKey);
      remarkDialog.showDialog();
    }
  }

  /**
   * The key argument is ignored; the chosen remark replaces the text.
   */
  private void applyRemarkFromDialog(String key, String remark) {
    binding.etRemark.setText(remark);
  }


  private void setRemarkResult() {
    Intent intent = new Intent();
    intent.putExtra("productRemark", binding.etRemark.getText());
    setResult(RESULT_OK, intent);
  }

  /**
   * Used only by saveAndFinish; it carries the remark and the joined image paths.
   */
  private void setImageResult(String imagePath) {
    Intent intent = new Intent();
    intent.putExtra("productRemark", binding.etRemark.getText());
    intent.putExtra("remark_image", imagePath);
    setResult(RESULT_OK, intent);
  }

  /**
   * Calls finish() directly, so onBackPressed does not run and neither replaces this result nor
   * saves history.
   */
  private void saveAndFinish() {
    DIProvider.getStockManager().getOrderManager().notifyCartChanged();
    setImageResult(collectImagePaths());
    finish();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Both key down and key up are forwarded to the handler, and the event still goes to the
    // superclass afterwards.
    if (keyHandler != null) {
      keyHandler.handleKeyEvent(keyCode, event);
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public boolean onKeyUp(int keyCode, KeyEvent event) {
    if (keyHandler != null) {
      keyHandler.handleKeyEvent(keyCode, event);
    }
    return super.onKeyUp(keyCode, event);
  }


  @Override
  protected void beforeInit() {
    // Must run before initView, which switches on remarkType and finally writes productRemark into
    // the box. A missing extra falls back to mode 25.
    remarkType = getIntent().getIntExtra("add_remark_type", 25);
    productRemark = getIntent().getStringExtra("productRemark");
    remarkImage = getIntent().getStringExtra("remark_image");
  }

  @Override
  protected void afterInit() {
    setClickListeners(this, binding.ivScan, binding.ivHistory);
    // The right action area only receives clicks in modes where initView left it visible.
    binding.simpleTextActionBar.getRightRelativeLayout().setOnClickListener(this::onRightClick);
    initKeyHandler();
  }

  @Override
  protected void initView() {
    switch (remarkType) {
      case 25: {
        setupOrderMode();
        break;
      }
      // 26 and 69 set a history key and then fall through to 38's shared setup: stock hint,
      // 200-character limit and a hidden confirm action.
      case 26:
      case 69:
        setHistoryKey("local.order.checkout.productRemark");
        // falls through
      case 38: {
        binding.etRemark.setEditTextHint(getString(R.string.edit_stock_remark_hint));
        binding.etRemark.setMaxInput(200);
        binding.simpleTextActionBar.getRightRelativeLayout().setVisibility(View.GONE);
        break;
      }
      case 27: {
        setHistoryKey("local.order.placing.productRemark");
        binding.simpleTextActionBar.getRightRelativeLayout().setVisibility(View.GONE);
        binding.etRemark.setEditTextHint(getString(R.string.order_remark_hint));
        break;
      }
      case 28:
      case 40:
      case 47: {
        binding.simpleTextActionBar.getRightRelativeLayout().setVisibility(View.GONE);
        binding.etRemark.setEditTextHint(getString(R.string.order_receipt_remark_hint));
        break;
      }
      case 49:
      case 56:
      case 65: {
        binding.simpleTextActionBar.getRightRelativeLayout().setVisibility(View.GONE);
        binding.etRemark.setEditTextHint(getString(R.string.refund_order_remark_hint));
        break;
      }
      //充值订单
      case 64: {
        binding.simpleTextActionBar.getRightRelativeLayout().setVisibility(View.GONE);
        binding.etRemark.setEditTextHint(getString(R.string.recharge_remark_hint));
        break;
      }
      case 46:
      case 54: {
        binding.ivScan.setVisibility(View.VISIBLE);
        orderId = getIntent().getLongExtra("order_id", 0);
        binding.simpleTextActionBar.getRightRelativeLayout().setVisibility(View.VISIBLE);
        binding.etRemark.setEditTextHint(getString(R.string.edit_stock_remark_hint));
        break;
      }
      case 44: {
        setupSaleMode();
        break;
      }
      case 71:
      case 72: {
        binding.simpleTextActionBar.getRightRelativeLayout().setVisibility(View.GONE);
        binding.etRemark.setEditTextHint(getString(R.string.edit_stock_remark_hint));
        break;
      }
      case 73: {
        binding.etRemark.setEditTextHint(getString(R.string.edit_stock_remark_hint));
        setupImageAdder(3);
        break;
      }
      // 库存单,添加订单备注
      case 78: {
        setHistoryKey("local.stock.order.placing.productRemark");
        binding.simpleTextActionBar.getRightRelativeLayout().setVisibility(View.GONE);
        binding.etRemark.setEditTextHint(getString(R.string.stock_order_remark_hint));
        break;
      }
      case 42:
      case 43: {
        binding.simpleTextActionBar.getRightRelativeLayout().setVisibility(View.GONE);
        binding.etRemark.setEditTextHint(getString(R.string.order_pay_remark_hint));
        break;
      }
      case 77: {
        binding.simpleTextActionBar.getRightRelativeLayout().setVisibility(View.GONE);
        binding.simpleTextActionBar.setTitle(R.string.selling_point);
        binding.etRemark.setEditTextHint(getString(R.string.edit_selling_point_hint));
        binding.etRemark.setMaxInput(200);
        break;
      }
      case 39:
      case 57:
      case 63:
      case 79: {
        setupOrderRemarkMode();
        break;
      }
      case 55: {
        setupImageRemarkMode();
        break;
      }
      // Unlisted modes keep the layout's default visibility and hint.
      default: {
        break;
      }
    }
    // Runs after every branch, so the starting remark is shown in all modes.
    binding.etRemark.setText(productRemark);
  }

  /**
   * Also turns off the image loading state, so a failed add does not leave the picker busy.
   */
  public void showErrorToast(@StringRes int errorResource) {
    showToastResId(errorResource);
    if (binding != null) {
      binding.addImageView.setLoading(false);
    }
  }
}
