/*
 * Binds one group row of the spec list: a title, a status label, an edit icon and a three-column
 * grid of the group's elements. Every bind builds a new SpecSetSubItemAdapter over a fresh list,
 * led by an add-new placeholder when canAddNew is set. Grid child clicks are routed through
 * toggleItemSelected to the listener given by setItemListener. mode, canAddNew and canEdit are
 * fixed at construction.
 */
package com.cytatix.operator.biz.product.create.specification;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

public class SpecSelectableProvider extends BaseItemProvider {
    /**
     * A single decoration instance is shared by every row, which is why bindSpecGroup removes it
     * before adding it.
     */
    private final SpaceItemDecoration spaceDecoration;
    private SpecSetSubItemAdapter.OnSubItemClickListener childClickListener;
    private int mode;
    private boolean canAddNew;
    private boolean canEdit;

    public SpecSelectableProvider(Context context, int mode, boolean canAddNew, boolean canEdit) {
        // buildElementList reads the placeholder's label through mContext.
        this.mContext = context;
        this.mode = mode;
        this.canAddNew = canAddNew;
        this.canEdit = canEdit;
        // The decoration receives the dp_15 offset twice and 3, the same count as the grid's
        // columns.
        final int itemSpace = KpApp.getApp().getResources().getDimensionPixelOffset(R.dimen.dp_15);
        spaceDecoration = new SpaceItemDecoration(itemSpace, itemSpace, 3);
    }

    /**
     * position is the group row and elementPosition the element inside the grid. Selection flips before
     * the listener runs, so the listener sees the new state.
     */
    private void toggleItemSelected(SpecSetSubItemAdapter adapter, int position, BaseQuickAdapter gridAdapter, View view, int elementPosition) {
        // elementPosition indexes the adapter's list, so when the placeholder is present it is one
        // past the index in group.specGroupElements. For example, tapping the third cell gives 2,
        // which is group element 1. The list holds the group's own element objects, so the flip
        // changes the group data.
        SpecElement element = adapter.getItem(elementPosition);
        element.setSelected(!element.getSelected());

        if (null != childClickListener) {
            childClickListener.onItemChildClick(gridAdapter, view, position, elementPosition);
        }
    }

    private void onEditClick(int position, View view) {
        if (null != childClickListener) {
            childClickListener.onChooseSpec(view, position);
        }
    }

    public void bindSpecGroup(BaseViewHolder helper, SpecListItem item, int position) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        tvTitle.setText(item.title);
        // The status label shows only in mode 3, and only for a group whose status is 1.
        helper.setVisible(R.id.tv_status, mode == 3 && item.group.specGroupStatus == 1);

        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(helper.itemView.getContext(), 3));
        recyclerView.removeItemDecoration(spaceDecoration);
        recyclerView.addItemDecoration(spaceDecoration);
        recyclerView.setHasFixedSize(true);

        List<SpecElement> createElements = buildElementList(item.group.specGroupElements, canAddNew);
        SpecSetSubItemAdapter subItemAdapter = new SpecSetSubItemAdapter(R.layout.adapter_spec_set_sub_item, createElements, mode);
        recyclerView.setAdapter(subItemAdapter);
        subItemAdapter.notifyDataSetChanged();

        // position is the row index captured at this bind, and it is what the listener receives.
        subItemAdapter.setOnItemChildClickListener((adapter, view, elementPosition) -> {
            toggleItemSelected(subItemAdapter, position, adapter, view, elementPosition);
        });
        // The edit icon needs both canEdit and canAddNew.
        helper.setVisible(R.id.iv_edit, canEdit && canAddNew);
        helper.setOnClickListener(R.id.iv_edit, view -> {
            onEditClick(position, view);
        });
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object item, int i) {
        bindSpecGroup(baseViewHolder, (SpecListItem) item, i);
    }

    public List<SpecElement> buildElementList(List<SpecElement> elements, boolean isAddNew) {
        List<SpecElement> createElements = new ArrayList<>();
        createElements.clear();
        if (isAddNew) {
            // leading placeholder entry used to add a new element
            SpecElement spec = new SpecElement();
            spec.elementName = mContext.getString(R.string.custom_new_express);
            spec.isAddFlag = true;
            createElements.add(spec);
        }
        if (null != elements && elements.size() > 0) {
            createElements.addAll(elements);
        }
        return createElements;
    }

    /**
     * The listener is read at click time, so setting it after rows are bound still takes effect.
     */
    public void setItemListener(SpecSetSubItemAdapter.OnSubItemClickListener listener) {
        childClickListener = listener;
    }

    @Override
    public int viewType() {
        // Returns 1, the same value SpecListItem uses for group rows.
        return 1;
    }

    @Override
    public int layout() {
        return R.layout.item_spec_selectable;
    }
}
