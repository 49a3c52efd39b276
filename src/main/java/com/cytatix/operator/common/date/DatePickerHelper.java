/*
 * Builds the wheel date pickers for the custom range pane. createDatePicker sets up a DatePicker
 * with empty labels, weighted wheels, black size-17 text and no dismiss listener. createPickerView
 * then places that picker's centre view in the select layout. It uses reflection on library fields
 * to drop the picker's top line and to size the highlight bar to one wheel row.
 */
package com.cytatix.operator.common.date;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.popup.ConfirmPopup;
import cn.qqtheme.framework.widget.WheelView;

import com.paifa.operator.R;

import java.lang.reflect.Field;

/**
 * @desc 日期选择器 初始化
 */
public class DatePickerHelper {

    /**
     * 创建datePicker
     *
     * @param activity
     * @return
     */
    public static DatePicker createDatePicker(Activity activity) {

        DatePicker datePicker = new DatePicker(activity, 0);

        datePicker.setLabel("", "", "");
        datePicker.setUseWeight(true);

        // 文字颜色
        datePicker.setTextColor(activity.getResources().getColor(R.color.black));
        datePicker.setTextSize(17);
        datePicker.setCycleDisable(true);

        // 去除监听
        datePicker.setOnDismissListener(null);

        return datePicker;
    }

    /**
     * 创建pickview 视图
     *
     * @param activity
     * @param datePicker
     * @return
     */
    public static ViewGroup createPickerView(Activity activity, DatePicker datePicker, int style) {
        // 反射修改选择框

        ViewGroup group = (ViewGroup) View.inflate(activity, R.layout.layout_datepicker_select, null);
        ViewGroup pickGroup = group.findViewById(R.id.fl_picker);
        // Any exception here is swallowed and the group is still returned; a failure before
        // addView leaves the frame empty.
        try {
            Field stubLine = ConfirmPopup.class.getDeclaredField("topLineView");
            stubLine.setAccessible(true);
            stubLine.set(datePicker, null);

            ViewGroup v = (ViewGroup) datePicker.makeCenterView();
            pickGroup.addView(v);

            Field itemH = WheelView.class.getDeclaredField("itemHeight");
            itemH.setAccessible(true);
            // The row height comes from the first child of the centre view, so the bar set below
            // spans exactly one row.
            float value = (float) itemH.get(v.getChildAt(0));

            View lineView = group.findViewById(R.id.view_select);
            if (style == 2) {
                lineView.setBackgroundResource(R.drawable.shape_white_round_4dp_stroke_kpblue);
            }
            lineView.getLayoutParams().height = (int) value;
        } catch (Exception e) {

        }
        return group;
    }
}
