/*
 * Shows one outbound-delivery product on two tabs: a spec list and a product detail page. The
 * activity reads the product id from its intent, builds both fragments with matching tab titles,
 * and then asks the injected presenter to load the product. The presenter answers through the view
 * callbacks. A loaded product is handed to the detail fragment; a failure shows a toast and closes
 * the screen. The tab bar drives the view pager by position, so the order of fragments and titles
 * decides which page each tab opens.
 */
package com.cytatix.operator.biz.outBoundDelivery.detail.specs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.cytatix.operator.biz.product.productDetail.ProductDetailFragment
import com.cytatix.operator.databinding.ActivityOutBoundDetailSpecsBinding
import com.cytatix.operator.pojo.Product
import com.cytatix.operator.utils.ToastUtils
import com.paifa.operator.R
import dagger.hilt.android.AndroidEntryPoint
import com.flyco.tablayout.listener.OnTabSelectListener
import javax.inject.Inject

@AndroidEntryPoint
class OutBoundDetailSpecsActivity :
    Hilt_OutBoundDetailSpecsActivity<ActivityOutBoundDetailSpecsBinding, OutBoundDetailSpecsPresenter>(),
    OutBoundDetailSpecsView {

    /**
     * Hilt injects this instance, and createPresenter returns it to the base class; loadSpecs is
     * later called on it through presenter.
     */
    @Inject
    lateinit var outBoundDetailSpecsPresenter: OutBoundDetailSpecsPresenter2

    private var productId = 0L
    private var specsFragment: OutboundDetailSpecsFragment? = null
    private var detailFragment: ProductDetailFragment? = null

    private val titles: MutableList<String> = ArrayList()
    private val fragments: MutableList<Fragment> = ArrayList()

    override fun createPresenter() = outBoundDetailSpecsPresenter
    override fun onPreInit() {
        super.onPreInit()
        // If the extra is missing, productId stays 0 and that 0 is still passed to loadSpecs.
        productId = intent.getLongExtra("product_id", 0L)
    }

    override fun initData() {
        // The titles and fragments lists are filled in the same order, so index 0 is specs and
        // index 1 is detail for the tab bar, the pager and getPageTitle.
        titles.add(getString(R.string.specification1))
        titles.add(getString(R.string.detail))
        specsFragment = OutboundDetailSpecsFragment()
        detailFragment = ProductDetailFragment()
        fragments.add(specsFragment!!)
        fragments.add(detailFragment!!)
        binding.commonTabActionBar.setTitlesRes(getString(R.string.specification1), getString(R.string.detail))
        binding.commonTabActionBar.setCurrentTab(0)
        // Selecting tab N sets the pager to item N, which works only while the tab order matches
        // the fragments list.
        binding.commonTabActionBar.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabReselect(position: Int) = Unit
            override fun onTabSelect(position: Int) {
                binding.viewPager.currentItem = position
            }
        })
        binding.viewPager.adapter = TabPagerAdapter(supportFragmentManager, fragments, titles)
        // The load starts only after detailFragment has been assigned, because showProduct
        // dereferences it with a non-null assertion.
        presenter.loadSpecs(productId)
    }

    override fun createBinding() = ActivityOutBoundDetailSpecsBinding.inflate(layoutInflater)
    override fun showProduct(product: Product) {
        detailFragment!!.bindProduct(product)
    }

    override fun showEmptyState() {
        ToastUtils.showShortRes(R.string.load_data_error)
        // The user sees the error toast first, and then the screen is closed as if back had been
        // pressed.
        onBackPressed()
    }

    private class TabPagerAdapter(
        private val fragmentManager: FragmentManager,
        private val fragments: List<Fragment>,
        private val titles: List<String>
    ) : FragmentPagerAdapter(fragmentManager) {
        /**
         * The page count comes from fragments alone; getPageTitle indexes titles with the same
         * position, so both lists must be the same length.
         */
        override fun getCount() = fragments.size
        override fun getItem(i: Int) = fragments[i]
        override fun getPageTitle(position: Int) = titles[position]
    }
}
