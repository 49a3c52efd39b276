/*
 * Wraps the print template list layout, whose root is a RelativeLayout with three required
 * children: a RecyclerView, an action bar and a hint TextView. inflate builds the tree and passes
 * its root to bind. bind finds each child by ID and constructs the binding only if none is
 * missing; otherwise it throws, naming the first absent ID.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.actionBar.SubTitleActionBar;
import com.paifa.operator.R;

public final class ActivityPrintTemplateListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Same ID name as simpleTextActionBar in the print settings bindings, but declared here as
     * SubTitleActionBar; the assignment in bind casts to that type.
     */
    @NonNull
    public final SubTitleActionBar simpleTextActionBar;

    @NonNull
    public final TextView tvHint;

    private ActivityPrintTemplateListBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull SubTitleActionBar simpleTextActionBar,
            @NonNull TextView tvHint) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.simpleTextActionBar = simpleTextActionBar;
        this.tvHint = tvHint;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrintTemplateListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrintTemplateListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false and adds the view itself, so bind receives the
        // layout's root. A true flag with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_print_template_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrintTemplateListBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each of the three lookups, so a break leaves it on the first missing
        // one, checked in the order recycler_view, simpleTextActionBar, tv_hint.
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.simpleTextActionBar;
            SubTitleActionBar simpleTextActionBar = ViewBindings.findChildViewById(rootView, id);
            if (simpleTextActionBar == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            TextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            // Casts only after all three children are found; a root that is not a RelativeLayout
            // throws ClassCastException here.
            return new ActivityPrintTemplateListBinding((RelativeLayout) rootView, recyclerView,
                    simpleTextActionBar, tvHint);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
