/*
 * Compound view that shows a batch number, a production date and an expiry date, with an optional
 * "more" area, and switches between three ConstraintSet arrangements of the same inflated layout.
 * The set captured right after inflation is the default. setState picks the default, an expiry
 * arrangement or a batch-only arrangement; the latter two are built on first use and then reused.
 * setFlags maps a stock fill bit mask to visibility and state. The setters return this for
 * chaining and format their texts through string resources, turning null or zero input into empty
 * values.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.cytatix.operator.utils.DateUtils;
import com.paifa.operator.R;

public class BatchDateView extends LinearLayout {
    private int mode;

    private ConstraintLayout rootLayout;
    private LinearLayout moreLayout;
    private TextView batchNumView, dateInProducedView, expiryDateView, moreView;
    private ConstraintSet defaultConstraints, batchNumConstraints, expiryDateConstraints;
    /**
     * Starts at 0, which matches the default arrangement, so setState(0) on a new view does
     * nothing.
     */
    private int state;

    public BatchDateView(Context context) {
        this(context, null);
    }

    public BatchDateView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BatchDateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BatchDateView);
        // Index 0 of R.styleable.BatchDateView. Mode 0 shows iv_more; mode 1 hides it and uses
        // 12 sp text for tv_more.
        mode = ta.getInt(0, 0);
        ta.recycle();
        View rootView = View.inflate(context, R.layout.layout_batch_date, this);
        rootLayout = rootView.findViewById(R.id.cl_root);
        moreLayout = rootView.findViewById(R.id.ll_more);
        batchNumView = rootView.findViewById(R.id.tv_batch_num);
        dateInProducedView = rootView.findViewById(R.id.tv_date_in_produced);
        expiryDateView = rootView.findViewById(R.id.tv_expiry_date);
        moreView = rootView.findViewById(R.id.tv_more);
        rootView.findViewById(R.id.iv_more).setVisibility(mode == 0 ? VISIBLE : GONE);
        if (mode == 1) {
            rootView.findViewById(R.id.iv_more).setVisibility(GONE);
            moreView.setTextSize(12);
        }

        defaultConstraints = new ConstraintSet();
        // Captured before any other set is applied, so it holds the inflated arrangement and
        // visibilities that resetLayout restores.
        defaultConstraints.clone(rootLayout);
    }


    public BatchDateView setMoreVisible(boolean visible) {
        moreLayout.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    private void showExpiryLayout() {
        batchNumView.setVisibility(GONE);
        expiryDateView.setVisibility(VISIBLE);
        dateInProducedView.setVisibility(VISIBLE);
        // Visibility is set on the views and also recorded in the set, because applyTo writes the
        // visibilities stored in the set back onto its views.
        ensureExpiryConstraints();
        expiryDateConstraints.applyTo(rootLayout);
    }

    private void showBatchLayout() {
        expiryDateView.setVisibility(GONE);
        dateInProducedView.setVisibility(GONE);
        batchNumView.setVisibility(VISIBLE);
        ensureBatchConstraints();
        batchNumConstraints.applyTo(rootLayout);
    }

    private void ensureBatchConstraints() {
        if (batchNumConstraints == null) {
            batchNumConstraints = new ConstraintSet();
            // Cloned from the layout as it stands at first call, so it inherits whichever set was
            // applied before; later changes are not picked up.
            batchNumConstraints.clone(rootLayout);

            batchNumConstraints.clear(R.id.tv_batch_num, ConstraintSet.LEFT);
            batchNumConstraints.clear(R.id.tv_batch_num, ConstraintSet.RIGHT);
            // The batch number is pinned to the left edge, and the more area is centered
            // vertically on it with no top margin.
            batchNumConstraints.connect(R.id.tv_batch_num, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);

            batchNumConstraints.clear(R.id.ll_more, ConstraintSet.TOP);
            batchNumConstraints.connect(R.id.ll_more, ConstraintSet.TOP, R.id.tv_batch_num, ConstraintSet.TOP);
            batchNumConstraints.connect(R.id.ll_more, ConstraintSet.BOTTOM, R.id.tv_batch_num, ConstraintSet.BOTTOM);
            batchNumConstraints.setMargin(R.id.ll_more, ConstraintSet.TOP, 0);
        }
    }

    private void ensureExpiryConstraints() {
        if (expiryDateConstraints == null) {
            expiryDateConstraints = new ConstraintSet();
            // Cloned from the inflated layout at first use, keeping the current visibilities, and
            // then reused.
            expiryDateConstraints.clone(defaultConstraints);
            expiryDateConstraints.setVisibility(R.id.tv_batch_num, GONE);
            // The more area's visibility is fixed into the set at first use and written back each
            // time the expiry arrangement is applied.
            expiryDateConstraints.setVisibility(R.id.ll_more, moreLayout.getVisibility());

            expiryDateConstraints.clear(R.id.tv_expiry_date, ConstraintSet.LEFT);
            expiryDateConstraints.clear(R.id.tv_expiry_date, ConstraintSet.TOP);
            expiryDateConstraints.connect(R.id.tv_expiry_date, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
            expiryDateConstraints.connect(R.id.tv_expiry_date, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            expiryDateConstraints.setMargin(R.id.tv_expiry_date, ConstraintSet.TOP, 0);

            expiryDateConstraints.clear(R.id.ll_more, ConstraintSet.TOP);
            expiryDateConstraints.connect(R.id.ll_more, ConstraintSet.TOP, R.id.tv_expiry_date, ConstraintSet.BOTTOM);
            // The expiry date moves to the top right corner, and the more area sits right under
            // it, separated by the dp_2 dimension.
            expiryDateConstraints.setMargin(R.id.ll_more, ConstraintSet.TOP, getResources().getDimensionPixelSize(R.dimen.dp_2));
        }
    }

    private void resetLayout() {
        dateInProducedView.setVisibility(VISIBLE);
        batchNumView.setVisibility(VISIBLE);
        expiryDateView.setVisibility(VISIBLE);
        // The views are made visible first; applying the default set then also restores the
        // constraints and visibilities captured at inflation.
        defaultConstraints.applyTo(rootLayout);
    }


    public BatchDateView setBatchNum(String batchNum) {
        // A null batch number becomes an empty string inside the batch_number_format pattern.
        batchNumView.setText(String.format(getContext().getString(R.string.batch_number_format), batchNum == null ? "" : batchNum));
        return this;
    }

    public BatchDateView setExpiryDate(long expiryDate) {
        // Zero means no date and yields empty text; other values are formatted as year-month-day
        // by DateUtils.
        return setExpiryDateText(expiryDate == 0 ? "" : DateUtils.formatTime(expiryDate, "yyyy-MM-dd"));
    }

    public BatchDateView setExpiryDateText(String expiryDateText) {
        expiryDateView.setText(String.format(getContext().getString(R.string.expiry_date_format), expiryDateText == null ? "" : expiryDateText));
        return this;
    }

    public BatchDateView setState(int state) {
        // Repeating the current state does nothing, and values other than 0, 1 and 2 are stored
        // without changing the layout.
        if (this.state == state) {
            return this;
        } else {
            this.state = state;
        }
        switch (state) {
            case 1:  //有效期的支持物
                showExpiryLayout();
                break;

            case 2:
                showBatchLayout();
                break;

            case 0:
                resetLayout();
                break;
        }

        return this;
    }

    public BatchDateView setDateInProduced(long dateInProduce) {
        return setDateInProducedText(dateInProduce == 0 ? "" : DateUtils.formatTime(dateInProduce, "yyyy-MM-dd"));
    }

    public BatchDateView setDateInProducedText(String dateInProducedText) {
        dateInProducedView.setText(String.format(getContext().getString(R.string.date_in_produced_format), dateInProducedText == null ? "" : dateInProducedText));
        return this;
    }

    /**
     * Applies stock fill flags: bit 1 shows the view, bits 4 and 2 pick the layout state.
     *
     * @param stockFillFlags
     * @return this view
     */
    public BatchDateView setFlags(long stockFillFlags) {
        // For example, flags 1 give a visible view in state 2 (batch only), 5 give state 1
        // (expiry) and 7 give state 0 (default); flags 4 hide the view but still set state 1.
        this.setVisibility((stockFillFlags & 1) != 0 ? VISIBLE : GONE);
        int state = 2;
        if ((stockFillFlags & 4) != 0) {
            state = (stockFillFlags & 2) != 0 ? 0 : 1;
        }
        this.setState(state);
        return this;
    }

    public BatchDateView setMoreText(String moreText) {
        // Null and empty text both clear the more label.
        moreView.setText(TextUtils.isEmpty(moreText) ? "" : moreText);
        return this;
    }
}
