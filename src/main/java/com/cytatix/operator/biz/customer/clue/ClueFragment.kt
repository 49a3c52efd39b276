/*
 * Hosts the leads web page and drives its list query from native sort and filter controls. The
 * sort popup and filter dialog write into one ClueRequest, and loadClueList serializes it to JSON
 * and passes it to the page's app.initGetClueList. EventBus events registered in initData and
 * released in onDestroyView refresh the page, reload it, requery it or reset all query state.
 * Every web call goes through the nullable webFragment and does nothing when it is absent.
 */
package com.cytatix.operator.biz.customer.clue

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cytatix.operator.base.BaseView
import com.cytatix.operator.base.KpWebViewFragment
import com.cytatix.operator.common.CommonConstants
import com.cytatix.operator.common.HttpServerManager
import com.cytatix.operator.databinding.FragmentClueBinding
import com.cytatix.operator.entity.ListSelectBean
import com.cytatix.operator.jsInterface.ClueRefreshEvent
import com.cytatix.operator.jsInterface.KpWebViewJsInterface
import com.cytatix.operator.jsInterface.GetClueListEvent
import com.cytatix.operator.manager.BasicDataManager
import com.cytatix.operator.pojo.ClueRequest
import com.cytatix.operator.pojo.CommonListSelect
import com.cytatix.operator.pojo.CrmIndustrySettingEntity
import com.cytatix.operator.pojo.Staff
import com.cytatix.operator.remote.KpOperatorApiManager
import com.cytatix.operator.utils.JsonHelper
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.widget.filter.FilterItem
import com.cytatix.operator.widget.filter.FilterRightDialog
import com.cytatix.operator.widget.history.DismissListener
import com.cytatix.operator.widget.popwindow.MixedSortPopupWindow
import com.cytatix.operator.widget.popwindow.SimpleListPopupWindow
import com.paifa.operator.R
import dagger.hilt.android.AndroidEntryPoint
import app.inject.CluePresenter
import javax.inject.Inject

import app.model.Selectable
import app.model.SortableItem
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class ClueFragment : Hilt_ClueFragment<FragmentClueBinding, CluePresenter>(), CluePresenter.ClueView,
    View.OnClickListener {
    private var saveHistoryListener: DismissListener? = null

    private var webFragment: KpWebViewFragment? = null

    private var filterDialog: FilterRightDialog? = null

    @Inject
    lateinit var presenter: CluePresenter

    private var sortPopWindow: SimpleListPopupWindow? = null

    /**
     * The accumulated query state, sent as a whole on every load; onResetClueListEvent replaces it
     * with a new instance.
     */
    private var request: ClueRequest = ClueRequest()

    @Inject
    lateinit var apiManager: KpOperatorApiManager

    @Inject
    lateinit var clueManager: BasicDataManager

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FragmentClueBinding {
        val binding: FragmentClueBinding = FragmentClueBinding.inflate(
            layoutInflater
        )
        return binding
    }

    override fun createPresenter(): CluePresenter {
        return presenter
    }

    /**
     * Builds the dialog only once; later calls keep the existing dialog and its callback until
     * onResetClueListEvent sets it to null.
     */
    private fun ensureFilterDialog() {
        if (filterDialog == null) {
            filterDialog = FilterRightDialog(activity, true)
            filterDialog!!.setResultCallback(object : FilterRightDialog.FilterResultCallback {
                // Each item's index picks the request field it sets. Single-select items take the
                // first selected child, and an item with no selection sets its field to null,
                // which clears that filter. Items with other indexes are ignored.
                override fun onConfirm(filterEntityList: List<FilterItem?>) {
                    presenter.saveFilterList(filterEntityList)
                    for (fi in filterEntityList) {
                        val filterItem: FilterItem = fi!!
                        val list = filterItem.children as List<Selectable>
                        // The industry filter (25) is multi-select and handled separately below
                        val childItem: Any? = if (list.isNotEmpty() && filterItem.index != 25) {
                            list.find { it.selected }
                        } else {
                            null
                        }
                        when (filterItem.index) {
                            18 -> {
                                if (childItem == null) {
                                    request!!.staffId = null
                                } else {
                                    request!!.staffId = (childItem as Staff).staffId.toString()
                                }
                            }

                            22 -> {
                                if (childItem == null) {
                                    request!!.status = null
                                } else {
                                    request!!.status = (childItem as CommonListSelect).type
                                }
                            }

                            23 -> {
                                if (childItem == null) {
                                    request!!.intentionLevel = null
                                } else {
                                    request!!.intentionLevel = (childItem as CommonListSelect).type
                                }
                            }

                            24 -> {
                                if (childItem == null) {
                                    request!!.unFollowDay = null
                                } else {
                                    request!!.unFollowDay = (childItem as CommonListSelect).type
                                }
                            }

                            25 -> {
                                // Clearing first makes the list match the current selection
                                // exactly, not add to earlier choices.
                                request!!.industryIds.clear()
                                if (list.isNotEmpty()) {
                                    for (child in list) {
                                        if (child.selected) {
                                            request!!.industryIds.add((child as CrmIndustrySettingEntity).industryId.toString())
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Sends the updated request once, after all items have been applied.
                    loadClueList()
                }

                override fun onClear() {
                }
            })

        }
    }

    override fun onPostInit() {
        super.onPostInit()
        setClickListeners(this, binding.llSort, binding.rlFilterMore)
    }

    override fun initData() {
        EventBus.getDefault().register(this)

        webFragment = childFragmentManager
            .findFragmentById(R.id.fragment_webview) as KpWebViewFragment?
        if (webFragment != null) {
            // Registered before loadUrl, so the page can reach the object under the name webview
            // once it loads.
            webFragment!!.addJavascriptInterface(
                KpWebViewJsInterface(this, webFragment!!.webView),
                "webview"
            )
            webFragment!!.loadUrl(HttpServerManager.getUrl("leads"))
        }
    }

    /**
     * The items are always updated, but the dialog is shown only while the fragment is resumed and
     * not already showing.
     */
    override fun showFilterDialog(filterEntityList: List<FilterItem>) {
        this.ensureFilterDialog()
        this.filterDialog?.setItems(filterEntityList)
        if (isResumed) {
            if (filterDialog!!.isShowing != true) {
                filterDialog?.show()
            }
        }
    }

    fun setSaveHistoryListener(saveHistoryListener: DismissListener) {
        this.saveHistoryListener = saveHistoryListener
    }

    /**
     * A null search text is stored as an empty string, and the list reloads at once.
     */
    fun setSearchText(searchText: String?) {
        request!!.searchText = searchText ?: ""
        this.loadClueList()
    }

    private fun loadSortItems() {
        val list: List<SortableItem> = SerializeUtils.copyObject(
            presenter.getSortList()
        )
        this.createSortPopWindow(list)
    }

    /**
     * When the window already exists the passed list is not used, so later calls from
     * loadSortItems do not change its items.
     */
    private fun createSortPopWindow(list: List<SortableItem>) {
        if (sortPopWindow == null) {
            sortPopWindow = MixedSortPopupWindow(activity, list)
            sortPopWindow!!.setOnItemSelectListener { position: Int, entity: Selectable -> applySortItem(entity as SortableItem) }
            // Clears the sort icon's selected state that onClick set when the window opened.
            sortPopWindow?.setOnDismissListener { binding.ivSort.setSelected(false) }
        }
    }


    private fun applySortItem(sortable: SortableItem) {
        val sort = sortable as ListSelectBean
        binding.tvSort.setText(sort.title)
        request?.sortKey = sort.sortKey
        // Only sortType 2 maps to ASC; any other value, such as the 1 set on reset, gives DESC.
        request?.sortDirection = if (sort.sortType == 2) "ASC" else "DESC"

        loadClueList()
    }

    override fun onClick(v: View) {
        when (v.getId()) {
            R.id.ll_sort -> {
                this.loadSortItems()
                // loadSortItems runs first, so the window exists before show is called.
                sortPopWindow!!.show(this.activity, binding.llFilter)
                binding.ivSort.setSelected(true)
            }

            R.id.rl_filter_more -> presenter.loadFilterList()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClueRefreshEvent(event: ClueRefreshEvent) {
        // Asks the page to refresh its own data without sending a new request.
        webFragment?.webView?.evaluateJavascript("javascript:app.refreshData()", null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCrmRestartEvent(event: CommonConstants) {
        // Reloads the whole leads page, which drops the page's state, unlike the refresh above.
        webFragment?.loadUrl(
            HttpServerManager.getUrl("leads")
        )
    }

    /**
     * Backslashes are escaped before quotes so the added escapes are not doubled; a search for
     * O'Neil reaches the page as O\'Neil inside the JSON.
     */
    private fun loadClueList() {
        val params: String = JsonHelper.getInstance().toJson(request)
        // Escape the JSON so it stays inside the JavaScript string literal
        val exeScript = String.format(
            "javascript:app.initGetClueList('%s')",
            params.replace("\\", "\\\\").replace("'", "\\'")
        )
        webFragment?.webView?.evaluateJavascript(exeScript, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Drops the filter and sort state and selects the third sort item as the default.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResetClueListEvent(event: BasicDataManager.ResetClueListEvent) {
        // Nulling both widgets makes ensureFilterDialog and createSortPopWindow build new ones, so
        // the popup is rebuilt from the adjusted list below.
        filterDialog = null
        sortPopWindow = null
        request = ClueRequest()
        presenter.resetFilter()

        val list: List<SortableItem> = SerializeUtils.copyObject(
            presenter.getSortList()
        )
        // Needs at least three sort items. The first is marked unselected with sortType 0, and the
        // third is selected with sortType 1.
        val default = list.get(0) as ListSelectBean
        default.selected = false
        default.sortType = 0

        val defaultSortItem = list.get(2) as ListSelectBean
        defaultSortItem.selected = true
        defaultSortItem.sortType = 1

        this.createSortPopWindow(list)
        // Sets the sort label and DESC order on the new request, then loads the list.
        this.applySortItem(defaultSortItem)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShoppingCartProductUpdate(event: GetClueListEvent) {
        // Requeries the page with the current request, unchanged.
        loadClueList()
    }
}
