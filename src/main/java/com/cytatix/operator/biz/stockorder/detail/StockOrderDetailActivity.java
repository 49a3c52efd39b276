/*
 * Shows one stock order: it loads the order header and the paged product list through the
 * presenter, fills in totals, remarks, images and expenses, and builds an action bar that depends
 * on the order status. The presenter answers through the view callbacks (showOrder,
 * showOrderItems, showCheckResult and the validate results). Each user action either opens another
 * screen through ActivityLauncher, whose result handler reloads the order, or asks the presenter
 * to act after a confirm dialog. Several flows check the stock cart first: if its copy holds
 * products, the user must confirm a dialog before the presenter goes on. Only showOrder assigns
 * stockOrder, so any handler that reads it depends on that first load.
 */
package com.cytatix.operator.biz.stockorder.detail;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.annimon.stream.Stream;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.biz.order.OrderDetailRemarkImageAdapter;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.biz.stockorder.detail.expense.OrderDetailExpenseAdapter;
import com.cytatix.operator.biz.stockorder.log.StockOrderLogActivity;
import com.cytatix.operator.biz.stockorder.orderrefund.StockOrderRefundActivity;
import com.cytatix.operator.biz.stockorder.pay.StockOrderPayActivity;
import com.cytatix.operator.biz.supplier.SupplierListActivity;
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity;
import com.cytatix.operator.databinding.ActivityStockOrderDetailBinding;
import com.cytatix.operator.entity.MediaBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.StockManager;
import com.cytatix.operator.pojo.ExpenseInfo;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.StockOrder;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.ValidateResult;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.response.CheckStockOrderResp;
import com.cytatix.operator.remote.model.response.ElectronicBillResp;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.ItemListPopup;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.cytatix.operator.widget.itemListPop.PopItem;
import com.paifa.operator.R;

import app.base.ThreadManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import io.reactivex.Observable;

/**
 * Presenter-backed detail screen; it implements the view callbacks and also acts as the click
 * listener for every bottom button, the more icon, the remark row and the tip icon.
 */
@Deprecated
public class StockOrderDetailActivity extends BaseMvpBindingActivity<ActivityStockOrderDetailBinding, StockOrderDetailPresenter> implements StockOrderDetailView, View.OnClickListener {
    // 是否有更多。 总是初始化为true。
    private boolean hasMore = true;

    /**
     * Holds all nine bottom-bar buttons so that setBottomButtons can hide every one before showing
     * the buttons allowed for the current status.
     */
    private List<TextView> bottomButtons;
    /**
     * Overflow entries for the more popup. updateStatusButtons clears this list and
     * addBottomButton refills it. showMoreMenu passes the same list to the popup.
     */
    private List<PopItem> moreItems;
    /**
     * Created on first use in showMoreMenu and reused after that.
     */
    private ItemListPopup moreMenu;
    /**
     * True only when moduleFlag has both bit 1 and bit 2 set. It controls the top blocks, the
     * supplier row and the discount row.
     */
    protected boolean moduleEnabled;

    /**
     * Read from the "order_id" extra. It defaults to 0 when the extra is missing, and it keys
     * every presenter call and launched screen.
     */
    private long orderId;
    /**
     * Value 41 puts the screen in view-only mode: clicks are ignored except on the tip icon,
     * product taps are ignored, and the top-right action and bottom bar are hidden.
     */
    private int fromType;

    // 显示的订单信息
    private StockOrder stockOrder;

    //  订单商品数据及适配器
    private List<ProductExtend> productExtends;
    private StockOrderDetailProductAdapter productAdapter;
    /**
     * Built lazily by bindRemarkImages so the grid's decoration and layout manager are set up only
     * once.
     */
    private OrderDetailRemarkImageAdapter remarkImageAdapter;

    @Override
    protected ActivityStockOrderDetailBinding createBinding() {
        return ActivityStockOrderDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected StockOrderDetailPresenter createPresenter() {
        return new StockOrderDetailPresenter();
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        moreItems = new ArrayList<>();
        productExtends = new ArrayList<>();
        bottomButtons = new ArrayList<>();

        // Missing extras fall back to 0 for both the id and the from type.
        orderId = getIntent().getLongExtra("order_id", 0);
        fromType = getIntent().getIntExtra("from_type", 0);
        // Both masks must match. For example, a flag of 3 gives true, while 1 or 2 alone gives
        // false.
        moduleEnabled = (DIProvider.getStockManager().getSyncManager().getCorporationSetting().moduleFlag & 1) != 0
                && (DIProvider.getStockManager().getSyncManager().getCorporationSetting().moduleFlag & 2) != 0;
    }

    @Override
    protected void onPostInit() {
        setClickListeners(this, binding.ivMore, binding.tvChangeSupplier, binding.rlRemark,
                binding.tvLocalPrint, binding.tvReturn, binding.tvEdit, binding.tvPay, binding.tvInStock,
                binding.tvInvalid, binding.tvCopy, binding.tvRefund, binding.tvCloudPrint, binding.ivTip);
        // The top bar's right area opens the order log.
        binding.topBar.getRightRelativeLayout().setOnClickListener(this::onTopBarRightClick);
        // RecyclerView 事件
        productAdapter.setOnItemClickListener(this::onProductItemClick);
        // Load-more is the only paging gesture. It goes through onRefreshLoad, which checks
        // hasMore.
        binding.refreshLayout.setOnLoadMoreListener(this::onRefreshLoad);
    }

    @Override
    protected void initData() {
        // All five module-only views use the same moduleEnabled test, so they appear or disappear
        // together.
        binding.llTopLeft.setVisibility(moduleEnabled ? View.VISIBLE : View.GONE);
        binding.topLine.setVisibility(moduleEnabled ? View.VISIBLE : View.GONE);
        binding.llTopMiddle.setVisibility(moduleEnabled ? View.VISIBLE : View.GONE);
        binding.supplierLine.setVisibility(moduleEnabled ? View.VISIBLE : View.GONE);
        binding.llSupplier.setVisibility(moduleEnabled ? View.VISIBLE : View.GONE);
        // Hides the payable and debt rows without removing their space (INVISIBLE) when authority
        // 32 is missing.
        AuthorityChecker.setVisibilityByAuthority(View.INVISIBLE, 32L, binding.llPayable, binding.llDebt);
        bottomButtons.addAll(Arrays.asList(binding.tvCloudPrint, binding.tvLocalPrint, binding.tvInvalid,
                binding.tvReturn, binding.tvCopy, binding.tvEdit, binding.tvPay, binding.tvInStock, binding.tvRefund));

        // The adapter wraps the productExtends list itself, so showOrderItems only has to change
        // that list and notify.
        productAdapter = new StockOrderDetailProductAdapter(productExtends, 1);
        binding.rvProduct.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rvProduct.setItemAnimator(new DefaultItemAnimator());
        binding.rvProduct.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dp_8), 1));
        binding.rvProduct.setAdapter(productAdapter);
        // Two requests run side by side: the header arrives in showOrder and the first product
        // page in showOrderItems. The true flag marks the first page, and onRefreshLoad passes
        // false.
        presenter.loadOrderDetail(orderId);
        presenter.loadDetailPage(orderId, true);
    }

    @Override
    public void showOrder(StockOrder order) {
        // A null order shows a toast and closes the screen, so the rest of the class can assume
        // stockOrder is set once binding happens.
        if (order != null) {
            this.stockOrder = order;
            bindOrderInfo();
        } else {
            showToastResId(R.string.no_order);
            finish();
        }
    }

    public void copyOrderToStockCart() {
        // A cart holding products needs confirmation first. onClearCartConfirmed then makes the
        // same presenter call as the else branch.
        if (DIProvider.getStockManager().getStockManager().getCartCopy().productCount > 0) {
            ChooseDialog.createBuilder(this).setTitleRes(R.string.clear_stock_cart_hint)
                    .setRightListener(this::onClearCartConfirmed)
                    .buildAndShow();
        } else {
            presenter.updateOrderSupplier(orderId, stockOrder.warehouseName, stockOrder.warehouseId);
        }
    }

    @Override
    public void showOrderError() {
        // Stops any load-more spinner before closing, whether the error came from the header load
        // or from a page load.
        binding.refreshLayout.finishLoadMore();
        finish();
    }

    @Override
    public void showOrderItems(List<ProductExtend> products, boolean hasMore, int offset) {
        // Stores the flag for onRefreshLoad and also turns off the load-more gesture once the last
        // page is reached.
        this.hasMore = hasMore;
        binding.refreshLayout.setEnableLoadMore(hasMore);
        // The list is replaced, not appended, so each call must carry every product to be shown,
        // not just the latest page.
        productExtends.clear();
        productExtends.addAll(products);
        productAdapter.notifyDataSetChanged();
        binding.refreshLayout.finishLoadMore();
    }

    private void onRefreshLoad(RefreshLayout refreshLayout) {
        // When nothing is left, the spinner is finished at once so the gesture does not hang.
        if (hasMore) {
            if (stockOrder != null) {
                presenter.loadDetailPage(stockOrder.orderId, false);
            }
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Called by the presenter after invalidateOrder asks it to load suppliers for an order whose
     * payable amount is negative.
     */
    @Override
    public void showSuppliers(List<PayType> payTypes) {
        long payTypeId = 0L;
        String payTypeName = "";
        // Only the first pay type is used. An empty list leaves id 0, and showObsoleteConfirm then
        // falls back to the plain obsolete prompt.
        if (payTypes.size() > 0) {
            payTypeId = payTypes.get(0).payTypeId;
            payTypeName = payTypes.get(0).payTypeName;
        }
        showObsoleteConfirm(payTypeId, payTypeName);
    }

    @Override
    public void showWarning(String warning) {
        new OneButtonDialog.Builder().setTitle(warning).create(hostActivity).show();
    }

    @Override
    public void onSaveSucceed() {
        onBackPressed();
    }

    @Override
    public void showError(String errorMessage) {
        // The right button saves the order through the presenter, so the error text is shown as a
        // question the user can confirm.
        ChooseDialog.createBuilder(this).setTitle(errorMessage)
                .setRightListener(this::onCopyOrderConfirmed).buildAndShow();
    }

    private void bindRemarkImages() {
        // Guarded because bindOrderInfo runs on every reload. Without it, a second decoration
        // would be added and spacing would double.
        if (remarkImageAdapter == null) {
            binding.rvRemarkImage.addItemDecoration(new SpaceItemDecoration(10, 4));
            binding.rvRemarkImage.setLayoutManager(new GridLayoutManager(hostActivity, 4));
            remarkImageAdapter = new OrderDetailRemarkImageAdapter();
            binding.rvRemarkImage.setAdapter(remarkImageAdapter);
            remarkImageAdapter.setOnItemClickListener(this::onRemarkImageClick);
        }
        List<String> remarkImages = new ArrayList<>();
        // The remark images are one comma-separated string. For example, "a.jpg,b.jpg" gives two
        // grid cells. An empty or null string gives an empty list, which clears the grid.
        if (!TextUtils.isEmpty(stockOrder.remarkImage)) {
            Collections.addAll(remarkImages, stockOrder.remarkImage.split(","));
        }
        remarkImageAdapter.setNewData(remarkImages);
    }

    private void bindOrderInfo() {
        // Every money field uses the price decimals, and the quantity uses its own decimals.
        binding.tvPayable.setText(NumberFormatUtils.formatDecimal(stockOrder.payableAmount, getPriceDecimals()));
        binding.tvQuantity.setText(NumberFormatUtils.formatDecimal(stockOrder.quantity, getQuantityDecimals()));
        // Debt is payable minus paid. For example, payable 100 and paid 60 shows 40.
        binding.tvDebt.setText(NumberFormatUtils.formatDecimal(DoubleUtils.subtract2(stockOrder.payableAmount, stockOrder.realPayAmount), getPriceDecimals()));
        // The second value is payable as a percentage of total. For example, payable 80 of total
        // 100 shows 80.00. When total is 0, the payable amount times 100 is shown instead, which
        // avoids dividing by zero.
        binding.tvDiscount.setText(String.format(hostActivity.getString(R.string.order_discount), NumberFormatUtils.formatDecimal(stockOrder.discountAmount, getPriceDecimals()),
                NumberFormatUtils.formatDecimal(stockOrder.totalAmount == 0 ? stockOrder.payableAmount * 100 : stockOrder.payableAmount / stockOrder.totalAmount * 100, 2), "%"));
        // The discount row needs both a nonzero discount and the module switch.
        if (stockOrder.discountAmount != 0 && moduleEnabled) {
            binding.llDiscount.setVisibility(View.VISIBLE);
        } else {
            binding.llDiscount.setVisibility(View.GONE);
        }
        binding.tvSupplierName.setText(stockOrder.getSupplier());
        // Changing the supplier is offered only for a visitor order that is still in status 0.
        binding.tvChangeSupplier.setVisibility(stockOrder.isVisitor() && stockOrder.orderStatus == 0 ? View.VISIBLE : View.GONE);
        binding.tvTime.setText(DateUtils.formatTime(stockOrder.createTime, "yyyy-MM-dd HH:mm"));
        binding.tvOrderNumber.setText(stockOrder.orderNo);
        binding.tvHandlerPerson.setText(stockOrder.followerName);
        binding.tvPrintNumber.setText(String.format(getString(R.string.n_times), stockOrder.printCount));
        // The warehouse row appears only when the department flag is on and the order has a
        // warehouse name.
        if (!DIProvider.getStockManager().getSyncManager().hasDepartmentFlag() || TextUtils.isEmpty(stockOrder.warehouseName)) {
            binding.llWarehouse.setVisibility(View.GONE);
        } else {
            binding.tvWarehouseName.setText(stockOrder.warehouseName);
            binding.llWarehouse.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(stockOrder.remark)) {
            binding.tvRemark.setVisibility(View.GONE);
        } else {
            binding.tvRemark.setVisibility(View.VISIBLE);
            binding.tvRemark.setText(stockOrder.remark);
        }

        // Bottom buttons are rebuilt last because updateStatusButtons reads the freshly stored
        // order.
        bindRemarkImages();
        bindExpenses();
        updateStatusButtons();
    }

    private void bindExpenses() {
        final List<ExpenseInfo> expenseInfos = stockOrder.otherFinances;
        // A null or empty expense list hides the whole block and skips the rest, so the reduce
        // below always runs on at least one element.
        if (expenseInfos == null || expenseInfos.isEmpty()) {
            binding.llExpense.setVisibility(View.GONE);
            return;
        }

        binding.llExpense.setVisibility(View.VISIBLE);
        binding.clExpenseTotal.setVisibility(View.VISIBLE);
        // Adds the amounts pairwise with add2. For example, amounts 10.5 and 4.5 give 15.0, which
        // is shown with the currency symbol and two decimals.
        final Double expenseTotal = Stream.of(stockOrder.otherFinances)
                .map(StockOrderDetailActivity::getExpenseAmount)
                .reduce(DoubleUtils::add2)
                .orElse(null);
        binding.tvOtherExpense.setText(String.format("%s%s", LocaleUtils.getCurrencySymbol(), NumberFormatUtils.formatDecimal(expenseTotal, 2)));
        // allocateType 2 reads "by price" and any other value reads "by quantity". Value 0 hides
        // both the mode label and the tip icon.
        binding.tvExpenseMode.setText(String.format(getString(R.string.brackets_format), getString(stockOrder.allocateType
                == 2 ? R.string.allocate_by_price : R.string.allocate_by_quantity)));
        binding.tvExpenseMode.setVisibility(stockOrder.allocateType != 0 ? View.VISIBLE : View.GONE);
        binding.ivTip.setVisibility(stockOrder.allocateType == 0 ? View.GONE : View.VISIBLE);
        // A new layout manager and adapter are set on each bind, so the expense list always
        // matches the latest order.
        binding.rvExpense.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rvExpense.setAdapter(new OrderDetailExpenseAdapter(stockOrder.otherFinances,
                R.layout.item_of_order_detail_expense, true));
    }

    /**
     * Right-button handler for the cart warning in copyOrderToStockCart. The dialog argument is
     * unused.
     */
    private void onClearCartConfirmed(Dialog dialog) {
        presenter.updateOrderSupplier(orderId, stockOrder.warehouseName, stockOrder.warehouseId);
    }

    /**
     * Right-button handler for the dialog in showError. It saves the current order id.
     */
    private void onCopyOrderConfirmed(Dialog dialog) {
        presenter.saveOrder(orderId);
    }

    /**
     * 验证订单后，如果可以编辑，显示的对话框
     */
    @Override
    public void showValidateSucceed() {
        // 有未完成的进货单
        if (DIProvider.getStockManager().getStockManager().getCartCopy().productCount > 0) {
            // The left button does nothing. Only the right button goes on to load the shopping
            // cart for this order.
            TwoButtonDialog dialog = new TwoButtonDialog.Builder().setTitle(getString(R.string.clear_stock_cart_hint))
                    .create(hostActivity);
            dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
                @Override
                public void onLeftClick(View view) {
                }

                @Override
                public void onRightClick(View view) {
                    presenter.loadShoppingCart(orderId);
                }
            });
            dialog.show();
        } else {
            presenter.loadShoppingCart(orderId);
        }
    }

    /**
     * 验证订单失败时，提示是否强制编辑
     */
    @Override
    public void showValidateFailed(String msg) {
        // The right button, labelled force edit, goes through showValidateSucceed, so forced edits
        // still pass the stock-cart check.
        TwoButtonDialog dialog = new TwoButtonDialog.Builder().setTitle(msg).setRightText(getString(R.string.force_edit))
                .create(hostActivity);
        dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {

            @Override
            public void onLeftClick(View view) {

            }

            @Override
            public void onRightClick(View view) {
                showValidateSucceed();
            }
        });
        dialog.show();
    }

    /**
     * 作废的对话框
     */
    private void showObsoleteConfirm(long payTypeId, String payTypeName) {
        String title = getString(R.string.stock_order_obsolete_confirm);
        // A nonzero pay type id switches to the return-obsolete wording, which puts the pay type
        // name into the prompt.
        if (payTypeId != 0) {
            title = String.format(getString(R.string.stock_order_return_obsolete_confirm), payTypeName);
        }
        TwoButtonDialog dialog = new TwoButtonDialog.Builder().setTitle(title).create(hostActivity);
        dialog.setListener(new TwoButtonDialog.EmptyButtonClickListener() {
            @Override
            public void onRightClick(View view) {
                // Runs only on the right button. EmptyButtonClickListener lets the left button
                // simply close the dialog.
                presenter.obsoleteOrder(orderId);
            }
        });
        dialog.show();
    }

    /**
     * 入库前的提示对话框
     *
     * @param inStockHint 进货入账的提示
     * @param costHint    成本的提示
     */
    private void showInStockHint(String inStockHint, String costHint) {
        // The right button leads to showInStockConfirm, so the user confirms twice before the
        // presenter is called.
        ChooseDialog dialog = ChooseDialog.createBuilder(this).setLeftText(getString(R.string.no_in_stock))
                .setRightText(getString(R.string.to_in_stock))
                .setTitle(inStockHint)
                .setRightListener(this::onInStockDialogConfirmed).build();

        // The message is always the fixed exclude-cost string. costHint only decides whether that
        // message appears, and its own text is not shown.
        if (!TextUtils.isEmpty(costHint)) {
            dialog.setMessage(getString(R.string.to_set_exclude_cost_hint));
        }
        dialog.show();
    }

    /**
     * 确认入库的对话框
     */
    private void showInStockConfirm() {
        // The warehouse clause is added to the title only when the department flag is on.
        // Otherwise an empty string fills that slot.
        TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setRightText(getString(R.string.confirm_in_stock))
                .setTitle(String.format(getString(R.string.in_stock_hint),
                        (DIProvider.getStockManager().getSyncManager().hasDepartmentFlag() ? String.format(getString(R.string.in_stock_hint_warehouse_name), stockOrder.warehouseName) : ""))).create(hostActivity);
        dialog.setListener(new TwoButtonDialog.EmptyButtonClickListener() {
            @Override
            public void onRightClick(View view) {
                // The confirmed in-stock step calls the presenter's deleteOrder with this order
                // id.
                presenter.deleteOrder(orderId);
            }
        });
        dialog.show();
    }

    private void setBottomButtons(TextView... buttons) {
        // Resets every bottom button so that buttons from an earlier status do not stay on screen.
        for (TextView btn : bottomButtons) {
            btn.setVisibility(View.GONE);
        }

        List<TextView> myBottom = new ArrayList<>();
        // fromArray emits at once on subscribe, so all buttons are placed and moreItems is filled
        // before the size check below. Candidates keep their argument order, so the first visible
        // one becomes the primary button.
        addSubscription(Observable.fromArray(buttons).filter(this::isButtonVisible)
                .subscribe(button -> addBottomButton(myBottom, button), StockOrderDetailActivity::ignoreError,
                        () -> fillSingleButtonWidth(myBottom)));

        // The more icon appears only if at least one button overflowed into moreItems.
        if (moreItems.size() == 0) {
            binding.ivMore.setVisibility(View.GONE);
        } else {
            binding.ivMore.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // In view-only mode every click except the tip icon is dropped.
        if (fromType == 41 && v.getId() != R.id.iv_tip) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_tip:
                ChooseDialog.createBuilder(this)
                        .hideLeftButton()
                        .setRightText(getString(R.string.i_know))
                        .setTitle(getString(R.string.share_cost_hint))
                        .buildAndShow();
                break;
            // 备注
            case R.id.rl_remark:
                // The remark editor needs the current remark text and images, so nothing happens
                // before the order has loaded.
                if (stockOrder == null) {
                    return;
                }
                Intent intent = new Intent(hostActivity, AddRemarkActivity.class);
                intent.putExtra("productRemark", stockOrder.remark);
                intent.putExtra("add_remark_type", 39);
                intent.putExtra("order_id", orderId);
                intent.putExtra("remark_image", stockOrder.remarkImage);
                // After a saved remark, onRemarkResult reloads the order so the new text and
                // images appear.
                ActivityLauncher.forSupportActivity(hostActivity).startActivityForResult(intent, (resultCode, result) -> onRemarkResult(resultCode, result));
                break;
            // 更改供应商
            case R.id.tv_change_supplier:
                intent = new Intent(this, SupplierListActivity.class);
                intent.putExtra("select_supplier", true);
                // The picked supplier comes back serialized in the result and is handled by
                // onSupplierSelected.
                ActivityLauncher.forSupportActivity(this).startActivityForResult(intent,
                        (resultCode, result) -> onSupplierSelected(resultCode, result));
                break;
            // 打开更多菜单
            case R.id.iv_more:
                showMoreMenu();
                break;
            // 进货
            case R.id.tv_in_stock:
                inStock();
                break;
            // 编辑
            case R.id.tv_edit:
                editOrder();
                break;
            // 作废
            case R.id.tv_invalid:
                invalidateOrder();
                break;
            // 复制
            case R.id.tv_copy:
                copyOrder();
                break;
            // 付款
            case R.id.tv_pay:
                openPay();
                break;
            // 退货
            case R.id.tv_return:
                openReturn();
                break;
            case R.id.tv_refund:
                openRefund();
                break;
            // 云打印
            case R.id.tv_cloud_print:
                openCloudPrint();
                break;
            //票据打印
            case R.id.tv_local_print:
                openLocalPrint();
            default:
                break;
        }
    }

    /**
     * 打开退款
     */
    private void openRefund() {
        ActivityLauncher.forSupportActivity(hostActivity).startActivityForResult(StockOrderRefundActivity.createIntent(this, stockOrder),
                (resultCode, result) -> onRefundResult(resultCode, result));
    }

    /**
     * 退款之后的动作，发送消息并刷新订单
     */
    private void onRefundResult(int resultCode, Intent result) {
        if (resultCode == RESULT_OK) {
            // Posts an OrderOperation event with code 2 for this order before reloading, so other
            // listeners can refresh too.
            ThreadManager.getInstance().postEvent(new StockManager.OrderOperation(2, orderId));
            presenter.loadOrderDetail(orderId);
        }
    }

    /**
     * 作废订单
     */
    public void invalidateOrder() {
        // Negative payable orders need a pay type in the prompt. The presenter loads it first and
        // answers through showSuppliers.
        if (stockOrder.payableAmount < 0) {
            presenter.loadSuppliers();
        } else {
            showObsoleteConfirm(0, "");
        }
    }

    /**
     * 启动编辑订单的流程
     */
    public void editOrder() {
        // The result arrives in showValidateSucceed or showValidateFailed.
        presenter.validateOrder(orderId);
    }

    /**
     * 进货
     */
    public void inStock() {
        // The presenter answers in showCheckResult, which picks the hint dialog.
        presenter.checkStockOrder(orderId);
    }

    /**
     * 复制订单
     */
    public void copyOrder() {
        copyOrderToStockCart();
    }

    /**
     * 打开付款
     */
    public void openPay() {
        Intent intent = new Intent(hostActivity, StockOrderPayActivity.class);
        // The order is passed as a serialized byte array under "order". onPayResult reloads when
        // the result is OK.
        intent.putExtra("order", SerializeUtils.serialize(stockOrder));
        ActivityLauncher.forSupportActivity(hostActivity).startActivityForResult(intent, (resultCode, result) -> onPayResult(resultCode, result));
    }

    /**
     * 付款之后的动作，刷新
     */
    private void onPayResult(int resultCode, Intent result) {
        if (resultCode == RESULT_OK) {
            presenter.loadOrderDetail(orderId);
        }
    }

    /**
     * 退货
     */
    public void openReturn() {
        // Same cart check as showValidateSucceed, but the confirmed action discards the cart for
        // this order.
        if (DIProvider.getStockManager().getStockManager().getCartCopy().productCount > 0) {
            TwoButtonDialog dialog = new TwoButtonDialog.Builder().setTitle(getString(R.string.clear_stock_cart_hint))
                    .create(hostActivity);
            dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
                @Override
                public void onLeftClick(View view) {
                }

                @Override
                public void onRightClick(View view) {
                    presenter.discardShoppingCart(orderId);
                }
            });
            dialog.show();
        } else {
            presenter.discardShoppingCart(orderId);
        }
    }

    private void onProductItemClick(final BaseQuickAdapter adapter, View view, int position) {
        // 以查看为目的进入，不允许点击商品项
        if (fromType == 41) {
            return;
        }

        // Expects the first SKU to exist. Products whose first SKU has no elements do not open the
        // spec screen.
        ProductExtend productExtend = productExtends.get(position);
        if (productExtend.stockOrderProduct.skuList.get(0).elements.size() == 0) {
            return;
        }
        final Intent intent = new Intent(hostActivity, StockOrderProductSpecActivity.class);
        intent.putExtra("product", SerializeUtils.serialize(productExtend));
        startActivity(intent);
    }

    /**
     * Menu items are identified by their icon resource, so these cases must match the icons set in
     * addBottomButton.
     */
    private void onMoreMenuItemSelected(int icon) {
        switch (icon) {
            case R.mipmap.copy:
                copyOrder();
                break;
            case R.mipmap.discard_28:
                invalidateOrder();
                break;
            case R.mipmap.ic_cloud_print:
                openCloudPrint();
                break;
            case R.mipmap.print:
                openLocalPrint();
                break;
            case R.mipmap.ic_refund:
                openRefund();
                break;
        }
    }

    /**
     * 添加底部按钮，如果大于三个，排序在更多菜单中
     */
    private void addBottomButton(List<TextView> myBottom, TextView button) {
        // Only the first three visible buttons go on the bar. The first one is the blue primary at
        // 135dp, and the next two are outlined at 90dp.
        if (myBottom.size() < 3) {
            button.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = ((LinearLayout.LayoutParams) button.getLayoutParams());
            // 如果是第一个按钮，设置为主按钮
            if (myBottom.size() == 0) {
                button.setTextColor(getResources().getColor(R.color.white));
                button.setBackgroundColor(ContextCompat.getColor(hostActivity, R.color.kpBlue));
                params.width = getResources().getDimensionPixelOffset(R.dimen.dp_135);
            } else {
                button.setTextColor(getResources().getColor(R.color.color_191919));
                button.setBackgroundResource(R.drawable.bg_order_bottom_button);
                params.width = getResources().getDimensionPixelOffset(R.dimen.dp_90);
            }
            button.setLayoutParams(params);
            myBottom.add(button);
        } else {
            // Overflow adds a menu entry only for cloud print, copy, invalid, local print and
            // refund. An overflowed in-stock, pay, edit or return button stays hidden with no menu
            // entry.
            switch (button.getId()) {
                case R.id.tv_cloud_print:
                    moreItems.add(new PopItem(getString(R.string.cloud_print), R.mipmap.ic_cloud_print));
                    break;
                case R.id.tv_copy:
                    moreItems.add(new PopItem(getString(R.string.copy_order), R.mipmap.copy));
                    break;
                case R.id.tv_invalid:
                    moreItems.add(new PopItem(getString(R.string.invalid), R.mipmap.discard_28));
                    break;
                case R.id.tv_local_print:
                    moreItems.add(new PopItem(getString(R.string.local_print), R.mipmap.print));
                    break;
                case R.id.tv_refund:
                    moreItems.add(new PopItem(getString(R.string.refund), R.mipmap.ic_refund));
                    break;
            }
        }
    }

    /**
     * 只有一个按钮，填充父布局宽度
     */
    private static void fillSingleButtonWidth(List<TextView> myBottom) {
        // With exactly one button, it gets weight 1 and stretches to fill the bar instead of
        // keeping the fixed 135dp.
        if (myBottom.size() == 1) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1);
            myBottom.get(0).setLayoutParams(params);
        }
    }

    // 有些按钮需要根据情况判断是否显示
    private boolean isButtonVisible(TextView button) {
        boolean visible = false;
        switch (button.getId()) {
            case R.id.tv_in_stock:
                // In-stock needs authority 64, and the order's warehouse must appear in
                // getWarehouseList2(true).
                if (AuthorityChecker.hasOrderAuthority(64L)) {
                    for (Warehouse warehouse : DIProvider.getStockManager().getSyncManager().getWarehouseList2(true)) {
                        if (warehouse.warehouseId == stockOrder.warehouseId) {
                            visible = true;
                            break;
                        }
                    }
                }
                break;
            // 临时供应商欠款不大于0时，不展示付款按钮
            case R.id.tv_pay: {
                if (!AuthorityChecker.hasOrderAuthority(256L)) {
                    break;
                }
                // For a visitor with payable 100 and paid 100, the debt is 0, so pay stays hidden.
                // A non-visitor still sees pay.
                if (stockOrder.isVisitor()
                        && DoubleUtils.subtract2(stockOrder.payableAmount, stockOrder.realPayAmount) <= 0) {
                    break;
                }
                visible = true;
                break;
            }
            case R.id.tv_refund: {
                if (!AuthorityChecker.hasOrderAuthority(256L)) {
                    break;
                }
                // Refund is hidden when a non-negative order has nothing paid, or when a negative
                // order is fully settled (payable -50, paid -50). Payable 100 with paid 30 shows
                // it.
                if (stockOrder.payableAmount >= 0 && stockOrder.realPayAmount == 0) {
                    break;
                }
                if (stockOrder.payableAmount < 0 && stockOrder.realPayAmount == stockOrder.payableAmount) {
                    break;
                }
                visible = true;
                break;
            }
            default:
                // Buttons with no rule here (edit, copy, invalid, print, return) are always
                // candidates.
                visible = true;
        }
        return visible;
    }

    // 更新状态按钮
    private void updateStatusButtons() {
        // Cleared before rebuilding so that repeated reloads do not pile up duplicate overflow
        // entries.
        moreItems.clear();
        switch (stockOrder.orderStatus) {
            case 0:
                binding.tvOrderStatus.setText(R.string.order_pending_stock);
                binding.llBottom.setVisibility(View.VISIBLE);
                // Status 0 lists its candidates in priority order. If all are allowed, in-stock,
                // pay and edit take the bar, and the rest overflow.
                setBottomButtons(binding.tvInStock, binding.tvPay, binding.tvEdit,
                        binding.tvCopy, binding.tvInvalid, binding.tvLocalPrint, binding.tvCloudPrint, binding.tvRefund);
                break;
            case 1:
                binding.tvOrderStatus.setText(R.string.in_stocked);
                binding.llBottom.setVisibility(View.VISIBLE);
                setBottomButtons(binding.tvPay, binding.tvCopy, binding.tvReturn,
                        binding.tvInvalid, binding.tvLocalPrint, binding.tvCloudPrint, binding.tvRefund);
                break;
            case 2:
                binding.tvOrderStatus.setText(R.string.order_invalid);
                // An invalid order offers only copy, which setBottomButtons then stretches to full
                // width.
                setBottomButtons(binding.tvCopy);
                binding.llBottom.setVisibility(View.VISIBLE);
                break;
        }
        // Applied after the switch so that view-only mode overrides whatever the status made
        // visible.
        if (fromType == 41) {
            binding.topBar.getRightRelativeLayout().setVisibility(View.GONE);
            binding.llBottom.setVisibility(View.GONE);
            binding.ivRemark.setVisibility(View.INVISIBLE);
        }
    }

    private static void ignoreError(Throwable t) {
        // 忽略不需要复杂错误处理的错误
    }

    @Override
    public void showCheckResult(CheckStockOrderResp resp) {
        // A false result skips the hint and goes straight to the final in-stock confirmation.
        if (resp.result) {
            if (AuthorityChecker.hasProductAuthority(32L)) {
                // In this branch the repeated condition is true, so the cost hint is passed. In
                // the else branch the same test is false, so null is passed.
                if (DIProvider.getStockManager().getSyncManager().getCorpSettingRead().getCostCalculationType() != 1 && resp.includeCostResult) {
                    showInStockHint(getString(R.string.in_stock_cost_hint),
                            DIProvider.getStockManager().getSyncManager().getCorpSettingRead().getCostCalculationType() != 1 && resp.includeCostResult ? getString(R.string.to_set_exclude_cost_hint) : null);
                } else {
                    showInStockHint(getString(R.string.in_stock_price_hint),
                            DIProvider.getStockManager().getSyncManager().getCorpSettingRead().getCostCalculationType() != 1 && resp.includeCostResult ? getString(R.string.to_set_exclude_cost_hint) : null);
                }
            } else {
                // Without authority 32, only the automatic purchase price hint is shown, with no
                // message.
                showInStockHint(getString(R.string.auto_purchase_price_hint), null);
            }
        } else {
            showInStockConfirm();
        }
    }

    private void onRemarkResult(int resultCode, Intent result) {
        if (resultCode == RESULT_OK) {
            presenter.loadOrderDetail(orderId);
        }
    }

    // 更新选择的供应商
    private void onSupplierSelected(int resultCode, Intent result) {
        if (resultCode == RESULT_OK && result != null) {
            // The supplier comes back as a serialized byte array under "supplier". If it cannot be
            // read as a supplier, nothing is sent.
            Supplier supplier = (Supplier) SerializeUtils.deserialize(result.getByteArrayExtra("supplier"));
            if (supplier != null) {
                presenter.addOrderSupplier(stockOrder, supplier);
            }
        }
    }

    private void onRemarkImageClick(BaseQuickAdapter adapter, View view, int position) {
        // Wraps every remark image path in a MediaBean so the preview can page through them all,
        // starting at the tapped position.
        List<String> imageStrings = remarkImageAdapter.getData();
        List<MediaBean> mediaBean = new ArrayList<>();
        for (String item : imageStrings) {
            mediaBean.add(new MediaBean(item, false));
        }
        Intent intent = new Intent(hostActivity, ProductImagePreviewActivity.class);
        intent.putExtra("isProduct", false);
        intent.putExtra("product_photo_look", true);
        intent.putExtra("imagePath", (ArrayList<MediaBean>) mediaBean);
        intent.putExtra("selected_image", position);
        startActivity(intent);
    }

    private void onTopBarRightClick(View view) {
        openOrderLog();
    }

    @Override
    public void showOrderNotFound() {
        OneButtonDialog dialog = new OneButtonDialog.Builder().setTitle(getString(R.string.order_is_obsoleted)).create(hostActivity);
        // Not cancelable, so leaving goes through onObsoleteConfirmed, which posts the event
        // before closing.
        dialog.setCancelable(false);
        dialog.setListener(this::onObsoleteConfirmed);
        dialog.show();
    }

    private void onObsoleteConfirmed(View view) {
        // Posts an OrderOperation with code 4 for this order so that other screens drop it, then
        // closes this screen.
        ThreadManager.getInstance().postEvent(new StockManager.OrderOperation(4, orderId));
        finish();
    }

    /**
     * 查看进货单日志
     */
    public void openOrderLog() {
        Intent intent = new Intent(hostActivity, StockOrderLogActivity.class);
        intent.putExtra("order_id", orderId);
        startActivity(intent);
    }

    @Override
    public void showElectronicBill(ElectronicBillResp electronicBillResp) {

    }

    /**
     * 打印进货单
     */
    public void openLocalPrint() {
        PrintEntryActivity.startPrintStockOrder(this, stockOrder, false);
    }

    private void showMoreMenu() {
        if (moreMenu == null) {
            // The popup is created once. Because moreItems is rebuilt on each status update,
            // setItems below passes the current list every time it opens.
            moreMenu = new ItemListPopup(hostActivity, moreItems);
            moreMenu.setOnItemSelectedListener(this::onMoreMenuItemSelected);
        }
        moreMenu.setItems(moreItems);
        moreMenu.show();
    }

    private void openCloudPrint() {
        PrintEntryActivity.startPrintCloudStock(this, orderId, true);
    }

    @Override
    public void showValidateResult(ValidateResult validateResult) {
    }

    private void onInStockDialogConfirmed(Dialog dialog) {
        showInStockConfirm();
    }

    /**
     * Method reference target for the expense sum in bindExpenses.
     */
    private static Double getExpenseAmount(ExpenseInfo orderFinance) {
        return orderFinance.amount;
    }
}
