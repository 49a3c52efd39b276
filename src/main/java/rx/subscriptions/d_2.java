/*
 * Factory for subscriptions. a(action) wraps an action so that it runs on the first unsubscribe,
 * and b() returns one shared subscription that always reports unsubscribed.
 */
package rx.subscriptions;

import rx.Subscription;
import rx.functions.Action0;

public final class d_2 {
   private static final a_2 a = new a_2();

   private d_2() {
      throw new IllegalStateException("No instances!");
   }

   public static Subscription a(Action0 action) {
      // The nested a_2 shadows the top-level class here, so the package-qualified name is needed.
      return rx.subscriptions.a_2.a(action);
   }

   public static Subscription b() {
      return a;
   }

   // Subscription that is always unsubscribed.
   static final class a_2 implements Subscription {
      @Override
      public boolean isUnsubscribed() {
         return true;
      }

      @Override
      public void unsubscribe() {
      }
   }
}
