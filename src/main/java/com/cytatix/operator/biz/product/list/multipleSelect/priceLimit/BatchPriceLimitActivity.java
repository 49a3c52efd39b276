/*
 * Lets the user set one price limit for a batch of selected products, either as a percentage or as
 * a fixed price, and sends it through the presenter. start serializes a BatchProductRequest into
 * the intent and onPreInit restores it. submitPrice then fills in updateType and limitPrice and
 * hands the request to BatchPriceLimitPresenter. Two selector views choose which input field is
 * enabled, and updateSaveEnabled ties the save button to the selected field having text. On
 * success the presenter calls showSuccessAndFinish.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.priceLimit;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.cytatix.operator.databinding.ActivityBatchPriceLimitBinding;
import com.cytatix.operator.pojo.BatchProductRequest;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.paifa.operator.R;

import app.keyboard.NumberKeyboardHelper;

import javax.inject.Inject;

public class BatchPriceLimitActivity
        extends PriceLimitHiltActivity implements View.OnClickListener {

    /**
     * Set by BatchPriceLimitMembersInjector; createPresenter hands it to the base class, so
     * injection has to have run before that call.
     */
    @Inject
    BatchPriceLimitPresenter injectedPresenter;

    /**
     * Restored in onPreInit; submitPrice overwrites updateType and limitPrice on this same object
     * each time before sending.
     */
    private BatchProductRequest batchRequest;

    /**
     * The keys "batch_req" and "select_num" must match the reads in parseExtras and initViews. The
     * request is passed as serialized bytes, so BatchProductRequest must stay serializable by
     * SerializeUtils.
     */
    public static void start(Fragment fragment, BatchProductRequest batchRequest, int selectedCount) {
        Intent intent = new Intent(fragment.getContext(), BatchPriceLimitActivity.class);
        intent.putExtra("batch_req", SerializeUtils.serialize(batchRequest));
        intent.putExtra("select_num", selectedCount);
        fragment.startActivityForResult(intent, 0);
    }

    @Override
    protected void onPreInit() {
        batchRequest = (BatchProductRequest) SerializeUtils.deserialize(getIntent().getByteArrayExtra("batch_req"));
    }

    @Override
    protected void onPostInit() {
        setClickListeners(this, binding.tvSave,
                binding.viewFixed,
                binding.viewPercent);

        // One watcher serves both fields, because the enabled state depends on the selected mode,
        // not on which field changed.
        SimpleTextWatcher watcher = new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSaveEnabled();
            }
        };

        binding.etPercent.addTextChangedListener(watcher);
        binding.etFixed.addTextChangedListener(watcher);
    }

    @Override
    protected void initData() {
        binding.etFixed.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        binding.etPercent.requestFocus();

        binding.ivPercent.setSelected(true);

        // Known POS devices get no soft keyboard on either field; elsewhere a NumberKeyboardHelper
        // is attached to both fields and shown when one of them gains focus.
        if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            EditTextUtils.disableSoftInput(binding.etPercent);
            EditTextUtils.disableSoftInput(binding.etFixed);
        } else {
            inputLinker = new NumberKeyboardHelper(this);
            inputLinker.attach(binding.etPercent, binding.etFixed);
            inputLinker.setShowOnFocus(true);
            inputLinker.postShow();
        }

        EditTextUtils.setDecimalFilter(binding.etPercent, 8, 0);
        // The percent field passes 0 where the fixed field passes getPriceDecimals(), so only that
        // setting differs between them.
        EditTextUtils.setDecimalFilter(binding.etFixed, 8, getPriceDecimals());

        String numberStr = String.format(getString(R.string.dozon_format), getIntent().getIntExtra("select_num", 0));
        String selectedGuide = String.format(getString(R.string.selected_product), numberStr);
        SpannableString span = new SpannableString(selectedGuide);
        // The color covers only the count text, starting at its first match in the full string; a
        // missing select_num extra shows as 0.
        span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.kpBlue)), selectedGuide.indexOf(numberStr), selectedGuide.indexOf(numberStr) + numberStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvTip.setText(span);

        // Percent mode is the default, so the fixed field starts disabled and the save button is
        // checked once against the empty fields.
        binding.etFixed.setEnabled(false);
        updateSaveEnabled();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                submitPrice();
                break;
            case R.id.view_percent:
                binding.ivFixed.setSelected(false);
                binding.ivPercent.setSelected(true);
                binding.etFixed.setEnabled(false);

                selectAndFocus(binding.etPercent);
                break;
            case R.id.view_fixed:
                binding.ivFixed.setSelected(true);
                binding.ivPercent.setSelected(false);
                binding.etPercent.setEnabled(false);

                selectAndFocus(binding.etFixed);
                break;
        }
    }

    private void selectAndFocus(EditText editText) {
        // Enabling comes first because a disabled view cannot take focus; updateSaveEnabled runs
        // here because a mode switch changes no text and fires no watcher.
        editText.setEnabled(true);
        editText.requestFocus();
        editText.setSelectAllOnFocus(true);
        updateSaveEnabled();
    }

    @Override
    protected ActivityBatchPriceLimitBinding createBinding() {
        return ActivityBatchPriceLimitBinding.inflate(getLayoutInflater());
    }

    /**
     * Stays null on known POS devices, where initData takes the other branch.
     */
    private NumberKeyboardHelper inputLinker;

    public void submitPrice() {
        // 12: limit as a percentage, 11: fixed limit price
        batchRequest.updateType = binding.ivPercent.isSelected() ? 12 : 11;
        // Percent input is stored as a fraction: typing 15 gives limitPrice 0.15 with updateType
        // 12, while a fixed 9.5 gives 9.5 with updateType 11.
        if (binding.ivPercent.isSelected()) {
            batchRequest.limitPrice = Double.valueOf(binding.etPercent.getText().toString()) / 100;
        }

        if (binding.ivFixed.isSelected()) {
            batchRequest.limitPrice = Double.valueOf(binding.etFixed.getText().toString());
        }

        presenter.submitBatchPrice(batchRequest);
    }

    private void updateSaveEnabled() {
        // Percent selected with an empty percent field keeps save off, even when the fixed field
        // has text.
        binding.tvSave.setEnabled((binding.ivPercent.isSelected() && !TextUtils.isEmpty(binding.etPercent.getText().toString())) || (binding.ivFixed.isSelected() && !TextUtils.isEmpty(binding.etFixed.getText().toString())));
    }

    @Override
    protected BatchPriceLimitPresenter createPresenter() {
        return injectedPresenter;
    }

    public void showSuccessAndFinish() {
        // The result is set before onBackPressed closes the screen, so the opening fragment
        // receives RESULT_OK for request code 0.
        setResult(RESULT_OK);
        showToastResId(R.string.batch_modify_limit_price_success);
        onBackPressed();
    }
}
