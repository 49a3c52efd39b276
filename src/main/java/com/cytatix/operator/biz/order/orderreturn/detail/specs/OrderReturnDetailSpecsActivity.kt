/*
 * Shows a returned product in two tabs, specs and product detail, for the product id passed in the
 * starting intent. onPreInit reads the id. initData builds both fragments, links the tab bar to
 * the pager and then asks the presenter to load the product. The presenter answers through
 * showProductDetail or showEmptyState. The load starts last, so the detail fragment already exists
 * when its result arrives.
 */
package com.cytatix.operator.biz.order.orderreturn.detail.specs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.cytatix.operator.biz.product.productDetail.ProductDetailFragment
import com.cytatix.operator.databinding.ActivityOrderReturnDetailSpecsBinding
import com.cytatix.operator.pojo.Product
import com.cytatix.operator.utils.ToastUtils
import com.paifa.operator.R
import javax.inject.Inject
import com.flyco.tablayout.listener.OnTabSelectListener

class OrderReturnDetailSpecsActivity :
    Hilt_OrderReturnDetailSpecsActivity<ActivityOrderReturnDetailSpecsBinding, OrderReturnDetailSpecsView>(), OrderReturnProductView {

    @Inject
    lateinit var orderReturnDetailSpecsPresenter: OrderReturnDetailSpecsPresenterImpl

    /**
     * Read from the "product_id" extra. It stays 0 when the extra is missing, and that 0 is still
     * passed to the presenter.
     */
    private var productId: Long = 0L
    private var specsFragment: OrderReturnDetailSpecsFragment? = null
    private var productDetailFragment: ProductDetailFragment? = null
    private val titles: MutableList<String> = ArrayList()
    /**
     * Index-aligned with titles: position 0 is the specs tab and position 1 the detail tab,
     * matching the tab bar order.
     */
    private val fragments: MutableList<Fragment> = ArrayList()

    override fun showProductDetail(product: Product) {
        // This works because initData creates the fragment before it starts the load that leads
        // here.
        productDetailFragment!!.bindProduct(product)
    }

    override fun showEmptyState() {
        ToastUtils.showShortRes(R.string.load_data_error)
        // Shows the load error and closes the screen.
        onBackPressed()
    }

    override fun onPreInit() {
        super.onPreInit()
        this.productId = getIntent().getLongExtra("product_id", 0L)
    }

    override fun initData() {
        this.titles.add(getString(R.string.specification1))
        this.titles.add(getString(R.string.detail))
        this.specsFragment = OrderReturnDetailSpecsFragment()
        this.productDetailFragment = ProductDetailFragment()
        this.fragments.add(this.specsFragment!!)
        this.fragments.add(this.productDetailFragment!!)
        binding.commonTabActionBar.setTitlesRes(
            getString(R.string.specification1),
            getString(R.string.detail)
        )
        binding.commonTabActionBar.setCurrentTab(0)
        binding.commonTabActionBar.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabReselect(i: Int) {
            }

            // Tapping a tab moves the pager to the same index. Reselecting a tab does nothing.
            override fun onTabSelect(i: Int) {
                binding.viewPager.setCurrentItem(i)
            }
        })
        binding.viewPager.setAdapter(
            SpecsPagerAdapter(
                supportFragmentManager,
                fragments,
                titles
            )
        )
        presenter.setOrderId(productId)
    }

    override fun createBinding(): ActivityOrderReturnDetailSpecsBinding {
        return ActivityOrderReturnDetailSpecsBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): OrderReturnDetailSpecsPresenterImpl {
        return orderReturnDetailSpecsPresenter
    }

    /**
     * Serves the shared lists by position. titles needs at least as many entries as fragments, or
     * getPageTitle throws.
     */
    private class SpecsPagerAdapter(
        private val fm: FragmentManager,
        private val fragments: MutableList<Fragment>,
        private val titles: MutableList<String>
    ) : FragmentPagerAdapter(
        fm
    ) {
        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(i: Int): Fragment {
            return fragments[i]
        }

        override fun getPageTitle(i: Int): CharSequence? {
            return titles[i]
        }
    }
}
