package com.cytatix.operator.pojo;

import android.text.TextUtils;

import com.cytatix.operator.utils.CodecUtils;
import com.cytatix.operator.utils.LocaleUtils;

import java.util.List;

public class Corporation {
    public long corpId;
    public String corpName;
    public int expireType;
    public long expireDate;
    public int ports;
    public int availablePorts;

    public String assignedAgent;//分配给 代理商名称
    public String followAgentStaff;//跟进经销商负责的业务员姓名
    public String sellerAgentStaff;//负责人姓名
    public int corpStatus;//老板状态 1.未激活 2.已激活 3.已过期 4.禁用
    public String corpLogo;
    public String adminName;
    public String adminPhone;
    public String adminEmail;
    public String currencyId;
    public String currency;
    public String timeZoneId;//时区ID
    public String timeZone;//时区名称
    public long createTime;//老板创建时间
    public long upgradeTime;//升级时间
    public long paidTime;//付费时间
    public int pcStatus;//pc版状态 1试用中/2已开通/0未开通 3.过期
    public long liveExpireTime;//直播版过期时间戳
    public String externalRemark;//对外备注
    public String longernalRemark;//对内备注
    public long countryId;
    public String country;
    public long provinceId;
    public String province;
    public long cityId;
    public String city;
    public long districtId;
    public String district;


    public String corpAddress;//详细地址
    public String phoneCountry;
    public int cloudStatus;//云版状态 1.未开通2.已开通3.已过期 4.禁用
    public int cloudType;//1试用，2收费 3内部老板
    public long cloudExpireType;//云版过期类型  0：按日期过期 ，1：免费
    public long cloudExpireTime;//云版过期时间戳
    public String cloudStoreQrcodeImg;//云店、云版二维码图
    public long industry1Id;//第一行业id
    public String industry1;//第一行业名称
    public long industry2Id;//第二行业id
    public String industry2;//第二行业名称
    public long secondIndustryId1;//第二行业id
    public String secondIndustryName1;//第二行业名称
    public long secondIndustryId2;//第二行业id
    public String secondIndustryName2;//第二行业名称
    public long mainIndustryId;//主营行业id
    public String mainIndustryName;//主营行业名称
    public String corpIntroWord;//老板介绍文字
    public List<String> corpImgsIntro;//老板介绍图片，逗号隔开
    public String corpVideosIntro;//老板介绍视频


    public int corpType;//1.试用，2.付费 3.内部老板

    public int paiFaStatus;//简洁版状态 1.未开通 2.已开通 3.过期
    public int paiFaType;//1.试用，2.付费 3.内部老板 4.赠送

    public int miniCustomStatus;//0:没有开通，1.未激活 2.正常使用 3.已过期 4.禁用
    public long activationTime;//激活时间
    public long assignedAgentId;//分配给代理 id
    public long followAgentStaffId;//跟进经销商负责的业务员id
    public long sellerAgentStaffId;//业务员id
    public long creatorAgentId;//提供线索代理id
    public long creatorAgent;//提供线索代理
    public long corpRegisterOrigin;//老板开通途径 1.扫码开通 2代理线索 3线上销售提供线索
    public int corpVersion1;//1.普通版；2.专业版 3.通用版
    /**
     * corpPlugin is a sum of plugin bits. For example, 17 = 1 + 16 has both the cloud bit and the
     * industry bit set.
     */
    public int corpPlugin;//老板插件，多个插件相加 1.专业BOSS 2.小程序定制版 4.商管系统 8.订货系统 16.行业专版
    public int corpTag;
    public String recommendedCorp;
    public String recommendedCorpId;
    public int orderPermissionCount;//内部老板-- 业务员可开单次数
    public OrderFlagSetting orderFlagSettingEntity;//内部老板业务员可开通单类型
    public long serverTime;
    public long sysVersion;

    /**
     * orderFlag sums order-type bits. For example, retail plus sales = 1 + 2 = 3.
     */
    public static class OrderFlagSetting {
        // 1零售，2销售，4采购，8退货，64调拨
        public int orderFlag;
        public long corpSettingId;
        public long sysVersion;
        public int maxOrderPermissionCount;
        public int maxStaffCount;
    }

    public interface CorpType {
        int TRIAL = 1;// 试用
        int PAYED = 2;// 付费
        int INNER = 3;// 内部老板
    }

    public interface CloudType {
        int TRIAL = 1;// 试用
        int PAYED = 2;// 付费
        int INNER = 3;// 内部老板
    }

    public interface CorpPlugin {
        int CLOUD = 1;//云版
        int CUSTOM_CLOUD = 2;//小程序定制版
        int INDUSTRY_VERSION = 16;//行业专版
    }

    public interface ExpireType {
        int DATE = 0;//按日期过期
        int FREE = 1;//永久免费
    }

    public interface CorpVersion {
        int ULTIMATE_VERSION = 1;  //普通版
        int CLOUD_VERSION = 2;   //专业版
    }

    public interface PCStatus {
        int NO_OPEN = 0;//未开通
        int TRIAL = 1;//试用中
        int OPEN = 2;//已开通
        int TRIAL_EXPIRED = 3;//试用过期
    }

    public interface CloudExpireType {
        int TIME = 0;//按时间过期
        int Free = 1;//免费版
    }

    public interface CorpStatus {
        int UNACTIVATE = 1;//未激活
        int NORMAL = 2;//正常
        int EXPIRE = 3;//过期
        int DISABLE = 4;//禁用
    }

    public interface MiniCustomStatus {
        int NO_OPEN = 0;//没打开
        int NO_ACTIVE = 1;//未激活
        int NORMAL = 2;//正常
        int EXPIRED = 3;//已过期
        int DISABLE = 4;//禁用
    }

    public interface CloudStatus {
        int UNACTIVATED = 1;//未激活
        int NORMAL = 2;//正常
        int PAST_DUE = 3;//过期
        int FORBIDDEN = 4;//禁用
    }

    public interface CorpTag {
        int DELI_BRAND_STORE = 1;//品牌连锁店
        int DELI_DEALER = 2;//经销商
    }

    public Corporation() {
    }

    public boolean isIndustryVersion() {
        // Bit test, so other plugin bits in corpPlugin do not affect the result.
        return (corpPlugin & CorpPlugin.INDUSTRY_VERSION) != 0;
    }

    public boolean isDLDealer() {
        return corpTag == CorpTag.DELI_DEALER;
    }

    //（小程序）是否开启并正常使用定制版
    public boolean isOpenCustomCloud() {
        // Both conditions are needed: the plugin bit 2 must be set and the status must be exactly
        // NORMAL. Expired or disabled gives false even with the bit set.
        return (corpPlugin & CorpPlugin.CUSTOM_CLOUD) != 0 && miniCustomStatus == MiniCustomStatus.NORMAL;
    }

    //（云行业包版） 是否开启
    public boolean isHasNormalCloud() {
        // Like isHasCloud, but an unactivated status gives false here.
        return (corpPlugin & CorpPlugin.CLOUD) != 0 && cloudStatus == CloudStatus.NORMAL;
    }

    // (云行业包版) 是否开启且处于正常或未激活状态
    public boolean isHasCloud() {
        // Unlike isHasNormalCloud, this also accepts UNACTIVATED. Expired and disabled still give
        // false.
        return (corpPlugin & CorpPlugin.CLOUD) != 0 &&
                (cloudStatus == CloudStatus.NORMAL || cloudStatus == CloudStatus.UNACTIVATED);
    }

    //是否为综合版
    public boolean isStandardVersion() {
        return corpVersion1 == CorpVersion.ULTIMATE_VERSION;
    }

    //是否为云平台版本
    public boolean isCloudVersion() {
        // Plain negation, so every corpVersion1 other than 1 counts as cloud, including the
        // default 0.
        return !isStandardVersion();
    }

    /**
     * 获取正确的国家地址，完整，加上详细地址
     *
     * @return 国家地址
     */
    public String getAddress() {
        // Chinese locale orders the parts from large to small with joinNonEmpty. Otherwise the
        // order is from small to large, joined by spaces.
        return LocaleUtils.isChinese() ?
                CodecUtils.joinNonEmpty(province, city, district, corpAddress) :
                CodecUtils.joinNonEmptySeparated(" ", corpAddress, district, city, province);
    }

    /**
     * 获取正确的国家地址，完整，加上详细地址
     *
     * @return 国家地址
     */
    public String getAddressWithCountry() {
        // Same ordering rule as getAddress, with country added at the large end.
        return LocaleUtils.isChinese() ?
                CodecUtils.joinNonEmpty(country, province, city, district, corpAddress) :
                CodecUtils.joinNonEmptySeparated(" ", corpAddress, district, city, province, country);
    }

    /**
     * 获取账号名称
     *
     * @return 账户名
     */
    public String getAdminAccount() {
        // Phone wins when it is non-empty. Otherwise the email is returned, which may itself be
        // null.
        return TextUtils.isEmpty(adminPhone) ? adminEmail : adminPhone;
    }

}
