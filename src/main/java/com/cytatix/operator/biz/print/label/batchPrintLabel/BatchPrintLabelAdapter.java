/*
 * Binds each product row of the batch label list and keeps the shared selection map, keyed by
 * product id, in step with what the operator types. A row counts as selected exactly when the map
 * holds a ProductLabel for its product: typing a non-zero quantity creates the entry, typing zero
 * removes it, and every change asks the owning fragment to refresh its count. Products with the
 * spec status bit show the label's total quantity, leave the quantity text empty, and open
 * BatchPrintLabelActivity for result through the fragment when their quantity field is tapped. The
 * map belongs to the fragment, so both see the same entries.
 */
package com.cytatix.operator.biz.print.label.batchPrintLabel;

import android.content.Intent;
import android.text.InputType;
import android.util.LongSparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.remote.model.request.ProductLabel;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.widget.AddSubEditView;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import image.ImageLoader2;
import app.keyboard.NumberKeyboardHelper;
import app.model.Selectable;

public class BatchPrintLabelAdapter extends BaseQuickAdapter<ProductExtend, BaseViewHolder> {

    /**
     * Stays null on known POS devices; each row's AddSubEditView receives it either way.
     */
    private NumberKeyboardHelper keyboardUtil = null;

    private final BatchPrintLabelFragment fragment;
    /**
     * Shared with the fragment and changed here from each row's text watcher.
     */
    private final LongSparseArray<ProductLabel> selectedProducts;

    public BatchPrintLabelAdapter(int layoutResId, LongSparseArray<ProductLabel> selectedProducts, BatchPrintLabelFragment f) {
        super(layoutResId, null);
        this.fragment = f;
        this.selectedProducts = selectedProducts;

        if (!DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            // Needs the fragment's activity and view to exist when the adapter is built; the
            // fragment builds it in onStart.
            keyboardUtil = new NumberKeyboardHelper(f.getActivity(), f.getView());
            keyboardUtil.setHideOnFocusLoss(true);
            keyboardUtil.hideKeyboard();
        }
    }

    /**
     * Does nothing with zero or one unit, matching the unit arrow, which is only visible for more
     * than one. Otherwise shows a bottom list with the label's current unit marked, and picking an
     * entry stores its position in the label and rebinds all rows.
     */
    private void updateUnit(Product product, ProductLabel label) {
        if (product.unitList.size() <= 1) {
            return;
        }

        List<Selectable> unitList = new ArrayList<>((Collection) SerializeUtils.copyObject(product.unitList));
        // label.unitIndex must be a valid index into unitList.
        unitList.get(label.unitIndex).setSelected(true);

        BottomListDialog<Selectable> dialog = new BottomListDialog<>(mContext, unitList,
                mContext.getString(R.string.select_print_unit), R.style.BottomDialog);
        dialog.setOnItemSelectedListener((position, selectable) -> {
            label.unitIndex = position;
            notifyDataSetChanged();
        });
        dialog.show();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ProductExtend item) {
        // Clicks on the check box go to the fragment's item child listener, which toggles the
        // selection.
        helper.addOnClickListener(R.id.iv_check);

        String image = item.product.getFirstImage();
        ImageLoader2.getInstance().displayImage("product_img_small", image, (ImageView) helper.getView(R.id.iv_image));
        helper.setText(R.id.tv_title, item.product.productName);
        helper.setText(R.id.tv_product_attr, ProductUtils.getAttrText(item.product));
        helper.setGone(R.id.tv_combo, (item.product.productStatus & 0x40L) != 0);

        TextView tvUnit = helper.getView(R.id.tv_unit);
        ImageView ivUnit = helper.getView(R.id.iv_unit);

        ivUnit.setVisibility(item.product.unitList.size() > 1 ? View.VISIBLE : View.GONE);
        // Selection state is read only from the shared map on every bind, so recycled rows pick up
        // the right state.
        ProductLabel label = selectedProducts.get(item.product.productId);
        if (label != null) {
            ivUnit.setOnClickListener(v -> updateUnit(item.product, label));
            tvUnit.setOnClickListener(v -> updateUnit(item.product, label));

            tvUnit.setText(item.product.unitList.get(label.unitIndex).unitName);
        } else {
            ivUnit.setOnClickListener(null);
            tvUnit.setOnClickListener(null);

            // Unselected rows show the product's default unit and get no unit click handler.
            tvUnit.setText(item.product.unitList.get(item.product.productDefaultUnitIndex).unitName);
        }

        helper.getView(R.id.iv_check).setSelected(label != null);

        TextView tvSpecTotalCount = helper.getView(R.id.tv_spec_total_count);
        boolean isSpecProduct = (item.product.productStatus & 4L) != 0;
        if (isSpecProduct && label != null) {
            tvSpecTotalCount.setVisibility(View.VISIBLE);
            // Shows the label's totalQty with no decimals.
            tvSpecTotalCount.setText(NumberFormatUtils.formatDecimal((double) label.totalQty, 0));
        } else {
            tvSpecTotalCount.setVisibility(View.GONE);
        }

        AddSubEditView addSubView = helper.getView(R.id.add_sub_view);
        TextView etNum = addSubView.getEtQty();
        etNum.setSelectAllOnFocus(true);
        etNum.setInputType(InputType.TYPE_CLASS_NUMBER);
        addSubView.setConfig(1, 0, isSpecProduct, false);
        addSubView.setAllowNegative(false);
        addSubView.setKeyboardUtil(keyboardUtil);
        addSubView.showSpecChoose(isSpecProduct);

        String text = "";
        // Plain products show their times; a zero count shows an empty field rather than "0".
        if (!isSpecProduct && label != null && label.times != 0) {
            text = NumberFormatUtils.formatDecimal((double) label.times, 0);
        }
        addSubView.setText(text);
        addSubView.setListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                addSubView.showEditMode();
                double num = NumberUtils.parseDouble(s.toString());
                // Non-zero input either creates, stores and checks a new label or updates times on
                // the existing one; 3.8 stores 3. Zero removes the entry, clears the field and
                // unchecks the row.
                if (num != 0) {
                    ProductLabel l = selectedProducts.get(item.product.productId);
                    if (l == null) {
                        l = ProductLabel.createProductLabel(item.product, 0);
                        selectedProducts.put(item.product.productId, l);
                        helper.getView(R.id.iv_check).setSelected(true);
                        l.times = (int) num;
                        // Rebinding the row attaches the unit click handlers, which are only set
                        // when a label exists.
                        notifyItemChanged(helper.getAdapterPosition());
                    } else {
                        l.times = (int) num;
                    }
                } else {
                    selectedProducts.remove(item.product.productId);
                    addSubView.prepareInput();
                    addSubView.setText("");
                    helper.getView(R.id.iv_check).setSelected(false);
                }

                // Runs on every change, so the fragment's count always matches the map size.
                fragment.updateSelectCount();
            }
        });

        if (isSpecProduct) {
            // Spec products are edited in BatchPrintLabelActivity in back mode; an existing label
            // is sent so its quantities reopen, and the result arrives in the fragment's
            // onActivityResult with request code 1.
            addSubView.setOnClickListener(v -> {
                Intent intent = new Intent(fragment.getContext(), BatchPrintLabelActivity.class);
                intent.putExtra("back", true);
                intent.putExtra("product_id", item.product.productId);
                ProductLabel l = selectedProducts.get(item.product.productId);
                if (l != null) {
                    intent.putExtra("product_label_data", SerializeUtils.serialize(l));
                }
                fragment.startActivityForResult(intent, 1);
            });
        } else {
            addSubView.setOnClickListener(null);
        }
    }
}
