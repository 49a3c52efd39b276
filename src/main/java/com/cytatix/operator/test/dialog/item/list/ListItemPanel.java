/*
 * Implements a selectable grid filter inside a dialog. The constructor copies the builder's
 * options and items, and attach preselects a default and creates the adapter over the panel's own
 * items list. bindView then wires that adapter into a three-column RecyclerView with an optional
 * expand toggle. Clicks flip Selectable flags in place, backupItems and onCancel snapshot and roll
 * back those flags, and onComplete reports the selected items to the listener. attach has to come
 * first, since the adapter is created only there.
 */
package com.cytatix.operator.test.dialog.item.list;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Selectable;

import com.annimon.stream.Stream;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.test.dialog.FilterDialogApi;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import filter.BaseFilterItem;

/**
 * This class implements a list selector filter
 *
 */

public class ListItemPanel extends BaseFilterItem {
    private final SpaceItemDecoration spaceDecoration = new SpaceItemDecoration(
            KpApp.getApp().getResources().getDimensionPixelOffset(R.dimen.dp_9), 0, 3);

    private final List items = new ArrayList<>();
    private final boolean multipleChoice, expandable, alwaysSelect;
    private final int packCount;
    private final String title, hint;
    private ListItemAdapter adapter;
    private final int  selectedPosition;
    private final SelectionListener listener;

    @Override
    protected List getItems() {
        return items;
    }

    /**
     * Snapshot taken by backupItems and consumed by onCancel; it is cleared on dismiss.
     */
    private List backup;

    public ListItemPanel(ListItemController.ListItemBuilder builder) {
        super(builder.callback);
        this.items.addAll(builder.items);
        this.multipleChoice = builder.multipleChoice;
        this.expandable = builder.expandable;
        this.packCount = builder.packCount;
        this.alwaysSelect = builder.alwaysSelect;
        this.title = builder.title;
        this.hint = builder.hint;
        this.selectedPosition = builder.selectedPosition;
        this.listener = builder.listener;

    }


    private static void selectFirst(int index, Selectable item) {
        item.setSelected( index == 0);
    }


    private void bindListeners(final BaseViewHolder holder) {
        adapter.setOnItemChildClickListener( (baseQuickAdapter, view, i) -> onItemChildClick( baseQuickAdapter,  view,  i));
        holder.getView(R.id.tv_show_more).setOnClickListener(view -> onShowMoreClick( view));
    }

    private void updateShowMoreButton(TextView button) {
        button.setText(adapter.isShowMore() ? R.string.pack_up : R.string.expand);
        Drawable drawable = button.getContext().getResources()
                .getDrawable(adapter.isShowMore() ? R.mipmap.gray_up_s : R.mipmap.gray_drop_s);
        // Bounds must be set explicitly because setCompoundDrawables draws nothing for a drawable
        // with empty bounds.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        button.setCompoundDrawables(null, null, drawable, null);
    }


    private void selectSingle(int clickedPosition, int position, Selectable item) {
        if (position != clickedPosition) {
            item.setSelected(false);
        } else {
            // The clicked item toggles, but with alwaysSelect it stays selected, so a
            // single-choice list cannot be emptied by clicking its chosen row.
            item.setSelected( alwaysSelect || !item.getSelected());
        }
    }

    private void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Selectable data = (Selectable) adapter.getData().get( i);
        if (multipleChoice) {
            // Multiple choice toggles only the clicked item; with alwaysSelect a click can only
            // select, never clear.
            data.setSelected(alwaysSelect || !data.getSelected());
        } else {
            // In single choice every other item is cleared, while the clicked one follows
            // selectSingle.
            Stream.of(adapter.getData()).forEachIndexed( (index, item) -> selectSingle(i, index, (Selectable) item));
        }

        adapter.notifyDataSetChanged();
    }

    private void onShowMoreClick( View view) {
        adapter.setShowMore(! adapter.isShowMore());
        adapter.notifyDataSetChanged();
        updateShowMoreButton((TextView) view);
    }

    private void selectByPosition(int index, Selectable item) {
        item.setSelected( index == selectedPosition);
    }

    private static void deselect(int index, Selectable item) {
        item.setSelected( false);
    }

    private void restoreItems(List backup) {
        this.items.clear();
        // Refills the same list instance the adapter was built on instead of swapping references,
        // so the adapter keeps showing this list.
        this.items.addAll(backup);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void bindView( BaseViewHolder holder) {
        // An empty list hides the whole filter section.
        holder.itemView.setVisibility(items.size() == 0 ? View.GONE : View.VISIBLE);
        holder.setText(R.id.tv_title, title);
        TextView textView = (TextView) holder.getView(R.id.tv_hint);
        if (hint != null) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(hint);
        }

        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), 3));
        // Removing the decoration first keeps repeated bindView calls from stacking spacing
        // decorations.
        recyclerView.removeItemDecoration(spaceDecoration);
        recyclerView.addItemDecoration(spaceDecoration);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        TextView showMoreButton = (TextView) holder.getView(R.id.tv_show_more);
        // The toggle appears only when collapsing would hide rows: an expandable list with 8 items
        // and packCount 6 shows it, while one with 6 items does not.
        boolean showMore = expandable && items.size() > packCount;
        showMoreButton.setVisibility(showMore ? View.VISIBLE : View.GONE);
        if(showMore) updateShowMoreButton(showMoreButton);
        adapter.notifyDataSetChanged();
        bindListeners(holder);
    }


    @Override
    public void initSelection() {
        // Precedence runs as follows: a valid selectedPosition first, then the first item if
        // alwaysSelect is set and the list is non-empty, otherwise everything is cleared.
        if( selectedPosition != -1 && selectedPosition < items.size()) {
            Stream.of(items).forEachIndexed( (index, item) -> selectByPosition( index, (Selectable) item));
        }
        else if( alwaysSelect && items.size() != 0) Stream.of( items).forEachIndexed( (index, item) -> selectFirst(index, (Selectable) item));
        else Stream.of(items).forEachIndexed( (index, item) -> deselect(index, (Selectable) item));
        adapter.notifyDataSetChanged();
        super.initSelection();
    }

    @Override
    public void backupItems() {
        // Stores the SerializeUtils.copyObject result for items as the state that onCancel
        // restores.
        this.backup = (List) SerializeUtils.copyObject( items);
        super.backupItems();
    }


    @Override
    public void attach(FilterDialogApi api) {
        super.attach( api);
        // Defaults apply only when nothing is selected yet, which keeps selections that arrive
        // with the items.
        if(!Stream.of(items).anyMatch( item -> ((Selectable) item).getSelected())) {
            if (selectedPosition >= 0 && selectedPosition < items.size())
                ((Selectable) items.get(selectedPosition)).setSelected( true);
            else if(alwaysSelect && items.size() > 0) ((Selectable) items.get(0)).setSelected( true);
        }
        // The dialog type is passed as the adapter style, so type 1 gets the orange layout.
        adapter = new ListItemAdapter( items,api.getType(),packCount);
        // Non-expandable lists always show every row.
        if (!expandable) adapter.setShowMore(true);
    }

    @Override
    public int getItemType() {
        return TYPE_LIST;
    }

    @Override
    public void onCancel() {
        restoreItems(backup);
        super.onCancel();
    }

    @Override
    public void onComplete() {
        // Only selected items are collected into a list built by the stream, and nothing is
        // reported when there is no listener.
        if(listener != null)listener.onResult( Stream.of(items).filter( item -> ((Selectable) item).getSelected())
                        .toList());
    }

    @Override
    public void onDismiss() {
        backup = null;
        super.onDismiss();
    }

    @Override
    public int getLayout() {
        return R.layout.adapter_filter_view_item_list;
    }

}
