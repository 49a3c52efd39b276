/*
 * Holds typed references to the views of the fragment_copy_product_list layout, whose root is a
 * RelativeLayout. The inflate overloads build the tree from that layout and pass it to bind. bind
 * finds eight required children by id in order and hands them, with the root, to the private
 * constructor. If any id is absent, bind throws instead of returning.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.paifa.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public final class FragmentCopyProductListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClassicsHeader classicsHeader;

  @NonNull
  public final TextView hint;

  @NonNull
  public final RoundedImageView ivCorpLogo;

  @NonNull
  public final ImageView ivEmptyImage;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final SmartRefreshLayout ptrLayout;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final TextView tvNotifyImmediately;

  private FragmentCopyProductListBinding(@NonNull RelativeLayout rootView,
      @NonNull ClassicsHeader classicsHeader, @NonNull TextView hint,
      @NonNull RoundedImageView ivCorpLogo, @NonNull ImageView ivEmptyImage,
      @NonNull LinearLayout llEmpty, @NonNull SmartRefreshLayout ptrLayout,
      @NonNull RecyclerView rvProduct, @NonNull TextView tvNotifyImmediately) {
    this.rootView = rootView;
    this.classicsHeader = classicsHeader;
    this.hint = hint;
    this.ivCorpLogo = ivCorpLogo;
    this.ivEmptyImage = ivEmptyImage;
    this.llEmpty = llEmpty;
    this.ptrLayout = ptrLayout;
    this.rvProduct = rvProduct;
    this.tvNotifyImmediately = tvNotifyImmediately;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCopyProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, so the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCopyProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params here. Attaching is done by the next
    // step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_copy_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A failing bind throws after the root was already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCopyProductListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so on a break it names the one that failed. With
    // classics_header and hint found but iv_corp_logo absent, the message carries the name of
    // R.id.iv_corp_logo.
    missingId: {
      id = R.id.classics_header;
      // If the view under this id is not a ClassicsHeader, the typed assignment throws
      // ClassCastException rather than the missing-view error.
      ClassicsHeader classicsHeader = ViewBindings.findChildViewById(rootView, id);
      if (classicsHeader == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.iv_corp_logo;
      RoundedImageView ivCorpLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCorpLogo == null) {
        break missingId;
      }

      id = R.id.iv_empty_image;
      ImageView ivEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyImage == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ptr_layout;
      SmartRefreshLayout ptrLayout = ViewBindings.findChildViewById(rootView, id);
      if (ptrLayout == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.tv_notify_immediately;
      TextView tvNotifyImmediately = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyImmediately == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a root that is not a RelativeLayout throws
      // ClassCastException here, after all eight children were found.
      return new FragmentCopyProductListBinding((RelativeLayout) rootView, classicsHeader, hint,
          ivCorpLogo, ivEmptyImage, llEmpty, ptrLayout, rvProduct, tvNotifyImmediately);
    }
    // Reached only by a break; getResourceName gives the id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
