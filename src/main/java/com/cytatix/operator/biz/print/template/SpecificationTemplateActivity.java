/*
 * Lets the user choose how specs are printed. It offers styles 1 to 5, and styles 3 to 5 appear
 * only when the template style is 0. Tapping a row stores the style in PrintSettingHelper, and
 * rows redraw their checkboxes from that singleton. Style 5 needs a non-empty spec detail list.
 * Picking it while that list is empty raises a dialog that leads to
 * SpecificationTemplateListActivity, and the back button is blocked until that list has entries.
 */
package com.cytatix.operator.biz.print.template;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.biz.print.PrintSettingHelper;
import com.cytatix.operator.databinding.ActivitySpecificationTemplateBinding;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

public class SpecificationTemplateActivity extends BaseBindingActivity<ActivitySpecificationTemplateBinding> {

    /**
     * Static bridge that lets SpecConfirmListener reach the private openSpecList.
     */
    static void launchSpecList(SpecificationTemplateActivity activity) {
        activity.openSpecList();
    }

    /**
     * Each row's type equals its position plus one, and onSpecSelected relies on that. When the
     * template style is not 0, only the two rows of types 1 and 2 exist.
     */
    private List<SpecItem> buildSpecItems() {
        List<SpecItem> specItems = new ArrayList<>();
        specItems.add(new SpecItem(1, getString(R.string.specs_per_line)));
        specItems.add(new SpecItem(2, getString(R.string.merge_specs)));
        if (PrintSettingHelper.getInstance().getTemplateStyle() == 0) {
            specItems.add(new SpecItem(3, getString(R.string.table_specs)));
            specItems.add(new SpecItem(4, getString(R.string.footwear_multiple_spec)));
            specItems.add(new SpecItem(5, getString(R.string.footwear_single_spec), getString(R.string.footwear_single_spec_hint1)));
        }
        return specItems;
    }

    private void openSpecList() {
        startActivity(new Intent(this, SpecificationTemplateListActivity.class));
    }

    private void onSpecSelected(BaseQuickAdapter adapter, View view, int position) {
        // Position 0 stores style 1, and position 4 stores style 5. Rebinding every row leaves
        // only the new style's checkbox checked.
        PrintSettingHelper.getInstance().setSpecsStyle(position + 1);
        adapter.notifyDataSetChanged();
        // The single footwear style needs at least one spec to be configured
        if (position + 1 == 5 && (PrintSettingHelper.getInstance().getSpecDetailList() == null || PrintSettingHelper.getInstance().getSpecDetailList().isEmpty())) {
            // The style stays set to 5 whatever button the user presses; the right button opens
            // the spec list.
            TwoButtonDialog twoButtonDialog = new TwoButtonDialog.Builder()
                    .setTitle(getString(R.string.footwear_single_spec_hint))
                    .setRightText(getString(R.string.go_edit)).create(this);
            twoButtonDialog.setListener(new SpecConfirmListener(this));
            twoButtonDialog.show();
        }
    }

    @Override
    protected void initData() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        BaseQuickAdapter adapter = new SpecificationTemplateAdapter(R.layout.adapter_spec_temp, buildSpecItems());
        adapter.setOnItemClickListener((adapter1, view, position) -> onSpecSelected(adapter1, view, position));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected ActivitySpecificationTemplateBinding createBinding() {
        return ActivitySpecificationTemplateBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onBackPressed() {
        // Back is refused with a toast while style 5 is selected and the spec detail list is null
        // or empty.
        if (PrintSettingHelper.getInstance().getSpecsStyle() == 5
                && (PrintSettingHelper.getInstance().getSpecDetailList() == null || PrintSettingHelper.getInstance().getSpecDetailList().isEmpty())) {
            showToastResId(R.string.specs_style_error);
            return;
        }
        super.onBackPressed();
    }

    /**
     * The type is the style number stored in PrintSettingHelper. Only the type 5 row carries a
     * hint.
     */
    class SpecItem {
        public int type;

        public String hint;

        public String name;

        SpecItem(int type, String name) {
            this.type = type;
            this.name = name;
        }

        SpecItem(int type, String name, String hint) {
            this(type, name);
            this.hint = hint;
        }
    }

    class SpecificationTemplateAdapter extends BaseQuickAdapter<SpecItem, BaseViewHolder> {

        SpecificationTemplateAdapter(int layoutResId, @Nullable List<SpecItem> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, SpecItem item) {
            helper.setText(R.id.tv_hint, item.hint);
            helper.setText(R.id.tv_content, item.name);
            // The hint view is shown only when the hint is non-empty.
            helper.setGone(R.id.tv_hint, !TextUtils.isEmpty(item.hint));
            ((CheckBox) helper.getView(R.id.cb_check)).setChecked(PrintSettingHelper.getInstance().getSpecsStyle() == item.type);
            LinearLayout llSetting = helper.getView(R.id.ll_setting);
            // Only the type 5 row shows the settings link, which opens the spec list.
            switch (item.type) {
                case 5:
                    llSetting.setVisibility(View.VISIBLE);
                    llSetting.setOnClickListener(v -> openSpecList());
                    break;
                default:
                    llSetting.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
