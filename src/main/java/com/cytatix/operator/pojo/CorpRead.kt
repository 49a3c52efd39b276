/*
 * Read-only view over the corporation record kept by CorpCacheProvider. Each property and method
 * fetches the record through getCorporation() at the moment it is called, so nothing is
 * snapshotted and reads follow whatever the cache currently holds. Most getters return one field
 * as is; orderFlagSettingEntity goes through SerializeUtils.copyObject, paiFaStatus turns a code
 * into a Boolean, and isUltimate reads the record's isStandardVersion flag. The getters
 * dereference the record with no null check of their own, so code that can run before the cache is
 * filled can test hasCorpInfo or isCacheNull first.
 */
package com.cytatix.operator.pojo

import com.cytatix.operator.utils.SerializeUtils
import cache.CorpCacheProvider

/**
 * The provider is the only state held; no field of the record is stored here, so each getter costs
 * one getCorporation() call.
 */
class CorpRead(private var corporationCacheProvider: CorpCacheProvider) {
    val address: String
        get() = corporationCacheProvider.getCorporation().address

    val adminAccount: String
        get() = corporationCacheProvider.getCorporation().adminAccount
    val adminEmail: String?
        get() = corporationCacheProvider.getCorporation().adminEmail

    val adminName: String?
        get() = corporationCacheProvider.getCorporation().adminName

    val adminPhone: String?
        get() = corporationCacheProvider.getCorporation().adminPhone

    val availablePorts: Int
        get() = corporationCacheProvider.getCorporation().availablePorts

    val city: String?
        get() = corporationCacheProvider.getCorporation().city

    /**
     * Paired with city, but each getter fetches the record separately, so name and id only agree
     * if the cached record is unchanged between the two reads.
     */
    val cityId: Long
        get() = corporationCacheProvider.getCorporation().cityId

    /**
     * 操作员系统添加商城的地址
     */
    val corpAddress: String?
        get() = corporationCacheProvider.getCorporation().corpAddress

    val corpId: Long
        get() = corporationCacheProvider.getCorporation().corpId

    val corpIntroWord: String?
        get() = corporationCacheProvider.getCorporation().corpIntroWord

    val corpLogo: String?
        get() = corporationCacheProvider.getCorporation().corpLogo

    val corpName: String?
        get() = corporationCacheProvider.getCorporation().corpName

    /**
     * 是否为正式用户
     */
    val corpPlugin: Int
        get() = corporationCacheProvider.getCorporation().corpPlugin

    val corpStatus: Int
        get() = corporationCacheProvider.getCorporation().corpStatus

    val corpTag: Int
        get() = corporationCacheProvider.getCorporation().corpTag

    val corpType: Int
        get() = corporationCacheProvider.getCorporation().corpType

    val corpVersion1: Int
        get() = corporationCacheProvider.getCorporation().corpVersion1

    val country: String?
        get() = corporationCacheProvider.getCorporation().country
    val countryId: Long
        get() = corporationCacheProvider.getCorporation().countryId

    val createTime: Long
        get() = corporationCacheProvider.getCorporation().createTime

    val district: String?
        get() = corporationCacheProvider.getCorporation().district

    val districtId: Long
        get() = corporationCacheProvider.getCorporation().districtId

    /**
     * Returned as a raw Long with no conversion; expireType below is read from the record
     * independently.
     */
    val expireDate: Long
        get() = corporationCacheProvider.getCorporation().expireDate

    val  expireType: Int
        get() = corporationCacheProvider.getCorporation().expireType

    val industry1: String?
        get() = corporationCacheProvider.getCorporation().industry1

    val industry1Id: Long
        get() = corporationCacheProvider.getCorporation().industry1Id

    val industry2: String?
        get() = corporationCacheProvider.getCorporation().industry2

    val industry2Id: Long
        get() = corporationCacheProvider.getCorporation().industry2Id

    val liveExpireTime: Long
        get() = corporationCacheProvider.getCorporation().liveExpireTime

    val mainIndustryId: Long
        get() = corporationCacheProvider.getCorporation().mainIndustryId

    /**
     * 小程序客户状态
     */
    val miniCustomStatus: Int
        get() = corporationCacheProvider.getCorporation().miniCustomStatus

    /**
     * 返回缓存中订单标识设置的副本
     */
    val orderFlagSettingEntity: Corporation.OrderFlagSetting?
        get() = SerializeUtils.copyObject(corporationCacheProvider.getCorporation().orderFlagSettingEntity)

    /**
     * True only when the cached paiFaStatus equals 1; a value of 0, 2 or any other code yields
     * false.
     */
    fun paiFaStatus(): Boolean {
        return corporationCacheProvider.getCorporation().paiFaStatus == 1
    }

    val paiFaType: Int
        get() = corporationCacheProvider.getCorporation().paiFaType

    val pcStatus: Int
        get() = corporationCacheProvider.getCorporation().pcStatus

    val province: String?
        get() = corporationCacheProvider.getCorporation().province

    val provinceId: Long
        get() = corporationCacheProvider.getCorporation().provinceId

    val recommendedCorp: String?
        get() = corporationCacheProvider.getCorporation().recommendedCorp

    /**
     * A nullable String, unlike the Long ids such as corpId and cityId returned by this class.
     */
    val recommendedCorpId: String?
        get() = corporationCacheProvider.getCorporation().recommendedCorpId

    /**
     * 服务器时间
     */
    val serverTime: Long
        get() = corporationCacheProvider.getCorporation().serverTime

    /**
     * Like serverTime, read straight from the record with no conversion or comparison against any
     * local value.
     */
    val sysVersion: Long
        get() = corporationCacheProvider.getCorporation().sysVersion

    /**
     * Exact inverse of isCacheNull; because the record is fetched anew on each call, the answer
     * can change between calls as the cache's content changes.
     */
    fun hasCorpInfo() : Boolean {
        return corporationCacheProvider.getCorporation() != null
    }

    /**
     * Negation of the hasCorpInfo test, evaluated on a fresh fetch.
     */
    fun isCacheNull(): Boolean {
        return corporationCacheProvider.getCorporation() == null
    }

    /**
     * 是否是单煎经销商
     */
    val isDLDealer : Boolean
        get() = corporationCacheProvider.getCorporation().isDLDealer

    /**
     * 是否开通了云
     */
    val isHasCloud: Boolean
        get() = corporationCacheProvider.getCorporation().isHasCloud

    /**
     * 是否正常开通了云
     */
    val isHasNormalCloud: Boolean
        get() = corporationCacheProvider.getCorporation().isHasNormalCloud

    /**
     * 是否是行业版
     */
    val isIndustryVersion: Boolean
        get() = corporationCacheProvider.getCorporation().isIndustryVersion

    /**
     * 是否开通了定制云
     */
    val isOpenCustomCloud: Boolean
        get() = corporationCacheProvider.getCorporation().isOpenCustomCloud

    /**
     * 高级版
     */
    val isUltimate: Boolean
        get() = corporationCacheProvider.getCorporation().isStandardVersion
}
