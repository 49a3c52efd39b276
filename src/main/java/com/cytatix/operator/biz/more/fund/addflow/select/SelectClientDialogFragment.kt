/*
 * Shows a dialog with two tabs, client and supplier, and each page is a TargetClientFragment for
 * type 0 or type 1. The dialog opens on initialTab. The view binding exists only between
 * onCreateView and onDestroyView, and requireBinding throws if it is used outside that window.
 * onViewCreated first fills the tab strip and the pager, then adds listeners that keep the two in
 * step, then applies initialTab. The close icon dismisses the dialog through
 * dismissAllowingStateLoss.
 */
package com.cytatix.operator.biz.more.fund.addflow.select

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.listener.OnTabSelectListener
import com.cytatix.operator.adapter.ViewPagerAdapter
import com.cytatix.operator.databinding.DialogSelectClientBinding
import com.cytatix.operator.entity.TabBean
import com.paifa.operator.R

class SelectClientDialogFragment(private val initialTab: Int) : DialogFragment() {
  private var binding: DialogSelectClientBinding? = null
  private val requireBinding: DialogSelectClientBinding
    get() = binding!!

  companion object {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    private fun onCancelClick(fragment: SelectClientDialogFragment, view: View) {
      fragment.dismissAllowingStateLoss()
    }
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // The dialog window is a BottomFragmentDialog rather than the default Dialog, and the view
    // returned by onCreateView is placed inside it.
    return BottomFragmentDialog(requireContext())
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    binding = DialogSelectClientBinding.inflate(inflater, container, false)
    return requireBinding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    initTabsAndPager()
    initListeners()
  }

  private fun initTabsAndPager() {
    // The tab order must match the page order below: index 0 is client and type 0, index 1 is
    // supplier and type 1. The listeners copy positions across unchanged.
    requireBinding.tabLayout.setTabData(arrayListOf(TabBean(getString(R.string.client)), TabBean(getString(R.string.supplier))))
    requireBinding.vpList.adapter = ViewPagerAdapter(
      childFragmentManager,
      arrayListOf(
        getString(R.string.client),
        getString(R.string.supplier)
      ),
      listOf(
        TargetClientFragment.newInstance(0),
        TargetClientFragment.newInstance(1)
      )
    )
  }

  private fun initListeners() {
    requireBinding.ivCancel.setOnClickListener { onCancelClick(this, it) }
    requireBinding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
      override fun onTabSelect(position: Int) {
        requireBinding.vpList.currentItem = position
      }
      override fun onTabReselect(position: Int) {}
    })
    requireBinding.vpList.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
      override fun onPageSelected(position: Int) {
        requireBinding.tabLayout.currentTab = position
      }
    })

    // This runs after both listeners exist. Both widgets are assigned directly, so they agree on
    // initialTab without relying on either listener firing.
    requireBinding.tabLayout.currentTab = initialTab
    requireBinding.vpList.currentItem = initialTab
  }
}
