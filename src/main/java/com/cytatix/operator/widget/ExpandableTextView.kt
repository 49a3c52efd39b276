/*
 * A LinearLayout that shows text clipped to a set number of lines, with an image button that
 * toggles between collapsed and expanded. The child views are built in onFinishInflate from values
 * read in readAttributes, so the widget must come from layout inflation before setText, getText or
 * measuring. Each setText sets pendingMeasure, so the next onMeasure checks the full line count
 * once and decides whether the button is needed. onClick then switches maxLines and the icon
 * without checking the line count again.
 */
package com.cytatix.operator.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.SparseBooleanArray
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.paifa.operator.R

/**
 * 展开收起的TextView
 */
class ExpandableTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {
    private lateinit var mTextView: TextView
    private lateinit var mIvButton: ImageView
    private var expandDrawable: Drawable? = null
    private var foldDrawable: Drawable? = null
    private var textColor: Int? = null
    private var textSize: Float? = null
    /**
     * 折叠的状态
     */
    private var expandStates: SparseBooleanArray? = null
    private var position: Int = 0
    /**
     * 是否需要重新测量
     */
    private var pendingMeasure = true
    /**
     * 是否处于收起状态
     */
    private var collapsed = true
    /**
     * Line limit while collapsed, read from the attribute at index 16.
     */
    private var collapsedLines = 3

    init {
        readAttributes(attrs)
    }

    private fun readAttributes(attrs: AttributeSet?) {
        if (attrs == null) return
        val a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView)
        // Indices into R.styleable.ExpandableTextView; collapsed line count defaults to 3 and
        // text size to 14 when unset.
        collapsedLines = a.getInt(16, 3)
        expandDrawable = a.getDrawable(15)
        foldDrawable = a.getDrawable(0)
        // An unset color falls back to color_7F7F7F. An unset size is 14sp converted to pixels,
        // which matches the later setTextSize call with COMPLEX_UNIT_PX.
        textColor = a.getColor(18, resources.getColor(R.color.color_7F7F7F))
        textSize = a.getDimension(19, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics))

        // Missing attribute drawables fall back to the bundled expand and fold icons.
        if (expandDrawable == null) expandDrawable = resources.getDrawable(R.mipmap.expand)
        if (foldDrawable == null) foldDrawable = resources.getDrawable(R.mipmap.fold)
        a.recycle()
    }

    private fun initViews() {
        mIvButton = ImageView(context)
        mTextView = TextView(context)
        val textLayoutParams: LinearLayout.LayoutParams
        if (orientation == VERTICAL) {
            //文本的布局
            mTextView.setPadding(0, 0, resources.getDimensionPixelSize(R.dimen.dp_24), 0)
            mIvButton.setPadding(resources.getDimensionPixelSize(R.dimen.dp_24), 0, resources.getDimensionPixelSize(R.dimen.dp_24), 0)
            // In vertical orientation the text gets the full width and, with weight 1, the height
            // left over beside the button.
            textLayoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0)
        } else {
            //文本的布局
            mTextView.setPadding(0, 0, resources.getDimensionPixelSize(R.dimen.app_padding), 0)
            mIvButton.setPadding(0, 0, resources.getDimensionPixelSize(R.dimen.app_padding), 0)
            // In horizontal orientation the text takes the width left over beside the button.
            textLayoutParams = LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT)
        }

        textLayoutParams.weight = 1f
        mTextView.layoutParams = textLayoutParams

        //设置文本的颜色与大小
        textColor?.let { color ->
            mTextView.setTextColor(color)
        }
        textSize?.let { textSizeValue ->
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeValue)
        }

        val imgButtonParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        imgButtonParams.gravity = Gravity.TOP

        mIvButton.layoutParams = imgButtonParams

        // Tapping the text toggles the state just as the button does.
        mTextView.setOnClickListener(this)
        mTextView.ellipsize = TextUtils.TruncateAt.END
        mTextView.setTextColor(textColor ?: resources.getColor(R.color.color_7F7F7F))

        if (collapsed) {
            mIvButton.setImageDrawable(expandDrawable)
        } else {
            mIvButton.setImageDrawable(foldDrawable)
        }

        mIvButton.setOnClickListener(this)

        addView(mTextView)
        addView(mIvButton)
    }

    /**
     * 获取文本
     */
    fun getText(): CharSequence? {
        return mTextView.text
    }

    override fun onClick(view: View) {
        // A hidden button means the text fits within collapsedLines, so taps do nothing.
        if (mIvButton.visibility != VISIBLE) {
            return
        }

        collapsed = !collapsed
        if (collapsed) {
            mIvButton.setImageDrawable(expandDrawable)
        } else {
            mIvButton.setImageDrawable(foldDrawable)
        }

        expandStates?.put(position, collapsed)
        if (collapsed) {
            mTextView.setMaxLines(collapsedLines)
        } else {
            // When expanded, up to 99 lines are shown.
            mTextView.setMaxLines(99)
        }

    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The line-count check runs only once per setText, so later passes keep the maxLines
        // chosen by onClick. A GONE view leaves pendingMeasure set until the text becomes visible.
        if (!pendingMeasure || visibility == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        pendingMeasure = false
        // The first pass measures with the button hidden and no line limit, to get the true line
        // count.
        mIvButton.visibility = GONE
        mTextView.maxLines = Integer.MAX_VALUE
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Example with collapsedLines 3: text wrapping to 2 lines returns here with the button
        // GONE. Text wrapping to 5 lines goes on, is clamped to 3 when collapsed, shows the button
        // and is measured again so the button gets its space.
        if (mTextView.lineCount <= collapsedLines) {
            return
        }

        if (collapsed) {
            mTextView.maxLines = collapsedLines
        }

        mIvButton.visibility = VISIBLE
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setText(text: CharSequence?) {
        pendingMeasure = true                                                                       //有新的文本来了，需要重新计算界面
        mTextView.text = text
        // Empty or null text hides the whole widget.
        visibility = if (TextUtils.isEmpty(text)) {                                                 //如果文本为空，不显示
            GONE
        } else {
            VISIBLE
        }
        requestLayout()
    }

    fun setText(@StringRes textId: Int) {
        pendingMeasure = true                                                                       //有新的文本来了，需要重新计算界面
        mTextView.setText(textId)
        visibility = if (TextUtils.isEmpty(mTextView.text)) {                                       //如果文本为空，不显示
            GONE
        } else {
            VISIBLE
        }
        requestLayout()
    }
}
