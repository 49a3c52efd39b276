/*
 * Creates or edits one print template whose working state lives in the PrintSettingHelper
 * singleton. initData reads the template type from the intent and the current template and media
 * size from the helper, builds a fresh template when none exists, and then calls setupViews, which
 * picks titles and visible rows and puts three setting fragments in a ViewPager driven by the
 * tabs. Sub-screens opened from onClick change the helper's shared state, and onResume reads it
 * back into the row labels. Preview and save both push the fragments' edits into the helper first,
 * then build a template from it. onRelease resets the helper's settings.
 */
package com.cytatix.operator.biz.print.template;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cytatix.operator.base.KpWebViewActivity;
import com.cytatix.operator.biz.print.PrintSettingHelper;
import com.cytatix.operator.biz.print.template.columnsetting.ColumnSettingFragment;
import com.cytatix.operator.databinding.ActivityAddTemplateBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.pojo.TemplateSetting;
import com.cytatix.operator.pojo.WebPrintBase64Res;
import com.cytatix.operator.pojo.WebPrinter;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.FileUtil;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.PermissionConfig;
import com.cytatix.operator.utils.PrintUrlUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.paifa.operator.R;

import app.base.ResultCallback;
import app.base.ThreadManager;

import logging.Logger;

import print.download.PrintResourceManager;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.permissionx.guolindev.PermissionX;


public class AddTemplateActivity extends AddTemplateBaseActivity implements View.OnClickListener {

    private HeaderSettingFragment headerFragment;
    private HeaderSettingFragment footerFragment;
    private ColumnSettingFragment columnFragment;
    /**
     * Created only for templateType 13, in place of columnFragment; after setupViews exactly one
     * of bodyFragment and columnFragment is non-null, which is why later code null-checks both.
     */
    private HeaderSettingFragment bodyFragment;
    private String[] tabTitles;
    private PrintTemplate template;
    /**
     * True when the helper already held a template at initData; when false, a successful save also
     * records the new template id in the template settings for this type and media size.
     */
    private boolean isEditing;
    /**
     * Read from the intent, -1 when absent; -1 and any type not listed in setupViews get the
     * default order-template titles.
     */
    private int templateType;
    /**
     * Media size from the helper; the values 3, 4 and 5 decide which paper, replica and style rows
     * are shown.
     */
    private int printType;
    private boolean supportsReplica;

    /**
     * Requires initData to have set templateType, printType, isEditing and template, because the
     * title, name and spacing fields are filled from them here.
     */
    private void setupViews() {

        // Defaults kept for templateType 0 and every type not matched below.
        String title = getString(R.string.order_template), newTitle = getString(R.string.new_order_template);
        if (templateType == 3) {
            title = getString(R.string.stock_order_template);
            newTitle = getString(R.string.new_stock_order_template);
        } else if (templateType == 19) {
            title = getString(R.string.purchase_order_template);
            newTitle = getString(R.string.new_purchase_order_template);
        } else if (templateType == 5) {
            title = getString(R.string.delivery_template);
            newTitle = getString(R.string.new_delivery_template);
        } else if (templateType == 6) {
            title = getString(R.string.pick_order_template);
            newTitle = getString(R.string.new_pick_order_template);
        } else if (templateType == 4) {
            title = getString(R.string.transfer_order_template);
            newTitle = getString(R.string.new_transfer_order_template);
        } else {
            // The style row is shown only for types that fall through to this branch, and only
            // when printType is 3, 4 or 5.
            if (printType == 3 || printType == 4 || printType == 5) {
                binding.sjiTemplateStyle.setVisibility(View.VISIBLE);
                binding.lineTemplateStyle.setVisibility(View.VISIBLE);
            }
        }

        int currentLanguageId = LocaleUtils.resolveLanguageId();
        String space = " ";
        // Language ids 1 and 2 join the verb and the title with no space; other languages get a
        // single space between them.
        if (currentLanguageId == 1 || currentLanguageId == 2) {
            space = "";
        }

        binding.actionBar.setTitle((isEditing ? getString(R.string.edit) : getString(R.string.create)) + space + title);
        binding.actionBar.showRightTextRes(R.string.save, R.color.black);
        binding.actionBar.setRightOnClickListener(this::onActionBarSave);
        binding.actionBar.setSubTitle(PrintSettingHelper.getInstance().getPaperSizeLabel(this, printType, ""));

        binding.seiTemplateName.setText(isEditing ? template.getName() : newTitle);
        EditTextUtils.moveCursorToEnd(binding.seiTemplateName.getEditText());
        // The spacing defaults to 3 when there is no template, which is the lowest value
        // saveTemplate accepts (3 to 16).
        binding.sjiTemplateTextSpace.setText((template == null ? 3 : template.tdPadding) + "");
        binding.sjiTemplateTextSpace.getEditText().setSelectAllOnFocus(true);

        // printType 3 hides both paper and replica rows, and 5 shows both. Any other size shows
        // only the replica row when supportsReplica is true, and only the paper row otherwise.
        if (printType != 3) {
            if (printType == 5) {
                binding.linePaper.setVisibility(View.VISIBLE);
                binding.lineReplica.setVisibility(View.VISIBLE);
                binding.sjiTemplatePaper.setVisibility(View.VISIBLE);
                binding.sjiTemplateReplica.setVisibility(View.VISIBLE);
            } else if (supportsReplica) {
                binding.linePaper.setVisibility(View.GONE);
                binding.sjiTemplatePaper.setVisibility(View.GONE);
                binding.lineReplica.setVisibility(View.VISIBLE);
                binding.sjiTemplateReplica.setVisibility(View.VISIBLE);
            } else {
                binding.linePaper.setVisibility(View.VISIBLE);
                binding.sjiTemplatePaper.setVisibility(View.VISIBLE);
                binding.lineReplica.setVisibility(View.GONE);
                binding.sjiTemplateReplica.setVisibility(View.GONE);
            }
        } else {
            binding.linePaper.setVisibility(View.GONE);
            binding.lineReplica.setVisibility(View.GONE);
            binding.sjiTemplatePaper.setVisibility(View.GONE);
            binding.sjiTemplateReplica.setVisibility(View.GONE);
        }

        headerFragment = new HeaderSettingFragment();
        headerFragment.setPart(PrintSettingHelper.Part.Header);
        footerFragment = new HeaderSettingFragment();
        footerFragment.setPart(PrintSettingHelper.Part.Footer);

        // Type 13 edits a body section instead of columns and hides the text size, font and
        // spacing rows; onResume shows the text size row again whenever the style row is visible.
        if (templateType != 13) {
            columnFragment = new ColumnSettingFragment();
        } else {
            bodyFragment = new HeaderSettingFragment();
            bodyFragment.setPart(PrintSettingHelper.Part.Body);
            binding.sjiTemplateTextSize.setVisibility(View.GONE);
            binding.sjiTemplateFont.setVisibility(View.GONE);
            binding.sjiTemplateTextSpace.setVisibility(View.GONE);
        }

        // 设置 tablayout 数据等
        binding.tabLayout.setTabData(tabTitles);
        // The tab listener and the page listener keep tab and page in step, whichever one the user
        // moves.
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                binding.viewPager.setCurrentItem(position);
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
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The fragments must already exist here, because the adapter's getItem returns these
        // fields directly.
        binding.viewPager.setAdapter(new TemplatePagerAdapter(getSupportFragmentManager()));
    }

    /**
     * Target of the action bar's save button; the click argument is ignored.
     */
    private void onActionBarSave(Object o) {
        saveTemplate();
    }

    @NonNull
    @Override
    protected ActivityAddTemplateBinding createBinding() {
        return ActivityAddTemplateBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onRelease() {
        super.onRelease();
        // The helper singleton is shared with the fragments and sub-screens, so its settings are
        // reset when this activity is released.
        PrintSettingHelper.getInstance().resetSettings();
    }

    @Override
    protected void onPostInit() {
        // Each view registered here is dispatched by its id in onClick.
        setClickListeners(this, binding.sjiTemplateStyle, binding.sjiTemplatePaper, binding.sjiTemplateReplica, binding.sjiTemplateTextSize,
                binding.tvTemplatePreview, binding.sjiElementOrder, binding.sjiTemplateFont
        );
    }

    @Override
    protected void initData() {
        templateType = getIntent().getIntExtra("template_type", -1);
        template = PrintSettingHelper.getInstance().getTemplate();
        // 是否支持副本选项
        supportsReplica = PrintSettingHelper.getInstance().isNarrowMedia() || templateType == 13;
        printType = PrintSettingHelper.getInstance().getMediaSize();

        // The template must be read before this test; a null template means a new template is
        // being created.
        isEditing = template != null;
        tabTitles = new String[]{getString(R.string.table_head), getString(R.string.table_list), getString(R.string.table_foot)};

        if (!isEditing) {
            // Builds a template for web use and stores it back in the helper, so the fragments and
            // sub-screens created afterwards see it.
            resetTemplate(true);
        }

        setupViews();
    }

    @Override
    public void onBackPressed() {
        // Going back always asks first: the left button leaves without saving, and the right
        // button runs saveTemplate, which closes the screen only after a successful save.
        TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setTitle(getString(R.string.no_change_will_be_saved))
                .setLeftText(getString(R.string.dont_save))
                .setRightText(getString(R.string.save))
                .create(this);

        dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onRightClick(View view) {
                saveTemplate();
            }

            @Override
            public void onLeftClick(View view) {
                AddTemplateActivity.super.onBackPressed();
            }
        });
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sji_template_paper:
                // The boolean picks between the paper and the replica selection mode of the same
                // screen.
                MediaPartOrReplicaActivity.start(this, false);
                break;
            case R.id.sji_template_replica:
                MediaPartOrReplicaActivity.start(this, true);
                break;
            case R.id.sji_template_style:
                Intent styleIntent = new Intent(this, TemplateStyleActivity.class);
                // Started for a result so that a style change can rebuild the template and refresh
                // every fragment.
                ActivityLauncher.forSupportActivity(hostActivity).startActivityForResult(styleIntent, this::onTemplateStyleResult);
                break;
            case R.id.sji_template_text_size:
                Intent fontIntent = new Intent(this, FontSizeActivity.class);
                startActivity(fontIntent);
                break;

            case R.id.tv_template_preview:
                previewTemplate();
                break;

            case R.id.sji_element_order:
                Intent intent = new Intent(this, ElementOrderActivity.class);
                startActivity(intent);
                break;

            case R.id.sji_template_font:
                Intent fontTypeIntent = new Intent(this, FontSizeActivity.class);
                fontTypeIntent.putExtra("font_type", true);
                startActivity(fontTypeIntent);
                break;
        }
    }

    /**
     * After a style is chosen, a new template is rebuilt with forWeb false while an edited one
     * keeps its data; all existing fragments then reload from the helper.
     */
    private void onTemplateStyleResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (!isEditing) {
                resetTemplate(false);
            }

            headerFragment.refresh();
            footerFragment.refresh();
            if (columnFragment != null) {
                columnFragment.refreshData();
            }

            if (bodyFragment != null) {
                bodyFragment.refresh();
            }
        }
    }

    /**
     * Pushes each fragment's edits into the helper before building the preview template; a failed
     * column save stops the preview with nothing shown.
     */
    private void previewTemplate() {
        headerFragment.saveItems();
        footerFragment.saveItems();
        if (columnFragment != null) {
            boolean success = columnFragment.saveColumns();
            if (!success) {
                return;
            }
        }
        if (bodyFragment != null) {
            bodyFragment.saveItems();
        }

        PrintTemplate template = PrintSettingHelper.getInstance().buildPreviewTemplate();

        // For types 0, 3, 4 and 5 the script-based preview depends on a user function flag. Type
        // 19 always uses it, and other types start as false; type 13 is added in the check below.
        boolean isJsPreviewEnable = false;
        switch (templateType) {
            case 0:
                isJsPreviewEnable = UserSession.getInstance().hasFunctionFlag(2);
                break;
            case 3:
                isJsPreviewEnable = UserSession.getInstance().hasFunctionFlag(256);
                break;
            case 4:
                isJsPreviewEnable = UserSession.getInstance().hasFunctionFlag(2048);
                break;
            case 5:
                isJsPreviewEnable = UserSession.getInstance().hasFunctionFlag(1024);
                break;
            case 19:
                isJsPreviewEnable = true;
                break;
        }
        // The script-based path asks for storage permissions and shows a toast if any of them is
        // denied.
        if (templateType == 13 || isJsPreviewEnable) {
            PermissionX.init(this)
                    .permissions(PermissionConfig.storagePermissions())
                    .request((allGranted, grantedList, deniedList) -> {

                        if (allGranted) {
                            showLoadingDialog(getString(R.string.loading));
                            ReceiptManager printManager = DIProvider.getStockManager().getPrintManager();
                            // The save result goes to TemplateSaveCallback, which produces the
                            // preview and closes the loading dialog on each exit path.
                            addSubscription(printManager.savePreview(template, new TemplateSaveCallback(this, template, printManager)));
                        } else {
                            showToastResId(R.string.external_storage_error);
                        }

                    });
        } else {
            // The other types get a local preview screen, with no network call or permission
            // request.
            PreviewTemplateActivity.start(this, template);
        }

    }

    /**
     * Validates the name, then the spacing. An empty spacing counts as 0 and is rejected like any
     * value outside 3 to 16: "20" shows the hint and clears the field, while "5" goes on to
     * saveTemplateWithName.
     */
    private void saveTemplate() {
        String name = binding.seiTemplateName.getText();
        String space = binding.sjiTemplateTextSpace.getText().toString();
        int templateSpace = TextUtils.isEmpty(space) ? 0 : NumberUtils.parseInt(space);
        if (TextUtils.isEmpty(name)) showToastMessage(getString(R.string.must_set_template_name));
        else if (templateSpace > 16 || templateSpace < 3) {
            showToastMessage(getString(R.string.font_space) + getString(R.string.font_space_hint));
            binding.sjiTemplateTextSpace.setText("");
        } else {
            saveTemplateWithName(name);
        }

    }

    /**
     * The loading dialog is shown first, so each failure path must dismiss it.
     */
    private void saveTemplateWithName(String templateName) {
        showLoadingDialog(getString(R.string.saving));

        // The && short-circuits, so the footer is not checked when the header fails.
        boolean saved = headerFragment.saveItemsIfValid()
                && footerFragment.saveItemsIfValid();
        // For column templates only validity is checked here, with no column save; the body
        // fragment is saved only when there is no column fragment.
        if (saved && columnFragment != null) {
            saved = columnFragment.isColumnsValid();
        } else if (saved && bodyFragment != null) {
            saved = bodyFragment.saveItemsIfValid();
        }
        if (!saved) {
            dismissDialog();
            return;
        }

        PrintTemplate newTemplate = PrintSettingHelper.getInstance().buildNamedTemplate(templateName);

        // 保存模板间距
        newTemplate.tdPadding = NumberUtils.parseInt(binding.sjiTemplateTextSpace.getText().toString());

        ReceiptManager printManager = DIProvider.getStockManager().getPrintManager();
        addSubscription(printManager.saveTemplate2(newTemplate, new ResultCallback<PrintTemplate>() {
            @Override
            public void onResult(PrintTemplate template) {
                // A new template gets the id returned by the save written into the setting for
                // this type and media size, and is also stored under that type and size.
                if (!isEditing) {
                    TemplateSetting template_settings = DIProvider.getStockManager().getPrintManager().getTemplateSetting(templateType);
                    template_settings.setTemplateId(printType, template.templateId);
                    DIProvider.getStockManager().getPrintManager().saveTemplateSetting(templateType, template_settings);
                    DIProvider.getStockManager().getPrintManager().saveTemplateByTypeSize(templateType, printType, template);
                }
                dismissDialog();
                // RESULT_OK tells the caller that a template was saved before this screen closes.
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onError(Throwable t) {
                dismissDialog();
            }
        }));

    }


    /**
     * Runs again after each sub-screen returns, so labels show whatever those screens wrote into
     * the helper.
     */
    @Override
    protected void onResume() {
        super.onResume();
        binding.sjiTemplatePaper.setSettingText(PrintSettingHelper.getInstance().getPartName());
        binding.sjiTemplateReplica.setSettingText(PrintSettingHelper.getInstance().getReplicaName());
        binding.sjiTemplateTextSize.setSettingText(PrintSettingHelper.getInstance().getFontSizeLabel(this));
        binding.sjiTemplateFont.setSettingText(PrintSettingHelper.getInstance().getFontTypeLabel(this));
        binding.sjiElementOrder.setSettingText(getString(PrintSettingHelper.getInstance().getElementOrder() == 0
                ? R.string.default_order : R.string.reverse_order));
        // The style row is visible only when setupViews chose to show it, and in that case the
        // text size row is shown as well.
        if (binding.sjiTemplateStyle.getVisibility() == View.VISIBLE) {
            binding.sjiTemplateStyle.setSettingText(PrintSettingHelper.getInstance().getTemplateStyleLabel(this));
            binding.sjiTemplateTextSize.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces both the local template and the helper's copy, so both stay the same object.
     */
    private void resetTemplate(boolean forWeb) {
        template = PrintSettingHelper.getInstance().buildTemplate(forWeb);
        PrintSettingHelper.getInstance().setTemplate(template);
    }

    /**
     * Pages are header, list (columns or body) and footer, in the same order as tabTitles, so tab
     * and page positions match.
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
                    return templateType != 13 ? columnFragment : bodyFragment;
                case 2:
                    return footerFragment;
                default:
                    return null;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Empty titles, since the tab layout draws its own titles from tabTitles.
            return "";
        }

        @Override
        public int getCount() {
            return 3;
        }
    }

    /**
     * Runs the preview steps after savePreview. With a valid print page path it opens a web
     * preview directly; otherwise it asks the manager for a rendered image, which
     * PrintResultCallback passes back to the activity.
     */
    static class TemplateSaveCallback implements ResultCallback<Long> {
        final AddTemplateActivity activity;
        final PrintTemplate template;
        final ReceiptManager manager;

        TemplateSaveCallback(AddTemplateActivity activity, PrintTemplate template, ReceiptManager manager) {
            this.activity = activity;
            this.template = template;
            this.manager = manager;
        }

        @Override
        public void onResult(Long result) {
            onTemplateIdReceived(result);
        }

        public void onTemplateIdReceived(Long templateId) {
            String printPagePath = PrintResourceManager.getInstance().getPrintPagePath();
            // A valid print page path opens the web preview URL built from the template type and
            // the template, with no image request.
            if (PrintUrlUtils.isPrintUrlValid(printPagePath, 0)) {
                activity.dismissDialog();
                KpWebViewActivity.startWithPrintJs(activity.hostActivity,
                        PrintUrlUtils.buildPrintUrl(printPagePath, activity.templateType, 999L, template),
                        activity.getString(R.string.print_preview));
                return;
            }

            // Otherwise a WebPrinter request is built from the session staff, corp and locale and
            // the saved template id, using the same order id 999L as the URL path above.
            WebPrinter printer = new WebPrinter();
            printer.staffId = UserSession.getInstance().getStaffId();
            printer.corpId = UserSession.getInstance().getSessionExt().getCorpId();
            printer.orderId = 999L;
            printer.templateId = templateId;
            printer.language = LocaleUtils.getLocaleCode();
            printer.printer = "app_screenshots";

            activity.addSubscription(
                    manager.getWebPrintPic(activity.templateType, printer, new PrintResultCallback(this))
            );
        }

        @Override
        public void onError(Throwable t) {
            activity.dismissDialog();
        }

        /**
         * Passes the rendered image back to the activity, or dismisses the loading dialog on
         * error.
         */
        static class PrintResultCallback implements ResultCallback<WebPrintBase64Res> {
            final TemplateSaveCallback callback;

            PrintResultCallback(TemplateSaveCallback callback) {
                this.callback = callback;
            }

            @Override
            public void onResult(WebPrintBase64Res result) {
                onPreviewReceived(result);
            }

            public void onPreviewReceived(WebPrintBase64Res result) {
                callback.activity.handlePreviewResult(result);
            }

            @Override
            public void onError(Throwable t) {
                callback.activity.dismissDialog();
            }
        }
    }

    /**
     * Decoding the image and writing the file run on a worker thread, not on the main thread.
     */
    private void handlePreviewResult(WebPrintBase64Res result) {
        ThreadManager.getInstance().runOnWorker(() -> savePreviewImage(result));
    }

    /**
     * Any exception while decoding or writing is logged and leaves saved false, so openPreviewPage
     * only closes the dialog.
     */
    private void savePreviewImage(WebPrintBase64Res result) {
        boolean saved = false;
        String path = "";
        try {
            Bitmap bitmap = FileUtil.decodeBase64Bitmap(result.data);
            // Each preview overwrites the same file under the data/print subdirectory.
            path = FileUtil.getOrCreateSubDir("data/print") + "/previewTemplate.jpg";
            FileUtil.saveBitmapToPng(path, bitmap, false);
            saved = true;
        } catch (Exception e) {
            Logger.logThrowable(e);
        }

        // Copied into final locals so the main-thread lambda can capture them.
        final boolean success = saved;
        final String img = path;
        ThreadManager.getInstance().runOnMain(() -> openPreviewPage(success, img));
    }

    /**
     * Dismisses the loading dialog in every case, but opens the image page only after a successful
     * write.
     */
    private void openPreviewPage(boolean success, String path) {
        dismissDialog();
        if (!success) return;
        KpWebViewActivity.startWithLoadImage(this, "file://" + path,
                getString(R.string.print_preview), true, true, true);
    }
}
