/*
 * Binds the activity_share_product layout. inflate builds the view tree, and bind collects the
 * LinearLayout root plus three radio buttons, a radio group, an image card, a bottom bar and two
 * text views into final fields. Lookups run in declaration order, and the first absent id aborts
 * with a NullPointerException that names it. A returned binding therefore has every field set.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.paifa.operator.R;

public final class ActivityShareProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton btnCn;

  @NonNull
  public final RadioButton btnEn;

  @NonNull
  public final RadioButton btnVn;

  @NonNull
  public final RoundedImageView ivCard;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RadioGroup rgLanguage;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvShareLink;

  /**
   * The constructor can only be reached from bind, after all eight child lookups have returned
   * non-null.
   */
  private ActivityShareProductBinding(@NonNull LinearLayout rootView, @NonNull RadioButton btnCn,
      @NonNull RadioButton btnEn, @NonNull RadioButton btnVn, @NonNull RoundedImageView ivCard,
      @NonNull LinearLayout llBottom, @NonNull RadioGroup rgLanguage, @NonNull TextView tvDownload,
      @NonNull TextView tvShareLink) {
    this.rootView = rootView;
    this.btnCn = btnCn;
    this.btnEn = btnEn;
    this.btnVn = btnVn;
    this.ivCard = ivCard;
    this.llBottom = llBottom;
    this.rgLanguage = rgLanguage;
    this.tvDownload = tvDownload;
    this.tvShareLink = tvShareLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareProductBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent and never attaches, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params; attaching is done separately by addView, so
    // bind receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_share_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareProductBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup first writes its id, so if btn_en is missing, btn_vn and the later ids are never
    // searched and id still holds R.id.btn_en.
    missingId: {
      id = R.id.btn_cn;
      RadioButton btnCn = ViewBindings.findChildViewById(rootView, id);
      if (btnCn == null) {
        break missingId;
      }

      id = R.id.btn_en;
      RadioButton btnEn = ViewBindings.findChildViewById(rootView, id);
      if (btnEn == null) {
        break missingId;
      }

      id = R.id.btn_vn;
      RadioButton btnVn = ViewBindings.findChildViewById(rootView, id);
      if (btnVn == null) {
        break missingId;
      }

      id = R.id.iv_card;
      RoundedImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rg_language;
      // The radio buttons and the group are each found from rootView on their own, so nothing here
      // checks that the buttons sit inside rg_language.
      RadioGroup rgLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rgLanguage == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_share_link;
      TextView tvShareLink = ViewBindings.findChildViewById(rootView, id);
      if (tvShareLink == null) {
        break missingId;
      }

      // rootView is cast only at this point; a root of another type passes every lookup and then
      // fails here with ClassCastException.
      return new ActivityShareProductBinding((LinearLayout) rootView, btnCn, btnEn, btnVn, ivCard,
          llBottom, rgLanguage, tvDownload, tvShareLink);
    }
    // id holds the last value assigned before the break, and getResourceName converts it into the
    // readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
