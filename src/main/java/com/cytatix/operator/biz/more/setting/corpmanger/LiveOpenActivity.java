/*
 * Screen for opening, trying or renewing a live room service. onPreInit reads the open type and
 * template ID from the intent and builds the fixed advantage list. initData then picks the buttons
 * and contract hint for the open type, sets up both grids and asks the presenter to load the fee
 * template, and showProductDetails fills the product grid from a loaded template. The user picks a
 * single product: open or renew turns it into an AddServiceOrderReq for the presenter, while trial
 * calls openService. payOrder sends the order to a WeChat mini program when WeChat is installed,
 * or to PayOrderActivity otherwise, and closes this screen either way.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import android.content.Intent;
import android.text.Html;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.more.setting.portmanager.PayOrderActivity;
import com.cytatix.operator.databinding.ActivityLiveOpenBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.LocaleManager;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.ModelType;
import com.cytatix.operator.pojo.ServiceFeeTemplate;
import com.cytatix.operator.pojo.SimpleSelectBean;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.model.request.AddServiceOrderReq;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.paifa.operator.R;

import app.wechat.api.WeChatApi;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 开通直播间
 */
public class LiveOpenActivity extends HiltLiveOpenActivity<CorpServicePresenter2, ActivityLiveOpenBinding> implements View.OnClickListener {

    @Inject
    CorpServicePresenter2 presenter;

    /**
     * Defaults to 51 but is always overwritten in onPreInit; a missing intent extra yields 0,
     * which initData treats like any value other than 52 or 53.
     */
    private int openType = 51;
    private Corporation corporation;
    private List<ServiceFeeTemplate.ProductDetailsBean> productList;
    private List<SimpleSelectBean> advantageList;
    private long templateId;
    /**
     * Created in initData, not onPreInit, so it is null until initData runs.
     */
    private LiveProductAdapter productAdapter;

    private String getRuleUrl() {
        return KpOperatorApiManager.getInstance().getWebviewUrl() + "/live/rule.html";
    }

    private String getTutorialUrl() {
        String url = "https://mp.weixin.qq.com/s/O7Nz5s60HhwOPyXleaDMdA";
        return url;
    }

    @Override
    protected CorpServicePresenter2 createPresenter() {
        return presenter;
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        openType = getIntent().getIntExtra("bg_open_live", 0);
        // A missing extra gives 0, and that 0 is what initData passes to loadServiceFeeTemplate.
        templateId = getIntent().getLongExtra("template_id", 0);
        // The corporation is read once here; initData uses its name and live expiry time.
        corporation = DIProvider.getStockManager().getSyncManager().getCorporation();
        productList = new ArrayList<>();
        advantageList = new ArrayList<>();
        // Every advantage starts unselected, and this private list is only filled here.
        advantageList.add(new SimpleSelectBean(getString(R.string.conn_cloud), 2131558461L, false));
        advantageList.add(new SimpleSelectBean(getString(R.string.sync_data), 2131558813L, false));
        advantageList.add(new SimpleSelectBean(getString(R.string.we_chat_look), 2131558849L, false));
        advantageList.add(new SimpleSelectBean(getString(R.string.traffic_referral), 2131558821L, false));
        advantageList.add(new SimpleSelectBean(getString(R.string.auth_setting), 2131558420L, false));
        advantageList.add(new SimpleSelectBean(getString(R.string.shielding_counterparts), 2131558788L, false));
        advantageList.add(new SimpleSelectBean(getString(R.string.people_coach), 2131558738L, false));
        advantageList.add(new SimpleSelectBean(getString(R.string.buy_now_use_now), 2131558441L, false));
    }

    @Override
    protected void onPostInit() {
        setClickListeners(this, binding.tvLiveTrial, binding.tvLiveOpen, binding.tvLiveRenew, binding.tvContract);
        // productAdapter is built in initData, so this relies on initData having run before
        // onPostInit; otherwise the call fails on null.
        productAdapter.setOnItemClickListener((adapter, view, position) -> selectProduct(adapter, view, position));
    }

    @Override
    protected void initData() {
        binding.tvCorpName.setText(corporation.corpName);
        String hint;
        // 53 shows the renew layout with the expiry time, 52 shows both trial and open, and any
        // other value shows open only.
        if (openType == 53) {
            binding.llTime.setVisibility(View.VISIBLE);
            binding.tvLiveTime.setText(String.format(getString(R.string.live_valid_time_format), DateUtils.formatTime(corporation.liveExpireTime, "yyyy-MM-dd HH:mm")));
            // Compares the current time in milliseconds from LocaleManager's calendar with
            // liveExpireTime; the expired hint shows only once that time has passed.
            if (LocaleManager.getInstance().getCurrentCalendar().getTime().getTime() > corporation.liveExpireTime) {
                binding.tvExpireHint.setVisibility(View.VISIBLE);
            } else {
                binding.tvExpireHint.setVisibility(View.GONE);
            }
            binding.tvLiveTrial.setVisibility(View.GONE);
            binding.tvLiveOpen.setVisibility(View.GONE);
            binding.tvLiveRenew.setVisibility(View.VISIBLE);
            // The hint is grey prompt text followed by the contract label in blue, rendered by
            // Html.fromHtml below; tapping tv_contract opens the rule page.
            hint = "<font color=\"#7f7f7f\">" + getString(R.string.live_contract_renew_hint) + "</font><font color=\"#0082FF\">" + getString(R.string.live_contract) + "</font>";
        } else if (openType == 52) {
            binding.llTime.setVisibility(View.GONE);
            binding.tvLiveTrial.setVisibility(View.VISIBLE);
            binding.tvLiveOpen.setVisibility(View.VISIBLE);
            binding.tvLiveRenew.setVisibility(View.GONE);
            hint = "<font color=\"#7f7f7f\">" + getString(R.string.live_contract_open_hint) + "</font><font color=\"#0082FF\">" + getString(R.string.live_contract) + "</font>";
        } else {
            binding.llTime.setVisibility(View.GONE);
            binding.tvLiveTrial.setVisibility(View.GONE);
            binding.tvLiveOpen.setVisibility(View.VISIBLE);
            binding.tvLiveRenew.setVisibility(View.GONE);
            hint = "<font color=\"#7f7f7f\">" + getString(R.string.live_contract_open_hint) + "</font><font color=\"#0082FF\">" + getString(R.string.live_contract) + "</font>";
        }
        binding.tvContract.setText(Html.fromHtml(hint));
        // Advantages sit in a four-column grid, with a decoration given the dp_25 spacing and the
        // same column count.
        LiveAdvantageAdapter advantageAdapter = new LiveAdvantageAdapter(R.layout.item_of_live_advantage, advantageList);
        GridLayoutManager advantageLayoutManager = new GridLayoutManager(hostActivity, 4);
        binding.rvLiveAdvantage.setLayoutManager(advantageLayoutManager);
        binding.rvLiveAdvantage.setHasFixedSize(true);
        binding.rvLiveAdvantage.setItemAnimator(new DefaultItemAnimator());
        binding.rvLiveAdvantage.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dp_25), 0, 4));
        binding.rvLiveAdvantage.setAdapter(advantageAdapter);

        // The adapter holds productList itself, so showProductDetails and selectProduct change
        // that list in place and only need to notify the adapter.
        productAdapter = new LiveProductAdapter(R.layout.item_of_live_product, productList);
        GridLayoutManager productLayoutManager = new GridLayoutManager(hostActivity, 3);
        binding.rvLiveProduct.setLayoutManager(productLayoutManager);
        binding.rvLiveProduct.setHasFixedSize(true);
        binding.rvLiveProduct.setItemAnimator(new DefaultItemAnimator());
        binding.rvLiveProduct.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dp_15), 0, 3));
        binding.rvLiveProduct.setAdapter(productAdapter);
        // Requested last, once the product adapter exists to show the results.
        presenter.loadServiceFeeTemplate(templateId);
    }

    /**
     * Reformats each product's bullet text and preselects the products whose flag is 1. If several
     * are flagged, all are selected and the introduction shows the last one's text. Empty content
     * is left as is.
     */
    public void showProductDetails(ServiceFeeTemplate data) {
        for (ServiceFeeTemplate.ProductDetailsBean detailBean : data.productDetails) {
            if (!detailBean.content.isEmpty()) {
                // substring(1) drops the first character, then every remaining dot becomes a line
                // break plus dot and a dot is put back in front; for content ·A·B the result is ·A
                // and ·B on separate lines.
                detailBean.content = "·"+detailBean.content.substring(1).replace("·", "\n·");
            }
            if (detailBean.flag == 1) {
                detailBean.select = true;
                binding.tvLiveIntroduce.setText(detailBean.content);
            }
        }
        // Replaced in place, since the adapter keeps a reference to this same list.
        productList.clear();
        productList.addAll(data.productDetails);
        productAdapter.notifyDataSetChanged();
    }

    /**
     * Keeps a single selection: only the tapped position is selected and its text fills the
     * introduction; a position outside the list clears every selection.
     */
    private void selectProduct(BaseQuickAdapter adapter, View view, int position) {
        for (int i = 0; i < productList.size(); i++) {
            if (i == position) {
                productList.get(i).select = true;
                binding.tvLiveIntroduce.setText(productList.get(i).content);
            } else {
                productList.get(i).select = false;
            }
        }
        productAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_live_trial:
                presenter.openService();
                break;
            case R.id.tv_live_open:
            // Open and renew build the same order; they differ only in which button initData made
            // visible.
            case R.id.tv_live_renew:
                // Uses the first selected product; with none selected, for example when no product
                // had flag 1 and nothing was tapped, the click does nothing.
                ServiceFeeTemplate.ProductDetailsBean selectPd = null;
                for (ServiceFeeTemplate.ProductDetailsBean detailsBean : productList) {
                    if (detailsBean.select) {
                        selectPd = detailsBean;
                        break;
                    }
                }
                if (selectPd == null) {
                    return;
                }
                // The admin account of the synced corporation is sent as the corporation phone.
                String corpPhone = DIProvider.getStockManager().getSyncManager().getCorporation().getAdminAccount();

                AddServiceOrderReq req = new AddServiceOrderReq();
                req.corpId = DIProvider.getProductManager().getSessionExt().getCorpId();
                req.corpName = DIProvider.getProductManager().getSessionExt().getCorpName();
                // Each submission gets a fresh sequence from DataManager.
                req.sequence = DataManager.getInstance().generateId(ModelType.PORT);
                req.staffId = DIProvider.getProductManager().getStaff().staffId;
                req.corpPhone = corpPhone;
                req.staffName = DIProvider.getProductManager().getStaff().staffName;
                req.templteId = selectPd.templateId;
                req.totalAmount = selectPd.productPrice;
                // Total and paid amounts match the product price because exactly one unit is
                // ordered.
                req.factAmount = selectPd.productPrice;
                req.products = new ArrayList<>();
                AddServiceOrderReq.ProductsBean productsBean = new AddServiceOrderReq.ProductsBean();
                productsBean.productId = selectPd.productId;
                productsBean.productName = selectPd.productName;
                productsBean.productPrice = selectPd.productPrice;
                productsBean.templteDetailId = selectPd.detailId;
                productsBean.serviceType = selectPd.serviceExecType;
                productsBean.quantity = 1;
                req.products.add(productsBean);
                presenter.submitServiceOrder(req);
                break;
            case R.id.tv_contract:
                // start stores the final true under the no_action_bar extra.
                LiveRoleWebViewActivity.start(hostActivity, getRuleUrl(), getString(R.string.live_role_title), true);
                break;
            default:
                break;
        }
    }

    public void payOrder(long orderId) {
        // With WeChat installed, the corporation ID, the order ID and a fixed number are encoded
        // by the sync manager into a mini program path, and that path is opened.
        if (WeChatApi.getInstance().isWxInstalled()) {
            List<Long> params = new ArrayList<>();
            params.add(DIProvider.getProductManager().getSessionExt().getCorpId());
            params.add(orderId);
            params.add(20000003L);
            String miniPath = DIProvider.getStockManager().getSyncManager().encodeIds(params);

            WeChatApi.getInstance().openMainScene(miniPath);
        } else {
            // Without WeChat the order ID goes to PayOrderActivity under the order_id extra.
            Intent intent = new Intent(hostActivity, PayOrderActivity.class);
            intent.putExtra("order_id", orderId);
            startActivity(intent);
        }
        // The screen closes in both branches right after the payment step is launched.
        hostActivity.finish();
    }

    @Override
    protected ActivityLiveOpenBinding createBinding() {
        return ActivityLiveOpenBinding.inflate(getLayoutInflater());
    }

    public void showErrorDialog(String message) {
        OneButtonDialog dialog = new OneButtonDialog.Builder()
                .setTitle(message)
                .setBottomText(getString(R.string.iknow))
                .create(hostActivity);
        // Not cancelable, so the only way out is the button, which closes the whole screen.
        dialog.setCancelable(false);
        dialog.setListener(view -> finishAfterDialog(view));
        dialog.show();
    }

    private void finishAfterDialog(View view) {
        hostActivity.finish();
    }

    public void showTrialSuccessDialog() {
        TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setTitle(getString(R.string.live_trial_success_hint))
                .setLeftText(getString(R.string.look_guide))
                .create(hostActivity);
        // Not cancelable; the right button only closes the screen, and the left one first opens
        // the tutorial article and then closes it.
        dialog.setCancelable(false);
        dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onRightClick(View v) {
                hostActivity.finish();
            }

            @Override
            public void onLeftClick(View v) {
                LiveRoleWebViewActivity.start(hostActivity, getTutorialUrl(), getString(R.string.live_course_title), true);
                hostActivity.finish();
            }
        });
        dialog.show();
    }


}
