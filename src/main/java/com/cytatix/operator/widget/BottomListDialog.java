/*
 * Bottom-anchored, single-choice list dialog over Selectable items, with an optional text filter.
 * It keeps two lists. allItems is the full set given to the constructor or to setItems; items is
 * the subset currently displayed, which the adapter reads. The RecyclerView, title and close
 * button are wired in onCreate, which runs on the first show, so the adapter is null until then.
 * Picking a row marks it as the only selected item, reports it to the listener and dismisses the
 * dialog.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Selectable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.adapter.SimpleListSelectAdapter;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BottomListDialog<T extends Selectable> extends BaseDialog {
    protected List<T> items = new ArrayList<>();
    protected SimpleListSelectAdapter<T> adapter;
    protected OnItemSelectedListener listener;
    protected Selectable selectedItem;
    private TextView titleView;
    private String filterText;

    /**
     * The full unfiltered list; filter() reads from it in both branches and copies the matches
     * into items.
     */
    private List allItems = new ArrayList<>();
    private String title;
    private boolean closable;
    private ClearableEditText filterEdit;
    /**
     * Separate from BaseDialog's context field and set after the super constructor; onCreate uses
     * it for the layout manager.
     */
    private Context context;

    public BottomListDialog(Context context, List items, String title, int theme) {
        this(context, items, title, true, theme);
    }


    public BottomListDialog(Context context, List items, String title, boolean closable, int theme) {
        super(context, theme);
        getWindow().setGravity(Gravity.BOTTOM);
        // getLayoutId is called from the constructor, so an override runs before the subclass's
        // own fields are initialized.
        setContentView(getLayoutId());
        setCancelable(true);
        this.items.clear();
        // Each list gets its own copy of the element references, so filtering never changes the
        // caller's list.
        this.items.addAll(items);
        this.allItems.clear();
        this.allItems.addAll(items);
        this.title = title;
        this.closable = closable;
        this.context = context;
    }

    protected int getItemLayoutId() {
        return R.layout.item_of_simple_list_select;
    }

    protected void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_padding_15dp, true));
        adapter = new SimpleListSelectAdapter(getItemLayoutId(), items);
        adapter.setOnItemClickListener((adapter, view, position) -> BottomListDialog.this.onItemSelected(adapter, view, position));
        recyclerView.setAdapter(adapter);
    }

    public void setItems(List items) {
        this.items.clear();
        this.items.addAll(items);
        allItems.clear();
        allItems.addAll(items);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    protected int getLayoutId() {
        return R.layout.dialog_bottom_recyclerview;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }


    public void showAndRefresh() {
        // show() builds the adapter through onCreate on first use, and only then is the adapter
        // refreshed; this call needs that adapter to exist.
        show();
        adapter.notifyDataSetChanged();
    }

    private void onItemSelected(BaseQuickAdapter adapter, View view, int position) {
        // position is an index into the displayed list, which may be filtered, so the listener
        // gets a position within that list, not within allItems.
        for (int i = 0; i < items.size(); ++i) {
            T item = items.get(i);
            if (i == position) {
                item.setSelected(true);
                selectedItem = item;
            } else {
                item.setSelected(false);
            }
            items.set(i, item);
        }
        if (listener != null) {
            listener.onSelected(position, selectedItem);
        }
        this.adapter.notifyDataSetChanged();
        // Dismisses after notifying, so the listener runs while the dialog is still showing.
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        RecyclerView recyclerView = findViewById(R.id.rv_content);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        setupRecyclerView(recyclerView);

        titleView = findViewById(R.id.tv_title);
        setDialogTitle(title);

        ImageView close = findViewById(R.id.iv_close);
        // INVISIBLE rather than GONE keeps the icon's space in the layout when closing is
        // disabled.
        close.setVisibility(closable ? View.VISIBLE : View.INVISIBLE);
        close.setOnClickListener(view -> onCloseClick(view));

        // v_empty acts as a tap area that dismisses the dialog.
        findViewById(R.id.v_empty).setOnClickListener(view -> onEmptyClick(view));
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onEmptyClick(View view) {
        dismiss();
    }

    public interface OnItemSelectedListener {
        void onSelected(int position, Selectable selected);
    }

    public List getItems() {
        return items;
    }

    public void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setDialogTitle(String title) {
        this.title = title;
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public Selectable getItem(int position) {
        return (Selectable) items.get(position);
    }

    public void initFilter() {
        findViewById(R.id.fl_filter).setVisibility(View.VISIBLE);
        filterEdit = findViewById(R.id.cet_filter);
        filterEdit.setDelayTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // The text is trimmed, so whitespace-only input counts as empty and shows the full
                // list.
                filterText = s.toString().trim();
                filter();
            }
        });
        filterEdit.setOnClearListener(new ClearableEditText.OnClearListener() {
            @Override
            public void onClear() {
                // Clearing the field sets an empty filter, which restores the full list.
                filterText = "";
                filter();
            }
        });
    }

    private void filter() {
        List list;
        if (TextUtils.isEmpty(filterText)) {
            list = allItems;
        } else {
            list = new ArrayList();
            Iterator it = allItems.iterator();
            while (it.hasNext()) {
                Selectable item = (Selectable) it.next();
                // A case-sensitive substring match on the title: filter "ab" keeps "cab" but not
                // "AB".
                if (item.getTitle().contains(filterText)) {
                    list.add(item);
                }
            }
        }
        updateItems(list);
    }

    public void updateItems(List items) {
        this.items.clear();
        this.items.addAll(items);
        // Unlike setItems, this leaves allItems untouched and does not check for null, so it needs
        // the adapter created in onCreate.
        adapter.notifyDataSetChanged();
    }
}
