/*
 * Lets the user edit a cloud-store print template in three tabbed parts (header, column list,
 * footer) and save it. The PrintSettingHelper singleton holds the template being edited. onPreInit
 * reads it, switching the horizontal/vertical style or applying a rapid configuration resets it
 * and loads another template, and onRelease resets it on close. The three fragments are created in
 * initData and handed out by the pager adapter, while the tab layout and ViewPager keep each
 * other's selection in step. Saving validates the fragments, then chains server calls before
 * returning the serialized template as the activity result.
 */
package com.cytatix.operator.biz.cloudstore;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.base.ResultCallback;
import app.base.ThreadManager;
import com.cytatix.operator.biz.cloudstore.rapidConfiguration.RapidConfigurationActivity;
import com.cytatix.operator.biz.print.PrintSettingHelper;
import com.cytatix.operator.biz.print.template.ElementOrderActivity;
import com.cytatix.operator.biz.print.template.HeaderSettingFragment;
import com.cytatix.operator.biz.print.template.columnsetting.ColumnSettingFragment;
import com.cytatix.operator.databinding.ActivityEditCloudTemplateBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.pojo.WebPrintBase64Res;
import com.cytatix.operator.pojo.WebPrinter;
import com.cytatix.operator.utils.FileUtil;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.paifa.operator.R;

import java.util.List;

import logging.Logger;
import com.flyco.tablayout.listener.OnTabSelectListener;

public class EditCloudTemplateActivity extends HiltCloudStoreActivity<ActivityEditCloudTemplateBinding> implements View.OnClickListener {
    private String[] tabTitles;
    private HeaderSettingFragment headerFragment;
    private ColumnSettingFragment columnFragment;
    private HeaderSettingFragment footerFragment;
    /**
     * Shared print manager. Its defaultTemplate and fourInchTemplate fields are read when the
     * style radio changes and are overwritten after a successful save.
     */
    private final ReceiptManager templateManager = DIProvider.getStockManager().getPrintManager();
    /**
     * Template currently shown. It is taken from PrintSettingHelper in onPreInit, replaced on a
     * style change and patched in place by a rapid configuration result.
     */
    private PrintTemplate printTemplate;

    @Override
    protected void onRelease() {
        super.onRelease();
        //关闭此页面时清空此数据
        PrintSettingHelper.getInstance().resetSettings();
    }

    @Override
    protected ActivityEditCloudTemplateBinding createBinding() {
        return ActivityEditCloudTemplateBinding.inflate(getLayoutInflater());
    }


    /**
     * 打开快速配置
     */
    public void loadRapidTemplates(final int defPaperSize) {
        // Fetches the template list, then keeps only those that filterTemplates matches for
        // defPaperSize, with 0 as its second argument. An empty match shows a toast naming the
        // paper size instead of opening the picker. onClick passes 4 for horizontal and 2 for
        // vertical.
        showLoadingDialog("");
        addSubscription(DIProvider.getStockManager().getPrintManager().getTemplateList2(new ResultCallback<List<PrintTemplate>>() {
            @Override
            public void onError(Throwable e) {
                // A load failure only hides the loading dialog; no message is shown.
                dismissDialog();
            }

            @Override
            public void onResult(List<PrintTemplate> printTemplateList) {
                onTemplatesLoaded(printTemplateList);
            }

            public void onTemplatesLoaded(List<PrintTemplate> list) {
                dismissDialog();
                List<PrintTemplate> templateList = DIProvider.getStockManager().getPrintManager().filterTemplates(list, 0, defPaperSize);
                if (templateList.size() == 0) {
                    showToastMessage(String.format(getString(R.string.rapid_configuration_error_tip), PrintSettingHelper.getInstance().getPaperSizeLabel(EditCloudTemplateActivity.this, defPaperSize, "")));
                } else {
                    openRapidConfiguration(templateList);
                }
            }
        }));
    }


    @Override
    protected void onPreInit() {
        // initData reads printTemplate.mediaSize, so PrintSettingHelper must already hold a
        // template when this screen opens.
        printTemplate = PrintSettingHelper.getInstance().getTemplate();
        // The order matches the pager positions: 0 header, 1 column list, 2 footer.
        tabTitles = new String[]{getString(R.string.table_head), getString(R.string.table_list), getString(R.string.table_foot)};
    }

    @Override
    protected void onPostInit() {
        setClickListeners(this, binding.sjiConfiguration, binding.sjiElementOrder);
    }

    @Override
    protected void initData() {
        binding.actionBar.setTitle(getString(R.string.edit_style));
        binding.actionBar.showRightTextRes(R.string.save, R.color.black);
        binding.actionBar.setRightOnClickListener(o -> onSaveClicked(o));
        // mediaSize 4 selects the horizontal style and any other value selects vertical. The check
        // happens before the change listener is attached, so this initial selection does not
        // trigger a template reload.
        if (printTemplate.mediaSize == 4) {
            binding.rgTemplateStyle.check(R.id.rb_horizontal);
        } else {
            binding.rgTemplateStyle.check(R.id.rb_vertical);
        }

        binding.rgTemplateStyle.setOnCheckedChangeListener((RadioGroup group, int checkedId) -> {
            onTemplateStyleChanged(group, checkedId);
        });

        // Header and footer use the same fragment class and are told apart by their Part. Only the
        // footer shows the debt hint.
        headerFragment = new HeaderSettingFragment();
        headerFragment.setPart(PrintSettingHelper.Part.Header);

        footerFragment = new HeaderSettingFragment();
        footerFragment.setShowDebtHint(true);
        footerFragment.setPart(PrintSettingHelper.Part.Footer);

        columnFragment = new ColumnSettingFragment();

        binding.tabLayout.setTabData(tabTitles);
        // Tab clicks move the pager and page swipes move the tab, so both stay on the same index.
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                binding.viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int i) {

            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                binding.tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The adapter returns the three fragment fields above by position.
        binding.viewPager.setAdapter(new TemplatePagerAdapter(getSupportFragmentManager()));
    }

    @Override
    public void onBackPressed() {
        // Back asks first. The right button runs the save chain, which closes the screen on
        // success, and the left button leaves without saving.
        TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setTitle(getString(R.string.no_change_will_be_saved))
                .setRightText(getString(R.string.save))
                .create(this);
        dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onRightClick(View view) {
                saveTemplate();
            }

            @Override
            public void onLeftClick(View view) {
                EditCloudTemplateActivity.super.onBackPressed();
            }
        });
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sji_configuration:
                // Horizontal maps to paper size 4 and vertical to 2, matching the mediaSize check
                // in initData.
                loadRapidTemplates(binding.rgTemplateStyle.getCheckedRadioButtonId() == R.id.rb_horizontal ? 4 : 2);
                break;
            case R.id.sji_element_order:
                startActivity(new Intent(this, ElementOrderActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed in onResume so the label reflects a change made in ElementOrderActivity. Order
        // 0 reads as default and anything else as reverse.
        binding.sjiElementOrder.setSettingText(getString(PrintSettingHelper.getInstance().getElementOrder() == 0 ? R.string.default_order : R.string.reverse_order));
    }

    @SuppressWarnings("unused")
    private void onSaveClicked(Object o) {
        saveTemplate();
    }

    private void saveTemplate() {
        // Both the action bar Save and the back dialog's save come through here with an empty
        // name.
        submitTemplate("");
    }

    /**
     * Save chain, where each step runs only after the previous one succeeds: update the template,
     * store it on ReceiptManager, write the store template style to the corporation setting, request
     * a rendered preview, write the preview to disk on a worker thread, then return the serialized
     * template and close. A failure before the preview dismisses the dialog and keeps the screen
     * open.
     */
    private void submitTemplate(String value) {
        showLoadingDialog(getString(R.string.saving));
        // The checks run left to right and stop at the first failure, so later fragments go
        // unchecked. Any failure only hides the dialog.
        if (headerFragment.saveItemsIfValid() && footerFragment.saveItemsIfValid() && columnFragment.isColumnsValid()) {
            // value is passed through to buildNamedTemplate; saveTemplate always passes an empty
            // string.
            PrintTemplate template = PrintSettingHelper.getInstance().buildNamedTemplate(value);
            addSubscription(DIProvider.getStockManager().getPrintManager().saveTemplate2(template, new ResultCallback<PrintTemplate>() {
                @Override
                public void onResult(PrintTemplate savedTemplate) {
                    onTemplateSaved(savedTemplate);
                }

                public void onTemplateSaved(PrintTemplate savedTemplate) {
                    // The saved template replaces the manager slot for the style currently
                    // checked: vertical goes to defaultTemplate and horizontal to
                    // fourInchTemplate.
                    if (binding.rgTemplateStyle.getCheckedRadioButtonId() == R.id.rb_vertical) {
                        templateManager.defaultTemplate = savedTemplate;
                    } else {
                        templateManager.fourInchTemplate = savedTemplate;
                    }
                    CorporationSetting setting = DIProvider.getStockManager().getSyncManager().getCorporationSetting();
                    // For example, a saved mediaSize of 4 stores style 1, and a mediaSize of 2
                    // stores style 2.
                    setting.cloudStoreTemplateStyle = savedTemplate.mediaSize == 4 ? 1 : 2;
                    addSubscription(DIProvider.getStockManager().getSyncManager().updateCorporationSetting4(setting, new ResultCallback<CorporationSetting>() {
                        @Override
                        public void onResult(CorporationSetting updated) {
                            onSettingUpdated(updated);
                        }

                        public void onSettingUpdated(CorporationSetting updated) {
                            // The preview request is built from the session's staff and corp ids,
                            // the saved templateId and the current locale code, plus fixed order
                            // id and printer values.
                            WebPrinter printer = new WebPrinter();
                            printer.staffId = UserSession.getInstance().getStaffId();
                            printer.corpId = UserSession.getInstance().getSessionExt().getCorpId();
                            printer.orderId = 999L;
                            printer.templateId = savedTemplate.templateId;
                            printer.language = LocaleUtils.getLocaleCode();
                            printer.printer = "app_screenshots";
                            addSubscription(templateManager.getOrderPic(printer, new ResultCallback<WebPrintBase64Res>() {
                                private void onPreviewSaved(boolean saved, PrintTemplate printed) {
                                    dismissDialog();
                                    // If decoding or writing failed, the dialog closes but the
                                    // screen stays open and no result is set.
                                    if (saved) {
                                        // The caller receives the saved template serialized under
                                        // the "template" extra and must deserialize it.
                                        setResult(RESULT_OK, new Intent().putExtra("template", SerializeUtils.serialize(printed)));
                                        finish();
                                    }
                                }

                                // 将预览图保存到本地
                                private void savePreviewImage(WebPrintBase64Res res, PrintTemplate printed) {
                                    boolean saved = false;
                                    try {
                                        Bitmap bitmap = FileUtil.decodeBase64Bitmap(res.data);
                                        // The preview is written to previewTemplate.jpg inside the
                                        // data/print subdirectory that FileUtil returns or
                                        // creates. Any exception from decoding or writing is
                                        // logged and leaves saved false.
                                        FileUtil.saveBitmapToPng(FileUtil.getOrCreateSubDir("data/print") + "/previewTemplate.jpg", bitmap, false);
                                        saved = true;
                                    } catch (Exception e) {
                                        Logger.logThrowable(e);
                                    }
                                    // Copied into an effectively final local so the lambda can
                                    // capture it.
                                    boolean result = saved;
                                    ThreadManager.getInstance().runOnMain(() -> onPreviewSaved(result, printed));
                                }

                                @Override
                                public void onResult(WebPrintBase64Res res) {
                                    onPreviewLoaded(res);
                                }

                                public void onPreviewLoaded(WebPrintBase64Res res) {
                                    // Decoding and writing the file run on a worker thread.
                                    // onPreviewSaved is posted back to the main thread because it
                                    // touches the dialog and finishes the activity.
                                    ThreadManager.getInstance().runOnWorker(() -> savePreviewImage(res, savedTemplate));
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A failed preview request closes the screen without setting a
                                    // result, even though the template and the setting were
                                    // already saved.
                                    dismissDialog();
                                    finish();
                                }
                            }));
                            // Logged once the setting update succeeds, right after the preview
                            // request starts, whatever the preview's outcome.
                            StatisticsUtils.onEventPlaceholder("Set_OnlineStore_BilltypeMod");
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissDialog();
                        }
                    }));
                }

                @Override
                public void onError(Throwable e) {
                    dismissDialog();
                }
            }));
        } else {
            dismissDialog();
        }
    }

    private void openRapidConfiguration(List<PrintTemplate> list) {
        // The picker's result comes back through onRapidConfigResult.
        ActivityLauncher.forSupportActivity(this)
                .startActivityForResult(RapidConfigurationActivity.newIntent(this, list), (resultCode, intent) -> onRapidConfigResult(resultCode, intent));
    }

    /**
     * Part is set again before initData so each fragment reloads its section from the template
     * just placed in PrintSettingHelper.
     */
    private void refreshPartFragments() {
        headerFragment.setPart(PrintSettingHelper.Part.Header);
        footerFragment.setPart(PrintSettingHelper.Part.Footer);
        headerFragment.initData();
        footerFragment.initData();
        columnFragment.initData();
    }

    @SuppressWarnings("unused")
    private void onTemplateStyleChanged(RadioGroup group, int checkedId) {
        // Runs on a worker after 100 ms. resetSettings comes before setTemplate so nothing from
        // the previous template carries over, and the fragments are refreshed on the main thread.
        ThreadManager.getInstance().runOnWorkerDelayed(() -> {
            if (checkedId == R.id.rb_vertical) {
                printTemplate = templateManager.defaultTemplate;
            } else {
                printTemplate = templateManager.fourInchTemplate;
            }
            //重新加载模板
            PrintSettingHelper.getInstance().resetSettings();
            PrintSettingHelper.getInstance().setTemplate(printTemplate);
            ThreadManager.getInstance().runOnMain(() -> refreshPartFragments());

        }, 100L);
    }

    @SuppressWarnings("unused")
    private void onRapidConfigResult(int resultCode, Intent intent) {
        // Any other result code leaves the template untouched.
        if (resultCode == RESULT_OK) {
            byte[] data = intent.getByteArrayExtra("template");
            PrintTemplate template = SerializeUtils.deserialize(data);
            // Only head, foot, body and template style are copied from the chosen template.
            // printTemplate keeps its other fields, such as templateId and mediaSize.
            printTemplate.head = template.head;
            printTemplate.foot = template.foot;
            printTemplate.body = template.body;
            printTemplate.setTemplateStyle(template.getTemplateStyle());

            //重新加载模板
            PrintSettingHelper.getInstance().resetSettings();
            PrintSettingHelper.getInstance().setTemplate(printTemplate);
            // These are the same steps as refreshPartFragments.
            headerFragment.setPart(PrintSettingHelper.Part.Header);
            footerFragment.setPart(PrintSettingHelper.Part.Footer);
            headerFragment.initData();
            footerFragment.initData();
            columnFragment.initData();
        }
    }




    /**
     * Fixed three-page adapter. getCount of 3 limits positions to 0 to 2, so the null default is
     * not reached through normal paging.
     */
    private class TemplatePagerAdapter extends FragmentPagerAdapter {

        TemplatePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return headerFragment;
                case 1:
                    return columnFragment;
                case 2:
                    return footerFragment;
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from the tab layout, not the pager, so an empty string is returned.
            return "";
        }
    }
}
