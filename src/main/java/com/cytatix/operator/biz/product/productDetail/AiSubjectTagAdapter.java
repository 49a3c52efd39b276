/*
 * Feeds AiSubject items into a FlowLayout as tag views, each showing its subject text with its
 * selected state, and reports taps by position to one optional listener.
 */
package com.cytatix.operator.biz.product.productDetail;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cytatix.operator.remote.model.response.AiSubject;
import com.cytatix.operator.widget.searchTagView.FlowLayout;
import com.cytatix.operator.widget.searchTagView.TagAdapter;
import com.paifa.operator.R;

import java.util.List;

public class AiSubjectTagAdapter extends TagAdapter {

    /**
     * Only one listener is held; setting a new one replaces the old, and null turns tap reporting
     * off.
     */
    private OnTagClickListener listener;

    public AiSubjectTagAdapter(List datas) {
        super(datas);
    }

    /**
     * The cast assumes every item in the list given to the constructor is an AiSubject; any other
     * type throws ClassCastException here.
     */
    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        return createTagView(parent, position, (AiSubject) o);
    }

    public View createTagView(FlowLayout parent, int position, AiSubject bean) {
        // Inflated with attachToRoot false so that the FlowLayout adds the returned view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_of_ai_product_subject, parent, false);
        TextView optionNameView = view.findViewById(R.id.tv_option_name);
        optionNameView.setText(bean.getSubject());
        optionNameView.setSelected(bean.isSelected());
        view.setOnClickListener(v -> onItemClicked(position, v));
        return view;
    }

    /**
     * Taps are dropped silently when no listener is set.
     */
    private void onItemClicked(int position, View v) {
        if (listener != null) {
            listener.onTagClick(position);
        }
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    public interface OnTagClickListener {
        void onTagClick(int position);
    }
}
