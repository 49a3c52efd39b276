/*
 * Shows one warehousing sheet of a stock order: header details from the sheet, a paged list of its
 * products and a row of action options. onPreInit restores the sheet, initData builds the adapter
 * and option items, and onPostInit wires the listeners and starts the first refresh. A refresh
 * asks the presenter for the sheet detail and the first product page, and load-more asks for the
 * next page. The presenter answers through showSheetDetail, showSheets and hideLoading.
 */
package com.cytatix.operator.biz.stockorder.detail;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.annimon.stream.Stream;
import com.cytatix.operator.biz.order.electronicbill.ElectronicBillActivity;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.biz.transfer.orderDetail.OptionItem;
import com.cytatix.operator.databinding.ActivityStockOrderWarehousingBinding;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.StockPartTaskProductExtend;
import com.cytatix.operator.pojo.WarehousingSheetBean;
import com.cytatix.operator.remote.model.response.ElectronicBillResp;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 进货单入库单详情
 */
public class StockOrderWarehousingActivity extends HiltWarehousingActivityBase
        implements WarehousingDetailView {

    @Inject
    BasicDataManager settingsManager;

    @Inject
    WarehousingDetailPresenterImpl warehousingPresenter;

    /**
     * Starts as the serialized sheet from the intent, or as a stub holding only partOrderId, and
     * is replaced whenever showSheetDetail receives data.
     */
    private WarehousingSheetBean sheet;
    /**
     * This is the same list instance the adapter displays, so it is changed in place and never
     * reassigned.
     */
    private List<StockPartTaskProductExtend> products = new ArrayList<>();

    private StockOrderWarehousingProductAdapter productAdapter;
    /**
     * Holds all four options in a fixed order, and refreshOptions picks the subset to display from
     * it.
     */
    private List<OptionItem> optionList;
    private OptionItem localPrintOption;
    private OptionItem cloudPrintOption;
    private OptionItem electronicBillOption;
    private OptionItem invalidOption;

    @Override
    public void showSheets(List<StockPartTaskProductExtend> productList, boolean isClear) {
        // isClear is true on refresh, which replaces the list, and false on load-more, which
        // appends the next page.
        if (isClear) {
            products.clear();
        }
        products.addAll(productList);
        productAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSheetDetail(WarehousingSheetBean warehousingSheetBean) {
        if (warehousingSheetBean == null) {
            return;
        }
        this.sheet = warehousingSheetBean;
        binding.tvSupplierName.setText(sheet.getSupplier());
        binding.tvAllKindQty.setText(String.format(getString(R.string.stock_order_warehousing_kind_qty), sheet.orderProductCount, sheet.orderUnitAggregate));
        binding.tvThisKindQty.setText(String.format(getString(R.string.stock_order_warehousing_kind_qty), sheet.productCount, sheet.unitAggregate));
        binding.tvTime.setText(DateUtils.formatTime(this.sheet.entryWarehouseTime, "yyyy-MM-dd HH:mm"));
        // orderStatus 1 marks a voided sheet, and any other value displays as completed.
        binding.tvState.setText(getString(
                sheet.orderStatus == 1 ?
                        R.string.order_invalid : R.string.completed
        ));
        binding.tvOrderNumber.setText(this.sheet.orderNum);
        binding.tvHandlerPerson.setText(this.sheet.followerName);
        binding.tvRemark.setText(this.sheet.remark);

        // The warehouse row appears only when the department flag is on and the sheet names a
        // warehouse.
        if (settingsManager.hasDepartmentFlag() && !TextUtils.isEmpty(sheet.warehouseName)) {
            binding.tvWarehouseName.setText(sheet.warehouseName);
            binding.groupWarehouse.setVisibility(View.VISIBLE);
        } else {
            binding.groupWarehouse.setVisibility(View.GONE);
        }

        //打印次数
        binding.tvPrintNumber.setText(String.format(getString(R.string.n_times), this.sheet.printCount));

        // 已作废的单据不再显示作废选项
        if (sheet.orderStatus == 1) {
            refreshOptions(localPrintOption, cloudPrintOption, electronicBillOption);
        } else {
            refreshOptions(localPrintOption, cloudPrintOption, electronicBillOption, invalidOption);
        }
    }

    @Override
    public void showRemarkUpdated(String remark) {
        // Keeps the sheet's remark in step so the next edit opens with the saved text; an empty
        // remark shows the hint instead.
        sheet.remark = remark;
        binding.tvRemark.setText(TextUtils.isEmpty(remark) ? getString(R.string.stock_count_remark_hint) : remark);
    }

    @Override
    public void showElectronicBill(ElectronicBillResp resp) {
        ElectronicBillActivity.start(this, null, resp.orderPreviewImgUrl);
    }

    /**
     * 初始化选项
     */
    private void initOptions() {
        // Display order comes from the order of optionList, not the order in which the items are
        // created here.
        invalidOption = OptionItem.create(getString(R.string.invalid), this::showObsoleteDialog).setItemId(R.mipmap.discard_28);
        electronicBillOption = OptionItem.createWithFilter(getString(R.string.electronic_billing),
                this::electronicBill, StockOrderWarehousingActivity::isElectronicBillEnabled).setItemId(R.mipmap.ic_electronic_billing);
        cloudPrintOption = OptionItem.create(getString(R.string.cloud_print), this::printCloud).setItemId(R.mipmap.ic_cloud_print);
        localPrintOption = OptionItem.create(getString(R.string.local_print), this::localPrint).setItemId(R.mipmap.print);
        optionList = Arrays.asList(localPrintOption, cloudPrintOption,
                electronicBillOption, invalidOption);
    }

    /**
     * 是否启用电子小票入口
     */
    private static boolean isElectronicBillEnabled() {
        return true;
    }

    @Override
    protected ActivityStockOrderWarehousingBinding createBinding() {
        return ActivityStockOrderWarehousingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected WarehousingDetailPresenter createPresenter() {
        return warehousingPresenter;
    }

    @Override
    public void hideLoading() {
        // The presenter calls this after either kind of load, so both the refresh and the
        // load-more indicators are stopped with no delay.
        binding.refreshLayout.finishRefresh(0);
        binding.refreshLayout.finishLoadMore(0);
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        // When no serialized sheet is passed, a bare sheet keyed by "order_id" (0 if absent) gives
        // the first refresh an id to load the rest from.
        sheet = (WarehousingSheetBean) SerializeUtils.deserialize(getIntent().getByteArrayExtra("order"));
        if (sheet == null) {
            sheet = new WarehousingSheetBean();
            sheet.partOrderId = getIntent().getLongExtra("order_id", 0);
        }
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        binding.refreshLayout.setOnRefreshListener(this::onRefreshSheet).setOnLoadMoreListener(this::onLoadMoreSheet);
        binding.ivRemark.setOnClickListener(this::onRemarkClick);
        binding.clPack.setOnClickListener(this::togglePackDetail);
        // productAdapter is created in initData, which must have run before this line.
        productAdapter.setOnItemClickListener(this::onProductItemClick);
        // autoRefresh fires onRefreshSheet, which performs the first load.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    protected void initData() {
        productAdapter = new StockOrderWarehousingProductAdapter(this, products);
        binding.rvProduct.setLayoutManager(new LinearLayoutManager(this));
        binding.rvProduct.setItemAnimator(new DefaultItemAnimator());
        binding.rvProduct.setAdapter(productAdapter);
        initOptions();
    }

    private void printCloud() {
        PrintEntryActivity.startPrintCloudCheckout(this, sheet.partOrderId, true);
    }

    private void electronicBill() {
        if (sheet == null) {
            return;
        }
        // A template id of 0 means none is set: a toast asks for one and no request is sent.
        // Otherwise the presenter's answer arrives in showElectronicBill.
        if (settingsManager.getCorpSettingRead().getStockElectronicTemplateId() == 0L) {
            showToastResId(R.string.to_set_stock_template_hint);
            return;
        }
        presenter.loadElectronicBill(sheet.partOrderId);
    }

    private void setOrderCompleted(boolean isFresh) {
        if (sheet == null) {
            return;
        }
        // A refresh reloads the header and the first product page, while load-more only fetches
        // the next page and leaves the header alone.
        if (isFresh) {
            presenter.loadSheetDetail(sheet.partOrderId);
            updateOrderStatus(true);
        } else {
            updateOrderStatus(false);
        }
    }

    private void updateOrderStatus(boolean isFresh) {
        if (sheet == null) {
            return;
        }
        presenter.loadWarehousingSheets(sheet.partOrderId, isFresh);
    }

    private void onRefreshSheet(RefreshLayout refreshLayout) {
        setOrderCompleted(true);
    }

    private void onLoadMoreSheet(RefreshLayout refreshLayout) {
        setOrderCompleted(false);
    }

    private void onRemarkResult(int resultCode, Intent data) {
        // A cancelled or empty result leaves the remark unchanged; a saved value reaches the
        // screen through showRemarkUpdated.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        String remark = data.getStringExtra("productRemark");
        if (sheet == null) {
            return;
        }
        presenter.updateRemark(sheet.partOrderId, remark);
    }

    private void onRemarkClick(View view) {
        Intent intent = new Intent(this, AddRemarkActivity.class);
        // Passes the current remark so the editor opens prefilled, and the result comes back to
        // onRemarkResult.
        intent.putExtra("add_remark_type", 72);
        intent.putExtra("productRemark", sheet.remark);
        ActivityLauncher.forSupportActivity(this).startActivityForResult(intent, this::onRemarkResult);
    }

    private void togglePackDetail(View view) {
        // The current visibility of tvAllKindQty serves as the toggle state: when it is gone, this
        // click expands the details.
        boolean isShowPackDetail = binding.tvAllKindQty.getVisibility() == View.GONE;
        binding.ivArrowTop.setImageResource(isShowPackDetail ?
                R.mipmap.fold : R.mipmap.expand);
        binding.tvAllKindQty.setVisibility(isShowPackDetail ? View.VISIBLE : View.GONE);
        binding.tvAllKindQtyTitle.setVisibility(isShowPackDetail ? View.VISIBLE : View.GONE);
    }

    private void onProductItemClick(View view, int position) {
        StockPartTaskProductExtend extend = products.get(position);
        // A row whose first SKU has no spec elements does not open the product page, and
        // skuDetails must hold at least one entry.
        if (extend.partProduct.skuDetails.get(0).elements.size() == 0) {
            return;
        }
        Intent intent = new Intent(this, StockOrderWarehousingProductActivity.class);
        intent.putExtra("product", SerializeUtils.serialize(extend));
        startActivity(intent);
    }

    private static boolean isSameOption(OptionItem a, OptionItem b) {
        return b.equals(a);
    }

    private static boolean containsOption(OptionItem[] arr, OptionItem option) {
        // An option matches only if it equals one of the passed items and also reports itself
        // visible.
        return Stream.of(arr).anyMatch((o) -> isSameOption(option, o)) && option.isVisible();
    }

    private void showObsoleteDialog() {
        if (sheet == null) {
            return;
        }
        TwoButtonDialog twoButtonDialog = new TwoButtonDialog.Builder().setTitle(getString(R.string.obsolete_stock_order_warehousing_hint))
                .setRightText(getString(R.string.sure_obsolete)).create(this);
        twoButtonDialog.setListener(new TwoButtonDialog.EmptyButtonClickListener() {
            @Override
            public void onRightClick(View v) {
                // The sheet is voided through the presenter only after the user confirms the
                // dialog.
                presenter.voidOrder(sheet);
            }
        });
        twoButtonDialog.show();
    }

    private void localPrint() {
        PrintEntryActivity.startPrintWarehousing(this, sheet, false);
    }

    private void refreshOptions(OptionItem... optionItems) {
        // Filtering optionList keeps its fixed order whatever order the arguments come in. For
        // example, a voided sheet passes three items and gets local print, cloud print and
        // electronic bill.
        List<OptionItem> list = Stream.of(optionList).filter((o) -> containsOption(optionItems, o)).toList();
        List<OptionItem> popup = new ArrayList<>();
        List<OptionItem> shown = new ArrayList<>();
        // Old option views are removed first so repeated detail loads do not duplicate the
        // buttons.
        binding.llOption.removeAllViews();
        // 最多直接显示 4 个选项，第一个使用蓝色样式
        for (OptionItem item : list) {
            if (shown.size() < 4) {
                // Each view is passed position 0 in llOption, and only the first option handled
                // gets the blue layout.
                item.addToAt(binding.llOption, 0, shown.size() == 0 ?
                        R.layout.text_view_order_detail_option_blue : R.layout.text_view_order_detail_option_normal);
                shown.add(item);
            } else {
                popup.add(item);
            }
        }
    }
}
