/*
 * Shows one transfer order: header fields, a paged product list and a bottom bar of actions whose
 * visibility depends on the order's status, the user's warehouses and the user's authorities. Data
 * flows through the injected presenter: initData asks it to load the order and the first product
 * page, and it calls back bindOrder and showProducts, plus showConfirm and showDeleteConfirm for
 * prompts. bindOrder stores the order before buildOptions runs, because each option's filter reads
 * it. initData must run before onPostInit, which attaches the item click listener to the adapter
 * that initData creates.
 */
package com.cytatix.operator.biz.transfer.orderDetail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.databinding.ActivityTransferOrderDetailBinding;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.TransferOrder;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.ConditionalRunner;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class TransferOrderDetailActivity extends GeneratedBaseActivity implements View.OnClickListener {

    @Inject
    TransferOrderDetailPresenter presenter;
    /**
     * Set only by bindOrder; the status text and the can* filters dereference it, so they work
     * only after the presenter has delivered the order.
     */
    private TransferOrder order;
    /**
     * Popup for actions that did not fit in the bottom bar; it stays null until setBottomOptions
     * finds more than three visible options, and until then onClick does nothing for the more
     * icon.
     */
    private ItemPopupHelper moreMenuAdapter;
    private long orderId;

    private TransferOrderDetailAdapter orderDetailAdapter;
    /**
     * The same list instance is handed to the adapter, so showProducts refills it in place rather
     * than replacing it.
     */
    private final List<ProductExtend> products = new ArrayList<>();

    public static void start(Activity context, long orderId, boolean onlyRead) {
        Intent intent = new Intent(context, TransferOrderDetailActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("only_read", onlyRead);
        context.startActivity(intent);
    }

    /**
     * Only order_id is passed, so only_read falls back to false and the bottom bar is shown; the
     * fragment receives the result under request code 0.
     */
    public static void startForResult(Fragment fragment, long orderId) {
        Intent intent = new Intent(fragment.getActivity(), TransferOrderDetailActivity.class);
        intent.putExtra("order_id", orderId);
        fragment.startActivityForResult(intent, 0);
    }

    @Override
    protected ActivityTransferOrderDetailBinding createBinding() {
        return ActivityTransferOrderDetailBinding.inflate(getLayoutInflater());
    }

    /**
     * Both result helpers set RESULT_OK and then leave through onBackPressed, so a caller that
     * used startForResult sees success.
     */
    public void finishWithResult() {
        setResult(RESULT_OK);
        goBack();
    }

    public void returnWithResult() {
        setResult(RESULT_OK);
        goBack();
    }

    public void goBack() {
        this.onBackPressed();
    }

    public void bindOrder(TransferOrder transferOrder) {
        this.order = transferOrder;

        binding.tvIn.setText(transferOrder.toWarehouseName);
        binding.tvOut.setText(transferOrder.fromWarehouseName);
        binding.tvNum.setText(NumberFormatUtils.formatDecimal(transferOrder.quantity, getQuantityDecimals()));
        binding.tvOperator.setText(transferOrder.followerName);
        binding.tvOrderNum.setText(transferOrder.orderNo);
        binding.tvRemark.setText(transferOrder.remark == null ? "" : transferOrder.remark);
        binding.tvTime.setText(DateUtils.formatTime(transferOrder.createTime, "yyyy-MM-dd HH:mm"));

        // Rebuilt on every bind, so reloading the order after a remark edit also re-evaluates
        // which actions are offered.
        buildOptions();

        binding.tvStatus.setText(getStatusText());
        binding.tvPrintNumber.setText(String.format(getString(R.string.n_times), transferOrder.printCount));
    }

    public void showProducts(List<ProductExtend> productList, boolean hasMore) {
        // hasMore switches load-more on or off, so the last page disables further paging.
        binding.ptrLayout.setEnableLoadMore(hasMore);
        products.clear();
        products.addAll(productList);
        orderDetailAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onPreInit() {
        // A missing extra yields 0, which is then passed to every presenter call.
        orderId = getIntent().getLongExtra("order_id", 0);
    }

    @Override
    protected TransferOrderDetailPresenter createPresenter() {
        return presenter;
    }

    @Override
    protected void onPostInit() {
        setClickListeners(this, binding.tvRemark, binding.ivRemark, binding.ivMore);
        binding.ptrLayout.setOnLoadMoreListener(this::refreshOrder);
        orderDetailAdapter.setOnItemClickListener(this::onProductClick);
    }

    @Override
    protected void initData() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_ebebeb_height_10dp, true));
        // Pull-to-refresh stays off; the layout is used only for load-more, which refreshOrder
        // serves with the later pages.
        binding.ptrLayout.setEnableRefresh(false);

        orderDetailAdapter = new TransferOrderDetailAdapter(R.layout.adapter_transfer_order_detail_item, products, getQuantityDecimals());
        orderDetailAdapter.bindToRecyclerView(binding.recyclerView);

        binding.llBottom.setVisibility(getIntent().getBooleanExtra("only_read", false) ? View.GONE : View.VISIBLE);
        presenter.loadTransferOrder(orderId);
        // true requests the first product page; refreshOrder passes false for the following pages.
        presenter.loadProductPage(orderId, true);
    }

    private void buildOptions() {
        OptionItem confirmReceipt = OptionItem.createWithFilter(getString(R.string.confirm_receipt2),
                this::confirmReceipt, this::canConfirm);
        OptionItem copyOrder = OptionItem.create(getString(R.string.copy_order),
                this::copyOrder).setItemId(R.mipmap.quickly_copy_order_28);
        OptionItem localPrint = OptionItem.createWithFilter(getString(R.string.local_print),
                this::printLocal, this::canPrint);
        OptionItem invalid = OptionItem.createWithFilter(getString(R.string.invalid),
                this::invalidateOrder, this::canInvalidate).setItemId(R.mipmap.discard_28);
        OptionItem edit = OptionItem.createWithFilter(getString(R.string.edit),
                this::clearCart, this::canEdit);
        OptionItem cloudPrint = OptionItem.createWithFilter(getString(R.string.cloud_print),
                this::cloudPrint, this::canCloudPrint).setItemId(R.mipmap.ic_cloud_print);
        // Argument order is priority order: the first three visible options go to the bar and the
        // rest go to the more menu.
        setBottomOptions(confirmReceipt, edit, localPrint, cloudPrint, invalid, copyOrder);
    }

    private void setBottomOptions(OptionItem... optionItems) {
        List<OptionItem> extraOptions = new ArrayList<>();
        List<OptionItem> bottomOptions = new ArrayList<>();
        // Keeps the first child and removes options added by an earlier call, so rebinding the
        // order does not duplicate buttons.
        binding.llBottom.removeViews(1, binding.llBottom.getChildCount() - 1);
        for (OptionItem item : optionItems) {
            if (!item.isVisible()) continue;
            if (bottomOptions.size() < 3) {
                // Each option is inserted at index 1, so later ones land before earlier ones: with
                // confirmReceipt, edit and localPrint visible, the bar reads child 0, localPrint,
                // edit, confirmReceipt.
                item.addToAt(binding.llBottom, 1, R.layout.text_view_order_detail_option);
                if (bottomOptions.size() == 0) {
                    // Only the first visible option gets the weighted, selected style.
                    item.setWeightLayout().applySelectedStyle();
                }
                bottomOptions.add(item);
            } else {
                extraOptions.add(item);
            }
        }
        if (extraOptions.size() != 0) {
            moreMenuAdapter = new ItemPopupHelper(this, extraOptions);
        } else {
            // With no overflow, every bar option gets the weighted layout and the more icon is
            // hidden.
            binding.ivMore.setVisibility(View.GONE);
            for (OptionItem item : bottomOptions) {
                item.setWeightLayout();
            }
        }
    }

    private String getStatusText() {
        // 0: awaiting confirmation, 1: confirmed, 2: invalid
        switch (order.orderStatus) {
            case 0:
                return getString(R.string.confirmation);
            case 2:
                return getString(R.string.order_invalid);
            case 1:
                return getString(R.string.order_confirmed);
            default:
                return "";
        }
    }

    private void invalidateOrder() {
        presenter.obsoleteTransferOrder(orderId);
    }

    private void confirmReceipt() {
        presenter.saveTransferOrder(orderId);
    }

    private void copyOrder() {
        // An empty transfer cart is filled from this order right away; otherwise the user is only
        // told that the cart already holds products, and confirming that dialog does not leave the
        // screen.
        if (presenter.isProductEmpty()) {
            presenter.saveTransferCart(orderId);
        } else {
            showConfirm(getString(R.string.transfer_cart_have_product_tip), false);
        }
    }

    private void cloudPrint() {
        PrintEntryActivity.startPrintCloudTransfer(this, orderId, true);
    }

    private void clearCart() {
        // The edit action also goes through the transfer cart: with an empty cart the presenter's
        // submitTransferOrder runs directly, and with a non-empty one it runs only after the user
        // confirms clearing the cart.
        if (presenter.isProductEmpty()) {
            presenter.submitTransferOrder(orderId);
        } else {
            ChooseDialog.createBuilder(this)
                    .setTitleRes(R.string.clear_transfer_cart_hint)
                    .setRightListener(this::clearTransferCart)
                    .buildAndShow();
        }
    }

    private boolean canPrint() {
        // Local and cloud printing are offered unless the order is invalid (status 2).
        return order.orderStatus != 2;
    }

    private boolean canCloudPrint() {
        return order.orderStatus != 2;
    }

    private boolean canConfirm() {
        // Confirming receipt needs an order awaiting confirmation (status 0) whose destination
        // warehouse is among the presenter's warehouses.
        return order.orderStatus == 0
                && presenter.hasWarehouse(order.toWarehouseId);
    }

    private boolean canEdit() {
        // Editing and invalidating check the source warehouse instead, each with its own authority
        // flag (4 here, 8 below).
        return order.orderStatus == 0
                && presenter.hasWarehouse(order.fromWarehouseId)
                && AuthorityChecker.hasOtherCommonAuthority(4L);
    }

    private boolean canInvalidate() {
        return order.orderStatus == 0
                && presenter.hasWarehouse(order.fromWarehouseId)
                && AuthorityChecker.hasOtherCommonAuthority(8L);
    }

    private void clearTransferCart(Dialog dialog) {
        presenter.submitTransferOrder(orderId);
    }

    private void refreshOrder(RefreshLayout refreshLayout) {
        presenter.loadProductPage(orderId, false);
    }

    public void showDeleteConfirm(String productName, long batchId) {
        ChooseDialog.createBuilder(this)
                .setTitle(productName)
                .setRightListener(dialog -> deleteBatch(batchId, dialog))
                .buildAndShow();
    }

    private void deleteBatch(long batchId, Dialog dialog) {
        // The confirmed batch id is handed to the presenter's loadTransferCart.
        presenter.loadTransferCart(batchId);
    }

    /**
     * Shows a single-button prompt; when finishIfConfirm is true, confirming leaves the screen
     * through goBack.
     */
    public void showConfirm(String msg, boolean finishIfConfirm) {
        ChooseDialog.createBuilder(this)
                .hideLeftButton()
                .setTitle(msg)
                .setRightListener(dialog -> finishIfConfirmed(finishIfConfirm, dialog))
                .buildAndShow();
    }

    private void finishIfConfirmed(boolean finishIfConfirm, Dialog dialog) {
        if (finishIfConfirm) {
            goBack();
        }
    }

    @Override
    public void onClick(View v) {
        // The remark text and the remark icon both open the editor; the more icon opens the popup
        // only when one was built.
        if (v.getId() == R.id.tv_remark || v.getId() == R.id.iv_remark) {
            editRemark();
        } else if (v.getId() == R.id.iv_more) {
            ConditionalRunner.runIfNotNull(moreMenuAdapter, ItemPopupHelper::show);
        }
    }

    private void editRemark() {
        Intent intent = new Intent(this, AddRemarkActivity.class);
        // remark type of a transfer order
        intent.putExtra("add_remark_type", 46);
        intent.putExtra("order_id", orderId);
        // The current remark is passed so the editor starts from it; on RESULT_OK the order is
        // reloaded, which rebinds the header and the options.
        intent.putExtra("productRemark", binding.tvRemark.getText().toString());
        ActivityLauncher.forSupportActivity(this)
                .startActivityForResult(intent, this::onRemarkResult);
    }

    private void onRemarkResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            presenter.loadTransferOrder(orderId);
        }
    }

    private void onProductClick(BaseQuickAdapter quickAdapter, View view, int i) {
        // Opens the spec screen when the first SKU has elements or bit 1 of the product's
        // batchStatus is set; other rows ignore clicks.
        if (products.get(i).transferOrderProductEntity.skuList.get(0).elements.size() != 0 || (products.get(i).product.batchStatus & 1L) != 0L) {
            TransferOrderSpecActivity.start(this, products.get(i));
        }
    }

    private void printLocal() {
        // Local printing passes the loaded order object, while cloudPrint passes only orderId.
        PrintEntryActivity.startPrintTransferOrder(this, order, false);
    }
}
