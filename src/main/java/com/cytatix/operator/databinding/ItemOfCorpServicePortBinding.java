/*
 * Binds one list row of three text views (expire time, port code, port type) under a LinearLayout
 * root, so callers read them as final fields instead of repeating id lookups. Both inflate
 * overloads build the row and pass its root to bind. bind looks each child up once and stops at
 * the first absent one with its resource name; the holder is built only after all three are found.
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

import com.paifa.operator.R;

public final class ItemOfCorpServicePortBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvExpireTime;

    @NonNull
    public final TextView tvPortCode;

    @NonNull
    public final TextView tvPortType;

    private ItemOfCorpServicePortBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvExpireTime, @NonNull TextView tvPortCode,
            @NonNull TextView tvPortType) {
        this.rootView = rootView;
        this.tvExpireTime = tvExpireTime;
        this.tvPortCode = tvPortCode;
        this.tvPortType = tvPortType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOfCorpServicePortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOfCorpServicePortBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent without attaching lets the inflater build layout params for the root
        // from it; attachToParent true therefore needs a non-null parent, since addView is called
        // on it directly.
        View root = inflater.inflate(R.layout.item_of_corp_service_port, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOfCorpServicePortBinding bind(@NonNull View rootView) {
        // On a missing view, breaks out with its id for the error message.
        int id;
        missingId: {
            // Each id is stored before its lookup so a break reports the view that was actually
            // missing; if tv_port_code is absent, id still holds it and the message ends with a
            // name like package:id/tv_port_code.
            id = R.id.tv_expire_time;
            TextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
            if (tvExpireTime == null) {
                break missingId;
            }

            id = R.id.tv_port_code;
            TextView tvPortCode = ViewBindings.findChildViewById(rootView, id);
            if (tvPortCode == null) {
                break missingId;
            }

            id = R.id.tv_port_type;
            TextView tvPortType = ViewBindings.findChildViewById(rootView, id);
            if (tvPortType == null) {
                break missingId;
            }

            // The root is cast only after every lookup succeeds, so a non-LinearLayout root throws
            // ClassCastException rather than the missing-view error.
            return new ItemOfCorpServicePortBinding((LinearLayout) rootView, tvExpireTime,
                    tvPortCode, tvPortType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
