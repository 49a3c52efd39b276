/*
 * Lets the user buy store space for the service fee template whose id arrives in the template_id
 * extra. Products load through PayCloudStorePresenter, show in BuyCloudStoreAdapter, and the first
 * one is preselected. Tapping a row moves the single selection and updates the footer subtitle and
 * the pay button text. Tapping pay asks the presenter to create an order for the selected product,
 * and onOrderCreated then continues payment in WeChat or PayOrderActivity and finishes. The top
 * bar's right action opens the phone dialer.
 */
package com.cytatix.operator.biz.more.setting.corpmanger.cloud

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cytatix.operator.biz.more.setting.portmanager.PayOrderActivity
import com.cytatix.operator.databinding.ActivityPayCloudStoreBinding
import com.cytatix.operator.inject.DIProvider
import com.cytatix.operator.pojo.ServiceFeeTemplate
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.utils.ToastUtils
import com.cytatix.operator.widget.ChooseDialog
import com.paifa.operator.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.wechat.api.WeChatApi

/**
 * 描述：门店空间-购买
 */
@AndroidEntryPoint
public class PayCloudStoreActivity :
    Hilt_PayCloudStoreActivity<ActivityPayCloudStoreBinding, PayCloudStorePresenter>(), PayCloudStoreView {

    @Inject
    lateinit var payCloudStorePresenter: PayCloudStorePresenter

    companion object {
        @JvmStatic
        fun launch(context: Context, templateId: Long) {
            val intent = Intent(context, PayCloudStoreActivity::class.java)
            intent.putExtra("template_id", templateId)
            context.startActivity(intent)
        }
    }

    /**
     * Read from the template_id extra in onPreInit; stays 0 when the intent has no such extra.
     */
    private var templateId: Long = 0
    lateinit var subTitleView: TextView

    private val productAdapter: BuyCloudStoreAdapter = BuyCloudStoreAdapter(ArrayList())

    override fun createPresenter(): PayCloudStorePresenter {
        return payCloudStorePresenter
    }

    override fun onPreInit() {
        templateId = intent.getLongExtra("template_id", 0)
    }

    override fun onPostInit() {

        // Clears select on every other product and sets it on the tapped row, so at most one
        // product is selected; selectProduct then refreshes the subtitle, the pay button and the
        // list.
        productAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
            productAdapter.data.forEachIndexed { index, productDetailsBean ->
                productDetailsBean.select = index == position
            }
            selectProduct(position)
        }

        binding.tvPay.setOnClickListener {
            // Takes the first selected product; with an empty list nothing is selected, and
            // tapping pay does nothing.
            val index = productAdapter.data.firstOrNull {
                it.select
            }
            index?.let {
                payCloudStorePresenter.createOrder(index)
            }
        }


        binding.topBar.setRightOnClickListener {
            try {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call; the catch shows a toast when no app can handle it.
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"))
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            } catch (e: android.content.ActivityNotFoundException) {
                ToastUtils.showShortRes(R.string.current_not_dial)
            }
        }
    }

    override fun initData() {
        val headView = View.inflate(this, R.layout.item_of_buy_store_explain, null)
        // Set before loadServiceFeeTemplate runs, because its result reaches selectProduct, which
        // writes subTitleView and would fail on the uninitialized lateinit otherwise.
        subTitleView = headView.findViewById<TextView>(R.id.tv_sub_title)!!

        binding.tvCorpName.text = payCloudStorePresenter.corporationManager.corporation.corpName
        payCloudStorePresenter.loadServiceFeeTemplate(templateId)

        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = productAdapter
        // Added as a footer, so the explanation sits below the product rows.
        productAdapter.addFooterView(headView)
    }

    private fun selectProduct(position: Int) {
        // Sets select but does not clear the others, because the item click listener already does
        // that. Example: tapping position 2 in a three-item list leaves only item 2 selected. Its
        // subTitle goes into the footer, its formatted price fills the open_now_format text of the
        // pay button, and then every row is redrawn.
        productAdapter.data[position].select = true
        subTitleView.text = productAdapter.data[position].subTitle
        binding.tvPay.text =
            getString(
                R.string.open_now_format,
                NumberFormatUtils.formatDecimal(productAdapter.data[position].productPrice, 2)
            )
        productAdapter.notifyDataSetChanged()
    }

    override fun onOrderCreated(newOrderId: Long) {

        // With WeChat installed, the current corp id, the new order id and platCorpId are encoded
        // in that order into one key for openMainScene; otherwise the order id goes to
        // PayOrderActivity as order_id. Both paths finish this screen.
        if (WeChatApi.getInstance().isWxInstalled) {
            val listIds: MutableList<Long> = ArrayList()
            val currentCorpId: Long = DIProvider.productManager.sessionExt.getCorpId()
            val platCorpId = 20000003L
            listIds.add(currentCorpId)
            listIds.add(newOrderId)
            listIds.add(platCorpId)
            val keyQr: String = DIProvider.stockManager.syncManager.encodeIds(listIds)
            WeChatApi.getInstance().openMainScene(keyQr)
        } else {
            // 去支付页
            val intent = Intent(hostActivity, PayOrderActivity::class.java)
            intent.putExtra("order_id", newOrderId)
            startActivity(intent)
        }
        this.finish()
    }

    override fun showServiceFeeTemplate(serviceFeeTemplate: ServiceFeeTemplate) {
        productAdapter.data.addAll(serviceFeeTemplate.productDetails)
        // Preselects the first product when productDetails has at least one entry.
        if (productAdapter.data.isNotEmpty()) {
            selectProduct(0)
        }
    }

    override fun showError(msg: String) {
        // A dialog that cannot be cancelled, whose only button closes the screen.
        ChooseDialog.createBuilder(this)
            .setMessage(msg)
            .setRightText(getString(R.string.iknow))
            .setCancelable(false)
            .setRightListener { this.finish() }
            .buildAndShow()
    }

    override fun createBinding(): ActivityPayCloudStoreBinding {
        return ActivityPayCloudStoreBinding.inflate(layoutInflater)
    }
}
