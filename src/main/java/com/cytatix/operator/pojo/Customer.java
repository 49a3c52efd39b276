/*
 * Models a customer visit entry for a multi-type list adapter. It pairs a visit with the
 * customer's profile (CustomerInfo), trade totals and addresses. getItemType hands the adapter the
 * local itemType, and isVisitor tests a bit flag in customerEntity.customerStatus. getAddress
 * formats addressEntity in one of two orders, chosen by its countryId. The fields marked as
 * excluded from JSON are local display state, such as the row type, a date label and a count.
 */
package com.cytatix.operator.pojo;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cytatix.operator.utils.CodecUtils;
import com.cytatix.operator.utils.JsonHelper;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;

public class Customer implements MultiItemEntity {

    public long visitId;
    public CustomerInfo customerEntity;
    @Expose(serialize = false)
    @JSONField(serialize = false, deserialize = false)
    public int itemType;
    public int visitCloudSwitchType;
    public long visitTime;
    public CustomerTradeCollect tradeCollectEntity;
    public Address addressEntity;
    public List<Address> addressList;

    /**
     * This is a display-only label with the same JSON exclusions as itemType, so a parsed instance
     * never carries it.
     */
    @Expose(serialize = false)
    @JSONField(serialize = false, deserialize = false)
    public String dateStr;
    @Expose(serialize = false)
    @JSONField(serialize = false, deserialize = false)
    public int customerCount;

    /**
     * Pre-creates both nested objects so that a newly built instance can be read without null
     * checks. A value read from JSON can still replace them, which is why isVisitor and getAddress
     * guard against null.
     */
    public Customer() {
        addressEntity = new Address();
        customerEntity = new CustomerInfo();
    }

    /**
     * Holds the customer's profile fields as sent in JSON. customerStatus holds the CustomerStatus
     * bit flags that isVisitor reads.
     */
    public static class CustomerInfo {
        public long customerId, corpId, companyId, customerStatus;
        public long accountId;
        public long handlerStaffId, unionCorpId, categoryId, customerSex;
        public long sysVersion, sysSequence, createTime, modifyTime, lastFollowTime;
        /**
         * Gson reads and writes this flag through JsonHelper.BooleanSerializer instead of its
         * default boolean handling.
         */
        @JsonAdapter(JsonHelper.BooleanSerializer.class)
        public boolean unionRecommend;
        public long customerTagId;
        public String customerName, customerAvatar;
        public long customerPhoneCountry;
        public String customerPhone, customerEmail;
        public String companyName, companyPhone, customerNo;
        public int companyMembers, remindType, cloudOrderAddressType, sysStatus;
        public String phoneCountry;
        public long defaultPriceTpye;
        public double initialBalance, initialDebt;
        public double remindMax;
        public String remark, categoryName;
        public String visitCode;
        public Integer visitType;
        public String handlerStaffName;
        public long productNum, visitNum;
        public double distance;
        public String content;
    }

    /**
     * Each value is a distinct power of two, so the flags combine in customerStatus with bitwise
     * OR and are tested with AND. For example, 1 | 4 | 16 = 21 marks a full member, visitor and
     * phone-checked customer at once.
     */
    public interface CustomerStatus {
        long BECOME_FULL_MEMBER = 1;
        long BOSS_CAN_SEE = 2L;
        long VISITOR = 4L;
        long OPEN_CLOUD = 8L;
        long PHONE_CHECKED = 16L;
        long EMAIL_CHECKED = 32L;
        long MUST_PAY = 64L;
        long SUPER_CUSTOMER = 128L;
        long KGD_CUSTOMER = 256L;
        long ALLOWS_COPY_SYNC_PROD = 512L;
        /*是否要提醒回款*/
        long REMIND_MONEY = 1024L;
        /*是否要联营商城*/
        long JOINT_MALL = 2048L;
    }

    public interface Type {
        int HANDLER_PERSON = 0;
        int CUSTOMER_CATEGORY = 1;
    }

    public interface CloudOrderAddressType {
        //云下单的时候地址有以下两个来源
        //云下单输入的地址1
        //客户资料默认地址(客户在微信端填写的收货地址)
        int CLOUD_ORDER_INPUT = 0;
        int CUSTOMER_DEFAULT_ADDRESS = 1;
    }

    public interface RemindType {
        //提醒回款方式(0:无, 1:达上限, 2:到指定日期, 3:账龄)
        int MONEY = 1;
        //2:到指定日期
        int DATE = 2;
        //欠款账龄
        int DEBT_AGE = 3;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public interface ItemType {
        int NORMAL = 0;
        int TITLE = 1;
        int INTERVAL = 2;
    }

    public boolean isVisitor() {
        // Returns false when customerEntity is null. Otherwise it masks out the VISITOR bit: for
        // customerStatus 21, 21 & 4 = 4, giving true; for 3, 3 & 4 = 0, giving false.
        return customerEntity != null && (customerEntity.customerStatus & Customer.CustomerStatus.VISITOR) != 0;
    }

    /**
     * Gives an empty string when there is no address object. Otherwise it repeats
     * Address.getAddress inline, so a change to the ordering rule must be made in both places.
     */
    public String getAddress() {
        if (addressEntity == null) {
            return "";
        }
        // for this country the address runs from province down, otherwise from street up
        if (addressEntity.countryId == 17230L) {
            // For countryId 17230 the parts are passed from province down to the street address,
            // with no separator argument and no country name.
            return CodecUtils.joinNonEmpty(addressEntity.province, addressEntity.city,
                    addressEntity.district, addressEntity.address);
        } else {
            // For any other countryId the parts are passed from street address up to country, with
            // a single space as the separator.
            return CodecUtils.joinNonEmptySeparated(" ",
                    addressEntity.address, addressEntity.district, addressEntity.city,
                    addressEntity.province, addressEntity.country);
        }
    }

    /**
     * 客户地址
     *
     * @property addressId 客户地址id
     * @property createTime 对象创建时间
     * @property modifyTime 最后修改时间
     * @property customerId 所属客户id
     * @property corpId 企业id
     * @property name 姓名
     * @property isDefault 是否为默认地址(0：否，1：是)
     * @property countryId 国家id
     * @property country 国家名称
     * @property provinceId 省份id
     * @property province 省份
     * @property cityId 市id
     * @property city 市名称
     * @property districtId 区域id
     * @property district 区域名称
     * @property address 详细地址
     * @property addressPhoneCountry 固话区号
     * @property phone 电话
     * @property sysStatus 同步状态
     * @property sysSequence 同步序列
     * @property sysVersion 同步版本
     */
    public static class Address {
        public long addressId, createTime, modifyTime, customerId, corpId, countryId;
        public String country;
        public long provinceId;
        public String province, city, address, district;
        public long cityId;
        public long districtId, sysStatus, sysSequence, sysVersion;
        public String name, phone, addressPhoneCountry;
        public long phoneCountry, isDefault;

        /**
         * Uses the same two orderings as Customer.getAddress, and again only the non-17230 branch
         * includes the country name.
         */
        public String getAddress() {
            if (countryId == 17230L) {
                return CodecUtils.joinNonEmpty(province, city, district, address);
            } else {
                return CodecUtils.joinNonEmptySeparated(" ", address, district, city,
                        province, country);
            }
        }

        /**
         * Always runs from country down to district, whatever countryId is, and leaves out the
         * street address.
         */
        public String getArea() {
            return CodecUtils.joinNonEmpty(country, province, city, district);
        }

    }
}
