package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

/**
 * Holds the views of the activity_specification_category layout. Every public field is non-null once bind returns.
 */
public final class ActivitySpecificationCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearableEditText cetSearch;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivExitSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout lyConfirmWrap;

  @NonNull
  public final LinearLayout lySaveWrap;

  @NonNull
  public final RecyclerView rvSpecificationCategory;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvSave;

  private ActivitySpecificationCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ClearableEditText cetSearch, @NonNull ImageView ivEdit,
      @NonNull ImageView ivExitSearch, @NonNull ImageView ivSearch, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout lyConfirmWrap, @NonNull LinearLayout lySaveWrap,
      @NonNull RecyclerView rvSpecificationCategory, @NonNull SimpleActionBar topBar,
      @NonNull TextView tvEmpty, @NonNull TextView tvPreview, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.cetSearch = cetSearch;
    this.ivEdit = ivEdit;
    this.ivExitSearch = ivExitSearch;
    this.ivSearch = ivSearch;
    this.llSearch = llSearch;
    this.lyConfirmWrap = lyConfirmWrap;
    this.lySaveWrap = lySaveWrap;
    this.rvSpecificationCategory = rvSpecificationCategory;
    this.topBar = topBar;
    this.tvEmpty = tvEmpty;
    this.tvPreview = tvPreview;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecificationCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecificationCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_specification_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first id that the layout lacks.
   */
  @NonNull
  public static ActivitySpecificationCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cet_search;
      ClearableEditText cetSearch = ViewBindings.findChildViewById(rootView, id);
      if (cetSearch == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_exit_search;
      ImageView ivExitSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivExitSearch == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ly_confirm_wrap;
      LinearLayout lyConfirmWrap = ViewBindings.findChildViewById(rootView, id);
      if (lyConfirmWrap == null) {
        break missingId;
      }

      id = R.id.ly_save_wrap;
      LinearLayout lySaveWrap = ViewBindings.findChildViewById(rootView, id);
      if (lySaveWrap == null) {
        break missingId;
      }

      id = R.id.rv_specification_category;
      RecyclerView rvSpecificationCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvSpecificationCategory == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new ActivitySpecificationCategoryBinding((LinearLayout) rootView, cetSearch, ivEdit,
          ivExitSearch, ivSearch, llSearch, lyConfirmWrap, lySaveWrap, rvSpecificationCategory,
          topBar, tvEmpty, tvPreview, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
