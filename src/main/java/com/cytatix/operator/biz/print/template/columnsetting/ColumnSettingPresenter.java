/*
 * Prepares and saves the body columns of a print template using the shared PrintSettingHelper
 * singleton. loadColumns fills the columns field from the helper's body fields and can append a
 * bold synthetic merge element. buildColumnList reads that field, so loadColumns must run first.
 * It keeps underlined elements, orders them by the helper's body selections and inserts the logo
 * field. saveColumns writes a list back to the body part after validateWidths checks it.
 * validateWidths reports problems through the view, which it casts to ColumnSettingFragment.
 */
package com.cytatix.operator.biz.print.template.columnsetting;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.biz.print.PrintElement;
import com.cytatix.operator.biz.print.PrintSettingHelper;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class ColumnSettingPresenter extends BasePresenter {

    /**
     * Assigned only by loadColumns and read by buildColumnList, so it is null until loadColumns
     * has run.
     */
    private List columns;

    @Inject
    ColumnSettingPresenter() {

    }

    /**
     * 检验列宽度，不通过时会提示错误
     *
     * @param items print elements
     * @return true if width is valid
     */
    public boolean validateWidths(List items) {
        boolean hasZeroWidth = false;
        // Percentage budget: each counted width is subtracted, so widths 40, 30 and 40 leave -10
        // and fail with the over-100 message.
        int total = 100;
        if (PrintSettingHelper.getInstance().getLogoField().isUnderline()) {
            for (Iterator iterator = items.iterator(); iterator.hasNext(); ) {
                PrintElement element = (PrintElement) iterator.next();
                // 选择了的附加属性等不需要设置宽度
                if ((PrintSettingHelper.isAttrType(element.getRawMode()) && element.isEnabled())
                        || element.getRawMode() == 1000
                        || element.getRawMode() == 2050
                        || (element.getRawMode() == 280 && PrintSettingHelper.getInstance().getSpecsStyle() == 3)
                        || ((PrintSettingHelper.getInstance().getMediaSize() == 0 || PrintSettingHelper.getInstance().getMediaSize() == 1) && element.getRawMode() == 201)) {
                    continue;
                }
                total -= element.getWidth();
                // In the merged branch a mode 201 element that reaches this point has its width
                // counted but never flags a zero width; once hasZeroWidth is true it stays true.
                if (!hasZeroWidth && (element.getRawMode() == 201 || element.getWidth() != 0)) {
                    continue;
                }
                hasZeroWidth = true;
            }
        } else {
            for (Iterator iterator = items.iterator(); iterator.hasNext(); ) {
                PrintElement element = (PrintElement) iterator.next();
                // 多属性合并等不需要设置宽度
                if (element.getRawMode() == 201
                        || element.getRawMode() == 1000
                        || element.getRawMode() == 2050
                        || (element.getRawMode() == 280 && PrintSettingHelper.getInstance().getSpecsStyle() == 3)) {
                    continue;
                }
                total -= element.getWidth();
                if (!hasZeroWidth && element.getWidth() != 0) {
                    continue;
                }
                hasZeroWidth = true;
            }
        }
        // The zero-width check runs first, so a list with both problems reports only the missing
        // width; an empty list passes.
        if (hasZeroWidth) {
            ((ColumnSettingFragment) view).showMessage(((ColumnSettingFragment) view).getString(R.string.need_set_print_width));
            return false;
        } else if (total < 0) {
            ((ColumnSettingFragment) view).showMessage(((ColumnSettingFragment) view).getString(R.string.column_width_over_100));
            return false;
        }
        return true;
    }

    public List loadColumns() {
        List selections = PrintSettingHelper.getInstance().refreshPartFields(PrintSettingHelper.Part.Body);
        columns = new ArrayList();
        for (Iterator iterator = selections.iterator(); iterator.hasNext(); ) {
            PrintElement field = (PrintElement) iterator.next();
            columns.add(field.clone());
        }
        // A nonzero merge type appends one more bold element after all body fields, carrying that
        // type as a decimal string in its data.
        if (PrintSettingHelper.getInstance().getMergeFieldType() != 0) {
            PrintElement mergeField = new PrintElement(PrintSettingHelper.getInstance().getMergeFieldLabel(), -1, true);
            mergeField.setBold(true);
            mergeField.setData("" + PrintSettingHelper.getInstance().getMergeFieldType());
            columns.add(mergeField);
        }
        return columns;
    }

    /**
     * 顺序被打乱，重新排列
     *
     * @param printSample 样式预览
     * @return items column items
     */
    public List buildColumnList(boolean printSample) {
        List selections = PrintSettingHelper.getInstance().getBodyFieldSelections();
        List items = new ArrayList();
        int insertPos = 0;
        // Keeps underlined elements except mode 2050 and raw mode -1; an underlined mode 200
        // element moves the default logo insert position to 1.
        for (Iterator iterator = columns.iterator(); iterator.hasNext(); ) {
            PrintElement element = (PrintElement) iterator.next();
            if (element.getRawMode() == 2050) {
                continue;
            }
            if (element.isUnderline() && element.getRawMode() != -1) {
                items.add(element);
            }
            if (element.getRawMode() == 200 && element.isUnderline()) {
                insertPos = 1;
            }
        }
        // Each pass moves matching types to the next front slot, so items follow the selections
        // order. Types missing from selections sink to the end.
        int target = 0;
        // For selections [A, B] and items [B, C, A], pass A moves A to slot 0 giving [A, B, C],
        // then pass B finds B already at slot 1; inserting at target, which is never after next,
        // keeps next++ on the following unchecked element.
        for (int i = 0; i < selections.size(); i++) {
            int type = ((PrintElement) selections.get(i)).getRawMode();
            for (int next = target; next < items.size(); next++) {
                if (((PrintElement) items.get(next)).getRawMode() == type) {
                    items.add(target++, items.remove(next));
                }
            }
        }
        PrintElement mergeField = PrintSettingHelper.getInstance().getLogoField();
        if (!printSample) {
            // With merging on, the logo field goes before the first enabled element; if none is
            // enabled it keeps the earlier position, 0 or 1.
            if (PrintSettingHelper.getInstance().getLogoField().isUnderline()) {
                for (int i = 0; i < items.size(); i++) {
                    PrintElement current = (PrintElement) items.get(i);
                    if (current.isEnabled()) {
                        insertPos = i;
                        break;
                    }
                }
            }
            items.add(insertPos, mergeField);
        } else {
            // Preview inserts nothing and clears the underline flag on the helper's own logo field
            // element.
            mergeField.setUnderline(false);
        }
        return items;
    }

    /**
     * @param columns columns to save
     * @return false if validation fails
     */
    public boolean saveColumns(List columns, boolean printSample) {
        // Preview saves skip validation and store widths as they stand; a failed validation stores
        // nothing.
        if (!printSample) {
            if (!validateWidths(columns)) {
                return false;
            }
        }
        PrintSettingHelper.getInstance().putPartFields(columns, PrintSettingHelper.Part.Body);
        return true;
    }
}
