package com.cytatix.operator.widget.searchTagView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * A FlowLayout that builds its tags from a TagAdapter. A tap checks or unchecks the tag, within
 * the maximum number of checked tags (-1: no limit; 1: a tap moves the check), and then reaches
 * the OnTagClickListener with the tag's checkable holder (a TagView).
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter tagAdapter;
    private int maxSelectCount = -1;
    private final Set<Integer> selectedPositions = new HashSet<>();
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setAdapter(TagAdapter adapter) {
        tagAdapter = adapter;
        tagAdapter.setOnDataChangedListener(this);
        selectedPositions.clear();
        buildTags();
    }

    public TagAdapter getAdapter() {
        return tagAdapter;
    }

    public void setMaxSelectCount(int count) {
        if (count >= 0 && selectedPositions.size() > count) {
            selectedPositions.clear();
        }
        maxSelectCount = count;
        refreshChecked();
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(selectedPositions);
    }

    @Override
    public void onDataChanged() {
        selectedPositions.clear();
        buildTags();
    }

    @SuppressWarnings("unchecked")
    private void buildTags() {
        removeAllViews();
        Set<Integer> preChecked = tagAdapter.getPreCheckedList();
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            Object item = tagAdapter.getItem(i);
            View tag = tagAdapter.getView(this, i, item);
            TagView holder = new TagView(getContext());
            tag.setDuplicateParentStateEnabled(true);
            LayoutParams tagParams = tag.getLayoutParams();
            MarginLayoutParams holderParams = tagParams instanceof MarginLayoutParams
                    ? new MarginLayoutParams((MarginLayoutParams) tagParams)
                    : new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            tag.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            holder.addView(tag);
            addView(holder, holderParams);
            if (preChecked.contains(i) || tagAdapter.setSelected(i, item)) {
                selectedPositions.add(i);
                holder.setChecked(true);
            }
            final int position = i;
            holder.setOnClickListener(v -> onTagTapped(holder, position));
        }
    }

    private void onTagTapped(TagView holder, int position) {
        if (holder.isChecked()) {
            holder.setChecked(false);
            selectedPositions.remove(position);
            tagAdapter.onUnselected(position, holder.getTagView());
        } else if (maxSelectCount == 1 && selectedPositions.size() == 1) {
            int previous = selectedPositions.iterator().next();
            TagView previousHolder = (TagView) getChildAt(previous);
            previousHolder.setChecked(false);
            tagAdapter.onUnselected(previous, previousHolder.getTagView());
            selectedPositions.clear();
            check(holder, position);
        } else if (maxSelectCount < 0 || selectedPositions.size() < maxSelectCount) {
            check(holder, position);
        }
        if (onTagClickListener != null) {
            onTagClickListener.onTagClick(holder, position, this);
        }
    }

    private void check(TagView holder, int position) {
        holder.setChecked(true);
        selectedPositions.add(position);
        tagAdapter.onSelected(position, holder.getTagView());
    }

    private void refreshChecked() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TagView) getChildAt(i)).setChecked(selectedPositions.contains(i));
        }
    }
}
