/*
 * Collects one to three category names under an existing category and packages them as one
 * recursive add request for a submit listener. The parent's categoryLevel (0, 1 or 2) drives
 * everything. show() sets the hints and which rows start visible. The add and delete handlers then
 * expand or collapse the second and third rows, and onConfirm reads those same visibility flags to
 * decide which names to send and at which level. Views are looked up in the constructor, so they
 * exist before show(). Confirming does not dismiss the dialog; the owner of the listener must do
 * that.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;

import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.remote.model.request.RecursiveAddCategoryRequest;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.paifa.operator.R;

import java.util.Objects;

/**
 * 新建类别弹窗
 */
public class EditCategoryDialog extends BaseDialog {

    private TextView cancelButton;
    private TextView confirmButton;
    /**
     * Name for the level directly below the parent category; it is always required on confirm.
     */
    private EditText nameInput;
    /**
     * Holds the next level down: level 2 under a level-0 parent, level 3 under a level-1 parent.
     */
    private EditText secondNameInput;
    /**
     * Only used under a level-0 parent, where it holds the level-3 name.
     */
    private EditText thirdNameInput;

    // 第二级添加按钮
    private TextView addSecondLabel;
    // 第三级添加按钮
    private TextView addThirdLabel;
    // 第二级删除按钮
    private ImageView deleteSecondIcon;
    // 第三级删除按钮
    private ImageView deleteThirdIcon;
    // 第二类别名容器布局
    private LinearLayout secondContentLayout;
    // 第三类别名容器布局
    private LinearLayout thirdContentLayout;
    // 添加第二类别名布局
    private LinearLayout addSecondLayout;
    // 添加第三类别名布局
    private LinearLayout addThirdLayout;
    // 第二类别整行布局
    private RelativeLayout secondRowLayout;
    // 第三类别整行布局
    private RelativeLayout thirdRowLayout;
    // 第二类别分割线
    private View secondDivider;
    // 第三类别分割线
    private View thirdDivider;

    /**
     * Parent category. Its categoryId and sysVersion go into the request, and its categoryLevel
     * selects the hints, the visible rows and the levels of the names sent.
     */
    private Category category;
    /**
     * When false, show() still schedules the delayed call, but showKeyboard does nothing.
     */
    private boolean showSoftInput;

    /**
     * Null until setOnSubmitListener is called; while it is null, confirm clicks are ignored
     * entirely, including validation.
     */
    private OnSubmitListener listener;

    /**
     * Uses the default theme (0) and opens the keyboard on show.
     */
    public EditCategoryDialog(@NonNull Context context, Category category) {
        this(context, 0, category);
    }

    public EditCategoryDialog(@NonNull Context context, @StyleRes int themeResId, Category category) {
        this(context, themeResId, category, true);
    }

    public EditCategoryDialog(@NonNull Context context, @StyleRes int themeResId, Category category, boolean showSoftInput) {
        super(context, themeResId);
        this.category = category;
        this.showSoftInput = showSoftInput;
        // Makes the window background transparent, leaving only the inflated layout visible.
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));

        // Views are bound here rather than in onCreate, so show() and the click handlers can use
        // them as soon as the dialog is constructed.
        setContentView(R.layout.dialog_edit_category);
        cancelButton = findViewById(R.id.tv_cancel);
        confirmButton = findViewById(R.id.tv_ok);

        addSecondLabel = findViewById(R.id.tv_add_edit2);
        addThirdLabel = findViewById(R.id.tv_add_edit3);

        nameInput = findViewById(R.id.et_content1);
        secondNameInput = findViewById(R.id.et_content2);
        thirdNameInput = findViewById(R.id.et_content3);

        deleteSecondIcon = findViewById(R.id.iv_delete_edit2);
        deleteThirdIcon = findViewById(R.id.iv_delete_edit3);

        secondContentLayout = findViewById(R.id.ll_content2);
        thirdContentLayout = findViewById(R.id.ll_content3);

        addSecondLayout = findViewById(R.id.ll_add_edit2);
        addThirdLayout = findViewById(R.id.ll_add_edit3);

        secondRowLayout = findViewById(R.id.rl_content2);
        thirdRowLayout = findViewById(R.id.rl_content3);

        secondDivider = findViewById(R.id.line2);
        thirdDivider = findViewById(R.id.line3);
    }

    private void onCancel(View v) {
        dismiss();
    }

    private void onConfirm(View v) {
        if (listener != null) {
            // All three fields are read and trimmed even when their rows are hidden; the
            // visibility checks below decide which values count.
            String name = nameInput.getText().toString().trim();
            String name2 = secondNameInput.getText().toString().trim();
            String name3 = thirdNameInput.getText().toString().trim();
            // A name made only of spaces trims to empty and is rejected here.
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showShortRes(R.string.type_name_is_null);
                return;
            }
            // A third-level name cannot be sent without its parent. Under a level-0 parent, if the
            // user opened both the second and third rows but left the second blank, confirm is
            // refused. If the third input was deleted (hidden), a blank second name is simply
            // skipped instead.
            if (thirdRowLayout.getVisibility() == View.VISIBLE && thirdContentLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(name2)) {
                ToastUtils.showShortRes(R.string.second_category_name_is_null);
                return;
            }

            // parentId is the shown category, and each SubsBean pairs a level with a name; entries
            // are added in level order.
            RecursiveAddCategoryRequest request = new RecursiveAddCategoryRequest();
            request.corpId = DIProvider.getProductManager().getSessionExt().getCorpId();
            request.parentId = category.categoryId;
            request.version = category.sysVersion;
            // Example: a level-0 parent with names A, B and C and both extra rows open gives subs
            // [(1,A),(2,B),(3,C)]; with only the second row open it gives [(1,A),(2,B)]. Any level
            // other than 0, 1 or 2 adds no entry, yet the request still goes to the listener.
            switch (category.categoryLevel) {
                case 0:
                    // 新增一级类别，可同时新增二级与三级类别
                    request.subs.add(new RecursiveAddCategoryRequest.SubsBean(1, name));

                    // The row and its inner input must both be visible, so a name typed and then
                    // removed with the delete icon is not sent.
                    if (secondRowLayout.getVisibility() == View.VISIBLE && secondContentLayout.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(name2)) {
                        request.subs.add(new RecursiveAddCategoryRequest.SubsBean(2, name2));
                    }

                    if (thirdRowLayout.getVisibility() == View.VISIBLE && thirdContentLayout.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(name3)) {
                        request.subs.add(new RecursiveAddCategoryRequest.SubsBean(3, name3));
                    }

                    break;
                case 1:
                    // 新增二级类别，可同时新增三级类别
                    request.subs.add(new RecursiveAddCategoryRequest.SubsBean(2, name));

                    // Under a level-1 parent the second row is reused for the third level, which
                    // is why name2 is sent as level 3.
                    if (secondRowLayout.getVisibility() == View.VISIBLE && secondContentLayout.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(name2)) {
                        request.subs.add(new RecursiveAddCategoryRequest.SubsBean(3, name2));
                    }
                    break;
                case 2:
                    // 仅新增三级类别
                    request.subs.add(new RecursiveAddCategoryRequest.SubsBean(3, name));
                    break;
            }

            if (listener != null) {
                listener.onSubmit(request);
            }
        }
    }

    private void showKeyboard() {
        if (showSoftInput) {
            EditTextUtils.showKeyboard(nameInput);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only listeners are attached here; view lookup already happened in the constructor.
        cancelButton.setOnClickListener(v -> onCancel(v));
        confirmButton.setOnClickListener(v -> onConfirm(v));
        addSecondLayout.setOnClickListener(v -> onAddSecondClick(v));
        addThirdLayout.setOnClickListener(v -> onAddThirdClick(v));
        deleteSecondIcon.setOnClickListener(v -> onDeleteSecondClick(v));
        deleteThirdIcon.setOnClickListener(v -> onDeleteThirdClick(v));
    }

    @Override
    public void show() {
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        super.show();

        // Each show resets the rows to their collapsed state. Only the add link for the next level
        // is visible, and the third row is hidden until a second name is opened. Inputs keep any
        // earlier text, which the add handlers clear when a row is reopened.
        switch (category.categoryLevel) {
            case 0:
                // 一级类别角色
                nameInput.setHint(R.string.first_category_name);

                addSecondLabel.setText(R.string.add_second_category_name);
                secondNameInput.setHint(R.string.second_category_name);

                addThirdLabel.setText(R.string.add_third_category_name);
                thirdNameInput.setHint(R.string.third_category_name);

                secondRowLayout.setVisibility(View.VISIBLE);
                addSecondLayout.setVisibility(View.VISIBLE);

                secondContentLayout.setVisibility(View.GONE);
                secondDivider.setVisibility(View.GONE);

                thirdRowLayout.setVisibility(View.GONE);
                thirdDivider.setVisibility(View.GONE);
                break;
            case 1:
                // 二级类别角色
                nameInput.setHint(R.string.second_category_name);

                addSecondLabel.setText(R.string.add_third_category_name);
                secondNameInput.setHint(R.string.third_category_name);

                secondRowLayout.setVisibility(View.VISIBLE);
                addSecondLayout.setVisibility(View.VISIBLE);
                secondContentLayout.setVisibility(View.GONE);
                secondDivider.setVisibility(View.GONE);

                thirdRowLayout.setVisibility(View.GONE);
                thirdDivider.setVisibility(View.GONE);
                break;
            case 2:
                // 三级类别角色
                nameInput.setHint(R.string.third_category_name);

                // A level-2 parent can only receive level-3 children, so both extra rows are
                // hidden and only nameInput is used.
                secondRowLayout.setVisibility(View.GONE);
                secondDivider.setVisibility(View.GONE);

                thirdRowLayout.setVisibility(View.GONE);
                thirdDivider.setVisibility(View.GONE);
                break;
        }
        // The keyboard request is deferred 200 ms after showing, and showKeyboard honours
        // showSoftInput.
        nameInput.postDelayed(() -> showKeyboard(), 200);
    }

    /**
     * 添加第二级类别
     */
    private void onAddSecondClick(View v) {
        // Opens the second input with empty text and brings up the keyboard on it. Under a level-0
        // parent it also reveals the third row in its collapsed state (add link only), so a third
        // level can only be added after a second. Under a level-1 parent the third row stays
        // hidden. Other levels do nothing here.
        switch (category.categoryLevel) {
            case 0:
                secondContentLayout.setVisibility(View.VISIBLE);
                addSecondLayout.setVisibility(View.GONE);
                secondNameInput.setText("");
                EditTextUtils.showKeyboard(secondNameInput);
                secondDivider.setVisibility(View.VISIBLE);

                thirdRowLayout.setVisibility(View.VISIBLE);
                thirdContentLayout.setVisibility(View.GONE);
                addThirdLayout.setVisibility(View.VISIBLE);
                thirdDivider.setVisibility(View.GONE);
                break;
            case 1:
                secondContentLayout.setVisibility(View.VISIBLE);
                addSecondLayout.setVisibility(View.GONE);
                secondNameInput.setText("");
                EditTextUtils.showKeyboard(secondNameInput);
                secondDivider.setVisibility(View.VISIBLE);

                thirdRowLayout.setVisibility(View.GONE);
                thirdDivider.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 添加第三级类别（仅针对一级类别角色）
     */
    private void onAddThirdClick(View v) {
        // Reachable only when the third row is visible, which only the level-0 branch of
        // onAddSecondClick sets up. Reopening the row clears any earlier text.
        thirdContentLayout.setVisibility(View.VISIBLE);
        addThirdLayout.setVisibility(View.GONE);
        thirdNameInput.setText("");
        EditTextUtils.showKeyboard(thirdNameInput);
        thirdDivider.setVisibility(View.VISIBLE);
    }

    /**
     * 删除第二级类别
     */
    private void onDeleteSecondClick(View v) {
        // Collapsing the second input also hides the whole third row, so any third name is dropped
        // from the request as well.
        secondContentLayout.setVisibility(View.GONE);
        addSecondLayout.setVisibility(View.VISIBLE);
        secondDivider.setVisibility(View.GONE);

        thirdRowLayout.setVisibility(View.GONE);
        thirdDivider.setVisibility(View.GONE);
    }


    /**
     * 删除第三级类别
     */
    private void onDeleteThirdClick(View v) {
        // Only the inner input is hidden; the third row stays, so its add link returns and
        // onConfirm skips name3.
        thirdContentLayout.setVisibility(View.GONE);
        addThirdLayout.setVisibility(View.VISIBLE);
        thirdDivider.setVisibility(View.GONE);
    }

    public void setOnSubmitListener(OnSubmitListener listener) {
        this.listener = listener;
    }

    /**
     * 编辑弹窗提交回调
     */
    public interface OnSubmitListener {
        /**
         * Called with the built request each time validation passes. It can be called again on
         * later confirms, because the dialog stays open.
         */
        void onSubmit(RecursiveAddCategoryRequest request);
    }
}
