/*
 * Holds typed references to the views of the recommend_type_dialog layout: a LinearLayout root
 * with three CheckBox and LinearLayout pairs and three TextViews. Callers either inflate the
 * layout through one of the inflate overloads or pass an already inflated view to bind. Both paths
 * end in bind, which resolves every child id in a fixed order and builds the binding only when all
 * nine are present. The fields are final and set once in the private constructor, so a binding
 * always reflects the view tree it was bound to.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class RecommendTypeDialogBinding implements ViewBinding {
  /**
   * The inflated layout root, exposed through getRoot as its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbHotProduct;

  @NonNull
  public final CheckBox cbNewProduct;

  @NonNull
  public final CheckBox cbPromotionProduct;

  @NonNull
  public final LinearLayout llHotProduct;

  @NonNull
  public final LinearLayout llNewProduct;

  @NonNull
  public final LinearLayout llPromotionProduct;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private RecommendTypeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbHotProduct, @NonNull CheckBox cbNewProduct,
      @NonNull CheckBox cbPromotionProduct, @NonNull LinearLayout llHotProduct,
      @NonNull LinearLayout llNewProduct, @NonNull LinearLayout llPromotionProduct,
      @NonNull TextView tvLeft, @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbHotProduct = cbHotProduct;
    this.cbNewProduct = cbNewProduct;
    this.cbPromotionProduct = cbPromotionProduct;
    this.llHotProduct = llHotProduct;
    this.llNewProduct = llNewProduct;
    this.llPromotionProduct = llPromotionProduct;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root can take layout parameters from it, while attaching is
    // always left to the explicit addView below; when attachToParent is true the parent must not
    // be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.recommend_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendTypeDialogBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id for the error below.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it names the view that was not found;
      // for example, if cb_hot_product is found but cb_new_product is not, the exception message
      // carries the resource name of cb_new_product.
      id = R.id.cb_hot_product;
      CheckBox cbHotProduct = ViewBindings.findChildViewById(rootView, id);
      if (cbHotProduct == null) {
        break missingId;
      }

      id = R.id.cb_new_product;
      CheckBox cbNewProduct = ViewBindings.findChildViewById(rootView, id);
      if (cbNewProduct == null) {
        break missingId;
      }

      id = R.id.cb_promotion_product;
      CheckBox cbPromotionProduct = ViewBindings.findChildViewById(rootView, id);
      if (cbPromotionProduct == null) {
        break missingId;
      }

      id = R.id.ll_hot_product;
      LinearLayout llHotProduct = ViewBindings.findChildViewById(rootView, id);
      if (llHotProduct == null) {
        break missingId;
      }

      id = R.id.ll_new_product;
      LinearLayout llNewProduct = ViewBindings.findChildViewById(rootView, id);
      if (llNewProduct == null) {
        break missingId;
      }

      id = R.id.ll_promotion_product;
      LinearLayout llPromotionProduct = ViewBindings.findChildViewById(rootView, id);
      if (llPromotionProduct == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the bound view is a LinearLayout; any other root type fails with
      // ClassCastException even when all children are found.
      return new RecommendTypeDialogBinding((LinearLayout) rootView, cbHotProduct, cbNewProduct,
          cbPromotionProduct, llHotProduct, llNewProduct, llPromotionProduct, tvLeft, tvRight,
          tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message; this line
    // is reached only through one of the breaks above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
