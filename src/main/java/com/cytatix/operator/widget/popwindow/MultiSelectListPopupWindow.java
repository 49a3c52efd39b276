/*
 * Multi-choice list popup in which items flagged as mutex cannot be selected together with
 * unflagged ones. show takes a snapshot of the current items, taps toggle selection in place, and
 * confirm hands the selected items to OnConfirmListener. Dismissing without confirming puts the
 * snapshot back into the adapter. The confirmed flag is reset by each show and set only by a
 * successful confirm, and handleDismiss checks it to decide whether to restore.
 */
package com.cytatix.operator.widget.popwindow;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.model.MutexSelectable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.utils.ScreenUtils2;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

public class MultiSelectListPopupWindow extends SimpleListPopupWindow {
    private OnConfirmListener confirmListener;
    private List originalData;
    private boolean confirmed;

    public interface OnConfirmListener {
        void onConfirm(List items);
    }

    public MultiSelectListPopupWindow(Context context, List items) {
        super(context, items);
        // Replaces the dismiss handler that the parent constructor installed, so handleDismiss has
        // to forward to dismissListener itself.
        popupWindow.setOnDismissListener(() -> handleDismiss());
    }

    private void backupData(List items) {
        try {
            // If copying throws, the snapshot is the live list, so a later restore brings back the
            // same edited objects rather than their earlier state.
            originalData = (List) SerializeUtils.copyObject(items);
        } catch (Exception e) {
            originalData = items;
        }
    }

    @Override
    protected BaseQuickAdapter createAdapter(List items) {
        return new BaseQuickAdapter<MutexSelectable, BaseViewHolder>(
                R.layout.item_of_simple_list_select1, items) {
            @Override
            protected void convert(BaseViewHolder holder, MutexSelectable item) {
                TextView view = holder.getView(R.id.tv_title);
                view.setText(item.getTitle());
                view.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),
                        item.getSelected() ? R.color.kpBlue : R.color.black));
                ImageView checkBox = holder.getView(R.id.iv_select);
                checkBox.setSelected(item.getSelected());

                // Items with isMutex true hide the line view and others hide line1, so each group
                // shows a different one of the two views.
                holder.setGone(R.id.line, item.isMutex());
                holder.setGone(androidx.media.R.id.line1, !item.isMutex());
            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popupwindow_multi_select;
    }

    @Override
    protected void onContentViewCreated(View contentView) {
        contentView.findViewById(R.id.tv_confirm).setOnClickListener(v -> confirmSelection(v));
    }

    @Override
    protected void onItemSelected(BaseQuickAdapter adapter, int position) {
        MutexSelectable selected = (MutexSelectable) this.adapter.getData().get(position);
        // The tapped item is toggled first, then the other group is cleared. Selecting or
        // deselecting a mutex item clears every non-mutex item, and the reverse. Items in the same
        // group are left alone, so several mutex items can be on together. There is no callback or
        // dismiss here; the parent's onItemClick rebinds the list afterwards.
        selected.setSelected(!selected.getSelected());
        for (MutexSelectable item : (List<MutexSelectable>) this.adapter.getData()) {
            if (selected.isMutex()) {
                if (!item.isMutex()) {
                    item.setSelected(false);
                }
            } else {
                if (item.isMutex()) {
                    item.setSelected(false);
                }
            }
        }
    }

    private void confirmSelection(View view) {
        List selectedItems = new ArrayList();
        for (MutexSelectable item : (List<MutexSelectable>) adapter.getData()) {
            if (item.getSelected()) {
                selectedItems.add(item);
            }
        }
        // An empty selection shows a toast and keeps the popup open without setting confirmed.
        if (selectedItems.isEmpty()) {
            ToastUtils.showShortRes(R.string.search_terms_hint);
            return;
        }
        confirmed = true;
        // Expects setOnConfirmListener to have been called before confirm is tapped.
        confirmListener.onConfirm(selectedItems);
        popupWindow.dismiss();
    }

    private void handleDismiss() {
        if (!confirmed) {
            adapter.setNewData(originalData);
        }
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    public void show(Activity activity, View view) {
        confirmed = false;
        ScreenUtils2.showPopupWindow(activity, view, popupWindow);
        // The snapshot is taken after showing, from the adapter's current data.
        backupData(adapter.getData());
    }

    public void setOnConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }
}
