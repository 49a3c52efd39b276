/*
 * Binds the offline product list layout to typed fields so callers reach its nine child views
 * without their own id lookups. An instance comes from inflate, which builds the tree from
 * R.layout.fragment_offline_product_list and hands it to bind, or from bind alone on a tree
 * inflated elsewhere. bind looks up each view by id in a fixed order and either returns an
 * instance with every field non-null or throws, naming the first id it could not find.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.ProductListFilterView;
import com.cytatix.operator.widget.ShadowLayout;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class FragmentOfflineProductListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires; it is
   * the same view every field was found under.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleActionBar actionBar;

  @NonNull
  public final Button btBatch;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView ivEmptyImage;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final ProductListFilterView productListFilterView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBody;

  @NonNull
  public final ShadowLayout slBatch;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private FragmentOfflineProductListBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleActionBar actionBar, @NonNull Button btBatch, @NonNull TextView hint,
      @NonNull ImageView ivEmptyImage, @NonNull LinearLayout llEmpty,
      @NonNull ProductListFilterView productListFilterView, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlBody, @NonNull ShadowLayout slBatch) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btBatch = btBatch;
    this.hint = hint;
    this.ivEmptyImage = ivEmptyImage;
    this.llEmpty = llEmpty;
    this.productListFilterView = productListFilterView;
    this.recyclerView = recyclerView;
    this.rlBody = rlBody;
    this.slBatch = slBatch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfflineProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into parameters and the view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become parameters for that parent
    // type; attaching is left to the next lines, so root is always the inflated layout view and
    // never the parent.
    View root = inflater.inflate(R.layout.fragment_offline_product_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineProductListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, while success returns
    // from inside it, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.action_bar;
      // findChildViewById searches the descendants of rootView, not rootView itself.
      SimpleActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.bt_batch;
      Button btBatch = ViewBindings.findChildViewById(rootView, id);
      if (btBatch == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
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

      id = R.id.product_list_filter_view;
      ProductListFilterView productListFilterView = ViewBindings.findChildViewById(rootView, id);
      if (productListFilterView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_body;
      RelativeLayout rlBody = ViewBindings.findChildViewById(rootView, id);
      if (rlBody == null) {
        break missingId;
      }

      id = R.id.sl_batch;
      ShadowLayout slBatch = ViewBindings.findChildViewById(rootView, id);
      if (slBatch == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentOfflineProductListBinding((LinearLayout) rootView, actionBar, btBatch,
          hint, ivEmptyImage, llEmpty, productListFilterView, recyclerView, rlBody, slBatch);
    }
    // id still holds the failing constant: if bt_batch is absent, for example, the lookups stop
    // there and the message names bt_batch rather than any later view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
