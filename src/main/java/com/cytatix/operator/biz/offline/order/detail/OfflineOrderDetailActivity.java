/*
 * Shows one offline sales order, picked by the "order_id" intent extra, and offers the actions the
 * operator may take on it. The base class drives setup: onPreInit reads the id, initData builds
 * the product list and asks the presenter to load the order, and onPostInit wires the click
 * listeners. The presenter answers through view callbacks such as showOrder, onLoadFailed and
 * onOrderUpdated. The loaded order is kept in one field; bindOrderDetail fills the text rows from
 * it, then updateStatusViews picks the status label and bottom buttons from status bits, delivery
 * state and the operator's authorities. Up to three permitted buttons are shown and the rest
 * become entries of a bottom menu, while receipt, refund and remark screens report back through
 * result callbacks that reload the order or patch the remark in place.
 */
package com.cytatix.operator.biz.offline.order.detail;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.offline.customer.OfflineCustomerDetailActivity;
import com.cytatix.operator.biz.offline.order.orderReceipt.OfflineOrderReceiptActivity;
import com.cytatix.operator.biz.order.log.OrderLogActivity;
import com.cytatix.operator.biz.order.orderproduct.OrderProductDetailActivity;
import com.cytatix.operator.biz.order.orderrefund.OrderRefundActivity;
import com.cytatix.operator.biz.print.OfflinePrintEntryActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity;
import com.cytatix.operator.databinding.ActivityOfflineOrderDetailBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.offline.OfflineManager2;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.OfflineOrder;
import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.ChangeOrderAddressDialog;
import com.cytatix.operator.widget.MenuBottomDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.cytatix.operator.widget.itemListPop.PopItem;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;

/**
 * Serves as the view the presenter reports to and as the one click listener for the page's fixed
 * controls; most handlers read the order field, which holds the last order passed to showOrder.
 */
public class OfflineOrderDetailActivity extends OfflineOrderDetailHiltActivity implements OfflineOrderDetailView, View.OnClickListener {


    /**
     * Actions that turn the order back into a shopping cart; all three go through
     * startOrderAction, which checks whether the cart already holds products.
     */
    enum Type {
        /**
         * 编辑订单
         */
        EDIT_ORDER,
        /**
         * 复制订单
         */
        COPY_ORDER,
        /**
         * 订单退货
         */
        RETURN_ORDER
    }

    /**
     * Used here only to read the current shopping cart before a cart-based action starts.
     */
    @Inject
    OfflineManager2 offlineManager;
    /**
     * Handed to the base class through createPresenter.
     */
    @Inject
    OfflineOrderDetailPresenterImpl presenterImpl;

    /**
     * Order id from the launching intent, 0 when the extra is absent; passed to the presenter
     * calls and to most screens opened from here.
     */
    private long orderId;
    /**
     * Decimal places for every money amount; quantities use getQuantityDecimals instead.
     */
    private int decimalDigits;
    /**
     * Sale entity of the loaded order; null until showOrder receives a usable order, and edited in
     * place when the address or remark changes.
     */
    private Order order;
    private OfflineOrderDetailProductAdapter productAdapter;
    /**
     * The six bottom buttons that setActionButtonsVisible hides before each refresh; the delete
     * button is not among them.
     */
    private List<TextView> actionButtons;
    /**
     * Overflow entries for allowed buttons past the third; cleared in bindOrderDetail before the
     * buttons are recomputed, so a reload does not duplicate them.
     */
    private List<PopItem> menuItems;
    /**
     * Created on first use and then reused; each opening reloads its items from menuItems.
     */
    private MenuBottomDialog menuDialog;

    @Override
    protected ActivityOfflineOrderDetailBinding createBinding() {
        return ActivityOfflineOrderDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onPreInit() {
        decimalDigits = 2;
        actionButtons = new ArrayList<>();
        menuItems = new ArrayList<>();

        Intent intent = getIntent();
        orderId = intent.getLongExtra("order_id", 0L);
    }

    @Override
    protected void onPostInit() {
        // Every view listed here routes to onClick, which dispatches on the view id.
        setClickListeners(this,
                binding.tvEditAddress, binding.rlRemark, binding.ivMore, binding.tvDelete, binding.tvReturn,
                binding.tvCopyOrder, binding.tvPrint, binding.tvEdit, binding.tvReceive,
                binding.llCustomerInfo, binding.tvRefund, binding.llShowMore);

        //  跳转订单日志界面
        binding.topBar.getRightRelativeLayout().setOnClickListener(this::openOrderLog);

        // 商品条目点击事件
        productAdapter.setOnItemChildClickListener(this::onProductChildClick);
    }

    @Override
    protected void initData() {

        // The adapter is created here, and onPostInit attaches its child-click listener, so
        // initData has to run before onPostInit or that call meets a null adapter.
        productAdapter = new OfflineOrderDetailProductAdapter(R.layout.item_of_order_detail_product);
        binding.rvProduct.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rvProduct.setHasFixedSize(true);
        binding.rvProduct.setItemAnimator(new DefaultItemAnimator());
        binding.rvProduct.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dp_8), 1));
        binding.rvProduct.setAdapter(productAdapter);

        // The order of this list does not rank the buttons; the argument order given to
        // setActionButtonsVisible does.
        actionButtons.addAll(Arrays.asList(binding.tvReceive, binding.tvEdit, binding.tvPrint, binding.tvCopyOrder, binding.tvReturn, binding.tvRefund));

        // Starts the load; the view callbacks showOrder and onLoadFailed handle the outcome.
        presenter.loadOrder(orderId);
    }

    @Override
    public void showOrder(OfflineOrder offlineOrder) {
        // An order without a sale entity is treated like a missing one: a toast, then the page
        // closes.
        if (offlineOrder != null && offlineOrder.saleEntity != null) {
            order = offlineOrder.saleEntity;
            // The adapter flag is true only when deliveryStatus is 1, the value updateStatusViews
            // labels as partial delivery.
            productAdapter.setShowSentAnd(offlineOrder.saleEntity.deliveryStatus == 1);
            productAdapter.setNewData(offlineOrder.products);
            bindOrderDetail();
        } else {
            showToastResId(R.string.no_order);
            finish();
        }
    }

    @Override
    public void onLoadFailed() {
        showToastResId(R.string.no_order);
        finish();
    }

    /**
     * Runs after an address change is saved; the region fields are blanked so only the free-text
     * address from the dialog is left, and the row is made visible because it may have been hidden
     * for an empty address.
     */
    @Override
    public void onRemarkUpdated(String customerAddress) {
        order.customerCity = "";
        order.customerDistrict = "";
        order.customerCountry = "";
        order.customerProvince = "";
        order.customerAddress = customerAddress;
        binding.tvAddress.setText(order.getAddress());
        binding.llAddress.setVisibility(View.VISIBLE);
        binding.tvAddress.setVisibility(View.VISIBLE);
        binding.spaceView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onOrderDeleted() {
        onBackPressed();
    }

    @Override
    public void onOrderUpdated() {
        // An update sets RESULT_OK before closing, while deletion closes without a result, so the
        // caller can tell the order changed.
        setResult(Activity.RESULT_OK);
        onBackPressed();
    }

    @Override
    public void showCartForType(Type type) {
        // Goes back through startOrderAction, which re-checks the cart before choosing the
        // presenter call.
        startOrderAction(type);
    }

    @Override
    protected OfflineOrderDetailPresenter createPresenter() {
        return presenterImpl;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_edit_address:
                showChangeAddressDialog();
                break;
            case R.id.rl_remark:
                openRemarkEditor();
                break;
            case R.id.tv_delete:
                showDeleteConfirm();
                break;
            case R.id.tv_return:
                startOrderAction(Type.RETURN_ORDER);
                break;
            case R.id.tv_copy_order:
                startOrderAction(Type.COPY_ORDER);
                break;
            case R.id.tv_refund:
                openRefund();
                break;
            case R.id.tv_edit:
                startOrderAction(Type.EDIT_ORDER);
                break;
            case R.id.tv_print:
                openPrint();
                break;
            case R.id.iv_more:
                showMoreMenu();
                break;
            case R.id.tv_receive:
                openReceipt();
                break;
            case R.id.ll_customer_info:
                openCustomerDetail();
                break;
            case R.id.ll_show_more:
                // The arrow icon's selected state doubles as the expanded flag: selected means the
                // extra info block is open, and each tap flips the icon, the label and the block
                // together.
                if (binding.ivShowMore.isSelected()) {
                    binding.ivShowMore.setSelected(false);
                    binding.tvShowMore.setText(R.string.look_more1);
                    binding.llExtendInfo.setVisibility(View.GONE);
                } else {
                    binding.ivShowMore.setSelected(true);
                    binding.tvShowMore.setText(R.string.pack_up);
                    binding.llExtendInfo.setVisibility(View.VISIBLE);
                }
                break;

        }
    }

    /**
     * 编辑、复制订单或退货，购物车不为空时先提示
     */
    private void startOrderAction(Type type) {
        // Whenever the cart holds products, the user must confirm and the request goes to
        // loadCartForType instead; the switch below runs only when the cart is empty.
        if (offlineManager.getShoppingCart().productExtends.size() > 0) {
            TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                    .setTitle(getString(R.string.edit_order_error_hint))
                    .setRightText(getString(R.string.sure)).setLeftText(getString(R.string.cancel))
                    .create(hostActivity);
            dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
                @Override
                public void onRightClick(View v) {
                    presenter.loadCartForType(type);
                }

                // Cancel does nothing, leaving the cart and the order unchanged.
                @Override
                public void onLeftClick(View v) {
                }
            });
            dialog.show();
            return;
        }

        // Each action maps to one presenter call: edit to restoreOrder, copy to completeOrder,
        // return to cancelOrder.
        switch (type) {
            case EDIT_ORDER:
                presenter.restoreOrder(orderId);
                break;
            case COPY_ORDER:
                presenter.completeOrder(orderId);
                break;
            case RETURN_ORDER:
                presenter.cancelOrder(orderId);
                break;
        }
    }

    private void showDeleteConfirm() {
        // Uses the builder's default button texts; only the right button deletes, and
        // onOrderDeleted then closes the page.
        TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setTitle(getString(R.string.delete_order_hint))
                .create(hostActivity);
        dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onRightClick(View v) {
                presenter.deleteOrder(orderId);
            }

            @Override
            public void onLeftClick(View v) {

            }
        });
        dialog.show();
    }

    /**
     * 更换地址
     */
    private void showChangeAddressDialog() {
        // An empty string makes the dialog start blank, which is the add-address case.
        String currentAddress = "";
        //      判断是否是添加地址或修改地址
        if (binding.tvEditAddress.getText().toString().equals(getString(R.string.change_address))) {
            // The button text set by bindOrderDetail marks whether an address exists, so the
            // current one is prefilled only when it reads change_address.
            currentAddress = binding.tvAddress.getText().toString().trim();
        }
        ChangeOrderAddressDialog addressDialog = new ChangeOrderAddressDialog(hostActivity, currentAddress, new ArrayList<>(), R.style.BottomDialog);
        // The chosen text goes to onAddressChosen, which closes the dialog and saves it with
        // presenter.updateRemark.
        addressDialog.setListener(address -> onAddressChosen(addressDialog, address));
        addressDialog.show();
    }

    //  商品条目子控件点击
    private void onProductChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A null item ignores the click.
        OfflineProductExtend offlineProductExtend = productAdapter.getItem(position);
        if (offlineProductExtend == null) {
            return;
        }

        switch (view.getId()) {
            case R.id.iv_product_image:
                ProductExtend productExtend = new ProductExtend();

                productExtend.product = offlineProductExtend.product;
                productExtend.saleProduct = offlineProductExtend.saleProduct;

                // The preview opens only when the product has a first image or a video; otherwise
                // there is nothing to show.
                Product product = ProductUtils.copyProductForEdit(productExtend.product);
                if (TextUtils.isEmpty(product.getFirstImage()) && TextUtils.isEmpty(product.video)) {
                    return;
                }
                Intent intent = new Intent(hostActivity, ProductImagePreviewActivity.class);
                intent.putExtra("product", SerializeUtils.serialize(product));
                startActivity(intent);
                break;
            default:
                ProductExtend productExtend1 = new ProductExtend();
                productExtend1.product = offlineProductExtend.product;
                productExtend1.saleProduct = offlineProductExtend.saleProduct;

                List<SaleOrderData.Detail> details = productExtend1.saleProduct.details;
                // Only the first detail entry is checked, so details must hold at least one entry;
                // when that entry has no elements the detail page is not opened.
                if (details.get(0).elements.size() == 0) {
                    return;
                }
                Intent detailIntent = new Intent(hostActivity, OrderProductDetailActivity.class);
                // SKU models are emptied on the copy before it is serialized into the intent.
                ProductExtend extend = SerializeUtils.copyObject(productExtend1);
                extend.product.productSkuModels = new ArrayList<>();
                detailIntent.putExtra("productExtend", SerializeUtils.serialize(extend));
                // Unlike the order log, which passes true for any status other than 0, this flag
                // is true only for deliveryStatus 1.
                detailIntent.putExtra("show_send", order.deliveryStatus == 1);
                startActivity(detailIntent);
                break;
        }
    }

    private void onAddressChosen(ChangeOrderAddressDialog dialog, String address) {
        dialog.dismiss();
        presenter.updateRemark(orderId, address);
    }

    private void openOrderLog(View view) {
        startActivity(new Intent(hostActivity, OrderLogActivity.class).putExtra("offline", true).putExtra("order_id", orderId)
                .putExtra("show_send", order.deliveryStatus != 0));
    }

    private void openCustomerDetail() {
        // bindOrderDetail hides the customer icon for visitor orders, so a tap on the row then
        // does nothing.
        if (binding.ivCustomer.getVisibility() == View.GONE) {
            return;
        }

        //客户归属员工不是当前员工且无查看客户权限时，不能打开客户详情
        if (!(order.customerHandlerStaffId == -1 || order.customerHandlerStaffId == DIProvider.getProductManager().getStaffId() || AuthorityChecker.hasOrderAuthority(2L))) {
            // Passing needs one of: no handling staff (-1), the current staff as handler, or order
            // authority 2. Example: handler 7, current staff 5 and no authority 2 gives this
            // toast.
            showToastResId(R.string.only_look_yours_customer);
            return;
        }

        //若该订单为散客无操作权限
        if (order.customerHandlerStaffId == -1) {
            // -1 passes the permission check above, so it is caught here with its own message.
            showToastResId(R.string.customer_inexistence2);
            return;
        }

        // A null customer from the presenter leaves the page as it is, with no message.
        Customer customer = presenter.getCustomer(order.customerId);
        if (customer != null) {
            Intent intent = new Intent(hostActivity, OfflineCustomerDetailActivity.class);
            intent.putExtra("customer", SerializeUtils.serialize(customer));
            intent.putExtra("customer_status", order.customerStatus);
            startActivity(intent);
        }
    }

    private void bindOrderDetail() {
        // Quantity uses the base class's quantity precision, while the money rows below use
        // decimalDigits.
        binding.tvTotal.setText(NumberFormatUtils.formatDecimal(Double.valueOf(order.quantity), getQuantityDecimals()));
        //应收金额
        binding.tvReceivable.setText(NumberFormatUtils.formatDecimal(Double.valueOf(order.receivable), decimalDigits));
        //运费
        binding.tvFreight.setText(NumberFormatUtils.formatDecimal(Double.valueOf(order.orderExtendEntity == null ? 0.0 : order.orderExtendEntity.otherReceivable), decimalDigits));
        //订单总金额
        binding.tvProductMoney.setText(NumberFormatUtils.formatDecimal(Double.valueOf(order.amount), decimalDigits));
        //优惠金额
        binding.tvDiscount.setText(getString(R.string.order_discount1, NumberFormatUtils.formatDecimal(order.discountAmount, decimalDigits), order.amount == 0 ? NumberFormatUtils.formatDecimal(order.receivable * 100, 2) : NumberFormatUtils.formatDecimal((order.receivable - (order.orderExtendEntity == null ? 0 : order.orderExtendEntity.otherReceivable)) / order.amount * 100, 2), "%"));
        // The percentage set just above is receivable minus freight over the product amount:
        // amount 200, receivable 180 and freight 10 give 170 / 200 * 100 = 85.00; with amount 0 it
        // falls back to receivable * 100. The row is hidden only when discountAmount is exactly 0.
        if (order.discountAmount == 0) {
            binding.llDiscount.setVisibility(View.GONE);
        } else {
            binding.llDiscount.setVisibility(View.VISIBLE);
        }
        //利润
        binding.tvProfit.setText(NumberFormatUtils.formatDecimal(Double.valueOf(order.receivable - (order.orderExtendEntity == null ? 0 : order.orderExtendEntity.otherReceivable) - order.totalCost), decimalDigits));

        // Profit above also leaves out freight: receivable 180, freight 10 and totalCost 120 give
        // 50. The company is appended through space_format only when one is set.
        String customerName = (TextUtils.isEmpty(order.customerCompany) ? order.customerName :
                String.format(hostActivity.getString(R.string.space_format), order.customerName, order.customerCompany));

        binding.tvUserName.setText(customerName);
        // The phone row is hidden and its text cleared when no phone is stored.
        binding.tvPhone.setVisibility(TextUtils.isEmpty(order.customerPhone) ? View.GONE : View.VISIBLE);
        binding.tvPhone.setText(TextUtils.isEmpty(order.customerPhone) ? ("") : order.customerPhone);

        // The address counts as empty only when all five parts are empty.
        boolean addressIsEmpty = TextUtils.isEmpty(order.customerCountry)
                && TextUtils.isEmpty(order.customerProvince)
                && TextUtils.isEmpty(order.customerCity)
                && TextUtils.isEmpty(order.customerDistrict)
                && TextUtils.isEmpty(order.customerAddress);

        // Order authority 4 decides whether the add or change button is offered; the four branches
        // below cover each pairing of that with an empty or filled address.
        boolean showEditAddress = AuthorityChecker.hasOrderAuthority(4L);
        if (addressIsEmpty && showEditAddress) {
            //空地址
            binding.llAddress.setVisibility(View.VISIBLE);
            binding.tvAddress.setVisibility(View.GONE);
            binding.spaceView.setVisibility(View.GONE);
            binding.tvEditAddress.setText(R.string.add_address);
        } else if (!addressIsEmpty && showEditAddress) {
            //有地址,显示
            binding.llAddress.setVisibility(View.VISIBLE);
            binding.tvAddress.setVisibility(View.VISIBLE);
            binding.tvAddress.setText(order.getAddress());
            binding.spaceView.setVisibility(View.VISIBLE);
            binding.tvEditAddress.setText(R.string.change_address);
        } else if (addressIsEmpty) {
            //没地址不显示
            binding.llAddress.setVisibility(View.GONE);
        } else {
            //有地址，不显示
            binding.llAddress.setVisibility(View.VISIBLE);
            binding.tvAddress.setVisibility(View.VISIBLE);
            binding.tvAddress.setText(order.getAddress());
            binding.spaceView.setVisibility(View.GONE);
            // Without edit authority the button is hidden, but the address stays readable.
            binding.tvEditAddress.setVisibility(View.GONE);
        }

        // The store row needs both a store name and retail mode.
        if (!TextUtils.isEmpty(order.storeName) && StoreDataUtils.isRetailModeEnabled()) {
            binding.llStore.setVisibility(View.VISIBLE);
            binding.tvStore.setText(order.storeName);
        } else {
            binding.llStore.setVisibility(View.GONE);
        }


        // Source 2 orders get the cloud_order label, after the number when there is one; other
        // orders show just the number, or nothing if it is empty.
        String orderNum = "";
        if (order.source == 2 && TextUtils.isEmpty(order.orderNum)) {
            orderNum = getString(R.string.cloud_order);
        } else if (order.source == 2 && !TextUtils.isEmpty(order.orderNum)) {
            orderNum = String.format(getString(R.string.space_format), order.orderNum, getString(R.string.cloud_order));
        } else if (order.source != 2 && !TextUtils.isEmpty(order.orderNum)) {
            orderNum = order.orderNum;
        }
        binding.tvOrderNumber.setText(orderNum);
        //订单完成时间
        binding.tvTime.setText(DateUtils.formatTime(order.completeStatusTime, "yyyy-MM-dd HH:mm"));
        //下单时间
        binding.tvCreateTime.setText(DateUtils.formatTime(order.createTime, "yyyy-MM-dd HH:mm"));

        // A missing extension entity or an expected delivery time of 0 hides the row; the time is
        // shown as a date only.
        if (order.orderExtendEntity == null || order.orderExtendEntity.expectedDeliveryTime == 0) {
            binding.llSendTime.setVisibility(View.GONE);
        } else {
            binding.llSendTime.setVisibility(View.VISIBLE);
            binding.tvSendTime.setText(DateUtils.formatTime(order.orderExtendEntity.expectedDeliveryTime, "yyyy-MM-dd"));
        }

        // The row shows when any of these holds: a follow id, a follow name, a non-draft order
        // (bit 1 clear), or delivery already started; the name may still be blank.
        if (order.followId > 0 || !TextUtils.isEmpty(order.followName) || (order.orderStatus & 1) == 0 || order.deliveryStatus != 0) {
            binding.llHandlerPerson.setVisibility(View.VISIBLE);
            binding.tvHandlerPerson.setText(order.followName);
        } else {
            binding.llHandlerPerson.setVisibility(View.GONE);
        }

        // 显示仓库
        if (order.deliveryType == 0) {
            // Delivery type 0 shows the single warehouseName, other types join the warehouses list
            // with commas; both need wholesale mode, and the icon is hidden in either case.
            binding.ivWarehouse.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(order.warehouseName) && StoreDataUtils.isWholesaleModeEnabled()) {
                binding.llWarehouse.setVisibility(View.VISIBLE);
                binding.tvWarehouse.setText(order.warehouseName);
            } else {
                binding.llWarehouse.setVisibility(View.GONE);
            }
        } else {
            binding.ivWarehouse.setVisibility(View.GONE);

            if (order.warehouses.size() > 0 && StoreDataUtils.isWholesaleModeEnabled()) {
                binding.llWarehouse.setVisibility(View.VISIBLE);
                binding.tvWarehouse.setText(TextUtils.join(",", order.warehouses));
            } else {
                binding.llWarehouse.setVisibility(View.GONE);
            }
        }


        // 发货规则
        if (order.orderExtendEntity == null || order.orderExtendEntity.batchDeliveryType == 0) {
            // Batch type 0 or a missing extension hides the rule; 1 shows first_out and any other
            // value lifo.
            binding.llBatchRule.setVisibility(View.GONE);
        } else {
            binding.llBatchRule.setVisibility(View.VISIBLE);
            binding.tvBatchRule.setText(order.orderExtendEntity.batchDeliveryType == 1 ? R.string.first_out : R.string.lifo);
        }
        // printCount fills the n_times template.
        binding.tvPrintNumber.setText(String.format(getString(R.string.n_times), order.printCount));
        //  处理订单备注
        refreshRemark();

        // 清空待操作菜单列表
        menuItems.clear();

        //订单状态按钮
        {
            // The status area is always shown; the customer icon also serves as the guard checked
            // in openCustomerDetail.
            binding.llOrderStatus.setVisibility(View.VISIBLE);
            binding.ivCustomer.setVisibility(order.isVisitor() ? View.GONE : View.VISIBLE);
            // Runs after menuItems was cleared above, so it starts from an empty overflow list.
            updateStatusViews();
        }
    }

    private void updateStatusViews() {
        // The void bit 8 is tested before the draft bit 1, so an order carrying both shows as void
        // with no bottom bar.
        if ((order.orderStatus & 8) != 0) {
            //订单作废
            binding.llProfit.setVisibility(View.GONE);
            binding.llArrears.setVisibility(View.GONE);
            binding.tvOrderStatus.setText(R.string.invalid_order);
            binding.llBottom.setVisibility(View.GONE);
        } else if ((order.orderStatus & 1) != 0) {
            //订单草稿
            binding.llProfit.setVisibility(View.GONE);
            binding.llArrears.setVisibility(View.GONE);
            binding.tvOrderStatus.setText(R.string.order_draft);

            binding.llBottom.setVisibility(View.VISIBLE);
            // Delete is not in actionButtons, so setActionButtonsVisible never hides it, and past
            // the third slot no menu entry is made for it.
            setActionButtonsVisible(binding.tvEdit, binding.tvPrint, binding.tvDelete);
        } else {
            //非草稿，非作废

            binding.llArrears.setVisibility(View.VISIBLE);
            // Arrears is receivable minus received: 180 and 100 give 80.00.
            binding.tvArrears.setText(NumberFormatUtils.formatDecimal(Double.valueOf(order.receivable - order.received), decimalDigits));

            AuthorityChecker.setVisibilityByAuthority(View.INVISIBLE, 32L, binding.llProfit);
            binding.llBottom.setVisibility(View.VISIBLE);

            // Argument order sets button priority, since only the first three allowed ones are
            // shown. A fully delivered type 1 order drops edit; a negative receivable also drops
            // edit and moves refund up to second place.
            if (order.deliveryType == 1 && order.deliveryStatus == 2) {
                setActionButtonsVisible(binding.tvReceive, binding.tvPrint, binding.tvCopyOrder, binding.tvReturn, binding.tvRefund);
            } else if (order.receivable < 0) {
                setActionButtonsVisible(binding.tvReceive, binding.tvRefund, binding.tvPrint, binding.tvCopyOrder, binding.tvReturn);
            } else {
                setActionButtonsVisible(binding.tvReceive, binding.tvEdit, binding.tvPrint, binding.tvCopyOrder, binding.tvReturn, binding.tvRefund);
            }


            //发货状态
            switch (order.deliveryStatus) {
                // Values other than 0, 1 and 2 leave the status label as it was.
                case 0:
                    //待发货
                    binding.tvOrderStatus.setText(R.string.delivery_wait);
                    break;
                // The ratio is truncated, not rounded: 0.456 becomes 45.
                case 1:
                    //部分发货
                    binding.tvOrderStatus.setText(getString(R.string.delivery_ratio_format2, (int) (order.deliveryRatio * 100)));
                    break;
                case 2:
                    binding.tvOrderStatus.setText(R.string.delivery_sent);
                    break;
            }
        }
    }

    /**
     * A successful receipt reloads the whole order, so amounts, arrears and buttons are
     * recomputed.
     */
    private void onReceiptResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            presenter.loadOrder(orderId);
        }
    }

    private void onRefundResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            //退款成功时，重新加载数据
            presenter.loadOrder(orderId);
        }
    }

    private void onRemarkResult(int result, Intent data) {
        // A cancelled result or missing data keeps the current remark.
        if (result == Activity.RESULT_OK && data != null) {
            String remark = data.getStringExtra("productRemark");
            updateRemark(remark);
        }
    }

    /**
     * Changes only the in-memory order and the label; nothing is sent to the presenter here.
     */
    public void updateRemark(String remark) {
        order.remark = remark;
        refreshRemark();
    }

    private void openRefund() {
        // The refund screen's result comes back to onRefundResult, which reloads on success.
        ActivityLauncher.forSupportActivity(hostActivity)
                .startActivityForResult(OrderRefundActivity.newIntent(order, this),
                        this::onRefundResult);
    }

    private void setActionButtonsVisible(TextView... buttons) {
        // Hides all six managed buttons first, so any not re-added stay gone.
        for (TextView textView : actionButtons) {
            textView.setVisibility(View.GONE);
        }

        // A fresh list per call, so the three-slot limit in addActionButton counts only this
        // refresh.
        List<TextView> actions = new ArrayList<>();
        // Observable.fromArray with no scheduler emits synchronously, so every button has been
        // placed before menuItems is checked below.
        addSubscription(Observable.fromArray(buttons)
                .filter(this::isActionAllowed)
                .subscribe(v -> addActionButton(actions, v)));

        // The more icon and its spacer appear only when at least one button overflowed into the
        // menu.
        if (menuItems.size() == 0) {
            binding.space.setVisibility(View.GONE);
            binding.ivMore.setVisibility(View.GONE);
        } else {
            binding.space.setVisibility(View.VISIBLE);
            binding.ivMore.setVisibility(View.VISIBLE);
        }
    }

    private void openReceipt() {
        Intent intent = new Intent(hostActivity, OfflineOrderReceiptActivity.class);
        // The whole order is serialized for the receipt screen; a RESULT_OK return reloads it.
        intent.putExtra("order", SerializeUtils.serialize(order));
        ActivityLauncher.forSupportActivity(hostActivity)
                .startActivityForResult(intent, this::onReceiptResult);
    }

    private void openRemarkEditor() {
        Intent intent = new Intent(this, AddRemarkActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("productRemark", order.remark);
        //离线订单详情的备注类型
        intent.putExtra("add_remark_type", 54);
        // The result goes to onRemarkResult, which reads the edited text under the same
        // productRemark key sent here.
        ActivityLauncher.forSupportActivity(this)
                .startActivityForResult(intent, this::onRemarkResult);
    }

    //判断底部操作按钮是否可用
    private boolean isActionAllowed(TextView v) {
        // Buttons without a case, such as print and delete, are always allowed.
        switch (v.getId()) {
            case R.id.tv_edit:
                // Editing: source 2 needs order authority 4; a draft needs only order-or-extend
                // authority; any other order needs both.
                if (order.source == 2) {
                    return AuthorityChecker.hasOrderAuthority(4L);
                } else if ((order.orderStatus & 1) != 0) {
                    return AuthorityChecker.hasOrderOrExtendAuthority();
                } else {
                    return AuthorityChecker.hasOrderAuthority(4L) && AuthorityChecker.hasOrderOrExtendAuthority();
                }
            case R.id.tv_copy_order:
            case R.id.tv_return:
                return AuthorityChecker.hasOrderOrExtendAuthority();
            case R.id.tv_receive:
                // Receive needs money still owed: receivable 100 with received 100 hides it.
                return AuthorityChecker.hasFullReceiveAuthority() && order.received < order.receivable;
            case R.id.tv_refund:
                // Refund is hidden when nothing was received on a non-negative receivable, or when
                // a negative receivable is fully matched: receivable -50 with received -50 hides
                // it, receivable 100 with received 30 shows it.
                return AuthorityChecker.hasFullReceiveAuthority() && !((order.receivable >= 0 && order.received == 0)
                        || (order.receivable < 0 && order.received == order.receivable));
            case R.id.tv_send:
                // Send requires isStandardVersion, no delivery yet, delivery type 0, and both
                // common authorities 256 and 512.
                return DIProvider.getStockManager().getSyncManager().getCorporation().isStandardVersion() && order.deliveryStatus == 0 && order.deliveryType == 0
                        && AuthorityChecker.hasCommonAuthority(256L) && AuthorityChecker.hasCommonAuthority(512L);
            case R.id.tv_invalid:
                return AuthorityChecker.hasOrderExtendAuthority(2L);
            default:
                return true;
        }
    }

    private void addActionButton(List<TextView> actions, TextView button) {
        // Only three buttons fit; the first allowed one gets the blue 135dp style and the next two
        // the 90dp outlined style. Example: a normal order with all rights shows receive, edit and
        // print, while copy, return and refund go to the menu.
        if (actions.size() < 3) {
            button.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) button.getLayoutParams();
            if (actions.size() == 0) {
                button.setTextColor(getResources().getColor(R.color.white));
                button.setBackgroundColor(ContextCompat.getColor(hostActivity, R.color.kpBlue));
                layoutParams.width = getResources().getDimensionPixelOffset(R.dimen.dp_135);
            } else {
                button.setTextColor(getResources().getColor(R.color.color_191919));
                button.setBackgroundResource(R.drawable.bg_order_bottom_button);
                layoutParams.width = getResources().getDimensionPixelOffset(R.dimen.dp_90);
            }
            button.setLayoutParams(layoutParams);
            actions.add(button);
        } else {
            // Overflowing buttons become menu entries only for copy, return, invalid and refund;
            // others, such as edit or print, stay hidden.
            switch (button.getId()) {
                case R.id.tv_copy_order:
                    // The icon resource doubles as the item id that onMenuItemSelected switches
                    // on.
                    menuItems.add(new PopItem(getString(R.string.copy_order), R.mipmap.quickly_copy_order_28));
                    break;
                case R.id.tv_return:
                    menuItems.add(new PopItem(getString(R.string.sales_return), R.mipmap.return_28));
                    break;
                case R.id.tv_invalid:
                    menuItems.add(new PopItem(getString(R.string.invalid), R.mipmap.discard_28));
                    break;
                case R.id.tv_refund:
                    menuItems.add(new PopItem(getString(R.string.refund), R.mipmap.ic_refund));
                    break;
            }
        }
    }

    private void refreshRemark() {
        // An empty or null remark hides the label instead of showing blank text.
        if (TextUtils.isEmpty(order.remark)) {
            binding.tvRemark.setVisibility(View.GONE);
        } else {
            binding.tvRemark.setVisibility(View.VISIBLE);
            binding.tvRemark.setText(order.remark);
        }
    }

    private void openPrint() {
        // Printing uses orderId from the loaded order, not the field read from the intent.
        OfflinePrintEntryActivity.startLocal(this, order.orderId);
    }

    private void discardOrder() {
    }

    private void onMenuItemSelected(int itemId) {
        // Items are matched by the icon resource each PopItem was built with in addActionButton.
        switch (itemId) {
            case R.mipmap.quickly_copy_order_28:
                startOrderAction(Type.COPY_ORDER);
                break;
            case R.mipmap.return_28:
                startOrderAction(Type.RETURN_ORDER);
                break;
            case R.mipmap.discard_28:
                discardOrder();
                break;
            case R.mipmap.ic_refund:
                openRefund();
                break;
            case R.mipmap.trashcan_28:
                showDeleteConfirm();
                break;
            case R.mipmap.print:
                openPrint();
                break;
        }
    }

    private void showMoreMenu() {
        // The listener is attached once; later calls only replace the items.
        if (menuDialog == null) {
            menuDialog = new MenuBottomDialog(hostActivity);
            menuDialog.setItemSelectListener(this::onMenuItemSelected);
        }

        menuDialog.setItems(menuItems);
        menuDialog.show();
    }
}
