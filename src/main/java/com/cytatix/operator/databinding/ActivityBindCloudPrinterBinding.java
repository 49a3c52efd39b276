/*
 * Binds the eighteen views of the activity_bind_cloud_printer layout to typed fields. These
 * include two check boxes with their rows and labels, three text inputs, two SwitchCompat toggles,
 * a SettingEditItem and a SimpleActionBar. inflate creates the tree, and bind then resolves each
 * child by id in a fixed order. The holder exists only when every lookup succeeds; otherwise bind
 * throws, naming the first id it could not find. Callers use the public fields to read or change
 * the widgets and getRoot to display them.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.SettingEditItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityBindCloudPrinterBinding implements ViewBinding {
  /**
   * Root of the layout, held privately and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSingle;

  @NonNull
  public final CheckBox cbTwo;

  @NonNull
  public final EditText etCheckNo;

  @NonNull
  public final EditText etDeviceName;

  @NonNull
  public final EditText etDeviceNo;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final View lineCheckNo;

  @NonNull
  public final LinearLayout llExtraInfo;

  @NonNull
  public final LinearLayout llSingle;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llTwo;

  /**
   * Both switches are androidx SwitchCompat rather than the platform Switch, so the view under
   * each id must be of that class.
   */
  @NonNull
  public final SwitchCompat scPaperCut;

  @NonNull
  public final SwitchCompat scRotate;

  @NonNull
  public final SettingEditItem seiPrintingDensity;

  @NonNull
  public final SimpleActionBar simpleActionBar;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSingle;

  @NonNull
  public final TextView tvTwo;

  /**
   * Argument order follows the order of the lookups in bind; because several parameters share a
   * type, swapping two of them would still compile but bind the wrong view.
   */
  private ActivityBindCloudPrinterBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSingle,
      @NonNull CheckBox cbTwo, @NonNull EditText etCheckNo, @NonNull EditText etDeviceName,
      @NonNull EditText etDeviceNo, @NonNull ImageView ivScan, @NonNull View lineCheckNo,
      @NonNull LinearLayout llExtraInfo, @NonNull LinearLayout llSingle, @NonNull LinearLayout llTop,
      @NonNull LinearLayout llTwo, @NonNull SwitchCompat scPaperCut, @NonNull SwitchCompat scRotate,
      @NonNull SettingEditItem seiPrintingDensity, @NonNull SimpleActionBar simpleActionBar,
      @NonNull TextView tvSave, @NonNull TextView tvSingle, @NonNull TextView tvTwo) {
    this.rootView = rootView;
    this.cbSingle = cbSingle;
    this.cbTwo = cbTwo;
    this.etCheckNo = etCheckNo;
    this.etDeviceName = etDeviceName;
    this.etDeviceNo = etDeviceNo;
    this.ivScan = ivScan;
    this.lineCheckNo = lineCheckNo;
    this.llExtraInfo = llExtraInfo;
    this.llSingle = llSingle;
    this.llTop = llTop;
    this.llTwo = llTwo;
    this.scPaperCut = scPaperCut;
    this.scRotate = scRotate;
    this.seiPrintingDensity = seiPrintingDensity;
    this.simpleActionBar = simpleActionBar;
    this.tvSave = tvSave;
    this.tvSingle = tvSingle;
    this.tvTwo = tvTwo;
  }

  /**
   * Typed as LinearLayout, which matches the cast applied in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent, so the root is neither parented nor given container layout
   * params.
   */
  @NonNull
  public static ActivityBindCloudPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent only to get correct layout params, then adds the root manually when
   * attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static ActivityBindCloudPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bind_cloud_printer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All eighteen lookups must succeed before the constructor runs; rootView must also be a
   * LinearLayout for the final cast.
   */
  @NonNull
  public static ActivityBindCloudPrinterBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Assigning id ahead of each lookup means a break leaves it at the failing view. Lookups
    // follow alphabetical order of id name, so with both sc_rotate and tv_save absent, the
    // reported id is sc_rotate.
    missingId: {
      id = R.id.cb_single;
      CheckBox cbSingle = ViewBindings.findChildViewById(rootView, id);
      if (cbSingle == null) {
        break missingId;
      }

      id = R.id.cb_two;
      CheckBox cbTwo = ViewBindings.findChildViewById(rootView, id);
      if (cbTwo == null) {
        break missingId;
      }

      id = R.id.et_check_no;
      EditText etCheckNo = ViewBindings.findChildViewById(rootView, id);
      if (etCheckNo == null) {
        break missingId;
      }

      id = R.id.et_device_name;
      EditText etDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (etDeviceName == null) {
        break missingId;
      }

      id = R.id.et_device_no;
      EditText etDeviceNo = ViewBindings.findChildViewById(rootView, id);
      if (etDeviceNo == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.line_check_no;
      View lineCheckNo = ViewBindings.findChildViewById(rootView, id);
      if (lineCheckNo == null) {
        break missingId;
      }

      id = R.id.ll_extra_info;
      LinearLayout llExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (llExtraInfo == null) {
        break missingId;
      }

      id = R.id.ll_single;
      LinearLayout llSingle = ViewBindings.findChildViewById(rootView, id);
      if (llSingle == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ll_two;
      LinearLayout llTwo = ViewBindings.findChildViewById(rootView, id);
      if (llTwo == null) {
        break missingId;
      }

      id = R.id.sc_paper_cut;
      SwitchCompat scPaperCut = ViewBindings.findChildViewById(rootView, id);
      if (scPaperCut == null) {
        break missingId;
      }

      id = R.id.sc_rotate;
      SwitchCompat scRotate = ViewBindings.findChildViewById(rootView, id);
      if (scRotate == null) {
        break missingId;
      }

      id = R.id.sei_printing_density;
      // findChildViewById is generic, so the type check happens at this assignment; a view with
      // this id that is not a SettingEditItem raises ClassCastException instead of reaching the
      // missing-id path.
      SettingEditItem seiPrintingDensity = ViewBindings.findChildViewById(rootView, id);
      if (seiPrintingDensity == null) {
        break missingId;
      }

      id = R.id.simple_actionBar;
      SimpleActionBar simpleActionBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleActionBar == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_single;
      TextView tvSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvSingle == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      // Reached only when every local above is non-null.
      return new ActivityBindCloudPrinterBinding((LinearLayout) rootView, cbSingle, cbTwo,
          etCheckNo, etDeviceName, etDeviceNo, ivScan, lineCheckNo, llExtraInfo, llSingle, llTop,
          llTwo, scPaperCut, scRotate, seiPrintingDensity, simpleActionBar, tvSave, tvSingle, tvTwo);
    }
    // Only a break reaches this line; the numeric id is turned into its resource name before the
    // exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
