/*
 * Renders each spec as a row showing its 1-based position in the shared chosen list, its name and
 * a comma-joined list of element names. A picture icon appears when any element has a uri. The
 * adapter reads the activity's chosenSpecs list, so badge numbers follow its current order after
 * each refresh. Clicks on five child views are passed to the activity's child-click handler, which
 * tells them apart by view id.
 */
package com.cytatix.operator.biz.product.create.specification;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.utils.EditTextUtils;
import com.paifa.operator.R;

import java.util.List;

public class SpecificationCategoryAdapter extends BaseQuickAdapter<Spec, BaseViewHolder> {

    /**
     * The activity's chosenSpecs itself, read but never changed here.
     */
    private List<Spec> mChooseSpecList;
    private int padding;
    private boolean mCanEdit;

    SpecificationCategoryAdapter(int layoutResId, @Nullable List<Spec> data, List<Spec> list,int padding) {
        super(layoutResId, data);
        mChooseSpecList = list;
        this.padding = padding;
    }

    /**判断规格元素是否存在图片*/
    private boolean specEleHasPic(Spec spec){
        for (SpecElement element : spec.specElements){
            if (!TextUtils.isEmpty(element.uri)){
                return true;
            }
        }
        return false;
    }

    @Override
    protected void convert(BaseViewHolder helper, Spec spec) {
        // sort is the 1-based index in the chosen list, or 0 if the spec is not chosen; for
        // example, the second chosen spec shows 2 with its badge selected.
        int sort = 0;
        for (Spec chooseSpec : mChooseSpecList) {
            if (spec.specId == chooseSpec.specId) {
                sort = mChooseSpecList.indexOf(chooseSpec) + 1;
                break;
            }
        }
        //如果有一个规格元素有图片 就显示图片icon
        if (specEleHasPic(spec)){
            helper.getView(R.id.iv_ele_pic).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.iv_ele_pic).setVisibility(View.GONE);
        }
        helper.getView(R.id.tv_sort).setSelected(sort > 0);
        helper.setText(R.id.tv_sort, sort + "");
        helper.setText(R.id.tv_category_title, spec.specName);
        StringBuilder builder = new StringBuilder();
        // Chosen specs list only elements flagged choose; unchosen ones also list status-0
        // elements.
        if (sort > 0) {
            for (SpecElement element : spec.specElements) {
                if (!element.choose) {
                    continue;
                }
                builder.append(element.elementName).append(",");
            }
        } else {
            for (SpecElement element : spec.specElements) {
                if (element.choose || element.elementStatus == 0) {
                    builder.append(element.elementName).append(",");
                }
            }
        }
        String element = builder.toString();
        // The trailing comma is dropped; an empty builder gives empty text.
        if (TextUtils.isEmpty(element)) {
            helper.setText(R.id.tv_specification, "");
        } else {
            helper.setText(R.id.tv_specification, element.substring(0, element.length() - 1));
        }
        helper.addOnClickListener(R.id.root);
        helper.addOnClickListener(R.id.tv_category_title);
        helper.addOnClickListener(R.id.tv_specification);
        helper.addOnClickListener(R.id.tv_sort);
        helper.addOnClickListener(R.id.tv_top);
        // The badge's touch area grows by padding on every side.
        TextView tvSort = (TextView) helper.getView(R.id.tv_sort);
        EditTextUtils.expandTouchArea(tvSort, padding, padding, padding, padding);
    }

}
