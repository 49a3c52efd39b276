/*
 * A quantity stepper: it inflates a layout with plus and minus buttons and sends each click back
 * as a new quantity. A click adds or subtracts `step` from the number on screen. It writes the
 * result, formatted to `decimalPlaces`, into the quantity text, swaps the tapped icon for its
 * progress bar and passes the value to `QtyChangeListener`. In this class only `showQty` hides
 * both progress bars again and restores the icons. `setQtyParams` (or `setQty`) must run before
 * clicks matter, since `step` starts at 0. `setAddBlocked`, `setAllowNegative`, `setEditLimited`
 * and `setNoneZero` add rules that `onClick` checks.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;

import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.paifa.operator.R;

public class AddSubView extends FrameLayout implements View.OnClickListener {

    /**
     * The default layout, which `readAttributes` may replace before `init` inflates anything.
     */
    private int layoutRes = R.layout.view_add_sub_qty1;

    TextView qtyText;
    ImageView addIcon;
    ImageView subIcon;
    ContentLoadingProgressBar addProgress;
    ContentLoadingProgressBar subProgress;
    TextView specText;
    ConstraintLayout addLayout;
    ConstraintLayout subtractLayout;
    Context context;

    /**
     * The amount each add or subtract click applies. After `setQtyParams` it is never 0, because a
     * 0 argument is turned into 1.
     */
    private double step;
    private int decimalPlaces;
    /**
     * When true, every click reports 0 to the listener and the quantity text is left unchanged.
     */
    private boolean resetOnClick;
    /**
     * When true, a step that lands exactly on 0 skips over it: add gives `step` and subtract gives
     * `-step`.
     */
    private boolean nonZero = true;
    private boolean allowNegative = true;
    /**
     * Blocks only the add button. Subtract still works.
     */
    private boolean addBlocked;
    /**
     * When true, both buttons show a toast and do nothing. `setEditLimited` also disables the
     * quantity text.
     */
    private boolean editLimited;

    private QtyChangeListener listener;

    public AddSubView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public AddSubView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Views built in code pass null attributes, so they keep the default layout.
        if (attrs == null) return;

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AddSubView, defStyleAttr, 0);
        // Index 0 is the first attribute in the `AddSubView` styleable. If it is not set,
        // `getResourceId` returns the default layout.
        layoutRes = typedArray.getResourceId(0, R.layout.view_add_sub_qty1);
        typedArray.recycle();
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        readAttributes(context, attrs, defStyleAttr);

        // The layout is attached to this view. Attributes are read first because `layoutRes`
        // decides which layout gets inflated.
        View view = View.inflate(context, layoutRes, this);

        qtyText = view.findViewById(R.id.tv_qty);
        addIcon = view.findViewById(R.id.iv_add);
        subIcon = view.findViewById(R.id.iv_sub);
        addProgress = view.findViewById(R.id.pb_add);
        subProgress = view.findViewById(R.id.pb_sub);
        specText = view.findViewById(R.id.tv_choose_spec);
        addLayout = view.findViewById(R.id.cl_add);
        subtractLayout = view.findViewById(R.id.cl_subduction);
        addIcon.setOnClickListener(this);
        subIcon.setOnClickListener(this);
        // The progress bars also route to `onClick`, but its switch matches only `iv_add` and
        // `iv_sub`. A tap on a spinner therefore does nothing unless `resetOnClick` is set.
        addProgress.setOnClickListener(this);
        subProgress.setOnClickListener(this);
    }


    /**
     * Shared guard for both buttons: returns true, after showing the limit toast, while editing is
     * restricted.
     */
    private boolean checkEditLimited() {
        if (editLimited) {
            ToastUtils.showShortRes(R.string.editing_order_limit_error);
        }
        return editLimited;
    }

    /**
     * 设置最小单位及最小单位能否为空
     */
    public void setQty(double text, int decimalPlaces, boolean resetOnClick) {
        // The short form always forces `nonZero` to true.
        setQtyParams(text, decimalPlaces, resetOnClick, true);
    }

    /**
     * * 设置最小单位及最小单位能否为0，
     *
     * @param nonZero 最小值能否为0
     */
    public void setQtyParams(double qty, int decimalPlaces, boolean resetOnClick, boolean nonZero) {
        // A zero step would make every click a no-op. For example, `setQtyParams(0, 2, false,
        // true)` stores a step of 1.
        if (qty == 0) {
            qty += 1;
        }
        this.decimalPlaces = decimalPlaces;
        this.step = qty;
        this.nonZero = nonZero;
        this.resetOnClick = resetOnClick;
    }

    public void setBlueStyle() {
        addProgress.setIndeterminateTintList(getResources().getColorStateList(R.color.kpBlue));
        subProgress.setIndeterminateTintList(getResources().getColorStateList(R.color.kpBlue));
        addIcon.setImageResource(R.mipmap.goods_add);
        subIcon.setImageResource(R.mipmap.goods_sub_blue);
        specText.setBackgroundResource(R.drawable.shape_kpblue_round_40dp);
    }

    public void setGrayStyle() {
        addProgress.setIndeterminateTintList(getResources().getColorStateList(R.color.gray));
        subProgress.setIndeterminateTintList(getResources().getColorStateList(R.color.gray));
        addIcon.setImageResource(R.mipmap.goods_add_gray);
        subIcon.setImageResource(R.mipmap.goods_sub_gray);
    }

    public double getCurrentQty() {
        // Reads the text on screen, so it returns whatever the last click or `showQty` wrote.
        return NumberUtils.parseDouble(qtyText.getText().toString().trim());
    }

    /**
     * 显示数量
     */
    public void showQty(String text) {
        qtyText.setText(text);
        subProgress.setVisibility(GONE);
        addProgress.setVisibility(GONE);
        addIcon.setVisibility(VISIBLE);
        // Empty text hides the minus button and the number, which leaves only the plus button.
        boolean isEmptyQty = TextUtils.isEmpty(text);
        subIcon.setVisibility(isEmptyQty ? GONE : VISIBLE);
        qtyText.setVisibility(isEmptyQty ? GONE : VISIBLE);
    }

    public void setSpecMode(boolean specMode) {
        specText.setVisibility(specMode ? VISIBLE : GONE);
        qtyText.setVisibility(specMode ? GONE : VISIBLE);
        addLayout.setVisibility(specMode ? GONE : VISIBLE);
        qtyText.setVisibility(specMode ? GONE : VISIBLE);
        subtractLayout.setVisibility(specMode ? GONE : VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // This check comes before the edit-limit check, so the listener gets 0 even while editing
        // is limited.
        if (resetOnClick) {
            if (listener != null) listener.onQtyChanged(0);
            return;
        }

        switch (v.getId()) {
            case R.id.iv_add:
                if (checkEditLimited()) return;
                if (addBlocked) return;
                // New value is the displayed number plus the step. For example, text "2.5" with
                // step 0.5 gives 3.0.
                double addValue = DoubleUtils.add2(NumberUtils.parseDouble(qtyText.getText().toString().trim()), step);
                //结果为0，最小值为1
                if (nonZero && addValue == 0) {
                    addValue = step;
                }
                qtyText.setText(NumberFormatUtils.formatDecimal(addValue, decimalPlaces));
                // The spinner stays in place of the icon until `showQty` is called.
                addProgress.setVisibility(VISIBLE);
                addIcon.setVisibility(GONE);
                if (listener != null) listener.onQtyChanged(addValue);
                break;
            case R.id.iv_sub:
                if (checkEditLimited()) return;
                double sudValue = DoubleUtils.subtract2(NumberUtils.parseDouble(qtyText.getText().toString().trim()), step);
                // With negatives disallowed, a result below zero returns without touching the text
                // or calling the listener.
                if (sudValue < 0 && !allowNegative) return;
                //结果为0，且最小值为1，则1-（-1）=2
                if (nonZero && allowNegative && sudValue == 0) {
                    // With step 1 and text "1", the result becomes -1; when negatives are
                    // disallowed, 0 is kept.
                    sudValue = -step;
                }
                // The text and the listener both receive the adjusted value, so they always agree.
                qtyText.setText(NumberFormatUtils.formatDecimal(sudValue, decimalPlaces));
                subProgress.setVisibility(VISIBLE);
                subIcon.setVisibility(GONE);
                if (listener != null) listener.onQtyChanged(sudValue);
                break;
        }
    }

    public void setAddBlocked(boolean addBlocked) {
        this.addBlocked = addBlocked;
    }

    public void setAllowNegative(boolean allowNegative) {
        this.allowNegative = allowNegative;
    }

    public void setEditLimited(boolean editLimited) {
        this.editLimited = editLimited;
        // Only the text is disabled. Button clicks still reach `onClick`, where `checkEditLimited`
        // stops them.
        qtyText.setEnabled(!editLimited);
    }

    public void setListener(QtyChangeListener listener) {
        this.listener = listener;
    }

    public void setNoneZero(boolean b) {
        this.nonZero = b;
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // An outside click listener takes over: the inner buttons lose this view's handler, so
        // stepping stops. Passing null restores stepping.
        if (l != null) {
            addIcon.setOnClickListener(null);
            subIcon.setOnClickListener(null);
            addProgress.setOnClickListener(null);
            subProgress.setOnClickListener(null);
        } else {
            addIcon.setOnClickListener(this);
            subIcon.setOnClickListener(this);
            addProgress.setOnClickListener(this);
            subProgress.setOnClickListener(this);
        }
        super.setOnClickListener(l);
    }

    public void setQtyColor(@ColorRes int colorRes) {
        // Uses the context stored during `init`.
        qtyText.setTextColor(ContextCompat.getColor(context, colorRes));
    }

    /**
     * Receives the new quantity after each click, or 0 when `resetOnClick` is set.
     */
    public interface QtyChangeListener {
        void onQtyChanged(double qty);             //数量改变后回调
    }
}
