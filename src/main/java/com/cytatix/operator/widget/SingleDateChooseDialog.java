/*
 * Shows a single-date picker, normally configured and opened through DateChooseBuilder, and
 * reports the confirmed day as epoch milliseconds. The constructor inflates the binding and
 * creates the picker. Setters only store values, and show() applies them by computing the range
 * and selection and rebuilding the picker view, so configure before show. On confirm, the picked
 * day is parsed, kept as selectedDate and passed to the listener before the dialog dismisses.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.cytatix.operator.common.date.DatePickerHelper;
import com.cytatix.operator.databinding.DialogDateChooseBinding;
import com.cytatix.operator.utils.ConditionalRunner;
import com.cytatix.operator.utils.DateUtils;
import com.paifa.operator.R;

import java.util.Calendar;
import java.util.Date;

public class SingleDateChooseDialog extends BaseDialog {

  private final Activity activity;
  private DialogDateChooseBinding binding;
  private DateSelectListener listener;
  /**
   * initialDate, selectedDate and minDate all use 0 for unset, and initPickers resolves each 0
   * differently.
   */
  private long initialDate;
  private long selectedDate;
  private long minDate;
  private int dateType;

  private cn.qqtheme.framework.picker.DatePicker datePicker;

  public interface DateSelectListener {
    void onDateSelected(long dMillis);
  }

  private void confirmSelection(DateSelectListener listener) {
    String dStr = String.format("%s-%s-%s", datePicker.getSelectedYear(), datePicker.getSelectedMonth(), datePicker.getSelectedDay());
    Date date = DateUtils.parseDate("yyyy-MM-dd", dStr);
    // Keeping selectedDate means showing this same dialog again preselects the confirmed day.
    selectedDate = date.getTime();
    listener.onDateSelected(selectedDate);
    dismiss();
  }

  private void initPickers() {
    Calendar calendar = Calendar.getInstance();

    // The range end is initialDate when set, otherwise the end of the current day, so by default
    // nothing after today can be picked.
    if (initialDate == 0L) {
      calendar.setTimeInMillis(DateUtils.getEndOfDay(calendar.getTime()).getTime());
    } else {
      calendar.setTimeInMillis(initialDate);
    }
    // 设置日期
    int currentYear = calendar.get(Calendar.YEAR);
    // Calendar months are zero-based while the picker takes 1 to 12, hence the +1 here and below.
    int currentMonth = calendar.get(Calendar.MONTH) + 1;
    int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

    // minDate sets the range start; left at 0 it resolves to the epoch's calendar day in the
    // device time zone.
    calendar.setTime(new Date(minDate));
    int startYear = calendar.get(Calendar.YEAR);
    int startMonth = calendar.get(Calendar.MONTH) + 1;
    int startDay = calendar.get(Calendar.DAY_OF_MONTH);

    datePicker.setRangeStart(startYear, startMonth, startDay);
    datePicker.setRangeEnd(currentYear, currentMonth, currentDay);
    // The same calendar is reused, so it is reset from selectedDate here; 0 selects the range end.
    if (selectedDate == 0L) {
      datePicker.setSelectedItem(currentYear, currentMonth, currentDay);
    } else {
      calendar.setTime(new Date(selectedDate));
      datePicker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }
  }

  public static DateChooseBuilder builder(Activity activity) {
    return new DateChooseBuilder(activity);
  }

  private void onCancelClick(View view) {
    dismiss();
  }

  private void onConfirmClick(View view) {
    ConditionalRunner.runIfNotNull(this.listener, listener -> confirmSelection(listener));
  }

  public void bindListeners() {
    binding.tvLeft.setOnClickListener(view -> onCancelClick(view));
    binding.tvRight.setOnClickListener(view -> onConfirmClick(view));
  }

  @Override
  public void setTitle(CharSequence title) {
    binding.tvTitle.setText(title);
  }

  public void setMinDate(long minDate) {
    this.minDate = minDate;
  }

  public void setSelectedDate(long selectedDate) {
    this.selectedDate = selectedDate;
  }

  public void setDateType(int dateType) {
    this.dateType = dateType;
  }

  public void setInitialDate(long initialDate) {
    this.initialDate = initialDate;
  }

  public void setListener(DateSelectListener listener) {
    this.listener = listener;
  }

  public SingleDateChooseDialog(Activity activity) {
    this(activity, 0);
  }

  @Override
  public void show() {
    // Picker setup follows super.show(), and initPickers reads the stored values at this point.
    // Clearing lyDateWrap before adding keeps repeated show calls from stacking picker views.
    super.show();
    if (dateType == 1) {
      binding.tvRight.setTextColor(ContextCompat.getColor(activity, R.color.kpBlue));
    }
    initPickers();
    binding.lyDateWrap.removeAllViews();
    binding.lyDateWrap.addView(DatePickerHelper.createPickerView(activity, datePicker, dateType));
  }

  /**
   * initView must run before bindListeners, whose handlers attach to the binding it creates.
   * setTitle therefore works right after construction.
   */
  public SingleDateChooseDialog(Activity activity, int theme) {
    super(activity, theme);
    this.activity = activity;
    initView();
    bindListeners();
  }

  public void initView() {
    binding = DialogDateChooseBinding.inflate(getLayoutInflater());
    getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, R.color.transparent)));
    setContentView(binding.getRoot());
    datePicker = DatePickerHelper.createDatePicker(activity);
  }

  public static class DateChooseBuilder {
    private Activity activity;
    private String title;
    private DateSelectListener listener;
    private long selectedDate;
    private long initialDate;
    private long minDate;
    /**
     * dateType defaults to 2 and cancelable to true. build copies every field onto a new dialog,
     * and cancelable also sets cancel-on-touch-outside.
     */
    private int dateType = 2;
    private boolean cancelable = true;

    public DateChooseBuilder(Activity activity) {
      this.activity = activity;
    }

    public DateChooseBuilder setCancelable(boolean cancelable) {
      this.cancelable = cancelable;
      return this;
    }

    public SingleDateChooseDialog build() {
      SingleDateChooseDialog dialog = new SingleDateChooseDialog(activity);
      dialog.setListener(listener);
      dialog.setTitle(title);
      dialog.setSelectedDate(selectedDate);
      dialog.setInitialDate(initialDate);
      dialog.setMinDate(minDate);
      dialog.setCancelable(cancelable);
      dialog.setDateType(dateType);
      dialog.setCanceledOnTouchOutside(cancelable);
      return dialog;
    }

    public DateChooseBuilder setListener(DateSelectListener listener) {
      this.listener = listener;
      return this;
    }

    public DateChooseBuilder setSelectedDate(long selectedDate) {
      this.selectedDate = selectedDate;
      return this;
    }

    public DateChooseBuilder setDateType(int dateType) {
      this.dateType = dateType;
      return this;
    }

    public DateChooseBuilder setInitialDate(long initialDate) {
      this.initialDate = initialDate;
      return this;
    }

    public DateChooseBuilder setMinDate(long minDate) {
      this.minDate = minDate;
      return this;
    }

    public DateChooseBuilder setTitle(String title) {
      this.title = title;
      return this;
    }

    /**
     * Each call builds and opens a separate new dialog.
     */
    public SingleDateChooseDialog show() {
      SingleDateChooseDialog dialog = build();
      dialog.show();
      return dialog;
    }
  }
}
