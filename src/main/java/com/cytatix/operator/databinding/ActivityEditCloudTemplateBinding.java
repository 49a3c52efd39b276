/*
 * Holds typed references to the views of the cloud-template editing layout, whose root is a
 * LinearLayout: an action bar, two radio buttons and their radio group, two setting items, a
 * segment tab layout and a view pager. Both inflate overloads end in bind, which looks up every
 * view by ID under the given root and then builds the object through the private constructor. If
 * any lookup fails, bind throws and names the first missing ID, so a returned instance always has
 * all eight child references set.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SubTitleActionBar;
import com.paifa.operator.R;

public final class ActivityEditCloudTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SubTitleActionBar actionBar;

  @NonNull
  public final RadioButton rbHorizontal;

  @NonNull
  public final RadioButton rbVertical;

  @NonNull
  public final RadioGroup rgTemplateStyle;

  @NonNull
  public final SettingJumpItem sjiConfiguration;

  @NonNull
  public final SettingJumpItem sjiElementOrder;

  @NonNull
  public final SegmentTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so bind is the only way to get an instance, and every argument here has already
   * passed its null check.
   */
  private ActivityEditCloudTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull SubTitleActionBar actionBar, @NonNull RadioButton rbHorizontal,
      @NonNull RadioButton rbVertical, @NonNull RadioGroup rgTemplateStyle,
      @NonNull SettingJumpItem sjiConfiguration, @NonNull SettingJumpItem sjiElementOrder,
      @NonNull SegmentTabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.rbHorizontal = rbHorizontal;
    this.rbVertical = rbVertical;
    this.rgTemplateStyle = rgTemplateStyle;
    this.sjiConfiguration = sjiConfiguration;
    this.sjiElementOrder = sjiElementOrder;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditCloudTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditCloudTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here. Attaching happens separately
    // below, and with attachToParent true the parent must be non-null for addView to work.
    View root = inflater.inflate(R.layout.activity_edit_cloud_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditCloudTemplateBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break leaves id holding the ID that failed. The
    // check order decides which ID is reported when several are missing.
    missingId: {
      id = R.id.action_bar;
      SubTitleActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.rb_horizontal;
      RadioButton rbHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (rbHorizontal == null) {
        break missingId;
      }

      id = R.id.rb_vertical;
      RadioButton rbVertical = ViewBindings.findChildViewById(rootView, id);
      if (rbVertical == null) {
        break missingId;
      }

      id = R.id.rg_template_style;
      RadioGroup rgTemplateStyle = ViewBindings.findChildViewById(rootView, id);
      if (rgTemplateStyle == null) {
        break missingId;
      }

      id = R.id.sji_configuration;
      SettingJumpItem sjiConfiguration = ViewBindings.findChildViewById(rootView, id);
      if (sjiConfiguration == null) {
        break missingId;
      }

      id = R.id.sji_element_order;
      SettingJumpItem sjiElementOrder = ViewBindings.findChildViewById(rootView, id);
      if (sjiElementOrder == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SegmentTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs the passed root itself to be a LinearLayout; any other view type fails here
      // with ClassCastException.
      return new ActivityEditCloudTemplateBinding((LinearLayout) rootView, actionBar, rbHorizontal,
          rbVertical, rgTemplateStyle, sjiConfiguration, sjiElementOrder, tabLayout, viewPager);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
