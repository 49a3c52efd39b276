/*
 * Wraps the print pro settings screen's layout, whose root is a LinearLayout. inflate builds the
 * view tree and passes its root to bind, which looks up three required children by ID. Only when
 * all three are found does the private constructor store them in final public fields. A missing
 * view makes bind throw instead of returning, so any instance it returns has every field set.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityPrintProSettingsBinding implements ViewBinding {
    /**
     * Private; getRoot returns it with the narrower LinearLayout type, which the ViewBinding
     * interface allows as a covariant return.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout rlRestartPrintService;

    @NonNull
    public final SimpleActionBar simpleTextActionBar;

    @NonNull
    public final SwitchCompat switchCompatMode;

    private ActivityPrintProSettingsBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout rlRestartPrintService, @NonNull SimpleActionBar simpleTextActionBar,
            @NonNull SwitchCompat switchCompatMode) {
        this.rootView = rootView;
        this.rlRestartPrintService = rlRestartPrintService;
        this.simpleTextActionBar = simpleTextActionBar;
        this.switchCompatMode = switchCompatMode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrintProSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params from, so the root's
        // own layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrintProSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false and then adds the view itself, so root is always the layout's
        // own root view rather than parent. parent, when given, still supplies layout params.
        // Passing true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_print_pro_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrintProSettingsBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it holding the ID of the first view, in
        // this order, that was not found.
        missingId: {
            id = R.id.rl_restart_print_service;
            RelativeLayout rlRestartPrintService = ViewBindings.findChildViewById(rootView, id);
            if (rlRestartPrintService == null) {
                break missingId;
            }

            id = R.id.simpleTextActionBar;
            SimpleActionBar simpleTextActionBar = ViewBindings.findChildViewById(rootView, id);
            if (simpleTextActionBar == null) {
                break missingId;
            }

            id = R.id.switch_compat_mode;
            SwitchCompat switchCompatMode = ViewBindings.findChildViewById(rootView, id);
            if (switchCompatMode == null) {
                break missingId;
            }

            // The cast runs only after all three lookups succeed, and throws ClassCastException if
            // rootView is not a LinearLayout.
            return new ActivityPrintProSettingsBinding((LinearLayout) rootView, rlRestartPrintService,
                    simpleTextActionBar, switchCompatMode);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
