/*
 * Shows a product picked for an outbound order on two tabs that share one container: spec
 * selection in OutBoundSpecsFragment and product details in ProductDetailFragment. The caller
 * passes the product's id and its ProductExtend without the product itself. The presenter reloads
 * the product by id, and showProduct feeds it to the header view and to both fragments. The chosen
 * specs go back to the caller through finishWithResult, together with the index and unitIndex the
 * screen was started with. The bottom menu actions and sub-tab scrolling act on the detail
 * fragment, which exists only after tab 1 is first opened.
 */
package com.cytatix.operator.biz.outBoundDelivery.create.specs

import android.app.Activity
import android.content.Intent
import android.view.View
import com.flyco.tablayout.listener.OnTabSelectListener
import com.jakewharton.rxbinding3.view.clicks
import com.cytatix.operator.biz.product.productDetail.ProductDetailFragment
import com.cytatix.operator.databinding.ActivityOutBoundOrderSpecsBinding
import com.cytatix.operator.manager.UserSession
import com.cytatix.operator.pojo.Product
import com.cytatix.operator.pojo.ProductExtend
import com.cytatix.operator.utils.AuthorityChecker
import com.cytatix.operator.utils.StoreDataUtils
import com.cytatix.operator.utils.KpActivityManager
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.utils.hide
import com.cytatix.operator.utils.show
import com.paifa.operator.R
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
class OutBoundSpecsActivity : Hilt_OutBoundSpecsActivity<ActivityOutBoundOrderSpecsBinding, OutBoundSpecsPresenter>(), OutBoundSpecsView, View.OnClickListener {
    /**
     * index is only echoed back in the result, while unitIndex is also passed to the specs
     * fragment; both default to -1 when missing from the intent.
     */
    private var index = 0
    private var unitIndex = 0

    @Inject
    lateinit var sessionManager: UserSession

    @Inject
    lateinit var outBoundSpecsPresenter: OutBoundSpecsPresenter2

    private var productId = 0L

    private var currentTab = 0
    private lateinit var mTitles: Array<String>
    private var detailFragment: ProductDetailFragment? = null
    private var specsFragment: OutBoundSpecsFragment? = null

    private var productExtend: ProductExtend? = null


    companion object Launcher {
        /**
         * The result comes back to the caller's onActivityResult with request code 80.
         */
        fun start(context: Activity, productExtend: ProductExtend, index: Int, unitIndex: Int, filterNoQtySku: Boolean) {
            val temp: Product = productExtend.product
            val intent = Intent(context, OutBoundSpecsActivity::class.java)
            intent.putExtra("product_id", productExtend.product.productId)
            intent.putExtra("index", index)
            intent.putExtra("unit_index", unitIndex)
            intent.putExtra("filter_no_qty_sku", filterNoQtySku)
            // serialized without the product, which is restored afterwards
            productExtend.product = null
            intent.putExtra("productExtend", SerializeUtils.serialize(productExtend))
            productExtend.product = temp
            context.startActivityForResult(intent, 80)
        }
    }

    private fun setupTabs() {
        binding.segmentTabLayout.hide()
        binding.kpSlidingTabLayout.show()
        binding.kpSlidingTabLayout.setTitles(mTitles)
        binding.kpSlidingTabLayout.setListener { position -> selectSubTab(position) }
    }

    /**
     * Collapses the app bar and scrolls the detail fragment to the section at that position, so
     * detailFragment must already exist.
     */
    private fun selectSubTab(position: Int) {
        binding.appBarLayout.setExpanded(false)
        detailFragment!!.scrollToSection(position)
    }


    private fun bindProductView() {
        binding.pdView.bindProduct(productExtend!!.product, 2, priceDecimals, quantityDecimals)
    }

    private fun refreshViews() {
        bindProductView()
        // When productPaiFaExpandEntity is present and the staff is a boss, the tab titles grow
        // from four to five, with the supply section added first, so sub-tab positions shift by
        // one.
        if (productExtend!!.product.productPaiFaExpandEntity != null && !sessionManager.staffRead.notBoss()) {
            mTitles = arrayOf(getString(R.string.paifa_supply), getString(R.string.base_info), getString(R.string.sale_info), getString(R.string.stock_info), getString(R.string.other_info))
            setupTabs()
        }
        specsFragment?.bindProduct(productExtend!!, unitIndex)
        // The detail fragment is rebound only once it has been added; on first opening, switchTab
        // binds it instead.
        detailFragment?.let {
            if (it.isAdded) {
                it.bindProduct(SerializeUtils.copyObject(productExtend!!.product) as Product)
            }
        }
    }

    override fun createBinding(): ActivityOutBoundOrderSpecsBinding {
        return ActivityOutBoundOrderSpecsBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): OutBoundSpecsPresenter2 {
        return outBoundSpecsPresenter
    }

    override fun showProduct(product: Product) {
        // productExtend may be null when none was restored from the intent, so an empty one is
        // created to hold the loaded product.
        if (productExtend == null) {
            productExtend = ProductExtend()
        }
        productExtend!!.product = product
        refreshViews()
    }

    /**
     * Closes the screen through the back path.
     */
    override fun clearProducts() {
        onBackPressed()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_del -> specsFragment?.onSpecsReset()
            R.id.tv_more -> detailFragment?.showPopupMenu()
            R.id.tv_save -> specsFragment?.commitSpecs()
        }
    }

    override fun beforeInit() {
        index = intent.getIntExtra("index", -1)
        unitIndex = intent.getIntExtra("unit_index", -1)
        productId = intent.getLongExtra("product_id", -1)
        productExtend = SerializeUtils.deserialize(intent.getByteArrayExtra("productExtend"))
        mTitles = arrayOf(getString(R.string.base_info), getString(R.string.sale_info), getString(R.string.stock_info), getString(R.string.other_info))
    }

    override fun afterInit() {
        setClickListeners(this, binding.ivDel, binding.tvSave, binding.bottomMenu.tvMore)
        binding.commonTabActionBar.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.appBarLayout.setExpanded(true)
                switchTab(position)
            }

            override fun onTabReselect(position: Int) {}
        })
        // throttleFirst passes the first click and drops the rest within one second, so a double
        // tap opens only one action, and each subscription is kept for disposal. The bottom menu
        // is visible only on tab 1, after detailFragment has been created.
        binding.bottomMenu.tvPrint.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { detailFragment!!.openLabelPrinter() }
            .also { addSubscription(it) }
        binding.bottomMenu.tvEdit.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { detailFragment!!.openEditProduct(true) }
            .also { addSubscription(it) }
        binding.bottomMenu.tvTransCorrect.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { detailFragment!!.openTranErrorCorrection() }
            .also { addSubscription(it) }
        binding.bottomMenu.tvShare.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { detailFragment!!.shareProductImage() }
            .also { addSubscription(it) }
    }

    override fun initView() {
        binding.commonTabActionBar.setTitlesRes(getString(R.string.choose_spec), getString(R.string.detail))
        // Print is always shown, and share needs both the corporation's cloud setting and a
        // session flag; edit visibility is set by authority only when transfer correction is
        // hidden.
        binding.bottomMenu.tvShare.visibility = if (StoreDataUtils.getCorporation().isHasCloud && sessionManager.hasPaiFaFlag(8)) View.VISIBLE else View.GONE
        binding.bottomMenu.tvPrint.visibility = View.VISIBLE
        if (sessionManager.hasPaiFaFlag(16)) {
            binding.bottomMenu.tvTransCorrect.visibility = View.VISIBLE
        } else {
            binding.bottomMenu.tvTransCorrect.visibility = View.GONE
            AuthorityChecker.setVisibilityByAuthority(4, 2L, binding.bottomMenu.tvEdit)
        }
        specsFragment = OutBoundSpecsFragment()
        // The specs tab is shown first, and the product load starts before any data is bound.
        KpActivityManager.showFragmentHidingOthers(supportFragmentManager, specsFragment!!, R.id.fl_container, true)
        setupTabs()
        presenter.loadSpecs(productId)
    }

    fun loadProduct() {
        presenter.loadSpecs(productId)
    }

    /**
     * The result carries the serialized ProductExtend plus the index and unitIndex received at
     * launch, so the caller can tell which line it belongs to.
     */
    fun finishWithResult(resultProduct: ProductExtend) {
        val data = Intent()
        data.putExtra("outbound_product", SerializeUtils.serialize(resultProduct))
        data.putExtra("index", index)
        data.putExtra("unit_index", unitIndex)
        setResult(RESULT_OK, data)
        finish()
    }

    fun switchTab(tab: Int) {
        binding.commonTabActionBar.setCurrentTab(tab)
        currentTab = tab
        // Tab 0 shows llBottom, while tab 1 shows the bottom menu and the sub-tab row.
        binding.llBottom.visibility = if (tab == 0) View.VISIBLE else View.GONE
        binding.bottomMenu.llBottomMenu.visibility = if (currentTab == 1) View.VISIBLE else View.GONE
        binding.rlTab.visibility = if (currentTab == 1) View.VISIBLE else View.GONE
        when (tab) {
            0 -> KpActivityManager.showFragmentHidingOthers(supportFragmentManager, specsFragment!!, R.id.fl_container, true)
            1 -> {
                var firstAdd = false
                if (detailFragment == null) {
                    detailFragment = ProductDetailFragment()
                    firstAdd = true
                }
                KpActivityManager.showFragmentHidingOthers(supportFragmentManager, detailFragment!!, R.id.fl_container, true)
                // The product is bound only when the fragment is first created, so opening tab 1
                // twice binds it once; later product changes reach it through refreshViews.
                if (firstAdd) {
                    detailFragment!!.bindProduct(SerializeUtils.copyObject(productExtend!!.product) as Product)
                }
                detailFragment!!.focusEmptyFieldDelayed()
            }
        }
    }
}
