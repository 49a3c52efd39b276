/*
 * Binds a LinearLayout-rooted layout to nine typed views: a SimpleActionBar, a plain View, a
 * SwipeRecyclerView, four SettingJumpItem views, a SegmentTabLayout and a TextView. Every instance
 * passes through bind, whether it comes from an inflate overload or from a direct call on an
 * inflated root. Bind looks up each id in turn, throws on the first one that is missing, and only
 * then calls the private constructor. Once built, the binding never changes its references, and
 * getRoot returns the root it was given.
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

import com.flyco.tablayout.SegmentTabLayout;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityFinanceTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleActionBar actionBar;

  @NonNull
  public final View lineReplica;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final SettingJumpItem sjiTemplateFont;

  @NonNull
  public final SettingJumpItem sjiTemplatePaper;

  @NonNull
  public final SettingJumpItem sjiTemplateReplica;

  @NonNull
  public final SettingJumpItem sjiTemplateTextSize;

  @NonNull
  public final SegmentTabLayout tabLayout;

  @NonNull
  public final TextView tvFinanceHint;

  /**
   * Private; its arguments follow the lookup order in bind, and bind is its only caller.
   */
  private ActivityFinanceTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleActionBar actionBar, @NonNull View lineReplica,
      @NonNull SwipeRecyclerView recyclerView, @NonNull SettingJumpItem sjiTemplateFont,
      @NonNull SettingJumpItem sjiTemplatePaper, @NonNull SettingJumpItem sjiTemplateReplica,
      @NonNull SettingJumpItem sjiTemplateTextSize, @NonNull SegmentTabLayout tabLayout,
      @NonNull TextView tvFinanceHint) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.lineReplica = lineReplica;
    this.recyclerView = recyclerView;
    this.sjiTemplateFont = sjiTemplateFont;
    this.sjiTemplatePaper = sjiTemplatePaper;
    this.sjiTemplateReplica = sjiTemplateReplica;
    this.sjiTemplateTextSize = sjiTemplateTextSize;
    this.tabLayout = tabLayout;
    this.tvFinanceHint = tvFinanceHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinanceTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which gives a detached root with no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinanceTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the result as the layout root; the parent, if there is one, supplies layout
    // params only.
    View root = inflater.inflate(R.layout.activity_finance_template, parent, false);
    // Adding to the parent happens here, and it needs a non-null parent when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinanceTemplateBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id, which names it in the error.
    int id;
    // The nine views are checked in field order; if sji_template_paper and tab_layout were both
    // absent, id would hold R.id.sji_template_paper at the break, and only that name reaches the
    // message.
    missingId: {
      id = R.id.action_bar;
      SimpleActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.line_replica;
      View lineReplica = ViewBindings.findChildViewById(rootView, id);
      if (lineReplica == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      SwipeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.sji_template_text_size;
      SettingJumpItem sjiTemplateTextSize = ViewBindings.findChildViewById(rootView, id);
      if (sjiTemplateTextSize == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SegmentTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_finance_hint;
      TextView tvFinanceHint = ViewBindings.findChildViewById(rootView, id);
      if (tvFinanceHint == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout, even when all
      // nine ids resolve.
      return new ActivityFinanceTemplateBinding((LinearLayout) rootView, actionBar, lineReplica,
          recyclerView, sjiTemplateFont, sjiTemplatePaper, sjiTemplateReplica, sjiTemplateTextSize,
          tabLayout, tvFinanceHint);
    }
    // getResourceName expands the int id held at the break into its package:type/entry form, so
    // the message shows which id was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Bind exits by exception, so a caller never receives a binding with unchecked or missing
    // views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
