/*
 * Gives typed access to the fifteen child views of the activity_add_template layout, under a
 * LinearLayout root. These are a SubTitleActionBar, one SettingEditItem and six SettingJumpItem
 * rows, a second SettingEditItem, three views typed only as View, a SegmentTabLayout, a ViewPager
 * and a preview TextView. inflate inflates the layout and delegates to bind, and bind builds the
 * instance only after every id resolves, so no field is ever null. Nothing here attaches adapters,
 * listeners or tab-to-pager wiring; callers do that on the exposed fields.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;
import com.cytatix.operator.widget.SettingEditItem;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SubTitleActionBar;
import com.paifa.operator.R;

public final class ActivityAddTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SubTitleActionBar actionBar;

  /**
   * Typed as plain View, so only the base View API (visibility, layout params, listeners) is
   * reachable through this field; the same holds for lineReplica and lineTemplateStyle.
   */
  @NonNull
  public final View linePaper;

  @NonNull
  public final View lineReplica;

  @NonNull
  public final View lineTemplateStyle;

  @NonNull
  public final SettingEditItem seiTemplateName;

  @NonNull
  public final SettingJumpItem sjiElementOrder;

  @NonNull
  public final SettingJumpItem sjiTemplateFont;

  @NonNull
  public final SettingJumpItem sjiTemplatePaper;

  @NonNull
  public final SettingJumpItem sjiTemplateReplica;

  @NonNull
  public final SettingJumpItem sjiTemplateStyle;

  @NonNull
  public final SettingJumpItem sjiTemplateTextSize;

  /**
   * Despite sharing the sji prefix with the jump rows, this field is a SettingEditItem, the same
   * type as seiTemplateName. A view of another type at sji_template_text_space would fail its
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final SettingEditItem sjiTemplateTextSpace;

  @NonNull
  public final SegmentTabLayout tabLayout;

  @NonNull
  public final TextView tvTemplatePreview;

  @NonNull
  public final ViewPager viewPager;

  private ActivityAddTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull SubTitleActionBar actionBar, @NonNull View linePaper, @NonNull View lineReplica,
      @NonNull View lineTemplateStyle, @NonNull SettingEditItem seiTemplateName,
      @NonNull SettingJumpItem sjiElementOrder, @NonNull SettingJumpItem sjiTemplateFont,
      @NonNull SettingJumpItem sjiTemplatePaper, @NonNull SettingJumpItem sjiTemplateReplica,
      @NonNull SettingJumpItem sjiTemplateStyle, @NonNull SettingJumpItem sjiTemplateTextSize,
      @NonNull SettingEditItem sjiTemplateTextSpace, @NonNull SegmentTabLayout tabLayout,
      @NonNull TextView tvTemplatePreview, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.linePaper = linePaper;
    this.lineReplica = lineReplica;
    this.lineTemplateStyle = lineTemplateStyle;
    this.seiTemplateName = seiTemplateName;
    this.sjiElementOrder = sjiElementOrder;
    this.sjiTemplateFont = sjiTemplateFont;
    this.sjiTemplatePaper = sjiTemplatePaper;
    this.sjiTemplateReplica = sjiTemplateReplica;
    this.sjiTemplateStyle = sjiTemplateStyle;
    this.sjiTemplateTextSize = sjiTemplateTextSize;
    this.sjiTemplateTextSpace = sjiTemplateTextSpace;
    this.tabLayout = tabLayout;
    this.tvTemplatePreview = tvTemplatePreview;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false because LayoutInflater returns the parent when it attaches, and bind must
    // receive the layout root. The parent is still passed so the root's layout params are resolved
    // against it. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_add_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddTemplateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Ids are checked in declaration order, and the first absent one ends the search. If
      // action_bar and view_pager are both missing, only action_bar is named in the exception.
      id = R.id.action_bar;
      SubTitleActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.line_paper;
      View linePaper = ViewBindings.findChildViewById(rootView, id);
      if (linePaper == null) {
        break missingId;
      }

      id = R.id.line_replica;
      View lineReplica = ViewBindings.findChildViewById(rootView, id);
      if (lineReplica == null) {
        break missingId;
      }

      id = R.id.line_template_style;
      View lineTemplateStyle = ViewBindings.findChildViewById(rootView, id);
      if (lineTemplateStyle == null) {
        break missingId;
      }

      id = R.id.sei_template_name;
      SettingEditItem seiTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (seiTemplateName == null) {
        break missingId;
      }

      id = R.id.sji_element_order;
      SettingJumpItem sjiElementOrder = ViewBindings.findChildViewById(rootView, id);
      if (sjiElementOrder == null) {
        break missingId;
      }

      id = R.id.sji_template_font;
      SettingJumpItem sjiTemplateFont = ViewBindings.findChildViewById(rootView, id);
      if (sjiTemplateFont == null) {
        break missingId;
      }

      id = R.id.sji_template_paper;
      SettingJumpItem sjiTemplatePaper = ViewBindings.findChildViewById(rootView, id);
      if (sjiTemplatePaper == null) {
        break missingId;
      }

      id = R.id.sji_template_replica;
      SettingJumpItem sjiTemplateReplica = ViewBindings.findChildViewById(rootView, id);
      if (sjiTemplateReplica == null) {
        break missingId;
      }

      id = R.id.sji_template_style;
      SettingJumpItem sjiTemplateStyle = ViewBindings.findChildViewById(rootView, id);
      if (sjiTemplateStyle == null) {
        break missingId;
      }

      id = R.id.sji_template_text_size;
      SettingJumpItem sjiTemplateTextSize = ViewBindings.findChildViewById(rootView, id);
      if (sjiTemplateTextSize == null) {
        break missingId;
      }

      id = R.id.sji_template_text_space;
      SettingEditItem sjiTemplateTextSpace = ViewBindings.findChildViewById(rootView, id);
      if (sjiTemplateTextSpace == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SegmentTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_template_preview;
      TextView tvTemplatePreview = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplatePreview == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reaching this line means all fifteen children were found; the cast still requires the
      // layout root to be a LinearLayout.
      return new ActivityAddTemplateBinding((LinearLayout) rootView, actionBar, linePaper,
          lineReplica, lineTemplateStyle, seiTemplateName, sjiElementOrder, sjiTemplateFont,
          sjiTemplatePaper, sjiTemplateReplica, sjiTemplateStyle, sjiTemplateTextSize,
          sjiTemplateTextSpace, tabLayout, tvTemplatePreview, viewPager);
    }
    // id still holds the last id assigned, which is the one that failed, and getResourceName turns
    // it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
