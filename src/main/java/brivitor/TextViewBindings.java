/*
 * Static entry point that rejects a null view and returns a new text-change observable for it; the
 * class cannot be instantiated.
 */
package brivitor;

import android.widget.TextView;

import com.jakewharton.rxbinding2.InitialValueObservable;
import com.jakewharton.rxbinding2.internal.Preconditions;

public final class TextViewBindings {
   private TextViewBindings() {
      throw new AssertionError("No instances.");
   }

   public static InitialValueObservable<CharSequence> textChanges(TextView view) {
      Preconditions.checkNotNull(view, "view == null");
      return new TextChangeObservable(view);
   }
}
