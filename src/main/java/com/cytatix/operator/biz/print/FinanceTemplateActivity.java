/*
 * Lets the user edit a finance-statement print template whose fields are split into header, body
 * and footer lists, and shows one list at a time in a tabbed recycler list. onPreInit chooses the
 * template: for type 9 it loads the stored one for that type at size 4, or builds a
 * supplier-payment template, and installs it in the shared PrintSettingHelper singleton; other
 * types use whatever the helper already holds. Tapping a row starts a scan whose result
 * onActivityResult writes into that element, and adapter edits set a changed flag that makes back
 * press ask about saving. Saving builds a template from the three lists, sends it through
 * ReceiptManager, stores the returned template by type and size 4, resets the helper and closes.
 */
package com.cytatix.operator.biz.print;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.ResultCallback;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.cytatix.operator.biz.print.template.FontSizeActivity;
import com.cytatix.operator.biz.print.template.MediaPartOrReplicaActivity;
import com.cytatix.operator.biz.print.template.PrintItemAdapter;
import com.cytatix.operator.common.scan.ScanHelper;
import com.cytatix.operator.databinding.ActivityFinanceTemplateBinding;
import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.utils.CodecUtils;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.lzy.imagepicker.bean.MediaItem;
import com.paifa.operator.R;

import image.ImageLoader2;

import javax.inject.Inject;

import java.util.ArrayList;
import java.util.List;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class FinanceTemplateActivity extends FinanceTemplateHiltActivity implements View.OnClickListener {

    /**
     * Read in onPreInit, so it must already be injected before that hook runs.
     */
    @Inject
    ReceiptManager dataManager;
    private PrintSettingHelper settingHelper;
    private PrintTemplate template;
    /**
     * The three lists are the same objects handed to the adapter per tab and to
     * buildVisibleTemplate on save, so whatever the adapter changes in them is what gets saved.
     */
    private List headerParts;
    private List bodyParts;
    private List footerParts;
    PrintItemAdapter adapter;
    /**
     * Set by startScan so onActivityResult knows which element receives the scanned text and which
     * row to redraw.
     */
    private PrintElement editingItem;
    private int itemIndex;
    /**
     * Comes from the "template_type" extra, defaulting to 10; the value 9 switches title, visible
     * rows, hint and template source.
     */
    int templateType;
    /**
     * Set only through the adapter's content-change listener; decides whether back press shows the
     * unsaved-changes dialog.
     */
    boolean changed = false;
    /**
     * 选取图片后加载的宽度
     */
    int itemWidth;
    /**
     * 选取图片后加载的高度
     */
    int itemHeight;

    @Override
    protected ActivityFinanceTemplateBinding createBinding() {
        return ActivityFinanceTemplateBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onPreInit() {
        settingHelper = PrintSettingHelper.getInstance();
        templateType = this.getIntent().getIntExtra("template_type", 10);

        // Installing the template in the helper matters because the refreshPartFields calls in
        // initData read the helper's current template.
        if (templateType == 9) {
            template = dataManager.getTemplateByTypeSize(templateType, 4);
            if (template == null) {
                template = settingHelper.buildSupplierPaymentTemplate();
            }
            settingHelper.setTemplate(template);
        } else {
            template = settingHelper.getTemplate();
        }
    }

    @Override
    protected void onPostInit() {
        setClickListeners(this, binding.sjiTemplatePaper, binding.sjiTemplateReplica, binding.sjiTemplateTextSize, binding.sjiTemplateFont);
    }

    @Override
    protected void initData() {
        // Paper row shows only when the type is not 9 and the media size is 4 or 5; for example
        // type 10 at size 5 shows it, type 9 at size 5 hides it.
        binding.sjiTemplatePaper.setVisibility(templateType != 9 && (PrintSettingHelper.getInstance().getMediaSize() == 4 || PrintSettingHelper.getInstance().getMediaSize()
                == 5) ? View.VISIBLE : View.GONE);

        // The replica row and its divider line appear only for media size 5.
        if (PrintSettingHelper.getInstance().getMediaSize() == 5) {
            binding.lineReplica.setVisibility(View.VISIBLE);
            binding.sjiTemplateReplica.setVisibility(View.VISIBLE);
        } else {
            binding.lineReplica.setVisibility(View.GONE);
            binding.sjiTemplateReplica.setVisibility(View.GONE);
        }

        binding.actionBar.setTitle(templateType == 9 ? getString(R.string.supplier_finance_list) : template.name);
        binding.actionBar.showRightTextRes(R.string.save, R.color.black);
        binding.actionBar.setRightOnClickListener(this::onSaveClicked);

        // Fixed pixel size passed to the image loader when a picked image comes back in
        // onActivityResult.
        itemWidth = 336;
        itemHeight = 168;

        // Starts empty; setData(headerParts) below fills it to match tab 0, which is selected
        // first.
        adapter = new PrintItemAdapter(null);
        adapter.setPageMode(4);
        adapter.setClickListener((position, item) -> startScan(position, item));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        // Posted to the view's queue, so until it runs, content changes from the adapter do not
        // set changed.
        binding.recyclerView.post(this::registerChangeListener);

        // Each call returns the field list of one part of the helper's current template, so this
        // depends on onPreInit having set it.
        headerParts = settingHelper.refreshPartFields(PrintSettingHelper.Part.FinanceHeader);
        bodyParts = settingHelper.refreshPartFields(PrintSettingHelper.Part.FinanceBody);
        footerParts = settingHelper.refreshPartFields(PrintSettingHelper.Part.FinanceFooter);
        adapter.setData(headerParts);

        binding.tabLayout.setTabData(new String[]{getString(R.string.table_head),getString(R.string.table_list),getString(R.string.table_foot)});
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                // Positions 0, 1 and 2 follow the tab title order head, list, foot; any other
                // position keeps the current data but still redraws.
                switch (position) {
                    case 0:
                        adapter.setData(headerParts);
                        break;
                    case 1:
                        adapter.setData(bodyParts);
                        break;
                    case 2:
                        adapter.setData(footerParts);
                        break;
                }
                adapter.notifyDataSetChanged();
                // For type 9 the hint shows only while the list tab is selected.
                if (templateType == 9) {
                    binding.tvFinanceHint.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
                }
            }
        });

        if (templateType == 9) {   //供应商台账隐藏
            binding.sjiTemplateTextSize.setVisibility(View.GONE);
            binding.sjiTemplateFont.setVisibility(View.GONE);
        }
    }

    private void onSaveClicked(Object v) {
        saveTemplate();
    }

    /**
     * 扫码设置模板中的二维码
     */
    private void startScan(int itemIndex, PrintElement item) {
        // Stored before launching because the result arrives later in onActivityResult, which has
        // no other way to find the row.
        this.editingItem = item;
        this.itemIndex = itemIndex;
        ScanHelper.startScan(this, 2);
    }

    private void markChanged() {
        changed = true;
    }

    private void registerChangeListener() {
        this.adapter.setContentChangedListener(this::markChanged);
    }

    /**
     * Stores the picked image as Base64 text in the helper's header title, then redraws every row
     * since no row index is tracked here.
     */
    private void applyImageData(byte[] jpegData) {
        String encoded = CodecUtils.encodeBase64(jpegData);
        PrintSettingHelper.getInstance().setHeaderTitle(encoded);
        this.adapter.notifyDataSetChanged();
    }

    private void saveTemplate() {
        showLoadingDialog(R.string.saving);
        // This local shadows the field; the saved template is rebuilt from the three part lists,
        // not taken from onPreInit.
        PrintTemplate template = settingHelper.buildVisibleTemplate(templateType,headerParts,bodyParts,footerParts);
        addSubscription(dataManager.saveTemplate2(template, new ResultCallback<PrintTemplate>() {
            private void onTemplateSaved(PrintTemplate data) {
                dismissDialog();
                StatisticsUtils.onEventPlaceholder("Set_Print_StatementMod");
                // On success the returned template is stored under this type at size 4, the same
                // key onPreInit reads for type 9.
                dataManager.saveTemplateByTypeSize(templateType,4, data);
                setResult(RESULT_OK);
                finishAfterSave();
            }

            @Override
            public void onResult(PrintTemplate data) {
                onTemplateSaved(data);
            }

            @Override
            public void onError(Throwable throwable) {
                // On failure only the dialog closes; the screen stays open and changed keeps its
                // value, so the user can retry.
                dismissDialog();
            }
        }));
    }

    private void finishAfterSave() {
        // Resetting the helper clears shared print settings; calling super skips this class's own
        // back handling, which would otherwise ask again.
        PrintSettingHelper.getInstance().resetSettings();
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are told apart by result code: 1004 with request code 1 is an image pick, 102030
        // is a ScanHelper result, and anything else goes to the ZXing parser.
        if (resultCode == 1004) {
            if (data != null && requestCode == 1) {
                @SuppressWarnings("unchecked")
                ArrayList<MediaItem> images = (ArrayList<MediaItem>) data.getSerializableExtra("extra_result_items");
                // Only the first picked item is used, loaded scaled to itemWidth by itemHeight.
                String path = images.get(0).c;
                ImageLoader2 imageLoader = ImageLoader2.getInstance();
                addSubscription(imageLoader.loadImageBytes(this, path, itemWidth, itemHeight).subscribe(this::applyImageData));
            }
        } else if (resultCode == 102030) {
            if (editingItem != null) {
                editingItem.setData(data.getStringExtra(ScanHelper.EXTRA_RESULT));
                adapter.notifyItemChanged(itemIndex);
            }

        } else {
            if (editingItem != null) {
                IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                // A cancelled or empty scan leaves the element's data as it was, but the row is
                // redrawn either way.
                if (scanResult != null && !TextUtils.isEmpty(scanResult.getContents())) {
                    editingItem.setData(scanResult.getContents());
                }
                adapter.notifyItemChanged(itemIndex);
            }
        }
    }

    private void showUnsavedDialog() {
        // The right button saves, which closes the screen only once saving succeeds.
        TwoButtonDialog dialog = new TwoButtonDialog.Builder().setTitle(getString(R.string.no_change_will_be_saved)).setRightText(getString(R.string.save)).create(this);
        dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onRightClick(View v) {
                saveTemplate();
            }

            @Override
            public void onLeftClick(View v) {
                // Leaving this way closes without calling resetSettings, unlike finishAfterSave.
                FinanceTemplateActivity.super.onBackPressed();
            }
        });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        if (changed) {
            showUnsavedDialog();
        } else {
            finishAfterSave();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sji_template_paper:
                MediaPartOrReplicaActivity.start(this, false);
                break;
            case R.id.sji_template_replica:
                MediaPartOrReplicaActivity.start(this, true);
                break;
            case R.id.sji_template_text_size:
                startActivity(new Intent(this, FontSizeActivity.class));
                break;
            case R.id.sji_template_font:
                Intent intentF = new Intent(this, FontSizeActivity.class);
                intentF.putExtra("font_type", true);
                startActivity(intentF);
                break;
        }
    }

    @Override
    protected void onResume() {
        // Refreshed on every resume so values changed on the sub-screens opened by onClick show on
        // return.
        super.onResume();
        binding.sjiTemplatePaper.setSettingText(PrintSettingHelper.getInstance().getPartName());
        binding.sjiTemplateReplica.setSettingText(PrintSettingHelper.getInstance().getReplicaName());
        binding.sjiTemplateTextSize.setSettingText(PrintSettingHelper.getInstance().getFontSizeLabel(this));
        binding.sjiTemplateFont.setSettingText(PrintSettingHelper.getInstance().getFontTypeLabel(this));
    }
}
