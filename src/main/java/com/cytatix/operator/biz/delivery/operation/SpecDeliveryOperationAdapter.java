/*
 * Renders one delivery row per SKU detail of a single product and validates the quantity the
 * operator picks for each row. The adapter is built from the product and its warehouse and reads
 * the selected unit, stock-check module flag, batch status and auxiliary-unit support once. Each
 * holder's bindDetail computes the remaining quantity, matches the SKU's stock in the warehouse
 * and attaches a fresh text watcher to the quantity field. The watcher checks each edit against
 * the remaining quantity and stock, writes the value back into the detail, recomputes the
 * product-level total in productExtend, and asks the activity to refresh its summary. Batch
 * products take no direct typing; taps go to the item click listener instead.
 */
package com.cytatix.operator.biz.delivery.operation;

import app.keyboard.NumberKeyboardHelper;

import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.pojo.DvyProductExtend;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.BaseRvAdapter;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.paifa.operator.R;

import image.ImageLoader2;

import java.util.List;

public class SpecDeliveryOperationAdapter extends BaseRvAdapter<SpecDeliveryOperationAdapter.SpecDeliveryItemHolder> {
    /**
     * Rows of the product being delivered; the watchers also walk productExtend.dvyProduct.details
     * to build totals, so both are expected to describe the same rows.
     */
    private List<DvyProductExtend.DvyProduct.Detail> details;
    private String unitName;
    /**
     * How many base units one selected unit holds; stock and remaining quantities are divided by
     * it to show them in the selected unit.
     */
    private double unitRatio = 1D;
    private AppManager manager = DIProvider.getStockManager();
    /**
     * Created only on devices that are not known POS terminals, so it stays null on POS devices
     * and every use checks for null.
     */
    private NumberKeyboardHelper keyboardHelper;
    private final DvyProductExtend productExtend;

    private final SpecDeliveryOperationActivity activity;
    private final long warehouseId;
    /**
     * Number of decimal places used when formatting quantities and when dividing stock by
     * unitRatio.
     */
    private final int scale;

    private final boolean stockModuleEnabled;
    private final boolean batchEnabled;
    private final boolean fractionalEnabled;

    SpecDeliveryOperationAdapter(SpecDeliveryOperationActivity activity, DvyProductExtend productExtend, int scale, long warehouseId) {
        this.scale = scale;
        this.warehouseId = warehouseId;
        this.productExtend = productExtend;
        this.activity = activity;
        // The unit starts as the one at the product's selected unit index; the same unit list
        // entry supplies ratio and name.
        setUnit(productExtend.productDetail.unitList.get(productExtend.dvyProduct.getSelectUnitIndex()));

        // 设置KeyboardHelper
        if (!DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            // The custom keyboard starts hidden and hides itself on focus loss, so it only shows
            // for the field it is attached to in bind.
            keyboardHelper = new NumberKeyboardHelper(activity);
            keyboardHelper.setHideOnFocusLoss(true);
            keyboardHelper.setResetTextOnShow(true);
            keyboardHelper.hideKeyboard();
        }
        // 模块标志位8：库存校验
        this.stockModuleEnabled = (manager.getSyncManager().getCorpSettingRead().getModuleFlag() & 8) != 0;
        // 批次状态位1：批次管理
        this.batchEnabled = (productExtend.productDetail.batchStatus & 1L) != 0;
        // Decides if every row shows and validates the auxiliary-unit quantity in addition to the
        // main quantity.
        this.fractionalEnabled = StoreDataUtils.hasAuxiliaryUnit(productExtend.productDetail);
    }

    @Override
    protected View createItemView(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return LayoutInflater.from(parent.getContext()).inflate( R.layout.adapter_spec_ship_operation_item, parent, false);
    }

    @Override
    protected SpecDeliveryItemHolder createViewHolder(View itemView, int viewType) {
        return new SpecDeliveryItemHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // An unset list reads as zero rows instead of failing.
        return details != null ? details.size() : 0;
    }

    /**
     * Returns null when no list is set or the position is past the end; bindDetail accepts null
     * and then leaves the row views as they were.
     */
    public DvyProductExtend.DvyProduct.Detail getDetail(int position) {
        if (details != null && details.size() > position) {
            return details.get(position);
        }

        return null;
    }

    public boolean isFractional() {
        return fractionalEnabled;
    }

    @Override
    public void onBindViewHolder(SpecDeliveryItemHolder holder, int position) {
        DvyProductExtend.DvyProduct.Detail detail = getDetail(position);
        holder.bindDetail(detail);
    }

    public void setDetails(List<DvyProductExtend.DvyProduct.Detail> details) {
        this.details = details;
        notifyDataSetChanged();
    }

    /**
     * Only stores ratio and name; rows pick the new unit up on their next bind, as this does not
     * refresh them.
     */
    public void setUnit(Product.Unit unit) {
        this.unitRatio = unit.unitRatio;
        this.unitName = unit.unitName;
    }

    class SpecDeliveryItemHolder extends BaseViewHolder {
        /**
         * Stock of this row's SKU in the adapter's warehouse, in base units; 0 when no matching
         * SKU or warehouse entry exists.
         */
        private double stockQuantity; // 库存数量
        TextView checkCompletedView;
        TextView cannotShippedView;
        TextView excludeStockView;
        ImageView skuImageView;
        TextView specNameView;
        NumberEditTextView numberEdit;
        ImageView subtractButton;
        ImageView addButton;
        TextView overhangView;
        TextView stockView;
        TextView auxUnitView;
        TextView skuRemarkView;
        NumberEditTextView auxNumberEdit;
        LinearLayout qtyLayout;

        // 辅单位待发数量
        private double shouldDeliverAuxQuantity;
        ImageView auxAddButton;
        ImageView auxSubtractButton;
        LinearLayout auxQtyLayout;
        SwipeMenuLayout swipeLayout;

        /**
         * Remaining quantity in the selected unit; it is the upper bound of input when not
         * negative and the lower bound when negative.
         */
        private double overhang;
        /**
         * Remaining quantity in base units, should minus real delivered.
         */
        private double shouldDeliverQuantity;
        private DvyProductExtend.DvyProduct.Detail detail;

        SpecDeliveryItemHolder(View itemView) {
            super(itemView);
            bindClickListeners(itemView);
            bindViews(itemView);

            // The filter is set once per holder, so it stays across rebinds of recycled rows.
            EditTextUtils.setDecimalFilter(numberEdit,8,scale);
        }

        @Override
        public int getContentId() {
            return 0;
        }

        /**
         * All six views share onViewClicked, which dispatches on the view id.
         */
        private void bindClickListeners(View view) {
            View.OnClickListener listener = this::onViewClicked;
            view.findViewById(R.id.root).setOnClickListener(listener);
            view.findViewById(R.id.iv_add).setOnClickListener(listener);
            view.findViewById(R.id.iv_aux_add).setOnClickListener(listener);
            view.findViewById(R.id.iv_subduction).setOnClickListener(listener);
            view.findViewById(R.id.tv_check_completed).setOnClickListener(listener);
            view.findViewById(R.id.iv_aux_subduction).setOnClickListener(listener);
        }

        private void bindViews(View view) {
            specNameView = view.findViewById(R.id.tv_spec_name);
            subtractButton = view.findViewById(R.id.iv_subduction);
            numberEdit = view.findViewById(R.id.et_product_number);
            addButton = view.findViewById(R.id.iv_add);
            stockView = view.findViewById(R.id.tv_stock);
            overhangView = view.findViewById(R.id.tv_overhang);
            checkCompletedView = view.findViewById(R.id.tv_check_completed);
            swipeLayout = view.findViewById(R.id.swipe_layout);
            qtyLayout = view.findViewById(R.id.ll_qty);
            cannotShippedView = view.findViewById(R.id.tv_cannot_shipped);
            excludeStockView = view.findViewById(R.id.tv_exclude_stock);
            skuImageView = view.findViewById(R.id.iv_sku_image);
            skuRemarkView = view.findViewById(R.id.tv_sku_remark);
            auxUnitView = view.findViewById(R.id.tv_aux_unit);
            auxAddButton = view.findViewById(R.id.iv_aux_add);
            auxSubtractButton = view.findViewById(R.id.iv_aux_subduction);
            auxNumberEdit = view.findViewById(R.id.et_product_aux_number);
            auxQtyLayout = view.findViewById(R.id.ll_aux_qty);
        }

        /**
         * Must run after bindDetail has set shouldDeliverAuxQuantity, because the button
         * visibility and the watcher below compare against it.
         */
        private void bindAuxQuantity(DvyProductExtend.DvyProduct.Detail detail) {
            if (!fractionalEnabled) {
                // 如果辅单位功能未启用，直接隐藏辅数量相关控件
                auxQtyLayout.setVisibility(View.GONE);
                auxUnitView.setVisibility(View.GONE);
                return;
            }

            // 数量为0的辅单位隐藏
            if (detail.shouldDeliverAuxiliaryQuantity == 0) {
                auxQtyLayout.setVisibility(View.GONE);
                auxUnitView.setVisibility(View.GONE);
                return;
            }
            auxQtyLayout.setVisibility(View.VISIBLE);
            auxUnitView.setVisibility(View.VISIBLE);

            // 显示辅单位名称
            auxUnitView.setText(productExtend.productDetail.auxiliaryUnitName);

            if (!batchEnabled) {
                // 非批次货品可直接输入
                auxNumberEdit.setSelectAllOnFocus(true);
                // Signed decimal input is allowed because negative remaining quantities must be
                // entered as negative numbers.
                auxNumberEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
                if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
                    // 禁用系统软键盘
                    EditTextUtils.disableSoftInput(auxNumberEdit);
                    // On POS devices the field clears on focus so the next keypress replaces the
                    // old value.
                    auxNumberEdit.setOnFocusChangeListener(this::onQtyFocusChanged);
                } else {
                    // 使用KeyboardHelper
                    if (keyboardHelper != null) {
                        keyboardHelper.attach(auxNumberEdit);
                    }
                }
            } else {
                // 批次货品点击后交由外部处理
                auxNumberEdit.setSelectAllOnFocus(false);
                auxNumberEdit.setInputType(EditorInfo.TYPE_NULL); // 禁用系统键盘
                auxNumberEdit.setOnFocusChangeListener(null); // 清除焦点监听器
                // Batch rows never take typed input; the tap is reported to the item click
                // listener.
                auxNumberEdit.setOnClickListener(this::onAuxClicked); // 设置点击监听
            }

            // With a non-negative remaining quantity the valid range is 0 to the remainder, so add
            // hides at the top and subtract at zero; with a negative remainder the range runs from
            // the remainder up to 0 and the roles swap. INVISIBLE keeps the add button's space,
            // GONE does not.
            if (shouldDeliverAuxQuantity >= 0) {
                auxAddButton.setVisibility(detail.selectDeliverAuxiliaryQuantity != shouldDeliverAuxQuantity ? View.VISIBLE : View.INVISIBLE);
                auxSubtractButton.setVisibility(detail.selectDeliverAuxiliaryQuantity != 0 ? View.VISIBLE : View.GONE);
            } else {
                auxAddButton.setVisibility(detail.selectDeliverAuxiliaryQuantity != 0 ? View.VISIBLE : View.INVISIBLE);
                auxSubtractButton.setVisibility(detail.selectDeliverAuxiliaryQuantity != shouldDeliverAuxQuantity ? View.VISIBLE : View.GONE);
            }

            // Old watchers from an earlier bind of this recycled holder are dropped first, and the
            // text is set before the new watcher is added, so binding does not run validation or
            // touch the previous detail.
            auxNumberEdit.removeAllWatchers();
            auxNumberEdit.setText(detail.selectDeliverAuxiliaryQuantity == 0 ? "" : NumberFormatUtils.formatDecimal(detail.selectDeliverAuxiliaryQuantity, scale));
            auxNumberEdit.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each setText in this watcher fires it again with the replacement text, so a
                    // corrected value is validated once more before it is stored.
                    double value = NumberUtils.parseDouble(s.toString());
                    if (shouldDeliverAuxQuantity >= 0) {
                        if (value < 0) {
                            ToastUtils.showShortRes(R.string.delivery_input);
                            auxNumberEdit.setText("");
                            return;
                        }
                        auxAddButton.setVisibility(value != shouldDeliverAuxQuantity ? View.VISIBLE : View.INVISIBLE);
                        auxSubtractButton.setVisibility(value != 0 ? View.VISIBLE : View.GONE);
                    } else {
                        if (value > 0) {
                            ToastUtils.showShortRes(R.string.delivery_input1);
                            auxNumberEdit.setText("");
                            return;
                        } else if (value < shouldDeliverAuxQuantity) {
                            ToastUtils.showShort(String.format(getContext().getString(R.string.delivery_error_hint), NumberFormatUtils.formatDecimal(shouldDeliverAuxQuantity, scale)));
                            auxNumberEdit.setText(NumberFormatUtils.formatDecimal(shouldDeliverAuxQuantity, scale));
                            //字符串输入控件光标移动至文本末尾
                            EditTextUtils.moveCursorToEnd(auxNumberEdit);
                            return;
                        } else {
                            auxAddButton.setVisibility(value != 0 ? View.VISIBLE : View.INVISIBLE);
                            auxSubtractButton.setVisibility(value != shouldDeliverAuxQuantity ? View.VISIBLE : View.GONE);
                        }
                    }

                    // Example with a remainder of 5: typing 6 clears the field with a hint; 0
                    // through 5 are stored.
                    if (shouldDeliverAuxQuantity >= 0 && value > shouldDeliverAuxQuantity) {
                        ToastUtils.showShortRes(R.string.delivery_input2);
                        auxNumberEdit.setText("");
                    } else {
                        detail.selectDeliverAuxiliaryQuantity = value;

                        // The product's auxiliary total is rebuilt from scratch as the plain sum
                        // of every detail, fully delivered rows included, so rows changed
                        // elsewhere are counted too.
                        productExtend.dvyProduct.selectDeliverAuxiliaryQuantity = 0D;
                        for (DvyProductExtend.DvyProduct.Detail itemDetail : productExtend.dvyProduct.details) {
                            productExtend.dvyProduct.selectDeliverAuxiliaryQuantity = DoubleUtils.add2(productExtend.dvyProduct.selectDeliverAuxiliaryQuantity, itemDetail.selectDeliverAuxiliaryQuantity);
                        }

                        // Passing true makes the activity refresh with auxiliary quantities
                        // included.
                        activity.updateSurplusText(true);
                    }
                }
            });
        }

        /**
         * Registered only on POS devices in the non-batch auxiliary path.
         */
        private void onQtyFocusChanged(View v, boolean hasFocus) {
            if (hasFocus) {
                auxNumberEdit.setText("");
                auxNumberEdit.selectAll();
            }
        }

        /**
         * Used for batch products, where a tap hands the auxiliary field and row position to the
         * outer click listener.
         */
        private void onAuxClicked(View v) {
            hideKeyboard();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(auxNumberEdit, getAdapterPosition());
            }
        }

        /**
         * Main-quantity twin of onQtyFocusChanged, used only on POS devices for non-batch rows.
         */
        private void onNumberFocusChanged(View v, boolean hasFocus) {
            if (hasFocus) {
                numberEdit.setText("");
                numberEdit.selectAll();
            }
        }

        /**
         * Batch products hand the main quantity field and row position to the outer click
         * listener.
         */
        private void onNumberClicked(View v) {
            hideKeyboard();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(numberEdit, getAdapterPosition());
            }
        }

        /**
         * Every view whose state depends on the detail is reset or set here, since holders are
         * reused across rows.
         */
        public void bindDetail(DvyProductExtend.DvyProduct.Detail detail) {
            this.detail = detail;
            if (detail != null) {
                // Batch rows get no fill-all shortcut because their quantity is chosen outside
                // this adapter.
                checkCompletedView.setVisibility(batchEnabled ? View.GONE : View.VISIBLE);

                shouldDeliverQuantity = DoubleUtils.subtract2(detail.shouldDeliverQuantity, detail.realDeliverQuantity);
                // Example: should 24, real delivered 6 and unitRatio 6 give shouldDeliverQuantity
                // 18 and overhang 3 in the selected unit.
                overhang = DoubleUtils.divide2(shouldDeliverQuantity, unitRatio);

                String auxText = "";
                if (fractionalEnabled) {
                    // 使用辅单位功能
                    shouldDeliverAuxQuantity = DoubleUtils.subtract2(detail.shouldDeliverAuxiliaryQuantity,
                            detail.realDeliverAuxiliaryQuantity);
                    auxText = String.format("(%s%s)", NumberFormatUtils.formatDecimal(shouldDeliverAuxQuantity, scale),
                            productExtend.productDetail.auxiliaryUnitName);
                }

                specNameView.setText(TextUtils.join(" ", detail.elements));
                overhangView.setText(String.format("%s %s%s%s", getContext().getString(R.string.overhang1),
                        NumberFormatUtils.formatDecimal(DoubleUtils.divide2(shouldDeliverQuantity, unitRatio), scale), unitName, auxText));

                // Hidden first so a recycled row that showed the exclude-stock label does not keep
                // it.
                excludeStockView.setVisibility(View.GONE);
                if (this.detail.excludeStock == 1) {
                    excludeStockView.setVisibility(View.VISIBLE);
                    excludeStockView.setText(R.string.exclude_stock);
                }

                ImageLoader2.getInstance().displayImage("product_img_origin", detail.image, skuImageView);

                // Stock text, value and color are reset before the lookup so a row with no match
                // shows nothing instead of the previous row's stock.
                stockQuantity = 0;
                stockView.setText("");
                stockView.setTextColor(ContextCompat.getColor(stockView.getContext(), R.color.color_515151));
                // 匹配sku在当前仓库的库存
                for (ProductSkuModel model : productExtend.productDetail.productSkuModels) {
                    // Only the first SKU model whose id matches is checked; the outer loop stops
                    // there whether or not the warehouse was found.
                    if (model.skuId != detail.skuId) {
                        continue;
                    }
                    for (ProductSkuModel.Stocks stocks : model.stocks) {
                        if (stocks.warehouseId == warehouseId) {
                            stockQuantity = stocks.stock;
                            stockView.setText(String.format("%s: %s", getContext().getString(R.string.stock),
                                    ProductUtils.formatQuantity(stocks.stock, productExtend.productDetail, scale)));
                            // Positive stock is shown in a different color than zero or negative
                            // stock.
                            stockView.setTextColor(ContextCompat.getColor(stockView.getContext(), stocks.stock > 0 ?
                                            R.color.color_7F7F7F : R.color.color_515151
                            ));
                            break;
                        }
                    }
                    break;
                }

                if (!batchEnabled) {
                    // 非批次货品可直接输入
                    numberEdit.setSelectAllOnFocus(true);
                    numberEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
                    if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
                        // 禁用系统软键盘
                        EditTextUtils.disableSoftInput(numberEdit);
                        numberEdit.setOnFocusChangeListener(this::onNumberFocusChanged);
                    } else {
                        // 使用KeyboardHelper
                        if (keyboardHelper != null) {
                            keyboardHelper.attach(numberEdit);
                        }
                    }
                } else {
                    // 批次货品点击后交由外部处理
                    numberEdit.setSelectAllOnFocus(false);
                    numberEdit.setInputType(EditorInfo.TYPE_NULL); // 禁用系统键盘
                    numberEdit.setOnFocusChangeListener(null); // 清除焦点监听器
                    numberEdit.setOnClickListener(this::onNumberClicked); // 设置点击监听
                }

                // Same range rules as the auxiliary buttons, using overhang as the bound in the
                // selected unit.
                if (overhang >= 0) {
                    addButton.setVisibility(detail.selectDeliverQuantity != overhang ? View.VISIBLE : View.INVISIBLE);
                    subtractButton.setVisibility(detail.selectDeliverQuantity != 0 ? View.VISIBLE : View.GONE);
                } else {
                    addButton.setVisibility(detail.selectDeliverQuantity != 0 ? View.VISIBLE : View.INVISIBLE);
                    subtractButton.setVisibility(detail.selectDeliverQuantity != overhang ? View.VISIBLE : View.GONE);
                }

                // Same ordering as for the auxiliary field: stale watchers removed, text set
                // silently, then the new watcher attached.
                numberEdit.removeAllWatchers();
                numberEdit.setText(detail.selectDeliverQuantity == 0 ? "" : NumberFormatUtils.formatDecimal(detail.selectDeliverQuantity, scale));
                numberEdit.addTextChangedListener(new SimpleTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Any edit clears the over-stock highlight that the end of bindDetail may
                        // have applied.
                        numberEdit.setBackgroundResource(R.drawable.shape_f1f1f1_round_2dp);
                        numberEdit.setTextColor(ContextCompat.getColor(numberEdit.getContext(), R.color.black));

                        double value = NumberUtils.parseDouble(s.toString());
                        if (overhang >= 0) {
                            if (value < 0) {
                                ToastUtils.showShortRes(R.string.delivery_input);
                                numberEdit.setText("");
                                return;
                            }
                            addButton.setVisibility(value != overhang ? View.VISIBLE : View.INVISIBLE);
                            subtractButton.setVisibility(value != 0 ? View.VISIBLE : View.GONE);
                        } else {
                            if (value > 0) {
                                ToastUtils.showShortRes(R.string.delivery_input1);
                                numberEdit.setText("");
                                return;
                            } else if (value < overhang) {
                                ToastUtils.showShort(String.format(getContext().getString(R.string.delivery_error_hint), NumberFormatUtils.formatDecimal(overhang, scale)));
                                numberEdit.setText(NumberFormatUtils.formatDecimal(overhang, scale));
                                //字符串输入控件光标移动至文本末尾
                                EditTextUtils.moveCursorToEnd(numberEdit);
                                return;
                            } else {
                                addButton.setVisibility(value != 0 ? View.VISIBLE : View.INVISIBLE);
                                subtractButton.setVisibility(value != overhang ? View.VISIBLE : View.GONE);
                            }
                        }
                        // The stock check applies only to non-negative remaining quantities and
                        // only when the stock-check module is on.
                        if (stockModuleEnabled && overhang >= 0) {
                            // Stock is converted from base units to the selected unit at the
                            // display scale before comparing.
                            final double adjustedStock = DoubleUtils.divideScaled(scale, stockQuantity, unitRatio);
                            // 已输入的数量超过了库存数量
                            if (value > adjustedStock && adjustedStock < overhang) {
                                ToastUtils.showShortRes(R.string.delivery_error_hint1);
                                numberEdit.setText(NumberFormatUtils.formatDecimal(adjustedStock, scale));
                                //字符串输入控件光标移动至文本末尾
                                EditTextUtils.moveCursorToEnd(numberEdit);
                                return;
                            }
                        }
                        if (overhang >= 0 && value > overhang) {
                            ToastUtils.showShortRes(R.string.delivery_input2);
                            numberEdit.setText("");
                            return;
                        }

                        // Only values that passed every check reach the detail.
                        detail.selectDeliverQuantity = value;
                        // The total's sign is negative only if every detail's should-deliver
                        // quantity is negative.
                        boolean negative = true;
                        double selectDeliverQuantity = 0;
                        if (!productExtend.dvyProduct.details.isEmpty()) {
                            for (DvyProductExtend.DvyProduct.Detail itemDetail : productExtend.dvyProduct.details) {
                                negative = negative && itemDetail.shouldDeliverQuantity < 0;

                                // Fully delivered rows are left out of the total.
                                if (itemDetail.realDeliverQuantity == itemDetail.shouldDeliverQuantity) {
                                    continue;
                                }
                                selectDeliverQuantity += Math.abs(itemDetail.selectDeliverQuantity);
                            }
                        }
                        // Example: two negative rows with selected quantities -1 and -1 sum to 2
                        // in absolute value and give a product total of -2.
                        productExtend.dvyProduct.selectDeliverQuantity = negative ? -selectDeliverQuantity : selectDeliverQuantity;

                        // The activity refreshes auxiliary figures too only when auxiliary units
                        // are enabled.
                        activity.updateSurplusText(fractionalEnabled);
                    }
                });

                // 开启库存校验且当前仓库无库存时不可发货
                if (stockModuleEnabled && this.overhang > 0 && stockQuantity <= 0) {
                    qtyLayout.setVisibility(View.GONE);
                    auxQtyLayout.setVisibility(View.GONE);
                    auxUnitView.setVisibility(View.GONE);
                    checkCompletedView.setVisibility(View.GONE);
                    cannotShippedView.setVisibility(View.VISIBLE);
                    detail.notClick = true;
                } else {
                    // Auxiliary controls are bound only here, so they stay hidden for rows blocked
                    // by missing stock.
                    bindAuxQuantity(detail);
                    qtyLayout.setVisibility(View.VISIBLE);
                    cannotShippedView.setVisibility(View.GONE);

                    // 发货数量超过库存时标红背景
                    numberEdit.setBackgroundResource(R.drawable.shape_f1f1f1_round_2dp);
                    numberEdit.setTextColor(ContextCompat.getColor(numberEdit.getContext(), R.color.black));
                    // Example: selected 4 with adjustedStock 3 gives the reddish background;
                    // selected 0 never does.
                    if (this.detail.selectDeliverQuantity > 0 && this.detail.selectDeliverQuantity > DoubleUtils.divideScaled(scale, stockQuantity, unitRatio)) {
                        numberEdit.setBackgroundResource(R.drawable.shape_ffd7d7_round_2dp);
                        numberEdit.setTextColor(ContextCompat.getColor(numberEdit.getContext(), R.color.color_515151));
                    }
                }
            }
        }

        public void onViewClicked(View view) {
            swipeLayout.smoothClose();
            swipeLayout.smoothClose();

            // For batch products every click, including the plus, minus and fill buttons, goes to
            // the base holder's click handling.
            if (batchEnabled) {
                super.onClick(view);
                return;
            }

            switch (view.getId()) {
                case R.id.iv_subduction:
                    if (detail != null) {
                        hideKeyboard();
                        double selectQuantity = NumberUtils.parseDouble(numberEdit.getText().toString().trim()); //当前数量
                        // The step is 1 in the selected unit; example: text 2.5 becomes 1.5. The
                        // watcher then validates the new text and may clamp or clear it.
                        numberEdit.setText(NumberFormatUtils.formatDecimal(DoubleUtils.subtract2(selectQuantity, 1), scale));
                        numberEdit.selectAll(); //从头开始选中
                    }
                    break;
                case R.id.iv_add:
                    if (detail != null) {
                        hideKeyboard();
                        double selectQuantity = NumberUtils.parseDouble(numberEdit.getText().toString().trim()); //当前数量
                        numberEdit.setText(NumberFormatUtils.formatDecimal(DoubleUtils.add2(selectQuantity, 1), scale));
                        numberEdit.selectAll(); //从头开始选中
                    }
                    break;
                // Fills the remaining quantity, should minus real delivered, and for auxiliary
                // products also the remaining auxiliary quantity; the watchers validate both.
                case R.id.tv_check_completed:
                    hideKeyboard();
                    if (detail != null) {
                        if (fractionalEnabled) {
                            auxNumberEdit.setText(NumberFormatUtils.formatDecimal(DoubleUtils.subtract2(detail.shouldDeliverAuxiliaryQuantity,
                                    detail.realDeliverAuxiliaryQuantity), scale));
                        }
                        numberEdit.setText(NumberFormatUtils.formatDecimal(DoubleUtils.subtract2(detail.shouldDeliverQuantity,
                                detail.realDeliverQuantity), scale));
                        numberEdit.selectAll(); //从头开始选中
                    }
                    break;
                case R.id.iv_aux_subduction:
                    if (detail != null) {
                        hideKeyboard();
                        double auxSelect = NumberUtils.parseDouble(auxNumberEdit.getText().toString().trim());
                        auxNumberEdit.setText(NumberFormatUtils.formatDecimal(DoubleUtils.subtract2(auxSelect, 1), scale));
                        auxNumberEdit.selectAll(); //从头开始选中
                    }
                    break;
                case R.id.iv_aux_add:
                    if (detail != null) {
                        hideKeyboard();
                        double auxSelect = NumberUtils.parseDouble(auxNumberEdit.getText().toString().trim());
                        auxNumberEdit.setText(NumberFormatUtils.formatDecimal(DoubleUtils.add2(auxSelect, 1), scale));
                        auxNumberEdit.selectAll();
                    }
                    break;
                default:
                    super.onClick(view);
                    break;
            }
        }
    }

    /**
     * Does nothing on POS devices, where no custom keyboard was created.
     */
    private void hideKeyboard() {
        // 隐藏自定义数字键盘
        if (keyboardHelper != null) {
            keyboardHelper.hideKeyboard();
        }
    }
}
