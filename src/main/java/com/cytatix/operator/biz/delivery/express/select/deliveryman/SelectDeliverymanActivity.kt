/*
 * Lets the user pick a deliveryman from a list of staff and returns the choice to the screen that
 * opened it. initData sets up the RecyclerView and asks the presenter to load staff. The presenter
 * calls showDeliverymanList back with the staff list. Tapping a row serializes that Staff into the
 * "select_deliveryman" extra, sets RESULT_OK and finishes. The caller must start createIntent's
 * intent for a result to receive the pick.
 */
package com.cytatix.operator.biz.delivery.express.select.deliveryman

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager

import com.cytatix.operator.databinding.ActivitySelectDeliverymanBinding
import com.cytatix.operator.pojo.Staff
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.widget.ListDividerDecoration
import com.paifa.operator.R

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class SelectDeliverymanActivity : Hilt_SelectDeliverymanActivity<ActivitySelectDeliverymanBinding, SelectDeliverymanPresenter>(),
    DeliverymanListView {
    @Inject
    lateinit var selectDeliverymanPresenter: SelectDeliverymanPresenter

    /**
     * The adapter is built over this same list, so adding to it here is enough for rows to appear
     * after a refresh.
     */
    private val staffs: MutableList<Staff> = mutableListOf()

    private val adapter = SelectDeliverymanAdapter(staffs)

    override fun initData() {
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.addItemDecoration(
            ListDividerDecoration(
                R.drawable.h_line_d4d4d4_left_15dp, true)
        )
        binding.rvList.adapter = adapter
        selectDeliverymanPresenter.loadStaffList()
    }

    override fun onPostInit() {
        // position indexes staffs directly because the adapter shows exactly this list.
        adapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent()
            intent.putExtra("select_deliveryman", SerializeUtils.serialize(staffs[position]))
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun showDeliverymanList(list: List<Staff>) {
        // Appends rather than replaces, so a second load would list the staff twice.
        staffs.addAll(list)
        adapter.notifyDataSetChanged()
    }

    override fun createBinding(): ActivitySelectDeliverymanBinding {
        return ActivitySelectDeliverymanBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): SelectDeliverymanPresenter {
        return selectDeliverymanPresenter
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, SelectDeliverymanActivity::class.java)
        }
    }
}
