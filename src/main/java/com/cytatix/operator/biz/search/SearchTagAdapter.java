/*
 * Turns each string in the data list into a TextView tag for a FlowLayout by inflating the tag
 * layout and setting its text. The layout defaults to flow_tag_item. The two-argument constructor
 * replaces it only when given a non-zero resource id, so passing 0 keeps the default.
 */
package com.cytatix.operator.biz.search;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cytatix.operator.widget.searchTagView.FlowLayout;
import com.cytatix.operator.widget.searchTagView.TagAdapter;
import com.paifa.operator.R;

import java.util.List;

public class SearchTagAdapter extends TagAdapter {
    private int layoutRes = R.layout.flow_tag_item;

    public SearchTagAdapter(List datas) {
        this(datas, 0);
    }

    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        // Items are cast to String, so non-string data throws ClassCastException.
        return createTagView(parent, position, (String) o);
    }

    public View createTagView(FlowLayout parent, int position, String text) {
        TextView tagView = (TextView) LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        tagView.setText(text);
        return tagView;
    }

    public SearchTagAdapter(List datas, int layoutRes) {
        super(datas);
        if (layoutRes != 0) {
            this.layoutRes = layoutRes;
        }
    }
}
