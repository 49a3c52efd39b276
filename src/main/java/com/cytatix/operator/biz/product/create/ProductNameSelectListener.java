/*
 * Copies the product name picked from a history spinner into the activity's product name field,
 * then moves the cursor to the end so further typing appends to it.
 */
package com.cytatix.operator.biz.product.create;

import android.view.View;
import android.widget.AdapterView;

import com.cytatix.operator.databinding.ActivityCreateProductBinding;
import com.cytatix.operator.utils.EditTextUtils;

class ProductNameSelectListener implements AdapterView.OnItemSelectedListener
{
    final AddProductActivity activity;
    final HistorySpinnerAdapter<String> adapter;

    ProductNameSelectListener(AddProductActivity activity, HistorySpinnerAdapter<String> adapter)
    {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
    {
        // Position i indexes the adapter given here, so it must be the same adapter the spinner
        // shows.
        activity.binding.etProductName.setText(adapter.getItem(i));
        EditTextUtils.moveCursorToEnd(activity.binding.etProductName);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView)
    {
    }
}
