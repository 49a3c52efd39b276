/*
 * Screen for correcting a product's translation. start passes the product id in an extra,
 * onPreInit reads it, and initData attaches the attribute adapter and asks the presenter to load.
 * The presenter calls showTranslation, which fills the attribute rows and, when specs exist,
 * builds one tab per spec in llSpecTitle plus a list of that spec's elements. Every editor writes
 * into the single productTranslation object. Confirm sends that object's translation with the
 * product id, and onSaveSucceeded closes the screen with RESULT_OK. The selected spec is tracked
 * by specAdapter's index and by the selected state of the tab views.
 */
package com.cytatix.operator.biz.product.correction;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.cytatix.operator.databinding.ActivityTranErrorCorrectionBinding;
import com.cytatix.operator.databinding.LayoutSpecTitleItemBinding;
import com.cytatix.operator.pojo.ProTranslationRes;
import com.cytatix.operator.pojo.ProTranslationUpdateReq;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.paifa.operator.R;

import javax.inject.Inject;

/**
 * 描述：纠错
 */
public class TranErrorCorrectionActivity extends BaseInjectableActivity implements TranErrorCorrectionView {


    /**
     * Set by TranErrorCorrectionActivityMembersInjector and returned from createPresenter, so it
     * is null until injection has run.
     */
    @Inject
    TranErrorCorrectionPresenter presenter;

    /**
     * Taken from the "product_id" extra; it is 0 when the extra is absent.
     */
    private Long productId;
    private ProTranslationRes productTranslation;
    private TranAttrAdapter attrAdapter;
    /**
     * Created only in showTranslation and only when the translation has specs; it stays null
     * otherwise.
     */
    private TranSpecAdapter specAdapter;

    /**
     * Does nothing until loading has delivered a translation. The request carries the whole
     * translation object, which the adapters and spec watchers have already changed in place.
     */
    private void submitTranslation(View view) {
        if (productTranslation == null) {
            return;
        }
        ProTranslationUpdateReq req = new ProTranslationUpdateReq();
        req.productId = productId;
        req.translation = productTranslation.translation;
        presenter.updateTranslation(req);
    }

    /**
     * Stores the id under the key that onPreInit reads.
     */
    public static void start(Context context, Long productId) {
        Intent starter = new Intent(context, TranErrorCorrectionActivity.class);
        starter.putExtra("product_id", productId);
        context.startActivity(starter);
    }

    /**
     * The index must reach the adapter before setNewData, because convert uses it to look up the
     * matching original spec.
     */
    private void showSpecElements(int specIndex) {
        specAdapter.setSpecIndex(specIndex);
        specAdapter.setNewData(productTranslation.translation.specs.get(specIndex).elements);
    }

    /**
     * Adds one tab per translated spec. A tab shows the original spec name only when the original
     * has a spec at the same index.
     */
    private void addSpecTitles() {
        int size = productTranslation.translation.specs.size();
        for (int i = 0; i < size; i++) {
            ProTranslationRes.ProTranslationSpecDto spec = productTranslation.translation.specs.get(i);
            LayoutSpecTitleItemBinding specItemBinding = LayoutSpecTitleItemBinding.inflate(this.getLayoutInflater());
            specItemBinding.etSpecValue.setText(spec.specName);
            if (productTranslation.original != null && productTranslation.original.specs != null && productTranslation.original.specs.size() > i) {
                specItemBinding.tvOriginalTitle.setText(productTranslation.original.specs.get(i).specName);
            }
            // Tabs start read-only; the edit icon switches editing on.
            specItemBinding.etSpecValue.setCursorVisible(false);
            specItemBinding.etSpecValue.setFocusableInTouchMode(false);
            // The first tab starts selected, matching the showSpecElements(0) call in
            // showTranslation.
            if (i == 0) {
                specItemBinding.bg.setSelected(true);
                specItemBinding.etSpecValue.setSelected(true);
                specItemBinding.tvOriginalTitle.setSelected(true);
            }
            int finalI = i;
            specItemBinding.getRoot().setOnClickListener(v -> onSpecRootClick(specItemBinding, finalI, v));
            specItemBinding.ivEdit.setOnClickListener(v -> onSpecEditClick(specItemBinding, v));
            specItemBinding.etSpecValue.setOnClickListener(v -> onSpecTextClick(specItemBinding, finalI, v));
            specItemBinding.etSpecValue.setOnFocusChangeListener((v, hasFocus) -> onSpecFocusChanged(specItemBinding, v, hasFocus));
            specItemBinding.etSpecValue.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Spec names are stored untrimmed, unlike attribute values.
                    spec.specName = s.toString();
                }
            });
            binding.llSpecTitle.addView(specItemBinding.getRoot());
            // Posted so the layout params exist once the tab is attached. Tabs share the width
            // equally, with a gap after every tab but the last: with 3 tabs the right margins are
            // dp_6, dp_6 and 0.
            specItemBinding.getRoot().post(() -> adjustSpecItemMargin(specItemBinding, size, finalI));
        }
    }

    private void onSpecRootClick(LayoutSpecTitleItemBinding specItemBinding, int finalI, View v) {
        selectSpec(specItemBinding, finalI);
    }

    /**
     * Toggles editing. Without focus it enables the field, moves the cursor to the end and shows
     * the keyboard. With focus it hands focus to binding.empty, makes the field read-only again
     * and hides the keyboard.
     */
    private void onSpecEditClick(LayoutSpecTitleItemBinding specItemBinding, View v) {
        if (!specItemBinding.etSpecValue.hasFocus()) {
            specItemBinding.etSpecValue.setCursorVisible(true);
            specItemBinding.etSpecValue.setFocusableInTouchMode(true);
            EditTextUtils.moveCursorToEnd(specItemBinding.etSpecValue);
            EditTextUtils.showKeyboard(specItemBinding.etSpecValue);
        } else {
            binding.empty.requestFocus();
            specItemBinding.etSpecValue.setCursorVisible(false);
            specItemBinding.etSpecValue.setFocusableInTouchMode(false);
            EditTextUtils.hideKeyboard(this);
        }
    }

    /**
     * While the field is being edited, taps position the cursor instead of switching tabs.
     */
    private void onSpecTextClick(LayoutSpecTitleItemBinding specItemBinding, int finalI, View v) {
        if (!specItemBinding.etSpecValue.hasFocus()) {
            selectSpec(specItemBinding, finalI);
        }
    }

    /**
     * Losing focus returns the tab to read-only. The icon shows "complete" while editing and
     * "edit" otherwise.
     */
    private static void onSpecFocusChanged(LayoutSpecTitleItemBinding specItemBinding, View v, boolean hasFocus) {
        if (!hasFocus) {
            specItemBinding.etSpecValue.setCursorVisible(false);
            specItemBinding.etSpecValue.setFocusableInTouchMode(false);
        }
        specItemBinding.focusableBg.setSelected(hasFocus);
        specItemBinding.ivEdit.setImageResource(hasFocus ? R.mipmap.complete_s : R.mipmap.edit_s);
    }

    private void adjustSpecItemMargin(LayoutSpecTitleItemBinding specItemBinding, int size, int finalI) {
        LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) specItemBinding.getRoot().getLayoutParams();
        llp.width = 0;
        llp.weight = 1;
        llp.rightMargin = (size > 1 && finalI < size - 1) ? getResources().getDimensionPixelSize(R.dimen.dp_6) : 0;
        specItemBinding.getRoot().setLayoutParams(llp);
    }

    /**
     * Tapping the tab that is already selected changes nothing. Otherwise every tab's selection is
     * cleared, this tab is marked, and the element list is reloaded for its index.
     */
    private void selectSpec(LayoutSpecTitleItemBinding specItemBinding, int finalI) {
        if (specAdapter.getSpecIndex() == finalI) {
            return;
        }
        for (int i = 0; i < binding.llSpecTitle.getChildCount(); i++) {
            View childAt = binding.llSpecTitle.getChildAt(i);
            childAt.findViewById(R.id.bg).setSelected(false);
            childAt.findViewById(R.id.et_spec_value).setSelected(false);
            childAt.findViewById(R.id.tv_original_title).setSelected(false);
        }
        specItemBinding.bg.setSelected(true);
        specItemBinding.etSpecValue.setSelected(true);
        specItemBinding.tvOriginalTitle.setSelected(true);

        showSpecElements(finalI);
        EditTextUtils.hideKeyboard(this);
    }

    @Override
    protected TranErrorCorrectionPresenter createPresenter() {
        // Returns the injected instance, which is null if injection has not run yet.
        return presenter;
    }

    @Override
    public void showTranslation(ProTranslationRes pro) {
        this.productTranslation = pro;
        attrAdapter.setProTranslation(this.productTranslation);
        // The spec tabs and list appear only when at least one spec exists; attribute rows are set
        // up in every case.
        if (!productTranslation.translation.specs.isEmpty()) {
            addSpecTitles();
            binding.tvSpec.setVisibility(View.VISIBLE);
            binding.rvSpec.setVisibility(View.VISIBLE);
            // A new spec adapter is attached each time a translation is shown.
            specAdapter = new TranSpecAdapter();
            binding.rvSpec.setAdapter(specAdapter);
            specAdapter.setProductTranslation(pro);
            showSpecElements(0);
        }
    }

    @Override
    protected void onPreInit() {
        // getLongExtra falls back to 0 when the extra is missing.
        productId = getIntent().getLongExtra("product_id", 0);
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        binding.tvConfirm.setOnClickListener(this::submitTranslation);
    }

    @Override
    public void onSaveSucceeded() {
        // RESULT_OK tells a caller that started this screen for a result that the save succeeded.
        setResult(RESULT_OK);
        closeScreen();
    }

    @Override
    protected void initData() {
        attrAdapter = new TranAttrAdapter();
        binding.rvCustom.setAdapter(attrAdapter);
        presenter.loadTranslation(productId);
    }

    @Override
    protected ActivityTranErrorCorrectionBinding createBinding() {
        return ActivityTranErrorCorrectionBinding.inflate(this.getLayoutInflater());
    }
}
