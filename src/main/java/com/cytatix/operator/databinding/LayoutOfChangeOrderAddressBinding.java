/*
 * Binds the layout_of_change_order_address layout. It keeps the root RelativeLayout and ten child
 * views, among them the EditText etAddress and the plain View line, as final fields. Both inflate
 * overloads route the new tree into bind. bind resolves every child by id before any binding
 * exists, so a caller either gets a binding with all ten views or an exception naming the first
 * view not found.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class LayoutOfChangeOrderAddressBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, typed as RelativeLayout to match the cast in bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText etAddress;

    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout ll;

    @NonNull
    public final LinearLayout llAddress1;

    @NonNull
    public final LinearLayout llAddress2;

    @NonNull
    public final RelativeLayout rl;

    @NonNull
    public final TextView tvAddress1;

    @NonNull
    public final TextView tvAddress2;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    /**
     * Reached only from bind, once all ten lookups returned non-null views.
     */
    private LayoutOfChangeOrderAddressBinding(@NonNull RelativeLayout rootView,
            @NonNull EditText etAddress, @NonNull View line, @NonNull LinearLayout ll,
            @NonNull LinearLayout llAddress1, @NonNull LinearLayout llAddress2,
            @NonNull RelativeLayout rl, @NonNull TextView tvAddress1, @NonNull TextView tvAddress2,
            @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.etAddress = etAddress;
        this.line = line;
        this.ll = ll;
        this.llAddress1 = llAddress1;
        this.llAddress2 = llAddress2;
        this.rl = rl;
        this.tvAddress1 = tvAddress1;
        this.tvAddress2 = tvAddress2;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOfChangeOrderAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching; the caller must add getRoot() to a
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOfChangeOrderAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is false in the inflater call even when the caller asks to attach. The
        // root is added by hand below, so parent only supplies layout params here.
        View root = inflater.inflate(R.layout.layout_of_change_order_address, parent, false);
        // When true, parent must be non-null or addView throws NullPointerException before bind
        // runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOfChangeOrderAddressBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id left in id for the error below.
        int id;
        // The ten lookups run from et_address to tv_confirm and stop at the first null. If only
        // tv_cancel and tv_confirm are missing, the error names tv_cancel, because id holds
        // R.id.tv_cancel when the block is left.
        missingId: {
            id = R.id.et_address;
            EditText etAddress = ViewBindings.findChildViewById(rootView, id);
            if (etAddress == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.ll;
            LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
            if (ll == null) {
                break missingId;
            }

            id = R.id.ll_address1;
            LinearLayout llAddress1 = ViewBindings.findChildViewById(rootView, id);
            if (llAddress1 == null) {
                break missingId;
            }

            id = R.id.ll_address2;
            LinearLayout llAddress2 = ViewBindings.findChildViewById(rootView, id);
            if (llAddress2 == null) {
                break missingId;
            }

            id = R.id.rl;
            RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
            if (rl == null) {
                break missingId;
            }

            id = R.id.tv_address1;
            TextView tvAddress1 = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress1 == null) {
                break missingId;
            }

            id = R.id.tv_address2;
            TextView tvAddress2 = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress2 == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            // Casting to RelativeLayout fails with ClassCastException if the given root is any
            // other type, even when every child was found.
            return new LayoutOfChangeOrderAddressBinding((RelativeLayout) rootView, etAddress,
                    line, ll, llAddress1, llAddress2, rl, tvAddress1, tvAddress2, tvCancel,
                    tvConfirm);
        }
        // Resolved only on the failure path, so a successful bind never touches the Resources
        // lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
