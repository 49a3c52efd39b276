/*
 * Drives a RecyclerView that shows one counted product during a stock count. The list holds a
 * header with image and total stock, spec selectors, one quantity-entry row per batch and a remark
 * box. getItemViewType reads each StockCountItem's item type, onCreateViewHolder turns types 0 to
 * 6 into seven holder kinds, and onBindViewHolder passes the item to that holder's bindItem.
 * Quantity and remark edits are written straight into the InventoryProductBatch or
 * InventoryProduct kept as the EditText's tag, and the listener hears when a quantity really
 * changes. One NumberKeyboardHelper per adapter is shared by the tab, tag, unit and remark
 * holders, and holders copy the listener when they are constructed.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import app.keyboard.NumberKeyboardHelper;
import image.ImageLoader2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.databinding.AdapterStockProductDetailHeaderBinding;
import com.cytatix.operator.databinding.AdapterStockProductDetailRemarkBinding;
import com.cytatix.operator.databinding.AdapterStockProductDetailSpecBinding;
import com.cytatix.operator.databinding.AdapterStockProductDetailTabBinding;
import com.cytatix.operator.databinding.AdapterStockProductDetailTagBinding;
import com.cytatix.operator.databinding.AdapterStockProductDetailUnitMultiBinding;
import com.cytatix.operator.databinding.AdapterStockProductDetailUnitSingleBinding;
import com.cytatix.operator.pojo.Element;
import com.cytatix.operator.pojo.InventoryProduct;
import com.cytatix.operator.pojo.InventoryProductBatch;
import com.cytatix.operator.pojo.InventoryProductSku;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.widget.BaseMultiRvAdapter;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.searchTagView.FlowLayout;
import com.paifa.operator.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The items list is untyped and each element is cast to StockCountItem when its type is read or it
 * is bound, so any other element type fails at those casts.
 */
public class StockProductDetailAdapter extends BaseMultiRvAdapter<BaseMultiRvAdapter.BaseMultiViewHolder, StockCountItem> {
    private List items;
    private Activity activity;
    /**
     * Single custom number keyboard for the whole list; every unit and remark holder receives this
     * same instance, so showing or hiding it from one row affects all rows.
     */
    private NumberKeyboardHelper selectionHelper;
    /**
     * Passed on to holders both for formatting stored quantities and for the decimal input filters
     * on quantity fields.
     */
    private int decimalPlaces; //数量 小数点位数
    private StockProductDetailListener listener;
    /**
     * Static, so the value belongs to the class rather than to one adapter: each constructor
     * overwrites it and holders read it through isEditEnabled(), meaning the most recently built
     * adapter decides editability for every live row.
     */
    private static boolean editEnabled = true; //是否可编辑

    /**
     * Also static; the unit holders pass it to attachWithOptions when they register their fields
     * with the number keyboard, so it is read only when a holder is constructed.
     */
    private static boolean locked = false; //是否锁定

    /**
     * Convenience constructor that leaves editing enabled.
     */
    StockProductDetailAdapter(Activity activity, View keyboardLayer, List items, int decimalPlaces) {
        this(activity, keyboardLayer, items, true, decimalPlaces);
    }

    /**
     * The keyboard helper is tied to the given overlay view; its visibility callback goes through
     * onEditModeChanged, which reads the listener field at call time, so a listener set later
     * still receives keyboard toggles.
     */
    StockProductDetailAdapter(Activity activity, View keyboardLayer, List items, boolean editEnabled, int decimalPlaces) {
        this.activity = activity;
        selectionHelper = new NumberKeyboardHelper(activity, keyboardLayer);
        selectionHelper.setVisibilityListener(visible -> onEditModeChanged(activity, visible));
        this.items = items;
        // Assigns the static field through an instance reference, which changes the flag for every
        // holder in the process, not just this adapter's.
        this.editEnabled = editEnabled;
        this.decimalPlaces = decimalPlaces;
    }

    static boolean isLocked() {
        return locked;
    }

    static boolean isEditEnabled() {
        return editEnabled;
    }

    /**
     * Package-visible entry point to the private fillBatchInfo, called by both unit holders with
     * their own views; it adds no logic of its own.
     */
    static void bindBatchInfo(Context context, StockCountItem item, ViewGroup layoutBatch, TextView tvBatch, TextView tvProduceDate, TextView tvValidDate, RelativeLayout lyAssistUnit, TextView tvAssistUnit, EditText etAssistUnit,
                              TextView tvBatchStock, int decimalPlaces) {
        fillBatchInfo(context, item, layoutBatch, tvBatch, tvProduceDate, tvValidDate, lyAssistUnit, tvAssistUnit, etAssistUnit, tvBatchStock, decimalPlaces);
    }

    /**
     * Runs on every visibility change of the number keyboard, shown or hidden: the listener hears
     * first, then EditTextUtils.hideKeyboard is called in both cases.
     */
    private void onEditModeChanged(Activity activity, boolean visible) {
        if (listener != null) {
            listener.onKeyboardToggled(visible);
        }
        EditTextUtils.hideKeyboard(activity);
    }

    /**
     * 批号、保质期 的信息显示
     */
    private static void fillBatchInfo(Context context, StockCountItem item, ViewGroup layoutBatch, TextView tvBatch, TextView tvProduceDate, TextView tvValidDate, RelativeLayout lyAssistUnit, TextView tvAssistUnit, EditText etAssistUnit,
                                      TextView tvBatchStock, int decimalPlaces) {
        // Product信息
        InventoryProduct product = item.getProduct();
        // With no product or no batch the method returns before touching any view, so a recycled
        // row keeps whatever batch lines it showed before.
        if (product == null) {
            return;
        }

        // Batch信息
        InventoryProductBatch batch = item.getBatch();
        if (batch == null) {
            return;
        }

        // 单位
        List<Product.Unit> units = product.unitList;
        // ---------------------------------------------①批次 如果没有批次的话，则不显示---------------------------------
        boolean open = (product.batchStatus & 2L) != 0; //是否启用批次
        // The batch-number and shelf-life bits of batchStatus are tested separately, so a product
        // can show either line, both, or neither.
        if (open) {
            tvBatch.setVisibility(View.VISIBLE);
            // A null or empty batch number still shows the label, with nothing after it.
            tvBatch.setText(context.getString(R.string.stock_count_batch_no) + (!TextUtils.isEmpty(batch.batchNo) ? batch.batchNo : ""));
        } else {
            tvBatch.setVisibility(View.GONE);
        }
        // ---------------------------------------------②保质期 如果没有保质期的话，则不显示---------------------------------
        open = (product.batchStatus & 4L) != 0; //是否启用保质期
        if (open) {
            tvProduceDate.setVisibility(View.VISIBLE);
            tvValidDate.setVisibility(View.VISIBLE);
            // A manufacture or failure time of 0 is treated as unset and shown as an empty date
            // after the label instead of being formatted.
            String produceTime = batch.manufactureTime == 0 ? "" : DateUtils.formatTime(batch.manufactureTime, "yyyy-MM-dd");
            tvProduceDate.setText(context.getString(R.string.stock_count_production_date) + produceTime); // 生产日期

            String validTime = batch.failureTime == 0 ? "" : DateUtils.formatTime(batch.failureTime, "yyyy-MM-dd");
            tvValidDate.setText(context.getString(R.string.stock_count_expiry_date) + validTime); // 到期日期
        } else {
            tvProduceDate.setVisibility(View.GONE);
            tvValidDate.setVisibility(View.GONE);
        }
        // ---------------------------------------------②辅助单位--------------------------------------------

        if (!TextUtils.isEmpty(product.auxiliaryUnitName)) {
            lyAssistUnit.setVisibility(View.VISIBLE);
            tvAssistUnit.setText(product.auxiliaryUnitName);
            // The tag must be set before setText: the assist field's text watcher writes into
            // whatever batch is in the tag, so setting the text first would fire the watcher
            // against the previous batch of a recycled row.
            etAssistUnit.setTag(batch);
            etAssistUnit.setText((batch.auxiliaryUnitQuantity != null) ? NumberFormatUtils.formatDecimal(batch.auxiliaryUnitQuantity, decimalPlaces) : "");
        } else {
            lyAssistUnit.setVisibility(View.GONE);
        }
        // ---------------------------------------------③批次库存--------------------------------------------
        // 批次序号不为0时显示批次库存
        if (item.getBatchIndex() != 0) {
            tvBatchStock.setVisibility(View.VISIBLE);
            // The assist part stays empty without an auxiliary unit, so the stock format then gets
            // an empty second argument; with one, the line joins the main-unit stock from
            // formatQuantityWithUnits and the auxiliary stock formatted to decimalPlaces.
            String assitUnit = "";
            if (!TextUtils.isEmpty(product.auxiliaryUnitName)) {
                assitUnit = String.format(context.getString(R.string.stock_count_product_assist_stock),
                        NumberFormatUtils.formatDecimal(batch.auxiliaryRealStock, decimalPlaces), product.auxiliaryUnitName);
            }
            String batchStock = String.format(context.getString(R.string.stock_count_product_stock), ProductUtils.formatQuantityWithUnits(batch.realStock, units, decimalPlaces), assitUnit);
            tvBatchStock.setText(batchStock);
        } else {
            tvBatchStock.setVisibility(View.GONE);
        }

        // The whole batch block collapses only when all four text lines are gone; the assist-unit
        // row is not part of this check and keeps its own visibility.
        if (tvBatch.getVisibility() == View.GONE && tvProduceDate.getVisibility() == View.GONE && tvValidDate.getVisibility() == View.GONE && tvBatchStock.getVisibility() == View.GONE) {
            layoutBatch.setVisibility(View.GONE);
        } else {
            layoutBatch.setVisibility(View.VISIBLE);
        }
    }

    /**
     * View types come from StockCountItem.getItemType: 0 header, 1 element list, 2 element tags, 3
     * chosen spec with its stock, 4 single-unit batch row, 5 multi-unit batch row, 6 remark. Any
     * other type leaves viewHolder null, and null is returned.
     */
    @Override
    public BaseMultiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseMultiViewHolder viewHolder = null;
        switch (viewType) {
            case 0: {
                AdapterStockProductDetailHeaderBinding binding = AdapterStockProductDetailHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                // The header, tab, tag and unit holders copy the adapter's current listener here;
                // a listener set after a holder is created never reaches that holder.
                viewHolder = new StockProductDetailHeaderViewHolder(activity, binding, listener, decimalPlaces);
            }
            break;
            case 1: {
                AdapterStockProductDetailTabBinding binding = AdapterStockProductDetailTabBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = new StockProductDetailTabViewHolder(activity, selectionHelper, binding, listener);
            }
            break;
            case 2: {
                AdapterStockProductDetailTagBinding binding = AdapterStockProductDetailTagBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = new StockProductDetailTagViewHolder(activity, selectionHelper, binding, listener);
            }
            break;
            case 3: {
                AdapterStockProductDetailSpecBinding binding = AdapterStockProductDetailSpecBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = new StockProductDetailSpecViewHolder(activity, selectionHelper, binding, decimalPlaces);
            }
            break;
            case 4: {
                AdapterStockProductDetailUnitSingleBinding binding = AdapterStockProductDetailUnitSingleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = new StockProductDetailUnitSingleViewHolder(activity, selectionHelper, binding, decimalPlaces, listener);
            }
            break;
            case 5: {
                AdapterStockProductDetailUnitMultiBinding binding = AdapterStockProductDetailUnitMultiBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = new StockProductDetailUnitMultiViewHolder(activity, selectionHelper, binding, decimalPlaces, listener);
            }
            break;
            case 6: {
                AdapterStockProductDetailRemarkBinding binding = AdapterStockProductDetailRemarkBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = new StockProductDetailRemarkViewHolder(activity, selectionHelper, binding);
            }
            break;
        }
        return viewHolder;
    }


    /**
     * Shows product name, image, attributes and total stock, with a close icon and a stock-flow
     * link.
     */
    public static class StockProductDetailHeaderViewHolder extends BaseMultiRvAdapter.BaseMultiViewHolder<StockCountItem> {

        private StockProductDetailListener listener;
        private Activity activity;
        private int decimalPlaces;
        private AdapterStockProductDetailHeaderBinding binding;

        StockProductDetailHeaderViewHolder(Activity activity, ViewBinding binding, StockProductDetailListener listener, int decimalPlaces) {
            super(binding.getRoot());
            this.activity = activity;
            this.decimalPlaces = decimalPlaces;
            this.listener = listener;
            this.binding = (AdapterStockProductDetailHeaderBinding) binding;

            // The close icon is wired only when a listener exists and reports editable; otherwise
            // it is hidden, which also keeps onCloseClick from running with a null listener.
            if (null != listener && listener.isEditable()) {
                this.binding.ivClose.setOnClickListener(this::onCloseClick);
            } else {
                this.binding.ivClose.setVisibility(View.GONE);
            }

            this.binding.tvStockFlow.setOnClickListener(this::onStockFlowClick);
        }

        private void onCloseClick(View view) {
            listener.onCloseClick();
        }

        /**
         * The product is read back from the tag that bindItem puts on the view, so a click before
         * the first bind passes null to the listener.
         */
        private void onStockFlowClick(View view) {
            InventoryProduct product = (InventoryProduct) view.getTag();
            if (listener != null) {
                listener.onStockFlowClick(product);
            }
        }

        @Override
        public void bindItem(StockCountItem item) {
            InventoryProduct product = item.getProduct();

            // A missing product leaves every header view as previously bound.
            if (product == null) return;

            binding.tvTitle.setText(product.productName);
            ImageLoader2.getInstance().displayImage("product_img_small", product.productImg, binding.ivImage);
            binding.tvProductAttr.setText(ProductUtils.joinProductAttrs(product, "  |  "));

            String text = ProductUtils.formatQuantityWithUnits(product.realStock, product.unitList, 2);
            binding.tvStock.setText(text);

            // Reset to empty so a product without an auxiliary unit clears the text left by a
            // recycled row.
            text = "";
            if (!TextUtils.isEmpty(product.auxiliaryUnitName)) {
                text = String.format(activity.getString(R.string.stock_count_product_assist_stock),
                        NumberFormatUtils.formatDecimal(product.auxiliaryRealStock, decimalPlaces), product.auxiliaryUnitName);
            }
            binding.tvStockAssist.setText(text);
            binding.tvStockFlow.setTag(product);
        }

        @Override
        public int getContentId() {
            return R.id.root;
        }
    }


    /**
     * Lists the SKU's elements as tappable rows and colours the one matching the item's current
     * element.
     */
    public static class StockProductDetailTabViewHolder extends BaseMultiRvAdapter.BaseMultiViewHolder<StockCountItem> {

        private NumberKeyboardHelper selectionHelper;
        private StockProductDetailListener listener;
        private Activity activity;
        private AdapterStockProductDetailTabBinding binding;

        StockProductDetailTabViewHolder(Activity activity, NumberKeyboardHelper selectionHelper, ViewBinding binding, StockProductDetailListener listener) {
            super(binding.getRoot());
            this.activity = activity;
            this.binding = (AdapterStockProductDetailTabBinding) binding;
            this.selectionHelper = selectionHelper;
            this.listener = listener;
        }

        /**
         * Hides the number keyboard first, then stores the tapped element on the item before
         * notifying the listener; this method does not recolour the rows itself.
         */
        private void onElementClick(List elements, int i, StockCountItem item, View v) {
            if (selectionHelper != null) {
                selectionHelper.hideKeyboard();
            }
            Element element3 = (Element) elements.get(i);
            item.setElement(element3);
            if (listener != null) {
                listener.onElementSelected(element3);
            }
        }

        @Override
        public void bindItem(StockCountItem item) {
            // The SKU model and its element list are used without null checks, and
            // item.getElement() must be non-null for the id comparison below.
            ProductSkuModel sku = item.getSkuModel();
            List<Element> elements = sku.elements;
            // Child views are rebuilt from scratch on every bind, so a recycled holder never keeps
            // another item's elements.
            binding.llSpec3.removeAllViews();
            if (elements.size() > 0) {
                for (int i = 0; i < elements.size(); i++) {
                    Element element3 = elements.get(i);
                    View view = LayoutInflater.from(activity).inflate(R.layout.item_spec3_view, binding.llSpec3, false);
                    TextView qtyTv = view.findViewById(R.id.tv_spec_qty);
                    TextView spec3Tv = view.findViewById(R.id.tv_spec_name);
                    qtyTv.setVisibility(View.GONE);
                    spec3Tv.setText(element3.elementName);
                    // Elements are matched by elementId, not by object identity; only a match gets
                    // the blue colour, and the others keep the colour from the inflated layout.
                    if (element3.elementId == item.getElement().elementId) {
                        spec3Tv.setTextColor(ContextCompat.getColor(activity, R.color.kpBlue));
                    }
                    binding.llSpec3.addView(view);
                    // Copy of the loop index for the lambda, which can capture only effectively
                    // final locals.
                    int index = i;
                    view.setOnClickListener((View v) -> this.onElementClick(elements, index, item, v));
                }
            }

        }

        @Override
        public int getContentId() {
            // Returns 0 rather than a view id, as the tag holder does, unlike the header, spec,
            // unit and remark holders.
            return 0;
        }

    }

    /**
     * Shows the SKU's elements as tags in a flow layout, with the item's current element checked.
     */
    public static class StockProductDetailTagViewHolder extends BaseMultiRvAdapter.BaseMultiViewHolder<StockCountItem> {

        private NumberKeyboardHelper selectionHelper;
        private StockProductDetailListener listener;
        private SpecTagAdapter tagAdapter;
        private AdapterStockProductDetailTagBinding binding;

        StockProductDetailTagViewHolder(Activity activity, NumberKeyboardHelper selectionHelper, ViewBinding binding, StockProductDetailListener listener) {
            super(binding.getRoot());
            this.binding = (AdapterStockProductDetailTagBinding) binding;
            this.selectionHelper = selectionHelper;
            this.listener = listener;
        }

        /**
         * Index i is looked up in the flow layout's current adapter, which bindItem replaces on
         * every bind, so it maps into this item's element list; false is returned to the tag-click
         * callback.
         */
        private boolean onTagClick(StockCountItem item, View view, int i, FlowLayout flowLayout) {
            if (selectionHelper != null) {
                selectionHelper.hideKeyboard();
            }
            Element element2 = (Element) binding.tfSpec2.getAdapter().getItem(i);
            item.setElement(element2);
            if (listener != null) {
                listener.onTagSpecSelected(element2);
            }
            return false;
        }

        @Override
        public void bindItem(StockCountItem item) {
            ProductSkuModel sku = item.getSkuModel();
            // With no SKU model the title and tags keep whatever content they had before.
            if (sku != null) {
                binding.tvSpecTitle.setText(sku.specName);
                // A fresh tag adapter per bind carries the selected element; SpecTagAdapter needs
                // it set before the flow layout asks for any view.
                tagAdapter = new SpecTagAdapter(sku.elements);
                tagAdapter.setSelectedElement(item.getElement());
                binding.tfSpec2.setAdapter(tagAdapter);
                binding.tfSpec2.setOnTagClickListener((view, i, flowLayout) -> this.onTagClick(item, view, i, flowLayout));
            }
        }

        @Override
        public int getContentId() {
            return 0;
        }

    }


    /**
     * Shows the chosen spec's name and this SKU's stock in main and auxiliary units; it receives
     * the keyboard helper but does not keep it.
     */
    public static class StockProductDetailSpecViewHolder extends BaseMultiRvAdapter.BaseMultiViewHolder<StockCountItem> {

        private Activity activity;
        private int decimalPlaces;
        private AdapterStockProductDetailSpecBinding binding;

        StockProductDetailSpecViewHolder(Activity activity, NumberKeyboardHelper selectionHelper, ViewBinding binding, int decimalPlaces) {
            super(binding.getRoot());
            this.activity = activity;
            this.decimalPlaces = decimalPlaces;
            this.binding = (AdapterStockProductDetailSpecBinding) binding;
        }

        @Override
        public void bindItem(StockCountItem item) {

            ProductSkuModel sku = item.getSkuModel();
            if (sku != null) {
                binding.tvSpecTitle.setText(sku.specName);
                binding.tvSpecTitle.setVisibility(View.VISIBLE);
            } else {
                binding.tvSpecTitle.setVisibility(View.GONE);
            }

            InventoryProduct product = item.getProduct();
            Element element = item.getElement();
            if (element != null) {
                binding.tvSpec.setText(element.elementName);
            }

            // The stock line is built only when both product and SKU are present and is cleared
            // otherwise; as in fillBatchInfo, the auxiliary part is empty without an auxiliary
            // unit name.
            InventoryProductSku productSku = item.getSku();
            if (product != null && productSku != null) {
                String assitUnit = "";
                if (!TextUtils.isEmpty(product.auxiliaryUnitName)) {
                    assitUnit = String.format(activity.getString(R.string.stock_count_product_assist_stock),
                            NumberFormatUtils.formatDecimal(productSku.auxiliaryRealStock, decimalPlaces), product.auxiliaryUnitName);
                }
                String mainUnit = ProductUtils.formatQuantityWithUnits(productSku.realStock, product.unitList, decimalPlaces);
                String skuStock = String.format(activity.getString(R.string.stock_count_product_stock), mainUnit, assitUnit);
                binding.tvSpecStock.setText(skuStock);
            } else {
                binding.tvSpecStock.setText("");
            }
        }

        @Override
        public int getContentId() {
            return R.id.root;
        }
    }

    /**
     * Tag adapter that draws each element and puts a check mark on the one whose elementId equals
     * the selected element's.
     */
    static class SpecTagAdapter extends com.cytatix.operator.widget.searchTagView.TagAdapter {
        private Element selectedElement;

        SpecTagAdapter(List datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, Object bean) {
            return createTagView(parent, position, (Element) bean);
        }

        /**
         * Tells the base tag adapter whether a position starts selected, using the same elementId
         * test as createTagView.
         */
        @Override
        public boolean setSelected(int position, Object productAttr) {
            return isElementSelected(position, (Element) productAttr);
        }

        public View createTagView(FlowLayout parent, int position, Element element) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stock_spec_flow_tag, parent, false);
            TextView tvTag = view.findViewById(R.id.tv_spec_name);
            ImageView ivCheck = view.findViewById(R.id.iv_selected);
            // Only the selected tag gets the check image; the tag text is made neither clickable
            // nor long-clickable.
            if (isElementSelected(position, element)) {
                ivCheck.setImageResource(R.mipmap.label_selected_blue);
            }
            tvTag.setText(element.elementName);
            tvTag.setClickable(false);
            tvTag.setLongClickable(false);
            return view;
        }

        public void setSelectedElement(Element selectedElement) {
            this.selectedElement = selectedElement;
        }

        /**
         * Compares ids directly, so selectedElement must be non-null before any tag is drawn or
         * queried.
         */
        public boolean isElementSelected(int position, Element productAttr) {
            return selectedElement.elementId == productAttr.elementId;
        }
    }

    /**
     * Batch row for a product with one unit: a main-unit field plus the optional auxiliary field,
     * both writing into the bound batch.
     */
    public static class StockProductDetailUnitSingleViewHolder extends BaseMultiRvAdapter.BaseMultiViewHolder<StockCountItem> {

        private Activity activity;
        private final NumberKeyboardHelper selectionHelper;
        private StockProductDetailListener listener;
        private int decimalPlaces;
        private AdapterStockProductDetailUnitSingleBinding binding;

        StockProductDetailUnitSingleViewHolder(Activity activity, NumberKeyboardHelper selectionHelper, ViewBinding binding, int decimalPlaces, StockProductDetailListener listener) {
            super(binding.getRoot());
            this.activity = activity;
            this.decimalPlaces = decimalPlaces;
            this.binding = (AdapterStockProductDetailUnitSingleBinding) binding;
            this.listener = listener;

            // Focusability follows the static edit flag as read at construction, so a later change
            // of the flag does not reach existing holders.
            this.binding.etUnit1.setFocusable(isEditEnabled());
            this.binding.etAssistUnit.setFocusable(isEditEnabled());
            this.selectionHelper = selectionHelper;

            // Registers both fields with the shared number keyboard using the lock flag, then
            // hides the keyboard so creating a holder leaves it closed.
            this.selectionHelper.attachWithOptions(isLocked(), this.binding.etUnit1, this.binding.etAssistUnit);
            this.selectionHelper.hideKeyboard();

            EditTextUtils.setDecimalFilter(this.binding.etUnit1, 8, decimalPlaces);
            this.binding.etUnit1.setOnClickListener(this::onUnit1Click);
            this.binding.etUnit1.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The watcher is added once per holder and reads the batch from the tag on
                    // every change, so it always writes into the batch most recently bound.
                    Object tag = StockProductDetailUnitSingleViewHolder.this.binding.etUnit1.getTag();
                    if (tag != null) {
                        InventoryProductBatch entity = (InventoryProductBatch) tag;
                        String etext = s.toString();
                        // Empty text becomes null, not zero, so clearing the field erases the
                        // counted quantity.
                        Double number = TextUtils.isEmpty(etext) ? null : NumberUtils.parseDouble(etext);
                        // The listener fires only when the stored value changes. Binding puts back
                        // the same formatted value and causes no callback, but for a batch with a
                        // null quantity the first test passes: the empty text parses to null, null
                        // is reassigned, and onQuantityChanged fires.
                        if (entity.unit1Quantity == null || !entity.unit1Quantity.equals(number)) {
                            entity.unit1Quantity = number;
                            if (listener != null) {
                                listener.onQuantityChanged();
                            }
                        }
                    }
                }
            });
            EditTextUtils.setDecimalFilter(this.binding.etAssistUnit, 8, decimalPlaces);
            this.binding.etAssistUnit.setOnClickListener(this::onAssistUnitClick);
            this.binding.etAssistUnit.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    Object tag = StockProductDetailUnitSingleViewHolder.this.binding.etAssistUnit.getTag();
                    if (tag != null) {
                        InventoryProductBatch entity = (InventoryProductBatch) tag;
                        String etext = s.toString();
                        Double number = TextUtils.isEmpty(etext) ? null : NumberUtils.parseDouble(etext);
                        if (entity.auxiliaryUnitQuantity == null || !entity.auxiliaryUnitQuantity.equals(number)) {
                            entity.auxiliaryUnitQuantity = number;
                            if (listener != null) {
                                listener.onQuantityChanged();
                            }
                        }
                    }
                }
            });
        }

        /**
         * Tapping selects the whole value and posts the number keyboard to show; with editing
         * disabled, a toast appears instead.
         */
        private void onUnit1Click(View v) {
            if (isEditEnabled()) {
                binding.etUnit1.setSelectAllOnFocus(true);
                binding.etUnit1.selectAll();
                selectionHelper.postShow();
            } else {
                ToastUtils.showShortRes(R.string.inventory_prod_qty_update_disable);
            }
        }

        private void onAssistUnitClick(View v) {
            if (isEditEnabled()) {
                binding.etAssistUnit.setSelectAllOnFocus(true);
                binding.etAssistUnit.selectAll();
                selectionHelper.postShow();
            } else {
                ToastUtils.showShortRes(R.string.inventory_prod_qty_update_disable);
            }
        }


        @Override
        public void bindItem(StockCountItem item) {

            // Batch lines and the assist field are filled first; bindBatchInfo sets the assist
            // field's tag before its text, the same order used for the main field below.
            bindBatchInfo(activity, item, binding.lyBatchWrap, binding.tvBatchNo, binding.tvProductionDate, binding.tvExpiryDate, binding.lyAssistUnit, binding.tvAssistUnit, binding.etAssistUnit, binding.tvStock, decimalPlaces);

            InventoryProduct product = item.getProduct();
            InventoryProductBatch batch = item.getBatch();

            // 一个单位
            if (product != null) {
                binding.tvUnit1.setText(product.unit1Name);
            }
            if (batch != null) {
                // Tag before text, so the watcher writes the bound value into this batch rather
                // than the previously bound one.
                binding.etUnit1.setTag(batch);
                binding.etUnit1.setText((batch.unit1Quantity != null) ? NumberFormatUtils.formatDecimal(batch.unit1Quantity, decimalPlaces) : "");
            }

        }

        @Override
        public int getContentId() {
            return R.id.root;
        }
    }


    /**
     * Batch row for products with up to five units, laid out in two columns plus the auxiliary
     * field; each unit field's watcher is replaced on every bind because it captures the product's
     * unit list.
     */
    public static class StockProductDetailUnitMultiViewHolder extends BaseMultiRvAdapter.BaseMultiViewHolder<StockCountItem> {


        private Activity activity;
        private final NumberKeyboardHelper selectionHelper;
        private StockProductDetailListener listener;
        private int decimalPlaces;
        private AdapterStockProductDetailUnitMultiBinding binding;
        /**
         * Records the watcher currently on each unit field so bindUnitRow can remove it before
         * attaching a new one; without this, watchers would pile up across rebinds.
         */
        private final Map<EditText, SimpleTextWatcher> unitWatchers = new HashMap<>();

        StockProductDetailUnitMultiViewHolder(Activity activity, NumberKeyboardHelper selectionHelper, ViewBinding binding, int decimalPlaces, StockProductDetailListener listener) {
            super(binding.getRoot());
            this.activity = activity;
            this.decimalPlaces = decimalPlaces;
            this.binding = (AdapterStockProductDetailUnitMultiBinding) binding;
            this.listener = listener;

            this.binding.etAssistUnit.setFocusable(isEditEnabled());
            this.selectionHelper = selectionHelper;
            // All five unit fields and the assist field join the shared number keyboard once, at
            // construction; which fields show is decided per bind.
            this.selectionHelper.attachWithOptions(isLocked(), this.binding.etUnit1, this.binding.etUnit2, this.binding.etUnit3, this.binding.etUnit4, this.binding.etUnit5, this.binding.etAssistUnit);
            this.selectionHelper.hideKeyboard();

            EditTextUtils.setDecimalFilter(this.binding.etAssistUnit, 8, decimalPlaces);
            this.binding.etAssistUnit.setOnClickListener(this::onAssistUnitClick);
            this.binding.etAssistUnit.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    Object tag = StockProductDetailUnitMultiViewHolder.this.binding.etAssistUnit.getTag();
                    if (tag != null) {
                        InventoryProductBatch entity = (InventoryProductBatch) tag;
                        String etext = s.toString();
                        Double number = TextUtils.isEmpty(etext) ? null : NumberUtils.parseDouble(etext);
                        if (entity.auxiliaryUnitQuantity == null || !entity.auxiliaryUnitQuantity.equals(number)) {
                            entity.auxiliaryUnitQuantity = number;
                            if (listener != null) {
                                listener.onQuantityChanged();
                            }
                        }
                    }
                }
            });
        }

        private void onAssistUnitClick(View v) {
            if (isEditEnabled()) {
                binding.etAssistUnit.setSelectAllOnFocus(true);
                binding.etAssistUnit.selectAll();
                selectionHelper.postShow();
            } else {
                ToastUtils.showShortRes(R.string.inventory_prod_qty_update_disable);
            }
        }

        /**
         * Shared click handler for the five unit fields, behaving like onAssistUnitClick for
         * whichever field is passed in.
         */
        private void onUnitFieldClick(EditText editText, View v) {
            if (isEditEnabled()) {
                editText.setSelectAllOnFocus(true);
                editText.selectAll();
                selectionHelper.postShow();
            } else {
                ToastUtils.showShortRes(R.string.inventory_prod_qty_update_disable);
            }
        }

        /**
         * Order matters: the old watcher is removed and the tag set before setText, and the new
         * watcher is attached only after the text is set, so filling the field during bind writes
         * nothing into the batch.
         */
        private void bindUnitRow(TextView unitNameView, EditText editText, List units, Product.Unit unit, Double amount, InventoryProductBatch batch) {
            unitNameView.setText(unit.unitName);
            editText.setFocusable(isEditEnabled());
            SimpleTextWatcher oldWatcher = unitWatchers.remove(editText);
            if (oldWatcher != null) {
                editText.removeTextChangedListener(oldWatcher);
            }
            editText.setTag(batch);
            editText.setText((amount != null) ? NumberFormatUtils.formatDecimal(amount, decimalPlaces) : "");
            // The decimal filter is applied again on each bind, after the text has been set.
            EditTextUtils.setDecimalFilter(editText, 8, decimalPlaces);
            editText.setOnClickListener(v -> onUnitFieldClick(editText, v));
            SimpleTextWatcher watcher = new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    Object tag = editText.getTag();
                    if (tag != null) {
                        InventoryProductBatch entity = (InventoryProductBatch) tag;
                        String etext = s.toString();
                        Double number = TextUtils.isEmpty(etext) ? null : NumberUtils.parseDouble(etext);
                        // 由输入框位置推出对应的单位序号（从1开始）
                        int unitNo;
                        // Fields are filled from the highest unit index down, so this mapping
                        // reverses bindItem's. With 3 units, et_unit1 gives unitNo 3 and writes
                        // unit3Quantity, and et_unit3 gives 1 and writes unit1Quantity, matching
                        // bindItem, where unitIndex 2 lands in et_unit1.
                        switch (editText.getId()) {
                            case R.id.et_unit1:
                                unitNo = units.size();
                                break;
                            case R.id.et_unit2:
                                unitNo = units.size() - 1;
                                break;
                            case R.id.et_unit3:
                                unitNo = units.size() - 2;
                                break;
                            case R.id.et_unit4:
                                unitNo = units.size() - 3;
                                break;
                            case R.id.et_unit5:
                                unitNo = units.size() - 4;
                                break;
                            default:
                                // A field id outside the five leaves unitNo 0, which no case below
                                // handles, so nothing is written.
                                unitNo = 0;
                                break;
                        }
                        // unitNo 1 to 5 maps to unit1Quantity through unit5Quantity, and each
                        // branch uses the single-unit change test; a zero or negative unitNo, such
                        // as et_unit5 with 3 units giving -1, writes nothing.
                        switch (unitNo) {
                            case 1:
                                if (entity.unit1Quantity == null || !entity.unit1Quantity.equals(number)) {
                                    entity.unit1Quantity = number;
                                    if (listener != null) {
                                        listener.onQuantityChanged();
                                    }
                                }
                                break;
                            case 2: {
                                if (entity.unit2Quantity == null || !entity.unit2Quantity.equals(number)) {
                                    entity.unit2Quantity = number;
                                    if (listener != null) {
                                        listener.onQuantityChanged();
                                    }
                                }
                            }
                            break;
                            case 3: {
                                if (entity.unit3Quantity == null || !entity.unit3Quantity.equals(number)) {
                                    entity.unit3Quantity = number;
                                    if (listener != null) {
                                        listener.onQuantityChanged();
                                    }
                                }
                            }
                            break;
                            case 4: {
                                if (entity.unit4Quantity == null || !entity.unit4Quantity.equals(number)) {
                                    entity.unit4Quantity = number;
                                    if (listener != null) {
                                        listener.onQuantityChanged();
                                    }
                                }
                            }
                            break;
                            case 5: {
                                if (entity.unit5Quantity == null || !entity.unit5Quantity.equals(number)) {
                                    entity.unit5Quantity = number;
                                    if (listener != null) {
                                        listener.onQuantityChanged();
                                    }
                                }
                            }
                            break;
                        }
                    }
                }
            };
            // Stored so the next bind of this field can remove it.
            unitWatchers.put(editText, watcher);
            editText.addTextChangedListener(watcher);
        }


        @Override
        public void bindItem(StockCountItem item) {
            // Makes the row root focusable and requests focus on it before the fields are
            // refilled, moving focus off any unit field.
            binding.root.setFocusable(true);
            binding.root.setFocusableInTouchMode(true);
            binding.root.requestFocus();
            binding.root.requestFocusFromTouch();

            // Every unit row starts hidden on each bind and is shown only for units found below;
            // rows 4 and 5 use INVISIBLE rather than GONE, so they still take space in the second
            // column.
            binding.lyUnit1Wrap.setVisibility(View.GONE);
            binding.lyUnit2Wrap.setVisibility(View.GONE);
            binding.lyUnit3Wrap.setVisibility(View.GONE);
            binding.lyUnit4Wrap.setVisibility(View.INVISIBLE);
            binding.lyUnit5Wrap.setVisibility(View.INVISIBLE);
            binding.lyUnitCol2Wrap.setVisibility(View.GONE);

            bindBatchInfo(activity, item, binding.lyBatchWrap, binding.tvBatchNo, binding.tvProductionDate, binding.tvExpiryDate, binding.lyAssistUnit, binding.tvAssistUnit, binding.etAssistUnit, binding.tvStock, decimalPlaces);
            // Product信息
            InventoryProduct product = item.getProduct();

            // Batch信息
            InventoryProductBatch batch = item.getBatch();

            // Without a product or batch, the unit rows stay hidden as reset above.
            if (product == null || batch == null) return;

            // 多个单位
            List<Product.Unit> units = product.unitList;
            if (units != null) {
                // A second column appears for four or more units.
                if (units.size() > 3) { //如果单位大于3个的话，则显示第二列
                    binding.lyUnitCol2Wrap.setVisibility(View.VISIBLE);
                }
                if (units.size() > 0) { //有单位的话
                    // The outer loop walks unit indices from highest to lowest and the inner loop
                    // stops at the first unit with that index, so a duplicate index binds only its
                    // first unit and an index at or above the list size is never bound.
                    for (int i = units.size() - 1; i >= 0; i--) { //按照单位序号 把控件放到对应的位置上
                        for (Product.Unit unit : units) {
                            if (unit.unitIndex == i) {
                                // unitIndex 0 to 4 picks unit1Quantity through unit5Quantity; any
                                // other index leaves amount null.
                                Double amount = null; //单位对应的数量
                                if (unit.unitIndex == 0) {
                                    amount = batch.unit1Quantity;
                                } else if (unit.unitIndex == 1) {
                                    amount = batch.unit2Quantity;
                                } else if (unit.unitIndex == 2) {
                                    amount = batch.unit3Quantity;
                                } else if (unit.unitIndex == 3) {
                                    amount = batch.unit4Quantity;
                                } else if (unit.unitIndex == 4) {
                                    amount = batch.unit5Quantity;
                                }

                                // The highest index goes to the first field. With 3 units,
                                // unitIndex 2 gives viewIdx 0 (et_unit1), 1 gives 1, and 0 gives 2
                                // (et_unit3); with more than five units, any viewIdx above 4
                                // matches no field and is skipped.
                                int viewIdx = units.size() - unit.unitIndex - 1;
                                if (viewIdx == 0) {
                                    bindUnitRow(binding.tvUnit1, binding.etUnit1, units, unit, amount, batch);
                                    binding.lyUnit1Wrap.setVisibility(View.VISIBLE);
                                } else if (viewIdx == 1) {
                                    bindUnitRow(binding.tvUnit2, binding.etUnit2, units, unit, amount, batch);
                                    binding.lyUnit2Wrap.setVisibility(View.VISIBLE);
                                } else if (viewIdx == 2) {
                                    bindUnitRow(binding.tvUnit3, binding.etUnit3, units, unit, amount, batch);
                                    binding.lyUnit3Wrap.setVisibility(View.VISIBLE);
                                } else if (viewIdx == 3) {
                                    bindUnitRow(binding.tvUnit4, binding.etUnit4, units, unit, amount, batch);
                                    binding.lyUnit4Wrap.setVisibility(View.VISIBLE);
                                } else if (viewIdx == 4) {
                                    bindUnitRow(binding.tvUnit5, binding.etUnit5, units, unit, amount, batch);
                                    binding.lyUnit5Wrap.setVisibility(View.VISIBLE);
                                }
                                break;
                            }
                        }
                    }
                }
            }
        }

        @Override
        public int getContentId() {
            return R.id.root;
        }
    }


    /**
     * Free-text remark row that writes straight into the product's remark field.
     */
    public static class StockProductDetailRemarkViewHolder extends BaseMultiRvAdapter.BaseMultiViewHolder<StockCountItem> {
        private final NumberKeyboardHelper selectionHelper;
        private AdapterStockProductDetailRemarkBinding binding;

        StockProductDetailRemarkViewHolder(Activity activity, NumberKeyboardHelper selectionHelper, ViewBinding binding) {
            super(binding.getRoot());
            this.binding = (AdapterStockProductDetailRemarkBinding) binding;
            this.selectionHelper = selectionHelper;

            // Focusability follows the static edit flag as read at construction.
            this.binding.etRemark.setFocusable(isEditEnabled());
            this.binding.etRemark.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The product comes from the tag set in bindItem; each keystroke overwrites
                    // remark without notifying the listener.
                    Object tag = StockProductDetailRemarkViewHolder.this.binding.etRemark.getTag();
                    if (tag != null) {
                        InventoryProduct product = (InventoryProduct) tag;
                        product.remark = s.toString();
                    }
                }
            });
            // Gaining or losing focus both hide the number keyboard, so it closes when the remark
            // box is entered.
            this.binding.etRemark.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    selectionHelper.hideKeyboard();
                }
            });
        }

        @Override
        public void bindItem(StockCountItem item) {
            InventoryProduct product = item.getProduct();

            // Tag before text, so the watcher writes into this product; with no product the tag is
            // null, the watcher does nothing and the field shows empty.
            binding.etRemark.setTag(product);
            binding.etRemark.setText(product != null ? product.remark : "");
        }

        @Override
        public int getContentId() {
            return R.id.root;
        }
    }


    /**
     * A null list counts as empty.
     */
    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * The item type returned here is the viewType that onCreateViewHolder switches on.
     */
    @Override
    public int getItemViewType(int position) {
        StockCountItem item = (StockCountItem) items.get(position);
        return item.getItemType();
    }

    @Override
    public void onBindViewHolder(BaseMultiViewHolder holder, int position) {
        holder.bindItem((StockCountItem) this.items.get(position));
    }

    /**
     * Must be called before the list creates its holders; the adapter's keyboard callback reads
     * this field live, but holders keep the value they were built with.
     */
    public void setListener(StockProductDetailListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks from the detail rows to the host screen.
     */
    public interface StockProductDetailListener {
        void onCloseClick();

        void onStockFlowClick(InventoryProduct product);

        void onElementSelected(Element element);

        void onTagSpecSelected(Element element);

        /**
         * Fired after a quantity field stores a different value, including when a quantity that
         * was null is reassigned during bind.
         */
        void onQuantityChanged();

        /**
         * Receives the number keyboard's visibility each time it changes, via onEditModeChanged.
         */
        void onKeyboardToggled(boolean visible);

        /**
         * Read once by the header holder at construction to decide whether the close icon is shown
         * and wired.
         */
        boolean isEditable();
    }
}
