/*
 * Binds the activity_currency_setting layout to typed fields: a LinearLayout root with one
 * RecyclerView and one SimpleActionBar. bind looks up rv_number_decimal and then top_bar, and
 * builds the instance only if both exist. Callers can therefore use either field without null
 * checks.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityCurrencySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvNumberDecimal;

  @NonNull
  public final SimpleActionBar topBar;

  /**
   * Only bind calls this constructor, and only after both lookups succeeded, so neither field is
   * ever null.
   */
  private ActivityCurrencySettingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvNumberDecimal, @NonNull SimpleActionBar topBar) {
    this.rootView = rootView;
    this.rvNumberDecimal = rvNumberDecimal;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurrencySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when it is true, addView is invoked on
   * parent.
   */
  @NonNull
  public static ActivityCurrencySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_currency_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurrencySettingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported below.
    int id;
    missingId: {
      // Order matters for the error message: if both views were missing, only rv_number_decimal is
      // reported.
      id = R.id.rv_number_decimal;
      RecyclerView rvNumberDecimal = ViewBindings.findChildViewById(rootView, id);
      if (rvNumberDecimal == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new ActivityCurrencySettingBinding((LinearLayout) rootView, rvNumberDecimal, topBar);
    }
    // getResourceName yields a readable name, such as one ending in id/top_bar. An id unknown to
    // these resources would make this call itself throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
