/*
 * Binds each SpecElement to a row that has an editable name and a clickable status label. Edits
 * are written straight back into the adapter's data list. A click on the status label passes the
 * element to an optional ElementClickListener. Only the last row, and only while its name is
 * empty, gets a numbered hint and the keyboard.
 */
package com.cytatix.operator.biz.more.setting.specification;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.paifa.operator.R;

import java.util.List;


public class SpecGroupManagerAdapter extends BaseQuickAdapter<SpecElement, BaseViewHolder> {

    /**
     * Optional listener; when it is null, status clicks do nothing.
     */
    private ElementClickListener mSpecGroupManageListener;

    SpecGroupManagerAdapter(int layoutResId, @Nullable List<SpecElement> data) {
        super(layoutResId, data);
    }

    public void setSpecGroupManageListener(ElementClickListener specGroupManageListener) {
        mSpecGroupManageListener = specGroupManageListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, final SpecElement item) {
        final EditText editText = holder.getView(R.id.et_value);
        final TextView tvStatus = holder.getView(R.id.tv_status);

        // Status 0 shows the "disable" text in gray; any other value shows "enabled" in blue.
        if (item.elementStatus == 0) {
            tvStatus.setText(R.string.disable);
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_7F7F7F));
        } else {
            tvStatus.setText(R.string.enabled);
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_0091FF));
        }

        tvStatus.setOnClickListener(view -> {
            if (mSpecGroupManageListener != null) {
                mSpecGroupManageListener.onElementClick(item);
            }
        });

        // The watcher is kept as a tag keyed by R.id.et_value, so a recycled EditText loses its
        // old watcher before setText runs; otherwise setText would write this row's name into the
        // element the view showed before.
        SimpleTextWatcher oldWatcher = (SimpleTextWatcher) editText.getTag(R.id.et_value);
        if (oldWatcher != null) {
            editText.removeTextChangedListener(oldWatcher);
        }
        editText.setText(item.elementName);
        SimpleTextWatcher watcher = new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
                // The position is read when the text changes, not when the row is bound, so the
                // edit goes to whatever element the row shows now.
                SpecElement element = getData().get(holder.getAdapterPosition());
                element.elementName = text.toString();
            }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(R.id.et_value, watcher);

        // Only the last row whose name is empty gets the numbered hint and the keyboard; with
        // 3 rows the hint ends in "3".
        if (getItemCount() - 1 == holder.getAdapterPosition() && TextUtils.isEmpty(item.elementName)) {
            editText.setHint(String.format("%s%s", mContext.getString(R.string.add_attribute), holder.getAdapterPosition() + 1));

            EditTextUtils.moveCursorToEnd(editText);
            // The keyboard is shown 50 ms later, after posting, so the field can take focus first.
            editText.postDelayed(() -> EditTextUtils.showKeyboard(editText), 50);
        } else {
            editText.setHint("");
        }
        // Names are capped at 40 characters, and a toast built from the same number appears when
        // the cap is hit.
        EditTextUtils.limitInputLengthWithToast(editText, 40,
                String.format(mContext.getString(R.string.input_spec_attr_limit), 40));
    }

    public interface ElementClickListener {
        void onElementClick(SpecElement element);
    }
}
