/*
 * Looks up tax rates in the synced list from AppManager and resolves which rate applies to a
 * product. The rate comes from the sale product first, then from the product's "taxRateId"
 * attribute, then, if requested, from the default rate. Helpers also map integer codes to VAT
 * types and build the VAT type list for a picker.
 */
package com.cytatix.operator.utils

import com.cytatix.operator.manager.AppManager
import com.cytatix.operator.pojo.Product
import com.cytatix.operator.pojo.ProductExtend
import com.cytatix.operator.pojo.TaxRate
import com.cytatix.operator.pojo.VatType
import com.cytatix.operator.pojo.VatTypeEnum

object TaxRateHelper {

    fun findTaxRateById(taxRateId: Long): TaxRate? {
        // Scans the synced list in order and returns the first match, or null.
        return (AppManager.getInstance().syncManager.taxRates as List<TaxRate>)
            .filter {
                it.taxRateId == taxRateId
            }.firstOrNull()
    }

    fun findDefaultTaxRate(): TaxRate? {
        return (AppManager.getInstance().syncManager.taxRates as List<TaxRate>)
            .filter {
                // The first rate flagged 1 counts as the default; null when none is flagged.
                it.defaultTax == 1
            }.firstOrNull()
    }

    /**
     * 获取商品项对应的税率
     * @param productExtend 商品对象
     * @param defaultIfNotExist 如果对应的税率不存在，是否返回默认税率
     */
    fun resolveTaxRate(productExtend: ProductExtend, defaultIfNotExist: Boolean): TaxRate? {
        //依次获取当前项目对应的税率
        //优先使用saleProduct中的税率id
        val taxRate: TaxRate?
        if (productExtend.saleProduct != null && productExtend.saleProduct.taxRateId != 0L) {
            // Built from the sale product's own fields, so it applies even if that ID is missing
            // from the synced list.
            taxRate = TaxRate().apply {
                taxRateId = productExtend.saleProduct.taxRateId
                this.taxRate = productExtend.saleProduct.taxRate
                taxName = productExtend.saleProduct.taxName
            }
        } else if (getProductTaxRateId(productExtend.product) != -2L) {
            //再从product中取
            taxRate = findTaxRateById(getProductTaxRateId(productExtend.product))
        } else {
            //都不存在，返回默认
            taxRate = null
        }

        // Example: with no sale product rate and the attribute missing (-2), taxRate is null and
        // the default is returned only when defaultIfNotExist is true.
        return if (taxRate == null && defaultIfNotExist) findDefaultTaxRate() else taxRate
    }

    fun getProductTaxRateId(product: Product): Long {
        // "-2" is returned for a missing attribute; a non-numeric stored value makes toLong throw
        // NumberFormatException.
        return ProductAttrUtils.getAttrValue(product, "taxRateId", "-2").toLong()
    }

    /**
     * 将整型值转换为对应的VAT类型
     */
    fun toVatType(value: Int): VatType {
        // Unknown codes, including 0 and negatives, map to NON_VAT_REG.
        return when (value) {
            1 -> VatType(VatTypeEnum.VAT_REG)
            2 -> VatType(VatTypeEnum.NON_VAT_REG)
            3 -> VatType(VatTypeEnum.GCC_VAT_REG)
            4 -> VatType(VatTypeEnum.GCC_NON_VAT_REG)
            5 -> VatType(VatTypeEnum.NON_GCC)
            6 -> VatType(VatTypeEnum.VAT_REG_DES)
            7 -> VatType(VatTypeEnum.NON_VAT_REG_DES)
            else -> VatType(VatTypeEnum.NON_VAT_REG) //默认使用值为2的
        }
    }

    /**
     * With gcc false the list has 4 entries, with gcc true it has 7, and the order stays the same.
     */
    fun getVatTypes(gcc: Boolean): MutableList<VatType> {
        val vatTypes = mutableListOf<VatType>()
        vatTypes.add(VatType(VatTypeEnum.VAT_REG))
        vatTypes.add(VatType(VatTypeEnum.NON_VAT_REG))
        if (gcc) {
            vatTypes.add(VatType(VatTypeEnum.GCC_VAT_REG))
            vatTypes.add(VatType(VatTypeEnum.GCC_NON_VAT_REG))
            vatTypes.add(VatType(VatTypeEnum.NON_GCC))
        }
        vatTypes.add(VatType(VatTypeEnum.VAT_REG_DES))
        vatTypes.add(VatType(VatTypeEnum.NON_VAT_REG_DES))
        return vatTypes
    }

    /**
     * Returns null when no rate matches either the name or the value; rates are compared with
     * exact Double equality.
     */
    fun findTaxRateIdByName(taxName: String, taxRate: Double): Long? {
        return (AppManager.getInstance().syncManager.taxRates as List<TaxRate>)
                .filter {
                    // Matches on name or rate; a rate with the given name is preferred, otherwise
                    // the first rate with an equal value is returned.
                    it.taxName == taxName || it.taxRate == taxRate
                }.let { matches ->
                    matches.firstOrNull { it.taxName == taxName } ?: matches.firstOrNull()
                }?.taxRateId
    }

    /**
     * 设置商品的税率
     */
    fun setProductTaxRate(product: Product, taxRate: TaxRate) {
        // Stored as a string attribute, which getProductTaxRateId reads back.
        ProductAttrUtils.putAttr(product, "taxRateId", taxRate.taxRateId.toString())
    }
}
