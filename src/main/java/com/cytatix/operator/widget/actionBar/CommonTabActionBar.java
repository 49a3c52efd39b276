/*
 * Shows a tab strip instead of a plain title in the middle of a SimpleActionBar. readAttributes
 * first lets SimpleActionBar read its attributes, then takes the tab strip width and a
 * blue-or-orange style flag. createCenterView, which the base constructor calls afterwards,
 * inflates the matching layout into the bar and sizes the tab strip. Callers then supply titles
 * through setTitlesRes and read or change the selection through the tab strip.
 */
package com.cytatix.operator.widget.actionBar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.flyco.tablayout.CommonTabLayout;
import com.cytatix.operator.entity.TabBean;
import com.cytatix.operator.utils.ScreenUtils2;
import com.paifa.operator.R;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

public class CommonTabActionBar extends SimpleActionBar {
    public CommonTabLayout tabLayout;
    private int tabWidth;
    private boolean blueStyle;

    public CommonTabActionBar(Context context) {
        super(context);
    }

    public CommonTabActionBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View createCenterView(Context context) {

        // Inflating with this as root attaches the layout to the bar and returns the bar, so
        // findViewById searches the whole bar.
        View view = LayoutInflater.from(getContext()).inflate(blueStyle ? R.layout.blue_action_bar_center_layout : R.layout.orange_action_bar_center_layout, this);
        tabLayout = view.findViewById(R.id.tab_layout);
        tabLayout.setTextBold(1);

        ViewGroup.LayoutParams layoutParams = tabLayout.getLayoutParams();
        layoutParams.width = tabWidth;
        tabLayout.setLayoutParams(layoutParams);
        if (ScreenUtils2.isLargeScreen(getContext())) {
            tabLayout.setTextsize(17);
        }
        // The layout is already attached, so null keeps the base constructor from adding a view a
        // second time.
        return null;
    }

    @Override
    public void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        super.readAttributes(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.segmentTabActionBar, defStyleAttr, 0);
            // Falls back to dp_240 when the attribute is absent; without any attributes the field
            // keeps 0.
            tabWidth = a.getDimensionPixelOffset(1, getResources().getDimensionPixelOffset(R.dimen.dp_240));
            blueStyle = a.getBoolean(0, false);
            a.recycle();
        }
    }

    public int getCurrentPosition() {
        return tabLayout.getCurrentTab();
    }

    public void setCurrentTab(int position) {
        tabLayout.setCurrentTab(position);
    }

    public void setOnTabSelectListener(OnTabSelectListener onTabSelectListener) {
        tabLayout.setOnTabSelectListener(onTabSelectListener);
    }

    public void setTitlesRes(String... titles) {
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (String title : titles) {
            tabEntities.add(new TabBean(title));
        }
        tabLayout.setTabData(tabEntities);
        // Replacing the tab data always resets the selection to the first tab.
        tabLayout.setCurrentTab(0);
    }
}
