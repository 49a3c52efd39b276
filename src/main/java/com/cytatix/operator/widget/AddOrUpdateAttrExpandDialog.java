/*
 * Shows a dialog that adds a new extended attribute or edits an existing one, with two types:
 * plain text (code 0) and an option list (code 1). onCreate builds the two type choices and fills
 * the fields from the given entity, or creates a new entity with default values. applyType then
 * makes the type label, the options field's visibility and the entity's type agree. The type can
 * only be changed when adding, through a bottom list dialog. Save checks the input, writes it into
 * the same entity, turns the options into a comma-joined list without repeats, and passes the
 * entity and the constructor's position to the listener.
 */
package com.cytatix.operator.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.AttrExpandEntity;
import com.cytatix.operator.pojo.AttrExpandType;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.paifa.operator.R;

import app.base.ThreadManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class AddOrUpdateAttrExpandDialog extends BaseDialog {

    private EditText nameEdit, optionsEdit;
    private TextView typeText;

    private AttrExpandEntity entity;
    private OnAttrExpandSaveListener listener;
    /**
     * The two choices are added in code order, so index 0 holds type 0 and index 1 holds type 1;
     * the code relies on this when it calls types.get(1) for type 1.
     */
    private List<AttrExpandType> types = new ArrayList<>();
    private BottomListDialog<AttrExpandType> typeDialog;
    private AttrExpandType selectedType;
    /**
     * Not used by the dialog itself; it is handed back unchanged in listener.onSave.
     */
    private int position;
    private Context context;

    public AddOrUpdateAttrExpandDialog(Context context, AttrExpandEntity entity, int position) {
        this(context, 0, entity, position);
    }

    /**
     * The content view is set here so the views exist by the time onCreate looks them up. A null
     * entity puts the dialog in add mode.
     */
    public AddOrUpdateAttrExpandDialog(Context context, int themeResId, AttrExpandEntity entity, int position) {
        super(context, themeResId);
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
        setContentView(R.layout.dialog_of_add_or_update_attr_expand);
        this.entity = entity;
        this.position = position;
        this.context = context;
    }

    public void setListener(OnAttrExpandSaveListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Clearing first means a second run of onCreate rebuilds the list instead of adding
        // duplicate entries.
        types.clear();
        types.add(new AttrExpandType(0, getContext().getString(R.string.expand_attr_type_string)));
        types.add(new AttrExpandType(1, getContext().getString(R.string.expand_attr_type_option)));
        selectedType = types.get(0);

        TextView titleText = findViewById(R.id.tv_title);
        nameEdit = findViewById(R.id.et_name);
        typeText = findViewById(R.id.tv_type);
        optionsEdit = findViewById(R.id.et_options);
        // In edit mode typeText gets no click listener, so an existing attribute keeps its type.
        if (entity != null) {    // update
            titleText.setText(R.string.edit_expand_attr);
            nameEdit.setText(entity.getExpandName());
            if (entity.getType() == 1) {
                selectedType = types.get(1);
            } else {
                optionsEdit.setVisibility(View.GONE);
                optionsEdit.setText("");
            }
        } else {
            // New attribute: content type 0, status 1, the corp id of the current session, and
            // type 0 to match the default selectedType.
            entity = new AttrExpandEntity();
            entity.setContentType(0);
            entity.setCorpId(UserSession.getInstance().getSessionExt().getCorpId());
            entity.setType(selectedType.getType());
            entity.setStatus(1);

            titleText.setText(R.string.add_expand_attr);
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.next);
            typeText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            // Only add mode gets the arrow icon and the clickable type picker.
            typeText.setOnClickListener(this::onTypeClick);
            typeText.setTextColor(ContextCompat.getColor(context, R.color.color_7F7F7F));
        }

        // This runs after both branches. In edit mode with type 1 it also loads the stored options
        // into the options field.
        applyType(selectedType);

        EditTextUtils.moveCursorToEnd(nameEdit);
        EditTextUtils.limitInputLength(optionsEdit, 200);
        // Posting waits until the view is attached. show() also schedules the same keyboard
        // request 200 ms later.
        nameEdit.post(this::focusInput);
        findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClick);
        findViewById(R.id.tv_save).setOnClickListener(this::onSaveClick);
    }

    @Override
    public void show() {
        super.show();
        ThreadManager.getInstance().scheduleDelayed(this::showNameKeyboardDelayed, 200L);
    }

    private void showNameKeyboardDelayed() {
        EditTextUtils.showKeyboard(nameEdit);
    }

    private void onTypeClick(View view) {
        hideKeyboard();
        showTypeDialog();
    }

    private void focusInput() {
        EditTextUtils.showKeyboard(nameEdit);
    }

    private void onCancelClick(View view) {
        dismiss();
    }


    /**
     * If a type picker is already showing, nothing happens; otherwise a new picker is created on
     * each call.
     */
    private void showTypeDialog() {
        Dialog dialog = typeDialog;
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        typeDialog = new BottomListDialog<>(context, types, getContext().getString(R.string.add_expand_attr_type_select), R.style.BottomDialog);
        typeDialog.setOnItemSelectedListener((position, selectable) -> onTypeSelected(position, (AttrExpandType) selectable)
        );
        typeDialog.show();
    }

    private void onTypeSelected(int position, AttrExpandType selectable) {
        applyType(selectable);
    }

    /**
     * Stored options are comma separated and are shown one per line, so "S,M" appears as "S" and
     * "M" on two lines. Switching to text hides the options field but does not clear it; save then
     * writes "" for type 0.
     */
    private void applyType(AttrExpandType type) {
        selectedType = type;
        typeText.setText(selectedType.getTitle());
        //选项
        if (selectedType.getType() == 1) {
            optionsEdit.setVisibility(View.VISIBLE);
            if (entity != null && !TextUtils.isEmpty(entity.getTypeOptions())) {
                String options = entity.getTypeOptions();
                if (!TextUtils.isEmpty(options)) {
                    options = options.replace(",", "\n");
                }
                optionsEdit.setText(options);
            }
        } else {
            // 文本
            optionsEdit.setVisibility(View.GONE);
        }

        // entity is non-null once onCreate has run, so after that the entity's type always follows
        // the selection.
        if (entity != null) {
            entity.setType(selectedType.getType());
        }
    }

    /**
     * The name must not be blank. For type 1 the options must not be blank either. Save does not
     * dismiss the dialog; that is up to the listener.
     */
    private void onSaveClick(View view) {
        if (TextUtils.isEmpty(nameEdit.getText().toString().trim())) {
            ToastUtils.showShortRes(R.string.add_expand_attr_name_input);
            return;
        }
        if (selectedType.getType() == 1) {
            if (TextUtils.isEmpty(optionsEdit.getText().toString().trim())) {
                ToastUtils.showShortRes(R.string.add_expand_attr_option_input);
                return;
            }
        }

        entity.setExpandName(nameEdit.getText().toString().trim());
        entity.setType(selectedType.getType());
        if (selectedType.getType() == 1) {
            // Newlines and commas both separate options. For example, "red\nblue,red\n \ngreen"
            // becomes [red, blue, red, " ", green]. The blank entry is dropped, and the
            // LinkedHashSet keeps the first occurrence of each, in order. Only the blank check
            // trims; the entries that are kept keep their own spaces.
            String trims[] = optionsEdit.getText().toString().trim().replace("\n", ",").split(",");
            Set<String> hashOpTions = new LinkedHashSet<>();
            for (String s : trims) {
                if (!TextUtils.isEmpty(s.trim())) {
                    hashOpTions.add(s);
                }
            }
            StringBuilder builder = new StringBuilder();
            Iterator<String> iterator = hashOpTions.iterator();
            while (iterator.hasNext()) {
                builder.append(iterator.next() + ",");
            }
            String options = builder.toString();
            // With the example above the builder gives "red,blue,green," and the final comma is
            // cut off. Input made only of commas splits into nothing, so the stored options become
            // "".
            if (options.endsWith(",")) {
                options = options.substring(0, options.length() - 1);
            }
            entity.setTypeOptions(options);
        } else {
            entity.setTypeOptions("");
        }

        if (listener != null) {
            listener.onSave(position, entity);
        }
    }

    /**
     * Hides the keyboard for whichever edit field has focus; if neither has focus, null is passed.
     */
    private void hideKeyboard() {
        View focusedView = null;
        if (nameEdit.isFocused()) {
            focusedView = nameEdit;
        } else if (optionsEdit.isFocused()) {
            focusedView = optionsEdit;
        }
        EditTextUtils.hideKeyboardFor(focusedView);
    }

    public interface OnAttrExpandSaveListener {

        void onSave(int position, AttrExpandEntity entity);
    }
}
