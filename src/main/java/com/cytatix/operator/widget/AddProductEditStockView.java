/*
 * Shows and edits a product's stock in one of three layouts chosen per product: a read-only
 * quantity label, a single EditText beside the unit name, or a grid with one editable cell per
 * unit. setProduct is the entry point. It compares the product's spec structure with a snapshot of
 * the previous product, clears the stock when that structure changed, then hands off to
 * updateStockDisplay. Edits flow back by writing to the current product through setProductStock,
 * either from stockEdit's watcher or from the grid adapter, which splits the stock across units
 * and sums each cell's value times its unit ratio. setQtyScale should come first, since formatting
 * and input filters read qtyScale.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.paifa.operator.R;

import java.util.Collections;
import java.util.List;

public class AddProductEditStockView extends LinearLayout {

    private TextView titleView;
    private TextView unitView;
    private EditText stockEdit;

    private ImageView rightIcon;
    private RecyclerView unitRecycler;

    /**
     * Gate for stockEdit's watcher, so text set by code can be kept from being written back into
     * product.
     */
    private boolean listening = true;

    /**
     * Product both watchers write edited stock into; it is stored only by updateStockDisplay, and
     * only while the view is not GONE.
     */
    private Product product;
    /**
     * Decimal places used for formatting quantities and for input filters; it stays zero until
     * setQtyScale is called.
     */
    private int qtyScale;

    private EditStockAdapter stockAdapter;

    /**
     * Created together with stockAdapter on the first multi-unit display, so a non-null value also
     * means the recycler already has its adapter and decoration.
     */
    private SpaceItemDecoration spaceDecoration;

    /**
     * Snapshot of the previous product from SerializeUtils.copyObject, compared with the next
     * product in setProduct.
     */
    private Product lastProduct;

    public AddProductEditStockView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public AddProductEditStockView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        initViews(context);
    }

    private void initViews(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.layout_of_add_product_edit_stock, this);
        titleView = root.findViewById(R.id.tv_title);
        unitView = root.findViewById(R.id.tv_unit);
        stockEdit = root.findViewById(R.id.et_stock);
        rightIcon = root.findViewById(R.id.iv_right_icon);
        unitRecycler = root.findViewById(R.id.rv_unit_stock);

        stockEdit.setSelectAllOnFocus(true);
        stockEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listening) {
                    // Runs for every text change, including the setText calls in
                    // updateStockDisplay and setProduct, which is why setProduct turns listening
                    // off before blanking the field.
                    product.setProductStock(NumberUtils.parseDouble(s.toString()));
                }
            }
        });

        if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            EditTextUtils.disableSoftInput(stockEdit);
        }
    }

    /**
     * Picks the layout for the product and fills it with productStock. sectorRatio appears only in
     * read-only mode, in parentheses after the formatted stock and before auxiliaryUnitName.
     * Nothing changes while the view is GONE.
     */
    private void updateStockDisplay(Product product, double productStock, double sectorRatio) {
        if (getVisibility() == GONE) {
            return;
        }

        this.product = product;

        // Read-only mode applies when the sync manager's product flag is on or the product has any
        // spec details. stockEdit is made INVISIBLE rather than GONE, so it still takes up its
        // space in the layout.
        boolean isPosDevice = DIProvider.getStockManager().getSyncManager().isProductFlagEnabled();
        if (isPosDevice || product.specDetailList.size() > 0) {
            unitRecycler.setVisibility(GONE);
            stockEdit.setVisibility(INVISIBLE);

            rightIcon.setVisibility(VISIBLE);

            unitView.setVisibility(VISIBLE);
            unitView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_7F7F7F));

            titleView.setPadding(0, getContext().getResources().getDimensionPixelSize(R.dimen.dp_14), 0, getContext().getResources().getDimensionPixelSize(R.dimen.dp_14));

            if (TextUtils.isEmpty(product.auxiliaryUnitName)) {
                unitView.setText(ProductUtils.formatQuantity(productStock, product, qtyScale));
            } else {
                String string = ProductUtils.formatQuantity(productStock, product, qtyScale) + "(" + NumberFormatUtils.formatDecimal(sectorRatio, qtyScale) + product.auxiliaryUnitName + ")";
                unitView.setText(string);
            }
        } else {
            // Multi-unit mode: the grid uses two columns when there are exactly two units and
            // three otherwise, so four units wrap onto a second row.
            if (product.unitList.size() > 1) {
                rightIcon.setVisibility(GONE);

                unitView.setVisibility(GONE);
                stockEdit.setVisibility(GONE);

                unitRecycler.setVisibility(VISIBLE);

                titleView.setPadding(0, getContext().getResources().getDimensionPixelSize(R.dimen.dp_14), 0, 0);

                // The decoration, adapter and first layout manager are created once. Later calls
                // only update the span count and replace the layout manager, so the column count
                // follows the new unit count.
                if (spaceDecoration == null) {
                    spaceDecoration = new SpaceItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dp_10), product.unitList.size() == 2 ? 2 : 3);
                    unitRecycler.addItemDecoration(spaceDecoration);
                    unitRecycler.setLayoutManager(new GridLayoutManager(getContext(), product.unitList.size() == 2 ? 2 : 3));
                    stockAdapter = new EditStockAdapter();
                    unitRecycler.setAdapter(stockAdapter);
                } else {
                    spaceDecoration.setSpanCount(product.unitList.size() == 2 ? 2 : 3);
                    unitRecycler.setLayoutManager(new GridLayoutManager(getContext(), product.unitList.size() == 2 ? 2 : 3));
                }
                // setStock must come before setData, because setNewData rebinds the rows and each
                // bind consumes the total that setStock loaded.
                stockAdapter.setStock(productStock);
                stockAdapter.setData(product.unitList);

            } else {
                titleView.setPadding(0, getContext().getResources().getDimensionPixelSize(R.dimen.dp_14), 0, getContext().getResources().getDimensionPixelSize(R.dimen.dp_14));

                rightIcon.setVisibility(View.GONE);
                unitRecycler.setVisibility(GONE);
                unitView.setVisibility(View.VISIBLE);
                unitView.setTextColor(ContextCompat.getColor(getContext(), R.color.black));

                // Single-unit mode takes the first unit's name, so unitList must hold at least one
                // unit here.
                unitView.setText(product.unitList.get(0).unitName);
                stockEdit.setVisibility(View.VISIBLE);
                // Zero stock shows an empty field rather than a formatted zero. Because listening
                // is true here, this setText also passes through the watcher into product.
                stockEdit.setText(productStock == 0 ? "" : NumberFormatUtils.formatDecimal(Double.valueOf(productStock), qtyScale));
            }
        }
    }

    ///////////
    // public
    ///////////

    public void setTitle(String titleText) {
        titleView.setText(titleText);
    }

    public void setProduct(Product product) {
        if (lastProduct != null) {
            // The spec structure counts as changed when the number of specs differs, when any
            // spec's element count differs, or when element ids differ at the same index, so
            // reordered elements also count as a change.
            boolean modifySpecs = lastProduct.specDetailList.size() != product.specDetailList.size();
            if (!modifySpecs) {
                for (int i = 0; i < product.specDetailList.size(); i++) {
                    Spec newSpec = product.specDetailList.get(i);
                    Spec lastSpec = lastProduct.specDetailList.get(i);

                    if (newSpec.specElements.size() != lastSpec.specElements.size()) {
                        modifySpecs = true;
                        break;
                    }
                    if (modifySpecs) {
                        break;
                    }
                    for (int j = 0; j < newSpec.specElements.size(); j++) {
                        SpecElement newElement = newSpec.specElements.get(j);
                        SpecElement lastElement = lastSpec.specElements.get(j);
                        if (newElement.elementId != lastElement.elementId) {
                            modifySpecs = true;
                            break;
                        }
                    }
                }
            }
            if (modifySpecs) {
                // Old stock is discarded on the product and in every display. The adapter clear
                // also rebinds the grid so each cell is emptied.
                product.clearProductStock();
                listening= false;
                unitView.setText("");
                stockEdit.setText("");
                if (stockAdapter != null) {
                    stockAdapter.clearStock();
                }
                listening = true;
            }
        }

        // The snapshot is taken after any clearing, so the next call compares against this
        // product's structure. auxiliaryStock is the figure shown in parentheses in read-only
        // mode.
        lastProduct = (Product) SerializeUtils.copyObject(product);
        updateStockDisplay(product, product.productStock, product.auxiliaryStock);
    }

    public void setQtyScale(int qtyScale) {
        this.qtyScale = qtyScale;
        // Grid cells read qtyScale only when their holders are created, so cells created earlier
        // keep the scale that was set at that time.
        EditTextUtils.setDecimalFilter(stockEdit, 8, qtyScale);
    }

    /**
     * Grid adapter that splits one stock figure across units and rebuilds it when a cell is
     * edited. stockMap holds each row's count by position, total is the amount still to distribute
     * during binding, and stock is the recombined sum.
     */
    class EditStockAdapter extends BaseQuickAdapter<Product.Unit, EditStockAdapter.EditStockAdapterHolder> {

        private final SparseArray<Double> stockMap = new SparseArray<>();

        private double total;
        private double stock;

        public EditStockAdapter() {
            super(R.layout.adapter_item_add_product_edit_stock, null);
        }

        public void clearStock() {
            stock = 0;
            total = 0;
            stockMap.clear();
            notifyDataSetChanged();
        }

        public void setData(List<Product.Unit> list) {
            // Reversing the list returned by copyObject decides which unit binds first and which
            // binds last and takes the remainder.
            List<Product.Unit> unitList = (List<Product.Unit>) SerializeUtils.copyObject(list);
            Collections.reverse(unitList);
            setNewData(unitList);
        }

        public void setStock(double stock) {
            // Clearing stockMap keeps the cell watchers inactive until every row has been bound
            // again.
            this.stock = stock;
            this.total = stock;
            stockMap.clear();
        }

        @Override
        protected void convert(@NonNull EditStockAdapterHolder helper, Product.Unit item) {
            helper.tvUnitName.setText(item.unitName);

            // The split works only if rows bind in position order. Each bind takes whole units out
            // of total, and the last row gets whatever remains, fractional or not. Example with
            // ratios 12 then 1 and stock 25: row 0 gets floor(25/12) = 2, leaving 1, and row 1 is
            // last and shows 1.
            int pos = helper.getAdapterPosition();
            //是最后一个
            if (pos == getItemCount() - 1 && total != 0) {
                stockMap.put(pos, total);
                helper.etUnitStock.setTextNotNotify(NumberFormatUtils.formatDecimal(total, qtyScale));
            } else if (Math.abs(total) < item.unitRatio) {
                stockMap.put(pos, 0D);
                helper.etUnitStock.setTextNotNotify("");
            } else {
                double count;
                // With -25 and ratio 12, ceil(-25/12) = -2 leaves -1 for the last row, mirroring
                // the positive case.
                if (total >= 0) {
                    //正数，向下取整
                    count = Math.floor(DoubleUtils.divide2(total, item.unitRatio));
                } else {
                    //负数，向上取整
                    count = Math.ceil(DoubleUtils.divide2(total, item.unitRatio));
                }
                total = DoubleUtils.subtractScaled(qtyScale, total, DoubleUtils.multiply2(count, item.unitRatio));
                stockMap.put(pos, count);
                helper.etUnitStock.setTextNotNotify(NumberFormatUtils.formatDecimal(count, qtyScale));
            }
        }

        class EditStockAdapterHolder extends BaseViewHolder {

            TextView tvUnitName;
            NumberEditTextView etUnitStock;

            public EditStockAdapterHolder(View itemView) {
                super(itemView);
                tvUnitName = itemView.findViewById(R.id.tv_unit_name);
                etUnitStock = itemView.findViewById(R.id.et_unit_stock);
                etUnitStock.setSelectAllOnFocus(true);
                EditTextUtils.setDecimalFilter(etUnitStock, 8, qtyScale);

                if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
                    EditTextUtils.disableSoftInput(etUnitStock);
                }

                etUnitStock.addTextChangedListener(new SimpleTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Acts only once stockMap has an entry for every row, so the product is
                        // not recomputed from a half-bound grid. The new stock is the sum of each
                        // cell's value times the unitRatio at that position; for example, cells 2
                        // and 1 with ratios 12 and 1 give 25.
                        if (stockMap.size() >= getData().size()) {
                            double value = NumberUtils.parseDouble(s.toString());
                            stockMap.put(getAdapterPosition(), value);
                            stock = 0;
                            for (int i = 0; i < stockMap.size(); i++) {
                                int pos = stockMap.keyAt(i);
                                stock = DoubleUtils.add2(stock, DoubleUtils.multiply2(stockMap.get(pos), getData().get(pos).unitRatio));
                            }
                            product.setProductStock(stock);
                        }
                    }
                });
            }
        }
    }
}
