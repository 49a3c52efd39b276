/*
 * Binds each StockOrderProductLastPrice record's supplier and last purchase data into a row:
 * supplier name with an expired marker, phone, last transaction time, price with its unit, and
 * last quantity with its unit. The product decides once, at construction, whether prices are read
 * as multi-spec. fromOrderPlacing, the supplier's stopStatus and the product authority check
 * decide which row controls appear. Clicks on the record, next-arrow and to-order views are
 * registered as child clicks, so the hosting screen handles them through the adapter's child click
 * listener.
 */
package com.cytatix.operator.biz.stock.product.supplier

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.pojo.Product
import com.cytatix.operator.pojo.StockOrderProductLastPrice
import com.cytatix.operator.utils.AuthorityChecker
import com.cytatix.operator.utils.DateUtils
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.utils.StoreDataUtils
import com.paifa.operator.R

/**
 * 采购历史适配器
 */
class ProductSupplierAdapter(
    val product: Product,
    recordList: List<StockOrderProductLastPrice>,
    val fromOrderPlacing: Boolean
) :
        BaseQuickAdapter<StockOrderProductLastPrice, BaseViewHolder>(R.layout.item_of_product_supplier, recordList) {

    /**
     * Read for every row by getSaleSectionPrice. It is set only in init, so it follows
     * productStatus as it was when the adapter was built.
     */
    var isMultiSpecPrice = false

    init {
        // 商品状态位 0x80：多规格价格
        isMultiSpecPrice = (product.productStatus and 0x80L) != 0L
    }

    override fun convert(holder: BaseViewHolder, record: StockOrderProductLastPrice) {
        // A blank supplierName leaves just companyName. Otherwise both names fill R.string.dot2
        // with the company first, e.g. companyName A and supplierName B go into that format as A,
        // then B.
        val supplierText: String? = if (TextUtils.isEmpty(record.supplierEntity.supplierName))
            record.supplierEntity.companyName
        else
            mContext.getString(R.string.dot2,
                    record.supplierEntity.companyName,
                    record.supplierEntity.supplierName)
        // A stopStatus of 1 wraps the name in supplier_expired_format and keeps tv_to_order
        // hidden. Price, price symbol and tv_x show according to hasProductAuthority(32L), and
        // tv_record and iv_next show only when fromOrderPlacing is false. An empty priceUnitName
        // leaves tv_price_symbol blank. Quantity is the decimal formatted with the product config
        // value followed by lastUnitName, e.g. a formatted 2.5 and unit box give 2.5box.
        holder.setText(R.id.tv_supplier_name, if (record.supplierEntity.stopStatus == 1)
            mContext.getString(R.string.supplier_expired_format, supplierText)
        else
            supplierText)
                .setText(R.id.tv_phone,
                        if (TextUtils.isEmpty(record.supplierEntity.supplierPhone)) ""
                        else record.supplierEntity.supplierPhone)
                .setText(R.id.tv_recently,
                        mContext.getString(
                                R.string.last_transaction_format,
                                DateUtils.formatSmartTime(record.lastStockTime)
                        ))
                .setText(R.id.tv_price,
                        record.getSaleSectionPrice(isMultiSpecPrice, StoreDataUtils.getSaleConfigValue())
                )
                .setText(R.id.tv_price_symbol, if (TextUtils.isEmpty(record.priceUnitName)) "" else
                    mContext.getString(
                            R.string.unit_format,
                            record.priceUnitName
                    ))
                .setText(R.id.tv_quantity,
                        String.format(
                                "%s%s",
                                NumberFormatUtils.formatDecimal(
                                        record.lastUnitQuantity,
                                        StoreDataUtils.getProductConfigValue()
                                ),
                                if (TextUtils.isEmpty(record.lastUnitName))
                                    ""

                                else
                                    record.lastUnitName))
                .setGone(R.id.tv_price, AuthorityChecker.hasProductAuthority(32L))
                .setGone(R.id.tv_price_symbol, AuthorityChecker.hasProductAuthority(32L))
                .setGone(R.id.tv_x, AuthorityChecker.hasProductAuthority(32L))
                .setGone(R.id.tv_to_order, record.supplierEntity.stopStatus != 1)
                .setGone(R.id.tv_record, !fromOrderPlacing)
                .setGone(R.id.iv_next, !fromOrderPlacing)
                .addOnClickListener(R.id.tv_record, R.id.iv_next, R.id.tv_to_order)
    }
}
