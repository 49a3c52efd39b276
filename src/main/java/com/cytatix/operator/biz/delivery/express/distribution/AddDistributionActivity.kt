/*
 * Edits the delivery settings of one order, which are pickup versus delivery to an address, the
 * address itself, and remark text and images, then hands saving or deleting to the presenter.
 * buildIntent packs an OrderExtendEntity into bytes. onPreInit unpacks it into distributionInfo,
 * flags a new record and snapshots the address, onPostInit wires the clicks, and initData renders
 * every section. Each dialog and each remark result changes distributionInfo in place and then
 * redraws only the section it touched. Save and delete go through AddDistributionPresenterImpl,
 * which calls showDistributionResult on success to return RESULT_OK and close the screen.
 */
package com.cytatix.operator.biz.delivery.express.distribution

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.cytatix.operator.biz.order.OrderDetailRemarkImageAdapter
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity
import com.cytatix.operator.databinding.ActivityAddDistributionBinding
import com.cytatix.operator.entity.ListSelectBean
import com.cytatix.operator.entity.MediaBean
import com.cytatix.operator.pojo.Customer
import com.cytatix.operator.pojo.OrderExtendEntity
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.utils.activityresult.ActivityLauncher
import com.cytatix.operator.widget.AddressDetailsDialog
import com.cytatix.operator.widget.BottomListDialog
import com.cytatix.operator.widget.decoration.SpaceItemDecoration
import com.paifa.operator.R
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import javax.inject.Inject

@AndroidEntryPoint
class AddDistributionActivity : Hilt_AddDistributionActivity<ActivityAddDistributionBinding, DistributionPresenter>(), DistributionView, AddressDetailsDialog.AddressConfirmListener {
    companion object IntentBuilder {
        @JvmStatic
        fun buildIntent(context: Context, distributionInfo: OrderExtendEntity): Intent {
            val intent = Intent(context, AddDistributionActivity::class.java)
            intent.putExtra("distribution", SerializeUtils.serialize(distributionInfo))
            return intent
        }
    }

    /**
     * createPresenter returns this injected instance, so all presenter calls made here go to it.
     */
    @Inject
    lateinit var addDistributionPresenter: AddDistributionPresenterImpl

    /** 配送信息 */
    lateinit var distributionInfo: OrderExtendEntity

    /** 地址弹窗 */
    private var addressDialog: AddressDetailsDialog? = null
    /**
     * Address fields as they were at launch, built in initAddress, and onAddressConfirmed never
     * updates it.
     */
    private lateinit var initialAddress: Customer.Address
    /**
     * True when extendId is 0, meaning no stored record exists yet, and initData then hides the
     * delete button.
     */
    private var isNew = false
    private var remarkImageAdapter: OrderDetailRemarkImageAdapter? = null

    private fun initAddress() {
        // Copies all nine distribute* address fields, names together with their ids, into a
        // Customer.Address for the address dialog.
        initialAddress =
            Customer.Address().apply {
                countryId = distributionInfo.distributeCountryId
                country = distributionInfo.distributeCountry
                provinceId = distributionInfo.distributeProvinceId
                province = distributionInfo.distributeProvince
                cityId = distributionInfo.distributeCityId
                city = distributionInfo.distributeCity
                districtId = distributionInfo.distributeDistrictId
                district = distributionInfo.distributeDistrict
                address = distributionInfo.distributeAddress
            }
    }

    /** 加载地址数据 */
    private fun loadAddressData() {
        // Shows detailAddress rather than the individual fields, and onAddressConfirmed calls this
        // again after replacing those fields.
        binding.sjiAddress.setSettingText(distributionInfo.detailAddress)
    }

    /** 加载配送方式数据 */
    private fun loadDistributionData() {
        // distributeType 1 hides the address row and shows the noutoasiakas label, while any other
        // value, including 2, shows the row with the deliver-to-location label.
        binding.sjiAddress.visibility = if (distributionInfo.distributeType == 1) View.GONE else View.VISIBLE
        binding.sjiDistributionMode.setSettingText(
            if (distributionInfo.distributeType == 1) R.string.noutoasiakas else R.string.deliver_to_the_specified_location
        )
    }

    /** 加载备注图片数据 */
    private fun loadRemarkImageData() {
        // The grid, decoration and adapter are set up only on the first call, so a later reload
        // after a remark edit just replaces the data instead of stacking a second item decoration.
        if (remarkImageAdapter == null) {
            binding.rvRemarkImage.addItemDecoration(SpaceItemDecoration(10, 4))
            binding.rvRemarkImage.layoutManager = GridLayoutManager(hostActivity, 4)
            remarkImageAdapter = OrderDetailRemarkImageAdapter()
            binding.rvRemarkImage.adapter = remarkImageAdapter
            remarkImageAdapter?.setOnItemClickListener { _, view, position -> showRemarkImageList(view, position) }
        }

        val pathList = ArrayList<String>()
        // distributeImage holds comma-separated paths, so "a.jpg,b.jpg" gives two grid items, and
        // null or empty gives an empty list.
        if (!TextUtils.isEmpty(distributionInfo.distributeImage)) {
            val imageList = distributionInfo.distributeImage.split(",")
            pathList.addAll(imageList)
        }

        remarkImageAdapter?.run {
            setNewData(pathList)
        }

        // A null remark is shown as empty text.
        binding.tvRemark.text = distributionInfo.distributeRemark ?: ""
    }

    /** 查看备注图片列表 */
    private fun showRemarkImageList(view: View?, position: Int) {
        // Wraps each path the adapter currently shows in a MediaBean flagged false, and passes the
        // tapped position as selected_image so the preview opens on that image.
        val list = remarkImageAdapter!!.data.map { MediaBean(it, false) }.toList()
        val intent = Intent(hostActivity, ProductImagePreviewActivity::class.java)
        intent.putExtra("isProduct", false)
        intent.putExtra("product_photo_look", true)
        intent.putExtra("imagePath", list as Serializable)
        intent.putExtra("selected_image", position)
        startActivity(intent)
    }

    /** 显示地址选择框 */
    private fun showAddressDialog() {
        // 初始化 地址弹框
        if (addressDialog == null) {
            // This activity is passed both as the context and as the AddressConfirmListener, so
            // confirming goes to onAddressConfirmed.
            addressDialog = AddressDetailsDialog(this, initialAddress, this)
        }
        addressDialog?.show()
    }

    /** 地址选择确认按钮 */
    override fun onAddressConfirmed(address: Customer.Address) {
        // 判断地址是否为空
        if (TextUtils.isEmpty(address.address)) {
            // An empty street address returns before any dismiss, which leaves distributionInfo
            // unchanged.
            showToastResId(R.string.please_input_detail_address)
            return
        }

        // 回调地址信息
        distributionInfo.distributeCountryId = address.countryId
        distributionInfo.distributeCountry = address.country
        distributionInfo.distributeProvinceId = address.provinceId
        distributionInfo.distributeProvince = address.province
        distributionInfo.distributeCityId = address.cityId
        distributionInfo.distributeCity = address.city
        distributionInfo.distributeDistrictId = address.districtId
        distributionInfo.distributeDistrict = address.district
        distributionInfo.distributeAddress = address.address
        addressDialog?.dismiss()

        loadAddressData()
        addressDialog?.dismiss()
    }

    /** 显示配送方式选择框 */
    private fun showDistributionDialog() {
        // Two options in fixed order, each marked selected when distributeType equals 1 or 2
        // respectively.
        val bottomList = listOf(
            ListSelectBean(
                getString(R.string.noutoasiakas),
                distributionInfo.distributeType == 1
            ),
            ListSelectBean(
                getString(R.string.deliver_to_the_specified_location),
                distributionInfo.distributeType == 2
            )
        )

        // 初始化 底部列表选择框
        val dialog = BottomListDialog<ListSelectBean>(this, bottomList, getString(R.string.select_distribution_mode), R.style.BottomDialog)
        // Only distributeType and the visible rows change here, and the stored address is kept.
        // When an update is saved with type 1, showExtendInfo sends a copy with the address
        // blanked.
        dialog.setOnItemSelectedListener { position, _ ->
            // 列表位置 0、1 分别对应配送方式 1、2
            distributionInfo.distributeType = position + 1

            // 加载数据
            loadDistributionData()
        }
        dialog.show()
    }

    /** 导航到添加备注页面 */
    private fun navigateToAddRemark(v: View) {
        val intent = Intent(this, AddRemarkActivity::class.java)
        intent.putExtra("add_remark_type", 63)

        // 备注信息
        var remark = binding.tvRemark.text.toString()
        // If the label still shows the add_remark text, it is treated as no remark so that the
        // placeholder is not sent as content.
        if (remark == getString(R.string.add_remark)) {
            remark = ""
        }
        intent.putExtra("productRemark", remark)

        // 备注图片
        intent.putExtra("remark_image", distributionInfo.distributeImage)

        // 启动添加备注页面
        ActivityLauncher.forSupportActivity(this).startActivityForResult(intent) { resultCode, data ->
            if (resultCode == RESULT_OK && data != null) {
                // 备注信息
                val remarkInfo = data.getStringExtra("productRemark")
                // Only RESULT_OK with data replaces the remark text and images; a cancel keeps the
                // previous values.
                val remarkImage = data.getStringExtra("remark_image")
                distributionInfo.distributeImage = remarkImage
                distributionInfo.distributeRemark = remarkInfo

                // 加载备注数据
                loadRemarkImageData()
            }
        }
    }

    /** 删除配送信息 */
    private fun deleteDistribution(v: View) {
        // Routed to showExtendList, which deletes the record by extendId and orderId.
        presenter.showExtendList(distributionInfo)
    }

    /** 保存配送信息 */
    private fun completeDistribution(v: View) {
        // Delivery to an address (type 2) needs a non-empty distributeAddress, while pickup (type
        // 1) saves without one.
        if (distributionInfo.distributeType == 2 && TextUtils.isEmpty(
                distributionInfo.distributeAddress
            )
        ) {
            showToastResId(R.string.distribution_address_can_not_null)
            return
        }
        // The presenter chooses add or update from extendId.
        presenter.showExtendInfo(distributionInfo)
    }

    override fun createBinding(): ActivityAddDistributionBinding {
        return ActivityAddDistributionBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): AddDistributionPresenterImpl {
        return addDistributionPresenter
    }

    override fun onPreInit() {
        // Runs before the views are wired: it restores the entity, sets isNew and snapshots
        // initialAddress for the address dialog.
        distributionInfo =
            SerializeUtils.deserialize(intent.getByteArrayExtra("distribution")) as OrderExtendEntity
        if (distributionInfo.extendId == 0L) {
            isNew = true
        }

        initAddress()
    }

    override fun onPostInit() {
        binding.run {
            sjiAddress.setOnClickListener { showAddressDialog() }
            sjiDistributionMode.setOnClickListener { showDistributionDialog() }
            tvRemark.setOnClickListener { navigateToAddRemark(it) }
            ivRemark.setOnClickListener { navigateToAddRemark(it) }
            tvDelete.setOnClickListener { deleteDistribution(it) }
            tvComplete.setOnClickListener { completeDistribution(it) }
        }
    }

    override fun initData() {
        loadAddressData()
        loadDistributionData()
        loadRemarkImageData()
        if (isNew) {
            binding.tvDelete.visibility = View.GONE
        }
    }

    /**
     * Called by the presenter after a successful add, update or delete, and the caller receives
     * RESULT_OK with no data intent.
     */
    override fun showDistributionResult() {
        dismissDialog()
        setResult(RESULT_OK)
        showToastResId(R.string.save_succeed)
        finish()
    }
}
