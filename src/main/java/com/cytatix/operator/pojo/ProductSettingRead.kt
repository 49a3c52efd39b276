/*
 * Exposes the corporation's cached product settings, reading everything through a
 * CorpCacheProvider on each call instead of holding the values. Price types and attributes are
 * offered three ways: as raw lists from the provider, as lists passed through
 * SerializeUtils.copyObject, and as lists of position-based wrappers (PriceTypeRead, AttrRead).
 * Each wrapper resolves its fields against the provider every time one is read. The wrapper lists
 * are cached in this instance and rebuilt only when the matching source list changes size. The
 * batch, container and single price lookups all search the authority-filtered price type list.
 */
package com.cytatix.operator.pojo

import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.utils.AuthorityChecker
import cache.CorpCacheProvider

class ProductSettingRead(
    private var iCorporationCacheProvider: CorpCacheProvider
) {
    /**
     * Binds to one index, and each getter looks up priceTypeList[position] again on every read, so
     * a read throws IndexOutOfBoundsException if that list has shrunk to position or below.
     */
    class PriceTypeRead(
        private val iCorporationCacheProvider: CorpCacheProvider,
        private val position: Int
    ) {
        val priceTypeCode: Int
            get() = iCorporationCacheProvider.productSetting.priceTypeList[position].priceTypeCode
        val priceTypeId: Long
            get() = iCorporationCacheProvider.productSetting.priceTypeList[position].priceTypeId
        val priceTypeName: String?
            get() = iCorporationCacheProvider.productSetting.priceTypeList[position].priceTypeName
        val priceTypeStatus: Boolean
            get() {
                val priceTypeList = iCorporationCacheProvider.productSetting.priceTypeList
                val priceType = priceTypeList[position]
                // A price type counts as enabled only when its own status flag is set and the
                // product authority bit for its code is held; codes outside 1 to 6 fall through to
                // false. The checked bit doubles per code starting at 4096, so code 3 checks 16384
                // and code 6 checks 131072.
                if (priceType.priceTypeStatus) {
                    // 每种价格类型对应一个商品权限位
                    when (priceType.priceTypeCode) {
                        1 -> return AuthorityChecker.hasProductAuthority(4096L)
                        2 -> return AuthorityChecker.hasProductAuthority(8192L)
                        3 -> return AuthorityChecker.hasProductAuthority(16384L)
                        4 -> return AuthorityChecker.hasProductAuthority(32768L)
                        5 -> return AuthorityChecker.hasProductAuthority(65536L)
                        6 -> return AuthorityChecker.hasProductAuthority(131072L)
                    }
                }
                return false
            }
    }


    /**
     * 获取有权限的价格类型
     */
    fun getPriceTypeAuthorityList() =
        iCorporationCacheProvider.productSetting.priceTypeAuthorityList()


    /**
     * 获取价格类型列表的副本
     */
    fun getPriceTypeRealList(): List<ProductSetting.PriceType> =
        SerializeUtils.copyObject(iCorporationCacheProvider.productSetting.priceTypeList)

    /**
     * 获取价格体系
     */
    private var priceTypeReadCache: List<PriceTypeRead>? = null
    fun getPriceTypeReadList(): List<PriceTypeRead> {
        // Rebuilds when nothing is cached or when the authority list's size differs from the
        // cached count; a change that keeps the same size reuses the old wrappers, which still
        // read live values.
        if (priceTypeReadCache == null || priceTypeReadCache == null || iCorporationCacheProvider.productSetting.priceTypeAuthorityList().size != priceTypeReadCache!!.size) {
            val priceReadList = ArrayList<PriceTypeRead>()
            // Positions run from 0 to the authority list's size minus one, while each wrapper
            // reads priceTypeList at that position.
            for (position in iCorporationCacheProvider.productSetting.priceTypeAuthorityList().indices) {
                priceReadList.add(
                    PriceTypeRead(
                        iCorporationCacheProvider,
                        position
                    )
                )
            }
            priceTypeReadCache = priceReadList.toList()
        }
        return priceTypeReadCache!!
    }

    /**
     * 获取属性
     */
    private var attrReadCache: List<AttrRead>? = null
    fun getAttrReadList(): List<AttrRead> {
        // Uses the same size-based cache rule as the price type wrappers, keyed on attrList.
        if (attrReadCache == null || attrReadCache == null || iCorporationCacheProvider.productSetting.attrList.size != attrReadCache!!.size) {
            val priceReadList = ArrayList<AttrRead>()
            for (position in iCorporationCacheProvider.productSetting.attrList.indices) {
                priceReadList.add(
                    AttrRead(
                        iCorporationCacheProvider,
                        position
                    )
                )
            }
            attrReadCache = priceReadList.toList()
        }
        return attrReadCache!!
    }

    fun getAttrList(): List<ProductSetting.Attr> =
        SerializeUtils.copyObject(iCorporationCacheProvider.productSetting.attrList)

    fun getBatchSettingStatus() =
        iCorporationCacheProvider.productSetting.getBatchSettingStatus()

    fun getShowFlag() = iCorporationCacheProvider.productSetting.showFlag

    fun getProductFlag() = iCorporationCacheProvider.productSetting.productFlag

    fun getProductFlagExtend() =
        iCorporationCacheProvider.productSetting.productFlagExtend

    fun getMaxShareProductCount() =
        iCorporationCacheProvider.productSetting.maxShareProductCount

    /**
     * Returns the first authority-filtered price type whose isBatchPrice is true, or null for an
     * empty list or when nothing matches; the container and single lookups below follow the same
     * pattern with their own predicates.
     */
    fun getBatchPriceType(): ProductSetting.PriceType? {
        if (getPriceTypeAuthorityList().isNotEmpty()) {
            getPriceTypeAuthorityList().firstOrNull { it.isBatchPrice() }?.let { return it }
        }
        return null
    }

    fun getContainerPrice(): ProductSetting.PriceType? {
        if (getPriceTypeAuthorityList().isNotEmpty()) {
            getPriceTypeAuthorityList().firstOrNull { it.isContainerPrice() }?.let { return it }
        }
        return null
    }

    fun getSinglePriceType(): ProductSetting.PriceType? {
        if (getPriceTypeAuthorityList().isNotEmpty()) {
            getPriceTypeAuthorityList().firstOrNull { it.isSinglePrice() }?.let { return it }
        }
        return null
    }

    fun getStockElectronicTemplate() =
        iCorporationCacheProvider.corporationSetting.stockElectronicTemplate

    /**
     * Like PriceTypeRead, binds to an index and re-reads attrList[position] on every getter call.
     */
    class AttrRead(
        private val iCorporationCacheProvider: CorpCacheProvider,
        private val position: Int
    ) {
        fun getAttrKey() =
            iCorporationCacheProvider.productSetting.attrList[position].attrKey

        fun getAttrId() =
            iCorporationCacheProvider.productSetting.attrList[position].attrId

        fun getAttrKeyValue() =
            iCorporationCacheProvider.productSetting.attrList[position].attrKeyValue

        fun getCloudShowStatus() =
            iCorporationCacheProvider.productSetting.attrList[position].cloudShowStatus

        fun getAttrStatus() =
            iCorporationCacheProvider.productSetting.attrList[position].attrStatus
    }
}
