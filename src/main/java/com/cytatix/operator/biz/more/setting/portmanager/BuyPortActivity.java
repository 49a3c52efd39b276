/*
 * Lets the user buy a number of new ports priced by one service-fee template. The template is
 * loaded by id, and its first product detail supplies the unit price and the description. The plus
 * and minus buttons change a count that is kept only in the count label, and the next button
 * builds a one-product order from that count. When onOrderCreated receives the new order id, it
 * either opens a WeChat scene carrying the corporation id, the order id and a fixed value, or
 * starts PayOrderActivity; both paths finish this screen. showTemplate must run before the add and
 * next buttons do anything, because both return early while productDetail is null.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

import android.content.Intent;
import android.view.View;

import com.cytatix.operator.databinding.ActivityBuyPortBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.ModelType;
import com.cytatix.operator.pojo.ServiceFeeTemplate;
import com.cytatix.operator.remote.model.request.AddServiceOrderReq;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.widget.OneButtonDialog;
import com.paifa.operator.R;

import app.wechat.api.WeChatApi;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BuyPortActivity extends BuyPortActivityHilt implements View.OnClickListener {

    @Inject
    BuyPortPresenter presenter52;
    /**
     * Template id from the launching intent; it is 0 when the extra is absent.
     */
    private long templateId;
    /**
     * First product detail of the loaded template, set by showTemplate; it stays null until then.
     */
    private ServiceFeeTemplate.ProductDetailsBean productDetail;
    private Corporation corporation;
    /**
     * Decimal places used for both the displayed totals and the rounded order amounts, so the
     * screen and the request agree.
     */
    private final int decimalPlaces = 2;


    /**
     * Listener for the dialog's single button; it closes the screen.
     */
    private void closeActivity(View view) {
        this.hostActivity.finish();
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        templateId = getIntent().getLongExtra("template_id", 0);
        // The corporation comes from the synced data and is used here only for the name label.
        corporation = DIProvider.getStockManager().getSyncManager().getCorporation();
    }

    @Override
    protected void onPostInit() {
        setClickListeners(this, binding.tvSub, binding.tvAdd, binding.tvNext);
    }


    @Override
    protected void initData() {
        binding.tvCorpName.setText(corporation.corpName);
        binding.tvSymbol.setText(LocaleUtils.getYenSymbol());
        // The count starts at 1 and the total at 0; showTemplate later sets the total to one unit
        // price so the two agree.
        binding.tvPortNumber.setText(String.valueOf(1));
        binding.tvTotalMoney.setText(String.valueOf(0));
        // 加载价格模板
        presenter.loadServiceFeeTemplate(templateId);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_sub) {

            // The count lives only in the label text, so it is parsed back on each click. It never
            // goes below 1, because at 1 the hint toast is shown instead. Example: with price
            // 12.5, count 3 becomes 2 and the total shows 25 to two places.
            int count = Integer.parseInt(binding.tvPortNumber.getText().toString());
            if (count > 1) {
                count--;
                binding.tvPortNumber.setText(String.valueOf(count));
                binding.tvTotalMoney.setText(NumberFormatUtils.formatDecimal(Double.valueOf(productDetail.productPrice * count), decimalPlaces));
            } else {
                showToastResId(R.string.buy_port_number_hint);
            }

        } else if (id == R.id.tv_add) {
            if (productDetail == null) {
                return;
            }

            // Incrementing has no upper bound. Example: with price 12.5, count 4 becomes 5 and the
            // total becomes 62.5.
            int count = Integer.parseInt(binding.tvPortNumber.getText().toString());
            count++;
            binding.tvPortNumber.setText(String.valueOf(count));
            binding.tvTotalMoney.setText(NumberFormatUtils.formatDecimal(Double.valueOf(productDetail.productPrice * count), decimalPlaces));

        } else if (id == R.id.tv_next) {
            if (productDetail == null) {
                return;
            }
            int count = Integer.parseInt(binding.tvPortNumber.getText().toString());
            // The admin account of the synced corporation becomes the order phone, while the
            // corporation id and name come from the session.
            String adminAccount = DIProvider.getStockManager().getSyncManager().getCorporation().getAdminAccount();
            AddServiceOrderReq req = new AddServiceOrderReq();
            req.corpId = DIProvider.getProductManager().getSessionExt().getCorpId();
            req.corpName = DIProvider.getProductManager().getSessionExt().getCorpName();
            req.sequence = DataManager.getInstance().generateId(ModelType.PORT);
            req.staffId = DIProvider.getProductManager().getStaff().staffId;
            req.corpPhone = adminAccount;
            req.staffName = DIProvider.getProductManager().getStaff().staffName;
            req.templteId = productDetail.templateId;
            // The total is price times count rounded to two places, for example 12.5 × 3 = 37.5.
            // The paid amount equals it, so no discount is applied.
            req.totalAmount = DoubleUtils.round(productDetail.productPrice * count, decimalPlaces);
            req.factAmount = req.totalAmount;
            req.products = new ArrayList<>();
            // There is exactly one product line, carrying the template detail ids and the chosen
            // quantity.
            AddServiceOrderReq.ProductsBean bean = new AddServiceOrderReq.ProductsBean();
            bean.productId = productDetail.productId;
            bean.productName = productDetail.productName;
            bean.productPrice = productDetail.productPrice;
            bean.templteDetailId = productDetail.detailId;
            bean.serviceType = productDetail.serviceExecType;
            bean.quantity = count;
            req.products.add(bean);
            presenter.createOrder(req);

        }
    }

    /**
     * 订单创建成功
     *
     * @param orderId 订单id
     */
    public void onOrderCreated(long orderId) {
        // With WeChat installed, payment continues there: the three values are encoded into one
        // scene string. The third element is a fixed constant that is sent unchanged.
        if (WeChatApi.getInstance().isWxInstalled()) {
            List<Long> stringList = new ArrayList<>();
            stringList.add(DIProvider.getProductManager().getSessionExt().getCorpId());
            stringList.add(orderId);
            stringList.add(20000003L);
            String sceneValue = DIProvider.getStockManager().getSyncManager().encodeIds(stringList);
            WeChatApi.getInstance().openMainScene(sceneValue);
            this.hostActivity.finish();
        } else {
            // 启动支付页面
            Intent intent = new Intent(this.hostActivity, PayOrderActivity.class);
            // Otherwise the in-app pay screen receives the order id.
            intent.putExtra("order_id", orderId);
            startActivity(intent);
            this.hostActivity.finish();
        }
    }

    public void showDialog(String title) {
        OneButtonDialog dialog = new OneButtonDialog.Builder()
                .setTitle(title)
                .setBottomText(getString(R.string.iknow))
                .create(this.hostActivity);
        // The dialog is not cancelable, so its button, which finishes the activity, is the only
        // way to dismiss it.
        dialog.setCancelable(false);
        dialog.setListener(this::closeActivity);
        dialog.show();
    }

    @Override
    protected ActivityBuyPortBinding createBinding() {
        return ActivityBuyPortBinding.inflate(getLayoutInflater());
    }

    @Override
    protected BuyPortPresenter createPresenter() {
        // Hands back the injected presenter as this screen's presenter.
        return presenter52;
    }

    public void showTemplate(ServiceFeeTemplate template) {
        // Only the first product detail is used.
        productDetail = template.productDetails.get(0);
        // Rebuilds the description as one bullet per line. The first character is dropped, a
        // bullet is prepended, and each remaining bullet gets a newline before it. Example: ·A·B
        // becomes ·A, a newline, then ·B. The result is written back into productDetail.content.
        String originContent = productDetail.content.substring(1);
        StringBuilder sb = new StringBuilder();
        sb.append("·");
        sb.append(originContent.replace("·", "\n·"));
        String price = LocaleUtils.getYenSymbol() + NumberFormatUtils.formatDecimal(productDetail.productPrice, decimalPlaces);
        productDetail.content = sb.toString();
        binding.tvPortPrice.setText(price);
        // The format's first placeholder is filled with an empty string, so only the unit name
        // shows.
        binding.tvPortUnit.setText(String.format(getString(R.string.format_sale_price), "", productDetail.unitName));
        // The total shows one unit's price, matching the starting count of 1.
        binding.tvTotalMoney.setText(NumberFormatUtils.formatDecimal(Double.valueOf(productDetail.productPrice), decimalPlaces));
        binding.tvPortName.setText(productDetail.productName);
        binding.tvPortIntroduce.setText(productDetail.content);
    }
}
