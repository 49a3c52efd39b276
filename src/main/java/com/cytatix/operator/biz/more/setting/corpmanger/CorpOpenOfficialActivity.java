/*
 * Lets a corporation choose a paid service version, a port count and an optional PC client add-on,
 * shows the running price, and submits the result as a service order. onPreInit takes the staff
 * and corporation either from intent extras (setting fromCorp) or from the local managers.
 * initData checks both, shows the trial label and asks the presenter for the fee template.
 * bindServiceTemplate sorts the template's products into four fields by serviceExecType and lays
 * out two version rows whose order depends on corpVersion1. Clicks then change the selection, port
 * count and total through getChooseProduct and updateTotalMoney, and Next builds an
 * AddServiceOrderReq for the presenter. When fromCorp is set, every exit path shown logs the
 * corporation out and returns to the login screen.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.cytatix.operator.biz.login.ChooseLoginActivity;
import com.cytatix.operator.biz.more.setting.portmanager.PayOrderActivity;
import com.cytatix.operator.databinding.ActivityCorpOpenOfficialBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.ModelType;
import com.cytatix.operator.pojo.ServiceFeeTemplate;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.model.request.AddServiceOrderReq;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.RoleUtil;
import com.cytatix.operator.widget.OneButtonDialog;
import com.paifa.operator.R;

import app.base.ThreadManager;
import app.wechat.api.WeChatApi;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Screen for opening the official service; most of its state lives in the view binding (row
 * selection, PC checkbox, port-count text) and in the four product fields.
 */
public class CorpOpenOfficialActivity extends HiltCorpOpenOfficialActivity<ActivityCorpOpenOfficialBinding,
        CorpOpenOfficialPresenter> implements View.OnClickListener {

    /**
     * Injected presenter, handed to the base class through createPresenter.
     */
    @Inject
    CorpOpenOfficialPresenter presenter46;

    // 服务模板 id
    private long templateId;
    /**
     * Product with serviceExecType 4; it is priced alone, without port or PC add-ons.
     */
    private ServiceFeeTemplate.ProductDetailsBean standardProduct;
    /**
     * Product with serviceExecType 5; it is priced together with the port count and the optional
     * PC client.
     */
    private ServiceFeeTemplate.ProductDetailsBean absoluteProduct;
    /**
     * Product with serviceExecType 15, the PC client add-on.
     */
    private ServiceFeeTemplate.ProductDetailsBean PcProduct;
    /**
     * Product with serviceExecType 12, the port, charged once per unit shown in tvPortNumber.
     */
    private ServiceFeeTemplate.ProductDetailsBean portProduct;
    private Corporation corp;
    private Staff staff;
    /**
     * Compared with corp.corpVersion1 to decide which product sits in which version row and which
     * trial label to show.
     */
    private final int complicatedVersion = 2;
    /**
     * True only when the staff came in through intent extras; it sets createType to 1 and makes
     * leaving the screen log the corporation out.
     */
    private boolean fromCorp = false;

    @Override
    protected ActivityCorpOpenOfficialBinding createBinding() {
        return ActivityCorpOpenOfficialBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        // Defaults to 0 when the extra is absent.
        templateId = getIntent().getLongExtra("template_id", 0);
        staff = (Staff) SerializeUtils.deserialize(getIntent().getByteArrayExtra("staff"));
        if (staff == null) {
            // 未传入员工信息时，取本地的员工和商户信息
            staff = DIProvider.getProductManager().getStaffWorkable();
            corp = DIProvider.getStockManager().getSyncManager().getCorporation();
        } else {
            // The corporation is read from the "corporation" extra only when a staff extra was
            // present, so both extras are expected together.
            corp = (Corporation) SerializeUtils.deserialize(getIntent().getByteArrayExtra("corporation"));
            fromCorp = true;
        }
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        setClickListeners(this, binding.tvSub, binding.tvAdd, binding.tvNext, binding.llMoreVersion,
                binding.ivPcChoose, binding.rlVersion1, binding.rlVersion2);
    }

    @Override
    protected CorpOpenOfficialPresenter createPresenter() {
        return presenter46;
    }

    @Override
    protected void initData() {
        // Either value can be null if the extra or the local manager returned nothing; every later
        // step dereferences both, so the screen closes here.
        if (staff == null || corp == null) {
            showToastResId(R.string.data_error);
            hostActivity.finish();
            return;
        }
        binding.tvCorpName.setText(corp.corpName);

        // 显示当前试用的版本
        if (corp.corpVersion1 == complicatedVersion) {
            binding.tvCorpVersion.setVisibility(View.VISIBLE);
            binding.tvCorpVersion.setText(String.format(getString(R.string.trial_format),
                    getString(R.string.cloud_version)));
        } else {
            binding.tvCorpVersion.setVisibility(View.VISIBLE);
            binding.tvCorpVersion.setText(
                    String.format(getString(R.string.trial_format), getString(R.string.standard_version)));
        }

        // The total shows 0 until bindServiceTemplate fills in the real prices.
        binding.tvSymbol.setText(LocaleUtils.getYenSymbol());
        binding.tvTotalMoney.setText(String.valueOf(0));
        presenter.loadServiceFeeTemplate(templateId);
    }


    @Override
    public void onClick(View v) {
        // Each branch that changes the selection, the PC checkbox or the port count recalculates
        // the total from the current binding state.
        switch (v.getId()) {
            // Toggles the PC add-on; its description is shown only while it is selected.
            case R.id.iv_pc_choose:
                // 点击PC端复选框
                binding.ivPcChoose.setSelected(!binding.ivPcChoose.isSelected());
                binding.tvPcIntroduce.setVisibility(binding.ivPcChoose.isSelected() ? View.VISIBLE : View.GONE);
                ServiceFeeTemplate.ProductDetailsBean chooseProduct = getChooseProduct();
                updateTotalMoney(chooseProduct);
                break;
            // One-way reveal: the second version row appears and the "more versions" link is
            // hidden for good.
            case R.id.ll_more_version:
                // 点击更多版本
                binding.rlVersion2.setVisibility(View.VISIBLE);
                binding.rlMoreVersion.setVisibility(View.GONE);
                break;
            // For a corporation on version 2 this row holds standardProduct; otherwise it holds
            // absoluteProduct (see getChooseProduct).
            case R.id.rl_version1:
                // 选中版本1
                binding.rlVersion1.setSelected(true);
                binding.ivVersionChoose1.setVisibility(View.VISIBLE);
                binding.rlVersion2.setSelected(false);
                binding.ivVersionChoose2.setVisibility(View.GONE);
                chooseProduct = getChooseProduct();
                updateTotalMoney(chooseProduct);
                binding.tvVersionIntroduce.setText(chooseProduct.content);
                // 根据所选产品显示或隐藏端口、PC端服务
                if (corp.corpVersion1 != complicatedVersion) {
                    binding.llCostlyService.setVisibility(View.VISIBLE);
                    binding.tvPortIntroduce.setVisibility(View.VISIBLE);
                    binding.tvPcIntroduce.setVisibility(
                            binding.ivPcChoose.isSelected() ? View.VISIBLE : View.GONE);
                } else {
                    binding.llCostlyService.setVisibility(View.GONE);
                    binding.tvPcIntroduce.setVisibility(View.GONE);
                    binding.tvPortIntroduce.setVisibility(View.GONE);
                }
                break;
            case R.id.rl_version2:
                // 选中版本2
                binding.rlVersion1.setSelected(false);
                binding.ivVersionChoose1.setVisibility(View.GONE);
                binding.rlVersion2.setSelected(true);
                binding.ivVersionChoose2.setVisibility(View.VISIBLE);
                chooseProduct = getChooseProduct();
                updateTotalMoney(chooseProduct);
                binding.tvVersionIntroduce.setText(chooseProduct.content);
                // 根据所选产品显示或隐藏端口、PC端服务
                if (corp.corpVersion1 == complicatedVersion) {
                    binding.llCostlyService.setVisibility(View.VISIBLE);
                    binding.tvPortIntroduce.setVisibility(View.VISIBLE);
                    binding.tvPcIntroduce.setVisibility(
                            binding.ivPcChoose.isSelected() ? View.VISIBLE : View.GONE);
                } else {
                    binding.llCostlyService.setVisibility(View.GONE);
                    binding.tvPcIntroduce.setVisibility(View.GONE);
                    binding.tvPortIntroduce.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_sub:
                // 数量-
                int currentCount = Integer.parseInt(binding.tvPortNumber.getText().toString());

                // The count never drops below 1; at 1 a hint is shown instead.
                if (currentCount > 1) {
                    currentCount--;
                    binding.tvPortNumber.setText(String.valueOf(currentCount));
                    chooseProduct = getChooseProduct();
                    updateTotalMoney(chooseProduct);
                } else {
                    showToastResId(R.string.ynthesize_must_one_port_hint);
                }
                break;
            case R.id.tv_add:
                // 数量+
                currentCount = Integer.parseInt(binding.tvPortNumber.getText().toString());
                // No upper bound is enforced here.
                currentCount++;
                binding.tvPortNumber.setText(String.valueOf(currentCount));
                chooseProduct = getChooseProduct();
                updateTotalMoney(chooseProduct);
                break;
            case R.id.tv_next:
                chooseProduct = getChooseProduct();
                // getChooseProduct returns null until bindServiceTemplate has stored the products,
                // so Next does nothing before the template loads.
                if (chooseProduct == null) {
                    break;
                }
                // 提交订单
                AddServiceOrderReq addServiceOrderReq = new AddServiceOrderReq();
                // 商户ID
                addServiceOrderReq.corpId = corp.corpId;
                addServiceOrderReq.corpName = corp.corpName;
                // 生成订单序列号
                addServiceOrderReq.sequence = DataManager.getInstance().generateId(ModelType.PORT);
                // 员工ID
                addServiceOrderReq.staffId = staff.staffId;
                addServiceOrderReq.corpPhone = corp.getAdminAccount();
                addServiceOrderReq.staffName = staff.staffName;
                // 服务模板 id
                addServiceOrderReq.templteId = chooseProduct.templateId;
                // 订单创建方式
                addServiceOrderReq.createType = fromCorp ? 1 : 0;
                addServiceOrderReq.products = new ArrayList<>();
                // 所选版本的 product
                AddServiceOrderReq.ProductsBean productsBean = new AddServiceOrderReq.ProductsBean();
                productsBean.productId = chooseProduct.productId;
                productsBean.productName = chooseProduct.productName;
                productsBean.productPrice = chooseProduct.productPrice;
                productsBean.templteDetailId = chooseProduct.detailId;
                productsBean.serviceType = chooseProduct.serviceExecType;
                // The chosen version is always ordered once; only the port line carries a variable
                // quantity.
                productsBean.quantity = 1;
                addServiceOrderReq.products.add(productsBean);
                // 非 standardProduct 时加上端口和PC端产品
                if (chooseProduct.serviceExecType != 4) {
                    // The port line uses the same displayed count as the on-screen total, so the
                    // two stay in step.
                    int portNumber = Integer.parseInt(binding.tvPortNumber.getText().toString());
                    // 端口的 product
                    productsBean = new AddServiceOrderReq.ProductsBean();
                    productsBean.productId = portProduct.productId;
                    productsBean.productName = portProduct.productName;
                    productsBean.productPrice = portProduct.productPrice;
                    productsBean.templteDetailId = portProduct.detailId;
                    productsBean.serviceType = portProduct.serviceExecType;
                    productsBean.quantity = portNumber;
                    addServiceOrderReq.products.add(productsBean);

                    // 如果是选中PC端服务
                    if (binding.ivPcChoose.isSelected()) {
                        // PC 端的 product
                        productsBean = new AddServiceOrderReq.ProductsBean();
                        productsBean.productId = PcProduct.productId;
                        productsBean.productName = PcProduct.productName;
                        productsBean.productPrice = PcProduct.productPrice;
                        productsBean.templteDetailId = PcProduct.detailId;
                        productsBean.serviceType = PcProduct.serviceExecType;
                        productsBean.quantity = 1;
                        addServiceOrderReq.products.add(productsBean);
                        // Example: version 100.00, port 20.00 times 3, PC 50.00 gives 100 + 60 +
                        // 50 = 210.00, rounded to two decimals.
                        addServiceOrderReq.totalAmount =
                                DoubleUtils.round(chooseProduct.productPrice + portProduct.productPrice * portNumber
                                        + PcProduct.productPrice, 2);
                    } else {
                        addServiceOrderReq.totalAmount =
                                DoubleUtils.round(chooseProduct.productPrice + portProduct.productPrice * portNumber,
                                        2);
                    }
                } else {
                    addServiceOrderReq.totalAmount = chooseProduct.productPrice;
                }
                // No discount is applied here; the amount to pay equals the computed total.
                addServiceOrderReq.factAmount = addServiceOrderReq.totalAmount;
                presenter.submitServiceOrder(addServiceOrderReq);
                break;
            default:
                break;
        }
    }

    /**
     * Recomputes the displayed total with the same formula Next uses for the order. Example:
     * absoluteProduct 100, port 20, count 2, PC unselected shows "140.00". Choosing
     * standardProduct shows just its own price. chooseProduct and portProduct must already be set,
     * because they are dereferenced without checks.
     */
    private void updateTotalMoney(ServiceFeeTemplate.ProductDetailsBean chooseProduct) {
        int portNumber = Integer.parseInt(binding.tvPortNumber.getText().toString());
        // 非 standardProduct 时加上端口和PC端价格
        if (chooseProduct.serviceExecType != 4) {
            double totalMoney = chooseProduct.productPrice + portProduct.productPrice * portNumber;
            // 如果是选中PC端服务
            if (binding.ivPcChoose.isSelected()) {
                totalMoney += PcProduct.productPrice;
            }
            binding.tvTotalMoney.setText(NumberFormatUtils.formatDecimal(totalMoney, 2));
        } else {
            binding.tvTotalMoney.setText(NumberFormatUtils.formatDecimal(chooseProduct.productPrice, 2));
        }
    }

    /**
     * Fills the product fields and the version rows from a loaded template. If a type appears more
     * than once, the last matching entry wins. The version row layout and the initial total depend
     * on corpVersion1.
     */
    public void bindServiceTemplate(ServiceFeeTemplate serviceFeeTemplate) {
        // 设置文案显示样式
        for (ServiceFeeTemplate.ProductDetailsBean productDetailsBean : serviceFeeTemplate.productDetails) {
            // Non-empty content has its first character replaced by a bullet, and each later
            // bullet starts a new line. Example: "·A·B" becomes "·A\n·B". Empty or null content is
            // left as it is.
            productDetailsBean.content = TextUtils.isEmpty(productDetailsBean.content) ? productDetailsBean.content :
                    "·" + productDetailsBean.content.substring(1).replace("·", "\n·");
            // 根据serviceExecType将对应信息存进相应的变量中
            if (productDetailsBean.serviceExecType == 4) {
                standardProduct = productDetailsBean;
            } if (productDetailsBean.serviceExecType == 5) {
                absoluteProduct = productDetailsBean;
            }
            if (productDetailsBean.serviceExecType == 15) {
                // PC 客户端
                PcProduct = productDetailsBean;
            }
            if (productDetailsBean.serviceExecType == 12) {
                // 端口
                portProduct = productDetailsBean;
            }
        }

        // 容错 如果没有获取正常的产品数据，就不让进行下面流程
        if (standardProduct == null || absoluteProduct == null || PcProduct == null
                || portProduct == null) {
            // All four products are needed for pricing and ordering, so the screen closes if any
            // is missing.
            hostActivity.finish();
            return;
        }

        // Row 1 starts selected, so getChooseProduct resolves to row 1's product right after
        // binding.
        binding.rlVersion1.setVisibility(View.VISIBLE);
        binding.rlVersion1.setSelected(true);
        binding.ivVersionChoose1.setVisibility(View.VISIBLE);
        // 版本的货币符号
        binding.tvVersionSymbol1.setText(LocaleUtils.getYenSymbol());
        binding.tvVersionSymbol2.setText(LocaleUtils.getYenSymbol());

        binding.rlMoreVersion.setVisibility(View.VISIBLE);

        // Version 2 corporations see standardProduct first and absoluteProduct behind "more
        // versions". The initial total is the standard price alone, and the add-on section keeps
        // its layout default.
        if (corp.corpVersion1 == complicatedVersion) {
            binding.tvVersionName1.setText(standardProduct.productName);
            binding.tvVersionName2.setText(absoluteProduct.productName);

            binding.tvVersionPrice1.setText(NumberFormatUtils.formatDecimal(standardProduct.productPrice, 2));
            binding.tvVersionPrice2.setText(NumberFormatUtils.formatDecimal(absoluteProduct.productPrice, 2));

            binding.tvVersionIntroduce.setText(standardProduct.content);

            binding.tvTotalMoney.setText(NumberFormatUtils.formatDecimal(standardProduct.productPrice, 2));

            // 隐藏副标题
            binding.tvVersionSubtitle1.setVisibility(View.GONE);
            binding.tvVersionSubtitle2.setText(absoluteProduct.subTitle);

        } else if (corp.corpVersion1 == 1) {
            binding.tvVersionName1.setText(absoluteProduct.productName);
            binding.tvVersionName2.setText(standardProduct.productName);

            binding.tvVersionPrice1.setText(NumberFormatUtils.formatDecimal(absoluteProduct.productPrice, 2));
            binding.tvVersionPrice2.setText(NumberFormatUtils.formatDecimal(standardProduct.productPrice, 2));

            binding.tvTotalMoney.setText(NumberFormatUtils.formatDecimal(
                    (absoluteProduct.productPrice + portProduct.productPrice), 2));

            // 端口介绍
            binding.tvPortIntroduce.setVisibility(View.VISIBLE);
            binding.llCostlyService.setVisibility(View.VISIBLE);

            // 版本介绍
            binding.tvVersionIntroduce.setText(absoluteProduct.content);

            // 不选中PC端
            binding.ivPcChoose.setSelected(false);
            // 隐藏第二个副标题
            binding.tvVersionSubtitle1.setText(absoluteProduct.subTitle);
            binding.tvVersionSubtitle2.setVisibility(View.GONE);
        } else {
            binding.tvVersionName1.setText(absoluteProduct.productName);
            binding.tvVersionName2.setText(standardProduct.productName);

            binding.tvVersionPrice1.setText(NumberFormatUtils.formatDecimal(absoluteProduct.productPrice, 2));
            binding.tvVersionPrice2.setText(NumberFormatUtils.formatDecimal(standardProduct.productPrice, 2));

            binding.tvTotalMoney.setText(NumberFormatUtils.formatDecimal(
                    (absoluteProduct.productPrice + portProduct.productPrice + PcProduct.productPrice), 2));

            // 端口介绍
            binding.tvPortIntroduce.setVisibility(View.VISIBLE);
            // PC端介绍
            binding.tvPcIntroduce.setVisibility(View.VISIBLE);
            binding.llCostlyService.setVisibility(View.VISIBLE);

            // 版本介绍
            binding.tvVersionIntroduce.setText(absoluteProduct.content);

            // 选中PC端按钮
            binding.ivPcChoose.setSelected(true);
            // 隐藏第二个副标题
            binding.tvVersionSubtitle1.setText(absoluteProduct.subTitle);
            binding.tvVersionSubtitle2.setVisibility(View.GONE);
        }

        // 设置PC端产品名称
        binding.tvPcProductName.setText(PcProduct.productName);
        // 设置端口产品名称
        binding.tvPortProductName.setText(portProduct.productName);
        // 设置端口产品价格
        String price = LocaleUtils.getYenSymbol() + NumberFormatUtils.formatDecimal(portProduct.productPrice, 2);
        binding.tvPortPrice.setText(price);
        // 设置端口默认数量
        binding.tvPortNumber.setText(String.valueOf(1));
        // 设置PC端产品价格
        price = LocaleUtils.getYenSymbol() + NumberFormatUtils.formatDecimal(PcProduct.productPrice, 2);
        binding.tvPcPrice.setText(price);

        // 设置端口介绍
        binding.tvPortIntroduce.setText(portProduct.content);
        // 设置PC端介绍
        binding.tvPcIntroduce.setText(PcProduct.content);
    }

    /**
     * Called with the created order's id. When WeChat is installed, the order is handed to it as
     * an encoded list of corporation id, order id and a fixed value. Otherwise the in-app payment
     * page is opened with order_id and from_type.
     */
    public void onOrderCreated(long orderId) {
        // 可用时通过 WeChatApi 打开，否则打开支付页面
        if (WeChatApi.getInstance().isWxInstalled()) {
            List<Long> idList = new ArrayList<>();
            idList.add(corp.corpId);
            idList.add(orderId);
            idList.add(20000003L);
            String encodeString = RoleUtil.encodeLongList(idList);
            WeChatApi.getInstance().openMainScene(encodeString);
            // With fromCorp the logout runs 500 ms later instead of immediately, leaving time for
            // the WeChat hand-off to start first.
            if (fromCorp) {
                // 延迟后登出并回到登录界面
                ThreadManager.getInstance().scheduleDelayed(this::logoutToLogin, 500L);
            } else {
                finish();
            }
        } else {
            // The login screen is started first with its task cleared, and the payment page is
            // started after it.
            if (fromCorp) {
                // 回到商户登录界面
                Intent intent = new Intent(hostActivity, ChooseLoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
            // 打开支付界面，并 finish 掉开通界面
            Intent intent = new Intent(hostActivity, PayOrderActivity.class);
            intent.putExtra("order_id", orderId);
            intent.putExtra("from_type", fromCorp);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Used only as the delayed step after the WeChat hand-off; it logs out, restarts the login
     * screen in a cleared task and closes this screen.
     */
    private void logoutToLogin() {
        // 登出
        UserSession.getInstance().logoutCorporation();
        // 回到商户登录界面
        Intent intent = new Intent(hostActivity, ChooseLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * The dialog cannot be cancelled, so the only way out is its button, which runs
     * onDialogConfirmed.
     */
    public void showErrorDialog(String errorMsg) {
        OneButtonDialog dialog = new OneButtonDialog.Builder()
                .setTitle(errorMsg)
                .setBottomText(getString(R.string.iknow))
                .create(hostActivity);
        dialog.setCancelable(false);
        dialog.setListener(this::onDialogConfirmed);
        dialog.show();
    }

    /**
     * Same exit as onBackPressed: log out and return to login when fromCorp, then close.
     */
    private void onDialogConfirmed(View v) {
        if (fromCorp) {
            // 登出
            UserSession.getInstance().logoutCorporation();
            // 回到商户登录界面
            Intent intent = new Intent(hostActivity, ChooseLoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // When opened from the corporation flow, back does not just return to the previous screen;
        // it logs out and restarts the login screen in a cleared task.
        if (fromCorp) {
            // 登出
            UserSession.getInstance().logoutCorporation();
            // 回到商户登录界面
            Intent intent = new Intent(hostActivity, ChooseLoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        finish();
    }

    /**
     * 根据商户版本和所选版本返回对应的产品
     */
    private ServiceFeeTemplate.ProductDetailsBean getChooseProduct() {

        ServiceFeeTemplate.ProductDetailsBean productDetailsBean;
        // The version rows are laid out in opposite order depending on corpVersion1, so
        // standardProduct is row 1 for version 2 corporations and row 2 for all others; whichever
        // row is not standard resolves to absoluteProduct. Both fields are null before
        // bindServiceTemplate runs, so the result can be null.
        if ((corp.corpVersion1 == complicatedVersion && binding.rlVersion1.isSelected())
                || (corp.corpVersion1 != complicatedVersion && binding.rlVersion2.isSelected())) {
            productDetailsBean = standardProduct;
        } else {
            productDetailsBean = absoluteProduct;
        }
        return productDetailsBean;
    }
}
