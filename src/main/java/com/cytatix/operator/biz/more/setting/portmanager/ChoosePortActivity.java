/*
 * Lists ports for renewal, lets the user pick some or all of them, and creates one renewal order
 * for the picked port ids. The ports list is shared with ChoosePortAdapter. Row checkbox clicks
 * and the select-all button flip Port.choose and then call updateSummary, which recounts the
 * choice and prices it, with the total capped at renewMaxPortNumber ports. showTemplate supplies
 * the unit price and must run before any choice is priced or ordered. In from-event mode, back and
 * the dialog button log out the corporation and restart at the login screen, and after an order
 * the login screen is started as well.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.login.ChooseLoginActivity;
import com.cytatix.operator.databinding.ActivityChoosePortBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.ModelType;
import com.cytatix.operator.pojo.Port;
import com.cytatix.operator.pojo.ServiceFeeTemplate;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.model.request.AddServiceOrderReq;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.RoleUtil;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.OneButtonDialog;
import com.paifa.operator.R;

import app.base.ThreadManager;
import app.wechat.api.WeChatApi;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ChoosePortActivity extends ChoosePortActivityHilt implements View.OnClickListener {

    @Inject
    ChoosePortPresenter presenter53;
    private ChoosePortAdapter adapter;
    private List<Port> ports;
    private Corporation corporation;
    private Staff staff;

    private long templateId;
    private int decimalPlaces;
    private int renewMaxPortNumber;
    private ServiceFeeTemplate.ProductDetailsBean productDetail;
    /**
     * Set from the from_event extra, which launch fills from isCreate. It turns on the
     * logout-on-exit behaviour and makes the order's createType 1.
     */
    private boolean fromEvent;


    /**
     * Dialog button handler; it gives the same exit as onBackPressed.
     */
    private void onDialogButtonClick(View view) {
        if (fromEvent) {
            UserSession.getInstance().logoutCorporation();
            Intent intent = new Intent(this.hostActivity, ChooseLoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        this.finish();
    }


    /**
     * Staff and corporation travel as serialized bytes and are put only when non-null. onPreInit
     * reads the corporation extra only when a staff extra was given, so callers that pass a staff
     * should also pass the corporation.
     */
    public static void launch(Context context, long templateId, int renewMaxPortNumber, boolean isCreate, boolean fromLogin, Staff staff, Corporation corporation) {
        Intent intent = new Intent(context, ChoosePortActivity.class);
        intent.putExtra("template_id", templateId);
        intent.putExtra("renew_max_port_number", renewMaxPortNumber);
        intent.putExtra("from_event", isCreate);
        intent.putExtra("from_login", fromLogin);
        if (staff != null) {
            intent.putExtra("staff", SerializeUtils.serialize(staff));
        }

        if (corporation != null) {
            intent.putExtra("corporation", SerializeUtils.serialize(corporation));
        }

        context.startActivity(intent);
    }

    @Override
    protected ChoosePortPresenter createPresenter() {
        return presenter53;
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        decimalPlaces = 2;
        templateId = getIntent().getLongExtra("template_id", 0);
        // The number of ports the total is capped at. It is 0 when the extra is absent, which
        // makes every total 0 because any count is at least 0.
        renewMaxPortNumber = getIntent().getIntExtra("renew_max_port_number", 0);
        ports = new ArrayList<>();
        // When the staff extra yields null, both staff and corporation are taken from the current
        // session, so the pair always comes from one source.
        staff = (Staff) SerializeUtils.deserialize(getIntent().getByteArrayExtra("staff"));
        if (staff == null) {
            staff = DIProvider.getProductManager().getStaff();
            corporation = DIProvider.getStockManager().getSyncManager().getCorporation();
        } else {
            corporation = (Corporation) SerializeUtils.deserialize(getIntent().getByteArrayExtra("corporation"));
        }
        fromEvent = getIntent().getBooleanExtra("from_event", false);
    }

    @Override
    protected void onPostInit() {
        setClickListeners(this, binding.ivChoose, binding.tvChosen);
        // The adapter is created in initData, so this listener relies on initData having run
        // earlier.
        adapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_choose) {
            // Toggles one row and refreshes it with the renew payload, so the adapter only
            // re-selects that row's checkbox. It then recomputes the totals.
            ports.get(position).choose = !ports.get(position).choose;
            this.adapter.notifyItemChanged(position, "renew");
            updateSummary();
        }
    }

    @Override
    protected void initData() {
        binding.tvMoneySymbol.setText(LocaleUtils.getYenSymbol());
        binding.tvMoneyBottomSymbol.setText(LocaleUtils.getYenSymbol());
        binding.tvPortNumber.setText(String.format(getString(R.string.renew_port_number_format), 0));
        binding.tvTotalMoney.setText(String.valueOf(0));
        // The same cap fills all three placeholders of the hint.
        binding.tvDesc.setText(getString(R.string.renew_port_discount_hint, renewMaxPortNumber, renewMaxPortNumber, renewMaxPortNumber));

        // The adapter is given this very list; setPorts refills it in place so both keep seeing
        // the same data.
        adapter = new ChoosePortAdapter(R.layout.item_of_choose_port, this.ports);

        binding.rvPort.setLayoutManager(new LinearLayoutManager(this.hostActivity));
        binding.rvPort.setHasFixedSize(true);
        binding.rvPort.setItemAnimator(new DefaultItemAnimator());
        binding.rvPort.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_padding_15dp, true));
        binding.rvPort.setAdapter(adapter);
        presenter.loadTemplate(templateId);
    }

    @Override
    public void onBackPressed() {
        // In from-event mode, back logs out and starts login in a new, cleared task instead of
        // returning to the previous screen.
        if (fromEvent) {
            UserSession.getInstance().logoutCorporation();
            Intent intent = new Intent(this.hostActivity, ChooseLoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }

        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_choose) {

            // 点击了全选
            if (ports.size() == 0) return;
            // updateSummary keeps this button selected only when every port is chosen. So a click
            // on a partial choice chooses all ports, and a click when all are chosen clears them
            // all.
            binding.ivChoose.setSelected(!binding.ivChoose.isSelected());
            for (Port port : ports) {
                port.choose = binding.ivChoose.isSelected();
            }
            adapter.notifyDataSetChanged();
            updateSummary();

        } else if (id == R.id.tv_chosen) {

            // 点击了立即续费
            AddServiceOrderReq req = new AddServiceOrderReq();
            // Corporation and staff here are the fields resolved in onPreInit, which may come from
            // the intent rather than the session.
            req.corpId = corporation.corpId;
            req.corpName = corporation.corpName;
            req.sequence = DataManager.getInstance().generateId(ModelType.PORT);
            req.staffId = staff.staffId;
            req.corpPhone = this.corporation.getAdminAccount();
            req.staffName = staff.staffName;
            req.templteId = productDetail.templateId;
            req.createType = fromEvent ? 1 : 0;
            req.products = new ArrayList<>();
            AddServiceOrderReq.ProductsBean bean = new AddServiceOrderReq.ProductsBean();
            bean.productId = productDetail.productId;
            bean.productName = productDetail.productName;
            bean.productPrice = productDetail.productPrice;
            bean.templteDetailId = productDetail.detailId;
            bean.serviceType = productDetail.serviceExecType;
            bean.portIds = new ArrayList<>();
            // Only chosen ports are listed, and the quantity is their count.
            for (Port port : ports) {
                if (port.choose) {
                    bean.portIds.add(port.portId);
                }
            }
            bean.quantity = bean.portIds.size();

            // Example of the cap: with price 30 and a cap of 5, choosing 7 ports totals 150 and
            // choosing 3 totals 90. updateSummary shows the same rule on screen.
            if (bean.quantity >= renewMaxPortNumber) {
                // 大于最大可以优惠的数量，按照最大可以优惠的数量计算总金额
                req.totalAmount = DoubleUtils.round(productDetail.productPrice * renewMaxPortNumber, decimalPlaces);
            } else {
                req.totalAmount = DoubleUtils.round(productDetail.productPrice * bean.quantity, decimalPlaces);
            }
            // The paid amount equals the capped total.
            req.factAmount = req.totalAmount;
            req.products.add(bean);

            presenter.createOrder(req);
        }
    }

    public void onOrderCreated(long orderId) {
        // With WeChat installed, the corporation id, the order id and a fixed constant are encoded
        // with RoleUtil into the scene string.
        if (WeChatApi.getInstance().isWxInstalled()) {
            List<Long> list = new ArrayList<>();
            list.add(corporation.corpId);
            list.add(orderId);
            list.add(20000003L);
            String scene = RoleUtil.encodeLongList(list);
            WeChatApi.getInstance().openMainScene(scene);
            if (fromEvent) {
                // 延时登出并退回到登录界面，否则直接关闭本页面
                ThreadManager.getInstance().scheduleDelayed(this::logoutToLogin, 500L);
            } else {
                this.finish();
            }
        } else {
            if (fromEvent) {
                // 先退回到登录界面
                Intent dataIntent = new Intent(this.hostActivity, ChooseLoginActivity.class);
                dataIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(dataIntent);
            }
            // 启动支付页面
            Intent intent = new Intent(this.hostActivity, PayOrderActivity.class);
            intent.putExtra("order_id", orderId);
            // from_type passes the from-event flag on to the pay page.
            intent.putExtra("from_type", fromEvent);
            startActivity(intent);
            this.finish();
        }
    }


    private void logoutToLogin() {
        // Logs out, restarts at the login screen in a cleared task, then finishes.
        UserSession.getInstance().logoutCorporation();
        Intent dataIntent = new Intent(this.hostActivity, ChooseLoginActivity.class);
        dataIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(dataIntent);
        this.finish();
    }

    public void showDialog(String title) {
        OneButtonDialog dialog = new OneButtonDialog.Builder()
                .setTitle(title)
                .setBottomText(getString(R.string.iknow))
                .create(this.hostActivity);
        // The dialog is not cancelable, so onDialogButtonClick decides how the screen exits.
        dialog.setCancelable(false);
        dialog.setListener(this::onDialogButtonClick);
        dialog.show();
    }

    @Override
    protected ActivityChoosePortBinding createBinding() {
        return ActivityChoosePortBinding.inflate(getLayoutInflater());
    }

    private void updateSummary() {
        // The count is rebuilt from the list on every call rather than kept as a running value.
        int chosenCount = 0;
        for (Port port : ports) {
            if (port.choose) chosenCount++;
        }

        // Select-all shows as selected only when every port is chosen; with an empty list, 0
        // equals 0 and it also shows as selected.
        binding.ivChoose.setSelected(chosenCount == ports.size());
        double totalPrice;
        if (chosenCount >= renewMaxPortNumber) {
            // 不小于最大可折扣的续费端口个数，按照最大可折扣的端口个数计算金额
            totalPrice = productDetail.productPrice * renewMaxPortNumber;
        } else {
            // 小于最大可折扣的续费端口个数，按照实际选择的续费端口个数计算金额
            totalPrice = productDetail.productPrice * chosenCount;
        }
        binding.tvTotalMoney.setText(NumberFormatUtils.formatDecimal(Double.valueOf(totalPrice), decimalPlaces));

        binding.tvPortNumber.setText(String.format(getString(R.string.renew_port_number_format), chosenCount));
        // Renewal is allowed only when at least one port is chosen.
        binding.tvChosen.setEnabled(chosenCount > 0);
    }

    public void setPorts(List<Port> ports) {
        // Refills the shared list in place instead of replacing it, because the adapter holds this
        // same list.
        this.ports.clear();
        this.ports.addAll(ports);
        adapter.notifyDataSetChanged();
        // INVISIBLE rather than GONE keeps the empty image's space in the layout.
        binding.ivEmpty.setVisibility(this.ports.isEmpty() ? View.VISIBLE : View.INVISIBLE);
    }

    public void showTemplate(ServiceFeeTemplate template) {
        // With no product details there is nothing to price, so the screen closes.
        if (template.productDetails == null || template.productDetails.isEmpty()) {
            this.hostActivity.finish();
            return;
        }
        this.productDetail = template.productDetails.get(0);
        // Shows only the unit price number; the currency symbol is in its own view, set in
        // initData.
        String price = NumberFormatUtils.formatDecimal(Double.valueOf(productDetail.productPrice), decimalPlaces);
        binding.tvMoney.setText(price);
    }
}
