/*
 * Lists the elements of the selected spec as editable rows, each under the original element name.
 * The activity supplies the whole translation, then the spec index, then the element list. convert
 * looks up the original name by spec index and row position and writes every edit straight into
 * the element object. The bottom lines show only on the last row, and a hidden placeholder copy of
 * the original text sets the editor's minimum height.
 */
package com.cytatix.operator.biz.product.correction;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.ProTranslationRes;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.SuperEditText;
import com.paifa.operator.R;

public class TranSpecAdapter extends BaseQuickAdapter<ProTranslationRes.ProTranslationElementDto, BaseViewHolder> {


    /**
     * Must be set through setSpecIndex before setNewData, because convert reads it for every row.
     */
    private int specIndex;
    private ProTranslationRes productTranslation;

    public TranSpecAdapter() {
        super(R.layout.adapter_tran_spec_item, null);
    }

    public int getSpecIndex() {
        return specIndex;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ProTranslationRes.ProTranslationElementDto item) {
        // The original name is found by position: row 2 of spec 1 shows
        // original.specs[1].elements[2]. Only the spec count is checked, so the original spec
        // needs at least as many elements as the translated one.
        int adapterPosition = holder.getBindingAdapterPosition();
        String originalTitle = "";
        if (productTranslation.original != null && productTranslation.original.specs != null) {
            if (productTranslation.original.specs.size() > specIndex) {
                originalTitle = productTranslation.original.specs.get(specIndex).elements.get(adapterPosition).elementName;
            }
        }
        holder.setText(R.id.tv_original_title, originalTitle);

        int count = getItemCount();
        // True for every row except the last. With 3 rows, positions 0 and 1 give true and
        // position 2 gives false, so both bottom lines are gone except on the last row.
        boolean position = adapterPosition != count - 1;
        holder.setGone(R.id.line_bottom1, position);
        holder.setGone(R.id.line_bottom2, position);

        TextView tvOriginalPlaceHolder = holder.getView(R.id.tv_original_title_placeholder);
        tvOriginalPlaceHolder.setText(originalTitle);

        SuperEditText etValue = holder.getView(R.id.et_value);


        // Removing the recycled holder's old watcher keeps another row's edits out of this
        // element, and filling the text before the new watcher is added keeps the fill from being
        // written back.
        etValue.removeAllWatchers();
        etValue.setText(item.elementName);
        etValue.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                item.elementName = charSequence.toString();
            }
        });
        // The line shows only while the field has focus. line_bottom2 is visible when the field is
        // unfocused and the row is not last; otherwise it is invisible but still takes up space.
        etValue.setOnFocusChangeListener((v, hasFocus) -> {
            boolean visible = !hasFocus && position;
            holder.setGone(R.id.line, !hasFocus);
            holder.getView(R.id.line_bottom2).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        });
        // Posted so the placeholder has been measured; the editor is then at least as tall as the
        // original text.
        tvOriginalPlaceHolder.post(() -> {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) etValue.getLayoutParams();
            lp.matchConstraintMinHeight = tvOriginalPlaceHolder.getHeight();
            etValue.setLayoutParams(lp);
        });
    }

    public void setProductTranslation(ProTranslationRes productTranslation) {
        this.productTranslation = productTranslation;
    }

    public void setSpecIndex(int specIndex) {
        this.specIndex = specIndex;
    }
}
