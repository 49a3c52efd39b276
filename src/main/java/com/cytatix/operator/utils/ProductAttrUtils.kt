/*
 * Reads and writes string key/value attributes kept in a product's attrList, and derives sale
 * status and the international freight attribute from them. Reads return the first matching key's
 * value or a default. putAttr updates in place, keeping the existing attrId, or appends a new
 * entry with attrId 0. setSaleStatus writes saleStatus and then unSaleReason.
 */
package com.cytatix.operator.utils

import android.text.TextUtils
import com.cytatix.operator.manager.AppManager
import com.cytatix.operator.pojo.AttrBean
import com.cytatix.operator.pojo.AttrExpandEntity
import com.cytatix.operator.pojo.Product
import logging.Logger
import org.json.JSONObject

/**
 * 商品属性的工具类
 */
object ProductAttrUtils {

    /**
     * 获取属性
     */
    fun getAttrDouble(product: Product, keyName: String): Double {
        var attrVal = 0.0
        try {
            val attrVal1 = getAttrValue(product, keyName, "")
            // A missing key gives the empty default, which fails to parse, so missing and
            // non-numeric values both return 0.0.
            attrVal = attrVal1.toDouble()
        } catch (e: Exception) {
        }
        return attrVal
    }


    /**
     * 添加属性值
     * @param product 待操作的商品
     * @param keyName 属性键
     * @param feed 属性值
     */
    fun putAttrValue(product: Product, keyName: String, feed: String) {
        putAttr(product, keyName, feed)
    }

    /**
     * 获取商品的属性值
     * @param product 待获取属性的商品
     * @param keyName 属性键值名
     * @param defaultValue 默认值
     * @return 属性值
     */
    fun getAttrValue(product: Product, keyName: String, defaultValue: String): String {
        var attrVal: String = defaultValue
        val aList = product.attrList
        if (aList != null && aList.isNotEmpty()) {
            // The first matching key wins; a null or empty list returns defaultValue.
            val prod = aList.filter { it.attrKey == keyName }.firstOrNull()
            if (prod != null) {
                attrVal = prod.attrValue
            }
        }
        return attrVal
    }


    /**
     * 获取国际运费的属性
     */
    fun getInternationalFreightAttr(): AttrExpandEntity? {
        // Returns the first entry whose extra JSON has bit 0 of flag set; for example flag 3
        // matches and flag 2 does not. Entries with empty extra are skipped silently. Invalid JSON
        // or a missing flag is logged and skipped.
        val listAttr = AppManager.getInstance().syncManager.attrExpandList as List<AttrExpandEntity>?
        if (listAttr != null && listAttr.isNotEmpty()) {
            for (attr in listAttr) {
                if (!TextUtils.isEmpty(attr.extra)) {
                    try {
                        val jsonAttr = JSONObject(attr.extra)
                        val flag = jsonAttr.getInt("flag")
                        if (flag and 0x01 == 1) {//0x01=0000 0001,flag为偶数时不是国际运费项
                            return attr
                        }
                    } catch (e: Exception) {
                        Logger.error("pfdev-AttrExpand","获取国际运费出错${e.localizedMessage}")
                    }
                }
            }
        }
        return null
    }

    /**
     * 获取商品在售状态
     * @param product 商品
     * @return 0 在售, 其它为非在售
     */
    fun getSaleStatus(product: Product): Int {
        var saleStatus = 1
        try {
            // A missing or non-integer value counts as 1, which means not on sale.
            saleStatus = getAttrValue(product, "saleStatus", "1").toInt()
        } catch (e: Exception) { }
        return saleStatus
    }

    /**
     * 获取商品在售状态
     * @param product 商品
     * @return 在售状态和全局售卖开关
     */
    fun isSellable(product: Product): Boolean {
        // Sellable only when the product's status is 0 and the global switch from the sync manager
        // is on.
        return 0 == getSaleStatus(product) && AppManager.getInstance().syncManager.isSaleStatusEnabled
    }

    /**
     * 添加或更新属性
     */
    fun putAttr(product: Product, keyName: String, keyValue: String) {
        var attrId = 0L
        var index = -1
        val aList = product.attrList
        if (aList != null && aList.isNotEmpty()) {
            // Scans the whole list, so with duplicate keys the last match is replaced and earlier
            // ones stay as they are.
            for ((i, temp) in aList.withIndex()) {
                if (temp.attrKey == keyName) {
                    attrId = temp.attrId
                    index = i
                }
            }
            val attrBean = AttrBean(attrId, keyName, keyValue)
            if (index > -1) {
                product.attrList!![index] = attrBean
            } else {
                product.attrList!!.add(attrBean)
            }
        } else {
            val attrBean = AttrBean(attrId, keyName, keyValue)
            // An existing empty list is reused; only a null list is replaced.
            if (aList == null) {
                val list1 = ArrayList<AttrBean>()
                product.attrList = list1
            }
            product.attrList!!.add(attrBean)
        }
    }

    /**
     * 设置商品的在售状态
     * @param product 商品
     */
    fun setSaleStatus(product: Product, newValue:  String) {
        val key = "saleStatus"
        putAttr(product, key, newValue)
        // newValue must parse as an integer. Otherwise the exception propagates after saleStatus
        // has already been written. A value of 0 sets unSaleReason to "", and any other value
        // sets it to "2".
        val reason = if(newValue.toInt() == 0 ) "" else "2"
        putAttr(product,"unSaleReason",reason)
    }




}
