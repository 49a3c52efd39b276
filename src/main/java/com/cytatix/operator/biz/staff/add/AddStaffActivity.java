package com.cytatix.operator.biz.staff.add;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import com.cytatix.operator.databinding.ActivityAddStaffBinding;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.Country;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.SimpleSelectBean;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.location.LocationUtils;
import com.cytatix.operator.widget.BottomListDialog;
import com.paifa.operator.R;

import image.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

/**
 * @describe 新增/编辑员工界面
 */

public class AddStaffActivity extends AddStaffBaseActivity implements View.OnClickListener {

    private long staffId;
    private List selectList;
    private List optionList;

    @Inject
    KpOperatorApiManager apiManager;
    @Inject
    BasicDataManager userManager;

    private Corporation corporation;
    protected boolean canSave = true;
    private boolean dataLoaded = false;
    private boolean addMode = true;
    private boolean isEnabled = true;
    private boolean exitConfirmed = false;
    private boolean hasStockAuthority = false;
    private boolean accountEnabled = false;
    private boolean hasPriceTypes = false;
    private boolean editMode = false;
    private boolean crmEnabled = false;
    private List<ProductSetting.PriceType> priceTypes = new ArrayList<>();
    private Staff staff;
    private boolean isCountryEnabled = false;

    /**
     * 底部列表选择对话框
     */
    private BottomListDialog bottomListDialog;

    private void scrollToBottom() {
        ((ActivityAddStaffBinding) binding).scrollView.fullScroll(View.FOCUS_DOWN);
    }

    /**
     * 第一项选择功能选择框选择
     *
     * @param position position
     * @param bean     bean
     */
    private void onFirstOptionSelected(int position, SimpleSelectBean bean) {
        // Only the first option passes true.
        updateOrderTypeView(position == 0);
    }

    private void setPriceTypes(List<ProductSetting.PriceType> priceTypes) {
        this.priceTypes = priceTypes;
        updatePriceTypeText();
    }

    /**
     * 更新小票收款权限视图
     *
     * @param position position
     * @param bean     bean
     */
    private void updateReceiveAuthority(int position, SimpleSelectBean bean) {
        // Position 0 means full receive authority; any other position means small receive
        // authority.
        if (position == 0) {
            ((ActivityAddStaffBinding) binding).ivSmallReceiveAuthority.setSelected(false);
            ((ActivityAddStaffBinding) binding).tvSmallReceiveAuthority.setText(R.string.full_receive_authority);
        } else {
            ((ActivityAddStaffBinding) binding).ivSmallReceiveAuthority.setSelected(true);
            ((ActivityAddStaffBinding) binding).tvSmallReceiveAuthority.setText(R.string.small_receive_authority);
        }
        // Refund visibility is recomputed because it follows the receive authority just set.
        updateRefundVisibility();
    }

    /**
     * 更新查看客户手机号视图
     *
     * @param position position
     * @param bean     bean
     */
    private void updateViewCustomerPhone(int position, SimpleSelectBean bean) {
        ((ActivityAddStaffBinding) binding).ivViewCustomerPhone.setSelected(position == 0 ? false : true);
        ((ActivityAddStaffBinding) binding).tvViewCustomerPhone.setText(bean.getTitle());
    }

    /**
     * 国家选择结果
     *
     * @param position position
     * @param country  country
     */
    private void onCountrySelected(int position, Country country) {
        // The country is read back from the dialog by position, so the dialog must still hold the
        // list it showed. It is stored in LocationUtils before the phone field shows its code.
        Country selectedCountry = (Country) bottomListDialog.getItem(position);
        LocationUtils.instance.setSelectedCountry(selectedCountry);
        ((ActivityAddStaffBinding) binding).setPhone.setCountryText(selectedCountry.telephoneCode);
    }

    /**
     * 模式选择事件
     *
     * @param position position
     * @param bean     bean
     */
    private void onModeSelected(int position, SimpleSelectBean bean) {
        // Only position 1 turns on the price authority view.
        updatePriceAuthorityView(position == 1);
    }

    private static boolean isUnselected(ProductSetting.PriceType priceType) {
        return !priceType.getSelected();
    }

    private static void appendSelectedPriceType(StringBuilder sb, ProductSetting.PriceType priceType) {
        if (priceType.getSelected()) {
            // The separator goes only before the second and later names, e.g. A and C selected
            // with B unselected gives "A、C".
            if (!TextUtils.isEmpty(sb.toString())) {
                sb.append("、");
            }
            sb.append(priceType.priceTypeName);
        }
    }

    /**
     * 加载签名图片
     */
    private void loadSignatureImage() {
        // A null or empty signImage clears the view so no earlier image stays shown.
        if (!TextUtils.isEmpty(staff.signImage)) {
            ImageLoader2.getInstance().displayImage("user_header_img", staff.signImage, ((ActivityAddStaffBinding) binding).ivSignature);
        } else {
            ((ActivityAddStaffBinding) binding).ivSignature.setImageBitmap(null);
        }
    }

    /**
     * 部分语言下缩小账号和手机号输入框的提示文字
     */
    private void adjustHintSize() {
        int language = LocaleUtils.resolveLanguageId();
        int size = 0;
        // Only these three language ids shrink the hints to 10; for any other id size stays 0 and
        // the layout's hint size is kept.
        if (language == 3 || language == 5 || language == 4) {
            size = 10;
        }
        if (size != 0) {
            CharSequence hint = ((ActivityAddStaffBinding) binding).setAccount.getEditText().getHint();
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(hint);
            // The span is in dip and covers the whole hint, so the account input must have a hint
            // set, since its length is read.
            AbsoluteSizeSpan speSpan = new AbsoluteSizeSpan(size, true);
            stringBuilder.setSpan(speSpan, 0, hint.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((ActivityAddStaffBinding) binding).setAccount.getEditText().setHint(stringBuilder);

            CharSequence hintSpan = ((ActivityAddStaffBinding) binding).setPhone.getEditText().getHint();
            SpannableStringBuilder spanBuilder = new SpannableStringBuilder(hintSpan);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(size, true);
            // Same as the account hint; the phone input also needs a hint set.
            spanBuilder.setSpan(sizeSpan, 0, hintSpan.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((ActivityAddStaffBinding) binding).setPhone.getEditText().setHint(spanBuilder);
        }
    }

    /**
     * A null country leaves the current code in place; Unit is returned so this can serve as a
     * Kotlin callback.
     */
    private Unit applyCountryCode(Country country) {
        if (country != null) {
            ((ActivityAddStaffBinding) binding).setPhone.setCountryText(country.telephoneCode);
        }
        return Unit.INSTANCE;
    }

    private Unit onCountryConfirmed(Country country) {
        // The country argument is not used; the dialog is shown again.
        showCountryDialog();
        return Unit.INSTANCE;
    }
}
