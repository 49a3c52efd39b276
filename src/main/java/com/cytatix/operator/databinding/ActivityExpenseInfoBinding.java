/*
 * Gives typed access to the four required views of the expense-info layout. The inflate methods
 * inflate R.layout.activity_expense_info and pass the root to bind. bind looks up rv_list,
 * top_bar, tv_complete and tv_total in that order and throws on the first one missing. If all four
 * are found, it builds the binding through the private constructor.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityExpenseInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final SimpleActionBar topBar;

    @NonNull
    public final TextView tvComplete;

    @NonNull
    public final TextView tvTotal;

    /**
     * Private, so only bind creates instances. tvComplete and tvTotal share a type, so swapping
     * those two arguments would compile but bind the wrong views.
     */
    private ActivityExpenseInfoBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvList,
            @NonNull SimpleActionBar topBar, @NonNull TextView tvComplete,
            @NonNull TextView tvTotal) {
        this.rootView = rootView;
        this.rvList = rvList;
        this.topBar = topBar;
        this.tvComplete = tvComplete;
        this.tvTotal = tvTotal;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityExpenseInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExpenseInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root for bind. Any attaching is
        // done afterwards by addView, which requires parent to be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_expense_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExpenseInfoBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is updated before each search, so a break leaves it holding the missing view's id.
        // Because the search order is fixed, only the first absent view is named.
        missingId: {
            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.top_bar;
            SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tv_complete;
            TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
            if (tvComplete == null) {
                break missingId;
            }

            id = R.id.tv_total;
            TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed. A root that is not a LinearLayout throws
            // ClassCastException at this cast.
            return new ActivityExpenseInfoBinding((LinearLayout) rootView, rvList, topBar,
                    tvComplete, tvTotal);
        }
        // Converts the numeric id into its package:type/entry name, so the message names the
        // missing layout id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
