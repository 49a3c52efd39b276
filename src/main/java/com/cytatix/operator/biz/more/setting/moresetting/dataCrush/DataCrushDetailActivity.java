/*
 * Runs an irreversible data shred once the admin enters a verification code, in mode 1 (limited to
 * a date range and checked for unfinished orders) or mode 2 (no date selection). The user picks a
 * range in mode 1, requests a code, which starts a 60-second resend countdown, and types at least
 * four characters to enable confirm. In mode 1 the server is then asked for unfinished-order
 * counts and a warning lists any that are nonzero. Both modes end in a dialog that needs a ticked
 * agreement box before destroyData2 is called. startDate and endDate are shared by the picker, the
 * check, the dialog title and the destroy call, and null means unbounded.
 */
package com.cytatix.operator.biz.more.setting.moresetting.dataCrush;

import app.keyboard.NumberKeyboardHelper;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.base.ResultCallback;

import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityDataCrushDetailBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.LocaleManager;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.DestroyDataCheckRes;
import com.cytatix.operator.remote.model.response.CommonResponse;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.DatePickerUtil;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.paifa.operator.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class DataCrushDetailActivity extends BaseBindingActivity<ActivityDataCrushDetailBinding>
        implements View.OnClickListener {
    /**
     * Mode from the "type" extra, 1 when absent. Checks compare against 2 first, so any value
     * other than 2 gets the date-range layout.
     */
    private int type;
    /**
     * Built lazily on the first open and then reused, so later opens show the same popup instance.
     */
    private PopupWindow datePopup;
    /**
     * startDate and endDate are null until a range is picked, and again after the "all" choice.
     * destroyData sends 0 for a null bound, while checkDestroyOrders substitutes real bounds.
     */
    private Date endDate = null;
    private Date startDate = null;
    /**
     * Left null on devices matched by isKnownPosDevice, which is why startCountdown checks it
     * before use.
     */
    private NumberKeyboardHelper keyboardHelper;

    @Override
    protected ActivityDataCrushDetailBinding createBinding() {
        return ActivityDataCrushDetailBinding.inflate(getLayoutInflater());
    }

    /**
     * Uses request code 0. The launching screen reacts to RESULT_OK alone and ignores the code.
     */
    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, DataCrushDetailActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    protected void onPreInit() {
        type = getIntent().getIntExtra("type", 1);
    }

    @Override
    protected void onPostInit() {
        setClickListeners(this, binding.tvSmsCode, binding.tvSure,
                binding.llSelectDate);
    }

    @Override
    protected void initData() {
        // Mode 2 hides the date row and its divider because it never sends a range.
        binding.tvTitle.setText(type == 2 ? R.string.data_crush_all : R.string.data_crush_for_order);
        binding.llSelectDate.setVisibility(type == 2 ? View.GONE : View.VISIBLE);
        binding.lineSelectDate.setVisibility(type == 2 ? View.GONE : View.VISIBLE);
        // Re-evaluates the confirm button on each keystroke, since enabling depends on the code
        // length.
        binding.etCode.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSureButton();
            }
        });
        // The second line of the account label is built by getAccountHint.
        binding.tvAccount.setText(String.format("%s\n%s", getString(R.string.data_crush_account_hint),
                getAccountHint()));
        EditTextUtils.moveCursorToEnd(binding.etCode);
        // Known POS devices get soft input disabled. Other devices get the in-app number keyboard,
        // attached but hidden until a code has been requested.
        if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            EditTextUtils.disableSoftInput(binding.etCode);
        } else {
            keyboardHelper = new NumberKeyboardHelper(this);
            keyboardHelper.attach(binding.etCode);
            keyboardHelper.hideKeyboard();
        }
    }

    /**
     * Mode 1 refuses to send until tvDate has text. Choosing the "all" option writes a label there
     * too, so it counts as a selection.
     */
    public void sendSmsCode() {
        if (type == 1 && TextUtils.isEmpty(binding.tvDate.getText())) {
            showToastResId(R.string.select_time_range);
            return;
        }

        // The loading dialog is closed by startCountdown on success or by onError on failure.
        showLoadingDialog("");
        String account = getAdminAccount();
        String country = DIProvider.getStockManager().getSyncManager().getCorporation().phoneCountry;
        // An account containing "@" is treated as email and goes to sendEmail. Any other account
        // goes to sendSms with the corporation's phoneCountry.
        if (account.contains("@")) {
            addSubscription(DIProvider.getProductManager().sendEmail(account, 5, new ResultCallback<VoidResp>() {
                @Override
                public void onResult(VoidResp response) {
                    startCountdown();
                }

                @Override
                public void onError(Throwable e) {
                    // On failure the send button gets its enabled state and original label back,
                    // so the user can retry right away.
                    dismissDialog();
                    binding.tvSmsCode.setEnabled(true);
                    binding.tvSmsCode.setText(R.string.send_sms_code);
                }
            }));
        } else {
            addSubscription(DIProvider.getProductManager().sendSms(account, country, 5, new ResultCallback<VoidResp>() {
                @Override
                public void onResult(VoidResp response) {
                    startCountdown();
                }

                @Override
                public void onError(Throwable e) {
                    dismissDialog();
                    binding.tvSmsCode.setEnabled(true);
                    binding.tvSmsCode.setText(R.string.send_sms_code);
                }
            }));
        }
    }

    /**
     * A null bound is sent as 0. After the "all" choice, for example, both times go out as 0, and
     * mode 2 always sends 0, 0.
     */
    private void destroyData(String code) {
        showLoadingDialog("");
        addSubscription(DIProvider.getStockManager().getSyncManager().destroyData2(code, getAdminAccount(),
                type, startDate != null ? startDate.getTime() : 0, endDate != null ? endDate.getTime() : 0, new ResultCallback<CommonResponse>() {
                    @Override
                    public void onResult(CommonResponse response) {
                        // The statistics event name depends on the mode, so the two shred kinds
                        // are counted separately.
                        StatisticsUtils.onEventPlaceholder(type == 2 ? "Set_More_Alldatashred" : "Set_More_Receiptdatashred");
                        dismissDialog();
                        showToastResId(R.string.data_destroy_succeed);
                        // The result is set before onBackPressed so the launching screen receives
                        // RESULT_OK and closes too.
                        setResult(Activity.RESULT_OK);
                        onBackPressed();

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the loading dialog is closed and nothing more is done here,
                        // leaving the user on this screen.
                        dismissDialog();
                    }
                }));
    }

    /**
     * Mode 1 goes through the unfinished-order check first. Every other mode goes straight to the
     * agreement dialog.
     */
    private void checkAndDestroy(String code) {
        if (type == 1) {
            checkDestroyOrders(code);
        } else {
            showAgreementDialog(code);
        }
    }

    private void checkDestroyOrders(String code) {
        // Bounds are filled in for the check only. A missing start becomes 1 ms after the epoch,
        // and a missing end becomes the end of the current day from the LocaleManager calendar. So
        // "all" is checked up to today, while destroyData still sends 0, 0.
        Date startTime = startDate != null ? startDate : new Date(1);
        Date endTime = endDate != null ? endDate : DateUtils.getEndOfDayInZone(LocaleManager.getInstance().getCurrentCalendar().getTime().getTime());

        showLoadingDialog("");
        addSubscription(DIProvider.getStockManager().getSyncManager().destroyDataCheck2(
                startTime.getTime(), endTime.getTime(), new ResultCallback<DestroyDataCheckRes>() {
                    @Override
                    public void onResult(DestroyDataCheckRes res) {
                        dismissDialog();
                        // A null response, or all four counts at zero, skips the warning.
                        // Otherwise only the nonzero counts become lines. For example, sale 2 and
                        // transfer 1 produce two lines, each a label, the count and the sheet
                        // word.
                        if (res == null || (res.unFinishDeliveryCount == 0 && res.unFinishSaleOrderCount == 0 &&
                                res.unFinishStockOrderCount == 0 && res.unFinishTransferOrderCount == 0)) {
                            showAgreementDialog(code);
                        } else {
                            String content = "";
                            String sheet = getString(R.string.sheet);
                            if (res.unFinishSaleOrderCount != 0) {
                                content += getString(R.string.un_finish_sale_order_count) + res.unFinishSaleOrderCount + sheet + "\n";
                            }

                            if (res.unFinishStockOrderCount != 0) {
                                content += getString(R.string.un_finish_stock_order_count) + res.unFinishStockOrderCount + sheet + "\n";
                            }

                            if (res.unFinishDeliveryCount != 0) {
                                content += getString(R.string.un_finish_delivery_count) + res.unFinishDeliveryCount + sheet + "\n";
                            }

                            if (res.unFinishTransferOrderCount != 0) {
                                // The transfer line has no trailing newline, unlike the others. If
                                // it is the only nonzero count, no line ends with a newline.
                                content += getString(R.string.un_finish_transfer_order_count) + res.unFinishTransferOrderCount + sheet;
                            }
                            // The warning dialog can still go on to destroyData, so unfinished
                            // orders are reported but do not block the shred.
                            showWarningDialog(getString(R.string.destroy_order_data_check_error_hint), content, code);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                    }
                }));
    }

    /**
     * The checkbox is the selected state of iv_agree. Tapping either the text or the image toggles
     * it, and it starts unselected for each new dialog.
     */
    private void showAgreementDialog(String code) {
        View view = getLayoutInflater().inflate(R.layout.item_agreement_confirm, null);
        ImageView imageView = view.findViewById(R.id.iv_agree);
        TextView textView = view.findViewById(R.id.tv_agreement);
        textView.setText(R.string.agreement_irreversible_tips);
        textView.setOnClickListener((v) -> {
            imageView.setSelected(!imageView.isSelected());
        });
        imageView.setOnClickListener((v) -> {
            imageView.setSelected(!imageView.isSelected());
        });

        // The title depends on the mode and range. Mode 2 uses a fixed title, mode 1 with both
        // dates puts them in as yyyy-MM-dd, and mode 1 without a range uses the all-orders title.
        String title;
        if (type == 2) {
            title = getString(R.string.data_crush_title);
        } else if (startDate != null && endDate != null) {
            title = String.format(getString(R.string.data_crush_order_title),
                    DateUtils.formatDate(startDate, "yyyy-MM-dd"),
                    DateUtils.formatDate(endDate, "yyyy-MM-dd"));
        } else {
            title = String.format(getString(R.string.data_crush_all_order_title));
        }

        TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setTitle(title)
                .setCustomView(view)
                .setAutoTextSize(false)
                .setDismissOnClick(false)
                .create(hostActivity);
        dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick(View view1) {

            }

            @Override
            public void onRightClick(View view1) {
                if (!imageView.isSelected()) {
                    showToastResId(R.string.read_and_check_agreement_hint);
                    return;
                }

                dialog.dismiss();
                destroyData(code);
            }
        });
        dialog.show();
    }

    /**
     * Same agreement gating as showAgreementDialog, plus a left-aligned list of unfinished counts
     * and a right button labelled with sure_destroy_data.
     */
    private void showWarningDialog(String title, String content, String code) {
        View view = getLayoutInflater().inflate(R.layout.dialog_data_crush_warning, null);
        TextView textView = view.findViewById(R.id.tv_content);
        ImageView imageView = view.findViewById(R.id.iv_agree);
        TextView agreement = view.findViewById(R.id.tv_agreement);
        agreement.setText(R.string.agreement_irreversible_tips);
        textView.setText(content);

        agreement.setOnClickListener((v) -> {
            imageView.setSelected(!imageView.isSelected());
        });
        imageView.setOnClickListener((v) -> {
            imageView.setSelected(!imageView.isSelected());
        });

        TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setTitle(title)
                .setCustomView(view)
                .setRightText(getString(R.string.sure_destroy_data))
                .setContentGravity(Gravity.START)
                .setDismissOnClick(false)
                .create(this);
        dialog.setListener(new TwoButtonDialog.EmptyButtonClickListener() {
            @Override
            public void onRightClick(View view) {
                if (!imageView.isSelected()) {
                    showToastResId(R.string.read_and_check_agreement_hint);
                    return;
                }

                dialog.dismiss();
                destroyData(code);
            }

            @Override
            public void onLeftClick(View view) {

            }
        });
        dialog.show();
    }

    /**
     * Prefers the admin phone and falls back to the admin email when the phone is empty. This
     * value picks email or SMS in sendSmsCode and is sent with destroyData2.
     */
    private String getAdminAccount() {
        Corporation corporation = DIProvider.getStockManager().getSyncManager().getCorporation();
        String account = corporation.adminPhone;
        if (TextUtils.isEmpty(account)) {
            account = corporation.adminEmail;
        }
        return account;
    }

    /**
     * Makes the same phone-or-email choice as getAdminAccount, but prefixes a phone with its
     * country in parentheses when phoneCountry is non-empty, giving "(<country>) <phone>".
     */
    private String getAccountHint() {
        Corporation corporation = DIProvider.getStockManager().getSyncManager().getCorporation();
        String account = corporation.adminPhone;
        if (TextUtils.isEmpty(account)) {
            account = corporation.adminEmail;
        } else if (!TextUtils.isEmpty(corporation.phoneCountry)) {
            account = String.format("(%s) %s", corporation.phoneCountry, account);
        }
        return account;
    }

    public void startCountdown() {
        dismissDialog();
        // The number keyboard is shown only once a code is on its way.
        if (keyboardHelper != null) {
            keyboardHelper.postShow();
        }
        // Counts down from 60 to 0 seconds before the code can be requested again
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61).map(aLong -> 60 - aLong)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> binding.tvSmsCode.setEnabled(false))
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The timer's disposable is registered through addSubscription, the same
                        // way the network calls are.
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        String text = aLong + getString(R.string.send_again);
                        binding.tvSmsCode.setText(text);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        binding.tvSmsCode.setEnabled(true);
                        binding.tvSmsCode.setText(R.string.send_sms_code);
                    }
                });
    }

    private void showDatePicker() {
        if (datePopup == null) {
            // The picker's earliest selectable date is the epoch. The current startDate and
            // endDate are passed in when the popup is first built.
            Date minDate = new Date(0);
            datePopup = DatePickerUtil.showBottomDatePicker(this, false, minDate, startDate, endDate,
                    3,
                    buildDateOptions(), new DatePickerUtil.DateSelectListener() {
                        @Override
                        public void onRangeSelected(long startTime, long endTime, String dateGroup, int day) {
                            // A 0, 0 range is treated as the "all" choice. It clears both dates
                            // and writes the "all" label, which still satisfies the non-empty
                            // checks.
                            if (startTime == 0 && endTime == 0) {
                                endDate = null;
                                startDate = null;
                                binding.tvDate.setText(R.string.all);
                            } else {
                                endDate = new Date(endTime);
                                startDate = new Date(startTime);
                                // The label reads "<start><to><end>" with dates as yyyy-MM-dd, for
                                // example "2024-01-01", the to word, then "2024-03-31".
                                binding.tvDate.setText(String.format("%s%s%s",
                                        DateUtils.formatDate(startDate, "yyyy-MM-dd"),
                                        getString(R.string.to),
                                        DateUtils.formatDate(endDate, "yyyy-MM-dd")));
                            }
                            // Rechecks confirm because tvDate has just gained text, which mode 1
                            // requires.
                            updateSureButton();
                        }

                        @Override
                        public void onDismiss() {

                        }
                    });
        }
        // Every open shows the popup anchored to the bottom of the root view.
        datePopup.showAtLocation(binding.root, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Returns a raw List of six DateRangeItem presets for the picker, each with a label, false and
     * a numeric code.
     */
    public List buildDateOptions() {
        List<DatePickerUtil.DateRangeItem> items = new ArrayList<>();
        items.add(new DatePickerUtil.DateRangeItem(getString(R.string.all), false, 13));
        items.add(new DatePickerUtil.DateRangeItem(getString(R.string.last_year), false, 12));
        items.add(new DatePickerUtil.DateRangeItem(getString(R.string.this_year), false, 8));
        items.add(new DatePickerUtil.DateRangeItem(getString(R.string.season), false, 6));
        items.add(new DatePickerUtil.DateRangeItem(getString(R.string.last_month), false, 5));
        items.add(new DatePickerUtil.DateRangeItem(getString(R.string.this_month), false, 4));
        return items;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                // Passes the entered code text as is. requireNonNull throws if the field returns a
                // null Editable.
                checkAndDestroy(Objects.requireNonNull(binding.etCode.getText()).toString());
                break;
            case R.id.tv_sms_code:
                sendSmsCode();
                break;
            case R.id.ll_select_date:
                showDatePicker();
                break;
        }
    }

    /**
     * Confirm needs at least four characters, plus a chosen range in mode 1. For example, mode 1
     * with "1234" and no range stays disabled until a range or "all" is picked. A type other than
     * 1 or 2 never enables it.
     */
    private void updateSureButton() {
        binding.tvSure.setEnabled(binding.etCode.getText().toString().length() >= 4 &&
                (type == 2 || (type == 1 && !TextUtils.isEmpty(binding.tvDate.getText()))));
    }
}
