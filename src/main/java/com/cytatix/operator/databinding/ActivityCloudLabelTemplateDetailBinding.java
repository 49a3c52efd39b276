/*
 * Gives typed, non-null references to the views of the activity_cloud_label_template_detail
 * layout, so the screen's code can reach them without repeated lookups. Either inflate overload
 * builds the view tree and passes it to bind. bind looks up each expected child by id in a fixed
 * order and hands them all at once to the private constructor. If any id has no matching child,
 * bind throws instead of returning a partly filled binding, so every field of a returned instance
 * refers to a view in that tree.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

/**
 * All fields are final and set once by the constructor, which only bind calls, so no instance can
 * exist with a view missing.
 */
public final class ActivityCloudLabelTemplateDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout; bind casts the supplied root to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below holds a descendant of rootView, found by the id whose snake_case form
   * matches the field name (for example cb_attr for cbAttr). Renaming an id in the layout changes
   * both the field and its lookup in bind.
   */
  @NonNull
  public final CheckBox cbAttr;

  @NonNull
  public final CheckBox cbCode;

  @NonNull
  public final CheckBox cbPrice;

  @NonNull
  public final CheckBox cbProductName;

  @NonNull
  public final CheckBox cbProductNo;

  @NonNull
  public final CheckBox cbSpec;

  @NonNull
  public final CheckBox cbUnit;

  @NonNull
  public final EditText etName;

  /**
   * A ConstraintLayout Group is a helper rather than a container: its visibility applies to the
   * views it references in the layout. It is still looked up and required like any other child.
   */
  @NonNull
  public final Group groupSpec;

  @NonNull
  public final ImageView ivNameArrow;

  @NonNull
  public final ImageView ivPrintFieldName;

  @NonNull
  public final LinearLayout llAttr;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llPreview;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llPrintFieldName;

  @NonNull
  public final LinearLayout llProductName;

  @NonNull
  public final LinearLayout llProductNo;

  @NonNull
  public final LinearLayout llSpec;

  @NonNull
  public final LinearLayout llUnit;

  /**
   * SettingJumpItem and SimpleActionBar are the app's own widget classes. bind only checks that a
   * view with the id exists, and assigning it to the typed local relies on the layout declaring
   * that class there.
   */
  @NonNull
  public final SettingJumpItem sjiBarcodeType;

  @NonNull
  public final SettingJumpItem sjiLabelRow;

  @NonNull
  public final SettingJumpItem sjiSize;

  @NonNull
  public final SwitchCompat tbPrintFieldName;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvAttr;

  @NonNull
  public final TextView tvCodeHint;

  @NonNull
  public final TextView tvContentText;

  @NonNull
  public final TextView tvNameLine;

  @NonNull
  public final TextView tvNameText;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvPrice;

  /**
   * The divider fields are typed as plain View, so any view class placed under these ids satisfies
   * them.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final View viewLine5;

  @NonNull
  public final View viewLine6;

  @NonNull
  public final View viewLine7;

  @NonNull
  public final View viewLineBarcodeType;

  @NonNull
  public final View viewLinePrintFieldName;

  @NonNull
  public final View viewLineRow;

  /**
   * Reachable only from bind, after every lookup has succeeded. Many parameters share a type, so
   * the argument order must match the call in bind exactly; a swap would still compile but would
   * store the wrong view in a field.
   */
  private ActivityCloudLabelTemplateDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbAttr, @NonNull CheckBox cbCode, @NonNull CheckBox cbPrice,
      @NonNull CheckBox cbProductName, @NonNull CheckBox cbProductNo, @NonNull CheckBox cbSpec,
      @NonNull CheckBox cbUnit, @NonNull EditText etName, @NonNull Group groupSpec,
      @NonNull ImageView ivNameArrow, @NonNull ImageView ivPrintFieldName,
      @NonNull LinearLayout llAttr, @NonNull LinearLayout llCode, @NonNull LinearLayout llPreview,
      @NonNull LinearLayout llPrice, @NonNull LinearLayout llPrintFieldName,
      @NonNull LinearLayout llProductName, @NonNull LinearLayout llProductNo,
      @NonNull LinearLayout llSpec, @NonNull LinearLayout llUnit,
      @NonNull SettingJumpItem sjiBarcodeType, @NonNull SettingJumpItem sjiLabelRow,
      @NonNull SettingJumpItem sjiSize, @NonNull SwitchCompat tbPrintFieldName,
      @NonNull SimpleActionBar topBar, @NonNull TextView tvAttr, @NonNull TextView tvCodeHint,
      @NonNull TextView tvContentText, @NonNull TextView tvNameLine, @NonNull TextView tvNameText,
      @NonNull TextView tvPreview, @NonNull TextView tvPrice, @NonNull View viewLine1,
      @NonNull View viewLine2, @NonNull View viewLine3, @NonNull View viewLine4,
      @NonNull View viewLine5, @NonNull View viewLine6, @NonNull View viewLine7,
      @NonNull View viewLineBarcodeType, @NonNull View viewLinePrintFieldName,
      @NonNull View viewLineRow) {
    // No null checks here; the non-null guarantee comes from bind's lookups, not from the
    // constructor.
    this.rootView = rootView;
    this.cbAttr = cbAttr;
    this.cbCode = cbCode;
    this.cbPrice = cbPrice;
    this.cbProductName = cbProductName;
    this.cbProductNo = cbProductNo;
    this.cbSpec = cbSpec;
    this.cbUnit = cbUnit;
    this.etName = etName;
    this.groupSpec = groupSpec;
    this.ivNameArrow = ivNameArrow;
    this.ivPrintFieldName = ivPrintFieldName;
    this.llAttr = llAttr;
    this.llCode = llCode;
    this.llPreview = llPreview;
    this.llPrice = llPrice;
    this.llPrintFieldName = llPrintFieldName;
    this.llProductName = llProductName;
    this.llProductNo = llProductNo;
    this.llSpec = llSpec;
    this.llUnit = llUnit;
    this.sjiBarcodeType = sjiBarcodeType;
    this.sjiLabelRow = sjiLabelRow;
    this.sjiSize = sjiSize;
    this.tbPrintFieldName = tbPrintFieldName;
    this.topBar = topBar;
    this.tvAttr = tvAttr;
    this.tvCodeHint = tvCodeHint;
    this.tvContentText = tvContentText;
    this.tvNameLine = tvNameLine;
    this.tvNameText = tvNameText;
    this.tvPreview = tvPreview;
    this.tvPrice = tvPrice;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewLine5 = viewLine5;
    this.viewLine6 = viewLine6;
    this.viewLine7 = viewLine7;
    this.viewLineBarcodeType = viewLineBarcodeType;
    this.viewLinePrintFieldName = viewLinePrintFieldName;
    this.viewLineRow = viewLineRow;
  }

  /**
   * Returns the root passed to bind itself, not a copy, so changes made through it show in the
   * live view tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root tag's layout_ attributes cannot be resolved against a container, and
   * the new view is attached nowhere.
   */
  @NonNull
  public static ActivityCloudLabelTemplateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the attach branch in the overload
    // below never runs.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static ActivityCloudLabelTemplateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater would otherwise
    // return the parent instead of the new root. The parent is still passed so the root gets
    // layout parameters generated for that parent.
    View root = inflater.inflate(R.layout.activity_cloud_label_template_detail, parent, false);
    if (attachToParent) {
      // Adding the view by hand after inflation keeps root as the layout's own top view, which is
      // what bind and the LinearLayout cast expect.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view tree inflated elsewhere. rootView must be a LinearLayout, or the cast
   * before construction throws ClassCastException. Each found child must match its declared type,
   * or the assignment to the typed local throws.
   */
  @NonNull
  public static ActivityCloudLabelTemplateDetailBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. It is set before each lookup, so after a break it
    // still names the view that was not found.
    int id;
    // A labeled block used as an early exit: the first null lookup breaks out to the error path,
    // skipping all later lookups and the constructor. Only the first missing id in this order is
    // reported; if both cb_code and tv_price were absent, the message would name cb_code.
    missingId: {
      id = R.id.cb_attr;
      // findChildViewById searches the root's children and their descendants for the id and
      // returns null when none matches, which is the case each check below handles.
      CheckBox cbAttr = ViewBindings.findChildViewById(rootView, id);
      if (cbAttr == null) {
        break missingId;
      }

      id = R.id.cb_code;
      CheckBox cbCode = ViewBindings.findChildViewById(rootView, id);
      if (cbCode == null) {
        break missingId;
      }

      id = R.id.cb_price;
      CheckBox cbPrice = ViewBindings.findChildViewById(rootView, id);
      if (cbPrice == null) {
        break missingId;
      }

      id = R.id.cb_product_name;
      CheckBox cbProductName = ViewBindings.findChildViewById(rootView, id);
      if (cbProductName == null) {
        break missingId;
      }

      id = R.id.cb_product_no;
      CheckBox cbProductNo = ViewBindings.findChildViewById(rootView, id);
      if (cbProductNo == null) {
        break missingId;
      }

      id = R.id.cb_spec;
      CheckBox cbSpec = ViewBindings.findChildViewById(rootView, id);
      if (cbSpec == null) {
        break missingId;
      }

      id = R.id.cb_unit;
      CheckBox cbUnit = ViewBindings.findChildViewById(rootView, id);
      if (cbUnit == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.group_spec;
      Group groupSpec = ViewBindings.findChildViewById(rootView, id);
      if (groupSpec == null) {
        break missingId;
      }

      id = R.id.iv_name_arrow;
      ImageView ivNameArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivNameArrow == null) {
        break missingId;
      }

      id = R.id.iv_print_field_name;
      ImageView ivPrintFieldName = ViewBindings.findChildViewById(rootView, id);
      if (ivPrintFieldName == null) {
        break missingId;
      }

      id = R.id.ll_attr;
      LinearLayout llAttr = ViewBindings.findChildViewById(rootView, id);
      if (llAttr == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.ll_preview;
      LinearLayout llPreview = ViewBindings.findChildViewById(rootView, id);
      if (llPreview == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_print_field_name;
      LinearLayout llPrintFieldName = ViewBindings.findChildViewById(rootView, id);
      if (llPrintFieldName == null) {
        break missingId;
      }

      id = R.id.ll_product_name;
      LinearLayout llProductName = ViewBindings.findChildViewById(rootView, id);
      if (llProductName == null) {
        break missingId;
      }

      id = R.id.ll_product_no;
      LinearLayout llProductNo = ViewBindings.findChildViewById(rootView, id);
      if (llProductNo == null) {
        break missingId;
      }

      id = R.id.ll_spec;
      LinearLayout llSpec = ViewBindings.findChildViewById(rootView, id);
      if (llSpec == null) {
        break missingId;
      }

      id = R.id.ll_unit;
      LinearLayout llUnit = ViewBindings.findChildViewById(rootView, id);
      if (llUnit == null) {
        break missingId;
      }

      id = R.id.sji_barcode_type;
      SettingJumpItem sjiBarcodeType = ViewBindings.findChildViewById(rootView, id);
      if (sjiBarcodeType == null) {
        break missingId;
      }

      id = R.id.sji_label_row;
      SettingJumpItem sjiLabelRow = ViewBindings.findChildViewById(rootView, id);
      if (sjiLabelRow == null) {
        break missingId;
      }

      id = R.id.sji_size;
      SettingJumpItem sjiSize = ViewBindings.findChildViewById(rootView, id);
      if (sjiSize == null) {
        break missingId;
      }

      id = R.id.tb_print_field_name;
      SwitchCompat tbPrintFieldName = ViewBindings.findChildViewById(rootView, id);
      if (tbPrintFieldName == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_attr;
      TextView tvAttr = ViewBindings.findChildViewById(rootView, id);
      if (tvAttr == null) {
        break missingId;
      }

      id = R.id.tv_code_hint;
      TextView tvCodeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeHint == null) {
        break missingId;
      }

      id = R.id.tv_content_text;
      TextView tvContentText = ViewBindings.findChildViewById(rootView, id);
      if (tvContentText == null) {
        break missingId;
      }

      id = R.id.tv_name_line;
      TextView tvNameLine = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLine == null) {
        break missingId;
      }

      id = R.id.tv_name_text;
      TextView tvNameText = ViewBindings.findChildViewById(rootView, id);
      if (tvNameText == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The divider lookups follow the same pattern. None of them is optional, so removing a
      // divider from the layout makes every bind call on that layout throw.
      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.view_line4;
      View viewLine4 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine4 == null) {
        break missingId;
      }

      id = R.id.view_line5;
      View viewLine5 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine5 == null) {
        break missingId;
      }

      id = R.id.view_line6;
      View viewLine6 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine6 == null) {
        break missingId;
      }

      id = R.id.view_line7;
      View viewLine7 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine7 == null) {
        break missingId;
      }

      id = R.id.view_line_barcode_type;
      View viewLineBarcodeType = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBarcodeType == null) {
        break missingId;
      }

      id = R.id.view_line_print_field_name;
      View viewLinePrintFieldName = ViewBindings.findChildViewById(rootView, id);
      if (viewLinePrintFieldName == null) {
        break missingId;
      }

      id = R.id.view_line_row;
      View viewLineRow = ViewBindings.findChildViewById(rootView, id);
      if (viewLineRow == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast of rootView is where a root of
      // another type fails.
      return new ActivityCloudLabelTemplateDetailBinding((LinearLayout) rootView, cbAttr, cbCode,
          cbPrice, cbProductName, cbProductNo, cbSpec, cbUnit, etName, groupSpec, ivNameArrow,
          ivPrintFieldName, llAttr, llCode, llPreview, llPrice, llPrintFieldName, llProductName,
          llProductNo, llSpec, llUnit, sjiBarcodeType, sjiLabelRow, sjiSize, tbPrintFieldName,
          topBar, tvAttr, tvCodeHint, tvContentText, tvNameLine, tvNameText, tvPreview, tvPrice,
          viewLine1, viewLine2, viewLine3, viewLine4, viewLine5, viewLine6, viewLine7,
          viewLineBarcodeType, viewLinePrintFieldName, viewLineRow);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the layout id rather than a raw integer. It uses the root's own resources, the same ones the
    // views were inflated from.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller that catches that type also catches a layout
    // lacking a required view. Nothing is returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
