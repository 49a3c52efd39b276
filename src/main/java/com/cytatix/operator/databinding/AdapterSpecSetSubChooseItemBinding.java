/*
 * Binds the adapter_spec_set_sub_choose_item layout, a ConstraintLayout root with an iv_del image,
 * an ImageFilterView picture, a ly_wrap LinearLayout and a tv_title text. The single-argument
 * inflate delegates to the three-argument form, which inflates and hands the root to bind. bind
 * resolves all four children by id or throws, so every field of a returned binding is non-null.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class AdapterSpecSetSubChooseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageFilterView ivSpecElePic;

  @NonNull
  public final LinearLayout lyWrap;

  @NonNull
  public final TextView tvTitle;

  private AdapterSpecSetSubChooseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDel, @NonNull ImageFilterView ivSpecElePic,
      @NonNull LinearLayout lyWrap, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivSpecElePic = ivSpecElePic;
    this.lyWrap = lyWrap;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSpecSetSubChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes have no parent params to resolve
    // against until the view is later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSpecSetSubChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false. A true attachToParent adds the view afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_spec_set_sub_choose_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSpecSetSubChooseItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id below.
    int id;
    // Lookups run iv_del, iv_spec_ele_pic, ly_wrap, tv_title, with id set before each. If ly_wrap
    // is absent, the break leaves id at R.id.ly_wrap and tv_title is never searched.
    missingId: {
      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_spec_ele_pic;
      ImageFilterView ivSpecElePic = ViewBindings.findChildViewById(rootView, id);
      if (ivSpecElePic == null) {
        break missingId;
      }

      id = R.id.ly_wrap;
      LinearLayout lyWrap = ViewBindings.findChildViewById(rootView, id);
      if (lyWrap == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown.
      return new AdapterSpecSetSubChooseItemBinding((ConstraintLayout) rootView, ivDel,
          ivSpecElePic, lyWrap, tvTitle);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName
    // renders that id as its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
