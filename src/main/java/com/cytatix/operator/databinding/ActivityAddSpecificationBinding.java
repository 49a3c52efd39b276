/*
 * Holds typed references to the four views of the activity_add_specification layout: a swipeable
 * list from the yanzhenjie recyclerview library, a name edit item, an action bar and an
 * add-attribute label. Both inflate methods pass the new root to bind. bind looks up each child by
 * id in order and throws with the first missing id's resource name. It builds the binding around a
 * LinearLayout root only when every view is found.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.SettingEditItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityAddSpecificationBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final SwipeRecyclerView recycler;

  @NonNull public final SettingEditItem seSpecificationName;

  @NonNull public final SimpleActionBar simpleTextActionBar;

  @NonNull public final TextView tvAddAttribute;

  /**
   * Private, so instances exist only after bind has checked each of the four views for null.
   */
  private ActivityAddSpecificationBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRecyclerView recycler, @NonNull SettingEditItem seSpecificationName,
      @NonNull SimpleActionBar simpleTextActionBar, @NonNull TextView tvAddAttribute) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.seSpecificationName = seSpecificationName;
    this.simpleTextActionBar = simpleTextActionBar;
    this.tvAddAttribute = tvAddAttribute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddSpecificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddSpecificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attaching forced off gives the root layout parameters from that
    // parent; the explicit add below runs only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_specification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddSpecificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id left at the failing id, and a full
    // pass returns from inside it, so the throw after the block runs only on failure.
    missingId: {
      id = R.id.recycler;
      // The view with id recycler must be a SwipeRecyclerView here, even though other layouts bind
      // an id of the same name as a plain RecyclerView.
      SwipeRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.se_specification_name;
      SettingEditItem seSpecificationName = ViewBindings.findChildViewById(rootView, id);
      if (seSpecificationName == null) {
        break missingId;
      }

      id = R.id.simpleTextActionBar;
      SimpleActionBar simpleTextActionBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleTextActionBar == null) {
        break missingId;
      }

      id = R.id.tv_add_attribute;
      TextView tvAddAttribute = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAttribute == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new ActivityAddSpecificationBinding((LinearLayout) rootView, recycler,
          seSpecificationName, simpleTextActionBar, tvAddAttribute);
    }
    // getResourceName turns the failing id into its full name; if both recycler and
    // tv_add_attribute are missing, recycler is reported because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
