/*
 * Shows the lines of a delivery document as swipeable rows, in which an operator enters how much
 * of each product to ship. Quantities are entered in a chosen unit and, where the product has one,
 * in an auxiliary unit. The adapter holds the shared state: the data list, the current warehouse,
 * the select-all flag, the highlight map and an optional on-screen number keyboard. Each of its
 * setters rebinds every row. ProductViewHolder.bind works out how much is still deliverable and
 * how much stock the warehouse holds, and decides whether the row can be shipped. It then installs
 * text watchers that check each edit against those limits, write accepted values back into the
 * item and call activity.updateSummary.
 */
package com.cytatix.operator.biz.delivery.operation;

import app.keyboard.NumberKeyboardHelper;

import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;

import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.pojo.DvyProductExtend;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.BaseRvAdapter;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.paifa.operator.R;

import image.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

public class DeliveryOperationAdapter extends BaseRvAdapter<DeliveryOperationAdapter.ProductViewHolder> {
    /**
     * 小数位数
     */
    private final int scale;

    /**
     * 当前操作的页面
     */
    private final DeliveryOperationActivity activity;
    /**
     * True when bit 0b1000 of the corp module flag is set; for example, a flag of 12 (0b1100)
     * gives 8 > 0, so true, while 4 gives false. When true, bind marks rows with no stock as
     * unshippable, and the quantity watcher caps typed values at the warehouse stock.
     */
    private final boolean auxEnabled;

    /**
     * Raw map keyed by productId. A row whose product has any entry is drawn with 10px padding,
     * and the first edit to that row's quantity removes the entry. getHighlightMap returns this
     * map so that other code can fill it.
     */
    private final LongSparseArray productHighlights = new LongSparseArray();

    /**
     * 自定义键盘
     */
    private NumberKeyboardHelper keyboard;
    /**
     * 数据源
     */
    private List<DvyProductExtend> dataList;
    /**
     * 仓库
     */
    private Warehouse warehouse;
    /**
     * 全选标识
     */
    private boolean selectAll;

    /**
     * The custom keyboard is built only on devices that are not known POS devices, and it starts
     * hidden. On POS devices keyboard stays null; bind disables the system soft input for each
     * field instead and clears the field when it gains focus.
     */
    DeliveryOperationAdapter(DeliveryOperationActivity activity, int scale) {
        AppManager stockManager = DIProvider.getStockManager();
        this.scale = scale;
        this.activity = activity;
        if (!DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            keyboard = new NumberKeyboardHelper(activity);
            keyboard.setHideOnFocusLoss(true);
            keyboard.setResetTextOnShow(true);
            keyboard.hideKeyboard();
        }
        auxEnabled = (stockManager.getSyncManager().getCorpSettingRead().getModuleFlag()
                & 0b1000) > 0;
    }


    @NonNull
    @Override
    protected View createItemView(@NonNull ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_ship_operation_item, parent, false);
    }

    /**
     * Returns 0 until setData supplies a list, so an adapter with no data shows an empty list
     * rather than failing.
     */
    @Override
    public int getItemCount() {
        return (dataList == null) ? 0 : dataList.size();
    }


    /**
     * 获取该index位置的对象
     */
    DvyProductExtend getItem(int index) {
        // Returns null when the index is at or past the end of the list; bind then returns right
        // after storing that null in productExtend.
        return (dataList == null || dataList.size() <= index) ? null : dataList.get(index);
    }

    /**
     * Returns the list field itself, so callers see the quantities that the row watchers write
     * into its items.
     */
    List<DvyProductExtend> getDataList() {
        return dataList;
    }

    LongSparseArray getHighlightMap() {
        return productHighlights;
    }

    public boolean isSelectAll() {
        return selectAll;
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
        // Each bind reads the item at the holder's position when it runs, so a recycled holder
        // always takes the current item's values.
        holder.bind(getItem(position));
    }

    @Override
    protected ProductViewHolder createViewHolder(View itemView, int viewType) {
        return new ProductViewHolder(itemView);
    }

    /**
     * Does nothing on POS devices, where no custom keyboard was created.
     */
    private void hideKeyboard() {
        if (keyboard != null) {
            keyboard.hideKeyboard();
        }
    }

    /**
     * 设置数据
     */
    void setData(List<DvyProductExtend> data) {
        // Stores the list reference as given; the watchers later change its items in place, and a
        // full rebind follows.
        this.dataList = data;
        notifyDataSetChanged();
    }

    /**
     * Every row's stock figure, overStock decision and hint depend on the warehouse, so all rows
     * are rebound.
     */
    public void setWarehouse(Warehouse warehouse) {
        this.warehouse = warehouse;
        notifyDataSetChanged();
    }

    /**
     * The over-stock hint is shown only while selectAll and auxEnabled are both set, so every row
     * is rebound to recompute it.
     */
    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
        notifyDataSetChanged();
    }

    /**
     * Keeps the values worked out in bind (deliverable quantities, stock, unit ratio and product
     * flags) in fields, where the watchers and click handlers read them later. Because holders are
     * recycled, these fields always describe the item bound most recently.
     */
    class ProductViewHolder extends BaseRvAdapter.BaseViewHolder {

        ContentLoadingProgressBar addProgress, subProgress;
        TextView completedButton, nameText, attrText, overhangText, remarkText, stockText, sortText, comboText;
        TextView cannotShippedText, excludeStockText, unitText, hintText, returnsText;
        ImageView productImage, addButton, subButton, nextIcon;
        protected ImageView videoIcon;
        LinearLayout qtyLayout, auxQtyLayout;
        SwipeMenuLayout swipeLayout;
        NumberEditTextView qtyEdit;
        View remarkLine;
        /*辅助单位*/
        TextView auxUnitText;
        ImageView auxAddButton, auxSubButton;
        ContentLoadingProgressBar auxAddProgress, auxSubProgress;
        NumberEditTextView auxQtyEdit;
        /**
         * 该产品最大可发数（所选单位）
         */
        private double deliverableQty;
        /**
         * 该产品最大可发数（基本单位）
         */
        private double deliverableBaseQty;
        /**
         * 该产品最大可发 辅助单位 数
         */
        private double deliverableAuxQty;
        /**
         * 库存
         */
        private double stock;
        /**
         * 是否是组合套餐
         */
        private boolean isCombo;
        /**
         * 是否是非商品
         */
        private boolean isNonInventory;
        /**
         * 是否分批号管理
         */
        private boolean isBatchManaged;
        /**
         * 是否有辅助单位
         */
        private boolean hasAuxUnit;
        /**
         * 当前的待发货项
         */
        private DvyProductExtend productExtend;

        /**
         * Number of base units in the selected unit, so base quantity = selected quantity ×
         * unitRatio. It stays 1 until the first bind.
         */
        private double unitRatio = 1;

        /**
         * Only the main quantity field gets the decimal filter here, with the adapter's scale as
         * one argument.
         */
        ProductViewHolder(@NonNull View itemView) {
            super(itemView);
            bindViews(itemView);
            bindClickListeners(itemView);

            EditTextUtils.setDecimalFilter(qtyEdit, 8, scale);
        }

        /**
         * Only the unit label and the complete button are wired here. The plus and minus buttons
         * get clickListener during each bind, because their behaviour depends on the item.
         */
        private void bindClickListeners(View itemView) {
            unitText.setOnClickListener(this::onViewClicked);
            completedButton.setOnClickListener(this::onViewClicked);
        }

        private void bindViews(View itemView) {
            productImage = itemView.findViewById(R.id.iv_product_image);
            hintText = itemView.findViewById(R.id.tv_product_hint);
            nameText = itemView.findViewById(R.id.tv_product_name);
            attrText = itemView.findViewById(R.id.tv_product_attr);
            stockText = itemView.findViewById(R.id.tv_stock);
            subButton = itemView.findViewById(R.id.iv_subduction);
            subProgress = itemView.findViewById(R.id.pb_sub);
            qtyEdit = itemView.findViewById(R.id.et_product_number);
            addButton = itemView.findViewById(R.id.iv_add);
            addProgress = itemView.findViewById(R.id.pb_add);
            qtyLayout = itemView.findViewById(R.id.ll_qty);
            overhangText = itemView.findViewById(R.id.tv_overhang);
            remarkLine = itemView.findViewById(R.id.line_remark);
            remarkText = itemView.findViewById(R.id.tv_remark);
            completedButton = itemView.findViewById(R.id.tv_check_completed);
            swipeLayout = itemView.findViewById(R.id.swipe_layout);

            sortText = itemView.findViewById(R.id.tv_product_sort);
            cannotShippedText = itemView.findViewById(R.id.tv_cannot_shipped);
            excludeStockText = itemView.findViewById(R.id.tv_exclude_stock);
            comboText = itemView.findViewById(R.id.tv_combo);
            videoIcon = itemView.findViewById(R.id.iv_video);
            nextIcon = itemView.findViewById(R.id.iv_next);

            /*辅助单位*/
            auxUnitText = itemView.findViewById(R.id.tv_aux_unit);
            auxSubButton = itemView.findViewById(R.id.iv_aux_subduction);
            auxSubProgress = itemView.findViewById(R.id.pb_aux_sub);
            auxQtyEdit = itemView.findViewById(R.id.et_product_aux_number);
            auxAddButton = itemView.findViewById(R.id.iv_aux_add);
            auxAddProgress = itemView.findViewById(R.id.pb_aux_add);
            auxQtyLayout = itemView.findViewById(R.id.ll_aux_qty);

            unitText = itemView.findViewById(R.id.tv_unit);
            returnsText = itemView.findViewById(R.id.tv_returns);
        }

        /**
         * 绑定辅助单位
         */
        private void bindAuxQty(DvyProductExtend extend, boolean isNonInventory) {
            if (!hasAuxUnit) {
                auxQtyLayout.setVisibility(View.GONE);
                auxUnitText.setVisibility(View.GONE);
            } else if (isNonInventory || extend.dvyProduct.shouldDeliverAuxiliaryQuantity != 0) {
                auxQtyLayout.setVisibility(View.VISIBLE);
                auxUnitText.setVisibility(View.VISIBLE);
                auxUnitText.setText(extend.productDetail.auxiliaryUnitName);
                // For non-inventory and batch-managed products the field accepts no typing. Taps
                // go to onAuxClick, which hands them to the item click listener.
                if (isNonInventory || isBatchManaged) {
                    auxQtyEdit.setSelectAllOnFocus(false);
                    auxQtyEdit.setInputType(InputType.TYPE_NULL);
                    auxQtyEdit.setOnFocusChangeListener(null);
                    auxQtyEdit.setOnClickListener(this::onAuxClick);
                } else {
                    auxQtyEdit.setSelectAllOnFocus(true);
                    auxQtyEdit.setInputType(EditorInfo.TYPE_NUMBER_FLAG_DECIMAL | EditorInfo.TYPE_NUMBER_FLAG_SIGNED
                            | EditorInfo.TYPE_CLASS_NUMBER);
                    // On POS devices the system keyboard is disabled and the field is cleared when
                    // it gains focus; elsewhere the custom keyboard is attached, if one exists.
                    if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
                        EditTextUtils.disableSoftInput(auxQtyEdit);
                        auxQtyEdit.setOnFocusChangeListener(this::onAuxFocusChanged);
                    } else if (keyboard != null) {
                        keyboard.attach(auxQtyEdit);
                    }
                }
                // Positive documents hide plus at the maximum and remove minus at zero. Negative
                // documents (deliverable below zero) swap the two. For example, with
                // deliverableAuxQty -3 and -3 selected, plus stays visible, moving back toward 0,
                // and minus is removed.
                if (deliverableAuxQty >= 0) {
                    auxAddButton.setVisibility(extend.dvyProduct.selectDeliverAuxiliaryQuantity != deliverableAuxQty ? View.VISIBLE : View.INVISIBLE);
                    auxSubButton.setVisibility(extend.dvyProduct.selectDeliverAuxiliaryQuantity != 0 ? View.VISIBLE : View.GONE);
                } else {
                    // 负数单据
                    auxAddButton.setVisibility(extend.dvyProduct.selectDeliverAuxiliaryQuantity != 0 ? View.VISIBLE : View.INVISIBLE);
                    auxSubButton.setVisibility(extend.dvyProduct.selectDeliverAuxiliaryQuantity != deliverableAuxQty ? View.VISIBLE : View.GONE);
                }
                // Watchers are removed before setText so that showing the stored value neither
                // fires the watcher left by a recycled holder's previous item nor writes this
                // value into that item. The new watcher is added only afterwards.
                auxQtyEdit.removeAllWatchers();
                // A zero quantity is shown as an empty field rather than "0".
                auxQtyEdit.setText(extend.dvyProduct.selectDeliverAuxiliaryQuantity == 0 ? "" : NumberFormatUtils
                        .formatDecimal(extend.dvyProduct.selectDeliverAuxiliaryQuantity, scale));
                auxAddButton.setOnClickListener(clickListener);
                auxSubButton.setOnClickListener(clickListener);
                auxQtyEdit.addTextChangedListener(new SimpleTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        double number = NumberUtils.parseDouble(s.toString());
                        if (deliverableAuxQty >= 0) {
                            // On positive documents a negative entry is rejected by clearing the
                            // field, which runs this watcher again with the empty text.
                            if (number < 0) {
                                ToastUtils.showShortRes(R.string.delivery_input);
                                auxQtyEdit.setText("");
                                return;
                            }
                            auxAddButton.setVisibility(number != deliverableAuxQty ? View.VISIBLE : View.INVISIBLE);
                            auxSubButton.setVisibility(number != 0 ? View.VISIBLE : View.GONE);
                        } else {
                            // 负数单据
                            if (number > 0) {
                                // On negative documents any positive entry is rejected in the same
                                // way.
                                ToastUtils.showShortRes(R.string.delivery_input1);
                                auxQtyEdit.setText("");
                                return;
                            }
                            // A value below the negative limit is clamped, not cleared. With
                            // deliverableAuxQty -5, typing -7 resets the text to the formatted -5;
                            // that setText runs this watcher again, which accepts -5 and stores
                            // it.
                            if (number < deliverableAuxQty) {
                                ToastUtils.showShort(String.format(getContext().getString(
                                        R.string.delivery_error_hint), NumberFormatUtils.formatDecimal(deliverableAuxQty, scale)));
                                auxQtyEdit.setText(NumberFormatUtils.formatDecimal(deliverableAuxQty, scale));
                                EditTextUtils.moveCursorToEnd(auxQtyEdit);
                                return;
                            }
                            auxAddButton.setVisibility(number != 0 ? View.VISIBLE : View.INVISIBLE);
                            auxSubButton.setVisibility(number != deliverableAuxQty ? View.VISIBLE : View.GONE);
                        }
                        // On positive documents a value above the limit is cleared rather than
                        // clamped; with a limit of 4, typing 5 empties the field. The button
                        // visibility has already been updated for 5 before this check runs.
                        if (deliverableAuxQty >= 0 && number > deliverableAuxQty) {
                            ToastUtils.showShortRes(R.string.delivery_input2);
                            auxQtyEdit.setText("");
                            return;
                        }
                        // The accepted value is written to the product total and to the first
                        // detail only; other details keep their values. The summary is then
                        // recalculated.
                        extend.dvyProduct.selectDeliverAuxiliaryQuantity = number;
                        extend.dvyProduct.details.get(0).selectDeliverAuxiliaryQuantity = number;
                        activity.updateSummary();
                    }
                });
            } else {
                auxQtyLayout.setVisibility(View.GONE);
                auxUnitText.setVisibility(View.GONE);
            }
        }

        /**
         * On POS devices, gaining focus empties the field so that typing starts fresh. The empty
         * text runs through the attached watcher like any other edit.
         */
        private void onAuxFocusChanged(View v, boolean hasFocus) {
            if (hasFocus) {
                auxQtyEdit.setText("");
                auxQtyEdit.selectAll();
            }
        }

        /**
         * Passes the auxiliary edit field, not the tapped view, with the adapter position, so the
         * listener can tell which quantity was tapped.
         */
        private void onAuxClick(View v) {
            hideKeyboard();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(auxQtyEdit, getAdapterPosition());
            }
        }

        /**
         * One shared listener serves all four stepper buttons, which are told apart by view id in
         * onButtonClick.
         */
        private final View.OnClickListener clickListener = this::onButtonClick;

        /**
         * Closes any open swipe menu first. For non-inventory and batch-managed rows the tap goes
         * to the item click listener instead of stepping. Otherwise the button changes the field
         * text by 1, for example "2.5" becomes 3.5 formatted to scale, and the text watcher then
         * validates and stores the value.
         */
        private void onButtonClick(View v) {
            swipeLayout.smoothClose();
            if (isNonInventory || isBatchManaged) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, getAdapterPosition());
                }
                return;
            }

            switch (v.getId()) {
                case R.id.iv_add:
                    hideKeyboard();
                    qtyEdit.setText(NumberFormatUtils.formatDecimal(DoubleUtils.add2(NumberUtils.
                            parseDouble(qtyEdit.getText().toString().trim()), 1), scale));
                    qtyEdit.selectAll();
                    break;
                case R.id.iv_subduction:
                    hideKeyboard();
                    qtyEdit.setText(NumberFormatUtils.formatDecimal(DoubleUtils.subtract2(NumberUtils.
                            parseDouble(qtyEdit.getText().toString().trim()), 1), scale));
                    qtyEdit.selectAll();
                    break;
                case R.id.iv_aux_add:
                    hideKeyboard();
                    auxQtyEdit.setText(NumberFormatUtils.formatDecimal(DoubleUtils.add2(NumberUtils.
                            parseDouble(auxQtyEdit.getText().toString().trim()), 1), scale));
                    auxQtyEdit.selectAll();
                    break;
                case R.id.iv_aux_subduction:
                    hideKeyboard();
                    auxQtyEdit.setText(NumberFormatUtils.formatDecimal(DoubleUtils.subtract2(NumberUtils.
                            parseDouble(auxQtyEdit.getText().toString().trim()), 1), scale));
                    auxQtyEdit.selectAll();
                    break;
                default:
                    break;
            }
        }

        @Override
        public int getContentId() {
            return R.id.root;
        }

        /**
         * The view argument only fits the click-listener shape; the preview depends on the product
         * alone.
         */
        private static void previewImage(Product product, View view) {
            ProductUtils.previewProductImage(product);
        }

        /**
         * Same POS focus behaviour as the auxiliary field: gaining focus empties the main quantity
         * so typing starts fresh.
         */
        private void onQtyFocusChanged(View v, boolean hasFocus) {
            if (hasFocus) {
                qtyEdit.setText("");
                qtyEdit.selectAll();
            }
        }

        /**
         * Passes qtyEdit itself with the adapter position, for non-inventory and batch-managed
         * rows whose field is not typeable.
         */
        private void onQtyClick(View v) {
            hideKeyboard();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(qtyEdit, getAdapterPosition());
            }
        }

        /**
         * Converts each detail's selected quantity from the old unit into base units and then into
         * the new unit. The result is capped at that detail's remaining base quantity (should
         * minus real), and the results are added up again into the product total. Example: old
         * ratio 12 with 2 selected gives 24 base; with a new ratio of 1 that stays 24, but if only
         * 20 remain it is capped to 20 and the toast is shown.
         */
        private void changeUnit(Product product, DvyProductExtend dvyProductExtend, int unitIndex, Product.Unit unit) {
            Product.Unit oldUnit = product.unitList.get(dvyProductExtend.dvyProduct.getSelectUnitIndex());
            dvyProductExtend.dvyProduct.selectUnitIndex = unitIndex;

            // The total is reset before the loop because it is rebuilt as the sum of the converted
            // detail quantities.
            dvyProductExtend.dvyProduct.selectDeliverQuantity = 0;
            boolean isOverStock = false;
            for (DvyProductExtend.DvyProduct.Detail detail : productExtend.dvyProduct.details) {
                detail.selectDeliverQuantity = DoubleUtils.multiply2(detail.selectDeliverQuantity, oldUnit.unitRatio);//基本单位
                detail.selectDeliverQuantity = DoubleUtils.divide2(detail.selectDeliverQuantity, unit.unitRatio);//新选择的单位
                double baseQty = DoubleUtils.multiply2(detail.selectDeliverQuantity, unit.unitRatio);//基本单位
                double deliverableBaseQty = DoubleUtils.subtract2(detail.shouldDeliverQuantity, detail.realDeliverQuantity);
                if (baseQty > deliverableBaseQty) {
                    detail.selectDeliverQuantity = DoubleUtils.divide2(deliverableBaseQty, unit.unitRatio);//最大可发数量按新选择的单位显示
                    isOverStock = true;
                }
                dvyProductExtend.dvyProduct.selectDeliverQuantity = DoubleUtils.add2(dvyProductExtend.dvyProduct.selectDeliverQuantity, detail.selectDeliverQuantity);
            }

            // Shown once, however many details were capped.
            if (isOverStock) {
                ToastUtils.showShortRes(R.string.delivery_input2);
            }
            // Rebinding the row makes bind recompute unitRatio and deliverableQty for the new unit
            // and redisplay the quantity.
            notifyItemChanged(getAdapterPosition());
        }

        /**
         * Offers units 0 through getLocalUnitIndex inclusive, in the product's unit-list order.
         * Because the list starts at index 0, a position picked in the dialog is also the index
         * into product.unitList that changeUnit stores.
         */
        private void showUnitDialog() {
            DvyProductExtend dvyProductExtend = getItem(getAdapterPosition());
            Product product = dvyProductExtend.productDetail;

            List<Product.Unit> units = new ArrayList<>();
            for (int i = 0; i <= dvyProductExtend.dvyProduct.getLocalUnitIndex(); i++) {
                units.add(product.unitList.get(i));
            }
            // With only one unit available there is nothing to choose, so no dialog opens.
            if (units.size() <= 1) return;
            List<Product.Unit> unitList = SerializeUtils.copyObject(units);
            // Marks the current unit as selected in the list returned by copyObject, which is the
            // list the dialog shows.
            unitList.get(dvyProductExtend.dvyProduct.getSelectUnitIndex()).setSelected(true);
            BottomListDialog dialog = new BottomListDialog<>(getContext(),
                    unitList, getContext().getString(R.string.choose_delivery_unit), R.style.BottomDialog);
            dialog.setOnItemSelectedListener((position, object) -> changeUnit(
                    product, dvyProductExtend, position, ((Product.Unit) object)));
            dialog.show();
        }

        /**
         * Non-inventory and combo rows pass every click to the base onClick. For other rows the
         * complete button fills in the remaining quantity. The auxiliary quantity is should minus
         * real as is; the main quantity is that difference divided by unitRatio, for example (30 −
         * 6) / 12 = 2. Both setText calls pass through the watchers, which validate and store the
         * values.
         */
        public void onViewClicked(View view) {
            swipeLayout.smoothClose();
            if (isNonInventory || isCombo) {
                super.onClick(view);
            } else {
                switch (view.getId()) {
                    case R.id.tv_check_completed:
                        hideKeyboard();
                        if (productExtend != null) {
                            if (hasAuxUnit) {
                                auxQtyEdit.setText(NumberFormatUtils.formatDecimal(DoubleUtils.subtract2(
                                        productExtend.dvyProduct.shouldDeliverAuxiliaryQuantity,
                                        productExtend.dvyProduct.realDeliverAuxiliaryQuantity), scale));
                            }

                            qtyEdit.setText(NumberFormatUtils.formatDecimal(DoubleUtils.divide2(DoubleUtils.subtract2(
                                    productExtend.dvyProduct.shouldDeliverQuantity,
                                    productExtend.dvyProduct.realDeliverQuantity), unitRatio), scale));
                            qtyEdit.selectAll();
                        }
                        break;
                    case R.id.tv_unit:
                        showUnitDialog();
                        break;
                    default:
                        super.onClick(view);
                        break;
                }
            }
        }

        /**
         * Works out all per-row state and views for one item. The deliverable values and stock
         * must be set before the watchers and button-visibility rules that read them. A null item
         * returns right after being stored, which leaves the views as they were.
         */
        public void bind(DvyProductExtend dvyProductExtend) {
            this.productExtend = dvyProductExtend;
            if (dvyProductExtend == null) return;
            Product product = dvyProductExtend.productDetail;
            // Bit 0x40 of productStatus marks a combo, bit 4 marks a non-inventory item, and bit 1
            // of batchStatus marks batch management.
            isCombo = (product.productStatus & 0x40L) != 0;
            comboText.setVisibility(isCombo ? View.VISIBLE : View.GONE);
            isNonInventory = (product.productStatus & 4L) != 0;//非商品
            isBatchManaged = (product.batchStatus & 1L) != 0;//是否批号商品
            hasAuxUnit = StoreDataUtils.hasAuxiliaryUnit(dvyProductExtend.productDetail);
            nameText.setText(product.productName);
            attrText.setText(ProductUtils.getAttrText(product));
            nextIcon.setVisibility(isNonInventory ? View.VISIBLE : View.GONE);
            // The complete button appears only for regular products that are not batch-managed,
            // the only case that onViewClicked fills in directly.
            completedButton.setVisibility(!isNonInventory && !isBatchManaged ? View.VISIBLE : View.GONE);
            Product.Unit selectUnit = product.unitList.get(dvyProductExtend.dvyProduct.getSelectUnitIndex());
            unitRatio = selectUnit.unitRatio;
            // The remaining base quantity is should minus real; for example, 30 − 6 = 24.
            // deliverableQty is then converted into the selected unit: with a ratio of 12 it
            // becomes 2.
            deliverableQty = deliverableBaseQty = DoubleUtils.subtract2(
                    dvyProductExtend.dvyProduct.shouldDeliverQuantity, dvyProductExtend.dvyProduct.realDeliverQuantity);
            deliverableQty = DoubleUtils.divide2(deliverableQty, unitRatio);//最大可发数量按所选单位显示
            String auxQuantity = "";
            if (hasAuxUnit) {
                // deliverableAuxQty is recomputed only when the product has an auxiliary unit, and
                // only bindAuxQty reads it, under that same condition.
                deliverableAuxQty = DoubleUtils.subtract2(
                        dvyProductExtend.dvyProduct.shouldDeliverAuxiliaryQuantity, dvyProductExtend.dvyProduct.realDeliverAuxiliaryQuantity);
                auxQuantity = String.format("(%s%s)", NumberFormatUtils.formatDecimal(
                        deliverableAuxQty, scale), dvyProductExtend.productDetail.auxiliaryUnitName);
            }

            // The outstanding quantity is shown in the document line's own unit (unitIndex), not
            // the selected one. With 24 base remaining and a ratio of 6, it reads 4 followed by
            // the unit name and any auxiliary text, in black while positive.
            Product.Unit overhangUnit = dvyProductExtend.productDetail.unitList.get(dvyProductExtend.dvyProduct.unitIndex);
            double overhangQty = DoubleUtils.divide2(deliverableBaseQty, overhangUnit.unitRatio);
            overhangText.setText(String.format("%s%s%s", NumberFormatUtils.formatDecimal(overhangQty, scale), overhangUnit.unitName, auxQuantity));
            overhangText.setTextColor(ContextCompat.getColor(overhangText.getContext(), overhangQty > 0 ? R.color.black : R.color.color_515151));

            unitText.setText(selectUnit.unitName);
            unitText.setVisibility(!TextUtils.isEmpty(selectUnit.unitName) ? View.VISIBLE : View.GONE);
            if (!TextUtils.isEmpty(dvyProductExtend.dvyProduct.productRemark)) {
                remarkLine.setVisibility(View.VISIBLE);
                remarkText.setVisibility(View.VISIBLE);
                remarkText.setText(dvyProductExtend.dvyProduct.productRemark);
            } else {
                remarkLine.setVisibility(View.GONE);
                remarkText.setVisibility(View.GONE);
                remarkText.setText("");
            }

            // stock stays 0 when no warehouse is set, which the overStock and hint checks below
            // then use.
            stock = 0;
            // Products with status bit 2048 take their stock from Warehouse.SUPPLIER_WAREHOUSE_ID
            // instead of the selected warehouse.
            if (warehouse != null) {
                //查看该仓库下的该商品库存
                long warehouseId = product.checkProductStatus(2048)
                        ? Warehouse.SUPPLIER_WAREHOUSE_ID : warehouse.warehouseId;
                double auxStock = 0;
                // Adds up stock across all SKUs, using only the first entry in each SKU that
                // matches the warehouse id.
                for (ProductSkuModel sku : product.productSkuModels) {
                    for (ProductSkuModel.Stocks stocks : sku.stocks) {
                        if (stocks.warehouseId == warehouseId) {
                            stock = DoubleUtils.add2(stock, stocks.stock);
                            if (hasAuxUnit) auxStock = DoubleUtils.add2(auxStock, stocks.auxiliaryStock);
                            break;
                        }
                    }
                }
                String auxStockText = "";
                if (hasAuxUnit) {
                    auxStockText = String.format("(%s%s)", NumberFormatUtils.formatDecimal(auxStock, scale), product.auxiliaryUnitName);
                }
                stockText.setText(String.format("%s: %s%s", getContext().getString(R.string.stock),
                        ProductUtils.formatQuantity(stock, product, scale), auxStockText));

                // Grey when stock is positive, darker grey at zero or below.
                stockText.setTextColor(ContextCompat.getColor(stockText.getContext(), stock > 0 ? R.color.color_7F7F7F : R.color.color_515151));
            }
            videoIcon.setVisibility(!TextUtils.isEmpty(product.video) ? View.VISIBLE : View.GONE);

            // A highlighted product gets 10px padding; an unmarked row is reset to 0 because the
            // holder may have been recycled from a highlighted row.
            if (productHighlights.get(dvyProductExtend.productDetail.productId) == null) {
                swipeLayout.setPadding(0, 0, 0, 0);
            } else {
                swipeLayout.setPadding(10, 10, 10, 10);
            }

            // The label follows the first detail flagged excludeStock == 1. Its wording differs
            // for non-inventory items (status bit 4).
            excludeStockText.setVisibility(View.GONE);
            for (DvyProductExtend.DvyProduct.Detail detail : dvyProductExtend.dvyProduct.details) {
                if (detail.excludeStock == 1) {
                    excludeStockText.setVisibility(View.VISIBLE);
                    excludeStockText.setText(
                            (product.productStatus & 4L) != 0
                                    ? R.string.exclude_stock2
                                    : R.string.exclude_stock);
                    break;
                }
            }

            String url = product.getFirstImage();
            ImageLoader2.getInstance().displayImage("product_img_small", url, productImage);
            productImage.setOnClickListener(view -> previewImage(product, view));

            // Same input rules as the auxiliary field: non-inventory and batch-managed rows
            // forward taps, and other rows accept signed decimal input.
            if (isNonInventory || isBatchManaged) {
                qtyEdit.setSelectAllOnFocus(false);
                qtyEdit.setInputType(InputType.TYPE_NULL);
                qtyEdit.setOnFocusChangeListener(null);
                qtyEdit.setOnClickListener(this::onQtyClick);
            } else {
                qtyEdit.setSelectAllOnFocus(true);
                qtyEdit.setInputType(EditorInfo.TYPE_NUMBER_FLAG_DECIMAL | EditorInfo.TYPE_NUMBER_FLAG_SIGNED
                        | EditorInfo.TYPE_CLASS_NUMBER);
                if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
                    EditTextUtils.disableSoftInput(qtyEdit);
                    qtyEdit.setOnFocusChangeListener(this::onQtyFocusChanged);
                } else if (keyboard != null) {
                    keyboard.attach(qtyEdit);
                }
            }

            // Same plus and minus visibility rules as the auxiliary quantity, with the directions
            // swapped on negative documents.
            if (deliverableQty >= 0) {
                addButton.setVisibility(dvyProductExtend.dvyProduct.selectDeliverQuantity != deliverableQty ? View.VISIBLE : View.INVISIBLE);
                subButton.setVisibility(dvyProductExtend.dvyProduct.selectDeliverQuantity != 0 ? View.VISIBLE : View.GONE);
            } else {
                // 负数单据
                addButton.setVisibility(dvyProductExtend.dvyProduct.selectDeliverQuantity != 0 ? View.VISIBLE : View.INVISIBLE);
                subButton.setVisibility(dvyProductExtend.dvyProduct.selectDeliverQuantity != deliverableQty ? View.VISIBLE : View.GONE);
            }
            // Old watchers come off before the stored value is shown, so this setText neither
            // clears the highlight nor re-stores the value; the new watcher is attached only
            // afterwards.
            qtyEdit.removeAllWatchers();
            qtyEdit.setText(dvyProductExtend.dvyProduct.selectDeliverQuantity != 0
                    ? NumberFormatUtils.formatDecimal(dvyProductExtend.dvyProduct.selectDeliverQuantity, scale) : "");

            // Any edit, including one made by the steppers or the complete button, hides the hint
            // and drops the product's highlight before validation.
            qtyEdit.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    hintText.setVisibility(View.GONE);
                    productHighlights.remove(dvyProductExtend.productDetail.productId);
                    swipeLayout.setPadding(0, 0, 0, 0);
                    double number = NumberUtils.parseDouble(s.toString());
                    if (deliverableQty >= 0) {
                        // On positive documents a negative value is rejected by clearing the
                        // field.
                        if (number < 0) {
                            ToastUtils.showShortRes(R.string.delivery_input);
                            qtyEdit.setText("");
                            return;
                        }
                        addButton.setVisibility(number != deliverableQty ? View.VISIBLE : View.INVISIBLE);
                        subButton.setVisibility(number != 0 ? View.VISIBLE : View.GONE);
                    } else {
                        // 负数单据
                        if (number > 0) {
                            // On negative documents any positive value is rejected by clearing the
                            // field.
                            ToastUtils.showShortRes(R.string.delivery_input1);
                            qtyEdit.setText("");
                            return;
                        }
                        // Below the negative limit the value is clamped to the limit, and the
                        // re-entered watcher then stores it.
                        if (number < deliverableQty) {
                            ToastUtils.showShort(String.format(getContext().getString(
                                    R.string.delivery_error_hint), NumberFormatUtils.formatDecimal(deliverableQty, scale)));
                            qtyEdit.setText(NumberFormatUtils.formatDecimal(deliverableQty, scale));
                            EditTextUtils.moveCursorToEnd(qtyEdit);
                            return;
                        }
                        addButton.setVisibility(number != 0 ? View.VISIBLE : View.INVISIBLE);
                        subButton.setVisibility(number != deliverableQty ? View.VISIBLE : View.GONE);
                    }
                    // On positive documents with the stock check enabled, stock is converted into
                    // the selected unit. If the typed value exceeds that stock, and the stock is
                    // itself below the deliverable amount, the value is clamped to the stock.
                    // Example: 30 base at a ratio of 12 gives 2.5; with 4 deliverable and 3 typed,
                    // the text becomes the formatted 2.5, which is then accepted.
                    if (auxEnabled && deliverableQty >= 0) {
                        double auxiliaryStock = DoubleUtils.divideScaled(scale, stock, unitRatio);//将基本单位库存数转换为所选单位库存数
                        if (number > auxiliaryStock && auxiliaryStock < deliverableQty) {
                            ToastUtils.showShortRes(R.string.delivery_error_hint1);
                            qtyEdit.setText(NumberFormatUtils.formatDecimal(auxiliaryStock, scale));
                            EditTextUtils.moveCursorToEnd(qtyEdit);
                            return;// 拒绝负库存
                        }
                    }
                    // Values above the deliverable amount are cleared rather than clamped, as with
                    // the auxiliary quantity.
                    if (deliverableQty >= 0 && number > deliverableQty) {
                        ToastUtils.showShortRes(R.string.delivery_input2);
                        qtyEdit.setText("");
                        return;
                    }
                    // Only the product total and the first detail receive the value, followed by a
                    // summary refresh.
                    dvyProductExtend.dvyProduct.selectDeliverQuantity = number;
                    dvyProductExtend.dvyProduct.details.get(0).selectDeliverQuantity = number;
                    activity.updateSummary();
                }
            });

            // The row number shown is 1-based.
            sortText.setText(String.valueOf(getAdapterPosition() + 1));
            addButton.setOnClickListener(clickListener);
            subButton.setOnClickListener(clickListener);

            // A row is blocked only when the stock check is enabled. For regular products it is
            // blocked when something remains to deliver but the summed warehouse stock is zero or
            // below.
            boolean overStock;
            if (auxEnabled) {
                if (!isNonInventory) {////////////////////////基本单位检验负库存
                    overStock = deliverableQty > 0 && stock <= 0;//没有库存，不可发
                } else if (warehouse != null) {
                    overStock = false;
                    for (DvyProductExtend.DvyProduct.Detail detail : dvyProductExtend.dvyProduct.details) {
                        for (ProductSkuModel sku : product.productSkuModels) {
                            if (detail.skuId == sku.skuId) {
                                for (ProductSkuModel.Stocks stocks : sku.stocks) {
                                    if (stocks.warehouseId == warehouse.warehouseId) {
                                        //没有库存，不可发
                                        overStock = stocks.stock <= 0 && DoubleUtils.subtract2(detail.shouldDeliverQuantity, detail.realDeliverQuantity) > 0;
                                        break;
                                    }
                                }
                                break;
                            }
                        }
                        if (!overStock) break;
                    }
                } else {
                    overStock = false;
                }
            } else {
                overStock = false;
            }

            // Blocked or deleted rows hide every input and show a reason instead; the auxiliary
            // watcher is not installed because bindAuxQty is skipped. Regular products also get
            // notClick set on the item.
            if (overStock || dvyProductExtend.deleteFlag == 1) {
                qtyLayout.setVisibility(View.GONE);
                auxQtyLayout.setVisibility(View.GONE);
                auxUnitText.setVisibility(View.GONE);
                hintText.setVisibility(View.GONE);
                completedButton.setVisibility(View.GONE);
                cannotShippedText.setVisibility(View.VISIBLE);

                if (!isNonInventory) dvyProductExtend.dvyProduct.notClick = true;
                if (dvyProductExtend.deleteFlag == 1) {
                    cannotShippedText.setText(R.string.negative_inventory_cannot_deleted);
                } else {
                    cannotShippedText.setText(R.string.negative_inventory_cannot_shipped);
                }
            } else {
                // Only shippable rows get auxiliary input bound and the main quantity row shown.
                bindAuxQty(dvyProductExtend, isNonInventory);
                qtyLayout.setVisibility(View.VISIBLE);
                cannotShippedText.setVisibility(View.GONE);

                // The hint appears only with select-all and the stock check both on. For regular
                // products it appears when a non-negative selected quantity exceeds stock in the
                // selected unit; for non-inventory items it appears when any detail selects more
                // than its SKU's warehouse stock.
                if (selectAll && auxEnabled) {//不允许负库存
                    hintText.setVisibility(View.GONE);
                    if (!isNonInventory) {
                        if (dvyProductExtend.dvyProduct.selectDeliverQuantity >= 0) {
                            double deliverableStock = DoubleUtils.divideScaled(scale, stock, unitRatio);
                            if (dvyProductExtend.dvyProduct.selectDeliverQuantity > deliverableStock) {
                                hintText.setVisibility(View.VISIBLE);
                            }
                        }
                    } else if (warehouse != null) {
                        boolean isOverStock = false;
                        for (DvyProductExtend.DvyProduct.Detail detail : dvyProductExtend.dvyProduct.details) {
                            for (ProductSkuModel sku : product.productSkuModels) {
                                if (detail.skuId == sku.skuId) {
                                    for (ProductSkuModel.Stocks stocks : sku.stocks) {
                                        if (stocks.warehouseId == warehouse.warehouseId) {
                                            isOverStock = detail.selectDeliverQuantity > 0
                                                    && detail.selectDeliverQuantity > DoubleUtils.divideScaled(scale, stocks.stock, unitRatio);
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }
                            if (isOverStock) {
                                hintText.setVisibility(View.VISIBLE);
                                break;
                            }
                        }
                    }
                } else {
                    hintText.setVisibility(View.GONE);
                }
            }

            // The drop-down arrow appears only when more than one unit is offered (local unit
            // index above 0), which matches the case where showUnitDialog opens, and never on
            // blocked rows.
            if (!overStock && dvyProductExtend.dvyProduct.getLocalUnitIndex() > 0) {
                Drawable drawable = getContext().getResources().getDrawable(R.mipmap.drop_gray);
                unitText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            } else {
                unitText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }
    }
}
