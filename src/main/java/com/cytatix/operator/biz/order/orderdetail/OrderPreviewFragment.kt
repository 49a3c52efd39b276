package com.cytatix.operator.biz.order.orderdetail

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.base.ResultCallback
import com.cytatix.operator.biz.order.OrderDetailActivity
import com.cytatix.operator.biz.print.PrintSettingActivity
import com.cytatix.operator.databinding.FragmentOrderPreviewBinding
import com.cytatix.operator.manager.FileManager
import com.cytatix.operator.manager.ReceiptManager
import com.cytatix.operator.manager.UserSession
import com.cytatix.operator.pojo.SharePdfRes
import com.cytatix.operator.pojo.WebPrintBase64Res
import com.cytatix.operator.pojo.WebPrinter
import com.cytatix.operator.remote.KpOperatorApiManager
import com.cytatix.operator.remote.model.request.SharePdfRequest
import com.cytatix.operator.utils.AuthorityChecker
import com.cytatix.operator.utils.FileUtil
import com.cytatix.operator.utils.LocaleUtils
import com.paifa.operator.R
import javax.inject.Inject

/**
 * Invoice preview tab of the order detail screen: the order as the print server renders it with
 * the default order template, shared as a PDF named after the title the detail tab sets on the
 * host activity.
 */
class OrderPreviewFragment : Hilt_OrderPreviewFragment<FragmentOrderPreviewBinding>() {

    @Inject
    lateinit var apiManager: KpOperatorApiManager

    @Inject
    lateinit var printManager: ReceiptManager

    private var orderId = 0L
    private var fromType = 0
    private var productCount = 0
    private var staffId = 0L
    private var previewView: ImageView? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentOrderPreviewBinding.inflate(inflater, container, false)

    override fun onPreInit() {
        orderId = arguments?.getLong("order_id", 0L) ?: 0L
        fromType = arguments?.getInt("from_type", 0) ?: 0
    }

    override fun initData() {
        previewView = ImageView(requireContext()).apply { adjustViewBounds = true }
        binding.fragmentHolder.addView(previewView, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        binding.tvModifyTemplate.setText(R.string.order_template)
        // Template editing is a print-setting right, as on the print entry screen.
        binding.tvModifyTemplate.visibility =
            if (AuthorityChecker.hasCommonAuthority(2L)) View.VISIBLE else View.GONE
        binding.tvModifyTemplate.setOnClickListener {
            startActivity(Intent(requireContext(), PrintSettingActivity::class.java))
        }
        binding.btnShare.setOnClickListener { sharePdf() }
        loadPreview()
    }

    /**
     * Called by the detail tab once the order is loaded: the product count goes with the PDF
     * request and the staff id with the rendered preview.
     */
    fun updatePreview(productCount: Int, staffId: Long) {
        this.productCount = productCount
        this.staffId = staffId
        loadPreview()
    }

    /** The pager shows this tab: the preview is loaded again, and a missing template told. */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            loadPreview()
        }
    }

    fun loadPreview() {
        // Before the view exists the request waits for initData.
        if (binding == null || orderId == 0L) {
            return
        }
        val template = printManager.getTemplateByTypeSize(0, printManager.getDefaultTemplateSize())
        if (template == null) {
            // Told only while the preview tab is shown: the detail tab's refreshes reach here unseen.
            if (userVisibleHint) {
                showToastResId(R.string.config_template_first)
            }
            return
        }
        val webPrinter = WebPrinter()
        webPrinter.corpId = UserSession.getInstance().sessionExt.corpId
        webPrinter.staffId = if (staffId != 0L) staffId else UserSession.getInstance().staffId
        webPrinter.orderId = orderId
        webPrinter.templateId = template.templateId
        webPrinter.language = LocaleUtils.getLocaleCode()
        showLoadingDialog("")
        addSubscription(printManager.getOrderPic(webPrinter, object : ResultCallback<WebPrintBase64Res> {
            override fun onResult(result: WebPrintBase64Res?) {
                dismissDialog()
                if (result?.data != null) {
                    previewView?.setImageBitmap(FileUtil.decodeBase64Bitmap(result.data))
                }
            }

            override fun onError(e: Throwable) {
                dismissDialog()
                showToastResId(R.string.loading_img_fail)
            }
        }))
    }

    private fun sharePdf() {
        val request = SharePdfRequest()
        request.orderId = orderId
        request.webPrintUrl = apiManager.printUrl
        request.productCount = productCount
        val title = (activity as? OrderDetailActivity)?.title ?: orderId.toString()
        showLoadingDialog("")
        addSubscription(printManager.getSharePdf(request, object : ResultCallback<SharePdfRes> {
            override fun onResult(result: SharePdfRes?) {
                if (result?.url == null) {
                    dismissDialog()
                    return
                }
                FileManager.downloadPdf(result.url, title, getString(R.string.share), false) { dismissDialog() }
            }

            override fun onError(e: Throwable) {
                dismissDialog()
            }
        }))
    }

    companion object {
        fun newInstance(orderId: Long, fromType: Int): OrderPreviewFragment {
            val fragment = OrderPreviewFragment()
            val args = Bundle()
            args.putLong("order_id", orderId)
            args.putInt("from_type", fromType)
            fragment.arguments = args
            return fragment
        }
    }
}
