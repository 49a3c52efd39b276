/*
 * Bottom dialog listing Selectable items that the user toggles one by one, with an optional header
 * row that acts as select-all. The items list is the result of SerializeUtils.copyObject. Every
 * toggle and the save callback work on that list. The header's selected state is recomputed after
 * each item toggle and pushed down to all items when the header itself is tapped.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.model.SelectCallback;
import app.model.Selectable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.adapter.MultipleChoiceAdapter;
import com.cytatix.operator.databinding.DialogBottomMultipleChoiceBinding;
import com.cytatix.operator.databinding.ItemOfMultipleChoiceBinding;
import com.cytatix.operator.utils.SerializeUtils;

import java.util.List;

public class MultipleChoiceDialog extends BottomViewBindingDialog<DialogBottomMultipleChoiceBinding> {

    private List items;
    private MultipleChoiceAdapter adapter;
    private SelectCallback listener;

    private final String title;
    private final String headerTitle;
    private ItemOfMultipleChoiceBinding headerBinding;

    private boolean hasHeader;

    public MultipleChoiceDialog(Context context, String title, List items) {
        this(context, title, items, "");
    }

    public MultipleChoiceDialog(Context context, String title, List items, String headerTitle) {
        super(context);

        // From here on, items refers to the object returned by copyObject, and onSelected receives
        // that same list.
        this.items = (List) SerializeUtils.copyObject(items);
        this.title = title;
        this.headerTitle = headerTitle;
        // A header exists only for a non-empty headerTitle, so the three-argument constructor,
        // which passes "", never has one.
        this.hasHeader = !TextUtils.isEmpty(headerTitle);

        // initViews must run first because bindListeners sets a listener on the adapter it
        // creates.
        initViews(context);
        bindListeners();
    }

    private void bindListeners() {
        adapter.setOnItemClickListener(this::onItemClicked);
        binding.tvSave.setOnClickListener(this::onSaveClicked);
        binding.ivClose.setOnClickListener(this::onCloseClicked);
    }

    private void initViews(Context context) {
        binding.tvTitle.setText(title);
        binding.rvContent.setLayoutManager(new LinearLayoutManager(context));

        adapter = new MultipleChoiceAdapter<>(items, hasHeader);
        if (hasHeader) {
            headerBinding = ItemOfMultipleChoiceBinding.inflate(dialog.getLayoutInflater());
            adapter.addHeaderView(headerBinding.getRoot());

            headerBinding.tvTitle.setText(headerTitle);
            // allMatch on an empty list returns true, so with no items the header starts selected.
            headerBinding.ivSelect.setSelected(items.stream().allMatch(it -> ((Selectable) it).getSelected()));
            headerBinding.getRoot().setOnClickListener(this::onHeaderClicked);
        }
        binding.rvContent.setAdapter(adapter);
    }

    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        ((Selectable) items.get(position)).setSelected(!((Selectable) items.get(position)).getSelected());
        if (hasHeader) {
            headerBinding.ivSelect.setSelected(items.stream().allMatch(it -> ((Selectable) it).getSelected()));
        }
        // position indexes items, but notifyItemChanged takes the adapter row, which is shifted by
        // the header count. With a header, item 2 is row 3.
        this.adapter.notifyItemChanged(position + this.adapter.getHeaderLayoutCount());
    }

    private void onSaveClicked(View view) {
        // With no listener set, save does nothing and the dialog stays open.
        if (listener != null) {
            listener.onSelected(items);
            dismissDialog();
        }
    }

    private void onCloseClicked(View view) {
        dismissDialog();
    }

    private void onHeaderClicked(View view) {
        // The header flips first, and every item is then set to its new state, so a partial
        // selection becomes all selected or none selected depending on the header's prior state.
        headerBinding.ivSelect.setSelected(!headerBinding.ivSelect.isSelected());
        items.stream().forEach(it -> {
            ((Selectable) it).setSelected(headerBinding.ivSelect.isSelected());
        });
        adapter.notifyDataSetChanged();
    }

    @Override
    protected DialogBottomMultipleChoiceBinding inflateBinding(LayoutInflater inflater) {
        return DialogBottomMultipleChoiceBinding.inflate(inflater);
    }

    public void setListener(SelectCallback listener) {
        this.listener = listener;
    }
}
