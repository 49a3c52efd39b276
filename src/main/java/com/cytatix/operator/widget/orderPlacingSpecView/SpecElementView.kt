/*
 * A RelativeLayout that shows one spec's elements either as wrapping tags or as a horizontally
 * scrolling grid, chosen on each call to setSpecDataWithOptions. Each mode's adapter is created on
 * its first use and then reused, and later calls only replace its data. A click in either mode
 * stores the chosen element in that adapter, redraws it, and then reports the element to
 * SpecElementSelectListener. elementId and selection changes are pushed to every adapter that
 * exists, followed by a redraw. getData reads from the adapter of the mode set last.
 */
package com.cytatix.operator.widget.orderPlacingSpecView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cytatix.operator.base.KpApp
import com.cytatix.operator.pojo.Product
import com.cytatix.operator.pojo.SpecElement
import com.cytatix.operator.utils.ScreenUtils2
import com.cytatix.operator.utils.hide
import com.cytatix.operator.utils.show
import com.cytatix.operator.widget.multiplePrice.KpHorizontalScrollView2
import com.cytatix.operator.widget.searchTagView.TagFlowLayout
import com.paifa.operator.R
import kotlin.math.ceil

class SpecElementView : RelativeLayout {

    private var selectListener: SpecElementSelectListener? = null

    private var tagLayout: TagFlowLayout? = null
    private var tagAdapter: SpecElementTagAdapter? = null

    private var recyclerView: RecyclerView? = null
    private var adapter: SpecElementAdapter? = null

    private var titleView: TextView? = null
    private var scrollView: KpHorizontalScrollView2? = null

    /**
     * This is the key the adapters use to look up badge quantities in totalQtyMap. It is passed to
     * each adapter when created and pushed again by setElementId.
     */
    private var elementId: Long = 0L
    private var isAdapterMode: Boolean = false

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    private fun initView(context: Context) {
        // The layout inflates into this view itself, and the child views are cached here. Every
        // later use goes through safe calls.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_spec_element_view, this)
        tagLayout = view.findViewById(R.id.tf_spec)
        titleView = view.findViewById(R.id.tv_spec_title)
        recyclerView = view.findViewById(R.id.recycler_view)
        scrollView = view.findViewById(R.id.scroll_recycler_view)
    }

    fun refreshViews() {
        // Both calls are needed because the adapters' setters change state without notifying.
        tagAdapter?.notifyDataChanged()
        adapter?.notifyDataSetChanged()
    }

    /**
     * 设置属性元素数据
     */
    fun setSpecData(
        product: Product?,
        list: MutableList<SpecElement>?,
        isAdapterMode: Boolean,
        specIndex: Int,
        qtyScale: Int
    ) {
        // This uses isEnabled = true.
        setSpecDataWithOptions(product, list, isAdapterMode, specIndex, qtyScale, true)
    }

    fun setSpecDataWithOptions(
        product: Product?,
        list: MutableList<SpecElement>?,
        isAdapterMode: Boolean,
        specIndex: Int,
        qtyScale: Int,
        isEnabled: Boolean
    ) {
        this.isAdapterMode = isAdapterMode

        if (!isAdapterMode) {
            tagLayout?.let {
                it.show()
            }

            scrollView?.let {
                it.hide()
            }

            if (tagAdapter == null) {
                // qtyScale and isEnabled are fixed when the tag adapter is created, so later calls
                // only replace its list.
                tagAdapter = SpecElementTagAdapter(
                    list, elementId, qtyScale, isEnabled, null
                )
                tagLayout?.adapter = tagAdapter

                tagLayout?.setOnTagClickListener { _, position, _ ->
                    tagAdapter?.let {
                        val select = it.getItem(position) as SpecElement

                        it.setSpecElement(select)
                        it.notifyDataChanged()

                        // 监听属性元素选择回调
                        selectListener?.onSpecElementSelected(select)
                    }

                    false
                }
            }

            tagAdapter?.updateData(list)

        } else {
            tagLayout?.let {
                it.hide()
            }

            scrollView?.let {
                it.show()
            }

            val maxLoadColumn = 3
            if (adapter == null) {
                // The width is (screen width − 3 × dp_15 − dp_26) / 3, using integer division. For
                // example, with 1080, 45 and 78 px this gives (1080 − 135 − 78) / 3 = 289 px.
                val recyclerViewItemWidth =
                    (ScreenUtils2.getDisplayWidth(KpApp.getApp()) - KpApp.getApp().resources.getDimensionPixelSize(
                        R.dimen.dp_15
                    ) * 3 - KpApp.getApp().resources.getDimensionPixelSize(
                        R.dimen.dp_26
                    )) / maxLoadColumn

                // specIndex, qtyScale, the item width and isEnabled are fixed at creation. product
                // and the list are refreshed on every call.
                adapter = SpecElementAdapter(
                    product,
                    list,
                    elementId,
                    specIndex,
                    qtyScale,
                    recyclerViewItemWidth,
                    isEnabled
                )
                recyclerView?.adapter = adapter

                adapter?.run {
                    setOnItemClickListener { adapter, view, position ->
                        getItem(position)?.run {
                            mSpecElement = this
                            notifyDataSetChanged()

                            // 监听属性元素选择回调
                            selectListener?.onSpecElementSelected(this)
                        }
                    }
                }
            }

            adapter?.product = product
            adapter?.setNewData(list)

            // Up to 6 items use 3 spans. More items use half the count rounded up, so 7 gives 4
            // and 10 gives 5, which keeps the grid at about two rows. A null list counts as 0 and
            // gets 3 spans.
            val itemCount = list?.size?.toDouble() ?: 0.0
            val spanCount = if (itemCount <= 6) {
                maxLoadColumn
            } else {
                ceil(itemCount / 2).toInt()
            }

            recyclerView?.run {
                // Each call installs a new layout manager in place of the previous one.
                layoutManager = GridLayoutManager(this@SpecElementView.context, spanCount)
            }
        }
    }

    fun getData(): MutableList<SpecElement>? {
        // This returns the live list held by the current mode's adapter. It is null if that
        // adapter has not been created yet.
        return if (!isAdapterMode) {
            tagAdapter?.tags
        } else {
            adapter?.data
        }
    }

    fun getSpecElementViewListener(): SpecElementSelectListener? {
        return selectListener
    }

    fun setElementId(elementId: Long) {
        // The value is kept for adapters created later and pushed into the existing ones.
        this.elementId = elementId

        tagAdapter?.setElementId(elementId)
        adapter?.elementId = elementId

        refreshViews()
    }

    fun setSpecElement(specElement: SpecElement) {
        // This only changes the highlight. Unlike a click, it does not notify selectListener.
        tagAdapter?.setSpecElement(specElement)
        adapter?.mSpecElement = specElement

        refreshViews()
    }

    fun setSpecElementViewListener(listener: SpecElementSelectListener?) {
        this.selectListener = listener
    }

    /**
     * 设置标题
     */
    fun setTitle(title: String) {
        titleView?.text = title
    }

    interface SpecElementSelectListener {
        /**
         * 属性元素被选中
         */
        fun onSpecElementSelected(specElement: SpecElement)
    }
}
