/*
 * Creates a new Provider bound to the given activity or fragment on every call.
 */
package ui.lifecycle;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import provider.Provider;

public class ProviderFactory {
   public static Provider forActivity(Activity activity) {
      return new Provider(activity);
   }

   public static Provider forFragment(Fragment fragment) {
      return new Provider(fragment);
   }
}
