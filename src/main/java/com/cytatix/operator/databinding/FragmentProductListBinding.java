/*
 * Collects the views of a layout whose RelativeLayout root holds two Buttons, two ShadowLayouts, a
 * ProductListFilterView, a RecyclerView, a SmartRefreshLayout and other views, plus one included
 * sub-layout that gets its own nested binding. inflate builds the tree and hands the root to bind.
 * bind looks up twelve ids in order, wraps the included view in LayoutProductlistDownloadBinding,
 * and reuses the root itself for the root field. The first lookup that returns null stops binding
 * and is reported as a NullPointerException naming its id, so a finished instance has every field
 * set.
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
import com.paifa.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentProductListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btBatch;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView ivEmptyImage;

  /**
   * Not a raw view but the binding of an included layout, so that layout's children are reached
   * through this object's own fields.
   */
  @NonNull
  public final LayoutProductlistDownloadBinding llDownload;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llMultipleChoice;

  @NonNull
  public final Button printLabel;

  @NonNull
  public final ProductListFilterView productListFilterView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The same object as rootView; bind fills it by casting the root, not by searching for an id.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ShadowLayout slBatch;

  @NonNull
  public final ShadowLayout slPrintLabel;

  /**
   * Called only from bind, once all twelve lookups and the nested bind have succeeded.
   */
  private FragmentProductListBinding(@NonNull RelativeLayout rootView, @NonNull Button btBatch,
      @NonNull TextView hint, @NonNull ImageView ivEmptyImage,
      @NonNull LayoutProductlistDownloadBinding llDownload, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llMultipleChoice, @NonNull Button printLabel,
      @NonNull ProductListFilterView productListFilterView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout root,
      @NonNull ShadowLayout slBatch, @NonNull ShadowLayout slPrintLabel) {
    this.rootView = rootView;
    this.btBatch = btBatch;
    this.hint = hint;
    this.ivEmptyImage = ivEmptyImage;
    this.llDownload = llDownload;
    this.llEmpty = llEmpty;
    this.llMultipleChoice = llMultipleChoice;
    this.printLabel = printLabel;
    this.productListFilterView = productListFilterView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.root = root;
    this.slBatch = slBatch;
    this.slPrintLabel = slPrintLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout parameters; attaching happens below.
    View root = inflater.inflate(R.layout.fragment_product_list, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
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

      // The presence of ll_download is checked first, so an absent include is reported under this
      // id before the nested bind runs.
      id = R.id.ll_download;
      View llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children and can throw its own exception
      // for them. Such a failure leaves this method directly rather than through the missingId
      // path.
      LayoutProductlistDownloadBinding binding_llDownload = LayoutProductlistDownloadBinding.bind(llDownload);

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_multiple_choice;
      LinearLayout llMultipleChoice = ViewBindings.findChildViewById(rootView, id);
      if (llMultipleChoice == null) {
        break missingId;
      }

      id = R.id.print_label;
      Button printLabel = ViewBindings.findChildViewById(rootView, id);
      if (printLabel == null) {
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

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // No lookup is made here: the root field reuses rootView. The cast throws ClassCastException
      // if the root is not a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.sl_batch;
      ShadowLayout slBatch = ViewBindings.findChildViewById(rootView, id);
      if (slBatch == null) {
        break missingId;
      }

      id = R.id.sl_print_label;
      ShadowLayout slPrintLabel = ViewBindings.findChildViewById(rootView, id);
      if (slPrintLabel == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and root hold the same RelativeLayout.
      return new FragmentProductListBinding((RelativeLayout) rootView, btBatch, hint, ivEmptyImage,
          binding_llDownload, llEmpty, llMultipleChoice, printLabel, productListFilterView,
          recyclerView, refreshLayout, root, slBatch, slPrintLabel);
    }
    // For example, if refresh_layout is absent, the nine earlier lookups and the nested bind have
    // already run, and the message names refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
