/*
 * Lets the user edit their own staff name. onPreInit restores the Staff passed in by the caller
 * before initData fills the field from it. The field drops single typed spaces or newlines and is
 * capped at 40 characters. The top-bar right button validates the name, writes it into staff and
 * hands it to the presenter. onNameChanged reports success, returns RESULT_OK to the caller and
 * closes the screen.
 */
package com.cytatix.operator.biz.userinfo;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivityChangeNameBinding;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.utils.SerializeUtils;
import com.paifa.operator.R;

import app.userinfo.presenter.ChangeNamePresenter;

public class ChangeNameActivity extends BaseMvpBindingActivity<ActivityChangeNameBinding, ChangeNamePresenter> {

    private Staff staff;

    @Override
    protected ActivityChangeNameBinding createBinding() {
        return ActivityChangeNameBinding.inflate(getLayoutInflater());
    }

    @Override
    protected ChangeNamePresenter createPresenter() {
        return new ChangeNamePresenter();
    }

    @Override
    protected void onPreInit() {
        // The "staff" extra is the byte array written by SerializeUtils.serialize in
        // UserInfoActivity. initData reads staffName from the result.
        staff = (Staff) SerializeUtils.deserialize(getIntent().getByteArrayExtra("staff"));
    }

    @Override
    protected void onPostInit() {
        // afterTextChanged shows the clear icon only while the field holds text, so emptying it
        // through clearName or by deleting characters hides the icon again.
        binding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    binding.ivDelete.setVisibility(View.GONE);
                } else {
                    binding.ivDelete.setVisibility(View.VISIBLE);
                }
            }
        });

        binding.topBar.setRightOnClickListener(this::saveName);
        binding.ivDelete.setOnClickListener(this::clearName);
    }

    @Override
    protected void initData() {
        // Filters run in array order, so a lone space or newline is removed before the
        // 40-character LengthFilter measures what is left.
        InputFilter[] filters = {
                (source, start, end, dest, dstart, dend) -> ChangeNameActivity.filterSpaces(source, start, end, dest, dstart, dend),
                new InputFilter.LengthFilter(40)};
        binding.etName.setFilters(filters);

        binding.etName.setText(staff.staffName);
        // Puts the cursor after the prefilled name so typing continues at its end.
        binding.etName.setSelection(binding.etName.getText().length());
    }

    /*************************  监听事件  ********************************/

    private void saveName(Object unused) {
        // trim strips leading and trailing whitespace that pasting can bring in, so an
        // all-whitespace name becomes empty and is rejected without touching staff.
        String staffName = binding.etName.getText().toString().trim();
        if (TextUtils.isEmpty(staffName)) {
            showMessage(getString(R.string.user_name_is_null));
            return;
        }

        // staff is updated before the presenter call, so the object sent already carries the
        // trimmed name.
        staff.staffName = staffName;
        presenter.updateStaffName(staff);
    }

    private void clearName(View view) {
        binding.etName.setText("");
    }

    /**
     * Returning "" discards the inserted text and null keeps it unchanged. The check compares the
     * whole inserted chunk: typing " " is dropped, but pasting "a b" is kept, space included.
     */
    private static CharSequence filterSpaces(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (TextUtils.equals(source, " ") || TextUtils.equals(source, "\n")) {
            return "";
        }

        return null;
    }

    /*************************  接口回调  ********************************/

    public void onNameChanged() {
        // setResult must come before onBackPressed so that UserInfoActivity.onNameChanged sees
        // RESULT_OK and reloads the profile.
        showMessage(getString(R.string.user_name_change_success));
        setResult(RESULT_OK);
        onBackPressed();
    }
}
