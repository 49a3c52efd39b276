/*
 * Lists the two element orders, default and reverse, and marks the one stored in
 * PrintSettingHelper. Tapping a row saves its position as the new order and closes the screen;
 * AddTemplateActivity.onResume then reads the order back into its label.
 */
package com.cytatix.operator.biz.print.template;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.biz.print.PrintSettingHelper;
import com.cytatix.operator.databinding.ActivitySimpleSelectListBinding;
import com.paifa.operator.R;

import java.util.Arrays;

public class ElementOrderActivity extends BaseBindingActivity<ActivitySimpleSelectListBinding> {


    @Override
    protected void initData() {
        binding.actionBar.setTitle(R.string.element_order);
        ElementOrderAdapter adapter = new ElementOrderAdapter(this);
        binding.listview.setAdapter(adapter);
        // Position 0 is the default order and 1 the reverse order, matching AddTemplateActivity's
        // test of the stored order against 0.
        adapter.addAll(Arrays.asList(getString(R.string.default_order), getString(R.string.reverse_order)));
    }

    @NonNull
    @Override
    protected ActivitySimpleSelectListBinding createBinding() {
        return ActivitySimpleSelectListBinding.inflate(getLayoutInflater());
    }

    class ElementOrderAdapter extends ArrayAdapter<String> {

        public ElementOrderAdapter(@NonNull Context context) {
            // Resource id 0 is passed because getView inflates its own row layout.
            super(context, 0);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext())
                        .inflate(R.layout.item_of_simple_list_select, parent, false);
            }
            TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            ImageView ivSelect = (ImageView) convertView.findViewById(R.id.iv_select);
            tvTitle.setText(getItem(position));
            // The check mark appears only on the row whose position equals the stored order.
            ivSelect.setVisibility(
                    PrintSettingHelper.getInstance().getElementOrder() == position
                            ? View.VISIBLE
                            : View.GONE);

            convertView.setOnClickListener(v -> selectItem(position, v));
            return convertView;
        }


        /**
         * The caller gets no result here, because AddTemplateActivity reads the new order from the
         * helper in onResume.
         */
        private void selectItem(int position, View v) {

            PrintSettingHelper.getInstance().setElementOrder(position);

            finish();
        }
    }
}
