/*
 * Lets the caller pick which QR code to print and returns the choice instead of saving it. Three
 * options are listed, with types 0, 2 and 3. The preselected one comes from the intent extra
 * "CodeType". Tapping a row logs an event, sets RESULT_OK with the chosen type under the same
 * "CodeType" key, and goes back.
 */
package com.cytatix.operator.biz.print;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivitySimpleSelectListBinding;
import com.cytatix.operator.pojo.PrintQrCode;
import com.cytatix.operator.utils.StatisticsUtils;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

/*切换打印二维码*/
public class PrintQrCode2Activity extends BaseBindingActivity<ActivitySimpleSelectListBinding> {

    /**
     * The type passed in by the caller; the row with the same type shows the check mark.
     */
    private int codeType;

    @Override
    protected void initData() {
        binding.actionBar.setTitle(R.string.mini_program_code);
        ArrayAdapter adapter = new PrintQrCode2Adapter(this);
        List<PrintQrCode> list = new ArrayList<>();
        // These type numbers are what the caller receives in the result; type 1 is not offered.
        list.add(new PrintQrCode(0, getString(R.string.print_cloud_qrcode)));
        list.add(new PrintQrCode(2, getString(R.string.print_order_qrcode)));
        list.add(new PrintQrCode(3, getString(R.string.dont_print)));
        adapter.addAll(list);
        binding.listview.setAdapter(adapter);
        // A missing extra defaults to 3, the "don't print" row.
        codeType = getIntent().getIntExtra("CodeType", 3);
    }

    @Override
    protected ActivitySimpleSelectListBinding createBinding() {
        return ActivitySimpleSelectListBinding.inflate(getLayoutInflater());
    }

    class PrintQrCode2Adapter extends ArrayAdapter {
        PrintQrCode2Adapter(Context context) {
            super(context, 0);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final PrintQrCode item = (PrintQrCode) getItem(position);
            if (convertView == null) {
                // Rows are recycled, so the title, mark and listener are set again on each bind.
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_of_simple_list_select, parent, false);
            }
            TextView textView = (TextView) convertView.findViewById(R.id.tv_title);
            ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_select);
            textView.setText(item.name);
            imageView.setVisibility(codeType == item.type ? View.VISIBLE : View.GONE);
            // The lambda captures this row's item, so the tap returns the item currently shown.
            convertView.setOnClickListener(view -> apply(item, view));
            return convertView;
        }

        private void apply(PrintQrCode item, View v) {
            StatisticsUtils.onEvent("Set_Print_MiniappcodeMod");
            Intent intent = new Intent();
            // Same key as the incoming extra, so the caller reads and writes one name.
            intent.putExtra("CodeType", item.type);
            setResult(RESULT_OK, intent);
            // setResult runs first, so the result is already set when the back action closes the
            // screen.
            onBackPressed();
        }
    }
}
