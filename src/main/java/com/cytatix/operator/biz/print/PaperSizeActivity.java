/*
 * Shows a single-choice list of paper widths and stores the chosen one as the print media size.
 * onPreInit reads the current width before initData fills the adapter. Each row shows a check mark
 * when its MediaSize's size equals that width. Tapping a row writes the size to PrintSettingHelper
 * and to the print manager's default template size, logs a statistics event and closes the screen.
 */
package com.cytatix.operator.biz.print;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivitySimpleSelectListBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.print.Template.MediaSize;
import com.cytatix.operator.utils.StatisticsUtils;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

/*设置纸张宽度*/
public class PaperSizeActivity extends BaseBindingActivity<ActivitySimpleSelectListBinding> {

    /**
     * Compared with each row's MediaSize.getSize(); only the row whose size matches shows the
     * check mark.
     */
    int selectedWidth;

    @Override
    protected void onPreInit() {
        selectedWidth = PrintSettingHelper.getInstance().getMediaSize();
    }

    @Override
    protected void initData() {
        binding.actionBar.setTitle(R.string.paper_width);
        ArrayAdapter adapter = new PaperSizeAdapter(this);
        adapter.addAll(buildPaperSizeList());
        binding.listview.setAdapter(adapter);
    }

    /**
     * Rows appear in insertion order, so W241MM is listed before W210MM.
     */
    private List buildPaperSizeList() {
        List<MediaSize> paperSizes = new ArrayList<>();
        paperSizes.add(MediaSize.W58MM);
        paperSizes.add(MediaSize.W80MM);
        paperSizes.add(MediaSize.W120MM);
        paperSizes.add(MediaSize.W150MM);
        paperSizes.add(MediaSize.W241MM);
        paperSizes.add(MediaSize.W210MM);
        return paperSizes;
    }

    @Override
    protected ActivitySimpleSelectListBinding createBinding() {
        return ActivitySimpleSelectListBinding.inflate(getLayoutInflater());
    }

    class PaperSizeAdapter extends ArrayAdapter {
        public PaperSizeAdapter(Context context) {
            // Resource id 0 because getView below inflates its own row layout instead of using
            // ArrayAdapter's default one.
            super(context, 0);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final MediaSize paperSize = ((MediaSize) getItem(position));
            if (convertView == null) {
                // A recycled view keeps its old text, check mark and listener, so all three are
                // set again below for the current position.
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_of_simple_list_select, parent, false);
            }
            TextView textView = (TextView) convertView.findViewById(R.id.tv_title);
            ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_select);
            // The label comes from PrintSettingHelper, built from the numeric size and the
            // print_paper string.
            textView.setText(PrintSettingHelper.getInstance().getPaperSizeLabel(PaperSizeActivity.this,paperSize.getSize(),getString(R.string.print_paper)));
            imageView.setVisibility(selectedWidth == paperSize.getSize() ? View.VISIBLE : View.GONE);
            // The lambda captures this row's paperSize, so a recycled view always applies the item
            // it currently shows.
            convertView.setOnClickListener(view -> apply(paperSize, view));
            return convertView;

        }

        private void apply(MediaSize paperSize, View view) {
            // The size goes to two stores: the helper setting and the print manager's default
            // template size.
            PrintSettingHelper.getInstance().setMediaSize(paperSize.getSize());
            DIProvider.getStockManager().getPrintManager().saveDefaultTemplateSize(paperSize.getSize());
            StatisticsUtils.onEvent("Set_Print_PaperwidthMod");
            PaperSizeActivity.this.finish();
        }
    }
}
