/*
 * Builds and submits a corporation upgrade order from a fee template. onPreInit reads the template
 * id and the synced corporation, and initData fills the header and asks the presenter to load that
 * template. bindTemplate picks the synthesize, PC and port products from the template by
 * serviceExecType and shows their prices. onClick reads those three products to recompute the
 * total on each change and to build the order request. payOrder and the message dialog close the
 * screen once the order step is over.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import android.content.Intent;
import android.view.View;

import com.cytatix.operator.biz.more.setting.portmanager.PayOrderActivity;
import com.cytatix.operator.databinding.ActivityCorpUpgradeBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.ModelType;
import com.cytatix.operator.pojo.ServiceFeeTemplate;
import com.cytatix.operator.remote.model.request.AddServiceOrderReq;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.widget.OneButtonDialog;
import com.paifa.operator.R;

import app.wechat.api.WeChatApi;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CorpUpgradeActivity extends HiltCorpUpgradeActivity implements View.OnClickListener {

    @Inject
    CorpUpgradePresenter corpUpgradePresenter;

    private final int initialVersion = 2;
    /**
     * Taken from the "template_id" intent extra and falls back to 0 when the extra is absent.
     */
    private long templateId;
    /**
     * Stays null until bindTemplate assigns it, and every price calculation in onClick reads all
     * three.
     */
    private ServiceFeeTemplate.ProductDetailsBean portProduct, pcProduct, synthesizeProduct;
    private Corporation corporation;

    @Override
    protected ActivityCorpUpgradeBinding createBinding() {
        return ActivityCorpUpgradeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        templateId = getIntent().getLongExtra("template_id", 0);
        corporation = DIProvider.getStockManager().getSyncManager().getCorporation();
    }

    @Override
    protected void onPostInit() {
        // One listener serves all four views, and onClick dispatches on the view id.
        setClickListeners(this, binding.tvSub, binding.tvAdd,
                binding.tvNext, binding.ivPcChoose);
    }

    @Override
    protected void initData() {
        binding.tvSynthesizeSymbol.setText(LocaleUtils.getYenSymbol());
        binding.tvSymbol.setText(LocaleUtils.getYenSymbol());
        binding.tvCorpName.setText(corporation.corpName);
        // The port count lives only in this text view, and every branch of onClick parses it back
        // with Integer.parseInt.
        binding.tvPortNumber.setText(String.valueOf(0));
        // The synthesize package is shown as chosen from the start because the order always
        // includes it.
        binding.rlSynthesize.setSelected(true);
        binding.ivSynthesizeChoose.setVisibility(View.VISIBLE);
        // corpVersion1 equal to 2 shows the cloud label and any other value shows standard;
        // expireType 1 also adds the free-version label through the name_and_company format.
        if (corporation.expireType == 1) {
            binding.tvCorpVersion
                    .setText(String.format(getString(R.string.name_and_company),
                            getString(corporation.corpVersion1 == 2 ? R.string.cloud_version : R
                                    .string.standard_version),
                            getString(R.string.free_version)));
        } else {
            binding.tvCorpVersion
                    .setText(corporation.corpVersion1 == 2 ? R.string.cloud_version : R.string
                            .standard_version);
        }
        // Requests the fee template for templateId through the presenter.
        presenter.loadServiceFeeTemplate(templateId);
    }

    @Override
    public void onClick(View v) {
        // Each branch computes the total as synthesize price, plus PC price when selected, plus
        // port price times count. For example, 100 + 50 + 20 × 3 = 210, which is passed to
        // formatDecimal with 2.
        double totalPrice;
        switch (v.getId()) {
            case R.id.tv_sub:
                int subportNumber = Integer.parseInt(binding.tvPortNumber.getText().toString());
                // Keeps the count from going below zero. tv_add has no upper bound.
                if (subportNumber > 0) {
                    subportNumber--;
                }
                binding.tvPortNumber.setText(String.valueOf(subportNumber));
                totalPrice = synthesizeProduct.productPrice + (binding.ivPcChoose.isSelected() ? pcProduct.productPrice : 0) + portProduct.productPrice * subportNumber;
                binding.tvTotalMoney.setText(NumberFormatUtils.formatDecimal(totalPrice, 2));
                break;
            case R.id.tv_add:
                int portNumber = Integer.parseInt(binding.tvPortNumber.getText().toString());
                portNumber += 1;
                binding.tvPortNumber.setText(String.valueOf(portNumber));
                totalPrice = synthesizeProduct.productPrice + (binding.ivPcChoose.isSelected() ? pcProduct.productPrice : 0) + portProduct.productPrice * portNumber;
                binding.tvTotalMoney.setText(NumberFormatUtils.formatDecimal(totalPrice, 2));
                break;
            case R.id.iv_pc_choose:
                int portNumber1 = Integer.parseInt(binding.tvPortNumber.getText().toString());
                // The selection is flipped before the total is computed, so the price below uses
                // the new PC state.
                binding.ivPcChoose.setSelected(!binding.ivPcChoose.isSelected());
                binding.tvPcIntroduce.setVisibility(binding.ivPcChoose.isSelected() ? View.VISIBLE : View.GONE);
                totalPrice = synthesizeProduct.productPrice + (binding.ivPcChoose.isSelected() ? pcProduct.productPrice : 0) + portProduct.productPrice * portNumber1;
                binding.tvTotalMoney.setText(NumberFormatUtils.formatDecimal(totalPrice, 2));
                break;
            case R.id.tv_next:
                int portNumber2 = Integer.parseInt(binding.tvPortNumber.getText().toString());
                // The phone sent with the order is the admin account of the synced corporation.
                String phone = DIProvider.getStockManager().getSyncManager().getCorporation().getAdminAccount();
                AddServiceOrderReq req = new AddServiceOrderReq();
                req.corpId = DIProvider.getProductManager().getSessionExt().getCorpId();
                req.corpName = DIProvider.getProductManager().getSessionExt().getCorpName();
                // The sequence comes from the id generator for the PORT model type.
                req.sequence = DataManager.getInstance().generateId(ModelType.PORT);
                req.staffId = DIProvider.getProductManager().getStaff().staffId;
                req.corpPhone = phone;
                req.staffName = DIProvider.getProductManager().getStaff().staffName;
                req.templteId = synthesizeProduct.templateId;
                totalPrice = synthesizeProduct.productPrice + (binding.ivPcChoose.isSelected() ? pcProduct.productPrice : 0) + portProduct.productPrice * portNumber2;
                // Both factAmount and totalAmount receive the same total, rounded by DoubleUtils
                // to 2.
                req.factAmount = req.totalAmount = DoubleUtils.round(totalPrice, 2);
                req.products = new ArrayList<>();
                // The synthesize product is always added first, with quantity 1.
                AddServiceOrderReq.ProductsBean bean1 = new AddServiceOrderReq.ProductsBean();
                bean1.productId = synthesizeProduct.productId;
                bean1.productName = synthesizeProduct.productName;
                bean1.productPrice = synthesizeProduct.productPrice;
                bean1.templteDetailId = synthesizeProduct.detailId;
                bean1.serviceType = synthesizeProduct.serviceExecType;
                bean1.quantity = 1;
                req.products.add(bean1);
                // A port line is added only when the count is positive, with the count as its
                // quantity and the unit price as its price. Three ports give quantity 3 at
                // portProduct.productPrice.
                if (portNumber2 > 0) {
                    AddServiceOrderReq.ProductsBean bean2 = new AddServiceOrderReq.ProductsBean();
                    bean2.productId = portProduct.productId;
                    bean2.productName = portProduct.productName;
                    bean2.productPrice = portProduct.productPrice;
                    bean2.templteDetailId = portProduct.detailId;
                    bean2.serviceType = portProduct.serviceExecType;
                    bean2.quantity = portNumber2;
                    req.products.add(bean2);
                }
                // The PC line is added only while the PC toggle is selected, with quantity 1.
                if (binding.ivPcChoose.isSelected()) {
                    AddServiceOrderReq.ProductsBean bean3 = new AddServiceOrderReq.ProductsBean();
                    bean3.productId = pcProduct.productId;
                    bean3.productName = pcProduct.productName;
                    bean3.productPrice = pcProduct.productPrice;
                    bean3.templteDetailId = pcProduct.detailId;
                    bean3.serviceType = pcProduct.serviceExecType;
                    bean3.quantity = 1;
                    req.products.add(bean3);
                }
                presenter.submitServiceOrder(req);
                break;
            default:
                break;
        }
    }

    public void bindTemplate(ServiceFeeTemplate template) {

        // When several products share a serviceExecType, the last one in the list wins.
        for (ServiceFeeTemplate.ProductDetailsBean productBean : template.productDetails) {
            // put every bullet point of the description on its own line
            if (!productBean.content.isEmpty()) {
                // Swaps the first character for a middle dot and starts each later middle dot on a
                // new line, so "·A·B" becomes "·A\n·B". Empty content is skipped, so substring(1)
                // is never called on an empty string.
                productBean.content = "\u00b7" + productBean.content.substring(1).replace("\u00b7", "\n\u00b7");
            }
            // 7: synthesize package, 15: PC client, 12: extra port
            if (productBean.serviceExecType == 7) {
                synthesizeProduct = productBean;
            }
            if (productBean.serviceExecType == 15) {
                pcProduct = productBean;
            }
            if (productBean.serviceExecType == 12) {
                portProduct = productBean;
            }
        }
        // If the template lacks any of the three products the screen closes, since onClick cannot
        // price an order without all of them.
        if (synthesizeProduct == null || pcProduct == null || portProduct == null) {
            hostActivity.finish();
            return;
        }
        binding.tvSynthesizeName.setText(synthesizeProduct.productName);
        binding.tvSynthesizePrice.setText(NumberFormatUtils.formatDecimal(synthesizeProduct.productPrice, 2));
        binding.tvSynthesizeSubtitle.setText(synthesizeProduct.subTitle);
        // The first total is the synthesize price alone, which matches a port count of 0 and an
        // unselected PC toggle.
        binding.tvTotalMoney.setText(NumberFormatUtils.formatDecimal(synthesizeProduct.productPrice, 2));
        binding.tvSynthesizeIntroduce.setText(synthesizeProduct.content);
        String portName = LocaleUtils.getYenSymbol() + NumberFormatUtils.formatDecimal(portProduct.productPrice, 2);
        binding.tvPortPrice.setText(portName);
        binding.tvPortIntroduce.setText(portProduct.content);
        binding.tvPortProductName.setText(portProduct.productName);
        String pcName = LocaleUtils.getYenSymbol() + NumberFormatUtils.formatDecimal(pcProduct.productPrice, 2);
        binding.tvPcPrice.setText(pcName);
        binding.tvPcIntroduce.setText(pcProduct.content);
        binding.tvPcProductName.setText(pcProduct.productName);
    }

    public void payOrder(long orderId) {
        // With WeChat installed, the corp id, the order id and a fixed number are encoded together
        // in that order and passed to openMainScene. Otherwise PayOrderActivity is opened with the
        // order id.
        if (WeChatApi.getInstance().isWxInstalled()) {
            List<Long> orderIds = new ArrayList<>();
            orderIds.add(DIProvider.getProductManager().getSessionExt().getCorpId());
            orderIds.add(orderId);
            orderIds.add(20000003L);
            String outUserId = DIProvider.getStockManager().getSyncManager().encodeIds(orderIds);
            WeChatApi.getInstance().openMainScene(outUserId);
        } else {
            Intent intent = new Intent(hostActivity, PayOrderActivity.class);
            intent.putExtra("order_id", orderId);
            startActivity(intent);
        }
        // The screen closes on both payment paths.
        hostActivity.finish();
    }

    public void showMessageDialog(String message) {
        OneButtonDialog dialog = new OneButtonDialog.Builder()
                .setTitle(message)
                .setBottomText(getString(R.string.iknow))
                .create(hostActivity);
        // The dialog can't be cancelled, so its confirm button is the only way out, and that
        // button closes the screen.
        dialog.setCancelable(false);
        dialog.setListener(CorpUpgradeActivity.this::onDialogConfirmClick);
        dialog.show();
    }

    private void onDialogConfirmClick(View view) {
        hostActivity.finish();
    }

    @Override
    protected CorpUpgradePresenter createPresenter() {
        // Hands the injected presenter to the base class.
        return corpUpgradePresenter;
    }
}
