/*
 * Customer picker that hosts a CustomerListFragment, with its title chosen by the
 * choose_merge_customer intent extra. The top bar and a search row swap visibility. The search
 * button or a typed key opens the search row, back closes it and clears the text, and each text
 * change is passed to the fragment's search.
 */
package com.cytatix.operator.biz.customer.merge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.cytatix.operator.biz.customer.customerlist.CustomerListFragment;
import com.cytatix.operator.databinding.ActivityChooseMergeCustomerBinding;
import com.cytatix.operator.utils.KeyCodeUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.paifa.operator.R;

public class ChooseMergeCustomerActivity extends HiltChooseMergeCustomerActivity {

  private CustomerListFragment customerListFragment;

  private void onSearchClicked(View view) {
    binding.llSearch.setVisibility(View.VISIBLE);
    binding.topBar.setVisibility(View.GONE);
    EditTextUtils.showKeyboard(binding.cetSearch);
  }

  private void hideSearchKeyboard() {
    EditTextUtils.hideKeyboardFor(binding.cetSearch);
  }

  private void onBackClicked(View view) {
    binding.llSearch.setVisibility(View.GONE);
    binding.topBar.setVisibility(View.VISIBLE);
    // Resets the text only when it is null or non-empty, so closing an already empty search sets
    // no text and fires no extra change.
    if (binding.cetSearch.getText() == null
        || !TextUtils.isEmpty(binding.cetSearch.getText().toString())) {
      binding.cetSearch.setText("");
    }
    EditTextUtils.hideKeyboardFor(binding.cetSearch);
  }

  @Override
  protected void onPostInit() {
    binding.topBar.getRightRelativeLayout().setOnClickListener(this::onSearchClicked);

    // Each delayed text change runs a fragment search with the full current text. This relies on
    // initData having set customerListFragment.
    binding.cetSearch.setDelayTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        customerListFragment.search(s.toString());
      }
    });
    binding.cetSearch.setOnClearListener(this::hideSearchKeyboard);
    binding.ivBack.setOnClickListener(this::onBackClicked);
  }

  @Override
  protected void initData() {
    customerListFragment = (CustomerListFragment) getSupportFragmentManager().findFragmentById(R.id.customer_list_fragment);
    // Defaults to false when the extra is missing, which selects the add_relevance_member title.
    boolean isChooseMergeCustomer = getIntent().getBooleanExtra("choose_merge_customer", false);
    if (isChooseMergeCustomer) {
      binding.topBar.setTitle(R.string.choose_merge_customer);
    } else {
      binding.topBar.setTitle(R.string.add_relevance_member);
    }
  }

  @Override
  public boolean onKeyUp(int keyCode, KeyEvent event) {
    String input = KeyCodeUtils.keyCodeToString(keyCode);
    // When the key maps to a non-empty string and the search box is empty, this opens the search
    // row seeded with that text and consumes the event. Any other key, or typing into a non-empty
    // box, goes to the default handling.
    if (!TextUtils.isEmpty(input)
        && TextUtils.isEmpty(binding.cetSearch.getText().toString())) {
      binding.llSearch.setVisibility(View.VISIBLE);
      binding.topBar.setVisibility(View.GONE);

      binding.cetSearch.setText(input);
      EditTextUtils.showKeyboard(binding.cetSearch);
      return true;
    } else {
      return super.onKeyUp(keyCode, event);
    }
  }

  @Override
  protected ActivityChooseMergeCustomerBinding createBinding() {
    return ActivityChooseMergeCustomerBinding.inflate(this.getLayoutInflater());
  }
}
