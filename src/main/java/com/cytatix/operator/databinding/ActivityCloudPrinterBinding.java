/*
 * Gives typed, non-null access to the views of the activity_cloud_printer layout. Either inflate
 * overload builds the view tree and passes its root to bind. bind looks up each required child by
 * id in a fixed order and, only when all are found, hands them to the private constructor. The
 * resulting object holds the root and every child as final fields, so callers read views from it
 * instead of searching by id themselves. If any child is absent, bind throws before any object
 * exists, so a binding is never partly filled.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Immutable holder: once built, each field points at the same view for the binding's whole life,
 * and the root is exposed only through getRoot.
 */
public final class ActivityCloudPrinterBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind fills it by casting the very view it was given, so
   * it is the caller's root rather than the result of a lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field from here on is assigned once in the constructor from a lookup that bind has
   * already checked for null, which is what backs its NonNull mark.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CheckBox cbPrintPrepaidCloudOrder;

  @NonNull
  public final CheckBox cbPrintUnpaidCloudOrder;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LinearLayout llAutoPrint;

  @NonNull
  public final LinearLayout llPrintPrepaidCloudOrder;

  @NonNull
  public final LinearLayout llPrintUnpaidCloudOrder;

  @NonNull
  public final LinearLayout llSelected;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SwitchCompat scAutoPrint;

  @NonNull
  public final SettingJumpItem sjiCloudPrinter;

  @NonNull
  public final SettingJumpItem sjiTemplate;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvPrinter;

  @NonNull
  public final TextView tvSelectHint;

  @NonNull
  public final View viewBottom;

  /**
   * Private so that bind is the only way to build a binding; it stores its arguments without
   * checking them and relies on bind having rejected any null.
   */
  private ActivityCloudPrinterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CheckBox cbPrintPrepaidCloudOrder,
      @NonNull CheckBox cbPrintUnpaidCloudOrder, @NonNull ConstraintLayout clHeader,
      @NonNull RecyclerView listView, @NonNull LinearLayout llAutoPrint,
      @NonNull LinearLayout llPrintPrepaidCloudOrder,
      @NonNull LinearLayout llPrintUnpaidCloudOrder, @NonNull LinearLayout llSelected,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull SwitchCompat scAutoPrint,
      @NonNull SettingJumpItem sjiCloudPrinter, @NonNull SettingJumpItem sjiTemplate,
      @NonNull SimpleActionBar topBar, @NonNull TextView tvBind, @NonNull TextView tvHint,
      @NonNull TextView tvPrinter, @NonNull TextView tvSelectHint, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cbPrintPrepaidCloudOrder = cbPrintPrepaidCloudOrder;
    this.cbPrintUnpaidCloudOrder = cbPrintUnpaidCloudOrder;
    this.clHeader = clHeader;
    this.listView = listView;
    this.llAutoPrint = llAutoPrint;
    this.llPrintPrepaidCloudOrder = llPrintPrepaidCloudOrder;
    this.llPrintUnpaidCloudOrder = llPrintUnpaidCloudOrder;
    this.llSelected = llSelected;
    this.refreshLayout = refreshLayout;
    this.scAutoPrint = scAutoPrint;
    this.sjiCloudPrinter = sjiCloudPrinter;
    this.sjiTemplate = sjiTemplate;
    this.topBar = topBar;
    this.tvBind = tvBind;
    this.tvHint = tvHint;
    this.tvPrinter = tvPrinter;
    this.tvSelectHint = tvSelectHint;
    this.viewBottom = viewBottom;
  }

  /**
   * Returns the same root that was passed to bind or created by inflate, typed as ConstraintLayout
   * to match the cast in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching: the inflater then has no parent from which to build
   * layout params for the root, and the caller must place the root itself, for example with an
   * activity's setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityCloudPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching by hand below lets the inflater still use parent, when
    // given, to build the root's layout params. The returned view is also always the layout's own
    // root rather than the parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.activity_cloud_printer, parent, false);
    // Attaching happens before bind, so if a child turns out to be missing, the root has already
    // been added to parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudPrinterBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id kept for the error message.
    int id;
    // The labeled block is a single exit for every failed lookup: a full pass returns from inside
    // it, so control only reaches the code after it when some break fired.
    missingId: {
      // Lookups run in this fixed order and stop at the first absence; if both cl_header and
      // list_view were missing, the message would name cl_header only, because it is checked
      // earlier.
      id = R.id.app_bar_layout;
      // findChildViewById searches beneath rootView and yields null when no view has the id. The
      // typed assignment needs the view under each id to be of the declared class, otherwise a
      // ClassCastException arises at the assignment instead of the NullPointerException below.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cb_print_prepaid_cloud_order;
      CheckBox cbPrintPrepaidCloudOrder = ViewBindings.findChildViewById(rootView, id);
      if (cbPrintPrepaidCloudOrder == null) {
        break missingId;
      }

      id = R.id.cb_print_unpaid_cloud_order;
      CheckBox cbPrintUnpaidCloudOrder = ViewBindings.findChildViewById(rootView, id);
      if (cbPrintUnpaidCloudOrder == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ll_auto_print;
      LinearLayout llAutoPrint = ViewBindings.findChildViewById(rootView, id);
      if (llAutoPrint == null) {
        break missingId;
      }

      id = R.id.ll_print_prepaid_cloud_order;
      LinearLayout llPrintPrepaidCloudOrder = ViewBindings.findChildViewById(rootView, id);
      if (llPrintPrepaidCloudOrder == null) {
        break missingId;
      }

      id = R.id.ll_print_unpaid_cloud_order;
      LinearLayout llPrintUnpaidCloudOrder = ViewBindings.findChildViewById(rootView, id);
      if (llPrintUnpaidCloudOrder == null) {
        break missingId;
      }

      id = R.id.ll_selected;
      LinearLayout llSelected = ViewBindings.findChildViewById(rootView, id);
      if (llSelected == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sc_auto_print;
      SwitchCompat scAutoPrint = ViewBindings.findChildViewById(rootView, id);
      if (scAutoPrint == null) {
        break missingId;
      }

      id = R.id.sji_cloud_printer;
      SettingJumpItem sjiCloudPrinter = ViewBindings.findChildViewById(rootView, id);
      if (sjiCloudPrinter == null) {
        break missingId;
      }

      id = R.id.sji_template;
      SettingJumpItem sjiTemplate = ViewBindings.findChildViewById(rootView, id);
      if (sjiTemplate == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      TextView tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_printer;
      TextView tvPrinter = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinter == null) {
        break missingId;
      }

      id = R.id.tv_select_hint;
      TextView tvSelectHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectHint == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      // Typed as plain View, so a view of any class with this id passes the check.
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a root of another class makes bind
      // fail with ClassCastException even after every child was found.
      return new ActivityCloudPrinterBinding((ConstraintLayout) rootView, appBarLayout,
          cbPrintPrepaidCloudOrder, cbPrintUnpaidCloudOrder, clHeader, listView, llAutoPrint,
          llPrintPrepaidCloudOrder, llPrintUnpaidCloudOrder, llSelected, refreshLayout, scAutoPrint,
          sjiCloudPrinter, sjiTemplate, topBar, tvBind, tvHint, tvPrinter, tvSelectHint,
          viewBottom);
    }
    // id still holds the last id tried, which is the missing one; getResourceName turns it into a
    // readable package:type/entry name, and itself throws Resources.NotFoundException if the id
    // has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // The same exception type is thrown for every missing view, and the message is the fixed
    // prefix followed by that resource name, for example ending in id/tv_hint when that text view
    // is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
