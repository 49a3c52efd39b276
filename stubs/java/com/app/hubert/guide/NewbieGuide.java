// Stand-in for NewbieGuide 2.x (com.app.hubert.guide.NewbieGuide), which no registry serves: entry point
// that starts building a guide over an activity or a fragment's activity. Own code.
package com.app.hubert.guide;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.core.Builder;

public class NewbieGuide {

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static Builder with(Fragment fragment) {
        return new Builder(fragment.requireActivity());
    }
}
