/*
 * Wraps the activity_choose_specification layout and exposes its search field with search and exit
 * icons, the search and save containers, the specification list, the action bar, and the empty,
 * save and title texts as typed fields. Both inflate overloads inflate the layout and then hand
 * the root to bind. bind checks that each required child exists under that root before building
 * the holder, and throws with the name of the first one that does not. No state changes after
 * construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

/**
 * Immutable holder whose final fields are filled only by the private constructor, which bind calls
 * after every lookup succeeds.
 */
public final class ActivityChooseSpecificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearableEditText cetSearch;

  @NonNull
  public final ImageView ivExitSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout lySaveWrap;

  @NonNull
  public final RecyclerView rvSpecification;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  private ActivityChooseSpecificationBinding(@NonNull LinearLayout rootView,
      @NonNull ClearableEditText cetSearch, @NonNull ImageView ivExitSearch,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout lySaveWrap, @NonNull RecyclerView rvSpecification,
      @NonNull SimpleActionBar topBar, @NonNull TextView tvEmpty, @NonNull TextView tvSave,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cetSearch = cetSearch;
    this.ivExitSearch = ivExitSearch;
    this.ivSearch = ivSearch;
    this.llSearch = llSearch;
    this.lySaveWrap = lySaveWrap;
    this.rvSpecification = rvSpecification;
    this.topBar = topBar;
    this.tvEmpty = tvEmpty;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseSpecificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: null parent and no attaching, so the root carries no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseSpecificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a given parent shape the root's LayoutParams without
    // adding it; the optional add happens next, so bind always gets the layout root itself.
    View root = inflater.inflate(R.layout.activity_choose_specification, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here, so callers must supply a parent
      // whenever they ask to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseSpecificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step stores the id before searching, so a break leaves id naming the missing view.
      // Example: cet_search found, iv_exit_search not found, so id stays R.id.iv_exit_search and
      // the remaining eight lookups are skipped.
      id = R.id.cet_search;
      ClearableEditText cetSearch = ViewBindings.findChildViewById(rootView, id);
      if (cetSearch == null) {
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

      id = R.id.ly_save_wrap;
      LinearLayout lySaveWrap = ViewBindings.findChildViewById(rootView, id);
      if (lySaveWrap == null) {
        break missingId;
      }

      id = R.id.rv_specification;
      RecyclerView rvSpecification = ViewBindings.findChildViewById(rootView, id);
      if (rvSpecification == null) {
        break missingId;
      }

      // top_bar is searched only beneath this root, so the same id can also appear in other
      // layouts without conflict.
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

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all ten lookups return views; a root that is not a LinearLayout fails this
      // cast with ClassCastException.
      return new ActivityChooseSpecificationBinding((LinearLayout) rootView, cetSearch, ivExitSearch,
          ivSearch, llSearch, lySaveWrap, rvSpecification, topBar, tvEmpty, tvSave, tvTitle);
    }
    // The resource's full name, rather than the integer id, goes into the exception text so the
    // absent view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
