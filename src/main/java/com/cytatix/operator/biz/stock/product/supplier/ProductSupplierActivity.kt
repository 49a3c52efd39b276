/*
 * Lists the suppliers recorded for one product and lets the user pick a supplier for the stock
 * cart or open a supplier's record. A header shows the product's name, attributes, image and cost
 * price. onPreInit reads the product id and entry mode from the intent, initData asks the
 * presenter to load, and the presenter answers with showSupplierRecord or showEmptyView. Picking a
 * supplier compares it with the current stock cart, then moves on at once, switches supplier
 * through the presenter, or shows a confirm or hint dialog. productExtend, set when the record
 * arrives, carries the chosen last price into order placing.
 */
package com.cytatix.operator.biz.stock.product.supplier

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytatix.operator.biz.customer.productrecord.ProductRecordActivity
import com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingActivity
import com.cytatix.operator.databinding.ActivityProductSupplierBinding
import com.cytatix.operator.pojo.Product
import com.cytatix.operator.pojo.ProductExtend
import com.cytatix.operator.pojo.ProductSupplierRecord
import com.cytatix.operator.pojo.StockOrderProductLastPrice
import com.cytatix.operator.pojo.StockShoppingCart
import com.cytatix.operator.pojo.Supplier
import com.cytatix.operator.utils.AuthorityChecker
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.utils.ProductUtils
import com.cytatix.operator.widget.ChooseDialog
import com.paifa.operator.R
import image.ImageLoader2
import javax.inject.Inject

/**
 * 商品供应商
 */
class ProductSupplierActivity : Hilt_ProductSupplierActivity<ActivityProductSupplierBinding, ProductSupplierPresenter>(),
    ProductSupplierView {

    /**
     * createPresenter returns this injected instance, so the base class and this activity share
     * one presenter.
     */
    @Inject
    lateinit var presenter: ProductSupplierPresenterImpl
    private var productSupplierRecord: ProductSupplierRecord? = null
    private var adapter: ProductSupplierAdapter? = null
    /**
     * Stays 0 when the product_id extra is missing, and that value is still passed to
     * loadSupplier.
     */
    private var productId: Long = 0
    private var productExtend: ProductExtend? = null
    /**
     * When true, showEmptyView only closes this screen instead of launching order placing.
     */
    private var fromOrderPlacing = false

    companion object {

        @JvmStatic
        fun start(context: Context, productId: Long) {
            startFromOrderPlacing(context, productId, false)
        }

        @JvmStatic
        fun startFromOrderPlacing(context: Context, productId: Long, fromOrderPlacing: Boolean) {
            val intent = Intent(context, ProductSupplierActivity::class.java)
            intent.putExtra("product_id", productId)
            intent.putExtra("from_order_placing", fromOrderPlacing)
            context.startActivity(intent)
        }
    }

    override fun createBinding(): ActivityProductSupplierBinding {
        return ActivityProductSupplierBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): ProductSupplierPresenterImpl {
        return presenter
    }

    override fun onPreInit() {
        productId = intent.getLongExtra("product_id", 0)
        fromOrderPlacing = intent.getBooleanExtra("from_order_placing", false)
    }

    override fun initData() {
        binding.rvList.layoutManager = LinearLayoutManager(this)
        presenter.loadSupplier(productId)
    }

    override fun showSupplierRecord(productSupplierRecord: ProductSupplierRecord) {
        productExtend = productSupplierRecord.stockOrderProduct
        // The title is filled with the number of supplier records, so three records put 3 into
        // view_suppliers_format.
        binding.topBar.setTitle(getString(R.string.view_suppliers_format, productSupplierRecord.supplierRecords.size))
        val product: Product = productSupplierRecord.stockOrderProduct.product
        bindProductHeader(product)
        bindSupplierList(productSupplierRecord)
    }

    /**
     * Runs both when the presenter reports no suppliers and when the picked supplier already
     * matches the cart. productExtend is still null here if no record has arrived yet.
     */
    override fun showEmptyView() {
        if (fromOrderPlacing) {
            finish()
            return
        }
        StockOrderPlacingActivity.launch(this, productExtend, 0, 0, null)
        finish()
    }

    private fun bindProductHeader(product: Product) {

        binding.tvProductName.text = product.productName
        binding.tvAttr.text = ProductUtils.getAttrText(product)

        // Requires a non-empty unitList, because the first unit supplies the unit name and, in the
        // range case, the cost range.
        val firstUnit = product.unitList.get(0)

        // 商品价格
        if (!AuthorityChecker.hasProductAuthority(32L)) {
            // 没有查看进价权限
            binding.tvPrice.visibility = View.GONE
            binding.tvUnitPriceSymbol.visibility = View.GONE
        } else {
            // 进价
            val productCostPrice: String = if ((product.productStatus and 0x80L) == 0L) {
                NumberFormatUtils.formatWithCurrency(product.productCostPrice, priceDecimals)
            } else {
                firstUnit.getCostRange(priceDecimals)
            }
            binding.tvPrice.text = productCostPrice
            binding.tvUnitPriceSymbol.text = if (!TextUtils.isEmpty(firstUnit.unitName)) String.format("", firstUnit.unitName) else ""
        }
    }

    private fun bindSupplierList(record: ProductSupplierRecord) {
        productSupplierRecord = record
        ImageLoader2.getInstance()
            .displayImage("product_img_small", record.stockOrderProduct.product.firstImage, binding.ivImg)
        val supplierAdapter = ProductSupplierAdapter(record.stockOrderProduct.product, record.supplierRecords, fromOrderPlacing)
        supplierAdapter.setOnItemChildClickListener { _, view, position ->
            val record = record.supplierRecords[position]
            when (view.id) {
                R.id.tv_to_order -> selectSupplier(supplierAdapter.product, record)
                R.id.iv_next, R.id.tv_record -> {
                    // The arrow and the record label both open the same supplier record screen.
                    openProductRecord(record.supplierEntity)
                }
            }
        }
        adapter = supplierAdapter
        adapter?.bindToRecyclerView(binding.rvList)
    }

    private fun selectSupplier(product: Product, stockOrderProductLastPrice: StockOrderProductLastPrice) {
        // Set before any branch so that the same-supplier path, which reaches order placing
        // through showEmptyView, carries the chosen last price.
        productExtend?.stockOrderProductLastPrice = stockOrderProductLastPrice
        val cart: StockShoppingCart = presenter.stockManager.getCartCopy()
        if (cart.supplierId == stockOrderProductLastPrice.supplierEntity.supplierId) {
            showEmptyView()
            return
        }
        // A draft cart with the default supplier switches at once, and a draft with another
        // supplier asks to confirm. A saved cart with realPayAmount above 0 or a partial entry
        // record gets a hint: the cannot-change dialog with the default supplier, or an info-only
        // dialog otherwise. Without those, a saved cart switches at once or asks to confirm in the
        // same way. Example: a saved cart with a non-default supplier, realPayAmount 0 and no part
        // entry shows the confirm dialog.
        if (cart.isDraft) {
            if (cart.isDefaultSupplier) {
                presenter.chooseSupplier(stockOrderProductLastPrice.supplierEntity!!)
            } else {
                showChangeSupplierDialog(cart, stockOrderProductLastPrice)
            }
        } else {
            if (cart.isDefaultSupplier) {
                if (cart.realPayAmount > 0 || cart.hasPartEntryRecord) {
                    showSupplierDialog(stockOrderProductLastPrice.supplierEntity!!, getString(R.string.add_supplier_cant_change_hint))
                } else {
                    presenter.chooseSupplier(stockOrderProductLastPrice.supplierEntity!!)
                }
            } else {
                if (cart.realPayAmount > 0 || cart.hasPartEntryRecord) {
                    showHintDialog(getString(R.string.stock_order_had_record_hint))
                } else {
                    showChangeSupplierDialog(cart, stockOrderProductLastPrice)
                }
            }
        }
    }

    private fun showChangeSupplierDialog(cart: StockShoppingCart, stockOrderProductLastPrice: StockOrderProductLastPrice) {
        // The hint names the cart's current supplier first and the picked supplier second.
        showSupplierDialog(
            stockOrderProductLastPrice.supplierEntity!!,
            getString(R.string.change_supplier_format, getCartSupplierName(cart), getSupplierDisplayName(stockOrderProductLastPrice.supplierEntity))
        )
    }

    /**
     * Only the right button is given an action here, and it asks the presenter to switch to
     * supplierEntity.
     */
    private fun showSupplierDialog(supplierEntity: Supplier, hint: String) {
        ChooseDialog.createBuilder(this).setTitle(hint)
            .setRightListener { dialog ->
                presenter.chooseSupplier(supplierEntity!!)
            }.buildAndShow()
    }

    /**
     * Sends the supplier's id as productRecordId and closes this screen, so going back from the
     * record screen does not return here.
     */
    private fun openProductRecord(supplierEntity: Supplier) {
        val intent: Intent = Intent(hostActivity, ProductRecordActivity::class.java).apply {
            putExtra("module", 2)
            putExtra("show_add_qty_view", false)
            putExtra("productRecordId", supplierEntity.supplierId)
        }
        startActivity(intent)
        finish()
    }

    private fun showHintDialog(hintContent: String) {
        // The left button is hidden and the right one only carries the iknow text, with no
        // listener attached.
        ChooseDialog.createBuilder(this).hideLeftButton().setRightText(getString(R.string.iknow)).setTitle(hintContent).buildAndShow()
    }

    /**
     * Returns the company alone when the supplier name is empty, and otherwise joins name and
     * company through the dot2 format.
     */
    private fun getCartSupplierName(cart: StockShoppingCart): String {
        var supplierName: String
        supplierName = if (TextUtils.isEmpty(cart.supplierName)) {
            cart.supplierCompany
        } else {
            getString(R.string.dot2, cart.supplierName, cart.supplierCompany)
        }
        return supplierName
    }

    /**
     * Applies the same rule as getCartSupplierName to a Supplier's supplierName and companyName.
     */
    private fun getSupplierDisplayName(supplier: Supplier): String {
        val displayName: String = if (TextUtils.isEmpty(supplier.supplierName)) {
            supplier.companyName
        } else {
            getString(R.string.dot2, supplier.supplierName, supplier.companyName)
        }
        return displayName
    }
}
