/*
 * Shows the first product of one service fee template for the current corporation and orders it.
 * onPreInit reads the template id and the corporation, initData fills the header and asks the
 * presenter to load the template, and showProductDetail keeps the first product detail that
 * submitOrder later turns into an order when tvOpen is tapped. payOrder sends the created order
 * either to a WeChat mini program scene or to PayOrderActivity, then closes the screen;
 * showErrorDialog closes it after the user confirms.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import android.content.Intent;
import android.view.View;

import app.wechat.api.WeChatApi;

import com.cytatix.operator.biz.more.setting.portmanager.PayOrderActivity;
import com.cytatix.operator.databinding.ActivityBuyPcBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.ModelType;
import com.cytatix.operator.pojo.ServiceFeeTemplate;
import com.cytatix.operator.remote.model.request.AddServiceOrderReq;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.widget.OneButtonDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BuyPCActivity extends HiltBuyPCActivity {
    private final int defaultQuantity = 2;

    @Inject
    BuyPCPresenter presenter;

    private long templateId;
    private Corporation corporation;
    private ServiceFeeTemplate.ProductDetailsBean productDetail;

    @Override
    protected BuyPCPresenter createPresenter() {
        return presenter;
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        // Falls back to 0 when the intent carries no template_id extra.
        templateId = getIntent().getLongExtra("template_id", 0);
        // Read here, before initData, because initData uses corporation.corpName straight away.
        corporation = DIProvider.getStockManager().getSyncManager().getCorporation();
    }

    @Override
    protected void onPostInit() {
        binding.tvOpen.setOnClickListener(this::submitOrder);
    }

    @Override
    protected void initData() {
        binding.tvCorpName.setText(corporation.corpName);
        binding.tvPcSymbol.setText(LocaleUtils.getYenSymbol());
        binding.rlPc.setSelected(true);
        // The loaded template is expected to reach showProductDetail, which fills productDetail
        // for submitOrder.
        presenter.loadServiceFeeTemplate(templateId);
    }

    private void submitOrder(View view) {
        // The admin account is sent as the order's corpPhone.
        String adminAccount = DIProvider.getStockManager().getSyncManager().getCorporation().getAdminAccount();

        AddServiceOrderReq serviceOrderReq = new AddServiceOrderReq();
        serviceOrderReq.corpId = DIProvider.getProductManager().getSessionExt().getCorpId();
        serviceOrderReq.corpName = DIProvider.getProductManager().getSessionExt().getCorpName();
        // Sequence id comes from the data manager's generator for ModelType.PORT.
        serviceOrderReq.sequence = DataManager.getInstance().generateId(ModelType.PORT);
        serviceOrderReq.staffId = DIProvider.getProductManager().getStaffWorkable().staffId;
        serviceOrderReq.corpPhone = adminAccount;
        serviceOrderReq.staffName = DIProvider.getProductManager().getStaffWorkable().staffName;
        serviceOrderReq.templteId = productDetail.templateId;
        // One product at quantity 1, so both the paid and the total amount equal its unit price.
        serviceOrderReq.factAmount = serviceOrderReq.totalAmount = productDetail.productPrice;
        serviceOrderReq.products = new ArrayList<>();
        AddServiceOrderReq.ProductsBean productsBean = new AddServiceOrderReq.ProductsBean();

        productsBean.productId = productDetail.productId;
        productsBean.productName = productDetail.productName;
        productsBean.productPrice = productDetail.productPrice;
        productsBean.templteDetailId = productDetail.detailId;
        productsBean.serviceType = productDetail.serviceExecType;
        // Fixed at 1, matching the amounts set on the request above.
        productsBean.quantity = 1;
        serviceOrderReq.products.add(productsBean);

        presenter.submitServiceOrder(serviceOrderReq);
    }

    public void payOrder(long id) {
        // With WeChat installed the order is paid through a mini program scene; otherwise
        // PayOrderActivity gets the order id.
        if (WeChatApi.getInstance().isWxInstalled()) {
            List<Long> list = new ArrayList<>();
            list.add(DIProvider.getProductManager().getSessionExt().getCorpId());
            list.add(id);
            // List order is corp id, order id, then the fixed value 20000003L; encodeIds turns the
            // three into one string for the scene.
            list.add(20000003L);
            String ids = DIProvider.getStockManager().getSyncManager().encodeIds(list);
            WeChatApi.getInstance().openMainScene(ids);
        } else {
            Intent intent = new Intent(hostActivity, PayOrderActivity.class);
            intent.putExtra("order_id", id);
            startActivity(intent);
        }
        // Runs on both branches, so this screen always closes after hand-off.
        hostActivity.finish();
    }

    public void showErrorDialog(String errorMsg) {
        OneButtonDialog dialog = new OneButtonDialog.Builder()
                .setTitle(errorMsg)
                .setBottomText(getString(com.paifa.operator.R.string.iknow))
                .create(hostActivity);
        // Not cancelable, so the only way out is the button, which finishes the activity.
        dialog.setCancelable(false);
        dialog.setListener(this::finishActivity);
        dialog.show();
    }

    private void finishActivity(View view) {
        hostActivity.finish();
    }

    @Override
    protected ActivityBuyPcBinding createBinding() {
        return ActivityBuyPcBinding.inflate(getLayoutInflater());
    }

    public void showProductDetail(ServiceFeeTemplate tem) {
        // Requires at least one product detail; only the first is displayed and ordered.
        productDetail = tem.productDetails.get(0);
        if (!productDetail.content.isEmpty()) {
            // Drops the first character and starts each bullet on its own line: "·A·B" becomes
            // "A·B", then "A\n·B", then "·A\n·B".
            productDetail.content = "·" + productDetail.content.substring(1).replace("·", "\n·");
        }
        // Price shown with two decimal places.
        binding.tvPcPrice.setText(NumberFormatUtils.formatDecimal(productDetail.productPrice, 2));
        binding.tvPcName.setText(productDetail.productName);
        binding.tvPcIntroduce.setText(productDetail.content);
    }
}
