/*
 * Dialog for entering the name of a new attribute or renaming an existing one. The constructor
 * sets a transparent window and the content view, and onCreate binds the views and fills the field
 * when an attribute was given. Save trims the name, rejects an empty one with a toast, sets it as
 * the title on the given or a new attribute, and passes the attribute with its position to the
 * listener without closing the dialog. The keyboard is requested once after layout and again 200
 * ms after show.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.base.ThreadManager;

import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.paifa.operator.R;

public class AddOrUpdateAttrDialog extends BaseDialog {

    private ProductSetting.Attr attr;
    private EditText nameInput;
    /**
     * Passed back unchanged in onSave, so the caller can tell which attribute in its list was
     * edited.
     */
    private int position;
    private AttrSaveListener listener;
    private Context context2;


    public AddOrUpdateAttrDialog(Context context, ProductSetting.Attr attr, int position) {
        this(context, 0, attr, position);
    }

    public AddOrUpdateAttrDialog(Context context, int themeResId, ProductSetting.Attr attr, int position) {
        super(context, themeResId);
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
        setContentView(R.layout.dialog_of_add_or_update_attr);
        this.attr = attr;
        this.position = position;
        this.context2 = context;
    }

    private void requestInputFocus() {

        EditTextUtils.showKeyboard(nameInput);
    }

    private void requestInputFocusNow() {

        EditTextUtils.showKeyboard(nameInput);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * Only Cancel closes the dialog; after a save the listener decides whether to dismiss it.
     */
    private void onSaveClick(View view) {
        if (TextUtils.isEmpty(nameInput.getText().toString().trim())) {
            ToastUtils.showShortRes(R.string.add_expand_attr_name_input);
            return;
        }
        // A null attr means add mode, so a new Attr is created here and the listener receives it.
        if (attr == null) {
            attr = new ProductSetting.Attr();
        }
        attr.setTitle(nameInput.getText().toString().trim());
        if (listener != null) {
            listener.onSave(position, attr);
        }
    }

    public void setAttrSaveListener(AttrSaveListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = findViewById(R.id.tv_title);
        nameInput = findViewById(R.id.et_name);
        // With no attribute the layout's default title is kept and the field starts empty.
        if (attr != null) {
            title.setText(R.string.edit_expand_attr);
            nameInput.setText(attr.getTitle());
        }
        EditTextUtils.moveCursorToEnd(nameInput);
        // Posting waits until the field is laid out before asking for the keyboard.
        nameInput.post(this::requestInputFocusNow);
        findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClick);
        findViewById(R.id.tv_save).setOnClickListener(this::onSaveClick);
    }

    @Override
    public void show() {
        super.show();
        // A second keyboard request after a 200 ms delay, made once the window is showing.
        ThreadManager.getInstance().scheduleDelayed(this::requestInputFocus, 200L);
    }

    public interface AttrSaveListener {
        void onSave(int position, ProductSetting.Attr attr);
    }
}
