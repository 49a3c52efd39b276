/*
 * Shows a customer's rebate orders within a date range, grouped under month headers, and lets the
 * user select single orders or whole months before settling them. The customer arrives serialized
 * in the intent. Orders load for a default range at start and reload whenever a new range is
 * picked from the top bar. The activity owns the flat orders list: the adapter displays it, the
 * presenter flips selection flags on its items, and every click recomputes the selected total.
 * Next builds a PayUpRebateReq from the selection and opens RebateClearDebtActivity; an OK result
 * from that screen closes this one with RESULT_OK as well.
 */
package com.cytatix.operator.biz.shareBenefit.clearDebt.debtList;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.biz.shareBenefit.clearDebt.RebateClearDebtActivity;
import com.cytatix.operator.databinding.ActivityRebateChooseDebtBinding;
import com.cytatix.operator.pojo.QrcodeRebateCustomer;
import com.cytatix.operator.pojo.RebateOrder;
import com.cytatix.operator.remote.model.request.PayUpRebateReq;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.DatePickerUtil;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ScreenUtils2;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.OneButtonDialog;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RebateDebtListActivity extends BaseMvpBindingActivity<ActivityRebateChooseDebtBinding,
        RebateDebtListPresenter> implements View.OnClickListener {
    /**
     * Customer read from the intent; its customerId is used for every order load and for the
     * unlockRebate2 call on release.
     */
    private QrcodeRebateCustomer customer;
    private RebateDebtListAdapter adapter;
    /**
     * Flat list of header and order rows. The adapter is built on this same list, so it is changed
     * in place and never replaced.
     */
    private List orders;
    /**
     * Current range bounds, set to defaults in onPreInit and replaced by the date picker.
     */
    private Date startDate = null;
    private Date endDate = null;
    /**
     * Date range presets from the presenter, handed to the date picker.
     */
    private List payTypes;

    /**
     * Serializes the customer under "rebate_customer" and starts with request code 0.
     */
    public static void start(QrcodeRebateCustomer customer, Activity activity) {
        Intent i = new Intent(activity, RebateDebtListActivity.class);
        i.putExtra("rebate_customer", SerializeUtils.serialize(customer));
        activity.startActivityForResult(i, 0);
    }

    @Override
    protected RebateDebtListPresenter createPresenter() {
        return new RebateDebtListPresenter();
    }

    @Override
    protected void onRelease() {
        super.onRelease();
        // Passes the customer's id to the finance manager's unlockRebate2 with a null second
        // argument.
        presenter.loadCustomerInfo(customer);
    }

    @Override
    protected void onPreInit() {
        customer = (QrcodeRebateCustomer) SerializeUtils.deserialize(getIntent().getByteArrayExtra("rebate_customer"));
        payTypes = presenter.getDateRangeItems();

        // Type 8 is also the type of the this_year preset in getDateRangeItems, so the first load
        // matches that preset.
        long[] range = DateUtils.getRangeByType(8);
        startDate = new Date(range[0]);
        endDate = new Date(range[1]);

        // Created here so that initData can hand the same instance to the adapter.
        orders = new ArrayList();
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();

        setClickListeners(this, binding.tvCancel, binding.tvNext);
        presenter.loadOrders(customer.customerId, startDate.getTime(), endDate.getTime());

        // Needs the adapter created in initData. position indexes the shared orders list, so a tap
        // on a header row hands the header object to toggleMonth.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            RebateOrder rebateOrder = (RebateOrder) orders.get(position);
            switch (view.getId()) {
                case R.id.ll_root:
                    presenter.toggleOrder(rebateOrder);
                    break;
                case R.id.tv_choose_this_month:
                    presenter.toggleMonth(rebateOrder);
                    break;
                default:
                    break;
            }

            // A full refresh is needed because toggling can change a header and all of its orders
            // at once.
            adapter.notifyDataSetChanged();
            // For example, chosen orders of 10.5 and 4.5 give 15.0 before formatting; headers are
            // never added to the sum.
            String tipMoney = NumberFormatUtils.formatDecimal(presenter.getSelectedMoney(orders), getPriceDecimals());
            binding.tvWaitRebate.setText(String.format(getString(R.string.choose_wait_to_share_benefit),
                    tipMoney));
        });
    }

    @Override
    protected void initData() {
        binding.topBar.setRightOnClickListener(this::onTopBarRightClick);

        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp,
                true));
        adapter = new RebateDebtListAdapter(orders);
        adapter.bindToRecyclerView(binding.rvList);
    }

    private void onTopBarRightClick(Object object) {
        showDatePicker();
    }

    private void showDatePicker() {
        PopupWindow dateRangePicker = DatePickerUtil.showDatePickerOrBottom(this, true, new Date(0L),
                startDate, endDate, 5, payTypes, new DatePickerUtil.DateSelectListener() {
                    @Override
                    public void onRangeSelected(long startDate, long endDate, String title, int dateType) {
                        // The picked range is stored before reloading, so the next picker opens on
                        // it.
                        RebateDebtListActivity.this.startDate = new Date(startDate);
                        RebateDebtListActivity.this.endDate = new Date(endDate);
                        presenter.loadOrders(customer.customerId, RebateDebtListActivity.this.startDate.getTime(), RebateDebtListActivity.this.endDate.getTime());
                    }

                    @Override
                    public void onDismiss() {
                    }
                });

        ScreenUtils2.showPopupWindow(this, binding.topBar, dateRangePicker);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is handled here: an OK result from the clear-debt screen passes
        // RESULT_OK up and closes this screen.
        if (resultCode == RESULT_OK) {
            setResult(Activity.RESULT_OK);
            onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                onBackPressed();
                break;
            case R.id.tv_next:
                // Next needs at least one chosen order row; a chosen header with no chosen orders
                // does not count.
                if (!presenter.hasSelectedOrder(orders)) {
                    showToastResId(R.string.select_rebate_order);
                    return;
                }

                PayUpRebateReq rebateReq = presenter.buildRebateReq(orders, customer);
                // allMoney is filled separately from buildRebateReq, but it uses the same
                // selection rule.
                rebateReq.allMoney = presenter.getSelectedMoney(orders);
                RebateClearDebtActivity.start(rebateReq, this);
                break;
            default:
                break;
        }
    }

    @Override
    protected ActivityRebateChooseDebtBinding createBinding() {
        return ActivityRebateChooseDebtBinding.inflate(getLayoutInflater());
    }

    @SuppressWarnings("all")
    public void showOrders(List orders) {
        binding.tvNoData.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
        // Updated in place so the list handed to the adapter stays the one that is shown and
        // indexed by position.
        this.orders.clear();
        this.orders.addAll(orders);
        adapter.notifyDataSetChanged();
        // The total label resets to "0.00" after every load.
        binding.tvWaitRebate.setText(String.format(getString(R.string.choose_wait_to_share_benefit),
                "0.00"));
    }

    /**
     * Touching outside the dialog does not dismiss it, so the only way out is its button, which
     * finishes the activity.
     */
    public void showErrorDialog(String respMsg) {
        OneButtonDialog dialog = new OneButtonDialog.Builder().setTitle(respMsg).create(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setListener(this::onCloseClick);
        dialog.show();
    }

    private void onCloseClick(View view) {
        finish();
    }
}
