/*
 * Gives typed access to the nineteen child views of the activity_corporation layout and to its
 * RelativeLayout root. Either inflate method builds the view tree from
 * R.layout.activity_corporation and hands it to bind. bind looks up each required id in a fixed
 * order and passes the found views to the private constructor. If any id is absent, bind throws a
 * NullPointerException naming that id instead of returning, so every field of a returned instance
 * is set. The instance keeps only these view references and holds no other state.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.AddImageView;
import com.cytatix.operator.widget.MultiLineEditTextView;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

/**
 * Implements ViewBinding so code that handles any binding can call getRoot(). The view fields are
 * public and final, set once by the constructor and never reassigned.
 */
public final class ActivityCorporationBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout. Callers reach it through getRoot, which returns the
   * same object bind received, after the cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AddImageView addImageView;

  @NonNull
  public final MultiLineEditTextView etCorporationIntroduce;

  @NonNull
  public final EditText etCorporationName;

  @NonNull
  public final EditText etLocation;

  @NonNull
  public final ImageView ivCorporationLogo;

  /**
   * Typed as plain View, so only View methods are available without a cast. Its id comes from
   * androidx.media's R class; see bind.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llCorporationLogo;

  @NonNull
  public final LinearLayout llCorporationName;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SimpleActionBar simpleTextActionBar;

  @NonNull
  public final SettingJumpItem sjArea;

  @NonNull
  public final SettingJumpItem sjiMainIndustry;

  @NonNull
  public final SettingJumpItem sjiSecondIndustry;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvPortsCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersionName;

  @NonNull
  public final View view;

  /**
   * Private, so bind is the only way to get an instance. It stores each argument unchanged and
   * does no checks of its own, because bind has already rejected any lookup that came back null.
   */
  private ActivityCorporationBinding(@NonNull RelativeLayout rootView,
      @NonNull AddImageView addImageView, @NonNull MultiLineEditTextView etCorporationIntroduce,
      @NonNull EditText etCorporationName, @NonNull EditText etLocation,
      @NonNull ImageView ivCorporationLogo, @NonNull View line1,
      @NonNull LinearLayout llCorporationLogo, @NonNull LinearLayout llCorporationName,
      @NonNull LinearLayout llLocation, @NonNull NestedScrollView scrollView,
      @NonNull SimpleActionBar simpleTextActionBar, @NonNull SettingJumpItem sjArea,
      @NonNull SettingJumpItem sjiMainIndustry, @NonNull SettingJumpItem sjiSecondIndustry,
      @NonNull TextView tvExpireTime, @NonNull TextView tvPortsCount, @NonNull TextView tvTitle,
      @NonNull TextView tvVersionName, @NonNull View view) {
    this.rootView = rootView;
    this.addImageView = addImageView;
    this.etCorporationIntroduce = etCorporationIntroduce;
    this.etCorporationName = etCorporationName;
    this.etLocation = etLocation;
    this.ivCorporationLogo = ivCorporationLogo;
    this.line1 = line1;
    this.llCorporationLogo = llCorporationLogo;
    this.llCorporationName = llCorporationName;
    this.llLocation = llLocation;
    this.scrollView = scrollView;
    this.simpleTextActionBar = simpleTextActionBar;
    this.sjArea = sjArea;
    this.sjiMainIndustry = sjiMainIndustry;
    this.sjiSecondIndustry = sjiSecondIndustry;
    this.tvExpireTime = tvExpireTime;
    this.tvPortsCount = tvPortsCount;
    this.tvTitle = tvTitle;
    this.tvVersionName = tvVersionName;
    this.view = view;
  }

  /**
   * Returns the top of the bound tree, which is the same object that was passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). The tree is built with no parent, so the root's
   * layout params come from no container and nothing is attached.
   */
  @NonNull
  public static ActivityCorporationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it directly.
   */
  @NonNull
  public static ActivityCorporationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false, so a non-null parent only supplies layout params for the
    // root. Attaching is done separately below, which keeps root as the inflated view rather than
    // the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.activity_corporation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach. If an id is missing, the exception is thrown only once the
    // view is already inside parent.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a RelativeLayout holding every id below, so it can also
   * bind a tree inflated elsewhere. Each lookup goes through ViewBindings.findChildViewById, which
   * searches below rootView.
   */
  @NonNull
  public static ActivityCorporationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported below.
    int id;
    missingId: {
      // Ids are checked in field order, and only the first absent one is reported. For example, if
      // both et_location and tv_title were missing, the exception names et_location and tv_title
      // is never checked.
      id = R.id.add_image_view;
      AddImageView addImageView = ViewBindings.findChildViewById(rootView, id);
      if (addImageView == null) {
        break missingId;
      }

      id = R.id.et_corporation_introduce;
      MultiLineEditTextView etCorporationIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (etCorporationIntroduce == null) {
        break missingId;
      }

      id = R.id.et_corporation_name;
      EditText etCorporationName = ViewBindings.findChildViewById(rootView, id);
      if (etCorporationName == null) {
        break missingId;
      }

      id = R.id.et_location;
      EditText etLocation = ViewBindings.findChildViewById(rootView, id);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.iv_corporation_logo;
      ImageView ivCorporationLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCorporationLogo == null) {
        break missingId;
      }

      // This id is read from androidx.media's R class, not the app's R. The line1 view must carry
      // exactly that id value, or bind stops here.
      id = androidx.media.R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll_corporation_logo;
      LinearLayout llCorporationLogo = ViewBindings.findChildViewById(rootView, id);
      if (llCorporationLogo == null) {
        break missingId;
      }

      id = R.id.ll_corporation_name;
      LinearLayout llCorporationName = ViewBindings.findChildViewById(rootView, id);
      if (llCorporationName == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.simpleTextActionBar;
      SimpleActionBar simpleTextActionBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleTextActionBar == null) {
        break missingId;
      }

      id = R.id.sj_area;
      SettingJumpItem sjArea = ViewBindings.findChildViewById(rootView, id);
      if (sjArea == null) {
        break missingId;
      }

      id = R.id.sji_main_industry;
      SettingJumpItem sjiMainIndustry = ViewBindings.findChildViewById(rootView, id);
      if (sjiMainIndustry == null) {
        break missingId;
      }

      id = R.id.sji_second_industry;
      SettingJumpItem sjiSecondIndustry = ViewBindings.findChildViewById(rootView, id);
      if (sjiSecondIndustry == null) {
        break missingId;
      }

      id = R.id.tv_expire_time;
      TextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_ports_count;
      TextView tvPortsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPortsCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. Any other root type fails here
      // with ClassCastException, even after every child was found.
      return new ActivityCorporationBinding((RelativeLayout) rootView, addImageView,
          etCorporationIntroduce, etCorporationName, etLocation, ivCorporationLogo, line1,
          llCorporationLogo, llCorporationName, llLocation, scrollView, simpleTextActionBar, sjArea,
          sjiMainIndustry, sjiSecondIndustry, tvExpireTime, tvPortsCount, tvTitle, tvVersionName,
          view);
    }
    // getResourceName turns the int back into a name of the form package:id/entry, for example one
    // ending in id/tv_title. This puts the layout id in the message instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
