/*
 * Builds the rows of an operation detail list in three layouts: content rows (itemType 0), group
 * title rows (itemType 1) and a total row (itemType 2). Content rows convert each base quantity
 * into the selected unit and format it with the product quantity scale. Title rows pick their
 * heading from the row's type. The total row's label and masking depend on the adapter-wide type
 * given at construction. Divider visibility on content rows reads the itemType of the neighbouring
 * rows, so the order of the list the caller builds decides which lines appear.
 */
package com.cytatix.operator.biz.stockorder.log;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.OperationRecord;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.paifa.operator.R;

import java.util.List;

public class OperateDetailAdapter extends BaseMultiItemQuickAdapter<OperationRecord.SubOperation, BaseViewHolder> {

    /**
     * Selects how the total row is drawn: 1 shows a receivable change, 2 shows a payable change
     * that is masked without permission, and any other value leaves the total row's texts unset.
     */
    private int type;
    protected int mMoneyScale = 2;
    /**
     * The quantity scale is read once, when the adapter is constructed, so a later config change
     * needs a new adapter.
     */
    protected int mQtyScale = StoreDataUtils.getProductConfigValue();

    public OperateDetailAdapter(List<OperationRecord.SubOperation> data, int type) {
        super(data);
        // These keys must match the itemType values the caller writes onto each SubOperation
        // before handing the list over.
        addItemType(0, R.layout.item_of_operation_detail_content);
        addItemType(1, R.layout.item_of_operation_detail_title);
        addItemType(2, R.layout.item_of_operation_detail_total);
        this.type = type;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OperationRecord.SubOperation item) {
        switch (item.itemType) {
            case 0: {
                double quantity;
                String units;
                // 按所选单位换算数量
                switch (item.unitIndex) {
                    case 1:
                        // The quantity is divided by the chosen unit's ratio to the base unit,
                        // e.g. baseQuantity 24 with unit2Ratio 12 and unitIndex 1 gives 2 shown
                        // with unit2Name.
                        quantity = item.baseQuantity / item.unit2Ratio;
                        units = item.unit2Name;
                        break;
                    case 2:
                        quantity = item.baseQuantity / item.unit3Ratio;
                        units = item.unit3Name;
                        break;
                    case 3:
                        quantity = item.baseQuantity / item.unit4Ratio;
                        units = item.unit4Name;
                        break;
                    case 4:
                        quantity = item.baseQuantity / item.unit5Ratio;
                        units = item.unit5Name;
                        break;
                    // unitIndex 0, or any index outside 1 to 4, shows the base quantity unchanged
                    // with the first unit's name.
                    default:
                        quantity = item.baseQuantity;
                        units = item.unit1Name;
                        break;
                }
                // Add (1) and change (3) rows put a positive quantity through add_format, delete
                // (2) rows always use x_format1, and types 8 and 13 set only the description text.
                switch (item.type) {
                    case 1:
                    case 3:
                        helper.setText(R.id.tv_desc, item.product);
                        // Example: quantity 3 with unit "box" puts "3box" into add_format, while
                        // quantity -2 is shown as a plain "-2box"; an empty unit name appends
                        // nothing.
                        helper.setText(R.id.tv_quantity, quantity > 0 ? String.format(mContext.getString(R.string.add_format),
                                NumberFormatUtils.formatDecimal(quantity, mQtyScale) + (TextUtils.isEmpty(units) ? "" : units))
                                : NumberFormatUtils.formatDecimal(quantity, mQtyScale) + (TextUtils.isEmpty(units) ? "" : units));
                        break;
                    case 2:
                        helper.setText(R.id.tv_desc, item.product);
                        helper.setText(R.id.tv_quantity, String.format(mContext.getString(R.string.x_format1),
                                NumberFormatUtils.formatDecimal(quantity, mQtyScale) + (TextUtils.isEmpty(units) ? "" : units)));
                        break;
                    case 8:
                        helper.setText(R.id.tv_desc, item.content);
                        break;
                    case 13:
                        helper.setText(R.id.tv_desc, item.beforeContent);
                        break;
                    default:
                        break;
                }
                int position = helper.getAdapterPosition();
                // BRVAH's setGone shows the view when the flag is true, so the top spacer is
                // hidden only when the row is at position 2 or later and the row above is a title
                // or total; in [title, c, c, title, c] it shows at 1 and 2 and hides at 4.
                helper.setGone(R.id.top_view, position - 1 <= 0 || getData().get(position - 1).itemType == 0);
                // The bottom line shows on the last row or when the next row is another content
                // row; the size check short-circuits first, so position + 1 is read only when it
                // exists.
                helper.setGone(R.id.bottom_line, position >= getData().size() - 1 || getData().get(position + 1).itemType == 0);
            }
            break;
            case 1:
                switch (item.type) {
                    case 1:
                        helper.setText(R.id.tv_title, R.string.add_product1);
                        break;
                    case 2:
                        helper.setText(R.id.tv_title, R.string.delete_product);
                        break;
                    case 3:
                        helper.setText(R.id.tv_title, R.string.change_number);
                        break;
                    case 13:
                        helper.setText(R.id.tv_title, R.string.edit_other_receive);
                        break;
                    default:
                        break;
                }
                // The top line shows on every title row except one at position 0.
                helper.setGone(R.id.top_line, helper.getAdapterPosition() != 0);
                break;
            case 2:
                // This switches on the adapter's type, not the row's, so every total row in one
                // adapter is labelled the same way.
                switch (type) {
                    case 1:
                        helper.setText(R.id.tv_sub_title, item.amount > 0 ? String.format(mContext.getString(R.string.add_format),
                                NumberFormatUtils.formatDecimal(item.amount, mMoneyScale)) : NumberFormatUtils.formatDecimal(item.amount, mMoneyScale))
                                .setText(R.id.title, mContext.getString(R.string.receive_change));
                        break;
                    case 2:
                        // With type 2, the amount appears only if the holder has order authority
                        // 256; otherwise the row shows "****". The sign handling is the same as in
                        // type 1.
                        String money = !AuthorityChecker.hasOrderAuthority(256L) ? "****" : item.amount > 0 ? String.format(mContext.getString(R.string.add_format),
                                NumberFormatUtils.formatDecimal(item.amount, mMoneyScale)) : NumberFormatUtils.formatDecimal(item.amount, mMoneyScale);
                        helper.setText(R.id.tv_sub_title, money)
                                .setText(R.id.title, mContext.getString(R.string.payable_change));
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

}
