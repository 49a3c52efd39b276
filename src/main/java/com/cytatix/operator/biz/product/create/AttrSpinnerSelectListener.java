/*
 * Copies the history entry picked in an attribute row's spinner into that row's text input and
 * moves the cursor to the end of the text.
 */
package com.cytatix.operator.biz.product.create;

import android.view.View;
import android.widget.AdapterView;

import com.cytatix.operator.utils.EditTextUtils;

class AttrSpinnerSelectListener implements AdapterView.OnItemSelectedListener
{
    final CustomAttrAdapter.AttrViewHolder holder;
    final HistorySpinnerAdapter<String> adapter;

    AttrSpinnerSelectListener(CustomAttrAdapter.AttrViewHolder holder, HistorySpinnerAdapter<String> adapter)
    {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
    {
        // Position i indexes the adapter the spinner shows, so getItem(i) is the chosen history
        // text.
        holder.inputView.setText(adapter.getItem(i));
        EditTextUtils.moveCursorToEnd(holder.inputView);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView)
    {
    }
}
