/*
 * Keeps typed references to the twelve child views of the activity_vat_details layout, so callers
 * need not look them up again. Both inflate overloads build the layout and pass its root to bind.
 * A caller may also call bind directly with a root that is already inflated. bind looks up the
 * children by id in a fixed order and builds the object only when every lookup succeeds. All
 * fields are final and set once in the private constructor, which only bind calls.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.SettingEditItem;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityVatDetailsBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so a root of any other type fails with
   * ClassCastException before this field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a raw view: bind wraps the child found under R.id.layout_trn with LayoutTrnBinding.bind,
   * so callers reach that included layout's views through this nested binding.
   */
  @NonNull
  public final LayoutTrnBinding layoutTrn;

  @NonNull
  public final View lineTaxLabel;

  @NonNull
  public final RelativeLayout rlUae;

  @NonNull
  public final SwitchCompat scUae;

  @NonNull
  public final SwitchCompat scVatRegistered;

  @NonNull
  public final SettingEditItem setTrnLabel;

  @NonNull
  public final SettingJumpItem sjiTaxRegisteredOn;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvIntl;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvUaeDesc;

  @NonNull
  public final TextView tvUaeTitle;

  private ActivityVatDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTrnBinding layoutTrn, @NonNull View lineTaxLabel,
      @NonNull RelativeLayout rlUae, @NonNull SwitchCompat scUae,
      @NonNull SwitchCompat scVatRegistered, @NonNull SettingEditItem setTrnLabel,
      @NonNull SettingJumpItem sjiTaxRegisteredOn, @NonNull SimpleActionBar topBar,
      @NonNull TextView tvIntl, @NonNull TextView tvSave, @NonNull TextView tvUaeDesc,
      @NonNull TextView tvUaeTitle) {
    this.rootView = rootView;
    this.layoutTrn = layoutTrn;
    this.lineTaxLabel = lineTaxLabel;
    this.rlUae = rlUae;
    this.scUae = scUae;
    this.scVatRegistered = scVatRegistered;
    this.setTrnLabel = setTrnLabel;
    this.sjiTaxRegisteredOn = sjiTaxRegisteredOn;
    this.topBar = topBar;
    this.tvIntl = tvIntl;
    this.tvSave = tvSave;
    this.tvUaeDesc = tvUaeDesc;
    this.tvUaeTitle = tvUaeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVatDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root receives no layout params from a container and is not attached
    // to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVatDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can size the root's layout
    // params for that parent while attaching stays a separate step. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_vat_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVatDetailsBinding bind(@NonNull View rootView) {
    // Always holds the id of the latest lookup, so after a break it names the view that was not
    // found.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below. Lookups run in this
    // order, so if both layout_trn and tv_save are absent, only layout_trn is reported.
    missingId: {
      id = R.id.layout_trn;
      View layoutTrn = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrn == null) {
        break missingId;
      }
      LayoutTrnBinding binding_layoutTrn = LayoutTrnBinding.bind(layoutTrn);

      id = R.id.line_tax_label;
      View lineTaxLabel = ViewBindings.findChildViewById(rootView, id);
      if (lineTaxLabel == null) {
        break missingId;
      }

      id = R.id.rl_uae;
      RelativeLayout rlUae = ViewBindings.findChildViewById(rootView, id);
      if (rlUae == null) {
        break missingId;
      }

      id = R.id.sc_uae;
      SwitchCompat scUae = ViewBindings.findChildViewById(rootView, id);
      if (scUae == null) {
        break missingId;
      }

      id = R.id.sc_vat_registered;
      SwitchCompat scVatRegistered = ViewBindings.findChildViewById(rootView, id);
      if (scVatRegistered == null) {
        break missingId;
      }

      id = R.id.set_trn_label;
      SettingEditItem setTrnLabel = ViewBindings.findChildViewById(rootView, id);
      if (setTrnLabel == null) {
        break missingId;
      }

      id = R.id.sji_tax_registered_on;
      SettingJumpItem sjiTaxRegisteredOn = ViewBindings.findChildViewById(rootView, id);
      if (sjiTaxRegisteredOn == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_intl;
      TextView tvIntl = ViewBindings.findChildViewById(rootView, id);
      if (tvIntl == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_uae_desc;
      TextView tvUaeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvUaeDesc == null) {
        break missingId;
      }

      id = R.id.tv_uae_title;
      TextView tvUaeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUaeTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view.
      return new ActivityVatDetailsBinding((LinearLayout) rootView, binding_layoutTrn,
          lineTaxLabel, rlUae, scUae, scVatRegistered, setTrnLabel, sjiTaxRegisteredOn, topBar,
          tvIntl, tvSave, tvUaeDesc, tvUaeTitle);
    }
    // Turns the numeric id into its resource name for the message, in the form package:id/tv_save
    // when tv_save is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
