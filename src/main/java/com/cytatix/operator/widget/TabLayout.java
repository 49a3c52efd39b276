/*
 * Turns a list of TabItems into a horizontal RadioGroup of equal-width radio buttons, with a 1dp
 * divider before every button after the first. The first button built is checked. Each check
 * change reaches the listener with the TabItem stored in the button's tag and that item's index in
 * tabs. setTabs replaces all views and items, while updateTabTitles and setCurrentTab act on the
 * existing buttons by position.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cytatix.operator.utils.EditTextUtils;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends RadioGroup {

    /**
     * Holds only the RadioButtons and not the dividers, so its positions match the positions in
     * tabs.
     */
    private List tabButtons = new ArrayList();
    private List<TabItem> tabs = new ArrayList<>();

    private TabItemClickListener itemClickListener;

    public TabLayout(Context context) {
        super(context);
        initView(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Expects the item to be in tabs already, because its index picks the left, middle or right
     * background.
     */
    private void addTabButton(TabItem item) {

        if (tabButtons.size() >= 1) {
            View divider = new View(getContext());
            divider.setBackgroundResource(R.color.kpBlue);
            LayoutParams lp =
                    new LayoutParams(EditTextUtils.dpToPx(getContext(), 1.0f),
                            ViewGroup.LayoutParams.MATCH_PARENT);
            divider.setLayoutParams(lp);
            addView(divider);
        }
        RadioButton tabButton = new RadioButton(getContext());
        tabButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tabButton.setText(item.getTitle());
        // Index 0 gets the left background and the last index the right one. A single tab
        // therefore gets the left background, and three tabs get left, middle and right.
        int selectorDrawable =
                tabs.indexOf(item) == 0 ?
                        R.drawable.selector_tab_indicator_left :
                        tabs.indexOf(item) == tabs.size() - 1 ?
                                R.drawable.selector_tab_indicator_right :
                                R.drawable.selector_tab_indicator;

        tabButton.setTextColor(getResources().getColorStateList(R.drawable.selector_tab_text_color));
        tabButton.setBackground(getResources().getDrawable(selectorDrawable));
        tabButton.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));

        LayoutParams params = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        params.weight = 1.0f;
        tabButton.setLayoutParams(params);
        tabButton.setGravity(Gravity.CENTER);
        tabButton.setTag(item);
        tabButton.setButtonDrawable(null);

        addView(tabButton);
        tabButtons.add(tabButton);

        // Checking the first button goes through the group's change listener, so a listener that
        // is already set receives position 0.
        if (tabButtons.size() == 1) {
            tabButton.setChecked(true);
        }
    }

    private void initView(Context context) {
        setOrientation(HORIZONTAL);
        setOnCheckedChangeListener((radioGroup, checkedId) -> onTabChecked(radioGroup, checkedId));
    }

    private void onTabChecked(RadioGroup radioGroup, int checkedId) {
        RadioButton tabButton = radioGroup.findViewById(checkedId);
        // The group's callback is ignored unless the button it names is actually checked.
        if (!tabButton.isChecked()) {
            return;
        }
        TabItem tabItem = (TabItem) tabButton.getTag();

        if (itemClickListener != null) {
            itemClickListener.onTabClick(tabItem, tabs.indexOf(tabItem));
        }
    }

    /**
     * 设置导航Tab
     */
    public void setTabs(List tabs) {
        // Removing all views also drops the old dividers. Every element of tabs must be a TabItem,
        // or the loop's cast fails.
        this.removeAllViews();
        tabButtons.clear();
        this.tabs.clear();
        this.tabs.addAll(tabs);
        for (TabItem item : this.tabs) {
            addTabButton(item);
        }
    }

    /**
     * 设置导航Tab
     */
    public void setTabTitles(String[] titles) {
        List list = new ArrayList();
        for (String title : titles) {
            list.add(new TabItem(title));
        }
        setTabs(list);
    }

    /**
     * 更新tab item文字
     *
     * @param titles 文字内容
     */
    public void updateTabTitles(String[] titles) {
        // Titles past the last button are ignored, and buttons beyond the titles keep their text.
        // The TabItem titles are not changed.
        for (int i = 0; i < titles.length; i++) {
            String title = titles[i];
            if (i <= tabButtons.size() - 1) {
                RadioButton item = (RadioButton) tabButtons.get(i);
                item.setText(title);
            }
        }
    }

    /**
     * 设置选项
     */
    public void setCurrentTab(int index) {
        // An index outside the range leaves every button unchecked, for example 5 with three tabs.
        for (int i = 0; i < tabButtons.size(); i++) {
            RadioButton tabBuuton = (RadioButton) tabButtons.get(i);
            tabBuuton.setChecked(i == index);
        }
    }

    public void setItemClickListener(TabItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface TabItemClickListener {
        void onTabClick(TabItem item, int position);
    }

    public static class TabItem {
        private String title;

        public TabItem(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }
}
