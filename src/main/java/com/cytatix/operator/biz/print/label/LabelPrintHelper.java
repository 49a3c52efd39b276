/*
 * Starts label printing for one product, with three paths. If PrintJobCache.checkPrinterConfigured
 * returns true, the method stops. If the product has status bit 4, it opens
 * BatchPrintLabelActivity. Otherwise it opens a UnitChooseDialog. That dialog can show a
 * BottomListDialog for choosing a unit, and it validates the typed count before handing product,
 * count and unit index to the listener. The chosen unit index lives in one static field that the
 * dialog callbacks share. It is reset on each call, so two flows open at once would overwrite each
 * other's choice.
 */
package com.cytatix.operator.biz.print.label;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cytatix.operator.biz.print.label.batchPrintLabel.BatchPrintLabelActivity;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.BottomListDialog;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

public class LabelPrintHelper {

    /**
     * Index into product.unitList. It is written by printProductLabel and applyUnit and read by
     * confirmPrintCount and showUnitList.
     */
    private static int unit = 0;

    public static void printProductLabel(Context context, Product product, OnLabelPrintListener onLabelPrintListener) {
        // Reset before the null check, so an early return still leaves index 0.
        unit = 0;
        if (product == null)
            return;
        if (PrintJobCache.getInstance().checkPrinterConfigured(context)) {
            return;
        }

        // 状态位 4 的商品转到批量打印页面
        if ((product.productStatus & 4L) != 0L) {
            context.startActivity(new Intent(context, BatchPrintLabelActivity.class)
                    .putExtra("product_id", product.productId));
            return;
        }
        // Starts at the default unit. A non-null unitList must hold this index, because its
        // title is read right away.
        unit = product.productDefaultUnitIndex;
        // The unit picker group is hidden unless unitList holds two or more units. The dialog
        // cannot be cancelled, so it closes only through confirm.
        UnitChooseDialog.newBuilder(context)
                .setTitle(product.unitList == null ? "" : product.unitList.get(unit).getTitle())
                .setConfirmListener((dialog, printContent) -> confirmPrintCount(context, onLabelPrintListener, product, dialog, printContent))
                .setSelectListener(dialog -> onClickDialogBtnSelect(context, product, dialog))
                .setHideGroup(product.unitList == null || product.unitList.size() <= 1)
                .setCancelable(false)
                .buildAndShow();
    }

    private static void confirmPrintCount(Context context, OnLabelPrintListener onLabelPrintListener,
                                          Product product, Dialog view, String printContent) {
        int printBatchSize = PrintJobCache.getInstance().getBatchSize();
        // The count must be non-empty, not zero, and not above the cache's batch size. With a
        // batch size of 50, "0" and "60" show the hint and leave the dialog open, while "20" goes
        // on.
        if (TextUtils.isEmpty(printContent) || Integer.parseInt(printContent) == 0 ||
                Integer.parseInt(printContent) > printBatchSize) {
            ToastUtils.showShort(context.getString(R.string.print_num_hint_format, printBatchSize));
            return;
        }
        // Printing needs common authority 2; without it a toast is shown instead of calling the
        // listener. Once the count is valid, the dialog is dismissed either way.
        if (AuthorityChecker.hasCommonAuthority(2L)) {
            if (onLabelPrintListener != null) {
                onLabelPrintListener.onPrint(product, Integer.parseInt(printContent), unit);
            }
        } else {
            ToastUtils.showShort(context.getString(R.string.no_print_setting_authority));
        }
        view.dismiss();
    }

    private static void onClickDialogBtnSelect(Context context, Product product, Dialog dialog) {
        showUnitList(context, (UnitChooseDialog) dialog, product);
    }

    private static void showUnitList(Context context, UnitChooseDialog dialog, Product product) {
        // The list is built from SerializeUtils.copyObject of the product's units, and the
        // currently chosen index is marked as selected in it.
        List<Product.Unit> units = new ArrayList<>(SerializeUtils.copyObject(product.unitList));
        units.get(unit).setSelected(true);
        BottomListDialog<Product.Unit> unitTypeDialog = new BottomListDialog<>(context, units,
                context.getString(R.string.config_label_print_unit_title), R.style.BottomDialog);

        // Choosing an entry stores its position and updates the unit title in the
        // UnitChooseDialog, which is still open.
        unitTypeDialog.setOnItemSelectedListener((position, model) -> {
            // select unit
            applyUnit(dialog, product, position);
        });
        unitTypeDialog.show();
    }

    private static void applyUnit(UnitChooseDialog dialog, Product product, int index) {
        // The list position is used directly as an index into product.unitList, so both lists must
        // keep the same order.
        unit = index;
        dialog.setUnit(product.unitList.get(unit).getTitle());
    }

    /**********************************************  接口  *********************************************/

    public interface OnLabelPrintListener {

        void onPrint(Product product, int count, int unit);
    }
}
