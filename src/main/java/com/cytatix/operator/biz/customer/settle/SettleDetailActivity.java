/*
 * Shows one settlement record and lets the user make it obsolete. The presenter loads the record
 * by id, and showSettleRecord splits its detail lines into flow rows (every payment record plus
 * each mixType 3 order) and order rows (the other orders). Each list shows a short preview, 6
 * flows or 3 orders, until its expand control is selected. The flow RecyclerView lives in the
 * header view of the order list, and the record's extra fields and remark images sit in the
 * footer. The top-bar button runs a device check and a confirmation dialog, then either starts a
 * bank refund or asks the presenter for the settle list, which returns through showSettleList.
 */
package com.cytatix.operator.biz.customer.settle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.KpWebViewActivity;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.biz.order.OrderDetailRemarkImageAdapter;
import com.cytatix.operator.common.HttpServerManager;
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity;
import com.cytatix.operator.databinding.ActivitySettleDetailBinding;
import com.cytatix.operator.databinding.AdapterFootSettleDetailBinding;
import com.cytatix.operator.databinding.AdapterHeadSettleDetailBinding;
import com.cytatix.operator.entity.MediaBean;
import com.cytatix.operator.pojo.SettleFlow;
import com.cytatix.operator.pojo.SettleOrder;
import com.cytatix.operator.pojo.SettleRecord;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.paifa.operator.R;

import app.unionpay.UnionPayHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class SettleDetailActivity extends SettleDetailInjectActivity implements SettleView {

    @Inject
    SettlePresenter presenter;

    /**
     * Header and footer of orderAdapter, inflated in initData. onPostInit and bindRecordInfo
     * dereference them, so both rely on initData having run first.
     */
    private AdapterHeadSettleDetailBinding headBinding;
    private AdapterFootSettleDetailBinding footBinding;

    private long settleId;

    private SettleOrderAdapter orderAdapter;
    private SettleFlowAdapter flowAdapter;

    /**
     * Each adapter renders the visible list it was constructed with, so the refresh methods
     * rebuild that same list in place instead of replacing it. The all-lists hold every row of the
     * current record.
     */
    private List<SettleOrder> visibleOrders;
    private List<SettleOrder> allOrders;

    private List<SettleFlow> visibleFlows;
    private List<SettleFlow> allFlows;

    private final int mode = 2;
    private OrderDetailRemarkImageAdapter remarkImageAdapter;

    private SettleRecord settleRecord;
    private BottomListDialog<SettleRecord> bottomListDialog;

    /**
     * Set when a settle list comes back empty or a child detail screen returns RESULT_OK. It is
     * read only in onBackPressed.
     */
    private boolean resultOk = false;

    /**
     * The id travels as the "settle_id" extra and is read back in onPreInit. startResultActivity
     * also uses this intent to open the detail of another record.
     */
    public static Intent getStartIntent(Context context, long settleId) {
        Intent intent = new Intent(context, SettleDetailActivity.class);
        intent.putExtra("settle_id", settleId);
        return intent;
    }

    /**
     * The icon's selected state is the only expanded flag for flows, and the label swaps to match
     * it before the list is rebuilt.
     */
    private void onFlowExpandClick(View view) {
        if (headBinding.ivShowMore1.isSelected()) {
            headBinding.ivShowMore1.setSelected(false);
            headBinding.tvShowMore1.setText(R.string.expandable_more);
        } else {
            headBinding.ivShowMore1.setSelected(true);
            headBinding.tvShowMore1.setText(R.string.pack_up);
        }
        refreshFlowList();
    }

    /**
     * Clearing first lets repeated calls run without duplicating rows. With 9 flows collapsed,
     * addVisibleFlow keeps the first 6 in order; expanded, all 9 show. With 6 or fewer flows, all
     * of them always show.
     */
    private void refreshFlowList() {
        visibleFlows.clear();
        if (allFlows.size() > 6 && !headBinding.ivShowMore1.isSelected()) {
            allFlows.stream().forEachOrdered(this::addVisibleFlow);
        } else {
            visibleFlows.addAll(allFlows);
        }
        flowAdapter.notifyDataSetChanged();
    }

    private void onOrderExpandTextClick(View view) {
        toggleOrderExpand();
    }

    private void onOrderExpandIconClick(View view) {
        toggleOrderExpand();
    }

    /**
     * Both the text and the icon call this, and the icon's selected state holds the expanded flag
     * for orders.
     */
    private void toggleOrderExpand() {
        if (footBinding.ivShowMore2.isSelected()) {
            footBinding.ivShowMore2.setSelected(false);
            footBinding.tvShowMore2.setText(R.string.expandable_more);
        } else {
            footBinding.ivShowMore2.setSelected(true);
            footBinding.tvShowMore2.setText(R.string.pack_up);
        }
        refreshOrderList();
    }

    /**
     * Same scheme as the flow list with a limit of 3: 5 collapsed orders show the first 3, and
     * expanding shows all 5.
     */
    private void refreshOrderList() {
        visibleOrders.clear();
        if (allOrders.size() > 3 && !footBinding.ivShowMore2.isSelected()) {
            allOrders.stream().forEachOrdered(this::addVisibleOrder);
        } else {
            visibleOrders.addAll(allOrders);
        }
        orderAdapter.notifyDataSetChanged();
    }

    private void onInvalidClick(View view) {
        showInvalidDialog();
    }

    /**
     * position indexes visibleOrders. Only taps on the order number act: mixType 4 rows open
     * nothing, and every other row opens its order detail.
     */
    private void onOrderChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_order_num:
                if (visibleOrders.get(position).mixType == 4) {
                } else {
                    openOrderDetail(visibleOrders.get(position));
                }
                break;
        }
    }

    /**
     * Payment-record rows have no settleOrder and return without action. Only mixType 3 deduction
     * rows open an order detail.
     */
    private void onFlowChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.ll_order_num:
                if (visibleFlows.get(position).settleOrder == null) {
                    return;
                }
                openOrderDetail(visibleFlows.get(position).settleOrder);
                break;
        }
    }

    /**
     * customType 1 opens the native order screen with from_type 62. Any other value loads the
     * purchase order-detail web page, whose path ends in "/" plus the order id.
     */
    private void openOrderDetail(SettleOrder settleOrder) {
        if (settleOrder.customType == 1) {
            Intent intent = new Intent(hostActivity, OrderDetailActivity.class);
            intent.putExtra("from_type", 62);
            intent.putExtra("order_id", settleOrder.orderId);
            startActivity(intent);
        } else {
            KpWebViewActivity.start(this, HttpServerManager.INSTANCE.buildUrl("purchase/order-detail", "/" + settleOrder.orderId, true));
        }
    }

    /**
     * The preview list is rebuilt from the adapter's current URIs so it matches the grid, and
     * position selects the first image shown. The cast picks the Serializable overload of
     * putExtra.
     */
    private void openImagePreview(BaseQuickAdapter adapter, View view, int position) {
        List<MediaBean> prePhotoList = new ArrayList<>();
        for (String uri : remarkImageAdapter.getData()) {
            prePhotoList.add(new MediaBean(uri, false));
        }

        Intent intent = new Intent(this, ProductImagePreviewActivity.class);
        intent.putExtra("isProduct", false);
        intent.putExtra("product_photo_look", true);
        intent.putExtra("imagePath", (Serializable) prePhotoList);
        intent.putExtra("selected_image", position);
        startActivity(intent);
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        // A missing extra yields -1, which is passed to the presenter unchanged. The four lists
        // must exist before initData hands them to the adapters.
        settleId = getIntent().getLongExtra("settle_id", -1);
        visibleOrders = new ArrayList<>();
        allOrders = new ArrayList<>();
        visibleFlows = new ArrayList<>();
        allFlows = new ArrayList<>();
    }

    /**
     * Listeners are attached here because the bindings and adapters they reference are created in
     * initData.
     */
    @Override
    protected void onPostInit() {
        binding.topBar.getRightRelativeLayout().setOnClickListener(this::onInvalidClick);
        headBinding.llShowMore1.setOnClickListener(this::onFlowExpandClick);
        footBinding.tvShowMore2.setOnClickListener(this::onOrderExpandTextClick);
        footBinding.ivShowMore2.setOnClickListener(this::onOrderExpandIconClick);
        flowAdapter.setOnItemChildClickListener(this::onFlowChildClick);
        orderAdapter.setOnItemChildClickListener(this::onOrderChildClick);
    }

    @Override
    protected ActivitySettleDetailBinding createBinding() {
        return ActivitySettleDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected SettlePresenter createPresenter() {
        return presenter;
    }

    @Override
    protected void initData() {
        // For language id 5, the title and right text get fixed sizes of 15sp and 13sp.
        if (LocaleUtils.resolveLanguageId() == 5) {
            binding.topBar.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            binding.topBar.getRightTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        }

        orderAdapter = new SettleOrderAdapter(R.layout.item_of_settle_record_detail2, visibleOrders);
        binding.rvOrder.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rvOrder.setHasFixedSize(true);
        binding.rvOrder.setAdapter(orderAdapter);

        headBinding = AdapterHeadSettleDetailBinding.inflate(getLayoutInflater());
        footBinding = AdapterFootSettleDetailBinding.inflate(getLayoutInflater());

        // The flow list is a header of the order list, so the page scrolls as one RecyclerView.
        orderAdapter.addHeaderView(headBinding.getRoot());
        orderAdapter.addFooterView(footBinding.getRoot());

        flowAdapter = new SettleFlowAdapter(R.layout.item_of_settle_record_detail1, visibleFlows);

        headBinding.rvSettle.setLayoutManager(new LinearLayoutManager(hostActivity));
        headBinding.rvSettle.setHasFixedSize(true);
        headBinding.rvSettle.setAdapter(flowAdapter);

        // Loading starts only after both adapters exist, because showSettleRecord refreshes both
        // lists.
        presenter.loadSettleRecord(settleId);
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set only after a successful obsolete action here or in a child screen.
        // Otherwise the activity finishes without setting a result.
        if (resultOk) {
            setResult(Activity.RESULT_OK);
        }
        finish();
    }

    @Override
    public void showSettleRecord(SettleRecord settleRecord) {
        this.settleRecord = settleRecord;
        allFlows.clear();
        allOrders.clear();

        settleRecord.detailRecord.stream().forEach(this::addDetailRecord);
        settleRecord.detailOrders.stream().forEach(this::addDetailOrder);

        refreshFlowList();
        refreshOrderList();
        bindRecordInfo();
    }

    private void addDetailRecord(SettleRecord.DetailRecordBean item) {
        SettleFlow settleFlow = new SettleFlow();
        settleFlow.detailRecord = item;
        allFlows.add(settleFlow);
    }

    private void addDetailOrder(SettleOrder item) {
        if (item.mixType == 3) {
            SettleFlow settleFlow = new SettleFlow();
            settleFlow.settleOrder = item;
            allFlows.add(settleFlow);
        } else {
            allOrders.add(item);
        }
    }

    /**
     * The current record is always reloaded first. An empty list only marks the result as OK,
     * while a non-empty one opens the picker dialog.
     */
    @Override
    public void showSettleList(List<SettleRecord> records) {
        presenter.loadSettleRecord(settleId);
        if (records.isEmpty()) {
            resultOk = true;
        } else {
            showPayDialog(records);
        }
    }

    @Override
    public void showRecordError() {
        hostActivity.finish();
    }

    @Override
    public void showListError() {
        presenter.loadSettleRecord(settleId);
    }

    /**
     * obsoleteTag 1 or 2 shows the button with disabled order_invalid text. Otherwise the button
     * is shown enabled only when isEnableObsolete is 1, and hidden in every other case.
     */
    private void bindRecordInfo() {
        //作废按钮处理
        if (settleRecord.obsoleteTag == 1 || settleRecord.obsoleteTag == 2) {
            binding.topBar.getRightRelativeLayout().setVisibility(View.VISIBLE);
            binding.topBar.setRightText(getString(R.string.order_invalid));
            binding.topBar.setRightTextEnabled(false);
        } else {
            if (settleRecord.isEnableObsolete != 1) {
                binding.topBar.getRightRelativeLayout().setVisibility(View.GONE);
            } else {
                binding.topBar.getRightRelativeLayout().setVisibility(View.VISIBLE);
                binding.topBar.setRightText(getString(R.string.invalid));
                binding.topBar.setRightTextEnabled(true);
            }
        }

        //有作废按钮的情况下，要加上权限的控制。
        if (binding.topBar.getRightRelativeLayout().getVisibility() == View.VISIBLE) {
            // The authority check runs only on a visible button, so a button hidden above is never
            // re-evaluated here.
            AuthorityChecker.setVisibilityByAuthority(7, 32L, binding.topBar.getRightRelativeLayout());
        }

        headBinding.tvMoney.setText(NumberFormatUtils.formatDecimal(settleRecord.amount, 2));
        footBinding.tvDealTime.setText(DateUtils.formatTime(settleRecord.createTime, "yyyy-MM-dd HH:mm"));



        // Each optional footer row is hidden when its text is null or empty, and its text is reset
        // to "" so that a reload never leaves a stale value.
        footBinding.llStore.setVisibility(TextUtils.isEmpty(settleRecord.storeName) ? View.GONE : View.VISIBLE);
        footBinding.tvStore.setText(TextUtils.isEmpty(settleRecord.storeName) ? "" : settleRecord.storeName);

        footBinding.llWarehouse.setVisibility(TextUtils.isEmpty(settleRecord.warehouseName) ? View.GONE : View.VISIBLE);
        footBinding.tvWarehouse.setText(TextUtils.isEmpty(settleRecord.warehouseName) ? "" : settleRecord.warehouseName);

        footBinding.llHandlerPerson.setVisibility(TextUtils.isEmpty(settleRecord.followName) ? View.GONE : View.VISIBLE);
        footBinding.tvHandlerPerson.setText(TextUtils.isEmpty(settleRecord.followName) ? "" : settleRecord.followName);

        footBinding.tvRemark.setVisibility(TextUtils.isEmpty(settleRecord.remark) ? View.GONE : View.VISIBLE);
        footBinding.tvRemark.setText(TextUtils.isEmpty(settleRecord.remark) ? "" : settleRecord.remark);

        headBinding.tvRefundTips.setText(settleRecord.refundTips);
        headBinding.tvRefundTips.setVisibility(TextUtils.isEmpty(settleRecord.refundTips) ? View.GONE : View.VISIBLE);

        // An expand control appears only when its list exceeds the preview limit used by the
        // refresh methods.
        headBinding.llShowMore1.setVisibility(allFlows.size() > 6 ? View.VISIBLE : View.GONE);
        footBinding.llShowMore2.setVisibility(allOrders.size() > 3 ? View.VISIBLE : View.GONE);

        // Only rows in allOrders count, so mixType 3 deductions are excluded. Orders of 10.5 and
        // 4.5 give a count of 2 and a total of 15.00.
        double total = allOrders.stream().mapToDouble(SettleDetailActivity::getOrderAmount).sum();
        headBinding.tvOrderTotal.setText(getString(R.string.settle_record_detail_order_total_hint, allOrders.size(), NumberFormatUtils.formatDecimal(total, 2)));
        refreshRemarkImages();
    }

    private static double getOrderAmount(SettleOrder settleOrder) {
        return settleOrder.amount;
    }

    /**
     * Payment-record flows count as 0, so only deduction rows add to the total used in
     * showInvalidDialog.
     */
    private static double getFlowAmount(SettleFlow settleFlow) {
        if (settleFlow.settleOrder != null) {
            return settleFlow.settleOrder.amount;
        } else {
            return 0;
        }
    }

    private void refreshRemarkImages() {
        // The grid's decoration, layout manager and click listener are set up only on the first
        // bind. Later reloads just replace the data.
        if (remarkImageAdapter == null) {
            footBinding.rvRemarkImage.addItemDecoration(new SpaceItemDecoration(10, 4));
            footBinding.rvRemarkImage.setLayoutManager(new GridLayoutManager(this, 4));
            remarkImageAdapter = new OrderDetailRemarkImageAdapter();
            footBinding.rvRemarkImage.setAdapter(remarkImageAdapter);
            remarkImageAdapter.setOnItemClickListener(this::openImagePreview);
        }

        List<String> imageList = new ArrayList<>();
        // imageUri is a comma-separated list, so "a,b" yields 2 images. A null or empty value
        // gives an empty list, which clears the grid.
        if (!TextUtils.isEmpty(settleRecord.imageUri)) {
            //显示图片列表
            Collections.addAll(imageList, settleRecord.imageUri.split(","));
        }

        remarkImageAdapter.setNewData(imageList);
    }

    /**
     * Called once per flow in order, so the first 6 flows win. addVisibleOrder below applies the
     * same rule with a limit of 3.
     */
    private void addVisibleFlow(SettleFlow settleFlow) {
        if (visibleFlows.size() < 6) {
            visibleFlows.add(settleFlow);
        }
    }

    private void addVisibleOrder(SettleOrder settleOrder) {
        if (visibleOrders.size() < 3) {
            visibleOrders.add(settleOrder);
        }
    }

    /**
     * Runs only if checkPosSupport passes. A positive refundAmount chooses hint4. Otherwise a
     * deduction total of 0 at 2 decimals chooses hint1, and any other total chooses hint2:
     * deductions of 12.3 show as 12.30. The left button just closes; the right one calls
     * startPayment.
     */
    public void showInvalidDialog() {
        if (!checkPosSupport()) {
            return;
        }

        double totalAmount = allFlows.stream().mapToDouble(SettleDetailActivity::getFlowAmount).sum();
        double refundAmount = settleRecord.refundAmount;
        String tips;
        if (refundAmount > 0) {
            tips = getString(R.string.settle_record_obsolete_hint4, NumberFormatUtils.formatWithCurrency(refundAmount, 2));
        } else if (NumberUtils.isNearZero(totalAmount, 2)) {
            tips = getString(R.string.settle_record_obsolete_hint1);
        } else {
            tips = getString(R.string.settle_record_obsolete_hint2, LocaleUtils.getCurrencySymbol(), NumberFormatUtils.formatDecimal(totalAmount, 2));
        }
        TwoButtonDialog twoButtonDialog = new TwoButtonDialog.Builder()
                .setTitle(tips)
                .create(hostActivity);
        twoButtonDialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
                startPayment(settleRecord);
            }
        });

        twoButtonDialog.show();
    }

    /**
     * 检查当前设备是否支持作废操作
     */
    private boolean checkPosSupport() {
        boolean isPosDevice = DeviceProperties.DeviceChecks.isAposA8();
        if (!isPosDevice && settleRecord.hebeiBankPayAmount != 0) {
            showToastResId(R.string.not_hb_pos_not_support);
            return false;
        }
        if (isPosDevice && settleRecord.hebeiBankPayAmount == 0 && settleRecord.refundAmount != 0) {
            showToastResId(R.string.hb_pos_not_support);
            return false;
        }
        return true;
    }

    private void startPayment(SettleRecord record) {
        // A nonzero hebeiBankPayAmount goes through the bank refund first, which calls
        // loadSettleList with true on success. Otherwise loadSettleList is called directly with
        // false.
        if (record.hebeiBankPayAmount != 0) {
            showBankPay(record);
        } else {
            presenter.loadSettleList(record.mixId, false);
        }
    }

    /**
     * 显示支付列表对话框
     */
    private void showPayDialog(List<SettleRecord> records) {
        // The dialog is created once and reused with new items on later calls. Choosing an entry
        // opens that record's detail.
        if (bottomListDialog == null) {
            bottomListDialog = new BottomListDialog<>(hostActivity, records, getString(R.string.settle_record_obsolete_hint3), R.style.BottomDialog);
            bottomListDialog.setOnItemSelectedListener((position, item) -> {
                startResultActivity(position, (SettleRecord) item);
            });
        } else {
            bottomListDialog.setItems(records);
        }

        bottomListDialog.show();
    }

    private void startResultActivity(int position, SettleRecord item) {
        // The chosen record opens in a new instance of this screen, and its result returns to
        // onRefundResult.
        ActivityLauncher.forSupportActivity(hostActivity)
                .startActivityForResult(getStartIntent(hostActivity, item.id), this::onRefundResult);
    }

    private void showBankPay(SettleRecord settleRecord) {
        // The refund uses the record's hebeiBankPayType and hebeiBankPayAmount. On success the
        // settle list is requested, and its reply arrives in showSettleList. On failure nothing
        // changes.
        UnionPayHelper.startRefund(this, settleRecord.hebeiBankPayType, settleRecord.hebeiBankPayAmount, new UnionPayHelper.ResultCallback() {
            @Override
            public void onSuccess(String paymentId, double amount, int payAmountStatus, String paymentMethodName) {
                presenter.loadSettleList(settleRecord.mixId, true);
            }

            @Override
            public void onFailure() {

            }
        });
    }

    private void onRefundResult(int resultCode, Intent data) {
        // A child that reports RESULT_OK marks this screen OK too, so the result reaches every
        // screen in the chain, and the record is reloaded.
        if (resultCode == Activity.RESULT_OK) {
            resultOk = true;
            presenter.loadSettleRecord(settleId);
        }
    }
}
