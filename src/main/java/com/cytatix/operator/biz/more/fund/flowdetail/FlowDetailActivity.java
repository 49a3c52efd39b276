/*
 * Shows the details of one finance flow record and lets the user change its pay type or remark,
 * print or invalidate it, confirm collection and open the linked order. The flow id comes from the
 * "finance_id" extra in onPreInit, and initData asks the presenter to load it. The presenter
 * answers through view callbacks such as showFinanceFlow, which binds every field, applies
 * permission gating and calls bindOrderInfo to pick a layout by bizType and flowType. Pay type and
 * remark edits go through submitFinanceUpdate, and a successful update reloads the flow. The
 * fields financeFlow, payType and remarkImageUri are shared across these steps, and most click
 * handlers assume a flow has already loaded.
 */
package com.cytatix.operator.biz.more.fund.flowdetail;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.model.Selectable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.customer.settle.SettleDetailActivity;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.biz.order.OrderDetailRemarkImageAdapter;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.biz.stockorder.detail.StockOrderDetailNewActivity;
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity;
import com.cytatix.operator.databinding.ActivityFlowDetailBinding;
import com.cytatix.operator.entity.MediaBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.pojo.FlowPrintInfo;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.PrintReceipt;
import com.cytatix.operator.remote.model.request.UpdateFinanceReq;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements the FlowDetailView callbacks the presenter calls, and routes every registered view
 * click through a single onClick.
 */
public class FlowDetailActivity extends Hilt_FlowDetailActivity implements FlowDetailView, View.OnClickListener {

    @Inject
    ReceiptManager financeManager;
    /**
     * Session used for the function-flag check that reveals the cloud print button.
     */
    @Inject
    UserSession permissionManager;
    @Inject
    FlowDetailPresenter flowPresenter;
    /**
     * Read from the "finance_id" extra in onPreInit; every load, update and delete request is
     * keyed by it.
     */
    private String financeId;
    /**
     * Null until the presenter first calls showFinanceFlow and replaced on every reload; most
     * click handlers dereference it, so they rely on a load having completed.
     */
    private FinanceFlow financeFlow;

    /**
     * Comma-separated image paths shown in the remark grid; seeded from the loaded flow,
     * overwritten by the remark editor result, and sent as imageUri in updates.
     */
    private String remarkImageUri;

    /**
     * Decimal places passed to NumberFormatUtils for the amount; set to 2 in onPreInit.
     */
    private int moneyScale;
    /**
     * Working copy of the chosen pay type, created in onPreInit; submitFinanceUpdate compares its
     * id with the loaded flow's to decide whether the pay type changed.
     */
    private PayType payType;
    /**
     * Built when the pay type entries arrive; null means they have not been fetched yet, which
     * onClick uses to choose between fetching and showing.
     */
    private BottomListDialog payTypeDialog;
    /**
     * Set when the pay type row is tapped before the dialog exists, so the dialog opens as soon as
     * it is built; cleared once shown.
     */
    private boolean payTypeTapped;
    /**
     * Created lazily by showRemarkImages on its first call and reused, so the grid decoration and
     * layout manager are added only once.
     */
    private OrderDetailRemarkImageAdapter remarkImageAdapter;

    @Override
    protected ActivityFlowDetailBinding createBinding() {
        return ActivityFlowDetailBinding.inflate(getLayoutInflater());
    }

    /**
     * Returns the customer name alone when there is no company; otherwise name and company are
     * joined by the dot2 format, name first.
     */
    private String getCustomerName() {
        String customerName;
        if (TextUtils.isEmpty(financeFlow.customerCompany)) {
            customerName = financeFlow.customerName;
        } else {
            customerName = String.format(getString(R.string.dot2), financeFlow.customerName, financeFlow.customerCompany);
        }
        return customerName;
    }

    /**
     * If either part is empty the two are concatenated directly; only when both are present are
     * they joined with dot2, company first.
     */
    private String getSupplierName() {
        if (TextUtils.isEmpty(financeFlow.supplierName) || TextUtils.isEmpty(financeFlow.supplierCompany)) {
            return String.format("%s%s", financeFlow.supplierName, financeFlow.supplierCompany);
        } else {
            return String.format(getString(R.string.dot2), financeFlow.supplierCompany, financeFlow.supplierName);
        }
    }

    @Override
    public void showLoadFailed() {
        finish();
    }

    @Override
    protected FlowDetailPresenter createPresenter() {
        // Hands the injected presenter to the base class so both use the same instance.
        return flowPresenter;
    }

    /**
     * 判断流水是否可跳转到关联单据
     */
    public boolean isSettleFlow() {
        // Flow type 1, or a custom flow type with a finance number, always qualifies; otherwise
        // only a nonzero order id whose decimal form starts with 1289 does. Example: orderId
        // 1289005 gives true, while 1043005 gives false unless one of the first conditions holds.
        if (financeFlow.flowType == 1 || (financeFlow.isCustomFlowType() && financeFlow.financeNo != null)) {
            return true;
        } else {
            return financeFlow.orderId != 0 && String.valueOf(financeFlow.orderId).startsWith("1289");
        }
    }

    /*
     * 客户往来
     */
    public void bindCustomerFlow(int tyPeResId) {
        // Used for bizType 1 and 2: the party row is titled payer with the customer name, and the
        // number field shows the customer balance label instead of a number.
        binding.tvType.setText(tyPeResId);
        setPartyNames(getString(R.string.payer), getCustomerName());
        binding.tvOrderNumber.setText(R.string.customer_balance);
    }

    /*
     * 供应商往来
     */
    private void bindSupplierFlow(int tyPeResId) {
        // Used for bizType 3 and 4: the party row is titled payee with the supplier name, and the
        // number field shows the my balance label.
        binding.tvType.setText(tyPeResId);
        setPartyNames(getString(R.string.payee), getSupplierName());
        binding.tvOrderNumber.setText(R.string.my_balance);
    }


    /*
     * 默认
     */
    public void bindDefaultFlow() {
        // Used for every bizType other than 1 to 5; a null or empty flow type name shows as empty
        // text.
        binding.tvType.setText(TextUtils.isEmpty(financeFlow.flowTypeName) ? "" : financeFlow.flowTypeName);
        // With a finance number, the order id prefix picks the party: 1043 shows the customer as
        // payer, 1064 the supplier as payee, and any other prefix leaves the party row as it was.
        // The related order row then shows orderNum while the main number field shows financeNo.
        if (financeFlow.financeNo != null) {
            String valueOf = String.valueOf(financeFlow.orderId);
            if (valueOf.startsWith("1043")) {
                setPartyNames(getString(R.string.payer), getCustomerName());
            } else if (valueOf.startsWith("1064")) {
                setPartyNames(getString(R.string.payee), getSupplierName());
            }
            binding.llRelevanceOrder.setVisibility(View.VISIBLE);
            binding.tvRelevanceOrder.setText(financeFlow.orderNum);
            binding.tvOrderNumber.setText(String.format("%s", financeFlow.financeNo));
            binding.tvOrderNumText.setText(getString(R.string.order_num));
        } else {
            // Without a finance number, the party comes from payer first, then receiver; if both
            // are empty the party row is hidden.
            binding.tvOrderNumber.setText(String.format("%s", financeFlow.orderNum));
            if (!TextUtils.isEmpty(financeFlow.payer)) {
                setPartyNames(getString(R.string.payer), financeFlow.payer);
            } else if (!TextUtils.isEmpty(financeFlow.receiver)) {
                setPartyNames(getString(R.string.payee), financeFlow.receiver);
            } else {
                binding.llCustomer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * bizType 5 shows only the type label and hides the party row.
     */
    public void bindShareBenefitFlow() {
        binding.tvType.setText(R.string.share_benefit);
        binding.llCustomer.setVisibility(View.GONE);
    }

    /**
     * Marks the entry whose id matches the loaded flow's as selected and copies that id and name
     * into the working payType, so an unchanged choice is later treated as no change. The dialog
     * is rebuilt on every call.
     */
    private void showPayTypeDialog(List<PayType> receiveTypeList) {
        List<Selectable> payTypeSelections = new ArrayList<>();
        for (int i = 0; i < receiveTypeList.size(); i++) {
            PayType payType = receiveTypeList.get(i);
            if (financeFlow != null && payType.payTypeId == financeFlow.payTypeId) {
                payType.setSelected(true);
                binding.tvPayType.setText(payType.getTitle());
                this.payType.payTypeId = financeFlow.payTypeId;
                this.payType.payTypeName = financeFlow.payTypeName;
            } else {
                payType.setSelected(false);
            }
            payTypeSelections.add(payType);
        }
        this.payTypeDialog = new BottomListDialog<>(hostActivity, payTypeSelections, getString(R.string.choose_receive_type), R.style.BottomDialog);
        this.payTypeDialog.setOnItemSelectedListener((position, item) -> {
            onPayTypeChosen(position, (PayType) item);
        });
        // Shows the dialog at once only when this fetch was triggered by a tap; otherwise it waits
        // for the next tap.
        if (payTypeTapped) {
            payTypeTapped = false;
            this.payTypeDialog.show();
        }
    }

    /**
     * Does nothing unless isSettleFlow holds. Example: orderId 1064123 opens the stock order
     * detail with from_type 41, and a prefix matching none of the three branches opens nothing.
     */
    private void openRelatedOrder() {
        if (isSettleFlow()) {
            // 单号前缀区分销售单、进货单和结算单
            String orderId = String.valueOf(financeFlow.orderId);
            if (orderId.startsWith("1043")) {
                Intent intent = new Intent(hostActivity, OrderDetailActivity.class);
                intent.putExtra("from_type", 62);
                intent.putExtra("order_id", financeFlow.orderId);
                startActivity(intent);
            } else if (orderId.startsWith("1064")) {
                Intent intent = new Intent(hostActivity, StockOrderDetailNewActivity.class);
                intent.putExtra("from_type", 41);
                intent.putExtra("order_id", financeFlow.orderId);
                startActivity(intent);
            } else if (orderId.startsWith("1289")) {
                startActivity(SettleDetailActivity.getStartIntent(this, financeFlow.orderId));
            }
        }
    }

    private void onPrintClick() {
        // The button text decides its role. showFinanceFlow sets it to local print for finance
        // type 1 and to the invalid label for eligible type 3 flows, so any text other than local
        // print leads to the invalidate confirmation.
        if (binding.tvPrint.getText().toString().equals(getString(R.string.local_print))) {
            presenter.printFlow(financeFlow.financeId);
        } else {
            ChooseDialog.createBuilder(this).setTitleRes(R.string.flow_invalid_confirm_hint)
                    .setRightText(getString(R.string.sure_obsolete)).setRightListener(dialog -> onInvalidConfirmed(dialog)).buildAndShow();
        }
    }

    /**
     * Updates the label and the working payType, then sends the update immediately.
     */
    private void onPayTypeChosen(int position, PayType payType) {
        binding.tvPayType.setText(payType.getTitle());
        this.payType.payTypeName = payType.payTypeName;
        this.payType.payTypeId = payType.payTypeId;
        submitFinanceUpdate();
    }

    /**
     * Passes the whole loaded flow, serialized under "financeflow", to the operate record screen;
     * it is opened from the top bar's right area.
     */
    private void openOperateRecord(View view) {
        Intent intent = new Intent(hostActivity, FlowOperateRecordActivity.class);
        intent.putExtra("financeflow", SerializeUtils.serialize(financeFlow));
        startActivity(intent);
    }

    /**
     * Only a RESULT_OK result is applied. The remark text (null becomes empty) and the image paths
     * replace the shown ones, the grid is refreshed, and the update is sent right away.
     */
    private void onRemarkResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            String remark = data.getStringExtra("productRemark");
            binding.tvRemark.setText(remark == null ? "" : remark);
            remarkImageUri = data.getStringExtra("remark_image");
            showRemarkImages();

            submitFinanceUpdate();
        }
    }

    /**
     * Confirming collection calls deleteFlowAndReload on the presenter with this flow's id.
     */
    private void onCollectionConfirmed(Dialog dialog) {
        presenter.deleteFlowAndReload(financeId);
    }

    /**
     * Opens the editor with remark type 55, seeded with the displayed remark and the loaded flow's
     * image uri; the result is delivered to onRemarkResult.
     */
    private void openRemarkEditor() {
        Intent intent = new Intent(this, AddRemarkActivity.class);
        intent.putExtra("add_remark_type", 55);
        intent.putExtra("productRemark", binding.tvRemark.getText().toString());
        intent.putExtra("remark_image", financeFlow.imageUri);
        ActivityLauncher.forSupportActivity(this).startActivityForResult(intent, this::onRemarkResult);
    }

    /**
     * Puts plain text on the system clipboard under a fixed label and confirms with a toast.
     */
    private void copyToClipboard(String text) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Label", text);
        cm.setPrimaryClip(mClipData);
        showToastResId(R.string.copy_success);
    }

    /**
     * The message shows the flow amount, formatted with moneyScale, under the print price label.
     */
    private void showCollectionConfirm() {
        ChooseDialog.createBuilder(hostActivity).setTitleRes(R.string.collection_confirmation_hint)
                .setMessage(String.format("%s: %s", getString(R.string.print_prod_price), NumberFormatUtils.formatDecimal(financeFlow.amount, moneyScale)))
                .setRightListener(dialog -> onCollectionConfirmed(dialog)).buildAndShow();
    }

    /**
     * Each request carries the full remark and image list, whichever field changed. The pay type
     * is sent only if it differs from the loaded flow's. Example: loaded id 5 with chosen id 5, or
     * a working id of 0, sends a null id and name, while chosen id 7 sends 7 and its name.
     */
    private void submitFinanceUpdate() {
        UpdateFinanceReq updateFinance = new UpdateFinanceReq();
        updateFinance.financeId = financeId;
        updateFinance.corpId = DIProvider.getProductManager().getSessionExt().getCorpId();

        // payType
        if (payType.payTypeId == 0 || payType.payTypeId == financeFlow.payTypeId) {
            updateFinance.payTypeId = null;
            updateFinance.payTypeName = null;
        } else {
            updateFinance.payTypeId = payType.payTypeId;
            updateFinance.payTypeName = payType.payTypeName;
        }

        // The remark is read from the view and trimmed, so it reflects the last shown or edited
        // value.
        updateFinance.remark = binding.tvRemark.getText().toString().trim();
        updateFinance.imageUri = remarkImageUri;
        presenter.updateFinance(updateFinance);
    }

    /**
     * Fills the party title and party name views that the bind methods share.
     */
    private void setPartyNames(String partyTitle, String partyName) {
        binding.tvCustomerOrSupplierName.setText(partyTitle);
        binding.tvCustomerName.setText(partyName);
    }

    /**
     * bizType picks the party and label binding first; the flowType steps after it may overwrite
     * tvOrderNumber, so this order matters.
     */
    private void bindOrderInfo(FinanceFlow financeFlow) {
        switch (financeFlow.bizType) {
            case 1:
                bindCustomerFlow(R.string.customer_receipt);
                break;
            case 2:
                bindCustomerFlow(R.string.customer_refund);
                break;
            case 3:
                bindSupplierFlow(R.string.supplier_receipt);
                break;
            case 4:
                bindSupplierFlow(R.string.supplier_refund);
                break;
            case 5:
                bindShareBenefitFlow();
                break;
            default:
                bindDefaultFlow();
                break;
        }

        // Flow type 12 may carry several comma-separated order numbers. More than one switches to
        // a list and hides the single number row: "A,B" gives two list rows, while "A" stays in
        // tvOrderNumber.
        if (financeFlow.flowType == 12) {
            List<String> orderNumList = Arrays.asList(financeFlow.orderNum.split(","));
            if (orderNumList.size() > 1) {
                binding.rvOrderNumber.setVisibility(View.VISIBLE);
                binding.llOrderNumber.setVisibility(View.GONE);
                OrderNumberAdapter orderNumberAdapter = new OrderNumberAdapter(R.layout.item_of_flow_detail_order_number,
                        orderNumList);
                binding.rvOrderNumber.setLayoutManager(new LinearLayoutManager(hostActivity));
                binding.rvOrderNumber.setHasFixedSize(true);
                binding.rvOrderNumber.setItemAnimator(new DefaultItemAnimator());
                binding.rvOrderNumber.setAdapter(orderNumberAdapter);
            } else {
                binding.tvOrderNumber.setText(financeFlow.orderNum);
            }
        }
        final int flowType = financeFlow.flowType;
        // Flow type 1 shows orderNum with a copy button; types 11 and 13 show financeNo when it is
        // present.
        if (flowType == 1) {
            binding.tvOrderNumber.setText(financeFlow.orderNum);
            binding.tvCopyOrder.setVisibility(View.VISIBLE);
        } else if (flowType != 3 &&
                flowType != 4 &&
                (flowType == 11 || flowType == 13) && !TextUtils.isEmpty(financeFlow.financeNo)) {
            binding.tvOrderNumber.setText(financeFlow.financeNo);
        }

        // The arrow hinting at a linked document appears only for settle flows whose flow type is
        // below 100.
        binding.ivOrderArrow.setVisibility(isSettleFlow() && financeFlow.flowType < 100 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onPreInit() {
        // Runs before initData, so financeId and payType exist before the first load is requested.
        moneyScale = 2;
        financeId = getIntent().getStringExtra("finance_id");
        payType = DataManager.getInstance().newPayType();

    }

    @Override
    protected void onPostInit() {
        // One listener, onClick, serves all of these views and dispatches on the view id.
        setClickListeners(this, binding.llPayType, binding.rlRemark,
                binding.tvPrint, binding.tvOrderNumber, binding.tvCopyOrder,
                binding.tvRelevanceOrder, binding.tvCopyOrder2, binding.tvCloudPrint,
                binding.tvCollectionConfirmation);

        binding.topBar.getRightRelativeLayout().setOnClickListener(v -> openOperateRecord(v));
    }

    @Override
    protected void initData() {
        // Starts the load; the presenter answers with showFinanceFlow or showLoadFailed.
        presenter.loadFinanceFlow(financeId);
    }

    @Override
    public void showUpdateSuccess() {
        // Marks the result OK for the caller, then reloads so the screen shows the updated record.
        setResult(RESULT_OK);
        presenter.loadFinanceFlow(financeId);
    }

    @Override
    public void showDeleteSuccess() {
        // Reports OK as well, then closes, since the flow no longer exists.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showFinanceFlow(FinanceFlow financeFlow) {
        // Each reload replaces the flow and resets remarkImageUri from it.
        this.financeFlow = financeFlow;
        remarkImageUri = financeFlow.imageUri;

        binding.tvMoney.setText(NumberFormatUtils.formatDecimal(financeFlow.amount, moneyScale));
        binding.tvTime.setText(DateUtils.formatTime(financeFlow.payTime, "yyyy-MM-dd HH:mm"));
        binding.tvPayType.setText(financeFlow.payTypeName);
        // The pay type row is locked for that pay type name, for id 992, when the order authority
        // checked here is missing, or when isAllowChangePayType equals 1; otherwise it is tappable
        // and its arrow is shown.
        if ("快批支付".equals(financeFlow.payTypeName) || financeFlow.payTypeId == 992L
                || !AuthorityChecker.hasOrderAuthority(131072L)
                || financeFlow.isAllowChangePayType == 1) {
            binding.llPayType.setClickable(false);
            binding.ivPayType.setVisibility(View.GONE);
        } else {
            binding.llPayType.setClickable(true);
            binding.ivPayType.setVisibility(View.VISIBLE);
        }
        binding.tvHandlerPerson.setText(financeFlow.followName);
        // orderMark 2 shows the invalid banner, and onClick refuses pay type changes for such
        // flows.
        binding.llInvalid.setVisibility(this.financeFlow.orderMark == 2 ? View.VISIBLE : View.GONE);

        // Finance type 1 offers local printing, plus cloud printing when function flag 8 is set.
        // Type 3 offers invalidation only with the authority, when not already invalid and when
        // there is no finance number; every other case hides the print row.
        if (this.financeFlow.financeType == 1) {
            binding.tvPrint.setText(R.string.local_print);
            binding.llPrint.setVisibility(View.VISIBLE);
            if (permissionManager.hasFunctionFlag(8)) {
                binding.tvCloudPrint.setVisibility(View.VISIBLE);
            }
        } else {
            if (this.financeFlow.financeType == 3 && AuthorityChecker.hasOrderAuthority(262144L)
                    && this.financeFlow.orderMark != 2 && TextUtils.isEmpty(this.financeFlow.financeNo)) {
                binding.tvPrint.setText(R.string.invalid);
                binding.llPrint.setVisibility(View.VISIBLE);
            } else {
                binding.tvPrint.setText("");
                binding.llPrint.setVisibility(View.GONE);

                binding.tvPrint.setVisibility(View.GONE);
            }
        }

        // The remark text view is shown only when the flow has a non-empty remark.
        if (TextUtils.isEmpty(financeFlow.remark)) {
            binding.tvRemark.setVisibility(View.GONE);
        } else {
            binding.tvRemark.setVisibility(View.VISIBLE);
            binding.tvRemark.setText(financeFlow.remark);
        }

        showRemarkImages();

        // Without the same authority that gates the pay type, the remark row is not clickable and
        // its arrow is hidden but still keeps its space.
        if (!AuthorityChecker.hasOrderAuthority(131072L)) {
            binding.ivRemark.setVisibility(View.INVISIBLE);
            binding.rlRemark.setClickable(false);
        } else {
            binding.ivRemark.setVisibility(View.VISIBLE);
            binding.rlRemark.setClickable(true);
        }
        bindOrderInfo(this.financeFlow);

        // A confirmed flow shows the confirmer and time and hides the confirmation button. An
        // unconfirmed flow hides the button for non-boss staff, and otherwise makes the print row
        // visible.
        if (this.financeFlow.isConfirmStatus()) {
            binding.llConfirmor.setVisibility(View.VISIBLE);
            binding.llConfirmTime.setVisibility(View.VISIBLE);
            binding.tvCollectionConfirmation.setVisibility(View.GONE);

            binding.tvConfirmor.setText(this.financeFlow.confirmName);
            binding.tvConfirmTime.setText(DateUtils.formatTime(financeFlow.confirmTime, "yyyy-MM-dd HH:mm"));
        } else {
            if (UserSession.getInstance().getStaffRead().notBoss()) {
                binding.tvCollectionConfirmation.setVisibility(View.GONE);
            } else {
                binding.llPrint.setVisibility(View.VISIBLE);
            }
        }

        // The tax row appears when tax is not hidden and there is a tax amount or taxRateId is -1.
        // With -1 it shows the tax-exempt title and an empty value; otherwise it shows the amount
        // at two decimals under the tax-inclusive title.
        if (!DIProvider.getStockManager().getSyncManager().isTaxHidden() && (financeFlow.taxAmount != 0 || financeFlow.taxRateId == -1)) {
            binding.llVat.setVisibility(View.VISIBLE);
            binding.tvVat.setText(financeFlow.taxRateId != -1 ? NumberFormatUtils.formatDecimal(financeFlow.taxAmount, 2) : "");
            binding.tvVatTitle.setText(financeFlow.taxRateId == -1 ? getString(R.string.tax_exempt) : String.format("%s: ", getString(R.string.inclusive_tax)));
        }
    }

    /*
     * 显示备注图片
     */
    private void showRemarkImages() {
        // The first call sets up a four-column grid; later calls only replace the data. An empty
        // or null remarkImageUri yields an empty list, which clears the grid, while "a.jpg,b.jpg"
        // gives two cells.
        if (remarkImageAdapter == null) {
            binding.rvRemarkImage.addItemDecoration(new SpaceItemDecoration(10, 4));
            binding.rvRemarkImage.setLayoutManager(new GridLayoutManager(hostActivity, 4));

            remarkImageAdapter = new OrderDetailRemarkImageAdapter();
            binding.rvRemarkImage.setAdapter(remarkImageAdapter);

            remarkImageAdapter.setOnItemClickListener((adapter, view, position) -> previewRemarkImage(adapter, view, position));
        }

        List<String> imageList = new ArrayList<>();
        if (!TextUtils.isEmpty(remarkImageUri)) {
            String imgs[] = remarkImageUri.split(",");
            Collections.addAll(imageList, imgs);
        }

        remarkImageAdapter.setNewData(imageList);
    }

    /**
     * 点击预览图片
     */
    private void previewRemarkImage(BaseQuickAdapter adapter, View view, int position) {
        // Rebuilds the preview list from the adapter's current data so it matches what is
        // displayed, and passes the tapped position as selected_image.
        ArrayList<MediaBean> list = new ArrayList<>();
        for (String remarkImagePath : remarkImageAdapter.getData()) {
            list.add(new MediaBean(remarkImagePath, false));
        }

        Intent intent = new Intent(hostActivity, ProductImagePreviewActivity.class);
        intent.putExtra("isProduct", false);
        intent.putExtra("product_photo_look", true);
        intent.putExtra("imagePath", list);
        intent.putExtra("selected_image", position);
        startActivity(intent);
    }

    /**
     * Confirmed invalidation asks the presenter to delete this flow by its id.
     */
    private void onInvalidConfirmed(Dialog dialog) {
        presenter.deleteFlow(financeId);
    }

    @Override
    public void showSubFlowTypes(List<PayType> result) {
        showPayTypeDialog(result);
    }

    @Override
    public void showPrintInfo(FlowPrintInfo flowPrintInfo) {
        String title;
        switch (flowPrintInfo.financeFlow.flowType) {
            case 1:
                title = String.format(getString(R.string.customer_receipt_format), flowPrintInfo.financeFlow.orderNum);
                break;
            case 3:
                title = getString(R.string.customer_receipt1);
                break;
            case 4:
                title = getString(R.string.cutsomer_balance_return);
                break;
            case 13:
                title = getString(R.string.clear_order_receipt);
                break;
            default:
                title = "";
                break;
        }

        PrintEntryActivity.startPrintReceipt(this, PrintReceipt.create(flowPrintInfo, title));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_pay_type: {
                // An invalidated flow (orderMark 2) only gets a toast, and its pay type cannot be
                // changed.
                if (financeFlow.orderMark == 2) {
                    showToastResId(R.string.flow_invalid_no_change);
                    break;
                }
                // Before the types have arrived, a tap fetches them and the dialog opens when they
                // arrive.
                if (payTypeDialog == null) {
                    payTypeTapped = true;
                    presenter.loadSubFlowTypes();
                } else {
                    payTypeDialog.show();
                }
                break;
            }

            case R.id.rl_remark:
                openRemarkEditor();
                break;

            case R.id.tv_print:
                onPrintClick();
                break;

            case R.id.tv_copy_order:
            case R.id.tv_copy_order2:
                copyToClipboard(this.financeFlow.orderNum);
                break;

            case R.id.tv_relevance_order:
                openRelatedOrder();
                break;

            case R.id.tv_order_number:
                // Custom flow types never navigate from the number field, although the related
                // order row still can.
                if (financeFlow.isCustomFlowType()) {
                    return;
                }
                openRelatedOrder();
                break;

            case R.id.tv_cloud_print:
                // Cloud printing passes 3 and the finance id to the print entry screen.
                PrintEntryActivity.startPrintCloudFlow(this, 3, financeFlow.financeId);
                break;

            case R.id.tv_collection_confirmation:
                showCollectionConfirm();
                break;
        }
    }

}
