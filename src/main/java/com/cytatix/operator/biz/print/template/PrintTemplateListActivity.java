/*
 * Lists the print templates for one document type, read from the intent, and lets the user pick,
 * add, edit or delete them. onPreInit reads the type and billing flag, and initData uses them to
 * build the title and adapter. It then hands the type to the presenter, and results come back
 * through showTemplates. In normal mode, tapping a row makes the presenter save that template,
 * logs a statistics event for the type, and closes the screen. In billing mode, the tap instead
 * writes the template id into the corporation setting as the electronic billing template for that
 * type. Adding or editing opens AddTemplateActivity, and the list reloads when it returns
 * RESULT_OK.
 */
package com.cytatix.operator.biz.print.template;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.print.PrintSettingHelper;
import com.cytatix.operator.databinding.ActivityPrintTemplateListBinding;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.utils.PrefsUtil;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.paifa.operator.R;

import java.util.List;

import javax.inject.Inject;

public class PrintTemplateListActivity extends PrintTemplateListBaseActivity {

    /**
     * Supplies the corporation settings that initData reads and saveSelectedTemplate updates.
     */
    @Inject
    BasicDataManager templateManager;

    private PrintTemplateAdapter adapter;

    /**
     * Time in milliseconds of the last accepted row action. onAddTemplateResult also resets it.
     */
    private long lastClickTime;

    /**
     * Comes from the "template_type" extra and is -1 when absent. Types 3, 4, 5, 6 and 19 get
     * their own title, event and setting field; any other value falls to the defaults.
     */
    private int templateType;

    /**
     * Comes from the "billing" extra and defaults to false.
     */
    private boolean billingMode;

    private final BaseQuickAdapter.OnItemChildClickListener itemChildClickListener =
            (adapter, view, position) -> onItemChildClick(adapter, view, position);

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Ignore repeated clicks within one second
        if (System.currentTimeMillis() - lastClickTime < 1000) {
            showToastResId(R.string.operate_later);
            return;
        }
        // Only accepted clicks move the window. A tap 400 ms after an accepted one is rejected,
        // and a tap 1000 ms or more after it goes through.
        lastClickTime = System.currentTimeMillis();
        int id = view.getId();
        if (id == R.id.tv_del) {
            // The presenter deletes the template straight away; there is no confirmation step
            // here.
            deleteTemplate((PrintTemplate) adapter.getItem(position));
        } else if (id == R.id.iv_edit) {
            openAddTemplate((PrintTemplate) adapter.getItem(position));
        } else if (id == R.id.rl_content) {
            PrintTemplate item = this.adapter.getItem(position);
            if (!billingMode) {
                presenter.saveTemplate(item);
                // Any type without a case below, including -1, logs the sales list event.
                String event = "Set_Print_SalelistMod";
                switch (templateType) {
                    case 4:
                        event = "Set_Print_TransferlistMod";
                        break;
                    case 3:
                        event = "Set_Print_WarehouselistMod";
                        break;
                    case 5:
                        event = "Set_Print_InvoiceMod";
                        // Type 5 also sets a flag in the default preferences; commit writes it
                        // synchronously before finish runs.
                        PrefsUtil.getDefaultPrefs().edit().putBoolean("is_delivery_invoice_updated", true).commit();
                        break;
                    case 6:
                        event = "Set_Print_PickinglistMod";
                        break;
                    case 19:
                        event = "set_Print_PurchaselistMod";
                        break;
                }
                StatisticsUtils.onEventPlaceholder(event);
                finish();
            } else {
                // In billing mode the screen stays open after the save.
                saveSelectedTemplate(item);
            }
        }
    }

    // In billing mode the chosen template becomes the electronic billing template
    private void saveSelectedTemplate(PrintTemplate item) {
        // A null item goes back without saving. Type 19 saves by key through
        // saveCorporationSetting and leaves the fetched setting object untouched. Types 5, 4 and 3
        // set their own field and push the whole setting. Any other type, such as 6, pushes the
        // setting unchanged.
        if (item != null) {
            CorporationSetting setting = templateManager.getCorporationSetting();
            switch (templateType) {
                case 19:
                    presenter.saveCorporationSetting("purchaseElectronicTemplate", item.templateId);
                    break;
                case 5:
                    setting.deliveryElectronicTemplate = item.templateId;
                    presenter.updateCorporationSetting(setting);
                    break;
                case 4:
                    setting.transferElectronicTemplate = item.templateId;
                    presenter.updateCorporationSetting(setting);
                    break;
                case 3:
                    setting.stockElectronicTemplate = item.templateId;
                    presenter.updateCorporationSetting(setting);
                    break;
                default:
                    presenter.updateCorporationSetting(setting);
                    break;
            }
        } else {
            // goBack ignores its argument and only calls onBackPressed.
            goBack(true);
        }
    }

    private void deleteTemplate(PrintTemplate item) {
        presenter.deleteTemplate(item);
    }

    private void openAddTemplate(PrintTemplate item) {
        // A non-null item is placed in the shared PrintSettingHelper before launch. The add icon
        // passes null, which leaves the template already stored there as it is.
        if (item != null) {
            PrintSettingHelper.getInstance().setTemplate(item);
        }
        ActivityLauncher
                .forSupportActivity(this)
                .startActivityForResult(
                        new Intent(this, AddTemplateActivity.class).putExtra("template_type", templateType),
                        (resultCode, data) -> onAddTemplateResult(resultCode, data));
    }

    private void onAddTemplateResult(int resultCode, Intent data) {
        // The reload shows a loading dialog, which showTemplates dismisses. Resetting
        // lastClickTime throttles taps for one second after returning.
        if (resultCode == RESULT_OK) {
            showLoadingDialog("");
            presenter.loadTemplates();
            lastClickTime = System.currentTimeMillis();
        }
    }

    private void onRightIconClick(Object o) {
        openAddTemplate(null);
    }

    @Override
    protected PrintTemplateListPresenter createPresenter() {
        return new PrintTemplateListPresenter();
    }


    public void showTemplates(List<PrintTemplate> templates) {
        // The dialog is dismissed even when the list is null, and a null list leaves the adapter
        // unchanged. An empty list shows tvHint.
        dismissDialog();
        if (templates != null) {
            adapter.setNewData(templates);
            binding.tvHint.setVisibility(templates.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    public void goBack(boolean goBack) {
        onBackPressed();
    }

    @Override
    protected void onPreInit() {
        // initData depends on these two fields, so they are read here first.
        templateType = getIntent().getIntExtra("template_type", -1);
        billingMode = getIntent().getBooleanExtra("billing", false);
    }

    @Override
    public void initData() {
        String title;
        switch (templateType) {
            case 3:
                title = getString(!billingMode ? R.string.stock_order_template : R.string.stock_order_electronic_billing_temp);
                if (billingMode) {
                    // In billing mode the add icon is hidden. The presenter is also told to mark
                    // the electronic template id already stored in the read-only corporation
                    // settings. Types 6 and the default have no billing branch.
                    binding.simpleTextActionBar.getRightRelativeLayout().setVisibility(View.GONE);
                    presenter.setUseCustomTemplateId(true);
                    presenter.setCustomTemplateId(templateManager.getCorpSettingRead().getStockElectronicTemplateId());
                }
                break;
            case 4:
                title = getString(!billingMode ? R.string.transfer_order_template : R.string.transfer_electronic_billing_temp);
                if (billingMode) {
                    binding.simpleTextActionBar.getRightRelativeLayout().setVisibility(View.GONE);
                    presenter.setUseCustomTemplateId(true);
                    presenter.setCustomTemplateId(templateManager.getCorpSettingRead().getTransferElectronicTemplate());
                }
                break;
            case 5:
                title = getString(!billingMode ? R.string.delivery_template : R.string.delivery_electronic_billing_temp);
                if (billingMode) {
                    binding.simpleTextActionBar.getRightRelativeLayout().setVisibility(View.GONE);
                    presenter.setUseCustomTemplateId(true);
                    presenter.setCustomTemplateId(templateManager.getCorpSettingRead().getDeliveryElectronicTemplate());
                }
                break;
            case 6:
                title = getString(R.string.pick_order_template);
                break;
            case 19:
                title = getString(!billingMode ? R.string.purchase_order_template : R.string.purchase_electronic_billing_template);
                if (billingMode) {
                    binding.simpleTextActionBar.getRightRelativeLayout().setVisibility(View.GONE);
                    presenter.setUseCustomTemplateId(true);
                    presenter.setCustomTemplateId(templateManager.getCorpSettingRead().getPurchaseElectronicTemplate());
                }
                break;
            default:
                title = getString(R.string.order_template);
        }
        // Prefixes the type title with the "select" string.
        title = String.format("%s%s", getString(R.string.select), title);
        int mediaSize = PrintSettingHelper.getInstance().getMediaSize();
        // The subtitle shows the paper size label for the current media size.
        String appendHint = PrintSettingHelper.getInstance().getPaperSizeLabel(this, mediaSize, "");
        binding.simpleTextActionBar.setTitle(title);
        binding.simpleTextActionBar.setSubTitle(appendHint);
        binding.simpleTextActionBar.setRightIcon(R.mipmap.add);
        binding.simpleTextActionBar.setRightOnClickListener(o -> onRightIconClick(o));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        adapter = new PrintTemplateAdapter(presenter, billingMode);
        adapter.setOnItemChildClickListener(itemChildClickListener);
        binding.recyclerView.setAdapter(adapter);
        // The dialog is shown before the type reaches the presenter, so the showTemplates callback
        // can dismiss it.
        showLoadingDialog("");
        presenter.setTemplateType(templateType);
    }

    @Override
    protected ActivityPrintTemplateListBinding createBinding() {
        return ActivityPrintTemplateListBinding.inflate(getLayoutInflater());
    }
}
