/*
 * Binds the views of the statistics screen's layout to typed final fields, so callers reach each
 * child without repeated lookups. A caller either inflates the layout through one of the two
 * inflate overloads, which pass the new root to bind, or calls bind directly on a root that is
 * already inflated. bind looks up every required child by ID in a fixed order and builds an
 * instance only when all of them are found; otherwise it throws, naming the first ID that is
 * missing. The root must be a DrawerLayout, because bind casts it, and each field is set once in
 * the private constructor.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.cytatix.operator.widget.ClearableEditText;
import com.paifa.operator.R;

public final class ActivityStatisticBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ClearableEditText cetSearch;

  @NonNull
  public final CommonTabLayout commonTabLayout;

  /**
   * Not looked up by ID: bind assigns the cast root itself here, so this always equals getRoot().
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout flRank;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llRank;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RadioButton rbCustomer;

  @NonNull
  public final RadioButton rbProduct;

  @NonNull
  public final RadioButton rbReview;

  @NonNull
  public final RadioButton rbSalesman;

  @NonNull
  public final RadioGroup rgStatistics;

  /**
   * Typed as a plain View because bind requires nothing narrower for this ID.
   */
  @NonNull
  public final View stubView;

  @NonNull
  public final TextView tvCancelSearch;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvDate;

  private ActivityStatisticBinding(@NonNull DrawerLayout rootView,
      @NonNull ClearableEditText cetSearch, @NonNull CommonTabLayout commonTabLayout,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout flRank,
      @NonNull ImageView ivCategory, @NonNull ImageView ivDate, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llCategory, @NonNull LinearLayout llDate, @NonNull LinearLayout llRank,
      @NonNull LinearLayout llSearch, @NonNull RadioButton rbCustomer,
      @NonNull RadioButton rbProduct, @NonNull RadioButton rbReview,
      @NonNull RadioButton rbSalesman, @NonNull RadioGroup rgStatistics, @NonNull View stubView,
      @NonNull TextView tvCancelSearch, @NonNull TextView tvCategoryName,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.cetSearch = cetSearch;
    this.commonTabLayout = commonTabLayout;
    this.drawerLayout = drawerLayout;
    this.flRank = flRank;
    this.ivCategory = ivCategory;
    this.ivDate = ivDate;
    this.llBottom = llBottom;
    this.llCategory = llCategory;
    this.llDate = llDate;
    this.llRank = llRank;
    this.llSearch = llSearch;
    this.rbCustomer = rbCustomer;
    this.rbProduct = rbProduct;
    this.rbReview = rbReview;
    this.rbSalesman = rbSalesman;
    this.rgStatistics = rgStatistics;
    this.stubView = stubView;
    this.tvCancelSearch = tvCancelSearch;
    this.tvCategoryName = tvCategoryName;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    // This is the view passed to bind, not a child found by ID.
    return rootView;
  }

  @NonNull
  public static ActivityStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build layout params for the root, so size attributes
    // on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching is always done
    // by hand below.
    View root = inflater.inflate(R.layout.activity_statistic, parent, false);
    if (attachToParent) {
      // Adding after inflation keeps root as the layout's own top view, whereas inflating with
      // attach set to true would return the parent instead. A true attachToParent with a null
      // parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatisticBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by ID.
    int id;
    // id is reassigned before each lookup, so when a break leaves this block it holds exactly the
    // ID that failed.
    missingId: {
      id = R.id.cet_search;
      // Null means no view with this ID was found under the root. The result is cast to the
      // declared type at the assignment, so a view of another type fails with ClassCastException
      // instead.
      ClearableEditText cetSearch = ViewBindings.findChildViewById(rootView, id);
      if (cetSearch == null) {
        break missingId;
      }

      id = R.id.commonTabLayout;
      CommonTabLayout commonTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonTabLayout == null) {
        break missingId;
      }

      // The unchecked cast fails with ClassCastException for any other root type, before the
      // remaining lookups run and before the missing-ID path below can report anything.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fl_rank;
      FrameLayout flRank = ViewBindings.findChildViewById(rootView, id);
      if (flRank == null) {
        break missingId;
      }

      id = R.id.iv_category;
      ImageView ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.iv_date;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_category;
      LinearLayout llCategory = ViewBindings.findChildViewById(rootView, id);
      if (llCategory == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_rank;
      LinearLayout llRank = ViewBindings.findChildViewById(rootView, id);
      if (llRank == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rb_customer;
      RadioButton rbCustomer = ViewBindings.findChildViewById(rootView, id);
      if (rbCustomer == null) {
        break missingId;
      }

      id = R.id.rb_product;
      RadioButton rbProduct = ViewBindings.findChildViewById(rootView, id);
      if (rbProduct == null) {
        break missingId;
      }

      id = R.id.rb_review;
      RadioButton rbReview = ViewBindings.findChildViewById(rootView, id);
      if (rbReview == null) {
        break missingId;
      }

      id = R.id.rb_salesman;
      RadioButton rbSalesman = ViewBindings.findChildViewById(rootView, id);
      if (rbSalesman == null) {
        break missingId;
      }

      id = R.id.rg_statistics;
      RadioGroup rgStatistics = ViewBindings.findChildViewById(rootView, id);
      if (rgStatistics == null) {
        break missingId;
      }

      id = R.id.stub_view;
      // Only presence is checked for this ID; any View subclass is accepted.
      View stubView = ViewBindings.findChildViewById(rootView, id);
      if (stubView == null) {
        break missingId;
      }

      id = R.id.tv_cancel_search;
      TextView tvCancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelSearch == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The root is cast again and passed both as rootView and as drawerLayout, which is why the
      // two fields match.
      return new ActivityStatisticBinding((DrawerLayout) rootView, cetSearch, commonTabLayout,
          drawerLayout, flRank, ivCategory, ivDate, llBottom, llCategory, llDate, llRank, llSearch,
          rbCustomer, rbProduct, rbReview, rbSalesman, rgStatistics, stubView, tvCancelSearch,
          tvCategoryName, tvDate);
    }
    // getResourceName gives the full "package:id/entry" form; if tv_date were the missing view,
    // the message would end in "id/tv_date".
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is thrown rather than returned as null because every caller receives a @NonNull
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
