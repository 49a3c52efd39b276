/*
 * Shows a full-screen bottom sheet with a product's price history: summary figures, the currently
 * chosen price, and a line chart of past sales. onCreate inflates the binding, fills the text rows
 * and initial selection through fillPriceInfo, then plots saleData through setupPriceChart.
 * onStart expands the sheet each time it starts. selectedPriceIndex is the shared state:
 * fillPriceInfo seeds it from the cheapest entry, the picker dialog marks items against it, and
 * onPriceSelected replaces it before updateSelectedPrice redraws the header.
 */
package com.cytatix.operator.widget

import android.app.Activity
import android.os.Bundle
import android.util.Pair
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.chart.LineChartHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.cytatix.operator.databinding.DialogOfSupplierHistoryPriceBinding
import com.cytatix.operator.inject.DIProvider
import com.cytatix.operator.pojo.HistoryPrice
import com.cytatix.operator.utils.LocaleUtils
import com.cytatix.operator.utils.NumberFormatUtils
import com.paifa.operator.R
import java.util.Comparator

class SupplierHistoryPriceDialog(
    private val activity: Activity,
    private val historyPrice: HistoryPrice
) : MyBottomSheetDialog(activity) {

    private lateinit var binding: DialogOfSupplierHistoryPriceBinding
    private var priceChart: LineChartHelper? = null
    private var selectedPriceIndex = 0
    /**
     * Read once when the dialog is built, and used for every number formatted in the rows, the
     * header and the chart.
     */
    private val decimals = DIProvider.stockManager.syncManager.defaultTypeA

    /**
     * Orders sales by saleTime, oldest first; the !! makes a null element throw.
     */
    class SaleTimeComparator : Comparator<HistoryPrice.SaleInfo> {
        override fun compare(o1: HistoryPrice.SaleInfo?, o2: HistoryPrice.SaleInfo?): Int {
            return compareValues(o1!!.saleTime, o2!!.saleTime)
        }
    }

    /**
     * The index from the picker is later read directly as a position in priceList.
     */
    private fun onPriceSelected(index: Int, priceInfo: HistoryPrice.PriceInfo) {
        selectedPriceIndex = index
        updateSelectedPrice()
    }

    private fun setupPriceChart() {
        if (historyPrice.saleData.isEmpty()) {
            return
        }

        // sortWith reorders historyPrice.saleData in place, so the caller's object sees the sorted
        // order too.
        if (historyPrice.saleData.size > 1) {
            historyPrice.saleData.sortWith(SaleTimeComparator())
        }
        priceChart = LineChartHelper(binding.lineChart)

        val lowestPrice = historyPrice.saleData.minByOrNull { it.salePrice }
        val highestPrice = historyPrice.saleData.maxByOrNull { it.salePrice }

        if (null != lowestPrice && null != highestPrice) {
            // The axis runs from 0 to 120% of the top sale price, so a peak of 50 gives a maximum
            // of 60 and leaves room above the line.
            priceChart!!.setLeftAxisRange((highestPrice.salePrice * 1.2).toFloat(), 0f)
        }

        val entries: MutableList<Pair<Long, Double>> = historyPrice.saleData.map {
            Pair(it.saleTime, it.salePrice)
        }.toMutableList()

        var lowestMarked = false
        var highestMarked = false
        // Only real points (virtualData 0) can be coloured blue. Lowest and highest come from all
        // points, virtual ones included, so they may match no real point. For prices 3,5,3,8 only
        // the first and last points are blue. If every price is equal, the first point is marked
        // lowest and the second highest.
        val colors: MutableList<Int> = historyPrice.saleData.map {
            var color = ContextCompat.getColor(activity, R.color.transparent)
            if (it.virtualData == 0) {
                if (it.salePrice == lowestPrice?.salePrice && !lowestMarked) {
                    lowestMarked = true
                    color = ContextCompat.getColor(activity, R.color.kpBlue)
                } else if (it.salePrice == highestPrice?.salePrice && !highestMarked) {
                    highestMarked = true
                    color = ContextCompat.getColor(activity, R.color.kpBlue)
                }
            }
            color
        }.toMutableList()

        // entries, colors and these flags all follow the sorted saleData order, so index i in each
        // list describes the same sale.
        val isVirtualData: MutableList<Boolean> = historyPrice.saleData.map {
            it.virtualData == 1
        }.toMutableList()

        priceChart!!.setChartData(
            entries, colors, isVirtualData,
            "历史价格",
            ContextCompat.getColor(activity, R.color.kpBlue),
            ContextCompat.getColor(activity, R.color.gray_D4),
            decimals
        )

        priceChart!!.setFillDrawable(ContextCompat.getDrawable(activity, R.drawable.fade_blue))
        val unit = LocaleUtils.getCurrencySymbol()
        val suffix = historyPrice.unitName
        // Each point's marker shows the formatted sales quantity with the unit name appended
        // directly, with no space between them.
        val markerSuffix = historyPrice.saleData.map {
            NumberFormatUtils.formatDecimal(it.sales, decimals) + suffix
        }.toMutableList()
        priceChart!!.showMarker(activity, unit, markerSuffix, decimals)
    }

    private fun fillPriceInfo() {
        // 标题
        binding.tvTitle.text = activity.getString(R.string.price_fluctuate_dialog)
        binding.tvSurgeDesc.text = activity.getString(R.string.price_fluctuate_desc)
        binding.tvPriceSymbol.text = LocaleUtils.getCurrencySymbol()

        // 历史最低价
        binding.groupPrice1.tvTag.text = activity.getString(R.string.price_history_lowest)
        binding.groupPrice1.tvSymbol.text = LocaleUtils.getCurrencySymbol()
        binding.groupPrice1.tvSymbol.visibility = View.VISIBLE
        binding.groupPrice1.tvValue.text =
            NumberFormatUtils.formatDecimal(historyPrice.minPrice, decimals)

        // 供应商采购价
        binding.groupPrice2.tvTag.text = activity.getString(R.string.price_supplier_cost)
        binding.groupPrice2.tvSymbol.text = LocaleUtils.getCurrencySymbol()
        binding.groupPrice2.tvSymbol.visibility = View.VISIBLE
        var costPrice = NumberFormatUtils.formatDecimal(historyPrice.costPrice, decimals)
        // Multi-spec items show a range joined by "~", from costPrice up to maxCostPrice.
        if (historyPrice.isMultiSpecPrice) {
            costPrice = NumberFormatUtils.formatDecimal(historyPrice.costPrice, decimals) + "~" +
                NumberFormatUtils.formatDecimal(historyPrice.maxCostPrice, decimals)
        }
        binding.groupPrice2.tvValue.text = costPrice

        // 半年销量
        binding.groupPrice3.tvTag.text = activity.getString(R.string.price_half_year_sales)
        binding.groupPrice3.tvSymbol.visibility = View.GONE
        binding.groupPrice3.tvValue.text =
            NumberFormatUtils.formatDecimal(historyPrice.sales, decimals)

        binding.ivClose.setOnClickListener { onCloseClicked(it) }
        binding.llPrice.setOnClickListener { onPriceClicked(it) }

        // The initial selection uses the cheapest entry's priceIndex. With an empty list the index
        // stays 0, and updateSelectedPrice returns at once.
        val leastPrice = historyPrice.priceList.minByOrNull { it.price }
        if (leastPrice != null)
            selectedPriceIndex = leastPrice.priceIndex
        updateSelectedPrice()

        binding.tvSurgeDesc.setOnClickListener { showFluctuateTip(it) }
    }

    private fun showFluctuateTip(view: View?) {
        val tipDialog =
            OneButtonDialog.Builder().setTitle(activity.getString(R.string.price_fluctuate_toast))
                .setBottomText(activity.getString(R.string.i_know))
                .setContentGravity(Gravity.START).create(activity)
        tipDialog.setCancelable(false)
        tipDialog.show()
    }

    private fun onCloseClicked(view: View?) {
        dismiss()
    }

    private fun onPriceClicked(view: View?) {
        showPriceListDialog(historyPrice.priceList)
    }

    private fun updateSelectedPrice() {
        // With no prices the header keeps whatever its layout holds.
        if (null == historyPrice.priceList || historyPrice.priceList.isEmpty()) {
            return
        }

        val priceInfo = historyPrice.priceList[selectedPriceIndex]
        binding.tvPrice.text = NumberFormatUtils.formatDecimal(priceInfo.price, decimals)
        binding.tvPriceType.text = priceInfo.priceName
        binding.tvProductUnit.text = "/" + historyPrice.unitName
    }

    private fun showPriceListDialog(list: MutableList<HistoryPrice.PriceInfo>?) {
        if (null == list || list.isEmpty()) {
            return
        }

        // This sets the flag on the shared PriceInfo objects themselves, so the marks are
        // refreshed from selectedPriceIndex each time the picker opens.
        val picStyles: MutableList<HistoryPrice.PriceInfo> = list.map {
            it.selected = it.priceIndex == selectedPriceIndex
            it
        }.toMutableList()

        val dialog = BottomListDialog<HistoryPrice.PriceInfo>(
            context, picStyles, activity.getString(R.string.price_type_toast),
            R.style.BottomDialog
        )
        // The item is cast back to PriceInfo, because the listener passes it without its type.
        dialog.setOnItemSelectedListener { index, item ->
            onPriceSelected(index, item as HistoryPrice.PriceInfo)
        }
        dialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogOfSupplierHistoryPriceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This stretches the dialog window to fill the screen in both directions.
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        fillPriceInfo()
        // The chart is built only when saleData is not empty. Otherwise priceChart stays null.
        setupPriceChart()
    }

    override fun onStart() {
        super.onStart()
        // Forcing STATE_EXPANDED on every start opens the sheet fully instead of at its peek
        // height.
        val parent = binding.root.parent as FrameLayout
        val behavior = BottomSheetBehavior.from(parent)
        if (null != behavior) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
