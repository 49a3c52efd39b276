/*
 * Edits the corporation profile screen. The presenter loads the corporation and calls
 * bindCorporation, which fills the fields, copies the area into selectedAddress and shows the
 * logo, expiry and version texts. Industry and area pickers change the held Corporation or
 * selectedAddress, while text and media stay in the views until submitCorporation copies them back
 * and passes the object to presenter.saveCorporation. After a save succeeds, onUpdateSucceeded
 * reloads the corporation. The pickingLogo flag decides whether an upload result becomes the logo
 * or is appended to the intro gallery.
 */
package com.cytatix.operator.biz.more.setting.corporation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.lzy.imagepicker.ImagePicker;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.biz.customer.area.SelectAreaDialogFragment;
import com.cytatix.operator.common.imagepicker.PhotoActivity;
import com.cytatix.operator.databinding.ActivityCorporationBinding;
import com.cytatix.operator.entity.MediaBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.Industry;
import com.cytatix.operator.remote.model.response.CorpErrorRes;
import com.cytatix.operator.utils.CodecUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.PermissionConfig;
import com.cytatix.operator.utils.RoleUtil;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.IndustryDialog;
import com.cytatix.operator.widget.PhotoSourceDialog;
import com.lzy.imagepicker.bean.MediaItem;
import com.paifa.operator.R;
import com.permissionx.guolindev.PermissionX;

import image.ImageLoader2;

import java.util.ArrayList;
import java.util.List;


public class CorporationInfoActivity
    extends BaseMvpBindingActivity<ActivityCorporationBinding, CorporationInfoPresenter>
    implements View.OnClickListener {
  /**
   * Set only by bindCorporation and then edited in place by the industry dialog, the logo upload
   * and submitCorporation, so the object sent to saveCorporation carries every change.
   */
  private Corporation corporation;
  /**
   * True from the moment the logo picker is opened until a result, an error or a gallery add
   * resets it; onImagesLoaded and onActivityResult read it to route uploads to the logo instead of
   * the gallery.
   */
  private boolean pickingLogo = false;
  /**
   * Created empty in onPreInit, so it is never null when bindCorporation or onClick checks
   * isEmpty; onIndustriesLoaded fills it.
   */
  private List industries;
  /**
   * Holds the ids and names taken from the corporation at bind time, or the area picker's latest
   * choice.
   * submitCorporation copies both the ids and the names from here.
   */
  private Customer.Address selectedAddress;

  @Override
  protected ActivityCorporationBinding createBinding() {
    return ActivityCorporationBinding.inflate(getLayoutInflater());
  }

  /**
   * The category check runs before the null check, so categories are still requested even when a
   * null corporation closes the screen. Because the presenter also calls this after each save,
   * every view is rewritten from the saved object.
   */
  public void bindCorporation(Corporation corporation) {
    if (industries.isEmpty()) presenter.loadCategories();
    else dismissDialog();

    if (corporation == null) {
      finish();
      return;
    }

    this.corporation = corporation;

    binding.etCorporationName.setText(corporation.corpName);
    binding.etCorporationIntroduce.setText(corporation.corpIntroWord);
    binding.etLocation.setText(corporation.corpAddress);

    refreshIndustryTexts();

    // For this countryId the parts are passed country first through joinNonEmpty; for any other id
    // they are passed district first with a space separator.
    if (corporation.countryId == 17230) {
      binding.sjArea.setSettingText(
          CodecUtils.joinNonEmpty(
              corporation.country, corporation.province, corporation.city, corporation.district));
    } else {
      binding.sjArea.setSettingText(
          CodecUtils.joinNonEmptySeparated(
              " ", corporation.district, corporation.city, corporation.province, corporation.country));
    }

    // The ids and names are copied, so the area picker opens at the saved location.
    Customer.Address address = new Customer.Address();
    address.countryId = corporation.countryId;
    address.provinceId = corporation.provinceId;
    address.cityId = corporation.cityId;
    address.districtId = corporation.districtId;
    address.country = corporation.country;
    address.province = corporation.province;
    address.city = corporation.city;
    address.district = corporation.district;
    this.selectedAddress = address;

    // The list is cleared first because this method runs again after each save; without the clear,
    // appendImages would add the saved media a second time.
    binding.addImageView.getImageBeanList().clear();
    binding.addImageView.appendImages(corporation, null, false);
    EditTextUtils.moveCursorToEnd(binding.etCorporationName);

    ImageLoader2.getInstance()
        .displayImageWithPlaceholders(
            "user_header_img",
            corporation.corpLogo,
            binding.ivCorporationLogo,
            R.mipmap.enterprise_default_image,
            R.mipmap.enterprise_default_image,
            true);

    // An expireType of 0 shows the formatted expiry date, for example "2024/05/01" placed in
    // expire_time_format; any other type shows the charge-free text.
    if (corporation.expireType == 0) {
      binding.tvExpireTime.setText(String.format(getString(
          R.string.expire_time_format),
          DateUtils.formatTime(corporation.expireDate, "yyyy/MM/dd")));
    } else {
      binding.tvExpireTime.setText(getString(R.string.charge_free));
    }
    //体验版
    if (corporation.corpType == 1) {
      binding.tvVersionName.setText(getString(R.string.app_name) + getString(R.string.trial_version));
    } else {
      if (RoleUtil.isStandardVersion2()) {
        //标准版
        binding.tvVersionName.setText(getString(R.string.app_name) + getString(R.string.standard_version));
      } else {
        //云版
        binding.tvVersionName.setText(getString(R.string.app_name) + getString(R.string.cloud_version));
      }
    }

    // The scroll is delayed so that it runs after the new texts have been laid out; otherwise the
    // view could still be scrolled to a focused field.
    binding.scrollView.postDelayed(this::scrollToTop, 200);
  }

  @Override
  protected CorporationInfoPresenter createPresenter() {
    return new CorporationInfoPresenter();
  }

  /**
   * Colours the first occurrence of the account and of the corporation name inside desc, and skips
   * a value it cannot find. For desc "Name Acme is used by 138…" with corpName "Acme", the span
   * covers indexes 5 to 9. The dialog's single button selects the name field so that it can be
   * retyped.
   */
  public void showDuplicateError(CorpErrorRes errorResult, String desc) {
    SpannableString spanStr = new SpannableString(desc);
    int accountIndex = desc.indexOf(errorResult.account);
    int nameIndex = desc.indexOf(errorResult.corpName);
    if (accountIndex != -1) {
      spanStr.setSpan(
          new ForegroundColorSpan(getResources().getColor(R.color.kpBlue)),
          accountIndex,
          accountIndex + errorResult.account.length(),
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    if (nameIndex != -1) {
      spanStr.setSpan(
          new ForegroundColorSpan(getResources().getColor(R.color.kpBlue)),
          nameIndex,
          nameIndex + errorResult.corpName.length(),
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    ChooseDialog.createBuilder(this)
        .setMessage(spanStr)
        .setRightListener(this::selectNameAndFocus)
        .hideLeftButton()
        .buildAndShow();
  }

  public void onEmptyAction() {
  }

  public void onUpdateSucceeded() {
    dismissDialog();
    StatisticsUtils.onEventPlaceholder("Set_EnterpriseManagement_InfoSubmit");
    showToastResId(R.string.update_corporation_succeed);
    // Reloading goes back through bindCorporation, which repaints the screen from the server copy
    // and dismisses any dialog.
    presenter.loadCorporation(); // 刷新保存后的数据
    DIProvider.getStockManager().getSyncManager().refreshCorporation();
  }

  public void onIndustriesLoaded(List industries) {
    // Only an empty cache is filled, so repeated category loads cannot put the same industries
    // into the list twice.
    if (this.industries.isEmpty()) this.industries.addAll(industries);
  }

  @Override
  protected void onPreInit() {
    industries = new ArrayList();
  }

  @Override
  protected void onPostInit() {
    setClickListeners(
        this,
        binding.llCorporationLogo,
        binding.sjiMainIndustry,
        binding.sjArea,
        binding.llCorporationName,
        binding.llLocation,
        binding.etCorporationName,
        binding.etLocation,
        binding.sjiSecondIndustry);

    // Save is the action bar's right button; all of the validation lives in submitCorporation.
    binding.simpleTextActionBar.setRightOnClickListener(this::onSaveClick);
    binding.etCorporationIntroduce.getEditText()
        .setOnTouchListener(this::onIntroTouch); // 多行输入框可滚动时, 不让父布局拦截触摸事件
  }

  private void onSaveClick(Object o) {
    submitCorporation();
  }

  @Override
  protected void initData() {
    getImmersionBar().keyboardEnable(true).init();
    // Adding gallery images through this view clears pickingLogo, so the next upload result goes
    // to the gallery rather than the logo.
    binding.addImageView.setOnAddImageViewListener(this::resetLogoPicking);
    binding.addImageView.init(this);
    presenter.loadCorporation();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The switch is on resultCode, not requestCode. RESULT_OK reloads the corporation, 1004
    // carries picked media, and 20003 returns an edited media list.
    switch (resultCode) {
      case Activity.RESULT_OK:
        presenter.loadCorporation();
        break;
      case 1004:
        // Only the first picked item is checked, so the whole batch goes down the video path or
        // the image path.
        if (data != null && requestCode == 1) {
          ArrayList imageItems =
              (ArrayList) data.getSerializableExtra("extra_result_items");
          if (imageItems != null && imageItems.size() > 0) {
            MediaItem item = (MediaItem) imageItems.get(0);
            //如果选择的是视频
            if (item.g.contains("video/")) {
              //上传
              showLoadingDialog(getString(R.string.compress));
              // The compress dialog text is updated by showCompressProgress while prepareUpload
              // runs.
              presenter.prepareUpload(imageItems);
            } else {
              if (!pickingLogo) {
                // The gallery spinner is shown only for gallery uploads; a logo upload shows no
                // spinner.
                binding.addImageView.setLoading(true);
              }
              presenter.uploadMedia(imageItems);
            }
          } else {
            onImageError(R.string.add_product_image_error3);
          }
        }
        break;
      case 20003:
        // The returned list replaces the gallery outright instead of being appended to it.
        pickingLogo = false;
        binding.addImageView.setImageBeanList(
            (List<MediaBean>) data.getSerializableExtra("imagePath"));
        break;
      default:
        break;
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.et_location:
      case R.id.ll_location:
        EditTextUtils.moveCursorToEnd(binding.etLocation);
        EditTextUtils.showKeyboard(binding.etLocation);
        break;
      case R.id.et_corporation_name:
      case R.id.ll_corporation_name:
        EditTextUtils.moveCursorToEnd(binding.etCorporationName);
        EditTextUtils.showKeyboard(binding.etCorporationName);
        break;
      case R.id.sji_main_industry:
        // An industry-version corporation cannot change its main industry, so the dialog only
        // explains this and the picker is not opened.
        if (corporation.isIndustryVersion()) {
          ChooseDialog.createBuilder(this)
              .hideLeftButton()
              .setMessage(
                  getString(
                      R.string.major_industries_can_not_change_hint,
                      corporation.mainIndustryName))
              .setRightText(getString(R.string.iknow))
              .buildAndShow();
          return;
        }

        if (industries.isEmpty()) {
          // When the cache is empty, the tap only triggers a reload; the user must tap again once
          // onIndustriesLoaded has filled it.
          presenter.loadCategories(); // 重新加载行业数据
          return;
        }

        showIndustryDialog(true);
        break;
      case R.id.sji_second_industry:
        // Second industries depend on a main one, so this tap does nothing until mainIndustryId is
        // greater than 0.
        if (corporation.mainIndustryId <= 0) return;

        if (industries.isEmpty()) {
          presenter.loadCategories(); // 重新加载行业数据
          return;
        }

        showIndustryDialog(false);
        break;
      case R.id.sj_area:
        SelectAreaDialogFragment dialog = new SelectAreaDialogFragment();
        // The area picker starts from the current selection, and its callback replaces both
        // selectedAddress and the displayed text.
        dialog.setAddress(selectedAddress);
        dialog.setCallback(this::setAddressSelection);
        dialog.show(getSupportFragmentManager(), "address");
        break;
      case R.id.ll_corporation_logo:
        requestLogoPermission();
        break;
    }
  }

  public void onLoadCorporationFailed() {
    showToastResId(R.string.load_cor_failure);
    finish();
  }

  /**
   * Clears pickingLogo and the gallery spinner so that the next pick starts from a clean state.
   * The binding check allows a late call after the views are gone.
   */
  public void onImageError(int corpErrorImage) {
    pickingLogo = false;
    showToastResId(corpErrorImage);
    if (binding != null) {
      binding.addImageView.setLoading(false);
    }
    dismissDialog();
  }

  /**
   * When pickingLogo is set, the result is used only if exactly one URL came back: it becomes
   * corpLogo and is displayed at once. It is saved only with the next submit.
   */
  public void onImagesLoaded(List imageList, boolean isAddImage) {
    if (!pickingLogo) {
      if (binding != null) {
        binding.addImageView.appendImages(corporation, imageList, isAddImage);
      }
    } else {
      if (imageList != null && imageList.size() == 1) {
        corporation.corpLogo = (String) imageList.get(0);
        ImageLoader2.getInstance()
            .displayImageWithPlaceholders(
                "user_header_img",
                corporation.corpLogo,
                binding.ivCorporationLogo,
                R.mipmap.enterprise_default_image,
                R.mipmap.enterprise_default_image,
                true);
      }
    }
    pickingLogo = false;
    dismissDialog();
  }

  /**
   * 显示压缩进度
   *
   * @param percent
   */
  public void showCompressProgress(int percent) {
    showTipText(
        String.format("%s%s%s", getString(R.string.compress), percent, "%"));
  }

  @Override
  public void addMenuProvider(@NonNull MenuProvider provider, @NonNull LifecycleOwner owner,
      @NonNull Lifecycle.State state) {

  }

  /**
   * Returns false so that the EditText still handles the touch itself. The parent is kept from
   * intercepting the touch while the intro can scroll, and is released again on ACTION_UP.
   */
  private boolean onIntroTouch(View v, MotionEvent event) {
    if (isIntroScrollable(binding.etCorporationIntroduce.getEditText())) {
      // 如果可滚动, 我们全部接管事件
      v.getParent().requestDisallowInterceptTouchEvent(true);
    }

    if (event.getAction() == MotionEvent.ACTION_UP) {
      v.getParent().requestDisallowInterceptTouchEvent(false);
    }
    return false;
  }

  private void resetLogoPicking() {
    pickingLogo = false;
  }

  private void setAddressSelection(Customer.Address address, String content) {
    this.selectedAddress = address;
    binding.sjArea.setSettingText(content);
  }

  private void showIndustryDialog(boolean isMain) {
    // The dialog is built on the shared industries list and opened with the current three ids;
    // isMain chooses between editing the main industry and the second industries.
    IndustryDialog dialog = new IndustryDialog(hostActivity, industries, R.style.BottomDialog);
    dialog.setSelectedIds(
        corporation.mainIndustryId,
        corporation.secondIndustryId1,
        corporation.secondIndustryId2,
        isMain);
    dialog.setOnIndustrySelectListener(this::onIndustriesSelected);
    dialog.show();
  }

  private void showNameKeyboard() {
    EditTextUtils.showKeyboard(binding.etCorporationName);
  }

  private void scrollToTop() {
    binding.scrollView.scrollTo(0, 0);
  }

  /**
   * A null main clears all six id and name fields. A null second slot clears only that slot, with
   * its id set to 0 and its name set to "". The labels are then redrawn from the corporation.
   */
  private void onIndustriesSelected(Industry main, Industry second1, Industry second2) {
    if (main == null) {
      corporation.mainIndustryId = 0;
      corporation.mainIndustryName = "";
      corporation.secondIndustryId1 = 0;
      corporation.secondIndustryName1 = "";
      corporation.secondIndustryId2 = 0;
      corporation.secondIndustryName2 = "";
    } else {
      corporation.mainIndustryId = main.industryId;
      corporation.mainIndustryName = main.getIndustryName();

      if (second1 == null) {
        corporation.secondIndustryId1 = 0;
        corporation.secondIndustryName1 = "";
      } else {
        corporation.secondIndustryId1 = second1.industryId;
        corporation.secondIndustryName1 = second1.getIndustryName();
      }

      if (second2 == null) {
        corporation.secondIndustryId2 = 0;
        corporation.secondIndustryName2 = "";
      } else {
        corporation.secondIndustryId2 = second2.industryId;
        corporation.secondIndustryName2 = second2.getIndustryName();
      }
    }
    refreshIndustryTexts();
  }

  private void selectNameAndFocus(Dialog dialog) {
    binding.etCorporationName.selectAll();
    // The keyboard is shown after a delay so that it opens once the dialog has closed.
    binding.etCorporationName.postDelayed(this::showNameKeyboard, 300);
  }

  /**
   * Two names are joined with a slash, so "Food" and "Retail" show "Food/Retail"; when the second
   * name is empty, only the first is shown.
   */
  private void refreshIndustryTexts() {
    binding.sjiMainIndustry.setSettingText(corporation.mainIndustryName);
    binding.sjiSecondIndustry.setSettingText(
        TextUtils.isEmpty(corporation.secondIndustryName2)
            ? corporation.secondIndustryName1
            : corporation.secondIndustryName1 + "/" + corporation.secondIndustryName2);
  }

  /**
   * An empty trimmed name and an over-limit intro both stop the save before the corporation is
   * changed. The area is then copied from selectedAddress, which holds the picker's choice or the
   * bound values.
   */
  private void submitCorporation() {
    // verify input info
    String name = binding.etCorporationName.getText().toString().trim();
    if (TextUtils.isEmpty(name)) {
      showToastResId(R.string.input_corporation_name);
      return;
    }

    // An intro over its length limit stops the save; checkOverLimit shows the toast.
    if (binding.etCorporationIntroduce.checkOverLimit()) return;

    corporation.corpName = name;
    corporation.corpIntroWord = binding.etCorporationIntroduce.getText();
    corporation.corpAddress = binding.etLocation.getText().toString().trim();

    // region 选择地址
    corporation.countryId = selectedAddress.countryId;
    corporation.provinceId = selectedAddress.provinceId;
    corporation.cityId = selectedAddress.cityId;
    corporation.districtId = selectedAddress.districtId;

    corporation.country = selectedAddress.country;
    corporation.province = selectedAddress.province;
    corporation.city = selectedAddress.city;
    corporation.district = selectedAddress.district;

    // The media lists are rebuilt from scratch, so removed gallery items are dropped. Add
    // placeholders and entries with no path are skipped. Images are kept in list order, and only
    // the last video is kept, because each later video overwrites corpVideosIntro.
    corporation.corpImgsIntro.clear();
    corporation.corpVideosIntro = "";

    List<MediaBean> medias = binding.addImageView.getImageBeanList();
    for (MediaBean bean : medias) {
      if (bean.add || TextUtils.isEmpty(bean.path)) {
        continue;
      }

      if (bean.video) {
        corporation.corpVideosIntro = bean.path;
      } else {
        corporation.corpImgsIntro.add(bean.path);
      }
    }

    showLoadingDialog(R.string.saving);
    presenter.saveCorporation(corporation);
  }

  private void requestLogoPermission() {
    PermissionX.init(this)
        .permissions(PermissionConfig.storagePermissions())
        .request(this::onLogoPermissionResult);
  }

  /**
   * Without the storage permission nothing opens. With no logo, a cropped single-image picker with
   * 640×640 output is opened and pickingLogo is set. An existing logo opens the preview screen
   * instead.
   */
  private void onLogoPermissionResult(boolean granted, List permissions, List deniedPermissions) {
    if (!granted) {
      showToastResId(R.string.external_storage_error);
      return;
    }

    // Case 1: if there exist no logo image, open the image picker
    if (corporation == null) return;
    if (TextUtils.isEmpty(corporation.corpLogo)) {
      ImagePicker.getInstance().setCrop(true);
      ImagePicker.getInstance().setSelectLimit(1);
      ImagePicker.getInstance().setMultiMode(false);
      ImagePicker.getInstance().setOutputSize(640, 640);
      pickingLogo = true;
      new PhotoSourceDialog(this).showDefault();
    } else { // Case 2: if it exists, open the photo activity
      PhotoActivity.start(
          this, PhotoActivity.TYPE.CORPORATION_LOGO, binding.ivCorporationLogo, corporation.corpLogo);
    }
  }

  /**
   * 判断多行 EditText 是否是可以滚动的
   */
  private boolean isIntroScrollable(EditText editText) {
    int offset = editText.getScrollY();
    Layout layout = editText.getLayout();
    // 减掉 editText 上下的 padding, 才是文本可以滚动的区域.
    int totalScrollY =
        layout.getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop()
            - editText.getCompoundPaddingBottom());
    // 全部文本内容都能显示在 editText 中, 则全部滚动距离为 0
    if (totalScrollY == 0) return false;
    if (offset > 0 || offset < totalScrollY - 1) {
      return true;
    }
    return false;
  }
}
