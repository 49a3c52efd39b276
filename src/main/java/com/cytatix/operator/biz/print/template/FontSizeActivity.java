/*
 * A single-choice list that edits one of two print settings in PrintSettingHelper. It edits the
 * font size (five options) by default, or the font type (two options) when the "font_type" extra
 * is true. The list index itself is the stored value, so the check mark sits on the row whose
 * position equals the stored setting. Tapping a row writes its position and closes the screen.
 */
package com.cytatix.operator.biz.print.template;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.biz.print.PrintSettingHelper;
import com.cytatix.operator.databinding.ActivitySimpleSelectListBinding;
import com.paifa.operator.R;

import java.util.Arrays;

public class FontSizeActivity extends BaseBindingActivity<ActivitySimpleSelectListBinding> {

    class FontSizeAdapter extends ArrayAdapter<String> {

        public FontSizeAdapter(Context context) {
            super(context, 0);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_of_simple_list_select, parent, false);
            }
            TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            ImageView ivSelect = (ImageView) convertView.findViewById(R.id.iv_select);
            tvTitle.setText(getItem(position));

            // Example: a stored font size of 2 puts the mark on the third row, which is the large
            // option in list order.
            int dataSelectStatus = isSongTypeface ? PrintSettingHelper.getInstance().getFontType() : PrintSettingHelper.getInstance().getFontSize();
            ivSelect.setVisibility(dataSelectStatus == position ? View.VISIBLE : View.GONE);
            // The listener is set again on every bind, because a recycled view may still hold the
            // listener for an earlier position.
            convertView.setOnClickListener(v -> FontSizeAdapter.this.onItemSelected(position, v));
            return convertView;
        }

        private void onItemSelected(int position, View view) {
            if (!isSongTypeface) {
                PrintSettingHelper.getInstance().setFontSize(position);
            } else {
                PrintSettingHelper.getInstance().setFontType(position);
            }
            // There is no confirm step. The value is written first, then the screen closes.
            finish();
        }
    }

    /**
     * Read from the intent in initData before the adapter is filled. It decides which option list
     * is shown and which setting each row reads and writes.
     */
    boolean isSongTypeface = false;

    @Override
    protected void initData() {
        isSongTypeface = getIntent().getBooleanExtra("font_type", false);

        binding.actionBar.setTitle(getString(!isSongTypeface ? R.string.font_size : R.string.font_settings));
        binding.tvInfo.setText(getString(R.string.effective_in_image_mode));
        binding.tvInfo.setVisibility(View.VISIBLE);

        FontSizeAdapter adapter = new FontSizeAdapter(this);
        binding.listview.setAdapter(adapter);
        // The option order must match the stored indexes: 0 for small through 4 for oversized, or
        // 0 for song typeface and 1 for boldface.
        adapter.addAll(!isSongTypeface ?
                Arrays.asList(getString(R.string.small), getString(R.string.medium), getString(R.string.large), getString(R.string.extra_large), getString(R.string.oversized)) :
                Arrays.asList(getString(R.string.song_typeface), getString(R.string.boldface))
        );
    }

    @Override
    protected ActivitySimpleSelectListBinding createBinding() {
        return ActivitySimpleSelectListBinding.inflate(getLayoutInflater());
    }
}
