/*
 * Binds a vertical list of specification preview blocks, picking one of three layouts per item
 * from its view type. Types 1 and 4 show a single spec in a SpecElementView. Type 2 lists one
 * spec's elements in a nested RecyclerView with read-only quantity fields. Type 3 draws a
 * read-only table that crosses the first two specs. The nested Spec2Adapter and
 * SpecTableCombinationAdapter feed the inner list and the table, and the style flag passed to the
 * constructor only decides whether type 1 and 4 blocks check for images.
 */
package com.cytatix.operator.biz.product.create.specification;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.entity.SpecTableItemModel;
import com.cytatix.operator.pojo.Element;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.pojo.SpecStyle;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.SuperEditText;
import com.cytatix.operator.widget.orderPlacingSpecView.SpecElementView;
import com.cytatix.operator.widget.specTable.BaseSpecTableAdapter;
import com.cytatix.operator.widget.specTable.SpecTableView;
import com.paifa.operator.R;

import app.model.TitledObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SpecPlaceOrderStyleAdapter extends BaseMultiItemQuickAdapter<SpecStyle, BaseViewHolder> {

    /**
     * Element style flag from the constructor; only when it equals 2 does convertSpec scan element
     * URIs to decide on image display.
     */
    private int mSpecELeStyle;

    public SpecPlaceOrderStyleAdapter(List<SpecStyle> data, int specEStyle) {
        super(data);
        this.mSpecELeStyle = specEStyle;
        addItemType(1, R.layout.item_spec_place_order_style_1);
        addItemType(2, R.layout.item_spec_place_order_style_2);
        addItemType(3, R.layout.item_spec_place_order_style_3);
        // Type 4 uses the style-1 layout and, in convert, the same convertSpec binding, so it
        // differs from type 1 only by view type.
        addItemType(4, R.layout.item_spec_place_order_style_1);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SpecStyle item) {
        switch (helper.getItemViewType()) {
            case 1:
                convertSpec(helper, item);
                break;
            case 2:
                convertSpecList(helper, item);
                break;
            case 3:
                convertSpecTable(helper, item);
                break;
            case 4:
                convertSpec(helper, item);
                break;
        }
    }

    private void convertSpec(BaseViewHolder helper, SpecStyle item) {
        SpecElementView specElementView = helper.getView(R.id.spec2_view);
        // Only the first Spec is read, so an item of this type must carry at least one spec, or
        // get(0) throws.
        List<SpecElement> specElements = item.getSpecList().get(0).specElements;

        boolean hasImage = false;

        // hasImage stays false unless the flag is 2 and at least one element has a non-empty uri;
        // for elements with uris "", null and "x" the loop sets true at the third and stops.
        if (mSpecELeStyle == 2) {
            for (SpecElement specElement : specElements) {
                if (!TextUtils.isEmpty(specElement.uri)) {
                    hasImage = true;
                    break;
                }
            }
        }

        specElementView.setTitle(item.getSpecList().get(0).specName);
        specElementView.setSpecDataWithOptions(null, specElements, hasImage, 0, 2, false);
    }

    private void convertSpecList(@NonNull BaseViewHolder helper, SpecStyle item) {
        ((TextView) helper.getView(R.id.tv_spec_title)).setText(item.getSpecList().get(0).specName);
        RecyclerView rv = helper.getView(R.id.rv_spec1);
        // The layout manager and animator are replaced on every bind of a recycled holder.
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setHasFixedSize(true);
        rv.setItemAnimator(new DefaultItemAnimator());
        // The count guard keeps a recycled RecyclerView from stacking one more divider decoration
        // each time it is rebound.
        if (rv.getItemDecorationCount() == 0) {
            rv.addItemDecoration(new ListDividerDecoration(0, true));
        }
        // A new Spec2Adapter is created on each bind over the first spec's elements, shown as a
        // read-only quantity list.
        rv.setAdapter(new Spec2Adapter(R.layout.adapter_order_placing_spec, item.getSpecList().get(0).specElements));
    }

    private void convertSpecTable(@NonNull BaseViewHolder helper, SpecStyle item) {
        SpecTableView specTableView = helper.getView(R.id.spec_table_view);
        specTableView.setRowTitleLayout(R.layout.spec_preview_table_row_item);
        specTableView.setRankTitleLayout(R.layout.spec_preview_table_rank_item);
        // The table adapter is built read-only, and its hint toggle uses the stock string with the
        // two icons set on the view.
        BaseSpecTableAdapter tableAdapter = new SpecTableCombinationAdapter(true);
        tableAdapter.setHintEnabled(true);
        specTableView.setSpecTableAdapter(tableAdapter);
        specTableView.setHint(R.string.stock, R.mipmap.visual, R.mipmap.unvisual);

        // Requires at least two specs: the first gives one dimension and the second the other, and
        // each is copied before the print-total entry is added.
        List<SpecElement> specElements = new ArrayList<>(item.getSpecList().get(0).specElements);

        // The same element is appended to both spec lists, so each dimension ends with a
        // print-total entry. This adds to copies of the model's lists.
        SpecElement print = new SpecElement();
        print.elementName = mContext.getString(R.string.print_total);
        specElements.add(print);

        List<SpecElement> specElements2 = new ArrayList<>(item.getSpecList().get(1).specElements);
        specElements2.add(print);

        // The lists are copied again before being handed to the view, and a fresh empty list is
        // passed as the third argument.
        specTableView.setData(new ArrayList<>(specElements), new ArrayList<>(specElements2), new ArrayList<>(), 1);

    }

    private void convertSpecNames(@NonNull BaseViewHolder helper, SpecStyle item) {
        List<SpecElement> specList = item.getSpecList().get(0).specElements;
        LinearLayout layout = helper.getView(R.id.ll_spec3);
        layout.removeAllViews();

        if (specList.size() > 0) {
            for (int i = 0; i < specList.size(); i++) {
                SpecElement spec = specList.get(i);
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_spec3_view, layout, false);
                TextView tvQty = view.findViewById(R.id.tv_spec_qty);
                TextView tvName = view.findViewById(R.id.tv_spec_name);
                tvQty.setVisibility(View.GONE);
                tvName.setText(spec.elementName);
                if (i == 0)
                    tvName.setTextColor(ContextCompat.getColor(mContext, R.color.kpBlue));
                layout.addView(view);
            }
        }
    }

    /**
     * Inner list adapter that shows each element name beside a disabled quantity field fixed at 0,
     * with the stock view hidden.
     */
    class Spec2Adapter extends BaseQuickAdapter<SpecElement, BaseViewHolder> {

        public Spec2Adapter(int layoutResId, @Nullable List<SpecElement> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, SpecElement item) {
            NumberEditTextView editText = helper.getView(R.id.et_qty);
            // The text is reset to 0 on every bind, so a recycled row never keeps a value from
            // another element.
            editText.setText("0");
            editText.setEnabled(false);
            ((TextView) helper.getView(R.id.tv_spec_title)).setText(item.elementName);
            helper.getView(R.id.tv_total_stock2).setVisibility(View.GONE);
        }
    }

    /**
     * 规格组合的表格,表格
     */
    class SpecTableCombinationAdapter extends BaseSpecTableAdapter {

        public SpecTableCombinationAdapter(boolean isOnlyRead) {
            setReadOnly(isOnlyRead);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.spec_table_item;
        }

        @Override
        protected void bindItem(int position, int rank, final SuperEditText dataView, SpecTableItemModel childItem) {

        }

        @Override
        protected SpecTableItemModel createItemModel(TitledObject rowTitle, TitledObject rankTitle) {
            // New models are added to the list from getItems, so a later call for the same element
            // pair can find and return them.
            List<SpecTableItemModel> itemModels = getItems();
            List<Element> compareList = new ArrayList<>();

            // 规格具体数据不为Null才能比较
            SpecTableItemModel oldItemModel = null;
            // When either title has no object, compareList stays empty, the search is skipped and
            // a new model with an empty element list is created.
            if (rowTitle.getObject() != null && rankTitle.getObject() != null) {
                compareList.add((Element) rowTitle.getObject());
                compareList.add((Element) rankTitle.getObject());
                for (SpecTableItemModel itemModel : itemModels) {
                    // A stored model matches when it holds as many elements as compareList and the
                    // set of both lists has that same size, meaning the same elements in any
                    // order: stored [A, B] against [B, A] gives {A, B}, size 2, a match; stored
                    // [A, C] gives {A, C, B}, size 3, no match.
                    if (compareList.size() == ((List<Element>) itemModel.setUpItemObject()).size()) {
                        Set<Element> compareSet = new HashSet<>();
                        for (int i = 0; i < ((List<Element>) itemModel.setUpItemObject()).size(); i++) {
                            Element compareSpec1 = ((List<Element>) itemModel.setUpItemObject()).get(i);
                            Element compareSpec2 = compareList.get(i);
                            compareSet.add(compareSpec1);
                            compareSet.add(compareSpec2);
                        }
                        if (compareSet.size() == compareList.size()) {
                            oldItemModel = itemModel;
                            break;
                        }
                    }
                }
            }
            if (oldItemModel == null) {
                // The anonymous model keeps the element list it is given; the Object overload
                // casts and forwards to the typed overload.
                oldItemModel = new SpecTableItemModel() {

                    private List<Element> itemObject;

                    @Override
                    public void obtainItemObject(Object object) {
                        obtainItemObject((List<Element>) object);
                    }

                    public void obtainItemObject(List<Element> object) {
                        itemObject = object;
                    }

                    @Override
                    public List<Element> setUpItemObject() {
                        return itemObject;
                    }
                };
                // compareList itself is stored, not copied, so the model holds the row element
                // then the rank element.
                oldItemModel.obtainItemObject(compareList);
                itemModels.add(oldItemModel);
            }
            return oldItemModel;
        }

    }
}
