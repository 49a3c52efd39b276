/*
 * Shows one delivery order, with its header fields, product list, remarks, express link and a
 * bottom bar of actions. The order id and source type come from the launching intent in onPreInit;
 * initData builds the product list and asks the presenter for the order and the first page of
 * products. The presenter calls back bindOrder and setProductList. bindOrder stores the order in
 * the shared deliveryOrder field, fills the views and rebuilds the bottom options, so click
 * handlers and option predicates only work after that first callback. Event-bus subscriptions
 * reload the order when its express data or its state changes elsewhere.
 */
package com.cytatix.operator.biz.delivery.order.detail;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.delivery.express.ExpressListActivity;
import com.cytatix.operator.biz.delivery.express.InputExpressActivity;
import com.cytatix.operator.biz.order.OrderDetailRemarkImageAdapter;
import com.cytatix.operator.biz.order.electronicbill.ElectronicBillActivity;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.biz.transfer.orderDetail.ItemPopupHelper;
import com.cytatix.operator.biz.transfer.orderDetail.OptionItem;
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity;
import com.cytatix.operator.databinding.ActivityDeliveryOrderDetailBinding;
import com.cytatix.operator.entity.MediaBean;
import com.cytatix.operator.manager.DeliveryManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.pojo.DeliveryOrder;
import com.cytatix.operator.pojo.DvyProductExtend;
import com.cytatix.operator.remote.model.response.ElectronicBillResp;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.ModuleFlagChecker;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.cytatix.operator.widget.ComboDetailDialog;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Besides the lifecycle hooks, it exposes public callbacks (bindOrder, setProductList,
 * showElectronicBill, showMessageDialog, finishRefresh, closeActivity) that push results into the
 * views.
 */
public class DeliveryOrderDetailActivity extends HiltDeliveryOrderDetailActivity implements View.OnClickListener {
    @Inject
    AppManager userManager;
    @Inject
    UserSession accountManager;
    @Inject
    ModuleFlagChecker permissionManager;
    @Inject
    DeliveryOrderDetailPresenter presenter;
    @Inject
    BasicDataManager settingManager;
    private DeliveryOrderDetailAdapter adapter;
    private OrderDetailRemarkImageAdapter remarkImageAdapter;
    private OrderDetailRemarkImageAdapter saleRemarkImageAdapter;
    /**
     * Set by setProductList from each page result; onRefresh reads it to decide whether another
     * load-more request is made.
     */
    private boolean hasMore;
    /**
     * Popup with the bottom options that don't fit as buttons. It is rebuilt on every
     * setBottomOptions call and stays null until the first bindOrder, which is why openMoreMenu
     * checks for null.
     */
    private ItemPopupHelper moreMenu;
    /**
     * Launch source read from the "from_type" extra, defaulting to 0. The value 70 hides the
     * express link and the bottom bar at the end of bindOrder.
     */
    private int fromType;
    /**
     * Order id from the "order_id" extra, defaulting to 0. It keys every presenter load and
     * filters the order events.
     */
    private long orderId;
    /**
     * Null until the presenter's first bindOrder; each later reload replaces it.
     */
    private DeliveryOrder deliveryOrder;

    @Override
    protected ActivityDeliveryOrderDetailBinding createBinding() {
        return ActivityDeliveryOrderDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onPreInit() {
        Intent intent = getIntent();
        fromType = intent.getIntExtra("from_type", 0);
        orderId = intent.getLongExtra("order_id", 0);
    }

    @Override
    protected void onPostInit() {
        setClickListeners(this, binding.rlRemark,
                binding.tvExpress);

        // The adapter must already exist here, because it is created in initData.
        adapter.setOnItemClickListener(this::onProductItemClick);
        adapter.setOnItemChildClickListener(this::onProductChildClick);
        // The product list pages only through load-more; onRefresh either fetches the next page or
        // ends the load-more spinner.
        binding.refreshLayout.setOnLoadMoreListener(this::onRefresh);
    }

    @Override
    protected void initData() {
        // Visibility set here is only the module default; bindOrder can hide the express link
        // again for cancelled orders or fromType 70.
        binding.tvExpress.setVisibility(permissionManager.isModule4Enabled() ? View.VISIBLE : View.GONE);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_ebebeb_height_10dp, true));
        // The adapter starts with no data and gets the quantity precision, so product quantities
        // match the header's formatting.
        adapter = new DeliveryOrderDetailAdapter(R.layout.adapter_merge_picking_item, null, getQuantityDecimals());
        binding.recyclerView.setAdapter(adapter);

        binding.tvDeliveryman.setVisibility(permissionManager.isModule512Enabled() ? View.VISIBLE : View.GONE);

        if (!userManager.getSyncManager().hasDepartmentFlag()) {
            binding.llWarehouse.setVisibility(View.GONE);
        }

        // The header and the product page load separately; true marks this as the first page,
        // while onRefresh passes false for later pages.
        presenter.loadOrder(orderId);
        presenter.loadOrderDetail(orderId, true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Taps before the first bindOrder are ignored, because both branches read fields of the
        // order.
        if (deliveryOrder == null) return;
        if (id == R.id.rl_remark) {
            Intent intent = new Intent(hostActivity, AddRemarkActivity.class);
            intent.putExtra("productRemark", deliveryOrder.remark);
            // The remark editor gets the current text and images plus this order's id, so it edits
            // this order's remark.
            intent.putExtra("add_remark_type", 44);
            intent.putExtra("order_id", orderId);
            intent.putExtra("remark_image", deliveryOrder.remarkImage);
            startActivity(intent);
        } else if (id == R.id.tv_express) {
            // With no express records, the input screen opens directly. Otherwise the list opens
            // with a flag that is true unless the order status is 2, which bindOrder treats as the
            // cancelled state.
            if (deliveryOrder.orderExpressEntities == null || deliveryOrder.orderExpressEntities.isEmpty()) {
                InputExpressActivity.startWithDeliveryOrder(hostActivity, 2, orderId, true);
            } else {
                ExpressListActivity.start(DeliveryOrderDetailActivity.this, 0L, orderId, deliveryOrder.orderStatus != 2);
            }
        }
    }

    @Override
    protected DeliveryOrderDetailPresenter createPresenter() {
        return presenter;
    }

    @Subscribe
    public void onUpdateDeliveryOrderExpressEvent(OrderManager.OrderExpressBinding orderExpressEvent) {
        // Any express binding event reloads the header, which re-evaluates the express link's
        // label.
        presenter.loadOrder(orderId);
    }

    /**
     * 分销订单数据改变
     */
    @Subscribe
    public void onUpdateDeliveryOrderEvent(DeliveryManager.OrderAction orderEvent) {
        // Only events of type 2 for this same order id reload the header. RESULT_OK lets the
        // caller know the order changed.
        if (orderEvent.type != 2)
            return;
        if (orderEvent.orderId == orderId) {
            presenter.loadOrder(orderId);
            setResult(RESULT_OK);
        }
    }

    private void onProductItemClick(BaseQuickAdapter adapter, View view, int position) {
        DvyProductExtend item = (DvyProductExtend) adapter.getItem(position);
        if (item == null) return;
        // Bit tests on the product's flags. For example, productStatus 6 gives 6 & 4 = 4, which
        // opens the detail screen, while batchStatus 2 gives 2 & 1 = 0, which on its own does not.
        boolean byCodeEnable = (item.productDetail.productStatus & 4L) != 0;
        boolean serialNumberEnable = (item.productDetail.batchStatus & 1L) != 0;

        if (byCodeEnable || serialNumberEnable) {
            Intent intent = new Intent(this, SpecDeliveryOrderDetailActivity.class);
            // The item is passed as a serialized string under the "DvyProductExtend" key, not as a
            // Parcelable.
            intent.putExtra("DvyProductExtend", SerializeUtils.serialize(item));
            startActivity(intent);
        }
    }

    private void onProductChildClick(BaseQuickAdapter adapter, View view, int position) {
        DvyProductExtend item = (DvyProductExtend) adapter.getItem(position);
        if (item == null) return;
        // A child view click on a product opens the combo breakdown dialog, using the same
        // quantity precision as the list.
        new ComboDetailDialog(hostActivity, item.productDetail, getQuantityDecimals()).showDialog();
    }

    /**
     * Load-more handler. When the last page said there is no more, it only stops the spinner so
     * the footer does not spin forever.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        if (hasMore) {
            presenter.loadOrderDetail(orderId, false);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    private void onRemarkImageClick(BaseQuickAdapter adapter, View view, int position) {
        // The preview gets every remark image as a MediaBean, and the tapped position as the first
        // image to show.
        List<String> remarkImages = remarkImageAdapter.getData();
        ArrayList<MediaBean> mediaBeans = new ArrayList<>();
        for (String remarkImage : remarkImages) {
            mediaBeans.add(new MediaBean(remarkImage, false));
        }
        Intent intentPreview = new Intent(hostActivity, ProductImagePreviewActivity.class);
        intentPreview.putExtra("isProduct", false);
        intentPreview.putExtra("product_photo_look", true);
        intentPreview.putExtra("imagePath", mediaBeans);
        intentPreview.putExtra("selected_image", position);
        startActivity(intentPreview);
    }

    private void onSaleRemarkImageClick(BaseQuickAdapter adapter, View view, int position) {
        // Works the same way as onRemarkImageClick, but reads the sale-order remark grid's
        // adapter.
        List<String> remarkImages = saleRemarkImageAdapter.getData();
        ArrayList<MediaBean> mediaBeans = new ArrayList<>();
        for (String remarkImage : remarkImages) {
            mediaBeans.add(new MediaBean(remarkImage, false));
        }
        Intent intentPreview = new Intent(hostActivity, ProductImagePreviewActivity.class);
        intentPreview.putExtra("isProduct", false);
        intentPreview.putExtra("product_photo_look", true);
        intentPreview.putExtra("imagePath", mediaBeans);
        intentPreview.putExtra("selected_image", position);
        startActivity(intentPreview);
    }

    private void openMoreMenu() {
        if (moreMenu != null) {
            moreMenu.show();
        }
    }

    private void openCloudPrint() {
        PrintEntryActivity.startPrintCloudPayment(DeliveryOrderDetailActivity.this, orderId, true);
    }

    private void gotoLocalPrint() {
        // Local printing uses the order's own dvyOrderId and productCount from the last bindOrder,
        // not the orderId extra.
        PrintEntryActivity.startPrintProductCount(DeliveryOrderDetailActivity.this, deliveryOrder.dvyOrderId, deliveryOrder.productCount);
    }

    private void showInvalidDialog() {
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        TwoButtonDialog resetDialog = builder.setTitle(getString(R.string.obsolete_delivery_order_hint))
                .setRightText(getString(R.string.sure_obsolete))
                .create(DeliveryOrderDetailActivity.this);
        // Only the right button acts: it asks the presenter to void the order currently bound.
        resetDialog.setListener(new TwoButtonDialog.EmptyButtonClickListener() {
            @Override
            public void onRightClick(View v) {
                presenter.invalidOrder(deliveryOrder);
            }
        });
        resetDialog.show();
    }

    private void setBottomOptions(OptionItem... optionItems) {
        // Only options whose isVisible is true take part. The predicates passed to
        // createWithFilter (canDistribute, canInvalid, isAvailable) travel with each option.
        List<OptionItem> items = Arrays.stream(optionItems)
                .filter(OptionItem::isVisible)
                .collect(Collectors.toList());

        List<OptionItem> moreItems = new ArrayList<>();
        List<OptionItem> buttonItems = new ArrayList<>();

        // With more than three options, a "More" entry is inserted at index 3. For example, five
        // visible options become six entries: the first three plus More fill the four button
        // slots, and the last two go to the popup. With three or fewer, no More entry is added and
        // the popup is empty.
        if (items.size() > 3) {
            items.add(3, OptionItem.create(getString(R.string.more), this::openMoreMenu));
        }

        // The bar is cleared first, because this runs on every bindOrder and would otherwise add
        // duplicate buttons.
        binding.llBottom.removeAllViews();
        for (OptionItem item : items) {
            if (buttonItems.size() < 4) {
                // Only the first button placed uses the blue layout; every later button uses the
                // normal one.
                item.addToAt(binding.llBottom, 0, buttonItems.size() == 0 ? R.layout.text_view_order_detail_option_blue : R.layout.text_view_order_detail_option_normal);
                buttonItems.add(item);
            } else {
                moreItems.add(item);
            }
        }

        moreMenu = new ItemPopupHelper(this, moreItems);
    }

    private void initBottomButtons() {
        OptionItem saveOption = mkSaveOption();
        OptionItem printOption = mkPrintOption();
        OptionItem invalidOption = mkInvalidOption();
        OptionItem wxBillOption = mkWxBillOption();
        // The argument order sets the priority: earlier options get button slots and later ones
        // fall into the More popup.
        setBottomOptions(printOption, saveOption, mkCloudPrintOption(), invalidOption, wxBillOption);
    }

    private OptionItem mkSaveOption() {
        return OptionItem.createWithFilter(getString(R.string.distribution_to_complete), this::distributeOrder, this::canDistribute);
    }

    private OptionItem mkCloudPrintOption() {

        OptionItem cloudPrintOption = OptionItem.create(getString(R.string.cloud_print), this::openCloudPrint)
                .setItemId(R.mipmap.ic_cloud_print);
        return cloudPrintOption;
    }

    private OptionItem mkPrintOption() {
        return OptionItem.create(getString(R.string.local_print), this::gotoLocalPrint);
    }

    private OptionItem mkInvalidOption() {
        OptionItem invalidOption = OptionItem.createWithFilter(getString(R.string.invalid), this::showInvalidDialog, this::canInvalid)
                .setItemId(R.mipmap.discard_28);
        return invalidOption;
    }

    private OptionItem mkWxBillOption() {
        OptionItem eBill = OptionItem.createWithFilter(getString(R.string.electronic_billing), this::requestElectronicBill, this::isAvailable)
                .setItemId(R.mipmap.ic_electronic_billing);
        return eBill;
    }

    private void distributeOrder() {
        presenter.saveOrder(orderId);
    }

    private void requestElectronicBill() {
        // A corporation template value of 0 shows a hint instead of a request; any other value
        // asks the presenter for the bill of this order's dvyOrderId.
        if (settingManager.getCorporationSetting().deliveryElectronicTemplate == 0) {
            showToastResId(R.string.to_set_delivery_template_hint);
        } else {
            presenter.loadElectronicBill(deliveryOrder.dvyOrderId);
        }
    }

    private boolean canInvalid() {
        // && binds tighter than ||, so this is true when the current staff is the order's
        // follower, or when the staff is not flagged notBoss and also holds order-extend authority
        // bit 4.
        return deliveryOrder.followId == UserSession.getInstance().getStaffId() || !accountManager.getStaffRead().notBoss() && AuthorityChecker.hasOrderExtendAuthority(4L);
    }

    private boolean canDistribute() {
        // 开启分销功能可见并且状态时待分销的订单
        return permissionManager.isModule512Enabled() && deliveryOrder.orderStatus == 3;
    }

    private void showRemark() {
        binding.tvRemark.setText(TextUtils.isEmpty(deliveryOrder.remark) ? "" : deliveryOrder.remark);
        // The grid is set up once; later calls only swap data, so the spacing decoration is not
        // added again on each reload.
        if (this.remarkImageAdapter == null) {
            binding.rvRemarkImage.addItemDecoration(new SpaceItemDecoration(10, 4));
            binding.rvRemarkImage.setLayoutManager(new GridLayoutManager(hostActivity, 4));
            this.remarkImageAdapter = new OrderDetailRemarkImageAdapter();
            binding.rvRemarkImage.setAdapter(remarkImageAdapter);
            this.remarkImageAdapter.setOnItemClickListener(this::onRemarkImageClick);
        }

        List<String> remarkImages = new ArrayList<>();
        // Image paths are stored comma-separated. For example, "a.jpg,b.jpg" gives two cells, and
        // an empty value gives an empty list that clears the grid.
        if (!TextUtils.isEmpty(deliveryOrder.remarkImage)) {
            Collections.addAll(remarkImages, deliveryOrder.remarkImage.split(","));
        }
        remarkImageAdapter.setNewData(remarkImages);
    }

    private void showSaleRemark() {

        // The whole sale-remark block is hidden only when both the text and the images are empty.
        if (TextUtils.isEmpty(this.deliveryOrder.saleOrderRemark) &&
                TextUtils.isEmpty(this.deliveryOrder.saleOrderImageRemark)) {
            binding.rlSaleRemark.setVisibility(View.GONE);
            return;
        }

        binding.tvSaleRemark.setText(TextUtils.isEmpty(deliveryOrder.saleOrderRemark) ? "" : deliveryOrder.saleOrderRemark);

        // With text but no images, only the image grid is hidden.
        if (TextUtils.isEmpty(this.deliveryOrder.saleOrderImageRemark)) {
            binding.rvSaleRemarkImage.setVisibility(View.GONE);
        } else {
            // The grid is set up lazily on the first call, the same way as the order remark grid.
            if (this.saleRemarkImageAdapter == null) {
                binding.rvSaleRemarkImage.addItemDecoration(new SpaceItemDecoration(10, 4));
                binding.rvSaleRemarkImage.setLayoutManager(new GridLayoutManager(hostActivity, 4));
                this.saleRemarkImageAdapter = new OrderDetailRemarkImageAdapter();
                binding.rvSaleRemarkImage.setAdapter(saleRemarkImageAdapter);
                this.saleRemarkImageAdapter.setOnItemClickListener(this::onSaleRemarkImageClick);
            }

            List<String> remarkImages = new ArrayList<>();
            if (!TextUtils.isEmpty(deliveryOrder.saleOrderImageRemark)) {
                Collections.addAll(remarkImages, deliveryOrder.saleOrderImageRemark.split(","));
            }
            saleRemarkImageAdapter.setNewData(remarkImages);
        }
    }

    /**
     * Always true, so the electronic bill option is never filtered out.
     */
    private boolean isAvailable() {
        return true;
    }


    public void showElectronicBill(ElectronicBillResp electronicBillResp) {
        // Opens the bill screen with only the preview image URL from the response; the first
        // argument is null.
        ElectronicBillActivity.start(DeliveryOrderDetailActivity.this, null, electronicBillResp.orderPreviewImgUrl);
    }

    public void closeActivity() {
        finish();
    }

    public void finishRefresh() {
        // Ends the pull-refresh state with zero delay.
        binding.refreshLayout.finishRefresh(0);
    }

    public void showMessageDialog(String tvTitle) {
        // Shows a single-button message from the presenter; the button carries the "sure" text and
        // no click handling is attached here.
        OneButtonDialog.Builder builder = new OneButtonDialog.Builder();
        OneButtonDialog dialog = builder.setTitle(tvTitle)
                .setBottomText(getString(R.string.sure))
                .create(DeliveryOrderDetailActivity.this);
        //对话框背面点击不消失
        dialog.setCanceledOnTouchOutside(false);
        //点击返回键不消失
        dialog.setCancelable(false);
        dialog.show();
    }

    public void bindOrder(DeliveryOrder deliveryOrder) {
        // Stores the order first, because the option predicates, the remark methods and the click
        // handlers called below all read this field.
        this.deliveryOrder = deliveryOrder;
        // The task's expected quantity and the delivered quantity are both formatted with the
        // quantity precision; the product counts are shown as raw values.
        binding.orderDetailTitleRoot.tvQty.setText(String.format("%s  %s", getString(R.string.qty), NumberFormatUtils.formatDecimal(deliveryOrder.taskShouldDeliverQuantity, getQuantityDecimals())));
        binding.orderDetailTitleRoot.tvDeliveryQty.setText(String.format("%s  %s", getString(R.string.qty), NumberFormatUtils.formatDecimal(deliveryOrder.deliverQuantity, this.getQuantityDecimals())));
        binding.orderDetailTitleRoot.tvDeliveryCount.setText(String.format("%s  %s", getString(R.string.product_count), deliveryOrder.productCount));
        binding.orderDetailTitleRoot.tvProductCount.setText(String.format("%s  %s", getString(R.string.product_count), deliveryOrder.taskProductCount));
        binding.tvDeliveryman.setText(deliveryOrder.distributor == null ? "" : deliveryOrder.distributor);
        binding.tvOrderNumber.setText(deliveryOrder.orderNo);
        binding.tvOrderTime.setText(DateUtils.formatSmartTime(deliveryOrder.createTime));
        binding.tvHandler.setText(deliveryOrder.followName);
        binding.tvWarehouse.setText(deliveryOrder.warehouseName);
        binding.llDeliveryman.setVisibility(permissionManager.isModule512Enabled() ? View.VISIBLE : View.GONE);

        // The express label reflects whether any express records exist, and the same test as in
        // onClick decides input versus list.
        if (this.deliveryOrder.orderExpressEntities != null && !this.deliveryOrder.orderExpressEntities.isEmpty()) {
            binding.tvExpress.setText(R.string.look_express);
        } else {
            binding.tvExpress.setText(R.string.entering_logistics);
        }

        // Status 1 and 3 show the bottom bar with their state text. Status 2 hides the bar, shows
        // who voided the order, and hides the express link when there are no express records. Any
        // other status leaves the views unchanged.
        switch (deliveryOrder.orderStatus) {
            case 1:
                binding.llInvalidName.setVisibility(View.GONE);
                binding.llBottom.setVisibility(View.VISIBLE);
                binding.orderDetailTitleRoot.deliveryCountTitle.setText(R.string.delivery_qty);
                binding.tvOrderState.setText(R.string.completed);
                break;
            case 3:
                binding.llInvalidName.setVisibility(View.GONE);
                binding.llBottom.setVisibility(View.VISIBLE);
                binding.orderDetailTitleRoot.deliveryCountTitle.setText(R.string.delivery_qty);
                binding.tvOrderState.setText(R.string.wait_to_distribution);
                break;
            case 2:
                if (this.deliveryOrder.orderExpressEntities == null || deliveryOrder.orderExpressEntities.isEmpty()) {
                    binding.tvExpress.setVisibility(View.GONE);
                }

                binding.tvOrderState.setText(R.string.invalid_order);
                binding.orderDetailTitleRoot.deliveryCountTitle.setText(R.string.invalid_delivery_qty);
                binding.tvInvalidName.setText(deliveryOrder.obsoleterName);
                binding.llBottom.setVisibility(View.GONE);
                binding.llInvalidName.setVisibility(View.VISIBLE);
                break;
        }

        // The options are rebuilt after the status switch so the predicates see the newly bound
        // order. This runs even when the bottom bar is hidden.
        initBottomButtons();
        showSaleRemark();
        showRemark();

        binding.tvAddress.setVisibility(!TextUtils.isEmpty(deliveryOrder.customerAddress) ? View.VISIBLE : View.GONE);

        boolean hasPhone = !TextUtils.isEmpty(deliveryOrder.customerPhone);
        // The phone is shown only if it is present and the current staff may view phones for the
        // customer's follower.
        boolean hasViewCustomerPhone = hasPhone && UserSession.getInstance().getStaffRead().hasViewCustomerPhone(deliveryOrder.customerFollowId);
        binding.tvCustomerPhone.setVisibility(hasPhone && hasViewCustomerPhone ? View.VISIBLE : View.GONE);

        binding.tvCustomerPhone.setText(deliveryOrder.customerPhone);
        binding.tvAddress.setText(deliveryOrder.customerAddress);
        // The company is appended through the dot2 format only when it is non-empty; otherwise
        // only the customer name is shown.
        binding.tvCustomerName.setText(TextUtils.isEmpty(deliveryOrder.customerCompany) ? deliveryOrder.customerName : String.format(getString(R.string.dot2), deliveryOrder.customerName, deliveryOrder.customerCompany));
        binding.tvPrintNumber.setText(String.format(getString(R.string.n_times), deliveryOrder.printCount));

        // Runs last so that, for fromType 70, it overrides whatever the status switch made visible
        // for the express link and the bottom bar.
        switch (fromType) {
            case 70:
                binding.tvExpress.setVisibility(View.GONE);
                binding.llBottom.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    public void setProductList(List<DvyProductExtend> combinedProductList, boolean hasMore) {
        // The flag is stored before the data is swapped, so the next load-more sees the state of
        // this page.
        this.hasMore = hasMore;
        finishRefresh();
        // Replaces the adapter's whole list with the list passed in, rather than appending to it.
        adapter.setNewData(combinedProductList);
    }
}
