/*
 * Binds the activity_register_corp layout, exposing its fourteen required child views as final
 * fields alongside the LinearLayout root. inflate builds the view tree and hands it to bind, which
 * finds each child by id and calls the private constructor only after all are found. The first
 * failed lookup ends binding with a NullPointerException naming that id. Only etAdminName and
 * etCorpName are declared as EditText; etAreaName and etIndustryName are plain TextViews.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class ActivityRegisterCorpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAdminName;

  /**
   * Declared as TextView despite the et prefix, so code using this field cannot call EditText
   * methods without a cast.
   */
  @NonNull
  public final TextView etAreaName;

  @NonNull
  public final EditText etCorpName;

  @NonNull
  public final TextView etIndustryName;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Declared as RelativeLayout, so the element under rl_area must be a RelativeLayout or subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlArea;

  @NonNull
  public final RelativeLayout rlIndustry;

  @NonNull
  public final TextView tvAdminName;

  @NonNull
  public final TextView tvAreaName;

  @NonNull
  public final TextView tvCorpName;

  @NonNull
  public final TextView tvExperience;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvIndustryName;

  /**
   * Reached only from bind once every view has been found; it stores the references and does
   * nothing else.
   */
  private ActivityRegisterCorpBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAdminName, @NonNull TextView etAreaName, @NonNull EditText etCorpName,
      @NonNull TextView etIndustryName, @NonNull ImageView iv, @NonNull ImageView ivArrow,
      @NonNull RelativeLayout rlArea, @NonNull RelativeLayout rlIndustry,
      @NonNull TextView tvAdminName, @NonNull TextView tvAreaName, @NonNull TextView tvCorpName,
      @NonNull TextView tvExperience, @NonNull TextView tvHint, @NonNull TextView tvIndustryName) {
    this.rootView = rootView;
    this.etAdminName = etAdminName;
    this.etAreaName = etAreaName;
    this.etCorpName = etCorpName;
    this.etIndustryName = etIndustryName;
    this.iv = iv;
    this.ivArrow = ivArrow;
    this.rlArea = rlArea;
    this.rlIndustry = rlIndustry;
    this.tvAdminName = tvAdminName;
    this.tvAreaName = tvAreaName;
    this.tvCorpName = tvCorpName;
    this.tvExperience = tvExperience;
    this.tvHint = tvHint;
    this.tvIndustryName = tvIndustryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterCorpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterCorpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the inflated layout itself. The manual addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_register_corp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterCorpBinding bind(@NonNull View rootView) {
    // Records the id currently being looked up, so the failure path after the block knows what to
    // report.
    int id;
    // A break from any null check skips the return and falls through to the exception. Children
    // are checked in declaration order, so et_admin_name is reported before any later missing id.
    missingId: {
      id = R.id.et_admin_name;
      EditText etAdminName = ViewBindings.findChildViewById(rootView, id);
      if (etAdminName == null) {
        break missingId;
      }

      id = R.id.et_area_name;
      TextView etAreaName = ViewBindings.findChildViewById(rootView, id);
      if (etAreaName == null) {
        break missingId;
      }

      id = R.id.et_corp_name;
      EditText etCorpName = ViewBindings.findChildViewById(rootView, id);
      if (etCorpName == null) {
        break missingId;
      }

      id = R.id.et_industry_name;
      TextView etIndustryName = ViewBindings.findChildViewById(rootView, id);
      if (etIndustryName == null) {
        break missingId;
      }

      // The field iv binds the resource id iv_, not iv, so renaming only one side breaks this
      // lookup.
      id = R.id.iv_;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.rl_area;
      RelativeLayout rlArea = ViewBindings.findChildViewById(rootView, id);
      if (rlArea == null) {
        break missingId;
      }

      id = R.id.rl_industry;
      RelativeLayout rlIndustry = ViewBindings.findChildViewById(rootView, id);
      if (rlIndustry == null) {
        break missingId;
      }

      id = R.id.tv_admin_name;
      TextView tvAdminName = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminName == null) {
        break missingId;
      }

      id = R.id.tv_area_name;
      TextView tvAreaName = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaName == null) {
        break missingId;
      }

      id = R.id.tv_corp_name;
      TextView tvCorpName = ViewBindings.findChildViewById(rootView, id);
      if (tvCorpName == null) {
        break missingId;
      }

      id = R.id.tv_experience;
      TextView tvExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvExperience == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_industry_name;
      TextView tvIndustryName = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustryName == null) {
        break missingId;
      }

      // Casting assumes a LinearLayout root; a different root element throws ClassCastException
      // instead of the missing-view error.
      return new ActivityRegisterCorpBinding((LinearLayout) rootView, etAdminName, etAreaName,
          etCorpName, etIndustryName, iv, ivArrow, rlArea, rlIndustry, tvAdminName, tvAreaName,
          tvCorpName, tvExperience, tvHint, tvIndustryName);
    }
    // The resource name is looked up from the numeric id so the message shows the full id name
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
