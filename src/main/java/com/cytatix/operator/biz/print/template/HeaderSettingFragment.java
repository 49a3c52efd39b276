/*
 * Edits the list of print fields for one part of a receipt (header, footer or body), chosen
 * through setPart. setPart must run before initData. It builds the PrintItemAdapter from clones of
 * the helper's fields for that part, and it records the media size that initData uses for the QR
 * image size. Tapping a row opens a scanner or a bottom-sheet dialog, and the result is written
 * into the tapped element; check changes apply neighbour rules for some template types. saveItems
 * and saveItemsIfValid write the checked elements back to PrintSettingHelper, as preview fields or
 * as the part's fields.
 */
package com.cytatix.operator.biz.print.template;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.cytatix.operator.base.BaseBindingFragment;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.print.PrintElement;
import com.cytatix.operator.biz.print.PrintSettingHelper;
import com.cytatix.operator.biz.print.PrintSettingHelper.Part;
import com.cytatix.operator.common.scan.ScanHelper;
import com.cytatix.operator.databinding.FragmentHeaderSettingBinding;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.print.Template.Field.CodeType;
import com.cytatix.operator.utils.CodecUtils;
import com.cytatix.operator.utils.PrintUrlUtils;
import com.cytatix.operator.widget.SimpleBottomListDialog;
import com.lzy.imagepicker.bean.MediaItem;
import com.paifa.operator.R;

import image.ImageLoader2;

import logging.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HeaderSettingFragment extends BaseBindingFragment<FragmentHeaderSettingBinding> {

    private PrintItemAdapter itemAdapter;

    /**
     * Defaults to Header until setPart picks another part.
     */
    private Part part = Part.Header;

    /**
     * The element and row position tapped last. Dialog and scan results are written into this
     * element, and this row is refreshed.
     */
    private PrintElement selectedItem;

    private int itemPosition;

    /**
     * The size a picked image is loaded at. initData sets it from the media size.
     */
    private int qrWidth;
    private int qrHeight;

    /**
     * Copied from getMediaSize in setPart. initData compares it with 3, and the adapter receives
     * it as its page mode.
     */
    private int templateVersion;

    /**
     * 为 true 时，页脚欠款项使用客户欠款提示文字
     */
    private boolean hasDebtHint = false;

    /**
     * Set once the adapter reports a content change after the first post-layout callback.
     */
    private boolean dataReady = false;

    @Override
    protected FragmentHeaderSettingBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentHeaderSettingBinding.inflate(getLayoutInflater());
    }

    /**
     * Saves the checked elements as preview fields only; saveItemsIfValid stores them as the
     * part's fields instead.
     */
    public void saveItems() {
        List<PrintElement> fields = collectCheckedItems();
        PrintSettingHelper.getInstance().setPreviewFields(part, fields);
    }

    /**
     * Writes the checked elements through putPartFields and returns true in every case.
     */
    public boolean saveItemsIfValid() {
        PrintSettingHelper.getInstance().putPartFields(collectCheckedItems(), part);
        return true;
    }

    /**
     * Only affects footer lists built afterwards, by setPart or refresh.
     */
    public void setShowDebtHint(boolean show) {
        hasDebtHint = show;
    }

    /**
     * Creates a new adapter on each call, so this must come before initData attaches the adapter
     * to the RecyclerView.
     */
    public void setPart(Part part) {
        this.part = part;
        templateVersion = PrintSettingHelper.getInstance().getMediaSize();
        this.itemAdapter = new PrintItemAdapter(this);
        itemAdapter.setPageMode(templateVersion);
        itemAdapter.setData(getItemsForPart());
        itemAdapter.setClickListener(((position, item) -> onItemClick(position, item)));
        itemAdapter.setCheckListener((position, isChecked) -> onItemCheckChanged(position, isChecked));
    }

    /**
     * Rebuilds the rows from fresh clones, which discards any edits not yet saved.
     */
    public void refresh() {
        itemAdapter.setData(getItemsForPart());
        itemAdapter.notifyDataSetChanged();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.info("FragmentResult", requestCode + " " + resultCode + " " + data);
        // 1004：图片选择返回；102030：手动输入返回；其余按扫码结果处理
        if (resultCode == 1004) {
            if (data != null) {
                // Only request code 1 is handled for picked images. The first picked item is
                // loaded at qrWidth by qrHeight and passed to onImageSelected as bytes.
                if (requestCode == 1){
                    ArrayList<MediaItem> selectedVideoList = (ArrayList<MediaItem>) data.getSerializableExtra("extra_result_items");
                    MediaItem mediaItem = selectedVideoList.get(0);
                    ImageLoader2.getInstance().loadImageBytes(getContext(),mediaItem.c,qrWidth,qrHeight)
                            .subscribe(o -> onImageSelected(o));
                }
            }
        } else if (resultCode == 102030) {
            if (selectedItem != null) {
                // The text in ScanHelper.EXTRA_RESULT replaces the selected element's data.
                selectedItem.setData(data.getStringExtra(ScanHelper.EXTRA_RESULT));
                itemAdapter.notifyItemChanged(itemPosition);
            }
        } else if (selectedItem != null) {
            // An empty or missing scan leaves the data unchanged, but the row is still redrawn.
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (result != null && !TextUtils.isEmpty(result.getContents())) {
                selectedItem.setData(result.getContents());
            }
            itemAdapter.notifyItemChanged(itemPosition);
        }
    }

    @Override
    public void initData() {
        // Example: a media size of 2 gives 360 by 270, and a size of 3 or above gives 336 by 168.
        if (templateVersion < 3) {
            qrWidth = 360;
            qrHeight = 270;
        } else {
            qrWidth = 336;
            qrHeight = 168;
        }

        if (binding != null) {
            binding.recyclerView.setAdapter(itemAdapter);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // The content listener is attached in a posted runnable, so it starts only after the
            // messages already queued on the main thread, such as the first layout, have run.
            binding.recyclerView.post(() -> onLayoutReady());
            // The QR hint shows only in the footer, and only when the template type is none of 3,
            // 4, 6 and 16.
            binding.tvQrcodeHint.setVisibility(part == Part.Footer && PrintSettingHelper.getInstance().getTemplateType() != 3 &&
                    PrintSettingHelper.getInstance().getTemplateType() != 6 &&
                    PrintSettingHelper.getInstance().getTemplateType() != 16 &&
                    PrintSettingHelper.getInstance().getTemplateType() != 4 ? View.VISIBLE : View.GONE);
        }
    }

    private void onLayoutReady(){
        itemAdapter.setContentChangedListener(this::markDataReady);
    }

    private void markDataReady() {
        dataReady = true;
    }

    /**
     * The underline flag serves as the checked state, since onItemCheckChanged writes the checkbox
     * state into it. Elements with raw mode 0x10 or 0x11, which open the code-type dialog, are
     * kept even when unchecked.
     */
    private List<PrintElement> collectCheckedItems() {
        List<PrintElement> fields = new ArrayList<>();
        for (int i = 0; i < itemAdapter.getItemCount(); i++) {
            PrintElement item = itemAdapter.getItem(i);
            if (item.isUnderline() || item.getRawMode() == 0x10 || item.getRawMode() == 0x11) {
                fields.add(item);
            }
        }
        return fields;
    }

    /**
     * Returns null for any part other than the three handled here.
     */
    private List<PrintElement> getItemsForPart() {
        switch (part) {
            case Header:
                return getHeaderItems();

            case Footer:
                return getFooterItems();

            case Body:
                return getBodyItems();

            default:
                break;
        }
        return null;
    }

    private List<PrintElement> getHeaderItems() {
        List<PrintElement> headerFiled = PrintSettingHelper.getInstance().refreshPartFields(Part.Header);
        List<PrintElement> fields = new ArrayList<>();
        for (PrintElement field : headerFiled) {
            // The adapter rows are clones, so edits change the copies rather than the elements
            // that refreshPartFields returned.
            fields.add(field.clone());
        }
        return fields;
    }

    private List<PrintElement> getFooterItems() {
        List<PrintElement> footerFiled = PrintSettingHelper.getInstance().refreshPartFields(Part.Footer);
        List<PrintElement> fields = new ArrayList<>();
        for (PrintElement field : footerFiled) {
            PrintElement clone = field.clone();
            if (hasDebtHint) {
                // Only the element with raw mode 1065 gets the hint text, and only while
                // hasDebtHint is true.
                if (clone.getRawMode() == 1065) {

                    clone.setExtra(KpApp.getAppResources().getString(R.string.customer_debt_hint));
                }
            }
            fields.add(clone);
        }
        return fields;
    }

    private List<PrintElement> getBodyItems() {
        List<PrintElement> bodyFields = PrintSettingHelper.getInstance().refreshPartFields(Part.Body);
        List<PrintElement> fields = new ArrayList<>();
        for (PrintElement field : bodyFields) {
            fields.add(field.clone());
        }
        return fields;
    }

    private void onImageSelected(byte[] bytes) {
        //print image
        String drawableImageByte = CodecUtils.encodeBase64(bytes);
        PrintSettingHelper.getInstance().setHeaderTitle(drawableImageByte);
        itemAdapter.notifyDataSetChanged();
    }

    /**
     * A non-bold element opens the scanner with request code 2. A bold element opens the combine
     * dialog for raw mode 210, the code-type dialog for 0x10 or 0x11, and the font dialog
     * otherwise. Example: a bold element with raw mode 0x11 gets the code-type dialog.
     */
    private void onItemClick(int position, PrintElement item) {
        selectedItem = item;
        itemPosition = position;
        if (!item.isBold()) {
            ScanHelper.startScan(this, 2);
        } else if (item.getRawMode() == 210) {
            showCombineDialog();
        } else if (item.getRawMode() == 0x10 || item.getRawMode() == 0x11) {
            showCodeTypeDialog();
        } else {
            showFontDialog();
        }
    }

    /**
     * Keeps dependent rows consistent for template types 0 and 13, with a smaller rule set for
     * type 3; other types have no rules. The rules find rows by relative or end-based position, so
     * they depend on the helper returning fields in a fixed order.
     */
    private void onItemCheckChanged(int position, boolean isChecked) {
        if (PrintSettingHelper.getInstance().getTemplateType() == 0 ||
                PrintSettingHelper.getInstance().getTemplateType() == 13) {
            PrintElement item = itemAdapter.getItem(position);
            // A 1050 row passes its checked state to the next row. Unchecking it also clears the
            // row two below.
            if (item.getRawMode() == 1050) {
                itemAdapter.getItem(position + 1).setUnderline(isChecked);
                itemAdapter.notifyItemChanged(position + 1);
                if (!isChecked) {
                    itemAdapter.getItem(position + 2).setUnderline(false);
                    itemAdapter.notifyItemChanged(position + 2);
                }
            } else if (item.getRawMode() == 1055) {
                // A 1055 row may stay checked only if the row above is checked; otherwise it is
                // reverted and a toast is shown. On uncheck the same path just sets false again.
                if (!itemAdapter.getItem(position - 1).isUnderline()) {
                    showToastMessage(String.format(getString(R.string.must_check_received), getString(R.string.print_last_receive_method)));
                    itemAdapter.getItem(position).setUnderline(false);
                    itemAdapter.notifyItemChanged(position);
                }
            } else if (item.getRawMode() == 1056){
                // Same rule as 1055, but the required row is two above.
                if (!itemAdapter.getItem(position - 2).isUnderline()) {
                    showToastMessage(String.format(getString(R.string.must_check_received), getString(R.string.print_order_pay_method_time)));
                    itemAdapter.getItem(position).setUnderline(false);
                    itemAdapter.notifyItemChanged(position);
                }
            } else if (item.getRawMode() == 2000) {
                // 同步勾选最后 6 项
                boolean isSelect = itemAdapter.getItem(position).isUnderline();
                int count = itemAdapter.getItemCount();
                // Example: with 20 rows, rows 14 to 19 take the state of the 2000 row.
                for (int j = count - 6; j < count; j++) {
                    itemAdapter.getItem(j).setUnderline(isSelect);
                }
                itemAdapter.notifyDataSetChanged();
            } else if (item.getRawMode() == 2005 ||
                    item.getRawMode() == 2010 ||
                    item.getRawMode() == 2015 ||
                    item.getRawMode() == 2020 ||
                    item.getRawMode() == 2025 ||
                    item.getRawMode() == 2030) {
                // These six modes need the row seven from the end to be checked; with 20 rows that
                // is row 13.
                int startIndex = itemAdapter.getItemCount() - 7;
                if (!itemAdapter.getItem(startIndex).isUnderline()) {
                    showToastResId(R.string.must_check_extra_delivery);
                    itemAdapter.getItem(position).setUnderline(false);
                    itemAdapter.notifyItemChanged(position);
                }
            } else if (item.getRawMode() == 1045) {
                // A 1045 change, whether checked or unchecked, clears the row below it.
                itemAdapter.getItem(position + 1).setUnderline(false);
                itemAdapter.notifyItemChanged(position + 1);
            } else if (item.getRawMode() == 1047) {
                // A 1047 row needs the row above to be checked, as in the 1055 rule.
                if (!itemAdapter.getItem(position - 1).isUnderline()) {
                    showToastMessage(String.format(getString(R.string.must_check_receivable), getString(R.string.order_receivable_detail)));
                    itemAdapter.getItem(position).setUnderline(false);
                    itemAdapter.notifyItemChanged(position);
                }
            }
        } else if (PrintSettingHelper.getInstance().getTemplateType() == 3) {
            PrintElement item = itemAdapter.getItem(position);
            // Type 3 keeps only the 1045 and 1047 rules, with different toast text.
            if (item.getRawMode() == 1045) {
                itemAdapter.getItem(position + 1).setUnderline(false);
                itemAdapter.notifyItemChanged(position + 1);
            } else if (item.getRawMode() == 1047) {
                if (!itemAdapter.getItem(position - 1).isUnderline()) {
                    showToastMessage(String.format(getString(R.string.must_check_pay), getString(R.string.order_receivable_detail1)));
                    itemAdapter.getItem(position).setUnderline(false);
                    itemAdapter.notifyItemChanged(position);
                }
            }
        }
    }

    private void showCombineDialog() {
        SimpleBottomListDialog alertDialog = new SimpleBottomListDialog(requireActivity());
        alertDialog.setItems(Arrays.asList(getString(R.string.not_includes_product_combine), getString(R.string.includes_product_combine)), (parent, view, position, id) -> onCombineSelected(alertDialog, parent, view, position, id));
        alertDialog.show();
    }

    private void onCombineSelected(SimpleBottomListDialog alertDialog, AdapterView<?> parent, View view, int position, long id) {
        // Stores the choice index as text: "0" for not including combinations and "1" for
        // including them.
        selectedItem.setData(position + "");
        itemAdapter.notifyItemRangeChanged(itemPosition, 1);
        alertDialog.dismiss();
    }

    private void showCodeTypeDialog() {
        SimpleBottomListDialog alertDialog = new SimpleBottomListDialog(requireActivity());
        List<String> types;
        // Without normal cloud only two options are offered, and onCodeTypeSelected tells the two
        // lists apart by their size.
        if (!AppManager.getInstance().getSyncManager().getCorpRead().isHasNormalCloud()) {
            types = Arrays.asList(getString(R.string.document_check_code), getString(R.string.user_define));
        } else {
            types = Arrays.asList(getString(R.string.yun_dian_qrcode), getString(R.string.yun_dian_chrysanthemum_code), getString(R.string.electronic_qrcode), getString(R.string.document_check_code), getString(R.string.user_define));
        }
        alertDialog.setItems(types, (parent, view, position, id) -> onCodeTypeSelected(types, alertDialog, parent, view, position, id));
        alertDialog.show();
    }

    private void onCodeTypeSelected(List<String> types, SimpleBottomListDialog alertDialog, AdapterView<?> parent, View view, int position, long id) {
        CodeType type = CodeType.YUN_DIAN_QRCODE;
        // Example: with two options, position 1 is CUSTOM; with five options, position 1 is
        // YUN_DIAN_CHRYSANTHEMUM_CODE.
        if (types.size() == 2) {
            if (position == 0) {
                type = CodeType.DOCUMENT_CHECK_CODE;
            } else {
                type = CodeType.CUSTOM;
            }
        } else {
            switch (position) {
                case 0:
                    type = CodeType.YUN_DIAN_QRCODE;
                    break;

                case 1:
                    type = CodeType.YUN_DIAN_CHRYSANTHEMUM_CODE;
                    break;

                case 2:
                    type = CodeType.ELECTRONIC_QRCODE;
                    break;

                case 3:
                    type = CodeType.DOCUMENT_CHECK_CODE;
                    break;

                case 4:
                    type = CodeType.CUSTOM;
                    break;

                default:
                    break;
            }
        }
        // The data is cleared on every type change, and the custom text is set to the name for the
        // new type's value.
        selectedItem.setData("");
        selectedItem.setCodeType(type);
        selectedItem.setCustomText(PrintUrlUtils.getOrderTypeName(requireContext(), type.getValue()));
        itemAdapter.notifyItemRangeChanged(itemPosition, 1);
        alertDialog.dismiss();
        // A custom code gets its content from a scan with request code 2, which comes back through
        // onActivityResult.
        if (type == CodeType.CUSTOM) {
            ScanHelper.startScan(this, 2);
        }
    }

    private void showFontDialog() {
        SimpleBottomListDialog alertDialog = new SimpleBottomListDialog(requireActivity());
        alertDialog.setItems(Arrays.asList(getString(R.string.regular_font), getString(R.string.bold_font)), (parent, view, position, id) -> onFontSelected(alertDialog, parent, view, position, id));
        alertDialog.show();
    }

    private void onFontSelected(SimpleBottomListDialog alertDialog, AdapterView<?> parent, View view, int position, long id) {
        // The font choice is stored through setWidth, in dialog order: 0 for regular and 1 for
        // bold.
        selectedItem.setWidth(position);
        itemAdapter.notifyItemRangeChanged(itemPosition, 1);
        alertDialog.dismiss();
    }
}
