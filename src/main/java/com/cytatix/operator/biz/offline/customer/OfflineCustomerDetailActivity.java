/*
 * Screen that shows one offline customer, read from a serialized Customer in the launching intent.
 * onPreInit deserializes it and shows a toast and goes back when the customer or its
 * customerEntity is missing. initData then fills the header, contact, address, handler and remark
 * rows, setting visibility from status bits and empty fields. The default price row shows either
 * the price type at the customer's index or the customer's tag name, depending on corp flag bit 8
 * and whether a tag is set.
 */
package com.cytatix.operator.biz.offline.customer;

import android.text.TextUtils;
import android.view.View;

import com.cytatix.operator.databinding.ActivityOfflineCustomerDetailBinding;
import com.cytatix.operator.manager.offline.OfflineManagerRegistry;
import com.cytatix.operator.pojo.CorpSettingRead;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.StringUtils;
import com.paifa.operator.R;

import image.ImageLoader2;

import java.util.List;

public class OfflineCustomerDetailActivity extends OfflineCustomerDetailInjectActivity {

    /**
     * Set in onPreInit; initData and bindDefaultPriceType dereference it and its customerEntity
     * without null checks.
     */
    protected Customer customer;

    @Override
    protected void onPreInit() {
        byte[] bytes = getIntent().getByteArrayExtra("customer");
        customer = (Customer) SerializeUtils.deserialize(bytes);
        if (customer == null || customer.customerEntity == null) {
            int enterType = getIntent().getIntExtra("customer_enter_type", 0);
            // Enter type 31 selects the first not-found message; any other value, including the
            // default 0, selects the second.
            int messageRes = enterType == 31 ?
                    R.string.customer_inexistence1 : R.string.customer_inexistence2;
            showToastResId(messageRes);
            onBackPressed();
        }
    }

    @Override
    protected void initData() {
        Customer.CustomerInfo customerEntity = customer.customerEntity;
        // Customer id 0 takes the visit-count layout: detail, default label and cloud badge are
        // hidden, and the visit count is shown.
        if (customerEntity.customerId == 0) {
            binding.llCustomerDetail.setVisibility(View.GONE);
            binding.tvDefaultCustomer.setVisibility(View.GONE);
            binding.llVisitNum.setVisibility(View.VISIBLE);
            binding.tvVisitNum.setText(String.format(getString(R.string.n_times), customer.customerEntity.visitNum));
            binding.ivCloudChecked.setVisibility(View.GONE);
        } else {
            // Status bit 4 hides the customer block and shows the default-customer label; the
            // cloud badge visibility is not changed in this branch.
            if ((customerEntity.customerStatus & 4L) != 0) {
                binding.llCustomer.setVisibility(View.GONE);
                binding.tvDefaultCustomer.setVisibility(View.VISIBLE);
            } else {
                binding.llCustomerDetail.setVisibility(View.VISIBLE);
                binding.tvDefaultCustomer.setVisibility(View.GONE);
                long customerStatus = customer.customerEntity.customerStatus;
                // The badge shows if either bit is set: status 0x10 or 0x30 gives VISIBLE, status
                // 0x01 gives GONE.
                binding.ivCloudChecked.setVisibility(((customerStatus & 0x10L) == 0
                        && (customerStatus & 0x20L) == 0) ? View.GONE : View.VISIBLE);
            }
        }

        ImageLoader2.getInstance().displayAvatarSmall(customer.customerEntity.customerAvatar, binding.ivUserHead,
                StringUtils.getAbbreviation(customer.customerEntity.customerName));

        // 客户名
        String customerNameAndCompany = customer.customerEntity.customerName;
        // The company name is joined through string_space_string_format only when it is non-empty.
        if (!TextUtils.isEmpty(customer.customerEntity.companyName)) {
            customerNameAndCompany = String.format(getString(R.string.string_space_string_format), customerNameAndCompany, customer.customerEntity.companyName);
        }
        binding.tvUserName.setText(customerNameAndCompany);
        // Four cases: phone and number together use vertical_line, either one alone is shown by
        // itself, and with neither the row is hidden.
        if (!TextUtils.isEmpty(customer.customerEntity.customerPhone) && !TextUtils.isEmpty(customer.customerEntity.customerNo)) {
            binding.tvUserPhone.setVisibility(View.VISIBLE);
            binding.tvUserPhone.setText(String.format(getString(R.string.vertical_line), customer.customerEntity.customerPhone,
                    customer.customerEntity.customerNo));
        } else if (TextUtils.isEmpty(customer.customerEntity.customerPhone) && !TextUtils.isEmpty(customer.customerEntity.customerNo)) {
            binding.tvUserPhone.setVisibility(View.VISIBLE);
            binding.tvUserPhone.setText(customer.customerEntity.customerNo);
        } else if (!TextUtils.isEmpty(customer.customerEntity.customerPhone) && TextUtils.isEmpty(customer.customerEntity.customerNo)) {
            binding.tvUserPhone.setVisibility(View.VISIBLE);
            binding.tvUserPhone.setText(customer.customerEntity.customerPhone);
        } else {
            binding.tvUserPhone.setVisibility(View.GONE);
        }

        binding.tvAddress.setVisibility(TextUtils.isEmpty(customer.getAddress()) ? View.GONE : View.VISIBLE);
        binding.tvAddress.setText(customer.getAddress());

        binding.llHandlerPerson.setVisibility(TextUtils.isEmpty(customer.customerEntity.handlerStaffName) ? View.GONE : View.VISIBLE);
        // A null name would print as "null", but the check above has already hidden the row in
        // that case.
        binding.tvHandlerPerson.setText(String.valueOf(customer.customerEntity.handlerStaffName));

        binding.llRemark.setVisibility(TextUtils.isEmpty(customer.customerEntity.remark) ? View.GONE : View.VISIBLE);
        binding.tvRemark.setText(TextUtils.isEmpty(customer.customerEntity.remark) ? "" : customer.customerEntity.remark);
        // The info block hides only when both rows are hidden, so this check must come after both
        // rows have been set.
        if (binding.llHandlerPerson.getVisibility() == View.GONE && binding.llRemark.getVisibility() == View.GONE) {
            binding.llUserInfo.setVisibility(View.GONE);
        } else {
            binding.llUserInfo.setVisibility(View.VISIBLE);
        }

        bindDefaultPriceType();
    }

    /**
     * 显示默认售价
     */
    private void bindDefaultPriceType() {
        CorpSettingRead corpSetting = OfflineManagerRegistry.getInstance().getCorpManager().getCorpSettingRead();
        List<CustomerTag> customTagList = OfflineManagerRegistry.getInstance().getCorpManager().getCustomerTags();
        List<ProductSetting.PriceType> priceTypeEntityList = StoreDataUtils.getProductSetting().priceTypeList;
        // This reduces to flag bit 8 clear or tag id 0, which uses price types; otherwise tag
        // names are used. For example, flag 8 with tag 5 shows tag 5's name.
        if ((corpSetting.getCustomerFlag() & 8L) == 0
                || ((corpSetting.getCustomerFlag() & 8L) != 0
                && customer.customerEntity.customerTagId == 0)) {
            // defaultPriceTpye is matched against the list index; if the index is out of range, no
            // text is set.
            for (int j = 0; j < priceTypeEntityList.size(); j++) {
                ProductSetting.PriceType tempPriceType = priceTypeEntityList.get(j);
                if (!tempPriceType.priceTypeStatus) {
                    if (customer != null && j == customer.customerEntity.defaultPriceTpye) {
                        binding.sjiDefaultPrice.setSettingText(tempPriceType.getTitle());
                    }
                } else {
                    if (customer != null && j == customer.customerEntity.defaultPriceTpye) {
                        binding.sjiDefaultPrice.setSettingText(tempPriceType.priceTypeName);
                    }
                }
            }
        } else {
            for (int i = 0; i < customTagList.size(); ++i) {
                CustomerTag customerTag = customTagList.get(i);
                // Every tag with a matching id sets the text, so the last duplicate wins; with no
                // match the row keeps its previous text.
                if (customerTag.tagId == customer.customerEntity.customerTagId) {
                    binding.sjiDefaultPrice.setSettingText(customerTag.tagName);
                }
            }
        }
    }

    @Override
    protected ActivityOfflineCustomerDetailBinding createBinding() {
        return ActivityOfflineCustomerDetailBinding.inflate(getLayoutInflater());
    }
}
