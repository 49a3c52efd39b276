package brivitor;

import android.widget.TextView;

import binding.InitialObservable;
import checks.Checks;

public final class TextViewBindings {
   private TextViewBindings() {
      throw new AssertionError("No instances.");
   }

   /**
    * Checks the view for null before the observable is created.
    */
   public static InitialObservable textChanges(TextView view) {
      Checks.checkNotNull(view, "view == null");
      return new TextChangeObservable(view);
   }
}
