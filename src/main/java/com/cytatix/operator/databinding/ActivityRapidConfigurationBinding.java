/*
 * Binds the activity_rapid_configuration layout, a RelativeLayout root with two required children,
 * one typed SimpleActionBar and one RecyclerView. The inflate overloads route into bind, which
 * looks up both ids and either builds the binding or throws naming the first one absent.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityRapidConfigurationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SimpleActionBar actionBar;

    @NonNull
    public final RecyclerView recyclerView;

    private ActivityRapidConfigurationBinding(@NonNull RelativeLayout rootView,
            @NonNull SimpleActionBar actionBar, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRapidConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root unattached, with no parent to resolve its layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRapidConfigurationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root; attaching happens by
        // hand only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_rapid_configuration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRapidConfigurationBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // action_bar is checked before recycler_view, so when both are missing the message names
        // action_bar.
        missingId: {
            id = R.id.action_bar;
            SimpleActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Reached only with both children found; the RelativeLayout cast throws a
            // ClassCastException for any other root type.
            return new ActivityRapidConfigurationBinding((RelativeLayout) rootView, actionBar,
                    recyclerView);
        }
        // Turns the failing numeric id into its resource name, such as one ending in
        // ":id/recycler_view", for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
