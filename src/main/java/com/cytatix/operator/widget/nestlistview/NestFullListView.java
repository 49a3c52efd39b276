/*
 * LinearLayout that holds item rows followed by an optional footer block at its end. clearItems
 * removes every child except the trailing footer count reported by getFooterCount, and setAdapter
 * removes the current item rows through clearItems. footers is only read in this class, so it
 * stays null and getFooterCount returns 0.
 */
package com.cytatix.operator.widget.nestlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

public class NestFullListView extends LinearLayout {
    private List items, footers;
    private LayoutInflater inflater;

    public NestFullListView(Context context) {
        this(context, null);
    }

    public NestFullListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestFullListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflater = LayoutInflater.from(context);
        // Only items gets a list here; footers stays null.
        items = new ArrayList();
    }


    public void setOnItemClickListener(ItemClickListener itemClickListener) {

    }

    public void clearItems() {
        // Removes from index 0 the child count minus the footers. Example: 5 children and 2
        // footers remove indices 0 to 2 and keep the last two; with footers null, all children go.
        removeViews(0, getChildCount() - getFooterCount());
    }

    public int getFooterCount() {
        // A null footer list counts as zero footers.
        if (footers != null) {
            return footers.size();
        } else {
            return 0;
        }
    }

    public void setAdapter(ListAdapter baseAdapter) {
        clearItems();
    }

    public interface ItemClickListener {
    }
}
