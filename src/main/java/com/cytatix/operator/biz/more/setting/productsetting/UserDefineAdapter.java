/*
 * Binds each Selectable to a row with an EditText, a switch and an edit icon, and writes edits
 * back into the item itself. RxTextView observes text changes. Each row's subscription is kept as
 * a tag on its EditText, so rebinding a recycled view first disposes the old one. All
 * subscriptions are also gathered in a CompositeDisposable that unSubscribe disposes. Callbacks
 * report the holder's adapter position at the moment they fire.
 */
package com.cytatix.operator.biz.more.setting.productsetting;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import app.model.Selectable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.utils.EditTextUtils;
import com.paifa.operator.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import com.jakewharton.rxbinding2.widget.RxTextView;

public class UserDefineAdapter extends BaseQuickAdapter<Selectable, BaseViewHolder> {
    /**
     * Created on the first subscription, so unSubscribe does nothing before then. Once it is
     * disposed, RxJava disposes any subscription added to it straight away.
     */
    private CompositeDisposable mCompositeDisposable;
    private OnItemTextChangedListener onItemTextChangedListener;
    private OnItemCheckedChangeListener itemCheckedChangeListener;

    UserDefineAdapter(int layoutResId, @Nullable List<Selectable> data) {
        super(layoutResId, data);
    }

    protected void addSubscribe(Disposable subscription) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(subscription);
    }

    void setOnItemCheckedChangeListener(OnItemCheckedChangeListener itemCheckedChangeListener) {
        this.itemCheckedChangeListener = itemCheckedChangeListener;
    }

    void setOnItemTextChangedListener(OnItemTextChangedListener onItemTextChangedListener) {
        this.onItemTextChangedListener = onItemTextChangedListener;
    }

    void unSubscribe() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Selectable item) {
        final EditText editText = helper.getView(R.id.et_content);
        SwitchCompat switchCompat = helper.getView(R.id.switchCompat);
        // The listener is removed before setChecked, so restoring a recycled row's state does not
        // fire the old listener and overwrite another item's selection.
        switchCompat.setOnCheckedChangeListener(null);
        switchCompat.setChecked(item.getSelected());
        Object previous = editText.getTag(R.id.et_content);
        // A leftover subscription belongs to the item this view showed before; disposing it stops
        // text typed now from being written into that item.
        if (previous instanceof Disposable) {
            ((Disposable) previous).dispose();
        }
        editText.setText(item.getTitle());
        editText.selectAll();
        editText.setSelectAllOnFocus(true);
        // textChanges emits the current text on subscribe, so each bind reassigns the title its
        // own value and calls the listener once.
        Disposable textSubscription = RxTextView.textChanges(editText).subscribe(charSequence -> {
            item.setTitle(charSequence.toString());
            if (onItemTextChangedListener != null) {
                onItemTextChangedListener.onItemTextChanged(charSequence.toString(), helper.getAdapterPosition());
            }
        });
        editText.setTag(R.id.et_content, textSubscription);
        addSubscribe(textSubscription);
        // Turning a switch on opens the keyboard and selects the text; turning it off only updates
        // the item and the listener.
        switchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                EditTextUtils.showKeyboard(editText);
                editText.selectAll();
                editText.setSelectAllOnFocus(true);
            }
            item.setSelected(isChecked);
            if (itemCheckedChangeListener != null) {
                itemCheckedChangeListener.onItemCheckedChanged(buttonView, isChecked, helper.getAdapterPosition());
            }
        });
        helper.getView(R.id.iv_edit).setOnClickListener(v -> {
            EditTextUtils.showKeyboard(editText);
            editText.selectAll();
            editText.setSelectAllOnFocus(true);
        });
    }

    public interface OnItemCheckedChangeListener {

        void onItemCheckedChanged(CompoundButton buttonView, boolean isChecked, int posistion);
    }

    public interface OnItemTextChangedListener {

        void onItemTextChanged(String text, int position);
    }
}
