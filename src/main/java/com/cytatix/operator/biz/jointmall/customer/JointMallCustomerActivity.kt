/*
 * Shows customers in an embedded CustomerListFragment, with a top bar that can be swapped for a
 * search row. createIntent copies company and admin details from a scanned QR response into the
 * launching Intent. initData finds the fragment in the layout. onPostInit wires three things: the
 * top bar's right button shows the search row, the back icon hides it, and each change in the
 * search field is sent to the fragment's search. The fragment must therefore be found before any
 * text is typed.
 */
package com.cytatix.operator.biz.jointmall.customer

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.cytatix.operator.base.BaseView
import com.cytatix.operator.biz.customer.customerlist.CustomerListFragment
import com.cytatix.operator.databinding.ActivityJointMallCustomerBinding
import com.cytatix.operator.remote.model.response.CustomerUnionSupplierScanQrCodeResp
import com.cytatix.operator.utils.EditTextUtils
import com.cytatix.operator.widget.SimpleTextWatcher
import com.paifa.operator.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class JointMallCustomerActivity : Hilt_JointMallCustomerActivity<ActivityJointMallCustomerBinding, JointMallCustomerPresenter>(),
    BaseView {


    companion object {
        public fun createIntent(
            context: Context,
            qrcodeInfo: CustomerUnionSupplierScanQrCodeResp
        ): Intent {
            // The extras hold the corporation name, admin name, admin phone, store corporation id
            // and a joint-mall flag that is always true. The keys are plain strings, so any reader
            // must use the same spellings.
            val intent = Intent(context, JointMallCustomerActivity::class.java)
            intent.putExtra("company_name", qrcodeInfo.corpName)
            intent.putExtra("customer_name", qrcodeInfo.corpAdminName)
            intent.putExtra("customer_phone", qrcodeInfo.corpAdminPhone)
            intent.putExtra("company_id", qrcodeInfo.storeCorpId)
            intent.putExtra("is_joint_mall", true)
            return intent
        }
    }

    @Inject
    lateinit var jointMallCustomerPresenter: JointMallCustomerPresenter

    lateinit var customerFragment: CustomerListFragment;
    /**
     * Swaps the title bar for the search row. INVISIBLE rather than GONE keeps both views' space
     * in the layout, so the swap does not shift other views.
     */
    private fun showSearchBar( view: Any?) {
        binding.llSearch.visibility =
            View.VISIBLE;
        binding.topBar.visibility =
            View.INVISIBLE;
    }

    private fun hideSearchBar( view: View) {
        binding.llSearch.visibility =
            View.INVISIBLE;
        binding.topBar.visibility =
            View.VISIBLE;
        // Leaving search mode resets the query so the next search starts empty, then hides the
        // soft keyboard from the search field.
        if (binding.cetSearch.getText() == null || !TextUtils.isEmpty(binding.cetSearch.getText()
                .toString())
        ) {
            binding.cetSearch.setText("");
        }
        EditTextUtils.hideKeyboardFor(binding.cetSearch);
    }

    override fun createPresenter(): JointMallCustomerPresenter  = jointMallCustomerPresenter

    override fun onPostInit() {
        binding.topBar.setRightOnClickListener(this::showSearchBar)
        binding.ivBack.setOnClickListener(this::hideSearchBar)
        binding.cetSearch.setDelayTextChangedListener(object : SimpleTextWatcher() {
            // Each text change passes the whole current query to the fragment. customerFragment is
            // lateinit, so this relies on initData having run first.
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                (customerFragment as CustomerListFragment).search(s.toString())
            }
        })
    }

    override fun initData() {
        // The layout must contain R.id.customer_list_fragment as a CustomerListFragment; if the
        // lookup returns null or another type, the cast throws.
        customerFragment = supportFragmentManager
            .findFragmentById(R.id.customer_list_fragment) as CustomerListFragment
    }

    override fun createBinding(): ActivityJointMallCustomerBinding = ActivityJointMallCustomerBinding.inflate(layoutInflater)
}
