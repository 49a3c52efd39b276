/*
 * Shows one sales order on a detail screen and runs the actions that can be taken on it. initData
 * builds the adapters and the action items, then shows a cached copy of the order if one exists
 * and asks the presenter for a fresh one. Each loaded order goes through onOrderLoaded, which
 * stores it in the shared `order` field and redraws the totals, statistics, address, store,
 * warehouse and linked-document sections. It then rebuilds the bottom action bar from OptionItem
 * objects, whose filters apply authority and device checks. User actions become presenter calls,
 * dialogs, or launched activities whose result callbacks mostly call presenter.refreshOrder, so
 * the screen redraws from server data. onPreInit must run before initData because it creates the
 * product list and reads the arguments and settings that later code depends on; onDestroyView
 * undoes its EventBus registration.
 */
package com.cytatix.operator.biz.order.orderdetail;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.annimon.stream.Stream;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.KpOfficeReaderActivity;
import com.cytatix.operator.base.KpWebViewActivity;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.biz.PurchaseActivity;
import com.cytatix.operator.biz.customer.CustomerListActivity;
import com.cytatix.operator.biz.customer.address.CustomerAddressActivity;
import com.cytatix.operator.biz.customer.area.SelectAreaDialogFragment;
import com.cytatix.operator.biz.customer.detail.CustomerDetailActivity;
import com.cytatix.operator.biz.delivery.DeliveryListActivity;
import com.cytatix.operator.biz.delivery.express.ExpressListActivity;
import com.cytatix.operator.biz.delivery.express.InputExpressActivity;
import com.cytatix.operator.biz.delivery.express.distribution.AddDistributionActivity;
import com.cytatix.operator.biz.delivery.order.detail.DeliveryOrderDetailWebActivity;
import com.cytatix.operator.biz.more.fund.flowdetail.FlowDetailActivity;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.biz.order.OrderDetailDeliveryAdapter;
import com.cytatix.operator.biz.order.OrderDetailIncomeAdapter;
import com.cytatix.operator.biz.order.OrderDetailProductAdapter;
import com.cytatix.operator.biz.order.OrderDetailRemarkImageAdapter;
import com.cytatix.operator.biz.order.OrderDetailReturnAdapter;
import com.cytatix.operator.biz.order.OrderDetailSalesAdapter;
import com.cytatix.operator.biz.order.OrderDetailStatisticsAdapter;
import com.cytatix.operator.biz.order.SelectHandlerActivity;
import com.cytatix.operator.biz.order.electronicbill.ElectronicBillActivity;
import com.cytatix.operator.biz.order.OrderLine;
import com.cytatix.operator.biz.order.log.OrderLogActivity;
import com.cytatix.operator.biz.order.orderproduct.OrderProductDetailActivity;
import com.cytatix.operator.biz.order.orderreceipt.OrderReceiptActivity;
import com.cytatix.operator.biz.order.orderrefund.OrderRefundActivity;
import com.cytatix.operator.biz.order.orderreturn.OrderReturnActivity;
import com.cytatix.operator.biz.order.orderreturn.detail.OrderReturnDetailActivity;
import com.cytatix.operator.biz.order.orderreturn.ReturnStatsFormatter;
import com.cytatix.operator.biz.print.DeliveryPrintEntryActivity;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity;
import com.cytatix.operator.biz.transfer.orderDetail.ItemPopupHelper;
import com.cytatix.operator.biz.transfer.orderDetail.OptionItem;
import com.cytatix.operator.common.HttpServerManager;
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity;
import com.cytatix.operator.databinding.FragmentOrderDetailBinding;
import com.cytatix.operator.entity.CommonEntity;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.entity.MediaBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.OrderExtendEntity;
import com.cytatix.operator.pojo.OrderVO;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.PurchaseOrder;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.ValidateShoppingCartRes;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.request.DownFromRequest;
import com.cytatix.operator.remote.model.response.ElectronicBillResp;
import com.cytatix.operator.remote.model.response.ReturnOrderTaskResp;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.ModuleFlagChecker;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.OrderProductUtil;
import com.cytatix.operator.utils.PermissionConfig;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.RoleUtil;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.CodecUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.utils.keycode.KeyHandler;
import com.cytatix.operator.widget.AddOrUpdateCustomerAddressDialog;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ChangeAddressDialog;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.ComboDetailDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.NewInputDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.PagePrintDialog;
import com.cytatix.operator.widget.QrCodeDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.paifa.operator.R;
import com.permissionx.guolindev.PermissionX;
import com.tencent.smtt.sdk.QbSdk;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import app.unionpay.UnionPayHelper;
import keyevent.KeyEventHandler;
import logging.Logger;
import app.model.Selectable;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import view.animation.Hideable;

/**
 * Acts both as the view the presenter calls back (the public methods after createBinding) and as
 * the click handler for the header and detail views registered in onPostInit. Nearly every private
 * helper reads `order` without a null check, so none of them may run before onOrderLoaded has
 * stored a non-null order.
 */
public class OrderDetailFragment extends HiltOrderDetailBaseFragment<FragmentOrderDetailBinding, OrderDetailPresenter>
        implements View.OnClickListener {

    /**
     * Used only by hasDeliverTemplate, which decides whether the delivery-slip print action can be
     * offered.
     */
    @Inject
    ReceiptManager userManager;
    /**
     * Supplies the corporation id that requestPrintTask sends with the return-task request.
     */
    @Inject
    UserSession permissionManager;
    /**
     * Supplies the corporation and its settings to hasCloudPermission and shareOrder; the cloud
     * flag read there also decides whether sharing goes through the presenter.
     */
    @Inject
    BasicDataManager settingManager;
    /**
     * Returned from createPresenter, so the injected instance is the one the base class uses as
     * `presenter`.
     */
    @Inject
    OrderDetailPresenter injectedPresenter;
    /**
     * Checked in initData; a cached order is drawn at once and the later fetch is told whether a
     * loading state is needed.
     */
    @Inject
    OrderManager orderCache;
    /**
     * Supplies the module switches read here: module 4 shows the express button, module 8 takes
     * part in hasCloudPermission and module 16 sets isPermitted in onPreInit.
     */
    @Inject
    ModuleFlagChecker expressManager;

    /**
     * Used as the filter for the change-handler action and, in refreshOrderView, to decide whether
     * the address row may be shown with an add-address prompt. It checks order authority bit 4.
     */
    private static boolean hasCustomerPermission() {
        return AuthorityChecker.hasOrderAuthority(4L);
    }

    /**
     * Filter for deleteOption; order authority bit 256 decides whether delete can appear in the
     * bar.
     */
    private static boolean canDeleteOrder() {
        return AuthorityChecker.hasOrderAuthority(256L);
    }

    /**
     * Callback given to QbSdk when opening a downloaded file; the value it reports is ignored.
     */
    private static void onFileOpenNoop(String it) {
    }

    /**
     * Filter for electronicBillOption, so that action is kept whenever updateBottomOptions lists
     * it.
     */
    private static boolean alwaysTrue() {
        return true;
    }

    /**
     * Input validator for the delivery-slip count dialog. It returns true when the text parses to
     * 0 or to more than 10. For example, "1" gives false while "0" and "11" give true;
     * NewInputDialog decides what a true result does.
     */
    private static boolean isValidPrintCount(String countString) {
        return NumberUtils.parseInt(countString) == 0 || NumberUtils.parseInt(countString) > 10;
    }

    /**
     * Argument order matters only if OptionItem.equals is not symmetric; here the candidate from
     * the caller's list is the receiver.
     */
    private static boolean isSameOption(OptionItem optionItem, OptionItem other) {
        return other.equals(optionItem);
    }

    /**
     * An item passes only if the caller's list holds an equal item and the item reports itself
     * visible. Because setBottomOptions streams over allOptions, the bar keeps allOptions' order
     * whatever order the candidate list was built in, and duplicates in the candidate list cannot
     * produce duplicate buttons.
     */
    private static boolean containsOption(List<OptionItem> options, OptionItem optionItem) {
        return Stream.of(options).anyMatch(option -> OrderDetailFragment.isSameOption(optionItem, option))
                && optionItem.isVisible();
    }

    /**
     * Set only in onOrderLoaded and only with a non-null value; each reload replaces it, and every
     * action reads the latest copy, including its sysVersion.
     */
    private Order order;
    private OrderDetailProductAdapter productAdapter;
    private OrderDetailDeliveryAdapter deliveryAdapter;
    private OrderDetailReturnAdapter returnAdapter;
    private OrderDetailSalesAdapter salesAdapter;
    private OrderDetailIncomeAdapter incomeAdapter;
    private OrderDetailRemarkImageAdapter remarkImageAdapter;
    private OrderDetailStatisticsAdapter statisticsAdapter;
    private ItemPopupHelper bottomMenu;
    /**
     * Created in onPreInit and handed to productAdapter in initData; onProductsLoaded clears and
     * refills this same instance, so the adapter sees the changes. Assigning a new list here would
     * leave the adapter showing the old one.
     */
    private List<OrderLine> productItems;
    /**
     * Each OptionItem field from here to purchaseBySalesOption is built once in initOptions and
     * reused across redraws. Identity matters: onKeyAction and isPrintOption compare them with
     * contains and ==.
     */
    private OptionItem receiveOption;
    private OptionItem shippedOption;
    private OptionItem affirmOption;
    private OptionItem editOption;
    private OptionItem copyOption;
    private OptionItem localPrintOption;
    private OptionItem remotePrintOption;
    private OptionItem invalidOption;
    private OptionItem salesReturnOption;
    private OptionItem deleteOption;
    private OptionItem shareOption;
    private OptionItem changeHandlerOption;
    private OptionItem scanOption;
    private OptionItem refundOption;
    private OptionItem electronicBillOption;
    private OptionItem partialPrintOption;
    private OptionItem deliverPrintOption;
    private OptionItem downFormOption;
    private OptionItem moreOption;
    private OptionItem cloudPrintOption;
    private OptionItem distributionOption;
    private OptionItem purchaseBySalesOption;
    /**
     * Passed unchanged to InputExpressActivity when the express tip is clicked.
     */
    private long lastSelectedId;
    /**
     * Candidate list from the last updateBottomOptions run, before visibility filtering;
     * onKeyAction checks membership here so a shortcut fires only for actions this order's state
     * allows.
     */
    private List<OptionItem> currentOptions;
    /**
     * Fixed display order for the bar; moreOption is not in it and is inserted by
     * setBottomOptions.
     */
    private List<OptionItem> allOptions;
    /**
     * Decimal places used for every money value formatted on this screen.
     */
    private int scale = 2;
    /**
     * Read from the arguments in onPreInit; 0 when the key is missing.
     */
    private long orderId;
    /**
     * Chooses read-only presentations of the screen: onClick, onKeyAction and the end of
     * refreshOrderView hide or block actions for particular values, and finishWithResult checks it
     * before leaving.
     */
    private int fromType;
    /**
     * Last "more pages" flag from onProductsLoaded; onRefreshListener asks for another page only
     * while it is true.
     */
    private boolean hasMore = true;
    // 是否已展示利润
    private boolean profitShown = false;
    /**
     * True when product authority 32 or order authority 16384 is held; it is passed to the
     * statistics adapter's eye configuration together with showProfit.
     */
    private Boolean eyeOpen = false;
    private List<FinanceFlow> incomes = new ArrayList<>();
    /**
     * Cancelled in onDestroyView when set, so nothing it runs reaches a destroyed view.
     */
    private Hideable pendingTask;
    // 是否被关闭了利润(更新的时候使用)
    private boolean profitRemoved;
    /**
     * Taken from module 16 in onPreInit. It changes how status text is chosen, shows the
     * shipping-option block, and keeps the edit and distribution actions out of some branches.
     */
    private boolean isPermitted;
    // 是否隐藏发货
    private boolean isDeliveryHidden;
    // 是否启用仓库
    private boolean isWarehouseEnabled;
    // 是否显示利润
    private boolean showProfit;
    // 商品是否含税标识
    private boolean isTaxInclusiveFlag;
    /**
     * Store chosen for an order that is not yet confirmed; defaulted in refreshOrderView, changed
     * by the picker and sent to allocateWarehouse.
     */
    private Store store;
    /**
     * Warehouse used when confirming; defaulted in refreshOrderView, changed by the picker and
     * sent to validateAndShow or allocateWarehouse.
     */
    private Warehouse warehouse;
    /**
     * Only dismissed and cleared in refreshOrderDetail before the refetch.
     */
    private ChangeAddressDialog changeAddressDialog;
    /**
     * Stored by setCustomer and serialized into the address-list request; a null argument leaves
     * the previous value.
     */
    private Customer customer;
    private int pageIndex;
    private AddOrUpdateCustomerAddressDialog addressDialog;
    /**
     * Once set, it takes priority over the order's own delivery fields in refreshAddressText,
     * showAddressDialog and openAddressList, so the screen shows the chosen address before the
     * server confirms it.
     */
    private Customer.Address selectedAddress;
    /**
     * Created only on recognised POS devices; the key handlers check for null, so other devices
     * ignore key events here.
     */
    private KeyEventHandler keyListener;

    /**
     * Wired to the host activity's top-right view in onPostInit. show_send is true for any
     * delivery status other than 0.
     */
    private void openOrderLog(View view) {
        startActivity(new Intent(requireContext(), OrderLogActivity.class)
                .putExtra("order_id", orderId)
                .putExtra("follow_id", order.followId)
                .putExtra("show_send", order.deliveryStatus != 0)
        );
    }

    /**
     * Shared by edit, copy and sales return: charge-back calls completeOrder, edit calls
     * revertOrder and copy calls finishOrder. When the shared cart already holds products, a
     * dialog whose title matches the action asks first and nothing runs until the right button is
     * pressed; an empty cart runs the action at once.
     */
    private void showEditOrCopyDialog(boolean edit, boolean isChargeBackOrder) {
        if (DIProvider.getStockManager().getOrderManager().getCart().productCount != 0) {
            TwoButtonDialog buttonDialog = new TwoButtonDialog.Builder()
                    .setTitle(isChargeBackOrder ? getString(R.string.charge_back_order_hint) : edit ? getString(R.string.edit_order_hint) : getString(R.string.copy_order_hint))
                    .setRightText(getString(R.string.sure))
                    .setLeftText(getString(R.string.cancel))
                    .create(requireContext());
            buttonDialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
                @Override
                public void onRightClick(View view) {
                    if (!isChargeBackOrder) {
                        if (edit) {
                            presenter.revertOrder(order);
                        } else {
                            presenter.finishOrder(order);
                        }
                    } else {
                        presenter.completeOrder(order);
                    }
                }

                @Override
                public void onLeftClick(View view) {

                }
            });
            buttonDialog.show();
        } else {
            if (!isChargeBackOrder) {
                if (edit) {
                    presenter.revertOrder(order);
                } else {
                    presenter.finishOrder(order);
                }
            } else {
                presenter.completeOrder(order);
            }
        }

    }

    /**
     * Handles taps inside product rows; only rows of view type 1 carry a ProductExtend, so other
     * row types are ignored.
     */
    private void onProductItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        OrderLine line = productItems.get(position);
        if (line.viewType == 1) {
            ProductExtend productExtend = line.productExtend;
            switch (view.getId()) {
                case R.id.iv_product_image:
                    ProductUtils.previewProductImage(productExtend.product);
                    break;
                case R.id.root:
                    // Opens the product detail page when the first sale detail has elements or the
                    // line uses batch delivery; otherwise it goes to re-ordering. The size check
                    // comes first so that get(0) is never reached on an empty list.
                    if (productExtend.saleProduct.details.size() > 0 && (!productExtend.saleProduct.details.get(0).elements.isEmpty() || productExtend.saleProduct.batchDeliveryType != 0)) {
                        OrderProductDetailActivity.start(activity, productExtend, order.deliveryStatus == 1, showProfit);
                    } else {
                        // Lines marked noMatchProduct == 1 cannot be re-ordered, so the tap does
                        // nothing.
                        if (line.productExtend.saleProduct.noMatchProduct == 1) {
                            return;
                        }

                        // The deep copy keeps the adapter's item intact: clearing saleProduct on
                        // the shared instance would change the row on screen.
                        productExtend = (ProductExtend) SerializeUtils.copyObject(productExtend);
                        productExtend.saleProduct = null;
                        OrderPlacingActivity.launch(getActivity(), productExtend, 1, 0, -1L, null, null,
                                false);
                    }
                    break;
                case R.id.tv_combo_detail:
                    new ComboDetailDialog(requireActivity(), productExtend.product, StoreDataUtils.getQuantityPrecision()).showDialog();
                    break;
            }
        }
    }

    /**
     * Used in the read-only fromType paths, after refreshOrderView has chosen the edit label. It
     * matches the label text: a "change address" label hides just the button, while an "add
     * address" label hides the whole row because there is nothing to show.
     */
    private void refreshAddressButtons() {
        if (binding.llAddress.getVisibility() == View.VISIBLE
                && binding.tvEditAddress.getVisibility() == View.VISIBLE) {
            if (binding.tvEditAddress.getText().equals(getString(R.string.change_address))) {
                binding.tvEditAddress.setVisibility(View.GONE);
            } else if (binding.tvEditAddress.getText().equals(getString(R.string.add_address))) {
                binding.llAddress.setVisibility(View.GONE);
            }
        }


    }

    private void onRefreshCostClick(View view) {
        showRefreshCostDialog();
    }

    /**
     * Picks candidate actions and status text from the order's status bits. Status bit 8 is tested
     * first, so it wins over bit 1; the last branch covers all other states. The list may hold an
     * item its filter will reject, or the same item twice; setBottomOptions drops both cases.
     */
    private void updateBottomOptions() {

        // 更新按钮
        List<OptionItem> options = new ArrayList<>();
        // Tag bit 0x200 marks an order that may not be edited or copied from here; it has the same
        // meaning later in this method.
        boolean isLowerOrder = (order.orderTag & 0x200) != 0;
        // Shows the invalid-order state: no profit or arrears, the express button only if express
        // entries exist, and copy as the only candidate, which is itself withheld for orders
        // tagged 0x200.
        if ((order.orderStatus & 8) != 0) {
            if (order.orderExpressEntities == null || order.orderExpressEntities.isEmpty()) {
                binding.tvExpress.setVisibility(View.GONE);
            }
            hideProfitRow();
            binding.llArrears.setVisibility(View.GONE);
            binding.tvOrderStatus.setText(R.string.invalid_order);
            if ((order.orderTag & 0x200) == 0) {
                options.add(copyOption);
            }
        } else if ((order.orderStatus & 1) != 0) {
            hideProfitRow();
            binding.tvExpress.setVisibility(View.GONE);
            binding.llArrears.setVisibility(View.GONE);
            //确认按钮 + 打印
            binding.tvOrderStatus.setText(R.string.confirmation);
            binding.llBottom.setVisibility(View.VISIBLE);
            options.add(cloudPrintOption);
            options.add(localPrintOption);
            options.add(partialPrintOption);
            options.add(remotePrintOption);
            options.add(distributionOption);
            // Source 2 is the value refreshOrderView labels as a cloud order. For it, affirm and
            // edit need both order authorities unless the user is admin or boss. Edit is also
            // withheld when extend flag 2 is set, but the owner check overrides that.
            boolean isMyOrder = (order.source == 2);
            if (isMyOrder) {
                boolean isOwner = RoleUtil.isAdminOrBoss2();
                if ((AuthorityChecker.hasOrderOrExtendAuthority() && AuthorityChecker.hasBasicOrderAuthority()) || isOwner) {
                    options.add(affirmOption);
                    boolean canEdit = !isLowerOrder;
                    if (canEdit && order.orderExtendEntity != null) {
                        canEdit = (order.orderExtendEntity.orderFlag & 2) == 0;
                    }
                    if (isOwner || canEdit) {
                        options.add(editOption);
                    }
                }
                options.add(invalidOption);
            } else {
                // For other sources an order tagged 0x200 gets only affirm and invalid; other
                // orders also get edit (unless extend flag 2) and delete, and all of them get
                // bill, share, scan and delivery-slip printing.
                if (isLowerOrder) {
                    if (AuthorityChecker.hasOrderOrExtendAuthority() && AuthorityChecker.hasBasicOrderAuthority()) {
                        options.add(affirmOption);
                    }
                    options.add(invalidOption);
                } else {
                    if ((order.orderStatus & 1) != 0
                            && AuthorityChecker.hasOrderOrExtendAuthority() && AuthorityChecker.hasBasicOrderAuthority()) {
                        options.add(affirmOption);
                    }
                    if (order.orderExtendEntity == null || (order.orderExtendEntity.orderFlag & 2) == 0) {
                        options.add(editOption);
                    }
                    options.add(deleteOption);
                }
                options.add(electronicBillOption);
                options.add(shareOption);
                options.add(scanOption);
                options.add(deliverPrintOption);
            }
        } else {
            // Any state other than invalid or pending. Profit rows are removed without order
            // authority 16384, and arrears are shown as receivable minus received.
            if (!AuthorityChecker.hasOrderAuthority(16384L)) {
                hideProfitRow();
            }
            binding.llArrears.setVisibility(View.VISIBLE);
            // For example, with scale 2, receivable 120.5 and received 100 show "20.50"; an
            // overpaid order shows a negative amount.
            binding.tvArrears.setText(NumberFormatUtils.formatDecimal(Double.valueOf(DoubleUtils.subtractScaled(scale, order.receivable, order.received)), scale));

            binding.llBottom.setVisibility(View.VISIBLE);
            options.add(cloudPrintOption);
            options.add(localPrintOption);
            options.add(partialPrintOption);
            options.add(remotePrintOption);
            boolean isMyOrder = (order.source == 2);
            // A source-2 order without status bit 2 offers only affirm beyond the print actions.
            // Its label shows paid state when the merchant's configStatus is 1, otherwise the
            // confirmation label, or the status row is made invisible when isPermitted is false.
            if (isMyOrder && (order.orderStatus & 2) == 0) {

                if (DIProvider.getStockManager().getSyncManager().getMerchantInfo() != null && DIProvider.getStockManager().getSyncManager().getMerchantInfo().configStatus == 1) {
                    binding.tvOrderStatus.setText(order.payStatus == 3 ? R.string.paid
                            : R.string.no_paid);
                } else {
                    if (!isPermitted) {
                        binding.llOrderStatus.setVisibility(View.INVISIBLE);
                    } else {
                        binding.tvOrderStatus.setText(R.string.confirmation);
                    }
                }

                if (AuthorityChecker.hasOrderOrExtendAuthority() && AuthorityChecker.hasBasicOrderAuthority()) {
                    options.add(affirmOption);
                }
            } else {
                // Every other order gets the full action set; the OptionItem filters then drop the
                // ones the user or the order does not allow.
                options.add(receiveOption);
                options.add(shippedOption);
                options.add(copyOption);
                options.add(salesReturnOption);
                options.add(electronicBillOption);
                options.add(scanOption);
                options.add(downFormOption);
                options.add(refundOption);
                options.add(changeHandlerOption);
                options.add(distributionOption);
                options.add(deliverPrintOption);
                options.add(purchaseBySalesOption);
                //不是下级单
                if (!isLowerOrder) {
                    // Without module 16, edit needs an order that is not fully delivered with
                    // delivery type 1 and has no extend flag 2. Orders tagged 0x200 never get edit
                    // or invalid here.
                    if (!isPermitted
                            && !(order.deliveryType == 1 && order.deliveryStatus == 2)
                            && (order.orderExtendEntity == null || (order.orderExtendEntity.orderFlag & 2) == 0)) {
                        options.add(editOption);
                    }
                    options.add(invalidOption);
                }

                // Status label priority: hidden delivery shows "completed"; otherwise, without
                // module 16, the delivery status is shown; with module 16 the logistics status is
                // shown.
                if (this.isDeliveryHidden) {
                    binding.tvOrderStatus.setText(R.string.completed);
                } else if (!isPermitted) {
                    switch (order.deliveryStatus) {
                        case 0:
                            binding.tvOrderStatus.setText(R.string.delivery_wait);
                            break;
                        case 1:
                            // The ratio is a fraction truncated to a whole percent; for example,
                            // 0.456 becomes 45.
                            binding.tvOrderStatus.setText(getString(R.string.delivery_ratio_format2, (int) (order.deliveryRatio * 100.0)));
                            break;
                        case 2:
                            binding.tvOrderStatus.setText(R.string.delivery_sent);
                            break;
                    }

                } else {
                    binding.tvExpress.setVisibility(order.orderExpressEntities != null && !order.orderExpressEntities.isEmpty() ? View.VISIBLE : View.GONE);

                    // Logistics status 6 keeps the default "completed" label, and an unknown
                    // status becomes -1, which leaves the label that was there before.
                    if (order.orderExtendEntity != null) {
                        int logisticsStatusString = R.string.completed;
                        switch (order.orderExtendEntity.logisticsStatus) {
                            case 0:
                                logisticsStatusString = R.string.in_purchasing;
                                break;
                            case 1:
                                logisticsStatusString = R.string.first_leg_shipped;
                                break;
                            case 2:
                                logisticsStatusString = R.string.at_transit_warehouse;
                                break;
                            case 3:
                                logisticsStatusString = R.string.overseas_shipping1;
                                break;
                            case 4:
                                logisticsStatusString = R.string.to_delivery;
                                break;
                            case 5:
                                logisticsStatusString = R.string.deliverying;
                                break;
                            case 6:
                                break;
                            case 7:
                                logisticsStatusString = R.string.to_pickup;
                                break;
                            case 8:
                                logisticsStatusString = R.string.warehouse_picking_count;
                                break;
                            default:
                                logisticsStatusString = -1;
                                break;
                        }
                        if (logisticsStatusString != -1) {
                            binding.tvOrderStatus.setText(logisticsStatusString);
                        }
                    }


                    // When extend flag 4 is set, edit is allowed only while logistics status is 0.
                    // Otherwise edit is blocked at logistics 5 or 6 or by flag 2, and an order
                    // with negative quantity is offered edit in either case; a second copy of the
                    // item in the list is harmless.
                    if (order.orderExtendEntity != null && (order.orderExtendEntity.orderFlag & 4) != 0) {
                        if (order.orderExtendEntity.logisticsStatus == 0) {
                            options.add(editOption);
                        }
                    } else {
                        int logisticsStatus = order.orderExtendEntity == null ? 0 : order.orderExtendEntity.logisticsStatus;
                        if (logisticsStatus != 6 && logisticsStatus != 5
                                && (order.orderExtendEntity == null || (order.orderExtendEntity.orderFlag & 2) == 0)) {
                            options.add(editOption);
                        }
                        if (order.quantity < 0.0) {
                            options.add(editOption);
                        }
                    }
                }


                // Partial delivery replaces the logistics label with the delivery percentage,
                // except while logistics status is 0.
                if (order.deliveryStatus == 1) {
                    if (order.orderExtendEntity == null || order.orderExtendEntity.logisticsStatus != 0) {
                        binding.tvOrderStatus.setText(getString(R.string.delivery_ratio_format2, (int) (order.deliveryRatio * 100.0)));
                    }
                }

                // Orders tagged 1 whose extend flag 0x10 is set show the text from
                // ReturnStatsFormatter, which replaces any label set above and forces the label
                // visible.
                if ((order.orderTag & 1) != 0 && order.orderExtendEntity != null && (order.orderExtendEntity.orderFlag & 0x10) != 0) {
                    binding.tvOrderStatus.setVisibility(View.VISIBLE);
                    String status = ReturnStatsFormatter.INSTANCE.getStatusText(requireContext(), order.orderTag, order.orderExtendEntity.orderFlag);
                    binding.tvOrderStatus.setText(status);
                }
                // 存在状态含 0x2 或 0x4 的上级单时，移除修改和代客采购
                boolean hasActiveUpperOrder = false;
                if (order.upperOrderStatuss != null) {
                    for (Integer status : order.upperOrderStatuss) {
                        // An upper order whose status has bit 2 or bit 4 set is enough to withhold
                        // edit and purchase-by-sales.
                        if ((status & 2) != 0 || (status & 4) != 0) {
                            hasActiveUpperOrder = true;
                            break;
                        }
                    }
                }
                if (hasActiveUpperOrder) {
                    options.remove(editOption);
                    options.remove(purchaseBySalesOption);
                }
            }

            // Runs after the upper-order check, so an order that only allows price changes gets
            // edit back even when that check removed it.
            if (OrderProductUtil.canOnlyChangePrice(order) && !options.contains(editOption)) {
                options.add(editOption);
            }
        }

        setBottomOptions(options);
    }

    private void onReceiveClick(View view) {
        onReceiveAction();
    }

    /**
     * fromType 81 opens MainActivity before this activity returns RESULT_OK and goes back, so
     * leaving does not simply pop to the previous screen.
     */
    private void finishWithResult() {
        if (fromType == 81) {
            startActivity(new Intent(activity, MainActivity.class));
            StatisticsUtils.onEvent("Navi_Sale");
        }
        requireActivity().setResult(Activity.RESULT_OK);
        requireActivity().onBackPressed();
    }

    private void onShareClick(View view) {
        shareOrder();
    }

    /**
     * Builds the preview list from the adapter's current paths, not from order.remarkImage, so the
     * preview always matches the thumbnails; the tapped position becomes the starting image.
     */
    private void onRemarkImageClick(BaseQuickAdapter adapter, View view, int position) {
        ArrayList<MediaBean> images = new ArrayList<>();
        for (String path : remarkImageAdapter.getData()) {
            images.add(new MediaBean(path, false));
        }
        Intent intent = new Intent(requireContext(), ProductImagePreviewActivity.class);
        intent.putExtra("isProduct", false);
        intent.putExtra("product_photo_look", true);
        intent.putExtra("imagePath", images);
        intent.putExtra("selected_image", position);
        startActivity(intent);
    }

    /**
     * The adapter and click listener are created on the first call only; later calls just replace
     * the data with the current order's delivery orders.
     */
    private void setupDeliveryOrders() {
        if (deliveryAdapter == null) {
            deliveryAdapter = new OrderDetailDeliveryAdapter();
            binding.rvDeliveryOrder.setHasFixedSize(true);
            binding.rvDeliveryOrder.setItemAnimator(new DefaultItemAnimator());
            binding.rvDeliveryOrder.setLayoutManager(new LinearLayoutManager(requireContext()));
            binding.rvDeliveryOrder.setAdapter(deliveryAdapter);

            deliveryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Opening a delivery order needs common authority 512 and also either order
                    // authority 4 or being the order's follower; each failed check has its own
                    // toast.
                    if (!AuthorityChecker.hasCommonAuthority(512L)) {
                        ToastUtils.showShortRes(R.string.no_authority_for_delivery);
                        return;
                    }
                    if (!AuthorityChecker.hasOrderAuthority(4L)
                            && order.followId != UserSession.getInstance().getStaffId()) {
                        ToastUtils.showShortRes(R.string.no_access_for_others_delivery_order);
                        return;
                    }
                    Intent intent = new Intent(requireContext(), DeliveryOrderDetailWebActivity.class);
                    intent.putExtra("order_id", order.deliveryOrders.get(position).getOrderId());
                    intent.putExtra("needWXAppJS", true);
                    ActivityLauncher
                            .forSupportActivity(requireActivity())
                            .startActivityForResult(intent, this::onActivityResult);
                }

                // A refetch follows whatever result comes back, because the delivery order may
                // have changed this order's delivery state.
                private void onActivityResult(int result, Intent data) {
                    presenter.fetchOrder(orderId, false, true, false);
                }
            });
        }
        deliveryAdapter.setNewData(order.deliveryOrders);
    }

    /**
     * Only the eye icon reacts; it flips showProfit, which also saves the choice.
     */
    private void onStatisticsEyeClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_eye) {
            Logger.error("Tag", "eye click");
            showProfitValue(!showProfit);
        }
    }

    /**
     * The first call gives the adapter the shared `incomes` list; later calls pass the same
     * instance to setNewData. The section is only ever made visible here, and refreshOrderView
     * hides it before each item load, so an order without incomes stays hidden.
     */
    private void setupIncomes() {
        if (incomeAdapter == null) {
            incomeAdapter = new OrderDetailIncomeAdapter(incomes);
            binding.rvIncomes.setHasFixedSize(true);
            binding.rvIncomes.setItemAnimator(new DefaultItemAnimator());
            binding.rvIncomes.setLayoutManager(new LinearLayoutManager(requireContext()));
            binding.rvIncomes.setAdapter(incomeAdapter);

            incomeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(requireContext(), FlowDetailActivity.class);
                    intent.putExtra("finance_id", incomes.get(position).financeId);
                    ActivityLauncher.forSupportActivity(requireActivity()).startActivityForResult(intent, this::onActivityResult);
                }

                private void onActivityResult(int result, Intent data) {

                }
            });
        } else {
            incomeAdapter.setNewData(incomes);
        }

        if (!incomes.isEmpty()) {
            binding.llIncomeRecord.setVisibility(View.VISIBLE);
        }
    }

    private void editOrder() {
        // An order tagged 1 that does not have extend flag 0x10 cannot be edited while any linked
        // inbound order has status 1, 2 or 3; the user is asked to invalidate those first.
        if ((order.orderTag & 1) != 0
                && (order.orderExtendEntity == null || (order.orderExtendEntity.orderFlag & 0x10) == 0)
                && order.inboundDeliveryOrders != null
                && !order.inboundDeliveryOrders.isEmpty()) {
            for (OrderVO v : order.inboundDeliveryOrders) {
                if (v.getStatus() == 1 || v.getStatus() == 2 || v.getStatus() == 3) {
                    ToastUtils.showShortRes(R.string.please_invalid_inbound_order);
                    return;
                }
            }
        }
        if (!checkPosSupport()) {
            return;
        }
        // The two false flags separate this from refundAndRefresh, which calls the same presenter
        // method with its third argument true.
        presenter.saveAndPrint(order.orderId, order.sysVersion, false, false);
    }

    /**
     * Compares by identity with the two fields, so only those exact instances from initOptions
     * count as print actions.
     */
    private boolean isPrintOption(OptionItem optionItem) {
        return optionItem == localPrintOption || optionItem == cloudPrintOption;
    }

    /**
     * Left button of the mixed-refund dialog: shows the refund dialog in its kpPay form. Its
     * counterpart onRefundCashCancel opens the refund page instead.
     */
    private void onMixedRefundCancel(Dialog dialog) {
        showRefundDialog(true);
    }

    /**
     * Adds or updates profit and profit-percent rows in the given list. Rows are matched by title,
     * so repeated calls never duplicate them, and values stay masked as "****" while showProfit is
     * false. Without order authority 16384, or after profit was removed once, the rows are deleted
     * instead.
     */
    private void fillProfitRows(List<CommonEntity> list) {
        if (profitRemoved || !AuthorityChecker.hasOrderAuthority(16384L)) {
            hideProfitRow();
            return;
        }

        // Profit is receivable minus other receivable minus total cost. For example, 200 - 20 -
        // 100 gives 80.
        double receivable = DoubleUtils.subtractThreeScaled(scale, order.receivable, order.orderExtendEntity == null ? 0.0 : order.orderExtendEntity.otherReceivable, order.totalCost);

        double totalAmount = order.amount;
        if (order.orderOther != null) {
            // With extend flag 0x80, product tax is taken out of both the amount and the profit.
            // This block reads orderExtendEntity whenever orderOther is present.
            if ((order.orderExtendEntity.orderFlag & 0x80) != 0) {
                totalAmount = DoubleUtils.subtract2(totalAmount, order.orderOther.getProductTaxAmount());
                receivable = DoubleUtils.subtract2(receivable, order.orderOther.getProductTaxAmount());
            }
        }
        // The margin uses the discounted amount. For example, amount 250 with discount 50 gives
        // 200; with cost 100 the percent is (200 - 100) / 200 * 100 = 50, shown as "50.00%" at
        // scale 2.
        double discounted = totalAmount - order.discountAmount;

        String name = getString(R.string.profit);
        boolean exists = false;

        String profitValue = "****";

        if (showProfit) {
            profitValue = NumberFormatUtils.formatDecimal(receivable, scale);
        }
        for (CommonEntity record : list) {
            if (record.getTitle().equals(name)) {
                exists = true;
                record.setValue(profitValue);
                break;
            }
        }

        if (!exists) {
            list.add(new CommonEntity(name, profitValue));
        }

        name = getString(R.string.profit_percent);
        profitValue = "****";

        if (showProfit) {
            profitValue = NumberFormatUtils.formatDecimal(DoubleUtils.multiply2(DoubleUtils.divide2(DoubleUtils.subtract2(discounted, order.totalCost), discounted), 100.0), scale) + "%";
        }
        exists = false;

        for (CommonEntity record : list) {
            if (record.getTitle().equals(name)) {
                exists = true;
                record.setValue(profitValue);
                break;
            }
        }

        if (!exists) {
            list.add(new CommonEntity(name, profitValue));
        }

        // The list may be the adapter's own data, as when showProfitValue passes
        // statisticsAdapter.getData(), so a notify is needed for the change to show.
        statisticsAdapter.notifyDataSetChanged();
    }

    /**
     * Languages 1 and 2 get a month-day pattern; every other language uses DateUtils.formatDateWithOrdinal.
     */
    private String formatDate(long timestamp) {
        int language = LocaleUtils.resolveLanguageId();
        if (language == 1 || language == 2) {
            return DateUtils.formatTime(timestamp, "MM月dd日");
        } else {
            return DateUtils.formatDateWithOrdinal(timestamp);
        }
    }

    private void onRefundCashCancel(Dialog dialog) {
        showRefundPage();
    }

    /**
     * Same pattern as the delivery list: one adapter and listener, with new data on each call.
     */
    private void setupReturnOrders() {
        if (returnAdapter == null) {
            returnAdapter = new OrderDetailReturnAdapter();
            binding.rvReturnOrder.setHasFixedSize(true);
            binding.rvReturnOrder.setItemAnimator(new DefaultItemAnimator());
            binding.rvReturnOrder.setLayoutManager(new LinearLayoutManager(requireContext()));
            binding.rvReturnOrder.setAdapter(returnAdapter);

            returnAdapter.setOnItemClickListener((adapter, view, position) -> openReturnOrderDetail(adapter, view, position));
        }

        returnAdapter.setNewData(order.returnOrders);
    }

    /**
     * Builds an address from the order's delivery and contact fields. An order without an extend
     * entity yields an empty Address, so callers never receive null.
     */
    private Customer.Address buildAddressFromOrder() {
        if (order.orderExtendEntity != null) {
            Customer.Address address = new Customer.Address();
            address.country = order.orderExtendEntity.distributeCountry;
            address.countryId = order.orderExtendEntity.distributeCountryId;
            address.province = order.orderExtendEntity.distributeProvince;
            address.provinceId = order.orderExtendEntity.distributeProvinceId;
            address.city = order.orderExtendEntity.distributeCity;
            address.cityId = order.orderExtendEntity.distributeCityId;
            address.district = order.orderExtendEntity.distributeDistrict;
            address.districtId = order.orderExtendEntity.distributeDistrictId;
            address.address = order.orderExtendEntity.distributeAddress;
            address.addressId = order.orderExtendEntity.addressId;

            address.name = order.orderExtendEntity.contractName;
            address.phone = order.orderExtendEntity.contractPhone;
            address.addressPhoneCountry = order.orderExtendEntity.addressPhoneCountry;

            return address;
        }
        return new Customer.Address();
    }

    /**
     * Only a confirmed customer change triggers a reload.
     */
    private void onChangeCustomerResult(int result, Intent data) {
        if (result == Activity.RESULT_OK) {
            presenter.refreshOrder(orderId);
        }
    }

    /**
     * The flag is persisted under the same cache key that onPreInit reads, so the choice
     * survives reopening. Products and statistics are refreshed together so both stay masked or
     * unmasked alike.
     */
    private void showProfitValue(boolean isDisplayProfit) {
        showProfit = isDisplayProfit;
        // Stored through DataManager under the key onPreInit reads, so the eye choice persists.
        DataManager.getInstance().putStoredValue("local.offline.sync.success2", String.valueOf(isDisplayProfit), false);

        statisticsAdapter.updateEyeConfig(eyeOpen, showProfit);
        productAdapter.setShowCostOrProfit(isDisplayProfit);
        productAdapter.notifyDataSetChanged();
        fillProfitRows(statisticsAdapter.getData());
    }

    private void openElectronicBill() {
        // The result arrives in onElectronicBillResp, which opens the bill page.
        presenter.loadElectronicBill(orderId);
    }

    private void onDeliveryListResult(int result, Intent data) {
        presenter.fetchOrder(orderId, false, true, false);
    }

    private void onBackClick(View view) {
        requireActivity().onBackPressed();
    }

    /**
     * Used for visitor orders, which have no saved customer addresses. It edits the chosen address
     * if there is one, otherwise a copy built from the order. A second tap while the dialog is
     * showing is ignored.
     */
    private void showAddressDialog() {
        if ((addressDialog != null) && addressDialog.isShowing()) {
            return;
        }
        Customer.Address address = new Customer.Address();
        if (selectedAddress == null) {
            address = buildAddressFromOrder();
        } else {
            address = selectedAddress;
        }
        addressDialog = new AddOrUpdateCustomerAddressDialog(activity, address, true);
        addressDialog.setListener(new AddOrUpdateCustomerAddressDialog.OnAddressActionListener() {
            @Override
            public void onSelect(Customer.Address t) {
                SelectAreaDialogFragment selectAreaFragment = new SelectAreaDialogFragment();

                // When the address has no country yet, the area picker starts from the area last
                // chosen on this device rather than an empty selection.
                Customer.Address prevAddress = (Customer.Address) DataManager.getInstance().getObjectWithFlag("local.customer.add.address", Customer.Address.class, false);
                selectAreaFragment.setAddress(TextUtils.isEmpty(t.country) && prevAddress != null ? prevAddress : t);
                // The picked region is copied into the dialog's address object and cached as the
                // last-used area; a null pick changes nothing.
                selectAreaFragment.setCallback((address, json) -> {
                    if (address != null) {
                        t.countryId = address.countryId;
                        t.country = address.country;
                        t.provinceId = address.provinceId;
                        t.province = address.province;
                        t.cityId = address.cityId;
                        t.city = address.city;
                        t.districtId = address.districtId;
                        t.district = address.district;

                        DataManager.getInstance().putObjectWithFlag("local.customer.add.address", t, false);
                        addressDialog.setAddressValue(t);
                    }
                });
                selectAreaFragment.show(getChildFragmentManager(), "address");
            }

            @Override
            public void onSave(Customer.Address address) {
                selectedAddress = address;
                addressDialog.dismiss();
                refreshAddressText();
                pushAddressUpdate();
            }
        });
        addressDialog.show();
    }

    /**
     * The partial-print dialog's three values are passed in order into the page count and the two
     * print flags.
     */
    private void printOrder(int pageNumber, boolean localPrint, boolean cloudPrint) {
        PrintEntryActivity.startPrintOrderPage(requireContext(), order, pageNumber, localPrint, cloudPrint);
    }

    /**
     * Keeps the unfiltered candidates for onKeyAction, then keeps the allOptions entries that are
     * candidates and visible. With no survivors the bar is hidden. With more than three,
     * moreOption is inserted at index 3: for survivors A to E the bar gets A, B, C and More, and D
     * and E go to the popup; the first button added uses the orange layout.
     */
    private void setBottomOptions(List<OptionItem> selectedOptions) {
        this.currentOptions = selectedOptions;
        List<OptionItem> validOptions = Stream.of(allOptions)
                .filter((given) -> containsOption(selectedOptions, given))
                .toList();

        if (validOptions == null || validOptions.size() == 0) {
            binding.llBottom.setVisibility(View.GONE);
            return;
        }
        binding.llBottom.setVisibility(View.VISIBLE);
        List<OptionItem> moreOptions = new ArrayList<>();
        List<OptionItem> showedOptions = new ArrayList<>();
        if (validOptions.size() > 3) {
            validOptions.add(3, moreOption);
        }
        // 显示到底部区域，其余放入更多菜单
        binding.llBottom.removeAllViews();
        for (OptionItem option : validOptions) {
            if (showedOptions.size() < 4) {
                option.addToAt(binding.llBottom, 0,
                        showedOptions.size() == 0 ? R.layout.text_view_order_detail_option_orange
                                : R.layout.text_view_order_detail_option_normal);
                showedOptions.add(option);
            } else {
                moreOptions.add(option);
            }
        }

        // A new popup is built on every rebuild, so the overflow menu always matches the current
        // survivors; with four or fewer survivors it is empty.
        bottomMenu = new ItemPopupHelper(requireActivity(), moreOptions);
    }

    /**
     * Click action of moreOption: it shows the overflow popup built by the last setBottomOptions.
     */
    private void dismissBottomMenu() {
        if (bottomMenu != null) {
            bottomMenu.show();
        }
    }

    /**
     * Input callback of the delivery-slip dialog; it only shows a toast when the typed count is
     * above 10, without changing the text.
     */
    private void checkPrintCount(String count) {
        if (NumberUtils.parseInt(count) > 10) {
            showToastResId(R.string.max_print_deliver_surface_order_hint);
        }
    }

    /**
     * Chooses the invalidation prompt. With product flag 0x40 set, a fully delivered order gets
     * the return-product wording; without it, that wording also needs delivery type 0. Confirming
     * sends the pay type, which is 0 and "" unless onPayTypesLoaded supplied one.
     */
    private void showInvalidOrderDialog(long payId, String payName) {
        String msg = getResources().getString(R.string.invalid_order_hint);

        if ((DIProvider.getStockManager().getSyncManager().getProductSettingCopy().productFlag & 0x40L) != 0L) {
            if (order.deliveryStatus == 2) {
                msg = getString(R.string.invalid_order_return_product_hint);
            } else if (order.deliveryStatus == 0) {
                msg = getResources().getString(R.string.invalid_order_hint);
            }
        } else {
            if (order.deliveryStatus == 0) {
                msg = getResources().getString(R.string.invalid_order_hint);
            } else if (order.deliveryStatus == 2 && order.deliveryType == 0) {
                msg = getString(R.string.invalid_order_return_product_hint);

            }
        }
        TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setTitle(msg)
                .create(requireContext());
        dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onRightClick(View view) {
                presenter.saveAndCheck(orderId, order.sysVersion, payId, payName);
            }

            @Override
            public void onLeftClick(View view) {

            }
        });
        dialog.show();
    }

    /**
     * Starts delivery-slip printing with the typed count, then closes the dialog.
     */
    private void onPrintCountConfirm(Dialog dialog, String count) {
        DeliveryPrintEntryActivity.start(requireContext(), orderId, NumberUtils.parseInt(count), true);
        dialog.dismiss();
    }

    private void onRefreshResult(int result, Intent data) {
        if (result == Activity.RESULT_OK) {
            presenter.refreshOrder(orderId);
        }
    }

    /**
     * Marks the list entry whose id matches the current store as selected so the dialog opens with
     * it highlighted.
     */
    private void showStorePicker() {
        List<Store> storeList = DIProvider.getStockManager().getSyncManager().getCachedHListCopy();
        for (Store st : storeList) {
            if (store != null && st.storeId.longValue() == store.storeId.longValue()) {
                st.selected = true;
            }
        }

        BottomListDialog<Store> dialog = new BottomListDialog<>(requireContext(), storeList, getString(R.string.choose_order_store), R.style.BottomDialog);
        dialog.setOnItemSelectedListener((position, item) -> onStoreSelected(position, (Store) item));
        dialog.show();
    }

    /**
     * Despite its name, this is the result callback of the refund page. A successful refund posts
     * an order event of type 2 and refreshes the order.
     */
    private void onCopyResult(int result, Intent data) {
        if (result == Activity.RESULT_OK) {
            presenter.orderManager.postOrderEvent(new OrderManager.OrderEvent(2, orderId));
            presenter.refreshOrder(orderId);
        }
    }

    /**
     * Same pattern as the store picker: the matching warehouse id is shown as selected.
     */
    private void showWarehousePicker() {
        List<Warehouse> warehouseList = DIProvider.getStockManager().getSyncManager().getWarehouseList2(true);
        for (Warehouse w : warehouseList) {
            if (warehouse != null && w.warehouseId == warehouse.warehouseId) {
                w.selected = true;
            }
        }

        BottomListDialog<Warehouse> dialog = new BottomListDialog<>(requireContext(), warehouseList, getString(R.string.select_delivery_warehouse), R.style.BottomDialog);
        dialog.setOnItemSelectedListener((position, item) -> onWarehouseSelected(position, (Warehouse) item));
        dialog.show();
    }


    /**
     * Confirm handler of the refund dialog. The dialog itself is ignored; the presenter gets the
     * order's current sysVersion.
     */
    private void refundAndRefresh(boolean isKpPay, Dialog dialog) {
        presenter.saveAndPrint(order.orderId, order.sysVersion, true, isKpPay);
    }

    /**
     * Without stock-in authority a toast is shown. With several inbound orders a web list filtered
     * by order number opens; with one, its detail page opens directly.
     */
    private void openStockInList() {
        if (order.inboundDeliveryOrders != null && !order.inboundDeliveryOrders.isEmpty()) {
            if (!AuthorityChecker.hasUltimateInStockAuthority()) {
                ToastUtils.showShortRes(R.string.no_authority_for_stockin);
                return;
            }
            if (order.inboundDeliveryOrders.size() > 1) {
                KpWebViewActivity.start(requireContext(),
                        HttpServerManager.INSTANCE.getUrl("stock-in/list", "?back=1&searchText=" + order.orderNum));
            } else {
                KpWebViewActivity.start(requireContext(),
                        HttpServerManager.INSTANCE.getUrl("stock-in/detail", "?back=1&orderId=" + order.inboundDeliveryOrders.get(0).getOrderId()));
            }
        }
    }

    /**
     * Undoes showScanCode: profit rows come back only if they were shown before, and product rows
     * stop showing QR codes.
     */
    private void onDialogDismiss(DialogInterface dialogInterface) {
        if (profitShown) {
            fillProfitRows(statisticsAdapter.getData());
        }
        productAdapter.setShowQRCode(false);
    }

    private void chooseDistributionMode() {
        // An order that already has a distribution type opens its settings directly; otherwise the
        // user picks one of two modes first.
        if (order.orderExtendEntity != null && order.orderExtendEntity.distributeType != 0) {
            openDistribution(order.orderExtendEntity);
        } else {
            BottomListDialog<Selectable> list = new BottomListDialog<>(requireContext(), Arrays.asList(new Selectable[]{new ListSelectBean(getString(R.string.noutoasiakas)), new ListSelectBean(getString(R.string.deliver_to_the_specified_location))}), getString(R.string.select_distribution_mode), R.style.BottomDialog);
            list.setOnItemSelectedListener((position, item) -> onDistributionSelected(position, item));
            list.show();
        }
    }

    private void openPurchaseOrder() {
        // Several purchase orders open a list searched by order number; a single one opens its
        // detail page. Nothing happens without purchase orders.
        if (order.purchaseOrders != null && !order.purchaseOrders.isEmpty()) {
            if (order.purchaseOrders.size() > 1) {
                PurchaseActivity.Launcher.start(requireContext(),
                        HttpServerManager.INSTANCE.buildUrl("purchase",
                                "?source=app-sales&searchText=" + order.orderNum, true));

            } else {
                KpWebViewActivity.start(requireContext(),
                        HttpServerManager.INSTANCE.buildUrl("purchase/order-detail",
                                "/" + order.purchaseOrders.get(0).getOrderId() + "?source=app-sales", true));
            }
        }
    }

    private void onReturnResult(int result, Intent data) {
        presenter.refreshOrder(orderId);
    }


    /**
     * The parameter is the extend entity, not the order; the activity edits it and a successful
     * result refreshes the order.
     */
    private void openDistribution(OrderExtendEntity order) {
        ActivityLauncher.forFragment(this)
                .startActivityForResult(AddDistributionActivity.buildIntent(requireContext(), order), this::onDistributionResult);
    }

    /**
     * Sends the customer and the currently shown address serialized, so the list can mark which
     * address is in use.
     */
    private void openAddressList() {
        Intent intent = new Intent(requireContext(), CustomerAddressActivity.class);
        intent.putExtra("customer", SerializeUtils.serialize(customer));
        Customer.Address selectAddress = this.selectedAddress;
        if (this.selectedAddress == null) {
            selectAddress = buildAddressFromOrder();
        }
        intent.putExtra("selected_address", SerializeUtils.serialize(selectAddress));
        intent.putExtra("address_mode", 2);
        ActivityLauncher.forFragment(this).startActivityForResult(intent, this::onAddressSelected);
    }

    /**
     * Position indexes order.returnOrders, which is the list the return adapter displays.
     */
    private void openReturnOrderDetail(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(requireContext(), OrderReturnDetailActivity.class);
        intent.putExtra("order_return_orderid", order.returnOrders.get(position).getOrderId());
        ActivityLauncher.forFragment(this).startActivityForResult(intent, this::onReturnResult);
    }

    /**
     * Refund amount: when the third flag is true it is the kpPay amount; otherwise it is the
     * received amount, minus receivable when overpaid. For example, received 150 against
     * receivable 100 refunds 50, while received 80 against 100 refunds 80.
     */
    private void payWithBank(Order order, boolean noPrint, boolean printRemark) {
        double total;
        if (printRemark) {
            total = order.orderExtendEntity.kpPayAmount;
        } else {
            total = order.received;
            if (total > order.receivable) {
                total = total - order.receivable;
            }
        }
        UnionPayHelper.startRefund(requireActivity(), order.orderExtendEntity.hebeiBankPayType,
                total, new UnionPayHelper.ResultCallback() {

                    // A successful bank refund passes its auth code, pay type and amount to
                    // refundOrder; a failure cancels through the presenter instead.
                    @Override
                    public void onSuccess(String authCode, double pay, int type, String payTradeNo) {
                        presenter.refundOrder(order, noPrint, printRemark, true, authCode, type, pay);
                    }

                    @Override
                    public void onFailure() {
                        presenter.cancelOrder(order, noPrint, printRemark);
                    }
                });
    }

    /**
     * The return task response is serialized into the intent; a successful result reloads the
     * order.
     */
    private void openReturnOrder(ReturnOrderTaskResp info) {
        Intent intent = new Intent(requireActivity(), OrderReturnActivity.class);
        intent.putExtra("order_id", order.orderId);
        intent.putExtra("order_return_resp", SerializeUtils.serialize(info));
        ActivityLauncher.forFragment(this).startActivityForResult(intent, OrderDetailFragment.this::onOrderRefreshResult);
    }

    /**
     * Checks run in order: device support, tag 0x2000 (refund refused), tag 0x4000 (tip only, no
     * refund), tag 0x1000 (mixed refund), then kpPay orders get the confirm dialog and all others
     * the refund page.
     */
    private void onRefundClick() {
        if (!checkPosSupport()) {
            return;
        }
        if ((order.orderTag & 0x2000) != 0) {
            showToastResId(R.string.can_not_refund_tip);
            return;
        }
        if ((order.orderTag & 0x4000) != 0) {
            showToastResId(R.string.mixture_payment_tip);
        } else if ((order.orderTag & 0x1000) != 0) {
            refundByType();
        } else if (order.isKpPay()) {
            showRefundDialog(false);
        } else {
            showRefundPage();
        }
    }

    /**
     * Only OrderDetailActivity hosts the invoice preview, so other hosts return before anything
     * else happens, including the customer load.
     */
    private void prepareInvoiceTitle(Order order) {
        // 预览输出的命名：日期+客户信息+PDF发票
        if (!(requireActivity() instanceof OrderDetailActivity)) {
            return;
        }
        String customerName = "";
        // When customerStatus bit 4 is clear, the customer name (with company when present) goes
        // into the title and the customer record is requested, which later fills `customer`
        // through setCustomer.
        if ((order.customerStatus & 4L) == 0L) {
            if (TextUtils.isEmpty(order.customerCompany)) {
                customerName = order.customerName;
            } else {
                customerName = String.format(getString(R.string.space_format), order.customerName, order.customerCompany);
            }

            presenter.loadCustomer(order.customerId);
        }

        // The title uses yyyy-MM-dd in the device's default locale and time zone. Its shape is
        // date, then "-" and the customer name when present, then "-" and the PDF invoice label.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = formatter.format(new Date(order.createTime));
        String pdfInvoice = getString(R.string.pdf_invoice);

        String title = dateString + (!TextUtils.isEmpty(customerName) ? ("-" + customerName) : "") + "-" + pdfInvoice;

        ((OrderDetailActivity) requireActivity()).title = title;
        ((OrderDetailActivity) requireActivity()).refreshPreview(order.productCount, order.followId);
    }

    private void openRemark() {
        // The remark shortcut key can arrive before the first load, so a null order is ignored
        // here.
        if (order == null) {
            return;
        }

        Intent intent = new Intent(requireContext(), AddRemarkActivity.class);
        intent.putExtra("productRemark", order.remark);
        intent.putExtra("add_remark_type", 25);
        intent.putExtra("order_id", orderId);
        intent.putExtra("remark_image", order.remarkImage);

        ActivityLauncher.forFragment(this).startActivityForResult(intent, this::onRemarkResult);
    }

    /**
     * Keys 105, 103 and 102 go through onKeyAction for receive, print and remark; other devices
     * register no handler.
     */
    private void registerKeyHandler() {
        if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            keyListener = new KeyHandler(this)
                    .registerSingle(105, false, this::onPrintShortcutKey)
                    .registerSingle(103, false, this::onCopyShortcutKey)
                    .registerSingle(102, false, this::onRemarkShortcut);
        }
    }

    private void onDeliveryConfirm(Dialog dialog) {
        // Right button of the purchase hint. Any exception while opening the purchase page is
        // logged so the dialog callback does not crash the screen.
        try {
            openPurchaseOrder();
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
    }

    private void refreshAddressText() {
        // Distribution type 5 hides the address row, so there is nothing to redraw.
        if (order != null && order.orderExtendEntity != null && order.orderExtendEntity.distributeType == 5) {
            return;
        }
        Customer.Address address = selectedAddress;
        if (selectedAddress == null) {
            address = buildAddressFromOrder();
        }

        String nameAddress;
        // With a phone country code the line reads name, two spaces, the code in parentheses and
        // the phone; otherwise name and phone are separated by one space.
        if (!TextUtils.isEmpty(address.addressPhoneCountry)) {
            nameAddress = String.format("%s  (%s)%s", address.name, address.addressPhoneCountry, address.phone);
        } else {
            nameAddress = String.format("%s %s", address.name, address.phone);
        }

        String detailAddress;
        // Country 17230 joins the parts largest-first with no separator; other countries join them
        // smallest-first with spaces, ending with the country.
        if (address.countryId == 17230L) {
            detailAddress = CodecUtils.joinNonEmpty(address.province, address.city, address.district, address.address);
        } else {
            detailAddress = CodecUtils.joinNonEmptySeparated(" ", address.address, address.district, address.city, address.province, address.country);
        }

        binding.tvNamePhone.setText(nameAddress);
        binding.tvAddress.setText(detailAddress);
    }

    /**
     * The spacing decoration is added only with the first adapter; adding it on every call would
     * stack extra spacing.
     */
    private void setupRemarkImages() {
        if (remarkImageAdapter == null) {
            // 设置rv_remark_image的间隔
            binding.rvRemarkImage.addItemDecoration(new SpaceItemDecoration(10, 4));
            binding.rvRemarkImage.setLayoutManager(new GridLayoutManager(requireContext(), 4));
            remarkImageAdapter = new OrderDetailRemarkImageAdapter();
            binding.rvRemarkImage.setAdapter(remarkImageAdapter);

            remarkImageAdapter.setOnItemClickListener((adapter, view, position) -> onRemarkImageClick(adapter, view, position));
        }
        ArrayList<String> imagePath = new ArrayList<>();
        if (!TextUtils.isEmpty(order.remarkImage)) {
            // remarkImage holds comma-separated paths; an empty value gives an empty grid instead
            // of one blank entry.
            Collections.addAll(imagePath, order.remarkImage.split(","));
        }
        remarkImageAdapter.setNewData(imagePath);
    }

    private void onStoreSelected(int pos, Store selected) {
        store = selected;
        binding.tvStore.setText(selected.storeName);
    }

    /**
     * The expected delivery date shows only while the extra info is expanded and the date is
     * non-zero. Distribution type 5 leaves the row's visibility unchanged.
     */
    private void updateSendTime() {
        if (order.orderExtendEntity != null && order.orderExtendEntity.expectedDeliveryTime != 0L
                && binding.ivShowMore.isSelected()) {
            if (order.orderExtendEntity.distributeType != 5) {
                binding.llSendTime.setVisibility(View.VISIBLE);
                binding.tvSendTime.setText(DateUtils.formatTime(order.orderExtendEntity.expectedDeliveryTime, "yyyy-MM-dd"));
            }
        } else {
            binding.llSendTime.setVisibility(View.GONE);
        }
    }

    private void updateShippingOption() {
        // The shipping block needs module 16, a logistics id and a distribution type other than 5.
        if (isPermitted && order.orderExtendEntity != null && order.orderExtendEntity.logisticsId != 0L && order.orderExtendEntity.distributeType != 5) {

            binding.llShippingOption.setVisibility(View.VISIBLE);
            binding.tvShippingName.getPaint().setFakeBoldText(true);
            binding.tvShippingName.setText(order.orderExtendEntity.logisticsName);

            String shippingType = " - ";
            int shippingTypeText = -1;
            String shippingFree = "";
            // Type 3 (pickup) hides the address row and shows the pickup address; type 4 shows
            // freight plus COD fee. Other types keep " - " and the default background.
            if (order.orderExtendEntity.distributeType == 3) {
                binding.llAddress.setVisibility(View.GONE);
                shippingType = getString(R.string.shipping_pick_up);
                shippingFree = String.format("%s %s", getString(R.string.print_address), order.orderExtendEntity.getDetailAddress());
                shippingTypeText = R.drawable.shape_kporange_round_4dp;
            } else if (order.orderExtendEntity.distributeType == 4) {
                shippingType = getString(R.string.shipping_cod);
                shippingFree = getString(R.string.freight) + " " + NumberFormatUtils.formatDecimal(order.orderExtendEntity.shippingFee, scale)
                        + " + " + getString(R.string.shipping_cod_service_fee) + " " + NumberFormatUtils.formatDecimal(order.orderExtendEntity.codFee, scale);
                shippingTypeText = R.drawable.shape_color_26c25f_round_4dp;
            }

            binding.tvShippingFree.setText(shippingFree);
            binding.tvShippingType.setText(shippingType);
            if (shippingTypeText != -1) {
                binding.tvShippingType.setBackgroundResource(shippingTypeText);
            }

            Drawable iconLeft = ContextCompat.getDrawable(requireContext(), order.orderExtendEntity.getShippingTypeIcon());
            if (iconLeft != null) {
                iconLeft.setBounds(0, 0, iconLeft.getIntrinsicWidth(), iconLeft.getIntrinsicHeight());
            }
            binding.tvShippingType.setCompoundDrawables(null, null, iconLeft, null);

            String expectTime = getString(R.string.expect_time_format);
            // When start and end times are equal only one date is shown; otherwise " ~ " and the
            // end date are appended. A time remark is added in parentheses.
            expectTime = String.format(expectTime,
                    formatDate(order.orderExtendEntity.expectTimeStart),
                    (order.orderExtendEntity.expectTimeStart == order.orderExtendEntity.expectTimeEnd ? "" : " ~ " + formatDate(order.orderExtendEntity.expectTimeEnd)));
            if (!TextUtils.isEmpty(order.orderExtendEntity.expectTimeRemark)) {
                expectTime = String.format("%s(%s)", expectTime, order.orderExtendEntity.expectTimeRemark);
            }
            binding.tvExpectTime.setText(expectTime);
        }
    }

    /**
     * Both warehouse rows show the same name, so expanding or collapsing never shows a stale
     * value.
     */
    private void onWarehouseSelected(int pos, Warehouse selected) {
        warehouse = selected;
        binding.tvWarehouse.setText(selected.warehouseName);
        binding.tvWarehouseUp.setText(warehouse.warehouseName);
    }

    /**
     * The selected state of ivShowMore is the expanded flag. Collapsed shows the upper warehouse
     * row and expanded shows the lower one, except that both stay hidden when delivery is hidden
     * and warehouses are enabled.
     */
    private void toggleExtendInfo() {
        if (binding.ivShowMore.isSelected()) {
            binding.ivShowMore.setSelected(false);
            binding.tvShowMore.setText(R.string.expandable_more);
            binding.llExtendInfo.setVisibility(View.GONE);
            binding.llCreateTime.setVisibility(View.GONE);

            if (isDeliveryHidden && isWarehouseEnabled) {
                binding.llWarehouseUp.setVisibility(View.GONE);
                binding.llWarehouse.setVisibility(View.GONE);
            } else {
                binding.llWarehouseUp.setVisibility(View.VISIBLE);
                binding.llWarehouse.setVisibility(View.GONE);
            }

        } else {
            binding.ivShowMore.setSelected(true);
            binding.tvShowMore.setText(R.string.pack_up);

            binding.llExtendInfo.setVisibility(View.VISIBLE);
            binding.llCreateTime.setVisibility(View.VISIBLE);
            if (isDeliveryHidden && isWarehouseEnabled) {
                binding.llWarehouseUp.setVisibility(View.GONE);
                binding.llWarehouse.setVisibility(View.GONE);
            } else {
                binding.llWarehouseUp.setVisibility(View.GONE);
                binding.llWarehouse.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Source-2 orders need order authority 4; pending orders (status bit 1) need the
     * order-or-extend authority; all others need both.
     */
    private boolean canEditOrder() {
        boolean canEdit = true;
        if (order.source == 2) {
            return AuthorityChecker.hasOrderAuthority(4L);
        } else if ((order.orderStatus & 1) != 0) {
            return AuthorityChecker.hasOrderOrExtendAuthority();

        } else {
            canEdit = AuthorityChecker.hasOrderAuthority(4L) && AuthorityChecker.hasOrderOrExtendAuthority();
            return canEdit;
        }
    }

    private void onDistributionSelected(int which, Selectable selected) {
        // Works on a copy so the order's own extend entity is unchanged until the distribution
        // page saves. The list position plus one becomes the type, so the first choice is 1 and
        // the second is 2.
        OrderExtendEntity orderExtendEntity = (OrderExtendEntity) SerializeUtils.copyObject(order.orderExtendEntity);
        if (orderExtendEntity == null) {
            orderExtendEntity = new OrderExtendEntity();
        }
        orderExtendEntity.distributeType = which + 1;
        orderExtendEntity.orderId = orderId;

        openDistribution(orderExtendEntity);
    }

    /**
     * Redraws the screen from `order`. When isRefresh is true the store, warehouse and expand
     * state are left as the user set them; onOrderLoaded passes its fromCache argument here.
     */
    private void refreshOrderView(boolean isRefresh) {
        binding.tvTotal.setText(NumberFormatUtils.formatDecimal(Double.valueOf(order.quantity), StoreDataUtils.getQuantityPrecision()));
        binding.tvReceivable.setText(NumberFormatUtils.formatDecimal(Double.valueOf(order.receivable), scale));

        List<CommonEntity> salesRecords = new ArrayList<>();

        // The sale-amount and return rows appear only when something was refunded, so an ordinary
        // order shows receivable, received and debt alone.
        if (order.orderExtendEntity != null && order.orderExtendEntity.refundAmount > 0.0) {
            String title = getString(R.string.order_detail_amount2);
            String value = NumberFormatUtils.formatDecimal(order.saleReceivable, scale);
            salesRecords.add(new CommonEntity(title, value));

            title = getString(R.string.sales_return2);
            value = NumberFormatUtils.formatDecimal(order.orderExtendEntity.refundAmount, scale);
            salesRecords.add(new CommonEntity(title, value));
        }

        String title = getString(R.string.order_receivable);
        String value = NumberFormatUtils.formatDecimal(order.receivable, scale);
        salesRecords.add(new CommonEntity(title, value));

        title = getString(R.string.received);
        value = NumberFormatUtils.formatDecimal(order.received, scale);
        salesRecords.add(new CommonEntity(title, value));

        // For example, receivable 100 and received 30 give a debt of 70.00; overpayment gives a
        // negative debt.
        double debt = order.receivable - order.received;
        title = getString(R.string.debt);
        value = NumberFormatUtils.formatDecimal(debt, scale);
        salesRecords.add(new CommonEntity(title, value));

        // 小计和已收显示
        salesAdapter.setNewData(salesRecords);

        List<CommonEntity> statisticsRecords = new ArrayList<>();
        title = getString(R.string.product_money);
        if (order.orderOther != null) {
            // The tax-inclusive suffix is added only when extend flag 0x80 is set and prices are
            // not already tax-inclusive.
            if ((order.orderExtendEntity.orderFlag & 0x80) != 0 && !this.isTaxInclusiveFlag) {
                title += getString(R.string.inclusive_tax2);
            }
        }
        value = NumberFormatUtils.formatDecimal(order.amount, scale);
        statisticsRecords.add(new CommonEntity(title, value));

        if (order.discountAmount != 0.0) {
            title = getString(R.string.preferential);
            // The rate is a fraction shown with up to two decimals. For example, 0.125 shows 12.5
            // with a "%" sign.
            value = getString(R.string.order_discount1, NumberFormatUtils.formatDecimal(Double.valueOf(order.discountAmount), scale), NumberFormatUtils.formatDecimal(Double.valueOf(order.discountRate * 100.0), 2), "%");
            statisticsRecords.add(new CommonEntity(title, value));
        }

        // Profit rows go in after product amount and discount but before freight and tax rows,
        // which fixes their place in the grid.
        fillProfitRows(statisticsRecords);

        if (order.orderExtendEntity != null && order.orderExtendEntity.otherReceivable > 0.0) {
            double otherFee = order.orderExtendEntity.otherReceivable;
            // Freight is other receivable minus the tax part. It is shown only if still positive
            // after rounding to scale; for example, 0.004 rounds to 0.00 and is left out.
            if (order.orderOther != null) {
                otherFee = DoubleUtils.subtract2(otherFee, order.orderOther.getTaxReceivable());
            }
            if (otherFee > 0.0 && NumberFormatUtils.roundDouble(otherFee, scale) > 0.0) {
                title = getString(R.string.freight);
                value = NumberFormatUtils.formatDecimal(otherFee, scale);
                statisticsRecords.add(new CommonEntity(title, value));
            }
        }


        // The VAT row appears only when prices are not tax-inclusive and extend flag 0x400 is
        // clear.
        if (!isTaxInclusiveFlag && order.orderOther != null) {
            if ((order.orderExtendEntity.orderFlag & 0x400) == 0) {
                title = getString(R.string.tax_vat);
                value = NumberFormatUtils.formatDecimal(order.orderOther.getProductTaxAmount(), scale);
                statisticsRecords.add(new CommonEntity(title, value));
            }
        }
        if (isPermitted) {
            double codFee = 0.0;
            if (order.orderExtendEntity != null) {
                codFee = order.orderExtendEntity.factCodFee;
            }
            NumberFormatUtils.formatDecimal(codFee, scale);
            double shippingFree = 0.0;
            if (order.orderExtendEntity != null) {
                shippingFree = order.orderExtendEntity.factShippingFee;
            }
            NumberFormatUtils.formatDecimal(shippingFree, scale);
        }

        statisticsAdapter.setNewData(statisticsRecords);

        // Distribution type 5 hides address and shipping; the same check runs again after the
        // address block below, which can make the row visible.
        if (order.orderExtendEntity != null && order.orderExtendEntity.distributeType == 5) {
            binding.llAddress.setVisibility(View.GONE);
            binding.llShippingOption.setVisibility(View.GONE);
        }

        String customerName = getString(R.string.default_customer);
        if (!TextUtils.isEmpty(order.customerName) && !TextUtils.isEmpty(order.customerCompany)) {
            customerName = String.format(getString(R.string.space_format), order.customerName, order.customerCompany);
        } else if (!TextUtils.isEmpty(order.customerName)) {
            customerName = order.customerName;
        }
        binding.tvUserName.setText(customerName);
        // 如果没有地址
        boolean isAddressEmpty = order.orderExtendEntity == null || TextUtils.isEmpty(order.orderExtendEntity.distributeCountry) &&
                TextUtils.isEmpty(order.orderExtendEntity.distributeProvince) &&
                TextUtils.isEmpty(order.orderExtendEntity.distributeCity) &&
                TextUtils.isEmpty(order.orderExtendEntity.distributeDistrict) &&
                TextUtils.isEmpty(order.orderExtendEntity.distributeAddress);
        // 有客户权限
        boolean isHasCustomer = hasCustomerPermission();

        // Empty address with permission shows an add prompt; a filled address shows name and
        // address without the edit row; empty without permission hides the row.
        if (isAddressEmpty && isHasCustomer) {
            binding.llAddress.setVisibility(View.VISIBLE);
            binding.tvAddress.setVisibility(View.GONE);
            binding.tvEditAddress.setText(R.string.add_address);
        } else if (!isAddressEmpty && isHasCustomer) {
            binding.llAddress.setVisibility(View.VISIBLE);
            binding.tvNamePhone.setVisibility(View.VISIBLE);
            binding.tvAddress.setVisibility(View.VISIBLE);
            binding.llAddressEdit.setVisibility(View.GONE);

        } else if (isAddressEmpty && !isHasCustomer) {
            binding.llAddress.setVisibility(View.GONE);
        } else {
            binding.llAddress.setVisibility(View.VISIBLE);
            binding.tvNamePhone.setVisibility(View.VISIBLE);
            binding.tvAddress.setVisibility(View.VISIBLE);
            binding.llAddressEdit.setVisibility(View.GONE);
        }
        if (order.orderExtendEntity != null && order.orderExtendEntity.distributeType == 5) {
            binding.llAddress.setVisibility(View.GONE);
            binding.llShippingOption.setVisibility(View.GONE);
        }
        binding.ivCustomerAddress.setVisibility(order.isVisitor() ? View.GONE : View.VISIBLE);
        refreshAddressText();

        // Store and warehouse defaults are set only on a first draw, so a refresh does not replace
        // the user's picks.
        if (!isRefresh) {
            if (order.source == 2 && (order.orderStatus & 2) == 0 && (order.orderStatus & 8) == 0) {
                List<Store> stores = DIProvider.getStockManager().getSyncManager().getCachedHListCopy();
                // With exactly one store it becomes the default, and the picker is hidden when the
                // order already names that store.
                if (stores.size() == 1) {
                    store = (Store) DIProvider.getStockManager().getSyncManager().getCachedHListCopy().get(0);
                    if (!TextUtils.isEmpty(order.storeName) && store.storeId.longValue() == order.storeId) {
                        binding.ivStore.setVisibility(View.GONE);
                    } else {
                        binding.ivStore.setVisibility(View.VISIBLE);
                    }
                } else if (stores.size() > 1) {
                    store = (Store) DIProvider.getStockManager().getSyncManager().getCachedHListCopy().get(0);
                    binding.ivStore.setVisibility(View.VISIBLE);
                } else {
                    binding.ivStore.setVisibility(View.VISIBLE);
                }
                // An order that already carries a store name overrides the default chosen above.
                if (!TextUtils.isEmpty(order.storeName)) {
                    store = new Store();
                    store.storeName = order.storeName;
                    store.storeId = order.storeId;
                }
                if (DIProvider.getStockManager().getSyncManager().isDepartmentEnabled()) {
                    binding.llStore.setVisibility(View.VISIBLE);
                    binding.tvStore.setText(store == null ? "" : store.storeName);
                } else {
                    binding.llStore.setVisibility(View.GONE);
                }
            } else {
                binding.ivStore.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(order.storeName) && DIProvider.getStockManager().getSyncManager().isDepartmentEnabled()) {
                    binding.llStore.setVisibility(View.VISIBLE);
                    binding.tvStore.setText(order.storeName);
                } else {
                    binding.llStore.setVisibility(View.GONE);
                }
            }

            // For an unconfirmed source-2 order with delivery type 0, the warehouse defaults to
            // the only one or to StoreDataUtils' choice from the list. Confirmed orders just show
            // their warehouse name, or the comma-joined warehouse list for other delivery types.
            if (isDeliveryHidden && isWarehouseEnabled) {
                binding.llWarehouseUp.setVisibility(View.GONE);
                binding.llWarehouse.setVisibility(View.GONE);
            } else {
                if (order.source == 2 && (order.orderStatus & 2) == 0 && (order.orderStatus & 8) == 0) {
                    if (order.deliveryType == 0 && DIProvider.getStockManager().getSyncManager().hasDepartmentFlag()) {

                        binding.llWarehouse.setVisibility(View.VISIBLE);
                        binding.llWarehouseUp.setVisibility(View.VISIBLE);
                        List<Warehouse> warehouses = DIProvider.getStockManager().getSyncManager().getWarehouseList2(true);

                        if (warehouses.size() == 0) {
                            binding.ivWarehouse.setVisibility(View.GONE);
                            binding.ivWarehouseUp.setVisibility(View.GONE);
                        } else if (warehouses.size() == 1) {
                            binding.ivWarehouse.setVisibility(View.GONE);
                            warehouse = warehouses.get(0);
                            binding.tvWarehouse.setText(warehouse.warehouseName);
                            binding.tvWarehouseUp.setText(warehouse.warehouseName);
                        } else {
                            binding.ivWarehouse.setVisibility(View.VISIBLE);
                            binding.ivWarehouseUp.setVisibility(View.VISIBLE);
                            warehouse = warehouses.get(0);
                            warehouse = StoreDataUtils.selectCloudWarehouses(warehouse, warehouses);
                            binding.tvWarehouse.setText(warehouse.warehouseName);
                            binding.tvWarehouseUp.setText(warehouse.warehouseName);
                        }
                    } else {
                        binding.llWarehouse.setVisibility(View.GONE);
                        binding.llWarehouseUp.setVisibility(View.GONE);
                    }
                } else {
                    if (order.deliveryType == 0) {
                        binding.ivWarehouse.setVisibility(View.GONE);
                        binding.ivWarehouseUp.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(order.warehouseName) && DIProvider.getStockManager().getSyncManager().hasDepartmentFlag()) {
                            binding.llWarehouse.setVisibility(View.VISIBLE);
                            binding.llWarehouseUp.setVisibility(View.VISIBLE);
                            binding.tvWarehouse.setText(order.warehouseName);
                            binding.tvWarehouseUp.setText(order.warehouseName);
                        } else {
                            binding.llWarehouse.setVisibility(View.GONE);
                            binding.llWarehouseUp.setVisibility(View.GONE);
                        }
                    } else {
                        binding.ivWarehouse.setVisibility(View.GONE);
                        binding.ivWarehouseUp.setVisibility(View.GONE);
                        if (order.warehouses.size() > 0 && DIProvider.getStockManager().getSyncManager().hasDepartmentFlag()) {
                            binding.llWarehouse.setVisibility(View.VISIBLE);
                            binding.llWarehouseUp.setVisibility(View.VISIBLE);
                            binding.tvWarehouse.setText(TextUtils.join(",", order.warehouses));
                            binding.tvWarehouseUp.setText(TextUtils.join(",", order.warehouses));
                        } else {
                            binding.llWarehouse.setVisibility(View.GONE);
                            binding.llWarehouseUp.setVisibility(View.GONE);
                        }
                    }
                }
            }
            // Called once per first draw, so the initial expanded state flips from whatever the
            // layout started with.
            toggleExtendInfo();

        }
        binding.tvExpress.setVisibility(expressManager.isModule4Enabled() ? View.VISIBLE : View.GONE);
        if (order.orderExpressEntities != null && !order.orderExpressEntities.isEmpty()) {
            binding.tvExpress.setText(R.string.look_express);
        } else {
            // Without express entries, delivery type 0 offers entering express info; other types
            // show that none was entered.
            binding.tvExpress.setText(order.deliveryType == 0 ? R.string.entering_express : R.string.no_input_express_info);
        }

        if (RoleUtil.isCommonUser()) {
            binding.tvExpress.setVisibility(View.GONE);
        }
        String orderNumber;

        // For example, source 2 with orderNum "A1" shows "A1" plus the cloud-order label joined by
        // the space format; source 2 with no number shows the label alone.
        if (order.source == 2 && TextUtils.isEmpty(order.orderNum)) {
            orderNumber = getString(R.string.cloud_order);
        } else if (order.source == 2 && !TextUtils.isEmpty(order.orderNum)) {
            orderNumber = String.format(getString(R.string.space_format), order.orderNum, getString(R.string.cloud_order));
        } else if (order.source != 2 && !TextUtils.isEmpty(order.orderNum)) {
            orderNumber = order.orderNum;
        } else {
            orderNumber = "";
        }

        // Tag 0x400 with sub-orders appends their count, or shows only the count when there is no
        // number.
        if ((order.orderTag & 0x400) != 0 && order.saleSubOrders != null && order.saleSubOrders.size() > 0) {
            if (!TextUtils.isEmpty(orderNumber)) {
                orderNumber += String.format(getString(R.string.order_detail_sub_num), order.saleSubOrders.size());
            } else {
                orderNumber = String.format(getString(R.string.order_detail_sub_num2), order.saleSubOrders.size());
            }
        }

        binding.tvOrderNumber.setText(orderNumber);
        binding.llOrderNumber.setVisibility(!TextUtils.isEmpty(orderNumber) ? View.VISIBLE : View.GONE);

        // 代客采购，对应采购单订单
        List<PurchaseOrder> purchaseOrders = order.purchaseOrders;
        int size = purchaseOrders == null ? 0 : purchaseOrders.size();
        binding.tvPurchaseBySales.setText(String.valueOf(size));
        binding.llPurchaseBySales.setVisibility(size > 0 ? View.VISIBLE : View.GONE);

        if (order.returnOrders != null && !order.returnOrders.isEmpty()) {
            binding.llReturnOrder.setVisibility(View.VISIBLE);
            setupReturnOrders();
        } else {
            binding.llReturnOrder.setVisibility(View.GONE);
        }

        // 待发货任务
        List<OrderVO> deliveryTasks = order.deliveryTasks;
        int taskSize = deliveryTasks == null ? 0 : deliveryTasks.size();
        binding.tvDeliveryTask.setText(String.valueOf(taskSize));
        binding.llDeliveryTask.setVisibility(taskSize > 0 ? View.VISIBLE : View.GONE);
        binding.llDeliveryOrder.setVisibility(View.GONE);

        if (order.deliveryOrders != null && !order.deliveryOrders.isEmpty()) {
            binding.llDeliveryOrder.setVisibility(View.VISIBLE);
            setupDeliveryOrders();
        }

        List<OrderVO> stockins = order.inboundDeliveryOrders;
        int stockInSize = stockins == null ? 0 : stockins.size();
        // 入库单
        binding.tvInboundDeliveryOrder.setText(String.valueOf(stockInSize));
        binding.llInboundDeliveryOrder.setVisibility(stockInSize > 0 ? View.VISIBLE : View.GONE);


        // Incomes are hidden until setupIncomes runs with a non-empty list; loadOrderItems
        // requests the item data from the presenter.
        binding.llIncomeRecord.setVisibility(View.GONE);
        presenter.loadOrderItems(orderId, false);

        // 下级单
        if ((order.orderTag & 0x200) != 0 && order.orderExtendEntity != null && !TextUtils.isEmpty(order.orderExtendEntity.mainOrderNum)) {
            binding.tvLowerOrderNumber.setText(order.orderExtendEntity.mainOrderNum);
            binding.llLowerOrderNumber.setVisibility(View.VISIBLE);
        } else {
            binding.llLowerOrderNumber.setVisibility(View.GONE);
        }
        // 下级单
        if ((order.orderTag & 0x200) != 0 && order.orderExtendEntity != null && !TextUtils.isEmpty(order.orderExtendEntity.mainOrderNum)) {
            binding.tvLowerOrderNumber.setText(order.orderExtendEntity.mainOrderNum);
            binding.llLowerOrderNumber.setVisibility(View.VISIBLE);
        } else {
            binding.llLowerOrderNumber.setVisibility(View.GONE);
        }

        // 下级单
        if (!TextUtils.isEmpty(order.lowerOrderNum)) {
            binding.llLowerOrderNumber.setVisibility(View.VISIBLE);
            binding.tvLowerOrderNumber.setText(order.lowerOrderNum);
        }

        // 下级销售单
        if (order.lowerSaleOrder != null && !TextUtils.isEmpty(order.lowerSaleOrder.getOrderNo())) {
            binding.llLowerSaleOrder.setVisibility(View.VISIBLE);
            binding.tvLowerSaleOrder.setText(order.lowerSaleOrder.getOrderNo());
        }
        // 单据来源
        if ((order.orderTag & 1) != 0 && order.orderExtendEntity != null && !TextUtils.isEmpty(order.orderExtendEntity.lastOrderNum)) {
            binding.tvOrderSourceNo.setText(order.orderExtendEntity.lastOrderNum);
            binding.llOrderSourceNo.setVisibility(View.VISIBLE);
        } else {
            binding.llOrderSourceNo.setVisibility(View.GONE);
        }

        binding.tvTime.setText(DateUtils.formatTime(order.completeStatusTime, "yyyy-MM-dd HH:mm"));
        binding.tvCreateTime.setText(DateUtils.formatTime(order.createTime, "yyyy-MM-dd HH:mm"));

        updateSendTime();

        if (order.followId > 0L && !TextUtils.isEmpty(order.followName)) {
            binding.llHandlerPerson.setVisibility(View.VISIBLE);
            binding.tvHandlerPerson.setText(order.followName);
        } else {
            binding.llHandlerPerson.setVisibility(View.GONE);
        }

        binding.tvPrintNumber.setText(String.format(getString(R.string.n_times), order.printCount));

        if (order.orderExtendEntity != null && order.orderExtendEntity.batchDeliveryType != 0) {
            binding.llBatchRule.setVisibility(View.VISIBLE);
            binding.tvBatchRule.setText(order.orderExtendEntity.batchDeliveryType == 1 ? R.string.first_out : R.string.lifo);
        } else {
            binding.llBatchRule.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(order.remark)) {
            binding.tvRemark.setVisibility(View.GONE);
        } else {
            binding.tvRemark.setVisibility(View.VISIBLE);
            binding.tvRemark.setText(order.remark);
        }

        // Runs after the statistics data is set, because hideProfitRow, called from there, edits
        // the adapter's current list.
        updateBottomOptions();

        binding.ivCustomer.setVisibility(order.isVisitor() ? View.GONE : View.VISIBLE);
        // Changing the customer is offered only for orders that are neither invalid nor pending,
        // have customerStatus bit 4 set, and only with both order authorities.
        binding.tvChangeCustomer.setVisibility((order.orderStatus & 8) == 0 && (order.orderStatus & 1) == 0 && (order.customerStatus & 4L) != 0L && AuthorityChecker.hasOrderOrExtendAuthority()
                        && AuthorityChecker.hasOrderAuthority(4L)
                ? View.VISIBLE : View.GONE);
        // fromType values 41, 45, 62, 75 and 76 are applied after the bar is built and hide it,
        // replacing the actions with the narrower share, receive and refresh-cost links.
        if ((order.orderStatus & 8) == 0) {
            if (fromType == 41) {
                if (requireActivity() instanceof OrderDetailActivity) {
                    ((OrderDetailActivity) requireActivity()).getTopRightView().setVisibility(View.GONE);
                }
                binding.ivRemark.setVisibility(View.INVISIBLE);
                binding.llBottom.setVisibility(View.GONE);
                binding.tvChangeCustomer.setVisibility(View.GONE);
                binding.ivCustomer.setVisibility(View.GONE);
                binding.tvExpress.setVisibility(View.GONE);
                refreshAddressButtons();
            } else if (fromType == 45 || fromType == 75) {
                binding.llBottom.setVisibility(View.GONE);

                binding.ivRemark.setVisibility(View.INVISIBLE);
                binding.tvChangeCustomer.setVisibility(View.GONE);
                binding.tvExpress.setVisibility(View.GONE);
                boolean canShare = shareOption.isVisible();
                binding.tvShare.setVisibility(canShare ? View.VISIBLE : View.GONE);
                if (fromType == 75) {
                    // For fromType 75 the receive link appears only with full receive authority
                    // and an unpaid balance; if neither share nor receive applies, the whole share
                    // row is hidden.
                    boolean canReceive = AuthorityChecker.hasFullReceiveAuthority() && (order.received < order.receivable);
                    if (!canShare && !canReceive) {
                        binding.llShare.setVisibility(View.GONE);
                    } else {
                        binding.tvRefreshCost.setVisibility(View.GONE);
                        binding.llShare.setVisibility(View.VISIBLE);
                        binding.tvReceive.setVisibility(canReceive ? View.VISIBLE : View.GONE);
                    }
                } else {
                    boolean canRefreshCost = AuthorityChecker.hasProductAuthority(32L);
                    if (!canShare && !canRefreshCost) {
                        binding.llShare.setVisibility(View.GONE);
                    } else {
                        binding.llShare.setVisibility(View.VISIBLE);
                        binding.tvRefreshCost.setVisibility(canRefreshCost ? View.VISIBLE : View.GONE);
                    }
                }
                refreshAddressButtons();
            } else if (fromType == 62 || fromType == 76) {
                binding.llBottom.setVisibility(View.GONE);
                binding.ivRemark.setVisibility(View.INVISIBLE);
                binding.tvChangeCustomer.setVisibility(View.GONE);
                binding.ivCustomer.setVisibility(View.GONE);
                binding.tvExpress.setVisibility(View.GONE);
                binding.tvRefreshCost.setVisibility(View.GONE);
                binding.llShare.setVisibility(shareOption.isVisible() && fromType == 62 ? View.VISIBLE : View.GONE);
                refreshAddressButtons();
            }
        }
        // The store row is padded by the express button's width so the two do not overlap; before
        // layout that width may still be 0.
        if (binding.llStore.getVisibility() == View.VISIBLE && binding.tvExpress.getVisibility() == View.VISIBLE) {
            binding.llStore.setPadding(0, 0, binding.tvExpress.getWidth() + getResources().getDimensionPixelOffset(R.dimen.dp_15), 0);
        } else {
            binding.llStore.setPadding(0, 0, 0, 0);
        }

        binding.ivTakeTheir.setVisibility((order.orderTag & 0x10000) == 0 ? View.GONE : View.VISIBLE);

        updateShippingOption();

        // 如果隐藏配送
        if (DIProvider.getStockManager().getSyncManager().isProductOptionEnabled()) {
            binding.llDeliveryTask.setVisibility(View.GONE);
            binding.llDeliveryOrder.setVisibility(View.GONE);
        }
    }

    private boolean canRefund() {

        boolean canRefund = false;

        // Not paid means nothing received on a non-negative receivable, a negative receivable
        // fully matched, or pay status 4 or 5. For example, receivable 100 with received 0 cannot
        // be refunded.
        boolean hasPaid = !((order.receivable >= 0.0 && order.received == 0.0)
                || (order.receivable < 0.0 && order.received == order.receivable)
                || order.payStatus == 4
                || order.payStatus == 5);


        // Tag 0x1000 accepts either authority; non-kpPay orders need full receive authority; kpPay
        // orders need refund authority or an A8 device.
        if ((order.orderTag & 0x1000) != 0) {
            canRefund = (AuthorityChecker.hasFullReceiveAuthority() || AuthorityChecker.hasRefundAuthority()) && hasPaid;
        } else if (!order.isKpPay()) {
            canRefund = AuthorityChecker.hasFullReceiveAuthority() && hasPaid;
        } else {
            canRefund = (AuthorityChecker.hasRefundAuthority() || DeviceProperties.DeviceChecks.isAposA8()) && hasPaid;
        }
        return canRefund;
    }

    private void onDistributionResult(int result, Intent data) {
        if (result == Activity.RESULT_OK) {
            presenter.refreshOrder(orderId);
        }
    }

    private boolean canRemotePrint() {

        boolean canRemotePrint = false;
        CorporationSetting setting = DIProvider.getStockManager().getSyncManager().getCorporationSetting();
        // Remote printing needs department flag 0x400, print flag bit 1 and a configured printer
        // staff id that is not the current staff. remotePrints is parsed as one long, so a value
        // that is not a number makes parseLong throw.
        if ((setting.departmentFlag & 0x400L) != 0L
                && (setting.printFlag & 1) != 0
                && !TextUtils.isEmpty(setting.remotePrints)
                && Long.parseLong(setting.remotePrints) != DIProvider.getProductManager().getStaffId()) {
            canRemotePrint = true;
        }
        return canRemotePrint;
    }

    private void onRemarkResult(int result, Intent data) {
        if (result == Activity.RESULT_OK) {
            presenter.orderManager.postOrderEvent(new OrderManager.OrderEvent(2, orderId));
            presenter.refreshOrder(orderId);
        }
    }

    /**
     * Shipping needs the standard version, an undelivered order with delivery type 0, and common
     * authorities 256 and 512.
     */
    private boolean canShipOrder() {
        return DIProvider.getStockManager().getSyncManager().getCorporation().isStandardVersion()
                && order.deliveryStatus == 0
                && order.deliveryType == 0
                && AuthorityChecker.hasCommonAuthority(256L)
                && AuthorityChecker.hasCommonAuthority(512L);
    }

    private void refundByType() {
        if (!checkPosSupport()) {
            return;
        }
        // With both authorities the user chooses between the two parts. For example, received 100
        // with kpPay 30 shows "30.0" and "70.0". With one authority the matching path opens
        // directly; with neither nothing happens.
        if (AuthorityChecker.hasFullReceiveAuthority() && AuthorityChecker.hasRefundAuthority()) {
            double scanAmount = order.orderExtendEntity == null ? 0.0 : order.orderExtendEntity.kpPayAmount;
            String value = String.format(
                    getString(R.string.mixture_refund_tip),
                    String.valueOf(scanAmount),
                    String.valueOf(DoubleUtils.subtract2(order.received, scanAmount))
            );
            new ChooseDialog.Builder(requireContext()).setMessage(value)
                    .setLeftText(getString(R.string.scan_qrcode_gathering))
                    .setRightText(getString(R.string.not_scan_pay))
                    .setLeftListener((dialog) -> onMixedRefundCancel(dialog))
                    .setRightListener((dialog) -> onRefundCashCancel(dialog))
                    .buildAndShow();
        } else if (AuthorityChecker.hasFullReceiveAuthority()) {
            showRefundPage();
        } else if (AuthorityChecker.hasRefundAuthority()) {
            showRefundDialog(true);
        }
    }

    /**
     * Cloud sharing and scanning need module 8 for the corporation setting, no custom cloud, and a
     * corporation that has the cloud.
     */
    private boolean hasCloudPermission() {
        if (expressManager.isModule8EnabledFor(settingManager.getCorporationSetting()) && !settingManager.getCorporation().isOpenCustomCloud()) {
            return StoreDataUtils.getCorporation().isHasCloud();
        }
        return false;
    }

    /**
     * The keys must match the ones read in onPreInit.
     */
    public static OrderDetailFragment newInstance(long orderId, int fromType) {
        OrderDetailFragment fragment = new OrderDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("order_id", orderId);
        bundle.putInt("from_type", fromType);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * fromType 41, 45, 62 and 76 ignore keys. Key 102 opens the remark even when the bar is
     * hidden; the others need a visible bar and an action that is both a candidate and visible.
     */
    private void onKeyAction(int keyCode) {

        if (fromType == 41 || fromType == 45 || fromType == 62 || fromType == 76) {
            return;
        }

        if (keyCode == 102) {
            openRemark();
            return;
        }

        if (binding.llBottom.getVisibility() == View.GONE) {
            return;
        }

        if (currentOptions == null) {
            return;
        }

        OptionItem trigger = null;
        switch (keyCode) {
            case 105:
                if (currentOptions.contains(receiveOption)) {
                    trigger = receiveOption;
                }
                break;
            case 103:
                // Takes print actions in allOptions order, so hasPrivateCloud decides whether
                // cloud or local printing is tried first.
                List<OptionItem> printOptions = allOptions.stream().filter(v -> isPrintOption(v)).collect(Collectors.toList());
                if (!printOptions.isEmpty()) {
                    if (currentOptions.contains(printOptions.get(0))) {
                        trigger = printOptions.get(0);
                    } else if (printOptions.size() > 1 && currentOptions.contains(printOptions.get(1))) {
                        trigger = printOptions.get(1);
                    }
                }
                break;
        }
        if (trigger != null && trigger.isVisible()) {
            trigger.clickListener.onClick();
        }
    }

    private void onHandlerResult(int result, Intent data) {
        if (result == Activity.RESULT_OK) {
            presenter.orderManager.postOrderEvent(new OrderManager.OrderEvent(2, orderId));
            presenter.refreshOrder(orderId);
        }
    }

    /**
     * 是否可以收款：有收款权限且尚未收齐
     */
    private boolean isUnpaid() {
        return AuthorityChecker.hasFullReceiveAuthority() && order.received < order.receivable;
    }

    /**
     * KpPay orders also need refund authority to be edited.
     */
    private boolean canEditOrderOption() {
        return canEditOrder() && (!order.isKpPay() || (order.isKpPay() && AuthorityChecker.hasRefundAuthority()));
    }

    /**
     * Invalidation needs order authority 2, plus refund authority for kpPay orders.
     */
    private boolean canInvalidOrder() {
        return AuthorityChecker.hasOrderAuthority(2L)
                && (!order.isKpPay() || (order.isKpPay() && AuthorityChecker.hasRefundAuthority()));
    }

    private boolean checkPosSupport() {
        boolean isHbPos = DeviceProperties.DeviceChecks.isAposA8();
        // Orders tagged 0x8000 can be handled only on an A8 device, and on an A8 a kpPay order
        // without that tag is refused; each case shows its toast and returns false.
        if (!isHbPos && (order.orderTag & 0x8000) != 0) {
            showToastResId(R.string.not_hb_pos_not_support);
            return false;
        } else if (isHbPos && (order.orderTag & 0x8000) == 0 && order.isKpPay()) {
            showToastResId(R.string.hb_pos_not_support);
            return false;
        } else {
            return true;
        }
    }

    /**
     * The page count is capped at the order's product count.
     */
    private void showPartialPrintDialog() {
        PagePrintDialog partialPrintDialog = new PagePrintDialog(requireContext());
        partialPrintDialog.setMaxQuantity(order.productCount);
        partialPrintDialog.setListener((copies, printCash, printRemark) -> {
            printOrder(copies, printCash, printRemark);
        });
        partialPrintDialog.show();
    }

    /**
     * The count field accepts up to two digits, starts at "1" and is fully selected.
     */
    private void showDeliverPrintDialog() {
        new NewInputDialog.Builder(requireContext())
                .setInputType(InputType.TYPE_CLASS_NUMBER)
                .setMaxLength(2)
                .setText(String.valueOf(1))
                .setInputValidator((count) -> isValidPrintCount(count))
                .setConfirmText(getString(R.string.confirm_the_print))
                .setTitleRes(R.string.print_deliver_surface_order)
                .setHintRes(R.string.print_count_hint)
                .setSelectAll(true)
                .setInputCallback((count) -> checkPrintCount(count))
                .setConfirmListener((dialog, input) -> onPrintCountConfirm(dialog, input))
                .show();
    }

    private boolean hasDeliverTemplate() {
        return userManager.getDeliverTemplateByType() != null;
    }

    /**
     * Profit counts as shown when a row with the profit title exists, whether its value is masked
     * or not.
     */
    private boolean isCurrentlyProfitShown() {
        List<CommonEntity> recordList = statisticsAdapter.getData();
        if (!recordList.isEmpty()) {
            String profitLabel = getString(R.string.profit);
            for (CommonEntity record : recordList) {
                if (record.getTitle().equals(profitLabel)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean canEditDistribution() {
        return !isPermitted && AuthorityChecker.hasOrderAuthority(4L);
    }

    private void createPurchaseOrder() {
        // Extend flag 0x200 shows the already-created hint instead of asking the presenter again.
        if ((order.orderExtendEntity.orderFlag & 0x200) != 0) {
            showPurchaseHint(getString(R.string.purchase_order_created_2));
        } else {
            presenter.loadPaymentCount(orderId);
        }
    }

    private boolean canPurchaseBySales() {
        // Needs department flag 0x100000, a user whose staff record is not marked notBoss, and no
        // delivery orders yet.
        if ((StoreDataUtils.getCorpSettingRead().getDepartmentFlag() & 0x100000L) != 0L
                && !UserSession.getInstance().getStaff().notBoss()
                && (order.deliveryOrders == null || order.deliveryOrders.isEmpty())) {
            return true;
        }

        return false;
    }

    /**
     * With storage permission granted, asks for this order's download URL under its corporation;
     * otherwise shows a storage error toast.
     */
    private void onDownFormResult(boolean result, List<String> a, List<String> b) {
        if (result) {
            DownFromRequest request = new DownFromRequest();
            request.corpId = order.corpId;
            request.saleOrderIds.add(orderId);
            presenter.loadDownloadUrl(request);
        } else {
            showToastResId(R.string.external_storage_error);
        }
    }

    private void showCloudPrint() {
        PrintEntryActivity.startPrintCloud(requireContext(), orderId, false);
    }

    /**
     * When the order already has a warehouse, the choice is validated first, and onCartValidated
     * performs the allocation; otherwise allocation starts directly.
     */
    private void checkWarehouseAndAllocate() {
        if (warehouse != null && order.warehouseId > 0L) {
            presenter.validateAndShow(orderId, warehouse.warehouseId);
        } else {
            presenter.allocateWarehouse(orderId, order.sysVersion, store, warehouse);
        }
    }

    /**
     * From Android Q the built-in office reader opens the file; older versions use the QbSdk
     * viewer, and errors there are logged.
     */
    private void openFileReader(String path, Dialog dialog) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            KpOfficeReaderActivity.start(activity, path);
        } else {
            try {
                QbSdk.startQbOrMiniQBToLoadUrl(activity, path, null, OrderDetailFragment::onFileOpenNoop);
            } catch (Exception e) {
                Logger.logThrowable(e);
            }
        }
    }

    private void showRefundPage() {
        // The refund page's result goes to onCopyResult, which posts an order event and reloads.
        ActivityLauncher.forFragment(this).startActivityForResult(OrderRefundActivity.newIntent(order, requireActivity()), this::onCopyResult);
    }

    /**
     * Non-source-2 confirmation: the right button confirms the whole order through the presenter.
     */
    private void submitWarehouseOrder() {
        String s = getString(R.string.sure) + getString(R.string.confirm_draft_to_order);
        TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setTitle(s)
                .create(getActivity());
        dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onRightClick(View view) {
                presenter.confirmOrder(order);
            }

            @Override
            public void onLeftClick(View view) {

            }
        });
        dialog.show();
    }

    private void onAddressSelected(int resultCode, Intent data) {
        // Anything but an OK result that carries the address extra leaves the current address
        // unchanged.
        if (resultCode != Activity.RESULT_OK || data == null || !data.getExtras().containsKey("selected_address")) {
            return;
        }
        selectedAddress = (Customer.Address) SerializeUtils.deserialize(data.getByteArrayExtra("selected_address"));
        refreshAddressText();
        pushAddressUpdate();

    }

    /**
     * The kpPay form shows the kpPay amount. Otherwise the refund is the overpayment or the full
     * received amount: receivable 100 with received 150 shows 50 using the partial-refund wording.
     */
    private void showRefundDialog(boolean isKpPay) {
        String tipMsg;
        if (isKpPay) {
            tipMsg = String.format(getString(R.string.order_refund_hint),
                    NumberFormatUtils.formatDecimal(order.orderExtendEntity.kpPayAmount, scale));
        } else {
            int tip = order.receivable != order.received ? R.string.order_refund_hint1 : R.string.order_refund_hint;
            double refundAmount = order.received > order.receivable ? order.received - order.receivable : order.received;
            tipMsg = String.format(getString(tip), NumberFormatUtils.formatDecimal(refundAmount, scale));
        }

        new ChooseDialog.Builder(requireContext()).setMessage(tipMsg).setRightListener((dialog) -> refundAndRefresh(isKpPay, dialog))
                .buildAndShow();
    }

    /**
     * Source-2 orders need a warehouse step first; others confirm after a prompt.
     */
    private void affirmOrder() {
        if (order.source == 2) {
            checkWarehouseAndAllocate();
        } else {
            submitWarehouseOrder();
        }
    }

    private void onOrderRefreshResult(int result, Intent data) {
        if (result == Activity.RESULT_OK) {
            presenter.refreshOrder(orderId);
        }
    }

    private void onRemarkShortcut() {
        onKeyAction(102);
    }

    /**
     * Off the A8 the refund goes straight to the presenter with no auth code and amount 0; on an
     * A8 it goes through auditOrder.
     */
    private void payOrder(Order order, boolean printRemark, boolean payTypeBank) {
        if (!DeviceProperties.DeviceChecks.isAposA8()) {
            presenter.refundOrder(order, printRemark, payTypeBank, false, "", 0, 0.0);
        } else {
            presenter.auditOrder(order, printRemark, payTypeBank);
        }
    }

    private void onCopyShortcutKey() {
        onKeyAction(103);
    }

    private void printReceiptAction() {
        presenter.printReceipt(orderId);
    }

    private void onPrintShortcutKey() {
        onKeyAction(105);
    }

    /**
     * Removes the rows titled with the profit and profit-percent labels and notifies the adapter
     * when a row was removed. The flag set here stops fillProfitRows from adding profit rows again.
     */
    private void hideProfitRow() {
        profitRemoved = true;
        List<CommonEntity> list = statisticsAdapter.getData();
        if (!list.isEmpty()) {
            String name = getString(R.string.profit);
            String percentName = getString(R.string.profit_percent);
            List<CommonEntity> existingEntities = new ArrayList<>();
            for (CommonEntity entity : list) {
                if (entity.getTitle().equals(name) || entity.getTitle().equals(percentName)) {
                    existingEntities.add(entity);
                }
            }
            if (!existingEntities.isEmpty()) {
                list.removeAll(existingEntities);
                statisticsAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Must run before the first onOrderLoaded, because updateBottomOptions and setBottomOptions
     * read these fields and allOptions. Items made with createWithFilter are offered only when
     * their predicate passes; items made with create have no predicate.
     */
    private void initOptions() {
        purchaseBySalesOption = OptionItem.createWithFilter(getString(R.string.purchase_by_sales),
                        this::createPurchaseOrder,
                        this::canPurchaseBySales)
                .setItemId(R.mipmap.ic_cart_order);
        affirmOption = OptionItem.create(getString(R.string.affirm),
                this::affirmOrder);
        receiveOption = OptionItem.createWithFilter(getString(R.string.receive), this::onReceiveAction, this::isUnpaid);
        shippedOption = OptionItem.createWithFilter(getString(R.string.shipped),
                this::showOutStockConfirm,
                this::canShipOrder);
        editOption = OptionItem.createWithFilter(getString(R.string.edit),
                this::editOrder,
                this::canEditOrderOption);
        localPrintOption = OptionItem.create(getString(R.string.local_print),
                this::printLocal).setItemId(R.mipmap.print);
        copyOption = OptionItem.createWithFilter(getString(R.string.copy_order),
                        this::copyOrderAction,
                        AuthorityChecker::hasOrderOrExtendAuthority)
                .setItemId(R.mipmap.quickly_copy_order_28);
        // The sales return action is chosen once: a non-common user without product flag 0x40
        // loads a return task, while everyone else goes through the charge-back confirmation.
        if (!RoleUtil.isCommonUser() && (DIProvider.getStockManager().getSyncManager().getProductSettingCopy().productFlag & 0x40L) == 0L) {
            salesReturnOption = OptionItem.createWithFilter(getString(R.string.sales_return),
                            this::requestPrintTask,
                            AuthorityChecker::hasDefaultReturnAuthority)
                    .setItemId(R.mipmap.return_28);
        } else {
            salesReturnOption = OptionItem.createWithFilter(getString(R.string.sales_return),
                            this::onSalesReturnClick,
                            AuthorityChecker::hasOrderOrExtendAuthority)
                    .setItemId(R.mipmap.return_28);
        }
        invalidOption = OptionItem.createWithFilter(getString(R.string.invalid), this::onInvalidClick, this::canInvalidOrder)
                .setItemId(R.mipmap.discard_28);
        deleteOption = OptionItem.createWithFilter(getString(R.string.delete),
                        this::showDeleteConfirm,
                        OrderDetailFragment::canDeleteOrder)
                .setItemId(R.mipmap.trashcan_28);
        shareOption = OptionItem.createWithFilter(getString(R.string.share),
                        this::shareOrder,
                        this::hasCloudPermission)
                .setItemId(R.mipmap.share);
        scanOption = OptionItem.createWithFilter(getString(R.string.scan_look_order),
                        this::showScanCode,
                        this::hasCloudPermission)
                .setItemId(R.mipmap.scan_look_order);
        changeHandlerOption = OptionItem.createWithFilter(getString(R.string.change_handler),
                        this::openHandlerSelect,
                        OrderDetailFragment::hasCustomerPermission)
                .setItemId(R.mipmap.change_user_28);
        refundOption = OptionItem.createWithFilter(getString(R.string.refund),
                        this::onRefundClick,
                        this::canRefund)
                .setItemId(R.mipmap.ic_refund);
        electronicBillOption = OptionItem.createWithFilter(getString(R.string.electronic_billing),
                        this::openElectronicBill,
                        OrderDetailFragment::alwaysTrue)
                .setItemId(R.mipmap.ic_electronic_billing);
        remotePrintOption = OptionItem.createWithFilter(getString(R.string.remote_print),
                this::printReceiptAction,
                this::canRemotePrint).setItemId(R.mipmap.ic_remote_print);
        deliverPrintOption = OptionItem.createWithFilter(getString(R.string.print_deliver_surface_order),
                        this::showDeliverPrintDialog,
                        this::hasDeliverTemplate)
                .setItemId(R.mipmap.icon_deliver_print);
        downFormOption = OptionItem.create(getString(R.string.down_form),
                this::showDownForm).setItemId(R.mipmap.down_black);
        distributionOption = OptionItem.createWithFilter(getString(R.string.distribution_mode), this::chooseDistributionMode,
                this::canEditDistribution).setItemId(R.mipmap.ic_distribution);
        cloudPrintOption = OptionItem.create(getString(R.string.cloud_print), this::showCloudPrint).setItemId(R.mipmap.ic_cloud_print);
        partialPrintOption = OptionItem.create(getString(R.string.partial_print), this::showPartialPrintDialog).setItemId(R.mipmap.ic_partial_print);
        moreOption = OptionItem.create(getString(R.string.more), this::dismissBottomMenu);
        // Function flag 8 swaps cloud and local printing between the fifth and eighth places,
        // which changes both the bar order and which print action key 103 tries first.
        boolean hasPrivateCloud = UserSession.getInstance().hasFunctionFlag(8);
        allOptions = Arrays.asList(
                affirmOption,
                receiveOption,
                shippedOption,
                editOption,
                hasPrivateCloud ? cloudPrintOption : localPrintOption,
                copyOption,
                invalidOption,
                hasPrivateCloud ? localPrintOption : cloudPrintOption,
                purchaseBySalesOption,
                electronicBillOption,
                deleteOption,
                shareOption,
                scanOption,
                downFormOption,
                salesReturnOption,
                refundOption,
                distributionOption,
                deliverPrintOption,
                changeHandlerOption,
                remotePrintOption,
                partialPrintOption
        );
    }

    /**
     * Load-more asks for the next product page only while the last response said there was more.
     */
    private void onRefreshListener(RefreshLayout refreshLayout) {
        if (hasMore) {
            presenter.subscribeDetail(orderId, false);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Sends the picked address with the current sysVersion; nothing is sent before an address has
     * been chosen.
     */
    private void pushAddressUpdate() {
        if (selectedAddress != null) {
            presenter.updateSaleInfo(orderId, selectedAddress.addressId,
                    selectedAddress.addressPhoneCountry,
                    selectedAddress.country, selectedAddress.province, selectedAddress.city,
                    selectedAddress.district, selectedAddress.name,
                    selectedAddress.phone,
                    selectedAddress.countryId,
                    selectedAddress.provinceId,
                    selectedAddress.cityId,
                    selectedAddress.districtId,
                    selectedAddress.address,
                    order.sysVersion
            );
        }
    }

    @Override
    protected FragmentOrderDetailBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without the container and without attaching.
        return FragmentOrderDetailBinding.inflate(inflater);
    }

    //-------presenter call-------
    public void onElectronicBillResp(ElectronicBillResp res) {
        // Opens the bill page with the preview image URL from the response.
        ElectronicBillActivity.start(requireContext(), order, res.orderPreviewImgUrl);
    }

    /**
     * Shows the number of purchase orders created and offers to open them.
     */
    public void onPurchaseCreated(int purchaseCount) {
        showPurchaseHint(String.format(getString(R.string.purchase_order_created_format), purchaseCount));
    }

    /**
     * The return task is loaded for the current corporation, and the result opens the return
     * page.
     */
    public void requestPrintTask() {
        long corpId = permissionManager.getSessionExt().getCorpId();
        presenter.loadReturnTask(corpId, orderId);
    }

    /**
     * The key handler only observes the event; the base class's result is returned either way.
     */
    @Override
    public boolean handleKeyUp(int keyCode, KeyEvent e) {
        if (keyListener != null) {
            keyListener.handleKeyEvent(keyCode, e);
        }
        return super.handleKeyUp(keyCode, e);
    }

    public void onSalesReturnClick() {
        showEditOrCopyDialog(false, true);
    }

    /**
     * Confirming deletion calls deleteReturnTask with the order's current sysVersion.
     */
    public void showDeleteConfirm() {
        TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setTitle(getString(R.string.delete_order_hint))
                .create(requireContext());
        dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onRightClick(View view) {
                presenter.deleteReturnTask(orderId, order.sysVersion);
            }

            @Override
            public void onLeftClick(View view) {

            }
        });
        dialog.show();
    }

    /**
     * Product rows show QR codes while the dialog is open; onDialogDismiss turns them off again.
     */
    public void showScanCode() {
        profitShown = isCurrentlyProfitShown();

        productAdapter.setShowQRCode(true);
        Dialog dialog = new QrCodeDialog(requireContext(), order.followId, order.orderId);
        dialog.setOnDismissListener(this::onDialogDismiss);

        dialog.show();
    }

    /**
     * Storage permission is requested first; the download itself starts in onDownFormResult.
     */
    public void showDownForm() {
        PermissionX.init(this)
                .permissions(PermissionConfig.storagePermissions())
                .request(this::onDownFormResult);

    }

    /**
     * The look button opens the downloaded file at the given path.
     */
    public void showDownSuccess(String filePath) {
        new ChooseDialog.Builder(activity)
                .setTitleRes(R.string.down_success)
                .setRightText(getString(R.string.look))
                .setMessage(getString(R.string.down_form_success_hint))
                .setRightListener((dialog) -> openFileReader(filePath, dialog))
                .build()
                .show();
    }

    @Override
    protected OrderDetailPresenter createPresenter() {
        return injectedPresenter;
    }

    /**
     * Empty messages are ignored so no blank dialog appears.
     */
    public void showError(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            new OneButtonDialog.Builder()
                    .setTitle(msg)
                    .create(requireContext())
                    .show();
        }
    }

    public void shareOrder() {
        // With the custom cloud on, the presenter first loads a code; otherwise the share view is
        // bound right away with empty paths.
        if (settingManager.getCorporation().isOpenCustomCloud()) {
            presenter.loadFlowerCode(orderId);
        } else {
            binding.viewShareOrder.bind(order, "", "");
        }
    }

    public void onEmptyAction() {

    }

    /**
     * A null customer keeps the previous one.
     */
    public void setCustomer(Customer customer) {
        // 获取客户信息
        if (customer != null) {
            this.customer = customer;
        }
    }

    public Order getCurrentOrder() {
        return order;
    }

    /**
     * Uses the first pay type, or 0 and an empty name when the list is empty.
     */
    public void onPayTypesLoaded(List<PayType> list) {
        long payTypeId = 0L;
        String payTypeName = "";
        if (list.size() > 0) {
            payTypeId = list.get(0).payTypeId;
            payTypeName = list.get(0).payTypeName;
        }
        showInvalidOrderDialog(payTypeId, payTypeName);
    }

    /**
     * Stops the load-more spinner, then closes the host activity.
     */
    public void finishRefresh() {
        binding.refreshLayout.finishLoadMore();
        requireActivity().finish();
    }

    public void goBack() {
        requireActivity().onBackPressed();
    }

    public void showPurchaseHint(String value) {
        new ChooseDialog.Builder(activity).setMessage(value)
                .setLeftText(getString(R.string.close))
                .setRightText(getString(R.string.see))
                .setRightListener((dialog) -> onDeliveryConfirm(dialog))
                .buildAndShow();
    }


    /**
     * A null order shows a toast and closes the activity. A loaded order subscribes to the detail
     * stream, marks pending state on product rows and redraws everything.
     */
    public void onOrderLoaded(Order order, boolean fromCache) {
        Logger.stopThirdTimer();
        dismissDialog();
        if (order != null) {
            this.order = order;

            presenter.subscribeDetail(orderId, true);
            boolean isPending = (this.order.orderStatus & 1) != 0;

            productAdapter.setShowSentAndDiscountRate(true, isPending);

            refreshOrderView(fromCache);
            setupRemarkImages();
            prepareInvoiceTitle(order);
        } else {
            showToastResId(R.string.no_order);
            requireActivity().finish();
        }
    }

    /**
     * The same list instance is refilled because the income adapter holds a reference to it.
     */
    public void onIncomesLoaded(List<FinanceFlow> result) {
        incomes.clear();
        incomes.addAll(result);

        setupIncomes();
    }

    /**
     * Replaces all product rows rather than appending; OrderLine builds display lines from the
     * order and the raw list.
     */
    public void onProductsLoaded(List lineList, boolean more) {
        hasMore = more;
        binding.refreshLayout.setEnableLoadMore(more);
        productItems.clear();
        productItems.addAll(OrderLine.buildLines(order, lineList));
        productAdapter.notifyDataSetChanged();
        binding.refreshLayout.finishLoadMore();
    }

    public void showOrderPrintResult(String imagePath, String logPath) {
        binding.viewShareOrder.bind(order, imagePath, logPath);
    }

    /**
     * With no warehouse mismatches, allocation proceeds. Otherwise each mismatched item is listed
     * as "#index:info", one per line with no trailing newline (two items give "#0:a\n#1:b"), and
     * "whole out stock" allocates anyway.
     */
    public void onCartValidated(ValidateShoppingCartRes res) {
        if (res.inconsistentWarehouseCount == 0) {
            presenter.allocateWarehouse(orderId, order.sysVersion, store, warehouse);
        } else {
            dismissDialog();
            StringBuilder info = new StringBuilder();
            int size = res.skuInfos.size() - 1;
            for (int i = 0; i < res.skuInfos.size(); i++) {
                info.append("#").append(i).append(":").append(res.skuInfos.get(i));
                if (i != size) {
                    info.append("\n");
                }
            }
            TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                    .setTitle(getString(R.string.batch_warehouse_error))
                    .setContent(info)
                    .setTitleGravity(Gravity.START)
                    .setContentGravity(Gravity.START)
                    .setRightText(getString(R.string.whole_out_stock))
                    .create(activity);
            dialog.setListener(new TwoButtonDialog.EmptyButtonClickListener() {
                @Override
                public void onRightClick(View view) {
                    presenter.allocateWarehouse(orderId, order.sysVersion, store, warehouse);
                }

                @Override
                public void onLeftClick(View view) {

                }
            });

            dialog.show();
        }
    }

    /**
     * An empty message submits the return directly with false; a message asks first and, if the
     * user continues, submits with true.
     */
    public void onBatchValidated(ValidateShoppingCartRes res, long validatedOrderId, int receivedAmount, int downValueFlag, long accountId, String accountName, boolean upDown) {
        if (TextUtils.isEmpty(res.msg)) {
            presenter.submitReturn(orderId, order.sysVersion, order.source, accountId, accountName, false);
        } else {
            dismissDialog();
            TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                    .setTitle(getString(R.string.batch_number_order_invalid_hint))
                    .setRightText(getString(R.string.continue_str))
                    .create(activity);
            dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
                @Override
                public void onRightClick(View view) {
                    presenter.submitReturn(orderId, order.sysVersion, order.source, accountId, accountName, true);
                }

                @Override
                public void onLeftClick(View view) {

                }
            });
            dialog.show();
        }
    }

    @Override
    public boolean handleKeyDown(int keyCode, KeyEvent e) {
        if (keyListener != null) {
            keyListener.handleKeyEvent(keyCode, e);
        }
        return super.handleKeyDown(keyCode, e);
    }

    /**
     * Paid source-2 orders cannot be invalidated. A negative receivable loads pay types first, and
     * the dialog then opens from onPayTypesLoaded.
     */
    public void onInvalidClick() {
        if (order.source == 2 && order.payStatus == 3) {
            showOneButtonHint(R.string.paid_cloud_order_no_invalid);
        } else if (order.receivable < 0.0) {
            presenter.loadPayTypes();
        } else {
            showInvalidOrderDialog(0L, "");
        }
    }

    public void showOneButtonHint(int id) {
        new OneButtonDialog.Builder()
                .setTitle(getString(id))
                .create(requireContext())
                .show();
    }

    public void onReturnTaskResult(ReturnOrderTaskResp info) {
        openReturnOrder(info);
    }

    /**
     * Cancelable; pressing its button leaves the screen.
     */
    public void showDeletedHint() {
        OneButtonDialog dialog = new OneButtonDialog.Builder()
                .setTitle(getString(R.string.order_is_delete))
                .create(requireContext());
        dialog.setCancelable(true);
        dialog.show();

        // 点击后返回上一页
        dialog.setListener(this::onBackClick);
    }

    /**
     * The handler page gets the serialized order; a change posts an order event and reloads.
     */
    public void openHandlerSelect() {
        ActivityLauncher.forFragment(this).startActivityForResult(new Intent(requireContext(), SelectHandlerActivity.class).putExtra("order", SerializeUtils.serialize(order)), this::onHandlerResult);
    }

    /**
     * Closes any open change-address dialog before refetching, so it cannot show stale data.
     */
    public void refreshOrderDetail() {
        if (changeAddressDialog != null && changeAddressDialog.isShowing()) {
            changeAddressDialog.dismiss();
            changeAddressDialog = null;
        }
        presenter.fetchOrder(orderId, true, false, false);
    }

    /**
     * Confirming the out-stock prompt calls voidOrder with id, sysVersion and source.
     */
    public void showOutStockConfirm() {
        TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setTitle(getString(R.string.out_stock_confirm_hint))
                .create(requireContext());
        dialog.setListener(new TwoButtonDialog.EmptyButtonClickListener() {
            @Override
            public void onRightClick(View view) {
                presenter.voidOrder(order.orderId, order.sysVersion, order.source);
            }
        });
        dialog.show();
    }

    public void onBackDone() {
        finishWithResult();
    }

    public void onBackComplete() {
        finishWithResult();
    }

    /**
     * Both paths make the same validateAndEdit call; without confirmation the warning is shown
     * first and the call waits for the right button.
     */
    public void confirmCostUpdate(boolean confirmed, String warningNotice, long returnOrderTaskResp, String saleToken) {
        if (confirmed) {
            presenter.validateAndEdit(orderId, order.sysVersion, order.source, returnOrderTaskResp, saleToken, false);
        } else {
            TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                    .setTitle(warningNotice)
                    .create(requireContext());
            dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
                @Override
                public void onRightClick(View view) {
                    presenter.validateAndEdit(orderId, order.sysVersion, order.source, returnOrderTaskResp, saleToken, false);
                }

                @Override
                public void onLeftClick(View view) {

                }
            });

            dialog.show();
        }
    }

    //-------click-------
    public void onReceiveAction() {
        if (!order.isVisitor() && order.customerId == 0L) {
            showToastResId(R.string.cutsomer_id_is_null);
            return;
        }
        Intent intent = new Intent(requireContext(), OrderReceiptActivity.class);
        intent.putExtra("order", SerializeUtils.serialize(order));
        ActivityLauncher.forFragment(this).startActivityForResult(intent, this::onRefreshResult);
    }

    //-------init data-------
    @Override
    protected void initData() {
        salesAdapter = new OrderDetailSalesAdapter();

        binding.rvSalesData.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvSalesData.setHasFixedSize(true);
        binding.rvSalesData.setItemAnimator(new DefaultItemAnimator());
        binding.rvSalesData.setAdapter(salesAdapter);

        binding.rvStatistics.setHasFixedSize(true);
        binding.rvStatistics.setItemAnimator(new DefaultItemAnimator());
        binding.rvStatistics.addItemDecoration(new SpaceItemDecoration(16, 2));
        binding.rvStatistics.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        statisticsAdapter = new OrderDetailStatisticsAdapter();
        binding.rvStatistics.setAdapter(statisticsAdapter);
        statisticsAdapter.setOnItemChildClickListener((adapter, view, position) -> onStatisticsEyeClick(adapter, view, position));

        productAdapter = new OrderDetailProductAdapter(productItems);
        productAdapter.setShowCostOrProfit(showProfit);
        binding.rvProduct.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvProduct.setHasFixedSize(true);
        binding.rvProduct.setItemAnimator(new DefaultItemAnimator());
        binding.rvProduct.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_activity_background_left_15dp, true));

        binding.rvProduct.setAdapter(productAdapter);

        // The eye toggle is shown with product authority 32 or order authority 16384.
        eyeOpen = (AuthorityChecker.hasProductAuthority(32L)
                || AuthorityChecker.hasOrderAuthority(16384L));
        statisticsAdapter.updateEyeConfig(eyeOpen, showProfit);

        initOptions();

        boolean isLoaded = false;
        // 是否有缓存
        if (orderCache.getCachedOrder(orderId) != null) {
            onOrderLoaded(orderCache.getCachedOrder(orderId), false);
            isLoaded = true;
        }

        presenter.fetchOrder(orderId, false, false, !isLoaded);

        registerKeyHandler();
    }


    /**
     * Confirming the refresh-cost prompt calls confirmVoid for this order.
     */
    public void showRefreshCostDialog() {
        TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setTitle(getString(R.string.refresh_cost_hint))
                .create(requireContext());
        dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onRightClick(View view) {
                presenter.confirmVoid(orderId);
            }

            @Override
            public void onLeftClick(View view) {

            }
        });

        dialog.show();
    }


    /**
     * Passes its flags through unchanged to payWithBank.
     */
    public void onWarningConfirm(Order order, boolean needPrint, boolean noOrderStart) {
        payWithBank(order, needPrint, noOrderStart);
    }

    /**
     * The loading text depends on product flag 0x40; result code 10013 is returned to the caller
     * before going back.
     */
    public void confirmAndSendHint() {
        if ((DIProvider.getStockManager().getSyncManager().getProductSettingCopy().productFlag & 0x40L) != 0L) {
            showLoadingDialog(getString(R.string.confirm_and_send_hint));
        } else {
            showLoadingDialog(getString(R.string.confirm_and_please_send_hint));
        }

        requireActivity().setResult(10013);
        requireActivity().onBackPressed();
    }

    public void copyOrderAction() {
        showEditOrCopyDialog(false, false);
    }

    public void backAndFinish() {
        finishWithResult();
    }


    @Override
    public void onClick(View view) {
        // The express tip and the expand toggle work in every mode; read-only fromType values 41,
        // 62 and 76 stop before the edit actions, while 45 and 75 go on.
        if (view.getId() == R.id.ll_tip) {
            // 物流按钮
            InputExpressActivity.start(requireContext(), 1, orderId, lastSelectedId, false, false);
            return;
        }
        if (view.getId() == R.id.ll_show_more) {
            toggleExtendInfo();
            updateSendTime();
        }

        if (fromType == 41 || fromType == 62 || fromType == 76) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_remark:
                openRemark();
                break;
            case R.id.tv_change_customer: { // 更换客户
                Intent intent = new Intent(activity, CustomerListActivity.class);
                intent.putExtra("selectCustomer", true);
                intent.putExtra("order", SerializeUtils.serialize(order));
                ActivityLauncher.forFragment(this).startActivityForResult(intent, OrderDetailFragment.this::onChangeCustomerResult);
                break;
            }
            case R.id.iv_warehouse_up:
            case R.id.iv_warehouse: // 仓库
                showWarehousePicker();
                break;
            case R.id.iv_store: // 门店
                showStorePicker();
                break;
            case R.id.ll_customer_info:
                // The customer is opened only when the arrow is visible. Another staff's customer
                // needs order authority 2, and a handler id of -1 means the customer no longer
                // exists.
                if (binding.ivCustomer.getVisibility() == View.GONE) {
                    return;
                }
                if (order.customerHandlerStaffId != -1L
                        && order.customerHandlerStaffId != DIProvider.getProductManager().getStaffId()
                        && !AuthorityChecker.hasOrderAuthority(2L)) {
                    showToastResId(R.string.only_look_yours_customer);
                    return;
                }
                if (order.customerHandlerStaffId == -1L) {
                    showToastResId(R.string.customer_inexistence2);
                    return;
                }
                CustomerDetailActivity.start(requireContext(), order.customerId, null, 25, false);
                break;
            // Visitor orders edit a free-form address; customer orders choose from saved
            // addresses.
            case R.id.ll_address:
                if (order.isVisitor()) {
                    showAddressDialog();
                } else {
                    openAddressList();
                }
                break;
            case R.id.tv_express:

                // Existing express entries open the list, which is editable only for delivery type
                // 0 orders that are not invalid. Without entries, only delivery type 0 opens the
                // input page.
                if (order.orderExpressEntities != null && !order.orderExpressEntities.isEmpty()) {
                    ExpressListActivity.start(requireContext(), orderId, 0L, order.deliveryType == 0 && (order.orderStatus & 8) == 0);
                } else {
                    if (order.deliveryType == 0) {
                        InputExpressActivity.startWithOrder(requireContext(), 1, orderId, true);
                    }

                }
                break;
            case R.id.tv_delivery_task: {
                if (!AuthorityChecker.hasCommonAuthority(512L)) {
                    ToastUtils.showShortRes(R.string.no_authority_for_delivery);
                    return;
                }
                if (!AuthorityChecker.hasOrderAuthority(4L)
                        && order.followId != UserSession.getInstance().getStaffId()) {
                    ToastUtils.showShortRes(R.string.no_access_for_others_delivery_order);
                    return;
                }
                Intent intent = new Intent(requireContext(), DeliveryListActivity.class);
                intent.putExtra("Search", order.orderNum);
                intent.putExtra("isFromOrderDetail", true);
                ActivityLauncher.forFragment(this).startActivityForResult(intent, OrderDetailFragment.this::onDeliveryListResult);
                break;
            }
            case R.id.tv_purchase_by_sales:
                openPurchaseOrder();
                break;
            case R.id.tv_inbound_delivery_order:
                openStockInList();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register in onPreInit.
        EventBus.getDefault().unregister(this);
        // A pending task left running would reach views that no longer exist.
        if (pendingTask != null) {
            pendingTask.cancel();
        }
        super.onDestroyView();
    }


    /**
     * Reloads only for events about this order.
     */
    @Subscribe
    public void onUpdateOrderExpressEvent(OrderManager.OrderExpressBinding event) {
        if (event.saleOrderId == orderId) {
            presenter.refreshOrder(orderId);
        }
    }

    /**
     * With confirmed true the action runs at once; otherwise the message is shown and the action
     * waits for the right button. The second argument to payOrder is false on the direct path and
     * true after the prompt.
     */
    public void payWithCheck(boolean backToPrev, boolean confirmed, String message, boolean noOrderStart) {
        if (confirmed) {
            if (!backToPrev) {
                showEditOrCopyDialog(true, false);
            } else {
                payOrder(order, false, noOrderStart);
            }
        } else {
            TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                    .setTitle(message)
                    .create(requireContext());
            dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
                @Override
                public void onRightClick(View view) {
                    if (!backToPrev) {
                        showEditOrCopyDialog(true, false);
                    } else {
                        payOrder(order, true, noOrderStart);
                    }
                }

                @Override
                public void onLeftClick(View view) {

                }
            });

            dialog.show();

        }
    }

    /**
     * Local print of the whole order.
     */
    public void printLocal() {
        PrintEntryActivity.startPrintOrder(requireContext(), order, false);
    }

    /**
     * Runs before initData: productItems must exist before the product adapter is built, and
     * showProfit defaults to "true" when nothing is stored. EventBus registration here pairs with
     * the unregister in onDestroyView.
     */
    @Override
    protected void onPreInit() {

        productItems = new ArrayList<>();
        orderId = getArguments().getLong("order_id", 0L);
        fromType = getArguments().getInt("from_type", 0);
        showProfit = Boolean.parseBoolean(DataManager.getInstance().getStringForCurrentUser("local.offline.sync.success2", false, "true"));
        isPermitted = expressManager.isModule16Enabled();
        isDeliveryHidden = DIProvider.getStockManager().getSyncManager().isProductOptionEnabled();
        isWarehouseEnabled = DIProvider.getStockManager().getSyncManager().hasDepartmentFlag();
        isTaxInclusiveFlag = DIProvider.getStockManager().getSyncManager().isTaxEnabled();
        EventBus.getDefault().register(this);
    }

    /**
     * Clicks go to onClick for the listed views. The log button needs the OrderDetailActivity
     * host, and product row taps are wired only after initData has created the adapter.
     */
    @Override
    protected void onPostInit() {
        setClickListeners(this, binding.rlRemark, binding.tvChangeCustomer, binding.ivStore, binding.ivWarehouse, binding.ivWarehouseUp, binding.llCustomerInfo,
                binding.llAddress, binding.tvExpress, binding.llShowMore, binding.groupExpress.llTip,
                binding.tvPurchaseBySales, binding.tvDeliveryTask, binding.tvInboundDeliveryOrder
        );
        if (requireActivity() instanceof OrderDetailActivity) {
            ((OrderDetailActivity) requireActivity()).getTopRightView().setOnClickListener(this::openOrderLog);
        }
        productAdapter.setOnItemChildClickListener((adapter, view, position) -> onProductItemChildClick(adapter, view, position));
        binding.tvRefreshCost.setOnClickListener(this::onRefreshCostClick);
        binding.tvReceive.setOnClickListener(this::onReceiveClick);
        binding.tvShare.setOnClickListener(this::onShareClick);
        binding.refreshLayout.setOnLoadMoreListener(this::onRefreshListener);

    }

}
